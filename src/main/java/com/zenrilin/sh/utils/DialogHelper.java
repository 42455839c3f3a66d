/*
 * Shows and hides one reusable progress dialog fragment. startProgressDialog creates the fragment
 * on first use, shows it through an AppCompatActivity's support fragment manager and attaches a
 * dismiss listener, and stopProgressDialog dismisses it.
 */
package com.zenrilin.sh.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.zenrilin.sh.widgets.ProgressDialogFragment;

public class DialogHelper {

    /**
     * Kept between calls so the same fragment is shown again and stopProgressDialog can reach it.
     */
    private ProgressDialogFragment mDialogFragment;

    public void startProgressDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        if (context == null) {
            throw new RuntimeException(" must call setContext(context) first !!! ");
        }

        FragmentManager fragmentManager = null;
        // Any other kind of Context leaves the fragment manager null, so nothing is shown and no
        // error is raised.
        if (context instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

        if (fragmentManager != null) {
            if (mDialogFragment == null) {
                mDialogFragment = ProgressDialogFragment.newInstance();
            }

            // A dialog already shown or still on its way (it has a fragment manager from the
            // moment it is added) is dismissed before it is shown again.
            if (mDialogFragment.getFragmentManager() != null) {
                mDialogFragment.dismiss();
            }

            mDialogFragment.show(fragmentManager, mDialogFragment.getClass().getSimpleName());
            mDialogFragment.setDismissListener(dismissListener);
            }
        }
    }

    public void stopProgressDialog() {
        if (mDialogFragment != null) {
            // Allowing state loss lets this run after the activity has saved its state, where a
            // plain dismiss would throw.
            mDialogFragment.dismissAllowingStateLoss();
        }
    }
}
