// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.host;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(HostAO.class)
public class HostAO_ {
    public static volatile SingularAttribute<HostAO, String> uuid;
    public static volatile SingularAttribute<HostAO, String> name;
    public static volatile SingularAttribute<HostAO, String> hypervisorType;
    public static volatile SingularAttribute<HostAO, HostStatus> status;
}
