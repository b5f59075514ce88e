// Stand-in for the platform (not part of the plug-in): where a resource is managed.
package org.fenlario.core.cloudbus;

/** There is one management node, and it manages every resource. */
public class ResourceDestinationMakerImpl implements ResourceDestinationMaker {
    @Override
    public boolean isManagedByUs(String resourceUuid) {
        return true;
    }
}
