/*
 * Builds and sends the HTTP requests of a smart-home cloud API: login, registration and profile
 * edits, scenes and links, device registration, subscription and editing, OTA queries, push-token
 * registration, alarm rules and device points. Each public method fills a URL template field,
 * builds a JSON body from its arguments and, for calls other than login, registration and password
 * reset, adds an Access-token header. It then hands these to one of the private base*Http helpers,
 * which queue the request asynchronously through OkGo and report the response to the caller's
 * Callback. The enterprise id, access token and user id are static fields shared by every instance
 * and read each time a request is built, so setAccessToken and setUserId must be called before any
 * authenticated or user-scoped call.
 */
package com.calrezo.mqttsdk.http;

import com.calrezo.mqttsdk.modle.HmGetAlarm;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmUserInfo;
import com.calrezo.mqttsdk.modle.OTAVersion;
import com.calrezo.utils.Convert;
import com.calrezo.utils.HmUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HmHttpManage {

    /**
     * Lazily created shared instance; the constructor is public, so other instances can exist, but
     * all of them read the same static token, user id and enterprise id.
     */
    private static HmHttpManage instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; because each
     * helper tags its request with this, requests made through the shared instance all carry one
     * tag.
     */
    public static HmHttpManage getInstance() {
        if (instance == null) {
            instance = new HmHttpManage();
        }
        return instance;
    }

    // The cloud: the "sdk.cloud.url" system property, by default the vendor's address.
    private static String host = System.getProperty("sdk.cloud.url", "http://api.example:8080/SmartHome");
    /**
     * The URL fields are concatenated from host once, when the class is initialized, so changing
     * the system property later has no effect; placeholders in braces are filled per call with
     * String.replace.
     */
    private static String URL_LOGIN = host + "/v1/login";
    private static String URL_REGISTER_MAIL = host + "/register/v1/mail";
    private static String URL_REGISTER_PHONE = host + "/v1/register/phone";
    private static String URL_FORGET_MAIL = host + "/v1/register/phone";
    private static String URL_CHANGE_USRE_INFO = host + "/v1/info/updateMsg";
    private static String URL_FLUSH_TOKEN = host + "/v1/flushToken";
    private static String URL_SCENE_CREATE = host + "/v1/scene/create";
    private static String URL_SCENE_DELECE = host + "/v1/scene/{sceneID}";
    private static String URL_SCENE_GET = host + "/v1/scene/{sceneID}";
    private static String URL_LINK_CREATE = host + "/v1/link/create";
    private static String URL_LINK_DELECE = host + "/v1/link/{linkID}";
    private static String URL_LINK_GET = host + "/v1/link/{linkID}";
    private static String URL_OTA_GETMSG = host + "/v1/ota/getMsg";
    private static String URL_REGISTER_DEVICE = host + "/v1/device/register";
    /**
     * Both placeholders are filled by onSubscribeDevice, e.g. userId "42" and deviceId 7 give host
     * + "/v1/device/42/subscribe/7".
     */
    private static String URL_SUBSCRIBE_DEVICE = host + "/v1/device/{userId}/subscribe/{deviceId}";
    private static String URL_UNSUBSCRIBE_DEVICE = host + "/v1/device/{userId}/unsubscribe/{deviceId}";
    private static String URL_GET_DEVICES = host + "/v1/device/subscribe/{userId}/devices";
    private static String URL_GET_SUB_DEVICE = host + "/v1/device/subscribe/{deviceId}/subs";
    private static String URL_EDIT_DEVICE = host + "/v1/device/{deviceId}/edit";

    private static String URL_OTA_CONFIRM = host + "/v1/ota/{deviceId}/confirm/{otaId}";
    private static String URL_GET_OTA_NEW_VERSION = host + "/v1/ota/newest_version";
    private static String URL_GET_DEVICE_USER_LIST = host + "/v1/device/subscribe_users/{deviceId}";

    private static String URL_REGISTER_XG = host + "/v1/user/xg/register";
    private static String URL_UNREGISTER_XG = host + "/v1/user/xg/{userId}/unregister/{appId}";

    private static String URL_RULES_LIST = host + "/v1/rules/{userId}/lists";

    private static String URL_GET_POINT = host + "/v1/device/{deviceId}/point";


    public HmHttpManage() {

    }

    /**
     * Posts the credentials as a JSON body with no token header; an empty user or password simply
     * leaves that key out of the body.
     */
    public void onLogin(String user, String password, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();

        if (!HmUtils.isEmptyString(user)) {
            // The same user string goes under "mailbox" when HmUtils.isEmial accepts it and under
            // "mobilePhone" otherwise, so the server learns which kind of account is meant from
            // the key alone.
            if (HmUtils.isEmial(user))
                params.put("mailbox", user);
            else
                params.put("mobilePhone", user);
        }
        if (!HmUtils.isEmptyString(password))
            params.put("password", password);

        // COMPANY_ID starts as "1000" and can be changed with setEnterpriseId; an empty value
        // drops the key from the body.
        if (!HmUtils.isEmptyString(COMPANY_ID))
            params.put("enterpriseId", COMPANY_ID);

        JSONObject jsonObject = new JSONObject(params);

        // The three-argument JSON helper sets a JSON content type instead of an Access-token
        // header, because no token exists before login.
        basePostHttp(URL_LOGIN, jsonObject, jsonCallback);
    }

    /**
     * Chooses both the body key and the endpoint from the account string: a mail address goes to
     * URL_REGISTER_MAIL, anything else to URL_REGISTER_PHONE; when user is empty, neither key is
     * set and url stays empty.
     */
    public void onRegister(String user, String password, boolean isActivation, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();
        String url = "";
        if (!HmUtils.isEmptyString(user)) {
            if (HmUtils.isEmial(user)) {
                params.put("mailbox", user);
                url = URL_REGISTER_MAIL;
            } else {
                params.put("mobilePhone", user);
                url = URL_REGISTER_PHONE;
            }
        }
        if (!HmUtils.isEmptyString(password))
            params.put("password", password);
        if (!HmUtils.isEmptyString(COMPANY_ID))
            params.put("enterpriseId", COMPANY_ID);

        JSONObject jsonObject = new JSONObject(params);
        // isActivation is added after the map is wrapped because the map holds only strings; the
        // org.json put method declares JSONException, which is only printed here.
        try {
            jsonObject.put("isActivation", isActivation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePostHttp(url, jsonObject, jsonCallback);
    }

    /**
     * Uses the same mail/phone key and endpoint choice as onRegister, but the body carries only
     * the account key and the enterprise id, with no password.
     */
    public void onForgetPassword(String user, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();
        String url = "";
        if (!HmUtils.isEmptyString(user)) {
            if (HmUtils.isEmial(user)) {
                params.put("mailbox", user);
                url = URL_REGISTER_MAIL;
            } else {
                params.put("mobilePhone", user);
                url = URL_REGISTER_PHONE;
            }
        }
        if (!HmUtils.isEmptyString(COMPANY_ID))
            params.put("enterpriseId", COMPANY_ID);

        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, jsonCallback);
    }

    /**
     * Sends only the profile fields that carry a value, e.g. userId 5, nickName "a", age 0 and sex
     * 0 give the body {"id":"5","nickName":"a"}.
     */
    public void onChangeInfo(HmUserInfo hmUserInfo, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();

        // Numeric fields are skipped when zero and sent as strings otherwise, so this call cannot
        // set age or sex to 0.
        if (hmUserInfo.getUserId() != 0)
            params.put("id", "" + hmUserInfo.getUserId());
        if (!HmUtils.isEmptyString(hmUserInfo.getNickName()))
            params.put("nickName", hmUserInfo.getNickName());
        if (hmUserInfo.getAge() != 0)
            params.put("age", "" + hmUserInfo.getAge());
        if (hmUserInfo.getSex() != 0)
            params.put("sex", "" + hmUserInfo.getSex());
        if (!HmUtils.isEmptyString(hmUserInfo.getCountry()))
            params.put("country", hmUserInfo.getCountry());
        if (!HmUtils.isEmptyString(hmUserInfo.getProvice()))
            params.put("province", hmUserInfo.getProvice());
        if (!HmUtils.isEmptyString(hmUserInfo.getCity()))
            params.put("city", hmUserInfo.getCity());
        if (!HmUtils.isEmptyString(hmUserInfo.getAvatar()))
            params.put("avatar", hmUserInfo.getAvatar());

        HttpHeaders headers = new HttpHeaders();
        // The token is read at call time, so whatever setAccessToken last stored is what the
        // server sees.
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(URL_CHANGE_USRE_INFO, jsonObject, headers, jsonCallback);
    }

    /**
     * Only requests a new token; nothing in this class stores the response, so the caller must
     * pass the new token to setAccessToken for later calls to use it.
     */
    public void onRefreshToken(Callback jsonCallback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(URL_FLUSH_TOKEN, headers, jsonCallback);
    }

    /**
     * Unlike the profile update, all four values are put unconditionally; execList is sent as one
     * string value rather than as a JSON array.
     */
    public void onSceneCreate(String sceneName, String sceneIcon, String countTime, String execList, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("sceneName", sceneName);
        params.put("sceneIcon", sceneIcon);
        params.put("countTime", countTime);
        params.put("execList", execList);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(URL_SCENE_CREATE, jsonObject, headers, jsonCallback);
    }

    public void onSceneDelece(String sceneID, Callback jsonCallback) {
        // Every "{sceneID}" in the template is replaced literally, e.g. sceneID "12" yields host +
        // "/v1/scene/12", the same URL onSceneGetID reads with GET.
        String url = URL_SCENE_DELECE.replace("{sceneID}", sceneID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, jsonCallback);
    }

    public void onSceneGetID(String sceneID, Callback jsonCallback) {
        String url = URL_SCENE_GET.replace("{sceneID}", sceneID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, jsonCallback);
    }

    /**
     * All six values are sent unconditionally as strings, including the list fields, which the
     * caller must already have serialized.
     */
    public void onLinkCreate(String linkName, String checkEn, String countTime, String conList, String checkList, String execList, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("linkName", linkName);
        params.put("checkEn", checkEn);
        params.put("countTime", countTime);
        params.put("conList", conList);
        params.put("checkList", checkList);
        params.put("execList", execList);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(URL_LINK_CREATE, jsonObject, headers, jsonCallback);
    }

    /**
     * Deletion and lookup share one URL template and differ only in the HTTP method.
     */
    public void onLinkDelece(String linkID, Callback jsonCallback) {
        String url = URL_LINK_DELECE.replace("{linkID}", linkID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, jsonCallback);
    }

    public void onLinkGetID(String linkID, Callback jsonCallback) {
        String url = URL_LINK_GET.replace("{linkID}", linkID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, jsonCallback);
    }

    /**
     * Body keys here are "pid" and "deviceID", not the "productId" key used by device
     * registration.
     */
    public void onOtaGetMsg(String pid, String deviceID, String info, String type, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        params.put("deviceID", deviceID);
        params.put("info", info);
        params.put("type", type);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(URL_OTA_GETMSG, jsonObject, headers, jsonCallback);
    }


    /**
     * The enterprise id is always put here, even when empty, while firmware versions and name are
     * included only when non-empty.
     */
    public void onRegisterDevice(String pid, String mac, String mcuVersion, String wifiVersion, String name, Callback jsonCallback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("productId", pid);
        params.put("enterpriseId", COMPANY_ID);
        params.put("mac", mac);
        if (!HmUtils.isEmptyString(mcuVersion))
            params.put("mcuVersion", mcuVersion);
        if (!HmUtils.isEmptyString(wifiVersion))
            params.put("wifiVersion", wifiVersion);
        if (!HmUtils.isEmptyString(name))
            params.put("name", name);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(URL_REGISTER_DEVICE, jsonObject, headers, jsonCallback);
    }

    /**
     * The device is identified only by the URL path, so the body is the empty JSON object {}.
     */
    public void onSubscribeDevice(int deviceId, Callback jsonCallback) {
        // userId is concatenated with "", so an unset (null) user id puts the literal text "null"
        // into the path.
        String url = URL_SUBSCRIBE_DEVICE.replace("{userId}", userId + "");
        url = url.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Same shape as onSubscribeDevice; only the path segment differs.
     */
    public void onUnSubscribeDevice(int deviceId, Callback jsonCallback) {
        String url = URL_UNSUBSCRIBE_DEVICE.replace("{userId}", userId + "");
        url = url.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Paging values travel in the JSON body of a POST, not as query parameters; omitting both
     * leaves paging to the server.
     */
    public void getDevices(String offset, String limit, Callback jsonCallback) {
        String url = URL_GET_DEVICES.replace("{userId}", userId + "");
        Map<String, String> params = new HashMap<String, String>();
        if (!HmUtils.isEmptyString(offset))
            params.put("offset", offset);
        if (!HmUtils.isEmptyString(limit))
            params.put("limit", limit);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Lists the children of one device; paging works as in getDevices.
     */
    public void getSubDevices(int deviceId, String offset, String limit, Callback jsonCallback) {
        String url = URL_GET_SUB_DEVICE.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();
        if (!HmUtils.isEmptyString(offset))
            params.put("offset", offset);
        if (!HmUtils.isEmptyString(limit))
            params.put("limit", limit);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * An empty name produces an empty body, so the request still reaches the edit endpoint with
     * nothing to change.
     */
    public void onChangeDevice(String name, int deviceId, Callback jsonCallback) {
        String url = URL_EDIT_DEVICE.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();
        if (!HmUtils.isEmptyString(name))
            params.put("name", name);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Reuses the device edit endpoint; "subIndex" tells the server which child to rename, and
     * without hmSubDevice the call matches onChangeDevice.
     */
    public void onChangeSubDevice(String name, int deviceId, HmSubDevice hmSubDevice, Callback jsonCallback) {
        String url = URL_EDIT_DEVICE.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();
        if (!HmUtils.isEmptyString(name))
            params.put("name", name);

        if (hmSubDevice != null)
            params.put("subIndex", hmSubDevice.getIndex() + "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Both identifiers go into the path and the body is empty; otaId is already a string, so it is
     * substituted as given.
     */
    public void onOTAConfirm(String otaId, int deviceId, Callback jsonCallback) {
        String url = URL_OTA_CONFIRM.replace("{deviceId}", deviceId + "");
        url = url.replace("{otaId}", otaId + "");
        Map<String, String> params = new HashMap<String, String>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Convert.toJson output is parsed into a JSONObject; a parse failure surfaces as JSONException
     * to the caller and no request is sent.
     */
    public void getOtaVersion(OTAVersion otaVersion, Callback jsonCallback) throws JSONException {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject(Convert.toJson(otaVersion));
        basePostHttp(URL_GET_OTA_NEW_VERSION, jsonObject, headers, jsonCallback);
    }

    public void onSubscribeUsers(int deviceId, Callback jsonCallback) {
        String url = URL_GET_DEVICE_USER_LIST.replace("{deviceId}", deviceId + "");
        Map<String, String> params = new HashMap<String, String>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * The user id appears both in the path and, as a string, in the body alongside the app id and
     * device token.
     */
    public void onRegisterXG(String appid, String deviceToken, Callback jsonCallback) {
        String url = URL_REGISTER_XG.replace("{userId}", userId + "");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId + "");
        params.put("appId", appid);
        params.put("token", deviceToken);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(params);
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * The app id in the path selects which registration of this user is removed.
     */
    public void onUnRegisterXG(String appid, Callback jsonCallback) {
        String url = URL_UNREGISTER_XG.replace("{userId}", userId + "");
        url = url.replace("{appId}", appid + "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, jsonCallback);
    }

    /**
     * Unlike getOtaVersion, a JSON parse error here is only printed, and the request is still sent
     * with a null body object.
     */
    public void getAlarmList(HmGetAlarm hmGetAlarm, Callback jsonCallback) {
        String url = URL_RULES_LIST.replace("{userId}", userId + "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Convert.toJson(hmGetAlarm));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePostHttp(url, jsonObject, headers, jsonCallback);
    }

    /**
     * Plain authenticated GET; the device id is only in the path.
     */
    public void getPoint(int deviceID, Callback jsonCallback) {
        String url = URL_GET_POINT.replace("{deviceId}", deviceID + "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, jsonCallback);
    }

    /**
     * Enterprise id added to login, registration and password-reset bodies and to device
     * registration; defaults to "1000".
     */
    static private String COMPANY_ID = "1000";
    /**
     * Null until setAccessToken is called; every authenticated method copies it into the
     * Access-token header.
     */
    static private String ACCESSTOKEN = null;
    /**
     * Held as a string and spliced into user-scoped URLs and the push registration body.
     */
    static private String userId = null;


    /**
     * Sends the map as form fields with isMultipart(true) rather than as a JSON body.
     */
    private void basePostHttp(String host, Map<String, String> params, Callback jsonCallback) {
        OkGo.<String>post(host)
                .tag(this)
                .params(params)
                .isMultipart(true)
                .execute(jsonCallback);
    }

    /**
     * Authenticated POST: the JSON object becomes the request body and the caller-built headers
     * carry the token; execute queues the call, and its result arrives through the callback.
     */
    private void basePostHttp(String host, JSONObject params, HttpHeaders headers, Callback jsonCallback) {
        OkGo.<String>post(host)
                .tag(this)
                .upJson(params)
                .headers(headers)
                .isMultipart(true)
                .execute(jsonCallback);
    }

    /**
     * Unauthenticated POST for login, registration and password reset, with an explicit UTF-8 JSON
     * content type in place of a token header.
     */
    private void basePostHttp(String host, JSONObject params, Callback jsonCallback) {
        OkGo.<String>post(host)
                .tag(this)
                .upJson(params)
                .headers("Content-Type", "application/json;charset=utf-8")
                .isMultipart(true)
                .execute(jsonCallback);
    }

    /**
     * GET with no headers, so it can only reach endpoints that need no token.
     */
    private void baseGetHttp(String host, Callback jsonCallback) {
        OkGo.<String>get(host)
                .tag(this)
                .execute(jsonCallback);
    }

    /**
     * GET carrying the caller's headers; used for token refresh, scene and link lookup and device
     * points.
     */
    private void baseGetHttp(String host, HttpHeaders headers, Callback jsonCallback) {
        OkGo.<String>get(host)
                .headers(headers)
                .tag(this)
                .execute(jsonCallback);
    }

    /**
     * DELETE with no headers.
     */
    private void baseDeleteHttp(String host, Callback jsonCallback) {
        OkGo.<String>delete(host)
                .tag(this)
                .execute(jsonCallback);
    }

    /**
     * DELETE carrying the token header; used for removing scenes, links and push registrations.
     */
    private void baseDeleteHttp(String host, HttpHeaders headers, Callback jsonCallback) {
        OkGo.<String>delete(host)
                .headers(headers)
                .tag(this)
                .execute(jsonCallback);
    }

    public static String getEnterpriseId() {
        return COMPANY_ID;
    }

    /**
     * Changes the enterprise id for every instance; requests already built keep the old value.
     */
    public static void setEnterpriseId(String enterpriseId) {
        COMPANY_ID = enterpriseId;
    }

    public static String getAccessToken() {
        return ACCESSTOKEN;
    }

    /**
     * Must be set before authenticated calls; the value is shared by all instances and read as
     * each request is built.
     */
    public static void setAccessToken(String accessToken) {
        ACCESSTOKEN = accessToken;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Must be set before user-scoped calls such as subscribing devices, listing devices, alarm
     * rules or push registration, since their URLs embed this value.
     */
    public static void setUserId(String userId) {
        HmHttpManage.userId = userId;
    }


}
