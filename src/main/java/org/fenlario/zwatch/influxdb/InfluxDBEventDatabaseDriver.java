/*
 * Stores events, audits and alarms in an InfluxDB time-series database, reads them back, and hands
 * incoming events to in-process subscribers. Writes turn data objects into InfluxDB Points and
 * pass through writeToInflux, which sends them either through the InfluxProxy bean or straight to
 * the client `db`. Reads wrap a query object in an inner subclass that builds InfluxQL text, runs
 * it through dbQuery and maps the returned series back into data objects. start() has to run
 * first: it loads extensions, indexes event families by name for query building and row decoding,
 * prepares the database and its retention policies, and schedules an hourly task that moves old
 * alarms and events into retention measurements. The state shared across calls is the client `db`,
 * the event family index and the subscriber map keyed by "namespace.name".
 */
package org.fenlario.zwatch.influxdb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import org.apache.commons.lang.StringUtils;
import org.influxdb.BatchOptions;
import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBException;
import org.influxdb.InfluxDBIOException;
import org.influxdb.dto.BatchPoints;
import org.influxdb.dto.Point;
import org.influxdb.dto.Pong;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.PeriodicTask;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.Component;
import org.fenlario.header.core.ExceptionSafe;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.identity.AccountManager;
import org.fenlario.portal.managementnode.ManagementNodeManager;
import org.fenlario.premium.externalservice.influxdb.InfluxDBFactory;
import org.fenlario.premium.externalservice.influxdb.InfluxDBServiceGlobalProperty;
import org.fenlario.utils.DebugUtils;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.datatype.AlarmData;
import org.fenlario.zwatch.datatype.AlarmDataV1;
import org.fenlario.zwatch.datatype.AlarmDataV2;
import org.fenlario.zwatch.datatype.AlarmQueryObject;
import org.fenlario.zwatch.datatype.AuditData;
import org.fenlario.zwatch.datatype.AuditDataV1;
import org.fenlario.zwatch.datatype.AuditDataV2;
import org.fenlario.zwatch.datatype.AuditQueryObject;
import org.fenlario.zwatch.datatype.CompatibleOldVersion;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.EventQueryObject;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.QueryObject;
import org.fenlario.zwatch.driver.EventDatabaseDriver;
import org.fenlario.zwatch.driver.PagedQueryResult;
import org.fenlario.zwatch.driver.PagedQueryResultHandler;
import org.fenlario.zwatch.ha.InfluxProxy;

import static org.fenlario.core.Platform.argerr;
import static org.fenlario.core.Platform.operr;

/**
 * As a Component, start() and stop() bound this driver's life; the query and write paths rely on
 * start() having set `db`, `driverExts` and the event family index.
 */
public class InfluxDBEventDatabaseDriver implements EventDatabaseDriver, Component {
    private static final CLogger logger = Utils.getLogger(InfluxDBEventDatabaseDriver.class);

    /**
     * Client used by every query and by direct writes. prepareDB replaces it, start() swaps in a
     * no-op client under unit tests, startServer installs FakeInfluxDB in plain unit tests, and
     * setDb lets callers put in their own.
     */
    private InfluxDB db;
    /**
     * Handle to the external InfluxDB service, taken from the factory and started in startServer,
     * then stopped in stop(). It stays null when startServer takes the FakeInfluxDB branch.
     */
    private org.fenlario.premium.externalservice.influxdb.InfluxDB server;

    @Autowired
    private InfluxDBFactory factory;
    @Autowired
    private ManagementNodeManager mngtNodeMgr;
    @Autowired
    private ThreadFacade thdf;
    @Autowired
    private InfluxProxy influxProxy;
    @Autowired
    private AccountManager acmgr;
    @Autowired
    private PluginRegistry pluginRgty;

    /**
     * Starts empty and is replaced in start(). Before every query or proxied write, each extension
     * is told the measurement and the kind of access ("query" or "update"). Calls made before
     * start() notify nobody.
     */
    protected List<InfluxdbDriverExtensionPoint> driverExts = new ArrayList<>();
    @Autowired
    private ResourceDestinationMaker destinationMaker;
    @Autowired
    private DatabaseFacade dbf;

    /**
     * prepareDB enables batching on the client, so written points can wait in its buffer until the
     * batch size or flush interval is reached; this pushes them out at once.
     */
    public void flush() {
        db.flush();
    }

    public void setDb(InfluxDB db) {
        this.db = db;
    }

    public InfluxDB getDb() {
        return db;
    }

    /**
     * These names form the fully qualified InfluxQL source "database.retentionPolicy.measurement".
     * RETENTION_NAME is the default policy. MESSAGE_RETENTION_NAME is used for events and alarms
     * only when message retention is enabled.
     */
    private static final String DB_NAME = "zstack";
    private static final String RETENTION_NAME = "zstack";
    private static final String MESSAGE_RETENTION_NAME = "messages";

    public static final String AUDIT_MEASUREMENT = "audits";
    public static final String EVENT_MEASUREMENT = "events";
    /**
     * The *_RETENTION_MEASUREMENT names are the targets into which the hourly retention task
     * copies old rows before deleting them from the live measurement.
     */
    public static final String EVENT_RETENTION_MEASUREMENT = "events_retention";
    public static final String ALARM_MEASUREMENT = "alarms";
    public static final String ALARM_RETENTION_MEASUREMENT = "alarms_retention";

    private static final String PROMETHEUS_DB_NAME = "prometheus";
    private static final String PROMETHEUS_RETENTION_NAME = "prometheus";

    /**
     * Column-name suffix for old-format data. A column such as "namespace" plus this suffix is
     * passed to CompatibleOldVersion instead of being read directly, and a non-null value in
     * "namespace"/"apiName" plus this suffix marks a row as V1.
     */
    public static final String IGNORE_FIELD_END_SYMBOL = "_1";

    // escapes a value placed inside a single-quoted InfluxQL string literal
    private static String escapeInfluxStringLiteral(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added in front of each quote would be doubled too, and the quote would then close the
        // literal. Example: it's becomes it\'s, and a\b becomes a\\b. Null comes back as null,
        // which String.format then prints as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // escapes a value placed inside a slash-delimited InfluxQL regex literal
    private static String escapeInfluxRegexLiteral(String value) {
        if (value == null) {
            return null;
        }
        // A backslash and the character after it are copied as one unit, so existing escapes such
        // as \d or \/ pass through unchanged and their second character is not examined again.
        // Only a trailing lone backslash is doubled, so it cannot escape the closing slash. A bare
        // '/' gets a backslash so it cannot end the literal. Example: a/b\d becomes a\/b\d, and
        // ab\ becomes ab\\.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                if (i + 1 < value.length()) {
                    sb.append(c).append(value.charAt(++i));
                } else {
                    sb.append("\\\\");
                }
            } else if (c == '/') {
                sb.append("\\/");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void writeToInflux(Point p, String measurement) {
        // Outside unit tests, or when the simulator is on, points go through influxProxy to the
        // retention policy chosen for the measurement. In plain unit tests they go to `db`, which
        // there is FakeInfluxDB or the no-op client. An InfluxDBException is only logged at debug
        // level, so that point is lost and the caller never learns of it; other exceptions still
        // propagate.
        if (!CoreGlobalProperty.UNIT_TEST_ON || Platform.isSimulatorOn()) {
            try {
                proxyWrite(getRetentionName(measurement), p, measurement);
            } catch (InfluxDBException e) {
                logger.debug(String.format("Fail to write data to InfluxDB, because %s", e.getMessage()));
            }
        } else {
            try {
                db.write(p);
            } catch (InfluxDBException e) {
                logger.debug(String.format("Fail to write data to InfluxDB, because %s", e.getMessage()));
            }
        }
    }

    @Override
    @ExceptionSafe
    public void persist(List<EventData> data) {
        // Events are converted by InfluxEventDataV2 and written one at a time. A write failure for
        // one point is swallowed in writeToInflux, so the remaining events are still written.
        data.forEach(d -> writeToInflux(new InfluxEventDataV2(d).toPoint(), EVENT_MEASUREMENT));
    }

    @Override
    public void audit(List<AuditDataV2> data) {
        // The counter sits in an AtomicLong because the lambda needs a value it can change; the
        // start time is converted from milliseconds to nanoseconds. Example: a call at 1000 ms
        // with three records stamps them 1000000000, 1000000001 and 1000000002 ns.
        AtomicLong time = new AtomicLong(TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()));
        data.forEach(d -> {
            try {
                Point.Builder b = Point.measurement(AUDIT_MEASUREMENT)
                        // the records of one call share its millisecond; a nanosecond apart, equal tags do not overwrite one another
                        .time(time.getAndIncrement(), TimeUnit.NANOSECONDS)
                        .tag(d.asTags())
                        .fields(d.asFields());
                Point p = b.build();

                writeToInflux(p, AUDIT_MEASUREMENT);
            } catch (Throwable t) {
                logger.warn(String.format("unable to persist audit data:\n%s", JSONObjectUtil.toJsonString(d)), t);
            }
        });
    }

