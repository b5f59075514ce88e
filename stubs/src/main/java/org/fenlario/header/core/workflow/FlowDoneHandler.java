// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;

public abstract class FlowDoneHandler implements AsyncBackup {
    public FlowDoneHandler(AsyncBackup one, AsyncBackup... others) {
    }

    public abstract void handle(Map data);
}
