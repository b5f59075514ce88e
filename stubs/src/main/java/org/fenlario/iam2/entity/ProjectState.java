// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.iam2.entity;

public enum ProjectState {
    Enabled,
    Disabled
}
