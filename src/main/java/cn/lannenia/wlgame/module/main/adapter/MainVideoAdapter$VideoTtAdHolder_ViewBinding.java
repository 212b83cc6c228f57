/*
 * Binds a VideoTtAdHolder's views after the base binding has looked up the optional player, then
 * clears them on unbind, followed by the base unbind. It resolves seven views: the same ad views
 * as the KuaiMa binding, except the icon image.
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

public class MainVideoAdapter$VideoTtAdHolder_ViewBinding extends MainVideoAdapter$VideoBaseHolder_ViewBinding {
  private MainVideoAdapter.VideoTtAdHolder target;

  @UiThread
  public MainVideoAdapter$VideoTtAdHolder_ViewBinding(MainVideoAdapter.VideoTtAdHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // All seven are required, so a missing id or a view of another class makes the constructor
    // throw.
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.video_heart_layout, "field 'mHeartLayout'", HeartRelativeLayout.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.video_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mVideoAdLayout = Utils.findRequiredViewAsType(source, R.id.video_ad_Layout, "field 'mVideoAdLayout'", FrameLayout.class);
    target.mAdActionTxt = Utils.findRequiredViewAsType(source, R.id.video_ad_action_txt, "field 'mAdActionTxt'", TextView.class);
    target.mAdTitleTxt = Utils.findRequiredViewAsType(source, R.id.video_ad_title_txt, "field 'mAdTitleTxt'", TextView.class);
    // The bottom view is fetched as a plain View, without a cast.
    target.mVideoBottomView = Utils.findRequiredView(source, R.id.video_bottom_view, "field 'mVideoBottomView'");
    target.mAdTagImg = Utils.findRequiredViewAsType(source, R.id.video_ad_tag_img, "field 'mAdTagImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainVideoAdapter.VideoTtAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mHeartLayout = null;
    target.mTitleTxt = null;
    target.mVideoAdLayout = null;
    target.mAdActionTxt = null;
    target.mAdTitleTxt = null;
    target.mVideoBottomView = null;
    target.mAdTagImg = null;

    super.unbind();
  }
}
