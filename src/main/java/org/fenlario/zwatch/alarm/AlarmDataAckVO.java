/*
 * JPA entity that extends AlertDataAckVO with one alarmUuid column, so each stored row also
 * carries an alarm's UUID.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class AlarmDataAckVO extends AlertDataAckVO {
    @Column
    private String alarmUuid;

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }
}
