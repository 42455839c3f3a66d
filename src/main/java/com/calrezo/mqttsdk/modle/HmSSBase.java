/*
 * Holds a device's state: two booleans, isOnline and isBpAlarm; twenty-seven int data fields that
 * start at -1; and four Strings, temp, hump, PW and ET, that start as null. Callers fill it
 * through the setters, and getJsonString then builds JSON that keeps the booleans, each int no
 * longer at -1 and each non-null String. toString prints every field, defaults included. The
 * object is plain mutable state with no validation or locking.
 */
package com.calrezo.mqttsdk.modle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrezo.utils.Convert;

import java.util.HashMap;

public class HmSSBase {

    /**
     * isOnline has no initializer and so starts false, like the explicit false on isBpAlarm;
     * neither boolean is in the keys array, so whenever serialization succeeds both appear in the
     * getJsonString output.
     */
    private boolean isOnline;
    private boolean isBpAlarm = false;

    /**
     * Each int starts at -1, the marker getJsonString strips, and each of these twenty-seven names
     * also appears in its keys array; a new int field needs an entry there as well, or its -1 is
     * kept in the output.
     */
    private int onoff = -1;
    private int BP = -1;
    private int TM = -1;
    /**
     * The Strings start as null rather than -1, and Gson leaves out null fields by default, so an
     * unset temp, hump, PW or ET is missing from the JSON, while an empty string that was set is
     * kept.
     */
    private String temp;
    private String hump;
    private int LE = -1;
    private int CR = -1;
    private int CG = -1;
    private int CB = -1;
    private int RO = -1;
    private int UO = -1;
    private String PW;
    private String ET;
    private int onoff1 = -1;
    private int onoff2 = -1;
    private int onoff3 = -1;
    private int onoff4 = -1;
    private int DT = -1;
    private int LEL1 = -1;
    private int LEL2 = -1;
    private int LEL3 = -1;
    private int LEL4 = -1;
    private int CW1 = -1;
    private int CW2 = -1;
    private int CW3 = -1;
    private int CW4 = -1;
    private int MA = -1;
    private int OT = -1;
    private int ID = -1;
    private int IN = -1;
    private int RE = -1;

