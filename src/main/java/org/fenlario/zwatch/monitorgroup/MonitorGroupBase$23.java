/*
 * Builds the monitoring resources for one template applied to the group and passes their uuids to
 * the next flow step. run first puts two concurrent maps into the flow data, then loads the group
 * owner and action list, then gathers the template's metric rule uuids followed by its event rule
 * uuids. A While loop calls create for each uuid. create enters AsyncSafeAspect's around advice,
 * and its body lambda$0_aroundBody0 sends a CreateAlarmMsg or SubscribeEventMsg and records the
 * new uuid in a map that MonitorGroupBase$24 later reads.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.alarm.ActionParam;
import org.fenlario.zwatch.alarm.AlarmConstants;
import org.fenlario.zwatch.alarm.CreateAlarmMsg;
import org.fenlario.zwatch.alarm.LabelParam;
import org.fenlario.zwatch.alarm.SubscribeEventMsg;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO_;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO_;

/**
 * Creates an alarm for each metric rule template and an event subscription for each event rule
 * template of the template, with the group's actions and a label that picks the group's instances
 * of the rule's namespace. The uuids of what it creates, with their rule's, go into the flow data
 * under "alarms" and "subscriptions".
 */
class MonitorGroupBase$23 extends NoRollbackFlow {
    String __name__ = "create-alarms-and-eventSubscriptions";
    /**
     * The group being worked on; run and the loop bodies read its self, bus, dbf and
     * accountManager.
     */
    final MonitorGroupBase base;
    private final String templateUuid;
    /**
     * Maps each new alarm uuid to its metric rule template uuid; a ConcurrentHashMap lets loop
     * bodies put into it without an outside lock.
     */
    private final Map<String, String> alarms = new ConcurrentHashMap<>();
    /**
     * Maps each new event subscription uuid to its event rule template uuid, kept the same way as
     * alarms.
     */
    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    /**
     * The group's owner and actions, which every alarm and subscription of the template gets.
     */
    private String accountUuid;
    /**
     * Null when the group stores no actions JSON; the same list object goes into every message of
     * the run.
     */
    private List<ActionParam> actions;
    /**
     * Describes the create body to the advice as lambda$0 with its four parameters; the static
     * block builds it once per class.
     */
    private static JoinPoint.StaticPart lambdaStaticPart;

