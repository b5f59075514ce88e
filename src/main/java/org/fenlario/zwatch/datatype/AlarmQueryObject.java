/*
 * Alarm-history query whose state all lives in HistoryQueryObject; the nested Builder fills one
 * instance and build() returns that same object rather than a copy, so later builder calls still
 * change it.
 */
package org.fenlario.zwatch.datatype;

public class AlarmQueryObject extends HistoryQueryObject {
    public AlarmQueryObject() {
    }

    public AlarmQueryObject(AlarmQueryObject other) {
        super(other);
    }

    public static Builder New() {
        return new Builder();
    }

    public static class Builder {
        private final AlarmQueryObject obj = new AlarmQueryObject();

        public Builder endTime(long endTime) {
            obj.setEndTime(endTime);
            return this;
        }

        public AlarmQueryObject build() {
            return obj;
        }
    }
}
