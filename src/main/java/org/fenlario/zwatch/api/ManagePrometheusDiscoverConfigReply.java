/*
 * Reply for managing the Prometheus discover config, with only the base reply fields.
 */
package org.fenlario.zwatch.api;

import org.fenlario.header.message.MessageReply;

public class ManagePrometheusDiscoverConfigReply extends MessageReply {

}
