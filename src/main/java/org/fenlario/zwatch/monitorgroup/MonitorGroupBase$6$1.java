/*
 * Finishes adding one instance to a monitor group once MonitorGroupBase.addInstanceToGroup reports
 * back, inside the serialized task of MonitorGroupBase$6. On success it stores a
 * MonitorGroupInstanceVO for the group and instance, with status OK and the group owner's account.
 * It then fills the API event with the saved inventory and publishes it. On failure it publishes
 * the event carrying the error. Each public callback reaches its body through thread-context,
 * AsyncBackup and CompletionSingleCall advice, and both bodies end by calling chain.next().
 */
package org.fenlario.zwatch.monitorgroup;

import java.sql.Timestamp;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zwatch.alarm.AlarmStatus;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupEvent;
import org.fenlario.zwatch.monitorgroup.api.APIAddInstanceToMonitorGroupMsg;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInstanceVO;

class MonitorGroupBase$6$1 extends Completion {
	final MonitorGroupBase$6 outer;
	private final APIAddInstanceToMonitorGroupMsg msg;
	private final APIAddInstanceToMonitorGroupEvent event;
	/**
	 * Sync chain of the enclosing task; each body method advances it once, as its last step.
	 */
	private final SyncTaskChain chain;

	// the body runs inside the woven SetThreadContext, AsyncBackup and CompletionSingleCall advice
	@Override
	public void success() {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[]{this};
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
				new MonitorGroupBase$6$1$AjcClosure3(args));
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[]{this, errorCode};
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
				new MonitorGroupBase$6$1$AjcClosure7(args));
	}

	/**
	 * Real success body, reached through the CompletionSingleCall advice. The resource type comes
	 * from instanceResourceType, while the account comes from the group's owner, not the
	 * instance's.
	 */
	static final void success_aroundBody0(MonitorGroupBase$6$1 completion) {
		MonitorGroupInstanceVO instanceVO = new MonitorGroupInstanceVO();
		instanceVO.setUuid(Platform.getUuid());
		instanceVO.setGroupUuid(completion.msg.getGroupUuid());
		instanceVO.setInstanceResourceType(instanceResourceType(completion.msg.getInstanceUuid()));
		instanceVO.setInstanceUuid(completion.msg.getInstanceUuid());
		instanceVO.setStatus(AlarmStatus.OK);
		instanceVO.setCreateDate(new Timestamp(System.currentTimeMillis()));
		String accountUuid = completion.outer.base.accountManager.getOwnerAccountUuidOfResource(completion.msg.getGroupUuid());
		instanceVO.setAccountUuid(accountUuid);
		// The variable is reassigned so the inventory below is built from what persist returned.
		instanceVO = completion.outer.base.dbf.persist(instanceVO);
		completion.event.setInventory(MonitorGroupInstanceInventory.valueOf(instanceVO));
		// Publishing happens before chain.next(), so the reply goes out before the next task
		// queued under the same signature starts.
		completion.outer.base.bus.publish(completion.event);

		// Releasing the chain last means the next task with the same sync signature counts
		// instances only after this row is stored; without the call that queue would stall.
		completion.chain.next();
	}

	/**
	 * The resource type of the instance, which MonitorGroupBase also uses to pick its namespace.
	 */
	static String instanceResourceType(String instanceUuid) {
		// Reads resourceType and concreteResourceType of the instance's ResourceVO row with two
		// separate queries.
		String resourceType = Q.New(ResourceVO.class)
				.select(ResourceVO_.resourceType)
				.eq(ResourceVO_.uuid, instanceUuid)
				.findValue();
		String concreteResourceType = Q.New(ResourceVO.class)
				.select(ResourceVO_.concreteResourceType)
				.eq(ResourceVO_.uuid, instanceUuid)
				.findValue();
		// A concrete type listed in concreteResourceTypeMap overrides the plain type. If the row's
		// concrete type is a key there, the mapped value is returned; otherwise the resourceType
		// column is returned.
		if(MonitorGroupBase.concreteResourceTypeMap.containsKey(concreteResourceType)){
			resourceType = MonitorGroupBase.concreteResourceTypeMap.get(concreteResourceType);
		}
		return resourceType;
	}

	/**
	 * Middle layer: hands success_aroundBody0 to the CompletionSingleCall advice through a closure
	 * over this completion.
	 */
	static final void success_aroundBody2(MonitorGroupBase$6$1 completion) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[]{completion};
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
				new MonitorGroupBase$6$1$AjcClosure1(args));
	}

	static final void fail_aroundBody4(MonitorGroupBase$6$1 completion, ErrorCode errorCode) {
		// The failure path stores no row; the event carries the error code passed to fail.
		completion.event.setError(errorCode);
		completion.outer.base.bus.publish(completion.event);

		completion.chain.next();
	}

	static final void fail_aroundBody6(MonitorGroupBase$6$1 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[]{completion, errorCode};
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
				new MonitorGroupBase$6$1$AjcClosure5(args));
	}

	/**
	 * inner and params go to Completion's AsyncBackup handling; the after-advice at the end runs
	 * only once all fields are set, so it sees a fully built callback.
	 */
	MonitorGroupBase$6$1(MonitorGroupBase$6 outer, AsyncBackup inner, AsyncBackup[] params, APIAddInstanceToMonitorGroupMsg msg, APIAddInstanceToMonitorGroupEvent event, SyncTaskChain chain) {
		super(inner, params);
		this.outer = outer;


		this.msg = msg;
		this.event = event;
		this.chain = chain;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
}
