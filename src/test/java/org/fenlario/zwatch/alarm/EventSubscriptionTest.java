package org.fenlario.zwatch.alarm;

import static org.fenlario.zwatch.TestHelper.assertHas;
import static org.fenlario.zwatch.TestHelper.callUntil;
import static org.fenlario.zwatch.TestHelper.field;
import static org.fenlario.zwatch.alarm.AlarmTests.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO_;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.driver.EventDatabaseDriver;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg;
import org.fenlario.zwatch.namespace.ClusterNamespace;
import org.fenlario.zwatch.namespace.TestServers;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** Event subscriptions and active alarms through the API; events are stored in the InfluxDB of .ci/servers. */
class EventSubscriptionTest {
    /**
     * The namespace name under which the cluster namespace's events are published; every
     * subscription here uses it.
     */
    private static final String NS = Namespace.zstackNamespaceName(ClusterNamespace.NAME);
    /**
     * Made fresh each run and put into every mismatch event, so notifications can be checked for
     * this run's cluster.
     */
    private static final String CLUSTER = Platform.getUuid();

    private static ConfigurableApplicationContext context;
    private static ManagementNode node;
    private static List<String> logs;

    @BeforeAll
    static void boot() {
        System.setProperty("SNS.topics", "topic1,topic2");
        context = TestServers.bootWithEvents();
        node = new ManagementNode(context);
        logs = AlarmTests.snsLog();
    }

    @AfterAll
    static void close() {
        // Closes the context through TestServers, passing it the cluster uuid of this run's
        // events.
        TestServers.closeWithoutEvents(context, CLUSTER);
    }

    /**
     * account is spliced in right after the opening brace, so it must be empty or a JSON member
     * ending with a comma; every caller here passes an empty string. The subscription matches only
     * events whose HostCount compares to 3 under labelOp.
     */
    private static String subscribe(String account, String labelOp, String topic) {
        return node.call(String.format("APISubscribeEventMsg {%s\"namespace\": \"%s\", \"eventName\": \"%s\", \"emergencyLevel\": \"Emergent\", "
                + "\"labels\": [{\"key\": \"HostCount\", \"op\": \"%s\", \"value\": \"3\"}], \"actions\": [{\"actionType\": \"sns\", "
                + "\"actionUuid\": \"%s\"}]}", account, NS, ClusterNamespace.ClusterQemuVersionMismatch.getName(), labelOp, topic));
    }

    /**
     * Raises the mismatch event for this run's cluster, with the given host count becoming the
     * HostCount label.
     */
    private static void mismatch(int hostCount) {
        node.call(String.format("platform event cluster/hypervisor/mismatch {\"hypervisorType\": \"qemu-kvm\", \"clusterUuid\": \"%s\", "
                + "\"hostCount\": %d}", CLUSTER, hostCount));
    }

    @Test
    void matchingEventRunsTheActionsAndIsStoredWithTheSubscription() throws Exception {
        String uuid = field(subscribe("", "Equal", "topic1"), "uuid");
        // Only the first event matches HostCount Equal 3; the one with 4 is filtered out.
        mismatch(3);
        mismatch(4);

        // The log is read without waiting, so the test expects the action to have logged by the
        // time the mismatch call returns.
        List<String> sent = logs.stream().filter(l -> l.contains(uuid)).toList();
        assertEquals(1, sent.size(), logs.toString());
        // The notification carries the matched label value and this run's cluster uuid.
        assertHas(sent.get(0), "SNS topic[uuid:topic1] to Plugin endpoints: ", "\"HostCount\":\"3\"", CLUSTER);
        String get = String.format("APIGetEventDataMsg {\"labels\": [\"subscriptionUuid=%s\"], \"count\": true}", uuid);
        // The query is repeated until the stored record counts one.
        String stored = callUntil(node, get, "\"total\":1");
        assertHas(stored, "\"HostCount\":\"3\"", "\"emergencyLevel\":\"Emergent\"", "\"total\":1");

        // acknowledged, a matching event is stored but notifies nobody; resumed, it notifies again
        String dataUuid = field(stored, "dataUuid");
        assertHas(node.call(String.format("APIAckEventDataMsg {\"eventSubscriptionUuid\": \"%s\", \"alertDataUuid\": \"%s\", \"ackPeriod\": 600}",
                uuid, dataUuid)), "\"success\":true");
        // This event matches while the record is acknowledged: it is stored as a second record,
        // yet the log still holds one line for this subscription.
        mismatch(3);
        assertHas(callUntil(node, get, "\"total\":2"), "\"total\":2");
        assertEquals(1, logs.stream().filter(l -> l.contains(uuid)).count(), logs.toString());
        assertHas(node.call(String.format("APIUpdateAlertDataAckMsg {\"alertDataUuid\": \"%s\", \"resumeAlert\": true}", dataUuid)), "\"success\":true");
        mismatch(3);
        // Again no wait: the resumed subscription has logged its second line by the time the call
        // returns.
        assertEquals(2, logs.stream().filter(l -> l.contains(uuid)).count(), logs.toString());
        assertHas(node.call(String.format("APIUnsubscribeEventMsg {\"uuid\": \"%s\"}", uuid)), "\"success\":true");
    }

