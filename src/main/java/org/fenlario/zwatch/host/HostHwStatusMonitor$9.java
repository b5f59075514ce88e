/*
 * Turns a list of numeric readings for one host into a single health flag and hands it to the
 * wrapped completion. Missing readings, empty readings and failures all end in success(null), so
 * the wrapped completion is finished through success with true, false or null, and its fail is
 * never called here.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class HostHwStatusMonitor$9 extends ReturnValueCompletion<List<Double>> {
    private final HostHwStatusMonitor monitor;
    private final String hostUuid;
    private final ReturnValueCompletion completion;

    HostHwStatusMonitor$9(HostHwStatusMonitor monitor, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, String hostUuid) {
        super(backup, backups);
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
    }

    @Override
    public void success(List<Double> returnValue) {
        // No readings means the state is unknown, so null is reported instead of a flag.
        if (returnValue == null || returnValue.isEmpty()) {
            completion.success(null);
            return;
        }
        // Healthy only when every value is exactly zero: [0.0, 0.0] gives true, while [0.0, 2.0]
        // gives false.
        boolean healthy = !returnValue.stream().anyMatch(value -> value != 0);
        completion.success(healthy);
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // The failure is only logged at debug level and then reported as an unknown result.
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] memory status, error: %s", hostUuid, errorCode.getDetails()));
        completion.success(null);
    }
}
