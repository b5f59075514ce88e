package org.fenlario.zwatch.influxdb;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringEscapeUtils;
import org.influxdb.dto.Point;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.datatype.EventData;

public abstract class InfluxEventData extends EventData {
    public static final String SPLITTER = ":::";
    // All events are stored in the same measurement: events
    public static final String EVENT_MEASUREMENT = "events";

    public abstract Map<String, String> asTags();
    public abstract Map<String, Object> asFields();

    public InfluxEventData() {}

    public InfluxEventData(EventData other) {
        super(other);
    }

    /**
     * Output is always wrapped in quotes. A value already wrapped in quotes keeps only its outer
     * pair, and the inner text is escaped. A lone quote (length 1) fails the length check, so it
     * is escaped and wrapped as a whole.
     */
    protected String escapeString(String str) {
        char ch = '"';
        if (str.startsWith(Character.toString(ch)) && str.endsWith(Character.toString(ch)) && str.length() >= 2) {
            String content = str.substring(1, str.length() - 1);
            return new StringBuilder()
                    .append(ch)
                    .append(StringEscapeUtils.escapeJava(content))
                    .append(ch)
                    .toString();
        }

        return new StringBuilder()
                .append(ch)
                .append(StringEscapeUtils.escapeJava(str))
                .append(ch)
                .toString();
    }

    /**
     * The inverse of escapeString: input is unescaped once, and the surrounding quotes of quoted
     * input are kept.
     */
    protected String unescapeString(String str) {
        return StringEscapeUtils.unescapeJava(str);
    }

    /**
     * Slashes in namespace become "::" before the ":::" splitter is added, e.g. ("a/b", "c") gives
     * "a::b:::c".
     */
    public static String influxFieldName(String namespace, String name) {
        return String.format("%s%s%s", namespace.replaceAll("/", "::"), SPLITTER, name);
    }

    /**
     * The label name inside a field name made by influxFieldName, e.g. "a::b:::c" gives "c". A
     * name without the splitter is returned unchanged.
     */
    public static String fromInfluxFieldName(String fieldName) {
        int i = fieldName.lastIndexOf(SPLITTER);
        return i < 0 ? fieldName : fieldName.substring(i + SPLITTER.length());
    }

    /**
     * An event without a time is written with the current time. Null tags are left out, since a
     * point cannot carry them; null fields are skipped by the point itself.
     */
    public Point toPoint() {
        return toPoint(time != null ? time : System.currentTimeMillis());
    }

    /**
     * The same time and tags as the stored point, so the write replaces its fields in place. The
     * event must therefore carry the time it was read with.
     */
    public Point toUpdatePoint() {
        if (time == null) {
            throw new CloudRuntimeException(String.format("cannot update the event data[dataUuid:%s] without its time", dataUuid));
        }

        return toPoint(time);
    }

    private Point toPoint(long t) {
        Map<String, String> tags = new HashMap<>();
        asTags().forEach((k, v) -> {
            if (v != null) {
                tags.put(k, v);
            }
        });

        return Point.measurement(EVENT_MEASUREMENT)
                .time(t, TimeUnit.MILLISECONDS)
                .tag(tags)
                .fields(asFields())
                .build();
    }

    /**
     * Any name starting with "emergencyLevel" sets the level. Null values for the handled names
     * are ignored. "__none__" is the placeholder field from asFields and is dropped.
     */
    public void setProperty(String name, Object value) {
        if (name.startsWith("emergencyLevel")) {
            if (value != null) {
                setEmergencyLevel(String.valueOf(value));
            }
        } else if (name.equals("__none__")) {
            return;
        } else if (name.equals("resourceName")) {
            if (value != null) {
                setResourceName(unescapeString(String.valueOf(value)));
            }
        } else if (name.equals("error")) {
            if (value != null) {
                setError(unescapeString(String.valueOf(value)));
            }
        } else {
            super.setProperty(name, value);
        }
    }
}
