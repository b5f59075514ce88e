package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * It lets the AsyncBackup advice proceed into done_aroundBody2, which then wraps the body in the
 * single-call advice.
 */
public class EventSubscriptionBase$2$AjcClosure3 extends AroundClosure { 
	public EventSubscriptionBase$2$AjcClosure3(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		EventSubscriptionBase$2.done_aroundBody2((EventSubscriptionBase$2) args[0]); 
		return null; 
	} 
}
