/*
 * Contract for loading alarms by one uuid or a list, loading an event subscription, and finding an
 * action factory by type.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;

public interface AlarmManager {
    void loadAlarms(List<String> alarmUuids);

    void loadAlarms(String alarmUuid);

    void loadEventSubscription(String uuid);

    AlarmActionFactory getAlarmActionFactory(String type);
}
