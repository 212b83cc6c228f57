/*
 * Wires the fragment's view fields and click handlers by hand. The constructor looks up each
 * required id in the inflated root, casts it to the field's type and assigns it, then attaches
 * listener objects to the four clickable views. Those four views are kept in fields so that unbind
 * can detach their listeners. unbind must run once after construction: it nulls every fragment
 * field and listener reference, and a second call throws.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.AutoChangeTextView;
import cn.lannenia.wlgame.other.widget.LoadingView;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainTaskFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here means the bindings are already released.
     */
    private MainTaskFragment target;

    /**
     * Kept only so unbind can remove the listeners; ll_gold and img_with_draw have no matching
     * fragment field.
     */
    private View newTaskView;
    private View signView;
    private View goldView;
    private View withDrawView;

    @UiThread
    public MainTaskFragment_ViewBinding(MainTaskFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the given description, when the id is absent or has another
        // type, so the layout must contain every id bound here.
        target.llNewMan = Utils.findRequiredViewAsType(source, R.id.ll_new_man,
                "field 'llNewMan'", LinearLayout.class);
        target.llDaily = Utils.findRequiredViewAsType(source, R.id.ll_daily,
                "field 'llDaily'", LinearLayout.class);
        target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.ll_daily_task,
                "field 'llDailyTask'", LinearLayout.class);
        // ll_new_task is both a field and a click source, so it is found once, cast into the
        // field, then given a NewTaskClickListener.
        View view = Utils.findRequiredView(source, R.id.ll_new_task, "field 'llNewTask' and method 'onViewClicked'");
        target.llNewTask = Utils.castView(view, R.id.ll_new_task,
                "field 'llNewTask'", LinearLayout.class);
        newTaskView = view;
        newTaskView.setOnClickListener(new NewTaskClickListener(this, target));

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head,
                "field 'imgHead'", RoundImageView.class);
         target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number,
                "field 'tvGoldNumber'", TextView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh,
                "field 'smart_refresh'", SmartRefreshLayout.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view,
                "field 'loading_view'", LoadingView.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", AutoChangeTextView.class);
        target.imgRedPoint = Utils.findRequiredViewAsType(source,R.id.img_red_point,"field 'imgRedPoint'",ImageView.class);
        // tv_sign follows the same pattern: one lookup serves the tvSign field and the
        // SignClickListener.
        View viewSign = Utils.findRequiredView(source,R.id.tv_sign,"field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(viewSign,R.id.tv_sign,"field 'tvSign'",TextView.class);
        signView = viewSign;
        signView.setOnClickListener(new SignClickListener(this,target));
        target.flParent = Utils.findRequiredViewAsType(source,R.id.fl_parent,"field 'flParent'",FrameLayout.class);
        target.tv_tomorrow_gold = Utils.findRequiredViewAsType(source,R.id.tv_tomorrow_gold,"field 'tv_tomorrow_gold'",TextView.class);

        // ll_gold and img_with_draw are looked up only to attach their listeners.
        View viewGold = Utils.findRequiredView(source,R.id.ll_gold,"method 'onViewClicked'");
        goldView = viewGold;
        viewGold.setOnClickListener(new GoldClickListener(this,target));
        View viewWithDraw = Utils.findRequiredView(source,R.id.img_with_draw,"method 'onViewClicked'");
        withDrawView = viewWithDraw;
        viewWithDraw.setOnClickListener(new WithDrawClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTaskFragment target = this.target;
        // The null check makes a second unbind throw instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llNewMan = null;
        target.llDaily = null;
        target.llDailyTask = null;
        target.llNewTask = null;
        target.imgHead = null;
        target.tvNickName = null;
        target.tvGoldNumber = null;
        target.smart_refresh = null;
        target.loading_view = null;
        target.tvToast = null;
        target.imgRedPoint = null;
        target.tvSign = null;
        target.flParent = null;
        target.tv_tomorrow_gold = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // binding or the fragment.
        newTaskView.setOnClickListener(null);
        newTaskView = null;
        signView.setOnClickListener(null);
        signView = null;
        goldView.setOnClickListener(null);
        goldView = null;
        withDrawView.setOnClickListener(null);
        withDrawView = null;
    }
}
