/*
 * Checks the upgrade step that copies legacy InfluxDB retention settings into ZWatch global
 * configs. The legacy values are set as system properties, and the node boots once with sync off
 * and once with sync on. After each boot the configs are compared with defaults or copied values.
 */
package org.fenlario.zwatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.standin.Boot;
import org.junit.jupiter.api.Test;

class ZWatchUpgradeExtensionTest {
    private static int value(GlobalConfig config) {
        // Reads the config as an Integer, which is unboxed to an int; a null value would throw.
        return config.value(Integer.class);
    }

    @Test
    void retentionPropertiesAreCopiedOnlyWhenSyncIsOn() {
        // These properties stay set for the rest of the JVM, so later tests in the same run see
        // them.
        System.setProperty("InfluxDB.alarmData.retention.threshold", "5000");
        System.setProperty("InfluxDB.eventData.retention.threshold", "0");
        System.setProperty("InfluxDB.retention.durationInDays", "30");
        System.setProperty("InfluxDB.messageRetention.enable", "true");
        System.setProperty("InfluxDB.messageRetention.durationInDays", "3");

        // With sync off the defaults stay: -1 for the threshold and 90 days for the durations.
        System.setProperty("ZWatch.syncInfluxdbRetentionConfig", "false");
        // Closing the context lets the next boot start afresh, and the configs still hold what
        // this boot left.
        Boot.start().close();
        assertEquals(-1, value(ZWatchGlobalConfig.ALARM_RETENTION_THRESHOLD));
        assertEquals(90, value(ZWatchGlobalConfig.AUDIT_RETENTION_DURATION));
        assertEquals(90, value(ZWatchGlobalConfig.ALARM_RETENTION_DURATION));

        System.setProperty("ZWatch.syncInfluxdbRetentionConfig", "true");
        Boot.start().close();
        assertEquals(5000, value(ZWatchGlobalConfig.ALARM_RETENTION_THRESHOLD));
        // a threshold of 0 keeps the current setting
        assertEquals(-1, value(ZWatchGlobalConfig.EVENT_RETENTION_THRESHOLD));
        // The audit duration takes InfluxDB.retention.durationInDays.
        assertEquals(30, value(ZWatchGlobalConfig.AUDIT_RETENTION_DURATION));
        // message retention replaces the audit duration for alarms and events
        assertEquals(3, value(ZWatchGlobalConfig.ALARM_RETENTION_DURATION));
        assertEquals(3, value(ZWatchGlobalConfig.EVENT_RETENTION_DURATION));
    }
}
