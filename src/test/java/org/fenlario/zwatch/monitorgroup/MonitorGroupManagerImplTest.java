/*
 * Integration tests that boot one management node and drive the monitor template and monitor group
 * APIs through text calls, checking both the JSON replies and the rows left in the database. Each
 * test creates its own templates, groups and resource rows under fresh uuids, so tests can share
 * the single booted node and database without clashing. The helpers send a call and assert its
 * success flag, persist bare resource rows to act as group instances, and count a group's instance
 * rows. The last test follows a template applied to a group through to the alarms, labels and
 * event subscriptions it creates, and back out on revoke.
 */
package org.fenlario.zwatch.monitorgroup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.ZWatchGlobalConfig;
import org.fenlario.zwatch.alarm.AlarmLabelVO;
import org.fenlario.zwatch.alarm.AlarmLabelVO_;
import org.fenlario.zwatch.alarm.AlarmVO;
import org.fenlario.zwatch.alarm.EventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorTemplateVO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

/**
 * Fields are static because one node boot in the all-tests hook serves every test; tables are
 * shared, so counts over a whole table are only compared before and after a step.
 */
class MonitorGroupManagerImplTest {
    private static ManagementNode node;
    private static ApplicationContext context;
    private static DatabaseFacade dbf;

    @BeforeAll
    static void boot() {
        // Set before the boot so it is in place when the node starts; "topic1" is the action uuid
        // that a later update expects to be accepted, while "none" is refused.
        System.setProperty("SNS.topics", "topic1");
        context = Boot.start();
        node = new ManagementNode(context);
        dbf = context.getBean(DatabaseFacade.class);
    }

    /**
     * Sends the API name and JSON body as one space-joined string and parses the reply. It fails
     * the test when the reply's success flag differs from the expected one, with the raw reply as
     * the message, and returns the parsed reply so callers can read the inventory or search the
     * error text.
     */
    private static JsonObject call(String api, String json, boolean success) {
        String out = node.call(api + " " + json);
        JsonObject o = JsonParser.parseString(out).getAsJsonObject();
        assertEquals(success, o.get("success").getAsBoolean(), out);
        return o;
    }

