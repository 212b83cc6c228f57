package cn.lannenia.wlgame.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.VideoProgressView;
import cn.lannenia.wlgame.other.widget.WeRefreshRecyclerView;

/**
 * Binds eight views of the video fragment layout to its fields. No click handlers are attached, so
 * unbind only has fields to clear.
 */
public class MainVideoFragment_ViewBinding implements Unbinder {
    private MainVideoFragment target;

    /**
     * Every id must exist in source with the declared class, or the lookup throws
     * IllegalStateException.
     */
    @UiThread
    public MainVideoFragment_ViewBinding(MainVideoFragment target, View source) {
        this.target = target;

        target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_recycler_view, "field 'mRefreshRecyclerView'", WeRefreshRecyclerView.class);
        target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", VideoProgressView.class);
        target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
        target.img_red_packet = Utils.findRequiredViewAsType(source, R.id.img_red_packet, "field 'img_red_packet'", ImageView.class);
        target.img_xuanguang = Utils.findRequiredViewAsType(source, R.id.img_xuanguang, "field 'img_xuanguang'", ImageView.class);
        target.fl_background = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'fl_background'", RelativeLayout.class);
        target.tv_reward_count = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tv_reward_count'", TextView.class);
        target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null.
        MainVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshRecyclerView = null;
        target.progress_view = null;
        target.fl_progress = null;
        target.img_red_packet = null;
        target.img_xuanguang = null;
        target.fl_background = null;
        target.tv_reward_count = null;
        target.rl_no_net = null;
    }
}
