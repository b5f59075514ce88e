/*
 * Carries the events found as a list of EventData, together with a boxed Long total. Neither has a
 * default, so each is null until it is set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.zwatch.datatype.EventData;

public class APIGetEventDataReply extends APIReply {
    private List<EventData> histories;
    private Long total;

    public List<EventData> getHistories() {
        return histories;
    }

    public void setHistories(List<EventData> histories) {
        this.histories = histories;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
