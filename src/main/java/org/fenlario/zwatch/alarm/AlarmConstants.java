/*
 * Holds the alarm service id and the ALL_RESOURCES constant string.
 */
package org.fenlario.zwatch.alarm;

public interface AlarmConstants {
    String SERVICE_ID = "zwatch.alarm";

    String ALL_RESOURCES = "ALL_RESOURCES";
}
