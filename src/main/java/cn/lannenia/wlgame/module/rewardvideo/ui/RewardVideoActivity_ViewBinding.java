/*
 * Looks up each of RewardVideoActivity's bound views by id in a source view and assigns it to the
 * matching field, failing if a required view is absent or of the wrong type. The close frame and
 * the download view also get click listeners created with this binding and the target. unbind
 * reverses all of it: it nulls the target's fields, removes both listeners and refuses to run
 * twice.
 */
package cn.lannenia.wlgame.module.rewardvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import video.movieous.droid.player.ui.widget.VideoView;

public class RewardVideoActivity_ViewBinding implements Unbinder {
    private RewardVideoActivity target;

    private View closeView;
    private View downloadView;


    @UiThread
    public RewardVideoActivity_ViewBinding(RewardVideoActivity activity) {
        // Uses the window's decor view as the source, so the layout must already be set before
        // this constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RewardVideoActivity_ViewBinding(RewardVideoActivity target, View source) {
        this.target = target;
        target.rewardVideo = Utils.findRequiredViewAsType(source, R.id.reward_video, "field 'rewardVideo'", VideoView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        // The close frame is found untyped once, because the same view becomes both the flClose
        // field and the click source; it is cast separately.
        View fl_close = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
        target.flClose = Utils.castView(fl_close, R.id.fl_close, "field 'flClose'", FrameLayout.class);
        this.closeView = fl_close;
        fl_close.setOnClickListener(new CloseClickListener (this, target));
        target.ad_parent = Utils.findRequiredViewAsType(source, R.id.cl_ad_parent, "field 'ad_parent'", ConstraintLayout.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
        target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
        // The download view gets only a listener; the activity has no field for it.
        View tvDownloadView = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
        this.downloadView = tvDownloadView;
        tvDownloadView.setOnClickListener(new DownloadClickListener (this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        RewardVideoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardVideo = null;
        target.tvTimer = null;
        target.imgClose = null;
        target.flClose = null;
        target.ad_parent = null;
        target.img_logo = null;
        target.tv_dec = null;

        // Both listeners are detached and their views dropped, so the views no longer point back
        // to this binding.
        closeView.setOnClickListener(null);
        closeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;

    }
}
