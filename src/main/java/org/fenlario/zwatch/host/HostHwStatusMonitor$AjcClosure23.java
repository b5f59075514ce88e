/*
 * Captures the arguments of an access$2_aroundBody22 call, which takes a plain Completion, for
 * later execution through run.
 */
package org.fenlario.zwatch.host;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class HostHwStatusMonitor$AjcClosure23 extends AroundClosure { 
	public HostHwStatusMonitor$AjcClosure23(Object[] args) { 
		super(args); 
	} 

	/**
	 * Slots hold the monitor, a string, a Completion and the join point, in that order. The result
	 * is null.
	 */
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HostHwStatusMonitor.access$2_aroundBody22((HostHwStatusMonitor)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]); 
		return null; 
	} 
}
