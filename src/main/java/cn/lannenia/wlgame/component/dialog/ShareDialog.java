/*
 * Shows the share layout with four channel buttons and a cancel button, all routed to onClick.
 * Each press closes the dialog first and then calls the matching ShareChannelListener method;
 * cancel matches no branch, so it only closes the dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.dialog.share.ShareChannelListener;

/**
 * Picks the share channel: WeChat, Moments, QQ or QZone. A pick closes the dialog and goes to the
 * listener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareChannelListener listener;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setOnShareClickListener(ShareChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null check means every press closes the dialog even with no
        // listener, and the channel action starts after the dialog is gone.
        dismiss();
        if (listener == null) {
            return;
        }
        // Ids other than the four channels, such as tv_share_cancel, fall through every branch.
        int id = v.getId();
        if (id == R.id.tv_share_weixin) {
            listener.shareToWeixin();
        } else if (id == R.id.tv_share_circle) {
            listener.shareToWeixinCircle();
        } else if (id == R.id.tv_share_qq) {
            listener.shareToQq();
        } else if (id == R.id.tv_share_qzone) {
            listener.shareToQzone();
        }
    }
}
