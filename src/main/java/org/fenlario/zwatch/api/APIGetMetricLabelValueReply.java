/*
 * Carries a list of raw, untyped Map values, so a reader must cast both keys and values.
 */
package org.fenlario.zwatch.api;

import java.util.List;
import java.util.Map;

import org.fenlario.header.message.APIReply;

public class APIGetMetricLabelValueReply extends APIReply {
    private List<Map> labels;

    public List<Map> getLabels() {
        return labels;
    }

    public void setLabels(List<Map> labels) {
        this.labels = labels;
    }
}
