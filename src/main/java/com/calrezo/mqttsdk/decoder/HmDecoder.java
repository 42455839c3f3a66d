/*
 * Decodes frames received from a gateway device into model objects and HmNetListener callbacks.
 * baseDecoder is the entry point: it marks the device with state 1 and registers it in
 * HmDeviceManage, then splits off the 8-byte header. It decrypts the body through decryptAes and
 * routes it by the header's action byte. Control acknowledgements go to controlAckDecoder, which
 * checks a return code and dispatches on a COM_GW_OID command code to one handler per command.
 * Handlers read fixed byte offsets, update the shared HmDevice or the sub-devices kept in
 * HmSubDeviceManage, and report through the listener, while failures go to onError. deviceAesKey
 * stores the key that decryptAes later reads with getAeskey, and a return code of 4 makes
 * dataError ask for a new key through HmAgent.
 */
package com.calrezo.mqttsdk.decoder;

import com.calrezo.datacom.aes.AES128Utils;
import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.encoder.HmGateway.COM_GW_OID;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.listtner.HmPublishListener;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.manage.HmSubDeviceManage;
import com.calrezo.mqttsdk.modle.HmComOID;
import com.calrezo.mqttsdk.modle.HmCurtainController;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmEPlug;
import com.calrezo.mqttsdk.modle.HmFourLight;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmIntelligentDoorLock;
import com.calrezo.mqttsdk.modle.HmOnoff;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmRelay;
import com.calrezo.mqttsdk.modle.HmRgb;
import com.calrezo.mqttsdk.modle.HmSSBase;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmThp;
import com.calrezo.mqttsdk.modle.HmTimer;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A holder of static methods with no fields of its own. All state lives in the HmDevice passed in,
 * in the two singleton managers and in the listener. Calls for different gateways therefore share
 * only what those managers hold. Every method reads its input at fixed offsets, so a change to the
 * frame layout has to be made in the matching handler here.
 */
public class HmDecoder {

    /**
     * Sets a device's state from a raw payload without going through the frame header. The payload
     * is turned into hex text, and only the exact text "3321" (after trimming) gives state 0. That
     * case also notifies onDeviceStateChanged. Any other payload gives state 1 and registers the
     * device silently, with no callback.
     */
    public static void deviceG(HmDevice hmDevice, byte[] data, HmNetListener hmNetListener) {

        String str = HmUtils.getHexBinString(data);
        if (str.trim().equals("3321")) {
            hmDevice.setDeviceStates(0);
            // addDevice runs on both branches, so the device is registered whichever state it ends
            // up with. On the state-0 path the registration happens before the callback fires.
            HmDeviceManage.getInstance().addDevice(hmDevice);
            hmNetListener.onDeviceStateChanged(hmDevice, 0);
        } else {
            hmDevice.setDeviceStates(1);
            HmDeviceManage.getInstance().addDevice(hmDevice);
        }
    }

    /**
     * Handles one complete frame. The header bytes it reads are: byte 1 as the action, byte 3 as
     * the encryption type, byte 4 as the control type, and bytes 6 and 7 as a length that only
     * reportDecoder receives. Bytes 0, 2 and 5 are not read here. A frame shorter than 8 bytes
     * still updates the device state but produces no callback and no onError.
     */
    public static void baseDecoder(HmDevice hmDevice, byte[] data, HmNetListener hmNetListener) {

        byte[] dataPass;
        // The device is marked with state 1 and registered before any length or decryption check.
        // Every call therefore refreshes the device in HmDeviceManage, even for a short or
        // undecryptable frame.
        hmDevice.setDeviceStates(1);
        HmDeviceManage.getInstance().addDevice(hmDevice);
        if (data.length >= 8) {
            byte[] datas;
            int action = HmUtils.intType(data[1]);
            int encrptType = HmUtils.intType(data[3]);
            // The body length comes from data.length, not from this header field. For example, a
            // 24-byte frame always yields a 16-byte body, whatever the field says.
            int lent = HmUtils.intLength(new byte[]{data[6], data[7]});
            // The body follows the 8-byte header, whose last two bytes are its length.
            datas = new byte[data.length - 8];
            System.arraycopy(data, 8, datas, 0, datas.length);
            // decryptAes calls onError itself before returning null. Returning here without
            // another onError keeps a failed frame from being reported twice.
            dataPass = decryptAes(hmDevice, encrptType, datas, hmNetListener);
            if (dataPass == null) {
                return;
            } else {
                // The control type is read only after decryption succeeds, and only actions 2 and
                // 3 look at it.
                int controlType = HmUtils.intType(data[4]);
                // Actions 2 and 3 go through the control type, and action 11 goes to
                // sendKeyDecoder. Actions 1, 4 to 10, 12 to 21 and 33 call onError with the whole
                // raw frame, header included. Any other action value, such as 0 or 22 to 32, falls
                // to the default branch and is dropped without a callback.
                switch (action) {
                    case 1: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 2:
                    case 3:
                    {
                        // A control type of 52 is parsed as a control acknowledgement and 53 as a
                        // report. Any other control type with action 2 or 3 produces nothing.
                        if (controlType == 52) {
                            controlAckDecoder(hmDevice, dataPass, hmNetListener);
                        } else if (controlType == 53) {
                            reportDecoder(hmDevice, dataPass, lent, hmNetListener);
                        }
                    }
                    break;
                    case 4: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 5: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 6: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 7: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 8: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 9: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 10: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 11: {
                        // Action 11 is handed to sendKeyDecoder, which only logs the bytes it
                        // receives and makes no listener call.
                        sendKeyDecoder(hmDevice, datas, hmNetListener);
                    }
                    break;
                    case 12: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 13: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 14: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 15: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 16: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 17: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 18: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 19: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 20: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 21: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    case 33: {
                        hmNetListener.onError(hmDevice, data);
                    }
                    break;
                    // Unlisted action codes end here without onError, so the listener never learns
                    // the frame arrived.
                    default: {

                    }
                    break;
                }
            }
        }
    }

    /**
     * 上报的数据解析
     */
    private static void reportDecoder(HmDevice hmDevice, byte[] dataPass, int lent,
                                      HmNetListener hmNetListener) {
        Logger.e("dataPass:" + HmUtils.getHexBinString(dataPass));
        HmUtils.intType(dataPass[0]);
    }

    private static void sendKeyDecoder(HmDevice hmDevice, byte[] dataPass, HmNetListener hmNetListener) {
        Logger.e("dataPass:" + HmUtils.getHexBinString(dataPass));
    }

    /**
     * 控制的数据解析
     * @param hmDevice      当前物理设备
     * @param dataPass      解密后的数据
     * @param hmNetListener 监听
     */

