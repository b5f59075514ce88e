/*
 * Batch database work that deletes an event-subscription label and then refreshes the owning
 * object's cached subscription record. The static block first builds the join point static part.
 * The constructor then uses it for Spring's @Configurable injection check through AspectJ.
 * scripts() deletes the matching label rows, then reloads this$0.self so later reads no longer see
 * the label.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;

class EventSubscriptionBase$5 extends SQLBatch {
    final EventSubscriptionBase this$0;
    private final APIRemoveLabelFromEventSubscriptionMsg msg;
    /**
     * Set once by ajc$preClinit from the static block; Java runs that before any constructor, so
     * makeJP never sees it unset.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    EventSubscriptionBase$5(EventSubscriptionBase base, APIRemoveLabelFromEventSubscriptionMsg msg) {
        this.this$0 = base;
        this.msg = msg;
        // Spring @Configurable dependency injection after construction
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, base, msg);
        // The injection advice runs only when both guard tests pass; otherwise the batch keeps
        // just the two fields set above.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    protected void scripts() {
        // Deletes every label row whose uuid equals the message's UUID.
        sql(EventSubscriptionLabelVO.class).eq(LabelAO_.uuid, this.msg.getUuid()).hardDelete();
        // Must follow the delete: re-reading by the cached record's own UUID and class makes the
        // owner's view reflect the removal.
        this.this$0.self = findByUuid(this.this$0.self.getUuid(), this.this$0.self.getClass());
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EventSubscriptionBase.java", EventSubscriptionBase$5.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.zwatch.alarm.EventSubscriptionBase$5",
                "org.fenlario.zwatch.alarm.EventSubscriptionBase:org.fenlario.zwatch.alarm.APIRemoveLabelFromEventSubscriptionMsg",
                "arg0:arg1", ""), 208);
    }
}
