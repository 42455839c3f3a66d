/*
 * Generic envelope for an HTTP reply read with Gson: the JSON keys result_code, result_des and
 * result_data fill code, msg and data, with data typed by T.
 */
package com.calrezo.mqttsdk.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HmHttpResponse<T> {

    @Expose
    @SerializedName("result_code")
    public int code;

    @Expose
    @SerializedName("result_des")
    public String msg;

    @Expose
    @SerializedName("result_data")
    public T data;


    @Override
    public String toString() {
        return "Remoteble{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
