/*
 * Keeps the process-wide table of sub-devices, each stored under its gateway's MAC followed by its
 * own MAC. The same sub-device MAC under two gateways therefore yields two entries. Mutators mark
 * the cached listDev dirty, and getDevices rebuilds it from deviceMap in insertion order on the
 * next read. Lookups go either by the two MACs or by gateway MAC plus slot index.
 */
package com.calrezo.mqttsdk.manage;

import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HmSubDeviceManage {

    private static HmSubDeviceManage instance;

    public static final LinkedHashMap<String, HmSubDevice> deviceMap = new LinkedHashMap<>();

    public static final ArrayList<HmSubDevice> listDev = new ArrayList<>();


    private boolean isUpdateDevice = false;

    private HmSubDeviceManage() {

    }


    public static HmSubDeviceManage getInstance() {
        if (instance == null) {
            instance = new HmSubDeviceManage();
        }
        return instance;
    }

    public long time;

    public void removeAllDevice() {
        isUpdateDevice = true;
        deviceMap.clear();
    }

    public boolean isErrorDeivce(HmSubDevice dev) {
        // True when the sub-device, its gateway, or either MAC is null, or when either MAC is
        // empty; addDevice and updataDevice need both MACs to build the map key.
        if (dev == null || dev.getHmDevice() == null || dev.getDeviceMac() == null || dev.getHmDevice().getDeviceMac() == null||dev.getDeviceMac().equals("")||dev.getHmDevice().getDeviceMac().equals("")) {
            return true;
        }
        return false;
    }

    public void Log(String text) {
        Logger.e(text);
    }


    public void addDevice(HmSubDevice device) {
        isUpdateDevice = true;
        // keyed by gateway mac followed by sub-device mac
        deviceMap.put(device.getHmDevice().getDeviceMac()+device.getDeviceMac(), device);
    }

    /**
     * 根据deviceMac 获取对象
     */
    public HmSubDevice getDevice(String deviceMac,String mac) {

        // Joins the arguments in the same order as addDevice, e.g. gateway "AA01" and sub-device
        // "B2" look up the key "AA01B2".
        return deviceMap.get(deviceMac+mac);
    }

    /**
     * 根据deviceMac 获取对象
     */
    public HmSubDevice getDevice(String deviceMac,int index) {
        // Scans the cached list rather than the map because the index is not part of the key; the
        // first match wins, and null means no match.
        HmSubDevice hmDevice = null;
        List<HmSubDevice> deviceList = getDevices();
        for (HmSubDevice dev : deviceList) {
            // the sub-device at this index of the gateway with this MAC
            if (dev.getIndex() == index&&dev.getHmDevice().getDeviceMac().equals(deviceMac)) {
                hmDevice = dev;
                break;
            }
        }
        return hmDevice;
    }

    /**
     * 获取所有设备
     */
    public synchronized ArrayList<HmSubDevice> getDevices() {
        if (isUpdateDevice) {
            listDev.clear();
            synchronized (deviceMap) {
                Iterator<Map.Entry<String, HmSubDevice>> iter = deviceMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, HmSubDevice> entry = iter.next();
                    HmSubDevice addrInfo = entry.getValue();
                    listDev.add(addrInfo);
                }
            }
            isUpdateDevice = false;
        }

        return listDev;
    }

    /**
     * 更新deviceMap 中的设备
     */
    public void updataDevice(HmSubDevice device) {
        isUpdateDevice = true;
        // Same remove-then-put as the gateway manager: the entry moves to the end of the iteration
        // order.
        deviceMap.remove(device.getHmDevice().getDeviceMac()+device.getDeviceMac());
        deviceMap.put(device.getHmDevice().getDeviceMac()+device.getDeviceMac(), device);
    }

    /**
     * 移出设备
     *
     * @param deviceMac 要移出的设备  deviceMac
     */
    public void removeDevice(String deviceMac) {
        isUpdateDevice = true;
        // The argument is compared against the concatenated gateway-plus-sub-device key that
        // addDevice built, not against the sub-device MAC alone.
        deviceMap.remove(deviceMac);
    }


    public void checkKeepAlive() {
    }

    public void setAllDeviceSsid() {
    }
}
