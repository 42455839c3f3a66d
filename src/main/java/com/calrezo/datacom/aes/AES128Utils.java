/*
 * Thin public entry points over AES.crypt that encrypt or decrypt raw byte arrays with a text key;
 * any cipher exception passes to the caller.
 */
package com.calrezo.datacom.aes;

import javax.crypto.Cipher;

/**
 * AES-128 on raw bytes, without Base64 around them.
 */
public class AES128Utils {

    public static byte[] HmNoBase64ByteEncrypt(byte[] data, String key) throws Exception {
        return AES.crypt(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] HmNoBase64ByteDecrypt(byte[] data, String key) throws Exception {
        return AES.crypt(Cipher.DECRYPT_MODE, data, key);
    }
}