    @Test
    void subscriptionIsChangedThroughTheApi() {
        String created = subscribe("", "Equal", "topic1");
        assertHas(created, "\"success\":true", "\"state\":\"Enabled\"", "\"key\":\"HostCount\",\"operator\":\"Equal\",\"value\":\"3\"",
                "\"actionType\":\"sns\",\"actionUuid\":\"topic1\"");
        String uuid = field(created, "uuid");
        // no name given: the event's default name, and its Chinese text as a system tag
        assertHas(created, "\"name\":\"QEMU Version of Hosts in Cluster Needs to be Updated\"");
        assertHas(EventSubscriptionSystemTags.EVENT_SUBSCRIPTION_TEXT.getTags(uuid).toString(), "cn", "集群内主机QEMU版本待更新");
        EventDatabaseDriver driver = context.getBean(EventDatabaseDriver.class);
        // Enabled subscriptions are in the event database driver's subscriber list; disabling
        // takes them out and enabling puts them back.
        assertTrue(driver.getAllSubscriberUuids().contains(uuid));

        assertHas(node.call(String.format("APIChangeEventSubscriptionStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"disable\"}", uuid)),
                "\"state\":\"Disabled\"");
        assertFalse(driver.getAllSubscriberUuids().contains(uuid));
        // Only enable and disable are accepted as state events.
        assertHas(node.call(String.format("APIChangeEventSubscriptionStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"pause\"}", uuid)),
                "\"success\":false", "invalid state event[pause]");
        assertHas(node.call(String.format("APIChangeEventSubscriptionStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"enable\"}", uuid)),
                "\"state\":\"Enabled\"");
        assertTrue(driver.getAllSubscriberUuids().contains(uuid));

        String label = node.call(String.format("APIAddLabelToEventSubscriptionMsg {\"subscriptionUuid\": \"%s\", \"key\": \"ResourceUuid\", "
                + "\"labelOperator\": \"NotEqual\", \"value\": \"x\"}", uuid));
        assertHas(label, "\"key\":\"ResourceUuid\"", "\"operator\":\"NotEqual\"");
        String labelUuid = field(label, "uuid");
        assertHas(node.call(String.format("APIUpdateEventSubscriptionLabelMsg {\"uuid\": \"%s\", \"value\": \"y\"}", labelUuid)),
                "\"key\":\"ResourceUuid\"", "\"value\":\"y\"");
        assertHas(node.call(String.format("APIRemoveLabelFromEventSubscriptionMsg {\"uuid\": \"%s\"}", labelUuid)), "\"success\":true");
        // The label is gone after the first removal, so the second removal is refused.
        assertHas(node.call(String.format("APIRemoveLabelFromEventSubscriptionMsg {\"uuid\": \"%s\"}", labelUuid)),
                "\"success\":false", "no event subscription[uuid:null]");

        assertHas(node.call(String.format("APIAddActionToEventSubscriptionMsg {\"subscriptionUuid\": \"%s\", \"actionType\": \"sns\", "
                + "\"actionUuid\": \"topic2\"}", uuid)), "\"actionUuid\":\"topic1\"", "\"actionUuid\":\"topic2\"");
        assertHas(node.call(String.format("APIRemoveActionFromEventSubscriptionMsg {\"subscriptionUuid\": \"%s\", \"actionUuid\": \"topic1\"}", uuid)),
                "\"success\":true");
        // topic1 was already removed, so removing it again is refused; the stored row keeps the
        // one action left.
        assertHas(node.call(String.format("APIRemoveActionFromEventSubscriptionMsg {\"subscriptionUuid\": \"%s\", \"actionUuid\": \"topic1\"}", uuid)),
                "\"success\":false", "has no action[uuid:topic1]");
        assertEquals(1, context.getBean(DatabaseFacade.class).findByUuid(uuid, EventSubscriptionVO.class).getActions().size());

        assertHas(node.call(String.format("APIUnsubscribeEventMsg {\"uuid\": \"%s\"}", uuid)), "\"success\":true");
        // Unsubscribing takes the subscription out of the driver and deletes its label rows, and a
        // second unsubscribe finds nothing.
        assertFalse(driver.getAllSubscriberUuids().contains(uuid));
        assertEquals(0L, Q.New(EventSubscriptionLabelVO.class).eq(EventSubscriptionLabelVO_.subscriptionUuid, uuid).count());
        assertHas(node.call(String.format("APIUnsubscribeEventMsg {\"uuid\": \"%s\"}", uuid)),
                "\"success\":false", String.format("no event subscription[uuid:%s]", uuid));
    }

