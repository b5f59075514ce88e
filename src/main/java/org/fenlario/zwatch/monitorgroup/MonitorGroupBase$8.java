/*
 * Sets the value of the label with a given key on every event subscription that is linked to this
 * monitor group and lies in the given namespace, as one no-rollback flow step, mirroring
 * MonitorGroupBase$7 for alarms. run collects the linked subscription uuids, filters them by
 * namespace and drives a While loop. Each item enters updateLabel, which passes a closure and a
 * join point to the AsyncSafe around advice, and the advised body sends an
 * UpdateEventSubscriptionLabelMsg whose reply lands in MonitorGroupBase$8$1. That callback and the
 * closing MonitorGroupBase$8$2 share one errs list, and the static initializer builds the join
 * point before any item runs.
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

class MonitorGroupBase$8 extends NoRollbackFlow {
    String __name__ = "update-eventSubscriptions-label";

    /**
     * Owning group: run takes the group uuid from its self, and the body sends through its bus.
     */
    final MonitorGroupBase group;
    private final String namespace;
    private final String labelKey;
    /**
     * Copied unchanged into each updated label's value.
     */
    private final String instanceUuidListStr;
    /**
     * Static part of the per-subscription join point, set once by the static block.
     */
    private static JoinPoint.StaticPart updateLabelStaticPart;

    static {
        initJoinPoints();
    }

    MonitorGroupBase$8(MonitorGroupBase group, String namespace, String labelKey, String instanceUuidListStr) {
        this.group = group;
        this.namespace = namespace;
        this.labelKey = labelKey;
        this.instanceUuidListStr = instanceUuidListStr;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Uuids of every subscription linked to this group through the group-subscription table.
        List<String> subscriptionUuids = Q.New(MonitorGroupEventSubscriptionVO.class)
                .select(MonitorGroupEventSubscriptionVO_.eventSubscriptionUuid)
                .eq(MonitorGroupEventSubscriptionVO_.groupUuid, group.self.getUuid()).listValues();

        // With no links the step succeeds at once, and the IN query below is never built with an
        // empty list.
        if (subscriptionUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Keeps only the linked subscriptions in the namespace; e.g. links S1 and S2 with only S2
        // in it leaves one item for the loop.
        subscriptionUuids = Q.New(EventSubscriptionVO.class)
                .select(ResourceVO_.uuid)
                .eq(EventSubscriptionVO_.namespace, namespace)
                .in(ResourceVO_.uuid, subscriptionUuids)
                .listValues();

        // An empty result is not an error: the flow simply moves on.
        if (subscriptionUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Filled by MonitorGroupBase$8$1 on failed replies and read by MonitorGroupBase$8$2 once
        // the loop is over.
        List<ErrorCode> errs = new ArrayList<>();
        // Items finish only through compl, either from the reply callback or from the no-label
        // branch; the trigger doubles as the completion's async backup.
        new While<>(subscriptionUuids).each((subscriptionUuid, compl) -> updateLabel(labelKey, instanceUuidListStr, errs, subscriptionUuid, compl))
                .run(new MonitorGroupBase$8$2(this, trigger, new AsyncBackup[0], errs, trigger));
    }

    // runs the label update through the AsyncSafe advice
    private void updateLabel(String labelKey, String value, List<ErrorCode> errs, String subscriptionUuid, WhileCompletion compl) {
        // Packed in the parameter order declared in initJoinPoints, so the advice sees the same
        // arguments that the closure later passes on.
        Object[] args = new Object[]{labelKey, value, errs, subscriptionUuid, compl};
        JoinPoint point = Factory.makeJP(updateLabelStaticPart, this, this, args);
        // The body runs when the advice proceeds through the closure, which holds this flow, the
        // arguments and the join point.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new MonitorGroupBase$8$AjcClosure1(new Object[]{this, labelKey, value, errs, subscriptionUuid, compl, point}),
                point);
    }

    /**
     * Per-subscription body, static so the flow arrives as a parameter: it looks up the
     * subscription's label with labelKey and asks the alarm service to overwrite its value.
     */
    static final void updateLabel_aroundBody0(MonitorGroupBase$8 flow, String labelKey, String value, List errs,
            String subscriptionUuid, WhileCompletion compl, JoinPoint point) {
        // limit(1) caps the lookup at one label, even if the key repeats on a subscription.
        EventSubscriptionLabelVO labelVO = Q.New(EventSubscriptionLabelVO.class)
                .eq(EventSubscriptionLabelVO_.subscriptionUuid, subscriptionUuid)
                .eq(LabelAO_.key, labelKey)
                .limit(1).find();

        if (labelVO != null) {
            UpdateEventSubscriptionLabelMsg updateLabelMsg = new UpdateEventSubscriptionLabelMsg();
            updateLabelMsg.setUuid(labelVO.getUuid());
            updateLabelMsg.setSubscriptionUuid(subscriptionUuid);
            updateLabelMsg.setValue(value);
            // Routes the message to the alarm service instance chosen by the subscription uuid;
            // this addressing is set before send.
            flow.group.bus.makeTargetServiceIdByResourceUuid(updateLabelMsg, AlarmConstants.SERVICE_ID, subscriptionUuid);
            // MonitorGroupBase$8$1 records a failed reply in errs and then calls compl.done; compl
            // is also its async backup.
            flow.group.bus.send(updateLabelMsg,
                    new MonitorGroupBase$8$1(flow, compl, new AsyncBackup[0], errs, compl));
        } else {
            // Without a matching label nothing is sent or created, and done keeps the loop going.
            compl.done();
        }
    }

    /**
     * Builds, once, the static join point naming the per-subscription method with its parameter
     * types and names; makeJP in updateLabel uses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$8.class);
        updateLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$8",
                "java.lang.String:java.lang.String:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "arg0:arg1:arg2:subscriptionUuid:compl", "", "void"), 501);
    }
}
