// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.exception;

public class CloudRuntimeException extends RuntimeException {
    public CloudRuntimeException(String msg) {
        super(msg);
    }

    public CloudRuntimeException(Throwable t) {
        super(t);
    }

    public CloudRuntimeException(String msg, Throwable t) {
        super(msg, t);
    }
}
