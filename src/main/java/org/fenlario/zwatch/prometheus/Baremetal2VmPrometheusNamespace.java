/*
 * Turns each metric of Baremetal2VmNamespace into a Prometheus recording rule, which pairs a query
 * over the bm2_* series with mappings between Prometheus labels and the namespace's label names. A
 * static hook registers this class against Baremetal2VmNamespace in the shared
 * PrometheusNamespace.namespacesClasses map. createRecordingRule overrides the
 * AbstractPrometheusNamespace hook. It names the rule through makeSeriesName, adds the "virt"
 * mapping that every rule gets, and then picks a query by comparing the metric against each known
 * constant. A metric that matches no constant gets a rule flagged for label mapping only, and each
 * of its labels maps to itself.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.Baremetal2VmNamespace;

/**
 * Keeps no fields of its own. The wrapped Namespace goes to the superclass, and all per-metric
 * behaviour sits in createRecordingRule.
 */
public class Baremetal2VmPrometheusNamespace extends AbstractPrometheusNamespace {
    /**
     * Stores the namespace class as the key and this Prometheus class as the value in the static
     * map shared through PrometheusNamespace, so the pairing can be looked up from the namespace
     * class alone.
     */
    @StaticInit
    static void staticInit() {
        PrometheusNamespace.namespacesClasses.put(Baremetal2VmNamespace.class, Baremetal2VmPrometheusNamespace.class);
    }

