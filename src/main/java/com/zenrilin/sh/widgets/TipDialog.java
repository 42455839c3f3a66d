/*
 * Builds a centered tip dialog from dialog_tip_layout, sized to the screen width less 90dp and
 * wrapped in height, with title, message, confirm and cancel views bound through ButterKnife. The
 * one-argument constructor stores the context and runs initViews, which installs a dismiss
 * listener on both buttons. Chained setters then fill the text and may swap in other listeners.
 * Back key and outside touches close it too.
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

public class TipDialog extends Dialog {

    /**
     * Assigned only by the one-argument constructor, before initViews reads it.
     */
    Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    Unbinder unbinder;

    public TipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Null parent drops the root's layout params; the window size is set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        // If widthPixels is 1080 and dip2px gives 270 for 90dp, the width is 810 pixels.
        int width = AppUtils.getDensity(context).widthPixels - AppUtils.dip2px(context, 90);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Unlike a modal prompt, back key and outside touch both close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvCancel.setOnClickListener(v -> dismiss());

        // Default action; a non-null listener passed to setConfirm replaces it, and then closing
        // is up to that listener.
        tvConfirm.setOnClickListener(v -> dismiss());

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Null or empty keeps the layout's text.
     */
    public TipDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public TipDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        return this;
    }


    public TipDialog setConfirm(String confirm, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (listener != null) {
            tvConfirm.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Always makes the cancel button visible, so the layout's own visibility applies until this is
     * called.
     */
    public TipDialog setCancel(String cancel, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (listener != null) {
            tvCancel.setOnClickListener(listener);
        }
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

}
