/*
 * Registers itself at static init as the Prometheus side of HostNamespace. It then turns each
 * known host metric into a PromQL expression over collectd_, node_ and host_hardware_ series,
 * mapping their source labels to the namespace's label names. A metric it does not know gets a
 * rule holding only the series name. HostCollector lets subclasses export host data from the
 * database as gauges named under their namespace.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.Collection;
import java.util.List;

import org.fenlario.core.db.Q;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.HostAbstractNamespace;
import org.fenlario.zwatch.namespace.HostNamespace;
import org.fenlario.zwatch.namespace.HostNamespace.LabelNames;

/**
 * The Prometheus side of the host namespaces. A host metric is read from the series that the
 * agents on the hosts give, labelled hostUuid; any other metric of a host namespace is the series
 * that its HostCollector exports under the metric's series name.
 */
public class HostPrometheusNamespace extends AbstractPrometheusNamespace {
    @StaticInit
    static void staticInit() {
        // namespacesClasses is where the driver finds the PrometheusNamespace class for a
        // namespace; without this entry HostNamespace would be read as plain series.
        namespacesClasses.put(HostNamespace.class, HostPrometheusNamespace.class);
    }

    public HostPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @Override
    protected RecordingRule createRecordingRule(Metric m) {
        // The series name is set up front for every metric, so even an unknown metric, returned
        // unchanged below, has a series to read.
        RecordingRule r = new RecordingRule(makeSeriesName(m.getName()));
        // Metrics are matched by identity against the static constants of HostAbstractNamespace,
        // so only those exact objects get an expression.
        if (m == HostAbstractNamespace.CPUUsedUtilization) {
            // Used CPU per core is 100 minus the idle percent, for example 100 - 12.5 = 87.5; the
            // hostUuid matcher keeps only series that carry a host uuid.
            r.setExpression("100 - collectd_cpu_percent{type=\"idle\", hostUuid!=\"\"}");
            r.labelMapping("cpu", LabelNames.CPUNum.toString());
        } else if (m == HostAbstractNamespace.CPUAverageUsedUtilization) {
            // Averaging over cores by hostUuid leaves one series per host, so the hostUuid mapping
            // added below is its only label.
            r.setExpression("avg(100 - collectd_cpu_percent{type=\"idle\", hostUuid!=\"\"}) by (hostUuid)");
        } else if (m == HostAbstractNamespace.MemoryUsedInPercent) {
            // Used memory as a share of all memory states per host; for example 4 used out of 16
            // summed gives 100 * 4 / 16 = 25.
            r.setExpression("100 * (sum(collectd_memory{memory=\"used\", hostUuid!=\"\"}) by (hostUuid)) / (sum(collectd_memory{hostUuid!=\"\"}) by (hostUuid))");
        } else if (m == HostAbstractNamespace.DiskUsedCapacityInPercent) {
            // Used bytes per filesystem are size minus available; for example 100 size with 25
            // available gives 100 * 75 / 100 = 75.
            r.setExpression("100 * (node_filesystem_size_bytes{hostUuid!=\"\"} - node_filesystem_avail_bytes{hostUuid!=\"\"}) / node_filesystem_size_bytes{hostUuid!=\"\"}");
            r.labelMapping("device", LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", LabelNames.MountPoint.toString());
            r.labelMapping("fstype", LabelNames.FSType.toString());
        } else if (m == HostAbstractNamespace.DiskAllUsedCapacityInPercent) {
            // Size and available are summed over all filesystems of a host before dividing, so a
            // large disk weighs more than a small one.
            r.setExpression("100 * (sum(node_filesystem_size_bytes{hostUuid!=\"\"} - node_filesystem_avail_bytes{hostUuid!=\"\"}) by (hostUuid)) / (sum(node_filesystem_size_bytes{hostUuid!=\"\"}) by (hostUuid))");
        } else if (m == HostAbstractNamespace.NetworkInBytes) {
            // Bytes per second averaged over the last minute of the receive counter.
            r.setExpression("rate(node_network_receive_bytes_total{hostUuid!=\"\"}[1m])");
            r.labelMapping("device", LabelNames.NetworkDeviceLetter.toString());
        } else if (m == HostAbstractNamespace.NetworkOutBytes) {
            r.setExpression("rate(node_network_transmit_bytes_total{hostUuid!=\"\"}[1m])");
            r.labelMapping("device", LabelNames.NetworkDeviceLetter.toString());
        } else if (m == HostAbstractNamespace.PhysicalCpuStatus) {
            // The hardware status series are passed through as they are, relabelled only with the
            // host uuid.
            r.setExpression("host_hardware_cpu_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalMemoryStatus) {
            r.setExpression("host_hardware_memory_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalDiskStatus) {
            r.setExpression("host_hardware_disk_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalGpuStatus) {
            r.setExpression("host_hardware_gpu_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalPowerSupplyStatus) {
            r.setExpression("host_hardware_power_supply_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalFanStatus) {
            r.setExpression("host_hardware_fan_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalRaidStatus) {
            r.setExpression("host_hardware_raid_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalTemperatureStatus) {
            r.setExpression("host_hardware_temperature_status{hostUuid!=\"\"}");
        } else if (m == HostAbstractNamespace.PhysicalNicStatus) {
            r.setExpression("host_hardware_nic_status{hostUuid!=\"\"}");
        } else {
            // A metric with no case here returns before the hostUuid mapping, so its rule has
            // neither expression nor label mapping and the driver's Selector passes label names
            // through unchanged.
            return r;
        }
        // Every matched metric maps hostUuid onto HostUuid; where a rule maps labels, only mapped
        // labels reach the result, so this line keeps the host uuid visible.
        r.labelMapping("hostUuid", LabelNames.HostUuid.toString());
        return r;
    }

    /**
     * Exports the metrics of a host namespace that come from the database.
     */
    public static abstract class HostCollector implements MetricCollector {
        /**
         * The namespace name is passed through Namespace.zstackNamespaceName in seriesName before
         * it becomes part of a series name.
         */
        protected abstract String getNamespaceName();

        String seriesName(String metricName) {
            return PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName(getNamespaceName()), metricName);
        }

        /**
         * One sample of value 1 per host of the hypervisor type, labelled with its uuid and name.
         */
        Collection<Collector.MetricFamilySamples> createHostInfoMetric(String hypervisorType) {
            GaugeMetricFamily g = new GaugeMetricFamily(seriesName("HostInfo"), "the hosts of the namespace",
                    List.of(LabelNames.HostUuid.toString(), "HostName"));
            List<HostVO> hosts = Q.New(HostVO.class).eq(HostAO_.hypervisorType, hypervisorType).list();
            // The hosts are queried afresh on each collect; String.valueOf exports a null host
            // name as the string null.
            hosts.forEach(h -> g.addMetric(List.of(h.getUuid(), String.valueOf(h.getName())), 1));
            return List.of(g);
        }

        @Override
        public boolean skipManagementNodeCheck() {
            // Returns false, while the per-node counters of ManagementNodePrometheusNamespace and
            // MonitorPrometheusNamespace return true.
            return false;
        }
    }
}
