/*
 * Adapts a completion that gets Datapoint results into one that gets only their values, and passes
 * failures on unchanged. success and fail go through AsyncBackupAspect around advice (AjcClosure3,
 * AjcClosure7) to doSuccessSingle and doFailSingle. From there they pass through
 * CompletionSingleCallAspect around advice (AjcClosure1, AjcClosure5) to doSuccess and doFail,
 * which call the wrapped completion. Unlike HostHwStatusMonitor$10, it holds no host uuid.
 */
package org.fenlario.zwatch.host;

import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.datatype.Datapoint;

class HostHwStatusMonitor$11 extends ReturnValueCompletion<List<Datapoint>> {
    final HostHwStatusMonitor monitor;
    /**
     * Raw ReturnValueCompletion that gets either the mapped list of values or the original error
     * code.
     */
    private final ReturnValueCompletion completion;

    HostHwStatusMonitor$11(HostHwStatusMonitor monitor, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
        super(backup, backups);
        this.monitor = monitor;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Datapoint> returnValue) {
        // Thread-context advice runs before packing; args[0] is this completion and args[1] the
        // datapoint list, which the closures read back.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new HostHwStatusMonitor$11$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new HostHwStatusMonitor$11$AjcClosure7(args));
    }

    static final void doSuccess(HostHwStatusMonitor$11 self, List<Datapoint> returnValue) {
        // Keeps order and size: three datapoints give a list of their three values in the same
        // order. The input list must be non-null, since it is streamed directly.
        self.completion.success(returnValue.stream().map(Datapoint::getValue).collect(Collectors.toList()));
    }

    static final void doSuccessSingle(HostHwStatusMonitor$11 self, List returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new HostHwStatusMonitor$11$AjcClosure1(args));
    }

    static final void doFail(HostHwStatusMonitor$11 self, ErrorCode errorCode) {
        // Failures are forwarded as they are, so the wrapped completion decides how to treat them.
        self.completion.fail(errorCode);
    }

    static final void doFailSingle(HostHwStatusMonitor$11 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new HostHwStatusMonitor$11$AjcClosure5(args));
    }
}
