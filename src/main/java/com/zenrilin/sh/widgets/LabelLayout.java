/*
 * A vertical LinearLayout that acts as a ValidateCallback. pass and refuse swap its background
 * between two underline drawables and hide or show an extra error TextView.
 */
package com.zenrilin.sh.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilin.sh.R;
import com.zenrilin.sh.interfaces.ValidateCallback;

/**
 * Wraps an input field with an underline and shows the validation error below it.
 */
public class LabelLayout extends LinearLayout implements ValidateCallback {
    private TextView errorView;

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(getResources().getColor(R.color.red_text));
        // Hidden at first, so it takes no space until refuse is called.
        errorView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added only after inflation, so it follows the XML children and sits below them in this
        // vertical layout.
        addView(errorView);
        setBackgroundResource(R.drawable.bottom_line);
    }

    @Override
    public void pass() {
        errorView.setVisibility(GONE);
        // Restores the same underline that onFinishInflate set, undoing refuse.
        setBackgroundResource(R.drawable.bottom_line);
    }

    @Override
    public void refuse(String msg) {
        errorView.setText(msg);
        errorView.setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.error_bottom_line);
    }
}
