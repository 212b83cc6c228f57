/*
 * Assigns AllGameFragment's two view fields from views looked up by id under the given root, and
 * clears them on unbind. findRequiredViewAsType fails with the quoted field name if an id is
 * missing or its view has the wrong type.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllGameFragment_ViewBinding implements Unbinder {
  private AllGameFragment target;

  @UiThread
  public AllGameFragment_ViewBinding(AllGameFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  /**
   * Can run only once: the first call nulls target, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smart_refresh = null;
  }
}
