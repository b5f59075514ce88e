/*
 * AspectJ around closure through which the async-backup advice resumes
 * MonitorGroupBase$29.run_aroundBody0 with a callback and its reply.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$29$AjcClosure1 extends AroundClosure {
	public MonitorGroupBase$29$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			MonitorGroupBase$29 callBack = (MonitorGroupBase$29) args[0];
			// The reply sits at index 1 of the stored state, matching the {this, reply} array
			// built in MonitorGroupBase$29.run.
			MessageReply reply = (MessageReply) state[1];
			MonitorGroupBase$29.run_aroundBody0(callBack, reply);
			return null;
		}

	}
}
