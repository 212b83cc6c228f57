/*
 * Shows the loading layout as a dialog that a touch outside cannot close. Each time it is
 * dismissed, it posts an AdLoadEvent with code 2 on the default EventBus so subscribers learn of
 * the dismissal.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.base.event.AdLoadEvent;

import org.greenrobot.eventbus.EventBus;

public class LoadingDialog extends BaseDialog {
    private Context context;
    private View contentView;
    public LoadingDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        // The dialog is its own dismiss listener. Without this line the onDismiss override below
        // would never run and no event would be posted.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after the base class has handled the dismissal, so subscribers run once the
        // dialog is already closing.
        EventBus.getDefault().post(new AdLoadEvent(2));
    }
}
