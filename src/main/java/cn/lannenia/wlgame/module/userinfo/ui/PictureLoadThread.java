package cn.lannenia.wlgame.module.userinfo.ui;

import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the pictures of the selected bucket from the media store and posts them to the activity's handler.
 */
class PictureLoadThread extends Thread {
    /**
     * Held so run() can read the activity's selection and cache and post results through its
     * handler.
     */
    final SelectLocalPicturesActivity activity;

    PictureLoadThread(SelectLocalPicturesActivity selectLocalPicturesActivity) {
        this.activity = selectLocalPicturesActivity;
    }

    /**
     * Always sends 14 first, then exactly one 15 whose obj is the list to show. Both go through
     * the activity's handler, so UI changes happen on the handler's thread, not this one.
     */
    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(14);
        // Bucket 0 lists every image, so its query has no selection and its list starts with a
        // non-picture entry.
        if (this.activity.selectedBucketIndex == 0) {
            SelectLocalPicturesActivity.PictureBucket pictureBucket;
            ArrayList arrayList = new ArrayList();
            // leading entry that is not a picture
            SelectLocalPicturesActivity.PictureItem pictureItem = this.activity.new PictureItem();
            pictureItem.isPicture = false;
            arrayList.add(pictureItem);
            // The cache holds only real pictures. The leading entry is added fresh on each run, so
            // a cached list never contains it.
            ArrayList arrayList2 = (ArrayList) this.activity.pictureCache.get(this.activity.selectedBucketIndex);
            if (arrayList2 != null) {
                arrayList.addAll(arrayList2);
            } else {
                pictureBucket = (SelectLocalPicturesActivity.PictureBucket) this.activity.bucketList.get(0);
                Cursor query = this.activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SelectLocalPicturesActivity.PROJECTION, null, null, "date_added DESC");
                ArrayList arrayList3 = new ArrayList();
                // A null cursor or one with no rows leaves arrayList3 empty. The empty list is
                // still cached and sent.
                if (query != null && query.moveToFirst()) {
                    int i = 0;
                    do {
                        SelectLocalPicturesActivity.PictureItem item = this.activity.new PictureItem();
                        item.path = query.getString(0);
                        item.dateAdded = query.getLong(4);
                        item.orientation = query.getInt(5);
                        // Rows with a null path are skipped. Files that no longer exist are left
                        // out of the list.
                        if (item.path != null) {
                            File file = new File(item.path);
                            if (file.exists()) {
                                arrayList3.add(item);
                            }
                            // the first row becomes the cover of the bucket if it has none yet
                            if (i == 0 && TextUtils.isEmpty(pictureBucket.coverPath)) {
                                pictureBucket.coverPath = item.path;
                            }
                        }
                        i++;
                    } while (query.moveToNext());
                }
                arrayList.addAll(arrayList3);
                if (query != null) {
                    query.close();
                }
                // arrayList3 is cached rather than arrayList, which keeps the leading entry out of
                // the cache.
                this.activity.pictureCache.put(this.activity.selectedBucketIndex, arrayList3);
            }
            Message obtainMessage = this.activity.handler.obtainMessage();
            obtainMessage.obj = arrayList;
            obtainMessage.what = 15;
            this.activity.handler.sendMessage(obtainMessage);
            return;
        }
        ArrayList arrayList = (ArrayList) this.activity.pictureCache.get(this.activity.selectedBucketIndex);
        if (arrayList == null) {
            // Other buckets are matched by display name through LIKE, so % or _ in the name act as
            // wildcards. Rows here are added without a path or file check.
            Cursor query = this.activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SelectLocalPicturesActivity.PROJECTION, "bucket_display_name LIKE ?", new String[]{this.activity.selectedBucketName}, "date_added DESC");
            arrayList = new ArrayList();
            if (query != null && query.moveToFirst()) {
                do {
                    SelectLocalPicturesActivity.PictureItem pictureItem = this.activity.new PictureItem();
                    pictureItem.path = query.getString(0);
                    pictureItem.dateAdded = query.getLong(4);
                    pictureItem.orientation = query.getInt(5);
                    arrayList.add(pictureItem);
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
            // Once cached, selecting this bucket again skips the query.
            this.activity.pictureCache.put(this.activity.selectedBucketIndex, arrayList);
        }
        Message obtainMessage2 = this.activity.handler.obtainMessage();
        obtainMessage2.obj = arrayList;
        obtainMessage2.what = 15;
        this.activity.handler.sendMessage(obtainMessage2);
    }
}
