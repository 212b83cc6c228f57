/*
 * A header for the SmartRefreshLayout library, built from one centred TextView added in code. The
 * refresh layout calls onStateChanged as the pull moves through its states. The label then
 * switches among the pull-down, release and refreshing prompts, and every other state leaves the
 * last text in place.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header: one line that tells the pull's state.
 */
public class GameRefreshHead extends SimpleComponent implements RefreshHeader {
    private final TextView text;

    public GameRefreshHead(Context context) {
        this(context, null);
    }

    public GameRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // The label starts with the pull-down prompt, so it reads correctly before any state
        // change arrives.
        text.setText("下拉刷新");
        // This turns 16 dp into pixels: at a density of 2.0 that is 32 px of padding above and
        // below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                text.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                text.setText("松开刷新");
                break;
            case Refreshing:
                text.setText("正在刷新…");
                break;
            // Other states, such as finishing, keep the text, so the refreshing prompt stays until
            // the next pull sets the pull-down prompt.
            default:
                break;
        }
    }
}
