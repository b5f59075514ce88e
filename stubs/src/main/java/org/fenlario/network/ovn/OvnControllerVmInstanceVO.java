// Stand-in for the platform (not part of the plug-in): an OVN controller VM is an appliance VM; the plug-in reads only this class's name.
package org.fenlario.network.ovn;

import org.fenlario.appliancevm.ApplianceVmVO;

public class OvnControllerVmInstanceVO extends ApplianceVmVO {
}
