/*
 * JPA entity holding one action of an alarm, one row per action, keyed by a database-generated id.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ForeignKey;

/**
 * One action of an alarm: the type of the AlarmActionFactory that runs it and the uuid it acts on.
 */
@Entity
@Table
public class AlarmActionVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private long id;

    /**
     * Foreign key to AlarmVO with cascade delete, so removing the alarm row also removes its
     * action rows; AlarmBase.delete also deletes them explicitly first.
     */
    @Column
    @ForeignKey(parentEntityClass = AlarmVO.class, onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    private String alarmUuid;

    @Column
    private String actionType;

    @Column
    private String actionUuid;

    /**
     * No setter for id; the database assigns it on persist under the IDENTITY strategy.
     */
    public long getId() {
        return id;
    }

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }
}
