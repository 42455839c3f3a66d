/*
 * Lists a device's history records, one row per MonitorData, with a date header shown only on the
 * first row of each day. The header is chosen by comparing each row's logtime with the row before
 * it in the adapter's data. The message text comes from the device type fixed at construction, and
 * its colour from the record's message type. The overridden getItemViewType, getItemView and
 * setOnItemClickListener only delegate to the base class.
 */
package com.zenrilin.sh.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.MonitorData;
import com.zenrilin.sh.utils.DateUtil;
import com.zenrilin.sh.utils.SHConstant;

import java.util.Date;

public class DevicesHistoryAdapter extends BaseQuickAdapter<MonitorData, BaseViewHolder> {


    /**
     * Set once in the constructor; selects the device name that msgFormat puts in every row's
     * message.
     */
    int deviceType;


    public DevicesHistoryAdapter(int layoutResId, int deviceType) {
        super(layoutResId);
        this.deviceType = deviceType;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }


    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorData item) {

        // The first row always gets a header, because it has no earlier row to compare with.
        if (helper.getPosition() == 0) {
            helper.setText(R.id.tv_label, DateUtil.getDate(item.getLogtime(), "yyyy-MM-dd EEEE"))
                    .getView(R.id.tv_label).setVisibility(View.VISIBLE);
        } else {
            Date lastItemDate = new Date(getItem(helper.getPosition() - 1).getLogtime());
            Date curItemDate = new Date(getItem(helper.getPosition()).getLogtime());

            // Rows logged at 09:00 and 18:00 on one day share a header, so the second row hides
            // its label.
            if (DateUtil.isSameDay(lastItemDate, curItemDate)) {
                helper.getView(R.id.tv_label).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_label, DateUtil.getDate(item.getLogtime(), "yyyy-MM-dd EEEE"))
                        .getView(R.id.tv_label).setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.tv_msg, msgFormat(helper, item.getMsgtype()))
                .setText(R.id.tv_date, DateUtil.getDate(item.getLogtime(), "HH:mm:ss"));

    }

    /**
     * Builds the message as the device name plus "报警". A deviceType outside the four handled cases
     * yields just "报警".
     */
    private String msgFormat(BaseViewHolder helper, int msgType) {
        StringBuffer defaultName = new StringBuffer();
        switch (deviceType) {
            case SHConstant.DEV_HUMITURE:
                defaultName.append("温湿度报警器");
                break;
            case SHConstant.DEV_SMOKE:
                defaultName.append("烟雾报警器");
                break;
            case SHConstant.DEV_URGENTBTN:
                defaultName.append("紧急开关");
                break;
            case SHConstant.DEV_GAS:
                defaultName.append("可燃气体报警器");
                break;
        }

        TextView tvMsg = helper.getView(R.id.tv_msg);
        // Message type 5 is drawn in the red tip colour and all others in the normal name colour.
        // It is set on each bind so that a reused view does not keep the previous colour.
        if (msgType == 5) {
            tvMsg.setTextColor(mContext.getResources().getColor(R.color.device_tip_red));
        } else {
            tvMsg.setTextColor(mContext.getResources().getColor(R.color.name_font_color));
        }

        return defaultName.append("报警").toString();
    }
}
