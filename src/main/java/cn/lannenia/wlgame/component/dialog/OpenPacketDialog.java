/*
 * Red-packet dialog with a single open button. The text is set with setPacketText and applied when
 * the dialog is shown, and pressing open dismisses the dialog and then notifies the listener. The
 * setters return the dialog, so calls can be chained before show.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.OpenPacketListener;

public class OpenPacketDialog extends BaseDialog {

    @BindView(R.id.packet_count_txt)
    TextView mPacketCountTxt;

    private View contentView;

    private OpenPacketListener listener;

    private String packetText;

    public OpenPacketDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_open_red_packet, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // Must run after setContentView, because the generated binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    public OpenPacketDialog setListener(OpenPacketListener listener) {
        this.listener = listener;
        return this;
    }

    public OpenPacketDialog setPacketText(String text) {
        this.packetText = text;
        return this;
    }

    @OnClick(R.id.ivPacketOpen)
    void onOpenClick(View view) {
        // Dismisses before notifying, so the listener runs with the dialog already closing.
        dismiss();
        if (listener != null) {
            listener.onOpen();
        }
    }

    @Override
    public void show() {
        // A null or empty text leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(packetText)) {
            mPacketCountTxt.setText(String.valueOf(packetText));
        }
        super.show();
    }
}
