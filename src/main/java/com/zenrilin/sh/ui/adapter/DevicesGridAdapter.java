/*
 * Binds each device to a grid cell showing its name, location, type icon and live status. convert
 * fills the static fields, records the bound item in the cell's view tag, then calls
 * getDeviceStatus. For each of the five handled device types, an item whose online flag is still
 * -1 triggers a network request. The reply is written into the item itself and then shown through
 * setStatus. Once the item holds a value, later binds show it straight from the item without a new
 * request.
 */
package com.zenrilin.sh.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.DeviceInfo;
import com.zenrilin.sh.utils.DateUtil;
import com.zenrilin.sh.utils.SHConstant;

/**
 * 设备页面网格列表适配器
 */

public class DevicesGridAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    /**
     * Shared network client; each device type has its own status request on it, all issued from
     * getDeviceStatus.
     */
    private RetrofitRequest request;


    public DevicesGridAdapter(int layoutResId, RetrofitRequest request) {
        super(layoutResId);
        this.request = request;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Device item) {
        helper.setText(R.id.tv_name, item.getDevname())
                .setText(R.id.tv_position, item.getPoint())
                .setImageResource(R.id.iv_device_image, imageResDeviceType(item.getDevtype()));
        // Records which item this holder now shows, keyed by a view id. setStatus compares against
        // it by identity when a late network reply arrives.
        helper.itemView.setTag(R.id.tv_status_des, item);

        // Must run after the tag is set, because a cached item calls setStatus at once and that
        // check reads the tag.
        getDeviceStatus(item, helper);

    }

    private void setStatus(Device item, BaseViewHolder helper) {
        // A holder rebound to another item meanwhile keeps that item's status.
        if (helper.itemView.getTag(R.id.tv_status_des) != item) {
            return;
        }
        // For a gateway, the sub-device count is the adapter's total item count minus one. For
        // example, a list of 6 devices shows "5个子设备".
        if (item.getDevtype() == SHConstant.DEV_GATEWAY) {
            //显示子设备数量
            helper.setText(R.id.tv_des_info, getData().size() - 1 + "个子设备");
        } else {
            //显示更新时间
            helper.setText(R.id.tv_des_info, DateUtil.getDate(item.getRunTime(), "yyyy-MM-dd HH:mm"));
        }

        // each row shows its own item's status
        if (item.getOnline() == 1) {
            // Only an online value of 1 counts as online; 0, -1 or any other value takes the
            // offline branch.
            helper.getView(R.id.iv_device_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status_des, "在线");
        } else {
            helper.getView(R.id.iv_device_status).setVisibility(View.GONE);
            helper.setText(R.id.tv_status_des, "离线");
        }

        // The temperature and humidity line is hidden for every other type. This is needed because
        // holders are reused and may still show a humiture cell's text.
        if (item.getDevtype() == SHConstant.DEV_HUMITURE) {
            //如果是温湿度显示温湿度数据
            helper.setText(R.id.tv_more, Math.round(item.getTp()) + "℃" + " | " + Math.round(item.getHy()) + "%" + "RH");
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }
    }

    /**
     * Maps a device type to its grid icon, returning 0 for any type outside the five handled ones.
     */
    private int imageResDeviceType(int type) {
        int resId = 0;
        switch (type) {
            case SHConstant.DEV_HUMITURE:
                //温湿度
                resId = R.drawable.device_humiture;
                break;
            case SHConstant.DEV_URGENTBTN:
                //紧急按钮
                resId = R.drawable.device_urgent_btn;
                break;
            case SHConstant.DEV_GAS:
                //可燃气体
                resId = R.drawable.device_gas;
                break;
            case SHConstant.DEV_SMOKE:
                //烟雾报警
                resId = R.drawable.device_smoke;
                break;
            case SHConstant.DEV_GATEWAY:
                //网关
                resId = R.drawable.device_gateway;
                break;
        }
        return resId;
    }

    private int imageResDeviceStatus(int type) {
        int resId = 0;
        switch (type) {
            case 0:
                //在线
                resId = R.drawable.device_status_online;
                break;
            case 1:
                //警告
                resId = R.drawable.device_status_warn;
                break;
        }
        return resId;
    }


    /**
     * 获取设备状态接口
     */
    private void getDeviceStatus(final Device item, final BaseViewHolder helper) {
        //网关
        if (item.getDevtype() == SHConstant.DEV_GATEWAY) {
            // -1 marks an item never fetched. After onNext stores the reply's online value, later
            // binds skip the request unless the reply itself was -1.
            if (item.getOnline() == -1) {
                // The callback writes into the item, and into the holder captured here only while
                // that holder still shows the item.
                request.getGatewayStatus(item.getTopic(), item.getSubindex(), new ProgressSubscriber<>(mContext, new SampleSubscriber<DeviceInfo>() {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        item.setOnline(deviceInfo.getOnline());
                        // The long literal makes the product of the logtime and 1000 computed as
                        // long before it is stored as runTime, which setStatus formats as a date.
                        item.setRunTime(deviceInfo.getLogtime() * 1000L);
                        setStatus(item, helper);
                    }
                }, false));
            } else {
                setStatus(item, helper);
            }
        }

        //温湿度
        if (item.getDevtype() == SHConstant.DEV_HUMITURE) {

            if (item.getOnline() == -1) {
                request.getHumitureStatus(item.getTopic(), item.getSubindex(), new ProgressSubscriber<>(mContext, new SampleSubscriber<DeviceInfo>() {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        item.setOnline(deviceInfo.getOnline());
                        item.setRunTime(deviceInfo.getLogtime() * 1000L);
                        // Values are rounded before storing, so setStatus's own rounding then has
                        // no effect on them.
                        item.setHy(Math.round(deviceInfo.getHy()));
                        item.setTp(Math.round(deviceInfo.getTp()));
                        setStatus(item, helper);
                    }
                }, false));
            } else {
                setStatus(item, helper);
            }
        }

        //紧急按钮
        if (item.getDevtype() == SHConstant.DEV_URGENTBTN) {

            if (item.getOnline() == -1) {
                request.getUrgentBtnStatus(item.getTopic(), item.getSubindex(), new ProgressSubscriber<>(mContext, new SampleSubscriber<DeviceInfo>() {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        item.setOnline(deviceInfo.getOnline());
                        item.setRunTime(deviceInfo.getLogtime() * 1000L);
                        setStatus(item, helper);
                    }
                }, false));
            } else {
                setStatus(item, helper);
            }
        }

        //可燃气体
        if (item.getDevtype() == SHConstant.DEV_GAS) {

            if (item.getOnline() == -1) {
                request.getGasStatus(item.getTopic(), item.getSubindex(), new ProgressSubscriber<>(mContext, new SampleSubscriber<DeviceInfo>() {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        item.setOnline(deviceInfo.getOnline());
                        item.setRunTime(deviceInfo.getLogtime() * 1000L);
                        setStatus(item, helper);
                    }
                }, false));
            } else {
                setStatus(item, helper);
            }
        }

        //烟雾报警
        if (item.getDevtype() == SHConstant.DEV_SMOKE) {
            if (item.getOnline() == -1) {
                request.getSmokeStatus(item.getTopic(), item.getSubindex(), new ProgressSubscriber<>(mContext, new SampleSubscriber<DeviceInfo>() {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        item.setOnline(deviceInfo.getOnline());
                        item.setRunTime(deviceInfo.getLogtime() * 1000L);
                        setStatus(item, helper);
                    }
                }, false));
            } else {
                setStatus(item, helper);
            }
        }

    }
}
