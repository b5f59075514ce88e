/*
 * Checks the host hardware status tracker end to end. The test pushes the series a host agent
 * would export to the pushgateway under a job of its own, then waits for the tracker, running
 * every second, to write the host's HostHwMonitorStatusVO row. Only the Connected host gets a row.
 * A second export replaces the first, and the test checks which statuses change, which fall back
 * to Unknown once their samples are gone, and that a stored nic status without samples is
 * overwritten.
 */
package org.fenlario.zwatch.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.host.HostHwMonitorStatusVO;
import org.fenlario.header.host.HostHwMonitorStatusVO_;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.host.HwMonitorStatus;
import org.fenlario.standin.Boot;
import org.fenlario.zwatch.TestHelper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The host hardware status tracker against the servers of .ci/servers: the host agent's series are
 * pushed to the pushgateway, and the tracker runs every second.
 */
class HostHwStatusMonitorTest {
    /**
     * A job name unique to this run, so the series pushed here never mix with another run's and
     * cleanup deletes only these.
     */
    private static final String JOB = "zwatch-hw-test-" + Platform.getUuid();
    /**
     * Substituted for the HOST placeholder in every exported series.
     */
    private static final String HOST = Platform.getUuid();
    private static ConfigurableApplicationContext context;

    /** Replaces what the host's agent exports. */
    private static void agentExports(String series) throws Exception {
        // A PUT to the job replaces all of its series at once, which is why the second export
        // drops every sample it does not repeat.
        TestHelper.pushgateway(JOB, HttpRequest.newBuilder().PUT(HttpRequest.BodyPublishers.ofString(series.replace("HOST", HOST))));
    }

    private static HostHwMonitorStatusVO status(String hostUuid) {
        return Q.New(HostHwMonitorStatusVO.class).eq(HostHwMonitorStatusVO_.uuid, hostUuid).find();
    }

    /** The host's row, once the tracker has written the expected cpu status. */
    private static HostHwMonitorStatusVO statusWhenCpu(HwMonitorStatus cpu) throws InterruptedException {
        HostHwMonitorStatusVO vo = status(HOST);
        // Polls up to 150 × 200 ms, about 30 s; a missing row counts as not yet written.
        for (int i = 0; i < 150 && (vo == null || vo.getCpuStatus() != cpu); i++) {
            Thread.sleep(200);
            vo = status(HOST);
        }
        // On failure the message shows the last cpu status seen, or null if no row ever appeared.
        assertTrue(vo != null && vo.getCpuStatus() == cpu, String.valueOf(vo == null ? null : vo.getCpuStatus()));
        return vo;
    }

    @BeforeAll
    static void boot() {
        System.setProperty("Prometheus.scrapeInterval", "1s");
        // Both properties shorten the scrape and tracker intervals, so the waits below end within
        // seconds.
        System.setProperty("ZWatch.hostHwMonitor.interval", "1");
        context = Boot.start();
    }

    @AfterAll
    static void cleanup() throws Exception {
        TestHelper.pushgateway(JOB, HttpRequest.newBuilder().DELETE());
        context.close();
    }

    @Test
    void trackingRunWritesWhatTheHostSamplesSay() throws Exception {
        DatabaseFacade dbf = context.getBean(DatabaseFacade.class);
        // A second host left Disconnected, for which the tracker must write no row.
        String disconnected = Platform.getUuid();
        for (String uuid : List.of(HOST, disconnected)) {
            HostVO host = new HostVO();
            host.setUuid(uuid);
            host.setStatus(uuid.equals(HOST) ? HostStatus.Connected : HostStatus.Disconnected);
            dbf.persist(host);
        }
        // Memory has two slots with different values, and fan has no series at all.
        agentExports("host_hardware_cpu_status{hostUuid=\"HOST\"} 0\n"
                + "host_hardware_memory_status{hostUuid=\"HOST\",slot=\"0\"} 0\n"
                + "host_hardware_memory_status{hostUuid=\"HOST\",slot=\"1\"} 1\n"
                + "host_hardware_disk_status{hostUuid=\"HOST\"} 0\n"
                + "host_hardware_gpu_status{hostUuid=\"HOST\"} 1\n"
                + "host_hardware_power_supply_status{hostUuid=\"HOST\"} 2\n"
                + "host_hardware_raid_status{hostUuid=\"HOST\"} 100\n"
                + "host_hardware_temperature_status{hostUuid=\"HOST\"} 0\n");

        HostHwMonitorStatusVO vo = statusWhenCpu(HwMonitorStatus.Normal);
        // Expected order: memory, disk, gpu, power supply, raid, temperature, fan. Memory is Error
        // with slot 0 at 0 and slot 1 at 1, and fan, with no series, is Unknown.
        assertEquals(List.of(HwMonitorStatus.Error, HwMonitorStatus.Normal, HwMonitorStatus.Normal, HwMonitorStatus.Error,
                HwMonitorStatus.Error, HwMonitorStatus.Normal, HwMonitorStatus.Unknown), List.of(vo.getMemoryStatus(), vo.getDiskStatus(),
                vo.getGpuStatus(), vo.getPowerSupplyStatus(), vo.getRaidStatus(), vo.getTemperatureStatus(), vo.getFanStatus()));
        assertNull(status(disconnected));
        // a stale nic status of the stored row is written back too
        vo.setNicStatus(HwMonitorStatus.Error);
        dbf.update(vo);

        // a later run writes what changed; a check whose samples are gone goes back to Unknown
        agentExports("host_hardware_cpu_status{hostUuid=\"HOST\"} 10\n"
                + "host_hardware_memory_status{hostUuid=\"HOST\",slot=\"1\"} 0\n");
        // Waiting for cpu to read Error, now that its value is 10, guarantees the row holds the
        // second run's results.
        vo = statusWhenCpu(HwMonitorStatus.Error);
        // Memory is now only slot 1 at 0, read as Normal; disk, raid and nic have no samples, so
        // all three read Unknown.
        assertEquals(List.of(HwMonitorStatus.Normal, HwMonitorStatus.Unknown, HwMonitorStatus.Unknown, HwMonitorStatus.Unknown),
                List.of(vo.getMemoryStatus(), vo.getDiskStatus(), vo.getRaidStatus(), vo.getNicStatus()));
    }
}
