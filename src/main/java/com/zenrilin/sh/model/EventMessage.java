package com.zenrilin.sh.model;

import android.os.Bundle;

/**
 * EventBus message between screens; the type says what happened, the bundle carries its data.
 */
public class EventMessage {
    /**
     * Each type's meaning is shared by sender and receiver; for example, 10 carries "adCode" in
     * the bundle.
     */
    private int type;
    private Bundle bundle;

    public EventMessage(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
