/*
 * Declares a fixed catalogue of built-in alarm definitions as string constants, with no methods
 * and no mutable state. Entries come in groups that share a prefix: a Chinese display name ending
 * in _NAME_CN, an English display name ending in _NAME, and a hexadecimal identifier ending in
 * _UUID. Three vRouter groups also carry an active-alarm template identifier. Nothing in the type
 * links a name to its identifier; the shared prefix and adjacent placement are the only link, so a
 * new alarm needs all three constants added together under one prefix.
 */
package org.fenlario.zwatch.alarm.system;

/**
 * Fields of an interface are implicitly public, static and final, so these are read as
 * SystemAlarmManager.X, or unqualified inside any implementing class. Each is a String literal, so
 * javac copies the value into every class that references it at compile time. After a value
 * changes, classes compiled against the old value keep the old text until they are rebuilt.
 */
public interface SystemAlarmManager {
    /**
     * The Chinese and English values are separate literals, and neither is derived from the other.
     * Editing one leaves the other unchanged, so a renamed alarm needs both edited.
     */
    String DATA_DIR_CAPACITY_ALARM_NAME_CN = "系统数据目录磁盘容量报警器";
    String DATA_DIR_CAPACITY_ALARM_NAME = "System Data Directory Disk Capacity";
    /**
     * Written as 32 lowercase hex characters with no hyphens. A comparison against the hyphenated
     * java.util.UUID.toString() form of the same value would not match unless one side is
     * normalised first.
     */
    String DATA_DIR_CAPACITY_ALARM_UUID = "b632652cc16044cdb6b4f516ed93a118";

    String HOST_ROOT_USED_CAPACITY_ALARM_NAME_CN = "主机根盘使用率报警器";
    /**
     * The English value says "Utilization" while the constant name says USED_CAPACITY. Search by
     * the value when tracing text a user sees, and by the constant when tracing code.
     */
    String HOST_ROOT_USED_CAPACITY_ALARM_NAME = "Host Root Volume Utilization";
    String HOST_ROOT_USED_CAPACITY_ALARM_UUID = "5d3bb9d271a349b283893317f531f723";

    String BACKUP_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME_CN = "镜像存储可用容量报警器";
    /**
     * The English value reads "Image Storage" although the constant prefix is BACKUP_STORAGE. The
     * prefix, not the displayed text, is what ties this name to the identifier two lines below.
     */
    String BACKUP_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME = "Image Storage Available Capacity";
    String BACKUP_STORAGE_AVAILABLE_CAPACITY_ALARM_UUID = "44e6f054a59a451fb1b535accff64fc2";

    /**
     * This group and the next both concern primary storage capacity: this one is the allocatable
     * capacity, the next the available physical capacity. They have distinct identifiers, so
     * swapping the two prefixes would attach each display name to the other's identifier.
     */
    String PRIMARY_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME_CN = "数据存储可分配容量报警器";
    String PRIMARY_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME = "Data Storage Allocatable Capacity";
    String PRIMARY_STORAGE_AVAILABLE_CAPACITY_ALARM_UUID = "66dfdee6fd314aac96ca3779774ad977";

    String PRIMARY_STORAGE_PHYSICAL_AVAILABLE_CAPACITY_ALARM_NAME_CN = "数据存储可用物理容量报警器";
    String PRIMARY_STORAGE_PHYSICAL_AVAILABLE_CAPACITY_ALARM_NAME = "Data Storage Available Physical Capacity";
    String PRIMARY_STORAGE_PHYSICAL_AVAILABLE_CAPACITY_ALARM_UUID = "ded02f9786444c6296e9bc3efb8eb484";

    /**
     * Disconnected and connected are declared as two separate groups with their own identifiers
     * rather than one alarm with two states. The same pattern repeats below for primary storage,
     * management nodes, vRouters, hosts, host NICs, load-balancer instances, key providers and
     * disaster recovery storage.
     */
    String BACKUP_STORAGE_DISCONNECT_EVENT_ALARM_NAME_CN = "镜像存储未连接";
    String BACKUP_STORAGE_DISCONNECT_EVENT_ALARM_NAME = "Backup Storage Disconnected";
    String BACKUP_STORAGE_DISCONNECT_EVENT_ALARM_UUID = "98f9c802604e4852bd84716f66cf4f73";

    String BACKUP_STORAGE_CONNECTED_EVENT_ALARM_NAME_CN = "镜像存储已连接";
    String BACKUP_STORAGE_CONNECTED_EVENT_ALARM_NAME = "Backup Storage Connected";
    String BACKUP_STORAGE_CONNECTED_EVENT_ALARM_UUID = "55365763fed244c39b4642bef6c5daf9";

    String FAULT_MOUNT_POINT_ON_BACKUP_STORAGE_EVENT_ALARM_NAME_CN = "镜像/备份存储挂载路径错误";
    /**
     * The English value says "ImageStore" while the prefix says BACKUP_STORAGE and the Chinese
     * value names two storage kinds. Use the prefix, not the text, to find related constants.
     */
    String FAULT_MOUNT_POINT_ON_BACKUP_STORAGE_EVENT_ALARM_NAME = "ImageStore Mount Path Fault";
    String FAULT_MOUNT_POINT_ON_BACKUP_STORAGE_EVENT_ALARM_UUID = "00dcba3fa80c4f65815c9da4aa880f11";

