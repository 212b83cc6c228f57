/*
 * Stand-in for the Umeng share SDK, which is not served: one share of an image or web page to a
 * platform. share() calls the callback's onStart at once, then, posted on the main thread,
 * onResult when the platform's app (SHARE_MEDIA.getAppPackage) is installed, or onError when it
 * isn't (under Robolectric, ShadowPackageManager.installPackage installs one). Nothing leaves the
 * device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        final boolean installed = isInstalled(target);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installed) {
                listener.onResult(target);
            } else {
                listener.onError(target, new IllegalStateException("not installed: " + target));
            }
        });
    }

    private boolean isInstalled(SHARE_MEDIA target) {
        if (target == null || activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(target.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
