/*
 * Audit-log query parameters: label rules, an optional time range and a result limit, with a copy
 * constructor for deriving a changed query from an existing one.
 */
package org.fenlario.zwatch.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * Times are milliseconds since the epoch. The audit query always writes its limit, so the default
 * is the largest int rather than -1.
 */
public class AuditQueryObject extends QueryObject {
    private List<Label> labels = new ArrayList<>();
    private Long startTime;
    private Long endTime;
    private int limit = Integer.MAX_VALUE;

    public AuditQueryObject() {
    }

    public AuditQueryObject(AuditQueryObject other) {
        // The copy gets its own list, but the Label objects inside it are shared, so changing a
        // Label through one query changes the other too.
        labels = new ArrayList<>(other.labels);
        startTime = other.startTime;
        endTime = other.endTime;
        limit = other.limit;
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

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
