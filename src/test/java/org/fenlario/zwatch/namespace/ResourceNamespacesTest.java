/*
 * Pushes series as bare-metal agents, ZDFS metadata servers and the model center would, then has
 * each test write database rows or send platform events. The tests check the resulting metric
 * data, label values, events and service-discovery files. All tests share the context, node and
 * DatabaseFacade set in boot. Rows use fixed ids such as p1, vm1, cdp1, nh1 and z1, so rows of one
 * test can show up in another's queries, and each test keeps its own ids. Every event uses the
 * single resource id ID, so close removes them all in one call after deleting the pushed group.
 */
package org.fenlario.zwatch.namespace;

import static org.fenlario.zwatch.TestHelper.callUntil;
import static org.fenlario.zwatch.namespace.TestServers.closeWithoutEvents;
import static org.fenlario.zwatch.namespace.TestServers.metric;
import static org.fenlario.zwatch.TestHelper.pushgateway;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.http.HttpRequest;
import java.nio.file.Files;

import org.fenlario.baremetal2.instance.BareMetal2InstanceVO;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.identity.QuotaVO;
import org.fenlario.header.storage.cdp.CdpTaskStatus;
import org.fenlario.header.storage.cdp.CdpTaskVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.iam2.entity.IAM2ProjectAccountRefVO;
import org.fenlario.iam2.entity.IAM2ProjectVO;
import org.fenlario.iam2.entity.ProjectState;
import org.fenlario.pciDevice.GpuDeviceVO;
import org.fenlario.standin.ManagementNode;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.zwatch.prometheus.ServiceMonitorExporter;
import org.fenlario.zwatch.prometheus.ZdfsScrape;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The namespaces of vCenter, bare metal, ZDFS, the model center, the licence, key providers, CDP,
 * IAM2 projects and third-party GPU hosts, against the servers of .ci/servers: the devices'
 * series are pushed to the pushgateway, the events are stored in InfluxDB.
 */
class ResourceNamespacesTest {
    /**
     * Per-run job: its pushgateway group holds only what boot pushes, and the DELETE in close
     * drops it.
     */
    private static final String JOB = "zwatch-test-" + Platform.getUuid();
    /** The resource of each event of this run. */
    private static final String ID = Platform.getUuid();
    private static ManagementNode node;
    private static DatabaseFacade dbf;
    private static ConfigurableApplicationContext context;

    @BeforeAll
    static void boot() throws Exception {
        context = TestServers.bootWithEvents();
        node = new ManagementNode(context);
        // Set here for the row helpers below, which persist through it and so work only after
        // boot.
        dbf = context.getBean(DatabaseFacade.class);
        // what the exporters of bare-metal agents, ZDFS metadata servers and the model center would export
        pushgateway(JOB, HttpRequest.newBuilder().PUT(HttpRequest.BodyPublishers.ofString(
                "bm2_collectd_cpu_percent{vmUuid=\"bm1\",cpu=\"0\",type=\"user\"} 20\n"
                        + "bm2_collectd_cpu_percent{vmUuid=\"bm2\",cpu=\"0\",type=\"user\"} 40\n"
                        + "redis_up{uuid=\"z9\",type=\"core\",instance=\"h1:6379\"} 1\n"
                        + "redis_up{uuid=\"z9\",type=\"sentinel\",instance=\"h1:26379\"} 1\n"
                        + "model_center_service_status{uuid=\"mc1\",service_name=\"chat\"} 1\n")));
    }

    @AfterAll
    static void close() throws Exception {
        pushgateway(JOB, HttpRequest.newBuilder().DELETE());
        closeWithoutEvents(context, ID);
    }

    /**
     * The project quota test reads a project's usage through the account linked here, so both the
     * project row and the ref row are needed.
     */
    private static void project(String uuid, ProjectState state, String accountUuid) {
        IAM2ProjectVO p = new IAM2ProjectVO();
        p.setUuid(uuid);
        p.setState(state);
        dbf.persist(p);
        IAM2ProjectAccountRefVO ref = new IAM2ProjectAccountRefVO();
        ref.setProjectUuid(uuid);
        ref.setAccountUuid(accountUuid);
        dbf.persist(ref);
    }

