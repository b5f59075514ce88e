/*
 * Copies retention settings from InfluxDB properties into ZWatch global configs once the
 * management node is ready, but only when the sync property is on. Positive alarm and event
 * thresholds overwrite their matching configs. A positive service retention-days value sets the
 * audit duration and, by default, the alarm and event durations too. When message retention is
 * enabled, its day count replaces that default for alarm and event durations only.
 */
package org.fenlario.zwatch;

import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.premium.externalservice.influxdb.InfluxDBServiceGlobalProperty;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.influxdb.InfluxDBGlobalProperty;

public class ZWatchUpgradeExtension implements ManagementNodeReadyExtensionPoint {
    private static final CLogger logger = Utils.getLogger(ZWatchUpgradeExtension.class);
    @Override
    public void managementNodeReady() {
        syncInfluxdbRetentionConfig();
    }

    private void syncInfluxdbRetentionConfig() {
        // With sync off, nothing is written, so every config keeps its stored value.
        if (!ZWatchGlobalProperty.SYNC_INFLUXDB_RETENTION_CONFIG) {
            return;
        }

        // Only positive values are copied; zero or a negative value leaves the config unchanged.
        if (InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD > 0) {
            Integer threshold = InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD;

            ZWatchGlobalConfig.ALARM_RETENTION_THRESHOLD.updateValue(threshold);
            logger.info(String.format("update ZWatchGlobalConfig.ALARM_RETENTION_THRESHOLD value to %s", threshold));
        }
        if (InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD > 0) {
            Integer threshold = InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD;

            ZWatchGlobalConfig.EVENT_RETENTION_THRESHOLD.updateValue(threshold);
            logger.info(String.format("update ZWatchGlobalConfig.EVENT_RETENTION_THRESHOLD value to %s", threshold));
        }
        // Stays null when neither source applies, which leaves the alarm and event durations
        // untouched.
        Integer alarmEventRetentionDuration = null;
        if (InfluxDBServiceGlobalProperty.RETENTION_DURATION_IN_DAYS > 0) {
            Integer value = InfluxDBServiceGlobalProperty.RETENTION_DURATION_IN_DAYS;
            ZWatchGlobalConfig.AUDIT_RETENTION_DURATION.updateValue(value);
            logger.info(String.format("update ZWatchGlobalConfig.AUDIT_RETENTION_DURATION value to %s", value));

            alarmEventRetentionDuration = value;
        }
        // This runs after the service value is set, so it wins whenever enabled, whatever its
        // number. Example: service days 30 with message retention 7 gives audit 30, alarm 7 and
        // event 7.
        if (InfluxDBServiceGlobalProperty.ENABLE_MESSAGE_RETENTION) {
            alarmEventRetentionDuration = InfluxDBServiceGlobalProperty.MESSAGE_RETENTION_DURATION_IN_DAYS;
        }

        // Alarm and event durations always receive the same value.
        if (alarmEventRetentionDuration != null) {
            ZWatchGlobalConfig.ALARM_RETENTION_DURATION.updateValue(alarmEventRetentionDuration);
            logger.info(String.format("update ZWatchGlobalConfig.ALARM_RETENTION_DURATION value to %s", alarmEventRetentionDuration));

            ZWatchGlobalConfig.EVENT_RETENTION_DURATION.updateValue(alarmEventRetentionDuration);
            logger.info(String.format("update ZWatchGlobalConfig.EVENT_RETENTION_DURATION value to %s", alarmEventRetentionDuration));
        }
    }
}
