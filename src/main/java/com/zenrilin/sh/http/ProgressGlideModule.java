package com.zenrilin.sh.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Makes Glide load URLs through OkHttp with the ProgressInterceptor, so downloads report their
 * progress. Declared in the manifest's meta-data.
 */
public class ProgressGlideModule implements GlideModule {

    /**
     * Nothing is changed here, so Glide's default options stay.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // This client is separate from ServiceManager's, so image requests carry no token header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // replace, not append, so every GlideUrl load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
