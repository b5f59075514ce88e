/*
 * Completion that updateActions reports to while a monitor group update is applied. On success it
 * reloads the group row, stores the message's actions as a JSON string, saves the row and
 * publishes the event carrying the group's inventory. On failure it publishes the same event with
 * the error set. Each callback first runs SetThreadContextAspect, then async-backup around advice,
 * then a single-call around advice through a second closure, and only then the real body. Both
 * bodies finish with chain.next().
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;

class MonitorGroupBase$1$1 extends Completion {
    /**
     * Enclosing update task; its group field supplies the database facade and the bus used by both
     * bodies.
     */
    final MonitorGroupBase$1 outer;

    MonitorGroupBase$1$1(MonitorGroupBase$1 task, AsyncBackup backup, AsyncBackup[] backups,
            APIUpdateMonitorGroupMsg m, APIUpdateMonitorGroupEvent e, SyncTaskChain c) {
        this.outer = task;
        this.msg = m;
        this.event = e;
        this.chain = c;
        super(backup, backups);
        // Runs HasThreadContextAspect's after-construction advice on this completion; success and
        // fail later call SetThreadContextAspect before their bodies.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new MonitorGroupBase$1$1$AjcClosure3(new Object[]{ this }));
    }

    /**
     * Innermost success body: re-reads the row by the message UUID, writes the message's actions
     * into it as JSON and saves it, so the inventory built from vo includes the new actions.
     */
    static final void success_aroundBody0(MonitorGroupBase$1$1 ajc$this) {
        MonitorGroupVO vo = ajc$this.outer.group.dbf.findByUuid(ajc$this.msg.getUuid(), MonitorGroupVO.class);
        vo.setActions(JSONObjectUtil.toJsonString(ajc$this.msg.getActions()));
        ajc$this.outer.group.dbf.updateAndRefresh(vo);

        ajc$this.event.setInventory(MonitorGroupInventory.valueOf(vo));
        ajc$this.outer.group.bus.publish(ajc$this.event);
        // Frees the sync chain for its next task only after the event has been published.
        ajc$this.chain.next();
    }

    /**
     * Middle success layer: hands body0, inside AjcClosure1, to CompletionSingleCallAspect's
     * around advice.
     */
    static final void success_aroundBody2(MonitorGroupBase$1$1 ajc$this) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this,
                new MonitorGroupBase$1$1$AjcClosure1(new Object[]{ ajc$this }));
    }

    @Override public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new MonitorGroupBase$1$1$AjcClosure7(new Object[]{ this, errorCode }));
    }

    /**
     * Failure body: the event carries the error instead of an inventory, but it is still published
     * and the chain still advanced.
     */
    static final void fail_aroundBody4(MonitorGroupBase$1$1 ajc$this, ErrorCode errorCode) {
        ajc$this.event.setError(errorCode);
        ajc$this.outer.group.bus.publish(ajc$this.event);
        ajc$this.chain.next();
    }

    static final void fail_aroundBody6(MonitorGroupBase$1$1 ajc$this, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this,
                new MonitorGroupBase$1$1$AjcClosure5(new Object[]{ ajc$this, errorCode }));
    }

    /**
     * Captured from the enclosing task: msg gives the UUID and actions, and event is the reply
     * sent on either path.
     */
    private final APIUpdateMonitorGroupMsg msg;
    private final APIUpdateMonitorGroupEvent event;
    private final SyncTaskChain chain;
}
