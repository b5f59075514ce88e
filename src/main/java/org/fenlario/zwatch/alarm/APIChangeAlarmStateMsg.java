/*
 * Request to change an alarm's state; AlarmBase copies uuid and stateEvent into a
 * ChangeAlarmStateMsg, whose handler accepts only the names enable and disable.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * Switches an alarm on (enable) or off (disable).
 */
public class APIChangeAlarmStateMsg extends APIMessage implements AlarmMessage {
    private String uuid;
    private String stateEvent;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }

    /**
     * The alarm is this message's own uuid.
     */
    @Override
    public String getAlarmUuid() {
        return uuid;
    }
}
