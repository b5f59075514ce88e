// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.utils.path;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.fenlario.header.exception.CloudRuntimeException;

public class PathUtil {
    public static String join(String... paths) {
        return Paths.get(paths[0], Arrays.copyOfRange(paths, 1, paths.length)).toString();
    }

    /** Adds the paths of the files under the folder, its subfolders included, to files. */
    public static void scanFolder(List<String> files, String folder) {
        File[] entries = new File(folder).listFiles();
        if (entries == null) {
            return;
        }
        for (File f : entries) {
            if (f.isDirectory()) {
                scanFolder(files, f.getPath());
            } else {
                files.add(f.getPath());
            }
        }
    }

    public static void forceRemoveFile(String path) {
        try {
            Files.deleteIfExists(Paths.get(path));
        } catch (IOException e) {
            throw new CloudRuntimeException(String.format("cannot remove file[%s]", path), e);
        }
    }
}
