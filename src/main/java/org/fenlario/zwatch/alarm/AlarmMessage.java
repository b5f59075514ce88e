/*
 * Implemented by messages that name their target alarm by uuid.
 */
package org.fenlario.zwatch.alarm;

public interface AlarmMessage {
    String getAlarmUuid();
}
