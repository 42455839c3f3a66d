/*
 * Binds a device's name and a type icon for a pick list, using the p_ icon set. It does not fetch
 * status, and the click-listener override only delegates to the base class.
 */
package com.zenrilin.sh.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.utils.SHConstant;

/**
 * 设备选择列表适配器
 */

public class DevicesPickAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {


    public DevicesPickAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Device item) {
        helper.setText(R.id.tv_name, item.getDevname())
                .setImageResource(R.id.iv_device_image, imageResDeviceType(item.getDevtype()));

    }

    /**
     * Returns the pick-list icon for the five handled types and 0 for any other type.
     */
    private int imageResDeviceType(int type) {
        int resId = 0;
        switch (type) {
            case SHConstant.DEV_HUMITURE:
                //温湿度
                resId = R.drawable.p_device_humiture;
                break;
            case SHConstant.DEV_URGENTBTN:
                //紧急按钮
                resId = R.drawable.p_device_urgent_btn;
                break;
            case SHConstant.DEV_GAS:
                //可燃气体
                resId = R.drawable.p_device_gas;
                break;
            case SHConstant.DEV_SMOKE:
                //烟雾报警
                resId = R.drawable.p_device_smoke;
                break;
            case SHConstant.DEV_GATEWAY:
                //网关
                resId = R.drawable.p_device_gateway;
                break;
        }
        return resId;
    }


}
