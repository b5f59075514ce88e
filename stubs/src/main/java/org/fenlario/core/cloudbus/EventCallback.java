// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.cloudbus;

import java.util.Map;

public abstract class EventCallback {
    protected abstract void run(Map tokens, Object data);
}
