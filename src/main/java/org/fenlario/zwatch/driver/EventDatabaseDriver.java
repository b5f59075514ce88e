/*
 * Contract for the event store: it writes events, audit entries and alarms, and queries them as
 * lists, as counts, or as pages sent to a handler. It updates them either singly or by query
 * object, and routes events to subscribers that are registered by uuid.
 */
package org.fenlario.zwatch.driver;

import java.util.List;
import java.util.function.Consumer;

import org.fenlario.zwatch.datatype.AlarmData;
import org.fenlario.zwatch.datatype.AlarmDataV2;
import org.fenlario.zwatch.datatype.AlarmQueryObject;
import org.fenlario.zwatch.datatype.AuditData;
import org.fenlario.zwatch.datatype.AuditDataV2;
import org.fenlario.zwatch.datatype.AuditQueryObject;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.EventQueryObject;
import org.fenlario.zwatch.datatype.Label;

/**
 * The store of events, alarms and audits, and the delivery of events to their subscribers.
 */
public interface EventDatabaseDriver {
    /**
     * Receives the events of one event family ("namespace.eventName") whose values match all its
     * labels.
     */
    class EventSubscriber {
        /**
         * Handle that unsubscribeEvent takes and that getAllSubscriberUuids returns.
         */
        public String uuid;
        public List<Label> labels;
        public String namespace;
        public String eventName;
    }

    void persist(List<EventData> data);

    void audit(List<AuditDataV2> data);

    void alarm(AlarmDataV2 data);

    void consumeEvents(List<EventData> data);

    List<String> getAllSubscriberUuids();

    List<EventData> query(EventQueryObject obj);

    /**
     * Paged form: results arrive through the handler, one PagedQueryResult per page, instead of as
     * a return value.
     */
    void query(EventQueryObject obj, PagedQueryResultHandler<PagedQueryResult<EventData>> handler);

    void query(AlarmQueryObject obj, PagedQueryResultHandler<PagedQueryResult<AlarmData>> handler);

    Long getQueryCount(EventQueryObject obj);

    List<AuditData> query(AuditQueryObject obj);

    List<AlarmData> query(AlarmQueryObject obj);

    Long getQueryCount(AlarmQueryObject obj);

    void update(EventData data);

    void update(AlarmData data);

    void update(EventQueryObject obj);

    void update(AlarmQueryObject obj);

    /**
     * consumer receives the events delivered to this subscriber; pass subscriber.uuid to
     * unsubscribeEvent to stop the delivery.
     */
    void subscribeEvent(EventSubscriber subscriber, Consumer<EventData> consumer);

    void unsubscribeEvent(String subscriberUuid);
}
