/*
 * Completion called when a set of metric deletions for a VM nic has finished. The done method
 * passes through the async-backup around advice into done_aroundBody0. That body only logs a
 * warning when errors came back. No other action is taken, so a failed deletion does not reach the
 * caller.
 */
package org.fenlario.zwatch;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.vm.VmNicInventory;

class ZWatchManagerImpl$6 extends WhileDoneCompletion {
	final ZWatchManagerImpl impl;
	private final VmNicInventory nic;

	ZWatchManagerImpl$6(ZWatchManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups,
			VmNicInventory nic) {
		this.impl = impl;
		this.nic = nic;
		super(backup, backups);
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	/**
	 * Nothing is logged when the list is null, when its causes are null, or when they are empty;
	 * the checks run in that order, so getCauses is never called on a null list.
	 */
	static final void done_aroundBody0(ZWatchManagerImpl$6 completion, ErrorCodeList errorCodeList) {
		if (errorCodeList != null && errorCodeList.getCauses() != null && !errorCodeList.getCauses().isEmpty()) {
			// The message holds the VM UUID and nic UUID from the captured inventory, then the
			// list of causes.
			ZWatchManagerImpl.logger.warn(String.format("vm [%s] attach nic [%s] delete metric error: [%s]",
					completion.nic.getVmInstanceUuid(), completion.nic.getUuid(), errorCodeList.getCauses()));
		}
	}

	/**
	 * Slot 0 holds this completion and slot 1 the error list, which done_aroundBody0 receives
	 * through the closure.
	 */
	public void done(ErrorCodeList errorCodeList) {
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = errorCodeList;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
				new ZWatchManagerImpl$6$AjcClosure1(args));
	}

}
