// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.cloudbus;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

public abstract class CloudBusCallBack implements AsyncBackup {
    public CloudBusCallBack(AsyncBackup one, AsyncBackup... others) {
    }

    public abstract void run(MessageReply reply);
}
