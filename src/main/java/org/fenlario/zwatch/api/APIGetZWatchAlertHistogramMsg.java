/*
 * Holds a histogram query: a time window, a period width and label filters. All of them are boxed
 * or nullable, so any of them can be left unset.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/**
 * Counts of alarm records and events per period (milliseconds) from startTime to endTime.
 */
public class APIGetZWatchAlertHistogramMsg extends APIMessage {
    private Long startTime;
    private Long endTime;
    /**
     * The period is a Long in milliseconds; for example, a one-hour window of 3600000 with a
     * period of 600000 covers 3600000 / 600000 = 6 periods.
     */
    private Long period;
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

    public Long getPeriod() {
        return period;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
