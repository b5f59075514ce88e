/*
 * Factory interface, one per application platform type, that builds the text template for alarms,
 * events and third-party alert events, optionally from an operator's custom template.
 */
package org.fenlario.zwatch.alarm.sns;

import org.fenlario.zwatch.alarm.AlarmAction;

/**
 * Makes the text templates of one application platform type of notification endpoints; the
 * template inventory is the operator's custom template, when the type supports one.
 */
public interface TextTemplateFactory {
    TextTemplate createAlarmTemplate(SNSTextTemplateInventory template, AlarmAction.TakeAlarmActionParam actionParam);

    String getApplicationPlatformType();

    TextTemplate createEventTemplate(SNSTextTemplateInventory template, AlarmAction.TakeEventSubscriptionActionParam actionParam);

    TextTemplate createEventTemplateForThirdpartyAlert(SNSTextTemplateInventory template, AlarmAction.TakeEventSubscriptionActionParam actionParam);

    /**
     * Tells whether a custom SNSTextTemplateInventory applies to this type.
     */
    boolean isSupportCustomTemplate();
}
