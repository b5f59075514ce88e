/*
 * Completion, built like ActiveAlarmManagerImpl$1, that publishes one
 * APIChangeActiveAlarmStateEvent on the outer manager's bus when an operation ends. Both success
 * and fail first apply the thread-context before advice, then enter the async-backup around advice
 * through AjcClosure3 or AjcClosure7. Those closures call singleCallSuccess or singleCallFail,
 * which run the single-call around advice on AjcClosure1 or AjcClosure5. These closures finally
 * call publishSuccess or publishFail. The failure path differs only by writing the error code onto
 * the event before it is published.
 */
package org.fenlario.zwatch.alarm.activealarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.zwatch.alarm.activealarm.api.APIChangeActiveAlarmStateEvent;

class ActiveAlarmManagerImpl$2 extends Completion {
    /**
     * Enclosing manager whose bus carries the published event.
     */
    final  ActiveAlarmManagerImpl outer;
    private final APIChangeActiveAlarmStateEvent event;

    ActiveAlarmManagerImpl$2(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIChangeActiveAlarmStateEvent event) {
        super(backup, backups);
        outer = impl;

        this.event = event;
         // Called after every field is set, so the after advice receives a fully built completion.
         HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void success()
    {
        // Thread context is set first, so the backup and single-call advices and the publish run
        // after it.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new ActiveAlarmManagerImpl$2$AjcClosure3(new Object[] {
this
        }));
    }

  
    public void fail(ErrorCode error)
    {
        // The error is stored at index 1 of the closure state for the failure chain to read.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new ActiveAlarmManagerImpl$2$AjcClosure7(new Object[] {
this, error
        }));
    }

  
    // Actual success body, run inside the single-call advice
    static final void publishSuccess(ActiveAlarmManagerImpl$2 completion)
    {
      // Success publishes the event unchanged; no error is attached.
      completion.outer.bus.publish(completion.event);
    }

    // Wraps the success body in the single-call advice
    static final void singleCallSuccess(ActiveAlarmManagerImpl$2 completion)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
              new ActiveAlarmManagerImpl$2$AjcClosure1(new Object[] { completion }));
    }

  
    // Actual failure body, run inside the single-call advice
    static final void publishFail(ActiveAlarmManagerImpl$2 completion, ErrorCode code)
    {
      // The event is changed in place by attaching the error, then published, so the caller's
      // event object carries the error afterward.
      completion.event.setError(code);
      completion.outer.bus.publish(completion.event);
    }

    // Wraps the failure body in the single-call advice
    static final void singleCallFail(ActiveAlarmManagerImpl$2 completion, ErrorCode code)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
              new ActiveAlarmManagerImpl$2$AjcClosure5(new Object[] { completion, code }));
    }
}
