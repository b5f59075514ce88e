// Stand-in for the platform (not part of the plug-in): the aspect that woven code calls; its around advice proceeds and hands what the advised code throws back to whoever waits.
package org.fenlario.core.aspect;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;

public class AsyncSafeAspect {
    private static final AsyncSafeAspect INSTANCE = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return INSTANCE;
    }

    /** Proceeds; what it throws fails the completions among the arguments or, with none, answers the message with an error reply. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint joinPoint) {
        return AroundAdvice.proceed(closure, t -> {
            ErrorCode err = Platform.operr("%s", t.toString());
            Object[] args = joinPoint == null ? new Object[0] : joinPoint.getArgs();
            boolean failed = false;
            for (Object arg : args) {
                if (arg instanceof Completion c) {
                    c.fail(err);
                    failed = true;
                } else if (arg instanceof ReturnValueCompletion<?> c) {
                    c.fail(err);
                    failed = true;
                }
            }
            if (!failed) {
                Arrays.stream(args).filter(Message.class::isInstance).findFirst()
                        .ifPresent(msg -> CloudBusImpl.getInstance().replyError((Message) msg, err));
            }
        });
    }
}
