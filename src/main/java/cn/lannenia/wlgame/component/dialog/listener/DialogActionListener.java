package cn.lannenia.wlgame.component.dialog.listener;

/**
 * A dialog's action, with its value (a link, or "").
 */
public interface DialogActionListener {
    void onAction(String value);
}
