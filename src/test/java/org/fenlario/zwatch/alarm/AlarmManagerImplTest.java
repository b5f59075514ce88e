/*
 * Drives alarms end to end through API calls on one management node booted with the event servers.
 * It covers creating an alarm, changing its labels, actions and state, deleting it, refusing bad
 * input, and a full fire, acknowledge and resume cycle. Every step sends a JSON message with
 * node.call, checks the reply text with assertHas and pulls uuids out with field. The context,
 * node and SNS log are set up once and shared by all tests, so each test picks out its own
 * notifications by alarm uuid. After the class, the alarm records of the Test/Alarm namespace are
 * deleted from InfluxDB.
 */
package org.fenlario.zwatch.alarm;

import static org.fenlario.zwatch.TestHelper.assertHas;
import static org.fenlario.zwatch.TestHelper.callUntil;
import static org.fenlario.zwatch.TestHelper.field;
import static org.fenlario.zwatch.alarm.AlarmTests.send;
import static org.fenlario.zwatch.alarm.AlarmTests.waitForStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.ZWatchQuotaGlobalConfig;
import org.fenlario.zwatch.influxdb.InfluxDBEventDatabaseDriver;
import org.fenlario.zwatch.message.AlarmDeletionMsg;
import org.fenlario.zwatch.namespace.TestServers;
import org.influxdb.dto.Query;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** Alarms through the API; firing stores its records in the InfluxDB that .ci/servers runs. */
class AlarmManagerImplTest {
    /**
     * Shared by every test: booted once in boot and closed in close.
     */
    private static ConfigurableApplicationContext context;
    private static ManagementNode node;
    private static List<String> logs;

    @BeforeAll
    static void boot() {
        // Declares the topics topic1 and topic2 that the alarms' SNS actions name; any other
        // action uuid, such as nosuch below, is refused.
        System.setProperty("SNS.topics", "topic1,topic2");
        context = TestServers.bootWithEvents();
        node = new ManagementNode(context);
        logs = AlarmTests.snsLog();
    }

    @AfterAll
    static void close() {
        // Removes the alarm records that firing wrote to the zstack database, so they do not pile
        // up across runs.
        context.getBean(InfluxDBEventDatabaseDriver.class).getDb()
                .query(new Query("DELETE FROM alarms WHERE \"namespace\"='Test/Alarm'", "zstack"));
        context.close();
    }

    /**
     * Builds an alarm with threshold 40, period 1, one label room <labelOp> a and one SNS action
     * on the given topic. The request calls the label operator op, while replies show it as
     * operator. All four arguments go in unchecked, so the refusal test can pass bad values.
     */
    private static String create(String metric, String operator, String labelOp, String topic) {
        return node.call(String.format("APICreateAlarmMsg {\"name\": \"warm\", \"namespace\": \"Test/Alarm\", \"metricName\": \"%s\", "
                + "\"comparisonOperator\": \"%s\", \"threshold\": 40, \"period\": 1, \"emergencyLevel\": \"Important\", "
                + "\"labels\": [{\"key\": \"room\", \"op\": \"%s\", \"value\": \"a\"}], "
                + "\"actions\": [{\"actionType\": \"sns\", \"actionUuid\": \"%s\"}]}", metric, operator, labelOp, topic));
    }

    private static AlarmVO alarm(String uuid) {
        return context.getBean(DatabaseFacade.class).findByUuid(uuid, AlarmVO.class);
    }

