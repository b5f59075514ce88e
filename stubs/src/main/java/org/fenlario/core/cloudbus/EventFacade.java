// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.cloudbus;

import java.util.Map;

public interface EventFacade {
    void on(String path, EventCallback callback);

    void fire(String path, Object data);

    boolean isFromThisManagementNode(Map tokens);
}
