/*
 * Around-advice closure whose run resumes handle_aroundBody0 of HostHwStatusMonitor$1$10, the body
 * that logs the failed sync and fails the completion.
 */
package org.fenlario.zwatch.host;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class HostHwStatusMonitor$1$10$AjcClosure1 extends AroundClosure {
    public HostHwStatusMonitor$1$10$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Slots 1 and 2 of the captured state hold the ErrorCode and the data map that handle
        // received.
        HostHwStatusMonitor$1$10.handle_aroundBody0((HostHwStatusMonitor$1$10) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
