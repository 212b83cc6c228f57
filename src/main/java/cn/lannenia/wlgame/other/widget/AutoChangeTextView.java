/*
 * Keeps its own copy of the lines and a Runnable posted on the view's message queue. setDatas
 * cancels any pending step, shows the first line, and schedules the next step only when there are
 * at least two lines. Each run moves the index on, shows that line and posts itself again.
 * Detaching from the window removes the pending run.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line strip that shows its lines in turn, a new one every three seconds.
 */
public class AutoChangeTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> datas = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The guard stops the cycle if the lines were emptied while a run was pending.
            if (datas.isEmpty()) {
                return;
            }
            // The index wraps around: with three lines it goes 0, 1, 2, 0.
            index = (index + 1) % datas.size();
            setText(datas.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public AutoChangeTextView(Context context) {
        this(context, null);
    }

    public AutoChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setDatas(List<String> list) {
        // The old run is cancelled first, so two cycles never run at once on the new list.
        removeCallbacks(next);
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        index = 0;
        setText(datas.isEmpty() ? "" : datas.get(0));
        if (datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
