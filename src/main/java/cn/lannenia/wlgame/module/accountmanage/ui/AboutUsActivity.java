/*
 * Builds a static about screen. The version line is filled from the package manager, and each of
 * three rows opens CommWebViewActivity on a server path from UrlConstants with its own title
 * string.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;

/**
 * The app's name and version, with the user agreement, privacy policy and service terms pages.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_txt_about);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Starts empty so that, if the package lookup throws, the version line still shows with an
        // empty version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.setting_txt_about_version, version));
        // The title is passed in, so the web screen keeps it instead of switching to the page's
        // own title.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> CommWebViewActivity.start(this,
                UrlConstants.USER_AGREEMENT_URL, getString(R.string.setting_txt_user_agreement)));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> CommWebViewActivity.start(this,
                UrlConstants.PRIVACY_POLICY_URL, getString(R.string.setting_txt_privacy_policy)));
        findViewById(R.id.tv_service_terms).setOnClickListener(v -> CommWebViewActivity.start(this,
                UrlConstants.SERVICE_TERMS_URL, getString(R.string.setting_txt_service_terms)));
    }
}
