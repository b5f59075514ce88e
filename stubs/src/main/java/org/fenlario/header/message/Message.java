// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.message;

import org.fenlario.core.Platform;
import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements AsyncBackup {
    private String id = Platform.getUuid();
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
