/*
 * Does the work of a single monitor group against its MonitorGroupVO row. handleMessage picks a
 * handler by message type: API handlers submit a MonitorGroupBase$N task to thdf, while internal
 * messages start FlowChain or While loops directly. Operations are layered: a package entry such
 * as updateActions calls a static access$N, which enters AsyncSafeAspect's around advice and there
 * calls the private method. That method enters the advice again before its *_aroundBodyN body does
 * the work. Bodies query rows by self's uuid, send messages over bus, and finish through a
 * Completion or a MonitorGroupBase$N callback.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.identity.AccountManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.alarm.AlarmConstants;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.message.AlarmDeletionMsg;
import org.fenlario.zwatch.message.EventSubscriptionDeletionMsg;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.api.APIRevokeMonitorTemplateFromMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIRevokeMonitorTemplateFromMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg;
import org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg;

/**
 * One monitor group: its messages run here, those that change the group one at a time on
 * syncThreadName. Each advised method runs inside the platform's advice through its
 * MonitorGroupBase$AjcClosureN, whose body is the static *_aroundBodyN method below.
 */
public class MonitorGroupBase {
    static final CLogger logger = Utils.getLogger(MonitorGroupBase.class);
    /**
     * The resource type under which a concrete resource type is monitored.
     */
    static Map<String, String> concreteResourceTypeMap = new HashMap<>();

    /**
     * Bus, database, thread and account services, all taken from the manager in the constructor.
     */
    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    final AccountManager accountManager;
    /**
     * The group's row; its uuid keys every query and several message routes in this class.
     */
    final MonitorGroupVO self;
    /**
     * Built from the group uuid: group g1 gives monitor-group-g1, so each group has a name of its
     * own.
     */
    final String syncThreadName;

    /**
     * One factory for the whole class; every static part below is made from it with the source
     * file name MonitorGroupBase.java.
     */
    private static final Factory ajc$factory = new Factory("MonitorGroupBase.java", MonitorGroupBase.class);

