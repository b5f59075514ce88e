/*
 * A Completion callback that, when the step it wraps succeeds, hard-deletes the monitor group's
 * instance rows and then the group row, and then reports success to the caller's completion. On
 * failure it only forwards the error code. Both entry points first run the SetThreadContextAspect
 * before-advice. They then pass an AroundClosure to AsyncBackupAspect, which leads into the static
 * aroundBody methods below. Those bodies in turn pass through CompletionSingleCallAspect before
 * the real work runs.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;

class MonitorGroupBase$18 extends Completion {
    final MonitorGroupBase base;
    /**
     * The caller's completion. It is told of success only after both deletes, or is given the
     * forwarded error.
     */
    private final Completion completion;

    MonitorGroupBase$18(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        // Registers the new callback with HasThreadContextAspect as the constructor's last step,
        // so all fields are already assigned when the advice sees it.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new MonitorGroupBase$18$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new MonitorGroupBase$18$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(MonitorGroupBase$18 callback) {
        // Instance rows, matched on groupUuid, are removed before the group row, matched on uuid.
        // If this first delete throws, the group row stays and success is never sent.
        SQL.New(MonitorGroupInstanceVO.class).eq(MonitorGroupInstanceVO_.groupUuid, callback.base.self.getUuid()).hardDelete();
        SQL.New(MonitorGroupVO.class).eq(ResourceVO_.uuid, callback.base.self.getUuid()).hardDelete();
        // Reached only when both deletes returned normally.
        callback.completion.success();
    }

    static final void success_aroundBody2(MonitorGroupBase$18 callback) {
        // Second layer of success. It wraps success_aroundBody0 in AjcClosure1 and hands it to
        // CompletionSingleCallAspect.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(callback, new MonitorGroupBase$18$AjcClosure1(new Object[]{callback}));
    }

    static final void fail_aroundBody4(MonitorGroupBase$18 callback, ErrorCode errorCode) {
        callback.completion.fail(errorCode);
    }

    static final void fail_aroundBody6(MonitorGroupBase$18 callback, ErrorCode errorCode) {
        // Second layer of fail. It wraps fail_aroundBody4 and the error code in AjcClosure5 for
        // CompletionSingleCallAspect.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(callback, new MonitorGroupBase$18$AjcClosure5(new Object[]{callback, errorCode}));
    }
}
