// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.appliancevm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ApplianceVmVO.class)
public class ApplianceVmVO_ {
    public static volatile SingularAttribute<ApplianceVmVO, String> applianceVmType;
}
