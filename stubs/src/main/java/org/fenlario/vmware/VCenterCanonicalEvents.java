// Stand-in for the platform (not part of the plug-in): the canonical events of vCenter hosts and resources.
package org.fenlario.vmware;

public class VCenterCanonicalEvents {
    public static final String HOST_WRONG_DATE_TIME_PATH = "/vcenter/host/wrongDateTime";
    public static final String RESOURCE_EVENT_PATH = "/vcenter/resource/event";

    public static class HostWrongDateTimeData {
        public String hostUuid;
        public long timeDifferenceInHour;
    }

    /** An event that vCenter reported on one of its resources. */
    public static class ResourceEventData {
        public String resourceUuid;
        public String description;
        public String severity;
        public String time;
        public String target;
        public String user;
    }
}
