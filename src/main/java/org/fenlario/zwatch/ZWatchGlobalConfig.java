/*
 * Declares the global config handles of category "zwatch": retention settings for alarm, event and
 * audit data, and the maximum instance count of a monitor group.
 */
package org.fenlario.zwatch;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigDefinition;

/**
 * ZWatch's global configs; their types and defaults are in globalConfig/zwatch.xml.
 */
@GlobalConfigDefinition
public class ZWatchGlobalConfig {
    public static final String CATEGORY = "zwatch";

    /**
     * Alarm and event data each have a threshold key and a duration key; audit data has only a
     * duration key.
     */
    public static GlobalConfig ALARM_RETENTION_THRESHOLD = new GlobalConfig(CATEGORY, "alarmData.retention.threshold");
    public static GlobalConfig EVENT_RETENTION_THRESHOLD = new GlobalConfig(CATEGORY, "eventData.retention.threshold");
    public static GlobalConfig AUDIT_RETENTION_DURATION = new GlobalConfig(CATEGORY, "auditData.retention.duration");
    public static GlobalConfig ALARM_RETENTION_DURATION = new GlobalConfig(CATEGORY, "alarmData.retention.duration");
    public static GlobalConfig EVENT_RETENTION_DURATION = new GlobalConfig(CATEGORY, "eventData.retention.duration");
    public static GlobalConfig MONITOR_GROUP_MAXIMUM_INSTANCE_NUM = new GlobalConfig(CATEGORY, "monitorGroup.maximumInstanceNum");
}
