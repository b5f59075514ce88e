/*
 * Plain mutable holder for one metric sample; value and time start null and labels start as an
 * empty map.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashMap;
import java.util.Map;

/**
 * One value of a metric series: time in seconds since the epoch, plus the series' labels.
 */
public class Datapoint {
    private Double value;
    private Long time;
    private Map<String, String> labels = new HashMap<>();

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Returns the live map, so putting labels into it changes this datapoint.
     */
    public Map<String, String> getLabels() {
        return labels;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }
}
