/*
 * Keeps a process-wide counter that addMsgNum increments. MessageCollector, registered at static
 * init, reports it as one counter family on each scrape. The count starts at zero with the JVM and
 * is never reset here.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.CounterMetricFamily;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;

/**
 * Counts the messages that the bus of this management node took (ManagementNamespaceExtension),
 * exported through PrometheusCollector.
 */
public class ManagementNodePrometheusNamespace {
    /**
     * An AtomicLong, so increments from many threads are not lost between scrapes.
     */
    private static final AtomicLong msgNum = new AtomicLong();

    public static void addMsgNum() {
        msgNum.incrementAndGet();
    }

    @StaticInit
    static void staticInit() {
        // PrometheusCollector replaces an earlier collector with the same getCollectorName, so
        // running this twice still leaves one.
        PrometheusCollector.registerMetricCollector(new MessageCollector());
    }

    public static class MessageCollector implements MetricCollector {
        @Override
        public boolean skipManagementNodeCheck() {
            // the count is of this node
            return true;
        }

        @Override
        public List<Collector.MetricFamilySamples> collect() {
            return Collections.singletonList(new CounterMetricFamily(
                    PrometheusNamespace.makeSeriesName(Namespace.zstackNamespaceName("ManagementNode"), "MessageNum"),
                    "messages taken by the bus of this management node", msgNum.get()));
        }

        @Override
        public String getCollectorName() {
            return MessageCollector.class.getName();
        }
    }
}
