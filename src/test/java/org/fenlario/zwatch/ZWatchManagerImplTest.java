/*
 * Boots one management node for all tests, then drives it through text lines. A line is an API
 * message name with a JSON body, or "platform" with a hook name and a JSON body. Answers are
 * checked by substring. The node, context and captured log list are static and shared, so what one
 * test logs or registers is visible to later tests, whatever order they run in. Slow effects, such
 * as pushed data or scraped series, are awaited by polling.
 */
package org.fenlario.zwatch;

import static org.fenlario.zwatch.TestHelper.callUntil;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

class ZWatchManagerImplTest {
    private static ManagementNode node;
    private static ApplicationContext context;
    private static List<String> warnings;

    @BeforeAll
    static void boot() {
        // Set before Boot.start so the booted node reads it. A one-second scrape keeps the waits
        // for scraped series short.
        System.setProperty("Prometheus.scrapeInterval", "1s");
        context = Boot.start();
        node = new ManagementNode(context);
        // Captures only what ZWatchManagerImpl logs after boot.
        warnings = TestHelper.logsOf(ZWatchManagerImpl.class);
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about 5 seconds. Any captured record matches,
     * not only warnings, including records left by earlier tests.
     */
    private static boolean logged(String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (warnings.stream().anyMatch(w -> w.contains(text))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    void directoryCapacityComesFromEveryManagementNode() {
        // /tmp must exist on the test machine. The answer is keyed by the node's uuid and then by
        // directory.
        String ok = node.call("APIGetManagementNodeDirCapacityMsg {\"dirs\": [\"/tmp\"]}");
        assertTrue(ok.contains("\"success\":true") && ok.contains(Boot.MANAGEMENT_NODE_UUID) && ok.contains("\"/tmp\":{"), ok);

        // A missing directory makes the whole call fail, with the path in the message.
        String missing = node.call("APIGetManagementNodeDirCapacityMsg {\"dirs\": [\"/no/such/dir\"]}");
        assertTrue(missing.contains("\"success\":false") && missing.contains("directory[/no/such/dir] does not exist"), missing);
    }

    @Test
    void hostConnectedHookSendsTheMonitorCommandsAndLogsTheReplies() throws Exception {
        // The hook answers success at once; the commands it sends fail later and show up only in
        // the log.
        String r = node.call("platform hostConnected {\"uuid\": \"host1\"}");
        assertTrue(r.contains("\"success\":true"), r);
        // no host agent answers here, so both commands fail and are logged
        assertTrue(logged("failed to set qga zwatch  monitor initial at host[uuid:host1]"));
        // Texts must match the log exactly, spacing included.
        assertTrue(logged("failed to start host physical memory monitor at host[uuid:host1]"));
    }

    /**
     * The constant names become the label names of the test metric and event. VMUuid also matches
     * getIdentityLabelName.
     */
    enum LabelNames {
        NetworkDeviceLetter, VMUuid
    }

    /** A namespace whose driver fails every delete. */
    static class BrokenStoreNamespace implements Namespace {
        /**
         * The NIC metric is labeled by both the device letter and the VM uuid, so a delete
         * filtered by VM uuid has a label to select on.
         */
        final Metric nicMetric = new CountMetric("NetworkOutBytes", new ArrayList<>(), LabelNames.NetworkDeviceLetter, LabelNames.VMUuid);
        final List<EventFamily> events = new ArrayList<>();
        /**
         * The event family and getEvents share one list.
         */
        final EventFamily nicEvent = new EventFamily("NicDown", events, LabelNames.NetworkDeviceLetter);

        public String getName() {
            return "Test/VM";
        }

        public List<Metric> getMetrics() {
            return List.of(nicMetric);
        }

        public List<EventFamily> getEvents() {
            return events;
        }

        public String getResourceType() {
            return null;
        }

        public String getIdentityLabelName() {
            return "VMUuid";
        }

        public DatabaseDriver getDatabaseDriver() {
            // A new driver on every call. Its reads return nothing and deleteAll always reports
            // failure.
            return new DatabaseDriver() {
                public List<Datapoint> query(MetricQueryObject queryObject) {
                    return List.of();
                }

                public List<Map> queryLabelValues(LabelValueQueryObject qo) {
                    return List.of();
                }

                public List<String> getAllMetricNames() {
                    return List.of();
                }

                public List<APIGetAllMetricMetadataReply.MetricStruct> getAllNonZStackMetricMetadata(Map<String, String> filteredLabels) {
                    return List.of();
                }

                public boolean deleteAll(String namespaceName, String metricName, List<Label> labels) {
                    return false;
                }
            };
        }

        public List<Datapoint> query(MetricQueryObject queryObject) {
            return List.of();
        }

        public List<Map> queryLabelValues(LabelValueQueryObject qo) {
            return List.of();
        }
    }

    @Test
    void attachNicHookLogsTheMetricsItCouldNotDelete() throws Exception {
        // Registered before the hook runs, so the attachNic hook finds Test/VM and tries to delete
        // its metric.
        Namespace.register(new BrokenStoreNamespace());
        // The hook still answers success; the failed delete shows up only in the log.
        assertTrue(node.call("platform attachNic {\"uuid\": \"nic1\", \"vmInstanceUuid\": \"vm1\"}").contains("\"success\":true"));
        assertTrue(logged("vm [vm1] attach nic [nic1] delete metric error"));
        // The per-metric message names both the metric and its namespace.
        assertTrue(logged("failed to delete metric[NetworkOutBytes] of namespace[Test/VM]"));
    }

    @Test
    void putMetricDataIsReadBackFilteredAndDeleted() throws Exception {
        // Seconds, the unit that startTime and endTime take.
        long now = System.currentTimeMillis() / 1000;
        // Two series of one metric in a custom namespace, told apart only by room.
        String put = node.call("APIPutMetricDataMsg {\"namespace\": \"Test/Custom\", \"metricName\": \"Temperature\", \"data\": ["
                + "{\"value\": 42.5, \"labels\": {\"room\": \"a\"}}, {\"value\": 7, \"labels\": {\"room\": \"b\"}}]}");
        assertTrue(put.contains("\"success\":true"), put);

        // The window runs from a minute before to ten minutes after now, with the room=a filter.
        // For example, now=1000 gives 940 to 1600.
        String get = String.format("APIGetMetricDataMsg {\"namespace\": \"Test/Custom\", \"metricName\": \"Temperature\", "
                + "\"startTime\": %d, \"endTime\": %d, \"period\": 1, \"labels\": [\"room=a\"]}", now - 60, now + 600);
        // Put data shows up only after a delay, so the call is polled until 42.5 appears.
        String data = callUntil(node, get, "42.5");
        assertTrue(data.contains("\"value\":42.5") && !data.contains("\"room\":\"b\""), data);

        String values = node.call("APIGetMetricLabelValueMsg {\"namespace\": \"Test/Custom\", \"metricName\": \"Temperature\", \"labelNames\": [\"room\"]}");
        assertTrue(values.contains("{\"room\":\"a\"}") && values.contains("{\"room\":\"b\"}"), values);
        // Addressed by the Prometheus series name Test_Custom:Temperature. The filter room!=a
        // leaves only room b.
        String raw = node.call("APIGetPrometheusMetricLabelValueMsg {\"metricName\": \"Test_Custom:Temperature\", \"labelNames\": [\"room\"], \"filterLabels\": [\"room!=a\"]}");
        assertTrue(raw.contains("\"labels\":[{\"room\":\"b\"}]"), raw);
        // The up series of the management_node job exists only after a scrape, hence the polling.
        String up = callUntil(node, "APIGetPrometheusMetricLabelValueMsg {\"metricName\": \"up\", \"labelNames\": [\"job\", \"instance\"]}", "management_node");
        // The instance is the loopback address with the management server port.
        assertTrue(up.contains(String.format("{\"job\":\"management_node\",\"instance\":\"127.0.0.1:%d\"}", CoreGlobalProperty.MANAGEMENT_SERVER_PORT)), up);

        // Only the room=a series is deleted.
        assertTrue(node.call("APIDeleteMetricDataMsg {\"namespace\": \"Test/Custom\", \"metricName\": \"Temperature\", \"labels\": [\"room=a\"]}")
                .contains("\"success\":true"));
        String after = node.call(get);
        assertTrue(after.contains("\"data\":[]"), after);
        String left = node.call(get.replace("room=a", "room=b"));
        // The untouched series still returns its value, rendered as a double.
        assertTrue(left.contains("\"value\":7.0"), left);

        String unknown = node.call("APIGetMetricDataMsg {\"namespace\": \"Test/Custom\", \"metricName\": \"NoSuchMetric\"}");
        // A metric that was never put fails, with an error naming the namespace.
        assertTrue(unknown.contains("no namespace[Test/Custom]"), unknown);
    }

    @Test
    void metadataListsTheNamespacesMetricsAndEvents() {
        // Registers its own namespace, so this test does not rely on the attachNic test running
        // first.
        Namespace.register(new BrokenStoreNamespace());
        String metrics = node.call("APIGetAllMetricMetadataMsg {}");
        // Built-in namespaces are listed next to registered ones.
        assertTrue(metrics.contains("\"namespace\":\"ZStack/ModelCenter\",\"name\":\"ServiceStatus\""), metrics);
        String events = node.call("APIGetAllEventMetadataMsg {\"namespace\": \"Test/VM\"}");
        // The event lists only its own label, with the Normal emergency level.
        assertTrue(events.contains("\"name\":\"NicDown\",\"labelNames\":[\"NetworkDeviceLetter\"],\"emergencyLevel\":\"Normal\""), events);
        String args = node.call("APIGetTextTemplateArgMsg {\"namespace\": \"Test/VM\", \"eventName\": \"NicDown\"}");
        // The text template arguments are the event's label names.
        assertTrue(args.contains("\"args\":[\"NetworkDeviceLetter\"]"), args);
    }
}
