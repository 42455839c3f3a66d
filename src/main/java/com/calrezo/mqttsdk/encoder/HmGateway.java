/*
 * Builds outgoing gateway command frames as byte arrays. Each public builder fills a small
 * payload, and setBaseGateway wraps it in a BaseInfo header with fixed source, destination and
 * info-type values plus the next value of the shared static sequence counter, then hands the
 * header bytes to HmEncoder. Every payload built here begins with the two NO_DATA marker bytes.
 * Sub-device settings go through setSubsetting, which dispatches on a device type number to a
 * private helper and puts the NO_DATA pair and the sub-device index in front of the helper's
 * bytes. Most helpers start their bytes with a two-byte enable mask whose bits say which following
 * fields carry real values, and they write NO_DATA marker bytes into fields left at -1 or out of
 * range. Four builders return null instead of a frame for empty input, and every frame that is
 * built consumes one sequence number.
 */
package com.calrezo.mqttsdk.encoder;

import com.calrezo.mqttsdk.modle.BaseInfo;
import com.calrezo.mqttsdk.modle.HmAir;
import com.calrezo.mqttsdk.modle.HmCo;
import com.calrezo.mqttsdk.modle.HmComOID;
import com.calrezo.mqttsdk.modle.HmCurtainController;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmDimimmerSwitch;
import com.calrezo.mqttsdk.modle.HmDoors;
import com.calrezo.mqttsdk.modle.HmEPlug;
import com.calrezo.mqttsdk.modle.HmFourLight;
import com.calrezo.mqttsdk.modle.HmGas;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmIlluminance;
import com.calrezo.mqttsdk.modle.HmIntelligentDoorLock;
import com.calrezo.mqttsdk.modle.HmLampHolder;
import com.calrezo.mqttsdk.modle.HmOnoff;
import com.calrezo.mqttsdk.modle.HmPir;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmRC;
import com.calrezo.mqttsdk.modle.HmRelay;
import com.calrezo.mqttsdk.modle.HmRgb;
import com.calrezo.mqttsdk.modle.HmShock;
import com.calrezo.mqttsdk.modle.HmSituationSwitch;
import com.calrezo.mqttsdk.modle.HmSmoke;
import com.calrezo.mqttsdk.modle.HmSos;
import com.calrezo.mqttsdk.modle.HmSoundLightAlarm;
import com.calrezo.mqttsdk.modle.HmSw;
import com.calrezo.mqttsdk.modle.HmThermostat;
import com.calrezo.mqttsdk.modle.HmThp;
import com.calrezo.mqttsdk.modle.HmTimer;
import com.calrezo.mqttsdk.modle.HmWater;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Has only static members, so nothing is kept per instance and callers use the class name
 * directly. The one piece of shared state is the sequence counter sn, which setBaseGateway
 * advances for every frame any builder produces.
 */
public class HmGateway {

    /**
     * Marker for payload fields that carry no value. Its two-byte form from HmUtils.byteLength
     * fills the first two bytes of every payload built here and stands in for unset two-byte
     * fields. Single-byte fields take element 0 of that form.
     */
    private static final int NO_DATA = 0xffff;
    /**
     * Sequence number of the most recently built frame. It is public and static, so all callers
     * share it. sn() moves it forward each time setBaseGateway builds a frame.
     */
    public static byte sn = 0;

    /**
     * Advances the shared counter and returns the new value, so consecutive frames carry different
     * sequence numbers. Only setBaseGateway calls it here; the payload builders never touch the
     * counter themselves.
     */
    public static byte sn() {
        if (sn < 0xff) {
            sn++;
        } else {
            sn = 0;
        }
        return sn;
    }


    /**
     * Wraps a payload in a BaseInfo header and encodes it. cmd and data come from the caller and
     * the length is taken from data.length, so data must not be null. Destination 0xfff2, info
     * type 0x3000 and source 0x3021 are the same for every gateway frame. Each call takes a fresh
     * sequence number, so a frame that is built but never sent still advances the counter.
     */
    private static byte[] setBaseGateway(HmDevice hmDevice, int cmd, byte[] data) {
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setCmd(cmd);
        baseInfo.setData(data);
        baseInfo.setDestinationID(0xfff2);
        baseInfo.setInfoType(0x3000);
        baseInfo.setLen(data.length);
        // The sequence number is taken here rather than in the builders, so every frame consumes
        // exactly one number whatever its command. Builders that return null before reaching this
        // method consume none.
        baseInfo.setSn(sn());
        baseInfo.setSourceID(0x3021);

        // GW_GET_AES_KEY goes through the three-argument HmEncoder overload with 1 as the extra
        // argument. All other commands use the two-argument overload.
        return cmd == COM_GW_OID.GW_GET_AES_KEY ? HmEncoder.hmEncoder(hmDevice, baseInfo.toByte(), 1) : HmEncoder.hmEncoder(hmDevice, baseInfo.toByte());
    }


    //获取设备基本信息
    //获取AESKEY
    public static byte[] getData(HmDevice hmDevice, int cmd) {

        // Three-byte payload: the NO_DATA pair, then the value 49, which equals the 0x31 that
        // addSubDevice writes to enable adding. None of these bytes depends on cmd; only the
        // header's command field differs between calls to this overload.
        byte[] data = new byte[]{HmUtils.byteLength(NO_DATA)[0], HmUtils.byteLength(NO_DATA)[1], 49};


        return setBaseGateway(hmDevice, cmd, data);
    }



    //获取子设备信息
    //获取场景SCENE
    public static byte[] getData(HmDevice hmDevice, int cmd, int index) {

        // Payload for an indexed request: the NO_DATA pair, then the two-byte index. The
        // GW_GET_SUB_SE case appends another NO_DATA pair, so its payload is six bytes instead of
        // four.
        byte[] data;

        // The comparison reads the value from the HmComOID enum, not from COM_GW_OID below, so
        // whether the six-byte form is chosen depends on what that enum's getValue returns for
        // GW_GET_SUB_SE.
        if(cmd == HmComOID.GW_GET_SUB_SE.getValue()){

            // Example with index 5: the NO_DATA pair, the two-byte form of 5 from
            // HmUtils.byteLength, then the NO_DATA pair again, six bytes in all.
            data = new byte[]{
                    HmUtils.byteLength(NO_DATA)[0],
                    HmUtils.byteLength(NO_DATA)[1],
                    HmUtils.byteLength(index)[0],
                    HmUtils.byteLength(index)[1],
                    HmUtils.byteLength(NO_DATA)[0],
                    HmUtils.byteLength(NO_DATA)[1]
            };

        }else {

            // Every other cmd gets the four-byte form. index is not range-checked here; it is
            // written as whatever two bytes HmUtils.byteLength yields for it.
            data = new byte[]{
                    HmUtils.byteLength(NO_DATA)[0],
                    HmUtils.byteLength(NO_DATA)[1],
                    HmUtils.byteLength(index)[0],
                    HmUtils.byteLength(index)[1]
            };

        }


        return setBaseGateway(hmDevice, cmd, data);
    }


