/*
 * Checks InputValidate's rules for phone, SMS code, position and device name against the real
 * edit-dialog layout. check sets the text, runs validateProcess, and treats the label's last child
 * as the error view, which must be hidden exactly when the check passes. It returns null on
 * success and the error text otherwise, so each assertion states the expected message directly.
 */
package com.zenrilin.sh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.widgets.LabelLayout;
import com.zenrilin.sh.widgets.XEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidateTest {
    /**
     * JUnit makes a fresh instance per test, so each test inflates its own dialog view and
     * validator.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final View dialog = LayoutInflater.from(app).inflate(R.layout.dialog_edit_layout, null);
    private final LabelLayout label = dialog.findViewById(R.id.label_input);
    private final XEditText input = dialog.findViewById(R.id.xet_input);
    private final InputValidate validate = new InputValidate(app);

    private String check(int type, String value) {
        input.setText(value);
        boolean passed = validate.validateProcess(type, label, input);
        // The error text is the last child of the label layout.
        TextView error = (TextView) label.getChildAt(label.getChildCount() - 1);
        assertEquals(passed, error.getVisibility() == View.GONE);
        return passed ? null : error.getText().toString();
    }

    @Test
    public void phoneAndCodeRules() {
        assertEquals("手机号不能为空", check(InputValidate.TYPE_PHONE, ""));
        // A number starting with 12 is rejected while the same digits starting with 13 pass.
        assertEquals("手机号格式有误，请重新输入", check(InputValidate.TYPE_PHONE, "12800138000"));
        assertEquals(null, check(InputValidate.TYPE_PHONE, "13800138000"));
        // A five-digit code fails and a six-digit one passes.
        assertEquals("请填写正确的验证码", check(InputValidate.TYPE_VERCODE, "12345"));
        assertEquals(null, check(InputValidate.TYPE_VERCODE, "123456"));
    }

    @Test
    public void positionAndNameRules() {
        // Blanks alone count as illegal characters; six characters exceed the position limit of
        // five.
        assertEquals("位置名称包含非法字符", check(InputValidate.DIALOG_POSITION, "   "));
        assertEquals("位置名称不超过5个字符", check(InputValidate.DIALOG_POSITION, "123456"));
        assertEquals(null, check(InputValidate.DIALOG_POSITION, "客厅"));
        assertEquals("设备名称不能为空", check(InputValidate.DIALOG_DEVNAME, ""));
        // Ten characters exceed the device-name limit, while exactly nine pass.
        assertEquals("设备名称不超过9个字符", check(InputValidate.DIALOG_DEVNAME, "1234567890"));
        assertTrue(check(InputValidate.DIALOG_DEVNAME, "123456789") == null);
    }
}
