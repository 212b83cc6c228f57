/*
 * Exercises the edit-profile screen and its local picture picker. The picker reads from a
 * ContentProvider registered under the media authority, which returns one row for a file this test
 * writes. The picker's list then holds two entries: the camera entry at position 0 and the picture
 * at position 1. In the avatar flow the test passes each started intent back by hand: first the
 * picker's result, then a crop intent whose output file the test creates itself, then an upload
 * whose URL must start with the user's avatar prefix. Saves and uploads are checked against the
 * test server's user record, including refusals after its token is ended.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile: avatar picked, cropped and uploaded, nickname, sex, save; the picker's camera entry. */
public class EditProfileTest extends AppTestBase {

    /**
     * Clicks as a user would. The debounced listeners take one click per main-loop turn; their
     * shared switch is turned back on first, as a click left in an earlier test may leave it off.
     */
    private static void tap(android.view.View v) {
        // Turns ButterKnife's static debounce switch back on through reflection before clicking,
        // because a click elsewhere may have left it off. The idle afterwards runs the post that
        // re-enables it.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    /** The media store, holding one picture. */
    public static class Media extends ContentProvider {
        /**
         * Path of the one picture the query returns. picker sets it before registering the
         * provider.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Every query returns this single row whatever the selection, so the picker sees
            // exactly one picture.
            c.addRow(new Object[]{path, "DCIM", 1, 3, 1000L, 0});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File file(String path) throws Exception {
        File f = new File(path);
        // Creates any missing parent directories first, so the write succeeds under a fresh
        // external storage root.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes three bytes so the file exists and is not empty.
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private SelectLocalPicturesActivity picker(Intent intent) throws Exception {
        Media.path = file(Environment.getExternalStorageDirectory() + "/DCIM/p1.jpg").getPath();
        // Registers the provider under the media authority, so the picker's media-store queries
        // reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        SelectLocalPicturesActivity p = Robolectric.buildActivity(SelectLocalPicturesActivity.class, intent).setup().get();
        // Waits for two entries: the picker's camera entry at position 0 and the one picture at
        // position 1.
        waitFor("the pictures", () -> p.pictureList != null && p.pictureList.size() == 2);
        return p;
    }

    private EditUserInfoActivity open(Store.User u) {
        // Turns the server's user info into JSON with the server's Gson and reads it back as the
        // app's bean, so the screen starts from the data the server holds.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(server.gson.toJson(u.info()), UserInfoBean.UserInfo.class));
        return Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
    }

    @Test
    public void avatarNicknameAndSexAreSaved() throws Exception {
        Store.User u = login();
        EditUserInfoActivity a = open(u);
        // The stored user starts with the man label, so choosing man later leaves this text
        // unchanged.
        assertEquals(a.getString(R.string.txt_sex_man), a.tvSex.getText().toString());

        tap(a.findViewById(R.id.img_bg));
        Intent pick = shadowOf(a).getNextStartedActivity();
        SelectLocalPicturesActivity p = picker(pick);
        // Position 1 is the picture, and choosing it finishes the picker with a result.
        p.pictureGridView.performItemClick(null, 1, 1);
        assertTrue(p.isFinishing());
        // Activity results are not routed between activities here, so the picker's result intent
        // is handed to the screen by hand.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs, so the test creates the file at the crop's output URI as if the crop
        // had written it.
        file(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        String avatar = "http://img.example/avatar/" + u.uid + "/";
        // The upload has finished once the private avatarUrl field begins with the per-user
        // prefix.
        waitFor("the upload", () -> ReflectionHelpers.<String>getField(a, "avatarUrl").startsWith(avatar));

        tap(a.findViewById(R.id.img_bg_2));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("小王子");
        input.findViewById(R.id.tv_ok).performClick();
        tap(a.findViewById(R.id.img_bg_3));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_man).performClick();
        assertEquals(a.getString(R.string.txt_sex_man), a.tvSex.getText().toString());

        tap(a.findViewById(R.id.tv_save));
        waitFor("the save", a::isFinishing);
        assertEquals("小王子", u.nickName);
        // Choosing man is stored by the server as sex 2.
        assertEquals(2, u.sex);
        assertTrue(u.avatar.startsWith(avatar));
        assertEquals("小王子", UserManager.getInstance().getUserInfo().getNick_name());
    }

    @Test
    public void saveIsRefusedWithoutNicknameOrByTheServer() {
        Store.User u = login();
        UserManager.getInstance().setUserInfo(null);
        EditUserInfoActivity a = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // With the user info cleared, save fails locally with the edit-fail toast and sends
        // nothing.
        tap(a.findViewById(R.id.tv_save));
        assertEquals(a.getString(R.string.txt_edit_fail), ShadowToast.getTextOfLatestToast());

        EditUserInfoActivity b = open(u);
        // Ending the user's token makes the server refuse the save. The screen toasts the refusal
        // and stays open.
        server.store.endToken(u);
        tap(b.findViewById(R.id.tv_save));
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
    }

    @Test
    public void avatarUploadRefusedByTheServerToastsItsDesc() throws Exception {
        Store.User u = login();
        EditUserInfoActivity a = open(u);
        server.store.endToken(u);
        // The crop has written its file and answers (REQUEST_CROP_CODE).
        file(ReflectionHelpers.<String>getField(a, "imagePath"));
        // Calls the result handler directly with the crop request code, so the upload starts at
        // once and meets the ended token.
        a.onActivityResult(666, Activity.RESULT_OK, null);
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cameraEntryWithoutACameraSaysSo() throws Exception {
        SelectLocalPicturesActivity p = picker(new Intent());
        // Position 0 is the camera entry. With no camera activity available, the picker toasts and
        // stays open.
        p.pictureGridView.performItemClick(null, 0, 0);
        waitFor("the toast", () -> p.getString(R.string.not_found_capture).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
    }
}
