/*
 * API request with an optional account uuid and a state string that must be exactly Enabled or
 * Disabled.
 */
package org.fenlario.zwatch.alarm.activealarm.api;

import org.fenlario.header.message.APIMessage;

/**
 * Turns the active alarms of an account (the caller's when accountUuid is null) on (Enabled), which
 * creates its alarms from the templates, or off (Disabled), which deletes them.
 */
public class APIChangeActiveAlarmStateMsg extends APIMessage {
    private String accountUuid;
    /**
     * A plain string that the manager checks against ActiveAlarmState names; any other value gets
     * an argument error.
     */
    private String state;

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
