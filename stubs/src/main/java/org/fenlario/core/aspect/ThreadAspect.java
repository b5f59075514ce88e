// Stand-in for the platform (not part of the plug-in): the aspect that woven code calls; advice proceeds, before/after advice does nothing.
package org.fenlario.core.aspect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ThreadAspect {
    private static final ThreadAspect INSTANCE = new ThreadAspect();

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-thread");
        t.setDaemon(true);
        return t;
    });

    public static ThreadAspect aspectOf() {
        return INSTANCE;
    }

    public Object ajc$around$org_fenlario_core_aspect_ThreadAspect$4$de40e327(AroundClosure closure, JoinPoint.StaticPart staticPart) {
        pool.submit(() -> AroundAdvice.proceed(closure));
        return null;
    }
}
