package cn.lannenia.wlgame.component.base.ui;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import cn.lannenia.wlgame.utils.ToastUtil2;

/**
 * The app's screens' base: an AppCompat activity with the toast and loading helpers they call.
 */
public class BaseActivity extends AppCompatActivity implements android.view.View.OnClickListener {

    /** Subclasses that listen to clicks override this and call it first. */
    @Override
    public void onClick(android.view.View v) {
    }

    private ProgressDialog loadingDialog;

    public void showToast(String text) {
        ToastUtil2.show(text);
    }

    public void showToast(int resId) {
        ToastUtil2.show(resId);
    }

    /** Shows a blocking progress dialog until dissMissLoading. */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void dissMissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dissMissLoading();
        super.onDestroy();
    }
}