    private static void controlAckDecoder(HmDevice hmDevice, byte[] dataPass, HmNetListener hmNetListener) {
        // Layout of the decrypted body: bytes 8 and 9 hold the command code, and bytes 10 and 11
        // hold a length that counts the two return-code bytes at 12 and 13 plus the payload. The
        // payload starts at byte 14. Bytes 0 to 7 of the body are not read.
        Logger.e("dataPass:" + HmUtils.getHexBinString(dataPass));
        // Fourteen bytes is the smallest body that holds the command, length and return-code
        // fields. Anything shorter is passed to onError as the decrypted body, not the raw frame.
        if (dataPass.length < 14) {
            hmNetListener.onError(hmDevice, dataPass);
            return;
        }
        byte cmd[] = {dataPass[8], dataPass[9]};
        byte len[] = {dataPass[10], dataPass[11]};
        int length = HmUtils.intLength(len);
        // Rejects a length below 2, which would make a negative array size, and rejects a payload
        // that would run past the body. Example: a length of 5 means 3 payload bytes at 14 to 16.
        // A 16-byte body fails because 3 is greater than 16 - 14 = 2, while a 17-byte body passes.
        // Bytes past the declared payload are ignored.
        if (length < 2 || length - 2 > dataPass.length - 14) {
            hmNetListener.onError(hmDevice, dataPass);
            return;
        }
        // The payload is copied out so that every handler below indexes it from 0.
        byte[] deviceData = new byte[length - 2];
        System.arraycopy(dataPass, 14, deviceData, 0, length - 2);
        int cmdint = HmUtils.intLength(cmd);
        byte rcData[] = new byte[]{dataPass[12], dataPass[13]};
        int rc = HmUtils.intLength(rcData);
        //返回码1表示成功
        if (rc == 1) {
            // Dispatches on the command code. Several get/set pairs share one handler: wash-sub,
            // link-alarm, alarm-timer, night-light and basic-information. Both commands of a pair
            // must therefore carry the same payload layout. Commands not listed are ignored
            // without a callback.
            switch (cmdint) {
                case COM_GW_OID.GW_GET_DEVICE_BASIC_INFORMATION: {
                    deviceInfo(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_ADD_DEVICE: {
                    gatewayAddDevice(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SUB: {//获取所有子设备
                    gatewaySub(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SUB_STATE: {//获取所有子设备所有元素状态
                    gatewaySubState(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_SUB_SS: {// 获取子设备状态
                    gatewaySubSS(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_SUB_GS: {//获取设备功能配置信息
                    gatewaySubGS(hmDevice, deviceData, hmNetListener);
                }
                break;
                // The get and set commands pass false and GW_WAITING_SUB_SET passes true. Inside
                // gatewaySubSESet the flag matters only for sub-device type 70, whose callback
                // fires only when it is true.
                case COM_GW_OID.GW_GET_SUB_SE:
                case COM_GW_OID.GW_SET_SUB_SE:
                {
                    gatewaySubSESet(hmDevice, deviceData, hmNetListener, false);
                }
                break;
                case COM_GW_OID.GW_ADD_DEVICE_SUCCESSFUL: {
                    gatewayAddDeviceSuccessful(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SUB_DEL: {
                    gatewayDelece(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SUB_ONLIE: {
                    gatewayOnlie(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_WAITING_SUB_SET: {
                    gatewaySubSESet(hmDevice, deviceData, hmNetListener, true);
                }
                break;

                // Both GW_SET_BASIC_INFORMATION and GW_GET_BASIC are decoded by gatewayInfo, using
                // the same enable-mask layout.
                case COM_GW_OID.GW_SET_BASIC_INFORMATION: {
                    gatewayInfo(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_BASIC: {
                    gatewayInfo(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_UP_DATA: {
                    gatewayUpData(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_WASH_SUB: {
                    gatewayWashSub(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_WASH_SUB: {
                    gatewayWashSub(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_LIGHT_ONOFF: {//所有灯开关
                    gatewayAllLightOnoff(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_LINK_ALARM: {
                    gatewayLinkAlarm(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_LINK_ALARM: {
                    gatewayLinkAlarm(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_ALARM_TIMER: {
                    gatewayAlarmTimer(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_ALARM_TIMER: {
                    gatewayAlarmTimer(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_NIGHT_LIGHT: {
                    gatewayNightLight(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_GET_NIGHT_LIGHT: {
                    gatewayNightLight(hmDevice, deviceData, hmNetListener);
                }
                break;
                // The payload becomes the device's AES key, which decryptAes uses for every later
                // frame with encryption type 2.
                case COM_GW_OID.GW_GET_AES_KEY: {
                    deviceAesKey(hmDevice, deviceData, hmNetListener);
                }
                break;
                case COM_GW_OID.GW_SET_TIME_ZONE: {//timerzone
                    deviceTimerZone(hmDevice, deviceData, hmNetListener);
                }
                break;
                default:
                    break;
            }
        } else {
            dataError(hmDevice, rc, hmNetListener);
        }
    }

    /**
     * Payload layout: bytes 0 and 1 hold the sub-device index, byte 2 the enable value and byte 3
     * a record count. Then come 6-byte records, each a 2-byte index followed by a 4-byte alarm
     * type. The sub-device is passed to the listener as the lookup returns it, so the listener
     * must accept null when the index is not registered.
     */
    private static void gatewayLinkAlarm(HmDevice hmDevice, byte[] deviceData,
                                         HmNetListener hmNetListener) {
        List<Integer> indexList = new ArrayList<>();
        List<Integer> alarmTypeList = new ArrayList<>();
        int index = HmUtils.intLength(new byte[]{deviceData[0], deviceData[1]});
        HmSubDevice hmSubDevice = HmSubDeviceManage.getInstance().getDevice(hmDevice
                .getDeviceMac(), index);
        int en = HmUtils.intType(deviceData[2]);
        int deviceCont = HmUtils.intType(deviceData[3]);
        // The loop stops at the declared count or when a record's last byte (i * 6 + 9) would be
        // past the array, whichever comes first. Example: with a count of 2 and 16 bytes, records
        // end at 9 and 15, so both are read. With 15 bytes only the first is read.
        for (int i = 0; i < deviceCont && i * 6 + 9 < deviceData.length; i++) {
            int indexs = HmUtils.intLength(new byte[]{deviceData[i * 6 + 4], deviceData[i * 6 + 5]});
            int alarmType = HmUtils.bytesToInt2(new byte[]{deviceData[i * 6 + 6],
                    deviceData[i * 6 + 7], deviceData[i * 6 + 8], deviceData[i * 6 + 9]});
            indexList.add(indexs);
            alarmTypeList.add(alarmType);
        }
        hmNetListener.onSLLinkAlarm(hmDevice, hmSubDevice, en, indexList, alarmTypeList);
    }

    private static void gatewayAllLightOnoff(HmDevice hmDevice, byte[] deviceData,
                                             HmNetListener hmNetListener) {
        // Only the first payload byte is read, and any further bytes are ignored.
        int onoff = HmUtils.intType(deviceData[0]);
        hmNetListener.onAllLightOnoff(hmDevice, onoff);

    }

    /**
     * Payload layout: byte 0 is a type, followed by month, day, hour, minute and wf in that order.
     * Month comes before day on the wire, which is also the order used by every schedule block in
     * gatewaySubSESet. The payload needs at least 6 bytes.
     */
    private static void gatewayAlarmTimer(HmDevice hmDevice, byte[] deviceData,
                                          HmNetListener hmNetListener) {
        int type = HmUtils.intType(deviceData[0]);
        HmTimer hmTimer = new HmTimer();
        hmTimer.setDay(HmUtils.intType(deviceData[2]));
        hmTimer.setMonth(HmUtils.intType(deviceData[1]));
        hmTimer.setHour(HmUtils.intType(deviceData[3]));
        hmTimer.setMinutes(HmUtils.intType(deviceData[4]));
        hmTimer.setWf(HmUtils.intType(deviceData[5]));
        hmNetListener.onAlarmTimer(hmDevice, type, hmTimer);
    }

    /**
     * Byte 0 is the enable flag, and only a value of exactly 1 counts as enabled. Byte 1 is a
     * count, and 2-byte indexes follow from byte 2. The loop also stops when the second byte of an
     * index (i * 2 + 3) is past the end. Example: a count of 3 with 6 bytes reads indexes at 2-3
     * and 4-5, then stops because 7 is not less than 6.
     */
    private static void gatewayNightLight(HmDevice hmDevice, byte[] deviceData,
                                          HmNetListener hmNetListener) {
        List<Integer> indexList = new ArrayList<>();
        int en = HmUtils.intType(deviceData[0]);
        boolean isEN;
        if (en == 1) {
            isEN = true;
        } else {
            isEN = false;
        }
        int cont = HmUtils.intType(deviceData[1]);
        for (int i = 0; i < cont && i * 2 + 3 < deviceData.length; i++) {
            indexList.add(HmUtils.intLength(new byte[]{deviceData[i * 2 + 2], deviceData[i * 2 + 3]}));
        }
        hmNetListener.onNightLight(hmDevice, isEN, indexList);

    }

    /**
     * Byte 0 is a count, and 2-byte sub-device indexes follow from byte 1. An index is read only
     * if its second byte (i * 2 + 2) is inside the array. Example: a count of 2 with 5 bytes reads
     * 1-2 and 3-4, giving two indexes.
     */
    private static void gatewayWashSub(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {
        List<Integer> indexList = new ArrayList<>();
        int cont = HmUtils.intType(deviceData[0]);
        for (int i = 0; i < cont && i * 2 + 2 < deviceData.length; i++) {
            indexList.add(HmUtils.intLength(new byte[]{deviceData[i * 2 + 1], deviceData[i * 2 + 2]}));
        }
        hmNetListener.onWashSubList(hmDevice, indexList);

    }

    /**
     * Chooses the key by encryption type: 1 uses getAcckey, 2 uses getAeskey, and any other value
     * returns the body unchanged. On failure it calls onError with the still-encrypted body and
     * returns null. Failure means an empty key, an empty decryption result or any exception.
     * Callers must treat null as already reported.
     */
    private static byte[] decryptAes(HmDevice hmDevice, int encrptType,
                                     byte[] data, HmNetListener hmNetListener) {
        byte[] bs = null;
        if (encrptType == 1) {//ack加密。。。如果解析失败不返回数据
            try {
                // The key is checked before decrypting, so an empty key is reported as an error
                // without calling AES128Utils.
                if (!HmUtils.isEmptyString(hmDevice.getAcckey())) {
                    bs = AES128Utils.HmNoBase64ByteDecrypt(data, hmDevice.getAcckey());
                    // An empty result counts as failure. A null result would throw on .length and
                    // be handled by the catch below.
                    if (bs.length == 0) {
                        hmNetListener.onError(hmDevice, data);
                        bs = null;
                    }
                } else {
                    Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(data));
                    hmNetListener.onError(hmDevice, data);
                    bs = null;
                }
            } catch (Exception e) {
                Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(data) + "\n" + e.toString());
                hmNetListener.onError(hmDevice, data);
                e.printStackTrace();
                bs = null;
            }
        } else if (encrptType == 2) {//aes
            try {
                if (!HmUtils.isEmptyString(hmDevice.getAeskey())) {
                    bs = AES128Utils.HmNoBase64ByteDecrypt(data, hmDevice.getAeskey());
                    if (bs.length == 0) {
                        hmNetListener.onError(hmDevice, data);
                        bs = null;
                    }
                } else {
                    Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(data));
                    hmNetListener.onError(hmDevice, data);
                    bs = null;
                }
            } catch (Exception e) {
                Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(data) + "\n" + e.toString());
                hmNetListener.onError(hmDevice, data);
                e.printStackTrace();
                bs = null;
            }
        } else {
            // For any type other than 1 or 2, the same array object is returned, so the caller and
            // the handlers share the body bytes without a copy.
            bs = data;
        }
        return bs;
    }

    /**
     * First reports the return code to onError, converted by intToByteArray, so the listener
     * receives those bytes rather than the frame. A code of 4 also publishes a GW_GET_AES_KEY
     * request for the same device. Its reply comes back as an ordinary frame through baseDecoder.
     */
    private static void dataError(HmDevice hmDevice, int rc, HmNetListener hmNetListener) {
        hmNetListener.onError(hmDevice, HmUtils.intToByteArray(rc));
        switch (rc) {
            case 4: {//重新获取AES密钥
                // The publish listener ignores its result code, so a request that fails to publish
                // is neither retried nor reported here.
                HmAgent.getInstance().getData(hmDevice, HmComOID.GW_GET_AES_KEY, new HmPublishListener() {
                    @Override
                    public void onPulishData(HmDevice hmDevice, int code) {
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    private static void gatewaySub(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {

    }

    private static void gatewaySubState(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {

    }

    /**
     * Bytes 0 and 1 select the sub-device, looked up by the gateway's MAC and that index. An
     * unknown index calls onError with the payload. Otherwise the remaining bytes go to
     * gatewaySSDecoder, which may also update the sub-device's online flag. onSubSSBase fires only
     * when those remaining bytes are not empty, because the decoder returns null only then.
     */
    private static void gatewaySubSS(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {
        Logger.e(HmUtils.getHexBinString(deviceData));
        byte[] datas;
        int index = HmUtils.intLength(new byte[]{deviceData[0], deviceData[1]});
        HmSubDevice hmSubDevice = HmSubDeviceManage.getInstance().getDevice(hmDevice.getDeviceMac(), index);
        if (hmSubDevice == null) {
            hmNetListener.onError(hmDevice, deviceData);
        } else {
            datas = new byte[deviceData.length - 2];
            System.arraycopy(deviceData, 2, datas, 0, datas.length);
            HmSSBase hmSSBase = gatewaySSDecoder(hmSubDevice, datas);
            if (hmSSBase != null) {
                hmNetListener.onSubSSBase(hmDevice, hmSubDevice, hmSSBase);
            }
        }
    }

    private static void gatewaySubGS(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {

    }

    private static void gatewaySubSEGet(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {

    }

    /**
     * Bytes 0 and 1 select the sub-device, and the rest begins with a 2-byte enable mask. Each set
     * bit makes one fixed-offset field be read, and offsets stay fixed whatever bits are set, so
     * unset fields still occupy their bytes. Fields whose bit is clear keep the model object's
     * default. Example for type 2: a mask of 0x05 reads onoff1 from byte 2 and the end time from
     * bytes 7 to 10, skipping 3 to 6.
     */
    private static void gatewaySubSESet(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener, boolean isDelay) {
        byte[] datas;
        int index = HmUtils.intLength(new byte[]{deviceData[0], deviceData[1]});
        HmSubDevice hmSubDevice = HmSubDeviceManage.getInstance().getDevice(hmDevice.getDeviceMac(), index);
        if (hmSubDevice == null) {
            hmNetListener.onError(hmDevice, deviceData);
        } else {
            datas = new byte[deviceData.length - 2];
            System.arraycopy(deviceData, 2, datas, 0, datas.length);
            // Fewer than 3 bytes after the index cannot hold the mask plus one field, so they are
            // reported to onError as the trimmed bytes.
            if (datas.length < 3) {
                hmNetListener.onError(hmDevice, datas);
            } else {
                byte[] enData = new byte[]{datas[0], datas[1]};
                int en = HmUtils.intLength(enData);
                // The type comes from the stored sub-device, as set in gatewayAddDeviceSuccessful.
                // Types with no case here produce no callback at all.
                switch (hmSubDevice.getDeviceType()) {
                    case (1):
                    case (12): {//RGB灯
                        HmRgb hmRgb = new HmRgb();
                        // Layout for types 1 and 12: 0x01 is on/off at byte 2 and 0x02 is
                        // brightness at byte 3. 0x04, 0x08 and 0x10 are 2-byte colour values at 4,
                        // 6 and 8. 0x20 is the start time at 10 to 13 and 0x40 the end time at 14
                        // to 17, each as month, day, hour, minute. 0x80 is wf at byte 18.
                        if ((en & 0x0001) == 0x0001) {
                            hmRgb.setOnoff(HmUtils.intType(datas[2]));
                        }
                        if ((en & 0x0002) == 0x0002) {
                            hmRgb.setBrightness(HmUtils.intType(datas[3]));
                        }
                        if ((en & 0x0004) == 0x0004) {
                            hmRgb.setColorR(HmUtils.intLength(new byte[]{datas[4], datas[5]}));
                        }
                        if ((en & 0x0008) == 0x0008) {
                            hmRgb.setColorG(HmUtils.intLength(new byte[]{datas[6], datas[7]}));
                        }

                        if ((en & 0x0010) == 0x0010) {
                            hmRgb.setColorB(HmUtils.intLength(new byte[]{datas[8], datas[9]}));
                        }

                        if ((en & 0x0020) == 0x0020) {
                            hmRgb.setsDay(HmUtils.intType(datas[11]));
                            hmRgb.setsMonth(HmUtils.intType(datas[10]));
                            hmRgb.setsHour(HmUtils.intType(datas[12]));
                            hmRgb.setsMinutes(HmUtils.intType(datas[13]));
                        }
                        if ((en & 0x0040) == 0x0040) {
                            hmRgb.seteDay(HmUtils.intType(datas[15]));
                            hmRgb.seteMonth(HmUtils.intType(datas[14]));
                            hmRgb.seteHour(HmUtils.intType(datas[16]));
                            hmRgb.seteMinutes(HmUtils.intType(datas[17]));
                        }
                        if ((en & 0x0080) == 0x0080) {
                            hmRgb.setWf(HmUtils.intType(datas[18]));
                        }
                        hmNetListener.onRgbSetting(hmDevice, index, hmRgb);
                    }
                    break;
                    // Type 2 carries one channel: 0x01 is on/off at byte 2, 0x02 the start time at
                    // 3 to 6, 0x04 the end time at 7 to 10 and 0x08 wf at 11.
                    case (2): {
                        HmOnoff hmOnoff = new HmOnoff();
                        if ((en & 0x01) == 0x01) {
                            hmOnoff.setOnoff1(HmUtils.intType(datas[2]));
                        }
                        if ((en & 0x02) == 0x02) {
                            hmOnoff.setsDay1(HmUtils.intType(datas[4]));
                            hmOnoff.setsMonth1(HmUtils.intType(datas[3]));
                            hmOnoff.setsHour1(HmUtils.intType(datas[5]));
                            hmOnoff.setsMinutes1(HmUtils.intType(datas[6]));
                        }
                        if ((en & 0x04) == 0x04) {
                            hmOnoff.seteDay1(HmUtils.intType(datas[8]));
                            hmOnoff.seteMonth1(HmUtils.intType(datas[7]));
                            hmOnoff.seteHour1(HmUtils.intType(datas[9]));
                            hmOnoff.seteMinutes1(HmUtils.intType(datas[10]));
                        }
                        if ((en & 0x08) == 0x08) {
                            hmOnoff.setWf1(HmUtils.intType(datas[11]));
                        }
                        hmNetListener.onOnoffSetting(hmDevice, index, hmOnoff);
                    }
                    break;
                    case (3): {
                        HmOnoff hmOnoff = new HmOnoff();
                        // For type 3, byte 2 packs both channels' states as bits: bit 0 is channel
                        // 1 and bit 1 is channel 2. Example: 0x02 gives onoff1 = 0 and onoff2 = 1.
                        // Channel 2's schedule uses mask bits 0x10 to 0x40 at bytes 12 to 20.
                        if ((en & 0x01) == 0x01) {
                            if ((HmUtils.intType(datas[2]) & 0x01) == 0x01) {
                                hmOnoff.setOnoff1(1);
                            } else {
                                hmOnoff.setOnoff1(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x02) == 0x02) {
                                hmOnoff.setOnoff2(1);
                            } else {
                                hmOnoff.setOnoff2(0);
                            }
                        }
                        if ((en & 0x02) == 0x02) {
                            hmOnoff.setsDay1(HmUtils.intType(datas[4]));
                            hmOnoff.setsMonth1(HmUtils.intType(datas[3]));
                            hmOnoff.setsHour1(HmUtils.intType(datas[5]));
                            hmOnoff.setsMinutes1(HmUtils.intType(datas[6]));
                        }
                        if ((en & 0x04) == 0x04) {
                            hmOnoff.seteDay1(HmUtils.intType(datas[8]));
                            hmOnoff.seteMonth1(HmUtils.intType(datas[7]));
                            hmOnoff.seteHour1(HmUtils.intType(datas[9]));
                            hmOnoff.seteMinutes1(HmUtils.intType(datas[10]));
                        }
                        if ((en & 0x08) == 0x08) {
                            hmOnoff.setWf1(HmUtils.intType(datas[11]));
                        }
                        if ((en & 0x10) == 0x10) {
                            hmOnoff.setsDay2(HmUtils.intType(datas[13]));
                            hmOnoff.setsMonth2(HmUtils.intType(datas[12]));
                            hmOnoff.setsHour2(HmUtils.intType(datas[14]));
                            hmOnoff.setsMinutes2(HmUtils.intType(datas[15]));
                        }
                        if ((en & 0x20) == 0x20) {
                            hmOnoff.seteDay2(HmUtils.intType(datas[17]));
                            hmOnoff.seteMonth2(HmUtils.intType(datas[16]));
                            hmOnoff.seteHour2(HmUtils.intType(datas[18]));
                            hmOnoff.seteMinutes2(HmUtils.intType(datas[19]));
                        }
                        if ((en & 0x40) == 0x40) {
                            hmOnoff.setWf2(HmUtils.intType(datas[20]));
                        }
                        hmNetListener.onOnoffSetting(hmDevice, index, hmOnoff);
                    }
                    break;
                    // Type 4 has three channels, with their states in bits 0 to 2 of byte 2. Each
                    // channel then has a 9-byte block: a 4-byte start, a 4-byte end and a wf byte.
                    // The blocks start at bytes 3, 12 and 21 and are enabled by three mask bits
                    // each, beginning at 0x02, 0x10 and 0x80.
                    case (4): {
                        HmOnoff hmOnoff = new HmOnoff();
                        if ((en & 0x01) == 0x01) {
                            if ((HmUtils.intType(datas[2]) & 0x01) == 0x01) {
                                hmOnoff.setOnoff1(1);
                            } else {
                                hmOnoff.setOnoff1(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x02) == 0x02) {
                                hmOnoff.setOnoff2(1);
                            } else {
                                hmOnoff.setOnoff2(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x04) == 0x04) {
                                hmOnoff.setOnoff3(1);
                            } else {
                                hmOnoff.setOnoff3(0);
                            }
                        }
                        if ((en & 0x02) == 0x02) {
                            hmOnoff.setsDay1(HmUtils.intType(datas[4]));
                            hmOnoff.setsMonth1(HmUtils.intType(datas[3]));
                            hmOnoff.setsHour1(HmUtils.intType(datas[5]));
                            hmOnoff.setsMinutes1(HmUtils.intType(datas[6]));
                        }
                        if ((en & 0x04) == 0x04) {
                            hmOnoff.seteDay1(HmUtils.intType(datas[8]));
                            hmOnoff.seteMonth1(HmUtils.intType(datas[7]));
                            hmOnoff.seteHour1(HmUtils.intType(datas[9]));
                            hmOnoff.seteMinutes1(HmUtils.intType(datas[10]));
                        }
                        if ((en & 0x08) == 0x08) {
                            hmOnoff.setWf1(HmUtils.intType(datas[11]));
                        }
                        if ((en & 0x10) == 0x10) {
                            hmOnoff.setsDay2(HmUtils.intType(datas[13]));
                            hmOnoff.setsMonth2(HmUtils.intType(datas[12]));
                            hmOnoff.setsHour2(HmUtils.intType(datas[14]));
                            hmOnoff.setsMinutes2(HmUtils.intType(datas[15]));
                        }
                        if ((en & 0x20) == 0x20) {
                            hmOnoff.seteDay2(HmUtils.intType(datas[17]));
                            hmOnoff.seteMonth2(HmUtils.intType(datas[16]));
                            hmOnoff.seteHour2(HmUtils.intType(datas[18]));
                            hmOnoff.seteMinutes2(HmUtils.intType(datas[19]));
                        }
                        if ((en & 0x40) == 0x40) {
                            hmOnoff.setWf2(HmUtils.intType(datas[20]));
                        }
                        if ((en & 0x80) == 0x80) {
                            hmOnoff.setsDay3(HmUtils.intType(datas[22]));
                            hmOnoff.setsMonth3(HmUtils.intType(datas[21]));
                            hmOnoff.setsHour3(HmUtils.intType(datas[23]));
                            hmOnoff.setsMinutes3(HmUtils.intType(datas[24]));
                        }
                        if ((en & 0x100) == 0x100) {
                            hmOnoff.seteDay3(HmUtils.intType(datas[26]));
                            hmOnoff.seteMonth3(HmUtils.intType(datas[25]));
                            hmOnoff.seteHour3(HmUtils.intType(datas[27]));
                            hmOnoff.seteMinutes3(HmUtils.intType(datas[28]));
                        }
                        if ((en & 0x200) == 0x200) {
                            hmOnoff.setWf3(HmUtils.intType(datas[29]));
                        }
                        hmNetListener.onOnoffSetting(hmDevice, index, hmOnoff);
                    }
                    break;
                    // Type 10 has four channels. Byte 2 holds their on/off states in bits 0 to 3,
                    // and with 0x02 set, bytes 3 to 6 hold one brightness each. The schedule
                    // blocks start at bytes 9, 18, 27 and 36, each enabled by three mask bits,
                    // beginning at 0x08, 0x40, 0x200 and 0x1000.
                    case (10): {
                        HmFourLight hmFourLight = new HmFourLight();
                        if ((en & 0x0001) == 0x0001) {
                            if ((HmUtils.intType(datas[2]) & 0x01) == 0x01) {
                                hmFourLight.setOnoff1(1);
                            } else {
                                hmFourLight.setOnoff1(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x02) == 0x02) {
                                hmFourLight.setOnoff2(1);
                            } else {
                                hmFourLight.setOnoff2(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x04) == 0x04) {
                                hmFourLight.setOnoff3(1);
                            } else {
                                hmFourLight.setOnoff3(0);
                            }
                            if ((HmUtils.intType(datas[2]) & 0x08) == 0x08) {
                                hmFourLight.setOnoff4(1);
                            } else {
                                hmFourLight.setOnoff4(0);
                            }
                        }
                        if ((en & 0x0002) == 0x0002) {
                            hmFourLight.setBrightness1(HmUtils.intType(datas[3]));
                            hmFourLight.setBrightness2(HmUtils.intType(datas[4]));
                            hmFourLight.setBrightness3(HmUtils.intType(datas[5]));
                            hmFourLight.setBrightness4(HmUtils.intType(datas[6]));
                        }
                        // Two 4-bit values share each byte, with the low nibble for the odd
                        // channel and the high nibble for the even one. Example: a byte of 0x3A
                        // gives cwl1 = 10 and cwl2 = 3.
                        if ((en & 0x0004) == 0x0004) {
                            hmFourLight.setCwl1(HmUtils.intType(datas[7]) & 0x0f);
                            hmFourLight.setCwl2((HmUtils.intType(datas[7]) >> 4) & 0x0f);
                            hmFourLight.setCwl3(HmUtils.intType(datas[8]) & 0x0f);
                            hmFourLight.setCwl4((HmUtils.intType(datas[8]) >> 4) & 0x0f);
                        }
                        if ((en & 0x0008) == 0x0008) {
                            hmFourLight.setsDay1(HmUtils.intType(datas[10]));
                            hmFourLight.setsMonth1(HmUtils.intType(datas[9]));
                            hmFourLight.setsHour1(HmUtils.intType(datas[11]));
                            hmFourLight.setsMinutes1(HmUtils.intType(datas[12]));
                        }
                        if ((en & 0x0010) == 0x0010) {
                            hmFourLight.seteDay1(HmUtils.intType(datas[14]));
                            hmFourLight.seteMonth1(HmUtils.intType(datas[13]));
                            hmFourLight.seteHour1(HmUtils.intType(datas[15]));
                            hmFourLight.seteMinutes1(HmUtils.intType(datas[16]));
                        }
                        if ((en & 0x0020) == 0x0020) {
                            hmFourLight.setWf1(HmUtils.intType(datas[17]));
                        }
                        if ((en & 0x0040) == 0x0040) {
                            hmFourLight.setsDay2(HmUtils.intType(datas[19]));
                            hmFourLight.setsMonth2(HmUtils.intType(datas[18]));
                            hmFourLight.setsHour2(HmUtils.intType(datas[20]));
                            hmFourLight.setsMinutes2(HmUtils.intType(datas[21]));
                        }
                        if ((en & 0x0080) == 0x0080) {
                            hmFourLight.seteDay2(HmUtils.intType(datas[23]));
                            hmFourLight.seteMonth2(HmUtils.intType(datas[22]));
                            hmFourLight.seteHour2(HmUtils.intType(datas[24]));
                            hmFourLight.seteMinutes2(HmUtils.intType(datas[25]));
                        }
                        if ((en & 0x0100) == 0x0100) {
                            hmFourLight.setWf2(HmUtils.intType(datas[26]));
                        }
                        if ((en & 0x0200) == 0x0200) {
                            hmFourLight.setsDay3(HmUtils.intType(datas[28]));
                            hmFourLight.setsMonth3(HmUtils.intType(datas[27]));
                            hmFourLight.setsHour3(HmUtils.intType(datas[29]));
                            hmFourLight.setsMinutes3(HmUtils.intType(datas[30]));
                        }
                        if ((en & 0x0400) == 0x0400) {
                            hmFourLight.seteDay3(HmUtils.intType(datas[32]));
                            hmFourLight.seteMonth3(HmUtils.intType(datas[31]));
                            hmFourLight.seteHour3(HmUtils.intType(datas[33]));
                            hmFourLight.seteMinutes3(HmUtils.intType(datas[34]));
                        }
                        if ((en & 0x0800) == 0x0800) {
                            hmFourLight.setWf3(HmUtils.intType(datas[35]));
                        }
                        if ((en & 0x1000) == 0x1000) {
                            hmFourLight.setsDay4(HmUtils.intType(datas[37]));
                            hmFourLight.setsMonth4(HmUtils.intType(datas[36]));
                            hmFourLight.setsHour4(HmUtils.intType(datas[38]));
                            hmFourLight.setsMinutes4(HmUtils.intType(datas[39]));
                        }
                        if ((en & 0x2000) == 0x2000) {
                            hmFourLight.seteDay4(HmUtils.intType(datas[41]));
                            hmFourLight.seteMonth4(HmUtils.intType(datas[40]));
                            hmFourLight.seteHour4(HmUtils.intType(datas[42]));
                            hmFourLight.seteMinutes4(HmUtils.intType(datas[43]));
                        }
                        if ((en & 0x4000) == 0x4000) {
                            hmFourLight.setWf4(HmUtils.intType(datas[44]));
                        }
                        hmNetListener.onfourLightSetting(hmDevice, index, hmFourLight);
                    }
                    break;
                    // Type 69 layout: 0x01 is on/off at byte 2 and 0x02 is MA at byte 3. 0x04 is
                    // the start time at 4 to 7 and 0x08 the end time at 8 to 11, with month first.
                    // 0x10 is wf at byte 12.
                    case (69): {//窗帘控制器
                        HmCurtainController hmCurtainController = new HmCurtainController();
                        if ((en & 0x0001) == 0x0001) {
                            hmCurtainController.setOnoff(HmUtils.intType(datas[2]));
                        }
                        if ((en & 0x0002) == 0x0002) {
                            hmCurtainController.setMA(HmUtils.intType(datas[3]));
                        }
                        if ((en & 0x0004) == 0x0004) {
                            hmCurtainController.setsDay(HmUtils.intType(datas[5]));
                            hmCurtainController.setsMonth(HmUtils.intType(datas[4]));
                            hmCurtainController.setsHour(HmUtils.intType(datas[6]));
                            hmCurtainController.setsMinutes(HmUtils.intType(datas[7]));
                        }
                        if ((en & 0x0008) == 0x0008) {
                            hmCurtainController.seteDay(HmUtils.intType(datas[9]));
                            hmCurtainController.seteMonth(HmUtils.intType(datas[8]));
                            hmCurtainController.seteHour(HmUtils.intType(datas[10]));
                            hmCurtainController.seteMinutes(HmUtils.intType(datas[11]));
                        }
                        if ((en & 0x0010) == 0x0010) {
                            hmCurtainController.setWf(HmUtils.intType(datas[12]));
                        }
                        hmNetListener.onCurtainController(hmDevice, index, hmCurtainController);
                    }
                    break;
                    // Type 68 uses the same single-channel layout as type 2 but reports through
                    // onEPlugSetting.
                    case (68): {
                        HmEPlug hmEPlug = new HmEPlug();
                        if ((en & 0x0001) == 0x0001) {
                            hmEPlug.setOnoff(HmUtils.intType(datas[2]));
                        }
                        if ((en & 0x0002) == 0x0002) {
                            hmEPlug.setsDay(HmUtils.intType(datas[4]));
                            hmEPlug.setsMonth(HmUtils.intType(datas[3]));
                            hmEPlug.setsHour(HmUtils.intType(datas[5]));
                            hmEPlug.setsMinutes(HmUtils.intType(datas[6]));
                        }
                        if ((en & 0x0004) == 0x0004) {
                            hmEPlug.seteDay(HmUtils.intType(datas[8]));
                            hmEPlug.seteMonth(HmUtils.intType(datas[7]));
                            hmEPlug.seteHour(HmUtils.intType(datas[9]));
                            hmEPlug.seteMinutes(HmUtils.intType(datas[10]));
                        }
                        if ((en & 0x0008) == 0x0008) {
                            hmEPlug.setWf(HmUtils.intType(datas[11]));
                        }
                        hmNetListener.onEPlugSetting(hmDevice, index, hmEPlug);
                    }
                    break;
                    // Type 67 has two independent groups with the same shape. The power group uses
                    // mask 0x01 to 0x08 over bytes 2 to 11, and the USB group uses 0x10 to 0x80
                    // over bytes 12 to 21.
                    case (67): {//智能插座
                        HmPlug hmPlug = new HmPlug();
                        if ((en & 0x0001) == 0x0001) {
                            hmPlug.setPoweronoff(HmUtils.intType(datas[2]));
                        }
                        if ((en & 0x0002) == 0x0002) {
                            hmPlug.setPowersDay(HmUtils.intType(datas[4]));
                            hmPlug.setPowersMonth(HmUtils.intType(datas[3]));
                            hmPlug.setPowersHour(HmUtils.intType(datas[5]));
                            hmPlug.setPowersMinutes(HmUtils.intType(datas[6]));
                        }
                        if ((en & 0x0004) == 0x0004) {
                            hmPlug.setPowereDay(HmUtils.intType(datas[8]));
                            hmPlug.setPowereMonth(HmUtils.intType(datas[7]));
                            hmPlug.setPowereHour(HmUtils.intType(datas[9]));
                            hmPlug.setPowereMinutes(HmUtils.intType(datas[10]));
                        }
                        if ((en & 0x0008) == 0x0008) {
                            hmPlug.setPowerwf(HmUtils.intType(datas[11]));
                        }
                        if ((en & 0x0010) == 0x0010) {
                            hmPlug.setUsbonoff(HmUtils.intType(datas[12]));
                        }
                        if ((en & 0x0020) == 0x0020) {
                            hmPlug.setUsbsDay(HmUtils.intType(datas[14]));
                            hmPlug.setUsbsMonth(HmUtils.intType(datas[13]));
                            hmPlug.setUsbsHour(HmUtils.intType(datas[15]));
                            hmPlug.setUsbsMinutes(HmUtils.intType(datas[16]));
                        }
                        if ((en & 0x0040) == 0x0040) {
                            hmPlug.setUsbeDay(HmUtils.intType(datas[18]));
                            hmPlug.setUsbeMonth(HmUtils.intType(datas[17]));
                            hmPlug.setUsbeHour(HmUtils.intType(datas[19]));
                            hmPlug.setUsbeMinutes(HmUtils.intType(datas[20]));
                        }
                        if ((en & 0x0080) == 0x0080) {
                            hmPlug.setUsbwf(HmUtils.intType(datas[21]));
                        }
                        hmNetListener.onPlugSetting(hmDevice, index, hmPlug);
                    }
                    break;
                    // Type 21 carries four 2-byte thresholds at bytes 2, 4, 6 and 8. With 0x10
                    // set, byte 10 holds two enable nibbles. The high nibble must be all ones for
                    // humidity and the low nibble all ones for temperature. Example: 0xF0 enables
                    // humidity only, while 0x70 enables neither.
                    case (21): {//环境检测仪
                        HmThp hmThp = new HmThp();
                        if ((en & 0x01) == 0x01) {
                            hmThp.setHumUp(HmUtils.intLength(new byte[]{datas[2], datas[3]}));
                        }
                        if ((en & 0x02) == 0x02) {
                            hmThp.setHumLow(HmUtils.intLength(new byte[]{datas[4], datas[5]}));
                        }
                        if ((en & 0x04) == 0x04) {
                            hmThp.setTempUp(HmUtils.intLength(new byte[]{datas[6], datas[7]}));
                        }
                        if ((en & 0x08) == 0x08) {
                            hmThp.setTempLow(HmUtils.intLength(new byte[]{datas[8], datas[9]}));
                        }
                        if ((en & 0x10) == 0x10) {
                            if ((HmUtils.intType(datas[10]) & 0xf0) == 0xf0) {
                                hmThp.setHumEnbale(true);
                            } else {
                                hmThp.setHumEnbale(false);
                            }
                            if ((HmUtils.intType(datas[10]) & 0xf) == 0xf) {
                                hmThp.setTempEnbale(true);
                            } else {
                                hmThp.setTempEnbale(false);
                            }
                        }
                        hmNetListener.onThpSetting(hmDevice, index, hmThp);

                    }
                    break;
                    // Allow is 1 only when byte 2 equals exactly 1. The password runs to the end
                    // of the data and is decoded with the platform default charset by new
                    // String(byte[]). Example: a mask of 0x03 with 9 bytes gives a 6-byte password
                    // from byte 3. The callback fires only for GW_WAITING_SUB_SET, so get and set
                    // acknowledgements build the object without reporting it.
                    case (70): {
                        HmIntelligentDoorLock hmIntelligentDoorLock = new HmIntelligentDoorLock();
                        if ((en & 0x0001) == 0x0001) {
                            if (HmUtils.intType(datas[2]) == 1) {
                                hmIntelligentDoorLock.setAllow(1);
                            } else {
                                hmIntelligentDoorLock.setAllow(0);
                            }
                        }
                        if ((en & 0x0002) == 0x0002) {
                            // the password follows the allow byte when that is sent too
                            int from = (en & 0x0001) == 0x0001 ? 3 : 2;
                            byte[] pass = new byte[datas.length - from];
                            System.arraycopy(datas, from, pass, 0, pass.length);
                            hmIntelligentDoorLock.setPassword(new String(pass));
                        }
                        if (isDelay) {
                            hmNetListener.onIntelligentDoorLock(hmDevice, index, hmIntelligentDoorLock);
                        }
                    }
                    break;
                    // Type 23 reads only the 0x01 bit, and onRelay fires even when that bit is
                    // clear, carrying the model's default state.
                    case (23): {
                        HmRelay hmRelay = new HmRelay();
                        if ((en & 0x0001) == 0x0001) {
                            hmRelay.setOnoff((HmUtils.intType(datas[2])));
                        }
                        hmNetListener.onRelay(hmDevice, index, hmRelay);
                    }
                    break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * The result depends only on whether the first byte equals 0x31. Any other value reports
     * false.
     */
    private static void gatewayAddDevice(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {
        if (deviceData[0] == 0x31) {
            hmNetListener.onAddSubDevice(hmDevice, true);
        } else {
            hmNetListener.onAddSubDevice(hmDevice, false);
        }
    }

    /**
     * Payload layout: bytes 0 and 1 hold the index, 2 and 3 the type, and 4 to 11 an 8-byte MAC.
     * Any state bytes come after these. The sub-device is registered before its state is decoded.
     * As a result, onSubDeviceInfo already sees the online flag as gatewaySSDecoder set it, which
     * may have turned false.
     */
    private static void gatewayAddDeviceSuccessful(HmDevice hmDevice, byte[] deviceData,
                                                   HmNetListener hmNetListener) {
        if (deviceData.length < 12) {
            hmNetListener.onError(hmDevice, deviceData);
            return;
        }
        int index = HmUtils.intLength(new byte[]{deviceData[0], deviceData[1]});
        int deviceType = HmUtils.intLength(new byte[]{deviceData[2], deviceData[3]});
        byte[] macData = new byte[8];
        System.arraycopy(deviceData, 4, macData, 0, macData.length);
        // With %02X, Formatter prints a negative byte as its unsigned value, so each byte gives
        // exactly two uppercase digits. Example: 0x00, 0x12, ..., 0xFF becomes "0012...FF", 16
        // characters in all. The same text also becomes the initial device name.
        String mac = String.format("%02X%02X%02X%02X%02X%02X%02X%02X", macData[0]
                , macData[1], macData[2], macData[3], macData[4], macData[5], macData[6], macData[7]);
        HmSubDevice hmSubDevice = new HmSubDevice();
        hmSubDevice.setHmDevice(hmDevice);
        hmSubDevice.setDeviceType(deviceType);
        hmSubDevice.setOnline(true);
        hmSubDevice.setDeviceMac(mac);
        hmSubDevice.setIndex(index);
        hmSubDevice.setDeviceName(mac);
        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
        // Bytes after the first 12 are the initial state. If there are none, gatewaySSDecoder
        // returns null and only onSubDeviceInfo fires.
        byte[] datas = new byte[deviceData.length - 12];
        System.arraycopy(deviceData, 12, datas, 0, datas.length);
        HmSSBase hmSSBase = gatewaySSDecoder(hmSubDevice, datas);
        hmNetListener.onSubDeviceInfo(hmDevice, hmSubDevice);
        if (hmSSBase != null) {
            hmNetListener.onSubSSBase(hmDevice, hmSubDevice, hmSSBase);
        }
    }


    /**
     * Returns null only for empty input. Otherwise it always returns a new HmSSBase, even for an
     * unknown type or data too short for its case, and in that case the object is left unfilled.
     * Each filled case also sets the sub-device's online flag and re-adds it to HmSubDeviceManage.
     * Types 1, 12, 2, 3, 4, 6, 10, 67, 68 and 69 treat byte 0 equal to 1 as online. Types 17 to
     * 24, 28, 49, 50 and 70 use bit 0 of byte 0 instead.
     */
    private static HmSSBase gatewaySSDecoder(HmSubDevice hmSubDevice, byte[] deviceData) {
        HmSSBase hmSSBase;
        if (deviceData.length < 1) {
            hmSSBase = null;
        } else {
            hmSSBase = new HmSSBase();
            switch (hmSubDevice.getDeviceType()) {
                case (1):
                case (12): {//RGB灯
                    // Byte 1 is on/off and byte 2 is LE, followed by three 2-byte colour values at
                    // 3, 5 and 7.
                    if (deviceData.length >= 8) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int onoff = (HmUtils.intType(deviceData[1]));
                        hmSSBase.setOnoff(onoff);
                        int LE = (HmUtils.intType(deviceData[2]));
                        hmSSBase.setLE(LE);
                        int CR = (HmUtils.intLength(new byte[]{deviceData[3], deviceData[4]}));
                        hmSSBase.setCR(CR);
                        int CG = (HmUtils.intLength(new byte[]{deviceData[5], deviceData[6]}));
                        hmSSBase.setCG(CG);
                        int CB = (HmUtils.intLength(new byte[]{deviceData[7], deviceData[8]}));
                        hmSSBase.setCB(CB);
                    }
                }
                break;
                // Byte 1 packs the two channel states as bits 0 and 1. TM is the 4-byte value at 2
                // to 5, combined by bytesToInt2.
                case (3): {//两路开关
                    if (deviceData.length >= 5) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        if (HmUtils.readFlagsBit(deviceData[1], 0)) {
                            hmSSBase.setOnoff1(1);
                        } else {
                            hmSSBase.setOnoff1(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 1)) {
                            hmSSBase.setOnoff2(1);
                        } else {
                            hmSSBase.setOnoff2(0);
                        }
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;

                // Unlike types 3 and 4, the whole of byte 1 is stored as onoff1 rather than split
                // into bits.
                case (2): {//单路开关
                    if (deviceData.length >= 5) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int onoff1 = (HmUtils.intType(deviceData[1]));
                        hmSSBase.setOnoff1(onoff1);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;


                // Same as type 3 with a third channel in bit 2 of byte 1.
                case (4): {//三路开关
                    if (deviceData.length >= 5) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        if (HmUtils.readFlagsBit(deviceData[1], 0)) {
                            hmSSBase.setOnoff1(1);
                        } else {
                            hmSSBase.setOnoff1(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 1)) {
                            hmSSBase.setOnoff2(1);
                        } else {
                            hmSSBase.setOnoff2(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 2)) {
                            hmSSBase.setOnoff3(1);
                        } else {
                            hmSSBase.setOnoff3(0);
                        }
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Type 6 stores byte 1 through setOnoff, not setOnoff1, so readers must look at
                // the unnumbered field for this type.
                case (6): {
                    if (deviceData.length >= 5) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int onoff = (HmUtils.intType(deviceData[1]));
                        hmSSBase.setOnoff(onoff);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Byte 1 carries four channel bits and bytes 2 to 5 one LEL value each. Bytes 6
                // and 7 hold the CW nibbles, low nibble first, in the same packing as the settings
                // reply. TM is at bytes 8 to 11.
                case (10): {//四路灯
                    if (deviceData.length >= 11) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        if (HmUtils.readFlagsBit(deviceData[1], 0)) {
                            hmSSBase.setOnoff1(1);
                        } else {
                            hmSSBase.setOnoff1(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 1)) {
                            hmSSBase.setOnoff2(1);
                        } else {
                            hmSSBase.setOnoff2(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 2)) {
                            hmSSBase.setOnoff3(1);
                        } else {
                            hmSSBase.setOnoff3(0);
                        }
                        if (HmUtils.readFlagsBit(deviceData[1], 3)) {
                            hmSSBase.setOnoff4(1);
                        } else {
                            hmSSBase.setOnoff4(0);
                        }
                        int LEL1 = HmUtils.intType(deviceData[2]);
                        hmSSBase.setLEL1(LEL1);
                        int LEL2 = HmUtils.intType(deviceData[3]);
                        hmSSBase.setLEL2(LEL2);
                        int LEL3 = HmUtils.intType(deviceData[4]);
                        hmSSBase.setLEL3(LEL3);
                        int LEL4 = HmUtils.intType(deviceData[5]);
                        hmSSBase.setLEL4(LEL4);
                        int CWL1 = HmUtils.intType(deviceData[6]) & 0x0f;
                        hmSSBase.setCW1(CWL1);
                        int CWL2 = (HmUtils.intType(deviceData[6]) >> 4) & 0x0f;
                        hmSSBase.setCW2(CWL2);
                        int CWL3 = HmUtils.intType(deviceData[7]) & 0x0f;
                        hmSSBase.setCW3(CWL3);
                        int CWL4 = (HmUtils.intType(deviceData[7]) >> 4) & 0x0f;
                        hmSSBase.setCW4(CWL4);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[8], deviceData[9], deviceData[10], deviceData[11]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Byte 0 is a flag byte: bit 0 is online, bit 1 is BpAlarm and bit 2 is on/off.
                // Byte 1 is BP, then come two 4-byte values, DT at 2 to 5 and TM at 6 to 9.
                case (23): {//继电器
                    if (deviceData.length >= 9) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 1)) {
                            hmSSBase.setBpAlarm(true);
                        } else {
                            hmSSBase.setBpAlarm(false);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 2)) {
                            hmSSBase.setOnoff(1);
                        } else {
                            hmSSBase.setOnoff(0);
                        }
                        int BP = HmUtils.intType(deviceData[1]);
                        hmSSBase.setBP(BP);
                        int DT = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setDT(DT);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[6], deviceData[7], deviceData[8], deviceData[9]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;

                case 17:
                case 18:
                case 19:
                case 20:
                case 28:
                case 50: {
                    if (deviceData.length >= 5) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 1)) {
                            hmSSBase.setBpAlarm(true);
                        } else {
                            hmSSBase.setBpAlarm(false);
                        }
                        // Bits 2 and 3 of byte 0 combine into an on/off value from 0 to 3: bit 2
                        // alone gives 1, bit 3 alone gives 2, and both give 3. Example: a flag
                        // byte of 0x0D (bits 0, 2 and 3) gives online, no alarm and on/off 3.
                        if (HmUtils.readFlagsBit(deviceData[0], 2) && HmUtils.readFlagsBit(deviceData[0], 3)) {
                            hmSSBase.setOnoff(3);
                        } else if (HmUtils.readFlagsBit(deviceData[0], 2)) {
                            hmSSBase.setOnoff(1);
                        } else if (HmUtils.readFlagsBit(deviceData[0], 3)) {
                            hmSSBase.setOnoff(2);
                        } else {
                            hmSSBase.setOnoff(0);
                        }
                        int BP = HmUtils.intType(deviceData[1]);
                        hmSSBase.setBP(BP);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Type 22 sets BpAlarm to true whatever the flag bits say and has no BP byte, so
                // its TM starts at byte 1 instead of 2.
                case 22: {
                    if (deviceData.length >= 4) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        hmSSBase.setBpAlarm(true);
                        if (HmUtils.readFlagsBit(deviceData[0], 2)) {
                            hmSSBase.setOnoff(1);
                        } else {
                            hmSSBase.setOnoff(0);
                        }

                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[1], deviceData[2], deviceData[3], deviceData[4]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                case 21: {//环境检测
                    // After the flags, BP and TM, humidity and temperature follow as 2-byte values
                    // in hundredths, stored as the text of a float. Example: a raw value of 2345
                    // becomes "23.45", and 4000 becomes "40.0".
                    if (deviceData.length >= 9) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 1)) {
                            hmSSBase.setBpAlarm(true);
                        } else {
                            hmSSBase.setBpAlarm(false);
                        }
                        int BP = HmUtils.intType(deviceData[1]);
                        hmSSBase.setBP(BP);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                        int hump = HmUtils.intLength(new byte[]{deviceData[6], deviceData[7]});
                        hmSSBase.setHump("" + ((float) hump / 100));
                        int temp = HmUtils.intLength(new byte[]{deviceData[8], deviceData[9]});
                        hmSSBase.setTemp("" + ((float) temp / 100));
                    }
                }
                break;
                // Types 49 and 24 share the layout of type 23 without the DT field, so TM sits at
                // bytes 2 to 5.
                case 49:
                case 24: {
                    if (deviceData.length >= 5) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 1)) {
                            hmSSBase.setBpAlarm(true);
                        } else {
                            hmSSBase.setBpAlarm(false);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 2)) {
                            hmSSBase.setOnoff(1);
                        } else {
                            hmSSBase.setOnoff(0);
                        }
                        int BP = HmUtils.intType(deviceData[1]);
                        hmSSBase.setBP(BP);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // After the flags and BP, bytes 2, 3 and 4 are OT, ID and IN, and TM is at 5 to 8.
                // RE is read from byte 9, after TM.
                case (70): {
                    if (deviceData.length >= 8) {
                        if (HmUtils.readFlagsBit(deviceData[0], 0)) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                            HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 1)) {
                            hmSSBase.setBpAlarm(true);
                        } else {
                            hmSSBase.setBpAlarm(false);
                        }
                        if (HmUtils.readFlagsBit(deviceData[0], 2)) {
                            hmSSBase.setOnoff(1);
                        } else {
                            hmSSBase.setOnoff(0);
                        }
                        int BP = HmUtils.intType(deviceData[1]);
                        hmSSBase.setBP(BP);
                        int OT = HmUtils.intType(deviceData[2]);
                        hmSSBase.setOT(OT);
                        int ID = HmUtils.intType(deviceData[3]);
                        hmSSBase.setID(ID);
                        int IN = HmUtils.intType(deviceData[4]);
                        hmSSBase.setIN(IN);
                        int RE = HmUtils.intType(deviceData[9]);
                        hmSSBase.setRE(RE);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[5], deviceData[6], deviceData[7], deviceData[8]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                case (69): {//窗帘控制器
                    if (deviceData.length >= 6) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int onoff = HmUtils.intType(deviceData[1]);
                        hmSSBase.setOnoff(onoff);
                        int MA = HmUtils.intType(deviceData[2]);
                        hmSSBase.setMA(MA);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[3], deviceData[4], deviceData[5], deviceData[6]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Byte 1 is stored as RO. PW is a 4-byte value at 2 to 5 and ET an 8-byte value at
                // 6 to 13 read by bytes2Long, and both are stored as decimal text. TM is at 14 to
                // 17.
                case (68): {
                    if (deviceData.length >= 17) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int onoff = HmUtils.intType(deviceData[1]);
                        hmSSBase.setRO(onoff);
                        int PW = HmUtils.bytesToInt2(new byte[]{deviceData[2], deviceData[3], deviceData[4], deviceData[5]});
                        hmSSBase.setPW(PW + "");
                        long ET = HmUtils.bytes2Long(new byte[]{deviceData[6], deviceData[7], deviceData[8], deviceData[9], deviceData[10], deviceData[11], deviceData[12], deviceData[13]});
                        hmSSBase.setET(ET + "");
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[14], deviceData[15], deviceData[16], deviceData[17]});
                        hmSSBase.setTM(TM);
                    }
                }
                break;
                // Byte 1 is RO and byte 2 is UO, followed by TM at bytes 3 to 6.
                case (67):
                    if (deviceData.length >= 6) {
                        int online = HmUtils.intType(deviceData[0]);
                        if (online == 1) {
                            hmSubDevice.setOnline(true);
                            hmSSBase.setOnline(true);
                        } else {
                            hmSubDevice.setOnline(false);
                            hmSSBase.setOnline(false);
                        }
                        HmSubDeviceManage.getInstance().addDevice(hmSubDevice);
                        int ro = HmUtils.intType(deviceData[1]);
                        hmSSBase.setRO(ro);
                        int usb = HmUtils.intType(deviceData[2]);
                        hmSSBase.setUO(usb);
                        int TM = HmUtils.bytesToInt2(new byte[]{deviceData[3], deviceData[4], deviceData[5], deviceData[6]});
                        hmSSBase.setTM(TM);
                    }
                    break;
                // An unknown type returns the empty HmSSBase, so callers that check only for null
                // still fire onSubSSBase with it.
                default: {
                }
                break;
            }
        }
        return hmSSBase;
    }

    private static void gatewayDelece(HmDevice hmDevice, byte[] deviceData,
                                      HmNetListener hmNetListener) {
        // The whole payload is read by intLength as the deleted index, so its byte count is
        // whatever intLength expects.
        hmNetListener.ondeleteSubDevice(hmDevice, HmUtils.intLength(deviceData));
    }

    private static void gatewayOnlie(HmDevice hmDevice, byte[] deviceData,
                                     HmNetListener hmNetListener) {
        // The whole payload is passed to bytesToInt2, and the resulting number is all the listener
        // receives.
        hmNetListener.onGatewaySubOnlie(hmDevice, HmUtils.bytesToInt2(deviceData));
    }

    /**
     * Byte 0 and byte 2 are passed through as read. The boolean is true only when byte 1 equals
     * 0x32.
     */
    private static void gatewayUpData(HmDevice hmDevice, byte[] deviceData,
                                      HmNetListener hmNetListener) {
        boolean cf = false;
        if (HmUtils.intType(deviceData[1]) == 0x32) {
            cf = true;
        }
        hmNetListener.onUpDatairmware(hmDevice, HmUtils.intType(deviceData[0]), cf, HmUtils.intType(deviceData[2]));
    }

    private static void deviceTimerZone(HmDevice hmDevice, byte[] deviceData,
                                        HmNetListener hmNetListener) {
        int timerZone = HmUtils.intLength(deviceData);
        // Bit 0x1000 marks a negative offset, and the rest is divided by 100 and padded to two
        // digits on each side of the point. Example: 4626 (0x1000 + 530) becomes "-05.30" and 800
        // becomes "+08.00". deviceInfo repeats this decoding, so both must change together.
        if ((timerZone & 0x1000) == 0x1000) {
            float zone = (timerZone - 0x1000) / 100.0f;
            DecimalFormat fnum = new DecimalFormat("##00.00");
            String dd = fnum.format(zone);
            hmDevice.setTimeZone("-" + dd);
        } else {
            float zone = (timerZone) / 100.0f;
            DecimalFormat fnum = new DecimalFormat("##00.00");
            String dd = fnum.format(zone);
            hmDevice.setTimeZone("+" + dd);
        }
        hmNetListener.onDeviceInfo(hmDevice);
    }

    private static void deviceAesKey(HmDevice hmDevice, byte[] deviceData,
                                     HmNetListener hmNetListener) {
        // The payload becomes the key string stored on the device, which decryptAes reads for
        // encryption type 2. The log line records only that a key arrived, not its value.
        String data = HmUtils.buf2String(deviceData);
        Logger.e("deviceAesKey received");
        hmDevice.setAeskey(data);
        hmNetListener.onDeviceInfo(hmDevice);
    }


    /**
     * Payload layout: bytes 0 to 5 hold the MAC, 6 and 7 the Wi-Fi software version, 8 and 9 the
     * time zone, and 10 and 11 the factory ID. Bytes 12 to 14 hold the device type, 15 and 16 the
     * hardware version, 17 and 18 the version, and 19 and 20 the Zigbee software version, so at
     * least 21 bytes are read. The device is registered before onDeviceInfo fires.
     */
    private static void deviceInfo(HmDevice hmDevice, byte[] deviceData, HmNetListener hmNetListener) {
        byte[] macData = new byte[6];
        System.arraycopy(deviceData, 0, macData, 0, macData.length);
        String mac = HmUtils.mac2String(macData);
        hmDevice.setDeviceMac(mac);
        //wifi软件版本
        int wifiSoftwareVer = HmUtils.intLength(new byte[]{deviceData[6], deviceData[7]});
        hmDevice.setSoftwareVer("" + wifiSoftwareVer);

        int timerZone = HmUtils.intLength(new byte[]{deviceData[8], deviceData[9]});
        // Same sign-bit encoding as deviceTimerZone: 0x1000 marks a negative offset, and the
        // remainder divided by 100 is formatted as "##00.00".
        if ((timerZone & 0x1000) == 0x1000) {
            float zone = (timerZone - 0x1000) / 100.0f;
            DecimalFormat fnum = new DecimalFormat("##00.00");
            String dd = fnum.format(zone);
            hmDevice.setTimeZone("-" + dd);
        } else {
            float zone = (timerZone) / 100.0f;
            DecimalFormat fnum = new DecimalFormat("##00.00");
            String dd = fnum.format(zone);
            hmDevice.setTimeZone("+" + dd);
        }

        int factoryID = HmUtils.intLength(new byte[]{deviceData[10], deviceData[11]});
        hmDevice.setFactoryID(factoryID);
        //设备 类型
        int deviceType = ((deviceData[12] & 0xff) << 16) | ((deviceData[13] & 0xff) << 8) | (deviceData[14] & 0xff);
        hmDevice.setType(deviceType);
        //硬件版本
        int wifiHandwareVer = HmUtils.intLength(new byte[]{deviceData[15], deviceData[16]});
        hmDevice.setHardwareVer("" + wifiHandwareVer);
        int version = HmUtils.intLength(new byte[]{deviceData[17], deviceData[18]});
        // The cast keeps only the low 8 bits of the 2-byte value. For example, 0x0105 becomes 5
        // and 300 becomes 44.
        hmDevice.setVersion((byte) version);
        //zigbee软件版本
        int zSoftwareVer = HmUtils.intLength(new byte[]{deviceData[19], deviceData[20]});
        hmDevice.setzSoftwareVer("" + zSoftwareVer);
        HmDeviceManage.getInstance().addDevice(hmDevice);
        hmNetListener.onDeviceInfo(hmDevice);
    }

    /**
     * Bytes 0 and 1 are an enable mask, and mask bit n selects the single byte at n + 2, for bits
     * 0x01 to 0x80. Offsets are fixed, so unselected bytes are skipped, not removed. Example: a
     * mask of 0x05 reads the alarm level from byte 2 and the timer from byte 4. Fields that are
     * not selected keep HmGatewayInfo's defaults.
     */
    private static void gatewayInfo(HmDevice hmDevice, byte[] deviceData,
                                    HmNetListener hmNetListener) {
        HmGatewayInfo hmGatewayInfo = new HmGatewayInfo();
        byte[] enData = new byte[]{deviceData[0], deviceData[1]};
        int en = HmUtils.intLength(enData);
        if ((en & 0x01) == 0x01) {
            hmGatewayInfo.setAlarmlevel(HmUtils.intType(deviceData[2]));
        }

        if ((en & 0x02) == 0x02) {
            hmGatewayInfo.setSoundlevel(HmUtils.intType(deviceData[3]));
        }

        if ((en & 0x04) == 0x04) {
            hmGatewayInfo.setBetimer(HmUtils.intType(deviceData[4]));
        }

        if ((en & 0x08) == 0x08) {
            hmGatewayInfo.setGwlanguage(HmUtils.intType(deviceData[5]));
        }

        if ((en & 0x10) == 0x10) {
            hmGatewayInfo.setGwlightlevel(HmUtils.intType(deviceData[6]));
        }

        if ((en & 0x20) == 0x20) {
            hmGatewayInfo.setGwlightonoff(HmUtils.intType(deviceData[7]));
        }

        if ((en & 0x40) == 0x40) {
            hmGatewayInfo.setLgtimer(HmUtils.intType(deviceData[8]));
        }

        if ((en & 0x80) == 0x80) {
            hmGatewayInfo.setArmtype(HmUtils.intType(deviceData[9]));
        }
        hmNetListener.onGatewayInfo(hmDevice, hmGatewayInfo);
    }


}
