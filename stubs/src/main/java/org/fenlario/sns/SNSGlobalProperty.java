// Stand-in for the platform (not part of the plug-in): the settings of its notification service stand-in.
package org.fenlario.sns;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class SNSGlobalProperty {
    /**
     * The uuids of the SNS topics that exist, separated by commas.
     */
    @GlobalProperty(name = "SNS.topics", defaultValue = "")
    public static String TOPICS;
}
