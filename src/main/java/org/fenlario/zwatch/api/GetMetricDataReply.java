/*
 * Carries the resulting list of Datapoint, which is null until it is set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.MessageReply;
import org.fenlario.zwatch.datatype.Datapoint;

public class GetMetricDataReply extends MessageReply {
    private List<Datapoint> data;

    public List<Datapoint> getData() {
        return data;
    }

    public void setData(List<Datapoint> data) {
        this.data = data;
    }
}
