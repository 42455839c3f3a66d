package com.calrezo.mqttsdk.encoder;

import com.calrezo.datacom.aes.AES128Utils;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.utils.HmUtils;

/**
 * Wraps a command (a BaseInfo frame) for the gateway: an 8-byte header (version, action 2 =
 * control, reserved, encryption type, control type 51 = command, reserved, two-byte body length)
 * and the body, encrypted with the device's acckey (type 1) or aeskey (type 2), as
 * HmDecoder.baseDecoder reads it.
 */
public class HmEncoder {

    /** Encrypted with the aeskey once the device has one, else with the acckey. */
    public static byte[] hmEncoder(HmDevice hmDevice, byte[] data) {
        // While the device has no aeskey, type 1 and the acckey are used.
        return hmEncoder(hmDevice, data, HmUtils.isEmptyString(hmDevice.getAeskey()) ? 1 : 2);
    }

    /** encrptType 1 encrypts with the acckey, 2 with the aeskey; null when that fails. */
    public static byte[] hmEncoder(HmDevice hmDevice, byte[] data, int encrptType) {
        byte[] body;
        try {
            body = AES128Utils.HmNoBase64ByteEncrypt(data, encrptType == 1 ? hmDevice.getAcckey() : hmDevice.getAeskey());
        } catch (Exception e) {
            // Any failure to encrypt, a null key included, gives null, and callers must check for
            // it.
            return null;
        }
        // Header plus body: 5 data bytes encrypt to 16, giving a 24-byte frame.
        byte[] frame = new byte[8 + body.length];
        // Bytes 2 and 5 are left 0 as the reserved fields.
        frame[0] = 1;
        frame[1] = 2;
        frame[3] = HmUtils.byteType(encrptType);
        frame[4] = 51;
        frame[6] = HmUtils.byteLength(body.length)[0];
        frame[7] = HmUtils.byteLength(body.length)[1];
        System.arraycopy(body, 0, frame, 8, body.length);
        return frame;
    }
}
