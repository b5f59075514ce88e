/*
 * AspectJ around closure through which the async-safe advice resumes
 * MonitorGroupBase$3.lambda$0_aroundBody0 for one subscription uuid.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class MonitorGroupBase$3$AjcClosure1 extends AroundClosure {
	public MonitorGroupBase$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			// Unlike the reply closures, every value here comes from the stored state, in the
			// order MonitorGroupBase$3.updateEventSubscription builds it: flow, paramList, errs,
			// uuid, compl, join point.
			MonitorGroupBase$3 flow = (MonitorGroupBase$3) state[0];
			List paramList = (List) state[1];
			List errs = (List) state[2];
			String eventSubscriptionUuid = (String) state[3];
			WhileCompletion compl = (WhileCompletion) state[4];
			JoinPoint joinPoint = (JoinPoint) state[5];
			MonitorGroupBase$3.lambda$0_aroundBody0(flow, paramList, errs, eventSubscriptionUuid, compl, joinPoint);
			return null;
		}

	}
}
