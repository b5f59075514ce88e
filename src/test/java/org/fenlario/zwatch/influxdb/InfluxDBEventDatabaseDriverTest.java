/*
 * Runs the InfluxDB event database driver against a real InfluxDB and drives the APIs that read
 * and change what it stores: alarm and event records, read status, acknowledgements, audit
 * records, the alert histogram, the write proxies and the move of old events into retention. A
 * test namespace with one event family and one metric is registered before boot, so its events can
 * be written and queried. Most tests write through driver.consumeEvents or an action and read back
 * with node.call. Fresh uuids serve as resource ids or tags, so counts stay exact on a database
 * that keeps data from earlier runs.
 */
package org.fenlario.zwatch.influxdb;

import static org.fenlario.zwatch.TestHelper.assertHas;
import static org.fenlario.zwatch.TestHelper.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.PeriodicTask;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.alarm.AlarmDataAckVO;
import org.fenlario.zwatch.alarm.AlarmInventory;
import org.fenlario.zwatch.alarm.AlarmLabelInventory;
import org.fenlario.zwatch.alarm.AlarmStatus;
import org.fenlario.zwatch.alarm.APIUpdateAlarmMsg;
import org.fenlario.zwatch.alarm.EventDataAckVO;
import org.fenlario.zwatch.datatype.ApiMultiAuditor;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.EmergencyLevel;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** Against the InfluxDB that .ci/servers runs on 127.0.0.1:8086. */
class InfluxDBEventDatabaseDriverTest {
    private static final String NS = "Test/InfluxEvent";

    private enum LabelNames {
        /**
         * The test family's only label; events carry it as Run.
         */
        Run
    }

