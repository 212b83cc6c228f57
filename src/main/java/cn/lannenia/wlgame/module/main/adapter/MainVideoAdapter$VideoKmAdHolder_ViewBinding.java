/*
 * Wires a VideoKmAdHolder to its layout. After the base binding has set the player, eight required
 * views of the ad layout are looked up, and unbind clears them before calling the base unbind. The
 * same binding object cannot be unbound twice.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.HeartRelativeLayout;

public class MainVideoAdapter$VideoKmAdHolder_ViewBinding extends MainVideoAdapter$VideoBaseHolder_ViewBinding {
  private MainVideoAdapter.VideoKmAdHolder target;

  @UiThread
  public MainVideoAdapter$VideoKmAdHolder_ViewBinding(MainVideoAdapter.VideoKmAdHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws when the id is absent or the view found cannot be cast to the given
    // class, so the ad layout has to provide all of these.
    target.mVideoAdLayout = Utils.findRequiredViewAsType(source, R.id.video_ad_Layout, "field 'mVideoAdLayout'", FrameLayout.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.video_heart_layout, "field 'mHeartLayout'", HeartRelativeLayout.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.video_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mAdActionTxt = Utils.findRequiredViewAsType(source, R.id.video_ad_action_txt, "field 'mAdActionTxt'", TextView.class);
    target.mAdTitleTxt = Utils.findRequiredViewAsType(source, R.id.video_ad_title_txt, "field 'mAdTitleTxt'", TextView.class);
    // The bottom view is only needed as a plain View, so it is found without any type cast.
    target.mVideoBottomView = Utils.findRequiredView(source, R.id.video_bottom_view, "field 'mVideoBottomView'");
    target.mAdIconImg = Utils.findRequiredViewAsType(source, R.id.video_ad_icon_img, "field 'mAdIconImg'", ImageView.class);
    target.mAdTagImg = Utils.findRequiredViewAsType(source, R.id.video_ad_tag_img, "field 'mAdTagImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainVideoAdapter.VideoKmAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoAdLayout = null;
    target.mHeartLayout = null;
    target.mTitleTxt = null;
    target.mAdActionTxt = null;
    target.mAdTitleTxt = null;
    target.mVideoBottomView = null;
    target.mAdIconImg = null;
    target.mAdTagImg = null;

    // The base unbind runs last and clears mVideoView after this class's own fields.
    super.unbind();
  }
}
