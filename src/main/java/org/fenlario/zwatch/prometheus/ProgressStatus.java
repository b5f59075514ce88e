/*
 * Plain mutable holder of four numbers and an existed flag that starts true.
 */
package org.fenlario.zwatch.prometheus;

public class ProgressStatus {
    public double lasts;
    public double sockets;
    public double cpuExpends;
    public double memoryExpends;
    public boolean existed = true;
}
