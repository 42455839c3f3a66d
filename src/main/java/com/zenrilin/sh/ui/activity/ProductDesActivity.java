/*
 * Shows the product manual image for one device type. The Device read from the intent chooses
 * which image path is appended to the host. Glide downloads the image as a file while a
 * ProgressInterceptor listener, keyed by that url, moves a horizontal progress dialog. The
 * finished file is handed to a subsampling view, which lets the user zoom and pan a large image.
 */
package com.zenrilin.sh.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressInterceptor;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.utils.SHConstant;

import java.io.File;

public class ProductDesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only the device type of this object is read.
     */
    private Device data;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown when the download starts and dismissed on success or failure.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.ssIv)
    SubsamplingScaleImageView ssIv;
    /**
     * Set in logicProcess; the same value keys the progress listener and is passed to Glide, so
     * adding and removing the listener match.
     */
    private String url;
    // The product images' host: the "sh.image.host" system property, by default the vendor's server.
    private final String host = System.getProperty("sh.image.host", "http://images.appvendor.example");

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_product_des;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.product_book));
        // Anchoring the image at the start with a minimum scale of 1.0 keeps it from being shrunk
        // below its natural size.
        ssIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        ssIv.setMinScale(1.0f);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.loading));

    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // The intent must carry a "params" bundle that holds a serializable Device under "data";
        // ProductListActivity builds exactly that.
        data = (Device) getIntent().getBundleExtra("params").getSerializable("data");
        // Each of the five known device types maps to its own manual image under the same path on
        // the host.
        switch (data.getDevtype()) {
            case SHConstant.DEV_GATEWAY:
                url = host + "/smartHome/v2/gateway_product_des.png";
                break;
            case SHConstant.DEV_HUMITURE:
                url = host + "/smartHome/v2/humiture_product_des.png";
                break;
            case SHConstant.DEV_GAS:
                url = host + "/smartHome/v2/gas_product_des.png";
                break;
            case SHConstant.DEV_SMOKE:
                url = host + "/smartHome/v2/smoke_product_des.png";
                break;
            case SHConstant.DEV_URGENTBTN:
                url = host + "/smartHome/v2/urgentbtn_product_des.png";
                break;

        }
        // The progress listener is keyed by the url and removed again once the file is ready,
        // the load fails or the screen is left.
        ProgressInterceptor.addListener(url, progress -> {
            // Each progress value from the interceptor is written straight into the dialog's bar.
            progressDialog.setProgress(progress);

        });
        RequestOptions myOptions = new RequestOptions();
        // Loading as a File, rather than as a decoded image, gives the subsampling view a file uri
        // to read from.
        Glide.with(this).asFile()
                .load(url).apply(myOptions).into(
                new SimpleTarget<File>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The dialog appears only once Glide reports that the load has really
                        // started.
                        progressDialog.show();
                    }

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The downloaded file is wrapped in a file uri, so the view decodes the
                        // image itself.
                        ssIv.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        progressDialog.dismiss();
                        ProgressInterceptor.removeListener(url);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progressDialog.dismiss();
                        ProgressInterceptor.removeListener(url);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ProgressInterceptor.removeListener(url);
                    }
                });
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }
}
