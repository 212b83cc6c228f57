/*
 * Handles messages on its looper's thread and turns integer codes into updates of the picture
 * selection activity: bucket list refreshes, a toast, a capture callback, replacing the picture
 * grid's data, and setting a cancel result. It reads and writes the activity's fields directly and
 * creates the bucket and picture adapters lazily on first use, so the activity's list and grid
 * views must exist before code 2 or 15 arrives. Code 15 carries its list in msg.obj, as posted by
 * PictureLoadThread.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.ArrayList;

/**
 * Handles the UI updates of the picture selection screen.
 */
class PictureHandler extends Handler {
    /**
     * Activity whose adapters, views and picture list this handler reads and replaces.
     */
    final SelectLocalPicturesActivity activity;

    PictureHandler(SelectLocalPicturesActivity selectLocalPicturesActivity) {
        this.activity = selectLocalPicturesActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // The first code 2 creates the adapter and attaches it to the list view; later
                // ones only refresh it.
                if (this.activity.bucketAdapter == null) {
                    this.activity.bucketAdapter = this.activity.new BucketAdapter();
                    this.activity.bucketListView.setAdapter(this.activity.bucketAdapter);
                } else {
                    this.activity.bucketAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                // Code 3 never creates an adapter, so it does nothing until a code 2 has arrived.
                if (this.activity.bucketAdapter != null) {
                    this.activity.bucketAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                ToastUtil2.showToastRes(R.string.not_found_capture);
                break;
            case 6:
                this.activity.onCaptureResult();
                break;
            case 14:
                // loading started, nothing to update
                break;
            case 15:
                // The received list replaces the activity's field outright; obj must be an
                // ArrayList or this cast throws.
                this.activity.pictureList = (ArrayList) msg.obj;
                if (this.activity.pictureAdapter == null) {
                    this.activity.pictureAdapter = this.activity.new PictureAdapter();
                    this.activity.pictureAdapter.setData(this.activity.pictureList);
                    this.activity.pictureGridView.setAdapter(this.activity.pictureAdapter);
                } else {
                    this.activity.pictureAdapter.setData(this.activity.pictureList);
                    this.activity.pictureAdapter.notifyDataSetChanged();
                }
                break;
            case 22:
                // The activity is not finished here.
                this.activity.setResult(Activity.RESULT_CANCELED);
                break;
            default:
                break;
        }
    }
}
