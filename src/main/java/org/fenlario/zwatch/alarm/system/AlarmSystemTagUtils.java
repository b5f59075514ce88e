/*
 * Keeps one localized display text per language on alarms and event subscriptions, stored as
 * system tags, and holds static label tables for events and active alarms.
 * persistSystemTagOfLanguage checks its inputs, picks the tag type from the resource's class, and
 * runs the matching cleanup helper first. That helper deletes tags of the same language whose text
 * differs and reports whether the exact text is already present. A new tag is created only when it
 * is not, so afterwards every tag of that language on the resource carries the given text. The
 * three maps are fixed lookups built once when the class loads; no method here reads them.
 */
package org.fenlario.zwatch.alarm.system;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.alarm.AlarmSystemTags;
import org.fenlario.zwatch.alarm.AlarmVO;
import org.fenlario.zwatch.alarm.EventSubscriptionSystemTags;
import org.fenlario.zwatch.alarm.EventSubscriptionVO;
import org.fenlario.zwatch.namespace.BackupStorageNamespace;
import org.fenlario.zwatch.namespace.CdpTaskNamespace;
import org.fenlario.zwatch.namespace.ClusterNamespace;
import org.fenlario.zwatch.namespace.HaNamespace;
import org.fenlario.zwatch.namespace.HostAbstractNamespace;
import org.fenlario.zwatch.namespace.KeyProviderNamespace;
import org.fenlario.zwatch.namespace.ManagementNodeNamespace;
import org.fenlario.zwatch.namespace.PrimaryStorageNamespace;
import org.fenlario.zwatch.namespace.SNSNamespace;
import org.fenlario.zwatch.namespace.SchedulerNamespace;
import org.fenlario.zwatch.namespace.SlbVmInstanceNamespace;
import org.fenlario.zwatch.namespace.VCenterNamespace;
import org.fenlario.zwatch.namespace.VRouterNamespace;
import org.fenlario.zwatch.namespace.VmAbstractNamespace;

import static org.fenlario.utils.CollectionDSL.e;
import static org.fenlario.utils.CollectionDSL.map;

/**
 * The class holds only static members, and this annotation applies to every one of them, including
 * the three map initialisers.
 */
@SuppressWarnings("unchecked")
public class AlarmSystemTagUtils {
    /**
     * Its only use here is the warning for blank text in persistSystemTagOfLanguage.
     */
    protected static final CLogger logger = Utils.getLogger(AlarmSystemTagUtils.class);

    /**
     * Sets the text for one language on an alarm or event subscription without touching tags of
     * other languages. Example: an alarm has tags (language A, "Old") and (language B, "Other"). A
     * call with (A, "New") deletes the A/"Old" tag, finds no match, and creates A/"New", while
     * B/"Other" stays. Repeating the same call finds A/"New", returns true from the cleanup and
     * creates nothing, so repeated calls are idempotent. Resources that are neither AlarmVO nor
     * EventSubscriptionVO fall through both branches and are ignored without a log entry.
     */
    public static void persistSystemTagOfLanguage(ResourceVO resource, String languageToken, String textToken) {
        // A null resource returns silently, before any tag lookup.
        if (resource == null) {
            return;
        }
        // Blank text (null, empty or whitespace only) is rejected before cleanup runs, so such a
        // call leaves existing tags of that language in place rather than clearing them.
        if (StringUtils.isBlank(textToken)) {
            // The rejected textToken is printed as is, so the log shows whether it was null or
            // only whitespace.
            logger.warn(String.format("Invalid textToken resourceUuid = %s languageToken = %s textToken = %s",
                    resource.getUuid(), languageToken, textToken));
            return;
        }

        // The instanceof checks pick which tag definition and token keys are used; the two
        // branches differ only in those.
        if (resource instanceof AlarmVO) {
            // Cleanup has to run before creation; creating first would leave the old text for this
            // language next to the new one.
            boolean exists = cleanUpMismatchedAlarmLanguageTags(resource.getUuid(), languageToken, textToken);
            if (!exists) {
                // The tag is built from a token map holding the language and the text, under the
                // alarm's uuid.
                SystemTagCreator creator = AlarmSystemTags.ALARM_TEXT.newSystemTagCreator(resource.getUuid());
                creator.setTagByTokens(map(e(AlarmSystemTags.LANGUAGE_TOKEN, languageToken),
                        e(AlarmSystemTags.TEXT_TOKEN, textToken)));
                // inherent is set on the creator before create(), the same as in the subscription
                // branch.
                creator.inherent = false;
                creator.create();
            }
        } else if (resource instanceof EventSubscriptionVO) {
            // Same sequence as the alarm branch, using the event-subscription text tag and its own
            // token keys.
            boolean exists = cleanUpMismatchedSubscriptionLanguageTags(resource.getUuid(), languageToken, textToken);
            if (!exists) {
                // The creator is bound to the subscription's uuid, so the new tag lands on the
                // same resource that cleanup just scanned.
                SystemTagCreator creator = EventSubscriptionSystemTags.EVENT_SUBSCRIPTION_TEXT.newSystemTagCreator(resource.getUuid());
                creator.setTagByTokens(map(e(EventSubscriptionSystemTags.LANGUAGE_TOKEN, languageToken),
                        e(EventSubscriptionSystemTags.TEXT_TOKEN, textToken)));
                creator.inherent = false;
                creator.create();
            }
        }
    }

