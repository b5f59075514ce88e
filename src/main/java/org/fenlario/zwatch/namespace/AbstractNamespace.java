/*
 * Base of the namespaces. It names each one from its subclass's sub-name, keeps one live instance
 * per class in the shared namespace registry, and answers metric and label-value queries through a
 * database driver. Each query first passes through AccountFilter, which may narrow the query's
 * labels to the caller's own resources or stop it with an empty result.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.driver.DatabaseDriver;

/**
 * A namespace of this product, named Namespace.zstackNamespaceName(getSubNamespaceName()). One
 * made with a driver (a bean in the Spring configuration) registers in Namespace.namespaces,
 * taking the place of an earlier instance of its class, and answers queries through the driver;
 * one made without a driver only lends its constants.
 */
public abstract class AbstractNamespace implements Namespace {
    /**
     * Null for an instance built with the no-argument constructor; driver() turns that case into
     * an error instead of a NullPointerException.
     */
    protected DatabaseDriver driver;

    public AbstractNamespace() {
    }

    public AbstractNamespace(DatabaseDriver driver) {
        this.driver = driver;
        // getName() runs here, during super-construction, so a subclass's getSubNamespaceName must
        // not read its own instance fields, which are still unset at this point.
        List<Namespace> same = Namespace.namespaces.get(getName());
        if (same != null) {
            // Matches on the exact runtime class, so building a second instance of a class
            // replaces the first under this name, while instances of other classes sharing the
            // name stay.
            same.removeIf(ns -> ns.getClass() == getClass());
        }
        Namespace.register(this);
    }

    protected abstract String getSubNamespaceName();

    /**
     * The metrics of the namespace that are switched off; none are, so this is an empty list for
     * every namespace. It runs in static initializers, before any bean exists.
     */
    protected static List<String> getDisableMetrics(String nsName) {
        return new ArrayList<>();
    }

    @Override
    public String getName() {
        return Namespace.zstackNamespaceName(getSubNamespaceName());
    }

    @Override
    public DatabaseDriver getDatabaseDriver() {
        return driver;
    }

    /**
     * Throws with the namespace name when no driver was given, so querying a constants-only
     * instance fails with a clear message.
     */
    private DatabaseDriver driver() {
        if (driver == null) {
            throw new CloudRuntimeException(String.format("namespace[%s] has no database driver", getName()));
        }
        return driver;
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        // restrict may append a label to the query's own label list, so the caller's query object
        // is changed before it reaches the driver.
        if (!AccountFilter.restrict(getName(), queryObject.getAccountUuid(), queryObject.getLabels())) {
            return new ArrayList<>();
        }
        return driver().query(queryObject);
    }

    @Override
    public List<Map> queryLabelValues(LabelValueQueryObject qo) {
        // restrict adds to this list, so a null list is replaced first; otherwise the add would
        // throw for a non-admin account.
        if (qo.getFilteredLabels() == null) {
            qo.setFilteredLabels(new ArrayList<>());
        }
        if (!AccountFilter.restrict(getName(), qo.getAccountUuid(), qo.getFilteredLabels())) {
            return new ArrayList<>();
        }
        return driver().queryLabelValues(qo);
    }
}
