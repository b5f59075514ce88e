/*
 * Flow step that sets one label on every alarm of a monitor group within a namespace. run finds
 * the group's alarm UUIDs, keeps those in the namespace, and loops over them with While. Each item
 * passes through updateAlarmLabel, AsyncSafeAspect and lambda$0_aroundBody0, which sends an
 * UpdateAlarmLabelMsg. The reply callbacks record errors in a shared list. The loop's completion
 * then fails the flow or lets it continue.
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

class MonitorGroupBase$12 extends NoRollbackFlow {
    String __name__ = "update-alarms-label";
    final MonitorGroupBase monitorGroup;
    private final String instanceUuidListStr;
    private final String labelKey;
    private final String namespace;
    /**
     * Join point descriptor for lambda$0. ajc$preClinit sets it once in the static initializer,
     * and every updateAlarmLabel call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * The argument order is namespace, label key, then the string that is written as the label
     * value.
     */
    MonitorGroupBase$12(MonitorGroupBase monitorGroupBase, String namespace, String labelKey, String instanceUuidListStr) {
        this.monitorGroup = monitorGroupBase;
        this.namespace = namespace;
        this.labelKey = labelKey;
        this.instanceUuidListStr = instanceUuidListStr;
    }

    public void run(FlowTrigger flowTrigger, Map map) {
        List alarmUuids = Q.New(MonitorGroupAlarmVO.class).select(MonitorGroupAlarmVO_.alarmUuid).eq(MonitorGroupAlarmVO_.groupUuid, this.monitorGroup.self.getUuid()).listValues();
        // A group with no alarms, or with no alarms in this namespace, moves the flow on without
        // sending any message.
        if (alarmUuids.isEmpty()) {
            flowTrigger.next();
            return;
        }
        List namespaceAlarmUuids = Q.New(AlarmVO.class).select(ResourceVO_.uuid).eq(AlarmVO_.namespace, this.namespace).in(ResourceVO_.uuid, alarmUuids).listValues();
        if (namespaceAlarmUuids.isEmpty()) {
            flowTrigger.next();
            return;
        }
        // A single list collects the errors from all replies and is shared by every callback and
        // by the completion.
        List errs = new ArrayList();
        // The flow trigger also serves as the completion's backup. Every alarm UUID is passed with
        // the same key, value and error list.
        new While(namespaceAlarmUuids).each((item, completion) -> updateAlarmLabel(labelKey, instanceUuidListStr, errs, (String) item, completion)).run(new MonitorGroupBase$12$2(this, flowTrigger, new AsyncBackup[0], errs, flowTrigger));
    }

    // the label update of each alarm runs through AsyncSafeAspect
    private void updateAlarmLabel(String key, String value, List errs, String alarmUuid, WhileCompletion compl) {
        // The five arguments go both into the join point and into the closure state; the state
        // puts the flow first and the join point last.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{key, value, errs, alarmUuid, compl});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new MonitorGroupBase$12$AjcClosure1(new Object[]{this, key, value, errs, alarmUuid, compl, point}), point);
    }

    static final void lambda$0_aroundBody0(MonitorGroupBase$12 flow, String key, String value, List errs, String alarmUuid, WhileCompletion compl, JoinPoint point) {
        // Because of limit(1), only one label is updated when an alarm has several labels with
        // this key.
        AlarmLabelVO alarmLabelVO = Q.New(AlarmLabelVO.class).eq(AlarmLabelVO_.alarmUuid, alarmUuid).eq(LabelAO_.key, key).limit(1).find();
        if (alarmLabelVO != null) {
            UpdateAlarmLabelMsg updateAlarmLabelMsg = new UpdateAlarmLabelMsg();
            updateAlarmLabelMsg.setUuid(alarmLabelVO.getUuid());
            updateAlarmLabelMsg.setAlarmUuid(alarmUuid);
            updateAlarmLabelMsg.setValue(value);
            // Sets the message's target service from the alarm service ID and this alarm's UUID.
            flow.monitorGroup.bus.makeTargetServiceIdByResourceUuid(updateAlarmLabelMsg, AlarmConstants.SERVICE_ID, alarmUuid);
            // compl is passed both as the callback's backup and as its completion. The callback
            // calls done when the reply arrives.
            flow.monitorGroup.bus.send(updateAlarmLabelMsg, new MonitorGroupBase$12$1(flow, compl, new AsyncBackup[0], errs, compl));
            return;
        }
        // An alarm with no label for this key is skipped by ending its iteration at once.
        compl.done();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$12.class);
        // Describes lambda$0 as a void method-execution join point that takes two strings, a list,
        // a string and a WhileCompletion.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$12",
                "java.lang.String:java.lang.String:java.util.List:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "arg0:arg1:arg2:alarmUuid:compl", "", "void"), 636);
    }
}
