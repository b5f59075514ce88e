package org.fenlario.zwatch.alarm;

import org.fenlario.core.db.SQLBatch;

class AlarmBase$9 extends SQLBatch {
    private final AlarmBase alarmBase;
    private final UpdateAlarmMsg msg;

    AlarmBase$9(AlarmBase alarmBase, UpdateAlarmMsg msg) {
        this.alarmBase = alarmBase;
        this.msg = msg;
    }

    @Override
    protected void scripts() {
        // This replaces the action set: all existing actions are removed first, so an empty action
        // list leaves the alarm with none.
        sql(AlarmActionVO.class).eq(AlarmActionVO_.alarmUuid, alarmBase.self.getUuid()).hardDelete();

        msg.getActions().forEach(action -> {
            AlarmActionVO avo = new AlarmActionVO();
            avo.setAlarmUuid(alarmBase.self.getUuid());
            avo.setActionType(action.actionType);
            avo.setActionUuid(action.actionUuid);
            persist(avo);
        });

        // The delete and inserts are flushed before self is refreshed, so that later handling sees
        // the rewritten actions.
        flush();
        alarmBase.self = findByUuid(alarmBase.self.getUuid(), AlarmVO.class);
    }
}
