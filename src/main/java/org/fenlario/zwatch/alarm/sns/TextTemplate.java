/*
 * Interface that turns an alarm action parameter or an event subscription action parameter into
 * the text a notification sends.
 */
package org.fenlario.zwatch.alarm.sns;

import org.fenlario.zwatch.alarm.AlarmAction;

/**
 * The text that a notification carries for an alarm or an event.
 */
public interface TextTemplate {
    String createAlarmText(AlarmAction.TakeAlarmActionParam param);

    String createEventText(AlarmAction.TakeEventSubscriptionActionParam param);
}
