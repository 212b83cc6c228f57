/*
 * Builds the picture list for the activity's selected bucket on a background thread and hands it
 * to the activity's handler as code 15, after first sending code 14. Results are cached per bucket
 * index in the activity's pictureCache, so a bucket is queried from the media store only on a
 * cache miss, and later runs reuse the stored list. Index 0 queries all external images and puts a
 * non-picture entry in front, while other indexes query by bucket display name. Both queries order
 * rows newest first by date_added.
 */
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
    final SelectLocalPicturesActivity activity;

    PictureLoadThread(SelectLocalPicturesActivity selectLocalPicturesActivity) {
        this.activity = selectLocalPicturesActivity;
    }

    @Override
    public void run() {
        // Code 14 goes out before the cache check, so it precedes code 15 on every run.
        this.activity.handler.sendEmptyMessage(14);
        if (this.activity.selectedBucketIndex == 0) {
            SelectLocalPicturesActivity.PictureBucket pictureBucket;
            ArrayList pictures = new ArrayList();
            // leading entry that is not a picture
            SelectLocalPicturesActivity.PictureItem pictureItem = this.activity.new PictureItem();
            pictureItem.isPicture = false;
            pictures.add(pictureItem);
            // A cache hit skips the query; the leading entry is built fresh each run and is never
            // in the cache, so it is not doubled.
            ArrayList cached = this.activity.pictureCache.get(this.activity.selectedBucketIndex);
            if (cached != null) {
                pictures.addAll(cached);
            } else {
                pictureBucket = this.activity.bucketList.get(0);
                // No selection is given, so every external image is returned, newest first.
                Cursor cursor = this.activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SelectLocalPicturesActivity.PROJECTION, null, null, "date_added DESC");
                ArrayList bucketPictures = new ArrayList();
                // A null cursor or one with no rows leaves bucketPictures empty. The empty list is
                // still cached and sent.
                if (cursor != null && cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        SelectLocalPicturesActivity.PictureItem item = this.activity.new PictureItem();
                        // Columns 0, 4 and 5 of PROJECTION supply the path, date added and
                        // orientation.
                        item.path = cursor.getString(0);
                        item.dateAdded = cursor.getLong(4);
                        item.orientation = cursor.getInt(5);
                        // Rows with a null path are dropped, and so are rows whose file no longer
                        // exists; rows A (exists), B (deleted) and C (null path) yield only A.
                        if (item.path != null) {
                            File file = new File(item.path);
                            if (file.exists()) {
                                bucketPictures.add(item);
                            }
                            // the first row becomes the cover of the bucket if it has none yet
                            if (i == 0 && TextUtils.isEmpty(pictureBucket.coverPath)) {
                                pictureBucket.coverPath = item.path;
                            }
                        }
                        i++;
                    } while (cursor.moveToNext());
                }
                pictures.addAll(bucketPictures);
                if (cursor != null) {
                    cursor.close();
                }
                // bucketPictures is cached rather than pictures, which keeps the leading entry out of
                // the cache.
                this.activity.pictureCache.put(this.activity.selectedBucketIndex, bucketPictures);
            }
            Message message = this.activity.handler.obtainMessage();
            message.obj = pictures;
            message.what = 15;
            this.activity.handler.sendMessage(message);
            return;
        }
        // Other buckets share the same cache; a hit sends the cached list object itself, with no
        // leading entry.
        ArrayList pictures = this.activity.pictureCache.get(this.activity.selectedBucketIndex);
        if (pictures == null) {
            // The bucket name is bound into a LIKE pattern, so any % or _ in it act as SQL
            // wildcards.
            Cursor cursor = this.activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SelectLocalPicturesActivity.PROJECTION, "bucket_display_name LIKE ?", new String[]{this.activity.selectedBucketName}, "date_added DESC");
            pictures = new ArrayList();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Unlike index 0, rows here are kept without checking for a null path or an
                    // existing file.
                    SelectLocalPicturesActivity.PictureItem pictureItem = this.activity.new PictureItem();
                    pictureItem.path = cursor.getString(0);
                    pictureItem.dateAdded = cursor.getLong(4);
                    pictureItem.orientation = cursor.getInt(5);
                    pictures.add(pictureItem);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // The same list object is cached and then sent, so the handler and the cache share it.
            this.activity.pictureCache.put(this.activity.selectedBucketIndex, pictures);
        }
        Message message = this.activity.handler.obtainMessage();
        message.obj = pictures;
        message.what = 15;
        this.activity.handler.sendMessage(message);
    }
}
