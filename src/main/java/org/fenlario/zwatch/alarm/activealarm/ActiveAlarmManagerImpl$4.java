/*
 * Done handler for an iteration over asynchronous steps. When the iteration ends, done routes
 * through the async-backup around advice into handleDone, which reports to the wrapped completion.
 * The outcome comes from the errs list held here: the completion succeeds only when errs is empty,
 * and otherwise fails with the first error.
 */
package org.fenlario.zwatch.alarm.activealarm;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class ActiveAlarmManagerImpl$4 extends WhileDoneCompletion {
     final ActiveAlarmManagerImpl outer;
    private final List<ErrorCode> errs;
    private final Completion completion;

    ActiveAlarmManagerImpl$4(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, List<ErrorCode> errs, Completion completion) {
        super(backup, backups);
        outer = impl;

        this.errs = errs;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new ActiveAlarmManagerImpl$4$AjcClosure1(new Object[] {
this, errorCodeList
        }));
    }

    // Fails with the first collected error, if any
    static final void handleDone(ActiveAlarmManagerImpl$4 whileDone, ErrorCodeList errorCodeList) {
        if (whileDone.errs.isEmpty()) {
            whileDone.completion.success();
        } else {
            // Example: if errs holds [e1, e2], completion.fail(e1) is called and e2 is not
            // reported.
            whileDone.completion.fail(whileDone.errs.get(0));
        }
    }
}
