/*
 * Sets the properties a run against live servers needs and starts the context. It also deletes a
 * run's events from InfluxDB before closing, and builds the query lines that tests send through
 * ManagementNode.call.
 */
package org.fenlario.zwatch.namespace;

import org.fenlario.standin.Boot;
import org.fenlario.zwatch.influxdb.InfluxDBEventDatabaseDriver;
import org.influxdb.dto.Query;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * What the tests against the servers of .ci/servers share: the boot that scrapes every second and
 * stores the events in InfluxDB, the clean-up of those events, and the metric and event query lines.
 */
public final class TestServers {
    private TestServers() {
    }

    public static ConfigurableApplicationContext bootWithEvents() {
        // System properties are set before Boot.start so the context reads them; a one-second
        // scrape keeps the waits in callUntil short.
        System.setProperty("Prometheus.scrapeInterval", "1s");
        System.setProperty("unitTestOn", "false");
        System.setProperty("InfluxDB.enable", "true");
        System.setProperty("InfluxDB.retention.durationInDays", "7");
        return Boot.start();
    }

    /** Removes the events of these resources, which a start without their namespaces could not read back, and closes. */
    public static void closeWithoutEvents(ConfigurableApplicationContext context, String... resourceIds) {
        // One DELETE per id. It runs before close because the driver bean is taken from the open
        // context.
        for (String id : resourceIds) {
            context.getBean(InfluxDBEventDatabaseDriver.class).getDb()
                    .query(new Query(String.format("DELETE FROM events WHERE \"resourceId\"='%s'", id), "zstack"));
        }
        context.close();
    }

    /**
     * Filters stored events by namespace, event name and resource id, all given as labels.
     */
    static String events(String namespace, String name, String resourceId) {
        return String.format("APIGetEventDataMsg {\"labels\": [\"namespace=%s\", \"name=%s\", \"resourceId=%s\"]}", namespace, name, resourceId);
    }

    /**
     * Takes exactly one label; callers that add a session replace the trailing ]} of this line.
     */
    static String metric(String namespace, String metricName, String label) {
        return String.format("APIGetMetricDataMsg {\"namespace\": \"%s\", \"metricName\": \"%s\", \"labels\": [\"%s\"]}", namespace, metricName, label);
    }
}
