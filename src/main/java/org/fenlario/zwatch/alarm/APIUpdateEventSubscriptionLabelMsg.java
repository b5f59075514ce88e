/*
 * Request to change one event subscription label, routed through the subscription found from the
 * label's row.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.db.Q;
import org.fenlario.header.message.APIMessage;

/**
 * Changes the key, operator and value of the label uuid; a null one stays as it is.
 */
public class APIUpdateEventSubscriptionLabelMsg extends APIMessage implements EventSubscriptionMessage {
    private String uuid;
    private String key;
    private String labelOperator;
    private String value;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    /**
     * The subscription of the label, or null when there is no such label.
     */
    @Override
    public String getSubscriptionUuid() {
        // Each call runs a query: LabelAO_.uuid matches the label's own uuid and the
        // subscriptionUuid of that row is selected.
        return Q.New(EventSubscriptionLabelVO.class).select(EventSubscriptionLabelVO_.subscriptionUuid).eq(LabelAO_.uuid, uuid).findValue();
    }
}
