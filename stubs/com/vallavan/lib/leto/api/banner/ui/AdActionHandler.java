// Stand-in of the game container SDK (Leto): the panel offering an ad's action (open or download). Shown as a plain dialog.
package com.vallavan.lib.leto.api.banner.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;

public class AdActionHandler {
    public interface Listener {
        void onClicked();

        void onClosed();
    }

    public void show(Context context, MgcAdBean ad, final Listener listener) {
        new AlertDialog.Builder(context)
                .setMessage(ad.adActionType == 2 ? "下载应用" : "查看详情")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClicked();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onClosed();
                    }
                })
                .show();
    }
}
