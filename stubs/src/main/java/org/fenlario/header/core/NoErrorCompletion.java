// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.core;

public abstract class NoErrorCompletion implements AsyncBackup {
    public NoErrorCompletion(AsyncBackup... backups) {
    }

    public abstract void done();
}
