/*
 * Does the database work of creating an alarm from a CreateAlarmMsg. The constructor captures the
 * message and its AlarmManagerImpl. scripts then writes rows in a fixed order: the alarm, then its
 * account ownership, then its actions and labels, each keyed by the alarm's UUID. After flushing,
 * it reloads the alarm and converts it to an AlarmInventory. The static block and the end of the
 * constructor tie each instance into Spring's configurable-bean injection through AspectJ.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.zwatch.datatype.EmergencyLevel;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;

/**
 * Persists one alarm with its actions, its labels and its owner in a single SQL batch and returns
 * the inventory of the stored row. The new alarm is enabled and has no data yet.
 */
class AlarmManagerImpl$8 extends SQLBatchWithReturn<AlarmInventory> {
    final AlarmManagerImpl alarmManager;
    private final CreateAlarmMsg msg;
    /**
     * Join point description of this class's constructor. It is built once in the static block and
     * shared by every instance.
     */
    private static JoinPoint.StaticPart initStaticPart;

    static {
        Factory factory = new Factory("AlarmManagerImpl.java", AlarmManagerImpl$8.class);
        initStaticPart = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.zwatch.alarm.AlarmManagerImpl$8",
                        "org.fenlario.zwatch.alarm.AlarmManagerImpl:org.fenlario.zwatch.alarm.CreateAlarmMsg", "arg0:arg1", ""), 0);
    }

    AlarmManagerImpl$8(AlarmManagerImpl impl, CreateAlarmMsg msg) {
        super();
        this.alarmManager = impl;
        this.msg = msg;
        JoinPoint point = Factory.makeJP(initStaticPart, this, this, impl, msg);
        // Spring's aspect injects dependencies into this object right after construction, and only
        // when both aspect checks pass.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    @Override
    protected AlarmInventory scripts() {
        AlarmVO vo = new AlarmVO();
        // The message supplies the alarm UUID, and every later row points back to it through
        // vo.getUuid().
        vo.setUuid(msg.getResourceUuid());
        // The resource type is the simple class name of AlarmVO, and the ownership row copies this
        // same value.
        vo.setResourceType(AlarmVO.class.getSimpleName());
        vo.setName(msg.getName());
        vo.setNamespace(msg.getNamespace());
        vo.setMetricName(msg.getMetricName());
        // If the string names no ComparisonOperator constant, valueOf throws
        // IllegalArgumentException before any persist call in this batch.
        vo.setComparisonOperator(ComparisonOperator.valueOf(msg.getComparisonOperator()));
        vo.setThreshold(msg.getThreshold());
        vo.setPeriod(msg.getPeriod());
        vo.setState(AlarmState.Enabled);
        vo.setStatus(AlarmStatus.InsufficientData);
        // The emergency level is optional and stays unset when absent. A non-null name must match
        // an EmergencyLevel constant, or valueOf throws.
        if (msg.getEmergencyLevel() != null) {
            vo.setEmergencyLevel(EmergencyLevel.valueOf(msg.getEmergencyLevel()));
        }
        persist(vo);

        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid(vo.getUuid());
        ref.setAccountUuid(msg.getAccountUuid());
        ref.setResourceType(vo.getResourceType());
        persist(ref);

        // A null action list or label list is skipped. Otherwise each entry becomes its own row.
        if (msg.getActions() != null) {
            msg.getActions().forEach(action -> {
                AlarmActionVO actionVO = new AlarmActionVO();
                actionVO.setAlarmUuid(vo.getUuid());
                actionVO.setActionType(action.actionType);
                actionVO.setActionUuid(action.actionUuid);
                persist(actionVO);
            });
        }
        if (msg.getLabels() != null) {
            msg.getLabels().forEach(label -> {
                AlarmLabelVO labelVO = new AlarmLabelVO();
                // Each label row gets a fresh UUID from Platform, so two labels with the same key
                // and value still form separate rows.
                labelVO.setUuid(Platform.getUuid());
                labelVO.setKey(label.getKey());
                labelVO.setOperator(label.getOp());
                labelVO.setValue(label.getValue());
                labelVO.setAlarmUuid(vo.getUuid());
                persist(labelVO);
            });
        }
        // Pushes the pending inserts before reload, so the returned inventory is built from the
        // stored alarm, including the action and label collections that AlarmInventory.valueOf
        // iterates.
        flush();
        return AlarmInventory.valueOf(reload(vo));
    }
}
