/*
 * Lets success_aroundBody2 be invoked on a Tracker$1 instance through AroundClosure's run.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$Tracker$1$AjcClosure3 extends AroundClosure { 
	public HostHwStatusMonitor$Tracker$1$AjcClosure3(Object[] args) { 
		super(args); 
	} 

	/**
	 * Reads the target from run's own args[0] and ignores the stored state. The result is null.
	 */
	public Object run(Object[] args) { 
		HostHwStatusMonitor$Tracker$1.success_aroundBody2((HostHwStatusMonitor$Tracker$1)args[0]); 
		return null; 
	} 
}
