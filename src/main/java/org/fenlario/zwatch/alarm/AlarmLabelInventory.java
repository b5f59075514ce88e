/*
 * Mirrors one AlarmLabelVO row as a plain object. valueOf copies its five fields one to one
 * without conversion or checks, and the accessors do nothing else.
 */
package org.fenlario.zwatch.alarm;

/**
 * One label of an alarm; operator is the name of a Label.Operator constant.
 */
public class AlarmLabelInventory {
    private String uuid;
    /**
     * The owning alarm's UUID. When labels are created together with an alarm, it equals that
     * alarm's UUID.
     */
    private String alarmUuid;
    private String key;
    private String operator;
    private String value;

    /**
     * Passing a null VO throws NullPointerException at the first getter, and null fields are
     * copied as null.
     */
    public static AlarmLabelInventory valueOf(AlarmLabelVO vo) {
        AlarmLabelInventory inv = new AlarmLabelInventory();
        inv.setUuid(vo.getUuid());
        inv.setAlarmUuid(vo.getAlarmUuid());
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

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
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
