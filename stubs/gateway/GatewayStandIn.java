// Stand-in for the Wi-Fi gateway (a device, not rebuilt): an MQTT client on the broker that subscribes to its command
// topic <factoryID>/<pid>/<mac>/E, decrypts each command with its acckey or aeskey and answers on …/C with a control-ack
// frame from its own state; it publishes its online state on …/G (0x3321 offline). It knows: the AES key (0x0001), the
// time zone (0x3002) and all lights on/off (0x3024); any other command is answered with return code 2, unsupported.
package gateway;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

public class GatewayStandIn {
    private final String topic;
    private final String acckey;
    private final String aeskey;
    private final BlockingConnection connection;
    private final Thread loop;
    private int timeZone;
    private int lightOnoff;

    public GatewayStandIn(String brokerUrl, int factoryID, int pid, String mac, String acckey, String aeskey) throws Exception {
        this.topic = factoryID + "/" + pid + "/" + mac;
        this.acckey = acckey;
        this.aeskey = aeskey;
        MQTT mqtt = new MQTT();
        mqtt.setHost(brokerUrl);
        mqtt.setVersion("3.1.1");
        mqtt.setConnectAttemptsMax(1);
        connection = mqtt.blockingConnection();
        connection.connect();
        connection.subscribe(new Topic[]{new Topic(topic + "/E", QoS.AT_LEAST_ONCE)});
        loop = new Thread(this::serve, "gateway " + mac);
        loop.start();
    }

    /** Publishes the online (true) or offline state on …/G. */
    public void setOnline(boolean online) throws Exception {
        connection.publish(topic + "/G", new byte[]{0x33, (byte) (online ? 0x20 : 0x21)}, QoS.AT_LEAST_ONCE, false);
    }

    public int getLightOnoff() {
        return lightOnoff;
    }

    public void stop() throws Exception {
        loop.interrupt();
        connection.disconnect();
    }

    private void serve() {
        while (!Thread.currentThread().isInterrupted()) {
            Message message;
            try {
                message = connection.receive();
            } catch (Exception e) {
                return;
            }
            message.ack();
            try {
                byte[] reply = answer(message.getPayload());
                if (reply != null) {
                    connection.publish(topic + "/C", reply, QoS.AT_LEAST_ONCE, false);
                }
            } catch (Exception e) {
                // a frame it cannot read, e.g. sealed with another key, goes unanswered
            }
        }
    }

    /** The header is 8 bytes: [1] action, [3] encryption (1 acckey, 2 aeskey), [4] control type, [6..7] body length. */
    private byte[] answer(byte[] frame) throws Exception {
        if (frame.length < 8) {
            return null;
        }
        int encryption = frame[3];
        String key = encryption == 1 ? acckey : aeskey;
        byte[] command = crypt(Cipher.DECRYPT_MODE, Arrays.copyOfRange(frame, 8, frame.length), key);
        int cmd = u16(command, 8);
        byte[] data = Arrays.copyOfRange(command, 12, 12 + u16(command, 10));
        int rc = 1;
        byte[] result;
        switch (cmd) {
            case 0x0001:
                result = aeskey.getBytes(StandardCharsets.UTF_8);
                break;
            case 0x3002:
                timeZone = u16(data, 2);
                result = new byte[]{(byte) (timeZone >> 8), (byte) timeZone};
                break;
            case 0x3024:
                lightOnoff = data[2];
                result = new byte[]{(byte) lightOnoff};
                break;
            default:
                rc = 2;
                result = new byte[0];
        }
        // the reply: the command's header with source and destination swapped, then the return code and the result
        byte[] ack = new byte[14 + result.length];
        System.arraycopy(command, 0, ack, 0, 2);
        System.arraycopy(command, 4, ack, 2, 2);
        System.arraycopy(command, 2, ack, 4, 2);
        System.arraycopy(command, 6, ack, 6, 4);
        ack[10] = (byte) ((result.length + 2) >> 8);
        ack[11] = (byte) (result.length + 2);
        ack[13] = (byte) rc;
        System.arraycopy(result, 0, ack, 14, result.length);
        byte[] body = crypt(Cipher.ENCRYPT_MODE, ack, key);
        byte[] reply = new byte[8 + body.length];
        reply[0] = 1;
        reply[1] = 2;
        reply[3] = (byte) encryption;
        reply[4] = 52;
        reply[6] = (byte) (body.length >> 8);
        reply[7] = (byte) body.length;
        System.arraycopy(body, 0, reply, 8, body.length);
        return reply;
    }

    private static int u16(byte[] bytes, int at) {
        return (bytes[at] & 0xff) << 8 | bytes[at + 1] & 0xff;
    }

    private static byte[] crypt(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher.doFinal(data);
    }
}