    @Test
    void alarmIsCreatedChangedAndDeletedThroughTheApi() {
        String created = create("Humidity", "GreaterThan", "Equal", "topic1");
        // A fresh alarm starts Enabled with status InsufficientData, and its reply echoes the
        // label and the action.
        assertHas(created, "\"success\":true", "\"state\":\"Enabled\"", "\"status\":\"InsufficientData\"",
                "\"key\":\"room\",\"operator\":\"Equal\",\"value\":\"a\"", "\"actionType\":\"sns\",\"actionUuid\":\"topic1\"");
        String uuid = field(created, "uuid");

        // The threshold is sent as 60 and read back as the double 60.0.
        assertHas(node.call(String.format("APIUpdateAlarmMsg {\"uuid\": \"%s\", \"name\": \"hot\", \"threshold\": 60, "
                + "\"comparisonOperator\": \"LessThan\"}", uuid)), "\"name\":\"hot\"", "\"threshold\":60.0", "\"comparisonOperator\":\"LessThan\"");

        String label = node.call(String.format("APIAddLabelToAlarmMsg {\"alarmUuid\": \"%s\", \"key\": \"floor\", "
                + "\"labelOperator\": \"NotEqual\", \"value\": \"0\"}", uuid));
        assertHas(label, "\"key\":\"floor\"", "\"operator\":\"NotEqual\"");
        String labelUuid = field(label, "uuid");
        assertHas(node.call(String.format("APIUpdateAlarmLabelMsg {\"uuid\": \"%s\", \"value\": \"1\"}", labelUuid)),
                "\"key\":\"floor\"", "\"value\":\"1\"");
        // Checked in the stored AlarmVO, not only in the reply: the room label from create plus
        // floor make two.
        assertEquals(2, alarm(uuid).getLabels().size());
        assertHas(node.call(String.format("APIRemoveLabelFromAlarmMsg {\"uuid\": \"%s\"}", labelUuid)), "\"success\":true");
        assertEquals(1, alarm(uuid).getLabels().size());

        // Adding topic2 keeps topic1, so the reply lists both.
        assertHas(node.call(String.format("APIAddActionToAlarmMsg {\"alarmUuid\": \"%s\", \"actionType\": \"sns\", \"actionUuid\": \"topic2\"}", uuid)),
                "\"actionUuid\":\"topic1\"", "\"actionUuid\":\"topic2\"");
        String removed = node.call(String.format("APIRemoveActionFromAlarmMsg {\"alarmUuid\": \"%s\", \"actionUuid\": \"topic1\"}", uuid));
        assertHas(removed, "\"actions\":[{\"actionType\":\"sns\",\"actionUuid\":\"topic2\"}]");

        assertHas(node.call(String.format("APIChangeAlarmStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"disable\"}", uuid)), "\"state\":\"Disabled\"");
        assertHas(node.call(String.format("APIChangeAlarmStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"enable\"}", uuid)), "\"state\":\"Enabled\"");

        assertHas(node.call(String.format("APIDeleteAlarmMsg {\"uuid\": \"%s\"}", uuid)), "\"success\":true");
        // Deletion removes the row, so a later update is refused with the uuid in its error.
        assertNull(alarm(uuid));
        assertHas(node.call(String.format("APIUpdateAlarmMsg {\"uuid\": \"%s\", \"name\": \"gone\"}", uuid)),
                "\"success\":false", String.format("no alarm[uuid:%s]", uuid));
    }

    @Test
    void badOperatorsUnknownActionsAndTheQuotaAreRefused() {
        // Each request differs from a valid create in one argument, and the error names the bad
        // value.
        assertHas(create("Humidity", "Bigger", "Equal", "topic1"), "\"success\":false", "invalid comparison operator[Bigger]");
        assertHas(create("Humidity", "GreaterThan", "Like", "topic1"), "\"success\":false", "invalid label operator[Like]");
        assertHas(create("Humidity", "GreaterThan", "Equal", "nosuch"), "\"success\":false", "no action[uuid:nosuch] of type[sns]");
        // a missing comparison operator, threshold or period is refused before anything is stored
        String incomplete = "APICreateAlarmMsg {\"name\": \"incomplete\", \"namespace\": \"Test/Alarm\", \"metricName\": \"Humidity\", %s}";
        // Each rule leaves one field out: the first has no period, the second no comparison
        // operator, the third no threshold.
        for (String rule : List.of("\"comparisonOperator\": \"GreaterThan\", \"threshold\": 1", "\"threshold\": 1, \"period\": 60",
                "\"comparisonOperator\": \"GreaterThan\", \"period\": 60")) {
            assertHas(node.call(String.format(incomplete, rule)), "\"success\":false", "SYS.1007", "a comparison operator, a threshold and a period");
        }
        // None of the refused requests left a row behind.
        assertEquals(0L, Q.New(AlarmVO.class).eq(AlarmVO_.name, "incomplete").count());

        String uuid = field(create("Humidity", "GreaterThan", "Equal", "topic1"), "uuid");
        assertHas(node.call(String.format("APIChangeAlarmStateMsg {\"uuid\": \"%s\", \"stateEvent\": \"pause\"}", uuid)),
                "\"success\":false", "invalid state event[pause]");
        // A period of 0 is refused on update as well as on create.
        assertHas(node.call(String.format("APIUpdateAlarmMsg {\"uuid\": \"%s\", \"period\": 0}", uuid)), "\"success\":false", "period[0]");

        // Opens the JSON with a session for tenant1, so both creates below count for the same
        // account.
        String account = "{\"session\": {\"accountUuid\": \"tenant1\"}, ";
        // With the quota at 1, the first create succeeds and the identical second one is refused.
        ZWatchQuotaGlobalConfig.ZWATCH_ALARM_NUM.updateValue(1);
        try {
            String line = "APICreateAlarmMsg " + account + "\"name\": \"q\", \"namespace\": \"Test/Alarm\", \"metricName\": \"Humidity\", "
                    + "\"comparisonOperator\": \"LessThan\", \"threshold\": 1, \"period\": 60}";
            assertHas(node.call(line), "\"success\":true");
            assertHas(node.call(line), "\"success\":false", "quota exceeded");
        } finally {
            // Sets the quota back to 20 even when an assertion fails, because the context and its
            // config are shared with the other tests.
            ZWatchQuotaGlobalConfig.ZWATCH_ALARM_NUM.updateValue(20);
        }
    }

