/*
 * Each histogram entry maps a name to a Long, so the period's start and its counts travel together
 * as Longs in one map for each period.
 */
package org.fenlario.zwatch.api;

import java.util.List;
import java.util.Map;

import org.fenlario.header.message.APIReply;

/**
 * One entry per period: its startTime, and the alarms and events counted in it.
 */
public class APIGetZWatchAlertHistogramReply extends APIReply {
    private List<Map<String, Long>> histogram;

    public List<Map<String, Long>> getHistogram() {
        return histogram;
    }

    public void setHistogram(List<Map<String, Long>> histogram) {
        this.histogram = histogram;
    }
}
