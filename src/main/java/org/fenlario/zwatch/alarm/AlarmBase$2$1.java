/*
 * Consumer that runs the take-action step of each alarm action it receives, always with one fixed
 * parameter. accept is marked @AsyncThread and routes the call through the thread advice. It
 * passes the advice a closure over this consumer and the action, together with the static join
 * point for accept.
 */
package org.fenlario.zwatch.alarm;

import java.util.function.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.ThreadAspect;
import org.fenlario.core.thread.AsyncThread;

class AlarmBase$2$1 implements Consumer<AlarmAction> {
    final AlarmBase$2 outer;
    private final AlarmAction.TakeAlarmActionParam param;
    /**
     * Set once by the static initializer, so it is ready before any call to accept.
     */
    private static JoinPoint.StaticPart acceptStaticPart;

    static {
        initStaticParts();
    }

    AlarmBase$2$1(AlarmBase$2 outer, AlarmAction.TakeAlarmActionParam param) {
        this.outer = outer;
        this.param = param;
    }

    @AsyncThread
    @Override
    public void accept(AlarmAction action) {
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] arguments = new Object[2];
        arguments[0] = this;
        arguments[1] = action;
        aspect.ajc$around$org_fenlario_core_aspect_ThreadAspect$4$de40e327(new AlarmBase$2$1$AjcClosure1(arguments), acceptStaticPart);
    }

    static final void accept_aroundBody0(AlarmBase$2$1 consumer, AlarmAction action) {
        // Every accepted action receives the same param captured at construction.
        action.takeAction(consumer.param);
    }

    // join point describing accept(), used by the async thread advice
    private static void initStaticParts() {
        Factory factory = new Factory("AlarmBase.java", AlarmBase$2$1.class);
        acceptStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "accept", "org.fenlario.zwatch.alarm.AlarmBase$2$1",
                "org.fenlario.zwatch.alarm.AlarmAction", "alarmAction", "", "void"), 196);
    }
}
