/*
 * Connects OpenPacketDialog's annotated field and click method to the views found in a source
 * view. The constructor assigns the text field and installs a debouncing click listener that calls
 * onOpenClick, and unbind clears both.
 */
package cn.lannenia.wlgame.component.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class OpenPacketDialog_ViewBinding implements Unbinder {
  private OpenPacketDialog target;

  private View viewPacketOpen;

  @UiThread
  public OpenPacketDialog_ViewBinding(OpenPacketDialog target) {
    // Uses the dialog window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPacketDialog_ViewBinding(final OpenPacketDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source view, rather than leaving the
    // field null.
    target.mPacketCountTxt = Utils.findRequiredViewAsType(source, R.id.packet_count_txt, "field 'mPacketCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPacketOpen, "method 'onOpenClick'");
    viewPacketOpen = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens the
    // packet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPacketDialog target = this.target;
    // Unbinding a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPacketCountTxt = null;

    viewPacketOpen.setOnClickListener(null);
    viewPacketOpen = null;
  }
}
