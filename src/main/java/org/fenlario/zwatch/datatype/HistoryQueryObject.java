/*
 * Shared parameters of the event and alarm history queries: label rules, a time range or an exact
 * time, extra where conditions, and paging by limit and offset. Subclasses add only constructors
 * and builders. The copy constructor lets a caller derive a changed query without touching the
 * original.
 */
package org.fenlario.zwatch.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * A query of the event or alarm history. Times are milliseconds since the epoch; time selects one exact time. whereConditions are raw
 * InfluxQL conditions. A limit of -1 means no limit.
 */
public abstract class HistoryQueryObject extends QueryObject {
    private List<Label> labels = new ArrayList<>();
    private Long startTime;
    private Long endTime;
    private Long time;
    private List<String> whereConditions = new ArrayList<>();
    private int limit = -1;
    /**
     * Starts at 0.
     */
    private int offset;

    protected HistoryQueryObject() {
    }

    protected HistoryQueryObject(HistoryQueryObject other) {
        // Both lists are copied, so adding a label or condition to the copy leaves the original
        // alone; the Label objects themselves are still shared.
        labels = new ArrayList<>(other.labels);
        startTime = other.startTime;
        endTime = other.endTime;
        time = other.time;
        whereConditions = new ArrayList<>(other.whereConditions);
        limit = other.limit;
        offset = other.offset;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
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

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Returns the live list; appending to it changes this query.
     */
    public List<String> getWhereConditions() {
        return whereConditions;
    }

    public void setWhereConditions(List<String> whereConditions) {
        this.whereConditions = whereConditions;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
