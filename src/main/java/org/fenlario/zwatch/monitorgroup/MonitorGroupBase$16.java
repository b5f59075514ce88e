/*
 * Removes from one monitor group the instances whose resource rows no longer exist, as a chain
 * task on the group's sync thread. The public run sets the thread context and hands itself and the
 * chain to the AsyncBackupAspect around advice inside a closure. run_aroundBody2 sends the work
 * through the LogSafeAspect around advice, and run_aroundBody0 does the work itself. It lists the
 * group's instance uuids, drops those that still have a ResourceVO row, and feeds the rest through
 * a While loop. Each item goes through removeMonitorGroupInstance, which calls
 * MonitorGroupBase.access$6.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;

class MonitorGroupBase$16 extends ChainTask {
    final MonitorGroupBase base;
    private final CleanupMonitorGroupInvalidInstanceMsg msg;
    private final MessageReply reply;
    /**
     * Static part for the lambda$0 join point; initStaticParts fills it in the static block, so it
     * is ready before removeMonitorGroupInstance builds its first JoinPoint.
     */
    private static JoinPoint.StaticPart lambdaStaticPart;

    static {
        initStaticParts();
    }

    MonitorGroupBase$16(MonitorGroupBase base, final AsyncBackup tail, AsyncBackup[] backups, CleanupMonitorGroupInvalidInstanceMsg msg, MessageReply reply) {
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        super(tail, backups);
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // Sits in the finally block so the PassMaskWordsAspect after advice still runs if the
            // HasThreadContextAspect advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // MonitorGroupBase$17 returns the same syncThreadName, so this cleanup task and the
        // group-delete task share one sync signature.
        return base.syncThreadName;
    }

    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new MonitorGroupBase$16$AjcClosure3(args));
    }

    @Override
    public String getName() {
        return String.format("cleanup-monitorGroup-%s-nonexistent-instances", base.self.getUuid());
    }

    private void removeMonitorGroupInstance(String instanceUuid, WhileCompletion comp) {
        // The JoinPoint carries this task, the instance uuid and the completion, matching the
        // String and WhileCompletion signature set up in initStaticParts.
        JoinPoint point = Factory.makeJP(lambdaStaticPart, this, this, instanceUuid, comp);
        AsyncSafeAspect aspect = AsyncSafeAspect.aspectOf();
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = instanceUuid;
        args[2] = comp;
        args[3] = point;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new MonitorGroupBase$16$AjcClosure5(args),
                point);
    }

    static final void run_aroundBody0(MonitorGroupBase$16 task, SyncTaskChain chain) {
        List instanceUuids = Q.New(MonitorGroupInstanceVO.class)
                .select(MonitorGroupInstanceVO_.instanceUuid)
                .eq(MonitorGroupInstanceVO_.groupUuid, task.msg.getGroupUuid())
                .listValues();
        // With no instances in the group there is nothing to clean. The task replies at once and
        // calls chain.next so the next task on the signature is not blocked.
        if (instanceUuids.isEmpty()) {
            task.base.bus.reply(task.msg, task.reply);
            chain.next();
            return;
        }

        // keep only instances whose resources no longer exist
        List existingInstanceUuids = Q.New(ResourceVO.class)
                .select(ResourceVO_.uuid)
                .in(ResourceVO_.uuid, instanceUuids)
                .listValues();
        // Leaves only the stale uuids. For example, if the group holds a, b and c and resources
        // exist for a and c, only b is left to remove.
        instanceUuids.removeAll(existingInstanceUuids);
        // Every instance still has its resource, so the task replies and releases the chain just
        // as it does in the empty case above.
        if (instanceUuids.isEmpty()) {
            task.base.bus.reply(task.msg, task.reply);
            chain.next();
            return;
        }

        // Each stale uuid is removed in turn through its own WhileCompletion.
        // MonitorGroupBase$16$2 receives the msg, the reply and the chain to finish the task.
        new While<>(instanceUuids)
                .each((uuid, completion) -> task.removeMonitorGroupInstance((String) uuid, completion))
                .run(new MonitorGroupBase$16$2(task, task.msg, new AsyncBackup[]{chain}, task.msg, task.reply, chain));
    }

    static final void run_aroundBody2(MonitorGroupBase$16 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new MonitorGroupBase$16$AjcClosure1(args));
    }

    static final void lambda$0_aroundBody4(MonitorGroupBase$16 task, String instanceUuid, WhileCompletion comp,
            JoinPoint point) {
        // The MonitorGroupBase$16$1 completion carries comp and the uuid, so the removal's result
        // can be reported back to this While item.
        MonitorGroupBase.access$6(task.base, instanceUuid,
                new MonitorGroupBase$16$1(task, comp, new AsyncBackup[0], comp, instanceUuid));
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MonitorGroupBase.java", MonitorGroupBase$16.class);
        // Describes lambda$0 for the JoinPoint: a void method on this class taking instanceUuid as
        // a String and comp as a WhileCompletion.
        lambdaStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.zwatch.monitorgroup.MonitorGroupBase$16",
                "java.lang.String:org.fenlario.header.core.WhileCompletion", "instanceUuid:comp", "", "void"), 785);
    }
}
