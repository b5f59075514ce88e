// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.workflow;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/** Flows that run in order on one data map; the first failure stops the chain. */
public class FlowChain {
    private final List<NoRollbackFlow> flows = new ArrayList<>();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;

    public FlowChain then(NoRollbackFlow flow) {
        flows.add(flow);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        doneHandler = handler;
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        errorHandler = handler;
        return this;
    }

    public void start() {
        new ShareFlow() {
            @Override
            public void setup() {
                flows.forEach(this::flow);
                done(doneHandler);
                error(errorHandler);
            }
        }.start();
    }
}
