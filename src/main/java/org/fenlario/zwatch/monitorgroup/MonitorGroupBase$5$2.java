/*
 * Bus callback for one alarm-creation request inside a loop. A successful reply is saved as a
 * MonitorGroupAlarmVO that links the new alarm to the monitor group, with a fresh UUID, the
 * account UUID and the current time. A failed reply adds its error to the shared errs list. Either
 * way done is called exactly once on the loop completion, so the loop moves on after each reply.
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
import org.fenlario.zwatch.alarm.CreateAlarmReply;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupAlarmVO;

class MonitorGroupBase$5$2 extends CloudBusCallBack {
    private final String val$accountUuid;
    private final Map val$alarmTemplateMap;
    private final WhileCompletion val$completion;
    private final List val$errs;
    final MonitorGroupBase$5 this$1;

    MonitorGroupBase$5$2(MonitorGroupBase$5 this$1, AsyncBackup backup, AsyncBackup[] backups, List list, WhileCompletion whileCompletion, Map map, String str) {
        super(backup, backups);
        this.this$1 = this$1;
        this.val$errs = list;
        this.val$completion = whileCompletion;
        this.val$alarmTemplateMap = map;
        this.val$accountUuid = str;
    }

    public void run(MessageReply reply) {
        if (reply.isSuccess()) {
            // Record the created alarm as belonging to this monitor group.
            CreateAlarmReply createAlarmReply = (CreateAlarmReply) reply;
            MonitorGroupAlarmVO vo = new MonitorGroupAlarmVO();
            vo.setUuid(Platform.getUuid());
            vo.setGroupUuid(MonitorGroupBase$5._access$4(this.this$1).self.getUuid());
            vo.setAlarmUuid(createAlarmReply.getInventory().getUuid());
            // The template UUID is looked up by the alarm UUID set just above, so alarmTemplateMap
            // must be keyed by alarm UUID; a missing key leaves this field null.
            vo.setMetricRuleTemplateUuid((String) this.val$alarmTemplateMap.get(vo.getAlarmUuid()));
            vo.setAccountUuid(this.val$accountUuid);
            vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
            // The row is persisted through the object that MonitorGroupBase._access$2 returns, and
            // this happens before done, so it is written before the loop advances.
            MonitorGroupBase._access$2(MonitorGroupBase$5._access$4(this.this$1)).persist(vo);
            this.val$completion.done();
            return;
        }
        // A failure writes no row; its error stays in errs until the loop-done handler reads it.
        this.val$errs.add(reply.getError());
        this.val$completion.done();
    }
}
