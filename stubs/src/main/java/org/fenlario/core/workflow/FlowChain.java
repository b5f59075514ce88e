// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.workflow;

import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/** A ShareFlow put together from outside: flows that run in order on one data map; the first failure stops the chain. */
public class FlowChain {
    private final ShareFlow flow = new ShareFlow() {
        @Override
        public void setup() {
        }
    };

    public FlowChain then(NoRollbackFlow f) {
        flow.flow(f);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        flow.done(handler);
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        flow.error(handler);
        return this;
    }

    public void start() {
        flow.start();
    }
}
