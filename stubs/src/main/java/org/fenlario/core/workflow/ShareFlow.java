// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

/** Flows that share the fields of one object and run in order; the first failure stops the chain. */
public abstract class ShareFlow {
    private final List<NoRollbackFlow> flows = new ArrayList<>();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    private final Map data = new HashMap();

    public abstract void setup();

    protected void flow(NoRollbackFlow flow) {
        flows.add(flow);
    }

    protected void done(FlowDoneHandler handler) {
        doneHandler = handler;
    }

    protected void error(FlowErrorHandler handler) {
        errorHandler = handler;
    }

    public void start() {
        setup();
        runFrom(0);
    }

    private void runFrom(int index) {
        if (index == flows.size()) {
            if (doneHandler != null) {
                doneHandler.handle(data);
            }
            return;
        }
        flows.get(index).run(new FlowTrigger() {
            public void next() {
                runFrom(index + 1);
            }

            public void fail(ErrorCode errorCode) {
                if (errorHandler != null) {
                    errorHandler.handle(errorCode, data);
                }
            }
        }, data);
    }
}
