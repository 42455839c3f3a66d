/*
 * Declares the backend calls as Retrofit methods, each returning an RxJava Observable of
 * HttpResult with the call's own data type. The paths are relative, so Retrofit resolves them
 * against the client's base URL. FormUrlEncoded POST methods send their arguments as form fields,
 * and GET methods send them as query parameters. The two register calls send a DeviceDto as the
 * request body. Calls whose reply carries nothing useful use NullEntity as their data type.
 */
package com.zenrilin.sh.http;

import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.DeviceDto;
import com.zenrilin.sh.model.DeviceInfo;
import com.zenrilin.sh.model.LoginEntity;
import com.zenrilin.sh.model.MonitorData;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.model.TempEntity;
import com.zenrilin.sh.model.Weather;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints. Every reply is wrapped in HttpResult.
 */
public interface ApiService {

    /**
     * The mobile number goes out as the form field named mobile, and the reply's data is typed
     * NullEntity.
     */
    @FormUrlEncoded
    @POST("user/smsCode")
    Observable<HttpResult<NullEntity>> getSmsCode(@Field("mobile") String mobile);

    /**
     * Both arguments travel as form fields, and the reply's data is parsed as a LoginEntity.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<LoginEntity>> verCodeLogin(@Field("mobile") String mobile, @Field("verCode") String verCode);

    /**
     * Sends no parameters at all, so only the request's headers can tell the server anything more.
     */
    @GET("device/list")
    Observable<HttpResult<List<Device>>> getDeviceList();

    @GET("weather")
    Observable<HttpResult<Weather>> getWeatherInfo(@Query("adCode") String adCode);

    @FormUrlEncoded
    @POST("gateway/closedAlarm")
    Observable<HttpResult<NullEntity>> closedAlarm(@Field("topic") String topic);

    @FormUrlEncoded
    @POST("device/updateName")
    Observable<HttpResult<NullEntity>> updateDevName(@Field("uid") String uid, @Field("devname") String devname);

    @FormUrlEncoded
    @POST("device/updatePoint")
    Observable<HttpResult<NullEntity>> updateDevPos(@Field("uid") String uid, @Field("point") String point);

    @FormUrlEncoded
    @POST("device/delete")
    Observable<HttpResult<NullEntity>> deleteDevice(@Field("topic") String topic, @Field("subindex") String subindex);

    @FormUrlEncoded
    @POST("gateway/delete")
    Observable<HttpResult<NullEntity>> deleteGateway(@Field("topic") String topic);

    /**
     * page and size pass through unchanged as query parameters, so whether the first page is 0 or
     * 1 is up to the server. The smoke and gas history calls below take the same four arguments.
     */
    @GET("history/urgentBtn")
    Observable<HttpResult<List<MonitorData>>> getUrgentBtnHistory(@Query("topic") String topic, @Query("subindex") String subindex,
                                                                  @Query("page") int page, @Query("size") int size);

    @GET("history/smoke")
    Observable<HttpResult<List<MonitorData>>> getSmokeHistory(@Query("topic") String topic, @Query("subindex") String subindex,
                                                              @Query("page") int page, @Query("size") int size);

    @GET("history/gas")
    Observable<HttpResult<List<MonitorData>>> getGasBtnHistory(@Query("topic") String topic, @Query("subindex") String subindex,
                                                               @Query("page") int page, @Query("size") int size);

    /**
     * Each of the three humiture calls takes topic and subindex. This one returns a single
     * TempEntity, while the week and oneday calls return lists.
     */
    @GET("humiture/current")
    Observable<HttpResult<TempEntity>> getCurrentHumiture(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("humiture/week")
    Observable<HttpResult<List<TempEntity>>> getWeekHumiture(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("humiture/oneday")
    Observable<HttpResult<List<TempEntity>>> getOnedayTemp(@Query("topic") String topic, @Query("subindex") String subindex);

    /**
     * search and stopSearch both post only the topic, and neither reply carries data.
     */
    @FormUrlEncoded
    @POST("gateway/search")
    Observable<HttpResult<NullEntity>> searchDevice(@Field("topic") String topic);

    @FormUrlEncoded
    @POST("gateway/stopSearch")
    Observable<HttpResult<NullEntity>> stopSearchDevice(@Field("topic") String topic);

    /**
     * Has no FormUrlEncoded, unlike the form calls, because the DeviceDto is serialized by the
     * converter into the body. registerDevice below works the same way.
     */
    @POST("gateway/register")
    Observable<HttpResult<NullEntity>> registerGateway(@Body DeviceDto deviceDto);

    @POST("device/register")
    Observable<HttpResult<NullEntity>> registerDevice(@Body DeviceDto deviceDto);

    /**
     * The five status calls share one signature and the DeviceInfo reply type; only the path picks
     * which status is asked for.
     */
    @GET("status/gateway")
    Observable<HttpResult<DeviceInfo>> getGatewayStatus(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("status/humiture")
    Observable<HttpResult<DeviceInfo>> getHumitureStatus(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("status/urgentBtn")
    Observable<HttpResult<DeviceInfo>> getUrgentBtnStatus(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("status/gas")
    Observable<HttpResult<DeviceInfo>> getGasStatus(@Query("topic") String topic, @Query("subindex") String subindex);

    @GET("status/smoke")
    Observable<HttpResult<DeviceInfo>> getSmokeStatus(@Query("topic") String topic, @Query("subindex") String subindex);
}
