// Stand-in for the platform (not part of the plug-in): the canonical events of IAM2 projects.
package org.fenlario.iam2;

public class IAM2CanonicalEvents {
    public static final String PROJECT_RETIRE_PATH = "/iam2/project/retire";

    /** A project is retired; retire tells how (e.g. its retire policy and time). */
    public static class ProjectRetireData {
        public String projectUuid;
        public String retire;
    }
}
