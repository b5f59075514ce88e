/*
 * Holds the values of an alarm-history query: a time window, paging, label filters and a count
 * switch. It only stores them and checks none of them.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * The alarm history, newest first. Times are milliseconds since the epoch; labels are written as key=value, key!=value, key=~regex or key!~regex.
 */
public class APIGetAlarmDataMsg extends APIMessage {
    /**
     * The times are boxed Longs, so an unset bound stays null instead of becoming 0, which would
     * mean the epoch itself.
     */
    private Long startTime;
    private Long endTime;
    /**
     * limit and offset are boxed as well and may be left null, and no range is enforced here; a
     * negative offset is stored as it is.
     */
    private Integer limit;
    private Integer offset;
    private List<String> labels;
    /**
     * This is a primitive boolean, unlike the boxed values above, so it reads false rather than
     * null when it is never set.
     */
    private boolean count;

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

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public boolean isCount() {
        return count;
    }

    public void setCount(boolean count) {
        this.count = count;
    }
}
