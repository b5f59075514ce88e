/*
 * Registers one "zwatch" permission that covers the zwatch API packages. It also registers one
 * "zwatch" role with a fixed UUID that grants that permission. The role finds the permission by
 * name, so both names must match. The class adds nothing to other roles and declares no globally
 * readable resources.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.identity.rbac.RBACDescription;

public class RBACInfo implements RBACDescription {
    @Override
    public void permissions() {
        // The wildcard puts every API under org.fenlario.zwatch, including subpackages, into the
        // "zwatch" permission.
        permissionBuilder()
                .name("zwatch")
                .normalAPIs(
                        "org.fenlario.zwatch.**"
                )
                .build();
    }

    @Override
    public void contributeToRoles() {

    }

    @Override
    public void roles() {
        roleBuilder()
                .name("zwatch")
                .uuid("d28afbf142b84fffbec9c59dc9555a05")
                .permissionsByName("zwatch")
                .build();
    }

    @Override
    public void globalReadableResources() {

    }
}