    String PRIMARY_STORAGE_DISCONNECT_EVENT_ALARM_NAME_CN = "数据存储未连接";
    String PRIMARY_STORAGE_DISCONNECT_EVENT_ALARM_NAME = "Primary Storage Disconnected";
    String PRIMARY_STORAGE_DISCONNECT_EVENT_ALARM_UUID = "5e75230bd2ea4f47abf6ff92fa816a20";

    String PRIMARY_STORAGE_CONNECTED_EVENT_ALARM_NAME_CN = "数据存储已连接";
    String PRIMARY_STORAGE_CONNECTED_EVENT_ALARM_NAME = "Primary Storage Connected";
    String PRIMARY_STORAGE_CONNECTED_EVENT_ALARM_UUID = "f56795b8c34b452f84bcf25cb89bded2";

    String MANAGEMENT_NODE_LEFT_EVENT_ALARM_NAME_CN = "管理节点未连接";
    /**
     * The constant names use LEFT and JOIN while the English values say "Disconnected" and
     * "Connected". A text search for "LEFT" finds the constants but not the displayed names.
     */
    String MANAGEMENT_NODE_LEFT_EVENT_ALARM_NAME = "Management Node Disconnected";
    String MANAGEMENT_NODE_LEFT_EVENT_ALARM_UUID = "8eca1096feb34419913087d2b281ecec";

    String MANAGEMENT_NODE_JOIN_EVENT_ALARM_NAME_CN = "管理节点已连接";
    String MANAGEMENT_NODE_JOIN_EVENT_ALARM_NAME = "Management Node Connected";
    String MANAGEMENT_NODE_JOIN_EVENT_ALARM_UUID = "10d9c4e69fc2456bb8c6c6d456bb5038";

    String MANAGEMENT_NODE_DB_FENCER_IP_UNREACHABLE_ALARM_NAME_CN = "仲裁IP不可达报警器";
    /**
     * The English value reads "Monitor IP Unreachable" while the prefix says DB_FENCER_IP, so the
     * displayed name and the constant name share no words.
     */
    String MANAGEMENT_NODE_DB_FENCER_IP_UNREACHABLE_ALARM_NAME = "Monitor IP Unreachable";
    String MANAGEMENT_NODE_DB_FENCER_IP_UNREACHABLE_ALARM_UUID = "065f9609dce141bb952c80f729f58af4";

    String MANAGEMENT_NODE_DB_SYNCHRONIZATION_ALARM_NAME_CN = "双管理节点数据库不同步报警器";
    String MANAGEMENT_NODE_DB_SYNCHRONIZATION_ALARM_NAME = "Dual Management Node Database Needs Synchronization";
    String MANAGEMENT_NODE_DB_SYNCHRONIZATION_ALARM_UUID = "712c3dec6aa94ed2b3bcd32192c22f69";

    String VROUTE_DISCONNECT_ALARM_NAME_CN = "VPC路由器未连接";
    /**
     * The VROUTE prefix is shown as "VPC vRouter" in every English value of this run of groups,
     * which ends with the CPU group.
     */
    String VROUTE_DISCONNECT_ALARM_NAME = "VPC vRouter Disconnected";
    String VROUTE_DISCONNECT_ALARM_UUID = "d59397479d2548d7abfe4ad31a575390";

    String VROUTE_CONNECTED_ALARM_NAME_CN = "VPC路由器已连接";
    String VROUTE_CONNECTED_ALARM_NAME = "VPC vRouter Connected";
    String VROUTE_CONNECTED_ALARM_UUID = "39d2b6689efa4e4a96c239716cb6f3ea";

    String MASTER_VPC_VROUTE_CHANGED_ALARM_NAME_CN = "路由器主备切换";
    String MASTER_VPC_VROUTE_CHANGED_ALARM_NAME = "VPC vRouter Failover";
    String MASTER_VPC_VROUTE_CHANGED_ALARM_UUID = "bd0163e7028644a5b482534c2711d2d9";

    String VROUTE_ABNORMAL_FILE_ALARM_NAME_CN = "VPC路由器磁盘空间被异常文件占用";
    String VROUTE_ABNORMAL_FILE_ALARM_NAME = "VPC vRouter Disk Space is Occupied by Abnormal Files";
    String VROUTE_ABNORMAL_FILE_ALARM_UUID = "33de14ed204948daa850f9b9a3a02e89";

    /**
     * Unlike its neighbours, this group has no ALARM segment in its constant names; its suffixes
     * are _NAME_CN, _NAME and _UUID directly after PAUSED. A search for "_ALARM_UUID" misses it.
     */
    String VROUTE_STATE_CHANGE_TO_PAUSED_NAME_CN = "路由器的启用状态变为已暂停";
    String VROUTE_STATE_CHANGE_TO_PAUSED_NAME = "VPC vRouter State Changed to Paused";
    String VROUTE_STATE_CHANGE_TO_PAUSED_UUID = "a3d9fd893fbb4468867a7880b6b91ba6";

    String VROUTE_DISK_USED_CAPACITY_ALARM_NAME_CN = "VPC路由器全部磁盘已使用容量百分比";
    String VROUTE_DISK_USED_CAPACITY_ALARM_NAME = "VPC vRouter Disk Capacity Percent Used Sum";
    String VROUTE_DISK_USED_CAPACITY_ALARM_UUID = "f3389a28b7d64e35875992d254ff4f96";
    /**
     * A second identifier beside the alarm's own UUID. Only the disk, memory and CPU vRouter
     * groups declare one, so code walking the groups cannot expect an _ACTIVE_ALARM_TEMPLATE_UUID
     * for any other prefix.
     */
    String VROUTE_DISK_USED_CAPACITY_ACTIVE_ALARM_TEMPLATE_UUID = "64ff18b8628443d58dbf66c9bbad37e6";