    // deletes tags of the given language whose text differs; returns whether a tag with the same text exists
    private static boolean cleanUpMismatchedAlarmLanguageTags(String alarmUuid, String languageToken, String textToken) {
        // Fetches every text tag on the alarm, whatever its language, and filters by language
        // inside the loop.
        List<String> tags = AlarmSystemTags.ALARM_TEXT.getTags(alarmUuid);
        // With no tags there is nothing to delete or match, so the caller always creates a fresh
        // tag.
        if (tags.isEmpty()) {
            return false;
        }
        // Starts false and is only ever set to true, so one matching tag anywhere in the list is
        // enough.
        boolean exists = false;
        // The loop keeps going after a match is found, so every mismatched tag of this language is
        // removed even when a matching one came earlier in the list.
        for (String tag : tags) {
            Map<String, String> tokens = AlarmSystemTags.ALARM_TEXT.getTokensByTag(tag);
            String language = tokens.get(AlarmSystemTags.LANGUAGE_TOKEN);
            // Tags of other languages are skipped and never deleted here.
            if (!language.equals(languageToken)) {
                continue;
            }
            String text = tokens.get(AlarmSystemTags.TEXT_TOKEN);
            // The comparison is exact and case-sensitive. A stored "CPU high" against a requested
            // "CPU High" counts as a mismatch, so the stored tag is deleted and, unless another
            // tag matches, a new one is created.
            if (text.equals(textToken)) {
                exists = true;
            } else {
                // Deletes by owner uuid plus the full tag string, so only this specific tag goes.
                AlarmSystemTags.ALARM_TEXT.delete(alarmUuid, tag);
            }
        }
        // True tells the caller that the requested text is already stored and no new tag is
        // needed.
        return exists;
    }

    // deletes tags of the given language whose text differs; returns whether a tag with the same text exists
    private static boolean cleanUpMismatchedSubscriptionLanguageTags(String subscriptionUuid, String languageToken, String textToken) {
        // Mirrors the alarm cleanup step for step but uses EVENT_SUBSCRIPTION_TEXT and its token
        // keys; any change in behaviour there needs the same change here.
        List<String> tags = EventSubscriptionSystemTags.EVENT_SUBSCRIPTION_TEXT.getTags(subscriptionUuid);
        // As in the alarm helper, an empty list means the caller will create the tag.
        if (tags.isEmpty()) {
            return false;
        }
        boolean exists = false;
        for (String tag : tags) {
            Map<String, String> tokens = EventSubscriptionSystemTags.EVENT_SUBSCRIPTION_TEXT.getTokensByTag(tag);
            String language = tokens.get(EventSubscriptionSystemTags.LANGUAGE_TOKEN);
            // Only tags in the requested language are candidates for deletion or matching.
            if (!language.equals(languageToken)) {
                continue;
            }
            String text = tokens.get(EventSubscriptionSystemTags.TEXT_TOKEN);
            // An exact equals match marks the text as present; duplicates of the same text are all
            // kept.
            if (text.equals(textToken)) {
                exists = true;
            } else {
                // A tag whose text differs from the requested one, in the same language, is
                // removed.
                EventSubscriptionSystemTags.EVENT_SUBSCRIPTION_TEXT.delete(subscriptionUuid, tag);
            }
        }
        // The caller creates a new subscription text tag only when this is false.
        return exists;
    }

