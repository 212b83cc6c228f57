/*
 * Stand-in for RxPermissions (the RxJava 1 version), which is not served: the headless fragment
 * that asks the system for permissions and hands each answer (all granted or not) to the callback
 * of its request, matched by request code.
 */
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import rx.functions.Action1;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<Action1<Boolean>> pending = new SparseArray<>();
    private int nextCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Action1<Boolean> callback) {
        int code = nextCode++;
        pending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Action1<Boolean> callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.call(granted);
    }
}
