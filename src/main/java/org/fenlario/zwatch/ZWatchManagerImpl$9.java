/*
 * Bus callback that logs the reply to starting the physical memory monitor on a host: a warning
 * with the reply's error on failure, a debug line on success. It runs its body directly, with no
 * thread-context or backup advice.
 */
package org.fenlario.zwatch;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class ZWatchManagerImpl$9 extends CloudBusCallBack {
    final ZWatchManagerImpl impl;
    private final String hostUuid;

    ZWatchManagerImpl$9(ZWatchManagerImpl implement, AsyncBackup backup, AsyncBackup[] backups, String hostUuid) {
        impl = implement;
        this.hostUuid = hostUuid;
        super(backup, backups);
    }

    @Override
    public void run(MessageReply reply) {
        // Failure is judged only by isSuccess, and the callback takes no further action on either
        // outcome.
        if (!reply.isSuccess()) {
            ZWatchManagerImpl.logger.warn(String.format("failed to start host physical memory monitor at host[uuid:%s] after host connected: %s", hostUuid, reply.getError()));
        } else {
            ZWatchManagerImpl.logger.debug(String.format("successfully to start host physical memory monitor at host[uuid:%s] after host connected", hostUuid));
        }
    }
}
