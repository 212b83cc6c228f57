/*
 * Binds the one view every video holder shares, the player, and clears it on unbind. The other
 * holder bindings extend this class and call its unbind last.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.VideoPlayView;

public class MainVideoAdapter$VideoBaseHolder_ViewBinding implements Unbinder {
  private MainVideoAdapter.VideoBaseHolder target;

  @UiThread
  public MainVideoAdapter$VideoBaseHolder_ViewBinding(MainVideoAdapter.VideoBaseHolder target,
      View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no video_player, instead of
    // throwing.
    target.mVideoView = Utils.findOptionalViewAsType(source, R.id.video_player, "field 'mVideoView'", VideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoAdapter.VideoBaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
