// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.storage.cdp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(CdpTaskVO.class)
public class CdpTaskVO_ {
    public static volatile SingularAttribute<CdpTaskVO, CdpTaskStatus> status;
}
