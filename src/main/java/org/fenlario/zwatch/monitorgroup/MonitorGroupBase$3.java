/*
 * Flow step that pushes one action list to every event subscription in eventSubscriptionUuids. run
 * walks the uuids with a While loop, and for each one updateEventSubscription wraps the send in
 * the async-safe around advice. The wrapped body sends an UpdateEventSubscriptionMsg to the alarm
 * service. Each reply lands in MonitorGroupBase$3$1, which records failures in a per-run errs list
 * and calls done. When the loop ends, MonitorGroupBase$3$2 fails the flow with the first error or
 * calls next.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.zwatch.alarm.AlarmConstants;
import org.fenlario.zwatch.alarm.UpdateEventSubscriptionMsg;

class MonitorGroupBase$3 extends NoRollbackFlow {
    final MonitorGroupBase this$0;
    private final List eventSubscriptionUuids;
    private final List paramList;
    /**
     * Static join-point descriptor for the per-item body. initJoinPointParts fills it once at
     * class load, and updateEventSubscription needs it set before its first call.
     */
    private static JoinPoint.StaticPart updateEventSubscriptionPart;

    static {
        initJoinPointParts();
    }

    MonitorGroupBase$3(MonitorGroupBase monitorGroupBase, List eventSubscriptionUuids, List paramList) {
        this.this$0 = monitorGroupBase;
        this.eventSubscriptionUuids = eventSubscriptionUuids;
        this.paramList = paramList;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // The list is created fresh on each run, so errors from an earlier run of this flow never
        // leak into this one's result.
        List errs = new ArrayList<>();

        // The trigger also serves as the AsyncBackup for the final completion, and the same errs
        // list goes both to the per-item callbacks and to that completion.
        new While(eventSubscriptionUuids)
                .each((eventSubscriptionUuid, compl) -> updateEventSubscription(paramList, errs, (String) eventSubscriptionUuid, compl))
                .run(new MonitorGroupBase$3$2(this, trigger, new AsyncBackup[0], errs, trigger));
    }

    private void updateEventSubscription(List paramList, List errs, String eventSubscriptionUuid, WhileCompletion compl) {
        Object[] args = new Object[]{paramList, errs, eventSubscriptionUuid, compl};
        // The join point carries the four arguments so that the async-safe advice can see them.
        JoinPoint joinPoint = Factory.makeJP(updateEventSubscriptionPart, this, this, args);
        Object[] state = new Object[]{this, paramList, errs, eventSubscriptionUuid, compl, joinPoint};
        // the per-item body runs inside the async safe advice
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new MonitorGroupBase$3$AjcClosure1(state), joinPoint);
    }

    static final void lambda$0_aroundBody0(MonitorGroupBase$3 flow, List paramList, List errs,
            String eventSubscriptionUuid, WhileCompletion compl, JoinPoint joinPoint) {
        UpdateEventSubscriptionMsg subscriptionMsg = new UpdateEventSubscriptionMsg();
        subscriptionMsg.setUuid(eventSubscriptionUuid);
        subscriptionMsg.setActions(paramList);
        // Routes the message to the alarm-service instance chosen by the subscription's own uuid.
        flow.this$0.bus.makeTargetServiceIdByResourceUuid(subscriptionMsg, AlarmConstants.SERVICE_ID, eventSubscriptionUuid);
        // compl is passed both as the callback's AsyncBackup and as the loop handle the callback
        // calls done on.
        flow.this$0.bus.send(subscriptionMsg, new MonitorGroupBase$3$1(flow, compl, new AsyncBackup[0], errs, compl));
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$3.class);
        // Describes the per-item method to the advice: its name, declaring class, parameter types
        // and names, and void return.
        updateEventSubscriptionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$3",
                        "java.util.List:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                        "arg0:arg1:eventSubscriptionUuid:compl", "", "void"), 281);
    }

}
