/*
 * Holds a password string and an allow flag with getters, setters and toString; password is null
 * and allow is -1 until set.
 */
package com.calrezo.mqttsdk.modle;

public class HmIntelligentDoorLock {
    private String password;
    private int allow = -1;

    @Override
    public String toString() {
        // Prints password inside quotes, which gives password='null' when it is unset.
        return "HmIntelligentDoorLock{" +
                "password='" + password + '\'' +
                ", allow=" + allow +
                '}';
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAllow() {
        return allow;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }
}
