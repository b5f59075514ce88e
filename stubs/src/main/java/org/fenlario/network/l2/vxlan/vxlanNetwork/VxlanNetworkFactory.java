// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.network.l2.vxlan.vxlanNetwork;

public class VxlanNetworkFactory {
    /** The L2NetworkVO type of a VXLAN network. */
    public static final String type = "VxlanNetwork";
}