    String VROUTE_MEMORY_USED_PERCENT_ALARM_NAME_CN = "VPC路由器内存已用百分比";
    String VROUTE_MEMORY_USED_PERCENT_ALARM_NAME = "VPC vRouter Memory Percent Used";
    String VROUTE_MEMORY_USED_PERCENT_ALARM_UUID = "582ea79cb57d45a8bfd4d2030244c1c4";
    /**
     * Pairs with the memory alarm identifier on the line above. The two values differ, so passing
     * one where the other is expected points at a different record.
     */
    String VROUTE_MEMORY_USED_PERCENT_ACTIVE_ALARM_TEMPLATE_UUID = "65c8af4f0a2342e8a5a79511b546f750";

    String VROUTE_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME_CN = "VPC路由器平均CPU使用率";
    String VROUTE_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME = "VPC vRouter CPU Utilization Average";
    String VROUTE_CPU_AVERAGE_USED_UTILIZATION_ALARM_UUID = "369eef54655548eab2a4d2d7ef061c79";
    /**
     * Same layout as the disk and memory groups above: alarm identifier first, then its
     * active-alarm template identifier.
     */
    String VROUTE_CPU_AVERAGE_USED_UTILIZATION_ACTIVE_ALARM_TEMPLATE_UUID = "c9e6cdca107140bea62b4ca919ff9e88";

    String HOST_DISCONNECT_ALARM_NAME_CN = "主机未连接";
    String HOST_DISCONNECT_ALARM_NAME = "Host Disconnected";
    String HOST_DISCONNECT_ALARM_UUID = "4a3cb114b10d41e19545ab693222c134";

    String HOST_HARDWARE_CHANGED_ALARM_NAME_CN = "主机硬件发生变化";
    String HOST_HARDWARE_CHANGED_ALARM_NAME = "Host Hardware Changed";
    String HOST_HARDWARE_CHANGED_ALARM_UUID = "829d96de006043c3b34202861ca82078";

    String HOST_CONNECTED_ALARM_NAME_CN = "主机已连接";
    String HOST_CONNECTED_ALARM_NAME = "Host Connected";
    String HOST_CONNECTED_ALARM_UUID = "1a7a3eb433904df89f5c42a1fa4e0716";

    String LICENSE_EXPIRED_ALARM_NAME_CN = "许可证过期时间报警器";
    String LICENSE_EXPIRED_ALARM_NAME = "License Expiration";
    /**
     * The license expiration group follows the standard three-constant layout; its identifier is
     * distinct from the other two license-free capacity groups nearby.
     */
    String LICENSE_EXPIRED_ALARM_UUID = "65e8f1a4892231b692cc7a881581f3da";

    String SEND_SMS_FAILED_EVENT_ALARM_NAME_CN = "短信发送失败";
    String SEND_SMS_FAILED_EVENT_ALARM_NAME = "SMS Message Sending Failed";
    String SEND_SMS_FAILED_EVENT_ALARM_UUID = "14a991d4d7d54a66b14e398ffc510bd6";

    String RECOVER_FAULT_TOLERANCE_VM_FAILURE_NAME_CN = "恢复容错虚拟机失败";
    /**
     * The English value uses sentence case and ends in "event Alarm", unlike most neighbours.
     * Display strings are stored verbatim here, so any change in case or wording reaches users
     * unchanged.
     */
    String RECOVER_FAULT_TOLERANCE_VM_FAILURE_NAME = "Recover fault tolerance vm failure event Alarm";
    String RECOVER_FAULT_TOLERANCE_VM_FAILURE_UUID = "dcd8a12a487d4bb19cb7dd628afc3544";

    String VM_CRASH_EVENT_ALARM_NAME_CN = "虚拟机故障";
    String VM_CRASH_EVENT_ALARM_NAME = "VM Crashed";
    String VM_CRASH_EVENT_ALARM_UUID = "a391bb01fd954ed3b6c0569ecc7b5764";

    String SECURITY_MACHINE_STATE_CHANGE_EVENT_ALARM_NAME_CN = "密码机异常通知";
    /**
     * The constant prefix says SECURITY_MACHINE_STATE_CHANGE while the English value says "HSM
     * Exception Notification"; the prefix is what links the three constants.
     */
    String SECURITY_MACHINE_STATE_CHANGE_EVENT_ALARM_NAME = "HSM Exception Notification";
    String SECURITY_MACHINE_STATE_CHANGE_EVENT_ALARM_UUID = "00da391bb01f29549ecc7b576c056911";

    String SECRET_RESOURCE_POOL_STATUS_CHANGE_EVENT_ALARM_NAME_CN = "第三方密码服务异常";
    String SECRET_RESOURCE_POOL_STATUS_CHANGE_EVENT_ALARM_NAME = "3rd-Party Cryptographic Service Error";
    String SECRET_RESOURCE_POOL_STATUS_CHANGE_EVENT_ALARM_UUID = "ee66281962013ddca9144450263032d0";

