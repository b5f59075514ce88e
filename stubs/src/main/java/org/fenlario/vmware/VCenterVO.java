// Stand-in for the platform (not part of the plug-in): called members only (its simple name is a resource type).
package org.fenlario.vmware;

public class VCenterVO {
}
