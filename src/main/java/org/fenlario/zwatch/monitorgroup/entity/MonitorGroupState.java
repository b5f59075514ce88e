/*
 * The two states a monitor group may be in, persisted by constant name in MonitorGroupVO.
 */
package org.fenlario.zwatch.monitorgroup.entity;

public enum MonitorGroupState {
    Enabled,
    Disabled
}
