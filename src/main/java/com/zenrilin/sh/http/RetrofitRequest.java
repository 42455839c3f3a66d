/*
 * Front for ApiService. Each public method takes one endpoint's parameters, passes that endpoint's
 * Observable to subscribe, and returns the Disposable. The caller can dispose it to stop delivery,
 * for example when a screen closes. subscribe unwraps HttpResult to its data, so observers are
 * typed by the data alone, such as List<Device> rather than HttpResult<List<Device>>.
 */
package com.zenrilin.sh.http;

import android.content.Context;

import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.DeviceDto;
import com.zenrilin.sh.model.DeviceInfo;
import com.zenrilin.sh.model.LoginEntity;
import com.zenrilin.sh.model.MonitorData;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.model.TempEntity;
import com.zenrilin.sh.model.Weather;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Runs each backend request off the main thread and delivers its result to the subscriber on the
 * main thread. A reply the server marks as failed reaches onError with the server's message.
 */
public class RetrofitRequest {
    private Context context;
    private ApiService apiService;

    public RetrofitRequest(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Shared by every endpoint method. subscribeOn puts the HTTP call and the map step on an io
     * thread, and observeOn moves delivery to the Android main thread so observers can touch
     * views. subscribeWith returns the observer it was given, so the Disposable a caller gets back
     * is its own observer.
     */
    private <T> Disposable subscribe(Observable<HttpResult<T>> observable, DisposableObserver<T> subscriber) {
        return observable
                .map(result -> {
                    // Any non-zero code is a failure. The thrown exception ends the stream and
                    // RxJava routes it to the observer's onError, where getMessage() is the
                    // server's msg. For example, a reply with code 401 never reaches onNext.
                    if (result.getCode() != 0) {
                        throw new RuntimeException(result.getMsg());
                    }
                    // RxJava 2 map must not return null, so a reply with code 0 and no data
                    // reaches onError as a NullPointerException.
                    return result.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    public Disposable getSmsCode(String mobile, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.getSmsCode(mobile), subscriber);
    }

    public Disposable verCodeLogin(String mobile, String verCode, DisposableObserver<LoginEntity> subscriber) {
        return subscribe(apiService.verCodeLogin(mobile, verCode), subscriber);
    }

    /**
     * This and every method below follow one pattern: build the endpoint's Observable, then hand
     * it and the observer to subscribe.
     */
    public Disposable getDeviceList(DisposableObserver<List<Device>> subscriber) {
        return subscribe(apiService.getDeviceList(), subscriber);
    }

    public Disposable getWeatherInfo(String adCode, DisposableObserver<Weather> subscriber) {
        return subscribe(apiService.getWeatherInfo(adCode), subscriber);
    }

    public Disposable closedAlarm(String topic, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.closedAlarm(topic), subscriber);
    }

    public Disposable updateDevName(String uid, String devname, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.updateDevName(uid, devname), subscriber);
    }

    public Disposable updateDevPos(String uid, String point, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.updateDevPos(uid, point), subscriber);
    }

    public Disposable deleteDevice(String topic, String subindex, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.deleteDevice(topic, subindex), subscriber);
    }

    public Disposable deleteGateway(String topic, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.deleteGateway(topic), subscriber);
    }

    /**
     * page and size pass through unchanged. The smoke and gas history methods work the same way.
     */
    public Disposable getUrgentBtnHistory(String topic, String subindex, int page, int size, DisposableObserver<List<MonitorData>> subscriber) {
        return subscribe(apiService.getUrgentBtnHistory(topic, subindex, page, size), subscriber);
    }

    public Disposable getSmokeHistory(String topic, String subindex, int page, int size, DisposableObserver<List<MonitorData>> subscriber) {
        return subscribe(apiService.getSmokeHistory(topic, subindex, page, size), subscriber);
    }

    public Disposable getGasBtnHistory(String topic, String subindex, int page, int size, DisposableObserver<List<MonitorData>> subscriber) {
        return subscribe(apiService.getGasBtnHistory(topic, subindex, page, size), subscriber);
    }

    public Disposable getCurrentHumiture(String topic, String subindex, DisposableObserver<TempEntity> subscriber) {
        return subscribe(apiService.getCurrentHumiture(topic, subindex), subscriber);
    }

    public Disposable getWeekHumiture(String topic, String subindex, DisposableObserver<List<TempEntity>> subscriber) {
        return subscribe(apiService.getWeekHumiture(topic, subindex), subscriber);
    }

    public Disposable getOnedayTemp(String topic, String subindex, DisposableObserver<List<TempEntity>> subscriber) {
        return subscribe(apiService.getOnedayTemp(topic, subindex), subscriber);
    }

    public Disposable searchDevice(String topic, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.searchDevice(topic), subscriber);
    }

    public Disposable stopSearchDevice(String topic, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.stopSearchDevice(topic), subscriber);
    }

    /**
     * The DeviceDto becomes the request body. Its server-side outcome arrives only as the reply
     * code, checked in subscribe.
     */
    public Disposable registerGateway(DeviceDto deviceDto, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.registerGateway(deviceDto), subscriber);
    }

    public Disposable registerDevice(DeviceDto deviceDto, DisposableObserver<NullEntity> subscriber) {
        return subscribe(apiService.registerDevice(deviceDto), subscriber);
    }

    /**
     * The five status methods differ only in which ApiService endpoint they call, and all deliver
     * a DeviceInfo.
     */
    public Disposable getGatewayStatus(String topic, String subindex, DisposableObserver<DeviceInfo> subscriber) {
        return subscribe(apiService.getGatewayStatus(topic, subindex), subscriber);
    }

    public Disposable getHumitureStatus(String topic, String subindex, DisposableObserver<DeviceInfo> subscriber) {
        return subscribe(apiService.getHumitureStatus(topic, subindex), subscriber);
    }

    public Disposable getUrgentBtnStatus(String topic, String subindex, DisposableObserver<DeviceInfo> subscriber) {
        return subscribe(apiService.getUrgentBtnStatus(topic, subindex), subscriber);
    }

    public Disposable getGasStatus(String topic, String subindex, DisposableObserver<DeviceInfo> subscriber) {
        return subscribe(apiService.getGasStatus(topic, subindex), subscriber);
    }

    public Disposable getSmokeStatus(String topic, String subindex, DisposableObserver<DeviceInfo> subscriber) {
        return subscribe(apiService.getSmokeStatus(topic, subindex), subscriber);
    }
}
