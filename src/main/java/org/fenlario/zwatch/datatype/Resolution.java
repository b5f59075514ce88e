/*
 * Strategy that computes an integer resolution from a start and an end bound.
 */
package org.fenlario.zwatch.datatype;

public interface Resolution {
    int resolution(long start, long end);
}
