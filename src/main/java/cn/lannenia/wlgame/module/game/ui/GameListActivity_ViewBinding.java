/*
 * Binds GameListActivity's pager and tab layout by id from the given root view, and attaches the
 * back image's click listener. unbind clears all of these and may run only once.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.EnhanceTabLayout;

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  private View backImgView;

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target) {
    // Uses the decor view, so the layout must be set first, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new GameListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mEnhanceTabLayout = null;

    // The listener is detached as well as the reference dropped, so the view no longer reaches
    // this binding or the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
