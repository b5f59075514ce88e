/*
 * Runs once a loop driven by a WhileDoneCompletion has finished. It removes the subscription held
 * in base.self and then signals a NoErrorCompletion. done passes this object and the
 * ErrorCodeList, wrapped in a closure, to the AsyncBackup around-advice, which reaches
 * done_aroundBody0.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class EventSubscriptionBase$19 extends WhileDoneCompletion {
    final EventSubscriptionBase base;
    private final NoErrorCompletion completion;

    EventSubscriptionBase$19(EventSubscriptionBase base, AsyncBackup backup, AsyncBackup[] backups,
            NoErrorCompletion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        // the completion body runs inside the AsyncBackup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this completion and slot 1 the error list, matching the positions the
        // closure reads.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCodeList;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new EventSubscriptionBase$19$AjcClosure1(os));
    }

    static final void done_aroundBody0(EventSubscriptionBase$19 thisCompletion, ErrorCodeList errorCodeList) {
        // The remove runs before done, so whoever waits on the completion continues only after
        // base.dbf.remove has returned. It runs whatever the error list holds.
        thisCompletion.base.dbf.remove(thisCompletion.base.self);
        thisCompletion.completion.done();
    }
}
