package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The innermost step: it lets the single-call advice proceed into
 * EventSubscriptionBase$4.done_aroundBody0, with the completion taken from args[0].
 */
public class EventSubscriptionBase$4$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$4$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		EventSubscriptionBase$4.done_aroundBody0((EventSubscriptionBase$4) args[0]); 
		return null; 
	} 
}
