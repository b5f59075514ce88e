package org.fenlario.zwatch.prometheus;

/**
 * Write and delete do nothing by default. An implementation only has to supply its type, and
 * overrides these methods to act on a target.
 */
public interface PrometheusDiscoverConfigFactory {
    /**
     * Returns the type of discovery configuration that this factory supports.
     *
     * @return the discovery configuration type
     */
    String getPrometheusDiscoverConfigType();

    /**
     * Writes the discovery configuration for the target.
     *
     * @param targetIp   the IP of the target
     */
    default void writePrometheusDiscoverConfig(String targetIp) {
    }

    /**
     * Deletes the discovery configuration for the target.
     *
     * @param targetIp     the IP of the target
     */
    default void deletePrometheusDiscoverConfig(String targetIp) {
    }
}
