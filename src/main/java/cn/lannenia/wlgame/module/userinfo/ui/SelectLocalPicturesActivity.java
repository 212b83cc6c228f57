/*
 * Reads the media store on a background thread to count pictures per bucket, then shows the
 * buckets in a list and one bucket's pictures in a grid. The list is filled on the main thread
 * through the handler. A pick returns a single path, and the camera flow survives recreation
 * because the capture file's path is saved in the instance state.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.Constants;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks one local picture from the media store, by bucket, or takes one with the camera. The
 * chosen path goes back in the "pictures" extra. Loading runs on PictureLoadThread, which reports
 * through PictureHandler.
 */
public class SelectLocalPicturesActivity extends BaseActivity {
    /** Columns read: 0 path, 4 date added, 5 orientation (as PictureLoadThread reads them). */
    static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION};
    /**
     * Request code that onActivityResult matches to recognise the camera's return.
     */
    private static final int REQUEST_CAPTURE = 1;

    Handler handler;
    ContentResolver contentResolver;
    ListView bucketListView;
    GridView pictureGridView;
    BucketAdapter bucketAdapter;
    PictureAdapter pictureAdapter;
    /** Bucket 0 is every picture; the others are the media store's buckets by name. */
    final ArrayList<PictureBucket> bucketList = new ArrayList<>();
    /** Pictures per bucket index, once loaded. */
    final SparseArray<ArrayList> pictureCache = new SparseArray<>();
    ArrayList pictureList;
    int selectedBucketIndex;
    /**
     * Both are updated on each bucket click, right before a new PictureLoadThread is started.
     */
    String selectedBucketName;
    /**
     * The file the camera writes into; it is kept across recreation through onSaveInstanceState.
     */
    private File captureFile;

    static class PictureBucket {
        String name;
        String coverPath;
        int count;
    }

    class PictureItem {
        /** false for the leading camera entry of bucket 0. */
        boolean isPicture = true;
        String path;
        long dateAdded;
        int orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture file, so a photo taken while the activity was destroyed can
        // still be returned.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            captureFile = new File(savedInstanceState.getString("capture_file"));
        }
        setContentView(R.layout.activity_select_local_pictures);
        // The handler is created on the main thread here, so work that loadBuckets posts to it
        // runs on the main thread.
        handler = new PictureHandler(this);
        contentResolver = getContentResolver();
        bucketListView = findViewById(R.id.lv_bucket);
        pictureGridView = findViewById(R.id.gv_picture);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Each bucket click sets the index and name first and then starts a fresh load.
        bucketListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedBucketIndex = position;
            selectedBucketName = bucketList.get(position).name;
            new PictureLoadThread(this).start();
        });
        pictureGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions index into pictureList; the non-picture entry opens the camera instead of
            // returning a path.
            PictureItem item = (PictureItem) pictureList.get(position);
            if (item.isPicture) {
                returnPicture(item.path);
            } else {
                capture();
            }
        });
        // Bucket counting queries the content resolver, so it runs off the main thread.
        new Thread(this::loadBuckets).start();
    }

    /** Counts the pictures per bucket, then shows the buckets and loads bucket 0. */
    private void loadBuckets() {
        // LinkedHashMap keeps buckets in the order they are first met. Because rows come newest
        // first, each bucket's cover is its newest picture, and buckets are ordered by their
        // newest picture.
        Map<String, PictureBucket> buckets = new LinkedHashMap<>();
        PictureBucket all = new PictureBucket();
        // The all-pictures bucket is counted over every row and placed at index 0.
        all.name = getString(R.string.setting_txt_select_picture);
        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, "date_added DESC");
        if (query != null) {
            while (query.moveToNext()) {
                // Column 1 is the bucket display name; rows with a null name share one null key,
                // which LinkedHashMap allows.
                String name = query.getString(1);
                PictureBucket bucket = buckets.get(name);
                if (bucket == null) {
                    bucket = new PictureBucket();
                    bucket.name = name;
                    bucket.coverPath = query.getString(0);
                    buckets.put(name, bucket);
                }
                // Example: three rows in one bucket and two in another give counts 3 and 2, and
                // the all-pictures bucket gets 5.
                bucket.count++;
                all.count++;
            }
            // A null cursor leaves every count at zero, but the all-pictures bucket is still
            // shown.
            query.close();
        }
        // bucketList is changed only on the main thread: it is filled, message 2 is sent, and then
        // a load starts while selectedBucketIndex still holds its default of 0.
        handler.post(() -> {
            bucketList.add(all);
            bucketList.addAll(buckets.values());
            handler.sendEmptyMessage(2);
            new PictureLoadThread(this).start();
        });
    }

    private void returnPicture(String path) {
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(path);
        // The result is a one-element list under the "pictures" extra, so gallery picks and camera
        // shots come back in the same form.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("pictures", pictures));
        finish();
    }

    private void capture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, message 5 goes to the handler and no file is
        // created.
        if (intent.resolveActivity(getPackageManager()) == null) {
            handler.sendEmptyMessage(5);
            return;
        }
        // A millisecond timestamp keeps each capture name distinct, in the form
        // capture_<millis>.jpg.
        captureFile = new File(Constants.IMAGE_DIR, "capture_" + System.currentTimeMillis() + ".jpg");
        // The image directory may not exist yet; mkdirs creates it and any missing parents.
        captureFile.getParentFile().mkdirs();
        // The authority must match a provider declared as the package name plus ".fileprovider",
        // or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", captureFile));
        // Lets the camera app write into the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; a successful capture is passed on through
        // the handler as message 6.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            handler.sendEmptyMessage(6);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString("capture_file", captureFile.getPath());
        }
    }

    /** The photo just taken is the pick. */
    void onCaptureResult() {
        // Nothing is returned unless the capture file was set and the camera actually wrote it.
        if (captureFile != null && captureFile.exists()) {
            returnPicture(captureFile.getPath());
        }
    }

    class BucketAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return bucketList.size();
        }

        @Override
        public Object getItem(int position) {
            return bucketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as TextViews, and the padding is set every time, so new and
            // reused rows look the same.
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            view.setPadding(24, 24, 24, 24);
            PictureBucket bucket = bucketList.get(position);
            // A row reads like "Camera (12)": the bucket name, then its picture count.
            view.setText(bucket.name + " (" + bucket.count + ")");
            return view;
        }
    }

    class PictureAdapter extends BaseAdapter {
        private ArrayList data = new ArrayList();

        /**
         * Swaps in the given list without notifying, so the grid refreshes only when
         * notifyDataSetChanged is called afterwards.
         */
        void setData(ArrayList data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_local_picture, parent, false);
            PictureItem item = (PictureItem) data.get(position);
            ImageView image = view.findViewById(R.id.img_picture);
            TextView camera = view.findViewById(R.id.tv_camera);
            // Both visibilities are set on every bind so a recycled cell never keeps the other
            // kind's state; only picture cells load an image.
            image.setVisibility(item.isPicture ? View.VISIBLE : View.GONE);
            camera.setVisibility(item.isPicture ? View.GONE : View.VISIBLE);
            if (item.isPicture) {
                ImageLoader.display(item.path, image);
            }
            return view;
        }
    }
}
