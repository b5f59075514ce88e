/*
 * Declares one callback taking a database name and SQL text, named as a pre-query hook.
 */
package org.fenlario.zwatch.influxdb;

public interface InfluxdbDriverExtensionPoint {
    void beforeInfluxdbQueryCall(String databaseName, String sql);
}
