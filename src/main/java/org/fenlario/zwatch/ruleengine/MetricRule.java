/*
 * Built once from an AlarmVO, which fixes the label selectors, operator and threshold. evaluate is
 * then called with each batch of datapoints. evaluate keeps the latest point of each label set and
 * checks the series until one crosses. Its identifyLabel is the text that
 * ParserUtils.parseIdentifyLabel reads back.
 */
package org.fenlario.zwatch.ruleengine;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.fenlario.zwatch.alarm.AlarmStatus;
import org.fenlario.zwatch.alarm.AlarmVO;
import org.fenlario.zwatch.alarm.ComparisonOperator;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;

/**
 * The rule of an alarm: the series of its metric that its labels select, compared with its
 * threshold. The latest datapoint of each series counts; any series that crosses the threshold
 * puts the alarm into Alarm, no data leaves it in InsufficientData.
 */
public class MetricRule {
    public static class Result {
        public AlarmStatus status;
        public Double value;
        /**
         * The labels of the series that decided the status, as key=value pairs separated by
         * commas.
         */
        public String identifyLabel;
    }

    private final List<Label> labels;
    private final ComparisonOperator operator;
    private final double threshold;

    /**
     * Label.Operator.valueOf throws IllegalArgumentException when an alarm's operator string is
     * not a constant name, so building a rule for that alarm fails.
     */
    public MetricRule(AlarmVO alarm) {
        labels = alarm.getLabels().stream().map(l -> new Label(l.getKey(), Label.Operator.valueOf(l.getOperator()), l.getValue()))
                .collect(Collectors.toList());
        operator = alarm.getComparisonOperator();
        threshold = alarm.getThreshold();
    }

    public Result evaluate(List<Datapoint> data) {
        // Groups the selected points by their label set. Labels are copied into a TreeMap so that
        // keys compare by entries and list in sorted order, and a point without labels falls under
        // the empty map. The merge keeps the later point, and on a tie keeps the one met first.
        // For example, points for {VMUuid=v1} at t=100 and t=160 leave only the t=160 point.
        Map<Map<String, String>, Datapoint> latest = data.stream().filter(this::selected)
                .collect(Collectors.toMap(dp -> dp.getLabels() == null ? Map.of() : new TreeMap<>(dp.getLabels()), dp -> dp,
                        (a, b) -> time(a) >= time(b) ? a : b));
        Result ret = new Result();
        // With no selected points the status is InsufficientData and value stays null. Otherwise
        // it starts as OK and only a crossing series changes it.
        ret.status = latest.isEmpty() ? AlarmStatus.InsufficientData : AlarmStatus.OK;
        for (Map.Entry<Map<String, String>, Datapoint> e : latest.entrySet()) {
            boolean crosses = operator.crosses(e.getValue().getValue(), threshold);
            // The first series visited always sets value, and a crossing series overwrites it.
            // With no crossing, value and identifyLabel come from whichever series the map yields
            // first, which is not a defined order.
            if (ret.value == null || crosses) {
                ret.value = e.getValue().getValue();
                // Keys come out sorted. For example, {VMUuid=abc, CPUNum=0} becomes
                // "CPUNum=0,VMUuid=abc".
                ret.identifyLabel = e.getKey().entrySet().stream().map(l -> l.getKey() + "=" + l.getValue()).collect(Collectors.joining(","));
            }
            if (crosses) {
                ret.status = AlarmStatus.Alarm;
                // The first crossing series decides the result; the remaining series are not
                // examined.
                break;
            }
        }
        return ret;
    }

    private boolean selected(Datapoint dp) {
        // Points with a null value never count. Each selector is matched against the point's value
        // for its key, or against null when the point has no labels. An alarm with no labels
        // selects every point that has a value.
        return dp.getValue() != null && labels.stream().allMatch(l -> l.match(dp.getLabels() == null ? null : dp.getLabels().get(l.getKey())));
    }

    private static long time(Datapoint dp) {
        // A point without a time counts as time 0, so it loses to any timed point in the same
        // series.
        return dp.getTime() == null ? 0 : dp.getTime();
    }
}