    /**
     * English labels keyed by the name string each namespace event returns from getName(). It
     * covers the same event names as EVENT_SUBSCRIPTION_CN_SYSTEM_TAG_MAP, so an event added to
     * only one map is left without a label in the other language.
     */
    public static final Map<String, String> EVENT_SUBSCRIPTION_NAME_MAP = map(
            e(BackupStorageNamespace.BackupStorageDisconnected.getName(), "Backup Storage Disconnected"),
            e(BackupStorageNamespace.BackupStorageConnected.getName(), "Backup Storage Connected"),
            e(BackupStorageNamespace.FaultMountPointOnBackupStorage.getName(), "ImageStore Mount Path Fault"),
            e(PrimaryStorageNamespace.PrimaryStorageDisconnected.getName(), "Primary Storage Disconnected"),
            e(PrimaryStorageNamespace.PrimaryStorageConnected.getName(), "Primary Storage Connected"),
            e(ManagementNodeNamespace.ManagementNodeLeft.getName(), "Management Node Disconnected"),
            e(ManagementNodeNamespace.ManagementNodeJoin.getName(), "Management Node Connected"),
            e(VRouterNamespace.VRouterDisconnected.getName(), "VPC vRouter Disconnected"),
            e(VRouterNamespace.VRouterConnected.getName(), "VPC vRouter Connected"),
            e(HostAbstractNamespace.HostConnected.getName(), "Host Connected"),
            e(HostAbstractNamespace.HostDisconnected.getName(), "Host Disconnected"),
            e(SNSNamespace.SendSmsFailed.getName(), "SMS Message Sending Failed"),
            e(VmAbstractNamespace.VMFailedRecoverFaultTolerance.getName(), "Recover fault tolerance vm failure event Alarm"),
            e(VRouterNamespace.MasterVpcRouterChanged.getName(), "VPC vRouter Failover"),
            e(VmAbstractNamespace.VMRequestRecoverFaultTolerance.getName(), "Recover fault tolerance vm event Alarm"),
            e(VRouterNamespace.VRouterAbnormalFilesExists.getName(), "VPC vRouter Disk Space is Occupied by Abnormal Files"),
            e(SlbVmInstanceNamespace.SlbVmInstanceAbnormalFilesExists.getName(), "LB Instance Disk Space is Occupied by Abnormal Files"),
            e(VRouterNamespace.VRouterPaused.getName(), "VPC vRouter State Changed to Paused"),
            e(VmAbstractNamespace.VmCrash.getName(), "VM Crashed"),
            e(CdpTaskNamespace.CdpTaskStatusAbnormallyChanged.getName(), "CDP Task Status Abnormally Changed"),
            e(SlbVmInstanceNamespace.SlbVmInstanceConnected.getName(), "LB Instance Connected"),
            e(SlbVmInstanceNamespace.SlbVmInstanceDisconnected.getName(), "LB Instance Disconnected"),
            e(HostAbstractNamespace.HostPhysicalNicStatusUp.getName(), "Host NIC Connected"),
            e(HostAbstractNamespace.HostPhysicalNicStatusDown.getName(), "Host NIC Disconnected"),
            e(VmAbstractNamespace.VMHAStarted.getName(), "VM HA Started On Host"),
            e(VmAbstractNamespace.VMStateInShutdown.getName(), "VM in Shutdown State for a Long Time"),
            e(HostAbstractNamespace.HostUnknownVMDetected.getName(), "Unknown VM Detected On Host"),
            e(HaNamespace.MigrateVMFailedWithHostMaintain.getName(), "VM Migration Failed as Host in Maintenance Mode"),
            e(PrimaryStorageNamespace.PrimaryStorageHostDisconnected.getName(), "Failed to Detect Connection Between Primary Storage and Host"),
            e(HostAbstractNamespace.FaultMountPointOnHost.getName(), "Host Mount Path Faulted"),
            e(VmAbstractNamespace.VmAbnormalLifeCycleDetected.getName(), "VM Host Abnormally Changed"),
            e(ClusterNamespace.ClusterQemuVersionMismatch.getName(), "QEMU Version of Hosts in Cluster Needs to be Updated"),
            e(VmAbstractNamespace.VMInternalIpChanged.getName(), "VM NIC IP Changed (GuestTools Is Required)"),
            e(VmAbstractNamespace.VMInternalIpDuplicate.getName(), "NIC IP Configured in VM has been Occupied or in the Reserved Range (GuestTools Is Required)"),
            e(VmAbstractNamespace.VMInternalIpRangeConflict.getName(), "NIC IP Configured in VM Not in Port Group IP Range (GuestTools Is Required)"),
            e(CdpTaskNamespace.CdpTaskFailed.getName(), "CDP Task Failed"),
            e(HostAbstractNamespace.HostHardwareChanged.getName(), "Host Hardware Changed"),
            e(HostAbstractNamespace.HostPhysicalMemoryEccErrorTriggered.getName(), "Host Memory ECC Error"),
            e(HostAbstractNamespace.HostPhysicalMemoryStatusAbnormal.getName(), "Host Memory Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalDiskRemoveTriggered.getName(), "Host Disk Removed"),
            e(HostAbstractNamespace.HostPhysicalDiskInsertTriggered.getName(), "Host Disk Plugged In"),
            e(HostAbstractNamespace.HostPhysicalDiskStatusAbnormal.getName(), "Host Physical Disk Status Abnormal"),
            e(HostAbstractNamespace.HostSharedBlockStateAbnormal.getName(), "Host Lun Multipath State Abnormal"),
            e(PrimaryStorageNamespace.SharedBlockStateAbnormal.getName(), "PrimaryStorage Lun Multipath State Abnormal"),
            e(HostAbstractNamespace.HostPhysicalCpuStatusAbnormal.getName(), "Host CPU Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalFanStatusAbnormal.getName(), "Host Fan Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalPowerSupplyStatusAbnormal.getName(), "Host Power Supply Slot Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalGpuStatusAbnormal.getName(), "Host Physical Gpu Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalVGpuStatusAbnormal.getName(), "Host vGPU Status Abnormal"),
            e(HostAbstractNamespace.HostPhysicalGpuRemoveTriggered.getName(), "Physical GPU Removed or Disconnected"),
            e(HostAbstractNamespace.HostHbaPortStateAbnormal.getName(), "HBA port state abnormal event alarm"),
            e(HostAbstractNamespace.HostProcessPhysicalMemoryUsageAbnormal.getName(), "Host Process Physical Memory Usage Abnormal"),
            e(VCenterNamespace.VCenterHostWrongDateTime.getName(), "vCenter Host Time Abnormal"),
            e(VCenterNamespace.VCenterResourceEvent.getName(), "vCenter Event Message"),
            e(VmAbstractNamespace.VMStateChangedOnHost.getName(), "VM State Changed On Host"),
            e(SchedulerNamespace.SchedulerJobGroupExecutedResult.getName(), "Job Failed"),
            e(KeyProviderNamespace.KeyProviderDefaultServiceUnavailable.getName(), "Default Key Provider Service Unavailable"),
            e(KeyProviderNamespace.KeyProviderDefaultServiceRecovered.getName(), "Default Key Provider Service Recovered"),
            e(KeyProviderNamespace.KeyProviderCertificateExpiring.getName(), "Certificate Expiring"),
            e(KeyProviderNamespace.KeyProviderCertificateRecovered.getName(), "Certificate Recovered"),
            e(KeyProviderNamespace.KeyProviderResourceServiceUnavailable.getName(), "Resource Associated Key Provider Service Unavailable"),
            e(KeyProviderNamespace.KeyProviderResourceServiceRecovered.getName(), "Resource Associated Key Provider Service Recovered")
    );
    public static final Map<String, String> EVENT_SUBSCRIPTION_CN_SYSTEM_TAG_MAP = map(
            e(BackupStorageNamespace.BackupStorageDisconnected.getName(), "镜像存储未连接"),
            e(BackupStorageNamespace.BackupStorageConnected.getName(), "镜像存储已连接"),
            e(BackupStorageNamespace.FaultMountPointOnBackupStorage.getName(), "镜像/备份存储挂载路径错误"),
            e(PrimaryStorageNamespace.PrimaryStorageDisconnected.getName(), "数据存储未连接"),
            e(PrimaryStorageNamespace.PrimaryStorageConnected.getName(), "数据存储已连接"),
            e(ManagementNodeNamespace.ManagementNodeLeft.getName(), "管理节点未连接"),
            e(ManagementNodeNamespace.ManagementNodeJoin.getName(), "管理节点已连接"),
            e(VRouterNamespace.VRouterDisconnected.getName(), "VPC路由器未连接"),
            e(VRouterNamespace.VRouterConnected.getName(), "VPC路由器已连接"),
            e(HostAbstractNamespace.HostConnected.getName(), "主机已连接"),
            e(HostAbstractNamespace.HostDisconnected.getName(), "主机未连接"),
            e(SNSNamespace.SendSmsFailed.getName(), "短信发送失败"),
            e(VmAbstractNamespace.VMFailedRecoverFaultTolerance.getName(), "恢复容错虚拟机失败"),
            e(VRouterNamespace.MasterVpcRouterChanged.getName(), "路由器主备切换"),
            e(VmAbstractNamespace.VMRequestRecoverFaultTolerance.getName(), "恢复容错虚拟机"),
            e(VRouterNamespace.VRouterAbnormalFilesExists.getName(), "VPC路由器磁盘空间被异常文件占用"),
            e(SlbVmInstanceNamespace.SlbVmInstanceAbnormalFilesExists.getName(), "负载均衡实例磁盘空间被异常文件占用"),
            e(VRouterNamespace.VRouterPaused.getName(), "路由器的启用状态变为已暂停"),
            e(VmAbstractNamespace.VmCrash.getName(), "虚拟机故障"),
            e(CdpTaskNamespace.CdpTaskStatusAbnormallyChanged.getName(), "CDP任务状态异常切换"),
            e(SlbVmInstanceNamespace.SlbVmInstanceConnected.getName(), "负载均衡实例已连接"),
            e(SlbVmInstanceNamespace.SlbVmInstanceDisconnected.getName(), "负载均衡实例未连接"),
            e(HostAbstractNamespace.HostPhysicalNicStatusUp.getName(), "主机网卡已连接"),
            e(HostAbstractNamespace.HostPhysicalNicStatusDown.getName(), "主机网卡未连接"),
            e(VmAbstractNamespace.VMHAStarted.getName(), "虚拟机在主机HA启动"),
            e(VmAbstractNamespace.VMStateInShutdown.getName(), "虚拟机长时间处于in shutdown状态"),
            e(HostAbstractNamespace.HostUnknownVMDetected.getName(), "主机上发现了未受系统管控的虚拟机"),
            e(HaNamespace.MigrateVMFailedWithHostMaintain.getName(), "主机进入维护模式触发虚拟机迁移失败"),
            e(PrimaryStorageNamespace.PrimaryStorageHostDisconnected.getName(), "数据存储到主机连接状态检查失败"),
            e(HostAbstractNamespace.FaultMountPointOnHost.getName(), "主机挂载路径错误"),
            e(VmAbstractNamespace.VmAbnormalLifeCycleDetected.getName(), "虚拟机所在主机异常变更"),
            e(ClusterNamespace.ClusterQemuVersionMismatch.getName(), "集群内主机QEMU版本待更新"),
            e(VmAbstractNamespace.VMInternalIpChanged.getName(), "虚拟机内IP地址变更\u00a0(需安装性能优化工具)"),
            e(VmAbstractNamespace.VMInternalIpDuplicate.getName(), "虚拟机内IP已被占用或属于保留网段\u00a0(需安装性能优化工具)"),
            e(VmAbstractNamespace.VMInternalIpRangeConflict.getName(), "虚拟机内IP不在端口组网络段内\u00a0(需安装性能优化工具)"),
            e(CdpTaskNamespace.CdpTaskFailed.getName(), "CDP任务失败"),
            e(HostAbstractNamespace.HostHardwareChanged.getName(), "主机硬件发生变化"),
            e(HostAbstractNamespace.HostPhysicalMemoryEccErrorTriggered.getName(), "主机内存ECC告警"),
            e(HostAbstractNamespace.HostPhysicalMemoryStatusAbnormal.getName(), "主机内存状态异常"),
            e(HostAbstractNamespace.HostPhysicalDiskRemoveTriggered.getName(), "主机硬盘拔出"),
            e(HostAbstractNamespace.HostPhysicalDiskInsertTriggered.getName(), "主机硬盘插入"),
            e(HostAbstractNamespace.HostPhysicalDiskStatusAbnormal.getName(), "主机硬盘状态异常"),
            e(HostAbstractNamespace.HostSharedBlockStateAbnormal.getName(), "主机共享块多路径健康状态异常"),
            e(PrimaryStorageNamespace.SharedBlockStateAbnormal.getName(), "存储共享块多路径健康状态异常"),
            e(HostAbstractNamespace.HostPhysicalCpuStatusAbnormal.getName(), "主机CPU状态异常"),
            e(HostAbstractNamespace.HostPhysicalFanStatusAbnormal.getName(), "主机风扇状态异常"),
            e(HostAbstractNamespace.HostPhysicalPowerSupplyStatusAbnormal.getName(), "主机电源插槽状态异常"),
            e(HostAbstractNamespace.HostPhysicalGpuRemoveTriggered.getName(), "物理GPU拔出或失联"),
            e(HostAbstractNamespace.HostPhysicalGpuStatusAbnormal.getName(), "主机物理GPU状态异常"),
            e(HostAbstractNamespace.HostPhysicalVGpuStatusAbnormal.getName(), "主机vGPU状态异常"),
            e(HostAbstractNamespace.HostHbaPortStateAbnormal.getName(), "HBA端口状态异常"),
            e(HostAbstractNamespace.HostProcessPhysicalMemoryUsageAbnormal.getName(), "主机进程物理内存使用量异常"),
            e(VCenterNamespace.VCenterHostWrongDateTime.getName(), "vCenter主机时间异常"),
            e(VCenterNamespace.VCenterResourceEvent.getName(), "vCenter事件消息"),
            e(VmAbstractNamespace.VMStateChangedOnHost.getName(), "虚拟机在主机上的状态发生变化"),
            e(SchedulerNamespace.SchedulerJobGroupExecutedResult.getName(), "任务结果失败"),
            e(KeyProviderNamespace.KeyProviderDefaultServiceUnavailable.getName(), "默认密钥提供服务程序异常"),
            e(KeyProviderNamespace.KeyProviderDefaultServiceRecovered.getName(), "默认密钥提供服务程序恢复"),
            e(KeyProviderNamespace.KeyProviderCertificateExpiring.getName(), "证书到期提醒"),
            e(KeyProviderNamespace.KeyProviderCertificateRecovered.getName(), "证书到期提醒恢复"),
            e(KeyProviderNamespace.KeyProviderResourceServiceUnavailable.getName(), "资源关联的密钥提供程序服务异常"),
            e(KeyProviderNamespace.KeyProviderResourceServiceRecovered.getName(), "资源关联的密钥提供程序服务恢复")
    );

    /**
     * Chinese labels for eleven active alarms on hosts, VMs and VPC routers, keyed by
     * AlarmNameMappingConstant.ActiveAlarm constants rather than by event names; this file has no
     * English counterpart for them.
     */
    public static final Map<String, String> ACTIVE_ALARM_CN_SYSTEM_TAG = map(
            e(AlarmNameMappingConstant.ActiveAlarm.HOST_CPU_AVERAGE_USED_UTILIZATION, "主机平均CPU使用率"),
            e(AlarmNameMappingConstant.ActiveAlarm.HOST_DISK_ALL_USED_CAPACITY_IN_PERCENT, "主机全部磁盘已使用容量百分比"),
            e(AlarmNameMappingConstant.ActiveAlarm.HOST_MEMORY_USED_IN_PERCENT, "主机内存使用百分比"),
            e(AlarmNameMappingConstant.ActiveAlarm.VM_CPU_AVERAGE_USED_UTILIZATION, "虚拟机平均CPU使用率"),
            e(AlarmNameMappingConstant.ActiveAlarm.VM_DISK_ALL_USED_CAPACITY_IN_PERCENT, "虚拟机全部硬盘已使用容量百分比(需安装VMTools)"),
            e(AlarmNameMappingConstant.ActiveAlarm.VM_MEMORY_USED_IN_PERCENT, "虚拟机内存已用百分比"),
            e(AlarmNameMappingConstant.ActiveAlarm.VM_OPERATING_SYSTEM_CPU_AVERAGE_USED_UTILIZATION, "虚拟机CPU平均使用率(需安装VMTools)"),
            e(AlarmNameMappingConstant.ActiveAlarm.VM_OPERATING_SYSTEM_MEMORY_USED_PERCENT, "虚拟机内存已用百分比(需安装VMTools)"),
            e(AlarmNameMappingConstant.ActiveAlarm.VROUTER_CPU_AVERAGE_USED_UTILIZATION, "VPC路由器平均CPU使用率"),
            e(AlarmNameMappingConstant.ActiveAlarm.VROUTER_DISK_ALL_USED_CAPACITY_IN_PERCENT, "VPC路由器全部硬盘已使用容量百分比"),
            e(AlarmNameMappingConstant.ActiveAlarm.VROUTER_MEMORY_USED_PERCENT, "VPC路由器内存已用百分比")
    );

}
