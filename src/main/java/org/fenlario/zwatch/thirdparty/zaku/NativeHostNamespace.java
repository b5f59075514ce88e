/*
 * Defines the metric namespace for GPUs on native hosts. A static block builds ten metrics, each
 * given the shared static metrics list and a set of labels from LabelNames. Instances supply the
 * namespace's metadata: the resource type is HostVO, the identity label is HostUuid, and the
 * sub-namespace name is NAME. NativeHostPrometheusNamespace maps each metric here to a Prometheus
 * expression and relies on these label names.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.CountMetric;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.datatype.metric.TemperatureMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class NativeHostNamespace extends AbstractThirdPartyNamespace {
    /**
     * Returned by getSubNamespaceName, so it becomes this namespace's sub-name.
     */
    public final static String NAME = "NativeHost";

    /**
     * Static, so every instance shares it. It is passed to each metric constructor below, and
     * getMetrics returns this same list object.
     */
    protected final static List<Metric> metrics = new ArrayList<>();

    /**
     * Nothing in this class adds to this list, so getEvents returns it with whatever other code
     * puts there.
     */
    protected final static List<EventFamily> events = new ArrayList<>();

    /**
     * Native Host Label Names
     * */
    public enum LabelNames {
        // bare-metal gpu device id ,  ex : 00000000:3D:00.1
        GpuDeviceId,
        // bare-metal gpu belongs to node name , ex :  node_4
        NodeName,
        // bare-metal gpu belongs to host uuid, ex : 1f88ee7e5faa4e74b604d67a2c4eee9a
        HostUuid,
        // bare-metal gpu status, ex : nominal
        GpuStatus
    }

    /**
     * GpuStatus is the only metric that also carries the GpuStatus label, and its label list
     * starts with HostUuid rather than GpuDeviceId.
     */
    public static final Metric GpuStatus;
    public static final Metric GpuMemoryUtilization;
    public static final Metric GpuUtilization;
    public static final Metric GpuPowerDraw;
    public static final Metric GpuTemperature;
    public static final Metric GpuFanSpeed;
    public static final Metric GpuPciRxThroughputInBytes;
    public static final Metric GpuPciTxThroughputInBytes;

    public static final Metric VGpuUtilization;
    public static final Metric VGpuMemoryUtilization;

    static {
        // Runs once when the class loads, before any constructor, so all ten final fields are set
        // before getMetrics can be called.
        GpuStatus = new PercentMetric("GpuStatus", metrics,
                LabelNames.HostUuid,
                LabelNames.NodeName,
                LabelNames.GpuDeviceId,
                LabelNames.GpuStatus
        );
        GpuMemoryUtilization = new PercentMetric("GpuMemoryUtilization", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
        GpuUtilization = new PercentMetric("GpuUtilization", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
        GpuPowerDraw = new CountMetric("GpuPowerDraw", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
        GpuTemperature = new TemperatureMetric("GpuTemperature", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
        GpuFanSpeed = new CountMetric("GpuFanSpeed", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
        // Unlike the other GPU metrics, the two PCIe throughput metrics declare no NodeName label,
        // although their recording rules still map node_name.
        GpuPciRxThroughputInBytes = new CountMetric("GpuPciRxThroughputInBytes", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.HostUuid
        );
        GpuPciTxThroughputInBytes = new CountMetric("GpuPciTxThroughputInBytes", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.HostUuid
        );

        VGpuUtilization = new PercentMetric("VGpuUtilization", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );

        VGpuMemoryUtilization = new PercentMetric("VGpuMemoryUtilization", metrics,
                LabelNames.GpuDeviceId,
                LabelNames.NodeName,
                LabelNames.HostUuid
        );
    }

    /**
     * Hands the given driver to the superclass.
     */
    protected NativeHostNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public NativeHostNamespace() {
        super();
    }

    @Override
    public List<Metric> getMetrics() {
        return metrics;
    }

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        // Yields the simple class name "HostVO".
        return HostVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // Yields "HostUuid", the enum constant's name. NativeHostPrometheusNamespace.query reads
        // host UUIDs from the label with this key.
        return LabelNames.HostUuid.toString();
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }
}
