/*
 * Runs, as one SQL batch, three host counts for hypervisor type "baremetal2" (all, Connected,
 * Disconnected) and turns them into five gauge families: the three counts and the connected and
 * disconnected shares in percent. Series names come from the collector passed to the constructor.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.GaugeMetricFamily;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.host.HostAO_;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.zwatch.namespace.BareMetal2GatewayNamespace;

class BareMetal2GatewayPrometheusNamespace$BareMetal2GatewayCollector$1 extends SQLBatchWithReturn<List<Collector.MetricFamilySamples>> {
        /**
         * Used only for its seriesName method, so every gauge here is named under that collector's
         * BareMetal2Gateway namespace prefix.
         */
        final BareMetal2GatewayPrometheusNamespace.BareMetal2GatewayCollector collector;

        BareMetal2GatewayPrometheusNamespace$BareMetal2GatewayCollector$1(BareMetal2GatewayPrometheusNamespace.BareMetal2GatewayCollector bareMetal2GatewayCollector) {
            this.collector = bareMetal2GatewayCollector;
        }

        /**
         * Returns the five gauges in the order total, connected, disconnected, connected percent,
         * disconnected percent.
         */
        protected List<Collector.MetricFamilySamples> scripts() {
            List<Collector.MetricFamilySamples> samples = new ArrayList<>();
            createBaremetal2GateWayMetrics(samples);
            return samples;
        }

        private void createBaremetal2GateWayMetrics(List<Collector.MetricFamilySamples> samples) {
            // Hosts in any status other than Connected or Disconnected count toward total only, so
            // the two percentages can sum below 100: total 5, connected 3, disconnected 1 gives
            // 60.0 and 20.0.
            Long total = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2").count();
            Long connected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2").eq(HostAO_.status, HostStatus.Connected).count();
            Long disconnected = Q.New(HostVO.class).eq(HostAO_.hypervisorType, "baremetal2").eq(HostAO_.status, HostStatus.Disconnected).count();
            samples.add(new GaugeMetricFamily(this.collector.seriesName(BareMetal2GatewayNamespace.Baremetal2GateWayTotal.getName()), "help for Baremetal2GateWayTotal", (double) total.longValue()));
            samples.add(new GaugeMetricFamily(this.collector.seriesName(BareMetal2GatewayNamespace.Baremetal2ConnectedGateWayCount.getName()), "help for Baremetal2ConnectedGateWayCount", (double) connected.longValue()));
            samples.add(new GaugeMetricFamily(this.collector.seriesName(BareMetal2GatewayNamespace.Baremetal2DisconnectedGateWayCount.getName()), "help for Baremetal2DisconnectedGateWayCount", (double) disconnected.longValue()));
            // A zero total yields 0.0 instead of dividing, which for 0/0 would give NaN; otherwise
            // connected 3 of total 4 gives 3.0 / 4.0 * 100 = 75.0.
            samples.add(new GaugeMetricFamily(this.collector.seriesName(BareMetal2GatewayNamespace.Baremetal2ConnectedGateWayInPercent.getName()), "help for Baremetal2ConnectedGateWayInPercent", total.longValue() == 0 ? 0.0d : (((double) connected.longValue()) / ((double) total.longValue())) * 100.0d));
            samples.add(new GaugeMetricFamily(this.collector.seriesName(BareMetal2GatewayNamespace.Baremetal2DisconnectedGateWayInPercent.getName()), "help for Baremetal2DisconnectedGateWayInPercent", total.longValue() == 0 ? 0.0d : (((double) disconnected.longValue()) / ((double) total.longValue())) * 100.0d));
        }
    }
