// Stand-in of the game container SDK (Leto): the full-screen dialog that plays a video ad through its VideoAdView. Its
// views carry the ids the view looks up; its close button ends the ad (skipped while playing).
package com.vallavan.lib.leto.api.banner.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.vallavan.lib.leto.api.banner.VideoAdView;
import com.vallavan.lib.leto.api.banner.ui.AdCallbacks;

public class VideoAdDialog {
    public interface Callback {
        void onClick();

        void onClose();

        void onSkip();

        void onFail(String msg);
    }

    public static Dialog createDialog(Context context, final VideoAdView presenter, MgcAdBean ad, final Callback callback) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout videoBox = new FrameLayout(context);
        videoBox.addView(view(new VideoView(context), 99986));
        videoBox.addView(view(new TextView(context), 99983));
        TextView replay = view(new TextView(context), 99981);
        replay.setText("重播");
        videoBox.addView(replay);
        videoBox.addView(view(new CheckBox(context), 99989));
        root.addView(videoBox, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout info = view(new LinearLayout(context), 99995);
        info.addView(view(new ImageView(context), 99990), new LinearLayout.LayoutParams(96, 96));
        info.addView(view(new TextView(context), 99991));
        info.addView(view(new TextView(context), 99992));
        info.addView(view(new Button(context), 99993));
        root.addView(info);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean playing = presenter.isPlaying();
                dialog.dismiss();
                if (playing) {
                    callback.onSkip();
                } else {
                    callback.onClose();
                }
            }
        });
        root.addView(close);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        presenter.setMgcAd(ad);
        presenter.bindView(context, root, new AdCallbacks.Callback() {
            @Override
            public void onClicked() {
                callback.onClick();
            }

            @Override
            public void onFailed(String msg) {
                dialog.dismiss();
                callback.onFail(msg);
            }
        });
        return dialog;
    }

    private static <V extends View> V view(V v, int id) {
        v.setId(id);
        return v;
    }
}
