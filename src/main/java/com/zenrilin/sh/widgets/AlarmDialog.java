/*
 * Shows a centered alarm dialog with a ripple animation and a looping sound from the raw resource
 * bjcc. The one-argument constructor inflates the views, then opens and prepares a MediaPlayer.
 * show() starts the animation and playback; dismiss() stops both and releases the player.
 * setAlarmTitle picks a fixed title from a device type constant, and setOnConfirmClickListener
 * replaces the button's default dismiss action. Back key and outside touches are disabled, so only
 * the button ends the alarm.
 */
package com.zenrilin.sh.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilin.sh.R;
import com.zenrilin.sh.utils.AppUtils;
import com.zenrilin.sh.utils.SHConstant;
import com.skyfishjy.library.RippleBackground;

import java.io.IOException;

public class AlarmDialog extends Dialog {
    
    Context context;

    /**
     * Created and prepared in initMediaPlayer, started in show, then stopped and released in
     * dismiss.
     */
    MediaPlayer mMediaPlayer;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;

    Unbinder unbinder;

    public AlarmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AlarmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlarmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The activity it shows on, so that a closed one can be told from a showing one.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        // Views come first; the player is prepared last so playback can start as soon as show
        // runs.
        initViews();
        initMediaPlayer();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        // Width is the screen width less 70dp; height is a fixed 387dp converted to pixels.
        int width = AppUtils.getDensity(context).widthPixels - AppUtils.dip2px(context, 70);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = AppUtils.dip2px(context, 387);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Alarm stays up until the button is pressed, with no back-key or outside-touch exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btnCancel.setOnClickListener(v -> dismiss());

    }


    private void initMediaPlayer() {
        // A raw resource lives inside the APK, so it is reached through a descriptor plus a start
        // offset and length rather than a path.
        AssetFileDescriptor file = context.getResources().openRawResourceFd(
                R.raw.bjcc);
        // A new player is created only if none exists yet.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // the player keeps its own copy of the descriptor
            file.close();
            mMediaPlayer.setLooping(true);
            // prepare() is synchronous; playback starts when the dialog shows.
            mMediaPlayer.prepare();
        } catch (IOException ioe) {
            // A failure is only printed; construction goes on with an unprepared player.
            ioe.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show so the animated view is attached to a visible window.
        rippleBackground.startRippleAnimation();
        // Guard keeps a second show call from restarting playback that is already running.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void dismiss() {
        if (rippleBackground != null) {
            rippleBackground.stopRippleAnimation();
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // A released MediaPlayer cannot be used again.
        mMediaPlayer.release();
        super.dismiss();
    }

    public AlarmDialog setAlarmTitle(int devType) {

        // Device types not listed fall to default and keep the layout's title.
        switch (devType) {
            case SHConstant.DEV_SMOKE:
                tvTitle.setText("烟雾报警器");
                break;
            case SHConstant.DEV_GAS:
                tvTitle.setText("可燃气体报警器");
                break;
            case SHConstant.DEV_URGENTBTN:
                tvTitle.setText("紧急开关");
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Replaces the dismiss listener; sound and animation stop only in dismiss, so a listener that
     * doesn't call it leaves them running.
     */
    public AlarmDialog setOnConfirmClickListener(View.OnClickListener listener){
        btnCancel.setOnClickListener(listener);
        return this;
    }

}
