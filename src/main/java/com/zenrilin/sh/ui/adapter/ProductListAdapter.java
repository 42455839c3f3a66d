/*
 * Binds each Product to a row of the given layout, which must contain a tv_name TextView; the name
 * is the only field shown.
 */
package com.zenrilin.sh.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.Product;

/**
 * 产品说明列表适配器
 */
public class ProductListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
