// Stand-in for the platform (not part of the plug-in): an SLB VM is an appliance VM; the plug-in reads only this class's name.
package org.fenlario.network.service.slb;

import org.fenlario.appliancevm.ApplianceVmVO;

public class SlbVmInstanceVO extends ApplianceVmVO {
}
