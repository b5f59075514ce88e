/*
 * Implements the InfluxDB client interface without any server: writes are written to the debug
 * log, queries are written to the warn log and answered with empty results, and configuration
 * calls return this so chained calls keep working. Nothing passed in is stored; the logger is the
 * only field, so calls may come in any order and be repeated. Status methods reflect that: gzip
 * and batching report off, databases are never listed and databaseExists is always false. Several
 * overloads, including the asynchronous and precision-taking ones, do nothing at all, not even
 * logging.
 */
package org.fenlario.zwatch.influxdb;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.influxdb.BatchOptions;
import org.influxdb.InfluxDB;
import org.influxdb.dto.BatchPoints;
import org.influxdb.dto.Point;
import org.influxdb.dto.Pong;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;

/**
 * Package-private, so only code in this package can construct it.
 */
class FakeInfluxDB implements InfluxDB {
    private static final CLogger logger = Utils.getLogger(FakeInfluxDB.class);

    /**
     * Returns this without recording the level, so builder-style chains such as
     * setLogLevel(...).enableGzip() still compile and run.
     */
    public InfluxDB setLogLevel(LogLevel logLevel) {
        return this;
    }

    public InfluxDB enableGzip() {
        return this;
    }

    public InfluxDB disableGzip() {
        return this;
    }

    /**
     * Stays false even after enableGzip, since that call records nothing.
     */
    public boolean isGzipEnabled() {
        return false;
    }

    /**
     * Every enableBatch overload accepts and discards its options; isBatchEnabled keeps returning
     * false.
     */
    public InfluxDB enableBatch() {
        return this;
    }

    public InfluxDB enableBatch(BatchOptions batchOptions) {
        return this;
    }

