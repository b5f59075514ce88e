// Stand-in for the platform (not part of the plug-in): the hardware status of a host, one row per host uuid.
package org.fenlario.header.host;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HostHwMonitorStatusVO")
public class HostHwMonitorStatusVO {
    @Id
    @Column
    private String uuid;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus cpuStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus memoryStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus diskStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus nicStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus gpuStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus powerSupplyStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus fanStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus raidStatus;

    @Column
    @Enumerated(EnumType.STRING)
    private HwMonitorStatus temperatureStatus;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public HwMonitorStatus getCpuStatus() {
        return cpuStatus;
    }

    public void setCpuStatus(HwMonitorStatus cpuStatus) {
        this.cpuStatus = cpuStatus;
    }

    public HwMonitorStatus getMemoryStatus() {
        return memoryStatus;
    }

    public void setMemoryStatus(HwMonitorStatus memoryStatus) {
        this.memoryStatus = memoryStatus;
    }

    public HwMonitorStatus getDiskStatus() {
        return diskStatus;
    }

    public void setDiskStatus(HwMonitorStatus diskStatus) {
        this.diskStatus = diskStatus;
    }

    public HwMonitorStatus getNicStatus() {
        return nicStatus;
    }

    public void setNicStatus(HwMonitorStatus nicStatus) {
        this.nicStatus = nicStatus;
    }

    public HwMonitorStatus getGpuStatus() {
        return gpuStatus;
    }

    public void setGpuStatus(HwMonitorStatus gpuStatus) {
        this.gpuStatus = gpuStatus;
    }

    public HwMonitorStatus getPowerSupplyStatus() {
        return powerSupplyStatus;
    }

    public void setPowerSupplyStatus(HwMonitorStatus powerSupplyStatus) {
        this.powerSupplyStatus = powerSupplyStatus;
    }

    public HwMonitorStatus getFanStatus() {
        return fanStatus;
    }

    public void setFanStatus(HwMonitorStatus fanStatus) {
        this.fanStatus = fanStatus;
    }

    public HwMonitorStatus getRaidStatus() {
        return raidStatus;
    }

    public void setRaidStatus(HwMonitorStatus raidStatus) {
        this.raidStatus = raidStatus;
    }

    public HwMonitorStatus getTemperatureStatus() {
        return temperatureStatus;
    }

    public void setTemperatureStatus(HwMonitorStatus temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }
}
