package org.fenlario.zwatch.alarm;

/**
 * One label of an alarm; operator is the name of a Label.Operator constant.
 */
public class AlarmLabelInventory {
    private String key;
    private String operator;
    private String value;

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
