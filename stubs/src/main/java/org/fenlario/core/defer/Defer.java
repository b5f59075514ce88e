// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.defer;

/**
 * No @Deferred method is woven here, so nothing opens a deferred scope: a guard is not run (the
 * guarded resource stays open until it is collected).
 */
public class Defer {
    public static void guard(Runnable action) {
    }
}
