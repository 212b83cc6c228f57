package cn.lannenia.wlgame.component.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that reports its own statistics: one show when it first lies inside the visible bounds,
 * and a click each time reportClick() is called, under the event set with setEventInfo.
 */
public class ETADLayout extends FrameLayout {
    private long eventId;
    private int module;
    private String position = "";
    private String args = "";
    private String extra = "";
    private int showTop;
    private int showBottom = Integer.MAX_VALUE;
    private boolean shown;

    public ETADLayout(Context context) {
        super(context);
    }

    public ETADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** type is kept for the caller's bookkeeping; 0 is a plain item. */
    public void setEventInfo(long eventId, int module, int type) {
        this.eventId = eventId;
        this.module = module;
        this.shown = false;
    }

    public void setPositionInfo(String position, String args, String extra) {
        this.position = position;
        this.args = args;
        this.extra = extra;
    }

    public void setShowBounds(int top, int bottom) {
        this.showTop = top;
        this.showBottom = bottom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (shown || eventId == 0) return;
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        if (loc[1] + getHeight() > showTop && loc[1] < showBottom) {
            shown = true;
            StatisticsReporter.reportView(getContext(), (int) eventId, module, position, args);
        }
    }

    public void reportClick() {
        StatisticsReporter.reportClick(getContext(), (int) eventId, module, position, args, extra);
    }
}
