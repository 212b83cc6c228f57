/*
 * Assigns GameCenterActivity's view fields from views looked up by id under a root view, and
 * routes clicks on the back, all-games and my-games containers to the activity through three
 * listener objects. The one-argument constructor uses the window's decor view as the root, so it
 * must run after setContentView. unbind nulls the fields and detaches the listeners, and throws if
 * it is called twice.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class GameCenterActivity_ViewBinding implements Unbinder {
  private GameCenterActivity activity;

  /**
   * The three clickable views are kept so unbind can remove the listeners installed on them.
   */
  private View backView;

  private View allGameView;

  private View myGameView;

  @UiThread
  public GameCenterActivity_ViewBinding(GameCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GameCenterActivity_ViewBinding(final GameCenterActivity activity, View source) {
    this.activity = activity;

    // Reused for each of the three click targets in turn; each one is also stored in its own
    // field.
    View view;
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTodayVideoGold = Utils.findRequiredViewAsType(source, R.id.tv_today_video_gold, "field 'tvTodayVideoGold'", TextView.class);
    activity.tvGameGold = Utils.findRequiredViewAsType(source, R.id.tv_game_gold, "field 'tvGameGold'", TextView.class);
    activity.tvAllGame = Utils.findRequiredViewAsType(source, R.id.tv_all_game, "field 'tvAllGame'", TextView.class);
    activity.imgAllGame = Utils.findRequiredViewAsType(source, R.id.img_all_game, "field 'imgAllGame'", ImageView.class);
    activity.tvMyGame = Utils.findRequiredViewAsType(source, R.id.tv_my_game, "field 'tvMyGame'", TextView.class);
    activity.tv_gold_hint = Utils.findRequiredViewAsType(source, R.id.tv_gold_hint, "field 'tv_gold_hint'", TextView.class);
    activity.imgMyGame = Utils.findRequiredViewAsType(source, R.id.img_my_game, "field 'imgMyGame'", ImageView.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // The quoted text names the method the click is bound to and appears in the exception raised
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new GameCenterBackClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.rl_all_game, "method 'onViewClicked'");
    allGameView = view;
    view.setOnClickListener(new GameCenterAllGameClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.rl_my_game, "method 'onViewClicked'");
    myGameView = view;
    view.setOnClickListener(new GameCenterMyGameClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCenterActivity activity = this.activity;
    // The first unbind nulls activity, so a second call fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvTitle = null;
    activity.tvTodayVideoGold = null;
    activity.tvGameGold = null;
    activity.tvAllGame = null;
    activity.imgAllGame = null;
    activity.tvMyGame = null;
    activity.tv_gold_hint = null;
    activity.imgMyGame = null;
    activity.viewPager = null;
    activity.ll_tab = null;

    // Clearing the listeners drops the references the listener objects hold to this binding and to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    allGameView.setOnClickListener(null);
    allGameView = null;
    myGameView.setOnClickListener(null);
    myGameView = null;
  }
}
