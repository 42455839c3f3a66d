/*
 * Models two timer groups for a plug, one prefixed power and one usb, each with an onoff value, a
 * wf value and s and e day, month, hour and minute fields, all ints that start at -1. Callers set
 * the fields they need and then call getJsonString, which serializes the object with Gson and
 * strips every key still at -1, so the JSON carries only set fields. toString instead prints all
 * twenty fields. Instances are plain mutable state with no validation or synchronization.
 */
package com.calrezo.mqttsdk.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrezo.utils.Convert;

import java.util.HashMap;

/**
 * 插座
 */
public class HmPlug {

    /**
     * The power group: ten ints, each starting at -1, the value getJsonString treats as not set
     * and drops.
     */
    private int poweronoff = -1;
    private int powerwf = -1;
    private int powersDay = -1;
    private int powersMonth = -1;
    private int powersHour = -1;
    private int powersMinutes = -1;
    private int powereDay = -1;
    private int powereMonth = -1;
    private int powereHour = -1;
    private int powereMinutes = -1;

    /**
     * The usb group mirrors the power group under a usb prefix, and its names follow the power
     * names in the getJsonString keys array.
     */
    private int usbonoff = -1;
    private int usbwf = -1;
    private int usbsDay = -1;
    private int usbsMonth = -1;
    private int usbsHour = -1;
    private int usbsMinutes = -1;
    private int usbeDay = -1;
    private int usbeMonth = -1;
    private int usbeHour = -1;
    private int usbeMinutes = -1;

    @Override
    public String toString() {
        // Prints all twenty fields with -1 values included, unlike getJsonString, which omits
        // them.
        return "HmPlug{" +
                "poweronoff=" + poweronoff +
                ", powerwf=" + powerwf +
                ", powersDay=" + powersDay +
                ", powersMonth=" + powersMonth +
                ", powersHour=" + powersHour +
                ", powersMinutes=" + powersMinutes +
                ", powereDay=" + powereDay +
                ", powereMonth=" + powereMonth +
                ", powereHour=" + powereHour +
                ", powereMinutes=" + powereMinutes +
                ", usbonoff=" + usbonoff +
                ", usbwf=" + usbwf +
                ", usbsDay=" + usbsDay +
                ", usbsMonth=" + usbsMonth +
                ", usbsHour=" + usbsHour +
                ", usbsMinutes=" + usbsMinutes +
                ", usbeDay=" + usbeDay +
                ", usbeMonth=" + usbeMonth +
                ", usbeHour=" + usbeHour +
                ", usbeMinutes=" + usbeMinutes +
                '}';
    }

