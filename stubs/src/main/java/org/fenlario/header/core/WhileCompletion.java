// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public interface WhileCompletion extends AsyncBackup {
    void done();

    /** Records an error of this item; the errors reach the done completion's list. */
    void addError(ErrorCode error);
}