    private static String uuidOf(JsonObject event) {
        return event.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    /**
     * Persists a bare resource row of the given type and returns its uuid, which the group APIs
     * then accept as an instance; a hard delete of this row later makes the instance stale.
     */
    private static String resource(String type) {
        ResourceVO vo = new ResourceVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceType(type);
        return dbf.persist(vo).getUuid();
    }

    private static long instances(String groupUuid) {
        return Q.New(MonitorGroupInstanceVO.class).eq(MonitorGroupInstanceVO_.groupUuid, groupUuid).count();
    }

    @Test
    void templateAndItsRulesAreCreatedUpdatedAndDeleted() {
        String tpl = uuidOf(call("APICreateMonitorTemplateMsg", "{\"name\": \"t\"}", true));
        JsonObject upd = call("APIUpdateMonitorTemplateMsg", "{\"uuid\": \"" + tpl + "\", \"description\": \"d\"}", true);
        // An update that sends only a description must keep the name given at creation, so updates
        // change only the fields they carry.
        assertEquals("t", upd.getAsJsonObject("inventory").get("name").getAsString());
        assertEquals("d", upd.getAsJsonObject("inventory").get("description").getAsString());

        JsonObject metric = call("APIAddMetricRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"cpu\","
                + " \"namespace\": \"ZStack/ModelCenter\", \"metricName\": \"M\", \"comparisonOperator\": \"GreaterThan\","
                + " \"threshold\": 80, \"period\": 60, \"emergencyLevel\": \"Important\"}", true);
        String metricUuid = uuidOf(metric);
        upd = call("APIUpdateMetricRuleTemplateMsg", "{\"uuid\": \"" + metricUuid + "\", \"threshold\": 90}", true);
        // Only the threshold was sent; the comparison operator must survive from the add call, and
        // the threshold reads back as 90.
        assertEquals(90, upd.getAsJsonObject("inventory").get("threshold").getAsDouble());
        assertEquals("GreaterThan", upd.getAsJsonObject("inventory").get("comparisonOperator").getAsString());
        // a rule that an alarm would refuse is refused
        assertTrue(call("APIAddMetricRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"bad\", \"comparisonOperator\": \"Above\","
                + " \"threshold\": 1}", false).toString().contains("invalid comparison operator[Above]"));
        // Updates are validated as well as adds: a period of 0 is refused and the error names the
        // value.
        assertTrue(call("APIUpdateMetricRuleTemplateMsg", "{\"uuid\": \"" + metricUuid + "\", \"period\": 0}", false).toString()
                .contains("period[0]"));

        String eventUuid = uuidOf(call("APIAddEventRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"e\","
                + " \"namespace\": \"ZStack/ModelCenter\", \"eventName\": \"E\", \"emergencyLevel\": \"Normal\"}", true));
        upd = call("APIUpdateEventRuleTemplateMsg", "{\"uuid\": \"" + eventUuid + "\", \"emergencyLevel\": \"Emergent\"}", true);
        assertEquals("Emergent", upd.getAsJsonObject("inventory").get("emergencyLevel").getAsString());

        call("APIDeleteMetricRuleTemplateMsg", "{\"uuid\": \"" + metricUuid + "\"}", true);
        call("APIDeleteEventRuleTemplateMsg", "{\"uuid\": \"" + eventUuid + "\"}", true);
        assertNull(dbf.findByUuid(metricUuid, MetricRuleTemplateVO.class));
        assertNull(dbf.findByUuid(eventUuid, EventRuleTemplateVO.class));

        String missing = "{\"monitorTemplateUuid\": \"nope\", \"name\": \"x\"}";
        // A rule for a template uuid that does not exist fails with an error naming that uuid;
        // updating a missing template is only checked for failure.
        assertTrue(call("APIAddMetricRuleTemplateMsg", missing, false).toString().contains("no monitor template[uuid:nope]"));
        call("APIUpdateMonitorTemplateMsg", "{\"uuid\": \"nope\", \"name\": \"x\"}", false);
    }

    @Test
    void cloneCopiesTheRulesAndDeleteRemovesThem() {
        String tpl = uuidOf(call("APICreateMonitorTemplateMsg", "{\"name\": \"src\", \"description\": \"d\"}", true));
        call("APIAddMetricRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"m\"}", true);
        call("APIAddEventRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"e\"}", true);
        // The clone receives a new name but must carry over the source's description and both of
        // its rules.
        JsonObject inv = call("APICloneMonitorTemplateMsg", "{\"uuid\": \"" + tpl + "\", \"name\": \"copy\"}", true)
                .getAsJsonObject("inventory");
        String copy = inv.get("uuid").getAsString();
        assertEquals("copy", inv.get("name").getAsString());
        assertEquals("d", inv.get("description").getAsString());
        // The copied metric rule must point at the clone's uuid, not at the source template.
        assertEquals(copy, inv.getAsJsonArray("metricRuleTemplates").get(0).getAsJsonObject().get("monitorTemplateUuid").getAsString());
        assertEquals(1, inv.getAsJsonArray("eventRuleTemplates").size());

        // Worked count: the source has one metric rule and the clone one more, so deleting the
        // source must drop the table-wide count by exactly one while the clone's copy stays.
        long metrics = Q.New(MetricRuleTemplateVO.class).count();
        call("APIDeleteMonitorTemplateMsg", "{\"uuid\": \"" + tpl + "\"}", true);
        assertNull(dbf.findByUuid(tpl, MonitorTemplateVO.class));
        assertEquals(metrics - 1, Q.New(MetricRuleTemplateVO.class).count());
        // Once the source is deleted, cloning it by uuid must fail.
        call("APICloneMonitorTemplateMsg", "{\"uuid\": \"" + tpl + "\", \"name\": \"again\"}", false);
    }

    @Test
    void groupIsCreatedUpdatedAndDeleted() {
        JsonObject inv = call("APICreateMonitorGroupMsg", "{\"name\": \"g\", \"actions\": [{\"actionType\": \"sns\", \"actionUuid\": \"a\"}]}", true)
                .getAsJsonObject("inventory");
        String group = inv.get("uuid").getAsString();
        // A new group starts Enabled; the "disable" and "enable" state events below toggle it to
        // Disabled and back.
        assertEquals("Enabled", inv.get("state").getAsString());

        inv = call("APIUpdateMonitorGroupMsg", "{\"uuid\": \"" + group + "\", \"name\": \"h\", \"stateEvent\": \"disable\","
                + " \"actions\": [{\"actionType\": \"sns\", \"actionUuid\": \"b\"}]}", true).getAsJsonObject("inventory");
        assertEquals("h", inv.get("name").getAsString());
        assertEquals("Disabled", inv.get("state").getAsString());
        // The inventory carries the actions as a string holding JSON, so the check looks for the
        // quoted action uuid inside that string.
        assertTrue(inv.get("actions").getAsString().contains("\"b\""), inv.toString());
        inv = call("APIUpdateMonitorGroupMsg", "{\"uuid\": \"" + group + "\", \"stateEvent\": \"enable\"}", true).getAsJsonObject("inventory");
        assertEquals("Enabled", inv.get("state").getAsString());

        call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + resource("ModelCenterVO") + "\"}", true);
        call("APIDeleteMonitorGroupMsg", "{\"uuid\": \"" + group + "\"}", true);
        assertNull(dbf.findByUuid(group, MonitorGroupVO.class));
        // Deleting the group must also remove the instance row added just before it.
        assertEquals(0, instances(group));
        // A second delete of the same group must fail and name the group's uuid.
        assertTrue(call("APIDeleteMonitorGroupMsg", "{\"uuid\": \"" + group + "\"}", false).toString()
                .contains("no monitor group[uuid:" + group + "]"));
    }