    /**
     * Returns the object as JSON keeping only fields whose value is not -1. For example,
     * poweronoff=1 and usbonoff=0 with the rest unset gives {"poweronoff":1,"usbonoff":0}, and
     * with every field at -1 each key in turn becomes the first one and is stripped, leaving {}. A
     * field set to -1 on purpose is dropped the same way.
     */
    public String getJsonString(){
        String json = "";
        // The strategy skips no field and no class, so field names go out unchanged as JSON keys;
        // the stripping works only while each pair text built from Convert.getJSONStr has the same
        // form as Gson's output and each name matches an entry in the keys array.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        try {
            // If serialization throws, control reaches the empty catch and the method returns the
            // empty string it started with.
            json = gson.toJson(this);
            // 去掉仍为默认值 -1 的字段
            String[] keys = new String[]{"poweronoff", "powerwf", "powersDay", "powersMonth", "powersHour", "powersMinutes",
                    "powereDay", "powereMonth", "powereHour", "powereMinutes", "usbonoff", "usbwf", "usbsDay", "usbsMonth",
                    "usbsHour", "usbsMinutes", "usbeDay", "usbeMonth", "usbeHour", "usbeMinutes"};
            for (String key : keys) {
                // A fresh one-entry map for each key, so the pattern text built from it names only
                // this key and its -1.
                HashMap<String, Object> oKey = new HashMap<>();
                oKey.put(key, -1);
                // oLJ is used as a regular expression. Key names with only letters and digits have
                // no special characters in it. No digit may follow, so a longer value such as -12
                // stays.
                String oLJ = Convert.getJSONStr(oKey).replaceAll("\\{", "").replaceAll("}", "") + "(?!\\d)";
                // The four replacements run from most to least specific: a key between two others
                // collapses to one comma, a last key goes with its leading comma, a first key with
                // its trailing comma, and a sole key alone. For example
                // {"poweronoff":1,"powerwf":-1,"powersDay":2} becomes
                // {"poweronoff":1,"powersDay":2} at the first step.
                json = json.replaceAll("," + oLJ + ",", ",");
                json = json.replaceAll("," + oLJ, "");
                json = json.replaceAll(oLJ + ",", "");
                json = json.replaceAll(oLJ, "");
            }
        } catch (Exception e) {

        }
        // If an exception occurs after serialization, the text is returned with only the keys
        // handled so far stripped.
        return json;
    }

    public int getPoweronoff() {
        return poweronoff;
    }

    public void setPoweronoff(int poweronoff) {
        this.poweronoff = poweronoff;
    }

    public int getPowerwf() {
        return powerwf;
    }

    public void setPowerwf(int powerwf) {
        this.powerwf = powerwf;
    }

    public int getPowersDay() {
        return powersDay;
    }

    public void setPowersDay(int powersDay) {
        this.powersDay = powersDay;
    }

    public int getPowersMonth() {
        return powersMonth;
    }

    public void setPowersMonth(int powersMonth) {
        this.powersMonth = powersMonth;
    }

    public int getPowersHour() {
        return powersHour;
    }

    public void setPowersHour(int powersHour) {
        this.powersHour = powersHour;
    }

    public int getPowersMinutes() {
        return powersMinutes;
    }

    public void setPowersMinutes(int powersMinutes) {
        this.powersMinutes = powersMinutes;
    }

    public int getPowereDay() {
        return powereDay;
    }

    public void setPowereDay(int powereDay) {
        this.powereDay = powereDay;
    }

    public int getPowereMonth() {
        return powereMonth;
    }

    public void setPowereMonth(int powereMonth) {
        this.powereMonth = powereMonth;
    }

    public int getPowereHour() {
        return powereHour;
    }

    public void setPowereHour(int powereHour) {
        this.powereHour = powereHour;
    }

    public int getPowereMinutes() {
        return powereMinutes;
    }

    public void setPowereMinutes(int powereMinutes) {
        this.powereMinutes = powereMinutes;
    }

    public int getUsbonoff() {
        return usbonoff;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public int getUsbwf() {
        return usbwf;
    }

    public void setUsbwf(int usbwf) {
        this.usbwf = usbwf;
    }

    public int getUsbsDay() {
        return usbsDay;
    }

    public void setUsbsDay(int usbsDay) {
        this.usbsDay = usbsDay;
    }

    public int getUsbsMonth() {
        return usbsMonth;
    }

    public void setUsbsMonth(int usbsMonth) {
        this.usbsMonth = usbsMonth;
    }

    public int getUsbsHour() {
        return usbsHour;
    }

    public void setUsbsHour(int usbsHour) {
        this.usbsHour = usbsHour;
    }

    public int getUsbsMinutes() {
        return usbsMinutes;
    }

    public void setUsbsMinutes(int usbsMinutes) {
        this.usbsMinutes = usbsMinutes;
    }

    public int getUsbeDay() {
        return usbeDay;
    }

    public void setUsbeDay(int usbeDay) {
        this.usbeDay = usbeDay;
    }

    public int getUsbeMonth() {
        return usbeMonth;
    }

    public void setUsbeMonth(int usbeMonth) {
        this.usbeMonth = usbeMonth;
    }

    public int getUsbeHour() {
        return usbeHour;
    }

    public void setUsbeHour(int usbeHour) {
        this.usbeHour = usbeHour;
    }

    public int getUsbeMinutes() {
        return usbeMinutes;
    }

    public void setUsbeMinutes(int usbeMinutes) {
        this.usbeMinutes = usbeMinutes;
    }
}
