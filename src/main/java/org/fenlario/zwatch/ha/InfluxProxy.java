/*
 * Three write paths: an InfluxDB HTTP write, a Prometheus remote write, and one Point written to a
 * database and retention policy.
 */
package org.fenlario.zwatch.ha;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.influxdb.dto.Point;

public interface InfluxProxy {
    void write(HttpServletRequest request, HttpServletResponse response);

    void prometheusWrite(HttpServletRequest request, HttpServletResponse response);

    void write(String database, String retentionPolicy, Point point);
}
