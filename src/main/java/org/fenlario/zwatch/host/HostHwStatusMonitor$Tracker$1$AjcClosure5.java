/*
 * Lets fail_aroundBody4 be called on a Tracker$1 instance with a captured ErrorCode through
 * AroundClosure.
 */
package org.fenlario.zwatch.host;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$Tracker$1$AjcClosure5 extends AroundClosure { 
	public HostHwStatusMonitor$Tracker$1$AjcClosure5(Object[] args) { 
		super(args); 
	} 

	/**
	 * The target comes from run's args[0], while the ErrorCode comes from stored state slot 1.
	 * Returns null.
	 */
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HostHwStatusMonitor$Tracker$1.fail_aroundBody4((HostHwStatusMonitor$Tracker$1)args[0], (ErrorCode)state[1]); 
		return null; 
	} 
}
