/*
 * Stores the arguments that syncFanStatus_aroundBody6 needs and replays them when AroundClosure's
 * run is invoked.
 */
package org.fenlario.zwatch.host;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class HostHwStatusMonitor$AjcClosure7 extends AroundClosure { 
	public HostHwStatusMonitor$AjcClosure7(Object[] args) { 
		super(args); 
	} 

	/**
	 * Casts state slots 0 to 3 to monitor, host UUID, completion and join point, then returns
	 * null.
	 */
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HostHwStatusMonitor.syncFanStatus_aroundBody6((HostHwStatusMonitor)state[0], (String)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]); 
		return null; 
	} 
}
