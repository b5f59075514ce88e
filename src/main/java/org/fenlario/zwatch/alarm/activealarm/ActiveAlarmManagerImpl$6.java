/*
 * Final completion of the delete loop in ActiveAlarmManagerImpl.disable. It holds the errs list
 * that each delete's callback also received, plus the caller's completion. When the loop ends,
 * done reports success if errs stayed empty and otherwise fails with the first recorded error.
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

/**
 * End of the loop that deletes an account's active alarms: success when every delete succeeded,
 * else the first error.
 */
class ActiveAlarmManagerImpl$6 extends WhileDoneCompletion {
    final ActiveAlarmManagerImpl outer;
    private final List<ErrorCode> errs;
    private final Completion completion;

    ActiveAlarmManagerImpl$6(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, List<ErrorCode> errs, Completion completion) {
        super(backup, backups);
        outer = impl;
        this.errs = errs;
        this.completion = completion;
        // Lets HasThreadContextAspect run its after advice on the new object once every field is
        // set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * Goes through AsyncBackupAspect's around advice, whose closure calls done_aroundBody0; that
     * body reads errs, not errorCodeList.
     */
    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new ActiveAlarmManagerImpl$6$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void done_aroundBody0(ActiveAlarmManagerImpl$6 whileDone, ErrorCodeList errorCodeList) {
        if (whileDone.errs.isEmpty()) {
            whileDone.completion.success();
        } else {
            // Example: if two of three deletes failed, errs holds two codes, and only errs.get(0)
            // reaches the caller.
            whileDone.completion.fail(whileDone.errs.get(0));
        }
    }
}
