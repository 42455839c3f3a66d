package com.calrezo.mqttsdk.listtner;

/**
 * Told when the SDK's service is bound (200) or lost (-200).
 */
public interface HmStart {
    /**
     * A -200 can follow a 200 once the service is lost.
     */
    void onStart(int code);
}