    @Override
    public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit) {
        return this;
    }

    public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory) {
        return this;
    }

    /**
     * No points are ever buffered, so the exception handler is never called.
     */
    public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory, BiConsumer<Iterable<Point>, Throwable> exceptionHandler, ConsistencyLevel consistency) {
        return this;
    }

    public InfluxDB enableBatch(int actions, int flushDuration, TimeUnit flushDurationTimeUnit, ThreadFactory threadFactory, BiConsumer<Iterable<Point>, Throwable> exceptionHandler) {
        return this;
    }

    public void disableBatch() {

    }

    public boolean isBatchEnabled() {
        return false;
    }

    /**
     * Succeeds at once with no network round trip.
     */
    public Pong ping() {
        Pong pong = new Pong();
        // The version string has the form "Simulator:org.fenlario.zwatch.influxdb.FakeInfluxDB".
        pong.setVersion(version());
        return pong;
    }

    public String version() {
        // Built from the runtime class, so a subclass would report its own name.
        return new StringBuilder("Simulator:").append(getClass().getName()).toString();
    }

    @Override
    public void write(Point point) {
        // The point is serialized to JSON as soon as String.format evaluates its arguments, even
        // when debug logging is off, and then dropped.
        logger.debug(String.format("The fake influxDB instance received : %s", JSONObjectUtil.toJsonString(point)));
    }

    @Override
    public void write(String database, String retentionPolicyName, Point point) {
        logger.debug(String.format("The fake influxDB instance received : database=%s, retentionPolicy=%s, point=%s", database, retentionPolicyName, JSONObjectUtil.toJsonString(point)));
    }

    public void write(int udpPort, Point point) {
        logger.debug(String.format("The fake influxDB instance received : udpPort=%d, point=%s", udpPort, JSONObjectUtil.toJsonString(point)));
    }

    public void write(String records) {
        logger.debug(String.format("The fake influxDB instance received : %s", records));
    }

    public void write(List<String> records) {
        logger.debug(String.format("The fake influxDB instance received : %s", JSONObjectUtil.toJsonString(records)));
    }

    public void write(BatchPoints batchPoints) {
        logger.debug(String.format("The fake influxDB instance received : batchPoints=%s", JSONObjectUtil.toJsonString(batchPoints)));
    }

    /**
     * Unlike write(BatchPoints), this logs nothing.
     */
    public void writeWithRetry(BatchPoints batchPoints) {

    }

    @Override
    public void write(String database, String retentionPolicy, ConsistencyLevel consistency, String records) {
        // A null consistency prints as "null" instead of failing on name().
        logger.debug(String.format("The fake influxDB instance received : database=%s, retentionPolicy=%s, consistencyLevel=%s, records=%s", database, retentionPolicy, consistency == null ? "null" : consistency.name(), records));
    }

    /**
     * The overloads that take a precision drop their records without logging.
     */
    public void write(String database, String retentionPolicy, ConsistencyLevel consistency, TimeUnit precision, String records) {

    }

    public void write(String database, String retentionPolicy, ConsistencyLevel consistency, List<String> records) {
        // Here the list is printed through its toString, while write(List<String>) prints it as
        // JSON.
        logger.debug(String.format("The fake influxDB instance received : database=%s, retentionPolicy=%s, consistencyLevel=%s, records=%s", database, retentionPolicy, consistency == null ? "null" : consistency.name(), records));
    }

    public void write(String database, String retentionPolicy, ConsistencyLevel consistency, TimeUnit precision, List<String> records) {

    }

    public void write(int udpPort, String records) {
        logger.debug(String.format("The fake influxDB instance received : udpPort=%d, records=%s", udpPort, records));
    }

    public void write(int udpPort, List<String> records) {
        logger.debug(String.format("The fake influxDB instance received : udpPort=%d, records=%s", udpPort, records));
    }

    @Override
    public QueryResult query(Query query) {
        // A null query logs "null"; otherwise the command and database are logged, for example
        // "SHOW DATABASES, in db1".
        logger.warn(String.format("The fake influxDB instance ignored the query request : query=%s", query == null ? null : query.getCommand()+", in " + query.getDatabase()));
        QueryResult r = new QueryResult();
        // An empty list rather than null, so callers can iterate the results and find no rows.
        r.setResults(Collections.emptyList());
        return r;
    }

    /**
     * Neither onSuccess nor onFailure is ever invoked.
     */
    public void query(Query query, Consumer<QueryResult> onSuccess,Consumer<Throwable> onFailure) {

    }

    @Override
    public void query(Query query, int chunkSize, Consumer<QueryResult> onNext) {
        logger.warn(String.format("The fake influxDB instance ignored the query request : chunkSize=%d, query=%s", chunkSize, query == null ? null : query.getCommand()+", in " + query.getDatabase()));
        QueryResult r = new QueryResult();
        r.setResults(Collections.emptyList());
        // Exactly one empty chunk is delivered synchronously; a null onNext throws
        // NullPointerException here.
        onNext.accept(r);
    }

    /**
     * These chunked variants call none of their callbacks, including onComplete.
     */
    public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> onNext) {

    }

    public void query(Query query, int chunkSize, Consumer<QueryResult> onNext, Runnable onComplete) {

    }

    public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> onNext, Runnable onComplete) {

    }

    public void query(Query query, int chunkSize, BiConsumer<Cancellable, QueryResult> onNext, Runnable onComplete, Consumer<Throwable> onFailure) {

    }

    public QueryResult query(Query query, TimeUnit timeUnit) {
        logger.warn(String.format("The fake influxDB instance ignored the query request : query=%s, timeUnit=%s", query == null ? null : query.getCommand()+", in " + query.getDatabase(), timeUnit));
        QueryResult r = new QueryResult();
        r.setResults(Collections.emptyList());
        return r;
    }

    @Override
    public void createDatabase(String name) {
        // Only logged, so databaseExists still returns false afterwards.
        logger.debug(String.format("The fake influxDB instance ignored the create database request : %s", name));
    }

    @Override
    public void deleteDatabase(String name) {
        logger.debug(String.format("The fake influxDB instance ignored the delete database request : %s", name));
    }

    public List<String> describeDatabases() {
        return Collections.emptyList();
    }

    @Override
    public boolean databaseExists(String name) {
        // False no matter what createDatabase received, so code that creates a missing database
        // will call createDatabase on every check.
        return false;
    }

    @Override
    public void flush() {

    }

    @Override
    public void close() {

    }

    /**
     * Consistency, database and retention policy settings are not kept, so later writes cannot use
     * them.
     */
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

    /**
     * Retention policy create and drop calls have no effect and log nothing.
     */
    public void createRetentionPolicy(String rpName, String database, String duration, String shardDuration, int replicationFactor, boolean isDefault) {

    }

    public void createRetentionPolicy(String rpName, String database, String duration, int replicationFactor, boolean isDefault) {

    }

    public void createRetentionPolicy(String rpName, String database, String duration, String shardDuration, int replicationFactor) {

    }

    public void dropRetentionPolicy(String rpName, String database) {

    }
}
