/*
 * Generic callback that consumes one object of type T per call.
 */
package org.fenlario.zwatch.driver;

public interface PagedQueryResultHandler<T> {
    void handle(T obj);
}
