// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.pciDevice;

public enum PciDeviceType {
    GPU_3D_Controller,
    GPU_Video_Controller
}
