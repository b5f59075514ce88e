/*
 * On completion, makes the alarm manager take over alarms and then event subscriptions. done()
 * applies the thread-context before advice and then the async-backup around advice, which
 * continues through AjcClosure3 into runSingleCall. runSingleCall places doneBody inside the
 * single-call around advice through AjcClosure1. The takeover work is reached only through both
 * around advices, in that order.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

class AlarmManagerImpl$6 extends NoErrorCompletion {
    final AlarmManagerImpl alarmManager;

    AlarmManagerImpl$6(AlarmManagerImpl impl, AsyncBackup... backups) {
        super(backups);
        this.alarmManager = impl;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$6$936222c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Both closures read the completion from slot 0.
        Object[] os = new Object[1];
        os[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$5$dec27836(this,
                new AlarmManagerImpl$6$AjcClosure3(os));
    }

    /**
     * Alarms come before subscriptions; if takeOverAlarms throws, subscriptions are not taken
     * over.
     */
    static final void doneBody(AlarmManagerImpl$6 completion) {
        completion.alarmManager.takeOverAlarms();
        completion.alarmManager.takeOverEventSubscriptions();
    }

    static final void runSingleCall(AlarmManagerImpl$6 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$5$dec27836(completion,
                new AlarmManagerImpl$6$AjcClosure1(os));
    }
}