    @Override
    @ExceptionSafe
    public void alarm(AlarmDataV2 data) {
        // The point is stamped with the alarm's own millisecond time. Because of that,
        // update(AlarmData) can write the same time and tags again and replace this point's
        // fields.
        Point.Builder b = Point.measurement(ALARM_MEASUREMENT)
                .time(data.getTime(), TimeUnit.MILLISECONDS)
                .tag(data.asTags())
                .fields(data.asFields());

        writeToInflux(b.build(), ALARM_MEASUREMENT);
    }

    /**
     * Event family name to every family registered under that name, filled once in start(). One
     * name can exist in several namespaces. It is a plain HashMap, read without locking after
     * start() has filled it.
     */
    private Map<String, List<EventFamily>> eventFamilies = new HashMap<>();

    /**
     * An unknown name throws OperationFailureException instead of returning false. So
     * toQueryString fails on an Equal name label that matches no registered family.
     */
    private boolean isMoreThanOneEventFamilyWithName(String name) {
        List<EventFamily> efs = eventFamilies.get(name);
        if (efs == null) {
            throw new OperationFailureException(argerr("cannot find EventFamily[name:%s]", name));
        }

        if (efs.size() > 1) {
            return true;
        }

        return false;
    }

    /**
     * If only one family has the name, it is returned whatever namespace is passed. If several do,
     * a namespace is required (null throws CloudRuntimeException) and the first family whose
     * namespace is equal wins. No match throws OperationFailureException. Example: name x
     * registered in namespaces A and B, called with (x, B), returns B's family; called with (x,
     * null), it throws.
     */
    private EventFamily getEventFamilyByNameThenByNamespace(String name, String namespace) {
        List<EventFamily> efs = eventFamilies.get(name);
        if (efs == null) {
            throw new OperationFailureException(argerr("cannot find EventFamily[name:%s, namespace:%s]", name, namespace));
        }

        if (efs.size() == 1) {
            return efs.get(0);
        }

        if (namespace == null) {
            throw new CloudRuntimeException(String.format("namespace cannot be null as there are multiple EventFamily with the name[%s]", name));
        }

        Optional<EventFamily> opt = efs.stream().filter(e -> e.getNamespace().equals(namespace)).findFirst();
        if (!opt.isPresent()) {
            throw new OperationFailureException(argerr("cannot find EventFamily[name:%s, namespace:%s]", name, namespace));
        }

        return opt.get();
    }

    /**
     * Keyed by "namespace.name", built the same way in subscribeEvent and consumeEvents. The
     * concurrent map and deques let subscribers be added or removed while consumeEvents is
     * iterating.
     */
    private Map<String, ConcurrentLinkedDeque<EventConsumer>> eventSubscribers = new ConcurrentHashMap<>();

    @Override
    public void consumeEvents(List<EventData> data) {
        // Collects each event delivered to at least one subscriber. These events are later
        // subtracted from the list that gets persisted.
        List<EventData> subscribeEvents = new ArrayList<>();

        data.forEach(event -> {
            Queue<EventConsumer> queue = eventSubscribers.get(String.format("%s.%s", event.getNamespace(), event.getName()));
            if (queue == null) {
                return;
            }

            queue.forEach(consumer -> {
               EventSubscriber subscriber = consumer.getEventSubscriber();
               // The account check applies only to events that carry an account uuid. The
               // subscriber's owning account must have admin permission or equal the event's
               // account; otherwise this subscriber is skipped. The return only leaves the inner
               // lambda, so the remaining subscribers are still checked.
               if (event.getAccountUuid() != null) {
                   String accountUuid = acmgr.getOwnerAccountUuidOfResource(subscriber.uuid);
                   if (!AccountConstant.isAdminPermission(accountUuid) && !accountUuid.equals(event.getAccountUuid())) {
                        return;
                   }
               }

               // A subscriber with no labels receives every event under its key. Each consumer
               // gets a new EventData built from the event rather than the shared instance.
               if (subscriber.labels == null || subscriber.labels.isEmpty()) {
                   subscribeEvents.add(event);
                   consumer.accept(new EventData(event));
                   return;
               }

               // Labels are combined with AND: all must match. The value comes from asQueryLabels
               // and is null when the event lacks that key; label.match decides how a null value
               // is treated.
               boolean isMatch = true;
               Map<String, String> eventLabels = event.asQueryLabels();
               for (Label label : subscriber.labels) {
                   String labelValue = eventLabels.get(label.getKey());
                   if (!label.match(labelValue)) {
                        isMatch = false;
                        break;
                   }
               }

               if (isMatch) {
                   subscribeEvents.add(event);
                   consumer.accept(new EventData(event));
               }
            });
        });

        // removeAll compares with equals and removes every equal element, so an event delivered to
        // several subscribers is still removed once and for all.
        List<EventData> noSubscribeEvents = new ArrayList<>(data);
        noSubscribeEvents.removeAll(subscribeEvents);

        if (noSubscribeEvents.size() == 0) {
            return;
        }

        // Only events that have a data uuid and whose resourceId isManagedByUs reports as managed
        // by this node go on toward persistence.
        noSubscribeEvents = noSubscribeEvents.stream()
                .filter(eventData -> eventData.getDataUuid() != null && destinationMaker.isManagedByUs(eventData.getResourceId()))
                .collect(Collectors.toList());

        // With INFLUXDB_WRITE_NORMAL_EVENTS off, events of Normal emergency level are dropped here
        // and never written.
        if (!InfluxDBGlobalProperty.INFLUXDB_WRITE_NORMAL_EVENTS) {
            noSubscribeEvents = noSubscribeEvents.stream()
                    .filter(eventData -> eventData.getEmergencyLevel() != EventFamily.EmergencyLevel.Normal)
                    .collect(Collectors.toList());
        }

        // Emergent events are lowered to Important before the write, so stored events are never
        // Emergent. The change is made on the same objects the caller passed in, so the caller
        // sees it too.
        for(EventData eventData : noSubscribeEvents) {
            if (eventData.getEmergencyLevel() == EventFamily.EmergencyLevel.Emergent) {
                eventData.setEmergencyLevel(EventFamily.EmergencyLevel.Important.name());
            }
        }

        persist(noSubscribeEvents);
    }

    @Override
    public List<String> getAllSubscriberUuids() {
        // A subscriber registered under several keys appears once for each key.
        List<String> uuids = new ArrayList<>();
        for (final ConcurrentLinkedDeque<EventConsumer> queue : eventSubscribers.values()) {
            Iterator<EventConsumer> it = queue.iterator();
            while (it.hasNext()) {
                EventConsumer c = it.next();
                uuids.add(c.getEventSubscriber().uuid);
            }
        }
        return uuids;
    }

    @Override
    public List<EventData> query(EventQueryObject obj) {
        // Every query wraps the caller's object in an inner subclass by copying it through
        // super(other), so the InfluxQL builders can use this driver's event families and dbQuery.
        return new InfluxEventQueryObject(obj).query();
    }

    @Override
    public void query(EventQueryObject obj, PagedQueryResultHandler<PagedQueryResult<EventData>> handler) {
        new InfluxEventQueryObject(obj).query(handler);
    }

    @Override
    public void query(AlarmQueryObject obj, PagedQueryResultHandler<PagedQueryResult<AlarmData>> handler) {
        new InfluxAlarmQueryObject(obj).query(handler);
    }

    @Override
    public Long getQueryCount(EventQueryObject obj) {
        return new InfluxEventQueryObject(obj).count();
    }

    @Override
    public List<AuditData> query(AuditQueryObject obj) {
        return new InfluxAuditQueryObject(obj).query();
    }

    @Override
    public List<AlarmData> query(AlarmQueryObject obj) {
        return new InfluxAlarmQueryObject(obj).query();
    }

    @Override
    public Long getQueryCount(AlarmQueryObject obj) {
        return new InfluxAlarmQueryObject(obj).count();
    }

    @Override
    public void update(EventData data) {
        // Precondition: the data must be an InfluxEventData, such as the rows returned by query();
        // any other EventData throws ClassCastException. toUpdatePoint supplies the point written
        // to the events measurement.
        InfluxEventData influxEventData = (InfluxEventData) data;
        writeToInflux(influxEventData.toUpdatePoint(), EVENT_MEASUREMENT);
    }

    @Override
    public void update(AlarmData data) {
        // Writing with the same measurement, time and tag set as the stored point makes InfluxDB
        // overwrite that point's fields instead of adding a record. A changed time or tag would
        // create a second record instead.
        Point.Builder b = Point.measurement(ALARM_MEASUREMENT)
                .time(data.getTime(), TimeUnit.MILLISECONDS)
                .tag(data.asTags())
                .fields(data.asFields());

        writeToInflux(b.build(), ALARM_MEASUREMENT);
    }

    @Override
    public void update(EventQueryObject obj) {
    }

