// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.sns.platform.plugin;

/** The notification endpoints of plugins. */
public class SNSPluginEndpointFactory {
    public static final String type = "Plugin";
}
