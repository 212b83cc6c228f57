/*
 * Collects a phone number and its SMS code and binds them through BindPhonePresent, which gets
 * this dialog as its view. Each edit of the number is handed to the presenter, and setPhoneValid
 * turns the get-code button on or off. The get-code and bind requests share the same tel plus
 * common parameters; bind also sends the code. Once a number is bound, it is stored in the app's
 * user info, the dialog closes, and both listener kinds are told.
 */
package cn.lannenia.wlgame.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.accountmanage.present.BindPhonePresent;
import cn.lannenia.wlgame.module.accountmanage.view.BindPhoneView;

import java.util.HashMap;

/**
 * Asks for a phone number before a withdrawal: the number, its SMS code, and the bind button;
 * a bound number is kept in the app's user info and reported to the listeners.
 */
public class BindPhoneDialog extends Dialog implements BindPhoneView {
    public interface OnBindListener {
        void onBindSuccess();
    }

    public interface BindPhoneListener {
        void onCancel();

        void onBind();
    }

    /**
     * Built in the constructor with this dialog, so the view methods below are the presenter's way
     * back into the dialog.
     */
    private final BindPhonePresent present;
    private OnBindListener onBindListener;
    private BindPhoneListener listener;
    private EditText edPhone;
    private EditText edCode;
    private TextView tvGetCode;

    public BindPhoneDialog(Context context) {
        super(context);
        present = new BindPhonePresent(this);
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    /**
     * Another name for setOnBindListener; it sets the same field, so it replaces any listener set
     * there.
     */
    public void setBindPhoneListener(OnBindListener onBindListener) {
        setOnBindListener(onBindListener);
    }

    public void setListener(BindPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        // Starts disabled until setPhoneValid reports the typed number as valid.
        tvGetCode.setEnabled(false);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including a deletion, sends the trimmed number to the presenter
                // again.
                present.isPhoneNumber(s.toString().trim());
            }
        });
        tvGetCode.setOnClickListener(v -> present.getCodeData(params()));
        findViewById(R.id.tv_bind).setOnClickListener(v -> {
            HashMap<String, Object> params = params();
            // The typed SMS code travels under the key "ticket" next to tel and the common
            // parameters.
            params.put("ticket", edCode.getText().toString().trim());
            present.bindPhone(params, edPhone.getText().toString().trim());
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Closes first, then calls onCancel, so the listener runs with the dialog already
            // gone.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", edPhone.getText().toString().trim());
        CommonParamsHelper.addCommonParams(getContext(), params);
        return params;
    }

    @Override
    public void onPhoneBound(String mPhone) {
        // Skipped when there is no user info; the bound number is kept as a long.
        if (WLGameApp.getUserInfo() != null) {
            WLGameApp.getUserInfo().setPhone_no(Long.parseLong(mPhone));
        }
        // Both listeners are told in turn, the OnBindListener first, then the BindPhoneListener's
        // onBind.
        dismiss();
        if (onBindListener != null) {
            onBindListener.onBindSuccess();
        }
        if (listener != null) {
            listener.onBind();
        }
    }

    @Override
    public void showCodeSent() {
        // Locked after a code is sent, so a second tap cannot request another code.
        tvGetCode.setEnabled(false);
        tvGetCode.setText(R.string.main_txt_code_sent);
    }

    @Override
    public void showCodeError() {
        // Unlocked again so the player can retry after a failed request.
        tvGetCode.setEnabled(true);
    }

    @Override
    public void onTeenagerModeChanged() {
    }

    @Override
    public void setPhoneValid(boolean phoneValid) {
        tvGetCode.setEnabled(phoneValid);
    }
}