    /**
     * Declared before TestEvent because static fields are initialised in textual order; otherwise
     * the family's constructor would receive null. TestNamespace hands out this same list.
     */
    private static final List<EventFamily> events = new ArrayList<>();
    private static final EventFamily TestEvent = new EventFamily("InfluxTestEvent", events, LabelNames.Run)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);
    private static final List<Metric> metrics = new ArrayList<>();
    /**
     * The alarm record test names this metric as its alarm's metric.
     */
    private static final Metric TestMetric = new CountMetric("InfluxTestMetric", metrics);

    private static ConfigurableApplicationContext context;
    private static InfluxDBEventDatabaseDriver driver;
    private static ManagementNode node;

    /**
     * Its resource type and identity label name show up as resourceType TestVO and resourceUuid in
     * the alarm records, as the alarm record test checks.
     */
    private static class TestNamespace implements Namespace {
        public String getName() {
            return NS;
        }

        public List<Metric> getMetrics() {
            return metrics;
        }

        public List<EventFamily> getEvents() {
            return events;
        }

        public String getResourceType() {
            return "TestVO";
        }

        public String getIdentityLabelName() {
            return "ResourceUuid";
        }

        public DatabaseDriver getDatabaseDriver() {
            return null;
        }

        public List<Datapoint> query(MetricQueryObject queryObject) {
            return null;
        }

        public List<Map> queryLabelValues(LabelValueQueryObject qo) {
            return null;
        }
    }

    @BeforeAll
    static void boot() {
        // Set before Boot.start so the booted context reads them; the retention test relies on the
        // event retention threshold of 1.
        System.setProperty("Prometheus.versionMode", "none");
        System.setProperty("unitTestOn", "false");
        System.setProperty("InfluxDB.enable", "true");
        System.setProperty("InfluxDB.retention.durationInDays", "7");
        System.setProperty("InfluxDB.eventData.retention.threshold", "1");
        // Registered before boot, so the context knows the test namespace from the start.
        Namespace.register(new TestNamespace());
        context = Boot.start();
        driver = context.getBean(InfluxDBEventDatabaseDriver.class);
        node = new ManagementNode(context);
    }

    @AfterAll
    static void close() {
        // a later start has no such event family, and could not read these events back
        driver.getDb().query(new Query(String.format("DELETE FROM events WHERE \"name\"='%s'", TestEvent.getName()), "zstack"));
        context.close();
    }

    /**
     * An event of the test family for one resource, stamped with the given time in milliseconds
     * and given a fresh dataUuid so it can be updated and acknowledged on its own.
     */
    private static EventData event(String resourceId, String run, long time) {
        EventData e = TestEvent.createEventData(new EventFamily.Event(resourceId, run));
        e.setDataUuid(Platform.getUuid());
        e.setTime(time);
        return e;
    }

    @Test
    void alarmRecordOfAuditActionIsFoundUpdatedAndAcknowledgedThroughTheApi() {
        // what @Configurable does for an AuditAction made with new
        AuditAction action = new AuditAction();
        context.getAutowireCapableBeanFactory().autowireBean(action);

        // The alarm's own label, which the stored record shows as ResourceUuid Equal from-alarm.
        AlarmLabelInventory label = new AlarmLabelInventory();
        label.setKey("ResourceUuid");
        label.setOperator("Equal");
        label.setValue("from-alarm");
        AlarmInventory alarm = new AlarmInventory();
        alarm.setUuid(Platform.getUuid());
        alarm.setName("influx-test-alarm");
        alarm.setNamespace(NS);
        alarm.setMetricName(TestMetric.getName());
        alarm.setComparisonOperator("GreaterThan");
        alarm.setThreshold(1.0);
        alarm.setPeriod(60);
        alarm.setEmergencyLevel(EmergencyLevel.Important);
        alarm.setLabels(Collections.singletonList(label));

        // Ties the alarm to an account of its own; the stored record takes its accountUuid from
        // this row.
        String accountUuid = Platform.getUuid();
        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid(alarm.getUuid());
        ref.setAccountUuid(accountUuid);
        context.getBean(DatabaseFacade.class).persist(ref);

        AlarmAction.TakeAlarmActionParam param = new AlarmAction.TakeAlarmActionParam();
        param.alarm = alarm;
        param.alarmDataUuid = Platform.getUuid();
        param.currentStatus = AlarmStatus.Alarm;
        param.currentValue = 5.0;
        // The identity label ResourceUuid=fired becomes the record's resourceUuid, and the
        // remaining Extra=x is kept as the JSON context {"Extra":"x"}.
        param.identifyLabel = "ResourceUuid=fired,Extra=x";
        // Writes the record directly, with no alarm evaluation involved.
        action.takeAction(param);

        String get = String.format("APIGetAlarmDataMsg {\"labels\": [\"alarmUuid=%s\"], \"count\": true}", alarm.getUuid());
        assertHas(node.call(get), "\"total\":1", "\"alarmStatus\":\"Alarm\"", "\"metricValue\":5.0",
                "\"labels\":\"ResourceUuid Equal from-alarm\"", String.format("\"accountUuid\":\"%s\"", accountUuid),
                "\"readStatus\":\"Unread\"", "\"resourceType\":\"TestVO\"", "\"resourceUuid\":\"fired\"", "\"context\":\"{\\\"Extra\\\":\\\"x\\\"}\"");

        String update = String.format("APIUpdateAlarmDataMsg {\"dataUuid\": \"%s\", \"readStatus\": \"Read\"}", param.alarmDataUuid);
        assertHas(node.call(update), "\"success\":true");
        assertHas(node.call(get), "\"readStatus\":\"Read\"");

        // The first acknowledgement is for 60 s with resumeAlert set; the update below changes
        // both values on the same row, keyed by the data uuid.
        assertHas(node.call(String.format("APIAckAlarmDataMsg {\"alarmUuid\": \"%s\", \"alertDataUuid\": \"%s\", \"ackPeriod\": 60, \"resumeAlert\": true}",
                alarm.getUuid(), param.alarmDataUuid)), "\"success\":true");
        assertHas(node.call(String.format("APIUpdateAlertDataAckMsg {\"alertDataUuid\": \"%s\", \"ackPeriod\": 600, \"resumeAlert\": false}",
                param.alarmDataUuid)), "\"success\":true");
        AlarmDataAckVO vo = context.getBean(DatabaseFacade.class).findByUuid(param.alarmDataUuid, AlarmDataAckVO.class);
        assertEquals(alarm.getUuid(), vo.getAlarmUuid());
        assertEquals(600L, vo.getAckPeriod());
        assertEquals(false, vo.getResumeAlert());
        // A data uuid that was never acknowledged cannot have its acknowledgement updated.
        assertHas(node.call("APIUpdateAlertDataAckMsg {\"alertDataUuid\": \"not-acked\", \"ackPeriod\": 1}"), "is not acknowledged");
    }

    @Test
    void writeProxyStoresLineProtocolAndRelaysItToJoinedNodes() throws Exception {
        // the InfluxDB of another management node, which .ci/servers runs on 127.0.0.2
        InfluxDB peer = InfluxDBFactory.connect("http://127.0.0.2:8086");
        // Makes sure the peer has the zstack database that relayed writes go to.
        peer.query(new Query("CREATE DATABASE zstack WITH NAME zstack"));
        // The proxy's InfluxDB write endpoint on this management node; db and rp name the database
        // and retention policy.
        String proxy = String.format("http://127.0.0.1:%d/zstack/zwatch/write-proxy/influxdb/write?db=zstack&rp=zstack", CoreGlobalProperty.MANAGEMENT_SERVER_PORT);

        assertHas(node.call("platform nodeJoin {\"uuid\": \"peer\", \"hostName\": \"127.0.0.2\"}"), "\"success\":true");
        // A fresh run tag, so points from earlier runs cannot be counted.
        String joined = Platform.getUuid();
        // 204 is InfluxDB's answer to a successful write, passed back through the proxy.
        assertEquals(204, post(proxy, String.format("proxy_test,run=%s value=1", joined)).getResponseCode());
        // After peer has left, writes stay local: the left tag is found here but not on the peer.
        assertHas(node.call("platform nodeLeft {\"uuid\": \"peer\"}"), "\"success\":true");
        String left = Platform.getUuid();
        assertEquals(204, post(proxy, String.format("proxy_test,run=%s value=1", left)).getResponseCode());

        assertEquals(1, points(driver.getDb(), joined));
        assertEquals(1, points(peer, joined));
        assertEquals(1, points(driver.getDb(), left));
        assertEquals(0, points(peer, left));
        peer.close();
    }

    /**
     * Counts the proxy_test points with the given run tag; a query with no match has no series,
     * which counts as 0.
     */
    private static int points(InfluxDB db, String run) {
        QueryResult r = db.query(new Query(
                String.format("SELECT \"value\" FROM zstack.zstack.proxy_test WHERE \"run\"='%s'", run), "zstack"));
        return r.getResults().get(0).getSeries() == null ? 0 : r.getResults().get(0).getSeries().get(0).getValues().size();
    }

    /**
     * POSTs a UTF-8 text body and returns the connection; the caller reads the answer through
     * getResponseCode.
     */
    private static HttpURLConnection post(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    @Test
    void prometheusRemoteWriteIsForwardedToInfluxDB() throws Exception {
        // not a remote-write body: InfluxDB's own answer to it must come back through the proxy
        HttpURLConnection direct = post("http://127.0.0.1:8086/api/v1/prom/write?db=prometheus", "not protobuf");
        HttpURLConnection proxied = post(String.format(
                "http://127.0.0.1:%d/zstack/zwatch/write-proxy/prometheus/api/v1/prom/write?db=prometheus", CoreGlobalProperty.MANAGEMENT_SERVER_PORT), "not protobuf");
        // The direct call must fail, so equal codes show that the proxy passed InfluxDB's answer
        // through.
        assertTrue(direct.getResponseCode() >= 400);
        assertEquals(direct.getResponseCode(), proxied.getResponseCode());
    }

    @Test
    void retentionMovesEventsPastTheThreshold() throws Exception {
        String resourceId = Platform.getUuid();
        // One event a second old, written by the context's own driver.
        driver.consumeEvents(Collections.singletonList(event(resourceId, "old", System.currentTimeMillis() - 1000)));

        // a driver of its own whose periodic task is kept here rather than scheduled for an hour later
        List<PeriodicTask> tasks = new ArrayList<>();
        // Autowired like a bean, then its thdf is swapped by reflection for a ThreadFacade that
        // records periodic tasks and drops chain tasks. start thus hands its task to the list, and
        // the test runs it at once; tasks.get(0) takes the first periodic task that start submits.
        InfluxDBEventDatabaseDriver d = new InfluxDBEventDatabaseDriver();
        context.getAutowireCapableBeanFactory().autowireBean(d);
        Field thdf = InfluxDBEventDatabaseDriver.class.getDeclaredField("thdf");
        thdf.setAccessible(true);
        thdf.set(d, new ThreadFacade() {
            public void chainSubmit(ChainTask task) {
            }

            public Future<?> submitPeriodicTask(PeriodicTask task) {
                tasks.add(task);
                return null;
            }
        });
        d.start();
        // threshold 1: every event up to the newest one is moved
        tasks.get(0).run();

        // Only this test's resource id is queried, so events from other tests do not count.
        String where = String.format("WHERE \"resourceId\"='%s'", resourceId);
        QueryResult moved = d.getDb().query(new Query("SELECT * FROM zstack.zstack.events_retention " + where, "zstack"));
        // The single event now sits in events_retention.
        assertEquals(1, moved.getResults().get(0).getSeries().get(0).getValues().size());
        QueryResult left = d.getDb().query(new Query("SELECT * FROM zstack.zstack.events " + where, "zstack"));
        // No series means no event of this resource is left in events.
        assertNull(left.getResults().get(0).getSeries());
        // Stops the driver started in this test.
        d.stop();
    }

    @Test
    void eventHistoryIsQueriedMarkedReadAndAcknowledgedThroughTheApi() {
        String resourceId = Platform.getUuid();
        long t0 = System.currentTimeMillis() - 1000;
        EventData first = event(resourceId, "a", t0);
        // A backslash in the resource name, read back escaped as C:\\new in the JSON reply.
        first.setResourceName("C:\\new");
        driver.consumeEvents(Arrays.asList(first, event(resourceId, "b", t0 + 1)));

        // The range runs from t0 to t0 + 1, and both events count, so both ends are included.
        String get = String.format("APIGetEventDataMsg {\"labels\": [\"namespace=%s\", \"name=%s\", \"resourceId=%s\"], "
                + "\"startTime\": %d, \"endTime\": %d, \"count\": true}", NS, TestEvent.getName(), resourceId, t0, t0 + 1);
        // an unsubscribed Emergent event is kept as Important
        assertHas(node.call(get), "\"total\":2", "\"Run\":\"a\"", "\"Run\":\"b\"", "\"emergencyLevel\":\"Important\"");
        // the count takes the family's own labels as the query does
        assertHas(node.call(get.replace("\"],", "\", \"Run=a\"],")), "\"total\":1");

        // Marks only the first event read; the query by dataUuid returns it alone.
        String update = String.format("APIUpdateEventDataMsg {\"dataUuid\": \"%s\", \"readStatus\": \"Read\"}", first.getDataUuid());
        assertHas(node.call(update), "\"success\":true");
        String read = node.call(String.format("APIGetEventDataMsg {\"labels\": [\"dataUuid=%s\"]}", first.getDataUuid()));
        assertHas(read, "\"readStatus\":\"Read\"", "\"Run\":\"a\"", "C:\\\\new");
        assertHas(node.call("APIUpdateEventDataMsg {\"dataUuid\": \"no-such-event\", \"readStatus\": \"Read\"}"), "no event data[uuid:no-such-event]");

        // The acknowledgement row keeps the subscription uuid and period given here, as checked
        // below; acknowledging the same event again is refused.
        String ack = String.format("APIAckEventDataMsg {\"eventSubscriptionUuid\": \"sub1\", \"alertDataUuid\": \"%s\", \"ackPeriod\": 60}", first.getDataUuid());
        assertHas(node.call(ack), "\"success\":true");
        assertHas(node.call(ack), "is already acknowledged");
        EventDataAckVO vo = context.getBean(DatabaseFacade.class).findByUuid(first.getDataUuid(), EventDataAckVO.class);
        assertEquals("sub1", vo.getEventSubscriptionUuid());
        assertEquals(60L, vo.getAckPeriod());
    }

    @Test
    void apiCallsAreAuditedAndReadBackThroughTheApi() {
        // Audit records are read from t0 on, leaving out earlier tests and runs.
        long t0 = System.currentTimeMillis();
        // the auditor that another service hands in tells the resources of an update, one record each
        context.getBeanFactory().registerSingleton("testUpdateAlarmAuditor", new ApiMultiAuditor(APIUpdateAlarmMsg.class) {
            public List<Result> multiAudit(APIMessage msg, APIEvent rsp) {
                return List.of(new Result(((APIUpdateAlarmMsg) msg).getUuid(), "AlarmVO"), new Result("related1", "AlarmVO"),
                        new Result("related2", "AlarmVO"));
            }
        });
        // A fresh account that owns the alarm; the update records carry it rather than the
        // operator.
        String owner = Platform.getUuid();
        assertHas(node.call("APIPutMetricDataMsg {\"namespace\": \"Demo/Audit\", \"metricName\": \"M\", \"data\": [{\"value\": 1}]}"), "\"success\":true");
        String alarm = field(node.call(String.format("APICreateAlarmMsg {\"name\": \"audited\", \"namespace\": \"Demo/Audit\", \"metricName\": \"M\", "
                + "\"comparisonOperator\": \"GreaterThan\", \"threshold\": 1, \"period\": 60, \"session\": {\"accountUuid\": \"%s\"}}", owner)), "uuid");
        // Audited once for each Result the auditor above returns.
        assertHas(node.call(String.format("APIUpdateAlarmMsg {\"uuid\": \"%s\", \"threshold\": 2}", alarm)), "\"success\":true");
        assertHas(node.call(String.format("APIDeleteAlarmMsg {\"uuid\": \"%s\"}", alarm)), "\"success\":true");
        // Fails on the operator Above, giving a failed record with its error text.
        assertHas(node.call("APICreateAlarmMsg {\"name\": \"bad\", \"namespace\": \"Demo/Audit\", \"metricName\": \"M\", "
                + "\"comparisonOperator\": \"Above\", \"threshold\": 1, \"period\": 60}"), "\"success\":false");

        // Calls made without a session are recorded with the initial system admin as operator.
        String all = node.call(String.format("APIGetAuditDataMsg {\"startTime\": %d}", t0));
        assertHas(all, "zwatch.api.APIPutMetricDataMsg", "zwatch.alarm.APIDeleteAlarmMsg", "\"success\":\"success\"", "\"success\":\"failed\"",
                "invalid comparison operator[Above]", "\"operatorAccountUuid\":\"" + AccountConstant.INITIAL_SYSTEM_ADMIN_UUID);
        // Splitting on the quoted API name counts its occurrences: the audited create and the
        // failed one make 2.
        assertEquals(2, all.split("zwatch.alarm.APICreateAlarmMsg\"").length - 1, all);
        // the owner of the audited resource, not the operator, is the record's account
        String updates = node.call(String.format("APIGetAuditDataMsg {\"startTime\": %d, \"labels\": [\"apiName=%s\"]}", t0, APIUpdateAlarmMsg.class.getName()));
        assertHas(updates, "\"resourceUuid\":\"" + alarm, "\"resourceType\":\"AlarmVO\"", "\"accountUuid\":\"" + owner, "\"resourceUuid\":\"related1\"", "\"resourceUuid\":\"related2\"");
        // Three records, one per Result: the alarm, related1 and related2.
        assertEquals(3, updates.split("\"apiName\"").length - 1, updates);
    }

    @Test
    void alertHistogramComesThroughTheApi() {
        String resourceId = Platform.getUuid();
        long t0 = System.currentTimeMillis() - 10000;
        // With period 5000 over t0 to t0 + 10000, the events fall into two buckets: two in the one
        // starting at t0 and one in the one starting at t0 + 5000.
        driver.consumeEvents(Arrays.asList(event(resourceId, "h1", t0), event(resourceId, "h2", t0 + 1), event(resourceId, "h3", t0 + 5000)));
        String histogram = node.call(String.format("APIGetZWatchAlertHistogramMsg {\"startTime\": %d, \"endTime\": %d, \"period\": 5000, "
                + "\"labels\": [\"resourceId=%s\"]}", t0, t0 + 10000, resourceId));
        assertHas(histogram, String.format("\"startTime\":%d", t0), String.format("\"startTime\":%d", t0 + 5000), "\"events\":2", "\"events\":1");
        // A request without a period is refused.
        assertHas(node.call("APIGetZWatchAlertHistogramMsg {\"startTime\": 1, \"endTime\": 2}"), "a positive period are required");
    }
}
