/*
 * Builds a centered modal from dialog_agreement_layout, with title, message, confirm and cancel
 * text views bound through ButterKnife. The one-argument constructor stores the context and runs
 * initViews, which sizes the window and installs a dismiss listener on both buttons. The chained
 * setters write into those bound views, so they are used after that constructor. Back key and
 * outside touches are disabled, so the dialog closes only through a button.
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

public class AgreementDialog extends Dialog {

    /**
     * Used for inflating and for reading display metrics; only the one-argument constructor
     * assigns it.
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

    public AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AgreementDialog(@NonNull Context context) {
        super(context);
        // Must be set before initViews, which inflates and measures with it.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with a null parent, so the root's layout params are dropped and the window size
        // is set by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        // Screen width less a 90dp margin; if widthPixels is 1080 and dip2px gives 270, the width
        // is 810 pixels.
        int width = AppUtils.getDensity(context).widthPixels - AppUtils.dip2px(context, 90);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        // Half the screen height, e.g. 1920 pixels gives 960, whatever the content needs.
        params.height = AppUtils.getDensity(context).heightPixels / 2;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Neither the back key nor a touch outside closes the dialog, leaving the buttons as the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Default action; setCancel with a non-null listener replaces it, so that listener must
        // dismiss the dialog itself if it should close.
        tvCancel.setOnClickListener(v -> dismiss());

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
     * Null or empty input keeps the text from the layout.
     */
    public AgreementDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public AgreementDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        return this;
    }


    /**
     * A non-null listener replaces the default dismiss listener; null keeps it.
     */
    public AgreementDialog setConfirm(String confirm, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (listener != null) {
            tvConfirm.setOnClickListener(listener);
        }
        return this;
    }

    public AgreementDialog setCancel(String cancel, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (listener != null) {
            tvCancel.setOnClickListener(listener);
        }
        // Made visible whatever the arguments, so the cancel button shows the layout's own
        // visibility until this is called.
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

}
