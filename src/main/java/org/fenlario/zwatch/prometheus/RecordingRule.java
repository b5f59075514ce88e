/*
 * Describes how one metric is read from Prometheus: by series name, by a PromQL expression, or by
 * label mapping only. The mapping keeps insertion order, and sourceLabels reverses it, listing
 * every source label that feeds one metric label.
 */
package org.fenlario.zwatch.prometheus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How a metric is read from Prometheus.
 * <ul>
 * <li>label mapping only: the series seriesName holds the metric (e.g. exported by a collector);</li>
 * <li>an expression: the PromQL expression gives the metric; with skipSeriesTransform it holds a
 * "%s" where the label selector "{...}" goes;</li>
 * <li>neither: the series seriesName holds the metric.</li>
 * </ul>
 * labelMapping maps a label of the source series to a label of the metric; several source labels
 * may map to one metric label.
 */
public class RecordingRule {
    private String seriesName;
    private String expression;
    private boolean forLabelMappingOnly;
    private boolean skipSeriesTransform;
    /**
     * Keyed by source label, so mapping the same source label again replaces its target.
     */
    private final Map<String, String> labelMapping = new LinkedHashMap<>();

    public RecordingRule(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * This constructor leaves seriesName null; the other leaves forLabelMappingOnly false.
     */
    public RecordingRule(boolean forLabelMappingOnly) {
        this.forLabelMappingOnly = forLabelMappingOnly;
    }

    /**
     * Returns this so that mappings can be chained.
     */
    public RecordingRule labelMapping(String sourceLabel, String metricLabel) {
        labelMapping.put(sourceLabel, metricLabel);
        return this;
    }

    /**
     * The source labels that map to the metric label.
     */
    public List<String> sourceLabels(String metricLabel) {
        // Searches the map by value. With cpu->CPUNum and core->CPUNum, sourceLabels("CPUNum")
        // gives [cpu, core] in insertion order; an unmapped label gives an empty list.
        List<String> ret = new ArrayList<>();
        labelMapping.forEach((src, dst) -> {
            if (dst.equals(metricLabel)) {
                ret.add(src);
            }
        });
        return ret;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public boolean isForLabelMappingOnly() {
        return forLabelMappingOnly;
    }

    public void setForLabelMappingOnly(boolean forLabelMappingOnly) {
        this.forLabelMappingOnly = forLabelMappingOnly;
    }

    public boolean isSkipSeriesTransform() {
        return skipSeriesTransform;
    }

    public void setSkipSeriesTransform(boolean skipSeriesTransform) {
        this.skipSeriesTransform = skipSeriesTransform;
    }

    public Map<String, String> getLabelMapping() {
        return labelMapping;
    }
}
