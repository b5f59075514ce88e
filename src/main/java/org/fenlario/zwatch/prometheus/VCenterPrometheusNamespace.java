/*
 * Turns vCenter performance samples for virtual machines and hosts into Prometheus gauge families.
 * A static initializer maps VCenterNamespace to this class and registers a VCenterCollector. The
 * namespace class only supplies recording rules, while the collector builds every family when
 * collect is called. Collection reads two maps, keyed by entity id, from VCenterMetricsReader and
 * walks each integer series. It drops series without usable samples, then dispatches on the
 * counter id to one family, in most cases storing the mean of the non-negative samples. Each
 * collect call creates fresh families, so no samples are carried from one call to the next.
 */
package org.fenlario.zwatch.prometheus;

import com.vmware.vim25.PerfEntityMetric;
import com.vmware.vim25.PerfEntityMetricBase;
import com.vmware.vim25.PerfMetricIntSeries;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;

import org.apache.commons.lang.StringUtils;
import org.fenlario.header.core.StaticInit;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.vmware.VCenterMetricsReader;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.VCenterNamespace;

/**
 * Prometheus-side wrapper for a vCenter namespace; staticInit pairs it with VCenterNamespace in
 * the shared namespacesClasses map, and its only override is the recording rule.
 */
public class VCenterPrometheusNamespace extends AbstractPrometheusNamespace {
    private final static CLogger logger = Utils.getLogger(VCenterPrometheusNamespace.class);

    /**
     * Makes two registrations as static side effects: this class against VCenterNamespace, and one
     * VCenterCollector with PrometheusCollector. That collector instance is the only one this file
     * creates.
     */
    @StaticInit
    static void staticInit() {
        PrometheusNamespace.namespacesClasses.put(VCenterNamespace.class, VCenterPrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new VCenterCollector());
    }

    /**
     * Construction is left to the parent class with the given Namespace; this class adds no fields
     * of its own.
     */
    public VCenterPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    /**
     * Maps every label name of the metric onto itself, so labels pass into the rule unchanged. A
     * metric with no labels yields a rule with no mappings.
     */
    @Override
    protected RecordingRule createRecordingRule(Metric metric) {
        RecordingRule r = new RecordingRule(true);
        metric.getLabelNames().forEach(l -> {
            r.labelMapping(l, l);
        });
        return r;
    }

    /**
     * Stateless collector: it has no fields and rebuilds every vCenter gauge family from nothing
     * on each collect call.
     */
    public static class VCenterCollector implements MetricCollector {
        /**
         * The namespace part is always built from "VCenter", so every family from this collector
         * differs only in the metric-name part of its series name.
         */
        private String seriesName(String metricName) {
            return PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("VCenter"), metricName);
        }

        /**
         * The family takes its label names from the Metric definition. Values passed later to
         * addMetric are paired with these names by position, so each label list in
         * vcenterVmMetrics must follow the same order and count. The help text is the metric name
         * after "help for ".
         */
        private GaugeMetricFamily createMetric(Metric m) {

            return new GaugeMetricFamily(
                    seriesName(m.getName()), String.format("help for %s", m.getName()), m.getLabelNames());
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            // Only the vCenter VM and host families are collected. The result holds one family per
            // metric definition, including families that received no samples.
            List<Collector.MetricFamilySamples> samples = new ArrayList<>();
            samples.addAll(vcenterVmMetrics());

            return samples;
        }

        /**
         * Returns true unconditionally, so the management-node check named by this method is
         * skipped for this collector.
         */
        @Override
        public boolean skipManagementNodeCheck() {
            return true;
        }

        @Override
        public String getCollectorName() {
            // Resolves to the nested class's binary name,
            // "org.fenlario.zwatch.prometheus.VCenterPrometheusNamespace$VCenterCollector".
            return VCenterCollector.class.getName();
        }

