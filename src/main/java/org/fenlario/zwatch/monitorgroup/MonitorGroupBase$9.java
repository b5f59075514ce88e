/*
 * Flow done handler bound to one instance uuid and one Completion: handle runs the thread-context
 * before-advice and then the async-backup around advice, whose body hard-deletes the
 * group-instance rows matching that instance and this group, then reports success.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.SQL;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;

/**
 * Done handler of the add-instance flow. It drops any earlier row of this instance in this group;
 * the completion then stores the new one.
 */
class MonitorGroupBase$9 extends FlowDoneHandler {
    /**
     * Owning group; supplies the group uuid for the delete filter.
     */
    final MonitorGroupBase group;


    private final String instanceUuid;
    /**
     * Receives success after the delete; handle has no call to fail.
     */
    private final Completion completion;

    MonitorGroupBase$9(MonitorGroupBase group, AsyncBackup backup, AsyncBackup[] backups, String instanceUuid, Completion completion) {
        super(backup, backups);
        this.group = group;
        this.instanceUuid = instanceUuid;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new MonitorGroupBase$9$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(MonitorGroupBase$9 handler, Map data) {
        // hardDelete removes matching rows outright; both filters apply, so rows of the same
        // instance in other groups stay. If no row matches, success is still reported.
        SQL.New(MonitorGroupInstanceVO.class)
                .eq(MonitorGroupInstanceVO_.instanceUuid, handler.instanceUuid)
                .eq(MonitorGroupInstanceVO_.groupUuid, handler.group.self.getUuid())
                .hardDelete();
        handler.completion.success();
    }
}