    /** A message from another service about an alarm that is gone is answered with an error. */
    @Test
    void internalMessageAboutAMissingAlarmIsRefused() throws Exception {
        AlarmDeletionMsg delete = new AlarmDeletionMsg();
        delete.setAlarmUuid("no-such-alarm");
        // send routes the message by the missing alarm's uuid, and the reply's error details name
        // that uuid.
        assertTrue(send(context, delete, "no-such-alarm").getError().getDetails().contains("no alarm[uuid:no-such-alarm]"));
    }

    @Test
    void alarmFiresOverTheThresholdRunsItsActionsAndReturnsToOk() throws Exception {
        // Posts the given value for room a and 99 for room b. Only room a matches the alarm's room
        // Equal a label, so the notifications below name room=a and change only with its value.
        String put = "APIPutMetricDataMsg {\"namespace\": \"Test/Alarm\", \"metricName\": \"Temperature\", \"data\": ["
                + "{\"value\": %s, \"labels\": {\"room\": \"a\"}}, {\"value\": 99, \"labels\": {\"room\": \"b\"}}]}";
        assertHas(node.call(String.format(put, 50)), "\"success\":true");
        // an earlier run's last value may still be Prometheus' latest: the alarm starts once 50 is
        callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"Test/Alarm\", \"metricName\": \"Temperature\", \"labels\": [\"room=a\"]}", "\"value\":50.0");
        String uuid = field(create("Temperature", "GreaterThan", "Equal", "topic1"), "uuid");

        assertEquals(AlarmStatus.Alarm, waitForStatus(context, uuid, AlarmStatus.Alarm));
        // Polls the SNS log for up to 50 × 100 ms = 5 s until a line names this alarm in Alarm
        // status.
        for (int i = 0; i < 50 && logs.stream().noneMatch(l -> l.contains(uuid) && l.contains("\"currentStatus\":\"Alarm\"")); i++) {
            Thread.sleep(100);
        }
        assertTrue(logs.stream().anyMatch(l -> l.startsWith("SNS topic[uuid:topic1] to Plugin endpoints: ") && l.contains(uuid)
                && l.contains("\"currentStatus\":\"Alarm\"") && l.contains("\"currentValue\":50.0") && l.contains("\"identifyLabel\":\"room\\u003da\"")), logs.toString());
        String get = String.format("APIGetAlarmDataMsg {\"labels\": [\"alarmUuid=%s\"], \"count\": true}", uuid);
        // callUntil repeats the query until the Alarm record shows up.
        String fired = callUntil(node, get, "\"alarmStatus\":\"Alarm\"");
        // The stored labels field is the alarm's label as text: key, operator, value.
        assertHas(fired, "\"alarmStatus\":\"Alarm\"", "\"metricValue\":50.0", "\"labels\":\"room Equal a\"");

        // acknowledged, the change back to OK is stored but notifies nobody
        String dataUuid = field(fired, "dataUuid");
        assertHas(node.call(String.format("APIAckAlarmDataMsg {\"alarmUuid\": \"%s\", \"alertDataUuid\": \"%s\", \"ackPeriod\": 600}", uuid, dataUuid)),
                "\"success\":true");
        assertHas(node.call(String.format(put, 10)), "\"success\":true");
        // 10 is below the threshold of 40, so the alarm goes back to OK.
        assertEquals(AlarmStatus.OK, waitForStatus(context, uuid, AlarmStatus.OK));
        // There are two records now: the Alarm one and the OK one.
        assertHas(callUntil(node, get, "\"total\":2"), "\"alarmStatus\":\"OK\"", "\"metricValue\":10.0");
        // Gives a late notification a second to arrive before checking that the first line is
        // still the only one.
        Thread.sleep(1000);
        assertEquals(1, logs.stream().filter(l -> l.contains(uuid)).count(), logs.toString());
        // resumed, the next change notifies again
        assertHas(node.call(String.format("APIUpdateAlertDataAckMsg {\"alertDataUuid\": \"%s\", \"resumeAlert\": true}", dataUuid)), "\"success\":true");
        assertHas(node.call(String.format(put, 50)), "\"success\":true");
        // Waits up to 150 × 100 ms = 15 s for a second line about this alarm.
        for (int i = 0; i < 150 && logs.stream().filter(l -> l.contains(uuid)).count() < 2; i++) {
            Thread.sleep(100);
        }
        // Both lines are Alarm changes: the OK change in between notified nobody.
        assertEquals(2, logs.stream().filter(l -> l.contains(uuid) && l.contains("\"currentStatus\":\"Alarm\"")).count(), logs.toString());
        assertHas(node.call(String.format("APIDeleteAlarmMsg {\"uuid\": \"%s\"}", uuid)), "\"success\":true");
    }
}
