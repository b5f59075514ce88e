package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The innermost step: it lets the single-call advice proceed into
 * EventSubscriptionBase$3.done_aroundBody0, with the completion taken from args[0].
 */
public class EventSubscriptionBase$3$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$3$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		EventSubscriptionBase$3.done_aroundBody0((EventSubscriptionBase$3) args[0]); 
		return null; 
	} 
}
