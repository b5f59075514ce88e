/*
 * Registers two Prometheus scrape jobs, one for service exporters and one for process exporters,
 * that read their targets from one shared discovery directory. It also keeps those target files in
 * step with management nodes and hosts. prepareConfig creates the directory and adds both jobs to
 * the config. Write and delete calls hand a host address and the shared discoverConfigFileMap to
 * ServiceMonitorExporterPrometheusConfig, which handles both exporters for that address. When this
 * management node starts (iJoin), it writes files for itself and for each host that is not a
 * management node, and each later node join writes files for that node.
 */
package org.fenlario.zwatch.prometheus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;
import org.fenlario.premium.externalservice.prometheus.PreparePrometheusConfigExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.Prometheus;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.Bash;
import org.fenlario.utils.path.PathUtil;

public class ServiceMonitorExporter implements PreparePrometheusConfigExtensionPoint, ManagementNodeChangeListener, PrometheusDiscoverConfigFactory {

    public final static String PROCESS_JOB = "process_exporter";
    public final static String ZSTACK_SERVICE_JOB = "zstack_service_exporter";
    public final static String SERVICE_MONITOR = "serviceMonitor";

    /**
     * The directory name matches the type string returned by getPrometheusDiscoverConfigType,
     * since both come from SERVICE_MONITOR.
     */
    public final static String DISCOVER_DIR = PathUtil.join(Prometheus.DISCORVERY_ROOT, SERVICE_MONITOR);

    /**
     * Held across calls and passed to every write and delete helper; as a ConcurrentHashMap it can
     * be updated by callbacks on different threads at once.
     */
    private Map<String, PrometheusConfig.StaticConfig> discoverConfigFileMap = new ConcurrentHashMap<>();

    private final ServiceMonitorExporterPrometheusConfig prometheusConfig = new ServiceMonitorExporterPrometheusConfig();
    @Override
    public void prepareConfig(PrometheusConfig config) {
        // The directory must exist before Prometheus loads the two jobs below, which both point at
        // it.
        new Bash(){
            @Override
            protected void scripts() {
                mkdirs(DISCOVER_DIR);
            }
        }.execute();

        // Both jobs use the same discovery directory and differ only in job name and config class.
        ZStackServiceExporterScrapePrometheusConfig scrapePrometheusConfig = new ZStackServiceExporterScrapePrometheusConfig();
        scrapePrometheusConfig.setDiscoverDir(DISCOVER_DIR);
        scrapePrometheusConfig.setJobName(ZSTACK_SERVICE_JOB);
        scrapePrometheusConfig.update(config);

        ProcessExporterScrapePrometheusConfig processExporterPrometheusConfig = new ProcessExporterScrapePrometheusConfig();
        processExporterPrometheusConfig.setDiscoverDir(DISCOVER_DIR);
        processExporterPrometheusConfig.setJobName(PROCESS_JOB);
        processExporterPrometheusConfig.update(config);
    }

    @Override
    public String getPrometheusDiscoverConfigType() {
        return SERVICE_MONITOR;
    }

    @Override
    public void writePrometheusDiscoverConfig(String hostIp) {
        // Writes the service exporter target and the process exporter target for the same address;
        // the delete method below removes them in the same order.
        prometheusConfig.writeZStackServiceExporterDiscoveryFile(hostIp, discoverConfigFileMap);
        prometheusConfig.writeProcessExporterDiscoveryFile(hostIp, discoverConfigFileMap);
    }

    @Override
    public void deletePrometheusDiscoverConfig(String hostIp) {
        prometheusConfig.deleteZStackServiceExporterDiscoveryFile(hostIp, discoverConfigFileMap);
        prometheusConfig.deleteProcessExporterDiscoveryFile(hostIp, discoverConfigFileMap);
    }

    @Override
    public void nodeJoin(ManagementNodeInventory inv) {
        // The node's host name is the address written into its targets.
        writePrometheusDiscoverConfig(inv.getHostName());
    }

    @Override
    public void nodeLeft(ManagementNodeInventory inv) {

    }

    @Override
    public void iAmDead(ManagementNodeInventory inv) {

    }

    @Override
    public void iJoin(ManagementNodeInventory inv) {
        writePrometheusDiscoverConfig(inv.getHostName());

        new SQLBatchWithReturn<List<Runnable>>(){
            @Override
            protected List<Runnable> scripts() {
                List<Runnable> runnables = new ArrayList<>();
                // The total row count drives pagination, so hosts are loaded in pages of up to
                // 1000 rows instead of all at once.
                long count = q(HostVO.class).count();
                sql("select h from HostVO h", HostVO.class)
                        .limit(1000)
                        .paginate(count, (List<HostVO> hosts) -> {
                            for (HostVO host : hosts) {
                                // hosts that are also management nodes are handled by the node join callbacks
                                if (Q.New(ManagementNodeVO.class).eq(ManagementNodeVO_.hostName, host.getManagementIp()).isExists()){
                                    continue;
                                }
                                // Other hosts are keyed by management IP, the same value compared
                                // against management node host names above.
                                writePrometheusDiscoverConfig(host.getManagementIp());
                            }
                        });
                return runnables;
            }
        }.execute().forEach(Runnable::run);
    }
}
