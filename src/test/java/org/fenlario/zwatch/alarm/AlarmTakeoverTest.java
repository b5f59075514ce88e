/*
 * Checks that alarms outlive the node that created them. A first context stores an alarm and shuts
 * down; a second context started afterwards must already hold it in AlarmManagerImpl.alarms and
 * drive it to Alarm. The test then writes a second alarm row straight to the database, which the
 * running manager does not hold, and reports that another node left. After that the row is in the
 * manager's map and fires as well. The one-second scrape interval keeps the waits short.
 */
package org.fenlario.zwatch.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.TestHelper;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** A management node that starts on the database of one that stopped, and takes over the alarms of one that leaves. */
class AlarmTakeoverTest {
    @Test
    void alarmsStoredBeforeTheStartAreLoadedAndEvaluatedAfterIt() throws Exception {
        System.setProperty("Prometheus.scrapeInterval", "1s");
        ConfigurableApplicationContext first = Boot.start();
        String created = new ManagementNode(first).call("APICreateAlarmMsg {\"name\": \"p\", \"namespace\": \"Test/Takeover\", "
                + "\"metricName\": \"Pressure\", \"comparisonOperator\": \"GreaterThan\", \"threshold\": 40, \"period\": 1}");
        String uuid = TestHelper.field(created, "uuid");
        first.getBean(AlarmManagerImpl.class).stop();
        first.close();

        ConfigurableApplicationContext second = Boot.start();
        try {
            AlarmManagerImpl manager = second.getBean(AlarmManagerImpl.class);
            // Present right after start, before any API call on this node, so it came from the row
            // the first context stored.
            assertTrue(manager.alarms.containsKey(uuid));
            ManagementNode node = new ManagementNode(second);
            // 50 is above the threshold of 40, so the loaded alarm must reach Alarm.
            assertTrue(node.call("APIPutMetricDataMsg {\"namespace\": \"Test/Takeover\", \"metricName\": \"Pressure\", "
                    + "\"data\": [{\"value\": 50}]}").contains("\"success\":true"));
            assertEquals(AlarmStatus.Alarm, AlarmTests.waitForStatus(second, uuid, AlarmStatus.Alarm));

            // a row that another node stored while this one runs is taken over when that node leaves
            AlarmVO other = new AlarmVO();
            other.setUuid(Platform.getUuid());
            other.setResourceType(AlarmVO.class.getSimpleName());
            other.setName("other");
            other.setNamespace("Test/Takeover");
            other.setMetricName("Pressure");
            other.setComparisonOperator(ComparisonOperator.GreaterThan);
            // 45 is still below the 50 already posted, so the taken-over alarm fires too.
            other.setThreshold(45.0);
            other.setPeriod(1);
            other.setState(AlarmState.Enabled);
            other.setStatus(AlarmStatus.InsufficientData);
            second.getBean(DatabaseFacade.class).persist(other);
            assertFalse(manager.alarms.containsKey(other.getUuid()));
            // After another node's departure is announced, the row that no node held is in this
            // manager's map.
            node.call("platform nodeLeft {\"uuid\": \"another-node\"}");
            assertTrue(manager.alarms.containsKey(other.getUuid()));
            assertEquals(AlarmStatus.Alarm, AlarmTests.waitForStatus(second, other.getUuid(), AlarmStatus.Alarm));
        } finally {
            second.close();
        }
    }
}
