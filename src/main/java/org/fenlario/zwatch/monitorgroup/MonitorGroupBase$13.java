/*
 * Runs as a no-rollback flow step that rewrites one label on the monitor group's event
 * subscriptions. run collects the subscription uuids linked to the group, keeps only those in the
 * given namespace, and hands each to a While loop. Each loop step goes through AsyncSafeAspect's
 * around advice and reaches lambda$0_aroundBody0. That body finds the subscription's label with
 * key labelKey and, when one exists, sends an UpdateEventSubscriptionLabelMsg carrying
 * instanceUuidListStr as the new value. The errs list is shared by every send callback and by the
 * loop's done completion, which is also given the trigger.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zwatch.alarm.AlarmConstants;
import org.fenlario.zwatch.alarm.EventSubscriptionLabelVO;
import org.fenlario.zwatch.alarm.EventSubscriptionLabelVO_;
import org.fenlario.zwatch.alarm.EventSubscriptionVO;
import org.fenlario.zwatch.alarm.EventSubscriptionVO_;
import org.fenlario.zwatch.alarm.LabelAO_;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO_;

class MonitorGroupBase$13 extends NoRollbackFlow {
    String __name__ = "update-eventSubscriptions-label";

    final MonitorGroupBase group;

    private final String namespace;

    private final String labelKey;

    private final String instanceUuidListStr;

    /**
     * Static part for the per-subscription method, built once at class load and reused for every
     * join point made in updateSubscriptionLabel.
     */
    private static JoinPoint.StaticPart updateLabelStaticPart;

    static {
        // Runs at class load, so updateLabelStaticPart is already set before any instance can call
        // updateSubscriptionLabel.
        initStaticParts();
    }

    MonitorGroupBase$13(MonitorGroupBase group, String namespace, String labelKey, String instanceUuidListStr) {
        this.group = group;
        this.namespace = namespace;
        this.labelKey = labelKey;
        this.instanceUuidListStr = instanceUuidListStr;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Event subscription uuids linked to this group, matched on the group's own uuid.
        List<String> subscriptionUuids = Q.New(MonitorGroupEventSubscriptionVO.class)
                .select(MonitorGroupEventSubscriptionVO_.eventSubscriptionUuid)
                .eq(MonitorGroupEventSubscriptionVO_.groupUuid, group.self.getUuid())
                .listValues();

        // A group with no linked subscriptions has nothing to update, so the flow advances at
        // once; the return keeps the loop from also starting.
        if (subscriptionUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Keeps only uuids whose EventSubscriptionVO is in the requested namespace; for example,
        // links [a, b, c] with only b in that namespace leave [b].
        subscriptionUuids = Q.New(EventSubscriptionVO.class)
                .select(ResourceVO_.uuid)
                .eq(EventSubscriptionVO_.namespace, namespace)
                .in(ResourceVO_.uuid, subscriptionUuids)
                .listValues();

        // The same early exit applies when none of the linked subscriptions is in the namespace.
        if (subscriptionUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Built on each run call, so every flow execution starts with an empty list shared by all
        // steps and the done completion.
        final List<ErrorCode> errs = new ArrayList<>();
        // Each subscription gets one step that must finish through compl; the done completion is
        // built with errs and the trigger.
        new While<>(subscriptionUuids).each((subscriptionUuid, compl) -> {
            updateSubscriptionLabel(labelKey, instanceUuidListStr, errs, subscriptionUuid, compl);
        }).run(new MonitorGroupBase$13$2(this, trigger, new AsyncBackup[0], errs, trigger));
    }

    // the label update runs inside AsyncSafeAspect's around advice
    private void updateSubscriptionLabel(String labelKey, String value, List<ErrorCode> errs, String subscriptionUuid, WhileCompletion compl) {
        // Packs the five arguments with this as the target, so the advice sees the same values the
        // body receives.
        JoinPoint point = Factory.makeJP(updateLabelStaticPart, this, this,
                new Object[] {labelKey, value, errs, subscriptionUuid, compl});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new MonitorGroupBase$13$AjcClosure1(new Object[] {this, labelKey, value, errs, subscriptionUuid, compl, point}),
                point);
    }

    /**
     * Per-subscription body. Every path must settle compl exactly once: directly when no label
     * matches, or by passing compl to the bus callback.
     */
    static final void lambda$0_aroundBody0(MonitorGroupBase$13 flow, String labelKey, String value, List<ErrorCode> errs,
            String subscriptionUuid, WhileCompletion compl, JoinPoint point) {
        // At most one label row with this key is read; if several share the key, only the first
        // one found is updated.
        EventSubscriptionLabelVO labelVO = Q.New(EventSubscriptionLabelVO.class)
                .eq(EventSubscriptionLabelVO_.subscriptionUuid, subscriptionUuid)
                .eq(LabelAO_.key, labelKey)
                .limit(1)
                .find();
        if (labelVO != null) {
            UpdateEventSubscriptionLabelMsg updateLabelMsg = new UpdateEventSubscriptionLabelMsg();
            updateLabelMsg.setUuid(labelVO.getUuid());
            updateLabelMsg.setSubscriptionUuid(subscriptionUuid);
            updateLabelMsg.setValue(value);
            // Routes the message to the alarm service instance chosen by the subscription uuid, so
            // this must happen before send.
            flow.group.bus.makeTargetServiceIdByResourceUuid(updateLabelMsg, AlarmConstants.SERVICE_ID, subscriptionUuid);
            // The step stays open until this callback, which holds compl and errs, runs.
            flow.group.bus.send(updateLabelMsg, new MonitorGroupBase$13$1(flow, compl, new AsyncBackup[0], errs, compl));
        } else {
            // No label with this key means there is nothing to change; completing here keeps the
            // loop from stalling on this subscription.
            compl.done();
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$13.class);
        // Describes lambda$0 with its five parameter types and names, matching the argument array
        // built in updateSubscriptionLabel.
        updateLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$13",
                "java.lang.String:java.lang.String:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "arg0:arg1:arg2:subscriptionUuid:compl", "", "void"), 699);
    }
}
