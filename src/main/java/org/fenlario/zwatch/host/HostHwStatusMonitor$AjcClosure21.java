/*
 * Keeps the six stored arguments for getMetricDataList_aroundBody20 so the call can be replayed
 * through AroundClosure's run.
 */
package org.fenlario.zwatch.host;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

public class HostHwStatusMonitor$AjcClosure21 extends AroundClosure { 
	public HostHwStatusMonitor$AjcClosure21(Object[] args) { 
		super(args); 
	} 

	/**
	 * Unlike the four-slot closures, slots 1 to 3 hold three strings, the completion is in slot 4
	 * and the join point in slot 5. Returns null.
	 */
	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HostHwStatusMonitor.getMetricDataList_aroundBody20((HostHwStatusMonitor)state[0], (String)state[1], (String)state[2], (String)state[3], (ReturnValueCompletion)state[4], (JoinPoint)state[5]); 
		return null; 
	} 
}
