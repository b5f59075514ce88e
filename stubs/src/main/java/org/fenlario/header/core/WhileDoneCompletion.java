// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCodeList;

public abstract class WhileDoneCompletion implements AsyncBackup {
    public WhileDoneCompletion(AsyncBackup one, AsyncBackup... others) {
    }

    public abstract void done(ErrorCodeList errorCodeList);
}
