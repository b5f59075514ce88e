/*
 * Declares an asynchronous metric query whose datapoint list is handed to a completion callback
 * instead of returned.
 */
package org.fenlario.zwatch;

import java.util.List;

import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.zwatch.api.GetMetricDataMsg;
import org.fenlario.zwatch.datatype.Datapoint;

public interface ZWatchManager {
    void getMetricData(GetMetricDataMsg msg, ReturnValueCompletion<List<Datapoint>> completion);
}
