// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.host;

public enum HostStatus {
    Connected,
    Disconnected
}