    @Override
    public void update(AlarmQueryObject obj) {
    }

    @Override
    public void subscribeEvent(EventSubscriber subscriber, Consumer<EventData> consumer) {
        // The key must match the lookup in consumeEvents. computeIfAbsent creates the deque
        // atomically, so concurrent subscribers to a new key share one deque. Subscribing the same
        // subscriber twice adds two consumers.
        String key = String.format("%s.%s", subscriber.namespace, subscriber.eventName);
        ConcurrentLinkedDeque<EventConsumer> consumers = eventSubscribers.computeIfAbsent(key, k -> new ConcurrentLinkedDeque<>());
        consumers.add(new EventConsumer() {
            @Override
            public void accept(EventData data) {
                consumer.accept(data);
            }

            @Override
            public EventSubscriber getEventSubscriber() {
                return subscriber;
            }
        });
    }

    @Override
    public void unsubscribeEvent(String subscriberUuid) {
        // Only the first consumer whose subscriber uuid matches is removed, and then the method
        // returns. Further entries with the same uuid under other keys stay registered.
        for (final ConcurrentLinkedDeque<EventConsumer> queue : eventSubscribers.values()) {
            Iterator<EventConsumer> it = queue.iterator();
            while (it.hasNext()) {
                EventConsumer c = it.next();
                if (c.getEventSubscriber().uuid.equals(subscriberUuid)) {
                    it.remove();
                    return;
                }
            }
        }
    }

    /**
     * Pairs the callback with its subscriber, so consumeEvents can filter on account and labels
     * before calling accept.
     */
    private interface EventConsumer extends Consumer<EventData> {
        EventSubscriber getEventSubscriber();
    }

    private void loadExtention() {
        // Replaces the whole list; until this runs, dbQuery and proxyWrite notify no extension.
        driverExts = pluginRgty.getExtensionList(InfluxdbDriverExtensionPoint.class);
    }

    @Override
    public boolean start() {
        // When InfluxDB is disabled, the external service is stopped and start() reports success
        // without loading extensions, indexing event families, preparing `db` or scheduling the
        // retention task.
        if (!InfluxDBGlobalProperty.INFLUXDB_ENABLE) {
            factory.getInfluxDB().stop();
            return true;
        }

        loadExtention();

        // Indexes every namespace's event families by name, skipping namespaces with no event
        // list. It has to run before any event query, because toQueryString, toQueryCountString
        // and seriesToEventData resolve families through this index.
        Namespace.namespaces.forEach((k, namespaces) -> namespaces.forEach(ns -> {
            if (ns.getEvents() == null) {
                return;
            }

            ns.getEvents().forEach(ef -> {
                List<EventFamily> efs = eventFamilies.computeIfAbsent(ef.getName(), x -> new ArrayList<>());
                efs.add(ef);
            });
        }));

        // Sets `db` to a real client or to FakeInfluxDB, and may make the management node quit if
        // preparing the database fails.
        startServer();

        // Under UNIT_TEST_ON, `db` is replaced by a no-op client whatever startServer set. Writes
        // to it are ignored, the query overloads that return or call back give an empty result
        // list, and databaseExists reports false. With the simulator on, writeToInflux still goes
        // through the proxy, because that branch does not use `db`.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            db = new InfluxDB() {
                public InfluxDB setLogLevel(LogLevel logLevel) {
                    return this;
                }

                public InfluxDB enableGzip() {
                    return this;
                }

                public InfluxDB disableGzip() {
                    return this;
                }

                public boolean isGzipEnabled() {
                    return false;
                }

                public InfluxDB enableBatch() {
                    return null;
                }

                public InfluxDB enableBatch(final BatchOptions batchOptions) {
                    return null;
                }

                @Override
                public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit) {
                    return this;
                }

