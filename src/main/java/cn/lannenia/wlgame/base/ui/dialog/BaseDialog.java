package cn.lannenia.wlgame.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.lannenia.wlgame.R;

/**
 * The app's dialogs: no title, transparent window, content set by the subclass. The subclass is
 * the click and dismiss listener of its own views; these are the no-op bases they call first.
 */
public class BaseDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
