/*
 * Connects the NativeHost namespace to Prometheus. At static init it registers this class as the
 * Prometheus counterpart of NativeHostNamespace and registers a collector. The collector reads GPU
 * devices of hosts with hypervisor type "Native" from the database and exports one gauge sample
 * per device. query turns HostUuid labels into a NodeName regex label, because the recorded series
 * are labelled by node name. createRecordingRule maps each NativeHostNamespace metric to a source
 * expression and renames the source labels to the namespace's labels.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import io.prometheus.client.Collector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Tuple;

import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.prometheus.MetricCollector;
import org.fenlario.zwatch.prometheus.PrometheusCollector;
import org.fenlario.zwatch.prometheus.PrometheusNamespace;
import org.fenlario.zwatch.prometheus.RecordingRule;

public class NativeHostPrometheusNamespace extends AbstractThirdPartyPrometheusNamespace{
    private static final CLogger logger = Utils.getLogger(NativeHostPrometheusNamespace.class);

    /**
     * ThirdPartyPrometheusNamespace.getPrometheusNamespace looks up the map entry put here.
     * Without it, building the driver's namespace table fails with "cannot find
     * PrometheusNamespace".
     */
    @StaticInit
    static void staticInit() {
        PrometheusNamespace.namespacesClasses.put(NativeHostNamespace.class, NativeHostPrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new NativeHostCollector());
    }

    public static class NativeHostCollector implements MetricCollector {

        /**
         * Order must match the value order in collect: device ID, host name, then status.
         * createRecordingRule maps these same names back to GpuDeviceId, NodeName and GpuStatus.
         */
        private final static List<String> LABEL_NAMES = Arrays.asList(
                "UUID",
                "node_name",
                "gpu_status"
        );

        @Override
        public boolean skipManagementNodeCheck() {
            return false;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            List<Collector.MetricFamilySamples> families = new ArrayList<>();
            List<Collector.MetricFamilySamples.Sample> gpuStatusSamples = new ArrayList<>();
            // Joins hosts to their GPU devices on host UUID, keeping only hypervisorType "Native".
            // The third column is the literal 'nominal', so every exported sample has gpu_status
            // "nominal".
            SQL.New("select gpu.deviceId, host.name, 'nominal' from HostVO host, GpuDeviceVO gpu where host.uuid = gpu.hostUuid and host.hypervisorType = :type", Tuple.class)
                    .param("type", "Native")
                    .list().forEach(t->{
                        Tuple tuple = (Tuple) t;
                        // Each row becomes a sample with value 1. For example, device
                        // 00000000:3D:00.1 on host node_4 gives
                        // native_host_gpu_status{UUID="00000000:3D:00.1",node_name="node_4",gpu_status="nominal"}
                        // 1.
                        Collector.MetricFamilySamples.Sample sample = new Collector.MetricFamilySamples.Sample(
                                "native_host_gpu_status",
                                LABEL_NAMES,
                                Arrays.asList(tuple.get(0, String.class),
                                        tuple.get(1, String.class),
                                        tuple.get(2, String.class)),
                                1);
                        gpuStatusSamples.add(sample);
                    });

            // Built even when the query returns no rows, so the family is still exported, with an
            // empty sample list.
            Collector.MetricFamilySamples gpuStatusMetricFamilySamples = new Collector.MetricFamilySamples(
                    "native_host_gpu_status",
                    Collector.Type.GAUGE,
                    "GPU status",
                    gpuStatusSamples
            );

            families.add(gpuStatusMetricFamilySamples);
            return families;
        }

        @Override
        public String getCollectorName() {
            return NativeHostCollector.class.getName();
        }
    }

    /**
     * Must stay public with exactly this parameter type, because getPrometheusNamespace finds it
     * through getConstructor(ThirdPartyNamespace.class).
     */
    public NativeHostPrometheusNamespace(ThirdPartyNamespace namespace) {
        super(namespace);
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        ThirdPartyMetricQueryObject thirdPartyMetricQueryObject = new ThirdPartyMetricQueryObject(queryObject);
        // GpuStatus is backed by the locally collected native_host_gpu_status series, so it is
        // marked non-remote. Every other metric keeps the default remoteQuery of true.
        if (NativeHostNamespace.GpuStatus.getName().equals(queryObject.getMetricName())) {
            thirdPartyMetricQueryObject.setRemoteQuery(false);
        }
        // A HostUuid value may list several UUIDs joined by "|". For example, "a|b" adds a and b.
        // Repeated HostUuid labels all add to the same list.
        queryObject.getLabels().forEach(label -> {
            if (NativeHostNamespace.LabelNames.HostUuid.toString().equals(label.getKey())) {
                thirdPartyMetricQueryObject.getHostUuids().addAll(Arrays.asList(label.getValue().split("\\|")));
            }
        });
        // Reached only when no HostUuid label was given. A HostUuid label with an empty value
        // still passes, because splitting "" yields one empty string.
        if (thirdPartyMetricQueryObject.getHostUuids().isEmpty()) {
            throw new OperationFailureException(Platform.operr("at least one HostUuid is required when query ThirdPartyPrometheusNamespace. " +
                    "Please check HostUuid is contained in the labels of query call parameters."));
        }

        // UUIDs with no matching HostVO contribute no name. For example, names node_4 and node_5
        // produce a Regex label NodeName="node_4|node_5".
        List<String> names = Q.New(HostVO.class).in(ResourceVO_.uuid, thirdPartyMetricQueryObject.getHostUuids()).select(HostAO_.name).listValues();
        queryObject.getLabels().add(new Label(NativeHostNamespace.LabelNames.NodeName.toString(), Label.Operator.Regex, String.join("|", names)));
        // Must come after the names are read above. Recording rules keep only GpuDeviceId and
        // NodeName labels, so a HostUuid matcher would have no series label to match.
        queryObject.getLabels().removeIf(label -> NativeHostNamespace.LabelNames.HostUuid.toString().equals(label.getKey()));

        // Calls the query(ThirdPartyMetricQueryObject) overload with the copy built at the start.
        return query(thirdPartyMetricQueryObject);
    }

    @Override
    public RecordingRule createRecordingRule(Metric metric) {
        RecordingRule recordingRule = new RecordingRule(makeSeriesName(metric.getName()));
        // Each branch picks a source expression and renames its source labels. UUID (or deviceuuid
        // for vGPU metrics) becomes GpuDeviceId, and node_name becomes NodeName.
        if (metric.equals(NativeHostNamespace.GpuStatus)) {
            recordingRule.setExpression("native_host_gpu_status");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
            recordingRule.labelMapping("gpu_status", NativeHostNamespace.LabelNames.GpuStatus.toString());
        } else if (metric.equals(NativeHostNamespace.GpuUtilization)) {
            recordingRule.setExpression("DCGM_FI_DEV_GPU_UTIL");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.GpuPowerDraw)) {
            recordingRule.setExpression("DCGM_FI_DEV_POWER_USAGE");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.GpuTemperature)) {
            recordingRule.setExpression("DCGM_FI_DEV_GPU_TEMP");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.GpuMemoryUtilization)) {
            // Converts framebuffer bytes into a percentage. For example, 3 GB used and 5 GB free
            // gives 3/(3+5)*100 = 37.5. Like VGpuMemoryUtilization, the expression holds a %s
            // placeholder and sets skipSeriesTransform; the other branches do neither.
            recordingRule.setExpression("DCGM_FI_DEV_FB_USED%s/(DCGM_FI_DEV_FB_USED+DCGM_FI_DEV_FB_FREE) * 100");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
            recordingRule.setSkipSeriesTransform(true);
        } else if (metric.equals(NativeHostNamespace.GpuFanSpeed)) {
            recordingRule.setExpression("DCGM_FI_DEV_FAN_SPEED");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.GpuPciRxThroughputInBytes)) {
            recordingRule.setExpression("DCGM_FI_PROF_PCIE_RX_BYTES");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.GpuPciTxThroughputInBytes)) {
            recordingRule.setExpression("DCGM_FI_PROF_PCIE_TX_BYTES");
            recordingRule.labelMapping("UUID", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        } else if (metric.equals(NativeHostNamespace.VGpuMemoryUtilization)) {
            // Divides usage by limit, matching on deviceuuid, node_name and podname. For example,
            // 2 GiB used of an 8 GiB limit gives 25.
            recordingRule.setExpression("(vGPU_device_memory_usage_in_bytes/on(deviceuuid, node_name, podname)vGPU_device_memory_limit_in_bytes%s) * 100");
            recordingRule.labelMapping("deviceuuid", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
            recordingRule.setSkipSeriesTransform(true);
        } else if (metric.equals(NativeHostNamespace.VGpuUtilization)) {
            recordingRule.setExpression("Device_utilization_desc_of_container");
            recordingRule.labelMapping("deviceuuid", NativeHostNamespace.LabelNames.GpuDeviceId.toString());
            recordingRule.labelMapping("node_name", NativeHostNamespace.LabelNames.NodeName.toString());
        }
        recordingRule.setSeriesName(makeSeriesName(metric.getName()));
        return recordingRule;
    }
}
