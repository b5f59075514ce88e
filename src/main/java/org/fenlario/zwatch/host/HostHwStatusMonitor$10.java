/*
 * Turns a list of Double samples into a health flag for one host and hands it to a wrapped
 * ReturnValueCompletion. A call to success goes through AsyncBackupAspect around advice via
 * AjcClosure3 to doSuccessSingle, then through CompletionSingleCallAspect around advice via
 * AjcClosure1 to doSuccess. fail takes the same two steps, via AjcClosure7 and AjcClosure5, to
 * doFail. A failure is logged and reported as a success with null, so this class only ever calls
 * success on the wrapped completion.
 */
package org.fenlario.zwatch.host;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class HostHwStatusMonitor$10 extends ReturnValueCompletion<List<Double>> {
    final HostHwStatusMonitor monitor;
    /**
     * Raw type, so it can be given a Boolean or null while this class itself takes List<Double>.
     */
    private final ReturnValueCompletion completion;
    private final String hostUuid;

    HostHwStatusMonitor$10(HostHwStatusMonitor monitor, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, String hostUuid) {
        super(backup, backups);
        this.monitor = monitor;
        this.completion = completion;
        this.hostUuid = hostUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Double> returnValue) {
        // Thread-context before advice runs first; the packed args hold this completion and the
        // returned list for the closure.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$10$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$10$AjcClosure7(args));
    }

    // healthy unless any sample reports the value 10
    static final void doSuccess(HostHwStatusMonitor$10 self, List<Double> returnValue) {
        if (returnValue != null && !returnValue.isEmpty()) {
            // Example: [3.0, 10.0] has a match, so the flag is false; [3.0, 4.0] gives true. Each
            // element is unboxed for the compare.
            self.completion.success(!returnValue.stream().anyMatch(value -> value == 10.0));
        } else {
            // Null or empty input yields null rather than true, so having no samples is not read
            // as healthy.
            self.completion.success(null);
        }
    }

    static final void doSuccessSingle(HostHwStatusMonitor$10 self, List returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$10$AjcClosure1(args));
    }

    static final void doFail(HostHwStatusMonitor$10 self, ErrorCode errorCode) {
        // errorCode must be non-null here, since its details go into the debug message.
        HostHwStatusMonitor.logger.debug(String.format("failed to sync host[uuid:%s] cpu status, error: %s", self.hostUuid, errorCode.getDetails()));
        // Reporting success with null keeps a query failure from failing the caller, which gets
        // the same null as for an empty sample list.
        self.completion.success(null);
    }

    static final void doFailSingle(HostHwStatusMonitor$10 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$10$AjcClosure5(args));
    }
}
