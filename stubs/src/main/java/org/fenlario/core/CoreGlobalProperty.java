// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core;

@GlobalPropertyDefinition
public class CoreGlobalProperty {
    @GlobalProperty(name = "unitTestOn", defaultValue = "false")
    public static boolean UNIT_TEST_ON;

    @GlobalProperty(name = "simulatorsOn", defaultValue = "false")
    public static boolean SIMULATORS_ON;

    @GlobalProperty(name = "management.server.ip", defaultValue = "127.0.0.1")
    public static String MANAGEMENT_SERVER_IP;

    @GlobalProperty(name = "management.server.port", defaultValue = "8989")
    public static int MANAGEMENT_SERVER_PORT;
}
