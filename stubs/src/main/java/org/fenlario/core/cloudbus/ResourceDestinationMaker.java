// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.cloudbus;

public interface ResourceDestinationMaker {
    boolean isManagedByUs(String resourceUuid);
}
