/*
 * Defines, inside the nested ActiveAlarm class, one public text constant for each of eleven alarms
 * on hosts, VMs and vrouters, covering CPU, memory and disk use. Nine constants copy their value
 * from SystemAlarmManager, so each one always equals the name that class uses. The host and VM
 * disk-sum names are written out here as literal texts instead.
 */
package org.fenlario.zwatch.alarm.system;

/**
 * The names of the alarms that active alarms create, which key their display texts.
 */
public class AlarmNameMappingConstant {
    public static class ActiveAlarm {
        public static final String HOST_CPU_AVERAGE_USED_UTILIZATION = SystemAlarmManager.HOST_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME;
        /**
         * This is a literal rather than a SystemAlarmManager constant, so changing an alarm name
         * there does not change this value; the same holds for the VM disk constant below.
         */
        public static final String HOST_DISK_ALL_USED_CAPACITY_IN_PERCENT = "Host Disk Capacity Percent Used Sum";
        public static final String HOST_MEMORY_USED_IN_PERCENT = SystemAlarmManager.HOST_MEMORY_USED_ALARM_NAME;
        public static final String VM_CPU_AVERAGE_USED_UTILIZATION = SystemAlarmManager.VM_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME;
        public static final String VM_DISK_ALL_USED_CAPACITY_IN_PERCENT = "VM Disk Capacity Percent Used Sum";
        public static final String VM_MEMORY_USED_IN_PERCENT = SystemAlarmManager.VM_MEMORY_USED_ALARM_NAME;
        public static final String VM_OPERATING_SYSTEM_CPU_AVERAGE_USED_UTILIZATION = SystemAlarmManager.VM_CPU_AVERAGE_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME;
        public static final String VM_OPERATING_SYSTEM_MEMORY_USED_PERCENT = SystemAlarmManager.VM_MEMORY_USED_UTILIZATION_IN_GUEST_TOOLS_ALARM_NAME;
        public static final String VROUTER_CPU_AVERAGE_USED_UTILIZATION = SystemAlarmManager.VROUTE_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME;
        public static final String VROUTER_DISK_ALL_USED_CAPACITY_IN_PERCENT = SystemAlarmManager.VROUTE_DISK_USED_CAPACITY_ALARM_NAME;
        public static final String VROUTER_MEMORY_USED_PERCENT = SystemAlarmManager.VROUTE_MEMORY_USED_PERCENT_ALARM_NAME;
    }
}
