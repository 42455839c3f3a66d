/*
 * Renders one column of a weekly temperature and humidity row, one column per TempEntity. Each
 * bind sets the column width to a seventh of the screen width after a 45dp margin. It then shows
 * the weekday name with the rounded temperature and humidity.
 */
package com.zenrilin.sh.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.TempEntity;
import com.zenrilin.sh.utils.AppUtils;

public class HumitureStatisticsAdapter extends BaseQuickAdapter<TempEntity, BaseViewHolder> {


    public HumitureStatisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempEntity item) {
        // The root receives FrameLayout.LayoutParams, so its parent in the item layout is expected
        // to be a FrameLayout.
        LinearLayout view = helper.getView(R.id.root);
        //获取当前屏幕宽度
        int screenWidth = AppUtils.getDensity(mContext).widthPixels;
        //分配每一列的宽度
        int childWidth = (screenWidth - AppUtils.dip2px(mContext, 45)) / 7;
        //设置 LinearLayout 布局的宽度
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_week, weekFormat(item.getWeek()))
                .setText(R.id.tv_temp, (Math.round(item.getTp()) + "℃"))
                .setText(R.id.tv_hum, (Math.round(item.getHy()) + "%"));
    }

    /**
     * Week values run "0" for Sunday through "6" for Saturday, and anything else shows "??". A
     * null value throws NullPointerException from the String switch.
     */
    private String weekFormat(String value) {
        String weekName;
        switch (value) {
            case "1":
                weekName = "周一";
                break;
            case "2":
                weekName = "周二";
                break;
            case "3":
                weekName = "周三";
                break;
            case "4":
                weekName = "周四";
                break;
            case "5":
                weekName = "周五";
                break;
            case "6":
                weekName = "周六";
                break;
            case "0":
                weekName = "周日";
                break;
            default:
                weekName = "??";
                break;
        }
        return weekName;
    }

}
