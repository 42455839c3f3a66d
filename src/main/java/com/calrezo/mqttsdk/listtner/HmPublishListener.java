package com.calrezo.mqttsdk.listtner;

import com.calrezo.mqttsdk.modle.HmDevice;

/**
 * Told whether a publish went out: 0 when sent, a refusal code otherwise.
 */
public interface HmPublishListener {
    /**
     * Any code other than 0 means nothing was published.
     */
    void onPulishData(HmDevice hmDevice, int code);
}
