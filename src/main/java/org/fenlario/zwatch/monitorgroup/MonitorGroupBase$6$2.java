/*
 * Handles the reply to one event-subscribe request sent while MonitorGroupBase$6 subscribes a
 * group to events. A failed reply's error goes into the shared errs list. A successful one is
 * stored as a MonitorGroupEventSubscriptionVO tying the group to the new subscription. Either way
 * compl.done() marks this iteration finished.
 */
package org.fenlario.zwatch.monitorgroup;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.alarm.SubscribeEventReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;

class MonitorGroupBase$6$2 extends CloudBusCallBack {
	final MonitorGroupBase$6 outer;
	private final List errs;
	private final WhileCompletion compl;
	private final String accountUuid;
	private final Map subscriberTemplateMap;

	@Override
	public void run(MessageReply reply) {
		// A failure stops here without a row; the error is left for the loop's done handler to act
		// on.
		if (!reply.isSuccess()) {
			errs.add(reply.getError());
			compl.done();
			return;
		}
		SubscribeEventReply subscribeEventReply = (SubscribeEventReply) reply;

		MonitorGroupEventSubscriptionVO groupEventSubscriptionVO = new MonitorGroupEventSubscriptionVO();
		groupEventSubscriptionVO.setUuid(Platform.getUuid());
		groupEventSubscriptionVO.setGroupUuid(MonitorGroupBase$6.getGroupBase(outer).self.getUuid());
		groupEventSubscriptionVO.setEventSubscriptionUuid(
				subscribeEventReply.getInventory().getUuid());
		groupEventSubscriptionVO.setAccountUuid(accountUuid);
		// The template uuid is looked up under the new subscription's uuid taken from the reply.
		groupEventSubscriptionVO.setEventRuleTemplateUuid((String)subscriberTemplateMap.get(groupEventSubscriptionVO.getEventSubscriptionUuid()));
		groupEventSubscriptionVO.setCreateDate(new Timestamp(System.currentTimeMillis()));
		MonitorGroupBase.getDbf(MonitorGroupBase$6.getGroupBase(outer)).persist(groupEventSubscriptionVO);
		// done is reached on both paths, so the loop counts every reply.
		compl.done();
	}

	MonitorGroupBase$6$2(MonitorGroupBase$6 outer, AsyncBackup inner, AsyncBackup[] params, List errs, WhileCompletion compl, String accountUuid, Map subscriberTemplateMap) {
		super(inner, params);
		this.outer = outer;


		this.errs = errs;
		this.compl = compl;
		this.accountUuid = accountUuid;
		this.subscriberTemplateMap = subscriberTemplateMap;
	}
}
