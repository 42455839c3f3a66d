// Stand-in for the Qatja MQTT library's MQTTSuback (no registry serves Qatja): a SUBACK, holding its packet id and one
// return code for each topic that was subscribed (0 to 2 is the granted QoS, -128 a refusal).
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
