/*
 * Builds and stores a new event subscription from a subscribe message inside one database batch,
 * and returns its inventory view. The static initializer must run before any instance is built,
 * because it prepares the join point that the constructor hands to Spring's configurable-bean
 * aspect for dependency injection. scripts() persists the subscription row first. It then writes
 * one row for each action and each label, all keyed by the subscription's uuid, reloads the row,
 * and records a "cn" language system tag before converting it.
 */
package org.fenlario.zwatch.alarm;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.zwatch.alarm.system.AlarmSystemTagUtils;
import org.fenlario.zwatch.datatype.EmergencyLevel;

class AlarmManagerImpl$1 extends SQLBatchWithReturn<EventSubscriptionInventory> {
    final AlarmManagerImpl alarmManager;
    private final SubscribeEventMsg msg;
    // join point of this constructor, used by the Spring dependency injection aspect
    private static JoinPoint.StaticPart initStaticPart;

    static {
        // Sets initStaticPart before the constructor can pass it to Factory.makeJP.
        preClinit();
    }

    AlarmManagerImpl$1(AlarmManagerImpl impl, SubscribeEventMsg msg) {
        super();
        this.alarmManager = impl;
        this.msg = msg;
        JoinPoint point = Factory.makeJP(initStaticPart, this, this, impl, msg);
        // Injection through the configurer aspect runs only when both the negated annotation check
        // and the join-point check pass; otherwise the instance keeps just the two fields set
        // above.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    @Override
    protected EventSubscriptionInventory scripts() {
        EventSubscriptionVO vo = new EventSubscriptionVO();
        // A null resource uuid gets a fresh one from Platform. Either way, this value becomes the
        // key that the action and label rows point to.
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        // A null or whitespace-only name, such as "  ", falls back to the default name mapped from
        // the event name. If the map has no entry, the name is null.
        vo.setName(StringUtils.isNotBlank(msg.getName()) ? msg.getName()
                : AlarmSystemTagUtils.EVENT_SUBSCRIPTION_NAME_MAP.get(msg.getEventName()));
        vo.setEventName(msg.getEventName());
        vo.setNamespace(msg.getNamespace());
        vo.setState(EventSubscriptionState.Enabled);
        vo.setAccountUuid(msg.getAccountUuid());
        // A null level leaves the field unset. A non-null string that matches no EmergencyLevel
        // constant makes valueOf throw IllegalArgumentException, which aborts the batch.
        if (msg.getEmergencyLevel() != null) {
            vo.setEmergencyLevel(EmergencyLevel.valueOf(msg.getEmergencyLevel()));
        }
        // The parent row is persisted before any child row that carries its uuid.
        persist(vo);
        // A null action or label list is skipped, and an empty one writes no rows.
        if (msg.getActions() != null) {
            msg.getActions().forEach(action -> {
                EventSubscriptionActionVO actionVO = new EventSubscriptionActionVO();
                actionVO.setActionType(action.actionType);
                actionVO.setActionUuid(action.actionUuid);
                actionVO.setSubscriptionUuid(vo.getUuid());
                persist(actionVO);
            });
        }
        if (msg.getLabels() != null) {
            msg.getLabels().forEach(label -> {
                EventSubscriptionLabelVO labelVO = new EventSubscriptionLabelVO();
                labelVO.setUuid(Platform.getUuid());
                labelVO.setKey(label.getKey());
                labelVO.setSubscriptionUuid(vo.getUuid());
                labelVO.setOperator(label.getOp());
                labelVO.setValue(label.getValue());
                persist(labelVO);
            });
        }
        // Refreshes vo from the store before the tag is written and the inventory is built from
        // it.
        reload(vo);
        // The tag text is looked up by event name, so an event with no entry passes null as the
        // value.
        AlarmSystemTagUtils.persistSystemTagOfLanguage(vo, "cn",
                AlarmSystemTagUtils.EVENT_SUBSCRIPTION_CN_SYSTEM_TAG_MAP.get(vo.getEventName()));
        return EventSubscriptionInventory.valueOf(vo);
    }

    /**
     * Describes the two-argument constructor (its declaring file, owner type, parameter types and
     * names) so the injection aspect can match it.
     */
    private static void preClinit() {
        Factory factory = new Factory("AlarmManagerImpl.java", AlarmManagerImpl$1.class);
        initStaticPart = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.zwatch.alarm.AlarmManagerImpl$1",
                "org.fenlario.zwatch.alarm.AlarmManagerImpl:org.fenlario.zwatch.alarm.SubscribeEventMsg", "arg0:arg1", ""),
                148);
    }
}
