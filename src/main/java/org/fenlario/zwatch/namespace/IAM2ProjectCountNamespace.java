/*
 * Declares a catalogue of percentage metrics, one for each project quota or usage ratio, each
 * labelled only by the project UUID. As in the other namespaces, each metric is a static field
 * built with the shared metrics list. getMetrics hands back that list minus the names in the
 * disable list read for NAME. The class exposes no events, and its resource type and identity
 * label link samples to IAM2ProjectVO records through projectUuid.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.iam2.entity.IAM2ProjectVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.datatype.metric.PercentMetric;
import org.fenlario.zwatch.driver.DatabaseDriver;

public class IAM2ProjectCountNamespace extends AbstractNamespace {

    /**
     * Same string as IAM2ProjectNamespace.NAME, so both classes report the same sub-namespace name
     * and read the same disable list from getDisableMetrics.
     */
    public static final String NAME = "IAM2Project";

    public IAM2ProjectCountNamespace(){
        super();
    }

    /**
     * Single label key. Its constant name doubles as the identity label string returned by
     * getIdentityLabelName.
     */
    public enum LabelNames {
        projectUuid,
    }

    /**
     * Shared catalogue passed to each metric below. It is declared above them because static
     * initializers run in text order, which makes it non-null when they are built.
     */
    private static final List<Metric> metrics = new ArrayList<>();

    /**
     * Disable list, computed once at class load from NAME and consulted by getMetrics on each
     * call.
     */
    protected final static List<String> disableMetrics = getDisableMetrics(NAME);

    public IAM2ProjectCountNamespace(DatabaseDriver driver) {
        super(driver);
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    /**
     * Returns a new filtered list on each call and keeps declaration order. For example, disabling
     * GPUQuotaUsedInPercent leaves only the other metrics in the result.
     */
    @Override
    public List<Metric> getMetrics() {
        return metrics.stream().filter(m -> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    /**
     * Returns null rather than an empty list, so code that iterates the result must check for null
     * first.
     */
    @Override
    public List<EventFamily> getEvents() {
        return null;
    }

    @Override
    public String getResourceType() {
        return IAM2ProjectVO.class.getSimpleName();
    }

    /**
     * Reads projectUuid through toString, which matches the constant name because the enum does
     * not override toString.
     */
    @Override
    public String getIdentityLabelName() {
        return LabelNames.projectUuid.toString();
    }

    /**
     * Every metric here is a PercentMetric built with the same false argument and only the
     * projectUuid label.
     */
    public final static Metric VmQuotaUsedInPercent = new PercentMetric(
            "VmQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric RunningVMInPercent = new PercentMetric(
            "RunningVMInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric CPUQuotaUsedInPercent = new PercentMetric(
            "CPUQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric MemoryQuotaUsedInPercent = new PercentMetric(
            "MemoryQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric GPUQuotaUsedInPercent = new PercentMetric(
            "GPUQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric AffinityGroupQuotaUsedInPercent = new PercentMetric(
            "AffinityGroupQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric VolumeSnapshotQuotaUsedInPercent = new PercentMetric(
            "VolumeSnapshotQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric VolumeDataQuotaUsedInPercent = new PercentMetric(
            "VolumeDataQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric VolumeCapacityQuotaUsedInPercent = new PercentMetric(
            "VolumeCapacityQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric ImageQuotaUsedInPercent = new PercentMetric(
            "ImageQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric ImageCapacityQuotaUsedInPercent = new PercentMetric(
            "ImageCapacityQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric BackupStorageCapacityQuotaUsedInPercent = new PercentMetric(
            "BackupStorageCapacityQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric BackupStorageQuotaUsedInPercent = new PercentMetric(
            "BackupStorageQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric VxlanNetworkQuotaUsedInPercent = new PercentMetric(
            "VxlanNetworkQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric L3NetworkQuotaUsedInPercent = new PercentMetric(
            "L3NetworkQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric SecurityGroupQuotaUsedInPercent = new PercentMetric(
            "SecurityGroupQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric VipQuotaUsedInPercent = new PercentMetric(
            "VipQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric EipQuotaUsedInPercent = new PercentMetric(
            "EipQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric PortForwardQuotaUsedInPercent = new PercentMetric(
            "PortForwardQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric LoadBalancerQuotaUsedInPercent = new PercentMetric(
            "LoadBalancerQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

    public final static Metric LoadBalancerListenerQuotaUsedInPercent = new PercentMetric(
            "LoadBalancerListenerQuotaUsedInPercent",
            metrics,
            false,
            LabelNames.projectUuid
    );

}
