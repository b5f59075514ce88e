// Stand-in for the platform (not part of the plug-in): the latest performance samples read from vCenter. No vCenter is rebuilt: it serves what a test or the operator puts in its maps.
package org.fenlario.vmware;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.vmware.vim25.PerfEntityMetricBase;

public class VCenterMetricsReader {
    private static final Map<String, PerfEntityMetricBase> vmMetrics = new ConcurrentHashMap<>();
    private static final Map<String, PerfEntityMetricBase> hostMetrics = new ConcurrentHashMap<>();

    /** VM uuid to its samples. */
    public static Map<String, PerfEntityMetricBase> getVmMetrics() {
        return vmMetrics;
    }

    /** Host uuid to its samples. */
    public static Map<String, PerfEntityMetricBase> getHostMetrics() {
        return hostMetrics;
    }
}
