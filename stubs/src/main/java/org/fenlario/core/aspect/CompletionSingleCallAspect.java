// Stand-in for the platform (not part of the plug-in): the aspect that woven code calls; advice proceeds, before/after advice does nothing.
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect INSTANCE = new CompletionSingleCallAspect();

    public static CompletionSingleCallAspect aspectOf() {
        return INSTANCE;
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(Object target, AroundClosure closure) {
        return AroundAdvice.proceed(closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(Object target, AroundClosure closure) {
        return AroundAdvice.proceed(closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(Object target, AroundClosure closure) {
        return AroundAdvice.proceed(closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(Object target, AroundClosure closure) {
        return AroundAdvice.proceed(closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(Object target, AroundClosure closure) {
        return AroundAdvice.proceed(closure);
    }
}
