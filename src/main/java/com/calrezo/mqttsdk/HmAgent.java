/*
 * Gives an Android app one entry point for driving MQTT-connected gateways through a bound
 * HmService. Calls go in order: init stores the context and sets up logging, start binds HmService
 * and reports through HmStart, connect passes host, port and credentials to the bound service and
 * opens the MQTT session, initDevice and connectDevice register a gateway and subscribe to its
 * topics, and the command methods build frames with HmGateway and publish them. Most state is
 * static and shared through the single instance, and results come back as integer codes through
 * listener callbacks. Service state changes and inbound MQTT messages are passed on to
 * HmNetDispatcher.
 */
package com.calrezo.mqttsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.calrezo.mqttsdk.encoder.HmGateway;
import com.calrezo.mqttsdk.event.HmNetDispatcher;
import com.calrezo.mqttsdk.listtner.HmConnectDevice;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.listtner.HmPublishListener;
import com.calrezo.mqttsdk.listtner.HmStart;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.manage.NetworkManage;
import com.calrezo.mqttsdk.modle.HmComOID;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmTimer;
import com.calrezo.utils.Convert;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.ArrayList;
import java.util.List;

import se.wetcat.qatja.messages.MQTTSuback;
import se.wetcat.qatja.messages.MQTTSubscribe;

/**
 * Reached through getInstance; sendData always publishes through the instance returned by
 * getInstance, whose mService is the one bound by start.
 */
public class HmAgent {

    /**
     * Holds the last non-empty host given to the five-argument connect.
     */
    public String host;
    public int port = 8100;//Service端口
    public String paword;
    public String userName;
    public String identifier;

    /**
     * Set by connect() even when no service is bound yet, so it records that a connection was
     * requested, not that one exists.
     */
    public boolean isConnet = false;

    /**
     * Null until onServiceConnected and again after unbindService; every check for a live
     * connection tests it for null first.
     */
    private HmService mService;
    /**
     * Static callbacks replaced on each start or connectDevice call, so subscription results from
     * the suback handler go to the HmConnectDevice passed most recently.
     */
    private static HmStart hmStart;
    private static HmConnectDevice connectDevice;


    private static HmAgent instance;
    /**
     * Static flag read by start, stop, connectDevice and publish; getInstance clears it only when
     * it creates the instance, so init must follow the first getInstance call.
     */
    private static boolean isInit = false;
    /**
     * True from onServiceConnected until unbind or disconnect; connect() opens a session only
     * while it is true.
     */
    private static boolean mBound = false;

    /**
     * Handler(Callback) attaches to the Looper of the thread that builds the instance, so the
     * first getInstance call must run on a thread with a Looper, such as the main thread; messages
     * the service posts here are run by MQTTCallback on that thread.
     */
    private Handler mHandler = new Handler(new MQTTCallback());

    /**
     * Creates the instance lazily on the first call and clears isInit at that moment.
     */
    public static HmAgent getInstance() {
        if (instance == null) {
            isInit = false;
            instance = new HmAgent();
        }
        return instance;
    }

