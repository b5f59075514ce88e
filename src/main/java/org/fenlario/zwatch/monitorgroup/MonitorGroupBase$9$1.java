/*
 * Completion used while handling an APIUpdateMonitorGroupMsg: on success it stores the message's
 * actions as JSON on the group row and publishes the event with the refreshed inventory; on
 * failure it publishes the event carrying the error. Both paths call chain.next, so the sync task
 * chain moves on whatever the outcome.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIUpdateMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;

class MonitorGroupBase$9$1 extends Completion {
    final MonitorGroupBase$9 outer;


    private final APIUpdateMonitorGroupMsg msg;
    private final APIUpdateMonitorGroupEvent event;
    private final SyncTaskChain chain;

    MonitorGroupBase$9$1(MonitorGroupBase$9 outer, AsyncBackup backup, AsyncBackup[] backups, APIUpdateMonitorGroupMsg msg, APIUpdateMonitorGroupEvent event, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.msg = msg;
        this.event = event;
        this.chain = chain;
    }

    @Override
    public void success() {
        // The row is read by the message uuid and must still exist, since setActions is called on
        // it directly.
        MonitorGroupVO vo = outer.group.dbf.findByUuid(msg.getUuid(), MonitorGroupVO.class);

        vo.setActions(JSONObjectUtil.toJsonString(msg.getActions()));
        outer.group.dbf.updateAndRefresh(vo);
        // The inventory is built from the same vo that was just written.
        event.setInventory(MonitorGroupInventory.valueOf(vo));

        outer.group.evtf.publish(event);
        chain.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        event.setError(errorCode);
        outer.group.evtf.publish(event);
        // Same chain step as the success path, so a failed update still frees the chain.
        chain.next();
    }
}
