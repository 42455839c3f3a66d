package com.zenrilin.sh.http;

/**
 * The backend's reply: code 0 with the data, or another code with the server's message.
 */
public class HttpResult<T> {
    /**
     * Gson fills these fields by reflection, so their names must match the JSON keys.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