    /**
     * Persists a VM plus the AccountResourceRefVO that ties it to the account. The resource type
     * is the entity's simple name, VmInstanceVO.
     */
    private static void vm(String uuid, VmInstanceState state, String accountUuid) {
        VmInstanceVO vm = new VmInstanceVO();
        vm.setUuid(uuid);
        vm.setState(state);
        vm.setCpuNum(2);
        vm.setMemorySize(1024L);
        dbf.persist(vm);
        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid(uuid);
        ref.setResourceType(VmInstanceVO.class.getSimpleName());
        ref.setAccountUuid(accountUuid);
        dbf.persist(ref);
    }

    /**
     * The quota uuid is accountUuid followed by name, so a second call for the same pair would
     * give a duplicate key; each pair is used once.
     */
    private static void quota(String accountUuid, String name, long value) {
        QuotaVO q = new QuotaVO();
        q.setUuid(accountUuid + name);
        q.setIdentityUuid(accountUuid);
        q.setName(name);
        q.setValue(value);
        dbf.persist(q);
    }

    @Test
    void projectQuotaUsageComesFromTheDatabase() {
        // a1 owns vm1 running, vm2 stopped and vm3 destroyed against a quota of 4. That counts 2
        // of 4, so 50 %. p2 is disabled, so a2's 1 of 4 must not appear.
        project("p1", ProjectState.Enabled, "a1");
        project("p2", ProjectState.Disabled, "a2");
        vm("vm1", VmInstanceState.Running, "a1");
        vm("vm2", VmInstanceState.Stopped, "a1");
        vm("vm3", VmInstanceState.Destroyed, "a1");
        vm("vm4", VmInstanceState.Running, "a2");
        quota("a1", "vm.totalNum", 4);
        quota("a2", "vm.totalNum", 4);

        // admin: one value per enabled project, destroyed VMs left out
        String all = node.call("APIGetMetricDataMsg {\"namespace\": \"ZStack/IAM2Project\", \"metricName\": \"VmQuotaUsedInPercent\", \"labels\": [\"projectUuid=~.*\"]}");
        // The admin query is expected to return 50 labelled p1 and nothing that names p2.
        assertTrue(all.contains("\"value\":50.0") && all.contains("\"labels\":{\"projectUuid\":\"p1\"}") && !all.contains("p2"), all);

        // a plain account: its own usage only, whatever project it names
        String own = node.call("APIGetMetricDataMsg {\"namespace\": \"ZStack/IAM2Project\", \"metricName\": \"VmQuotaUsedInPercent\", "
                + "\"labels\": [\"projectUuid=p2\"], \"session\": {\"accountUuid\": \"a1\"}}");
        // The session of a1 overrides the asked project p2: the value is a1's own 50, with an
        // empty label set.
        assertTrue(own.contains("\"data\":[{\"value\":50.0") && own.contains("\"labels\":{}"), own);

        // no project account owns a VXLAN network
        String vxlan = node.call("APIGetMetricDataMsg {\"namespace\": \"ZStack/IAM2Project\", \"metricName\": \"VxlanNetworkQuotaUsedInPercent\", \"labels\": [\"projectUuid=~.*\"]}");
        // No VXLAN quota row exists either; only success and p1's label are checked, not a value.
        assertTrue(vxlan.contains("\"success\":true") && vxlan.contains("\"labels\":{\"projectUuid\":\"p1\"}"), vxlan);
    }

