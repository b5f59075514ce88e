// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header;

import org.fenlario.header.message.Message;

/** A bean that the bus finds by its id and hands messages to. */
public interface Service extends Component {
    String getId();

    void handleMessage(Message msg);
}
