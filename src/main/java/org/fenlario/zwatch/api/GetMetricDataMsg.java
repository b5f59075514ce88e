/*
 * The internal counterpart of APIGetMetricDataMsg, with the same query values plus the uuid of the
 * asking account, sent as a NeedReplyMessage. Unlike the API message, labels starts as an empty
 * ArrayList, so a caller can add to getLabels() without setting a list first.
 */
package org.fenlario.zwatch.api;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks for the datapoints of one metric. Times are seconds since the epoch and period is the step
 * in seconds; labels are expressions such as "HostUuid=abc" (see Label(String)).
 */
public class GetMetricDataMsg extends NeedReplyMessage {
    private String namespace;
    private String metricName;
    /**
     * The times are boxed, so an unset bound stays null instead of reading as 0, the start of the
     * epoch.
     */
    private Long startTime;
    private Long endTime;
    private Integer period;
    /**
     * The list starts empty rather than null, but setLabels(null) can still make it null, so a
     * reader cannot count on a non-null list.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * The account that asks, if any; an account without admin permission may see less.
     */
    private String accountUuid;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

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

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}
