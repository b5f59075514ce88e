// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.host;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(HostHwMonitorStatusVO.class)
public class HostHwMonitorStatusVO_ {
    public static volatile SingularAttribute<HostHwMonitorStatusVO, String> uuid;
}
