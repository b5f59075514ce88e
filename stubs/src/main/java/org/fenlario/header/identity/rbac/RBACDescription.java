// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity.rbac;

/** The plug-in's permissions and roles; the builders here record nothing. */
public interface RBACDescription {
    void permissions();

    void roles();

    void contributeToRoles();

    void globalReadableResources();

    default PermissionBuilder permissionBuilder() {
        return new PermissionBuilder();
    }

    default RoleBuilder roleBuilder() {
        return new RoleBuilder();
    }

    class PermissionBuilder {
        public PermissionBuilder name(String name) {
            return this;
        }

        public PermissionBuilder normalAPIs(String... apis) {
            return this;
        }

        public void build() {
        }
    }

    class RoleBuilder {
        public RoleBuilder name(String name) {
            return this;
        }

        public RoleBuilder uuid(String uuid) {
            return this;
        }

        public RoleBuilder permissionsByName(String... names) {
            return this;
        }

        public void build() {
        }
    }
}
