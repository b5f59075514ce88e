/*
 * Boots one context that scrapes every second and stores events, then pushes the series a host
 * agent and a VM agent would export to the pushgateway under a job used only by this run. The
 * tests check three things: metric queries per namespace return those series as the rules reshape
 * them, counting collectors read database rows, and platform events turn into namespace events.
 * All tests share the static context and node. The close removes the pushed group and the events
 * stored for the cluster and the two VMs before the context is shut.
 */
package org.fenlario.zwatch.namespace;

import static org.fenlario.zwatch.TestHelper.callUntil;
import static org.fenlario.zwatch.namespace.TestServers.closeWithoutEvents;
import static org.fenlario.zwatch.namespace.TestServers.metric;
import static org.fenlario.zwatch.TestHelper.pushgateway;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;

import org.fenlario.appliancevm.ApplianceVmVO;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.standin.ManagementNode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The host, VM and platform resource namespaces, against the servers of .ci/servers: the agents'
 * series are pushed to the pushgateway, the events are stored in InfluxDB.
 */
class NamespacesTest {
    private static final String JOB = "zwatch-test-" + Platform.getUuid();
    /**
     * Fresh UUIDs keep the labels and event resource ids of this run apart from data that earlier
     * runs may have left on the shared servers.
     */
    private static final String HOST = Platform.getUuid();
    private static final String VM = Platform.getUuid();
    private static final String SLB_VM = Platform.getUuid();
    private static final String CLUSTER = Platform.getUuid();

    private static ConfigurableApplicationContext context;
    private static ManagementNode node;

    @BeforeAll
    static void boot() throws Exception {
        // This must run first, because node wraps this context and the pushed series are read only
        // by its one-second scrape.
        context = TestServers.bootWithEvents();
        node = new ManagementNode(context);
        // what the agents of a host and of a VM on it would export
        pushgateway(JOB, HttpRequest.newBuilder().PUT(HttpRequest.BodyPublishers.ofString(String.format(
                "collectd_cpu_percent{hostUuid=\"%s\",cpu=\"0\",type=\"idle\"} 75\n"
                        + "collectd_virt_cpu_percent{vmUuid=\"%s\",cpu=\"0\"} 30\n", HOST, VM))));
    }

    @AfterAll
    static void close() throws Exception {
        pushgateway(JOB, HttpRequest.newBuilder().DELETE());
        // Only these three ids are passed because they are the resource ids of stored events; HOST
        // appears in metrics only.
        closeWithoutEvents(context, CLUSTER, SLB_VM, VM);
    }

    @Test
    void hostAndVmMetricsAreTheAgentsSeriesThroughTheRules() throws Exception {
        // The agent reports idle 75, so the host rule is expected to give 100 − 75 = 25, with the
        // cpu label renamed CPUNum. callUntil polls because the first scrape may not have run yet.
        String host = callUntil(node, metric("ZStack/Host", "CPUUsedUtilization", "HostUuid=" + HOST), "\"value\":25.0");
        assertTrue(host.contains("\"value\":25.0") && host.contains("\"CPUNum\":\"0\"") && host.contains("\"HostUuid\":\"" + HOST + "\""), host);
        // The VM series, 30 for cpu 0, is expected unchanged as the average, and the average
        // carries no CPUNum label.
        String vm = callUntil(node, metric("ZStack/VM", "CPUAverageUsedUtilization", "VMUuid=" + VM), "\"value\":30.0");
        assertTrue(vm.contains("\"value\":30.0") && vm.contains("\"VMUuid\":\"" + VM + "\"") && !vm.contains("CPUNum"), vm);
        // An unknown host gives an empty data list rather than an error, so no polling is needed.
        String other = node.call(metric("ZStack/Host", "CPUUsedUtilization", "HostUuid=no-such-host"));
        assertTrue(other.contains("\"data\":[]"), other);
    }

