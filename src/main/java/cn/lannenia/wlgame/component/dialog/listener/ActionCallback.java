package cn.lannenia.wlgame.component.dialog.listener;

/**
 * A two-button dialog's answer: confirm with the entered text ("" when none), or cancel.
 */
public interface ActionCallback {
    void onConfirm(String text);

    default void onCancel() {
    }
}
