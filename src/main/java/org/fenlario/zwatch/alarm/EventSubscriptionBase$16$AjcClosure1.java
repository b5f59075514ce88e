/*
 * Lets AspectJ around advice run the body of EventSubscriptionBase$16's run method. run forwards
 * to run_aroundBody0 with the callback and the stored reply, and returns null because that body
 * returns void.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class EventSubscriptionBase$16$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$16$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		// The callback comes from the proceed arguments and the reply from stored slot 1. Wrong
		// types throw ClassCastException.
		EventSubscriptionBase$16.run_aroundBody0((EventSubscriptionBase$16) args[0], (MessageReply) state[1]); 
		return null; 
	} 
}