    /**
     * SDK初始化
     *
     * @param mContext ApplicationContext
     * @param isDebug  是否日志输出
     */
    public void init(final Context mContext, final boolean isDebug) {
        // Setting the flag lets start, stop, connectDevice and publish proceed; the context kept
        // in HmUtils is later used to bind and unbind the service.
        isInit = true;
        HmUtils.mContext = mContext;
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .tag("HmSdk")
                .build();


        // The adapter logs only when isDebug was true at init, since the anonymous subclass
        // captures that value.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;
            }
        });
        Logger.i("hm sdk init");
    }


    /**
     * HmService启动
     *
     * @param hmStart hmStart
     */
    public int start(HmStart hmStart) {
        // -1 means init has not run, and nothing is bound.
        if (!isInit) {
            return -1;
        }

        HmAgent.hmStart = hmStart;
        // Binding is asynchronous: the result arrives later through connection, which calls
        // hmStart.onStart with 200 once bound and with -200 if the service disconnects.
        bindService();

        return 0;
    }

    /**
     * HmService停止
     */
    public int stop() {
        if (!isInit) {
            return -1;
        }
        unbindService();
        return 0;
    }

    private void unbindService() {
        Logger.e("unbind hm service");
        // Only a bound connection is unbound, once; afterwards the service is not used again
        // until start() binds it anew.
        if (mBound) {
            HmUtils.mContext.unbindService(connection);
            mBound = false;
            mService = null;
        }
        // The network manager is torn down even when no binding existed, matching the init done in
        // bindService.
        NetworkManage.getInstance().destroy();
    }

    private void bindService() {
        Logger.d("bind hm service");
        Intent service = new Intent(HmUtils.mContext, HmService.class);
        HmUtils.mContext.bindService(service, connection, Context.BIND_AUTO_CREATE);
        NetworkManage.getInstance().init();
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Logger.e("onServiceConnected(" + className.getClassName() + ")");
            // The binder is cast to HmService.QatjaBinder, so this connection works only with
            // HmService's own binder; the state listener is attached before onStart so that state
            // changes are forwarded from the start.
            mService = ((HmService.QatjaBinder) binder).getService();
            mBound = true;
            mService.setStateListener(stateListener);
            hmStart.onStart(200);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Logger.e("onServiceDisconnected(" + className.getClassName() + ")");
            // mBound is cleared, but mService stays set until stop unbinds.
            mBound = false;
            hmStart.onStart(-200);
        }
    };


    /**
     * 初始化设备
     *
     * @param hmDevice 设备初始状态
     * @return 命令是否正确
     */
    public int initDevice(HmDevice hmDevice) {
        // -3 for a device the manager rejects; otherwise the device is stored for later lookup by
        // MAC in connectDevice and in the suback handler.
        if (HmDeviceManage.getInstance().isErrorDeivce(hmDevice)) {
            return -3;
        }
        HmDeviceManage.getInstance().addDevice(hmDevice);
        return 0;
    }


    /**
     * 连接网关
     *
     * @param hmDevice      被连接网关
     * @param connectDevice 网关连接结果
     */
    public void connectDevice(HmDevice hmDevice, HmConnectDevice connectDevice) {
        // The listener is stored before any check, so it also gets the later subscription results.
        // Checks run in order and the first failure decides the code: null device -6, rejected
        // device -3, no init -1, service absent or not connected -400, unknown MAC -6.
        HmAgent.connectDevice = connectDevice;
        if (hmDevice == null) {
            connectDevice.onConnectDevice(null, -6);
            return;
        }
        if (HmDeviceManage.getInstance().isErrorDeivce(hmDevice)) {
            connectDevice.onConnectDevice(hmDevice, -3);
            return;
        }

        if (!isInit) {
            connectDevice.onConnectDevice(hmDevice, -1);
            return;
        }

        //判断服务是否已连接
        if (mService == null || mService.getState() != HmMQTTConnectionConstants.STATE_CONNECTED) {
            connectDevice.onConnectDevice(hmDevice, -400);
            return;
        }

        HmDevice sdkDevice = HmDeviceManage.getInstance().getDevice(hmDevice.getDeviceMac());
        // A device missing from the manager (never passed to initDevice) is reported as -6.
        if (sdkDevice == null) {
            connectDevice.onConnectDevice(hmDevice, -6);
            return;
        }

        // Topics are factory/pid/MAC plus a suffix; for example factory F1, pid 7 and MAC A0B1
        // give F1/7/A0B1/G and F1/7/A0B1/C, and the suback handler relies on the MAC being the
        // third level.
        String topicG = "{clientId}/G".replace("{clientId}", hmDevice.getFactoryID() + "/" + hmDevice.getPid() + "/" + hmDevice.getDeviceMac());
        String topicC = "{clientId}/C".replace("{clientId}", hmDevice.getFactoryID() + "/" + hmDevice.getPid() + "/" + hmDevice.getDeviceMac());

        String[] topics = {topicC, topicG};
        // Subscribing is asynchronous: 0 is reported right away below, and each topic's suback
        // result is reported again through the stored listener, so one call can produce up to
        // three callbacks.
        mService.subscribe(topics);

        // publish later checks this flag on the passed object; the marked device is also stored in
        // the manager.
        hmDevice.setInit(true);
        HmDeviceManage.getInstance().addDevice(hmDevice);
        connectDevice.onConnectDevice(hmDevice, 0);
    }


    /**
     * 发布消息
     *
     * @param hmDevice       设备
     * @param message        消息
     * @param messageID      消息id
     * @param hmPublishListener 发布结果
     */
    public void publish(HmDevice hmDevice, byte[] message, byte messageID, HmPublishListener hmPublishListener) {
        // Checks run in order and the first failure decides the code: null device -6, rejected -3,
        // no init -1, null message -8, service not connected -400, device not marked by
        // connectDevice -1, device state 0 gives 10, empty acckey gives 2. So a null device sent
        // before init yields -6, not -1.
        if (hmDevice == null) {
            hmPublishListener.onPulishData(null, -6);
            return;
        }
        if (HmDeviceManage.getInstance().isErrorDeivce(hmDevice)) {
            hmPublishListener.onPulishData(hmDevice, -3);
            return;
        }
        if (!isInit) {
            hmPublishListener.onPulishData(hmDevice, -1);
            return;
        }
        if (message == null || hmPublishListener == null) {
            assert hmPublishListener != null;
            hmPublishListener.onPulishData(hmDevice, -8);
            return;
        }
        //判断服务是否已连接
        if (mService == null || mService.getState() != HmMQTTConnectionConstants.STATE_CONNECTED) {
            hmPublishListener.onPulishData(hmDevice, -400);
            return;
        }
        //判断网关是否初始化
        if (!hmDevice.isInit()) {
            hmPublishListener.onPulishData(hmDevice, -1);
            return;
        }
        //判断设备是否在线
        if (hmDevice.getDeviceStates() == 0) {
            hmPublishListener.onPulishData(hmDevice, 10);
            return;
        }
        //判断acckey是否存在
        if (HmUtils.isEmptyString(hmDevice.getAcckey())) {
            hmPublishListener.onPulishData(hmDevice, 2);
            return;
        }

        // Commands go to the E topic under the same factory/pid/MAC path, for example F1/7/A0B1/E.
        String topic = "{clientId}/E".replace("{clientId}", hmDevice.getFactoryID() + "/" + hmDevice.getPid() + "/" + hmDevice.getDeviceMac());

        Logger.e("发送设备：" + hmDevice.getDeviceMac() + "发送数据：" + HmUtils.getHexBinString(message));
        mService.publish(topic, message, messageID);

        // 0 is reported as soon as mService.publish returns; no acknowledgement is awaited here.
        hmPublishListener.onPulishData(hmDevice, 0);
    }


    /**
     * 发布消息（不带消息id）
     *
     * @param hmDevice  设备
     * @param message   消息
     * @param hmPublishListener 发布结果
     */
    public void publish(HmDevice hmDevice, byte[] message, HmPublishListener hmPublishListener) {
        // Uses message id 1 when none is given; the String overloads do the same.
        publish(hmDevice, message, (byte) 1, hmPublishListener);
    }


    /**
     * 发布消息
     *
     * @param hmDevice  设备
     * @param message   消息
     * @param messageID 消息id
     * @param hmPublishListener 发布结果
     */
    public void publish(HmDevice hmDevice, String message, byte messageID, HmPublishListener hmPublishListener) {
        // The String is turned into bytes with getBytes(), which uses the platform default
        // charset.
        publish(hmDevice, message.getBytes(), messageID, hmPublishListener);
    }

    /**
     * 发布消息（不带消息id）
     *
     * @param hmDevice  设备
     * @param message   消息
     * @param hmPublishListener 发布结果
     */
    public void publish(HmDevice hmDevice, String message, HmPublishListener hmPublishListener) {
        publish(hmDevice, message, (byte) 1, hmPublishListener);
    }


    /**
     * 清空设备
     */
    public void removeAllDevice() {
        HmDeviceManage.getInstance().removeAllDevice();
    }

    /**
     * 移除指定MAC网关
     *
     * @param deviceMac 设备MAC
     */
    public void removeDevice(String deviceMac) {
        HmDeviceManage.getInstance().removeDevice(deviceMac);
    }


    /**
     * MQTT 连接
     *
     * @param host     服务器ip
     * @param port     端口
     * @param paword   密码
     * @param userName 用户名
     */
    public void connect(String host, int port, String userName, String paword, String identifier) {
        // Empty arguments keep the values stored earlier; password and user name go straight to
        // the service once it is bound, and before that no connection is attempted.
        if (!HmUtils.isEmptyString(host)) {
            this.host = host;
        }
        if (!HmUtils.isEmptyString(paword)) {
            if (mService != null) mService.setPaword(paword);
            this.paword = paword;
        }
        if (!HmUtils.isEmptyString(userName)) {
            if (mService != null) mService.setUserName(userName);
            this.userName = userName;
        }
        if (!HmUtils.isEmptyString(identifier)) {
            this.identifier = identifier;
        }
        // The arguments, not the stored fields, are passed on, so an empty host or identifier
        // leaves the service's current values unchanged.
        connect(host, port, identifier);
    }

    /**
     * MQTT连接
     *
     * @param host       服务器ip
     * @param port       端口
     * @param identifier 唯一标识符
     */
    public void connect(String host, int port, String identifier) {
        if (!HmUtils.isEmptyString(host) && mService != null) {
            mService.setHost(host);
        }
        if (!HmUtils.isEmptyString(identifier) && mService != null) {
            mService.setIdentifier(identifier);
        }
        // setPort sits in a try whose catch ignores everything, so a call made before binding,
        // when mService is null, still reaches connect(), which then only sets isConnet.
        try {
            mService.setPort(port);
        } catch (Exception e) {
        }
        connect();
    }

    /**
     * MQTT连接
     */
    public void connect() {
        isConnet = true;
        Logger.d("connect(tcp://mqtt.example)");
        if (mBound && mService != null) {
            // The handler is attached on each connect so that service messages reach MQTTCallback,
            // and clean session is turned off before connecting.
            mService.setHandler(mHandler);
            mService.setCleanSession(false);//clean session
            mService.connect();
        }
    }


    /**
     * Null or empty input yields null without calling Convert.
     */
    public HmDevice jsonToHmDevice(String jsonStr) {
        HmDevice hmDevice = null;
        if (!HmUtils.isEmptyString(jsonStr)) {
            hmDevice = Convert.fromJson(jsonStr, HmDevice.class);
        }
        return hmDevice;
    }


    /**
     * A null device yields an empty string.
     */
    public String hmDeviceToJson(HmDevice hmDevice) {
        String jsonStr = "";
        if (hmDevice != null) {
            jsonStr = Convert.toJson(hmDevice);
        }
        return jsonStr;
    }


    public void addHmListener(HmNetListener netListener) {
        // Listeners are keyed by class name, so two instances of one class share a key, and
        // removal goes by class, not by instance.
        HmNetDispatcher.addListener(netListener.getClass().getName(), netListener);
    }

    public void removeHmListener(HmNetListener netListener) {
        HmNetDispatcher.removeListener(netListener.getClass().getName());
    }


    /**
     * 发送十六进制字符
     *
     * @param hmDevice          设备
     * @param data              待发送数据
     * @param hmPublishListener 发送结果
     */
    public void sendHexStringData(HmDevice hmDevice, String data, HmPublishListener hmPublishListener) {
        // The text is turned into bytes by HmUtils.stringToByteArray and then goes through all of
        // publish's checks with message id 1.
        final byte[] dataByte = HmUtils.stringToByteArray(data);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 发送命令
     *
     * @param hmDevice          设备
     * @param dataByte          待发送数据
     * @param hmPublishListener 发送结果
     */
    public void sendData(HmDevice hmDevice, byte[] dataByte, HmPublishListener hmPublishListener) {
        getInstance().publish(hmDevice, dataByte, hmPublishListener);
    }

    //通用

    /**
     * 获取数据（无子设备）
     *
     * @param hmDevice          设备
     * @param hmComOID          命令
     * @param hmPublishListener 发送结果
     */
    public void getData(HmDevice hmDevice, HmComOID hmComOID, HmPublishListener hmPublishListener) {
        // The frame is built by HmGateway before publish runs its device and connection checks.
        final byte[] dataByte = HmGateway.getData(hmDevice, hmComOID.getValue());
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 获取数据（有子设备）
     *
     * @param hmDevice          设备
     * @param hmSubDevice       子设备
     * @param hmComOID          命令
     * @param hmPublishListener 发送结果
     */
    public void getData(HmDevice hmDevice, HmSubDevice hmSubDevice, HmComOID hmComOID, HmPublishListener hmPublishListener) {
        // A missing sub-device is reported as -12 with a null device, before any frame is built.
        if (hmSubDevice == null) {
            hmPublishListener.onPulishData(null, -12);
            return;
        }
        final byte[] dataByte = HmGateway.getData(hmDevice, hmComOID.getValue(), hmSubDevice.getIndex());
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    //网关

    /**
     * 设置网关时区
     *
     * @param hmDevice          设备
     * @param timerZone         时区
     * @param hmPublishListener 发送结果
     */
    public void setTimerZone(HmDevice hmDevice, String timerZone, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.setTimerZone(hmDevice, timerZone);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 设置网关信息
     *
     * @param hmDevice          设备
     * @param hmGatewayInfo     网关信息
     * @param hmPublishListener 发送结果
     */
    public void setGwInfo(HmDevice hmDevice, HmGatewayInfo hmGatewayInfo, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.setGwInfo(hmDevice, hmGatewayInfo);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 添加/关闭子设备
     *
     * @param hmDevice          设备网关设备
     * @param isEnbale          是否开启添加
     * @param hmPublishListener 发送结果
     */
    public void addSubDevice(HmDevice hmDevice, boolean isEnbale, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.addSubDevice(hmDevice, isEnbale);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 删除子设备
     *
     * @param hmDevice          设备网关设备
     * @param hmSubDevice       设备网关要删除的子设备
     * @param hmPublishListener 发送结果
     */
    public void deleteSubDevice(HmDevice hmDevice, HmSubDevice hmSubDevice, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.deleteSubDevice(hmDevice, hmSubDevice.getIndex());
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 网关固件升级
     *
     * @param hmDevice          设备网关设备
     * @param fType             固件类型
     * @param isEnbale          是否启动
     * @param value             类型
     * @param hmPublishListener 发送结果
     */
    public void upDatairmware(HmDevice hmDevice, int fType, boolean isEnbale, int value, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.upDatairmware(hmDevice, fType, isEnbale, value);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 网关设置IP
     *
     * @param hmDevice          设备网关设备
     * @param ipStr             待设置IP
     * @param hmPublishListener 发送结果
     */
    public void setDeviceIp(HmDevice hmDevice, String ipStr, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.setDeviceIp(hmDevice, ipStr);
        sendData(hmDevice, dataByte, hmPublishListener);
    }

    /**
     * 网关夜灯设置报警设备联动
     *
     * @param hmDevice          设备网关设备
     * @param isEn              是否使能
     * @param hmSubDeviceList   子设备列表
     * @param hmPublishListener 发送结果
     */
    public void setLinkNightLight(HmDevice hmDevice, boolean isEn, List<HmSubDevice> hmSubDeviceList, HmPublishListener hmPublishListener) {
        // Sub-devices are reduced to their index values in list order; an empty list gives an
        // empty index list.
        List<Integer> indexList = new ArrayList<>();
        for (HmSubDevice hmSubDevice : hmSubDeviceList) {
            indexList.add(hmSubDevice.getIndex());
        }
        final byte[] dataByte = HmGateway.setLinkNightLight(hmDevice, isEn, indexList);
        sendData(hmDevice, dataByte, hmPublishListener);
    }

    /**
     * 夜灯设置报警时间
     *
     * @param hmDevice          设备网关设备
     * @param value             报警时间类型
     * @param hmTimer        定时器对象
     * @param hmPublishListener 发送结果
     */
    public void setAlarmTimer(HmDevice hmDevice, int value, HmTimer hmTimer, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.setAlarmTimer(hmDevice, value, hmTimer);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 设置夜灯长亮模式
     *
     * @param hmDevice          设备网关设备
     * @param value             开关
     * @param hmPublishListener 发送结果
     */
    public void setLightOnoff(HmDevice hmDevice, int value, HmPublishListener hmPublishListener) {
        final byte[] dataByte = HmGateway.setLightOnoff(hmDevice, value);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 晾衣架设置子设备
     *
     * @param hmDevice          设备网关设备
     * @param hmSubDeviceList   子设备
     * @param hmPublishListener 发送结果
     */
    public void setWashSubList(HmDevice hmDevice, List<HmSubDevice> hmSubDeviceList, HmPublishListener hmPublishListener) {
        List<Integer> indexList = new ArrayList<>();
        for (HmSubDevice hmSubDevice : hmSubDeviceList) {
            indexList.add(hmSubDevice.getIndex());
        }
        final byte[] dataByte = HmGateway.setWashSubList(hmDevice, indexList);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * 设置子设备
     *
     * @param hmDevice          设备网关设备
     * @param hmSubDevice       子设备
     * @param strSubset         设置内容
     * @param hmPublishListener 发送结果
     */
    public void setSubsetting(HmDevice hmDevice, HmSubDevice hmSubDevice, Object strSubset, HmPublishListener hmPublishListener) {
        // The sub-device's type and index are passed to HmGateway together with strSubset.
        final byte[] dataByte = HmGateway.setSubsetting(hmDevice, hmSubDevice.getDeviceType(), hmSubDevice.getIndex(), strSubset);
        sendData(hmDevice, dataByte, hmPublishListener);
    }


    /**
     * Every service state change is forwarded to HmNetDispatcher as message type 1 with the state
     * value.
     */
    HmService.StateListener stateListener = new HmService.StateListener() {

        @Override
        public void onStateChanged(int state) {
            Logger.d("onStateChanged(" + HmMQTTConnectionConstants.resolveStateName(state) + ")");
            HmNetDispatcher.sendMessage(1, state);
        }

    };


    /**
     * MQTT消息回调
     */
    private class MQTTCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = true;

            // Messages are routed by msg.what; unknown values return false, so the Handler falls
            // back to its own handleMessage.
            switch (msg.what) {
                // msg.obj is forwarded to HmNetDispatcher as message type 2.
                case 3:
                    HmNetDispatcher.sendMessage(2, msg.obj);
                    break;
                case 9:
                    Logger.e("Subscribed");
                    MQTTSuback suback = (MQTTSuback) msg.obj;
                    // A SUBACK carries only the packet identifier, so the matching SUBSCRIBE is
                    // looked up among the service's sent packages to recover its topic filters; if
                    // none is found, result is false.
                    MQTTSubscribe subscribe = (MQTTSubscribe) mService.mMqttIdentifierHelper.getSentPackages().get(suback.getPackageIdentifier());
                    if (subscribe != null && subscribe.getTopicFilters() != null) {
                        String[] topics = subscribe.getTopicFilters();
                        byte[] results = suback.getPayload();
                        // Under MQTT the j-th return code answers the j-th topic filter: 0, 1 and
                        // 2 are granted QoS levels, and 0x80, which is -128 as a signed byte,
                        // means failure and is reported as 110. Splitting topics[j] on '/' puts
                        // the MAC at index 2, so F1/7/A0B1/C gives A0B1.
                        for (int j = 0; j < results.length; j++) {
                            byte code = results[j];
                            switch (code) {
                                case 0:
                                case 1:
                                case 2:
                                    Logger.i("Success subscribing to " + topics[j]);
                                    String[] topicLevels = topics[j].split("/");
                                    HmDevice mHmDevice = HmDeviceManage.getInstance().getDevice(topicLevels[2]);
                                    if (mHmDevice == null) {
                                        connectDevice.onConnectDevice(null, -6);
                                        break;
                                    }
                                    connectDevice.onConnectDevice(mHmDevice, 0);
                                    break;
                                case -128:
                                    Logger.e("Failed subscribing to " + topics[j]);
                                    String[] topicLevels1 = topics[j].split("/");
                                    HmDevice mHmDevice1 = HmDeviceManage.getInstance().getDevice(topicLevels1[2]);
                                    if (mHmDevice1 == null) {
                                        connectDevice.onConnectDevice(null, -6);
                                        break;
                                    }
                                    connectDevice.onConnectDevice(mHmDevice1, 110);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        result = false;
                    }
                    break;
                // arg1 is forwarded as dispatcher type 1, the same type used for state changes.
                case 846751930:
                    HmNetDispatcher.sendMessage(1, msg.arg1);
                    break;
                default:
                    result = false;
                    break;
            }
            return result;
        }
    }

}