    @Test
    void collectorsCountTheRowsAndApplianceVmNamespacesUseTheVmRules() throws Exception {
        DatabaseFacade dbf = context.getBean(DatabaseFacade.class);
        // Two ESX rows, one of them connected, and one baremetal2 row: the expected numbers are 2
        // ESX hosts, 1 of 2 = 50 % connected and 1 gateway.
        String[][] hosts = {{"ESX", "Connected"}, {"ESX", "Disconnected"}, {"baremetal2", "Connected"}};
        for (String[] h : hosts) {
            HostVO vo = new HostVO();
            vo.setUuid(Platform.getUuid());
            vo.setName("host-" + h[0]);
            vo.setHypervisorType(h[0]);
            vo.setStatus(HostStatus.valueOf(h[1]));
            dbf.persist(vo);
        }
        // The row must exist before the label-value query, which reads VMName for SLB_VM from the
        // info series of the next scrape.
        ApplianceVmVO slb = new ApplianceVmVO();
        slb.setUuid(SLB_VM);
        slb.setName("slb");
        slb.setApplianceVmType("SLB");
        dbf.persist(slb);

        // the first scrape after the rows were put
        String slbVms = callUntil(node, String.format("APIGetPrometheusMetricLabelValueMsg {\"metricName\": \"ZStack_SlbVmInstance:VmInfo\", "
                + "\"labelNames\": [\"VMName\"], \"filterLabels\": [\"VMUuid=%s\"]}", SLB_VM), "slb");
        assertTrue(slbVms.contains("\"labels\":[{\"VMName\":\"slb\"}]"), slbVms);

        // metric queries are at whole seconds, which may fall before that scrape: poll each
        String total = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/ESXHost\", \"metricName\": \"ESXHostTotal\"}", "\"value\":2.0");
        assertTrue(total.contains("\"value\":2.0"), total);
        String connected = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/ESXHost\", \"metricName\": \"ESXConnectedHostInPercent\"}", "\"value\":50.0");
        assertTrue(connected.contains("\"value\":50.0"), connected);
        String gateways = callUntil(node, "APIGetMetricDataMsg {\"namespace\": \"ZStack/BareMetal2Gateway\", \"metricName\": \"Baremetal2GateWayTotal\"}", "\"value\":1.0");
        assertTrue(gateways.contains("\"value\":1.0"), gateways);

        // Both appliance namespaces are asked with the plain VM's uuid and still give its 30 and
        // CPUNum, which shows they apply the VM rules.
        for (String ns : new String[]{"ZStack/SlbVmInstance", "ZStack/OvnVmInstance"}) {
            String vm = callUntil(node, metric(ns, "CPUUsedUtilization", "VMUuid=" + VM), "\"value\":30.0");
            assertTrue(vm.contains("\"value\":30.0") && vm.contains("\"CPUNum\":\"0\""), vm);
        }
    }

    @Test
    void canonicalEventsBecomeTheNamespacesEvents() {
        // Cluster events are stored under CLUSTER, which close deletes afterwards.
        node.call(String.format("platform event cluster/hypervisor/mismatch {\"hypervisorType\": \"qemu-kvm\", \"clusterUuid\": \"%s\", \"hostCount\": 3}", CLUSTER));
        // only qemu-kvm mismatches are events
        node.call(String.format("platform event cluster/hypervisor/mismatch {\"hypervisorType\": \"xen\", \"clusterUuid\": \"%s\", \"hostCount\": 4}", CLUSTER));
        // Only the qemu-kvm event is expected, with its hostCount 3 shown as the HostCount label.
        String mismatch = node.call(TestServers.events("ZStack/Cluster", "ClusterQemuVersionMismatch", CLUSTER));
        assertTrue(mismatch.contains("\"HostCount\":\"3\"") && !mismatch.contains("\"HostCount\":\"4\""), mismatch);

        node.call(String.format("platform event applianceVm/status/change {\"applianceVmUuid\": \"%s\", \"applianceVmType\": \"SLB\", "
                + "\"oldStatus\": \"Connected\", \"newStatus\": \"Disconnected\", \"reason\": \"agent lost\"}", SLB_VM));
        // The reason of the change is expected under the Error label.
        String slb = node.call(TestServers.events("ZStack/SlbVmInstance", "SlbVmInstanceDisconnected", SLB_VM));
        assertTrue(slb.contains("\"Error\":\"agent lost\""), slb);
        // an SLB VM's status change is no OVN VM's event
        String notOvn = node.call(TestServers.events("ZStack/OvnVmInstance", "OvnVmInstanceDisconnected", SLB_VM));
        assertTrue(notOvn.contains("\"histories\":[]"), notOvn);

        // VM gets an OVN status change here, so OvnVmInstanceConnected is found under VM, while
        // the OVN query for SLB_VM above stayed empty.
        node.call(String.format("platform event applianceVm/status/change {\"applianceVmUuid\": \"%s\", \"applianceVmType\": \"OVN\", "
                + "\"oldStatus\": \"Disconnected\", \"newStatus\": \"Connected\"}", VM));
        String ovn = node.call(TestServers.events("ZStack/OvnVmInstance", "OvnVmInstanceConnected", VM));
        assertTrue(ovn.contains("\"OldStatus\":\"Disconnected\"") && ovn.contains("\"NewStatus\":\"Connected\""), ovn);
    }
}
