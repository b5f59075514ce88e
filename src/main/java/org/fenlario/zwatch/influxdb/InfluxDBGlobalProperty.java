/*
 * Declares InfluxDB tuning settings as public static fields that the global property framework
 * fills from the named properties, converting each string default to the field's type. Other code
 * reads the fields directly; they are not final, so the values can change after startup.
 */
package org.fenlario.zwatch.influxdb;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class InfluxDBGlobalProperty {
    /**
     * Both thread-count caps default to 1, so counting alarm or event data uses a single thread
     * unless raised.
     */
    @GlobalProperty(name ="InfluxDB.query.alarmData.count.maxThreadNum", defaultValue = "1")
    public static int QUERY_ALARM_DATA_COUNT_MAX_THREAD_NUM;

    @GlobalProperty(name ="InfluxDB.query.eventData.count.maxThreadNum", defaultValue = "1")
    public static int QUERY_EVENT_DATA_COUNT_MAX_THREAD_NUM;

    @GlobalProperty(name = "InfluxDB.alarmData.retention.threshold", defaultValue = "-1")
    public static int ALARM_DATA_RETENTION_THRESHOLD;

    @GlobalProperty(name = "InfluxDB.eventData.retention.threshold", defaultValue = "-1")
    public static int EVENT_DATA_RETENTION_THRESHOLD;

    /**
     * Batching is tuned by two values: the number of points that triggers a flush and the flush
     * interval.
     */
    @GlobalProperty(name="InfluxDB.batch.pointsToFlush", defaultValue = "2000")
    public static int BATCH_POINTS_NUM;

    @GlobalProperty(name="InfluxDB.batch.flushInterval",defaultValue = "100")
    public static int BATCH_FLUSH_INTERVAL;

    /**
     * Off by default; the three timeouts that follow are the write proxy's connect, read and write
     * limits.
     */
    @GlobalProperty(name="InfluxDB.writeProxy.on", defaultValue = "false")
    public static boolean USE_PROXY;

    @GlobalProperty(name="InfluxDB.writeProxy.connectTimeout", defaultValue = "20")
    public static int PROXY_CONNECT_TIMEOUT;

    @GlobalProperty(name="InfluxDB.writeProxy.readTimeout", defaultValue = "60")
    public static int PROXY_READ_TIMEOUT;

    @GlobalProperty(name="InfluxDB.writeProxy.writeTimeout", defaultValue = "10")
    public static int PROXY_WRITE_TIMEOUT;

    /**
     * Kept as a string, default "v1".
     */
    @GlobalProperty(name="InfluxDB.metadata.version", defaultValue = "v1")
    public static String INFLUXDB_META_VERSION_SINCE;

    @GlobalProperty(name="InfluxDB.tag.wo.quotes", defaultValue = "false")
    public static boolean INFLUXDB_TAG_WO_QUOTES;

    /**
     * The password of the default user that InfluxDatabaseCreator creates when it is missing.
     */
    @GlobalProperty(name="InfluxDB.defaultUser.password", defaultValue = "zstack.influxdb.password")
    public static String DEFAULT_USER_PASSWORD;

    @GlobalProperty(name="InfluxDB.write.normalevents", defaultValue = "false")
    public static boolean INFLUXDB_WRITE_NORMAL_EVENTS;

    /**
     * Defaults to false, so the InfluxDB integration stays switched off unless enabled.
     */
    @GlobalProperty(name="InfluxDB.enable", defaultValue = "false")
    public static boolean INFLUXDB_ENABLE;
}
