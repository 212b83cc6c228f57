/*
 * Stand-in for RxPermissions (the RxJava 1 version), which is not served: request(perms...) gives
 * an rx.Observable<Boolean> that emits once whether all the permissions are granted, then
 * completes. Permissions already granted (ContextCompat.checkSelfPermission; under Robolectric,
 * ShadowApplication.grantPermissions) emit true at once, on subscribe; the others are asked of the
 * system through a headless fragment (RxPermissionsFragment) added to the activity, whose
 * onRequestPermissionsResult gives the answer (a test can call it on the fragment found by the
 * tag "RxPermissions" to answer a pending request).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            fragment().request(missing.toArray(new String[0]), granted -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(granted);
                    subscriber.onCompleted();
                }
            });
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
