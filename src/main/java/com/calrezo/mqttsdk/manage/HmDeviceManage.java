/*
 * Keeps the process-wide table of gateway devices keyed by MAC string, in insertion order, and
 * serves it either by key or as a list. Every mutator sets isUpdateDevice. getDevices rebuilds the
 * cached listDev from deviceMap only when that flag is set, so reads between changes return the
 * same list without copying. Both collections are static, so every caller of the singleton sees
 * the same devices.
 */
package com.calrezo.mqttsdk.manage;

import com.calrezo.mqttsdk.modle.HmDevice;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HmDeviceManage {

    private static HmDeviceManage instance;

    public static final LinkedHashMap<String, HmDevice> deviceMap = new LinkedHashMap<>();

    public static final ArrayList<HmDevice> listDev = new ArrayList<>();

    public long time;

    private boolean isUpdateDevice = false;

    private HmDeviceManage() {

    }


    /**
     * Creates the instance lazily on the first call; the collections are static, so the instance
     * itself holds only the dirty flag and time.
     */
    public static HmDeviceManage getInstance() {
        if (instance == null) {
            instance = new HmDeviceManage();
        }
        return instance;
    }

    public void removeAllDevice() {
        isUpdateDevice = true;
        deviceMap.clear();
    }

    public boolean isErrorDeivce(HmDevice dev) {
        // True for a null device or for a MAC that is null or empty, the cases in which the device
        // cannot serve as a deviceMap key.
        if (dev == null || dev.getDeviceMac() == null || dev.getDeviceMac().equals("")) {
            return true;
        }
        return false;
    }

    public void Log(String text) {
        Logger.e(text);
    }


    public void addDevice(HmDevice device) {
        Log("添加设备咯" + device.toString());
        isUpdateDevice = true;
        deviceMap.put(device.getDeviceMac(), device);
    }

    /**
     * 根据deviceMac 获取对象
     */
    public HmDevice getDevice(String deviceMac) {

        return deviceMap.get(deviceMac);
    }

    /**
     * 根据deviceID 获取对象
     */
    public HmDevice getDevice(int deviceID) {
        // Linear scan over the cached list that returns the first device whose deviceID matches,
        // or null when none does.
        HmDevice hmDevice = null;
        List<HmDevice> deviceList = getDevices();
        for (HmDevice dev : deviceList) {
            if (dev.getDeviceID() == deviceID) {
                hmDevice = dev;
                break;
            }
        }
        return hmDevice;
    }

    /**
     * 获取所有设备
     */
    public synchronized ArrayList<HmDevice> getDevices() {
        // The returned object is listDev itself, so a caller holding it sees it cleared and
        // refilled on the next call after any change.
        if (isUpdateDevice) {
            listDev.clear();
            synchronized (deviceMap) {
                Iterator<Map.Entry<String, HmDevice>> iter = deviceMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, HmDevice> entry = iter.next();
                    HmDevice addrInfo = entry.getValue();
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
    public void updataDevice(HmDevice device) {
        isUpdateDevice = true;
        // Removing before putting moves the device to the end of the map's order; a plain put on
        // an existing key would keep its old position.
        deviceMap.remove(device.getDeviceMac());
        deviceMap.put(device.getDeviceMac(), device);
    }

    /**
     * 移出设备
     *
     * @param deviceMac 要移出的设备  deviceMac
     */
    public void removeDevice(String deviceMac) {
        isUpdateDevice = true;
        deviceMap.remove(deviceMac);
    }


    public void checkKeepAlive() {
    }

    public void setAllDeviceSsid() {
    }
}