    String KEY_PROVIDER_DEFAULT_SERVICE_UNAVAILABLE_EVENT_ALARM_NAME_CN = "默认密钥提供服务程序异常";
    /**
     * The key-provider constants come in unavailable and recovered pairs, two for the default
     * service and two for resource-associated services, followed by a certificate expiring and
     * recovered pair. That gives six groups and six identifiers.
     */
    String KEY_PROVIDER_DEFAULT_SERVICE_UNAVAILABLE_EVENT_ALARM_NAME = "Default Key Provider Service Unavailable";
    String KEY_PROVIDER_DEFAULT_SERVICE_UNAVAILABLE_EVENT_ALARM_UUID = "00d36da503ec34a8890ffa1e99f12621";

    String KEY_PROVIDER_DEFAULT_SERVICE_RECOVERED_EVENT_ALARM_NAME_CN = "默认密钥提供服务程序恢复";
    String KEY_PROVIDER_DEFAULT_SERVICE_RECOVERED_EVENT_ALARM_NAME = "Default Key Provider Service Recovered";
    String KEY_PROVIDER_DEFAULT_SERVICE_RECOVERED_EVENT_ALARM_UUID = "00da6f71c8d24e3b89ab1c2d3e4f5601";

    String KEY_PROVIDER_RESOURCE_SERVICE_UNAVAILABLE_EVENT_ALARM_NAME_CN = "资源关联的密钥提供程序服务异常";
    String KEY_PROVIDER_RESOURCE_SERVICE_UNAVAILABLE_EVENT_ALARM_NAME = "Resource Associated Key Provider Service Unavailable";
    String KEY_PROVIDER_RESOURCE_SERVICE_UNAVAILABLE_EVENT_ALARM_UUID = "00d2ba80369b4c0c8bf7642be7b79811";

    String KEY_PROVIDER_RESOURCE_SERVICE_RECOVERED_EVENT_ALARM_NAME_CN = "资源关联的密钥提供程序服务恢复";
    String KEY_PROVIDER_RESOURCE_SERVICE_RECOVERED_EVENT_ALARM_NAME = "Resource Associated Key Provider Service Recovered";
    String KEY_PROVIDER_RESOURCE_SERVICE_RECOVERED_EVENT_ALARM_UUID = "00dacda938cd42a8890ff30d35f7ec11";

    String KEY_PROVIDER_CERTIFICATE_EXPIRING_EVENT_ALARM_NAME_CN = "证书到期提醒";
    String KEY_PROVIDER_CERTIFICATE_EXPIRING_EVENT_ALARM_NAME = "Certificate Expiring";
    String KEY_PROVIDER_CERTIFICATE_EXPIRING_EVENT_ALARM_UUID = "00d5ac44ee064928ac2258258bb4da11";

    String KEY_PROVIDER_CERTIFICATE_RECOVERED_EVENT_ALARM_NAME_CN = "证书到期提醒恢复";
    String KEY_PROVIDER_CERTIFICATE_RECOVERED_EVENT_ALARM_NAME = "Certificate Recovered";
    String KEY_PROVIDER_CERTIFICATE_RECOVERED_EVENT_ALARM_UUID = "00dc9f93e0a54e38ac4f5a7b8d903111";

    String REQUEST_FAULT_TOLERANCE_VM_FAILURE_NAME_CN = "恢复容错虚拟机";
    /**
     * Differs from the group at the top of the fault-tolerance entries only by the word "failure"
     * in its English value. The constant prefix here still ends in FAILURE, so go by the value and
     * identifier, not the prefix, to tell them apart.
     */
    String REQUEST_FAULT_TOLERANCE_VM_FAILURE_NAME = "Recover fault tolerance vm event Alarm";
    String REQUEST_FAULT_TOLERANCE_VM_FAILURE_UUID = "64efd1ceb689426a83e3187d2e1e21f2";

    /**
     * This group has neither ALARM nor EVENT in its constant names, so searches for those segments
     * skip it.
     */
    String HOST_PHYSICAL_NETWORK_INTERFACE_NAME_CN = "主机网络接口";
    String HOST_PHYSICAL_NETWORK_INTERFACE_NAME = "Host physical network interface";
    String HOST_PHYSICAL_NETWORK_INTERFACE_UUID = "7aef5229f2bb4f8ca8f2db678a148619";

    String HOST_PHYSICAL_NIC_STATUS_UP_EVENT_ALARM_NAME_CN = "主机网卡已连接";
    String HOST_PHYSICAL_NIC_STATUS_UP_EVENT_ALARM_NAME = "Host NIC Connected";
    String HOST_PHYSICAL_NIC_STATUS_UP_EVENT_ALARM_UUID = "d1d122f95c194c958ba1be4a3568ebd0";

    String HOST_PHYSICAL_NIC_STATUS_DOWN_EVENT_ALARM_NAME_CN = "主机网卡未连接";
    String HOST_PHYSICAL_NIC_STATUS_DOWN_EVENT_ALARM_NAME = "Host NIC Disconnected";
    String HOST_PHYSICAL_NIC_STATUS_DOWN_EVENT_ALARM_UUID = "9a593ad138bf44138b72e0f0dd989f27";

    String CDP_TASK_USED_CAPACITY_ALARM_NAME_CN = "CDP任务已用容量报警器";
    /**
     * This is one of several CDP task groups spread through the file: used capacity here, then
     * abnormal status change, RPO latency and task failure further down. Search by the CDP_TASK
     * prefix to find them all.
     */
    String CDP_TASK_USED_CAPACITY_ALARM_NAME = "Capacity Used by CDP Task";
    String CDP_TASK_USED_CAPACITY_ALARM_UUID = "78898fa836694f769ed89b74ded006f1";

