/*
 * After envelopes are added on the cloud bus, this bumps the management node message count. The
 * service id is ignored.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.header.core.cloudbus.CloudBusExtensionPoint;

public class ManagementNamespaceExtension implements CloudBusExtensionPoint {

    @Override
    public void afterAddEnvelopes(String serviceId) {
        ManagementNodePrometheusNamespace.addMsgNum();
    }
}
