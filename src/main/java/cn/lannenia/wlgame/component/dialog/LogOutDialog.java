/*
 * A two-button confirmation dialog for logging out. Cancel and ok presses both go through onClick,
 * which notifies an optional ActionCallback and then always dismisses. The window width is set to
 * 80% of the display once the dialog attaches. setCallback may be called any time before a press;
 * with no callback set, a press only closes the dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.ActionCallback;

public class LogOutDialog extends BaseDialog {

    private Context context;
    private View contentView;

    /**
     * Optional receiver of the user's choice; null is allowed and only skips the notification.
     */
    ActionCallback callback;

    public LogOutDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_do_log_out,null);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        setContentView(contentView);

    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window =getWindow();
        if (window!=null){
            // The display and the window's layout params come from getWindow(), which can be null,
            // hence the guard above.
            Display defaultDisplay=window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams=window.getAttributes();
            // The width is truncated to an int. For example, a 1080-pixel-wide display gives 864
            // pixels. The height keeps whatever the layout params already held.
            layoutParams.width= (int) (defaultDisplay.getWidth()*0.8);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                if (callback != null){
                    callback.onCancel();
                }
                // Dismissal follows the callback in both branches, so the callback runs while the
                // dialog is still showing and cannot keep it open.
                dismiss();
                break;
            case R.id.tv_ok:
                if(callback != null){
                    callback.onConfirm("");
                }
                dismiss();
                break;
        }

    }
}
