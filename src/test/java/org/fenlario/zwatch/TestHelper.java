/*
 * Static helpers shared by the zwatch tests. callUntil polls a node call until its answer holds a
 * text. send puts a message on the bus and waits for the reply. logsOf captures a logger's
 * messages from then on. pushgateway sends requests to the agents' pushgateway, and assertHas and
 * field check JSON answers by plain text matching.
 */
package org.fenlario.zwatch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.standin.AgentPushgateway;
import org.fenlario.standin.ManagementNode;
import org.springframework.context.ApplicationContext;

/** What the tests share: polling the node's calls, sending internal messages, reading logs and answers. */
public final class TestHelper {
    /**
     * One client serves every pushgateway request of the test run.
     */
    private static final HttpClient http = HttpClient.newHttpClient();

    private TestHelper() {
    }

    /** Polls the call until its answer holds the text. */
    public static String callUntil(ManagementNode node, String line, String text) throws InterruptedException {
        // Makes at most 101 calls, 200 ms apart, which is about 20 seconds. The last answer is
        // returned even when it never held the text, so callers still assert on it.
        String r = node.call(line);
        for (int i = 0; i < 100 && !r.contains(text); i++) {
            Thread.sleep(200);
            r = node.call(line);
        }
        return r;
    }

    /** Sends an addressed message on the node's bus and waits for its reply. */
    public static MessageReply send(ApplicationContext context, Message msg) throws Exception {
        CompletableFuture<Message> reply = new CompletableFuture<>();
        // The reply callback completes the future. get waits with no timeout, so a message that is
        // never answered blocks the test.
        context.getBean(CloudBusImpl.class).send(msg, reply::complete);
        // Throws ClassCastException when the answer is not a MessageReply.
        return (MessageReply) reply.get();
    }

    /** The messages that the logger of the class logs from now on. */
    public static List<String> logsOf(Class<?> clazz) {
        // A copy-on-write list, so the handler can add from logging threads while the test reads.
        List<String> logs = new CopyOnWriteArrayList<>();
        // A new handler is added on every call and never removed. Only records the logger lets
        // through arrive, stored as their raw unformatted messages.
        Logger.getLogger(clazz.getName()).addHandler(new Handler() {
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

    /** Sends the request to the job's group of the agents' pushgateway. */
    public static void pushgateway(String job, HttpRequest.Builder req) throws Exception {
        HttpResponse<String> rsp = http.send(req.uri(URI.create(String.format("http://%s/metrics/job/%s", AgentPushgateway.ADDRESS, job))).build(),
                HttpResponse.BodyHandlers.ofString());
        // Any 2xx status passes; on failure the response body is the assertion message.
        assertTrue(rsp.statusCode() / 100 == 2, rsp.body());
    }

    /**
     * Every part must occur in the text, and the whole JSON is shown on failure.
     */
    public static void assertHas(String json, String... parts) {
        for (String p : parts) {
            assertTrue(json.contains(p), json);
        }
    }

    /** The string value of the first field of that name in the JSON. */
    public static String field(String json, String name) {
        // Matches only a quoted, non-empty value without quotes inside it, so numbers, null and
        // empty strings are not found. For example, field("{\"uuid\":\"u1\"}", "uuid") returns u1.
        Matcher m = Pattern.compile(String.format("\"%s\":\"([^\"]+)\"", name)).matcher(json);
        assertTrue(m.find(), json);
        return m.group(1);
    }
}
