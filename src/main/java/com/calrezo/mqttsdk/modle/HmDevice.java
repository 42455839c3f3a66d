/*
 * Plain mutable record of one gateway device's identity, versions, keys and connection state.
 * HmDeviceManage stores it under the string that getDeviceMac returns when it is added, and finds
 * it again by deviceMac or deviceID, so both fields act as identifiers. The object is the first
 * argument of every listener callback. Apart from version and factoryID, every field keeps the
 * Java default until a setter runs.
 */
package com.calrezo.mqttsdk.modle;

public class HmDevice {
    /**
     * This is the key in HmDeviceManage and the first part of the sub-device key in
     * HmSubDeviceManage. Changing it on a stored object leaves the old key in the map, so
     * updataDevice and removeDevice would then address a different entry.
     */
    private String deviceMac;
    private String deviceName;
    /**
     * Matched by HmDeviceManage.getDevice(int); uniqueness is not enforced, so with duplicate IDs
     * the first device in map order wins.
     */
    private int deviceID;
    private int pid;
    private int type;

    private boolean isSub;
    /**
     * Defaults to 0x02 rather than zero; as a byte it can only hold values from -128 to 127.
     */
    private byte version = 0x02;
    private String hardwareVer;
    private String softwareVer;
    private String zSoftwareVer;
    private String timeZone;//时区
    /**
     * Defaults to 1000 unless a setter changes it.
     */
    private int factoryID = 1000;
    private String acckey;
    private String aeskey;

    private int deviceStates;
    private boolean isInit;
    private String deviceIP;

    /**
     * Prints every field and wraps string values in single quotes, so a string field that is null
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "HmDevice{" +
                "deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceID=" + deviceID +
                ", pid=" + pid +
                ", type=" + type +
                ", isSub=" + isSub +
                ", version=" + version +
                ", hardwareVer='" + hardwareVer + '\'' +
                ", softwareVer='" + softwareVer + '\'' +
                ", zSoftwareVer='" + zSoftwareVer + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", factoryID=" + factoryID +
                ", acckey='" + acckey + '\'' +
                ", aeskey='" + aeskey + '\'' +
                ", deviceStates=" + deviceStates +
                ", isInit=" + isInit +
                ", deviceIP='" + deviceIP + '\'' +
                '}';
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    public String getzSoftwareVer() {
        return zSoftwareVer;
    }

    public void setzSoftwareVer(String zSoftwareVer) {
        this.zSoftwareVer = zSoftwareVer;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getFactoryID() {
        return factoryID;
    }

    public void setFactoryID(int factoryID) {
        this.factoryID = factoryID;
    }

    public String getAcckey() {
        return acckey;
    }

    public void setAcckey(String acckey) {
        this.acckey = acckey;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public int getDeviceStates() {
        return deviceStates;
    }

    public void setDeviceStates(int deviceStates) {
        this.deviceStates = deviceStates;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }
}
