/*
 * Looks up the detail page's views by id in the given root view, stores them in the activity's
 * fields, and attaches click listeners to the back and play-now views. Each lookup is required, so
 * a layout that lacks any of these ids, or has a view of another type, fails in the constructor.
 * unbind reverses all of this and may run only once.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.RoundImageView;

public class GameDetailActivity_ViewBinding implements Unbinder {
    private GameDetailActivity target;

    /**
     * Kept so that unbind can detach the click listeners set here.
     */
    private View rlBackView;
    private View tvPlayNowView;

    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set;
        // GameDetailActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each description string names the field or method in the error raised when the id is
        // missing or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", RoundImageView.class);
        target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'tvGameTitle'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new GameDetailClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_play_now, "method 'onViewClicked'");
        tvPlayNowView = view;
        view.setOnClickListener(new GameDetailSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to its view tree.
        target.tvTitle = null;
        target.imgGame = null;
        target.tvGameTitle = null;
        target.tvPlayNum = null;
        target.ratingBar = null;
        target.tvScore = null;
        target.recycleView = null;
        target.tvDec = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvPlayNowView.setOnClickListener(null);
        tvPlayNowView = null;
    }
}