    /**
     * Builds one rule per metric. First it adds the mapping that every rule carries, then it walks
     * an if/else chain that fills in the expression and the extra label mappings for that metric.
     * The rule is returned after that, with no further changes.
     */
    @Override
    protected RecordingRule createRecordingRule(Metric m) {
        // The rule name comes from makeSeriesName applied to the metric's name, so renaming a
        // metric also changes the name of its rule.
        RecordingRule r = new RecordingRule(makeSeriesName(m.getName()));
        // This mapping is added before the branch, so every rule gets it, the fallback rule
        // included. The branches below then add their own mappings on top of it.
        r.labelMapping("virt", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());

        // Metrics are compared with ==, so only the exact constant objects of
        // Baremetal2VmNamespace match, and the first match wins. Most selectors here carry
        // vmUuid!="" so that series without a VM id never enter the result.
        if (m == Baremetal2VmNamespace.OperatingSystemCPUSystemUtilization) {
            // A plain selector with no aggregation keeps one series per CPU per VM, which is why
            // the cpu label is mapped alongside vmUuid.
            r.setExpression("bm2_collectd_cpu_percent{type=\"system\", vmUuid!=\"\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("cpu", Baremetal2VmNamespace.LabelNames.CPUNum.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUUserUtilization) {
            r.setExpression("bm2_collectd_cpu_percent{type=\"user\", vmUuid!=\"\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("cpu", Baremetal2VmNamespace.LabelNames.CPUNum.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUWaitUtilization) {
            r.setExpression("bm2_collectd_cpu_percent{type=\"wait\", vmUuid!=\"\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("cpu", Baremetal2VmNamespace.LabelNames.CPUNum.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUIdleUtilization) {
            // Sums idle percentages over all CPUs of a VM and divides by the sum over every CPU
            // type. For example, idle values of 300 out of a total of 400 across all types give
            // 300 / 400 * 100 = 75. Both sides are grouped by vmUuid only, so the division pairs
            // the two sums VM by VM.
            r.setExpression("(sum(bm2_collectd_cpu_percent{type=\"idle\", vmUuid!=\"\"}) by(vmUuid) / sum(bm2_collectd_cpu_percent) by(vmUuid)) * 100");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("cpu", Baremetal2VmNamespace.LabelNames.CPUNum.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUUsedUtilization) {
            // Used is taken as the complement of idle on each CPU. For example, a CPU at 30
            // percent idle yields 70.
            r.setExpression("100 - bm2_collectd_cpu_percent{type=\"idle\", vmUuid!=\"\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("cpu", Baremetal2VmNamespace.LabelNames.CPUNum.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUAverageSystemUtilization) {
            // avg ... by (vmUuid) drops the cpu label, so only the vmUuid mapping is added. For
            // example, two CPUs at 10 and 30 percent system time average to 20.
            r.setExpression("avg(bm2_collectd_cpu_percent{type=\"system\", vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUAverageUserUtilization) {
            r.setExpression("avg(bm2_collectd_cpu_percent{type=\"user\", vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUAverageWaitUtilization) {
            r.setExpression("avg(bm2_collectd_cpu_percent{type=\"wait\", vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUAverageIdleUtilization) {
            r.setExpression("avg(bm2_collectd_cpu_percent{type=\"idle\", vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemCPUAverageUsedUtilization) {
            // The subtraction happens per CPU before averaging. For example, idle values of 90 and
            // 70 become 10 and 30, which average to 20.
            r.setExpression("avg(100 - bm2_collectd_cpu_percent{type=\"idle\", vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryTotalBytes) {
            // Adds up every bm2_collectd_memory series of a VM, whatever its memory label holds,
            // to form the total.
            r.setExpression("sum(bm2_collectd_memory{vmUuid!=\"\"}) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryFreeBytes) {
            // The memory="free" matcher narrows the selection to a single memory state, so each VM
            // gets one series back.
            r.setExpression("bm2_collectd_memory{vmUuid!=\"\",  memory=\"free\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryUsedBytes) {
            r.setExpression("bm2_collectd_memory{vmUuid!=\"\",  memory=\"used\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryAvailableBytes) {
            // Reads the bm2_node_ family rather than the collectd one. The space before the brace
            // is allowed in PromQL and does not change the selector.
            r.setExpression("bm2_node_memory_available {vmUuid!=\"\"}");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryFreePercent) {
            // Free share of the summed total. For example, a free sum of 2 GiB over a total of 8
            // GiB gives 100 * 2 / 8 = 25.
            r.setExpression("100 * (sum(bm2_collectd_memory{memory=\"free\", vmUuid!=\"\"}) by (vmUuid))/ (sum(bm2_collectd_memory{vmUuid!=\"\"}) by (vmUuid))");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemMemoryUsedPercent) {
            r.setExpression("100 * (sum(bm2_collectd_memory{memory=\"used\", vmUuid!=\"\"}) by (vmUuid))/ (sum(bm2_collectd_memory{vmUuid!=\"\"}) by (vmUuid))");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.DiskFreeCapacityInBytes) {
            // String.format puts "Harddisk.*" into the mountpoint!~ matcher. PromQL regex matchers
            // are fully anchored, so only mount points that begin with Harddisk are excluded.
            // Per-filesystem rules keep device, mountpoint, vmUuid and fstype, and all four are
            // mapped.
            r.setExpression(String.format("bm2_node_filesystem_avail{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskFreeCapacityInPercent) {
            // Adding 1 to both the available and the size values keeps the ratio defined when size
            // is 0; for example, avail 0 and size 0 give 1 / 1 * 100 = 100. Another example: avail
            // 49 and size 99 give 50 / 100 * 100 = 50.
            r.setExpression(String.format("((bm2_node_filesystem_avail{vmUuid!=\"\", mountpoint!~\"%s\"}  + 1) / (bm2_node_filesystem_size{vmUuid!=\"\", mountpoint!~\"%s\"} + 1)) * 100", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskUsedCapacityInBytes) {
            // The subtraction pairs the size and avail series that carry identical label sets,
            // giving used bytes per filesystem.
            r.setExpression(String.format("bm2_node_filesystem_size{vmUuid!=\"\", mountpoint!~\"%s\"} - bm2_node_filesystem_avail{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskUsedCapacityInPercent) {
            // Same +1 scheme applied to used space. For example, size 99 and avail 49 give used
            // 50, then (50 + 1) / (99 + 1) * 100 = 51. Size 0 and avail 0 give 100.
            r.setExpression(String.format("(((bm2_node_filesystem_size{vmUuid!=\"\", mountpoint!~\"%s\"} - bm2_node_filesystem_avail{vmUuid!=\"\", mountpoint!~\"%s\"}) + 1) / (bm2_node_filesystem_size{vmUuid!=\"\", mountpoint!~\"%s\"}  + 1)) * 100", "Harddisk.*", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskTotalCapacityInBytes) {
            r.setExpression(String.format("bm2_node_filesystem_size{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskReadBytesPerSecond) {
            // The disk I/O series are recorded as they are, with no rate function applied, and
            // with the same filter and four label mappings as the capacity rules.
            r.setExpression(String.format("bm2_node_disk_bytes_read{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskReadRequestPerSecond) {
            r.setExpression(String.format("bm2_node_disk_reads_completed{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskWriteBytesPerSecond) {
            r.setExpression(String.format("bm2_node_disk_bytes_written{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskWriteRequestPerSecond) {
            r.setExpression(String.format("bm2_node_disk_writes_completed{vmUuid!=\"\", mountpoint!~\"%s\"}", "Harddisk.*"));
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.DiskDeviceLetter.toString());
            r.labelMapping("mountpoint", Baremetal2VmNamespace.LabelNames.MountPoint.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
            r.labelMapping("fstype", Baremetal2VmNamespace.LabelNames.FSType.toString());
        } else if (m == Baremetal2VmNamespace.DiskAllFreeCapacityInBytes) {
            // The "All" disk rules also drop filesystems whose fstype is rootfs, then sum per VM.
            // As a result only the vmUuid mapping applies.
            r.setExpression(String.format("sum(bm2_node_filesystem_avail{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid)", "Harddisk.*"));
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.DiskAllFreeCapacityInPercent) {
            // Per-VM free share of the non-rootfs filesystems. For example, avail values of 30 and
            // 10 over sizes of 100 and 60 give 40 / 160 * 100 = 25.
            r.setExpression(String.format("(sum(bm2_node_filesystem_avail{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid) / sum(bm2_node_filesystem_size{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid)) * 100", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.DiskAllUsedCapacityInBytes) {
            r.setExpression(String.format("sum(bm2_node_filesystem_size{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"} - bm2_node_filesystem_avail{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid)", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.DiskAllUsedCapacityInPercent) {
            // The size-minus-avail difference is computed per filesystem, then summed per VM and
            // divided by the summed size. For example, used 120 of 160 gives 75.
            r.setExpression(String.format("(sum(bm2_node_filesystem_size{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"} - bm2_node_filesystem_avail{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid) / sum(bm2_node_filesystem_size{vmUuid!=\"\", fstype!=\"rootfs\", mountpoint!~\"%s\"}) by(vmUuid)) * 100", "Harddisk.*", "Harddisk.*", "Harddisk.*"));
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkInBytes) {
            // irate gives a per-second rate from the last two samples found inside the 10-minute
            // window. For example, a counter going from 1000 to 7000 between samples 15 seconds
            // apart yields 400 bytes per second.
            r.setExpression("irate(bm2_node_network_receive_bytes{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllInBytes) {
            // Summing by vmUuid merges every network device of a VM into one series, so the device
            // label is gone and only vmUuid is mapped.
            r.setExpression("sum(irate(bm2_node_network_receive_bytes{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkInPackets) {
            r.setExpression("irate(bm2_node_network_receive_packets{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllInPackets) {
            r.setExpression("sum(irate(bm2_node_network_receive_packets{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkInErrors) {
            r.setExpression("irate(bm2_node_network_receive_errs{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllInErrors) {
            r.setExpression("sum(irate(bm2_node_network_receive_errs{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkOutBytes) {
            r.setExpression("irate(bm2_node_network_transmit_bytes{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllOutBytes) {
            r.setExpression("sum(irate(bm2_node_network_transmit_bytes{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkOutPackets) {
            r.setExpression("irate(bm2_node_network_transmit_packets{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllOutPackets) {
            r.setExpression("sum(irate(bm2_node_network_transmit_packets{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkOutErrors) {
            r.setExpression("irate(bm2_node_network_transmit_errs{vmUuid!=\"\"}[10m])");
            r.labelMapping("device", Baremetal2VmNamespace.LabelNames.NetworkDeviceLetter.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.OperatingSystemNetworkAllOutErrors) {
            r.setExpression("sum(irate(bm2_node_network_transmit_errs{vmUuid!=\"\"}[10m])) by (vmUuid)");
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuPowerDraw) {
            // The GPU gauges are read raw, with no vmUuid matcher. Each GPU is told apart by its
            // PCI address and serial, and both are mapped together with vmUuid.
            r.setExpression("bm2_gpu_power_draw");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuTemperature) {
            r.setExpression("bm2_gpu_temperature");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuFanSpeed) {
            r.setExpression("bm2_gpu_fan_speed");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuUtilization) {
            r.setExpression("bm2_gpu_utilization");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuMemoryUtilization) {
            r.setExpression("bm2_gpu_memory_utilization");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuPciRxThroughputInBytes) {
            // The PCI receive and transmit byte series are turned into per-second rates with irate
            // over 10 minutes, just as the network counters are.
            r.setExpression("irate(bm2_gpu_rxpci_in_bytes[10m])");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuPciTxThroughputInBytes) {
            r.setExpression("irate(bm2_gpu_txpci_in_bytes[10m])");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else if (m == Baremetal2VmNamespace.GpuStatus) {
            // Status is the only GPU rule that also maps a gpuStatus label, in addition to the
            // address, serial and VM mappings.
            r.setExpression("bm2_gpu_status");
            r.labelMapping("pci_device_address", Baremetal2VmNamespace.LabelNames.PciDeviceAddress.toString());
            r.labelMapping("gpuStatus", Baremetal2VmNamespace.LabelNames.GpuStatus.toString());
            r.labelMapping("gpu_serial", Baremetal2VmNamespace.LabelNames.GpuSerialNumber.toString());
            r.labelMapping("vmUuid", Baremetal2VmNamespace.LabelNames.Baremetal2VMUuid.toString());
        } else {
            // Reached for any metric that is not one of the constants above. No expression is set;
            // the rule is flagged for label mapping only.
            r.setForLabelMappingOnly(true);
            // Each label name of the metric maps to itself, on top of the "virt" mapping already
            // added. A metric with no label names keeps only that one mapping.
            m.getLabelNames().forEach(l -> r.labelMapping(l, l));
        }

        return r;
    }

    /**
     * Passes the wrapped Namespace straight to AbstractPrometheusNamespace; this class adds no
     * state at construction.
     */
    public Baremetal2VmPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }
}
