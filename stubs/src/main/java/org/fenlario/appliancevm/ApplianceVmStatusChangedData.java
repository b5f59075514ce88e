// Stand-in for the platform (not part of the plug-in): the data of its canonical event "applianceVm/status/change".
package org.fenlario.appliancevm;

/** An appliance VM's agent connected or disconnected; reason tells why it disconnected. */
public class ApplianceVmStatusChangedData {
    public static final String PATH = "applianceVm/status/change";

    private String applianceVmUuid;
    private String applianceVmType;
    private String oldStatus;
    private String newStatus;
    private String reason;

    public String getApplianceVmUuid() {
        return applianceVmUuid;
    }

    public String getApplianceVmType() {
        return applianceVmType;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public String getReason() {
        return reason;
    }
}
