/*
 * Builds, inside one SQL batch, the Prometheus gauge samples for running CDP tasks: one family for
 * used capacity as a percentage of maximum and one for last latency. The owning CdpTaskCollector
 * supplies series names, help text and label names through createMetric, and execute() returns
 * what scripts() produces.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.storage.cdp.CdpTaskStatus;
import org.fenlario.header.storage.cdp.CdpTaskVO;
import org.fenlario.header.storage.cdp.CdpTaskVO_;
import org.fenlario.zwatch.namespace.CdpTaskNamespace;

class CdpTaskPrometheusNamespace$CdpTaskCollector$1 extends SQLBatchWithReturn<List<Collector.MetricFamilySamples>> {
    /**
     * Owning collector, used only for createMetric so both families follow its naming scheme.
     */
    final CdpTaskPrometheusNamespace.CdpTaskCollector collector;

    private List<Collector.MetricFamilySamples> createCapacitySamples() {
        List<Collector.MetricFamilySamples> samples = new ArrayList<>();
        // Only tasks with status Running are read, so the status label on every sample is Running.
        final List<CdpTaskVO> cdpTasks = Q.New(CdpTaskVO.class).eq(CdpTaskVO_.status, CdpTaskStatus.Running).list();
        final GaugeMetricFamily CdpTaskUsedCapacityInPercent = this.collector.createMetric(CdpTaskNamespace.CdpTaskUsedCapacityInPercent);
        final GaugeMetricFamily CdpTaskLatency = this.collector.createMetric(CdpTaskNamespace.CdpTaskLatency);
        // Both families join the result before the loop, so they are returned even when no task is
        // running, just with no samples.
        samples.add(CdpTaskUsedCapacityInPercent);
        samples.add(CdpTaskLatency);
        cdpTasks.forEach(cdpTask -> {
            // The cast applies before the division, so the ratio keeps its fraction: used 30 of
            // max 120 gives 30.0 / 120 * 100 = 25.0.
            CdpTaskUsedCapacityInPercent.addMetric(
                    Arrays.asList(
                            cdpTask.getUuid(),
                            cdpTask.getStatus().toString()
                    ),
                    (double) cdpTask.getUsedCapacity() / cdpTask.getMaxCapacity() * 100
            );
            // Latency is labelled with the same uuid and status values as the capacity sample for
            // that task.
            CdpTaskLatency.addMetric(
                    Arrays.asList(
                            cdpTask.getUuid(),
                            cdpTask.getStatus().toString()
                    ),
                    cdpTask.getLastLatency()
            );
        });
        return samples;
    }
    @Override
    protected List<Collector.MetricFamilySamples> scripts() {
        List<Collector.MetricFamilySamples> samples = new ArrayList<>();
        samples.addAll(createCapacitySamples());
        return samples;
    }

    CdpTaskPrometheusNamespace$CdpTaskCollector$1(CdpTaskPrometheusNamespace.CdpTaskCollector collector) {
        this.collector = collector;
    }
}
