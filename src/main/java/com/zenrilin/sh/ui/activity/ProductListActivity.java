/*
 * Lists the five product types and opens the manual for the one that is tapped. getTempData builds
 * the list in code, one Product per device type with its localized name. A tap copies that
 * product's device type into an otherwise empty Device and sends it to ProductDesActivity under
 * "data", the key that screen reads. A problem button leads to the common-problems screen.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.Product;
import com.zenrilin.sh.ui.adapter.ProductListAdapter;
import com.zenrilin.sh.utils.SHConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品说明列表
 */
public class ProductListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_product_list;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.product_list));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter inflates rv_item_product_list for each row and gets its data at once from
        // getTempData.
        ProductListAdapter productListAdapter = new ProductListAdapter(R.layout.rv_item_product_list);
        recyclerView.setAdapter(productListAdapter);
        productListAdapter.setNewData(getTempData());

        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            Device device = new Device();
            // Only the device type is copied across, because ProductDesActivity needs nothing else
            // to choose its image.
            device.setDevtype(((Product)adapter.getItem(position)).getDevType());
            bundle.putSerializable("data",device);
            launcherActivity(ProductDesActivity.class,bundle);
        });
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both clickable views share this one handler; each view id is told apart in the switch.
     */
    @OnClick({R.id.ll_back,R.id.tv_problem})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_problem:
                launcherActivity(ProblemActivity.class);
                break;
        }

    }

    /**
     * Builds the list in a fixed order: gateway, gas, humiture, smoke, urgent button. Each loop
     * index picks one case, so the list always holds exactly five entries.
     */
    private List<Product> getTempData(){
        List<Product> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Product product = new Product();
            switch (i){
                case 0:
                    product.setDevType(SHConstant.DEV_GATEWAY);
                    product.setName(getString(R.string.device_gateway));
                    break;
                case 1:
                    product.setDevType(SHConstant.DEV_GAS);
                    product.setName(getString(R.string.device_gas));
                    break;
                case 2:
                    product.setDevType(SHConstant.DEV_HUMITURE);
                    product.setName(getString(R.string.device_humiture));
                    break;
                case 3:
                    product.setDevType(SHConstant.DEV_SMOKE);
                    product.setName(getString(R.string.device_smoke));
                    break;
                case 4:
                    product.setDevType(SHConstant.DEV_URGENTBTN);
                    product.setName(getString(R.string.device_urgent_btn));
                    break;
            }
            list.add(product);
        }
        return list;
    }
}
