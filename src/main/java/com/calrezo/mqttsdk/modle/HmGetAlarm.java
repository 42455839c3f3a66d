/*
 * Carries alarm data for Gson: a desc flag, false by default, and two nested beans, null until
 * set, each marked @Expose so that Gson keeps it even when built to skip unannotated fields.
 */
package com.calrezo.mqttsdk.modle;

import com.google.gson.annotations.Expose;

public class HmGetAlarm {
    @Expose
    private boolean desc;
    @Expose
    private CustomBean custom;
    @Expose
    private HelpBean help;

    public boolean isDesc() {
        return desc;
    }

    public void setDesc(boolean desc) {
        this.desc = desc;
    }

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    public HelpBean getHelp() {
        return help;
    }

    public void setHelp(HelpBean help) {
        this.help = help;
    }

}
