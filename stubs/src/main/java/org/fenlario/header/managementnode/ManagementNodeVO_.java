// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.managementnode;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ManagementNodeVO.class)
public class ManagementNodeVO_ {
    public static volatile SingularAttribute<ManagementNodeVO, String> uuid;
    public static volatile SingularAttribute<ManagementNodeVO, String> hostName;
}
