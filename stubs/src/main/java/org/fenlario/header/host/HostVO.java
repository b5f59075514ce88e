// Stand-in for the platform (not part of the plug-in): a host; the hosts themselves are not rebuilt, a test or the operator puts the rows.
package org.fenlario.header.host;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "HostVO")
public class HostVO extends HostAO {
}
