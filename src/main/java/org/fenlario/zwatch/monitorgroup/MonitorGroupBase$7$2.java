/*
 * Ends a MonitorGroupBase$7 loop of bus requests by failing or advancing the workflow trigger,
 * reaching its body through AsyncBackup advice.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$7$2 extends WhileDoneCompletion {
	final MonitorGroupBase$7 outer;
	private final List errs;
	private final FlowTrigger trigger;

	// the body runs inside the woven AsyncBackup advice
	@Override
	public void done(ErrorCodeList errorCodeList) {
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[]{this, errorCodeList};
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
				new MonitorGroupBase$7$2$AjcClosure1(args));
	}

	static final void done_aroundBody0(MonitorGroupBase$7$2 completion, ErrorCodeList errorCodeList) {
		// Only the shared errs list, filled by MonitorGroupBase$7$1, decides the result, and
		// errorCodeList is ignored. The first error fails the trigger, so with two failures only
		// the one added earlier is reported.
		if (!completion.errs.isEmpty()){
			completion.trigger.fail((ErrorCode) completion.errs.get(0));
			return;
		}
		completion.trigger.next();
	}

	MonitorGroupBase$7$2(MonitorGroupBase$7 outer, AsyncBackup inner, AsyncBackup[] params, List errs, FlowTrigger trigger) {
		super(inner, params);
		this.outer = outer;


		this.errs = errs;
		this.trigger = trigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
}
