/*
 * Holds a captured argument array so a deferred call to syncHostHwMonitor_aroundBody0 can be run
 * through AspectJ's AroundClosure.
 */
package org.fenlario.zwatch.host;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class HostHwStatusMonitor$AjcClosure1 extends AroundClosure { 
	public HostHwStatusMonitor$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	/**
	 * The state slots are fixed: monitor, host UUID, completion, join point. The return value is
	 * always null.
	 */
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HostHwStatusMonitor.syncHostHwMonitor_aroundBody0((HostHwStatusMonitor)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]); 
		return null; 
	} 
}
