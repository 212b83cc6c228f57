// Stand-in of the game container SDK (Leto): the view side of one shown ad: it keeps which reports were sent, and
// follows an ad's app download and install to report them.
package com.vallavan.lib.leto.api.banner;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;

import java.util.ArrayList;
import java.util.List;

public class AdViewProvider implements AdDotListener {
    protected final Context mContext;
    MgcAdBean ad;
    boolean clickReported, exposureReported, dappDownloadedReported, dappStartReported,
            dappInstalledReported, dappOpenedReported;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public AdViewProvider(Context context) {
        mContext = context;
    }

    public void setMgcAd(MgcAdBean ad) {
        this.ad = ad;
    }

    public void setScene(int scene) {
    }

    public void reset() {
        clickReported = false;
        exposureReported = false;
        dappDownloadedReported = false;
        dappStartReported = false;
        dappInstalledReported = false;
        dappOpenedReported = false;
    }

    public void release() {
        for (BroadcastReceiver receiver : receivers) {
            mContext.getApplicationContext().unregisterReceiver(receiver);
        }
        receivers.clear();
    }

    public void reportDappStart() {
    }

    public void reportDappOpened() {
    }

    public void reportDappInstalled() {
    }

    public void onDownloadComplete(String apkPath) {
    }

    protected String processUrl(String url) {
        return url;
    }

    /** Calls onDownloadComplete with the file's path when the download manager ends this download. */
    protected void trackDownload(final long downloadId, String apkName, String pkgName) {
        listen(new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                if (c != null && c.moveToFirst()) {
                    String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    onDownloadComplete(uri == null ? null : Uri.parse(uri).getPath());
                }
                if (c != null) {
                    c.close();
                }
            }
        });
    }

    /** Calls reportDappInstalled when the package is installed. */
    protected void trackInstall(final String pkgName) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        listen(filter, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getData() != null && pkgName.equals(intent.getData().getSchemeSpecificPart())) {
                    reportDappInstalled();
                }
            }
        });
    }

    private void listen(IntentFilter filter, BroadcastReceiver receiver) {
        mContext.getApplicationContext().registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    @Override
    public void onDotSuccess() {
    }

    @Override
    public void onDotFail() {
    }
}
