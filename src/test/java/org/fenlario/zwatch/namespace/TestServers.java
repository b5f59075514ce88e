package org.fenlario.zwatch.namespace;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.fenlario.standin.AgentPushgateway;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.influxdb.InfluxDBEventDatabaseDriver;
import org.influxdb.dto.Query;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * What the tests against the servers of .ci/servers share: the boot that scrapes every second and
 * stores the events in InfluxDB, the agents' series of a job put to or removed from the
 * pushgateway, and the polling of a call until a scrape has taken them.
 */
public final class TestServers {
    private static final HttpClient http = HttpClient.newHttpClient();

    private TestServers() {
    }

    static ConfigurableApplicationContext bootWithEvents() {
        System.setProperty("Prometheus.scrapeInterval", "1s");
        System.setProperty("unitTestOn", "false");
        System.setProperty("InfluxDB.enable", "true");
        System.setProperty("InfluxDB.retention.durationInDays", "7");
        return Boot.start();
    }

    /** Removes the events of these resources, which a start without their namespaces could not read back, and closes. */
    static void closeWithoutEvents(ConfigurableApplicationContext context, String... resourceIds) {
        for (String id : resourceIds) {
            context.getBean(InfluxDBEventDatabaseDriver.class).getDb()
                    .query(new Query(String.format("DELETE FROM events WHERE \"resourceId\"='%s'", id), "zstack"));
        }
        context.close();
    }

    /** Sends the request (a PUT of the job's series, or a DELETE) to the pushgateway. */
    public static void pushgateway(String job, HttpRequest.Builder req) throws Exception {
        HttpResponse<String> rsp = http.send(req.uri(URI.create(String.format("http://%s/metrics/job/%s", AgentPushgateway.ADDRESS, job))).build(),
                HttpResponse.BodyHandlers.ofString());
        assertTrue(rsp.statusCode() / 100 == 2, rsp.body());
    }

    /** Polls the call until its answer holds the text. */
    static String callUntil(ManagementNode node, String line, String text) throws InterruptedException {
        String r = node.call(line);
        for (int i = 0; i < 100 && !r.contains(text); i++) {
            Thread.sleep(200);
            r = node.call(line);
        }
        return r;
    }

    static String metric(String namespace, String metricName, String label) {
        return String.format("APIGetMetricDataMsg {\"namespace\": \"%s\", \"metricName\": \"%s\", \"labels\": [\"%s\"]}", namespace, metricName, label);
    }
}