    String CDP_TASK_STATUS_ABNORMALLY_CHANGED_NAME_CN = "CDP任务状态异常切换";
    String CDP_TASK_STATUS_ABNORMALLY_CHANGED_NAME = "CDP Task Status Abnormally Changed";
    String CDP_TASK_STATUS_ABNORMALLY_CHANGED_UUID = "00d88fa83669136daed8776d7ed38411";

    String SLB_VMINSTANCE_DISCONNECT_ALARM_NAME_CN = "负载均衡实例未连接";
    /**
     * The SLB prefix is shown as "LB Instance" in the English values of this and the next two
     * groups.
     */
    String SLB_VMINSTANCE_DISCONNECT_ALARM_NAME = "LB Instance Disconnected";
    String SLB_VMINSTANCE_DISCONNECT_ALARM_UUID = "842e20d7d9844ee3a3c2a4224235a7df";

    String SLB_VMINSTANCE_CONNECTED_ALARM_NAME_CN = "负载均衡实例已连接";
    String SLB_VMINSTANCE_CONNECTED_ALARM_NAME = "LB Instance Connected";
    String SLB_VMINSTANCE_CONNECTED_ALARM_UUID = "eef29da3aff8486093d6afabb05cddbf";

    String SLB_VMINSTANCE_ABNORMAL_FILE_ALARM_NAME_CN = "负载均衡实例磁盘空间被异常文件占用";
    String SLB_VMINSTANCE_ABNORMAL_FILE_ALARM_NAME = "LB Instance Disk Space is Occupied by Abnormal Files";
    String SLB_VMINSTANCE_ABNORMAL_FILE_ALARM_UUID = "79b0dad6607a429cb235ad2f701718a0";

    String CDP_TASK_LATENCY_ALARM_NAME_CN = "CDP任务RPO偏移报警器";
    String CDP_TASK_LATENCY_ALARM_NAME = "CDP Task RPO Latency";
    String CDP_TASK_LATENCY_ALARM_UUID = "00d98fa836694f76b5d49b74dedf7611";

    String HOST_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME_CN = "主机平均CPU使用率";
    /**
     * The host and VM CPU and memory percentage groups that follow each have their own identifier.
     * The guest-tools variants are separate groups whose English values add "(Advanced
     * Monitoring)".
     */
    String HOST_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME = "Average CPU Utilization of Hosts";
    String HOST_CPU_AVERAGE_USED_UTILIZATION_ALARM_UUID = "00d9435038505e5f90af167cfacbf611";

    String HOST_MEMORY_USED_CAPACITY_PER_HOST_ALARM_NAME_CN = "主机内存已用百分比";
    /**
     * Its Chinese value is identical to HOST_MEMORY_USED_ALARM_NAME_CN further down, while the
     * English values and identifiers differ. A lookup by Chinese name alone cannot tell these two
     * groups apart.
     */
    String HOST_MEMORY_USED_CAPACITY_PER_HOST_ALARM_NAME = "Host Memory Used Capacity Per Host alarm";
    String HOST_MEMORY_USED_CAPACITY_PER_HOST_ALARM_UUID = "00d2283b2f7e568a88258c413f5eee11";

    String VM_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME_CN = "虚拟机平均CPU使用率";
    String VM_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME = "VM Average CPU Utilization";
    String VM_CPU_AVERAGE_USED_UTILIZATION_ALARM_UUID = "00d78dac81854d86a056fae8d0913711";

    String VM_CPU_AVERAGE_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME_CN = "虚拟机平均CPU使用率(高级监控)";
    String VM_CPU_AVERAGE_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME = "VM Average CPU Utilization (Advanced Monitoring)";
    String VM_CPU_AVERAGE_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_UUID = "00dbd80dbac0494d8f351bfb640a4d11";

    String VM_MEMORY_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME_CN = "虚拟机内存已用百分比(高级监控)";
    String VM_MEMORY_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME = "VM Used Memory Percentage (Advanced Monitoring)";
    String VM_MEMORY_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_UUID = "00d550dd83e14bbdaf111ae087d34b11";

    String VM_MEMORY_USED_ALARM_NAME_CN = "虚拟机内存已用百分比";
    String VM_MEMORY_USED_ALARM_NAME = "VM Used Memory Percentage";
    String VM_MEMORY_USED_ALARM_UUID = "00d781a5db9542e2b0c6ddd62e0c4811";

    String HOST_MEMORY_USED_ALARM_NAME_CN = "主机内存已用百分比";
    /**
     * Shares its Chinese value with the per-host memory group above. The English value "Host
     * Memory Utilization" or the identifier distinguishes the two.
     */
    String HOST_MEMORY_USED_ALARM_NAME = "Host Memory Utilization";
    String HOST_MEMORY_USED_ALARM_UUID = "00d78ee6b5914dee9d6ac82b37207711";

    String VM_HA_START_EVENT_ALARM_NAME_CN = "虚拟机在主机HA启动";
    String VM_HA_START_EVENT_ALARM_NAME = "VM HA Started On Host";
    String VM_HA_START_EVENT_ALARM_UUID = "00ddf8d0949a4618a08693a2977e1211";