    /** A label update from another service that names no label of the subscription is refused. */
    @Test
    void internalLabelUpdateOfAnUnknownLabelIsRefused() throws Exception {
        String uuid = field(subscribe("", "Equal", "topic1"), "uuid");
        UpdateEventSubscriptionLabelMsg label = new UpdateEventSubscriptionLabelMsg();
        label.setUuid("no-such-label");
        label.setSubscriptionUuid(uuid);
        label.setValue("6");
        // The message is routed by the subscription uuid; the subscription exists but has no such
        // label, so the error names the label.
        assertTrue(send(context, label, uuid).getError().getDetails().contains("has no label[uuid:no-such-label]"));
        // Removes the subscription so the shared driver does not keep it for the other tests.
        assertHas(node.call(String.format("APIUnsubscribeEventMsg {\"uuid\": \"%s\"}", uuid)), "\"success\":true");
    }

    @Test
    void activeAlarmsOfAnAccountAreCreatedFromTheTemplatesAndDeleted() {
        // State change for account tenant2; each call fills in the state value.
        String line = "APIChangeActiveAlarmStateMsg {\"accountUuid\": \"tenant2\", \"state\": \"%s\"}";
        assertHas(node.call(String.format(line, "Enabled")), "\"success\":true");
        List<String> alarms = Q.New(ActiveAlarmVO.class).select(ActiveAlarmVO_.alarmUuid).eq(ActiveAlarmVO_.accountUuid, "tenant2").listValues();
        // Enabling creates three active alarms for the account, each pointing at a stored AlarmVO.
        assertEquals(3, alarms.size());
        assertEquals(3L, Q.New(AlarmVO.class).in(ResourceVO_.uuid, alarms).count());

        // Disabling deletes both the active-alarm rows and the alarms they pointed at.
        assertHas(node.call(String.format(line, "Disabled")), "\"success\":true");
        assertEquals(0L, Q.New(ActiveAlarmVO.class).eq(ActiveAlarmVO_.accountUuid, "tenant2").count());
        assertEquals(0L, Q.New(AlarmVO.class).in(ResourceVO_.uuid, alarms).count());
        // Only Enabled and Disabled are accepted.
        assertHas(node.call(String.format(line, "Paused")), "\"success\":false", "invalid state[Paused]");
    }
}
