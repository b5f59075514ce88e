// Stand-in for the platform (not part of the plug-in): its canonical events, in process.
package org.fenlario.core.cloudbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process canonical events. */
public class EventFacadeImpl implements EventFacade {
    private final Map<String, List<EventCallback>> callbacks = new ConcurrentHashMap<>();

    public void on(String path, EventCallback callback) {
        callbacks.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public void fire(String path, Object data) {
        for (EventCallback cb : callbacks.getOrDefault(path, List.of())) {
            cb.run(Map.of(), data);
        }
    }

    public boolean isFromThisManagementNode(Map tokens) {
        return true;
    }
}
