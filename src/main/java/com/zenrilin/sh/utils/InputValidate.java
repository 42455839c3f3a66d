/*
 * Checks one text field against a rule chosen by an int type. On a failed check the LabelLayout
 * gets an error message and the method returns false; when every check passes, both the layout and
 * the XEditText are marked as passed and it returns true.
 */
package com.zenrilin.sh.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenrilin.sh.widgets.LabelLayout;
import com.zenrilin.sh.widgets.XEditText;

public class InputValidate {

	public static final int TYPE_PHONE = 0;
	public static final int TYPE_PASSWORD = 1;
	public static final int TYPE_IMGCODE = 2;
	public static final int TYPE_VERCODE = 3;
	public static final int TYPE_WIFIPSD = 4;
	public static final int DIALOG_POSITION = 5;
	public static final int DIALOG_DEVNAME = 6;

	public static final int TYPE_DEFAULT = -1;


	private Context context;
	
	public InputValidate(Context context) {
		this.context = context;
	}
	
	/**
	 * Checks stop at the first failure. A type that matches no case skips every check and passes.
	 * Only the phone-format failure also marks the edit text itself as refused.
	 */
	public boolean validateProcess(int type,LabelLayout textLayout, XEditText editText) {

		String content = editText.getText().toString();

		switch (type) {
		case TYPE_DEFAULT:
			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("输入值不能为空");
				return false;
			}
			break;


		case TYPE_PHONE:
			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("手机号不能为空");
				return false;
			}

			if (!AppUtils.isMobileNO(content)) {
				textLayout.refuse("手机号格式有误，请重新输入");
				editText.refuse(null);
				return false;
			}
			break;

		case TYPE_PASSWORD:

			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("密码不能为空");
				return false;
			}
			break;

		case TYPE_IMGCODE:

			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("图片验证码不能为空");
				return false;
			}
			break;

		case TYPE_VERCODE:

			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("验证码不能为空");
				return false;
			}

			// Exactly six characters are needed, so "12345" and "1234567" are both refused.
			if (content.length() != 6) {
				textLayout.refuse("请填写正确的验证码");
				return false;
			}

			break;

			case TYPE_WIFIPSD:
			if (TextUtils.isEmpty(content)) {
				textLayout.refuse("wifi密码不能为空");
				return false;
			}
			break;

			case DIALOG_POSITION:
				if(TextUtils.isEmpty(content)){
					textLayout.refuse("位置名称不能为空");
					return false;
				}else if(content.replace(" ","").isEmpty()){
					textLayout.refuse("位置名称包含非法字符");
					return false;

				}else if(content.length() > 5){
					textLayout.refuse("位置名称不超过5个字符");
					return false;
				}

				break;

				case DIALOG_DEVNAME:
					if(TextUtils.isEmpty(content)){
						textLayout.refuse("设备名称不能为空");
						return false;
					}else if(content.replace(" ","").isEmpty()){
						textLayout.refuse("设备名称包含非法字符");
				return false;
					}else if(content.length() > 9){
						textLayout.refuse("设备名称不超过9个字符");
						return false;
					}

				break;
		}
		
		textLayout.pass();
		editText.pass();
		return true;
	}
	
}
