package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic arrow-and-text header of the refresh layout.
 */
public class GameRefreshHead extends ClassicsHeader {

    public GameRefreshHead(Context context) {
        this(context, null);
    }

    public GameRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
