/*
 * Updates, for each alarm that is linked to this monitor group and lies in the given namespace,
 * the value of the alarm's label with the given key, as one no-rollback flow step. run reads the
 * alarm uuids linked to the group, narrows them to the namespace, then walks them with While. Each
 * item goes through updateAlarmLabel, which hands a closure and a join point to the AsyncSafe
 * around advice, and the advised body sends an UpdateAlarmLabelMsg on the group's bus. All items
 * share one errs list, which reaches both the per-message reply callback and the completion that
 * ends the While. The static initializer builds the join point before the first item can run.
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
import org.fenlario.zwatch.alarm.AlarmLabelVO;
import org.fenlario.zwatch.alarm.AlarmLabelVO_;
import org.fenlario.zwatch.alarm.AlarmVO;
import org.fenlario.zwatch.alarm.AlarmVO_;
import org.fenlario.zwatch.alarm.LabelAO_;
import org.fenlario.zwatch.alarm.UpdateAlarmLabelMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO_;

class MonitorGroupBase$7 extends NoRollbackFlow {
    String __name__ = "update-alarms-label";

    /**
     * Owning group: run reads its self uuid to find the linked alarms, and the body sends through
     * its bus.
     */
    final MonitorGroupBase group;
    private final String namespace;
    private final String labelKey;
    /**
     * Written unchanged as the new label value on every alarm that has a label with labelKey.
     */
    private final String instanceUuidListStr;
    /**
     * Describes the per-alarm method for the advice; assigned once by the static block and read by
     * every updateAlarmLabel call.
     */
    private static JoinPoint.StaticPart updateLabelStaticPart;

    static {
        initJoinPoints();
    }

    MonitorGroupBase$7(MonitorGroupBase group, String namespace, String labelKey, String instanceUuidListStr) {
        this.group = group;
        this.namespace = namespace;
        this.labelKey = labelKey;
        this.instanceUuidListStr = instanceUuidListStr;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // First query: uuids of all alarms linked to this group through the group-alarm table.
        List<String> alarmUuids = Q.New(MonitorGroupAlarmVO.class)
                .select(MonitorGroupAlarmVO_.alarmUuid)
                .eq(MonitorGroupAlarmVO_.groupUuid, group.self.getUuid()).listValues();

        // No linked alarms ends the step at once, so the next query is never built with an empty
        // IN list.
        if (alarmUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Keeps only the linked alarms in the namespace; e.g. linked A, B and C with only A and C
        // in it leaves A and C for the loop.
        alarmUuids = Q.New(AlarmVO.class)
                .select(ResourceVO_.uuid)
                .eq(AlarmVO_.namespace, namespace)
                .in(ResourceVO_.uuid, alarmUuids).listValues();
        // Nothing in the namespace counts as success, so the flow moves on rather than failing.
        if (alarmUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // One list for the whole loop: every per-alarm reply callback and the final While
        // completion receive this same instance.
        List<ErrorCode> errs = new ArrayList<>();

        // Each item must call its compl for While to reach the completion; the trigger is passed
        // both as the completion's async backup and as the trigger it finishes.
        new While<>(alarmUuids).each((alarmUuid, compl) -> updateAlarmLabel(labelKey, instanceUuidListStr, errs, alarmUuid, compl))
                .run(new MonitorGroupBase$7$2(this, trigger, new AsyncBackup[0], errs, trigger));
    }

    // runs the label update through the AsyncSafe advice
    private void updateAlarmLabel(String labelKey, String value, List<ErrorCode> errs, String alarmUuid, WhileCompletion compl) {
        // Arguments are packed in the parameter order of the signature built in initJoinPoints, so
        // the advice sees them as that method's parameters.
        Object[] args = new Object[]{labelKey, value, errs, alarmUuid, compl};
        // The runtime join point pairs the static part with this flow as both this and target.
        JoinPoint point = Factory.makeJP(updateLabelStaticPart, this, this, args);
        // The closure carries this flow, the same arguments and the join point;
        // lambda$0_aroundBody0 runs when the advice proceeds through it.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new MonitorGroupBase$7$AjcClosure1(new Object[]{this, labelKey, value, errs, alarmUuid, compl, point}),
                point);
    }

    /**
     * Per-alarm body: finds the alarm's label with labelKey and, when one exists, asks the alarm
     * service to set its value; the flow arrives as a parameter because the method is static.
     */
    static final void lambda$0_aroundBody0(MonitorGroupBase$7 flow, String labelKey, String value, List errs,
            String alarmUuid, WhileCompletion compl, JoinPoint point) {
        // limit(1) means at most one label is changed per alarm, even if several rows share the
        // key.
        AlarmLabelVO labelVO = Q.New(AlarmLabelVO.class)
                .eq(AlarmLabelVO_.alarmUuid, alarmUuid)
                .eq(LabelAO_.key, labelKey)
                .limit(1).find();
        if (labelVO != null) {
            UpdateAlarmLabelMsg updateAlarmLabelMsg = new UpdateAlarmLabelMsg();
            updateAlarmLabelMsg.setUuid(labelVO.getUuid());
            updateAlarmLabelMsg.setAlarmUuid(alarmUuid);
            updateAlarmLabelMsg.setValue(value);
            // Picks the alarm service instance by the alarm uuid; this addressing is set before
            // send.
            flow.group.bus.makeTargetServiceIdByResourceUuid(updateAlarmLabelMsg, AlarmConstants.SERVICE_ID, alarmUuid);
            // The reply callback gets errs and compl, with compl also serving as its async backup.
            flow.group.bus.send(updateAlarmLabelMsg,
                    new MonitorGroupBase$7$1(flow, compl, new AsyncBackup[0], errs, compl));
        } else {
            // An alarm without that label is skipped, not created; done still fires so the loop
            // moves on.
            compl.done();
        }
    }

    /**
     * Builds the static join point once from the Factory, naming the per-alarm method with its
     * parameter types and names; makeJP in updateAlarmLabel depends on it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$7.class);
        updateLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$7",
                "java.lang.String:java.lang.String:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "arg0:arg1:arg2:alarmUuid:compl", "", "void"), 438);
    }
}
