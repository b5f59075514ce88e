// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header;

import org.fenlario.header.message.Message;

public abstract class AbstractService implements Service {
    public abstract String getId();

    public abstract void handleMessage(Message msg);

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }
}
