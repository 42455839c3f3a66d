/*
 * Holds one sub-device record: numeric id, MAC string, raw type code, index, name, online flag and
 * a reference to an HmDevice. The setters store values without any checks. toDeviceType later
 * turns the stored raw code into an HmDeviceType constant and returns null for any code it does
 * not list. toString prints every field, starting with the HmDevice's own string form.
 */
package com.calrezo.mqttsdk.modle;

/**
 * @desc 子设备
 */
public class HmSubDevice {

    private int deviceId ; // 设备id
    private String deviceMac ; // 设备mac
    /**
     * Raw numeric type code exactly as passed to setDeviceType. Any int can be stored, and only
     * toDeviceType gives it meaning.
     */
    private int deviceType ; // 设备类型
    private int index ; // 设备标识
    private String deviceName; // 设备名
    private boolean isOnline; // 设备在离线状态
    /**
     * Reference to an HmDevice that stays null until setHmDevice is called.
     */
    private HmDevice hmDevice;

    @Override
    public String toString() {
        // Concatenation calls hmDevice's toString, so a null reference prints as the text null and
        // a set one prints that object's whole output.
        return "HmSubDevice{" +
                "hmDevice=" + hmDevice +
                ", deviceId=" + deviceId +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceType=" + deviceType +
                ", index=" + index +
                ", deviceName='" + deviceName + '\'' +
                ", isOnline=" + isOnline +
                '}';
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Writes the isOnline field, which the getter reads back as isOnline().
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public HmDevice getHmDevice() {
        return hmDevice;
    }

    public void setHmDevice(HmDevice hmDevice) {
        this.hmDevice = hmDevice;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    // 获取子设备类型
    public HmDeviceType toDeviceType() {
        HmDeviceType hmDeviceType;
        // Each listed code maps to exactly one constant, so the result depends only on deviceType.
        // For example, a stored 0x15 (21) returns DEVICE_ZIGBEE_THP and 0x46 (70) returns
        // DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK.
        switch (deviceType){

            case 0x17 : // 23 报警
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM ;
                break ;
            case 0x18 : // 24
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_CO ;
                break ;
            case 0x32 : // 50
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SW ;
                break ;
            case 0x31 : // 49
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SOS ;
                break ;

            // 触发
            case 0x11 : // 17 門磁
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_DOORS ;
                break;
            case 0x12 : // 18 水浸
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_WATER ;
                break;
            case 0x13 : // 19 紅外
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_PIR ;
                break;
            case 0x14 : // 20 煙感
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SMOKE ;
                break;
            case 0x15 : // 21 温湿度
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_THP ;
                break;
            case 0x16 : // 22 气感
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_GAS ;
                break;
            case 0x19 : // 25 光照
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_ILLUMINANCE ;
                break;
            case 0x1a : // 26 PM2.5
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_AIR ;
                break;
            case 0x1b : // 27 恒温器 HM_PRO_W100
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_THERMOSTAT ;
                break;
            case 0x1c : // 28
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SHOCK ;
                break;

            case 0x0a : // 10
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_FOUR_LIGHT ;
                break;
            case 0x06 : // 6 继电带计量插座 ，电路断路器 HM-PW200
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_RELAY ;
                break;
            case 0x05 : // 5 情景开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_RC ;
                break;
            case 0x02 : // 2 一位开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_ONE_ONOFF ;
                break;
            case 0x03 : // 3 二位开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_TWO_ONOFF ;
                break;
            case 0x04 : // 4 三位开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_THREE_ONOFF ;
                break;
            case 0x07 : // 7 调光开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_DIMIMMER_SWITCH ;
                break;
            case 0x08 : // 8 灯座
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_LAMP_HOLDER ;
                break;
            case 0x09 : // 9 情景开关
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_SITUATION_SWITCH ;
                break;
            case 0x01 : // 1 RGB 灯泡
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_RGB ;
                break;
            // 0x0c is 12, which maps to the RGBW type.
            case 0x0c :
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_RGBW ; // HM-ZR05AW
                break;
            case 0x43 : // 67 智能插座，电路断路器 HM-PW200
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_PLUGIN ;
                break;
            case 0x44 : // 68 计量智能插座
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_METRTING_PLUGIN ;
                break;

            case 0x45 : // 69 窗帘控制器
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_CURTAIN_CONTROLLER ;
                break;
            case 0x46 : // 70 智能门锁
                hmDeviceType = HmDeviceType.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK ;
                break;
            // Any unknown code, including 0, 11 or a negative value, yields null: unknown.
            default:
                hmDeviceType = null ;
                break;
        }
        // Callers must check for null before using the result, because every code outside the
        // listed cases comes back as null.
        return hmDeviceType ;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
