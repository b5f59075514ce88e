// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class Completion implements AsyncBackup {
    public Completion(AsyncBackup one, AsyncBackup... others) {
    }

    public abstract void success();

    public abstract void fail(ErrorCode errorCode);
}
