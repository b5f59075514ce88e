/*
 * Writes the results of the template's creation step to the database and then moves the flow on.
 * It reads the alarm and subscription maps that MonitorGroupBase$23 put into the flow data. In one
 * SQLBatch it persists a MonitorGroupAlarmVO or MonitorGroupEventSubscriptionVO row per map entry,
 * plus one MonitorGroupTemplateRefVO row for the template.
 */
package org.fenlario.zwatch.monitorgroup;

import java.sql.Timestamp;
import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupEventSubscriptionVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;

/**
 * Records the alarms and event subscriptions that the previous flow created for the group, and
 * that the template is applied to it.
 */
class MonitorGroupBase$24 extends NoRollbackFlow {
    String __name__ = "record-created-resources";
    final MonitorGroupBase base;
    private final String templateUuid;

    MonitorGroupBase$24(MonitorGroupBase base, String templateUuid) {
        this.base = base;
        this.templateUuid = templateUuid;
    }

    public void run(FlowTrigger trigger, Map data) {
        String groupUuid = base.self.getUuid();
        // The group's owner, copied onto every alarm and subscription row.
        String accountUuid = base.accountManager.getOwnerAccountUuidOfResource(groupUuid);
        // One timestamp shared by all rows written in this run.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Cast by key; MonitorGroupBase$23 puts both maps before it does any work, so neither is
        // null when that step ran first.
        Map<String, String> alarms = (Map<String, String>) data.get("alarms");
        Map<String, String> subscriptions = (Map<String, String>) data.get("subscriptions");
        new SQLBatch() {
            @Override
            protected void scripts() {
                alarms.forEach((alarmUuid, ruleUuid) -> {
                    MonitorGroupAlarmVO vo = new MonitorGroupAlarmVO();
                    // Each link row gets a fresh uuid of its own. The map key is stored as the
                    // alarm uuid and the value as its metric rule template.
                    vo.setUuid(Platform.getUuid());
                    vo.setGroupUuid(groupUuid);
                    vo.setAlarmUuid(alarmUuid);
                    vo.setMetricRuleTemplateUuid(ruleUuid);
                    vo.setAccountUuid(accountUuid);
                    vo.setCreateDate(now);
                    persist(vo);
                });
                subscriptions.forEach((subscriptionUuid, ruleUuid) -> {
                    // Same shape as the alarm rows; the key becomes the event subscription uuid
                    // and the value its event rule template.
                    MonitorGroupEventSubscriptionVO vo = new MonitorGroupEventSubscriptionVO();
                    vo.setUuid(Platform.getUuid());
                    vo.setGroupUuid(groupUuid);
                    vo.setEventSubscriptionUuid(subscriptionUuid);
                    vo.setEventRuleTemplateUuid(ruleUuid);
                    vo.setAccountUuid(accountUuid);
                    vo.setCreateDate(now);
                    persist(vo);
                });
                // The template reference that deleteMonitorGroup later queries to choose between
                // revoking and deleting directly.
                MonitorGroupTemplateRefVO ref = new MonitorGroupTemplateRefVO();
                ref.setUuid(Platform.getUuid());
                ref.setGroupUuid(groupUuid);
                ref.setTemplateUuid(templateUuid);
                ref.setCreateDate(now);
                persist(ref);
            }
        }.execute();
        // Reached only after execute returns; an exception from the batch skips trigger.next().
        trigger.next();
    }
}
