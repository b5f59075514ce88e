/*
 * Batch database work that adds a label to an event subscription and returns it as an inventory.
 * The constructor applies Spring's @Configurable injection through AspectJ, using the join point
 * static part that the static block builds first. scripts() creates a label row linked to the
 * owner's current subscription and copies key, operator and value from the message. It persists
 * the row, refreshes this$0.self and converts the saved row for the caller.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatchWithReturn;

class EventSubscriptionBase$7 extends SQLBatchWithReturn<EventSubscriptionLabelInventory> {
    final EventSubscriptionBase this$0;
    private final APIAddLabelToEventSubscriptionMsg msg;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    EventSubscriptionBase$7(EventSubscriptionBase base, APIAddLabelToEventSubscriptionMsg msg) {
        this.this$0 = base;
        this.msg = msg;
        // Spring @Configurable dependency injection after construction
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, base, msg);
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    @Override
    protected EventSubscriptionLabelInventory scripts() {
        EventSubscriptionLabelVO vo = new EventSubscriptionLabelVO();
        // A fresh UUID on every call means the same message sent twice yields two separate label
        // rows with identical key, operator and value.
        vo.setUuid(Platform.getUuid());
        // Read from the cached record before the refresh below, so the row links to the
        // subscription this object currently holds.
        vo.setSubscriptionUuid(this.this$0.self.getUuid());
        vo.setKey(this.msg.getKey());
        vo.setOperator(this.msg.getLabelOperator());
        vo.setValue(this.msg.getValue());
        persist(vo);
        // Must follow persist so the owner's reloaded record includes the new label.
        this.this$0.self = findByUuid(this.this$0.self.getUuid(), this.this$0.self.getClass());
        // Built from the local vo, not the refreshed owner, so the caller receives exactly the
        // values just written.
        return EventSubscriptionLabelInventory.valueOf(vo);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EventSubscriptionBase.java", EventSubscriptionBase$7.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.zwatch.alarm.EventSubscriptionBase$7",
                "org.fenlario.zwatch.alarm.EventSubscriptionBase:org.fenlario.zwatch.alarm.APIAddLabelToEventSubscriptionMsg",
                "arg0:arg1", ""), 227);
    }
}
