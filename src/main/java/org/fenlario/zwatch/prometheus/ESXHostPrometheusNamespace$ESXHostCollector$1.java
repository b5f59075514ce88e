/*
 * Produces Prometheus samples for ESX hosts in one SQL batch: host info families from the shared
 * HostCollector logic for type "ESX", then five unlabelled gauges for total, connected and
 * disconnected host counts and the connected and disconnected shares as percentages.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.namespace.ESXHostNamespace;

class ESXHostPrometheusNamespace$ESXHostCollector$1 extends SQLBatchWithReturn<List<Collector.MetricFamilySamples>> {
    /**
     * Owning collector, supplying host info metrics and series names.
     */
    final ESXHostPrometheusNamespace.ESXHostCollector collector;

    @Override
    protected List<Collector.MetricFamilySamples> scripts() {
        List<Collector.MetricFamilySamples> samples = new ArrayList<>();
        // Host info families come first in the returned list, followed by the count gauges.
        samples.addAll(this.collector.createHostInfoMetric("ESX"));
        samples.addAll(this.createESXHostMetrics());
        return samples;
    }

    private List<Collector.MetricFamilySamples> createESXHostMetrics() {
        List<Collector.MetricFamilySamples> samples = new ArrayList<>();
        // Three separate count queries; hosts in any other status count only toward total, so
        // connected plus disconnected can be less than total.
        Long total = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "ESX").count();
        Long connected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "ESX").eq(HostAO_.status,
                HostStatus.Connected).count();
        Long disconnected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "ESX").eq(HostAO_.status,
                HostStatus.Disconnected).count();

        // Each gauge here has no labels and carries a single value.
        samples.add(new GaugeMetricFamily(this.collector.seriesName(ESXHostNamespace.ESXHostTotal.getName()),
                "help for ESXHostTotal", total.doubleValue()));
        samples.add(new GaugeMetricFamily(this.collector.seriesName(ESXHostNamespace.ESXConnectedHostCount.getName()),
                "help for ESXConnectedHostCount",
                connected.doubleValue()));
        samples.add(new GaugeMetricFamily(this.collector.seriesName(ESXHostNamespace.ESXDisconnectedHostCount.getName()),
                "help for ESXDisconnectedHostCount",
                disconnected.doubleValue()));
        // With 10 hosts of which 7 are connected this gives 7.0 / 10.0 * 100 = 70.0; with no ESX
        // hosts the zero check yields 0 instead of dividing by zero.
        samples.add(new GaugeMetricFamily(this.collector.seriesName(ESXHostNamespace.ESXConnectedHostInPercent.getName()),
                "help for ESXConnectedHostInPercent",
                total == 0 ? 0 : (double) connected / (double) total * 100));
        // Same rule as the connected share: 10 hosts with 2 disconnected give 20.0, and 0 hosts
        // give 0.
        samples.add(new GaugeMetricFamily(
                this.collector.seriesName(ESXHostNamespace.ESXDisconnectedHostInPercent.getName()),
                "help for ESXDisconnectedHostInPercent",
                total == 0 ? 0 : (double) disconnected / (double) total * 100));

        return samples;
    }

    ESXHostPrometheusNamespace$ESXHostCollector$1(
            ESXHostPrometheusNamespace.ESXHostCollector collector) {
        this.collector = collector;
    }
}
