// Stand-in for the platform (not part of the plug-in): the data of its canonical event "cluster/hypervisor/mismatch".
package org.fenlario.kvm.hypervisor.events;

/** The hosts of a cluster run different versions of one hypervisor. */
public class ClusterHostHypervisorMismatchData {
    public static final String PATH = "cluster/hypervisor/mismatch";

    private String hypervisorType;
    private String clusterUuid;
    private int hostCount;

    public String getHypervisorType() {
        return hypervisorType;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public int getHostCount() {
        return hostCount;
    }
}
