// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.zdfs;

public enum ZdfsStatus {
    Connected,
    Disconnected
}
