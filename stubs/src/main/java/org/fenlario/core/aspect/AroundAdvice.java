// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.aspect;

import java.util.function.Consumer;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/** Proceeds with an around closure and logs what it throws. */
public class AroundAdvice {
    private static final CLogger logger = Utils.getLogger(AroundAdvice.class);

    public static Object proceed(AroundClosure closure) {
        return proceed(closure, t -> { });
    }

    /** Proceeds; what the closure throws is logged, then handed to onError. */
    public static Object proceed(AroundClosure closure, Consumer<Throwable> onError) {
        try {
            return closure.run(closure.getState());
        } catch (Throwable t) {
            logger.warn("unhandled exception in advised code", t);
            onError.accept(t);
            return null;
        }
    }
}
