/*
 * Shows a privacy-settings screen with one row per permission group: location, camera, storage,
 * phone state and package install. Each row is labelled with the hadSet string when the permission
 * is held and with the go2set string otherwise. onCreate binds the views and sets the title.
 * onResume re-checks every permission and rewrites every label, so a return from the system
 * settings screen refreshes the page. Tapping any permission row opens the system permission
 * settings through PermissionHelper, and the back row finishes the activity.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.utils.permission.PermissionHelper;

/**
 * 描述：隐私设置页
 */

public class PrivateSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wenjian)
    TextView tvWenjian;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_camre)
    TextView tvCamera;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_install)
    TextView tv_install;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_setting);
        // Binding must follow setContentView so the views exist; tvTitle on the next line would
        // otherwise be unassigned.
        ButterKnife.bind(this);
        tvTitle.setText("隐私设置");
    }

    /**
     * Runs on every return to the screen, not only the first, so a change the user makes in system
     * settings shows up immediately.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean coarseLocationGranted = PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location counts as granted only when both coarse and fine are held; if coarse is denied,
        // && skips the fine check.
        boolean locationGranted = coarseLocationGranted && PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        tvLocation.setText(getResources().getString(locationGranted ? R.string.hadSet : R.string.go2set));

        boolean cameraGranted = PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.CAMERA);
        tvCamera.setText(getResources().getString(cameraGranted ? R.string.hadSet : R.string.go2set));

        boolean writeStorageGranted = PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage likewise needs both write and read; for example, write granted and read denied
        // shows go2set.
        boolean storageGranted = writeStorageGranted && PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        tvWenjian.setText(getResources().getString(storageGranted ? R.string.hadSet : R.string.go2set));

        boolean phoneStateGranted = PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        tv_phone.setText(getResources().getString(phoneStateGranted ? R.string.hadSet : R.string.go2set));

        // From API 26 (O), install permission is a per-app special access read from
        // PackageManager; on older versions the manifest permission check is used instead.
        boolean installGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? getPackageManager().canRequestPackageInstalls()
                : PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES);
        tv_install.setText(getResources().getString(installGranted ? R.string.hadSet : R.string.go2set));
    }

    /**
     * All five permission rows share one action, since the system settings page covers all of
     * them; ids not listed here never reach this method.
     */
    @OnClick({R.id.rl_back, R.id.rl_read_wenjian,R.id.rl_read_phone,R.id.rl_location,R.id.rl_carme,R.id.rl_install})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_location:
            case R.id.rl_carme:
            case R.id.rl_read_wenjian:
            case R.id.rl_read_phone:
            case R.id.rl_install:
                PermissionHelper.openPermissionSettings(PrivateSettingActivity.this);
                break;
        }
    }
}
