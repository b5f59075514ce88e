package org.fenlario.zwatch.alarm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.sns.SNSTopicActionFactory;
import org.fenlario.standin.ManagementNode;
import org.springframework.context.ApplicationContext;

/** What the alarm tests share: the SNS stand-in's log, reading the node's answers, and sending one message. */
final class AlarmTests {
    private AlarmTests() {
    }

    /** The messages that the SNS stand-in logs from now on. */
    static List<String> snsLog() {
        List<String> logs = new CopyOnWriteArrayList<>();
        Logger.getLogger(SNSTopicActionFactory.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord r) {
                logs.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return logs;
    }

    static void assertHas(String json, String... parts) {
        for (String p : parts) {
            assertTrue(json.contains(p), json);
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile(String.format("\"%s\":\"([^\"]+)\"", name)).matcher(json);
        assertTrue(m.find(), json);
        return m.group(1);
    }

    static String callUntil(ManagementNode node, String line, String text) throws InterruptedException {
        String r = node.call(line);
        for (int i = 0; i < 100 && !r.contains(text); i++) {
            Thread.sleep(200);
            r = node.call(line);
        }
        return r;
    }

    /** Sends the message to the alarm service that manages the resource and waits for the reply. */
    static MessageReply send(ApplicationContext context, Message msg, String resourceUuid) throws Exception {
        CloudBus bus = context.getBean(CloudBus.class);
        bus.makeTargetServiceIdByResourceUuid(msg, AlarmConstants.SERVICE_ID, resourceUuid);
        CompletableFuture<MessageReply> reply = new CompletableFuture<>();
        bus.send(msg, new CloudBusCallBack(null) {
            public void run(MessageReply r) {
                reply.complete(r);
            }
        });
        return reply.get();
    }
}