    static {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$23.class);
        lambdaStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$0",
                "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$23",
                "org.fenlario.header.core.workflow.FlowTrigger:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "arg0:arg1:ruleUuid:compl", "", "void"), 0);
    }

    MonitorGroupBase$23(MonitorGroupBase base, String templateUuid) {
        this.base = base;
        this.templateUuid = templateUuid;
    }

    public void run(FlowTrigger trigger, Map data) {
        // Both maps go into data before any work, so the recording step finds them present even
        // when the template has no rules, and they are empty then.
        data.put("alarms", alarms);
        data.put("subscriptions", subscriptions);
        accountUuid = base.accountManager.getOwnerAccountUuidOfResource(base.self.getUuid());
        String actionsJson = base.self.getActions();
        // Parsed once per run from a JSON array; Arrays.asList gives a fixed-size view, so adding
        // to it would throw.
        actions = actionsJson == null ? null : Arrays.asList(JSONObjectUtil.toObject(actionsJson, ActionParam[].class));
        // Metric rule uuids come first and event rule uuids are appended after them. A template
        // with metric rules m1 and m2 and event rule e1 yields [m1, m2, e1], and the loop sends
        // messages in that order.
        List<String> ruleUuids = new ArrayList<>(Q.New(MetricRuleTemplateVO.class).select(MetricRuleTemplateVO_.uuid)
                .eq(MetricRuleTemplateVO_.monitorTemplateUuid, templateUuid).listValues());
        ruleUuids.addAll(Q.New(EventRuleTemplateVO.class).select(EventRuleTemplateVO_.uuid)
                .eq(EventRuleTemplateVO_.monitorTemplateUuid, templateUuid).listValues());
        // Synchronized list shared by every rule's reply handler and by MonitorGroupBase$23$2,
        // which is handed to run.
        List errs = Collections.synchronizedList(new ArrayList());
        new While<>(ruleUuids).each((ruleUuid, compl) -> create(trigger, errs, ruleUuid, compl))
                .run(new MonitorGroupBase$23$2(this, trigger, new AsyncBackup[0], errs, trigger));
    }

    private void create(FlowTrigger trigger, List errs, String ruleUuid, WhileCompletion compl) {
        // This flow is both this and target of the join point. The closure array repeats the four
        // arguments with the join point last, the order lambda$0_aroundBody0 takes them.
        JoinPoint point = Factory.makeJP(lambdaStaticPart, this, this, new Object[]{trigger, errs, ruleUuid, compl});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new MonitorGroupBase$23$AjcClosure1(new Object[]{this, trigger, errs, ruleUuid, compl, point}), point);
    }

    static final void lambda$0_aroundBody0(MonitorGroupBase$23 flow, FlowTrigger trigger, List errs, String ruleUuid,
            WhileCompletion compl, JoinPoint point) {
        // Chosen before sending so that one uuid keys the map entry, names the resource and routes
        // the message.
        String uuid = Platform.getUuid();
        NeedReplyMessage msg;
        // A uuid from the metric query finds a row here; a null result means the uuid came from
        // the event rule query.
        MetricRuleTemplateVO rule = flow.base.dbf.findByUuid(ruleUuid, MetricRuleTemplateVO.class);
        if (rule != null) {
            CreateAlarmMsg cmsg = new CreateAlarmMsg();
            cmsg.setResourceUuid(uuid);
            cmsg.setName(rule.getName());
            cmsg.setNamespace(rule.getNamespace());
            cmsg.setMetricName(rule.getMetricName());
            cmsg.setComparisonOperator(rule.getComparisonOperator());
            cmsg.setThreshold(rule.getThreshold());
            cmsg.setPeriod(rule.getPeriod());
            cmsg.setEmergencyLevel(rule.getEmergencyLevel());
            cmsg.setLabels(flow.instanceLabels(rule.getNamespace()));
            cmsg.setActions(flow.actions);
            cmsg.setAccountUuid(flow.accountUuid);
            // Recorded before the message is sent, so the entry exists whatever the reply turns
            // out to be.
            flow.alarms.put(uuid, ruleUuid);
            msg = cmsg;
        } else {
            EventRuleTemplateVO erule = flow.base.dbf.findByUuid(ruleUuid, EventRuleTemplateVO.class);
            SubscribeEventMsg smsg = new SubscribeEventMsg();
            smsg.setResourceUuid(uuid);
            smsg.setName(erule.getName());
            smsg.setNamespace(erule.getNamespace());
            smsg.setEventName(erule.getEventName());
            smsg.setEmergencyLevel(erule.getEmergencyLevel());
            smsg.setLabels(flow.instanceLabels(erule.getNamespace()));
            smsg.setActions(flow.actions);
            smsg.setAccountUuid(flow.accountUuid);
            flow.subscriptions.put(uuid, ruleUuid);
            msg = smsg;
        }
        // Routes to the alarm service instance picked by the new resource uuid.
        flow.base.bus.makeTargetServiceIdByResourceUuid(msg, AlarmConstants.SERVICE_ID, uuid);
        flow.base.bus.send(msg, new MonitorGroupBase$23$1(flow, trigger, new AsyncBackup[0], errs, compl));
    }

    /**
     * The identity label of the namespace matching the group's instances of its resource type;
     * none if the namespace has no such label.
     */
    List<LabelParam> instanceLabels(String namespace) {
        // Namespace.namespaces maps a name to a list. An unknown name gives an empty list and so
        // no labels; otherwise the first entry with an identity label name wins.
        Namespace ns = Namespace.namespaces.getOrDefault(namespace, List.of()).stream()
                .filter(n -> n.getIdentityLabelName() != null).findFirst().orElse(null);
        if (ns == null) {
            return new ArrayList<>();
        }
        // The group's instances of that resource type, joined by '|'. For example, uuids a and b
        // give a|b, which the Regex operator matches against either.
        String value = String.join("|", base.instanceUuids(ns.getResourceType()));
        return new ArrayList<>(List.of(new LabelParam(ns.getIdentityLabelName(), Label.Operator.Regex.toString(), value)));
    }
}