    String VM_STATE_IN_SHUTDOWN_EVENT_ALARM_NAME_CN = "虚拟机长时间处于in shutdown状态";
    /**
     * The Chinese value mixes in the English words "in shutdown". Both values are plain literals,
     * so they compare and display exactly as written.
     */
    String VM_STATE_IN_SHUTDOWN_EVENT_ALARM_NAME = "VM in Shutdown State for a Long Time";
    String VM_STATE_IN_SHUTDOWN_EVENT_ALARM_UUID = "00d6f58ce9b34437bd0ee1ba4c27c511";

    String HOST_UNKNOWN_VM_DETECTED_EVENT_ALARM_NAME_CN = "主机上发现了未受系统管控的虚拟机";
    String HOST_UNKNOWN_VM_DETECTED_EVENT_ALARM_NAME = "Unknown VM Detected On Host";
    String HOST_UNKNOWN_VM_DETECTED_EVENT_ALARM_UUID = "00d2b5ffc6d54371b9d31ef513447411";

    String MIGRATE_VM_FAILED_WITH_HOST_MAINTAIN_EVENT_ALARM_NAME_CN = "主机进入维护模式触发虚拟机迁移失败";
    String MIGRATE_VM_FAILED_WITH_HOST_MAINTAIN_EVENT_ALARM_NAME = "VM Migration Failed as Host in Maintenance Mode";
    String MIGRATE_VM_FAILED_WITH_HOST_MAINTAIN_EVENT_ALARM_UUID = "00d1218c839442d69c08eb54ba2c5b11";

    String PRIMARY_STORAGE_HOST_DISCONNECTED_EVENT_ALARM_NAME_CN = "数据存储到主机连接状态检查失败";
    String PRIMARY_STORAGE_HOST_DISCONNECTED_EVENT_ALARM_NAME = "Failed to Detect Connection Between Primary Storage and Host";
    String PRIMARY_STORAGE_HOST_DISCONNECTED_EVENT_ALARM_UUID = "00dd2d1d987f4dc79e98b052126af611";

    String FAULT_MOUNT_POINT_ON_HOST_EVENT_ALARM_NAME_CN = "主机挂载路径错误";
    String FAULT_MOUNT_POINT_ON_HOST_EVENT_ALARM_NAME = "Host Mount Path Faulted";
    String FAULT_MOUNT_POINT_ON_HOST_EVENT_ALARM_UUID = "00d4a85f56394800aa9bdfbf555e0911";

    String ABNORMAL_RUNNING_VM_STATE_CHANGE_EVENT_ALARM_NAME_CN = "虚拟机所在主机异常变更";
    String ABNORMAL_RUNNING_VM_STATE_CHANGE_EVENT_ALARM_NAME = "VM Host Abnormally Changed";
    /**
     * The prefix says ABNORMAL_RUNNING_VM_STATE_CHANGE while the English value speaks of the VM's
     * host changing.
     */
    String ABNORMAL_RUNNING_VM_STATE_CHANGE_EVENT_ALARM_UUID = "eccfc93109cd4c71b56a2612d84a2773";

    String CLUSTER_QEMU_VERSION_MISMATCH_EVENT_ALARM_NAME_CN = "集群内主机QEMU版本待更新";
    String CLUSTER_QEMU_VERSION_MISMATCH_EVENT_ALARM_NAME = "QEMU Version of Hosts in Cluster Needs to be Updated";
    String CLUSTER_QEMU_VERSION_MISMATCH_EVENT_ALARM_UUID = "00dca06aa8bb16998d10c255e4c9ab11";

    String VM_INTERNAL_IP_CHANGED_EVENT_ALARM_NAME_CN = "虚拟机内IP地址变更\u00a0(需安装性能优化工具)";
    String VM_INTERNAL_IP_CHANGED_EVENT_ALARM_NAME = "VM NIC IP Changed (GuestTools Is Required)";
    String VM_INTERNAL_IP_CHANGED_EVENT_ALARM_UUID = "98536fa94e3f4481a38331a989132b7c";

    String VM_INTERNAL_IP_DUPLICATE_EVENT_ALARM_NAME_CN = "虚拟机内IP已被占用或属于保留网段\u00a0(需安装性能优化工具)";
    /**
     * The longest English value in the file. It keeps the "(GuestTools Is Required)" suffix shared
     * with the neighbouring IP groups, each of which has its own identifier.
     */
    String VM_INTERNAL_IP_DUPLICATE_EVENT_ALARM_NAME = "NIC IP Configured in VM has been Occupied or in the Reserved Range (GuestTools Is Required)";
    String VM_INTERNAL_IP_DUPLICATE_EVENT_ALARM_UUID = "4a3494bcdbac4eaab9e9e56e27d74a2a";

    String VM_INTERNAL_IP_RANGE_CONFLICT_EVENT_ALARM_NAME_CN = "虚拟机内IP不在端口组网络段内\u00a0(需安装性能优化工具)";
    String VM_INTERNAL_IP_RANGE_CONFLICT_EVENT_ALARM_NAME = "NIC IP Configured in VM Not in Port Group IP Range (GuestTools Is Required)";
    String VM_INTERNAL_IP_RANGE_CONFLICT_EVENT_ALARM_UUID = "520f554bd20142ff9d8be195f3bdf1a4";

    String CDP_TASK_FAILED_EVENT_ALARM_NAME_CN = "CDP任务失败";
    String CDP_TASK_FAILED_EVENT_ALARM_NAME = "CDP Task Failed";
    String CDP_TASK_FAILED_EVENT_ALARM_UUID = "00db86d75d0240ddb0a212601028ef11";