    /**
     * Builds a method-execution static part for a void MonitorGroupBase method from the given
     * modifiers, name and colon-separated parameter types.
     */
    private static JoinPoint.StaticPart sjp(String modifiers, String name, String paramTypes) {
        return ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig(modifiers, name,
                "org.fenlario.zwatch.monitorgroup.MonitorGroupBase", paramTypes, "", "", "void"), 0);
    }

    /**
     * Shared prefixes for parameter type strings. SELF serves the static access$N methods, whose
     * first parameter is the group.
     */
    private static final String COMPLETION = "org.fenlario.header.core.Completion";
    private static final String SELF = "org.fenlario.zwatch.monitorgroup.MonitorGroupBase:";
    /**
     * Each static part describes one advised method; join points made from it carry that method's
     * name and parameter types.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("2", "updateAlarmAndEventAction", "java.util.List:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("2", "addInstance", "java.lang.String:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIRemoveInstanceFromMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("2", "removeInstance", "java.lang.String:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIDeleteMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("2", "deleteMonitorGroup", COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIApplyMonitorTemplateToMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("2", "applyMonitorTemplate", "java.lang.String:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.api.APIRevokeMonitorTemplateFromMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_12 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_13 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_14 = sjp("2", "deleteMonitorGroupCreatedResources", COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_15 = sjp("2", "handle", "org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg");
    /**
     * The access$N parts list MonitorGroupBase as their first parameter, because those methods are
     * static and take the group explicitly.
     */
    private static final JoinPoint.StaticPart ajc$tjp_16 = sjp("1008", "access$3", SELF + "java.util.List:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_17 = sjp("1008", "access$5", SELF + "java.lang.String:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_18 = sjp("1008", "access$6", SELF + "java.lang.String:" + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_19 = sjp("1008", "access$7", SELF + COMPLETION);
    private static final JoinPoint.StaticPart ajc$tjp_20 = sjp("1008", "access$8", SELF + "java.lang.String:" + COMPLETION);
    /**
     * Parts for the per-uuid deletion bodies run inside the While loops of the two deletion
     * handlers.
     */
    private static final JoinPoint.StaticPart ajc$tjp_21 = sjp("1002", "lambda$0", "java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_22 = sjp("1002", "lambda$1", "java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion");

    /**
     * The single call into AsyncSafeAspect's around advice; the closure holds the arguments and
     * join point for the body it invokes.
     */
    private static void around(JoinPoint jp, AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    MonitorGroupBase(MonitorGroupVO self, MonitorGroupManagerImpl manager) {
        this.self = self;
        this.bus = manager.bus;
        this.dbf = manager.dbf;
        this.thdf = manager.thdf;
        this.accountManager = manager.accountManager;
        this.syncThreadName = "monitor-group-" + self.getUuid();
    }

    /**
     * Exact instanceof checks in a fixed order. Any other message goes to
     * bus.dealWithUnknownMessage, so a new message type needs a branch here to be handled.
     */
    void handleMessage(Message msg) {
        if (msg instanceof APIUpdateMonitorGroupMsg) {
            handle((APIUpdateMonitorGroupMsg) msg);
        } else if (msg instanceof APIAddInstanceToMonitorGroupMsg) {
            handle((APIAddInstanceToMonitorGroupMsg) msg);
        } else if (msg instanceof APIRemoveInstanceFromMonitorGroupMsg) {
            handle((APIRemoveInstanceFromMonitorGroupMsg) msg);
        } else if (msg instanceof CleanupMonitorGroupInvalidInstanceMsg) {
            handle((CleanupMonitorGroupInvalidInstanceMsg) msg);
        } else if (msg instanceof APIDeleteMonitorGroupMsg) {
            handle((APIDeleteMonitorGroupMsg) msg);
        } else if (msg instanceof APIApplyMonitorTemplateToMonitorGroupMsg) {
            handle((APIApplyMonitorTemplateToMonitorGroupMsg) msg);
        } else if (msg instanceof APIRevokeMonitorTemplateFromMonitorGroupMsg) {
            handle((APIRevokeMonitorTemplateFromMonitorGroupMsg) msg);
        } else if (msg instanceof DeleteMonitorGroupAlarmMsg) {
            handle((DeleteMonitorGroupAlarmMsg) msg);
        } else if (msg instanceof DeleteMonitorGroupEventSubscriptionMsg) {
            handle((DeleteMonitorGroupEventSubscriptionMsg) msg);
        } else if (msg instanceof RevokeMonitorTemplateFromMonitorGroupMsg) {
            handle((RevokeMonitorTemplateFromMonitorGroupMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(APIUpdateMonitorGroupMsg msg) {
        // This instance is both this and target of the join point. The closure array is this, msg
        // and the join point, the order handle_aroundBody0 takes them.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure1(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody0(MonitorGroupBase ajc$this, APIUpdateMonitorGroupMsg msg, JoinPoint jp) {
        // Submitted to thdf rather than run inline; MonitorGroupBase$1 gets the message and an
        // event carrying its id for the reply.
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$1(ajc$this, msg, new AsyncBackup[0], msg, new APIUpdateMonitorGroupEvent(msg.getId())));
    }

    /**
     * Package entry for updating actions; the call passes two advised layers, first access$3 and
     * then updateAlarmAndEventAction.
     */
    void updateActions(List actions, Completion completion) {
        access$3(this, actions, completion);
    }

    static void access$3(MonitorGroupBase base, List actions, Completion completion) {
        // A static method, so the join point has null this and target and carries the group as its
        // first argument.
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, null, null, new Object[]{base, actions, completion});
        around(jp, new MonitorGroupBase$AjcClosure33(new Object[]{base, actions, completion, jp}));
    }

    static final void access$3_aroundBody32(MonitorGroupBase base, List actions, Completion completion, JoinPoint jp) {
        // Runs inside the advice and hands over to the private method, which enters the advice a
        // second time.
        base.updateAlarmAndEventAction(actions, completion);
    }

    private void updateAlarmAndEventAction(List actions, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, actions, completion);
        around(jp, new MonitorGroupBase$AjcClosure3(new Object[]{this, actions, completion, jp}));
    }

    /**
     * The group's alarms, then its event subscriptions, get the actions.
     */
    static final void updateAlarmAndEventAction_aroundBody2(MonitorGroupBase ajc$this, List actions, Completion completion, JoinPoint jp) {
        // alarmUuids() and subscriptionUuids() are queried here, while the chain is built, so both
        // lists are fixed before either step runs. done and error both hold the caller's
        // completion.
        new FlowChain()
                .then(new MonitorGroupBase$2(ajc$this, ajc$this.alarmUuids(), actions))
                .then(new MonitorGroupBase$3(ajc$this, ajc$this.subscriptionUuids(), actions))
                .done(new MonitorGroupBase$4(ajc$this, completion, new AsyncBackup[0], completion))
                .error(new MonitorGroupBase$5(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * Alarm uuids of this group's MonitorGroupAlarmVO rows, the rows MonitorGroupBase$24 writes.
     */
    List<String> alarmUuids() {
        return Q.New(MonitorGroupAlarmVO.class).select(MonitorGroupAlarmVO_.alarmUuid)
                .eq(MonitorGroupAlarmVO_.groupUuid, self.getUuid()).listValues();
    }

    /**
     * Subscription uuids of this group's MonitorGroupEventSubscriptionVO rows.
     */
    List<String> subscriptionUuids() {
        return Q.New(MonitorGroupEventSubscriptionVO.class).select(MonitorGroupEventSubscriptionVO_.eventSubscriptionUuid)
                .eq(MonitorGroupEventSubscriptionVO_.groupUuid, self.getUuid()).listValues();
    }

    private void handle(APIAddInstanceToMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure5(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody4(MonitorGroupBase ajc$this, APIAddInstanceToMonitorGroupMsg msg, JoinPoint jp) {
        // Same pattern as the update handler, with MonitorGroupBase$6 and an add-instance event
        // carrying the message id.
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$6(ajc$this, msg, new AsyncBackup[0], msg, new APIAddInstanceToMonitorGroupEvent(msg.getId())));
    }

    /**
     * Static entry that takes the group explicitly and goes through access$5, so adding an
     * instance passes the advice twice.
     */
    static void addInstanceToGroup(MonitorGroupBase base, String instanceUuid, Completion completion) {
        access$5(base, instanceUuid, completion);
    }

    static void access$5(MonitorGroupBase base, String instanceUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, null, null, new Object[]{base, instanceUuid, completion});
        around(jp, new MonitorGroupBase$AjcClosure35(new Object[]{base, instanceUuid, completion, jp}));
    }

    static final void access$5_aroundBody34(MonitorGroupBase base, String instanceUuid, Completion completion, JoinPoint jp) {
        base.addInstance(instanceUuid, completion);
    }

    private void addInstance(String instanceUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, instanceUuid, completion);
        around(jp, new MonitorGroupBase$AjcClosure7(new Object[]{this, instanceUuid, completion, jp}));
    }

    /**
     * The label that picks the group's instances in its alarms and event subscriptions of the
     * instance's namespace then names the new instance too.
     */
    static final void addInstance_aroundBody6(MonitorGroupBase ajc$this, String instanceUuid, Completion completion, JoinPoint jp) {
        // The instance's resource type picks both the namespace and which of the group's instances
        // share its label.
        String resourceType = MonitorGroupBase$6$1.instanceResourceType(instanceUuid);
        Namespace ns = namespaceOf(resourceType);
        List<String> uuids = ajc$this.instanceUuids(resourceType);
        // Removing then adding keeps the instance exactly once and last. With [a, b], adding b
        // gives [a, b] and adding c gives [a, b, c], so the value becomes a|b|c.
        uuids.remove(instanceUuid);
        uuids.add(instanceUuid);
        // With no matching namespace, both namespace and labelKey stay null and are still handed
        // to the steps.
        String namespace = ns == null ? null : ns.getName();
        String labelKey = ns == null ? null : ns.getIdentityLabelName();
        String value = String.join("|", uuids);
        // MonitorGroupBase$7 and then MonitorGroupBase$8 get the same namespace, key and value;
        // done also receives instanceUuid.
        new FlowChain()
                .then(new MonitorGroupBase$7(ajc$this, namespace, labelKey, value))
                .then(new MonitorGroupBase$8(ajc$this, namespace, labelKey, value))
                .done(new MonitorGroupBase$9(ajc$this, completion, new AsyncBackup[0], instanceUuid, completion))
                .error(new MonitorGroupBase$10(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * The namespace whose resources are of that type, or null.
     */
    static Namespace namespaceOf(String resourceType) {
        // Searches every list in Namespace.namespaces and returns the first entry whose resource
        // type equals the argument. A null resourceType matches nothing, so the result is then
        // null.
        return Namespace.namespaces.values().stream().flatMap(List::stream)
                .filter(n -> resourceType != null && resourceType.equals(n.getResourceType()))
                .findFirst().orElse(null);
    }

    List<String> instanceUuids(String resourceType) {
        // Copied into a new ArrayList so callers can remove and add uuids without touching the
        // query result.
        return new ArrayList<>(Q.New(MonitorGroupInstanceVO.class).select(MonitorGroupInstanceVO_.instanceUuid)
                .eq(MonitorGroupInstanceVO_.groupUuid, self.getUuid())
                .eq(MonitorGroupInstanceVO_.instanceResourceType, resourceType).listValues());
    }

    private void handle(APIRemoveInstanceFromMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure9(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody8(MonitorGroupBase ajc$this, APIRemoveInstanceFromMonitorGroupMsg msg, JoinPoint jp) {
        // Same pattern again, with MonitorGroupBase$11 and a remove-instance event.
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$11(ajc$this, msg, new AsyncBackup[0], msg, new APIRemoveInstanceFromMonitorGroupEvent(msg.getId())));
    }

    /**
     * Package entry for removal; goes through access$6 and then removeInstance, each advised.
     */
    void deleteMonitorInstance(String instanceUuid, Completion completion) {
        access$6(this, instanceUuid, completion);
    }

    static void access$6(MonitorGroupBase base, String instanceUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, null, null, new Object[]{base, instanceUuid, completion});
        around(jp, new MonitorGroupBase$AjcClosure37(new Object[]{base, instanceUuid, completion, jp}));
    }

    static final void access$6_aroundBody36(MonitorGroupBase base, String instanceUuid, Completion completion, JoinPoint jp) {
        base.removeInstance(instanceUuid, completion);
    }

    private void removeInstance(String instanceUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, instanceUuid, completion);
        around(jp, new MonitorGroupBase$AjcClosure11(new Object[]{this, instanceUuid, completion, jp}));
    }

    /**
     * The label of the group's alarms and event subscriptions no longer names the instance.
     */
    static final void removeInstance_aroundBody10(MonitorGroupBase ajc$this, String instanceUuid, Completion completion, JoinPoint jp) {
        // The resource type is read from the instance's own row in this group, and limit(1) takes
        // one row. A uuid that is not in the group gives null, which in turn yields a null
        // namespace.
        String resourceType = Q.New(MonitorGroupInstanceVO.class).select(MonitorGroupInstanceVO_.instanceResourceType)
                .eq(MonitorGroupInstanceVO_.groupUuid, ajc$this.self.getUuid())
                .eq(MonitorGroupInstanceVO_.instanceUuid, instanceUuid).limit(1).findValue();
        Namespace ns = namespaceOf(resourceType);
        // The uuid is taken out of the list, so [a, b, c] without b gives the value a|c. Removing
        // a uuid that is not in the list leaves it unchanged.
        List<String> uuids = ajc$this.instanceUuids(resourceType);
        uuids.remove(instanceUuid);
        String namespace = ns == null ? null : ns.getName();
        String labelKey = ns == null ? null : ns.getIdentityLabelName();
        String value = String.join("|", uuids);
        // Same shape as adding, with MonitorGroupBase$12 and $13 as the steps.
        new FlowChain()
                .then(new MonitorGroupBase$12(ajc$this, namespace, labelKey, value))
                .then(new MonitorGroupBase$13(ajc$this, namespace, labelKey, value))
                .done(new MonitorGroupBase$14(ajc$this, completion, new AsyncBackup[0], instanceUuid, completion))
                .error(new MonitorGroupBase$15(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    private void handle(CleanupMonitorGroupInvalidInstanceMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure13(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody12(MonitorGroupBase ajc$this, CleanupMonitorGroupInvalidInstanceMsg msg, JoinPoint jp) {
        // Cleanup is an internal message, so its reply is a plain MessageReply rather than an API
        // event.
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$16(ajc$this, msg, new AsyncBackup[0], msg, new MessageReply()));
    }

    private void handle(APIDeleteMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure15(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody14(MonitorGroupBase ajc$this, APIDeleteMonitorGroupMsg msg, JoinPoint jp) {
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$17(ajc$this, msg, new AsyncBackup[0], msg, new APIDeleteMonitorGroupEvent(msg.getId())));
    }

    /**
     * Advised static entry for deleting the group; inside the advice it calls deleteMonitorGroup.
     */
    static void access$7(MonitorGroupBase base, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, null, null, base, completion);
        around(jp, new MonitorGroupBase$AjcClosure39(new Object[]{base, completion, jp}));
    }

    static final void access$7_aroundBody38(MonitorGroupBase base, Completion completion, JoinPoint jp) {
        base.deleteMonitorGroup(completion);
    }

    private void deleteMonitorGroup(Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, completion);
        around(jp, new MonitorGroupBase$AjcClosure17(new Object[]{this, completion, jp}));
    }

    /**
     * A group with an applied template revokes it, one without deletes what it created; then its
     * instances and the group go.
     */
    static final void deleteMonitorGroup_aroundBody16(MonitorGroupBase ajc$this, Completion completion, JoinPoint jp) {
        // The group's first template reference decides the path; MonitorGroupBase$24 writes these
        // rows when a template is applied.
        String templateUuid = Q.New(MonitorGroupTemplateRefVO.class).select(MonitorGroupTemplateRefVO_.templateUuid)
                .eq(MonitorGroupTemplateRefVO_.groupUuid, ajc$this.self.getUuid()).limit(1).findValue();
        if (templateUuid == null) {
            // No template: the group's created resources are deleted directly, and the return
            // keeps the revoke message from also being sent.
            ajc$this.deleteMonitorGroupCreatedResources(new MonitorGroupBase$18(ajc$this, completion, new AsyncBackup[0], completion));
            return;
        }
        RevokeMonitorTemplateFromMonitorGroupMsg rmsg = new RevokeMonitorTemplateFromMonitorGroupMsg();
        rmsg.setGroupUuid(ajc$this.self.getUuid());
        rmsg.setTemplateUuid(templateUuid);
        // With a template, a RevokeMonitorTemplateFromMonitorGroupMsg is routed by the group uuid.
        // handleMessage passes that type to the handler that deletes the created resources.
        ajc$this.bus.makeTargetServiceIdByResourceUuid(rmsg, MonitorGroupConstants.SERVICE_ID, ajc$this.self.getUuid());
        // MonitorGroupBase$19 takes over when the revoke reply arrives and holds the caller's
        // completion.
        ajc$this.bus.send(rmsg, new MonitorGroupBase$19(ajc$this, completion, new AsyncBackup[0], completion));
    }

    private void handle(APIApplyMonitorTemplateToMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure19(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody18(MonitorGroupBase ajc$this, APIApplyMonitorTemplateToMonitorGroupMsg msg, JoinPoint jp) {
        ajc$this.thdf.chainSubmit(new MonitorGroupBase$20(ajc$this, msg, new AsyncBackup[0], msg, new APIApplyMonitorTemplateToMonitorGroupEvent(msg.getId())));
    }

    /**
     * Advised static entry for applying a template; it reaches applyMonitorTemplate, which is
     * advised again.
     */
    static void access$8(MonitorGroupBase base, String templateUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_20, null, null, new Object[]{base, templateUuid, completion});
        around(jp, new MonitorGroupBase$AjcClosure41(new Object[]{base, templateUuid, completion, jp}));
    }

    static final void access$8_aroundBody40(MonitorGroupBase base, String templateUuid, Completion completion, JoinPoint jp) {
        base.applyMonitorTemplate(templateUuid, completion);
    }

    private void applyMonitorTemplate(String templateUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, templateUuid, completion);
        around(jp, new MonitorGroupBase$AjcClosure21(new Object[]{this, templateUuid, completion, jp}));
    }

    /**
     * What the group created before goes; then an alarm per metric rule template and an event
     * subscription per event rule template are created for the group's instances and recorded.
     */
    static final void applyMonitorTemplate_aroundBody20(MonitorGroupBase ajc$this, String templateUuid, Completion completion, JoinPoint jp) {
        // Order matters: MonitorGroupBase$23 puts into the flow data the alarms and subscriptions
        // maps that MonitorGroupBase$24 reads, so recording must follow creation.
        new FlowChain()
                .then(new MonitorGroupBase$21(ajc$this))
                .then(new MonitorGroupBase$22(ajc$this))
                .then(new MonitorGroupBase$23(ajc$this, templateUuid))
                .then(new MonitorGroupBase$24(ajc$this, templateUuid))
                .done(new MonitorGroupBase$35(ajc$this, completion, new AsyncBackup[0], completion))
                .error(new MonitorGroupBase$27(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    private void handle(APIRevokeMonitorTemplateFromMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure23(new Object[]{this, msg, jp}));
    }

    /**
     * Not submitted to thdf. The request becomes an internal revoke message routed by the group
     * uuid taken from the API message, and MonitorGroupBase$28 answers with the API event.
     */
    static final void handle_aroundBody22(MonitorGroupBase ajc$this, APIRevokeMonitorTemplateFromMonitorGroupMsg msg, JoinPoint jp) {
        RevokeMonitorTemplateFromMonitorGroupMsg rmsg = new RevokeMonitorTemplateFromMonitorGroupMsg();
        rmsg.setGroupUuid(msg.getMonitorGroupUuid());
        rmsg.setTemplateUuid(msg.getTemplateUuid());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(rmsg, MonitorGroupConstants.SERVICE_ID, msg.getMonitorGroupUuid());
        ajc$this.bus.send(rmsg, new MonitorGroupBase$28(ajc$this, msg, new AsyncBackup[0],
                new APIRevokeMonitorTemplateFromMonitorGroupEvent(msg.getId())));
    }

    private void handle(DeleteMonitorGroupAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure25(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody24(MonitorGroupBase ajc$this, DeleteMonitorGroupAlarmMsg msg, JoinPoint jp) {
        // Synchronized list shared by each alarm's reply handler MonitorGroupBase$29 and by
        // MonitorGroupBase$30, which is passed to run.
        List errs = Collections.synchronizedList(new ArrayList());
        // Alarm uuids are read once, when the loop is built; each one is deleted through the
        // advised lambda$0.
        new While<>(ajc$this.alarmUuids()).each((alarmUuid, compl) -> ajc$this.lambda$0(errs, alarmUuid, compl))
                .run(new MonitorGroupBase$30(ajc$this, msg, new AsyncBackup[0], errs, new MessageReply(), msg));
    }

    private void lambda$0(List errs, String alarmUuid, WhileCompletion compl) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_21, this, this, new Object[]{errs, alarmUuid, compl});
        around(jp, new MonitorGroupBase$AjcClosure43(new Object[]{this, errs, alarmUuid, compl, jp}));
    }

    static final void lambda$0_aroundBody42(MonitorGroupBase ajc$this, List errs, String alarmUuid, WhileCompletion compl, JoinPoint jp) {
        AlarmDeletionMsg dmsg = new AlarmDeletionMsg();
        dmsg.setAlarmUuid(alarmUuid);
        // Routed to the alarm service by the alarm's own uuid, the same key its creation was
        // routed by.
        ajc$this.bus.makeTargetServiceIdByResourceUuid(dmsg, AlarmConstants.SERVICE_ID, alarmUuid);
        // The reply handler receives errs, compl and the alarm uuid.
        ajc$this.bus.send(dmsg, new MonitorGroupBase$29(ajc$this, compl, new AsyncBackup[0], errs, compl, alarmUuid));
    }

    private void handle(DeleteMonitorGroupEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure27(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody26(MonitorGroupBase ajc$this, DeleteMonitorGroupEventSubscriptionMsg msg, JoinPoint jp) {
        // Same loop over this group's subscription uuids, with MonitorGroupBase$31 per item and
        // MonitorGroupBase$32 passed to run.
        List errs = Collections.synchronizedList(new ArrayList());
        new While<>(ajc$this.subscriptionUuids()).each((subscriptionUuid, compl) -> ajc$this.lambda$1(errs, subscriptionUuid, compl))
                .run(new MonitorGroupBase$32(ajc$this, msg, new AsyncBackup[0], errs, new MessageReply(), msg));
    }

    private void lambda$1(List errs, String subscriptionUuid, WhileCompletion compl) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_22, this, this, new Object[]{errs, subscriptionUuid, compl});
        around(jp, new MonitorGroupBase$AjcClosure45(new Object[]{this, errs, subscriptionUuid, compl, jp}));
    }

    static final void lambda$1_aroundBody44(MonitorGroupBase ajc$this, List errs, String subscriptionUuid, WhileCompletion compl, JoinPoint jp) {
        EventSubscriptionDeletionMsg dmsg = new EventSubscriptionDeletionMsg();
        dmsg.setSubscriptionUuid(subscriptionUuid);
        // Event subscriptions are also served by AlarmConstants.SERVICE_ID, routed by the
        // subscription's own uuid.
        ajc$this.bus.makeTargetServiceIdByResourceUuid(dmsg, AlarmConstants.SERVICE_ID, subscriptionUuid);
        ajc$this.bus.send(dmsg, new MonitorGroupBase$31(ajc$this, compl, new AsyncBackup[0], errs, compl, subscriptionUuid));
    }

    private void deleteMonitorGroupCreatedResources(Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, completion);
        around(jp, new MonitorGroupBase$AjcClosure29(new Object[]{this, completion, jp}));
    }

    static final void deleteMonitorGroupCreatedResources_aroundBody28(MonitorGroupBase ajc$this, Completion completion, JoinPoint jp) {
        // Steps MonitorGroupBase$33 and $34 run in order; done reuses MonitorGroupBase$35 with the
        // caller's completion.
        new FlowChain()
                .then(new MonitorGroupBase$33(ajc$this))
                .then(new MonitorGroupBase$34(ajc$this))
                .done(new MonitorGroupBase$35(ajc$this, completion, new AsyncBackup[0], completion))
                .error(new MonitorGroupBase$36(ajc$this, completion, new AsyncBackup[0], completion))
                .start();
    }

    private void handle(RevokeMonitorTemplateFromMonitorGroupMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, msg);
        around(jp, new MonitorGroupBase$AjcClosure31(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody30(MonitorGroupBase ajc$this, RevokeMonitorTemplateFromMonitorGroupMsg msg, JoinPoint jp) {
        // Revoking here means deleting what the group created; MonitorGroupBase$37 replies to msg
        // with a MessageReply.
        ajc$this.deleteMonitorGroupCreatedResources(new MonitorGroupBase$37(ajc$this, msg, new AsyncBackup[0], msg, new MessageReply()));
    }
}
