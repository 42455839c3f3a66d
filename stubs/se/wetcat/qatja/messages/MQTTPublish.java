// Stand-in for the Qatja MQTT library's MQTTPublish (no registry serves Qatja): a received message's topic and payload.
package se.wetcat.qatja.messages;

public class MQTTPublish {
    private final String topicName;
    private final byte[] payload;

    public MQTTPublish(String topicName, byte[] payload) {
        this.topicName = topicName;
        this.payload = payload;
    }

    public String getTopicName() {
        return topicName;
    }

    public byte[] getPayload() {
        return payload;
    }
}
