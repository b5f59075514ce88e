/*
 * Supplies text templates for the plugin notification platform. The stored template inventory and
 * the action parameters are ignored, and each call returns a new template instance. Alarms and
 * ordinary events share one template class, while third-party event alerts get a separate class.
 * The factory also reports that custom templates are supported.
 */
package org.fenlario.zwatch.alarm.sns.template.plugin;

import org.fenlario.sns.platform.plugin.SNSPluginEndpointFactory;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.alarm.sns.SNSTextTemplateInventory;
import org.fenlario.zwatch.alarm.sns.TextTemplate;
import org.fenlario.zwatch.alarm.sns.TextTemplateFactory;

public class SNSPluginTextTemplateFactory implements TextTemplateFactory {
    @Override
    public TextTemplate createAlarmTemplate(SNSTextTemplateInventory template, AlarmAction.TakeAlarmActionParam actionParam) {
        return new SNSPluginTextTemplate();
    }

    @Override
    public String getApplicationPlatformType() {
        // The platform type comes from the plugin endpoint factory's type, so the two stay in
        // step.
        return SNSPluginEndpointFactory.type.toString();
    }

    @Override
    public TextTemplate createEventTemplate(SNSTextTemplateInventory template, AlarmAction.TakeEventSubscriptionActionParam actionParam) {
        return new SNSPluginTextTemplate();
    }

    @Override
    public TextTemplate createEventTemplateForThirdpartyAlert(SNSTextTemplateInventory template, AlarmAction.TakeEventSubscriptionActionParam actionParam) {
        return new SNSPluginThirdpartyTextTemplate();
    }


    @Override
    public boolean isSupportCustomTemplate() {
        return true;
    }
}
