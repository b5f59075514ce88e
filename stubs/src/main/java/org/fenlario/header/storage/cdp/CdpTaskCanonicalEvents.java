// Stand-in for the platform (not part of the plug-in): the canonical events of CDP tasks.
package org.fenlario.header.storage.cdp;

public class CdpTaskCanonicalEvents {
    public static final String CDP_TASK_FAILED_PATH = "/cdpTask/failed";
    public static final String CDP_TASK_STATUS_CHANGED_PATH = "/cdpTask/status/change";

    public static class CdpTaskFailedData {
        public String cdpTaskUuid;
        public String error;
    }

    /** error is set when the change was not asked for. */
    public static class CdpTaskStatusChangedData {
        public String cdpTaskUuid;
        public String error;
    }
}
