/*
 * Binds the game fragment's RecyclerView and SmartRefreshLayout by id when constructed, and nulls
 * both on unbind. A second unbind call throws.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainPageGameFragment_ViewBinding implements Unbinder {
  private MainPageGameFragment target;

  @UiThread
  public MainPageGameFragment_ViewBinding(MainPageGameFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain recycle_view and smart_refresh.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smart_refresh = null;
  }
}
