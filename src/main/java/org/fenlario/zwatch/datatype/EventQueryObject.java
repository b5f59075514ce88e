/*
 * Event-history query whose state all lives in HistoryQueryObject; the nested Builder fills one
 * instance and build() returns that same object, so later builder calls still change it.
 */
package org.fenlario.zwatch.datatype;

public class EventQueryObject extends HistoryQueryObject {
    public EventQueryObject() {
    }

    public EventQueryObject(EventQueryObject other) {
        super(other);
    }

    public static Builder New() {
        return new Builder();
    }

    public static class Builder {
        private final EventQueryObject obj = new EventQueryObject();

        public Builder endTime(long endTime) {
            obj.setEndTime(endTime);
            return this;
        }

        public EventQueryObject build() {
            return obj;
        }
    }
}
