// Stand-in for the platform (not part of the plug-in): its notification service, which is not rebuilt.
package org.fenlario.sns;

import java.util.Arrays;
import java.util.Collection;

import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.alarm.AlarmActionFactory;
import org.fenlario.zwatch.alarm.sns.TextTemplateFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Actions of type SNS topic. The topics are those of the setting SNS.topics; a notification to a
 * topic is written to the node's log, once for each application platform type whose text
 * template factory the plug-in registers, in that factory's text.
 */
public class SNSTopicActionFactory implements AlarmActionFactory {
    private static final CLogger logger = Utils.getLogger(SNSTopicActionFactory.class);
    public static final String TYPE = "sns";

    @Autowired
    private PluginRegistry pluginRgty;

    @Override
    public String getActionType() {
        return TYPE;
    }

    @Override
    public AlarmAction createAlarmAction(String uuid) {
        return new AlarmAction() {
            @Override
            public void takeAction(TakeAlarmActionParam param) {
                getAllTextTemplateFactory().forEach(f -> log(uuid, f, f.createAlarmTemplate(null, param).createAlarmText(param)));
            }

            @Override
            public void takeAction(TakeEventSubscriptionActionParam param) {
                getAllTextTemplateFactory().forEach(f -> log(uuid, f, f.createEventTemplate(null, param).createEventText(param)));
            }

            @Override
            public void takeActionForThirdpartyAlert(TakeEventSubscriptionActionParam param) {
                getAllTextTemplateFactory().forEach(f -> log(uuid, f,
                        f.createEventTemplateForThirdpartyAlert(null, param).createEventText(param)));
            }
        };
    }

    private static void log(String topicUuid, TextTemplateFactory f, String text) {
        logger.info(String.format("SNS topic[uuid:%s] to %s endpoints: %s", topicUuid, f.getApplicationPlatformType(), text));
    }

    /** No custom text template is kept here. */
    @Override
    public TextTemplateFactory getTextTemplateFactory(String templateUuid) {
        return null;
    }

    @Override
    public Collection<TextTemplateFactory> getAllTextTemplateFactory() {
        return pluginRgty.getExtensionList(TextTemplateFactory.class);
    }

    @Override
    public boolean isActionExists(String uuid) {
        return Arrays.asList(SNSGlobalProperty.TOPICS.split(",")).contains(uuid);
    }
}
