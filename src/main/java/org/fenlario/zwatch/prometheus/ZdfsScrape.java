/*
 * Maintains Prometheus file-based discovery targets for Zdfs Redis exporters. The constructor sets
 * the zdfs job and its discovery directory, which prepareConfig adds to the Prometheus config.
 * start subscribes to Zdfs status-change and delete events raised by this management node and
 * writes or removes that Zdfs's targets through PrometheusStaticConfigManager, then removes stale
 * target files. A Connected status builds one target group for the normal Redis ports and, when
 * present, one for the sentinel ports. Each group is labelled with the Zdfs uuid, a type and the
 * exporter address on the host.
 */
package org.fenlario.zwatch.prometheus;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang.time.StopWatch;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.cloudbus.EventCallback;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.AsyncThread;
import org.fenlario.header.Component;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.premium.externalservice.prometheus.PreparePrometheusConfigExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.Prometheus;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.Bash;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.utils.path.PathUtil;
import org.fenlario.zdfs.ZdfsCanonicalEvents;
import org.fenlario.zdfs.ZdfsConstant;
import org.fenlario.zdfs.ZdfsMetaDataHelper;
import org.fenlario.zdfs.ZdfsStatus;

public class ZdfsScrape implements PreparePrometheusConfigExtensionPoint, Component {
    private static final CLogger logger = Utils.getLogger(ZdfsScrape.class);
    @Autowired
    protected EventFacade evf;
    @Autowired
    protected PrometheusStaticConfigManager pcs;

    private ZdfsScrapePrometheusConfig mconfig = new ZdfsScrapePrometheusConfig();
    public final static String DISCOVER_DIR = PathUtil.join(Prometheus.DISCORVERY_ROOT, "zdfs");

    @Override
    public void prepareConfig(PrometheusConfig config) {
        mconfig.update(config);
    }

    public ZdfsScrape() {
        mconfig.setJobName("zdfs");
        mconfig.setDiscoverDir(DISCOVER_DIR);

        // Creating the directory at construction means it exists before prepareConfig registers
        // the job or any target file is written.
        new Bash(){
            @Override
            protected void scripts() {
                mkdirs(DISCOVER_DIR);
            }
        }.execute();
    }

    @Override
    public boolean start() {
        evf.on("/zdfs/status/change", new EventCallback() {
            @Override
            protected void run(Map tokens, Object data) {
                // Events raised on other management nodes are ignored, so each node writes targets
                // only for its own events.
                if (!evf.isFromThisManagementNode(tokens)) {
                    return;
                }

                ZdfsCanonicalEvents.ZDFSStatusChangeData d = (ZdfsCanonicalEvents.ZDFSStatusChangeData) data;
                // Only the Connected status writes targets; any other status leaves existing files
                // untouched.
                if (d.getNewStatus().equals(ZdfsStatus.Connected.toString())) {
                    createZdfsConfig(d.getZdfsUuid(), d.getHostName(), d.getUrl());
                }
            }
        });
        evf.on("/zdfs/delete", new EventCallback() {
            @Override
            protected void run(Map tokens, Object data) {
                if (!evf.isFromThisManagementNode(tokens)) {
                    return;
                }

                String uuid = (String) data;
                deleteZdfsConfig(uuid);
            }
        });
        cleanUpRedundantPrometheusJsonFile();
        return true;
    }

    // removes discovery files whose zdfs no longer exists in the database
    @AsyncThread
    private void cleanUpRedundantPrometheusJsonFile() {
        logger.debug("Starting to delete redundant zdfs prometheus json file");
        StopWatch watch = new StopWatch();
        watch.start();

        List<String> files = new ArrayList<>();
        PathUtil.scanFolder(files, DISCOVER_DIR);

        // These are the Zdfs uuids currently in the database; a file is removed unless its path
        // begins with the discovery directory joined with one of these uuids.
        List<String> zdfsUuids = Q.New(ZdfsVO.class)
                .select(ResourceVO_.uuid)
                .listValues();

        // This is a prefix match: with uuid abc present, both .../zdfs/abc and
        // .../zdfs/abc-host.json are kept, and with no Zdfs rows every scanned file is removed.
        files  = files.stream()
                .filter(f -> zdfsUuids.stream().noneMatch(h -> f.startsWith(Paths.get(DISCOVER_DIR, h).toString())))
                .collect(Collectors.toList());

        files.parallelStream().forEach(PathUtil::forceRemoveFile);

        watch.stop();
        logger.debug(String.format("All redundant zdfs prometheus files have been deleted, cost: %sms",watch.getTime()));
    }

    private void createZdfsConfig(String uuid, String hostName, String url) {
        // The URL is split into normal Redis ports and sentinel ports, which become separate
        // target groups below.
        ZdfsMetaDataHelper.RedisPortLists portLists = ZdfsMetaDataHelper.parseRedisUrl(url);
        List<PrometheusConfig.StaticConfig> configs = Lists.newArrayList();

        // The core group is always added, even when the URL yields no normal ports; its type label
        // "core" is what the recording rules filter on.
        PrometheusConfig.StaticConfig coreConfig = new PrometheusConfig.StaticConfig();
        portLists.getNormalPorts().forEach(port -> coreConfig.target(port));
        coreConfig.label("uuid", uuid);
        coreConfig.label("type", "core");
        // Each group records its exporter's host and port in __exporter_address: the core group
        // uses INSTANCE_SCRAPE_PORT and the sentinel group uses INSTANCE_SENTINEL_SCRAPE_PORT.
        coreConfig.label("__exporter_address", String.format("%s:%s", hostName, ZdfsConstant.INSTANCE_SCRAPE_PORT));

        configs.add(coreConfig);

        if (!portLists.getSentinelPorts().isEmpty()) {
            PrometheusConfig.StaticConfig sentinelConfig = new PrometheusConfig.StaticConfig();
            portLists.getSentinelPorts().forEach(port -> sentinelConfig.target(port));
            sentinelConfig.label("uuid", uuid);
            sentinelConfig.label("type", "sentinel");
            sentinelConfig.label("__exporter_address", String.format("%s:%s", hostName, ZdfsConstant.INSTANCE_SENTINEL_SCRAPE_PORT));

            configs.add(sentinelConfig);
        }

        // For example, a URL with two normal ports and one sentinel port yields two groups: core
        // with two targets and sentinel with one.
        pcs.writeZdfsConfig(uuid, hostName, configs);
    }

    private void deleteZdfsConfig(String uuid) {
        pcs.deleteZdfsConfig(uuid);
    }

    @Override
    public boolean stop() {
        return false;
    }
}
