/*
 * Writes and deletes the discovery files for the service and process exporters, one file per job
 * and IP. Each write or delete also updates the caller's map from file path to target, so that map
 * mirrors the files on disk. The two jobs differ only in the fixed exporter port written into the
 * target.
 */
package org.fenlario.zwatch.prometheus;

import java.util.List;
import java.util.Map;

import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.path.PathUtil;

/**
 * The discovery files of the service and process exporters: one per exporter and host IP in
 * ServiceMonitorExporter.DISCOVER_DIR, listing the exporter on that host. files maps the path of
 * each written file to its target.
 */
public class ServiceMonitorExporterPrometheusConfig {
    public static final int ZSTACK_SERVICE_EXPORTER_PORT = 9112;
    public static final int PROCESS_EXPORTER_PORT = 9256;

    private static String path(String job, String ip) {
        return PathUtil.join(ServiceMonitorExporter.DISCOVER_DIR, String.format("%s-%s.json", job, ip));
    }

    private static void write(String job, int port, String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        PrometheusConfig.StaticConfig config = new PrometheusConfig.StaticConfig().target(String.format("%s:%d", ip, port));
        // The file is written before the map is updated, so a failed write throws and leaves the
        // map unchanged.
        PrometheusStaticConfigManager.writeDiscoveryFile(path(job, ip), List.of(config));
        files.put(path(job, ip), config);
    }

    private static void delete(String job, String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        // The file is removed first, then its entry in the caller's map.
        PathUtil.forceRemoveFile(path(job, ip));
        files.remove(path(job, ip));
    }

    public void writeZStackServiceExporterDiscoveryFile(String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        write(ServiceMonitorExporter.ZSTACK_SERVICE_JOB, ZSTACK_SERVICE_EXPORTER_PORT, ip, files);
    }

    public void writeProcessExporterDiscoveryFile(String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        write(ServiceMonitorExporter.PROCESS_JOB, PROCESS_EXPORTER_PORT, ip, files);
    }

    public void deleteZStackServiceExporterDiscoveryFile(String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        delete(ServiceMonitorExporter.ZSTACK_SERVICE_JOB, ip, files);
    }

    public void deleteProcessExporterDiscoveryFile(String ip, Map<String, PrometheusConfig.StaticConfig> files) {
        delete(ServiceMonitorExporter.PROCESS_JOB, ip, files);
    }
}
