// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public abstract class ChainTask {
    public ChainTask(AsyncBackup one, AsyncBackup... others) {
    }

    public abstract String getSyncSignature();

    public abstract void run(SyncTaskChain chain);

    public abstract String getName();
}
