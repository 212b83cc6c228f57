package cn.lannenia.wlgame.other.guideview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A piece of a guide: its content (inflated from a layout) and where it sits next to the guide's
 * target: on which side, moved by the offsets (left, top, right, bottom, in pixels).
 */
public class GuideCompent {
    public enum Orientation {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Context context;
    public View contentView;
    Orientation orientation = Orientation.BOTTOM;
    float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public GuideCompent(Context context) {
        this.context = context;
    }

    public GuideCompent setOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public GuideCompent setLayoutId(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public GuideCompent setOffset(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        return this;
    }

    public GuideCompent setOffsets(float left, float top, float right, float bottom) {
        return setOffset(left, top, right, bottom);
    }
}
