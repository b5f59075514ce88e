// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.storage.cdp;

public enum CdpTaskStatus {
    Running,
    Failed
}
