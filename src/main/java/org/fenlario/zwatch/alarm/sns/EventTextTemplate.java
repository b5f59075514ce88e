/*
 * Turns the parameters of an event-subscription action into an SNS topic message to publish.
 */
package org.fenlario.zwatch.alarm.sns;

import org.fenlario.sns.SNSTopicMessage;
import org.fenlario.zwatch.alarm.AlarmAction;

public interface EventTextTemplate {
    SNSTopicMessage createEvent(AlarmAction.TakeEventSubscriptionActionParam data);
}
