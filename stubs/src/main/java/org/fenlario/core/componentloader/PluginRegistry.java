// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.componentloader;

import java.util.List;

public interface PluginRegistry {
    <T> List<T> getExtensionList(Class<T> clazz);
}
