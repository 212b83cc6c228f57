/*
 * Binds GameListFragment's search box, search button, two layouts, list and refresh layout from
 * the fragment's inflated root view, and attaches the search button's click listener. Every lookup
 * is required, so a missing id or a view of the wrong type fails in the constructor. unbind
 * reverses this and may run only once.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  private View searchBtnView;

  /**
   * Takes the root view explicitly, since onCreateView passes in the layout it has just inflated.
   */
  @UiThread
  public GameListFragment_ViewBinding(final GameListFragment target, View source) {
    this.target = target;

    View view;
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.searchTxt, "field 'searchTxt'", EditText.class);
    // The search button is looked up once and then serves both as a field, after a type check
    // against Button, and as the click source.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.searchBtn, "field 'searchButton'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new GameListFragmentClickListener(this, target));
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'searchBarLayout'", LinearLayout.class);
    target.recommendGameLayout = Utils.findRequiredViewAsType(source, R.id.recommend_game_layout, "field 'recommendGameLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTxt = null;
    target.searchButton = null;
    target.searchBarLayout = null;
    target.recommendGameLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Clearing the listener stops the button from reaching the binding or the fragment after
    // unbind.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