    //设置时区
    public static byte[] setTimerZone(HmDevice hmDevice, String timerZone){

        // A timezone that HmUtils.isEmptyString reports as empty yields null instead of a frame.
        // Callers must check the result before sending, and no sequence number is used.
        if (HmUtils.isEmptyString(timerZone)) {
            return null;
        }

        // Four-byte payload: the NO_DATA pair, then a two-byte offset code built from the sign and
        // the number below.
        byte[] data  = new byte[4];
        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // The sign is found only by looking for '+'. Any string without one, including one
        // starting with '-', gets the 0x1000 flag in its code, and a string containing '+' gets
        // none.
        int timerZ = timerZone.indexOf("+") ==  -1 ? 0x1000:0x0000;

        // The first character is dropped whatever it is, so the text must start with a sign
        // character. The rest must parse as a float, or Float.parseFloat throws
        // NumberFormatException, which this method does not catch. A form such as "+5:30" fails
        // that way.
        float timerF = Float.parseFloat(timerZone.substring(1,timerZone.length()));

        // The offset is scaled by 100 and added through a compound assignment, which turns the
        // float sum back into an int by dropping any fraction. Example: "+8" gives 0 + 800 = 800
        // (0x0320), and "-5.5" gives 0x1000 + 550 = 4646 (0x1226).
        timerZ +=  timerF*100 ;

        // The code is split into the two bytes of HmUtils.byteLength's form, which fill indexes 2
        // and 3 after the NO_DATA pair.
        data[2] = HmUtils.byteLength(timerZ)[0];
        data[3] = HmUtils.byteLength(timerZ)[1];

        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_TIME_ZONE, data);

    }




    //设置网关信息
    public static byte[] setGwInfo(HmDevice hmDevice, HmGatewayInfo hmGatewayInfo) {


        // hmGatewayInfo must not be null. Its toString() is called here for logging before any
        // field is read, so a null argument throws NullPointerException at this line.
        Logger.i(hmGatewayInfo.toString());

        // Twelve-byte payload: the NO_DATA pair at 0 and 1, the enable mask at 2 and 3, and one
        // byte for each of the eight settings at 4 to 11. The mask bytes are filled last, once
        // every field has been checked.
        byte[] data = new byte[12];
        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // Enable mask. Each accepted field adds its own bit, from 0x0001 for the alarm level up to
        // 0x0080 for the arm type. The bits are distinct powers of two, so adding them gives the
        // same result as OR-ing them. Example: alarm level 50, sound level 0 and buzzer timer 30,
        // with everything else out of range, gives 0x0001 + 0x0004 = 0x0005, because 0 fails the
        // sound level's lower bound.
        int en = 0;

        // Alarm level is accepted only from 1 to 99. A value of 0, 100 or more, or any negative
        // writes the NO_DATA byte and leaves bit 0x0001 clear.
        if (hmGatewayInfo.getAlarmlevel() > 0 && hmGatewayInfo.getAlarmlevel() < 100) {
            data[4] = HmUtils.byteType(hmGatewayInfo.getAlarmlevel());
            en += 0x0001;
        } else {
            data[4] = HmUtils.byteType(NO_DATA);
        }

        // Sound level has the same 1 to 99 range and takes bit 0x0002.
        if (hmGatewayInfo.getSoundlevel() > 0 && hmGatewayInfo.getSoundlevel() < 100) {
            data[5] = HmUtils.byteType(hmGatewayInfo.getSoundlevel());
            en += 0x0002;
        } else {
            data[5] = HmUtils.byteType(NO_DATA);
        }

        // The buzzer timer is a single byte, so it is sent up to 255.
        if (hmGatewayInfo.getBetimer() > 0 && hmGatewayInfo.getBetimer() < 256) {
            data[6] = HmUtils.byteType(hmGatewayInfo.getBetimer());
            en += 0x0004;
        } else {
            data[6] = HmUtils.byteType(NO_DATA);
        }

        // Language is accepted only as 1 or 2 and takes bit 0x0008. Any other value, including 0,
        // is sent as the NO_DATA byte.
        if (hmGatewayInfo.getGwlanguage() == 1 || hmGatewayInfo.getGwlanguage() == 2) {
            data[7] = HmUtils.byteType(hmGatewayInfo.getGwlanguage());
            en += 0x0008;
        } else {
            data[7] = HmUtils.byteType(NO_DATA);
        }

        // Light level has the 1 to 99 range and takes bit 0x0010.
        if (hmGatewayInfo.getGwlightlevel() > 0 && hmGatewayInfo.getGwlightlevel() < 100) {
            data[8] = HmUtils.byteType(hmGatewayInfo.getGwlightlevel());
            en += 0x0010;
        } else {
            data[8] = HmUtils.byteType(NO_DATA);
        }

        // Light on/off accepts 0 as well as 1 and takes bit 0x0020. The level fields above cannot
        // take 0 because of their lower bound, but this one can.
        if (hmGatewayInfo.getGwlightonoff() == 1 || hmGatewayInfo.getGwlightonoff() == 0) {
            data[9] = HmUtils.byteType(hmGatewayInfo.getGwlightonoff());
            en += 0x0020;
        } else {
            data[9] = HmUtils.byteType(NO_DATA);
        }

        // The light timer is capped at 99, not at 255 like the buzzer timer, and takes bit 0x0040.
        if (hmGatewayInfo.getLgtimer() > 0 && hmGatewayInfo.getLgtimer() < 100) {
            data[10] = HmUtils.byteType(hmGatewayInfo.getLgtimer());
            en += 0x0040;
        } else {
            data[10] = HmUtils.byteType(NO_DATA);
        }

        // Arm type accepts 0, 1 or 2 and takes bit 0x0080. With all eight fields accepted the mask
        // totals 0x00ff.
        if (hmGatewayInfo.getArmtype() == 1 || hmGatewayInfo.getArmtype() == 0 || hmGatewayInfo.getArmtype() == 2) {
            data[11] = HmUtils.byteType(hmGatewayInfo.getArmtype());
            en += 0x0080;
        } else {
            data[11] = HmUtils.byteType(NO_DATA);
        }


        // The mask is written only after all eight checks, because each check may add its bit.
        // Writing it earlier would send a partial mask.
        data[2] = HmUtils.byteLength(en)[0];
        data[3] = HmUtils.byteLength(en)[1];


        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_BASIC_INFORMATION, data);
    }



    //允许或禁止添加子设备
    public static byte[] addSubDevice(HmDevice hmDevice, boolean enbale) {

        // Three-byte payload: the NO_DATA pair, then one flag byte.
        byte[] data = new byte[3];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // The flag is 0x31 to allow adding sub-devices and 0x30 to forbid it.
        if (enbale) {
            data[2] = 0x31;
        } else {
            data[2] = 0x30;
        }

        return setBaseGateway(hmDevice, COM_GW_OID.GW_ADD_DEVICE, data);
    }


    //删除子设备
    public static byte[] deleteSubDevice(HmDevice hmDevice, int index) {

        // Four-byte payload that names the sub-device to delete by its two-byte index. Nothing
        // here checks that a sub-device with that index exists.
        byte[] data = new byte[]{
                HmUtils.byteLength(NO_DATA)[0],
                HmUtils.byteLength(NO_DATA)[1],
                HmUtils.byteLength(index)[0],
                HmUtils.byteLength(index)[1]
        };

        return setBaseGateway(hmDevice, COM_GW_OID.GW_SUB_DEL, data);
    }

    //升级固件
    public static byte[] upDatairmware(HmDevice hmDevice, int fType, boolean enbale, int type) {

        // Five-byte payload: the NO_DATA pair, one byte from fType, a flag byte, and one byte from
        // type.
        byte[] data = new byte[5];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];
        // Only element 0 of the two-byte form of fType is sent. Whatever HmUtils.byteLength puts
        // in element 1 is not part of the payload.
        data[2] = HmUtils.byteLength(fType)[0];

        // The flag byte is 0x02 when enbale is true and 0x00 otherwise.
        if (enbale) {
            data[3] = 0x02;
        } else {
            data[3] = 0x00;
        }


        // type is reduced to element 0 of its two-byte form, in the same way as fType.
        data[4] = HmUtils.byteLength(type)[0];


        return setBaseGateway(hmDevice, COM_GW_OID.GW_UP_DATA, data);
    }


    //设置设备IP地址
    public static byte[] setDeviceIp(HmDevice hmDevice, String ip) {

        // The address text is sent as the bytes String.getBytes() returns in the platform default
        // charset, with no terminator or length prefix of its own; the header's length field
        // carries the total. ip must not be null. A 12-character ASCII string gives 12 bytes and a
        // 14-byte payload.
        byte[] ipByte = ip.getBytes();
        byte[] data = new byte[2 + ipByte.length];
        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // The text is copied after the NO_DATA pair, starting at index 2.
        System.arraycopy(ipByte, 0, data, 2, ipByte.length);

        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_IP, data);
    }


    //场景联动小夜灯开关及配置
    public static byte[] setLinkNightLight(HmDevice hmDevice, boolean isEn, List<Integer> subList) {

        // Returns null instead of a frame when HmUtils.isEmptyList reports the list empty, so any
        // frame built here carries at least one sub-device id.
        if (HmUtils.isEmptyList(subList)) {
            return null;
        }

        // Four fixed bytes (the NO_DATA pair, the enable flag and the count) plus two per id.
        // Example: three ids give 3 * 2 + 4 = 10 bytes, with the ids at 4-5, 6-7 and 8-9.
        int len = subList.size() * 2 + 4;

        byte[] data = new byte[len];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // Enable flag: 0x01 when isEn is true, 0x00 otherwise.
        if (isEn) {
            data[2] = 0x1;
        } else {
            data[2] = 0x00;
        }

        // The count is a single byte, written through HmUtils.byteType from the list size.
        data[3] = HmUtils.byteType(subList.size());
        // Each id takes two consecutive bytes, at 4 + 2i and 5 + 2i, in list order. Duplicate ids
        // are not removed and are sent as given.
        for (int i = 0; i < subList.size(); i++) {
            data[i * 2 + 4] = HmUtils.byteLength(subList.get(i))[0];
            data[i * 2 + 5] = HmUtils.byteLength(subList.get(i))[1];
        }


        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_NIGHT_LIGHT, data);
    }



    //设置报警时间
    public static byte[] setAlarmTimer(HmDevice hmDevice, int type, HmTimer hmTimer) {

        // Eight-byte payload: the NO_DATA pair, the type byte, a four-byte time block of month,
        // day, hour and minutes at 3 to 6, then the wf byte at 7. Unlike the sub-device helpers,
        // no enable mask is sent, so unset fields are marked only by NO_DATA bytes.
        byte[] data = new byte[8];
        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        // type is written through HmUtils.byteType with no range check. hmTimer must not be null,
        // since its getters are called next.
        data[2] = HmUtils.byteType(type);

        // With all four time fields at -1 the whole block is filled from the NO_DATA pair.
        // Otherwise each field is written on its own: hour 7 and minutes 30 with day and month at
        // -1 send the NO_DATA byte at 3 and 4, and 7 and 30 at 5 and 6.
        if (hmTimer.getDay() == -1 && hmTimer.getMonth() == -1 && hmTimer.getHour() == -1 && hmTimer.getMinutes() == -1) {
            data[3] = HmUtils.byteLength(NO_DATA)[0];
            data[4] = HmUtils.byteLength(NO_DATA)[1];
            data[5] = HmUtils.byteLength(NO_DATA)[0];
            data[6] = HmUtils.byteLength(NO_DATA)[1];
        } else {
            // Month comes before day in the payload: day goes to index 4, and month, checked next,
            // goes to index 3. Only -1 and values above 255 count as unset; other negatives pass
            // through to HmUtils.byteType.
            if (hmTimer.getDay() == -1 || hmTimer.getDay() > 255) {
                data[4] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[4] = HmUtils.byteType(hmTimer.getDay());
            }
            if (hmTimer.getMonth() == -1 || hmTimer.getMonth() > 255) {
                data[3] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[3] = HmUtils.byteType(hmTimer.getMonth());
            }
            if (hmTimer.getHour() == -1 || hmTimer.getHour() > 255) {
                data[5] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[5] = HmUtils.byteType(hmTimer.getHour());
            }
            if (hmTimer.getMinutes() == -1 || hmTimer.getMinutes() > 255) {
                data[6] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[6] = HmUtils.byteType(hmTimer.getMinutes());
            }

        }

        // wf is checked on its own, outside the time block, so it is sent even when all four time
        // fields are -1.
        if (hmTimer.getWf() == -1 || hmTimer.getWf() > 255) {
            data[7] = HmUtils.byteLength(NO_DATA)[0];
        } else {
            data[7] = HmUtils.byteType(hmTimer.getWf());
        }
        // Logs the payload in hex at error level before it is wrapped, so the log shows only the
        // payload bytes, not the header or the encoder output.
        Logger.e(HmUtils.getHexBinString(data));

        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_ALARM_TIMER, data);
    }



    //设置网关小夜灯开关
    public static byte[] setLightOnoff(HmDevice hmDevice, int onoff) {

        // Three-byte payload: the NO_DATA pair and the on/off byte. onoff goes to HmUtils.byteType
        // unchecked, while the sub-device helpers reject on/off values outside 0 and 1.
        byte[] data = new byte[3];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        data[2] = HmUtils.byteType(onoff);


        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_LIGHT_ONOFF, data);
    }

    //设置要洗衣机提醒的列表
    public static byte[] setWashSubList(HmDevice hmDevice, List<Integer> subList) {

        // Returns null for an empty list, as setLinkNightLight does, so no frame and no sequence
        // number is produced.
        if (HmUtils.isEmptyList(subList)) {
            return null;
        }

        // Three fixed bytes (the NO_DATA pair and the count) plus two per id. There is no enable
        // flag, so the ids start at index 3, one byte earlier than in setLinkNightLight. Example:
        // two ids give 2 * 2 + 3 = 7 bytes, with the ids at 3-4 and 5-6.
        int len = subList.size() * 2 + 3;

        byte[] data = new byte[len];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        data[2] = HmUtils.byteType(subList.size());
        for (int i = 0; i < subList.size(); i++) {
            data[i * 2 + 3] = HmUtils.byteLength(subList.get(i))[0];
            data[i * 2 + 4] = HmUtils.byteLength(subList.get(i))[1];
        }


        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_WASH_SUB, data);
    }


    /**
     * Builds a GW_SET_SUB_SE frame for one sub-device. type chooses the helper and the class that
     * object is cast to, and an object of another class throws ClassCastException at the cast.
     * index names the sub-device and goes before the helper's bytes. The result is null when type
     * has no case or the helper returns no bytes, which happens for a null object and for every
     * helper that always returns a zero-length array.
     */
    public static byte[] setSubsetting(HmDevice hmDevice, int type, int index, Object object){

        // Stays null for a type without a case below, and the check after the switch turns that
        // into a null result.
        byte[] subData = null;

        switch (type){
            // Types 1 and 12 share the RGB layout and the same helper.
            case 1:
            case 12:
                subData = rgbSetting((HmRgb) object);
                break;
            // Types 2, 3 and 4 all take an HmOnoff but build payloads of 12, 21 and 30 bytes for
            // one, two and three channels, so type alone decides how many channels are sent from
            // the same object.
            case 2:
                subData = onoff1Setting((HmOnoff) object);
                break;
            case 3:
                subData = onoff2Setting((HmOnoff) object);
                break;
            case 4:
                subData = onoff3Setting((HmOnoff) object);
                break;
            case 5:
                subData = rcSetting((HmRC) object);
                break;
            case 6:
                subData = relaySetting((HmRelay) object);
                break;
            case 7:
                subData = dimimmerSetting((HmDimimmerSwitch) object);
                break;
            case 8:
                subData = lampHolderSetting((HmLampHolder) object);
                break;
            case 9:
                subData = situationSwitchSetting((HmSituationSwitch) object);
                break;
            case 10:
                subData = fourLightSetting((HmFourLight) object);
                break;
            case 17:
                subData = doorsSetting((HmDoors) object);
                break;
            case 18:
                subData = waterSetting((HmWater) object);
                break;
            case 19:
                subData = pirSetting((HmPir) object);
                break;
            case 20:
                subData = smokeSetting((HmSmoke) object);
                break;
            case 21:
                subData = thpSetting((HmThp) object);
                break;
            case 22:
                subData = gasSetting((HmGas) object);
                break;
            case 23:
                subData = soundLightAlarmSetting((HmSoundLightAlarm) object);
                break;
            case 24:
                subData = coSetting((HmCo) object);
                break;
            case 25:
                subData = illuminanceSetting((HmIlluminance) object);
                break;
            case 26:
                subData = airSetting((HmAir) object);
                break;
            case 27:
                subData = thermostatSetting((HmThermostat) object);
                break;
            case 28:
                subData = shockSetting((HmShock) object);
                break;
            case 49:
                subData = sosSetting((HmSos) object);
                break;
            case 50:
                subData = swSetting((HmSw) object);
                break;
            case 67:
                subData = plugSetting((HmPlug) object);
                break;
            case 68:
                subData = eplugSetting((HmEPlug) object);
                break;
            case 69:
                subData = curtainControllerSetting((HmCurtainController) object);
                break;
            case 70:
                subData = intelligentDoorLockSetting((HmIntelligentDoorLock) object);
                break;

        }



        // A zero-length helper result is treated like an unknown type: no frame is built and
        // setBaseGateway is not reached, so no sequence number is used.
        if (subData == null || subData.length == 0) {
            return null;
        }

        // Layout: the NO_DATA pair at 0-1, the two-byte index at 2-3, then the helper bytes from
        // index 4, which begin with the helper's own two-byte mask. Example: the 12-byte
        // one-channel switch payload becomes a 16-byte frame payload.
        byte[] data = new byte[4 + subData.length];

        data[0] = HmUtils.byteLength(NO_DATA)[0];
        data[1] = HmUtils.byteLength(NO_DATA)[1];

        data[2] = HmUtils.byteLength(index)[0];
        data[3] = HmUtils.byteLength(index)[1];

        System.arraycopy(subData, 0, data, 4, subData.length);


        return setBaseGateway(hmDevice, COM_GW_OID.GW_SET_SUB_SE, data);


    }


    //智能门锁设置
    private static byte[] intelligentDoorLockSetting(HmIntelligentDoorLock hmIntelligentDoorLock) {
        // Door lock payload. Its first two bytes hold a code for which fields follow: 1 for the
        // allow byte alone, 2 for the password alone, 3 for the allow byte followed by the
        // password. A null lock gives an empty array, which makes setSubsetting return null.
        byte[] data;
        if (hmIntelligentDoorLock == null) {

            data = new byte[0];

        } else {

            // A missing password, or one not 6 to 10 long, is not sent: only the allow byte goes.
            if (HmUtils.isEmptyString(hmIntelligentDoorLock.getPassword())||hmIntelligentDoorLock.getPassword().length() <6 ||hmIntelligentDoorLock.getPassword().length() > 10){


                // Three bytes: code 1 and the allow byte.
                data = new byte[3];

                int en = 1;

                data[0] = HmUtils.byteLength(en)[0];
                data[1] = HmUtils.byteLength(en)[1];

                // Here an allow of -1 is sent as 0x01, the same as 1; any other value sends 0x00.
                if (hmIntelligentDoorLock.getAllow() == -1) {
                    data[2] = 0x01;
                } else if (hmIntelligentDoorLock.getAllow() == 1) {
                    data[2] = 0x01;
                } else {
                    data[2] = 0x00;
                }
            } else if (hmIntelligentDoorLock.getAllow() == -1) {

                // Valid password with allow left at -1: code 2 and the password bytes only. The
                // length is 2 plus the byte count from getBytes() in the default charset, which
                // can differ from the character count checked above for non-ASCII text.
                byte[] passwod = hmIntelligentDoorLock.getPassword().getBytes();

                data = new byte[2 + passwod.length];

                int en = 2;

                data[0] = HmUtils.byteLength(en)[0];
                data[1] = HmUtils.byteLength(en)[1];

                System.arraycopy(passwod, 0, data, 2, passwod.length);

            } else {

                // Valid password and an allow value other than -1: code 3, the allow byte, then
                // the password from index 3. Example: allow 0 and a 6-character ASCII password
                // give 3 + 6 = 9 bytes.
                byte[] passwod = hmIntelligentDoorLock.getPassword().getBytes();

                data = new byte[3 + passwod.length];

                int en = 3;

                data[0] = HmUtils.byteLength(en)[0];
                data[1] = HmUtils.byteLength(en)[1];

                // Only an allow of 1 sends 0x01; 0 and every value other than -1 and 1 send 0x00.
                data[2] = hmIntelligentDoorLock.getAllow() == 1 ? (byte) 0x01 : (byte) 0x00;


                System.arraycopy(passwod, 0, data, 3, passwod.length);
            }

        }


        return data;
    }

    //电动窗帘设置
    private static byte[] curtainControllerSetting(HmCurtainController hmCurtainController) {
        // Curtain payload of 13 bytes: mask at 0-1, on/off at 2, MA at 3, a start block of month,
        // day, hour and minutes at 4-7, an end block at 8-11 and wf at 12. The mask bits are 0x01
        // on/off, 0x02 MA, 0x04 start, 0x08 end and 0x10 wf. A null argument gives an empty array.
        byte[] data;
        if (hmCurtainController == null) {
            data = new byte[0];
        } else {

            data = new byte[13];

            int en = 0;

            // On/off here accepts 0 to 9, wider than the 0 or 1 the other helpers allow. -1 and
            // anything from 10 up send the NO_DATA byte, and negatives other than -1 pass the
            // check.
            if (hmCurtainController.getOnoff() == -1 || hmCurtainController.getOnoff() >= 10) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[2] = HmUtils.byteType(hmCurtainController.getOnoff());
                en += 0x0001;
            }

            // MA is accepted up to 100 inclusive; -1 or anything above 100 leaves it unset.
            if (hmCurtainController.getMA() == -1 || hmCurtainController.getMA() > 100) {
                data[3] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[3] = HmUtils.byteType(hmCurtainController.getMA());
                en += 0x0002;
            }

            // The time block counts as set unless all four fields are -1. Once any field is set,
            // the others that are -1 or above 255 get the NO_DATA byte, but the block's bit is
            // still set.
            if (hmCurtainController.getsDay() == -1 && hmCurtainController.getsMonth() == -1 && hmCurtainController.getsHour() == -1 && hmCurtainController.getsMinutes() == -1) {

                data[4] = HmUtils.byteLength(NO_DATA)[0];
                data[5] = HmUtils.byteLength(NO_DATA)[1];
                data[6] = HmUtils.byteLength(NO_DATA)[0];
                data[7] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;
                // Within the block, day goes to index 5 and month to 4, so month comes first in
                // the payload. Hour and minutes follow at 6 and 7.
                if (hmCurtainController.getsDay() == -1 || hmCurtainController.getsDay() > 255) {
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[5] = HmUtils.byteType(hmCurtainController.getsDay());
                }

                if (hmCurtainController.getsMonth() == -1 || hmCurtainController.getsMonth() > 255) {
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[4] = HmUtils.byteType(hmCurtainController.getsMonth());
                }

                if (hmCurtainController.getsHour() == -1 || hmCurtainController.getsHour() > 255) {
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[6] = HmUtils.byteType(hmCurtainController.getsHour());
                }

                if (hmCurtainController.getsMinutes() == -1 || hmCurtainController.getsMinutes() > 255) {
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[7] = HmUtils.byteType(hmCurtainController.getsMinutes());
                }
            }

            // End time follows the same all-or-nothing rule as the start block, at 8-11 with bit
            // 0x08. Example: end hour 22 and minutes 0 with day and month at -1 set the bit, send
            // the NO_DATA byte at 8 and 9, and send 22 and 0 at 10 and 11.
            if (hmCurtainController.geteDay() == -1 && hmCurtainController.geteMonth() == -1 && hmCurtainController.geteHour() == -1 && hmCurtainController.geteMinutes() == -1) {

                data[8] = HmUtils.byteLength(NO_DATA)[0];
                data[9] = HmUtils.byteLength(NO_DATA)[1];
                data[10] = HmUtils.byteLength(NO_DATA)[0];
                data[11] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0008;
                if (hmCurtainController.geteDay() == -1 || hmCurtainController.geteDay() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmCurtainController.geteDay());
                }

                if (hmCurtainController.geteMonth() == -1 || hmCurtainController.geteMonth() > 255) {
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[8] = HmUtils.byteType(hmCurtainController.geteMonth());
                }

                if (hmCurtainController.geteHour() == -1 || hmCurtainController.geteHour() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmCurtainController.geteHour());
                }

                if (hmCurtainController.geteMinutes() == -1 || hmCurtainController.geteMinutes() > 255) {
                    data[11] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[11] = HmUtils.byteType(hmCurtainController.geteMinutes());
                }
            }


            // wf counts as set for any value from 0 to 255 other than -1 and adds bit 0x10. With
            // every field set the mask is 0x1f.
            if (hmCurtainController.getWf() == -1 || hmCurtainController.getWf() > 255) {
                data[12] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0010;
                data[12] = HmUtils.byteType(hmCurtainController.getWf());
            }

            // The mask bytes go in last, once every field has had the chance to add its bit.
            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }
        return data;
    }


    //撞击传感器 设置
    private static byte[] shockSetting(HmShock hmShock) {
        // Returns zero bytes for any argument, including null, so setSubsetting returns null for
        // type 28.
        return new byte[0];
    }


    //温控器设置
    private static byte[] thermostatSetting(HmThermostat hmThermostat) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 27 and
        // builds no frame.
        return new byte[0];
    }

    //空气质量设置
    private static byte[] airSetting(HmAir hmAir) {
        // Returns zero bytes for any argument, so type 26 gives a null result from setSubsetting.
        return new byte[0];
    }


    //光照强度设置
    private static byte[] illuminanceSetting(HmIlluminance hmIlluminance) {
        // Returns zero bytes for any argument, so type 25 gives a null result from setSubsetting.
        return new byte[0];
    }

    //情景面板设置
    private static byte[] situationSwitchSetting(HmSituationSwitch hmSituationSwitch) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 9.
        return new byte[0];
    }

    //灯头设置
    private static byte[] lampHolderSetting(HmLampHolder hmLampHolder) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 8.
        return new byte[0];
    }


    //调光开关设置
    private static byte[] dimimmerSetting(HmDimimmerSwitch hmDimimmerSwitch) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 7.
        return new byte[0];
    }



    //红外设置
    private static byte[] rcSetting(HmRC hmRC) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 5.
        return new byte[0];
    }


    //门窗传感器设置
    private static byte[] swSetting(HmSw hmSw) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 50.
        return new byte[0];
    }


    //SOS 紧急按钮设置
    private static byte[] sosSetting(HmSos hmSos) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 49.
        return new byte[0];
    }

    //CO 一氧化碳报警设置
    private static byte[] coSetting(HmCo hmCo) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 24.
        return new byte[0];
    }

    //Gas 燃气报警设置
    private static byte[] gasSetting(HmGas hmGas) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 22.
        return new byte[0];
    }

    //烟雾报警设置
    private static byte[] smokeSetting(HmSmoke hmSmoke) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 20.
        return new byte[0];
    }


    //PIR 人体红外设置
    private static byte[] pirSetting(HmPir hmPir) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 19.
        return new byte[0];
    }


    //水浸
    private static byte[] waterSetting(HmWater hmWater) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 18.
        return new byte[0];
    }


    //门磁
    private static byte[] doorsSetting(HmDoors hmDoors) {
        // Returns zero bytes for any argument, so setSubsetting returns null for type 17.
        return new byte[0];
    }


    //声光报警设置
    private static byte[] soundLightAlarmSetting(HmSoundLightAlarm hmSoundLightAlarm) {
        // Seven bytes: the mask at 0-1, on/off at 2 (0 or 1, bit 0x01) and a four-byte alarm timer
        // at 3-6 (bit 0x02). A null argument gives an empty array.
        byte[] data;
        if (hmSoundLightAlarm == null) {
            data = new byte[0];
        } else {

            data = new byte[7];

            int en = 0;

            // Only 0 and 1 are sent; -1 and anything from 2 up write the NO_DATA byte. Other
            // negatives pass the check.
            if (hmSoundLightAlarm.getOnoff() == -1 || hmSoundLightAlarm.getOnoff() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[2] = HmUtils.byteType(hmSoundLightAlarm.getOnoff());
                en += 0x0001;
            }

            // Any value other than -1 is sent, with no upper bound, as the four bytes from
            // HmUtils.intToByteArray. No other field in these helpers is sent as a full int. When
            // unset, the four bytes are two NO_DATA pairs.
            if (hmSoundLightAlarm.getAlarmTimer() != -1) {
                en += 0x0002;
                data[3] = HmUtils.intToByteArray(hmSoundLightAlarm.getAlarmTimer())[0];
                data[4] = HmUtils.intToByteArray(hmSoundLightAlarm.getAlarmTimer())[1];
                data[5] = HmUtils.intToByteArray(hmSoundLightAlarm.getAlarmTimer())[2];
                data[6] = HmUtils.intToByteArray(hmSoundLightAlarm.getAlarmTimer())[3];
            } else {
                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            }


            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }
        return data;
    }


    //4路灯
    private static byte[] fourLightSetting(HmFourLight hmFourLight) {
        // Four-channel payload of 45 bytes: mask at 0-1, on/off bitmap at 2, brightness at 3-6,
        // cwl nibbles at 7-8, then a nine-byte group per channel made of a start block, an end
        // block and a wf byte: channel 1 at 9-17, 2 at 18-26, 3 at 27-35 and 4 at 36-44. Mask bits
        // run from 0x0001 (on/off) to 0x4000 (channel 4 wf), 0x7fff with everything set.
        byte[] data;


        if (hmFourLight == null) {
            data = new byte[0];
        } else {

            data = new byte[45];

            int en = 0;

            // The on/off byte is left unset only when no channel holds 0 or 1. Once one does, the
            // bit is set and each channel not at -1 is added with weight 1, 2, 4 or 8. A channel
            // at -1 adds nothing, which reads the same as off.
            if ((hmFourLight.getOnoff1() == -1 || hmFourLight.getOnoff1() >= 2) && (hmFourLight.getOnoff2() == -1 || hmFourLight.getOnoff2() >= 2) && (hmFourLight.getOnoff3() == -1 || hmFourLight.getOnoff3() >= 2) && (hmFourLight.getOnoff4() == -1 || hmFourLight.getOnoff4() >= 2)) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0001;

                // Example: onoff1 = 1, onoff2 = 0, onoff3 = 1 and onoff4 = -1 give 1 + 0 + 4 = 5,
                // binary 0101.
                if (hmFourLight.getOnoff1() != -1) {
                    data[2] = HmUtils.byteType(hmFourLight.getOnoff1());
                }
                if (hmFourLight.getOnoff2() != -1) {
                    // The += on a byte element narrows the int sum back to a byte, so the bitmap
                    // builds up in place, starting from channel 1's value or from the zero the
                    // array was created with when channel 1 is -1.
                    data[2] += HmUtils.byteType(hmFourLight.getOnoff2()) * 2;
                }
                if (hmFourLight.getOnoff3() != -1) {
                    data[2] += HmUtils.byteType(hmFourLight.getOnoff3()) * 4;
                }
                if (hmFourLight.getOnoff4() != -1) {
                    data[2] += HmUtils.byteType(hmFourLight.getOnoff4()) * 8;
                }
            }

            // Brightness takes a byte a channel, bytes 3 to 6.
            if ((hmFourLight.getBrightness1() == -1 || hmFourLight.getBrightness1() >= 101) && (hmFourLight.getBrightness2() == -1 || hmFourLight.getBrightness2() >= 101) && (hmFourLight.getBrightness3() == -1 || hmFourLight.getBrightness3() >= 101) && (hmFourLight.getBrightness4() == -1 || hmFourLight.getBrightness4() >= 101)) {
                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                // Brightness is flagged (0x0002) when any channel is at most 100 and not -1. A
                // channel left at -1 keeps the zero the array was created with.
                en += 0x0002;


                if (hmFourLight.getBrightness1() != -1) {
                    data[3] = HmUtils.byteType(hmFourLight.getBrightness1());
                }
                if (hmFourLight.getBrightness2() != -1) {
                    data[4] = HmUtils.byteType(hmFourLight.getBrightness2());
                }
                if (hmFourLight.getBrightness3() != -1) {
                    data[5] = HmUtils.byteType(hmFourLight.getBrightness3());
                }
                if (hmFourLight.getBrightness4() != -1) {
                    data[6] = HmUtils.byteType(hmFourLight.getBrightness4());
                }
            }

            // Cwl values accept 0 through 9, a nibble a channel: byte 7 holds channels 1 (low) and
            // 2 (high), byte 8 channels 3 and 4.
            if ((hmFourLight.getCwl1() == -1 || hmFourLight.getCwl1() >= 10) && (hmFourLight.getCwl2() == -1 || hmFourLight.getCwl2() >= 10) && (hmFourLight.getCwl3() == -1 || hmFourLight.getCwl3() >= 10) && (hmFourLight.getCwl4() == -1 || hmFourLight.getCwl4() >= 10)) {
                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;

                // Example: cwl1 = 3 and cwl2 = 5 give byte 7 = 3 + (5 << 4) = 3 + 80 = 83 (0x53).
                // The & 0xff keeps the shifted value within a byte before the compound add narrows
                // the result.
                if (hmFourLight.getCwl1() != -1) {
                    data[7] = HmUtils.byteType(hmFourLight.getCwl1());

                }
                if (hmFourLight.getCwl2() != -1) {
                    data[7] += (HmUtils.byteType(hmFourLight.getCwl2()) << 4) & 0xff;
                }
                if (hmFourLight.getCwl3() != -1) {
                    data[8] = HmUtils.byteType(hmFourLight.getCwl3());
                }
                if (hmFourLight.getCwl4() != -1) {
                    data[8] += (HmUtils.byteType(hmFourLight.getCwl4()) << 4) & 0xff;
                }
            }


            // Channel 1 start time at 9-12 with bit 0x0008, month first and then day, hour and
            // minutes, under the same all-or-nothing rule as the other time blocks.
            if (hmFourLight.getsDay1() == -1 && hmFourLight.getsMonth1() == -1 && hmFourLight.getsHour1() == -1 && hmFourLight.getsMinutes1() == -1) {

                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
                data[11] = HmUtils.byteLength(NO_DATA)[0];
                data[12] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0008;
                // Day goes to 10 and month, checked next, to 9; hour and minutes go to 11 and 12.
                if (hmFourLight.getsDay1() == -1 || hmFourLight.getsDay1() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmFourLight.getsDay1());
                }

                if (hmFourLight.getsMonth1() == -1 || hmFourLight.getsMonth1() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmFourLight.getsMonth1());
                }

                if (hmFourLight.getsHour1() == -1 || hmFourLight.getsHour1() > 255) {
                    data[11] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[11] = HmUtils.byteType(hmFourLight.getsHour1());
                }

                if (hmFourLight.getsMinutes1() == -1 || hmFourLight.getsMinutes1() > 255) {
                    data[12] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[12] = HmUtils.byteType(hmFourLight.getsMinutes1());
                }
            }

            // Channel 1 end time at 13-16 with bit 0x0010, in the same order.
            if (hmFourLight.geteDay1() == -1 && hmFourLight.geteMonth1() == -1 && hmFourLight.geteHour1() == -1 && hmFourLight.geteMinutes1() == -1) {

                data[13] = HmUtils.byteLength(NO_DATA)[0];
                data[14] = HmUtils.byteLength(NO_DATA)[1];
                data[15] = HmUtils.byteLength(NO_DATA)[0];
                data[16] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0010;
                if (hmFourLight.geteDay1() == -1 || hmFourLight.geteDay1() > 255) {
                    data[14] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[14] = HmUtils.byteType(hmFourLight.geteDay1());
                }

                if (hmFourLight.geteMonth1() == -1 || hmFourLight.geteMonth1() > 255) {
                    data[13] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[13] = HmUtils.byteType(hmFourLight.geteMonth1());
                }

                if (hmFourLight.geteHour1() == -1 || hmFourLight.geteHour1() > 255) {
                    data[15] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[15] = HmUtils.byteType(hmFourLight.geteHour1());
                }

                if (hmFourLight.geteMinutes1() == -1 || hmFourLight.geteMinutes1() > 255) {
                    data[16] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[16] = HmUtils.byteType(hmFourLight.geteMinutes1());
                }

            }


            // Channel 1 wf at 17 with bit 0x0020, checked independently of the two time blocks.
            if (hmFourLight.getWf1() == -1 || hmFourLight.getWf1() > 255) {
                data[17] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0020;
                data[17] = HmUtils.byteType(hmFourLight.getWf1());
            }


            // Channel 2 repeats the group nine bytes later: start at 18-21 (0x0040), end at 22-25
            // (0x0080), wf at 26 (0x0100).
            if (hmFourLight.getsDay2() == -1 && hmFourLight.getsMonth2() == -1 && hmFourLight.getsHour2() == -1 && hmFourLight.getsMinutes2() == -1) {

                data[18] = HmUtils.byteLength(NO_DATA)[0];
                data[19] = HmUtils.byteLength(NO_DATA)[1];
                data[20] = HmUtils.byteLength(NO_DATA)[0];
                data[21] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0040;
                if (hmFourLight.getsDay2() == -1 || hmFourLight.getsDay2() > 255) {
                    data[19] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[19] = HmUtils.byteType(hmFourLight.getsDay2());
                }

                if (hmFourLight.getsMonth2() == -1 || hmFourLight.getsMonth2() > 255) {
                    data[18] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[18] = HmUtils.byteType(hmFourLight.getsMonth2());
                }

                if (hmFourLight.getsHour2() == -1 || hmFourLight.getsHour2() > 255) {
                    data[20] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[20] = HmUtils.byteType(hmFourLight.getsHour2());
                }

                if (hmFourLight.getsMinutes2() == -1 || hmFourLight.getsMinutes2() > 255) {
                    data[21] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[21] = HmUtils.byteType(hmFourLight.getsMinutes2());
                }

            }

            if (hmFourLight.geteDay2() == -1 && hmFourLight.geteMonth2() == -1 && hmFourLight.geteHour2() == -1 && hmFourLight.geteMinutes2() == -1) {

                data[22] = HmUtils.byteLength(NO_DATA)[0];
                data[23] = HmUtils.byteLength(NO_DATA)[1];
                data[24] = HmUtils.byteLength(NO_DATA)[0];
                data[25] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0080;
                if (hmFourLight.geteDay2() == -1 || hmFourLight.geteDay2() > 255) {
                    data[23] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[23] = HmUtils.byteType(hmFourLight.geteDay2());
                }

                if (hmFourLight.geteMonth2() == -1 || hmFourLight.geteMonth2() > 255) {
                    data[22] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[22] = HmUtils.byteType(hmFourLight.geteMonth2());
                }

                if (hmFourLight.geteHour2() == -1 || hmFourLight.geteHour2() > 255) {
                    data[24] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[24] = HmUtils.byteType(hmFourLight.geteHour2());
                }

                if (hmFourLight.geteMinutes2() == -1 || hmFourLight.geteMinutes2() > 255) {
                    data[25] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[25] = HmUtils.byteType(hmFourLight.geteMinutes2());
                }

            }

            if (hmFourLight.getWf2() == -1 || hmFourLight.getWf2() > 255) {
                data[26] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0100;
                data[26] = HmUtils.byteType(hmFourLight.getWf2());
            }


            // Channel 3 group at 27-35: start 0x0200, end 0x0400, wf 0x0800. Each channel's group
            // starts at 9 + 9 * (channel - 1), so channel 3 starts at 9 + 18 = 27.
            if (hmFourLight.getsDay3() == -1 && hmFourLight.getsMonth3() == -1 && hmFourLight.getsHour3() == -1 && hmFourLight.getsMinutes3() == -1) {

                data[27] = HmUtils.byteLength(NO_DATA)[0];
                data[28] = HmUtils.byteLength(NO_DATA)[1];
                data[29] = HmUtils.byteLength(NO_DATA)[0];
                data[30] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0200;
                if (hmFourLight.getsDay3() == -1 || hmFourLight.getsDay3() > 255) {
                    data[28] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[28] = HmUtils.byteType(hmFourLight.getsDay3());
                }

                if (hmFourLight.getsMonth3() == -1 || hmFourLight.getsMonth3() > 255) {
                    data[27] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[27] = HmUtils.byteType(hmFourLight.getsMonth3());
                }

                if (hmFourLight.getsHour3() == -1 || hmFourLight.getsHour3() > 255) {
                    data[29] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[29] = HmUtils.byteType(hmFourLight.getsHour3());
                }

                if (hmFourLight.getsMinutes3() == -1 || hmFourLight.getsMinutes3() > 255) {
                    data[30] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[30] = HmUtils.byteType(hmFourLight.getsMinutes3());
                }

            }

            if (hmFourLight.geteDay3() == -1 && hmFourLight.geteMonth3() == -1 && hmFourLight.geteHour3() == -1 && hmFourLight.geteMinutes3() == -1) {

                data[31] = HmUtils.byteLength(NO_DATA)[0];
                data[32] = HmUtils.byteLength(NO_DATA)[1];
                data[33] = HmUtils.byteLength(NO_DATA)[0];
                data[34] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0400;
                if (hmFourLight.geteDay3() == -1 || hmFourLight.geteDay3() > 255) {
                    data[32] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[32] = HmUtils.byteType(hmFourLight.geteDay3());
                }

                if (hmFourLight.geteMonth3() == -1 || hmFourLight.geteMonth3() > 255) {
                    data[31] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[31] = HmUtils.byteType(hmFourLight.geteMonth3());
                }

                if (hmFourLight.geteHour3() == -1 || hmFourLight.geteHour3() > 255) {
                    data[33] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[33] = HmUtils.byteType(hmFourLight.geteHour3());
                }

                if (hmFourLight.geteMinutes3() == -1 || hmFourLight.geteMinutes3() > 255) {
                    data[34] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[34] = HmUtils.byteType(hmFourLight.geteMinutes3());
                }

            }


            if (hmFourLight.getWf3() == -1 || hmFourLight.getWf3() > 255) {
                data[35] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0800;
                data[35] = HmUtils.byteType(hmFourLight.getWf3());
            }


            // Channel 4 group at 36-44: start 0x1000, end 0x2000, wf 0x4000, ending at the last
            // byte of the array.
            if (hmFourLight.getsDay4() == -1 && hmFourLight.getsMonth4() == -1 && hmFourLight.getsHour4() == -1 && hmFourLight.getsMinutes4() == -1) {

                data[36] = HmUtils.byteLength(NO_DATA)[0];
                data[37] = HmUtils.byteLength(NO_DATA)[1];
                data[38] = HmUtils.byteLength(NO_DATA)[0];
                data[39] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x1000;
                if (hmFourLight.getsDay4() == -1 || hmFourLight.getsDay4() > 255) {
                    data[37] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[37] = HmUtils.byteType(hmFourLight.getsDay4());
                }

                if (hmFourLight.getsMonth4() == -1 || hmFourLight.getsMonth4() > 255) {
                    data[36] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[36] = HmUtils.byteType(hmFourLight.getsMonth4());
                }

                if (hmFourLight.getsHour4() == -1 || hmFourLight.getsHour4() > 255) {
                    data[38] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[38] = HmUtils.byteType(hmFourLight.getsHour4());
                }

                if (hmFourLight.getsMinutes4() == -1 || hmFourLight.getsMinutes4() > 255) {
                    data[39] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[39] = HmUtils.byteType(hmFourLight.getsMinutes4());
                }

            }

            if (hmFourLight.geteDay4() == -1 && hmFourLight.geteMonth4() == -1 && hmFourLight.geteHour4() == -1 && hmFourLight.geteMinutes4() == -1) {

                data[40] = HmUtils.byteLength(NO_DATA)[0];
                data[41] = HmUtils.byteLength(NO_DATA)[1];
                data[42] = HmUtils.byteLength(NO_DATA)[0];
                data[43] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x2000;
                if (hmFourLight.geteDay4() == -1 || hmFourLight.geteDay4() > 255) {
                    data[41] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[41] = HmUtils.byteType(hmFourLight.geteDay4());
                }

                if (hmFourLight.geteMonth4() == -1 || hmFourLight.geteMonth4() > 255) {
                    data[40] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[40] = HmUtils.byteType(hmFourLight.geteMonth4());
                }

                if (hmFourLight.geteHour4() == -1 || hmFourLight.geteHour4() > 255) {
                    data[42] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[42] = HmUtils.byteType(hmFourLight.geteHour4());
                }

                if (hmFourLight.geteMinutes4() == -1 || hmFourLight.geteMinutes4() > 255) {
                    data[43] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[43] = HmUtils.byteType(hmFourLight.geteMinutes4());
                }

            }

            if (hmFourLight.getWf4() == -1 || hmFourLight.getWf4() > 255) {
                data[44] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x4000;
                data[44] = HmUtils.byteType(hmFourLight.getWf4());
            }


            // With every bit set the mask is 0x7fff, which still fits the two-byte mask field.
            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];



        }

        return data;
    }

    //中继器
    private static byte[] relaySetting(HmRelay hmRelay) {

        // Relay payload: the mask at 0-1 and the on/off byte at 2 are the only fields written. A
        // null argument gives an empty array.
        byte[] data;

        if (hmRelay == null) {
            data = new byte[0];
        } else {

            data = new byte[30];

            int en = 0;

            // On/off is accepted as 0 or 1 and takes bit 0x0001; -1 or anything from 2 up writes
            // the NO_DATA byte.
            if (hmRelay.getOnoff() == -1 || hmRelay.getOnoff() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                data[2] = HmUtils.byteType(hmRelay.getOnoff());
                en += 0x0001;
            }


            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];

        }
        return data;
    }

    //三路开关
    private static byte[] onoff3Setting(HmOnoff hmOnoff) {

        // Three-channel switch payload of 30 bytes: mask at 0-1, on/off bitmap at 2 with weights
        // 1, 2 and 4, then a nine-byte group per channel made of a start block, an end block and a
        // wf byte: channel 1 at 3-11, 2 at 12-20, 3 at 21-29. Mask bits run from 0x0001 to 0x0200,
        // so everything set gives 0x03ff.
        byte[] data;

        if (hmOnoff == null) {

            data = new byte[0];

        } else {

            data = new byte[30];

            int en = 0;

            // Same rule as the four-light bitmap: unset only when no channel holds 0 or 1.
            // Example: onoff1 = 0, onoff2 = 1 and onoff3 = 1 give 0 + 2 + 4 = 6.
            if ((hmOnoff.getOnoff1() == -1 || hmOnoff.getOnoff1() >= 2) && (hmOnoff.getOnoff2() == -1 || hmOnoff.getOnoff2() >= 2) && (hmOnoff.getOnoff3() == -1 || hmOnoff.getOnoff3() >= 2)) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {

                en += 0x0001;
                if (hmOnoff.getOnoff1() != -1) {
                    data[2] = HmUtils.byteType(hmOnoff.getOnoff1());
                }
                if (hmOnoff.getOnoff2() != -1) {
                    data[2] += HmUtils.byteType(hmOnoff.getOnoff2()) * 2;
                }
                if (hmOnoff.getOnoff3() != -1) {
                    data[2] += HmUtils.byteType(hmOnoff.getOnoff3()) * 4;
                }

            }


            // Channel 1 start block at 3-6 (0x0002): month at 3, day at 4, hour at 5, minutes at
            // 6.
            if (hmOnoff.getsDay1() == -1 && hmOnoff.getsMonth1() == -1 && hmOnoff.getsHour1() == -1 && hmOnoff.getsMinutes1() == -1) {

                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0002;
                if (hmOnoff.getsDay1() == -1 || hmOnoff.getsDay1() > 255) {
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[4] = HmUtils.byteType(hmOnoff.getsDay1());
                }

                if (hmOnoff.getsMonth1() == -1 || hmOnoff.getsMonth1() > 255) {
                    data[3] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[3] = HmUtils.byteType(hmOnoff.getsMonth1());
                }

                if (hmOnoff.getsHour1() == -1 || hmOnoff.getsHour1() > 255) {
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[5] = HmUtils.byteType(hmOnoff.getsHour1());
                }

                if (hmOnoff.getsMinutes1() == -1 || hmOnoff.getsMinutes1() > 255) {
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[6] = HmUtils.byteType(hmOnoff.getsMinutes1());
                }

            }

            // Channel 1 end block at 7-10 (0x0004), in the same month, day, hour, minutes order.
            if (hmOnoff.geteDay1() == -1 && hmOnoff.geteMonth1() == -1 && hmOnoff.geteHour1() == -1 && hmOnoff.geteMinutes1() == -1) {

                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;
                if (hmOnoff.geteDay1() == -1 || hmOnoff.geteDay1() > 255) {
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[8] = HmUtils.byteType(hmOnoff.geteDay1());
                }

                if (hmOnoff.geteMonth1() == -1 || hmOnoff.geteMonth1() > 255) {
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[7] = HmUtils.byteType(hmOnoff.geteMonth1());
                }

                if (hmOnoff.geteHour1() == -1 || hmOnoff.geteHour1() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmOnoff.geteHour1());
                }

                if (hmOnoff.geteMinutes1() == -1 || hmOnoff.geteMinutes1() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmOnoff.geteMinutes1());
                }

            }


            // Channel 1 wf at 11 (0x0008), which closes the first nine-byte group.
            if (hmOnoff.getWf1() == -1 || hmOnoff.getWf1() > 255) {
                data[11] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0008;
                data[11] = HmUtils.byteType(hmOnoff.getWf1());
            }


            // Channel 2 group at 12-20: start 0x0010, end 0x0020, wf 0x0040.
            if (hmOnoff.getsDay2() == -1 && hmOnoff.getsMonth2() == -1 && hmOnoff.getsHour2() == -1 && hmOnoff.getsMinutes2() == -1) {

                data[12] = HmUtils.byteLength(NO_DATA)[0];
                data[13] = HmUtils.byteLength(NO_DATA)[1];
                data[14] = HmUtils.byteLength(NO_DATA)[0];
                data[15] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0010;
                if (hmOnoff.getsDay2() == -1 || hmOnoff.getsDay2() > 255) {
                    data[13] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[13] = HmUtils.byteType(hmOnoff.getsDay2());
                }

                if (hmOnoff.getsMonth2() == -1 || hmOnoff.getsMonth2() > 255) {
                    data[12] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[12] = HmUtils.byteType(hmOnoff.getsMonth2());
                }

                if (hmOnoff.getsHour2() == -1 || hmOnoff.getsHour2() > 255) {
                    data[14] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[14] = HmUtils.byteType(hmOnoff.getsHour2());
                }

                if (hmOnoff.getsMinutes2() == -1 || hmOnoff.getsMinutes2() > 255) {
                    data[15] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[15] = HmUtils.byteType(hmOnoff.getsMinutes2());
                }

            }

            if (hmOnoff.geteDay2() == -1 && hmOnoff.geteMonth2() == -1 && hmOnoff.geteHour2() == -1 && hmOnoff.geteMinutes2() == -1) {

                data[16] = HmUtils.byteLength(NO_DATA)[0];
                data[17] = HmUtils.byteLength(NO_DATA)[1];
                data[18] = HmUtils.byteLength(NO_DATA)[0];
                data[19] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0020;
                if (hmOnoff.geteDay2() == -1 || hmOnoff.geteDay2() > 255) {
                    data[17] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[17] = HmUtils.byteType(hmOnoff.geteDay2());
                }

                if (hmOnoff.geteMonth2() == -1 || hmOnoff.geteMonth2() > 255) {
                    data[16] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[16] = HmUtils.byteType(hmOnoff.geteMonth2());
                }

                if (hmOnoff.geteHour2() == -1 || hmOnoff.geteHour2() > 255) {
                    data[18] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[18] = HmUtils.byteType(hmOnoff.geteHour2());
                }

                if (hmOnoff.geteMinutes2() == -1 || hmOnoff.geteMinutes2() > 255) {
                    data[19] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[19] = HmUtils.byteType(hmOnoff.geteMinutes2());
                }

            }

            if (hmOnoff.getWf2() == -1 || hmOnoff.getWf2() > 255) {
                data[20] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0040;
                data[20] = HmUtils.byteType(hmOnoff.getWf2());
            }


            // Channel 3 group at 21-29: start 0x0080, end 0x0100, wf 0x0200.
            if (hmOnoff.getsDay3() == -1 && hmOnoff.getsMonth3() == -1 && hmOnoff.getsHour3() == -1 && hmOnoff.getsMinutes3() == -1) {

                data[21] = HmUtils.byteLength(NO_DATA)[0];
                data[22] = HmUtils.byteLength(NO_DATA)[1];
                data[23] = HmUtils.byteLength(NO_DATA)[0];
                data[24] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0080;
                if (hmOnoff.getsDay3() == -1 || hmOnoff.getsDay3() > 255) {
                    data[22] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[22] = HmUtils.byteType(hmOnoff.getsDay3());
                }

                if (hmOnoff.getsMonth3() == -1 || hmOnoff.getsMonth3() > 255) {
                    data[21] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[21] = HmUtils.byteType(hmOnoff.getsMonth3());
                }

                if (hmOnoff.getsHour3() == -1 || hmOnoff.getsHour3() > 255) {
                    data[23] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[23] = HmUtils.byteType(hmOnoff.getsHour3());
                }

                if (hmOnoff.getsMinutes3() == -1 || hmOnoff.getsMinutes3() > 255) {
                    data[24] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[24] = HmUtils.byteType(hmOnoff.getsMinutes3());
                }

            }

            if (hmOnoff.geteDay3() == -1 && hmOnoff.geteMonth3() == -1 && hmOnoff.geteHour3() == -1 && hmOnoff.geteMinutes3() == -1) {

                data[25] = HmUtils.byteLength(NO_DATA)[0];
                data[26] = HmUtils.byteLength(NO_DATA)[1];
                data[27] = HmUtils.byteLength(NO_DATA)[0];
                data[28] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0100;
                if (hmOnoff.geteDay3() == -1 || hmOnoff.geteDay3() > 255) {
                    data[26] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[26] = HmUtils.byteType(hmOnoff.geteDay3());
                }

                if (hmOnoff.geteMonth3() == -1 || hmOnoff.geteMonth3() > 255) {
                    data[25] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[25] = HmUtils.byteType(hmOnoff.geteMonth3());
                }

                if (hmOnoff.geteHour3() == -1 || hmOnoff.geteHour3() > 255) {
                    data[27] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[27] = HmUtils.byteType(hmOnoff.geteHour3());
                }

                if (hmOnoff.geteMinutes3() == -1 || hmOnoff.geteMinutes3() > 255) {
                    data[28] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[28] = HmUtils.byteType(hmOnoff.geteMinutes3());
                }

            }


            if (hmOnoff.getWf3() == -1 || hmOnoff.getWf3() > 255) {
                data[29] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0200;
                data[29] = HmUtils.byteType(hmOnoff.getWf3());
            }


            // The mask is written after all ten fields have been checked.
            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];

        }
        return data;
    }

    //两路开关
    private static byte[] onoff2Setting(HmOnoff hmOnoff) {
        // Two-channel form of onoff3Setting: 21 bytes, bitmap weights 1 and 2, channel groups at
        // 3-11 and 12-20, and the same mask bits up to 0x0040, so everything set gives 0x007f. For
        // the same two channels, these bytes match the first 21 bytes onoff3Setting would build.
        byte[] data;

        if (hmOnoff == null) {

            data = new byte[0];

        } else {

            data = new byte[21];

            int en = 0;

            // Left unset only when neither channel holds 0 or 1. Example: onoff1 = 1 and onoff2 =
            // 1 give 1 + 2 = 3.
            if ((hmOnoff.getOnoff1() == -1 || hmOnoff.getOnoff1() >= 2) && (hmOnoff.getOnoff2() == -1 || hmOnoff.getOnoff2() >= 2)) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {

                en += 0x0001;
                if(hmOnoff.getOnoff1() != -1){
                    data[2] = HmUtils.byteType(hmOnoff.getOnoff1());
                }
                if(hmOnoff.getOnoff2() != -1){
                    data[2] += HmUtils.byteType(hmOnoff.getOnoff2()) * 2;
                }

            }


            // Channel 1: start at 3-6 (0x0002), end at 7-10 (0x0004), wf at 11 (0x0008).
            if(hmOnoff.getsDay1() == -1 && hmOnoff.getsMonth1() == -1 && hmOnoff.getsHour1() == -1 && hmOnoff.getsMinutes1() == -1){

                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            }else{
                en += 0x0002;
                if(hmOnoff.getsDay1() == -1 || hmOnoff.getsDay1() > 255){
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[4] = HmUtils.byteType(hmOnoff.getsDay1());
                }

                if(hmOnoff.getsMonth1() == -1 || hmOnoff.getsMonth1() > 255){
                    data[3] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[3] = HmUtils.byteType(hmOnoff.getsMonth1());
                }

                if(hmOnoff.getsHour1() == -1 || hmOnoff.getsHour1() > 255){
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[5] = HmUtils.byteType(hmOnoff.getsHour1());
                }

                if(hmOnoff.getsMinutes1() == -1 || hmOnoff.getsMinutes1() > 255){
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[6] = HmUtils.byteType(hmOnoff.getsMinutes1());
                }

            }

            if(hmOnoff.geteDay1() == -1 && hmOnoff.geteMonth1() == -1 && hmOnoff.geteHour1() == -1 && hmOnoff.geteMinutes1() == -1){

                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
            }else{
                en += 0x0004;
                if(hmOnoff.geteDay1() == -1 || hmOnoff.geteDay1() > 255){
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[8] = HmUtils.byteType(hmOnoff.geteDay1());
                }

                if(hmOnoff.geteMonth1() == -1 || hmOnoff.geteMonth1() > 255){
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[7] = HmUtils.byteType(hmOnoff.geteMonth1());
                }

                if(hmOnoff.geteHour1() == -1 || hmOnoff.geteHour1() > 255){
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[9] = HmUtils.byteType(hmOnoff.geteHour1());
                }

                if(hmOnoff.geteMinutes1() == -1 || hmOnoff.geteMinutes1() > 255){
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[10] = HmUtils.byteType(hmOnoff.geteMinutes1());
                }

            }


            if(hmOnoff.getWf1() == -1 || hmOnoff.getWf1() > 255){
                data[11] = HmUtils.byteLength(NO_DATA)[0];
            }else{
                en += 0x0008;
                data[11] = HmUtils.byteType(hmOnoff.getWf1());
            }


            // Channel 2: start at 12-15 (0x0010), end at 16-19 (0x0020), wf at 20 (0x0040).
            if(hmOnoff.getsDay2() == -1 && hmOnoff.getsMonth2() == -1 && hmOnoff.getsHour2() == -1 && hmOnoff.getsMinutes2() == -1){

                data[12] = HmUtils.byteLength(NO_DATA)[0];
                data[13] = HmUtils.byteLength(NO_DATA)[1];
                data[14] = HmUtils.byteLength(NO_DATA)[0];
                data[15] = HmUtils.byteLength(NO_DATA)[1];
            }else{
                en += 0x0010;
                if(hmOnoff.getsDay2() == -1 || hmOnoff.getsDay2() > 255){
                    data[13] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[13] = HmUtils.byteType(hmOnoff.getsDay2());
                }

                if(hmOnoff.getsMonth2() == -1 || hmOnoff.getsMonth2() > 255){
                    data[12] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[12] = HmUtils.byteType(hmOnoff.getsMonth2());
                }

                if(hmOnoff.getsHour2() == -1 || hmOnoff.getsHour2() > 255){
                    data[14] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[14] = HmUtils.byteType(hmOnoff.getsHour2());
                }

                if(hmOnoff.getsMinutes2() == -1 || hmOnoff.getsMinutes2() > 255){
                    data[15] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[15] = HmUtils.byteType(hmOnoff.getsMinutes2());
                }

            }

            if(hmOnoff.geteDay2() == -1 && hmOnoff.geteMonth2() == -1 && hmOnoff.geteHour2() == -1 && hmOnoff.geteMinutes2() == -1){

                data[16] = HmUtils.byteLength(NO_DATA)[0];
                data[17] = HmUtils.byteLength(NO_DATA)[1];
                data[18] = HmUtils.byteLength(NO_DATA)[0];
                data[19] = HmUtils.byteLength(NO_DATA)[1];
            }else{
                en += 0x0020;
                if(hmOnoff.geteDay2() == -1 || hmOnoff.geteDay2() > 255){
                    data[17] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[17] = HmUtils.byteType(hmOnoff.geteDay2());
                }

                if(hmOnoff.geteMonth2() == -1 || hmOnoff.geteMonth2() > 255){
                    data[16] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[16] = HmUtils.byteType(hmOnoff.geteMonth2());
                }

                if(hmOnoff.geteHour2() == -1 || hmOnoff.geteHour2() > 255){
                    data[18] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[18] = HmUtils.byteType(hmOnoff.geteHour2());
                }

                if(hmOnoff.geteMinutes2() == -1 || hmOnoff.geteMinutes2() > 255){
                    data[19] = HmUtils.byteLength(NO_DATA)[0];
                }else{
                    data[19] = HmUtils.byteType(hmOnoff.geteMinutes2());
                }

            }

            if(hmOnoff.getWf2() == -1 || hmOnoff.getWf2() > 255){
                data[20] = HmUtils.byteLength(NO_DATA)[0];
            }else{
                en += 0x0040;
                data[20] = HmUtils.byteType(hmOnoff.getWf2());
            }


            // The mask goes into bytes 0 and 1 only after both channels' fields are checked.
            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }


    //一路开关设置
    private static byte[] onoff1Setting(HmOnoff hmOnoff) {

        // Single-channel payload of 12 bytes: mask at 0-1, on/off at 2 (0x0001), start at 3-6
        // (0x0002), end at 7-10 (0x0004) and wf at 11 (0x0008). It matches the first 12 bytes of
        // onoff2Setting, because for channel 1 alone the bitmap value equals the on/off value.
        byte[] data;

        if (hmOnoff == null) {

            data = new byte[0];

        } else {

            data = new byte[12];

            int en = 0;

            // Unlike the multi-channel helpers, the 0 or 1 check applies to the very value that is
            // written.
            if (hmOnoff.getOnoff1() == -1 || hmOnoff.getOnoff1() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0001;
                data[2] = HmUtils.byteType(hmOnoff.getOnoff1());
            }


            // Start block: month at 3, day at 4, hour at 5, minutes at 6; all four at -1 leaves
            // the bit clear.
            if (hmOnoff.getsDay1() == -1 && hmOnoff.getsMonth1() == -1 && hmOnoff.getsHour1() == -1 && hmOnoff.getsMinutes1() == -1) {

                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0002;
                if (hmOnoff.getsDay1() == -1 || hmOnoff.getsDay1() > 255) {
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[4] = HmUtils.byteType(hmOnoff.getsDay1());
                }

                if (hmOnoff.getsMonth1() == -1 || hmOnoff.getsMonth1() > 255) {
                    data[3] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[3] = HmUtils.byteType(hmOnoff.getsMonth1());
                }

                if (hmOnoff.getsHour1() == -1 || hmOnoff.getsHour1() > 255) {
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[5] = HmUtils.byteType(hmOnoff.getsHour1());
                }

                if (hmOnoff.getsMinutes1() == -1 || hmOnoff.getsMinutes1() > 255) {
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[6] = HmUtils.byteType(hmOnoff.getsMinutes1());
                }

            }

            if (hmOnoff.geteDay1() == -1 && hmOnoff.geteMonth1() == -1 && hmOnoff.geteHour1() == -1 && hmOnoff.geteMinutes1() == -1) {

                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;
                if (hmOnoff.geteDay1() == -1 || hmOnoff.geteDay1() > 255) {
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[8] = HmUtils.byteType(hmOnoff.geteDay1());
                }

                if (hmOnoff.geteMonth1() == -1 || hmOnoff.geteMonth1() > 255) {
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[7] = HmUtils.byteType(hmOnoff.geteMonth1());
                }

                if (hmOnoff.geteHour1() == -1 || hmOnoff.geteHour1() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmOnoff.geteHour1());
                }

                if (hmOnoff.geteMinutes1() == -1 || hmOnoff.geteMinutes1() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmOnoff.geteMinutes1());
                }

            }


            // wf is accepted from 0 to 255, apart from -1, and sets bit 0x0008.
            if (hmOnoff.getWf1() == -1 || hmOnoff.getWf1() > 255) {
                data[11] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0008;
                data[11] = HmUtils.byteType(hmOnoff.getWf1());
            }



            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }


    //EPLUG设置
    private static byte[] eplugSetting(HmEPlug hmEPlug) {

        // Same 12-byte layout and mask bits as onoff1Setting, read from HmEPlug's single set of
        // fields. A null argument gives an empty array.
        byte[] data;

        if (hmEPlug == null) {

            data = new byte[0];

        } else {

            data = new byte[12];

            int en = 0;

            if (hmEPlug.getOnoff() == -1 || hmEPlug.getOnoff() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0001;
                data[2] = HmUtils.byteType(hmEPlug.getOnoff());
            }


            // Start block at 3-6 (0x0002), month first.
            if (hmEPlug.getsDay() == -1 && hmEPlug.getsMonth() == -1 && hmEPlug.getsHour() == -1 && hmEPlug.getsMinutes() == -1) {

                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0002;
                if (hmEPlug.getsDay() == -1 || hmEPlug.getsDay() > 255) {
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[4] = HmUtils.byteType(hmEPlug.getsDay());
                }

                if (hmEPlug.getsMonth() == -1 || hmEPlug.getsMonth() > 255) {
                    data[3] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[3] = HmUtils.byteType(hmEPlug.getsMonth());
                }

                if (hmEPlug.getsHour() == -1 || hmEPlug.getsHour() > 255) {
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[5] = HmUtils.byteType(hmEPlug.getsHour());
                }

                if (hmEPlug.getsMinutes() == -1 || hmEPlug.getsMinutes() > 255) {
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[6] = HmUtils.byteType(hmEPlug.getsMinutes());
                }

            }

            // End block at 7-10 (0x0004), month first.
            if (hmEPlug.geteDay() == -1 && hmEPlug.geteMonth() == -1 && hmEPlug.geteHour() == -1 && hmEPlug.geteMinutes() == -1) {

                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;
                if (hmEPlug.geteDay() == -1 || hmEPlug.geteDay() > 255) {
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[8] = HmUtils.byteType(hmEPlug.geteDay());
                }

                if (hmEPlug.geteMonth() == -1 || hmEPlug.geteMonth() > 255) {
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[7] = HmUtils.byteType(hmEPlug.geteMonth());
                }

                if (hmEPlug.geteHour() == -1 || hmEPlug.geteHour() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmEPlug.geteHour());
                }

                if (hmEPlug.geteMinutes() == -1 || hmEPlug.geteMinutes() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmEPlug.geteMinutes());
                }

            }


            // wf at 11 (0x0008); with every field set the mask is 0x000f.
            if (hmEPlug.getWf() == -1 || hmEPlug.getWf() > 255) {
                data[11] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0008;
                data[11] = HmUtils.byteType(hmEPlug.getWf());
            }



            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }


    //THP设置
    private static byte[] thpSetting(HmThp hmThp) {
        // Eleven bytes: the mask, then humidity upper and lower limits at 2-3 and 4-5, temperature
        // upper and lower limits at 6-7 and 8-9, each a two-byte value with bits 0x01 to 0x08, and
        // the alarm-enable byte at 10. A null argument gives an empty array.
        byte[] data;

        if (hmThp == null) {
            data = new byte[0];
        } else {
            data = new byte[11];

            int en = 0;


            // Only -1 means unset. Any other value, negative or large, is converted by
            // HmUtils.byteLength without a range check.
            if (hmThp.getHumUp() != -1) {
                en += 0x0001;
                data[2] = HmUtils.byteLength(hmThp.getHumUp())[0];
                data[3] = HmUtils.byteLength(hmThp.getHumUp())[1];
            } else {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
                data[3] = HmUtils.byteLength(NO_DATA)[1];
            }
            if (hmThp.getHumLow() != -1) {
                en += 0x0002;
                data[4] = HmUtils.byteLength(hmThp.getHumLow())[0];
                data[5] = HmUtils.byteLength(hmThp.getHumLow())[1];
            } else {
                data[4] = HmUtils.byteLength(NO_DATA)[0];
                data[5] = HmUtils.byteLength(NO_DATA)[1];
            }
            if (hmThp.getTempUp() != -1) {
                en += 0x0004;
                data[6] = HmUtils.byteLength(hmThp.getTempUp())[0];
                data[7] = HmUtils.byteLength(hmThp.getTempUp())[1];
            } else {
                data[6] = HmUtils.byteLength(NO_DATA)[0];
                data[7] = HmUtils.byteLength(NO_DATA)[1];
            }
            if (hmThp.getTempLow() != -1) {
                en += 0x0008;
                data[8] = HmUtils.byteLength(hmThp.getTempLow())[0];
                data[9] = HmUtils.byteLength(hmThp.getTempLow())[1];
            } else {
                data[8] = HmUtils.byteLength(NO_DATA)[0];
                data[9] = HmUtils.byteLength(NO_DATA)[1];
            }
            // Byte 10 is the alarms' enable mask, as HmDecoder reads it: 0xf0 humidity, 0x0f
            // temperature, 0xff both and 0x00 neither.
            en += 0x0010;
            // Byte 10 starts at zero from array creation, so with both flags false it stays 0x00
            // while bit 0x0010 is still set: the enable byte is always sent.
            if (hmThp.isHumEnbale()) {
                data[10] = (byte) 0x00f0;
            }
            if (hmThp.isTempEnbale()) {
                // Compound add on a byte: (byte) 0xf0 is -16, and -16 + 15 = -1, which is 0xff.
                // With only the temperature flag set the byte is 0 + 15 = 0x0f.
                data[10] += 0x000f;
            }
            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }


    //RGB灯设置
    private static byte[] rgbSetting(HmRgb hmRgb) {

        // RGB payload of 19 bytes: mask, on/off at 2 (0x01), brightness at 3 (0x02), red, green
        // and blue as two-byte values at 4-5, 6-7 and 8-9 (0x04, 0x08, 0x10), start block at 10-13
        // (0x20), end block at 14-17 (0x40) and wf at 18 (0x80). All set gives 0xff; a null
        // argument gives an empty array.
        byte[] data;

        if (hmRgb == null) {

            data = new byte[0];

        } else {

            data = new byte[19];

            int en = 0;

            // On/off is 0 or 1; -1 or anything from 2 up writes the NO_DATA byte and leaves 0x01
            // clear.
            if (hmRgb.getOnoff() == -1 || hmRgb.getOnoff() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0001;
                data[2] = HmUtils.byteType(hmRgb.getOnoff());
            }


            // Brightness is capped at 99 here, so 100 is rejected, while four-light brightness
            // accepts 100.
            if (hmRgb.getBrightness() == -1 || hmRgb.getBrightness() >= 100) {
                data[3] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0002;
                data[3] = HmUtils.byteType(hmRgb.getBrightness());
            }


            // Colours have no upper bound check; only -1 leaves one unset, and each takes two
            // bytes from HmUtils.byteLength.
            if (hmRgb.getColorR() != -1) {
                en += 0x0004;
                data[4] = HmUtils.byteLength(hmRgb.getColorR())[0];
                data[5] = HmUtils.byteLength(hmRgb.getColorR())[1];
            } else {
                data[4] = HmUtils.byteLength(NO_DATA)[0];
                data[5] = HmUtils.byteLength(NO_DATA)[1];
            }


            if (hmRgb.getColorG() != -1) {
                en += 0x0008;
                data[6] = HmUtils.byteLength(hmRgb.getColorG())[0];
                data[7] = HmUtils.byteLength(hmRgb.getColorG())[1];
            } else {
                data[6] = HmUtils.byteLength(NO_DATA)[0];
                data[7] = HmUtils.byteLength(NO_DATA)[1];
            }


            if (hmRgb.getColorB() != -1) {
                en += 0x0010;
                data[8] = HmUtils.byteLength(hmRgb.getColorB())[0];
                data[9] = HmUtils.byteLength(hmRgb.getColorB())[1];
            } else {
                data[8] = HmUtils.byteLength(NO_DATA)[0];
                data[9] = HmUtils.byteLength(NO_DATA)[1];
            }


            // Start block: month at 10, day at 11, hour at 12, minutes at 13.
            if (hmRgb.getsDay() == -1 && hmRgb.getsMonth() == -1 && hmRgb.getsHour() == -1 && hmRgb.getsMinutes() == -1) {

                data[10] = HmUtils.byteLength(NO_DATA)[0];
                data[11] = HmUtils.byteLength(NO_DATA)[1];
                data[12] = HmUtils.byteLength(NO_DATA)[0];
                data[13] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0020;
                if (hmRgb.getsDay() == -1 || hmRgb.getsDay() > 255) {
                    data[11] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[11] = HmUtils.byteType(hmRgb.getsDay());
                }

                if (hmRgb.getsMonth() == -1 || hmRgb.getsMonth() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmRgb.getsMonth());
                }

                if (hmRgb.getsHour() == -1 || hmRgb.getsHour() > 255) {
                    data[12] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[12] = HmUtils.byteType(hmRgb.getsHour());
                }

                if (hmRgb.getsMinutes() == -1 || hmRgb.getsMinutes() > 255) {
                    data[13] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[13] = HmUtils.byteType(hmRgb.getsMinutes());
                }

            }

            // End block at 14-17, in the same order.
            if (hmRgb.geteDay() == -1 && hmRgb.geteMonth() == -1 && hmRgb.geteHour() == -1 && hmRgb.geteMinutes() == -1) {

                data[14] = HmUtils.byteLength(NO_DATA)[0];
                data[15] = HmUtils.byteLength(NO_DATA)[1];
                data[16] = HmUtils.byteLength(NO_DATA)[0];
                data[17] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0040;
                if (hmRgb.geteDay() == -1 || hmRgb.geteDay() > 255) {
                    data[15] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[15] = HmUtils.byteType(hmRgb.geteDay());
                }

                if (hmRgb.geteMonth() == -1 || hmRgb.geteMonth() > 255) {
                    data[14] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[14] = HmUtils.byteType(hmRgb.geteMonth());
                }

                if (hmRgb.geteHour() == -1 || hmRgb.geteHour() > 255) {
                    data[16] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[16] = HmUtils.byteType(hmRgb.geteHour());
                }

                if (hmRgb.geteMinutes() == -1 || hmRgb.geteMinutes() > 255) {
                    data[17] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[17] = HmUtils.byteType(hmRgb.geteMinutes());
                }

            }


            // wf at 18, the last byte, with bit 0x80.
            if (hmRgb.getWf() == -1 || hmRgb.getWf() > 255) {
                data[18] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0080;
                data[18] = HmUtils.byteType(hmRgb.getWf());
            }


            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }





    //插座设置
    private static byte[] plugSetting(HmPlug hmPlug) {

        // Plug payload of 22 bytes, two parallel ten-byte halves after the mask: power fields at
        // 2-11 and USB fields at 12-21. Each half holds an on/off byte, a start block, an end
        // block and a wf byte. Power takes bits 0x01 to 0x08 and USB 0x10 to 0x80, so all set
        // gives 0xff. A null argument gives an empty array.
        byte[] data;

        if (hmPlug == null) {

            data = new byte[0];

        } else {

            data = new byte[22];

            int en = 0;

            // Power on/off: 0 or 1, bit 0x01.
            if (hmPlug.getPoweronoff() == -1 || hmPlug.getPoweronoff() >= 2) {
                data[2] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0001;
                data[2] = HmUtils.byteType(hmPlug.getPoweronoff());
            }


            // Power start block at 3-6 (0x02), month first.
            if ( hmPlug.getPowersDay() == -1 && hmPlug.getPowersMonth() == -1 && hmPlug.getPowersHour() == -1 && hmPlug.getPowersMinutes() == -1) {

                data[3] = HmUtils.byteLength(NO_DATA)[0];
                data[4] = HmUtils.byteLength(NO_DATA)[1];
                data[5] = HmUtils.byteLength(NO_DATA)[0];
                data[6] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0002;
                if (hmPlug.getPowersDay() == -1 || hmPlug.getPowersDay() > 255) {
                    data[4] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[4] = HmUtils.byteType(hmPlug.getPowersDay());
                }

                if (hmPlug.getPowersMonth() == -1 || hmPlug.getPowersMonth() > 255) {
                    data[3] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[3] = HmUtils.byteType(hmPlug.getPowersMonth());
                }

                if (hmPlug.getPowersHour() == -1 || hmPlug.getPowersHour() > 255) {
                    data[5] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[5] = HmUtils.byteType(hmPlug.getPowersHour());
                }

                if (hmPlug.getPowersMinutes() == -1 || hmPlug.getPowersMinutes() > 255) {
                    data[6] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[6] = HmUtils.byteType(hmPlug.getPowersMinutes());
                }

            }

            // Power end block at 7-10 (0x04).
            if (hmPlug.getPowereDay() == -1 && hmPlug.getPowereMonth() == -1 && hmPlug.getPowereHour() == -1 && hmPlug.getPowereMinutes() == -1) {

                data[7] = HmUtils.byteLength(NO_DATA)[0];
                data[8] = HmUtils.byteLength(NO_DATA)[1];
                data[9] = HmUtils.byteLength(NO_DATA)[0];
                data[10] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0004;
                if (hmPlug.getPowereDay() == -1 || hmPlug.getPowereDay() > 255) {
                    data[8] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[8] = HmUtils.byteType(hmPlug.getPowereDay());
                }

                if (hmPlug.getPowereMonth() == -1 || hmPlug.getPowereMonth() > 255) {
                    data[7] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[7] = HmUtils.byteType(hmPlug.getPowereMonth());
                }

                if (hmPlug.getPowereHour() == -1 || hmPlug.getPowereHour() > 255) {
                    data[9] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[9] = HmUtils.byteType(hmPlug.getPowereHour());
                }

                if (hmPlug.getPowereMinutes() == -1 || hmPlug.getPowereMinutes() > 255) {
                    data[10] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[10] = HmUtils.byteType(hmPlug.getPowereMinutes());
                }

            }


            // Power wf at 11 (0x08).
            if (hmPlug.getPowerwf() == -1 || hmPlug.getPowerwf() > 255) {
                data[11] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0008;
                data[11] = HmUtils.byteType(hmPlug.getPowerwf());
            }

            // USB on/off at 12 (0x10). The USB half repeats the power half's layout ten bytes
            // later.
            if (hmPlug.getUsbonoff() == -1 || hmPlug.getUsbonoff() >= 2) {
                data[12] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0010;
                data[12] = HmUtils.byteType(hmPlug.getUsbonoff());
            }


            // USB start block at 13-16 (0x20).
            if ( hmPlug.getUsbsDay() == -1 && hmPlug.getUsbsMonth() == -1 && hmPlug.getUsbsHour() == -1 && hmPlug.getUsbsMinutes() == -1) {

                data[13] = HmUtils.byteLength(NO_DATA)[0];
                data[14] = HmUtils.byteLength(NO_DATA)[1];
                data[15] = HmUtils.byteLength(NO_DATA)[0];
                data[16] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0020;
                if (hmPlug.getUsbsDay() == -1 || hmPlug.getUsbsDay() > 255) {
                    data[14] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[14] = HmUtils.byteType(hmPlug.getUsbsDay());
                }

                if (hmPlug.getUsbsMonth() == -1 || hmPlug.getUsbsMonth() > 255) {
                    data[13] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[13] = HmUtils.byteType(hmPlug.getUsbsMonth());
                }

                if (hmPlug.getUsbsHour() == -1 || hmPlug.getUsbsHour() > 255) {
                    data[15] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[15] = HmUtils.byteType(hmPlug.getUsbsHour());
                }

                if (hmPlug.getUsbsMinutes() == -1 || hmPlug.getUsbsMinutes() > 255) {
                    data[16] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[16] = HmUtils.byteType(hmPlug.getUsbsMinutes());
                }

            }

            // USB end block at 17-20 (0x40).
            if (hmPlug.getUsbeDay() == -1 && hmPlug.getUsbeMonth() == -1 && hmPlug.getUsbeHour() == -1 && hmPlug.getUsbeMinutes() == -1) {

                data[17] = HmUtils.byteLength(NO_DATA)[0];
                data[18] = HmUtils.byteLength(NO_DATA)[1];
                data[19] = HmUtils.byteLength(NO_DATA)[0];
                data[20] = HmUtils.byteLength(NO_DATA)[1];
            } else {
                en += 0x0040;
                if (hmPlug.getUsbeDay() == -1 || hmPlug.getUsbeDay() > 255) {
                    data[18] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[18] = HmUtils.byteType(hmPlug.getUsbeDay());
                }

                if (hmPlug.getUsbeMonth() == -1 || hmPlug.getUsbeMonth() > 255) {
                    data[17] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[17] = HmUtils.byteType(hmPlug.getUsbeMonth());
                }

                if (hmPlug.getUsbeHour() == -1 || hmPlug.getUsbeHour() > 255) {
                    data[19] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[19] = HmUtils.byteType(hmPlug.getUsbeHour());
                }

                if (hmPlug.getUsbeMinutes() == -1 || hmPlug.getUsbeMinutes() > 255) {
                    data[20] = HmUtils.byteLength(NO_DATA)[0];
                } else {
                    data[20] = HmUtils.byteType(hmPlug.getUsbeMinutes());
                }

            }


            // USB wf at 21 (0x80).
            if (hmPlug.getUsbwf() == -1 || hmPlug.getUsbwf() > 255) {
                data[21] = HmUtils.byteLength(NO_DATA)[0];
            } else {
                en += 0x0080;
                data[21] = HmUtils.byteType(hmPlug.getUsbwf());
            }


            data[0] = HmUtils.byteLength(en)[0];
            data[1] = HmUtils.byteLength(en)[1];
        }


        return data;
    }



    /**
     * Command codes written into the BaseInfo header's cmd field. The builders above pass
     * GW_SET_TIME_ZONE, GW_SET_BASIC_INFORMATION, GW_ADD_DEVICE, GW_SUB_DEL, GW_UP_DATA,
     * GW_SET_IP, GW_SET_NIGHT_LIGHT, GW_SET_ALARM_TIMER, GW_SET_LIGHT_ONOFF, GW_SET_WASH_SUB and
     * GW_SET_SUB_SE themselves. Other codes end up in a frame only when a caller hands them to
     * getData as cmd.
     */
    public static class COM_GW_OID {


        /**
         * Compared by value in setBaseGateway, so no other code may share this value; one that did
         * would take the same encoder path.
         */
        public static final int GW_GET_AES_KEY = 0x0001;

        // get dev basic information
        public static final int GW_GET_DEVICE_BASIC_INFORMATION = 0x3000;

        //set dev basic information
        public static final int GW_SET_BASIC_INFORMATION = 0x3001;

        //Set Timer Zone
        public static final int GW_SET_TIME_ZONE = 0x3002;

        // get gs
        public static final int GW_GET_SUB_GS = 0x3006;

        //get ss
        public static final int GW_GET_SUB_SS = 0x3005;

        //get se
        public static final int GW_GET_SUB_SE = 0x3007;

        //set se
        public static final int GW_SET_SUB_SE = 0x3008;

        // get device basic information
        public static final int GW_GET_BASIC = 0x3010;

        //enbale or disable add device
        public static final int GW_ADD_DEVICE = 0x3009;

        public static final int GW_ADD_DEVICE_SUCCESSFUL = 0x300a;

        public static final int GW_SUB = 0x3003;

        //get device state
        public static final int GW_SUB_STATE = 0x3004;

        //del sub device
        public static final int GW_SUB_DEL = 0x300b;

        public static final int GW_SUB_ONLIE = 0x300c;

        public static final int GW_UP_DATA = 0x300f;

        /**
         * The same number as the source id that setBaseGateway writes, but it goes into the cmd
         * field, so the two values do not interact.
         */
        public static final int GW_SET_IP = 0x3021;

        public static final int GW_WAITING_SUB_SET = 0x3030;

        /**
         * Sent by setLinkNightLight.
         */
        public static final int GW_SET_NIGHT_LIGHT = 0x3029;

        /**
         * Get codes such as this one have no dedicated builder here. getData(hmDevice, cmd) can
         * carry them with its fixed three-byte payload.
         */
        public static final int GW_GET_NIGHT_LIGHT = 0x302a;

        public static final int GW_SET_LINK_ALARM = 0x3025;

        public static final int GW_GET_LINK_ALARM = 0x3026;

        /**
         * Sent by setAlarmTimer with its eight-byte payload.
         */
        public static final int GW_SET_ALARM_TIMER = 0x3027;

        public static final int GW_GET_ALARM_TIMER = 0x3028;

        /**
         * Sent by setLightOnoff.
         */
        public static final int GW_SET_LIGHT_ONOFF = 0x3024;

        /**
         * Sent by setWashSubList.
         */
        public static final int GW_SET_WASH_SUB = 0x3022;

        public static final int GW_GET_WASH_SUB = 0x3023;


    }


}
