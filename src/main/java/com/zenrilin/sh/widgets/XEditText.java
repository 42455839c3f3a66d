/*
 * A text field that is its own ValidateCallback. Each text change re-places the clear marker as
 * the end drawable, a release is tested against that drawable's area, and validation only switches
 * the text color.
 */
package com.zenrilin.sh.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrilin.sh.R;
import com.zenrilin.sh.interfaces.ValidateCallback;

/**
 * EditText with a clear marker at its end, shown while it has focus and text; a tap on the
 * marker clears the text. A refused value is shown in red until it passes.
 */
public class XEditText extends EditText implements ValidateCallback {
    /**
     * Public and never set in this class. A user must set it and then call markerFocusChangeLogic
     * for the marker to follow focus.
     */
    public boolean hasFocused;
    private Drawable marker;
    private ColorStateList normalColors;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured before any refuse, so pass restores the original color list from the layout.
        normalColors = getTextColors();
        marker = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // A square as wide as the text size; for example, 42 px text gives a 42 by 42 px marker.
        // setCompoundDrawables needs these bounds.
        marker.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                markerFocusChangeLogic();
            }
        });
    }

    public void markerFocusChangeLogic() {
        // The marker goes in the end slot only when hasFocused is true and the text is non-empty;
        // otherwise that slot is emptied.
        Drawable end = hasFocused && length() > 0 ? marker : null;
        setCompoundDrawables(null, null, end, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right drawable. A release clears the text when x is within one marker
        // width of the right padding edge; for example, width 600, padding 20 and marker 42 clear
        // for x of 538 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - marker.getBounds().width()) {
            // Clearing fires afterTextChanged, which sees length 0 and removes the marker.
            // Returning true consumes the release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public String getTrimmedString() {
        return getText().toString().trim();
    }

    @Override
    public void pass() {
        setTextColor(normalColors);
    }

    @Override
    public void refuse(String msg) {
        // Only the color changes; msg is not shown by this view.
        setTextColor(getResources().getColor(R.color.red_text));
    }
}
