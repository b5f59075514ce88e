/*
 * AspectJ around closure through which the async-backup advice resumes
 * MonitorGroupBase$31.run_aroundBody0 for a bus reply.
 */
package org.fenlario.zwatch.monitorgroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class MonitorGroupBase$31$AjcClosure1 extends AroundClosure {
	public MonitorGroupBase$31$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			MonitorGroupBase$31 callback = (MonitorGroupBase$31) args[0];
			// The callback comes from the arguments passed to run, and the reply from index 1 of
			// the stored state.
			MessageReply reply = (MessageReply) state[1];
			MonitorGroupBase$31.run_aroundBody0(callback, reply);
			return null;
		}

	}
}
