/*
 * Copies one EventSubscriptionLabelVO into a plain object holding the label's uuid, its
 * subscription's uuid, key, operator and value; inventories and API events carry labels in this
 * form.
 */
package org.fenlario.zwatch.alarm;

/**
 * One label of an event subscription; operator is the name of a Label.Operator constant.
 */
public class EventSubscriptionLabelInventory {
    private String uuid;
    private String subscriptionUuid;
    private String key;
    /**
     * Kept as the stored string; EventSubscriptionBase.register converts it with
     * Label.Operator.valueOf only when it registers.
     */
    private String operator;
    private String value;

    /**
     * Copies the fields one to one with no checks, so an operator that valueOf would reject is
     * still copied as it is.
     */
    public static EventSubscriptionLabelInventory valueOf(EventSubscriptionLabelVO vo) {
        EventSubscriptionLabelInventory inv = new EventSubscriptionLabelInventory();
        inv.setUuid(vo.getUuid());
        inv.setSubscriptionUuid(vo.getSubscriptionUuid());
        inv.setKey(vo.getKey());
        inv.setOperator(vo.getOperator());
        inv.setValue(vo.getValue());
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
