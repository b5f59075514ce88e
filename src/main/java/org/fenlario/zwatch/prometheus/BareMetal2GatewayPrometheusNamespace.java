/*
 * Wires baremetal2 gateway monitoring into Prometheus: a static initializer maps
 * BareMetal2GatewayNamespace to this host-based Prometheus namespace and registers a collector. On
 * each collect call the collector counts hosts of hypervisor type "baremetal2" in total, Connected
 * and Disconnected inside one SQL batch, and emits five gauges named under the BareMetal2Gateway
 * namespace: the three counts plus the connected and disconnected percentages of the total.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.BareMetal2GatewayNamespace;

/**
 * With preConstruction set, Spring's configurable support injects dependencies by type before the
 * constructor runs rather than after.
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BareMetal2GatewayPrometheusNamespace extends HostPrometheusNamespace {

    @StaticInit
    static void staticInit() {
        // Records this class as the Prometheus counterpart of BareMetal2GatewayNamespace in the
        // shared namespacesClasses table, then registers the gauge collector with
        // PrometheusCollector.
        namespacesClasses.put(BareMetal2GatewayNamespace.class, BareMetal2GatewayPrometheusNamespace.class);

        PrometheusCollector.registerMetricCollector(new BareMetal2GatewayCollector());
    }

    public BareMetal2GatewayPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    public static class BareMetal2GatewayCollector implements MetricCollector {

        /**
         * Prefixes the metric name with the namespace name built from "BareMetal2Gateway", so all
         * five gauges share one series prefix.
         */
        final String seriesName(String metricName) {
            return PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("BareMetal2Gateway"), metricName);
        }

        @Override
        public boolean skipManagementNodeCheck() {
            // Returns false, so this collector does not ask to skip the management-node check.
            return false;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            // The counts run inside an anonymous SQLBatchWithReturn, and execute returns the list
            // that scripts filled.
            return new SQLBatchWithReturn<List<Collector.MetricFamilySamples>>() {
                @Override
                protected List<Collector.MetricFamilySamples> scripts() {
                    List<Collector.MetricFamilySamples> samples = new ArrayList<>();
                    createBaremetal2GateWayMetrics(samples);
                    return samples;
                }
            }.execute();
        }

        @Override
        public String getCollectorName() {
            return BareMetal2GatewayCollector.class.getName();
        }

        private void createBaremetal2GateWayMetrics(List<Collector.MetricFamilySamples> samples) {
            // Three separate count queries; a host whose status is neither Connected nor
            // Disconnected counts in total only, so connected plus disconnected may be less than
            // total.
            Long total = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2").count();
            Long connected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2")
                    .eq(HostAO_.status, HostStatus.Connected).count();
            Long disconnected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2")
                    .eq(HostAO_.status, HostStatus.Disconnected).count();

            {
                GaugeMetricFamily g = new GaugeMetricFamily(
                        seriesName(BareMetal2GatewayNamespace.Baremetal2GateWayTotal.getName()),
                        "help for Baremetal2GateWayTotal",
                        total.doubleValue()
                );
                samples.add(g);
            }

            {
                GaugeMetricFamily g = new GaugeMetricFamily(
                        seriesName(BareMetal2GatewayNamespace.Baremetal2ConnectedGateWayCount.getName()),
                        "help for Baremetal2ConnectedGateWayCount",
                        connected.doubleValue()
                );
                samples.add(g);
            }

            {
                GaugeMetricFamily g = new GaugeMetricFamily(
                        seriesName(BareMetal2GatewayNamespace.Baremetal2DisconnectedGateWayCount.getName()),
                        "help for Baremetal2DisconnectedGateWayCount",
                        disconnected.doubleValue()
                );
                samples.add(g);
            }

            {
                GaugeMetricFamily g = new GaugeMetricFamily(
                        seriesName(BareMetal2GatewayNamespace.Baremetal2ConnectedGateWayInPercent.getName()),
                        "help for Baremetal2ConnectedGateWayInPercent",
                        total == 0 ? 0 : (connected.doubleValue() / total.doubleValue() * 100)
                );
                samples.add(g);
            }

            {
                GaugeMetricFamily g = new GaugeMetricFamily(
                        seriesName(BareMetal2GatewayNamespace.Baremetal2DisconnectedGateWayInPercent.getName()),
                        "help for Baremetal2DisconnectedGateWayInPercent",
                        total == 0 ? 0 : (disconnected.doubleValue() / total.doubleValue() * 100)
                );
                samples.add(g);
            }
        }
    }
}
