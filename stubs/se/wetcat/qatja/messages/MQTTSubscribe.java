// Stand-in for the Qatja MQTT library's MQTTSubscribe (no registry serves Qatja): a sent SUBSCRIBE's packet id and topics.
package se.wetcat.qatja.messages;

public class MQTTSubscribe {
    private final int packageIdentifier;
    private final String[] topicFilters;

    public MQTTSubscribe(int packageIdentifier, String[] topicFilters) {
        this.packageIdentifier = packageIdentifier;
        this.topicFilters = topicFilters;
    }

    public int getPackageIdentifier() {
        return packageIdentifier;
    }

    public String[] getTopicFilters() {
        return topicFilters;
    }
}
