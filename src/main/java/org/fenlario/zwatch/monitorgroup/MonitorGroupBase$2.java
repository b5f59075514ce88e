/*
 * A no-rollback workflow step that sends an UpdateAlarmMsg carrying the same action list to each
 * alarm uuid, one While iteration per uuid. Each iteration goes through updateAlarm, which wraps
 * the send in AsyncSafeAspect's around advice. That advice reaches lambda$0_aroundBody0 through
 * AjcClosure1. Replies land in MonitorGroupBase$2$1, which records failures in a list shared by
 * the whole run. MonitorGroupBase$2$2 reads that list at the end and either fails the trigger with
 * the first error or calls next().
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
import org.fenlario.zwatch.alarm.UpdateAlarmMsg;

class MonitorGroupBase$2 extends NoRollbackFlow {
    final MonitorGroupBase base;
    private final List alarmUuids;
    private final List paramList;
    /**
     * Static join-point description for the per-uuid update. It is built once in the static
     * initializer and reused for every iteration.
     */
    private static JoinPoint.StaticPart lambdaStaticPart;

    MonitorGroupBase$2(MonitorGroupBase base, List alarmUuids, List paramList) {
        super();
        this.base = base;
        this.alarmUuids = alarmUuids;
        this.paramList = paramList;
    }

    public void run(FlowTrigger flowTrigger, Map data) {
        // A fresh list per run, so errors from an earlier execution of this step never fail a
        // later one.
        List errs = new ArrayList();
        (new While(this.alarmUuids)).each((alarmUuid, compl) -> updateAlarm(this.paramList, errs, (String) alarmUuid, compl))
                .run(new MonitorGroupBase$2$2(this, flowTrigger, new AsyncBackup[0], errs, flowTrigger));
    }

    // runs the alarm update for one uuid inside the AsyncSafe advice
    private void updateAlarm(List actions, List errList, String alarmUuid, WhileCompletion compl) {
        // A new JoinPoint is made for each uuid, carrying that iteration's four arguments for the
        // AsyncSafe advice.
        JoinPoint.StaticPart part = MonitorGroupBase$2.lambdaStaticPart;
        JoinPoint point = Factory.makeJP(part, (Object) this, this, new Object[]{actions, errList, alarmUuid, compl});
        MonitorGroupBase$2$AjcClosure1 closure = new MonitorGroupBase$2$AjcClosure1(new Object[]{this, actions, errList, alarmUuid, compl, point});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, point);
    }

    static final void lambda$0_aroundBody0(MonitorGroupBase$2 flow, List actions, List errs, String alarmUuid, WhileCompletion compl, JoinPoint point) {
        UpdateAlarmMsg msg = new UpdateAlarmMsg();
        msg.setUuid(alarmUuid);
        msg.setActions(actions);
        // Targets the alarm service instance chosen from the alarm's own uuid, so each message may
        // go to a different node.
        flow.base.bus.makeTargetServiceIdByResourceUuid(msg, AlarmConstants.SERVICE_ID, alarmUuid);
        // compl is given both as the callback's backup and as the completion it calls done on.
        flow.base.bus.send(msg, new MonitorGroupBase$2$1(flow, compl, new AsyncBackup[0], errs, compl));
    }

    static {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$2.class);
        // Describes the per-uuid method, with its parameter types and names, as a method-execution
        // join point for the advice.
        lambdaStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$2", "java.util.List:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion", "arg0:arg1:alarmUuid:compl", "", "void"), 251);
    }
}
