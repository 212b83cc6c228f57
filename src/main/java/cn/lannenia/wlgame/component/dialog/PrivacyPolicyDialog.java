/*
 * Privacy-policy dialog filled from a bean's button labels, content, title and link. It is sized
 * to 80% of the display width when attached. The two buttons only dismiss, while tapping the
 * underlined privacy text passes the stored link to the listener and leaves the dialog open.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.DialogActionListener;
import cn.lannenia.wlgame.module.main.bean.PrivacyPolicyBean;

public class PrivacyPolicyDialog extends BaseDialog {

    private Context context;
    private View contentView;
    private TextView btnLeft;
    private TextView btnAgree;
    private TextView tvPrivacy;
    private TextView tvContent;
    private TextView tvTitle;
    private DialogActionListener listener;
    private TextView tvInfo;
    private String link = "";


    /**
     * bean and bean.data must be non-null, since the constructor dereferences both. Appending ""
     * to a null label shows the text "null".
     */
    public PrivacyPolicyDialog(@NonNull Context context, PrivacyPolicyBean bean) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_user_protoarl, null);
        btnLeft = contentView.findViewById(R.id.tv_view);
        btnAgree = contentView.findViewById(R.id.tv_agree);
        tvPrivacy = contentView.findViewById(R.id.tv_yingsi);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvTitle = contentView.findViewById(R.id.tv_title);
        btnLeft.setOnClickListener(this);
        // setFlags replaces the paint's flags with only the underline flag instead of adding it.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnAgree.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvInfo = contentView.findViewById(R.id.tv_info);
        btnLeft.setText(bean.data.getLeft_btn() + "");
        btnAgree.setText(bean.data.getRight_btn() + "");
        tvContent.setText(bean.data.getContent() + "");
        tvInfo.setText(bean.data.getTitle() + "");
        link=bean.data.getLink();
        setContentView(contentView);
    }

    public  void setListener(DialogActionListener listener){
        this.listener=listener;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // For example, a 1080 px wide display gives a window width of (int)(1080 × 0.8) = 864.
            params.width = (int) (display.getWidth() * 0.8);
            dialogWindow.setAttributes(params);
        }
    }
    @Override
    public void onClick(View v) {
        // The base handler runs before the switch for each of the three views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_view:
                dismiss();
                break;
            case R.id.tv_agree:
                dismiss();
                break;
            case R.id.tv_yingsi:
                if (listener!=null){
                    // The link is passed as stored, so it may be null if the bean had none.
                    listener.onAction(link);
                }
                break;
            default:
                break;
        }
    }

}
