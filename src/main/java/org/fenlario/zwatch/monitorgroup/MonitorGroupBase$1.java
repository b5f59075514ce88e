/*
 * Chain task that applies an update-monitor-group message to the stored group. It is keyed by the
 * group's syncThreadName. run sets thread context and passes through async-backup advice into
 * run_aroundBody2, which wraps the update body in LogSafeAspect's advice. The body copies name,
 * description and state onto the row and saves it. With no actions it publishes the event and
 * advances the chain itself. Otherwise it hands the actions to group.updateActions with a
 * MonitorGroupBase$1$1 completion, which publishes and advances instead.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupState;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;

class MonitorGroupBase$1 extends ChainTask {
    final MonitorGroupBase group;

    MonitorGroupBase$1(MonitorGroupBase base, AsyncBackup backup, AsyncBackup[] backups,
            APIUpdateMonitorGroupMsg m, APIUpdateMonitorGroupEvent e) {
        this.group = base;
        this.msg = m;
        this.event = e;
        super(backup, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // In a finally block, so PassMaskWordsAspect's after advice runs even when the
            // thread-context advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Returns the group's syncThreadName as the signature the chain uses to place this task among
     * others.
     */
    public String getSyncSignature() {
        return group.syncThreadName;
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new MonitorGroupBase$1$AjcClosure3(new Object[]{ this, chain }));
    }

    static final void run_aroundBody0(MonitorGroupBase$1 ajc$this, SyncTaskChain chain) {
        MonitorGroupVO vo = ajc$this.group.dbf.findByUuid(ajc$this.msg.getUuid(), MonitorGroupVO.class);
        if(ajc$this.msg.getName() != null) {
            vo.setName(ajc$this.msg.getName());
        }
        if(ajc$this.msg.getDescription() != null) {
            vo.setDescription(ajc$this.msg.getDescription());
        }
        // Any non-null state event other than "enable" disables the group; "disable" and "foo"
        // both give Disabled, and null leaves the state untouched.
        String se = ajc$this.msg.getStateEvent();
        if(se != null) {
            if(se.equals("enable")) {
                vo.setState(MonitorGroupState.Enabled);
            } else {
                vo.setState(MonitorGroupState.Disabled);
            }
        }
        if(ajc$this.msg.getDescription() != null) {
            vo.setDescription(ajc$this.msg.getDescription());
        }

        // The refreshed entity returned by updateAndRefresh replaces vo, so the inventory below is
        // built from what was stored.
        vo = ajc$this.group.dbf.updateAndRefresh(vo);
        // With no actions the reply is sent here and the return skips updateActions; otherwise
        // publishing and chain.next() are left to the MonitorGroupBase$1$1 completion.
        if(ajc$this.msg.getActions() == null) {
            ajc$this.event.setInventory(MonitorGroupInventory.valueOf(vo));
            ajc$this.group.bus.publish(ajc$this.event);
            chain.next();
            return;
        }

        // update actions
        ajc$this.group.updateActions(ajc$this.msg.getActions(), new MonitorGroupBase$1$1(ajc$this, chain, new AsyncBackup[]{ajc$this.msg}, ajc$this.msg, ajc$this.event, chain));
    }

    /**
     * Task name includes the group UUID; a UUID of abc gives update-monitor-group-abc.
     */
    public String getName() {
        return String.format("update-monitor-group-%s", msg.getUuid());
    }

    /**
     * Middle layer of run: passes the update body, inside AjcClosure1, to LogSafeAspect's around
     * advice.
     */
    static final void run_aroundBody2(MonitorGroupBase$1 ajc$this, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this,
                new MonitorGroupBase$1$AjcClosure1(new Object[]{ ajc$this, chain }));
    }

    /**
     * The update request and the reply event, both taken in by the constructor and read by the
     * update body.
     */
    private final APIUpdateMonitorGroupMsg msg;
    private final APIUpdateMonitorGroupEvent event;
}
