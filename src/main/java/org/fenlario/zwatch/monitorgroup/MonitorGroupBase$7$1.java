/*
 * Counts one reply in a loop of bus requests sent by MonitorGroupBase$7. A failed reply adds its
 * error to the shared errs list, and every reply, failed or not, calls compl.done(). run sets the
 * thread context, then reaches run_aroundBody0 through AsyncBackup advice.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class MonitorGroupBase$7$1 extends CloudBusCallBack {
	final MonitorGroupBase$7 outer;
	private final List errs;
	private final WhileCompletion compl;

	// the body runs inside the woven SetThreadContext and AsyncBackup advice
	@Override
	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[]{this, reply};
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
				new MonitorGroupBase$7$1$AjcClosure1(args));
	}

	static final void run_aroundBody0(MonitorGroupBase$7$1 callback, MessageReply reply) {
		if (!reply.isSuccess()) {
			callback.errs.add(reply.getError());
		}
		// done runs on success and failure alike; skipping it would keep the loop from finishing
		// and the later done handler from firing.
		callback.compl.done();
	}

	MonitorGroupBase$7$1(MonitorGroupBase$7 outer, AsyncBackup inner, AsyncBackup[] params, List errs, WhileCompletion compl) {
		super(inner, params);
		this.outer = outer;


		this.errs = errs;
		this.compl = compl;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
}
