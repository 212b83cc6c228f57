package cn.lannenia.wlgame.component.dialog.listener;

/**
 * The red packet was tapped open.
 */
public interface OpenPacketListener {
    void onOpen();
}
