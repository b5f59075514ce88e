/*
 * Names one alarm record by dataUuid, the key that AlarmData also stores. The new readStatus is
 * free text, and nothing here checks it against Read or Unread.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.APIMessage;

/**
 * Sets the read status (Read or Unread) of an alarm record in the history.
 */
public class APIUpdateAlarmDataMsg extends APIMessage {
    private String dataUuid;
    private String readStatus;

    public String getDataUuid() {
        return dataUuid;
    }

    public void setDataUuid(String dataUuid) {
        this.dataUuid = dataUuid;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
