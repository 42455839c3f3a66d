/*
 * A mutable holder for a mobile number and a password, with a plain getter and setter for each and
 * no checks on either.
 */
package com.zenrilin.sh.model;

/**
 * 保存的用户信息
 */
public class User {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