        // average of the non-negative samples, 0 if there is none
        private double average(long[] value){
            // Negative entries are left out of both the sum and the count. For example, {300, -1,
            // 500} averages to 400, not 266.67. The result is a double, so {1, 2} gives 1.5.
            OptionalDouble optional = Arrays.stream(value).filter(v -> v >= 0).average();
            return optional.isPresent() ? optional.getAsDouble() : 0;
        }
        /**
         * Replaces a null or empty instance string with the label value "None" and returns any
         * other value unchanged. Only the disk usage and disk max-latency families use it, so
         * other families can still carry an empty instance label.
         */
        private String diskLetterChange(String diskLetter){
            if (StringUtils.isEmpty(diskLetter)){
                return "None";
            }
            return diskLetter;
        }

        /**
         * Builds all families before reading any data. Each family is appended to samples right
         * after creation. Because the list holds the family objects themselves, samples added by
         * the loops below appear in the returned list.
         */
        private List<Collector.MetricFamilySamples> vcenterVmMetrics() {
            List<Collector.MetricFamilySamples> samples = new ArrayList<>();
            // Every family is created from a constant of VCenterNamespace, so its label names come
            // from that definition and not from this method.
            GaugeMetricFamily VmCPUUsage = createMetric(VCenterNamespace.VmCPUUsage);
            samples.add(VmCPUUsage);
            GaugeMetricFamily VmCPUUsageMHZ = createMetric(VCenterNamespace.VmCPUUsageMHZ);
            samples.add(VmCPUUsageMHZ);
            GaugeMetricFamily VmCPUIdle = createMetric(VCenterNamespace.VmCPUIdle);
            samples.add(VmCPUIdle);
            GaugeMetricFamily VmCPUUsed = createMetric(VCenterNamespace.VmCPUUsed);
            samples.add(VmCPUUsed);
            GaugeMetricFamily VmMemoryUsage = createMetric(VCenterNamespace.VmMemoryUsage);
            samples.add(VmMemoryUsage);
            GaugeMetricFamily VmMemoryGranted = createMetric(VCenterNamespace.VmMemoryGranted);
            samples.add(VmMemoryGranted);
            GaugeMetricFamily VmMemoryActive = createMetric(VCenterNamespace.VmMemoryActive);
            samples.add(VmMemoryActive);
            GaugeMetricFamily VmMemoryVmMemCtl = createMetric(VCenterNamespace.VmMemoryVmMemCtl);
            samples.add(VmMemoryVmMemCtl);
            GaugeMetricFamily VmMemoryConsumed = createMetric(VCenterNamespace.VmMemoryConsumed);
            samples.add(VmMemoryConsumed);
            GaugeMetricFamily VmMemoryEntitlement = createMetric(VCenterNamespace.VmMemoryEntitlement);
            samples.add(VmMemoryEntitlement);
            GaugeMetricFamily VmDiskUsage = createMetric(VCenterNamespace.VmDiskUsage);
            samples.add(VmDiskUsage);
            GaugeMetricFamily VmDiskRead= createMetric(VCenterNamespace.VmDiskRead);
            samples.add(VmDiskRead);
            GaugeMetricFamily VmDiskWrite= createMetric(VCenterNamespace.VmDiskWrite);
            samples.add(VmDiskWrite);
            GaugeMetricFamily VmDiskMaxTotalLatency= createMetric(VCenterNamespace.VmDiskMaxTotalLatency);
            samples.add(VmDiskMaxTotalLatency);
            GaugeMetricFamily VmVirtualDiskNumberReadAveraged= createMetric(VCenterNamespace.VmVirtualDiskNumberReadAveraged);
            samples.add(VmVirtualDiskNumberReadAveraged);
            GaugeMetricFamily VmVirtualDiskNumberWriteAveraged= createMetric(VCenterNamespace.VmVirtualDiskNumberWriteAveraged);
            samples.add(VmVirtualDiskNumberWriteAveraged);
            GaugeMetricFamily VmVirtualDiskRead= createMetric(VCenterNamespace.VmVirtualDiskRead);
            samples.add(VmVirtualDiskRead);
            GaugeMetricFamily VmVirtualDiskWrite= createMetric(VCenterNamespace.VmVirtualDiskWrite);
            samples.add(VmVirtualDiskWrite);
            GaugeMetricFamily VmVirtualDiskTotalReadLatency= createMetric(VCenterNamespace.VmVirtualDiskTotalReadLatency);
            samples.add(VmVirtualDiskTotalReadLatency);
            GaugeMetricFamily VmVirtualDiskTotalWriteLatency= createMetric(VCenterNamespace.VmVirtualDiskTotalWriteLatency);
            samples.add(VmVirtualDiskTotalWriteLatency);
            GaugeMetricFamily VmNetworkUsage= createMetric(VCenterNamespace.VmNetworkUsage);
            samples.add(VmNetworkUsage);
            GaugeMetricFamily VmNetworkPacketRx= createMetric(VCenterNamespace.VmNetworkPacketRx);
            samples.add(VmNetworkPacketRx);
            GaugeMetricFamily VmNetworkPacketTx= createMetric(VCenterNamespace.VmNetworkPacketTx);
            samples.add(VmNetworkPacketTx);
            GaugeMetricFamily VmNetworkReceived= createMetric(VCenterNamespace.VmNetworkReceived);
            samples.add(VmNetworkReceived);
            GaugeMetricFamily VmNetworkTransmitted= createMetric(VCenterNamespace.VmNetworkTransmitted);
            samples.add(VmNetworkTransmitted);
            GaugeMetricFamily VmNetworkByteRx= createMetric(VCenterNamespace.VmNetworkByteRx);
            samples.add(VmNetworkByteRx);
            GaugeMetricFamily VmNetworkByteTx= createMetric(VCenterNamespace.VmNetworkByteTx);
            samples.add(VmNetworkByteTx);
            // Host families mirror the VM families name for name and are filled only from the
            // separate host map read further down.
            GaugeMetricFamily HostCPUUsage = createMetric(VCenterNamespace.HostCPUUsage);
            samples.add(HostCPUUsage);
            GaugeMetricFamily HostCPUUsageMHZ = createMetric(VCenterNamespace.HostCPUUsageMHZ);
            samples.add(HostCPUUsageMHZ);
            GaugeMetricFamily HostCPUIdle = createMetric(VCenterNamespace.HostCPUIdle);
            samples.add(HostCPUIdle);
            GaugeMetricFamily HostCPUUsed = createMetric(VCenterNamespace.HostCPUUsed);
            samples.add(HostCPUUsed);
            GaugeMetricFamily HostMemoryUsage = createMetric(VCenterNamespace.HostMemoryUsage);
            samples.add(HostMemoryUsage);
            GaugeMetricFamily HostMemoryGranted = createMetric(VCenterNamespace.HostMemoryGranted);
            samples.add(HostMemoryGranted);
            GaugeMetricFamily HostMemoryActive = createMetric(VCenterNamespace.HostMemoryActive);
            samples.add(HostMemoryActive);
            GaugeMetricFamily HostMemoryHostMemCtl = createMetric(VCenterNamespace.HostMemoryHostMemCtl);
            samples.add(HostMemoryHostMemCtl);
            GaugeMetricFamily HostMemoryConsumed = createMetric(VCenterNamespace.HostMemoryConsumed);
            samples.add(HostMemoryConsumed);
            GaugeMetricFamily HostMemoryEntitlement = createMetric(VCenterNamespace.HostMemoryEntitlement);
            samples.add(HostMemoryEntitlement);
            GaugeMetricFamily HostDiskUsage = createMetric(VCenterNamespace.HostDiskUsage);
            samples.add(HostDiskUsage);
            GaugeMetricFamily HostDiskRead= createMetric(VCenterNamespace.HostDiskRead);
            samples.add(HostDiskRead);
            GaugeMetricFamily HostDiskWrite= createMetric(VCenterNamespace.HostDiskWrite);
            samples.add(HostDiskWrite);
            GaugeMetricFamily HostDiskMaxTotalLatency= createMetric(VCenterNamespace.HostDiskMaxTotalLatency);
            samples.add(HostDiskMaxTotalLatency);
            GaugeMetricFamily HostVirtualDiskNumberReadAveraged= createMetric(VCenterNamespace.HostVirtualDiskNumberReadAveraged);
            samples.add(HostVirtualDiskNumberReadAveraged);
            GaugeMetricFamily HostVirtualDiskNumberWriteAveraged= createMetric(VCenterNamespace.HostVirtualDiskNumberWriteAveraged);
            samples.add(HostVirtualDiskNumberWriteAveraged);
            GaugeMetricFamily HostVirtualDiskRead= createMetric(VCenterNamespace.HostVirtualDiskRead);
            samples.add(HostVirtualDiskRead);
            GaugeMetricFamily HostVirtualDiskWrite= createMetric(VCenterNamespace.HostVirtualDiskWrite);
            samples.add(HostVirtualDiskWrite);
            GaugeMetricFamily HostVirtualDiskTotalReadLatency= createMetric(VCenterNamespace.HostVirtualDiskTotalReadLatency);
            samples.add(HostVirtualDiskTotalReadLatency);
            GaugeMetricFamily HostVirtualDiskTotalWriteLatency= createMetric(VCenterNamespace.HostVirtualDiskTotalWriteLatency);
            samples.add(HostVirtualDiskTotalWriteLatency);
            GaugeMetricFamily HostNetworkUsage= createMetric(VCenterNamespace.HostNetworkUsage);
            samples.add(HostNetworkUsage);
            GaugeMetricFamily HostNetworkPacketRx= createMetric(VCenterNamespace.HostNetworkPacketRx);
            samples.add(HostNetworkPacketRx);
            GaugeMetricFamily HostNetworkPacketTx= createMetric(VCenterNamespace.HostNetworkPacketTx);
            samples.add(HostNetworkPacketTx);
            GaugeMetricFamily HostNetworkReceived= createMetric(VCenterNamespace.HostNetworkReceived);
            samples.add(HostNetworkReceived);
            GaugeMetricFamily HostNetworkTransmitted= createMetric(VCenterNamespace.HostNetworkTransmitted);
            samples.add(HostNetworkTransmitted);
            GaugeMetricFamily HostNetworkByteRx= createMetric(VCenterNamespace.HostNetworkByteRx);
            samples.add(HostNetworkByteRx);
            GaugeMetricFamily HostNetworkByteTx= createMetric(VCenterNamespace.HostNetworkByteTx);
            samples.add(HostNetworkByteTx);
            // Each key becomes the VM uuid label value. Entries are visited in the map's own
            // iteration order, which sets the order of samples within each family.
            Map<String, PerfEntityMetricBase> metricBases = VCenterMetricsReader.getVmMetrics();
            for (Map.Entry<String, PerfEntityMetricBase> e : metricBases.entrySet()) {
                String vmUuid = e.getKey();
                PerfEntityMetricBase metricBase = e.getValue();
                // The cast assumes every map value is a PerfEntityMetric; any other
                // PerfEntityMetricBase subtype would throw ClassCastException here.
                PerfEntityMetric metric = (PerfEntityMetric) metricBase;

                for (int i = 0; i < metric.value.length; i++) {
                    // Each series is likewise assumed to be an integer series. Its id supplies the
                    // counter id used for dispatch and the instance string used as the second
                    // label.
                    PerfMetricIntSeries value = (PerfMetricIntSeries) metric.value[i];
                    // skip series without any valid (non-negative) sample
                    if (Arrays.stream(value.value).noneMatch(v -> v >= 0)){
                        continue;
                    }
                    // map vSphere performance counter ids to metrics
                    switch (value.id.counterId) {
                        // Counter ids not listed in this switch match no case and add nothing.
                        // Here the mean is divided by 100 and only the uuid label is set; for
                        // example, samples {2500, 3500} average 3000 and export 30.0.
                        case 2:
                            VmCPUUsage.addMetric(Arrays.asList(vmUuid), average(value.value) / 100);
                            break;
                        case 6:
                            // Per-instance counters add the instance string as a second label, so
                            // one VM can add several samples to the same family, one per instance.
                            VmCPUUsageMHZ.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 13:
                            VmCPUIdle.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 14:
                            VmCPUUsed.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 24:
                            // Scaled like case 2: the mean is divided by 100, with only the uuid
                            // label.
                            VmMemoryUsage.addMetric(Arrays.asList(vmUuid), average(value.value) / 100);
                            break;
                        case 29:
                            // Memory counters on VMs carry only the uuid label and store the plain
                            // mean without scaling.
                            VmMemoryGranted.addMetric(Arrays.asList(vmUuid), average(value.value));
                            break;
                        case 33:
                            VmMemoryActive.addMetric(Arrays.asList(vmUuid), average(value.value));
                            break;
                        case 90:
                            VmMemoryVmMemCtl.addMetric(Arrays.asList(vmUuid), average(value.value));
                            break;
                        case 98:
                            VmMemoryConsumed.addMetric(Arrays.asList(vmUuid), average(value.value));
                            break;
                        case 125:
                            // The instance passes through diskLetterChange, so an empty instance
                            // is labelled "None" rather than "".
                            VmDiskUsage.addMetric(Arrays.asList(vmUuid, diskLetterChange(value.id.instance)), average(value.value));
                            break;
                        case 130:
                            // Unlike cases 125 and 133, the raw instance string is used, including
                            // empty values.
                            VmDiskRead.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 131:
                            VmDiskWrite.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 133:
                            VmDiskMaxTotalLatency.addMetric(Arrays.asList(vmUuid, diskLetterChange(value.id.instance)), average(value.value));
                            break;
                        case 143:
                            // The network families all use the raw instance string as the second
                            // label and store the plain mean.
                            VmNetworkUsage.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 146:
                            VmNetworkPacketRx.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 147:
                            VmNetworkPacketTx.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 148:
                            VmNetworkReceived.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 149:
                            VmNetworkTransmitted.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 171:
                            // This counter records the first valid (non-negative) sample rather
                            // than the average; the check above ensures there is one.
                            VmVirtualDiskNumberReadAveraged.addMetric(Arrays.asList(vmUuid, value.id.instance),
                                    Arrays.stream(value.value).filter(v -> v >= 0).findFirst().getAsLong());
                            break;
                        case 172:
                            // Unlike case 171 directly above, the write counterpart stores the
                            // mean of the non-negative samples.
                            VmVirtualDiskNumberWriteAveraged.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 173:
                            VmVirtualDiskRead.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 174:
                            VmVirtualDiskWrite.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 175:
                            VmVirtualDiskTotalReadLatency.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 176:
                            VmVirtualDiskTotalWriteLatency.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 412:
                            // This counter sits far from the other memory ids in the switch but is
                            // handled the same way: uuid label only, plain mean.
                            VmMemoryEntitlement.addMetric(Arrays.asList(vmUuid), average(value.value));
                            break;
                        case 451:
                            VmNetworkByteRx.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                        case 452:
                            VmNetworkByteTx.addMetric(Arrays.asList(vmUuid, value.id.instance), average(value.value));
                            break;
                    }
                }
            }

            // The host pass runs after all VM series have been handled. It uses the same counter
            // ids as the VM switch but writes into the Host families, and each key becomes the
            // host uuid label.
            Map<String, PerfEntityMetricBase> metricBasesHost = VCenterMetricsReader.getHostMetrics();
            for (Map.Entry<String, PerfEntityMetricBase> e : metricBasesHost.entrySet()) {
                String hostUuid = e.getKey();
                PerfEntityMetricBase metricBase = e.getValue();
                // The same cast assumptions made for VM entries apply to host entries and their
                // series.
                PerfEntityMetric metric = (PerfEntityMetric) metricBase;
                for (int i = 0; i < metric.value.length; i++) {
                    PerfMetricIntSeries value = (PerfMetricIntSeries) metric.value[i];
                    // Host series are filtered on the first sample only. For example, {-1, 400} is
                    // dropped, while {400, -1} is kept and averaged to 400 because average
                    // discards the negative entry.
                    if (value.value[0] < 0){
                        continue;
                    }
                    switch (value.id.counterId) {
                        case 2:
                            // only the host-wide value (empty instance) is recorded
                            if ("".equals(value.id.instance)){
                                // Scaled by 1/100 like the VM case: samples {1800, 2200} have a
                                // mean of 2000 and export 20.0.
                                HostCPUUsage.addMetric(Arrays.asList(hostUuid), average(value.value) / 100);
                            }
                            // A series of this counter with a non-empty instance reaches this
                            // break without adding a sample.
                            break;
                        case 6:
                            // Unlike case 2, this counter keeps every instance, with the instance
                            // string as the second label.
                            HostCPUUsageMHZ.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 13:
                            HostCPUIdle.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 14:
                            HostCPUUsed.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 24:
                            // Same 1/100 scaling as case 2, with only the host uuid label.
                            HostMemoryUsage.addMetric(Arrays.asList(hostUuid), average(value.value) / 100);
                            break;
                        case 29:
                            HostMemoryGranted.addMetric(Arrays.asList(hostUuid), average(value.value));
                            break;
                        case 33:
                            HostMemoryActive.addMetric(Arrays.asList(hostUuid), average(value.value));
                            break;
                        case 90:
                            HostMemoryHostMemCtl.addMetric(Arrays.asList(hostUuid), average(value.value));
                            break;
                        case 98:
                            HostMemoryConsumed.addMetric(Arrays.asList(hostUuid), average(value.value));
                            break;
                        case 125:
                            // Empty disk instances are labelled "None" here too, matching the VM
                            // disk usage family.
                            HostDiskUsage.addMetric(Arrays.asList(hostUuid, diskLetterChange(value.id.instance)), average(value.value));
                            break;
                        case 130:
                            HostDiskRead.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 131:
                            HostDiskWrite.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 133:
                            HostDiskMaxTotalLatency.addMetric(Arrays.asList(hostUuid, diskLetterChange(value.id.instance)), average(value.value));
                            break;
                        case 143:
                            // The host network families follow the VM pattern: the raw instance
                            // string as the second label and the plain mean as the value.
                            HostNetworkUsage.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 146:
                            HostNetworkPacketRx.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 147:
                            HostNetworkPacketTx.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 148:
                            HostNetworkReceived.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 149:
                            HostNetworkTransmitted.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 171:
                            // Stores the first sample as is; the check at the top of the loop has
                            // already required it to be non-negative. The VM counterpart instead
                            // searches for the first non-negative sample.
                            HostVirtualDiskNumberReadAveraged.addMetric(Arrays.asList(hostUuid, value.id.instance), value.value[0]);
                            break;
                        case 172:
                            HostVirtualDiskNumberWriteAveraged.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 173:
                            HostVirtualDiskRead.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 174:
                            HostVirtualDiskWrite.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 175:
                            HostVirtualDiskTotalReadLatency.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 176:
                            HostVirtualDiskTotalWriteLatency.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 412:
                            // Uses only the host uuid label, without scaling, like the VM
                            // entitlement case.
                            HostMemoryEntitlement.addMetric(Arrays.asList(hostUuid), average(value.value));
                            break;
                        case 451:
                            HostNetworkByteRx.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                        case 452:
                            HostNetworkByteTx.addMetric(Arrays.asList(hostUuid, value.id.instance), average(value.value));
                            break;
                    }
                }
            }
            // Contains the VM families filled by the first loop and the host families filled by
            // the second. If both reader maps are empty, every family is still returned, each with
            // no samples.
            return samples;
        }
    }
}
