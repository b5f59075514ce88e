/*
 * Static helpers shared by the alarm tests; the private constructor keeps the class from being
 * instantiated.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.sns.SNSTopicActionFactory;
import org.fenlario.zwatch.TestHelper;
import org.springframework.context.ApplicationContext;

/** What the alarm tests share: the SNS stand-in's log, and sending one message to the alarm service. */
final class AlarmTests {
    private AlarmTests() {
    }

    /** The messages that the SNS stand-in logs from now on. */
    static List<String> snsLog() {
        return TestHelper.logsOf(SNSTopicActionFactory.class);
    }

    /**
     * Waits until the stored alarm has the status, and gives the last status read: the next
     * evaluation may change it again (a failed scrape leaves no data for a moment).
     */
    static AlarmStatus waitForStatus(ApplicationContext context, String uuid, AlarmStatus status) throws InterruptedException {
        DatabaseFacade dbf = context.getBean(DatabaseFacade.class);
        AlarmStatus seen = dbf.findByUuid(uuid, AlarmVO.class).getStatus();
        // Polls at most 150 times with 200 ms between reads, about 30 s. If the status never
        // comes, the last status read is returned, so the caller's assertEquals shows it.
        for (int i = 0; i < 150 && seen != status; i++) {
            Thread.sleep(200);
            seen = dbf.findByUuid(uuid, AlarmVO.class).getStatus();
        }
        return seen;
    }

    /** Sends the message to the alarm service that manages the resource and waits for the reply. */
    static MessageReply send(ApplicationContext context, Message msg, String resourceUuid) throws Exception {
        // Sets the message's target to the alarm service instance for this resource uuid before
        // sending; the uuid need not exist, as the tests about missing alarms and labels show.
        context.getBean(CloudBus.class).makeTargetServiceIdByResourceUuid(msg, AlarmConstants.SERVICE_ID, resourceUuid);
        return TestHelper.send(context, msg);
    }
}
