/*
 * Done handler that removes the instance's membership row from this monitor group once a flow
 * finishes, then reports success. The constructor passes the new object to
 * HasThreadContextAspect's after advice. handle first applies SetThreadContextAspect's before
 * advice, then AsyncBackupAspect's around advice, whose closure runs handle_aroundBody0 with the
 * handler and the data map.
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

class MonitorGroupBase$14 extends FlowDoneHandler {
    final MonitorGroupBase group;

    private final String instanceUuid;

    private final Completion completion;

    MonitorGroupBase$14(MonitorGroupBase group, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, String instanceUuid, Completion completion) {
        super(asyncBackup, asyncBackups);
        this.group = group;
        this.instanceUuid = instanceUuid;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new MonitorGroupBase$14$AjcClosure1(new Object[] {this, data}));
    }

    static final void handle_aroundBody0(MonitorGroupBase$14 handler, Map data) {
        // Matches on both the instance uuid and this group's uuid, so membership rows of the same
        // instance in other groups are left alone.
        SQL.New(MonitorGroupInstanceVO.class)
                .eq(MonitorGroupInstanceVO_.instanceUuid, handler.instanceUuid)
                .eq(MonitorGroupInstanceVO_.groupUuid, handler.group.self.getUuid())
                .hardDelete();

        // Reached only after the delete returns; an exception from the delete skips this success
        // call.
        handler.completion.success();
    }
}
