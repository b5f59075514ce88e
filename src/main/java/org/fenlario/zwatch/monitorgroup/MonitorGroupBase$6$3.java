/*
 * Decides the workflow step's outcome once every loop iteration has called done. The first error
 * collected in errs fails the trigger, and an empty list lets the flow continue.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class MonitorGroupBase$6$3 extends WhileDoneCompletion {
	final MonitorGroupBase$6 outer;
	private final List errs;
	private final FlowTrigger trigger;

	@Override
	public void done(ErrorCodeList errorCodeList) {
		// errorCodeList is not consulted; only errors added by the reply callbacks count.
		if (!errs.isEmpty()){
			trigger.fail((ErrorCode) errs.get(0));
			return;
		}

		trigger.next();
	}

	MonitorGroupBase$6$3(MonitorGroupBase$6 outer, AsyncBackup inner, AsyncBackup[] params, List errs, FlowTrigger trigger) {
		super(inner, params);
		this.outer = outer;


		this.errs = errs;
		this.trigger = trigger;
	}
}
