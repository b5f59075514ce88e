// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.identity.rbac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The plug-in's permissions and roles; the builders record what they build. */
public interface RBACDescription {
    List<PermissionBuilder> PERMISSIONS = new ArrayList<>();
    List<RoleBuilder> ROLES = new ArrayList<>();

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
        public String name;
        public List<String> normalAPIs = new ArrayList<>();

        public PermissionBuilder name(String name) {
            this.name = name;
            return this;
        }

        public PermissionBuilder normalAPIs(String... apis) {
            normalAPIs.addAll(Arrays.asList(apis));
            return this;
        }

        public void build() {
            PERMISSIONS.add(this);
        }
    }

    class RoleBuilder {
        public String name;
        public String uuid;
        public List<String> permissions = new ArrayList<>();

        public RoleBuilder name(String name) {
            this.name = name;
            return this;
        }

        public RoleBuilder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public RoleBuilder permissionsByName(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public void build() {
            ROLES.add(this);
        }
    }
}
