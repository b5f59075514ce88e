/*
 * Keeps a static copy-on-write list of MetricCollectors, which other classes register at static
 * init. On each GET of METRICS_PATH it runs them all, merges their families by name and writes the
 * result in text format 0.0.4. Registration is synchronized so its remove-then-add pair is not
 * interleaved. Collection iterates a snapshot of the list without locking.
 */
package org.fenlario.zwatch.prometheus;

import io.prometheus.client.Collector;
import io.prometheus.client.exporter.common.TextFormat;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Serves the samples of every registered MetricCollector in the Prometheus text format at
 * METRICS_PATH of the management node, for the scrape job of ManagementNodeExporterPrometheusConfig.
 */
@Controller
public class PrometheusCollector {
    private static final CLogger logger = Utils.getLogger(PrometheusCollector.class);

    public static final String METRICS_PATH = "/zwatch/metrics";

    /**
     * Copy-on-write, so a scrape can iterate while a collector registers without a
     * ConcurrentModificationException.
     */
    private static final List<MetricCollector> collectors = new CopyOnWriteArrayList<>();

    /**
     * A collector replaces an earlier one of the same name, so a second boot in one JVM does not
     * export its series twice.
     */
    public static synchronized void registerMetricCollector(MetricCollector collector) {
        collectors.removeIf(c -> c.getCollectorName().equals(collector.getCollectorName()));
        collectors.add(collector);
    }

    /**
     * Runs every collector; a failing one is logged and left out. Families of the same name are
     * merged, since the text format allows a name once. This stand-alone node is responsible for
     * every resource, so no collector is skipped by the management node check.
     */
    static List<Collector.MetricFamilySamples> collect() {
        Map<String, Collector.MetricFamilySamples> families = new LinkedHashMap<>();
        for (MetricCollector c : collectors) {
            List<Collector.MetricFamilySamples> samples;
            try {
                // Throwable is caught, so one collector failing, even with an Error, cannot fail
                // the whole scrape.
                samples = c.collect();
            } catch (Throwable t) {
                logger.warn(String.format("collector[%s] failed", c.getCollectorName()), t);
                continue;
            }
            // A collector may return null to export nothing this time.
            if (samples == null) {
                continue;
            }

            // The first family's name, unit, type and help are kept; for example two collectors
            // each giving one sample of one family yield one family with two samples, in collector
            // order.
            samples.forEach(s -> families.merge(s.name, s, (a, b) -> {
                List<Collector.MetricFamilySamples.Sample> all = new ArrayList<>(a.samples);
                all.addAll(b.samples);
                return new Collector.MetricFamilySamples(a.name, a.unit, a.type, a.help, all);
            }));
        }
        // The LinkedHashMap keeps families in the order first seen across collectors.
        return new ArrayList<>(families.values());
    }

    @RequestMapping(value = METRICS_PATH, method = RequestMethod.GET)
    public void metrics(HttpServletResponse rsp) throws IOException {
        rsp.setStatus(HttpServletResponse.SC_OK);
        // The content type of text format 0.0.4, which write004 below produces.
        rsp.setContentType(TextFormat.CONTENT_TYPE_004);
        Writer writer = rsp.getWriter();
        TextFormat.write004(writer, Collections.enumeration(collect()));
        writer.flush();
    }
}