    @Test
    void instancesAreAddedUpToTheLimitAndRemoved() {
        String group = uuidOf(call("APICreateMonitorGroupMsg", "{\"name\": \"g\"}", true));
        // The cap is a global setting shared by every test on this node, so it is restored in the
        // finally block; with a cap of 2 the third add fails and the count stays at 2.
        ZWatchGlobalConfig.MONITOR_GROUP_MAXIMUM_INSTANCE_NUM.updateValue(2);
        try {
            String a = resource("ModelCenterVO");
            JsonObject inv = call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + a + "\"}", true)
                    .getAsJsonObject("inventory");
            assertEquals("ModelCenterVO", inv.get("instanceResourceType").getAsString());
            assertEquals("OK", inv.get("status").getAsString());
            call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + resource("ModelCenterVO") + "\"}", true);
            String full = call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + resource("ModelCenterVO") + "\"}", false).toString();
            assertTrue(full.contains("reached the maximum limit"), full);
            assertEquals(2, instances(group));

            // Removing one of the two instances frees a slot, leaving a count of 1.
            call("APIRemoveInstanceFromMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + a + "\"}", true);
            assertEquals(1, instances(group));
        } finally {
            ZWatchGlobalConfig.MONITOR_GROUP_MAXIMUM_INSTANCE_NUM.updateValue(100);
        }
    }

    @Test
    void instancesWhoseResourcesAreGoneAreCleanedUp() throws InterruptedException {
        String group = uuidOf(call("APICreateMonitorGroupMsg", "{\"name\": \"g\"}", true));
        String gone = resource("ModelCenterVO");
        call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + gone + "\"}", true);
        call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + resource("ModelCenterVO") + "\"}", true);
        // Removing the resource row directly leaves the group's instance row pointing at nothing,
        // which the ready hook is expected to clean up.
        SQL.New(ResourceVO.class).eq(ResourceVO_.uuid, gone).hardDelete();

        // Calls the ready hook directly to trigger the cleanup of instances whose resources are
        // gone.
        context.getBean(MonitorGroupManagerImpl.class).managementNodeReady();
        // Polls up to 100 times at 50 ms, about five seconds, so the test still passes when the
        // cleanup completes after the call returns; it stops early once one instance remains.
        for (int i = 0; i < 100 && instances(group) != 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, instances(group));
    }

    /**
     * Reads the label value attached to an alarm; the tests below use it to see which instance
     * uuids the alarm covers.
     */
    private static String labelOf(String alarmUuid) {
        return Q.New(AlarmLabelVO.class).select(AlarmLabelVO_.value).eq(AlarmLabelVO_.alarmUuid, alarmUuid).findValue();
    }

    @Test
    void appliedTemplateCreatesTheGroupsAlarmsAndSubscriptionsUntilRevoked() {
        String tpl = uuidOf(call("APICreateMonitorTemplateMsg", "{\"name\": \"t\"}", true));
        call("APIAddMetricRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"down\","
                + " \"namespace\": \"ZStack/ModelCenter\", \"metricName\": \"ServiceStatus\", \"comparisonOperator\": \"GreaterThan\","
                + " \"threshold\": 1, \"period\": 60, \"emergencyLevel\": \"Important\"}", true);
        call("APIAddEventRuleTemplateMsg", "{\"monitorTemplateUuid\": \"" + tpl + "\", \"name\": \"off\","
                + " \"namespace\": \"ZStack/Host\", \"eventName\": \"HostDisconnected\", \"emergencyLevel\": \"Emergent\"}", true);
        String group = uuidOf(call("APICreateMonitorGroupMsg", "{\"name\": \"g\"}", true));
        String a = resource("ModelCenterVO");
        String b = resource("ModelCenterVO");
        call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + a + "\"}", true);

        // The same body serves for apply, re-apply and revoke, since all three take the group and
        // template uuids.
        String apply = "{\"monitorGroupUuid\": \"" + group + "\", \"templateUuid\": \"" + tpl + "\"}";
        JsonObject inv = call("APIApplyMonitorTemplateToMonitorGroupMsg", apply, true).getAsJsonObject("inventory");
        assertEquals(tpl, inv.get("templateUuid").getAsString());
        // The template has one metric rule, so the group has exactly one alarm and the single
        // value read here is unambiguous.
        String alarm = Q.New(MonitorGroupAlarmVO.class).select(MonitorGroupAlarmVO_.alarmUuid)
                .eq(MonitorGroupAlarmVO_.groupUuid, group).findValue();
        assertEquals("down", dbf.findByUuid(alarm, AlarmVO.class).getName());
        // With only instance a in the group, the alarm's label holds just a's uuid.
        assertEquals(a, labelOf(alarm));
        String subscription = Q.New(MonitorGroupEventSubscriptionVO.class).select(MonitorGroupEventSubscriptionVO_.eventSubscriptionUuid)
                .eq(MonitorGroupEventSubscriptionVO_.groupUuid, group).findValue();
        assertEquals("off", dbf.findByUuid(subscription, EventSubscriptionVO.class).getName());

        // the group's new actions become those of its alarms and subscriptions
        call("APIUpdateMonitorGroupMsg", "{\"uuid\": \"" + group + "\", \"actions\": [{\"actionType\": \"sns\", \"actionUuid\": \"topic1\"}]}", true);
        // Updating the group's actions must also rewrite the actions on the alarm and subscription
        // that the template created.
        assertEquals("topic1", dbf.findByUuid(alarm, AlarmVO.class).getActions().iterator().next().getActionUuid());
        assertEquals("topic1", dbf.findByUuid(subscription, EventSubscriptionVO.class)
                .getActions().iterator().next().getActionUuid());
        // An action uuid that is not an accepted topic must be refused, with the reply naming it.
        String bad = call("APIUpdateMonitorGroupMsg", "{\"uuid\": \"" + group + "\", \"actions\": [{\"actionType\": \"sns\", \"actionUuid\": \"none\"}]}", false).toString();
        assertTrue(bad.contains("none"), bad);

        call("APIAddInstanceToMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + b + "\"}", true);
        // Worked label: adding b after a turns the label from "a" into a and b joined by "|";
        // removing a below leaves just b.
        assertEquals(a + "|" + b, labelOf(alarm));
        call("APIRemoveInstanceFromMonitorGroupMsg", "{\"groupUuid\": \"" + group + "\", \"instanceUuid\": \"" + a + "\"}", true);
        assertEquals(b, labelOf(alarm));

        // applying again replaces the alarms the group had
        call("APIApplyMonitorTemplateToMonitorGroupMsg", apply, true);
        // Re-applying deletes the previous alarm rather than keeping it, and the count stays at 1
        // because the template still has one metric rule.
        assertNull(dbf.findByUuid(alarm, AlarmVO.class));
        assertEquals(1, Q.New(MonitorGroupAlarmVO.class).eq(MonitorGroupAlarmVO_.groupUuid, group).count());

        // Revoking must remove the group's alarm links, its subscription links, the subscription
        // itself and the template reference, leaving no rows for the group.
        call("APIRevokeMonitorTemplateFromMonitorGroupMsg", apply, true);
        assertEquals(0, Q.New(MonitorGroupAlarmVO.class).eq(MonitorGroupAlarmVO_.groupUuid, group).count());
        assertEquals(0, Q.New(MonitorGroupEventSubscriptionVO.class).eq(MonitorGroupEventSubscriptionVO_.groupUuid, group).count());
        assertNull(dbf.findByUuid(subscription, EventSubscriptionVO.class));
        assertEquals(0, Q.New(MonitorGroupTemplateRefVO.class).eq(MonitorGroupTemplateRefVO_.groupUuid, group).count());
    }
}
