/*
 * Lists the four comparisons, whose names are exactly the strings that checkRule accepts.
 */
package org.fenlario.zwatch.alarm;

/**
 * How an alarm compares a metric value with its threshold.
 */
public enum ComparisonOperator {
    GreaterThanOrEqualTo,
    GreaterThan,
    LessThan,
    LessThanOrEqualTo;

    /**
     * With value 80 and threshold 80, the two OrEqualTo operators give true, while GreaterThan and
     * LessThan give false. The default branch covers LessThanOrEqualTo, and a NaN value never
     * crosses.
     */
    public boolean crosses(double value, double threshold) {
        switch (this) {
            case GreaterThanOrEqualTo:
                return value >= threshold;
            case GreaterThan:
                return value > threshold;
            case LessThan:
                return value < threshold;
            default:
                return value <= threshold;
        }
    }
}
