/*
 * AspectJ around closure through which the async-backup advice resumes
 * MonitorGroupBase$3$2.done_aroundBody0 with a completion and its error list.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class MonitorGroupBase$3$2$AjcClosure1 extends AroundClosure {
	public MonitorGroupBase$3$2$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			MonitorGroupBase$3$2 completion = (MonitorGroupBase$3$2) args[0];
			// The error list sits at index 1 of the stored state, matching the {this,
			// errorCodeList} array built in MonitorGroupBase$3$2.done.
			ErrorCodeList errorCodeList = (ErrorCodeList) state[1];
			MonitorGroupBase$3$2.done_aroundBody0(completion, errorCodeList);
			return null;
		}

	}
}
