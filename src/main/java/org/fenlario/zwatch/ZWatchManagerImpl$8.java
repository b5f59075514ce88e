/*
 * Bus callback for the reply to starting the physical memory monitor on a host after the host
 * connects. It only logs: a warning with the reply's error on failure, otherwise a debug line. The
 * run method applies the thread-context advice, then the async-backup around advice, whose closure
 * calls run_aroundBody0.
 */
package org.fenlario.zwatch;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class ZWatchManagerImpl$8 extends CloudBusCallBack {
	final ZWatchManagerImpl impl;
	private final String hostUuid;

	/**
	 * The host UUID is kept only for the log messages.
	 */
	ZWatchManagerImpl$8(ZWatchManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, String hostUuid) {
		this.impl = impl;
		this.hostUuid = hostUuid;
		super(backup, backups);
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	/**
	 * Failure is judged solely by isSuccess; the error text comes from getError and appears only
	 * in the warning.
	 */
	static final void run_aroundBody0(ZWatchManagerImpl$8 callback, MessageReply reply) {
		if (!reply.isSuccess()) {
			ZWatchManagerImpl.logger.warn(String.format("failed to start host physical memory monitor at host[uuid:%s] after host connected: %s", callback.hostUuid, reply.getError()));
		} else {
			ZWatchManagerImpl.logger.debug(String.format("successfully to start host physical memory monitor at host[uuid:%s] after host connected", callback.hostUuid));
		}
	}

	public void run(MessageReply reply) {
		// The reply sits in slot 1 of the argument array, from which the closure's state passes it
		// to the body.
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = reply;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
				new ZWatchManagerImpl$8$AjcClosure1(args));
	}

}
