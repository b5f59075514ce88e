/*
 * Record linking an account to one alarm made for it and to the template that alarm came from.
 * Enable reads templateUuid per account to skip templates already used. Disable reads alarmUuid
 * per account to find the alarms to delete.
 */
package org.fenlario.zwatch.alarm.activealarm.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An alarm that was created for an account from an active alarm template.
 */
@Entity
@Table
public class ActiveAlarmVO {
    @Id
    @Column
    private String uuid;

    @Column
    private String accountUuid;

    @Column
    private String alarmUuid;

    @Column
    private String namespace;

    /**
     * Uuid of the ActiveAlarmTemplateVO the alarm was built from.
     */
    @Column
    private String templateUuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }
}
