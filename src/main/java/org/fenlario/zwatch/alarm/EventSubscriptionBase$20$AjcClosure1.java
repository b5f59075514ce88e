package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

/**
 * Lets the AsyncBackup around-advice proceed into EventSubscriptionBase$20.run_aroundBody0, taking
 * the callback from the args it is given and the reply from the array stored at construction.
 */
public class EventSubscriptionBase$20$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$20$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		EventSubscriptionBase$20.run_aroundBody0((EventSubscriptionBase$20) args[0], (MessageReply) state[1]); 
		return null; 
	} 
}
