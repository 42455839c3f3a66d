/*
 * Prompts for one line of text in a centered, cancelable dialog sized to the screen width less
 * 90dp and wrapped in height. On confirm, InputValidate.validateProcess checks xetInput together
 * with labelInput using validateType. Only when it returns true does the text go to
 * OnConfirmClickListener and the dialog close; otherwise it stays open. dismiss releases the
 * ButterKnife bindings before closing, so setters and views are usable only before that.
 */
package com.zenrilin.sh.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilin.sh.R;
import com.zenrilin.sh.utils.AppUtils;
import com.zenrilin.sh.utils.InputValidate;

public class EditDialog extends Dialog {

    Context context;
    /**
     * Stays null until setConfirm receives a non-null listener; then it is called with the text on
     * confirm.
     */
    OnConfirmClickListener onConfirmClickListener;
    /**
     * Built in the constructor before initViews because the confirm handler calls it.
     */
    InputValidate inputValidate;
    /**
     * TYPE_DEFAULT is the type used when setValidateType() is never called; InputValidate decides
     * what that type checks.
     */
    int validateType = InputValidate.TYPE_DEFAULT;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xet_input)
    XEditText xetInput;
    @BindView(R.id.label_input)
    LabelLayout labelInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    Unbinder unbinder;

    public EditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public EditDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        inputValidate = new InputValidate(context);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        int width = AppUtils.getDensity(context).widthPixels - AppUtils.dip2px(context, 90);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Cancelable both by back key and by outside touch; Dialog.cancel ends in dismiss, so
        // unbinding still happens.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvCancel.setOnClickListener(v -> dismiss());

        // A failed validation leaves the dialog open and skips the listener.
        tvConfirm.setOnClickListener(v -> {
            if (inputValidate.validateProcess(validateType, labelInput, xetInput)) {
                if (onConfirmClickListener != null) {
                    // Text is read before dismiss, since dismiss unbinds and clears the bound view
                    // fields.
                    onConfirmClickListener.confirm(xetInput.getText().toString());
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Unbinding clears the bound fields, so no setter or view access may follow dismiss.
        unbinder.unbind();
        super.dismiss();
    }

    public EditDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Null or empty leaves the input as the layout defines it.
     */
    public EditDialog setDefaultValue(String defaultValue) {
        if (!TextUtils.isEmpty(defaultValue)) {
            xetInput.setText(defaultValue);
        }
        return this;
    }

    /**
     * No range check; the value goes straight to validateProcess.
     */
    public EditDialog setValidateType(int validateType) {
        this.validateType = validateType;
        return this;
    }

    public EditDialog setEditHint(String editHint) {
        if (!TextUtils.isEmpty(editHint)) {
            xetInput.setHint(editHint);
        }
        return this;
    }

    /**
     * Unlike setCancel, the listener is stored rather than set on the view, so validation and
     * dismiss keep running before it.
     */
    public EditDialog setConfirm(String confirm, OnConfirmClickListener listener) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (listener != null) {
            onConfirmClickListener = listener;
        }
        return this;
    }

    /**
     * A non-null listener replaces the default dismiss, and the cancel button is made visible
     * whatever the arguments.
     */
    public EditDialog setCancel(String cancel, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (listener != null) {
            tvCancel.setOnClickListener(listener);
        }
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public interface OnConfirmClickListener {
        /**
         * Receives the entered text only after validation passed.
         */
        void confirm(String text);
    }

}
