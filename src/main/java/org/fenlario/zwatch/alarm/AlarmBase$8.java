/*
 * Builds one AlarmLabelVO from the add-label message and ties it to the alarm held in AlarmBase's
 * self field. It then persists the label, reloads self and returns the new label as an inventory.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.Platform;
import org.fenlario.core.db.SQLBatchWithReturn;

class AlarmBase$8 extends SQLBatchWithReturn<AlarmLabelInventory> {
    private final AlarmBase alarmBase;
    private final APIAddLabelToAlarmMsg msg;

    AlarmBase$8(AlarmBase alarmBase, APIAddLabelToAlarmMsg msg) {
        this.alarmBase = alarmBase;
        this.msg = msg;
    }

    @Override
    protected AlarmLabelInventory scripts() {
        AlarmLabelVO vo = new AlarmLabelVO();
        // A non-null resource uuid from the message becomes the label's uuid; when it is null, a
        // fresh one comes from Platform.getUuid().
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setKey(msg.getKey());
        vo.setOperator(msg.getLabelOperator());
        vo.setValue(msg.getValue());
        vo.setAlarmUuid(alarmBase.self.getUuid());

        persist(vo);
        // The insert is flushed before self is re-read.
        flush();

        alarmBase.self = findByUuid(alarmBase.self.getUuid(), AlarmVO.class);
        return AlarmLabelInventory.valueOf(vo);
    }
}
