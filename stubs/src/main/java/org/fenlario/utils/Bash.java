// Stand-in for the platform (not part of the plug-in): its runner of shell steps, with the steps the plug-in calls done in Java.
package org.fenlario.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.fenlario.header.exception.CloudRuntimeException;

public abstract class Bash {
    protected abstract void scripts();

    /** Creates the directory and its parents. */
    protected void mkdirs(String dir) {
        try {
            Files.createDirectories(Paths.get(dir));
        } catch (IOException e) {
            throw new CloudRuntimeException(String.format("cannot create directory[%s]", dir), e);
        }
    }

    public void execute() {
        scripts();
    }
}
