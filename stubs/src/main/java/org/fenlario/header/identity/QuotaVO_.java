// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(QuotaVO.class)
public class QuotaVO_ {
    public static volatile SingularAttribute<QuotaVO, String> identityUuid;
    public static volatile SingularAttribute<QuotaVO, String> name;
    public static volatile SingularAttribute<QuotaVO, Long> value;
}
