/*
 * Lets the AsyncBackup around-advice proceed into EventSubscriptionBase$17.done_aroundBody0,
 * taking the completion from the args it is given and the error list from the array stored at
 * construction.
 */
package org.fenlario.zwatch.alarm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class EventSubscriptionBase$17$AjcClosure1 extends AroundClosure { 
	public EventSubscriptionBase$17$AjcClosure1(Object[] args) { 
		super(args); 
	} 
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		EventSubscriptionBase$17.done_aroundBody0((EventSubscriptionBase$17) args[0], (ErrorCodeList) state[1]); 
		return null; 
	} 
}
