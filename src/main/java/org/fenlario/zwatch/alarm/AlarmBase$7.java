/*
 * Hard-deletes the alarm label whose uuid the remove-label message carries, inside one SQL batch,
 * then reloads the owning AlarmBase's self record.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.db.SQLBatch;

class AlarmBase$7 extends SQLBatch {
    private final AlarmBase alarmBase;
    private final APIRemoveLabelFromAlarmMsg msg;

    AlarmBase$7(AlarmBase alarmBase, APIRemoveLabelFromAlarmMsg msg) {
        this.alarmBase = alarmBase;
        this.msg = msg;
    }

    @Override
    protected void scripts() {
        sql(AlarmLabelVO.class)
                .eq(AlarmLabelVO_.uuid, msg.getUuid())
                .hardDelete();

        // Flushing first writes the delete before self is re-read, so the reload runs against the
        // updated rows.
        flush();
        alarmBase.self = findByUuid(alarmBase.self.getUuid(), AlarmVO.class);
    }
}
