// Stand-in for the platform (not part of the plug-in): called after a host connects; the start's 'platform hostConnected <JSON>' line calls it.
package org.fenlario.header.host;

public interface HostAfterConnectedExtensionPoint {
    void afterHostConnected(String hostUuid);
}
