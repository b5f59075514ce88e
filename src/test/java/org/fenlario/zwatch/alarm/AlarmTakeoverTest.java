package org.fenlario.zwatch.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.standin.Boot;
import org.fenlario.standin.ManagementNode;
import org.fenlario.zwatch.TestHelper;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/** A management node that starts on the database of one that stopped. */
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
            assertTrue(second.getBean(AlarmManagerImpl.class).alarms.containsKey(uuid));
            assertTrue(new ManagementNode(second).call("APIPutMetricDataMsg {\"namespace\": \"Test/Takeover\", \"metricName\": \"Pressure\", "
                    + "\"data\": [{\"value\": 50}]}").contains("\"success\":true"));
            DatabaseFacade dbf = second.getBean(DatabaseFacade.class);
            for (int i = 0; i < 150 && dbf.findByUuid(uuid, AlarmVO.class).getStatus() != AlarmStatus.Alarm; i++) {
                Thread.sleep(200);
            }
            assertEquals(AlarmStatus.Alarm, dbf.findByUuid(uuid, AlarmVO.class).getStatus());
        } finally {
            second.close();
        }
    }
}
