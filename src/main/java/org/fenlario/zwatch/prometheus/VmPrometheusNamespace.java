/*
 * Maps each VM namespace metric to the Prometheus series or expression it is read from, and
 * registers that mapping at static init. Metrics that are recognised get an expression plus a
 * vmUuid label mapping, and some add a CPU or interface mapping. Every other metric keeps the
 * plain series-name rule. VmCollector exports the appliance VMs of a namespace as a gauge with one
 * value per VM.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.List;

import org.fenlario.appliancevm.ApplianceVmVO;
import org.fenlario.appliancevm.ApplianceVmVO_;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.VmAbstractNamespace;
import org.fenlario.zwatch.namespace.VmAbstractNamespace.LabelNames;
import org.fenlario.zwatch.namespace.VmNamespace;

/**
 * The Prometheus side of the VM namespaces. A VM metric is read from the series, labelled vmUuid,
 * that the agents on the hosts give for their VMs (collectd_virt_*) or the guest agents give from
 * inside them.
 */
public class VmPrometheusNamespace extends AbstractPrometheusNamespace {
    @StaticInit
    static void staticInit() {
        namespacesClasses.put(VmNamespace.class, VmPrometheusNamespace.class);
    }

    public VmPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @Override
    protected RecordingRule createRecordingRule(Metric m) {
        // The rule starts with the default series name, and that is all an unrecognised metric
        // keeps.
        RecordingRule r = new RecordingRule(makeSeriesName(m.getName()));
        // Metrics are compared by identity against the namespace constants.
        if (m == VmAbstractNamespace.CPUUsedUtilization) {
            r.setExpression("collectd_virt_cpu_percent{vmUuid!=\"\"}");
            // Per-CPU series keep their cpu label, which is exposed as the CPU number label.
            r.labelMapping("cpu", LabelNames.CPUNum.toString());
        } else if (m == VmAbstractNamespace.CPUAverageUsedUtilization) {
            // Averaging by vmUuid collapses the CPUs into one value per VM, so no cpu mapping is
            // added.
            r.setExpression("avg(collectd_virt_cpu_percent{vmUuid!=\"\"}) by (vmUuid)");
        } else if (m == VmAbstractNamespace.MemoryUsedInPercent) {
            // Used memory as a share of all memory types of the VM, e.g. 2 used of 8 total gives
            // 25.
            r.setExpression("100 * (sum(collectd_virt_memory{type=\"used\", vmUuid!=\"\"}) by (vmUuid)) / (sum(collectd_virt_memory{vmUuid!=\"\"}) by (vmUuid))");
        } else if (m == VmAbstractNamespace.NetworkInBytes) {
            // The one-minute rate turns the counter of received octets into bytes per second.
            r.setExpression("rate(collectd_virt_if_octets_rx{vmUuid!=\"\"}[1m])");
            r.labelMapping("interface", LabelNames.NetworkDeviceLetter.toString());
        } else if (m == VmAbstractNamespace.NetworkOutBytes) {
            r.setExpression("rate(collectd_virt_if_octets_tx{vmUuid!=\"\"}[1m])");
            r.labelMapping("interface", LabelNames.NetworkDeviceLetter.toString());
        } else if (m == VmAbstractNamespace.DiskAllUsedCapacityInPercent) {
            r.setExpression("100 * (sum(node_filesystem_size_bytes{vmUuid!=\"\"} - node_filesystem_avail_bytes{vmUuid!=\"\"}) by (vmUuid)) / (sum(node_filesystem_size_bytes{vmUuid!=\"\"}) by (vmUuid))");
        } else if (m == VmAbstractNamespace.OperatingSystemCPUAverageUsedUtilization) {
            r.setExpression("avg(100 - collectd_cpu_percent{type=\"idle\", vmUuid!=\"\"}) by (vmUuid)");
        } else if (m == VmAbstractNamespace.OperatingSystemMemoryUsedPercent) {
            r.setExpression("100 * (sum(collectd_memory{memory=\"used\", vmUuid!=\"\"}) by (vmUuid)) / (sum(collectd_memory{vmUuid!=\"\"}) by (vmUuid))");
        } else {
            // Unrecognised metrics return here without the vmUuid mapping.
            return r;
        }
        // All expression branches select vmUuid!="" and keep vmUuid, so its mapping is added once
        // for every branch.
        r.labelMapping("vmUuid", LabelNames.VMUuid.toString());
        return r;
    }

    /**
     * Exports the appliance VMs of a VM namespace: one sample of value 1 per appliance VM of the
     * namespace's type, labelled with its uuid and name.
     */
    public static abstract class VmCollector implements MetricCollector {
        protected abstract String getNamespaceName();

        protected abstract String getApplianceVmType();

        @Override
        public boolean skipManagementNodeCheck() {
            // Unlike the put-data collector, this collector does not skip the management node
            // check.
            return false;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            GaugeMetricFamily g = new GaugeMetricFamily(
                    PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName(getNamespaceName()), "VmInfo"),
                    "the appliance VMs of the namespace", List.of(LabelNames.VMUuid.toString(), "VMName"));
            // Only appliance VMs whose type equals the subclass's type are counted.
            List<ApplianceVmVO> vms = Q.New(ApplianceVmVO.class).eq(ApplianceVmVO_.applianceVmType, getApplianceVmType()).list();
            // String.valueOf turns a null name into the text "null", so the label value is never
            // null.
            vms.forEach(vm -> g.addMetric(List.of(vm.getUuid(), String.valueOf(vm.getName())), 1));
            return List.of(g);
        }
    }
}
