/*
 * Completion that publishes the given event on the task's manager bus and then advances the chain,
 * first setting the error on the event when it fails. It calls the bus and the chain directly,
 * with no thread-context or backup advice.
 */
package org.fenlario.zwatch;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.api.APIUpdateAlarmDataEvent;

class ZWatchManagerImpl$6$1 extends Completion {
	final ZWatchManagerImpl$6 task;
	private final APIUpdateAlarmDataEvent event;
	private final SyncTaskChain chain;

	ZWatchManagerImpl$6$1(ZWatchManagerImpl$6 task, AsyncBackup backup, AsyncBackup[] backups,
			APIUpdateAlarmDataEvent event, SyncTaskChain chain) {
		this.task = task;
		this.event = event;
		this.chain = chain;
		super(backup, backups);
	}

	@Override
    public void success() {
		this.task.impl.bus.publish(event);
		chain.next();
	}

	@Override
    public void fail(ErrorCode error) {
		// The error must be set before publishing so that the one published event carries it.
		event.setError(error);
		this.task.impl.bus.publish(event);
		chain.next();
	}
}
