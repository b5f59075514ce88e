/*
 * Completion that reports the outcome of an alarm state change by publishing one
 * APIChangeActiveAlarmStateEvent on the outer manager's bus. Both success and fail first apply the
 * thread-context before advice and then nest two around advices. The async-backup advice runs
 * AjcClosure3 or AjcClosure7, and these call singleCallSuccess or singleCallFail. Those wrap the
 * single-call advice around AjcClosure1 or AjcClosure5, which reach publishSuccess or publishFail.
 * A failure publishes the same event object with its error set.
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

class ActiveAlarmManagerImpl$1 extends Completion {
   /**
    * Enclosing manager; the publish bodies send the event through its bus.
    */
   final  ActiveAlarmManagerImpl outer;
    private final APIChangeActiveAlarmStateEvent event;

    ActiveAlarmManagerImpl$1(ActiveAlarmManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIChangeActiveAlarmStateEvent event) {
        super(backup, backups);
        outer = impl;

        this.event = event;
        // Runs once all fields are assigned and hands this completion to the thread-context
        // aspect's after advice.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    public void success()
    {
        // The thread-context advice comes before the backup advice, so the whole success chain
        // runs after it.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new ActiveAlarmManagerImpl$1$AjcClosure3(new Object[] {
this
        }));
    }

  
    public void fail(ErrorCode error)
    {
        // The error goes into the closure at index 1, where AjcClosure7 and AjcClosure5 read it back.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new ActiveAlarmManagerImpl$1$AjcClosure7(new Object[] {
this, error
        }));
    }

  
    // Actual success body, run inside the single-call advice
    static final void publishSuccess(ActiveAlarmManagerImpl$1 completion)
    {
      // On success the event is published exactly as it was passed to the constructor, with no
      // error set on it.
      completion.outer.bus.publish(completion.event);
    }

    // Wraps the success body in the single-call advice
    static final void singleCallSuccess(ActiveAlarmManagerImpl$1 completion)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
              new ActiveAlarmManagerImpl$1$AjcClosure1(new Object[] { completion }));
    }

  
    // Actual failure body, run inside the single-call advice
    static final void publishFail(ActiveAlarmManagerImpl$1 completion, ErrorCode code)
    {
      // The error is written onto the event itself before publishing, so subscribers read it from
      // that one instance.
      completion.event.setError(code);
      completion.outer.bus.publish(completion.event);
    }

    // Wraps the failure body in the single-call advice
    static final void singleCallFail(ActiveAlarmManagerImpl$1 completion, ErrorCode code)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
              new ActiveAlarmManagerImpl$1$AjcClosure5(new Object[] { completion, code }));
    }
}
