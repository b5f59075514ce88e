/*
 * Request to add a label to an event subscription; unlike the alarm version it has no
 * resourceUuid, only the subscription, key, operator and value.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Adds a label to a subscription; labelOperator is the name of a Label.Operator constant.
 */
public class APIAddLabelToEventSubscriptionMsg extends APIMessage implements EventSubscriptionMessage {
    /**
     * getSubscriptionUuid, from EventSubscriptionMessage, returns this field as it is, naming the
     * subscription the request concerns.
     */
    private String subscriptionUuid;
    private String key;
    private String labelOperator;
    private String value;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabelOperator() {
        return labelOperator;
    }

    public void setLabelOperator(String labelOperator) {
        this.labelOperator = labelOperator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
