// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.utils;

import org.fenlario.header.exception.CloudRuntimeException;

public class DebugUtils {
    public static void Assert(boolean condition, String msg) {
        if (!condition) {
            throw new CloudRuntimeException(msg);
        }
    }
}
