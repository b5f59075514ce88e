/*
 * Base of a namespace's metric declarations. Constructing a subclass instance fixes its name, flag
 * and ordered label names and appends it to the given list, so declaring a metric is what
 * registers it. The shown subclasses add nothing, so only the subclass type tells them apart.
 */
package org.fenlario.zwatch.datatype.metric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A metric of a namespace. A new metric adds itself to the list it is given, which is the
 * namespace's metric list. Metrics are compared by identity.
 */
public abstract class Metric {
    private final String name;
    private final List<String> labelNames;
    /**
     * The boolean the namespaces pass to the second constructor form; every existing caller
     * passes false, which is also the value of the first form.
     */
    private final boolean flag;

    protected Metric(String name, List<Metric> metrics, boolean flag, Enum... labelNames) {
        this.name = name;
        this.flag = flag;
        List<String> names = new ArrayList<>();
        for (Enum l : labelNames) {
            // Enum toString, normally the constant name; the list is then made unmodifiable so
            // callers cannot reorder the positional label names.
            names.add(l.toString());
        }
        this.labelNames = Collections.unmodifiableList(names);
        // Done last, so the list only ever receives a fully initialised metric.
        metrics.add(this);
    }

    protected Metric(String name, List<Metric> metrics, Enum... labelNames) {
        this(name, metrics, false, labelNames);
    }

    public String getName() {
        return name;
    }

    /**
     * In declaration order; collectors use the order for positional label values.
     */
    public List<String> getLabelNames() {
        return labelNames;
    }

    @Override
    public String toString() {
        // Returns the bare name, so a metric placed in a log or format string prints as its name.
        return name;
    }
}
