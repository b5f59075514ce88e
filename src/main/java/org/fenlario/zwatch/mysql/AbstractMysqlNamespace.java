/*
 * Base for namespaces whose values come from database reads: subclasses implement doQuery, and the
 * public query wraps it so a null answer becomes an empty list. The helpers turn a single number
 * or a list of quota rows into datapoints stamped with the current time in seconds.
 */
package org.fenlario.zwatch.mysql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.zwatch.datatype.AccountResourceQuotaData;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;

/**
 * A namespace's metrics computed from the database at query time, as one datapoint per series
 * at the time of the query.
 */
public abstract class AbstractMysqlNamespace implements MysqlNamespace {
    protected final Namespace namespace;

    public AbstractMysqlNamespace(Namespace namespace) {
        this.namespace = namespace;
    }

    /**
     * Null for a metric the namespace does not compute.
     */
    protected abstract List<Datapoint> doQuery(MetricQueryObject queryObject);

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        List<Datapoint> ret = doQuery(queryObject);
        // Callers never see null; each miss returns a fresh list they may modify.
        return ret == null ? new ArrayList<>() : ret;
    }

    private static Datapoint datapoint(double value, Map<String, String> labels) {
        Datapoint dp = new Datapoint();
        dp.setValue(value);
        // Integer division truncates to whole seconds, e.g. 12,345 ms becomes 12; each datapoint
        // reads the clock on its own, so points in one list may differ by a second.
        dp.setTime(System.currentTimeMillis() / 1000);
        dp.setLabels(labels);
        return dp;
    }

    protected List<Datapoint> transformSingleValueToDataPointList(double value) {
        List<Datapoint> ret = new ArrayList<>();
        ret.add(datapoint(value, new HashMap<>()));
        return ret;
    }

    /**
     * One datapoint per entry: use in percent of quota (0 for a zero quota), labelled
     * resporceName=resourceUuid.
     */
    protected List<Datapoint> transformResourceQuotaUsageToDataPointList(List<AccountResourceQuotaData> data) {
        List<Datapoint> ret = new ArrayList<>();
        for (AccountResourceQuotaData d : data) {
            Map<String, String> labels = new HashMap<>();
            labels.put(d.getResporceName(), d.getResourceUuid());
            // For example 3 used of a quota of 4 gives 75.0; the zero check keeps a zero quota
            // from being used as a divisor.
            ret.add(datapoint(d.getQuota() == 0 ? 0 : d.getUseNumber() * 100.0 / d.getQuota(), labels));
        }
        return ret;
    }
}
