/*
 * Looks up the activity's two injected views by id in the window's decor view, or in a given root
 * view, and stores them in its fields. unbind clears both fields and may run only once.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.ProgressDragView;

public class GameX5HorizontalWebViewActivity_ViewBinding implements Unbinder {
  private GameX5HorizontalWebViewActivity target;

  @UiThread
  public GameX5HorizontalWebViewActivity_ViewBinding(GameX5HorizontalWebViewActivity target) {
    // The single-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameX5HorizontalWebViewActivity_ViewBinding(GameX5HorizontalWebViewActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type makes ButterKnife throw, naming the field in the
    // message.
    target.viewContorl = Utils.findRequiredViewAsType(source, R.id.view_contorl, "field 'viewContorl'", ProgressDragView.class);
    target.web_view_layout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'web_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameX5HorizontalWebViewActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContorl = null;
    target.web_view_layout = null;
  }
}
