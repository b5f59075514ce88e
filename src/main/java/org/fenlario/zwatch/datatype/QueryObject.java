/*
 * Time helpers shared by the event, alarm and audit queries for moving between epoch milliseconds
 * and InfluxDB's time forms: nanosecond literals for query text, and RFC3339 strings in results,
 * either padded to milliseconds or parsed back to epoch milliseconds.
 */
package org.fenlario.zwatch.datatype;

import java.time.OffsetDateTime;
import java.util.concurrent.TimeUnit;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Base of the event, alarm and audit queries. Their times are milliseconds since the epoch.
 */
public abstract class QueryObject {
    protected static final CLogger logger = Utils.getLogger(QueryObject.class);

    /**
     * Gives the time as an InfluxQL time literal in nanoseconds (the database's precision), e.g.
     * 1700000000123 gives "1700000000123000000".
     */
    public String secToInfluxTimePrecisionString(Long time) {
        // TimeUnit saturates at Long.MAX_VALUE instead of overflowing, and a null time fails on
        // unboxing; 1500 gives "1500000000".
        return String.valueOf(TimeUnit.MILLISECONDS.toNanos(time));
    }

    /**
     * Pads or cuts the fraction of an RFC3339 time to three digits: "...:01Z" gives
     * "...:01.000Z" and "...:01.534825085Z" gives "...:01.534Z".
     */
    public String millisecondBitCompletion(String time) {
        if (time == null) {
            return null;
        }

        int t = time.indexOf('T');
        // Text without a T, such as a bare date, is returned unchanged.
        if (t < 0) {
            return time;
        }

        int end = time.length();
        for (int i = t + 1; i < time.length(); i++) {
            char c = time.charAt(i);
            // The first Z, + or - after the T starts the zone, so offsets like +08:00 and -05:00
            // are kept whole; with no zone the clock runs to the end of the string.
            if (c == 'Z' || c == '+' || c == '-') {
                end = i;
                break;
            }
        }

        String clock = time.substring(0, end);
        String zone = time.substring(end);
        int dot = clock.indexOf('.');
        String fraction = dot < 0 ? "" : clock.substring(dot + 1);
        String base = dot < 0 ? clock : clock.substring(0, dot);
        // Cuts without rounding: fraction "9999" gives "999", "5" gives "500" and no fraction
        // gives "000".
        fraction = (fraction + "000").substring(0, 3);
        return String.format("%s.%s%s", base, fraction, zone);
    }

    /**
     * Accepts RFC3339 with any number of fraction digits, completed or not.
     */
    public Long millsFromInfluxDBTimeFormat(String time) {
        if (time == null) {
            return null;
        }

        // Needs Z or an offset; text without one, or otherwise malformed, throws
        // DateTimeParseException, and digits below milliseconds are dropped.
        return OffsetDateTime.parse(time).toInstant().toEpochMilli();
    }
}
