// Stand-in for the Qatja MQTT library's MQTTSuback (no registry serves Qatja): the SUBACK's packet id and one return code
// a topic (0 to 2 the granted QoS, -128 refused).
package se.wetcat.qatja.messages;

public class MQTTSuback {
    private final int packageIdentifier;
    private final byte[] payload;

    public MQTTSuback(int packageIdentifier, byte[] payload) {
        this.packageIdentifier = packageIdentifier;
        this.payload = payload;
    }

    public int getPackageIdentifier() {
        return packageIdentifier;
    }

    public byte[] getPayload() {
        return payload;
    }
}
