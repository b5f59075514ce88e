// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.premium.externalservice.influxdb;

public class InfluxDBFactory {
    private final InfluxDB influxDB = new InfluxDB();

    public InfluxDB getInfluxDB() {
        return influxDB;
    }
}
