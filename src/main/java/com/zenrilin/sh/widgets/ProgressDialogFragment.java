/*
 * Shows loading_dialog_view in a DialogFragment with no title bar, not closed by touches outside
 * it. An optional listener set through setDismissListener is told after the fragment's own dismiss
 * handling runs.
 */
package com.zenrilin.sh.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zenrilin.sh.R;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * Optional; null means dismissal is not forwarded.
     */
    private DialogInterface.OnDismissListener mListener;

    public ProgressDialogFragment() {
    }

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Requested before the returned view becomes the dialog's content, as window features must
        // be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are blocked; the back key can still cancel.
        dialog.setCanceledOnTouchOutside(false);

        return inflater.inflate(R.layout.loading_dialog_view, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fragment handling runs first, then the listener gets the same dialog.
        super.onDismiss(dialog);
        if (mListener != null)
            mListener.onDismiss(dialog);
    }

}
