/*
 * Queued task that adds one instance to a monitor group under MonitorGroupBase's sync signature,
 * so tasks sharing that signature run one at a time. run passes control through SetThreadContext
 * and AsyncBackup advice, then LogSafe advice, into run_aroundBody0. That body enforces the
 * group's instance limit and otherwise calls addInstanceToGroup with a MonitorGroupBase$6$1
 * callback. Each outcome publishes the API event and calls chain.next(), directly here on
 * rejection or inside the callback otherwise.
 */
package org.fenlario.zwatch.monitorgroup;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.zwatch.ZWatchGlobalConfig;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO_;

class MonitorGroupBase$6 extends ChainTask {
	final MonitorGroupBase base;
	private final APIAddInstanceToMonitorGroupMsg msg;
	private final APIAddInstanceToMonitorGroupEvent event;

	@Override
	public String getSyncSignature() {
		// Tasks returning the same signature are serialized, which keeps the count below from
		// interleaving with another such task's insert.
		return base.syncThreadName;
	}

	// the body runs inside the woven SetThreadContext, AsyncBackup and LogSafe advice
	@Override
	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[]{this, chain};
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new MonitorGroupBase$6$AjcClosure3(args));
	}

	@Override
	public String getName() {
		return String.format("add-instance-%s-to-group-%s", msg.getInstanceUuid(), base.self.getUuid());
	}

	static final void run_aroundBody0(MonitorGroupBase$6 task, SyncTaskChain chain) {
		long instanceNum = Q.New(MonitorGroupInstanceVO.class)
				.eq(MonitorGroupInstanceVO_.groupUuid, task.msg.getGroupUuid())
				.count();
		long max = ZWatchGlobalConfig.MONITOR_GROUP_MAXIMUM_INSTANCE_NUM.value(Long.class);
		// The check is count >= max. With a limit of 50, a group already holding 50 instances is
		// rejected, while one holding 49 proceeds and reaches 50.
		if (instanceNum >= max) {
			task.event.setError(Platform.argerr("The instance in the group has reached the maximum limit"));
			task.base.bus.publish(task.event);
			// A rejected task still releases the chain, so later queued tasks are not blocked.
			chain.next();
			return;
		}

		// The chain doubles as the callback's inner AsyncBackup and msg serves as its param; the
		// callback itself calls chain.next(), so this method must not.
		MonitorGroupBase.addInstanceToGroup(task.base, task.msg.getInstanceUuid(),
				new MonitorGroupBase$6$1(task, chain, new AsyncBackup[]{task.msg}, task.msg, task.event, chain));
	}

	static final void run_aroundBody2(MonitorGroupBase$6 task, SyncTaskChain chain) {
		LogSafeAspect aspect = LogSafeAspect.aspectOf();
		Object[] args = new Object[]{task, chain};
		aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new MonitorGroupBase$6$AjcClosure1(args));
	}

	/**
	 * Static accessor that lets sibling callbacks such as MonitorGroupBase$6$2 reach the owning
	 * MonitorGroupBase.
	 */
	static MonitorGroupBase getGroupBase(MonitorGroupBase$6 outer) {
		return outer.base;
	}

	MonitorGroupBase$6(MonitorGroupBase base, AsyncBackup inner, AsyncBackup[] params, APIAddInstanceToMonitorGroupMsg msg, APIAddInstanceToMonitorGroupEvent event) {
		super(inner, params);
		this.base = base;


		this.msg = msg;
		this.event = event;
		// The finally block makes the PassMaskWords after-advice run even if the thread-context
		// advice throws.
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}
}
