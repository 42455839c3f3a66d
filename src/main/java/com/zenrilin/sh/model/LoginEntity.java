/*
 * Holds the login token, which can be read only through its getter.
 */
package com.zenrilin.sh.model;

/**
 * 登录结果
 */
public class LoginEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
