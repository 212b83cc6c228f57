// Stand-in of the game container SDK (Leto): the page an ad opens over the game (a URL, HTML or an image). Shown as a
// plain dialog naming what it would open.
package com.vallavan.lib.leto.api.banner.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class WebAdOpener {
    public interface Listener {
        void onClicked();

        void onClosed();
    }

    private AlertDialog dialog;

    public void show(Context context, String content, int type, final Listener listener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClicked();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onClosed();
                    }
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
