// Stand-in for the platform (not part of the plug-in): a message to an SNS topic; nothing here calls one.
package org.fenlario.sns;

public class SNSTopicMessage {
}