    String HOST_CPU_TEMPERATURE_ALARM_NAME_CN = "主机CPU温度报警器";
    /**
     * The hardware sensor groups begin here: CPU temperature, SSD life and temperature, then
     * memory, disk, CPU and fan events. Each group follows the standard three-constant layout.
     */
    String HOST_CPU_TEMPERATURE_ALARM_NAME = "Host CPU Temperature";
    String HOST_CPU_TEMPERATURE_ALARM_UUID = "10908b6b7b8741139a5efc2b1d461a16";

    String HOST_SSD_LIFE_LEFT_ALARM_NAME_CN = "SSD剩余寿命报警器";
    String HOST_SSD_LIFE_LEFT_ALARM_NAME = "SSD Remaining Life Expectancy";
    String HOST_SSD_LIFE_LEFT_ALARM_UUID = "a3905b37d5e8477dbe0fb75a30b8f21c";

    String HOST_SSD_TEMPERATURE_ALARM_NAME_CN = "SSD温度报警器";
    String HOST_SSD_TEMPERATURE_ALARM_NAME = "SSD Temperature";
    String HOST_SSD_TEMPERATURE_ALARM_UUID = "00da493006cb4668a46c09f9d4914c11";

    String HOST_PHYSICAL_MEMORY_ECC_ERROR_EVENT_ALARM_NAME_CN = "主机内存ECC告警";
    String HOST_PHYSICAL_MEMORY_ECC_ERROR_EVENT_ALARM_NAME = "Host Memory ECC Error";
    String HOST_PHYSICAL_MEMORY_ECC_ERROR_EVENT_ALARM_UUID = "258ac24eba3443dea73cbcb7758e6759";

    String HOST_PHYSICAL_MEMORY_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机内存状态异常";
    String HOST_PHYSICAL_MEMORY_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Memory Status Abnormal";
    String HOST_PHYSICAL_MEMORY_STATUS_ABNORMAL_EVENT_ALARM_UUID = "03c7c6a8ab4f492bbe06c8b03ba25f27";

    String HOST_PHYSICAL_DISK_REMOVED_EVENT_ALARM_NAME_CN = "主机硬盘拔出";
    String HOST_PHYSICAL_DISK_REMOVED_EVENT_ALARM_NAME = "Host Disk Removed";
    String HOST_PHYSICAL_DISK_REMOVED_EVENT_ALARM_UUID = "226da68a97b94b7f9f918f8ac7138873";

    String HOST_PHYSICAL_DISK_INSERTED_EVENT_ALARM_NAME_CN = "主机硬盘插入";
    String HOST_PHYSICAL_DISK_INSERTED_EVENT_ALARM_NAME = "Host Disk Plugged In";
    String HOST_PHYSICAL_DISK_INSERTED_EVENT_ALARM_UUID = "4c230269620e4e739ebc5ab2a6b0f0a4";

    String HOST_PHYSICAL_DISK_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机硬盘状态异常";
    String HOST_PHYSICAL_DISK_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Physical Disk Status Abnormal";
    String HOST_PHYSICAL_DISK_STATUS_ABNORMAL_EVENT_ALARM_UUID = "4b04f06e4ba24231ad67bd6f06093ba2";

    String HOST_PHYSICAL_CPU_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机CPU状态异常";
    String HOST_PHYSICAL_CPU_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host CPU Status Abnormal";
    String HOST_PHYSICAL_CPU_STATUS_ABNORMAL_EVENT_ALARM_UUID = "8186fbbeab1d449b93e7be78d6045c7f";

    String HOST_PHYSICAL_FAN_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机风扇状态异常";
    String HOST_PHYSICAL_FAN_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Fan Status Abnormal";
    String HOST_PHYSICAL_FAN_STATUS_ABNORMAL_EVENT_ALARM_UUID = "37e5bdfa2eaf49538931113ddaecf927";

    String SCHEDULER_JOB_GROUP_EXECUTED_RESULT_EVENT_ALARM_NAME_CN = "备份任务失败";
    /**
     * The English value reads "Backup Job Failed" while the prefix says
     * SCHEDULER_JOB_GROUP_EXECUTED_RESULT, so the displayed name and the constant name share no
     * words.
     */
    String SCHEDULER_JOB_GROUP_EXECUTED_RESULT_EVENT_ALARM_NAME = "Backup Job Failed";
    String SCHEDULER_JOB_GROUP_EXECUTED_RESULT_EVENT_ALARM_UUID = "3123bdfa2eaf42538931113ddaec1237";

    String DISASTER_RECOVERY_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME_CN = "备份存储已用容量百分比";
    /**
     * The prefix says AVAILABLE_CAPACITY while the English value says "Used Capacity In Percent".
     * Take the value as the meaning users see.
     */
    String DISASTER_RECOVERY_STORAGE_AVAILABLE_CAPACITY_ALARM_NAME = "Disaster Recovery Storage Used Capacity In Percent";
    String DISASTER_RECOVERY_STORAGE_AVAILABLE_CAPACITY_ALARM_UUID = "4123f054a59a451fb1b535accff61232";


    /**
     * The English values here say "Disaster Recovery Storage", while the earlier BACKUP_STORAGE
     * connect and disconnect groups display "Backup Storage". These are different groups with
     * different identifiers despite the overlap in wording.
     */
    String DISASTER_RECOVERY_STORAGE_DISCONNECT_EVENT_ALARM_NAME_CN = "备份存储未连接";
    String DISASTER_RECOVERY_STORAGE_DISCONNECT_EVENT_ALARM_NAME = "Disaster Recovery Storage Disconnected";
    String DISASTER_RECOVERY_STORAGE_DISCONNECT_EVENT_ALARM_UUID = "9123c802604e4852bd84716f66cf1233";