    @Test
    void runningCdpTasksAreExportedAndRead() throws Exception {
        // Both tasks have 25 of 200 used. Only the running cdp1 is expected, at 25 / 200 = 12.5 %;
        // the failed cdp2 must not appear.
        for (String uuid : new String[]{"cdp1", "cdp2"}) {
            CdpTaskVO t = new CdpTaskVO();
            t.setUuid(uuid);
            t.setStatus(uuid.equals("cdp1") ? CdpTaskStatus.Running : CdpTaskStatus.Failed);
            t.setUsedCapacity(25L);
            t.setMaxCapacity(200L);
            t.setLastLatency(7L);
            dbf.persist(t);
        }
        String r = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/CdpTask\", \"metricName\": \"CdpTaskUsedCapacityInPercent\"}", "cdp1");
        assertTrue(r.contains("\"value\":12.5") && r.contains("\"CdpTaskUuid\":\"cdp1\"") && !r.contains("cdp2"), r);
    }

    @Test
    void vCenterSamplesAreExportedAndRead() throws Exception {
        // The sample call is checked directly; the trailing -1 is a missing sample, and the VM's
        // CPU usage is then expected at 40.
        assertTrue(node.call("platform vcenterSample {\"vmUuid\": \"vc-vm1\", \"counterId\": 2, \"values\": [5000, 3000, -1]}").contains("\"success\":true"));

        String r = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/VCenter\", \"metricName\": \"VmCPUUsage\", \"labels\": [\"VMUuid=vc-vm1\"]}", "vc-vm1");
        assertTrue(r.contains("\"value\":40.0") && r.contains("\"labels\":{\"VMUuid\":\"vc-vm1\"}"), r);

        // a read count whose first sample is missing (-1) gives its first valid one
        node.call(String.format("platform vcenterSample {\"vmUuid\": \"%s\", \"counterId\": 171, \"instance\": \"scsi0:0\", \"values\": [-1, 4, 6]}", ID));
        // Polls on ID because the exported series appears only after the next scrape. The expected
        // 4 is the first value after the leading -1.
        r = callUntil(node, metric("ZStack/VCenter", "VmVirtualDiskNumberReadAveraged", "VMUuid=" + ID), ID);
        assertTrue(r.contains("\"value\":4.0"), r);
    }

    @Test
    void licenceLabelValuesAreEmptyWithoutLicence() {
        String r = node.call("APIGetMetricLabelValueMsg {\"namespace\": \"ZStack/License\", \"metricName\": \"LicenseEnabledDays\", "
                + "\"labelNames\": [\"ResourceType\"], \"filterLabels\": [\"UUID=~.+\"]}");
        // With no licence there are no label values, yet the call still succeeds.
        assertTrue(r.contains("\"labels\":[]") && r.contains("\"success\":true"), r);
    }

    @Test
    void zdfsDiscoveryFilesFollowItsEvents() throws Exception {
        // The URL names two core servers and one sentinel. The expected file lists the core
        // targets with exporter port 9121 and the sentinel with 9355, both on hostName h1. The
        // file name is the ZDFS uuid and hostName.
        String change = "{\"zdfsUuid\": \"z1\", \"hostName\": \"h1\", \"url\": \"redis://h1:6379,h2:6379?sentinels=h1:26379\", \"newStatus\": \"%s\"}";
        node.call("platform event /zdfs/status/change " + String.format(change, "Disconnected"));
        File file = new File(ZdfsScrape.DISCOVER_DIR, "z1-h1.json");
        // A Disconnected status writes no file.
        assertFalse(file.exists());
        node.call("platform event /zdfs/status/change " + String.format(change, "Connected"));
        String json = Files.readString(file.toPath());
        assertTrue(json.contains("{\"targets\":[\"h1:6379\",\"h2:6379\"],\"labels\":{\"uuid\":\"z1\",\"type\":\"core\",\"__exporter_address\":\"h1:9121\"}}")
                && json.contains("{\"targets\":[\"h1:26379\"],\"labels\":{\"uuid\":\"z1\",\"type\":\"sentinel\",\"__exporter_address\":\"h1:9355\"}}"), json);

        // a start keeps the files of the ZDFS that exist
        ZdfsVO z1 = new ZdfsVO();
        // The z1 row is put before start so that its file belongs to an existing ZDFS;
        // gone-h1.json has no row and is expected to be removed.
        z1.setUuid("z1");
        dbf.persist(z1);
        File stale = new File(ZdfsScrape.DISCOVER_DIR, "gone-h1.json");
        Files.writeString(stale.toPath(), "[]");
        // Called directly on the bean to rerun the start-up sweep of the discovery directory.
        context.getBean(ZdfsScrape.class).start();
        assertTrue(file.exists() && !stale.exists());

        // The delete event's body is the bare uuid string, not an object.
        assertTrue(node.call("platform event /zdfs/delete \"z1\"").contains("\"success\":true"));
        assertFalse(file.exists());
    }

    @Test
    void serviceMonitorFilesAreWrittenWhenANodeJoins() throws Exception {
        // One file is written per exporter and hostName. The expected targets are port 9112 for
        // the service exporter, with empty labels, and 9256 for the process exporter.
        assertTrue(node.call("platform nodeJoin {\"uuid\": \"n2\", \"hostName\": \"127.0.0.5\"}").contains("\"success\":true"));
        String service = Files.readString(new File(ServiceMonitorExporter.DISCOVER_DIR, "zstack_service_exporter-127.0.0.5.json").toPath());
        String process = Files.readString(new File(ServiceMonitorExporter.DISCOVER_DIR, "process_exporter-127.0.0.5.json").toPath());
        assertTrue(service.equals("[{\"targets\":[\"127.0.0.5:9112\"],\"labels\":{}}]") && process.contains("\"127.0.0.5:9256\""), service + process);
    }

    @Test
    void nativeHostGpuStatusIsReadByHost() throws Exception {
        // The host's name is expected back as NodeName and the GPU's deviceId as GpuDeviceId, with
        // status 1.
        HostVO host = new HostVO();
        host.setUuid("nh1");
        host.setName("node1");
        host.setHypervisorType("Native");
        dbf.persist(host);
        GpuDeviceVO gpu = new GpuDeviceVO();
        gpu.setUuid("g1");
        gpu.setDeviceId("GPU-1");
        gpu.setHostUuid("nh1");
        dbf.persist(gpu);

        String r = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/NativeHost\", \"metricName\": \"GpuStatus\", \"labels\": [\"HostUuid=nh1\"]}", "GPU-1");
        assertTrue(r.contains("\"value\":1.0") && r.contains("\"GpuDeviceId\":\"GPU-1\"") && r.contains("\"NodeName\":\"node1\""), r);
        // Without a HostUuid label the query fails with this message instead of reading every
        // host.
        String noHost = node.call("APIGetMetricDataMsg {\"namespace\": \"ZStack/NativeHost\", \"metricName\": \"GpuStatus\"}");
        assertTrue(noHost.contains("at least one HostUuid is required"), noHost);
    }

    @Test
    void pushedDeviceSeriesAreReadThroughTheRules() throws Exception {
        // z9 has a core series and a sentinel series; only the core instance on 6379 is expected
        // as MetadataServerUp, both as data and as a label value.
        String zdfs = callUntil(node, metric("ZStack/Zdfs", "MetadataServerUp", "UUID=z9"), "h1:6379");
        assertTrue(zdfs.contains("\"value\":1.0") && zdfs.contains("\"INSTANCE\":\"h1:6379\"") && !zdfs.contains("26379"), zdfs);
        String instances = node.call("APIGetMetricLabelValueMsg {\"namespace\": \"ZStack/Zdfs\", \"metricName\": \"MetadataServerUp\", "
                + "\"labelNames\": [\"INSTANCE\"], \"filterLabels\": [\"UUID=z9\"]}");
        assertTrue(instances.contains("\"labels\":[{\"INSTANCE\":\"h1:6379\"}]"), instances);
        // service_name is expected back as the ServiceName label.
        String model = callUntil(node, metric("ZStack/ModelCenter", "ServiceStatus", "UUID=mc1"), "chat");
        assertTrue(model.contains("\"value\":1.0") && model.contains("\"ServiceName\":\"chat\""), model);
    }

    @Test
    void aPlainAccountSeesOnlyItsOwnBareMetalInstances() throws Exception {
        // Only bm1 is given to a7; bm2 has no owner here, and a8 owns nothing.
        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid("bm1");
        ref.setResourceType(BareMetal2InstanceVO.class.getSimpleName());
        ref.setAccountUuid("a7");
        dbf.persist(ref);

        // Without a session both instances are seen, 20 for bm1 and 40 for bm2. Polling until bm2
        // appears makes sure both are scraped before the account queries.
        String all = callUntil(node, metric("ZStack/Baremetal2VM", "OperatingSystemCPUAverageUserUtilization", "Baremetal2VMUuid=~bm.*"), "bm2");
        assertTrue(all.contains("\"value\":20.0") && all.contains("\"value\":40.0"), all);
        // replace puts the session just before the closing brace. This relies on metric ending in
        // ]} and on the label containing no ]} of its own.
        String own = node.call(metric("ZStack/Baremetal2VM", "OperatingSystemCPUAverageUserUtilization", "Baremetal2VMUuid=~bm.*")
                .replace("]}", "], \"session\": {\"accountUuid\": \"a7\"}}"));
        assertTrue(own.contains("\"value\":20.0") && !own.contains("bm2"), own);
        String none = node.call(metric("ZStack/Baremetal2VM", "OperatingSystemCPUAverageUserUtilization", "Baremetal2VMUuid=~bm.*")
                .replace("]}", "], \"session\": {\"accountUuid\": \"a8\"}}"));
        // An account with no bare-metal instance gets an empty list, not every instance.
        assertTrue(none.contains("\"data\":[]"), none);
    }

    @Test
    void canonicalEventsBecomeTheNamespacesEvents() {
        // The error of the failed task is expected under the Error label.
        node.call(String.format("platform event /cdpTask/failed {\"cdpTaskUuid\": \"%s\", \"error\": \"disk full\"}", ID));
        assertTrue(node.call(TestServers.events("ZStack/CdpTask", "CdpTaskFailed", ID)).contains("\"Error\":\"disk full\""));
        // a change that was asked for is no event
        node.call(String.format("platform event /cdpTask/status/change {\"cdpTaskUuid\": \"%s\", \"newStatus\": \"Stopped\"}", ID));
        assertTrue(node.call(TestServers.events("ZStack/CdpTask", "CdpTaskStatusAbnormallyChanged", ID)).contains("\"histories\":[]"));

        // The number 3 is expected back as the string label TimeDifferenceInHour.
        node.call(String.format("platform event /vcenter/host/wrongDateTime {\"hostUuid\": \"%s\", \"timeDifferenceInHour\": 3}", ID));
        assertTrue(node.call(TestServers.events("ZStack/VCenter", "VCenterHostWrongDateTime", ID)).contains("\"TimeDifferenceInHour\":\"3\""));

        // With defaultProvider false the event is stored as the resource one. Its other fields
        // become labels, but DefaultProvider does not, and the default-provider event stays empty.
        node.call(String.format("platform event /keyProvider/service/status/change {\"keyProviderUuid\": \"%s\", \"keyProviderName\": \"kp\", "
                + "\"statusCode\": \"503\", \"defaultProvider\": false, \"available\": false, \"resourceType\": \"VolumeVO\", \"resourceUuid\": \"vol1\"}", ID));
        String kp = node.call(TestServers.events("ZStack/KeyProvider", "KeyProviderResourceServiceUnavailable", ID));
        assertTrue(kp.contains("\"KeyProviderName\":\"kp\"") && kp.contains("\"StatusCode\":\"503\"")
                && kp.contains("\"ResourceType\":\"VolumeVO\"") && kp.contains("\"ResourceUuid\":\"vol1\"") && !kp.contains("DefaultProvider"), kp);
        assertTrue(node.call(TestServers.events("ZStack/KeyProvider", "KeyProviderDefaultServiceUnavailable", ID)).contains("\"histories\":[]"));

        node.call(String.format("platform event /iam2/project/retire {\"projectUuid\": \"%s\", \"retire\": \"expired\"}", ID));
        // The retire reason is expected under the Retire label.
        assertTrue(node.call(TestServers.events("ZStack/IAM2Project", "IAM2ProjecRetire", ID)).contains("\"Retire\":\"expired\""));
    }
}
