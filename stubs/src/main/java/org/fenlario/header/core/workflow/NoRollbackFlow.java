// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core.workflow;

import java.util.Map;

public abstract class NoRollbackFlow {
    public abstract void run(FlowTrigger trigger, Map data);
}
