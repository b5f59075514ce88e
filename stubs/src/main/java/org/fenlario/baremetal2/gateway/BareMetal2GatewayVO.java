// Stand-in for the platform (not part of the plug-in): a bare-metal gateway is a host; the plug-in reads only this class's name.
package org.fenlario.baremetal2.gateway;

import org.fenlario.header.host.HostVO;

public class BareMetal2GatewayVO extends HostVO {
}
