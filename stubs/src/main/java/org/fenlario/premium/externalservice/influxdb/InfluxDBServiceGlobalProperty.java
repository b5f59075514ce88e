// Stand-in for the platform (not part of the plug-in): its InfluxDB service settings.
package org.fenlario.premium.externalservice.influxdb;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class InfluxDBServiceGlobalProperty {
    @GlobalProperty(name = "InfluxDB.server.ip", defaultValue = "127.0.0.1")
    public static String IP;

    @GlobalProperty(name = "InfluxDB.server.port", defaultValue = "8086")
    public static int PORT;

    @GlobalProperty(name = "InfluxDB.server.user", defaultValue = "")
    public static String USER;

    @GlobalProperty(name = "InfluxDB.server.password", defaultValue = "")
    public static String PASSWORD;

    @GlobalProperty(name = "InfluxDB.asPrometheusBackend", defaultValue = "false")
    public static boolean AS_PROMETHEUS_BACKEND;

    @GlobalProperty(name = "InfluxDB.retention.durationInDays", defaultValue = "0")
    public static int RETENTION_DURATION_IN_DAYS;

    @GlobalProperty(name = "InfluxDB.messageRetention.enable", defaultValue = "false")
    public static boolean ENABLE_MESSAGE_RETENTION;

    @GlobalProperty(name = "InfluxDB.messageRetention.durationInDays", defaultValue = "7")
    public static int MESSAGE_RETENTION_DURATION_IN_DAYS;
}
