package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The innermost step: it lets the single-call advice proceed into
 * EventSubscriptionBase$2.done_aroundBody0, with the completion taken from args[0].
 */
public class EventSubscriptionBase$2$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$2$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		EventSubscriptionBase$2.done_aroundBody0((EventSubscriptionBase$2) args[0]); 
		return null; 
	} 
}