    @Override
    public String toString() {
        // The four String fields are quoted, so a null prints as temp='null' and an empty one as
        // temp=''.
        return "HmSSBase{" +
                "isOnline=" + isOnline +
                ", isBpAlarm=" + isBpAlarm +
                ", onoff=" + onoff +
                ", BP=" + BP +
                ", TM=" + TM +
                ", temp='" + temp + '\'' +
                ", hump='" + hump + '\'' +
                ", LE=" + LE +
                ", CR=" + CR +
                ", CG=" + CG +
                ", CB=" + CB +
                ", RO=" + RO +
                ", UO=" + UO +
                ", PW='" + PW + '\'' +
                ", ET='" + ET + '\'' +
                ", onoff1=" + onoff1 +
                ", onoff2=" + onoff2 +
                ", onoff3=" + onoff3 +
                ", onoff4=" + onoff4 +
                ", DT=" + DT +
                ", LEL1=" + LEL1 +
                ", LEL2=" + LEL2 +
                ", LEL3=" + LEL3 +
                ", LEL4=" + LEL4 +
                ", CW1=" + CW1 +
                ", CW2=" + CW2 +
                ", CW3=" + CW3 +
                ", CW4=" + CW4 +
                ", MA=" + MA +
                ", OT=" + OT +
                ", ID=" + ID +
                ", IN=" + IN +
                ", RE=" + RE +
                '}';
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isBpAlarm() {
        return isBpAlarm;
    }

    public void setBpAlarm(boolean bpAlarm) {
        isBpAlarm = bpAlarm;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getBP() {
        return BP;
    }

    public void setBP(int BP) {
        this.BP = BP;
    }

    public int getTM() {
        return TM;
    }

    public void setTM(int TM) {
        this.TM = TM;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHump() {
        return hump;
    }

    public void setHump(String hump) {
        this.hump = hump;
    }

    public int getLE() {
        return LE;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public int getCR() {
        return CR;
    }

    public void setCR(int CR) {
        this.CR = CR;
    }

    public int getCG() {
        return CG;
    }

    public void setCG(int CG) {
        this.CG = CG;
    }

    public int getCB() {
        return CB;
    }

    public void setCB(int CB) {
        this.CB = CB;
    }

    public int getRO() {
        return RO;
    }

    public void setRO(int RO) {
        this.RO = RO;
    }

    public int getUO() {
        return UO;
    }

    public void setUO(int UO) {
        this.UO = UO;
    }

    public String getPW() {
        return PW;
    }

    public void setPW(String PW) {
        this.PW = PW;
    }

    public String getET() {
        return ET;
    }

    public void setET(String ET) {
        this.ET = ET;
    }

    public int getOnoff1() {
        return onoff1;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public int getOnoff4() {
        return onoff4;
    }

    public void setOnoff4(int onoff4) {
        this.onoff4 = onoff4;
    }

    public int getDT() {
        return DT;
    }

    public void setDT(int DT) {
        this.DT = DT;
    }

    public int getLEL1() {
        return LEL1;
    }

    public void setLEL1(int LEL1) {
        this.LEL1 = LEL1;
    }

    public int getLEL2() {
        return LEL2;
    }

    public void setLEL2(int LEL2) {
        this.LEL2 = LEL2;
    }

    public int getLEL3() {
        return LEL3;
    }

    public void setLEL3(int LEL3) {
        this.LEL3 = LEL3;
    }

    public int getLEL4() {
        return LEL4;
    }

    public void setLEL4(int LEL4) {
        this.LEL4 = LEL4;
    }

    public int getCW1() {
        return CW1;
    }

    public void setCW1(int CW1) {
        this.CW1 = CW1;
    }

    public int getCW2() {
        return CW2;
    }

    public void setCW2(int CW2) {
        this.CW2 = CW2;
    }

    public int getCW3() {
        return CW3;
    }

    public void setCW3(int CW3) {
        this.CW3 = CW3;
    }

    public int getCW4() {
        return CW4;
    }

    public void setCW4(int CW4) {
        this.CW4 = CW4;
    }

    public int getMA() {
        return MA;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public int getOT() {
        return OT;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIN() {
        return IN;
    }

    public void setIN(int IN) {
        this.IN = IN;
    }

    public int getRE() {
        return RE;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    /**
     * For example, onoff=1 and LEL1=12 with everything else at its default leaves only isOnline,
     * isBpAlarm, onoff and LEL1 as keys, with "onoff":1 and "LEL1":12. Because the booleans are
     * always written, the result never shrinks to {}. An int set to -1 on purpose is removed like
     * an unset one.
     */
    public String getJsonString(){
        String json = "";
        // The strategy returns false for every field and class, so field names, capitals such as
        // BP and LEL1 included, go out unchanged as JSON keys and have to match the keys array
        // exactly, case included.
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
            // A throw here leaves json as the empty string, which the empty catch then returns.
            json = gson.toJson(this);
            // 去掉仍为默认值的字段
            String[] keys = new String[]{"onoff", "BP", "TM", "LE", "CR", "CG", "CB", "RO", "UO", "onoff1", "onoff2", "onoff3", "onoff4", "DT",
                    "LEL1", "LEL2", "LEL3", "LEL4", "CW1", "CW2", "CW3", "CW4", "MA", "OT", "ID", "IN", "RE"};
            for (String key : keys) {
                // A fresh map for each key, so the pattern text built from it names only that key
                // and its value.
                HashMap<String, Object> oKey = new HashMap<>();
                switch (key) {
                    case "temp":
                    case "hump":
                    case "PW":
                    case "ET":
                        oKey.put(key, "");
                        break;
                    default:
                        oKey.put(key, -1);
                        break;
                }
                // oLJ is used as a regular expression, for example "LEL1":-1 with no braces; no
                // digit may follow, so a longer value such as -12 stays.
                String oLJ = Convert.getJSONStr(oKey).replaceAll("\\{", "").replaceAll("}", "") + "(?!\\d)";
                // The four replacements run from most to least specific: a key between two others
                // collapses to one comma, a last key goes with its leading comma, a first key with
                // its trailing comma, and a sole key alone. Running the bare pattern first would
                // leave doubled commas, as in {"onoff":1,,"LE":3}.
                json = json.replaceAll("," + oLJ + ",", ",");
                json = json.replaceAll("," + oLJ, "");
                json = json.replaceAll(oLJ + ",", "");
                json = json.replaceAll(oLJ, "");
            }
        } catch (Exception e) {

        }
        // If a replacement throws, the text comes back with only the earlier keys stripped.
        return json;
    }
}
