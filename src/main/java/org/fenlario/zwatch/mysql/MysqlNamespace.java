/*
 * Declares the database side of a namespace: a registry from each namespace class to the class
 * that computes its datapoints, and the query those computing classes answer.
 */
package org.fenlario.zwatch.mysql;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.MetricQueryObject;

/**
 * The database side of a namespace whose metrics are computed from the platform's tables.
 */
public interface MysqlNamespace {
    /**
     * Namespace class to the class of its database side, filled by the @StaticInit methods. The
     * database class has a public constructor taking the namespace.
     */
    Map<Class, Class> namespacesClasses = new ConcurrentHashMap<>();

    /**
     * Turns one metric query into the datapoints computed from the platform's tables for it.
     */
    List<Datapoint> query(MetricQueryObject queryObject);
}
