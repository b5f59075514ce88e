package org.fenlario.zwatch.prometheus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.standin.Boot;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

class PrometheusDatabaseDriverTest {
    private static final String NS = "Test/PutMetric";
    private static final String METRIC = "Value";

    private static Datapoint point(String run, String vm, double value) {
        Datapoint dp = new Datapoint();
        Map<String, String> labels = new HashMap<>();
        labels.put("run", run);
        labels.put("vm", vm);
        dp.setLabels(labels);
        dp.setValue(value);
        return dp;
    }

    private static List<Datapoint> query(PrometheusDatabaseDriver driver, Long start, Label... labels) {
        MetricQueryObject qo = new MetricQueryObject();
        qo.setNamespaceName(NS);
        qo.setMetricName(METRIC);
        qo.setStartTime(start);
        qo.setPeriod(1);
        qo.setLabels(new ArrayList<>(Arrays.asList(labels)));
        return driver.query(qo);
    }

    @Test
    void putDatapointsAreScrapedQueriedAndDeleted() throws Exception {
        System.setProperty("Prometheus.scrapeInterval", "1s");
        try (ConfigurableApplicationContext context = Boot.start()) {
            PrometheusDatabaseDriver driver = context.getBean(PrometheusDatabaseDriver.class);
            // Prometheus keeps its data between runs: each run has its own label value
            String run = Platform.getUuid();
            long start = System.currentTimeMillis() / 1000 - 1;
            PutMetricDataStore.put(NS, METRIC, Arrays.asList(point(run, "a", 1.5), point(run, "b", 2)));

            Label byRun = new Label("run", Label.Operator.Equal, run);
            List<Datapoint> ret = new ArrayList<>();
            for (int i = 0; i < 60 && ret.isEmpty(); i++) {
                Thread.sleep(500);
                ret = query(driver, start, byRun, new Label("vm=a"));
            }
            assertTrue(!ret.isEmpty(), "the put datapoint was not scraped");
            for (Datapoint dp : ret) {
                assertEquals(1.5, dp.getValue());
                assertEquals("a", dp.getLabels().get("vm"));
                assertEquals(run, dp.getLabels().get("run"));
            }

            driver.deleteAll(NS, METRIC, Arrays.asList(byRun, new Label("vm", Label.Operator.Equal, "a")));
            // past the scrape that may have been running during the deletion
            Thread.sleep(2500);
            assertTrue(query(driver, null, byRun, new Label("vm=a")).isEmpty());
            List<Datapoint> left = query(driver, null, byRun);
            assertEquals(1, left.size());
            assertEquals("b", left.get(0).getLabels().get("vm"));
        }
    }
}
