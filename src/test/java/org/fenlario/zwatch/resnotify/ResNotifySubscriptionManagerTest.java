/*
 * Boots one context with default properties and drives webhook subscriptions for resource
 * notifications through API messages. It covers create, update and delete, name and URL conflicts,
 * and URL checks. All tests share the node and its database, and a name or URL taken in one test
 * stays taken, so each test uses names and URLs no other test uses.
 */
package org.fenlario.zwatch.resnotify;

import static org.fenlario.zwatch.TestHelper.field;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ResNotifySubscriptionManagerTest {
    /**
     * A fixed resourceUuid lets the first test address the subscription without reading the uuid
     * back.
     */
    private static final String UUID = "5e1f0000aaaabbbbccccddddeeee0001";
    private static ManagementNode node;

    @BeforeAll
    static void boot() {
        node = new ManagementNode(Boot.start());
    }

    /**
     * Sends no resourceUuid, so callers read the created uuid from the reply with field. Name and
     * url go into the JSON unescaped.
     */
    private static String subscribe(String name, String url) {
        return node.call("APISubscribeResNotifyMsg {\"name\": \"" + name + "\", \"type\": \"WEBHOOK\", \"webhookUrl\": \"" + url + "\"}");
    }

    @Test
    void webhookSubscriptionIsCreatedUpdatedAndDeleted() {
        // The expected default name is resnotify- followed by the first eight characters of the
        // uuid; the types come back joined by a comma.
        String s = node.call("APISubscribeResNotifyMsg {\"resourceUuid\": \"" + UUID + "\", \"type\": \"WEBHOOK\", "
                + "\"resourceTypes\": [\"VmInstance\", \"Volume\"], \"webhookUrl\": \"http://127.0.0.1/a\", \"secret\": \"k\"}");
        assertTrue(s.contains("\"success\":true") && s.contains("\"name\":\"resnotify-5e1f0000\"") && s.contains("\"state\":\"Enabled\"")
                && s.contains("\"resourceTypes\":\"VmInstance,Volume\"") && s.contains("\"webhookUrl\":\"http://127.0.0.1/a\""), s);

        // An empty resourceTypes list is expected back as null, and the secret, which is not sent
        // here, keeps k.
        String u = node.call("APIUpdateResNotifySubscriptionMsg {\"uuid\": \"" + UUID + "\", \"name\": \"life\", \"state\": \"Disabled\", "
                + "\"resourceTypes\": [], \"webhookUrl\": \"https://127.0.0.1/b\"}");
        assertTrue(u.contains("\"success\":true") && u.contains("\"name\":\"life\"") && u.contains("\"state\":\"Disabled\"")
                && u.contains("\"resourceTypes\":null") && u.contains("\"webhookUrl\":\"https://127.0.0.1/b\"") && u.contains("\"secret\":\"k\""), u);

        String d = node.call("APIDeleteResNotifySubscriptionMsg {\"uuid\": \"" + UUID + "\"}");
        assertTrue(d.contains("\"success\":true"), d);
        // Updating the deleted uuid must fail with not found.
        String gone = node.call("APIUpdateResNotifySubscriptionMsg {\"uuid\": \"" + UUID + "\", \"name\": \"again\"}");
        assertTrue(gone.contains("\"success\":false") && gone.contains("Subscription[uuid:" + UUID + "] not found"), gone);
        // the webhook ref went with it, so its URL is free again
        assertTrue(subscribe("life", "https://127.0.0.1/b").contains("\"success\":true"));
    }

    @Test
    void duplicateNameOrWebhookUrlGivesConflictAndLeavesNoHalfCreatedRow() {
        String first = subscribe("dup", "http://127.0.0.1/dup");
        assertTrue(first.contains("\"success\":true"), first);

        // A taken name fails with code 10002, and a taken URL with 10001.
        String name = subscribe("dup", "http://127.0.0.1/other");
        assertTrue(name.contains("ORG_ZSTACK_ZWATCH_RESNOTIFY_10002") && name.contains("name[dup] already exists"), name);
        String url = subscribe("dup2", "http://127.0.0.1/dup");
        assertTrue(url.contains("ORG_ZSTACK_ZWATCH_RESNOTIFY_10001") && url.contains("webhookUrl[http://127.0.0.1/dup] already exists"), url);
        // the subscription row of the failed call was removed, so its name is free
        String second = subscribe("dup2", "http://127.0.0.1/dup2");
        assertTrue(second.contains("\"success\":true"), second);

        String uuid = field(second, "uuid");
        // The name dup3 is free but the URL belongs to dup, so the update must fail as a whole.
        String update = node.call("APIUpdateResNotifySubscriptionMsg {\"uuid\": \"" + uuid + "\", \"name\": \"dup3\", \"webhookUrl\": \"http://127.0.0.1/dup\"}");
        assertTrue(update.contains("ORG_ZSTACK_ZWATCH_RESNOTIFY_10001"), update);
        // the refused update left the name as it was
        assertTrue(subscribe("dup3", "http://127.0.0.1/dup3").contains("\"success\":true"));
    }

    @Test
    void unusableWebhookUrlIsRejectedBeforeAnythingIsStored() {
        // The scheme is checked before anything is stored, so the name bad is still free for the
        // next call.
        String ftp = subscribe("bad", "ftp://127.0.0.1/x");
        assertTrue(ftp.contains("\"success\":false") && ftp.contains("must use http or https scheme"), ftp);
        String ok = subscribe("bad", "http://127.0.0.1/bad");
        assertTrue(ok.contains("\"success\":true"), ok);

        String uuid = field(ok, "uuid");
        // http:/x has no host and must be refused.
        String noHost = node.call("APIUpdateResNotifySubscriptionMsg {\"uuid\": \"" + uuid + "\", \"name\": \"bad2\", \"webhookUrl\": \"http:/x\"}");
        assertTrue(noHost.contains("\"success\":false") && noHost.contains("must include a valid host"), noHost);
        // the name of the rejected update was not written
        assertTrue(subscribe("bad2", "http://127.0.0.1/bad2").contains("\"success\":true"));
    }
}
