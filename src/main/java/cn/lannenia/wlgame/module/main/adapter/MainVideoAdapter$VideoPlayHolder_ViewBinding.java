/*
 * Attaches a VideoPlayHolder's like, share, title and heart views, six in all, once the base
 * binding has handled the player. unbind nulls them again before delegating to the base. A second
 * unbind throws because the target is already cleared.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.HeartRelativeLayout;

public class MainVideoAdapter$VideoPlayHolder_ViewBinding extends MainVideoAdapter$VideoBaseHolder_ViewBinding {
  private MainVideoAdapter.VideoPlayHolder target;

  @UiThread
  public MainVideoAdapter$VideoPlayHolder_ViewBinding(MainVideoAdapter.VideoPlayHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.video_heart_layout, "field 'mHeartLayout'", HeartRelativeLayout.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.tv_like_number = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tv_like_number'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.tv_share_number = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tv_share_number'", TextView.class);
    // tv_title takes the place of the game title and play-now views of the game layout. The plain
    // video layout has to contain it, or the required lookup throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MainVideoAdapter.VideoPlayHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeartLayout = null;
    target.img_like = null;
    target.tv_like_number = null;
    target.img_share = null;
    target.tv_share_number = null;
    target.tv_title = null;

    super.unbind();
  }
}
