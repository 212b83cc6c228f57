package cn.lannenia.wlgame.core.ad.sdk.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an ad's deep link (an app's own scheme) and tells the callback whether an app took it.
 */
public class DeepLinkHelper {

    public interface DeepLinkCallback {
        void onResult(boolean success);
    }

    public static void open(Context context, String deepLink, DeepLinkCallback callback) {
        boolean ok = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                ok = true;
            }
        } catch (Exception e) {
            ok = false;
        }
        if (callback != null) callback.onResult(ok);
    }
}
