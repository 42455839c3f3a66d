package com.calrezo.datacom.base64;

/* package */class Shared {

    /** The base64 string */
    /* package */static String chars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /** The pad character */
    /* package */static char pad = '=';

}
