/*
 * Plugin text template whose event text is only the event's labels written as JSON; the alarm text
 * is inherited unchanged.
 */
package org.fenlario.zwatch.alarm.sns.template.plugin;

import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.alarm.AlarmAction;

/**
 * The text of a third-party alert for plugin endpoints: the alert's labels as they came, which
 * carry the third party's own fields.
 */
public class SNSPluginThirdpartyTextTemplate extends SNSPluginTextTemplate {
    @Override
    public String createEventText(AlarmAction.TakeEventSubscriptionActionParam param) {
        // Adds no subscriptionUuid, namespace or dataUuid, unlike the parent's event text.
        return JSONObjectUtil.toJsonString(param.event.getLabels());
    }
}
