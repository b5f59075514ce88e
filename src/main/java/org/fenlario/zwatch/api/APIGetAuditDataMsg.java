/*
 * Holds the values of an audit query: a time window, a limit and label filters. All are boxed or
 * nullable, and this class stores them without checks.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * The audit records. Times are milliseconds since the epoch; labels are written as key=value, key!=value, key=~regex or key!~regex.
 */
public class APIGetAuditDataMsg extends APIMessage {
    private Long startTime;
    private Long endTime;
    /**
     * Unlike the alarm and event queries, this message has no offset and no count, so it cannot
     * express paging past the limit.
     */
    private Integer limit;
    private List<String> labels;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
