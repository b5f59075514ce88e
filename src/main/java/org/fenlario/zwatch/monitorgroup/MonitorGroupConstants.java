/*
 * Declares the monitor group service identifier as an implicitly static final interface constant.
 */
package org.fenlario.zwatch.monitorgroup;

public interface MonitorGroupConstants {
    String SERVICE_ID = "zwatch.monitorGroup";
}
