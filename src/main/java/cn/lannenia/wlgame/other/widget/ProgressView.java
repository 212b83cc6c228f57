package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play-time ring of a game: how much of the round's time was played, and the seconds still
 * needed ("领取" once the round is done). Orange for a normal round, red for a double-reward one,
 * grey once the day's rewards are used up.
 */
public class ProgressView extends View {
    public enum Modle {
        NORMAL, DOUBLEPRISE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private Modle modle = Modle.NORMAL;
    private boolean dailyLimit;
    private int second;
    private int total;
    private boolean finished;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDailyLimit(boolean dailyLimit) {
        this.dailyLimit = dailyLimit;
        invalidate();
    }

    public boolean isDailyLimit() {
        return dailyLimit;
    }

    public void setModle(Modle modle) {
        this.modle = modle;
        invalidate();
    }

    public Modle getModle() {
        return modle;
    }

    /** Shows second of total seconds played; finished shows the ring full. */
    public void setProgress(int second, int total, boolean finished) {
        this.second = second;
        this.total = total;
        this.finished = finished;
        invalidate();
    }

    /** The ring's text: seconds still to play, or "领取" when the round is done. */
    public String getText() {
        return finished || second >= total ? "领取" : (total - second) + "s";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(dailyLimit ? Color.GRAY : modle == Modle.DOUBLEPRISE ? Color.RED : Color.rgb(255, 152, 0));
        float sweep = finished || total <= 0 ? 360 : 360f * Math.min(second, total) / total;
        canvas.drawArc(ring, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(getText(), getWidth() / 2f, getHeight() / 2f + getHeight() / 10f, paint);
    }
}