                public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory) {
                    return this;
                }

                public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory, BiConsumer<Iterable<Point>, Throwable> exceptionHandler, ConsistencyLevel consistency) {
                    return null;
                }

                public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory, BiConsumer<Iterable<Point>, Throwable> exceptionHandler) {
                    return this;
                }

                public void disableBatch() {

                }

                public boolean isBatchEnabled() {
                    return false;
                }

                public Pong ping() {
                    final Pong pong = new Pong();
                    pong.setVersion(version());
                    return pong;
                }

                public String version() {
                    return new StringBuilder("Simulator:").append(this.getClass().getName()).toString();
                }

                @Override
                public void write(Point point) {

                }

                public void write(String records) {

                }

                public void write(List<String> records) {

                }

                @Override
                public void write(String database, String retentionPolicy, Point point) {

                }

                public void write(int udpPort, Point point) {

                }

                public void write(BatchPoints batchPoints) {

                }

                public void writeWithRetry(BatchPoints batchPoints) {

                }

                @Override
                public void write(String database, String retentionPolicy, ConsistencyLevel consistency, String records) {

                }

                public void write(String database, String retentionPolicy, ConsistencyLevel consistency, TimeUnit precision, String records) {

                }

                public void write(String database, String retentionPolicy, ConsistencyLevel consistency, List<String> records) {

                }

                public void write(String database, String retentionPolicy, ConsistencyLevel consistency, TimeUnit precision, List<String> records) {

                }

                public void write(int udpPort, String records) {

                }

                public void write(int udpPort, List<String> records) {

                }

                @Override
                public QueryResult query(Query query) {
                    logger.debug(String.format("The fake influxDB instance ignored the query request : query=%s",
                            (query == null) ? null : query.getCommand() + ", in " + query.getDatabase()));
                    QueryResult r = new QueryResult();
                    r.setResults(Collections.emptyList());
                    return r;
                }

                public void query(Query query, Consumer<QueryResult> onSuccess, Consumer<Throwable> onFailure) {

                }

                @Override
                public void query(Query query, int chunkSize, Consumer<QueryResult> consumer) {
                    logger.debug(String.format("The fake influxDB instance ignored the query request : i=%d, query=%s",
                            chunkSize, (query == null) ? null : query.getCommand() + ", in " + query.getDatabase()));
                    QueryResult r = new QueryResult();
                    r.setResults(Collections.emptyList());
                    consumer.accept(r);
                }

                public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> consumer) {

                }

                public void query(Query query, int chunkSize, Consumer<QueryResult> consumer, Runnable onComplete) {

                }

                public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> consumer, Runnable onComplete) {

                }

                public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> onNext, Runnable onComplete, Consumer<Throwable> onFailure) {

                }

                public QueryResult query(Query query, TimeUnit timeUnit) {
                    logger.debug(String.format("The fake influxDB instance ignored the query request : query=%s, timeUnit=%s",
                            (query == null) ? null : query.getCommand() + ", in " + query.getDatabase(),
                            timeUnit));
                    QueryResult r = new QueryResult();
                    r.setResults(Collections.emptyList());
                    return r;
                }

                @Override
                public void createDatabase(String name) {

                }

                @Override
                public void deleteDatabase(String name) {

                }

                public List<String> describeDatabases() {
                    return Collections.emptyList();
                }

                @Override
                public boolean databaseExists(String name) {
                    return false;
                }

                @Override
                public void flush() {

                }

                @Override
                public void close() {

                }

                public InfluxDB setConsistency(ConsistencyLevel consistencyLevel) {
                    return this;
                }

                @Override
                public InfluxDB setDatabase(String database) {
                    return this;
                }

                @Override
                public InfluxDB setRetentionPolicy(String retentionPolicy) {
                    return this;
                }

                public void createRetentionPolicy(String rpName, String database, String duration, String shardDuration, int replicationFactor, boolean isDefault) {

                }

                public void createRetentionPolicy(String rpName, String database, String duration, int replicationFactor, boolean isDefault) {

                }

                public void createRetentionPolicy(String rpName, String database, String duration, String shardDuration, int replicationFactor) {

                }

                public void dropRetentionPolicy(String rpName, String database) {

                }
            };
        }

        // Registered once per start(), the task runs every hour. It handles alarms, then events.
        // An exception thrown while handling alarms ends that run before events are handled.
        thdf.submitPeriodicTask(new PeriodicTask() {
            @Override
            public TimeUnit getTimeUnit() {
                return TimeUnit.HOURS;
            }

            @Override
            public long getInterval() {
                return 1L;
            }

            @Override
            public String getName() {
                return "influx-db-retention";
            }

            @Override
            public void run() {
                doAlarmDataRetention();
                doEventDataRetention();
            }

            private void doAlarmDataRetention() {
                // A threshold of zero or less turns alarm retention off.
                if (InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD <= 0) {
                    return;
                }

                // Only an end time of now is set, so every stored alarm up to this moment is
                // counted.
                AlarmQueryObject aqo = AlarmQueryObject.New().endTime(System.currentTimeMillis()).build();
                Long totalAlarmNumber = new InfluxAlarmQueryObject(aqo).count();
                if (totalAlarmNumber < InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD) {
                    logger.debug(String.format("current alarms number is %s, skip retention", totalAlarmNumber));
                    return;
                }

                // Null means the returned row had no time column; nothing is moved in that case.
                Long time = getAlarmRetentionTime(aqo, totalAlarmNumber);
                if (time == null) {
                    logger.debug(String.format("failed to get time for %s retention", ALARM_MEASUREMENT));
                    return;
                }
                executeRetention(ALARM_MEASUREMENT, ALARM_RETENTION_MEASUREMENT, time);
            }

            private void doEventDataRetention() {
                if (InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD <= 0) {
                    return;
                }
                EventQueryObject eqo = EventQueryObject.New().endTime(System.currentTimeMillis()).build();
                Long totalEventNumber = new InfluxEventQueryObject(eqo).count();
                if (totalEventNumber < InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD) {
                    logger.debug(String.format("current events number is %s, skip retention", totalEventNumber));
                    return;
                }

                Long time = getEventRetentionTime(eqo, totalEventNumber);
                if (time == null) {
                    logger.debug(String.format("failed to get time for %s retention", EVENT_MEASUREMENT));
                    return;
                }
                executeRetention(EVENT_MEASUREMENT, EVENT_RETENTION_MEASUREMENT, time);
            }

            private Long getAlarmRetentionTime(AlarmQueryObject aqo, Long totalAlarmNumber) {
                // Integer division rounds the total down to a multiple of the threshold. Example:
                // 25000 alarms with a threshold of 10000 gives 20000. The inner query takes the
                // 20000 oldest alarms in ascending order, and last() returns the 20000th, whose
                // time becomes the cutoff. Everything at or before it is moved, leaving about 5000
                // of the newest, or fewer if several rows share the cutoff timestamp.
                long i = totalAlarmNumber / InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD * InfluxDBGlobalProperty.ALARM_DATA_RETENTION_THRESHOLD;
                QueryResult result = dbQuery(new Query(String.format("SELECT last(alarmName) FROM (SELECT alarmName FROM %s.%s.alarms ORDER BY time ASC LIMIT %s)",
                        DB_NAME, getRetentionName(), i), DB_NAME), ALARM_MEASUREMENT);
                if (result.hasError()) {
                    throw new OperationFailureException(operr("%s", result.getError()));
                }

                Long time = null;
                // Reads the first row of the first series, finds the column named "time" by index,
                // and converts its text to milliseconds through millisecondBitCompletion and then
                // millsFromInfluxDBTimeFormat.
                List<Object> values = result.getResults().get(0).getSeries().get(0).getValues().get(0);
                for (int j = 0; j < values.size(); j++) {
                    Object value = values.get(j);
                    String colName = result.getResults().get(0).getSeries().get(0).getColumns().get(j);
                    if ("time".equals(colName)) {
                        time = aqo.millsFromInfluxDBTimeFormat(aqo.millisecondBitCompletion((String) value));
                    }
                }
                return time;
            }

            private Long getEventRetentionTime(EventQueryObject eqo, Long totalEventNumber) {
                // Same rounding as for alarms, using the event threshold. The field "__none__" is
                // selected as it stands, because last() needs a field to return a row with its
                // time.
                long i = totalEventNumber / InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD * InfluxDBGlobalProperty.EVENT_DATA_RETENTION_THRESHOLD;
                QueryResult result = dbQuery(new Query(String.format("SELECT last(\"%s\") FROM (SELECT %s FROM %s.%s.events ORDER BY time ASC LIMIT %s)",
                        "__none__", "__none__", DB_NAME, getRetentionName(), i), DB_NAME), EVENT_MEASUREMENT);
                if (result.hasError()) {
                    throw new OperationFailureException(operr("%s", result.getError()));
                }

                Long time = null;
                List<Object> values = result.getResults().get(0).getSeries().get(0).getValues().get(0);
                for (int j = 0; j < values.size(); j++) {
                    Object value = values.get(j);
                    String colName = result.getResults().get(0).getSeries().get(0).getColumns().get(j);
                    if ("time".equals(colName)) {
                        time = eqo.millsFromInfluxDBTimeFormat(eqo.millisecondBitCompletion((String) value));
                    }
                }
                return time;
            }

            private void executeRetention(String measurement, String retentionMeasurement, long time) {
                logger.debug(String.format("move %s retention part to %s", measurement, retentionMeasurement));
                // Copy first, delete second. GROUP BY * keeps tags as tags in the retention
                // measurement; without it, INTO would store them as fields. The cutoff is
                // converted to nanoseconds because InfluxQL reads integer time literals as
                // nanoseconds: 1500 ms becomes 1500000000. The source policy is named through
                // DB_NAME.
                dbQuery(new Query(String.format("SELECT * into %s.%s FROM %s.%s.%s WHERE time <= %s GROUP BY *",
                        DB_NAME, retentionMeasurement, DB_NAME, DB_NAME, measurement, TimeUnit.MILLISECONDS.toNanos(time)), DB_NAME), measurement);
                logger.debug(String.format("start influxDB measurement %s data retention", measurement));
                try {
                    // The delete runs only after the copy query has returned, so an exception from
                    // the copy ends the run before anything is deleted.
                    dbQuery(new Query(String.format("DELETE FROM %s WHERE time <= %s", measurement, TimeUnit.MILLISECONDS.toNanos(time)), DB_NAME), measurement);
                } catch (InfluxDBIOException exception) {
                    logger.debug(String.format("delete operation cost long time, exception may occurs when socket timeout " +
                            "in this situation the delete operation still finished. reason: %s", exception.getMessage()));
                }
                logger.debug(String.format("influxDB measurement %s retention finished", measurement));
            }
        });

        return true;
    }

    private void startServer() {
        // Same condition as in writeToInflux: a real service is used outside unit tests or when
        // the simulator is on.
        if (!CoreGlobalProperty.UNIT_TEST_ON || Platform.isSimulatorOn()) {
            server = factory.getInfluxDB();
            server.start();

            try {
                // The main retention must last at least 7 days and the message retention at least
                // 1. Any exception here, including createDB's duration check, is logged and makes
                // the management node quit.
                prepareDB(RETENTION_NAME, 7, InfluxDBServiceGlobalProperty.RETENTION_DURATION_IN_DAYS);
                if (needDeployMessageRetention()) {
                    prepareDB(MESSAGE_RETENTION_NAME, 1, InfluxDBServiceGlobalProperty.MESSAGE_RETENTION_DURATION_IN_DAYS);
                }
            } catch (Exception e) {
                logger.warn(e.getMessage(), e);
                mngtNodeMgr.quit(String.format("failed to prepare influxDB database, %s", e.getMessage()));
            }
        } else {
            // In plain unit tests FakeInfluxDB is installed, though start() then replaces it with
            // its own no-op client.
            db = new FakeInfluxDB();
        }

    }

    private void createDB(String retentionName, int minRetentionDay, int retentionDay) {
        createDB(retentionName, minRetentionDay, retentionDay, false);
    }

    /**
     * The retention length is checked before anything is created: with a minimum of 7, a value of
     * 5 throws CloudRuntimeException and 7 passes. The address and credentials come from
     * InfluxDBServiceGlobalProperty, and needRedeploy is passed to the creator unchanged.
     */
    private void createDB(String retentionName, int minRetentionDay, int retentionDay, boolean needRedeploy) {
        InfluxDatabaseCreator creator = new InfluxDatabaseCreator();
        creator.dbName = DB_NAME;
        creator.retentionName = retentionName;
        if (retentionDay < minRetentionDay) {
            throw new CloudRuntimeException(String.format("Check your InfluxDB.retention.duration in properties. " +
                    "InfluxDB retention duration is expected larger than %d, current is %d", minRetentionDay, retentionDay));
        }
        creator.retentionInDays = retentionDay;
        creator.ip = InfluxDBServiceGlobalProperty.IP;
        creator.port = InfluxDBServiceGlobalProperty.PORT;
        creator.username = InfluxDBServiceGlobalProperty.USER;
        creator.password = InfluxDBServiceGlobalProperty.PASSWORD;
        creator.needRedeploy = needRedeploy;
        creator.create();
    }

    private void prepareDB(String retentionName, int minRetentionDay, int retentionDay) {
        createDB(retentionName, minRetentionDay, retentionDay);

        // The client's connect, read and write timeouts are given in seconds, and it retries when
        // a connection fails.
        OkHttpClient.Builder ob = new OkHttpClient.Builder();
        ob.connectTimeout(InfluxDBGlobalProperty.PROXY_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(InfluxDBGlobalProperty.PROXY_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(InfluxDBGlobalProperty.PROXY_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // the client of an earlier retention is replaced: close it, with its batch thread
        if (this.db != null) {
            this.db.close();
        }
        // An empty USER means the client connects without credentials; any other value sends USER
        // and PASSWORD.
        if ("".equals(InfluxDBServiceGlobalProperty.USER)) {
            this.db = Platform.New(() -> org.influxdb.InfluxDBFactory.connect(String.format("http://%s:%s", InfluxDBServiceGlobalProperty.IP, InfluxDBServiceGlobalProperty.PORT), ob));
        } else {
            this.db = Platform.New(() -> org.influxdb.InfluxDBFactory.connect(String.format("http://%s:%s", InfluxDBServiceGlobalProperty.IP,
                            InfluxDBServiceGlobalProperty.PORT), InfluxDBServiceGlobalProperty.USER, InfluxDBServiceGlobalProperty.PASSWORD, ob));
        }
        // Binding the default database and policy makes plain db.write(Point) land in this
        // retention. With message retention enabled, prepareDB runs twice and the second call, for
        // messages, decides the final binding. enableBatch buffers points until BATCH_POINTS_NUM
        // of them have gathered or BATCH_FLUSH_INTERVAL milliseconds have passed.
        this.db.setDatabase(DB_NAME);
        this.db.setRetentionPolicy(retentionName);
        this.db.enableBatch(InfluxDBGlobalProperty.BATCH_POINTS_NUM, InfluxDBGlobalProperty.BATCH_FLUSH_INTERVAL, TimeUnit.MILLISECONDS);
    }

    public void cleanDB() {
        // Does anything only with the simulator on and outside unit tests.
        if (!Platform.isSimulatorOn() || CoreGlobalProperty.UNIT_TEST_ON) {
            return;
        }
        String retentionName = RETENTION_NAME;
        // The main retention is redeployed (needRedeploy true), while the message retention is
        // created without redeploy. The existing client is bound again rather than rebuilt, and it
        // ends on the message retention when that is enabled, as prepareDB leaves it.
        createDB(retentionName, 7, InfluxDBServiceGlobalProperty.RETENTION_DURATION_IN_DAYS, true);
        if (needDeployMessageRetention()) {
            retentionName = MESSAGE_RETENTION_NAME;
            createDB(retentionName, 1, InfluxDBServiceGlobalProperty.MESSAGE_RETENTION_DURATION_IN_DAYS);
        }
        this.db.setDatabase(DB_NAME);
        this.db.setRetentionPolicy(retentionName);
    }

    @Override
    public boolean stop() {
        // The client is closed before the external service is stopped. Either may be null if
        // start() returned early.
        if (db != null) {
            db.close();
        }

        if (server != null) {
            server.stop();
        }

        return true;
    }

    private static boolean needDeployMessageRetention() {
        if (InfluxDBServiceGlobalProperty.ENABLE_MESSAGE_RETENTION) {
            return true;
        }
        return false;
    }

    private static String getRetentionName() {
        // ENABLE_MESSAGE_RETENTION decides which policy events and alarms use for writes, queries
        // and retention lookups.
        if (InfluxDBServiceGlobalProperty.ENABLE_MESSAGE_RETENTION) {
            return MESSAGE_RETENTION_NAME;
        }
        return RETENTION_NAME;
    }

    private static String getRetentionName(String measureMentName) {
        // Audits always use the default retention whatever message retention is set to; the
        // measurement name is compared case-insensitively.
        if (measureMentName.equalsIgnoreCase(AUDIT_MEASUREMENT)) {
            return RETENTION_NAME;
        }
        return getRetentionName();
    }

    private QueryResult dbQuery(Query q, String table) {
        // Extensions are notified before the query; an exception from one of them prevents the
        // query. On a failure the command is logged at debug level and the same throwable is
        // rethrown.
        driverExts.forEach(ext -> ext.beforeInfluxdbQueryCall(table, "query"));
        try {
            return db.query(q);
        } catch (Throwable e) {
            logger.debug(String.format("influxdb query error: %s", q.getCommand()));
            throw e;
        }
    }

    private void dbQuery(Query q, String table, int pageSize, Consumer<QueryResult> consumer) {
        driverExts.forEach(ext -> ext.beforeInfluxdbQueryCall(table, "query"));
        try {
            // In the library's chunked mode, the consumer is called once for each chunk of up to
            // pageSize rows, and the end of the stream arrives as a result whose error is "DONE";
            // the paged handlers below treat it that way.
            db.query(q, pageSize, consumer);
        } catch (Throwable e) {
            logger.debug(String.format("influxdb query error: %s", q.getCommand()));
            throw e;
        }
    }

    private void proxyWrite(String retentionPolicy, Point point, String table) {
        // Writes notify extensions with "update" and are sent through the proxy to DB_NAME and the
        // given policy.
        driverExts.forEach(ext -> ext.beforeInfluxdbQueryCall(table, "update"));
        influxProxy.write(DB_NAME, retentionPolicy, point);
    }

    /**
     * An inner, non-static class, so it can reach the driver's event family index, dbQuery and
     * retention names.
     */
    class InfluxEventQueryObject extends EventQueryObject {
        public InfluxEventQueryObject(EventQueryObject other) {
            super(other);
        }

        private String labelToCondition(Label label, EventFamily ef) {
            // The allowed keys are the fixed tag and field names of InfluxEventDataV2 plus the
            // labels declared by the resolved family; without a family, only the fixed names. An
            // unknown key throws, and the message lists every allowed name.
            boolean isEventFamilyField = ef != null && ef.getLabelNames().contains(label.getKey());
            if (!InfluxEventDataV2.ALL_TAG_NAMES.contains(label.getKey()) &&
                    !InfluxEventDataV2.ALL_FIELD_NAMES.contains(label.getKey()) &&
                    !isEventFamilyField) {
                List<String> names = new ArrayList<>();
                names.addAll(InfluxEventDataV2.ALL_TAG_NAMES);
                names.addAll(InfluxEventDataV2.ALL_FIELD_NAMES);
                names.addAll(ef != null ? ef.getLabelNames() : new ArrayList<>());

                throw new OperationFailureException(argerr("invalid query label[%s]. Allowed label names are %s", label.getKey(), names));
            }

            String key;
            // A family's labels are stored under a namespaced column produced by influxFieldName,
            // so the condition has to name that column rather than the bare label key.
            if (isEventFamilyField) {
                key = InfluxEventDataV2.influxFieldName(ef.getNamespace(), label.getKey());
            } else {
                key = label.getKey();
            }

            // Compatible labels go whole to CompatibleOldVersion; the namespaced key worked out
            // above is not passed on.
            if (label.isCompatible()) {
                return labelToConditionV1andV2(label);
            }

            return labelToConditionV2(label, key);
        }

        private String labelToConditionV1andV2(Label label) {
            return CompatibleOldVersion.getCompatibleLabel(label);
        }

        private String labelToConditionV2(Label label, String key) {
            // Equal maps to =, NotEqual to !=, Regex to =~ and RegexAgainst to !~. The key is
            // double-quoted and the value escaped. Example: resourceName Equal it's gives
            // "resourceName"='it\'s', and Regex vm/1 gives "resourceName" =~ /vm\/1/.
            if (label.getOp() == Label.Operator.Equal) {
                return String.format("\"%s\"='%s'", key, escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.Regex) {
                return String.format("\"%s\" =~ /%s/", key, escapeInfluxRegexLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.NotEqual) {
                return String.format("\"%s\"!='%s'", key, escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.RegexAgainst) {
                return String.format("\"%s\" !~ /%s/", key, escapeInfluxRegexLiteral(label.getValue()));
            }
            throw new CloudRuntimeException(String.format("unknown operator[%s] of the condition[%s]",
                    label.getOp(), label.toString()));
        }

        List<EventData> query() {
            String qstr = toQueryString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            // The whole result comes back in one response. A top-level error or an error in any
            // statement throws OperationFailureException, and statements with no series add
            // nothing.
            QueryResult result = dbQuery(new Query(qstr, DB_NAME), EVENT_MEASUREMENT);
            if (result.hasError()) {
                throw new OperationFailureException(operr("%s", result.getError()));
            }

            List<EventData> data = new ArrayList<>();
            result.getResults().forEach(r -> {
                if (r.hasError()) {
                    throw new OperationFailureException(operr("%s", r.getError()));
                }

                if (r.getSeries() == null) {
                    return;
                }

                r.getSeries().forEach(s -> data.addAll(seriesToEventData(s)));
            });

            return data;
        }

        void query(PagedQueryResultHandler<PagedQueryResult<EventData>> handler) {
            String qstr = toQueryString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            // Chunks hold 200 rows. A "DONE" chunk sends the handler an empty PagedQueryResult as
            // the end signal. Any other error is sent to the handler with the error set. A chunk
            // with rows is sent with its data, and a chunk without rows is not sent at all. An
            // error inside one statement is thrown in the callback instead of reaching the
            // handler.
            dbQuery(new Query(qstr, DB_NAME), EVENT_MEASUREMENT, 200, new Consumer<QueryResult>() {
                @Override
                public void accept(QueryResult result) {
                    PagedQueryResult<EventData> eventDataResult = new PagedQueryResult<>();
                    if (result.hasError()) {
                        if ("DONE".equals(result.getError())) {
                            handler.handle(eventDataResult);
                            return;
                        }

                        eventDataResult.setError(operr("%s", result.getError()));
                        handler.handle(eventDataResult);
                        return;
                    }

                    List<EventData> data = new ArrayList<>();
                    result.getResults().forEach(r -> {
                        if (r.hasError()) {
                            throw new OperationFailureException(operr("%s", r.getError()));
                        }

                        if (r.getSeries() == null) {
                            return;
                        }

                        r.getSeries().forEach(s -> data.addAll(seriesToEventData(s)));
                    });

                    eventDataResult.setData(data);
                    if (!data.isEmpty()) {
                        handler.handle(eventDataResult);
                    }
                }
            });
        }

        String toQueryString() {
            List<String> builder = new ArrayList<>();
            builder.add("SELECT");

            // Only an Equal label on "name" picks a family. A regex or not-equal name label falls
            // through to SELECT *.
            Optional<Label> opt = getLabels().stream()
                    .filter(l -> l.getKey().equals("name")
                            && l.getOp() == Label.Operator.Equal)
                    .findFirst();

            EventFamily ef = null;
            if (opt.isPresent()) {
                Label name = opt.get();
                // When several families share the name, an Equal namespace label is required to
                // choose between them.
                if (isMoreThanOneEventFamilyWithName(name.getValue())) {
                    opt = getLabels().stream()
                            .filter(l -> l.getKey().equals("namespace")
                                    && l.getOp() == Label.Operator.Equal)
                            .findFirst();
                    if (!opt.isPresent()) {
                        throw new OperationFailureException(argerr("there are multiple EventFamily with the name[%s], you must specify the label[%s]",
                                name.getValue(), "namespace"));
                    }

                    String namespace = opt.get().getValue();
                    ef = getEventFamilyByNameThenByNamespace(name.getValue(), namespace);
                } else {
                    ef = getEventFamilyByNameThenByNamespace(name.getValue(), null);
                }

                // The explicit column list holds the fixed columns, the columns
                // CompatibleOldVersion adds, and the resolved family's namespaced label fields, so
                // fields of other families are not fetched.
                List<String> cols = new ArrayList<>();
                cols.add(String.format("\"%s\"", "name"));
                cols.add(String.format("\"%s\"", "resourceId"));
                cols.add(String.format("\"%s\"", "resourceName"));
                cols.add(String.format("\"%s\"", "error"));
                cols.add(String.format("\"%s\"", "namespace"));
                cols.add(String.format("\"%s\"", "emergencyLevel"));
                CompatibleOldVersion.addEventCol(cols);

                EventFamily finalEf = ef;
                ef.getLabelNames().forEach(l -> cols.add(String.format("\"%s\"", InfluxEventDataV2.influxFieldName(finalEf.getNamespace(), l))));

                builder.add(StringUtils.join(cols, ","));
            } else {
                builder.add("*");
            }

            // Reads from getRetentionName(), the same policy events are written to.
            builder.add(String.format("FROM %s.%s.events", DB_NAME, getRetentionName()));

            // add where
            boolean needWhere = !getLabels().isEmpty() || getStartTime() != null || getEndTime() != null || getTime() != null || !getWhereConditions().isEmpty();
            if (needWhere) {
                builder.add("WHERE");

                // Each label can expand into several conditions through getEventConditionLabels.
                // Every condition is joined with " and ", so all of them must hold. Where
                // conditions are appended as raw InfluxQL, without escaping.
                List<String> conditions = new ArrayList<>();

                if (!getLabels().isEmpty()) {
                    EventFamily finalEf = ef;
                    getLabels().forEach(l -> {
                        List<Label> labels = CompatibleOldVersion.getEventConditionLabels(l);
                        labels.forEach(label -> {
                            conditions.add(labelToCondition(label, finalEf));
                        });

                    });
                }

                if (getStartTime() != null) {
                    // Start, end and exact times go through secToInfluxTimePrecisionString before
                    // being placed in the query.
                    conditions.add(String.format("time >= %s", secToInfluxTimePrecisionString(getStartTime())));
                }

                if (getEndTime() != null) {
                    conditions.add(String.format("time <= %s", secToInfluxTimePrecisionString(getEndTime())));
                }

                if (getTime() != null) {
                    conditions.add(String.format("time = %s", secToInfluxTimePrecisionString(getTime())));
                }

                if (!getWhereConditions().isEmpty()) {
                    conditions.addAll(getWhereConditions());
                }

                builder.add(StringUtils.join(conditions, " and "));
            }

            // Results come newest first. A limit of -1 leaves out LIMIT, while OFFSET is always
            // added. Example: limit 20 and offset 40 give "ORDER BY time DESC LIMIT 20 OFFSET 40",
            // the third page of 20.
            builder.add("ORDER BY time DESC");
            if (getLimit() != -1) {
                builder.add(String.format("LIMIT %s", getLimit()));
            }
            builder.add(String.format("OFFSET %s", getOffset()));

            return StringUtils.join(builder, " ");
        }

        private String getNamespace(QueryResult.Series s, List<Object> values) {
            // Reads the "namespace" column and falls back to its old-format twin when the value is
            // null; the value must not be null after the fallback.
            Object namespace = values.get(s.getColumns().indexOf("namespace"));
            if (namespace == null) {
                namespace = values.get(s.getColumns().indexOf("namespace" + IGNORE_FIELD_END_SYMBOL));
            }

            DebugUtils.Assert(namespace != null, "namespace is null!");
            return namespace.toString();
        }

        private String getEventName(QueryResult.Series s, List<Object> values) {
            Object eventName = values.get(s.getColumns().indexOf("name"));
            if (eventName == null) {
                eventName = values.get(s.getColumns().indexOf("name" + IGNORE_FIELD_END_SYMBOL));
            }

            DebugUtils.Assert(eventName != null, "eventName is null!");
            return eventName.toString();
        }

        private InfluxEventData createEmptyEventDataWithVersion(QueryResult.Series s, List<Object> values) {
            // The first old-format namespace column decides the type: a non-null value gives V1,
            // while a null value or no such column gives V2.
            for (int i = 0; i < values.size(); i++) {
                String colName = s.getColumns().get(i);
                if (colName.equals("namespace" + IGNORE_FIELD_END_SYMBOL)) {
                    if (values.get(i) != null) {
                        return new InfluxEventDataV1();
                    } else {
                        break;
                    }
                }
            }

            return new InfluxEventDataV2();
        }

        private List<EventData> seriesToEventData(QueryResult.Series s) {
            List<EventData> data = new ArrayList<>();
            s.getValues().forEach(values -> {
                InfluxEventData d = createEmptyEventDataWithVersion(s, values);
                String namespaceName = getNamespace(s, values);
                String eventName = getEventName(s, values);

                // The family is resolved for each row from that row's own name and namespace. An
                // unknown pair throws and stops the whole query.
                EventFamily ef = getEventFamilyByNameThenByNamespace(eventName, namespaceName);

                for (int i = 0; i < values.size(); ++i) {
                    // Every value, time included, is read as a String.
                    String value = (String) values.get(i);
                    String colName = s.getColumns().get(i);
                    if ("time".equals(colName)) {
                        String time = millisecondBitCompletion(value);
                        d.setTime(millsFromInfluxDBTimeFormat(time));
                    } else if (InfluxEventDataV2.ALL_TAG_NAMES.contains(colName) || InfluxEventDataV2.ALL_FIELD_NAMES.contains(colName)) {
                        if (value != null) {
                            d.setProperty(colName, value);
                        }
                    } else if (colName.endsWith(IGNORE_FIELD_END_SYMBOL)) {
                        CompatibleOldVersion.compatibleOldVersionData(d, colName, value);
                    } else {
                        // Any other column is taken as a namespaced family field. It is kept only
                        // if re-encoding the decoded label name with this row's namespace gives
                        // back the same column name, and only if the row's family declares that
                        // label. SELECT * returns fields of every family, so columns from other
                        // namespaces or families are dropped here.
                        String labelName = InfluxEventDataV2.fromInfluxFieldName(colName);
                        if (colName.equals(InfluxEventDataV2.influxFieldName(namespaceName, labelName))) {
                            if (ef.getLabelNames().contains(labelName)) {
                                d.getLabels().put(labelName, value);
                            }
                        }
                    }
                }

                data.add(d);
            });
            return data;
        }

        String toQueryCountString() {
            List<String> builder = new ArrayList<>();
            // Counts the field "__none__" as it stands. The WHERE clause is built as in
            // toQueryString, without ORDER BY, LIMIT or OFFSET, since the answer is one aggregate
            // row.
            builder.add(String.format("SELECT COUNT(\"%s\") FROM %s.%s.events", "__none__", DB_NAME, getRetentionName()));

            boolean needWhere = !getLabels().isEmpty() || getStartTime() != null || getEndTime() != null
                    || getTime() != null || !getWhereConditions().isEmpty();
            if (needWhere) {
                builder.add("WHERE");

                List<String> conditions = new ArrayList<>();
                if (!getLabels().isEmpty()) {
                    // the event family of the name label, as the query resolves it, so its own labels are accepted too
                    String namespace = getLabels().stream().filter(l -> l.getKey().equals("namespace") && l.getOp() == Label.Operator.Equal)
                            .map(Label::getValue).findFirst().orElse(null);
                    EventFamily ef = getLabels().stream().filter(l -> l.getKey().equals("name") && l.getOp() == Label.Operator.Equal)
                            .findFirst().map(l -> getEventFamilyByNameThenByNamespace(l.getValue(), namespace)).orElse(null);
                    getLabels().forEach(l -> {
                        List<Label> labels = CompatibleOldVersion.getEventConditionLabels(l);
                        labels.forEach(label -> {
                            conditions.add(labelToCondition(label, ef));
                        });
                    });
                }

                if (getStartTime() != null) {
                    conditions.add(String.format("time >= %s", secToInfluxTimePrecisionString(getStartTime())));
                }

                if (getEndTime() != null) {
                    conditions.add(String.format("time <= %s", secToInfluxTimePrecisionString(getEndTime())));
                }

                if (getTime() != null) {
                    conditions.add(String.format("time = %s", secToInfluxTimePrecisionString(getTime())));
                }

                if (!getWhereConditions().isEmpty()) {
                    conditions.addAll(getWhereConditions());
                }

                builder.add(StringUtils.join(conditions, " and "));
            }

            return StringUtils.join(builder, " ");
        }

        /**
         * Returns 0 when there are no results or no series, which is what InfluxDB sends when no
         * row matches. The row holds [time, count], so the count sits at index 1, and the library
         * decodes numbers as Double. Example: [time, 42.0] gives 42.
         */
        Long count() {
            String qstr = toQueryCountString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            QueryResult result = dbQuery(new Query(qstr, DB_NAME), EVENT_MEASUREMENT);
            if (result.hasError()) {
                throw new OperationFailureException(operr("%s", result.getError()));
            }

            if (result.getResults() == null || result.getResults().isEmpty()) {
                return 0L;
            }

            QueryResult.Result r = result.getResults().get(0);
            if (r.hasError()) {
                throw new OperationFailureException(operr("%s", r.getError()));
            }

            if (r.getSeries() == null || r.getSeries().isEmpty()) {
                return 0L;
            }

            Double total = (Double) r.getSeries().get(0).getValues().get(0).get(1);
            return total.longValue();
        }
    }

    /**
     * Audit queries validate no label keys; each label becomes a condition on the key exactly as
     * given.
     */
    class InfluxAuditQueryObject extends AuditQueryObject {
        public InfluxAuditQueryObject(AuditQueryObject other) {
            super(other);
        }

        private String labelToConditionV1andV2(Label label) {
            String error = "error";
            // an empty error label also has to exclude records whose success tag is 'failed'
            if (label.getKey().trim().equalsIgnoreCase(error)
                    && label.getOp() == Label.Operator.Equal
                    && label.getValue().trim().isEmpty()) {
                return "(error::tag='' and success!='failed')";
            }
            return CompatibleOldVersion.getCompatibleLabel(label);
        }

        /**
         * Uses the same operator mapping and escaping as the event query, applied to the raw label
         * key.
         */
        private String labelToConditionV2(Label label) {
            if (label.getOp() == Label.Operator.Equal) {
                return String.format("\"%s\"='%s'", label.getKey(), escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.Regex) {
                return String.format("\"%s\" =~ /%s/", label.getKey(), escapeInfluxRegexLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.NotEqual) {
                return String.format("\"%s\"!='%s'", label.getKey(), escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.RegexAgainst) {
                return String.format("\"%s\" !~ /%s/", label.getKey(), escapeInfluxRegexLiteral(label.getValue()));
            }
            throw new CloudRuntimeException(String.format("unknown operator[%s] of the condition[%s]",
                    label.getOp(), label.toString()));
        }

        private String labelToCondition(Label label) {
            // Compatible labels go through the special case above; all other labels go through the
            // plain operator mapping.
            if (label.isCompatible()) {
                return labelToConditionV1andV2(label);
            }
            return labelToConditionV2(label);
        }

        private void replaceError(Label label) {
            // Only when the meta version is v2 (case-insensitive). In that case an "error" label
            // is turned in place into a "success" label: an empty value becomes success, and any
            // other value becomes failed. Example: error="" gives success='success', and
            // error="timeout" gives success='failed'. Because the change stays on the query
            // object, a second build sees the label already rewritten.
            if (!InfluxDBGlobalProperty.INFLUXDB_META_VERSION_SINCE.equalsIgnoreCase("v2")) {
                return;
            }
            if (label.getKey().equals("error")) {
                label.setKey("success");
                if (label.getValue().trim().equals("")) {
                    label.setValue("success");
                } else {
                    label.setValue("failed");
                }
            }
        }

        String toQueryString() {
            List<String> builder = new ArrayList<>();
            // Audits are read from the policy named through DB_NAME, which holds the same string
            // as RETENTION_NAME, the policy getRetentionName(String) picks for audit writes.
            // Message retention has no effect here.
            builder.add(String.format("SELECT * FROM %s.%s.audits", DB_NAME, DB_NAME));

            // add where
            boolean needWhere = !getLabels().isEmpty() || getStartTime() != null || getEndTime() != null;
            if (needWhere) {
                builder.add("WHERE");

                List<String> conditions = new ArrayList<>();
                // replaceError runs before getAuditConditionLabels, so the compatibility expansion
                // sees the rewritten key.
                if (!getLabels().isEmpty()) {
                    getLabels().forEach(l -> {
                        // it is compatible previous label fields
                        replaceError(l);
                        List<Label> labels = CompatibleOldVersion.getAuditConditionLabels(l);
                        labels.forEach(label -> conditions.add(labelToCondition(label)));
                    });
                }

                if (getStartTime() != null) {
                    conditions.add(String.format("time >= %s", secToInfluxTimePrecisionString(getStartTime())));
                }

                if (getEndTime() != null) {
                    conditions.add(String.format("time <= %s", secToInfluxTimePrecisionString(getEndTime())));
                }

                builder.add(StringUtils.join(conditions, " and "));
            }

            builder.add("ORDER BY time DESC");
            // LIMIT is always added, with no OFFSET. Exact time and where conditions are not
            // applied to audit queries.
            builder.add(String.format("LIMIT %s", getLimit()));
            return StringUtils.join(builder, " ");
        }

        private AuditData createEmptyAuditDataWithVersion(QueryResult.Series s, List<Object> values) {
            // A non-null old-format apiName column marks the row as V1; a null value or no such
            // column gives V2.
            for (int i = 0; i < values.size(); i++) {
                String colName = s.getColumns().get(i);
                if (colName.equals("apiName" + IGNORE_FIELD_END_SYMBOL)) {
                    if (values.get(i) != null) {
                        return new AuditDataV1();
                    } else {
                        break;
                    }
                }
            }

            return new AuditDataV2();
        }

        private List<AuditData> seriesToAuditData(QueryResult.Series s) {
            List<AuditData> data = new ArrayList<>();
            s.getValues().forEach(values -> {
                AuditData d = createEmptyAuditDataWithVersion(s, values);

                for (int i = 0; i < values.size(); ++i) {
                    Object value = values.get(i);
                    String colName = s.getColumns().get(i);
                    if ("time".equals(colName)) {
                        // The time text is parsed directly by millsFromInfluxDBTimeFormat, with no
                        // millisecondBitCompletion step as in the event and alarm paths.
                        d.setTime(millsFromInfluxDBTimeFormat((String) value));
                    } else if (colName.endsWith(IGNORE_FIELD_END_SYMBOL)) {
                        CompatibleOldVersion.compatibleOldVersionData(d, colName, value);
                    } else if (!(d instanceof AuditDataV1 && colName.equalsIgnoreCase("success"))) {
                        d.setProperty(colName, AuditDataV2.convertValue(colName, value));
                    }
                }

                data.add(d);
            });

            return data;
        }

        List<AuditData> query() {
            String qstr = toQueryString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            // Handles errors as the event query does: a top-level or per-statement error throws,
            // and statements without series are skipped.
            QueryResult result = dbQuery(new Query(qstr, DB_NAME), AUDIT_MEASUREMENT);
            if (result.hasError()) {
                throw new OperationFailureException(operr("%s", result.getError()));
            }

            List<AuditData> data = new ArrayList<>();
            result.getResults().forEach(r -> {
                if (r.hasError()) {
                    throw new OperationFailureException(operr("%s", r.getError()));
                }

                if (r.getSeries() == null) {
                    return;
                }

                r.getSeries().forEach(s -> data.addAll(seriesToAuditData(s)));
            });

            return data;
        }
    }

    /**
     * Label keys are not validated for alarms either; conditions use the key exactly as given.
     */
    class InfluxAlarmQueryObject extends AlarmQueryObject {
        public InfluxAlarmQueryObject(AlarmQueryObject other) {
            super(other);
        }

        private String labelToConditionV1andV2(Label label) {
            return CompatibleOldVersion.getCompatibleLabel(label);
        }

        private String labelToConditionV2(Label label) {
            if (label.getOp() == Label.Operator.Equal) {
                return String.format("\"%s\"='%s'", label.getKey(), escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.Regex) {
                return String.format("\"%s\" =~ /%s/", label.getKey(), escapeInfluxRegexLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.NotEqual) {
                return String.format("\"%s\"!='%s'", label.getKey(), escapeInfluxStringLiteral(label.getValue()));
            } else if (label.getOp() == Label.Operator.RegexAgainst) {
                return String.format("\"%s\" !~ /%s/", label.getKey(), escapeInfluxRegexLiteral(label.getValue()));
            }
            throw new CloudRuntimeException(String.format("unknown operator[%s] of the condition[%s]",
                    label.getOp(), label.toString()));
        }

        private String labelToCondition(Label label) {
            if (label.isCompatible()) {
                return labelToConditionV1andV2(label);
            }
            return labelToConditionV2(label);
        }

        String toQueryString() {
            List<String> builder = new ArrayList<>();
            // Reads from getRetentionName(), the same policy alarms are written to.
            builder.add(String.format("SELECT * FROM %s.%s.alarms", DB_NAME, getRetentionName()));

            // add where
            boolean needWhere = !getLabels().isEmpty() || getStartTime() != null || getEndTime() != null
                    || getTime() != null || !getWhereConditions().isEmpty();
            if (needWhere) {
                builder.add("WHERE");

                List<String> conditions = new ArrayList<>();
                // Each label can expand into several conditions through getAlarmConditionLabels;
                // all are joined with " and ".
                if (!getLabels().isEmpty()) {
                    getLabels().forEach(l -> {
                        List<Label> labels = CompatibleOldVersion.getAlarmConditionLabels(l);
                        labels.forEach(label -> conditions.add(labelToCondition(label)));
                    });
                }

                if (getStartTime() != null) {
                    conditions.add(String.format("time >= %s", secToInfluxTimePrecisionString(getStartTime())));
                }

                if (getEndTime() != null) {
                    conditions.add(String.format("time <= %s", secToInfluxTimePrecisionString(getEndTime())));
                }

                if (getTime() != null) {
                    conditions.add(String.format("time = %s", secToInfluxTimePrecisionString(getTime())));
                }

                if (!getWhereConditions().isEmpty()) {
                    conditions.addAll(getWhereConditions());
                }

                builder.add(StringUtils.join(conditions, " and "));
            }

            builder.add("ORDER BY time DESC");
            if (getLimit() != -1) {
                builder.add(String.format("LIMIT %s", getLimit()));
            }
            builder.add(String.format("OFFSET %s", getOffset()));

            return StringUtils.join(builder, " ");
        }

        /**
         * The first old-format namespace column decides the type: a non-null value gives V1, and
         * anything else gives V2.
         */
        private AlarmData createEmptyAlarmDataWithVersion(QueryResult.Series s, List<Object> values) {
            for (int i = 0; i < values.size(); i++) {
                String colName = s.getColumns().get(i);
                if (colName.equals("namespace" + IGNORE_FIELD_END_SYMBOL)) {
                    if (values.get(i) != null) {
                        return new AlarmDataV1();
                    } else {
                        break;
                    }
                }
            }

            return new AlarmDataV2();
        }

        private List<AlarmData> seriesToAlarmData(QueryResult.Series s) {
            List<AlarmData> data = new ArrayList<>();
            QueryObject.logger.debug("start to analyse series");
            s.getValues().forEach(values -> {
                AlarmData d = createEmptyAlarmDataWithVersion(s, values);
                for (int i = 0; i < values.size(); ++i) {
                    Object value = values.get(i);
                    String colName = s.getColumns().get(i);
                    if ("time".equals(colName)) {
                        // The time is completed and parsed to milliseconds; every other
                        // non-suffixed column, nulls included, is set through
                        // AlarmDataV2.convertValue.
                        String time = millisecondBitCompletion((String) value);
                        d.setTime(millsFromInfluxDBTimeFormat(time));
                    } else if (colName.endsWith(IGNORE_FIELD_END_SYMBOL)) {
                        CompatibleOldVersion.compatibleOldVersionData(d, colName, value);
                    } else {
                        d.setProperty(colName, AlarmDataV2.convertValue(colName, value));
                    }
                }

                data.add(d);
            });

            return data;
        }

        List<AlarmData> query() {
            String qstr = toQueryString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            QueryResult result = dbQuery(new Query(qstr, DB_NAME), ALARM_MEASUREMENT);
            if (result.hasError()) {
                throw new OperationFailureException(operr("%s", result.getError()));
            }

            List<AlarmData> data = new ArrayList<>();
            result.getResults().forEach(r -> {
                if (r.hasError()) {
                    throw new OperationFailureException(operr("%s", r.getError()));
                }

                if (r.getSeries() == null) {
                    return;
                }

                r.getSeries().forEach(s -> data.addAll(seriesToAlarmData(s)));
            });

            return data;
        }

        void query(PagedQueryResultHandler<PagedQueryResult<AlarmData>> handler) {
            String qstr = toQueryString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            // Same chunk handling as the paged event query, but with chunks of 1000 rows: "DONE"
            // sends an empty result, other errors are sent to the handler, and chunks without rows
            // are not sent.
            dbQuery(new Query(qstr, DB_NAME), ALARM_MEASUREMENT, 1000, new Consumer<QueryResult>() {
                @Override
                public void accept(QueryResult result) {
                    PagedQueryResult<AlarmData> alarmDataResult = new PagedQueryResult<>();
                    if (result.hasError()) {
                        if ("DONE".equals(result.getError())) {
                            handler.handle(alarmDataResult);
                            return;
                        }

                        alarmDataResult.setError(operr("%s", result.getError()));
                        handler.handle(alarmDataResult);
                        return;
                    }

                    List<AlarmData> data = new ArrayList<>();
                    result.getResults().forEach(r -> {
                        if (r.hasError()) {
                            throw new OperationFailureException(operr("%s", r.getError()));
                        }

                        if (r.getSeries() == null) {
                            return;
                        }

                        r.getSeries().forEach(s -> data.addAll(seriesToAlarmData(s)));
                    });

                    alarmDataResult.setData(data);
                    if (!data.isEmpty()) {
                        handler.handle(alarmDataResult);
                    }
                }
            });
        }

        String toQueryCountString() {
            List<String> builder = new ArrayList<>();
            // Counts the alarmName field, so only rows with an alarmName are counted; the
            // doAlarmDataRetention threshold is compared against this count.
            builder.add(String.format("SELECT COUNT(\"%s\") FROM %s.%s.alarms", "alarmName", DB_NAME, getRetentionName()));

            boolean needWhere = !getLabels().isEmpty() || getStartTime() != null || getEndTime() != null
                    || getTime() != null || !getWhereConditions().isEmpty();
            if (needWhere) {
                builder.add("WHERE");

                List<String> conditions = new ArrayList<>();
                if (!getLabels().isEmpty()) {
                    getLabels().forEach(l -> {
                        List<Label> labels = CompatibleOldVersion.getAlarmConditionLabels(l);
                        labels.forEach(label -> conditions.add(labelToCondition(label)));
                    });
                }

                if (getStartTime() != null) {
                    conditions.add(String.format("time >= %s", secToInfluxTimePrecisionString(getStartTime())));
                }

                if (getEndTime() != null) {
                    conditions.add(String.format("time <= %s", secToInfluxTimePrecisionString(getEndTime())));
                }

                if (getTime() != null) {
                    conditions.add(String.format("time = %s", secToInfluxTimePrecisionString(getTime())));
                }

                if (!getWhereConditions().isEmpty()) {
                    conditions.addAll(getWhereConditions());
                }

                builder.add(StringUtils.join(conditions, " and "));
            }

            return StringUtils.join(builder, " ");
        }

        Long count() {
            String qstr = toQueryCountString();
            if (logger.isTraceEnabled()) {
                logger.trace(qstr);
            }

            QueryResult result = dbQuery(new Query(qstr, DB_NAME), ALARM_MEASUREMENT);
            if (result.hasError()) {
                throw new OperationFailureException(operr("%s", result.getError()));
            }

            if (result.getResults() == null || result.getResults().isEmpty()) {
                return 0L;
            }

            QueryResult.Result r = result.getResults().get(0);
            if (r.hasError()) {
                throw new OperationFailureException(operr("%s", r.getError()));
            }

            if (r.getSeries() == null || r.getSeries().isEmpty()) {
                return 0L;
            }

            // The count is read from index 1 of the first row, after time at index 0; the
            // library's Double is truncated to a long.
            Double total = (Double) r.getSeries().get(0).getValues().get(0).get(1);
            return total.longValue();
        }
    }
}
