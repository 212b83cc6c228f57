package cn.lannenia.wlgame.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.lannenia.wlgame.R;

/**
 * The notice shown on the main screen's first open: invite friends to earn gold. The button
 * closes it and tells the listener; the close mark only closes it.
 */
public class NoticeDialog extends Dialog {
    private NoticeListener listener;

    public interface NoticeListener {
        void onOk();
    }

    public NoticeDialog(Context context) {
        super(context);
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
