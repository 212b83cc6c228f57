package cn.lannenia.wlgame.common;

import android.os.Environment;

/**
 * App-wide paths.
 */
public class Constants {
    /** Where the cropped avatar is written before upload; ends with a separator. */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/wlgame/image/";
}
