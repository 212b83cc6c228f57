// Stand-in of the game container SDK (Leto): the task screen of a rewarded "download and try an app" ad. Opened for
// request code 64; its button ends the task as done: result 1, status 0, type 2.
package com.vallavan.lib.leto.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.vallavan.lib.leto.config.AppConfig;

public class IntegralDownloadTaskActivity extends Activity {

    public static void start(Context context, int type, String coins, int skipVideoNum, MgcAdBean ad,
                             AppConfig appConfig, int configId) {
        Intent intent = new Intent(context, IntegralDownloadTaskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("coins", coins);
        intent.putExtra("app_id", appConfig.getAppId());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 64);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText("完成任务 +" + getIntent().getStringExtra("coins"));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", 1).putExtra("status", 0).putExtra("type", 2));
                finish();
            }
        });
        setContentView(done);
    }
}
