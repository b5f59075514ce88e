// Stand-in for the platform (not part of the plug-in): the exporters of the host and VM agents, which are not rebuilt.
package org.fenlario.standin;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;
import org.fenlario.premium.externalservice.prometheus.PreparePrometheusConfigExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;

/**
 * The series of the host and VM agents are pushed to a Prometheus Pushgateway (Debian's
 * prometheus-pushgateway, started by .ci/servers) by a test or the operator; Prometheus scrapes it
 * with the labels as they were pushed, as it would scrape the agents' exporters.
 */
@GlobalPropertyDefinition
public class AgentPushgateway implements PreparePrometheusConfigExtensionPoint {
    public static final String JOB_NAME = "agents";

    @GlobalProperty(name = "Prometheus.pushgateway", defaultValue = "127.0.0.1:9091")
    public static String ADDRESS;

    @Override
    public void prepareConfig(PrometheusConfig config) {
        config.scrapeConfig(JOB_NAME).honorLabels().staticConfig(new PrometheusConfig.StaticConfig().target(ADDRESS));
    }
}
