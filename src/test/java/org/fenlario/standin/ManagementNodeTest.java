/*
 * Feeds ManagementNode.serve a stream of request lines, each an API message name followed by a
 * JSON body. It checks that every bad line gets one failure line on the output and that serving
 * goes on to the next line.
 */
package org.fenlario.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.fenlario.header.message.APIMessage;
import org.junit.jupiter.api.Test;

class ManagementNodeTest {
    /** An API message that no service handles. */
    static class APIUnhandledTestMsg extends APIMessage {
        /**
         * Lets the JSON body {"name": "x"} bind, so this line fails only because no service
         * handles it.
         */
        String name;
    }

    @Test
    void everyBadLineGetsAnErrorLineAndTheNodeGoesOn() throws Exception {
        ManagementNode node = new ManagementNode(Boot.start());
        // Four lines: a handled-nowhere message, an empty line, an unknown message name, and a
        // body that is not valid JSON.
        String input = "APIUnhandledTestMsg {\"name\": \"x\"}\n\nAPINoSuchMsg {}\nAPIUnhandledTestMsg {bad\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PrintStream flushes automatically, so all answers are in the buffer when serve
        // returns.
        node.serve(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), new PrintStream(out, true, "UTF-8"));

        String[] lines = out.toString("UTF-8").split("\n");
        // Exactly four lines shows that the empty line was answered too, and that no failure
        // stopped the node.
        assertEquals(4, lines.length);
        assertTrue(lines[0].contains("no service handles the message[APIUnhandledTestMsg]"), lines[0]);
        assertTrue(lines[1].contains("empty line"), lines[1]);
        assertTrue(lines[2].contains("unknown API message APINoSuchMsg"), lines[2]);
        // The fourth answer's text is not checked, only that it reports a failure like the others.
        for (String line : lines) {
            assertTrue(line.startsWith("{\"success\":false"), line);
        }
    }
}
