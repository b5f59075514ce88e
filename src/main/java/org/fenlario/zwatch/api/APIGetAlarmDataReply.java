/*
 * Carries the alarm records found, as a list of AlarmData, together with a boxed Long total.
 * Neither has a default, so each is null until it is set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.zwatch.datatype.AlarmData;

public class APIGetAlarmDataReply extends APIReply {
    private List<AlarmData> histories;
    private Long total;

    public List<AlarmData> getHistories() {
        return histories;
    }

    public void setHistories(List<AlarmData> histories) {
        this.histories = histories;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