    String DISASTER_RECOVERY_STORAGE_CONNECTED_EVENT_ALARM_NAME_CN = "备份存储已连接";
    String DISASTER_RECOVERY_STORAGE_CONNECTED_EVENT_ALARM_NAME = "Disaster Recovery Storage Connected";
    String DISASTER_RECOVERY_STORAGE_CONNECTED_EVENT_ALARM_UUID = "51235763fed244c39b4642bef6c51239";

    String HOST_PHYSICAL_POWER_SUPPLY_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机电源插槽状态异常";
    String HOST_PHYSICAL_POWER_SUPPLY_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Power Supply Slot Status Abnormal";
    String HOST_PHYSICAL_POWER_SUPPLY_STATUS_ABNORMAL_EVENT_ALARM_UUID = "a678a66daed24779b5ef2166aaedc07b";

    String HOST_PHYSICAL_GPU_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机物理GPU状态异常";
    /**
     * The GPU entries cover physical GPU status, vGPU status, GPU removal and GPU temperature,
     * declared as four separate groups.
     */
    String HOST_PHYSICAL_GPU_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Physical Gpu Status Abnormal";
    String HOST_PHYSICAL_GPU_STATUS_ABNORMAL_EVENT_ALARM_UUID = "00dd520eb0dc4c828b95c3cd6b01fb11";

    String HOST_PHYSICAL_VGPU_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机vGPU状态异常";
    String HOST_PHYSICAL_VGPU_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host vGPU Status Abnormal";
    String HOST_PHYSICAL_VGPU_STATUS_ABNORMAL_EVENT_ALARM_UUID = "00d633549c444c99be4890f096ce8e11";

    String HOST_PHYSICAL_GPU_REMOVE_EVENT_ALARM_NAME_CN = "物理GPU拔出或失联";
    String HOST_PHYSICAL_GPU_REMOVE_EVENT_ALARM_NAME = "Physical GPU Removed or Disconnected";
    String HOST_PHYSICAL_GPU_REMOVE_EVENT_ALARM_UUID = "00d0eaaeb12d40879c81cd207b83bc11";

    String HOST_GPU_TEMPERATURE_ALARM_NAME_CN = "物理GPU温度报警器";
    String HOST_GPU_TEMPERATURE_ALARM_NAME = "Physical GPU Temperature";
    /**
     * The identifier constant ends in _ALARM_NAME_UUID rather than _ALARM_UUID, so a search or
     * reflective scan keyed on the usual suffix misses it.
     */
    String HOST_GPU_TEMPERATURE_ALARM_NAME_UUID = "00df1327d49e4631a21f4467aa729c11";

    String HOST_PHYSICAL_RAID_STATUS_ABNORMAL_EVENT_ALARM_NAME_CN = "主机Raid卡异常";
    String HOST_PHYSICAL_RAID_STATUS_ABNORMAL_EVENT_ALARM_NAME = "Host Physical Raid Status Abnormal";
    String HOST_PHYSICAL_RAID_STATUS_ABNORMAL_EVENT_ALARM_UUID = "00dded12d01f464599abc47e5d9c8f11";

    String HOST_HBA_PORT_STATE_ABNORMAL_EVENT_ALARM_NAME_CN = "HBA端口状态异常";
    String HOST_HBA_PORT_STATE_ABNORMAL_EVENT_ALARM_NAME = "HBA port state abnormal event alarm";
    /**
     * The English value is in lower case apart from "HBA" and ends in "event alarm", and it is
     * shown exactly as written.
     */
    String HOST_HBA_PORT_STATE_ABNORMAL_EVENT_ALARM_UUID = "00db0c53c1e24b8c870ab01367478c11";

    String SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_NAME_CN = "存储共享块多路径健康状态异常";
    String SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_NAME = "PrimaryStorage Lun Multipath State Abnormal";
    /**
     * This identifier and HOST_SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_UUID differ only in the
     * fifth and sixth characters: 9a here and 23 in the host group. Copying either by hand needs
     * care, since a two-character slip turns one into the other.
     */
    String SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_UUID = "00db9a8e7f9240ffadc7f8420e905e11";

    String HOST_SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_NAME_CN = "主机共享块多路径健康状态异常";
    String HOST_SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_NAME = "Host Lun Multipath State Abnormal";
    /**
     * The host-level counterpart of the storage-level multipath group above. Both Chinese values
     * describe a multipath health state and differ in their first words.
     */
    String HOST_SHARED_BLOCK_STATE_CHANGED_EVENT_ALARM_UUID = "00db238e7f9240ffadc7f8420e905e11";

    String HOST_PROCESS_PHYSICAL_MEMORY_USAGE_NAME_CN = "主机进程物理内存使用量异常";
    /**
     * The last group in the interface, using the _NAME_CN, _NAME and _UUID layout without an ALARM
     * segment, as the NIC and paused-vRouter groups do.
     */
    String HOST_PROCESS_PHYSICAL_MEMORY_USAGE_NAME = "Host Process Physical Memory Usage Abnormal";
    String HOST_PROCESS_PHYSICAL_MEMORY_USAGE_UUID = "00db92f075384d6385303950a3cf5811";



}
