// Stand-in for the platform (not part of the plug-in): its InfluxDB server.
package org.fenlario.premium.externalservice.influxdb;

/**
 * influxd is started outside the node (.ci/servers, servers/influxdb.conf), so start and stop do
 * nothing.
 */
public class InfluxDB {
    public void start() {
    }

    public void stop() {
    }
}
