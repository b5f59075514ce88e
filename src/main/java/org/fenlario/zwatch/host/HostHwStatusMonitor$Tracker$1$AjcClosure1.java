/*
 * Lets success_aroundBody0 be invoked on a Tracker$1 instance through AroundClosure's run.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostHwStatusMonitor$Tracker$1$AjcClosure1 extends AroundClosure { 
	public HostHwStatusMonitor$Tracker$1$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	/**
	 * The target is taken from the array passed to run, not from the stored state. Returns null.
	 */
	public Object run(Object[] args) { 
		HostHwStatusMonitor$Tracker$1.success_aroundBody0((HostHwStatusMonitor$Tracker$1)args[0]); 
		return null; 
	} 
}
