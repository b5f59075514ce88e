/*
 * Static properties filled from the global property names in their annotations; each one takes the
 * annotation's defaultValue when that name is not set.
 */
package org.fenlario.zwatch;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class ZWatchGlobalProperty {
    /**
     * When on, the InfluxDB retention properties are copied into the ZWatch global configs at
     * management node start.
     */
    @GlobalProperty(name = "ZWatch.syncInfluxdbRetentionConfig", defaultValue = "false")
    public static boolean SYNC_INFLUXDB_RETENTION_CONFIG;

    /**
     * Seconds between two runs of the host hardware status tracker.
     */
    @GlobalProperty(name = "ZWatch.hostHwMonitor.interval", defaultValue = "60")
    public static long HOST_HW_MONITOR_INTERVAL;
}
