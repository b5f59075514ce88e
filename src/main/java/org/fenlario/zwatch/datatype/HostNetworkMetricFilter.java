/*
 * Raw Predicate that also reports a name for the filter.
 */
package org.fenlario.zwatch.datatype;

import java.util.function.Predicate;

public interface HostNetworkMetricFilter extends Predicate {
    String getFilterName();
}
