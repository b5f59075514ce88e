/*
 * Prepares an InfluxDB database from the public fields a caller fills in before calling create.
 * The method asserts the required settings and opens an HTTP connection, passing credentials only
 * when the username is not empty. It then makes sure the database exists, or drops and recreates
 * it when needRedeploy is set. Next it creates or alters the named retention policy to the
 * requested number of days, and creates a default all-privileges user if SHOW USERS does not list
 * one. Every step uses the same connection, and any query result with an error becomes an
 * OperationFailureException.
 */
package org.fenlario.zwatch.influxdb;

import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Query;
import org.influxdb.dto.QueryResult;
import org.fenlario.core.Platform;
import org.fenlario.core.defer.Defer;
import org.fenlario.core.defer.Deferred;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.utils.DebugUtils;
import org.fenlario.utils.gson.JSONObjectUtil;

import static org.fenlario.core.Platform.operr;

public class InfluxDatabaseCreator {
    public String ip;

    /**
     * -1 means unset; create asserts that it was changed.
     */
    public int port = -1;
    /**
     * Optional: create turns an empty username into null, and rejects a username given without a
     * password.
     */
    public String username;
    public String password;
    public String dbName;
    public String retentionName;
    /**
     * -1 means unset; create asserts that it was changed.
     */
    public int retentionInDays = -1;
    /**
     * When true, create drops the existing database and all its data before recreating it.
     */
    public boolean needRedeploy = false;

    @Deferred
    public void create() {
        DebugUtils.Assert(ip != null, "ip cannot be null");
        DebugUtils.Assert(port != -1, "port must be set");
        DebugUtils.Assert(dbName != null, "DBName cannot be null");
        DebugUtils.Assert(retentionName != null, "retentionName cannot be null");
        DebugUtils.Assert(retentionInDays != -1, "retentionInDays must be set");

        // An empty username is made null so that the unauthenticated connect branch is taken.
        if (username != null && username.isEmpty()) {
            username = null;
        }

        if (username != null && password == null) {
            throw new CloudRuntimeException("influxDB username is set but password not set");
        }

        InfluxDB influxDB;
        if (username == null) {
            influxDB = Platform.New(() -> InfluxDBFactory.connect(String.format("http://%s:%s", ip, port)));
        } else {
            influxDB = Platform.New(() -> InfluxDBFactory.connect(String.format("http://%s:%s", ip, port), username, password));
        }

        // Closing the connection is handed to Defer.guard rather than done explicitly at the end
        // of create.
        Defer.guard(() -> influxDB.close());

        // The delete must come before the create, otherwise the create would find the old database
        // already present.
        if (needRedeploy) {
            influxDB.deleteDatabase(dbName);
            influxDB.createDatabase(dbName);
        } else if (!influxDB.databaseExists(dbName)){
            influxDB.createDatabase(dbName);
        }

        influxDB.setDatabase(dbName);

        String query = "SHOW RETENTION POLICIES";

        Query q = new Query(query, dbName);
        // Only the top-level error is checked here; per-statement errors are handled inside the
        // match below.
        QueryResult ret = influxDB.query(q);
        if (ret.hasError()) {
            throw new OperationFailureException(operr("unable to query influxdb, %s", ret.getError()));
        }

        // A result carrying its own error counts as no match. A series without a "name" column is
        // treated as a malformed response.
        boolean hasRetention = ret.getResults().stream().anyMatch(r -> {
            if (r.hasError()) {
                return false;
            }

            // look up the retention policy by its "name" column
            return r.getSeries().stream().anyMatch(s -> {
                int nameIdx = s.getColumns().indexOf("name");
                if (nameIdx == -1) {
                    throw new OperationFailureException(operr("invalid influxdb response: %s, no name found in columns", JSONObjectUtil.toJsonString(ret)));
                }

                // Each row's name cell is compared with retentionName using a case-sensitive
                // equals.
                return s.getValues().stream().anyMatch(vs -> vs.get(nameIdx).equals(retentionName));
            });
        });

        if (hasRetention) {
            // With retentionInDays 7 this builds: ALTER RETENTION POLICY "rp" ON "db" DURATION 7d
            // REPLICATION 2. Replication is fixed at 2 in both branches.
            String retention = String.format("ALTER RETENTION POLICY \"%s\" ON \"%s\" DURATION %sd REPLICATION 2", retentionName, dbName, retentionInDays);
            q = new Query(retention, dbName);
            QueryResult res = influxDB.query(q);
            if (res.hasError()) {
                throw new OperationFailureException(operr("failed to alter influxdb retention '%s', %s", retention, res.getError()));
            }
        } else {
            // This is the same statement as the alter branch, used when the policy was not found
            // in the listing.
            String retention = String.format("CREATE RETENTION POLICY \"%s\" ON \"%s\" DURATION %sd REPLICATION 2", retentionName, dbName, retentionInDays);
            q = new Query(retention, dbName);
            QueryResult res = influxDB.query(q);
            if (res.hasError()) {
                throw new OperationFailureException(operr("failed to create influxdb retention '%s', %s", retention, res.getError()));
            }
        }

        // This name is used only for the lookup; the CREATE USER statement below writes the same
        // name as a literal.
        String defaultUserName = "zstack";
        String showUser = "SHOW USERS";
        q = new Query(showUser, dbName);
        QueryResult res = influxDB.query(q);
        boolean noDefaultUser;
        // A null or empty result list means no users were listed, so the default user is created.
        if (res.getResults() == null || res.getResults().isEmpty()) {
            noDefaultUser = true;
        } else {
            // the default user exists if any "user" column value matches it
            noDefaultUser = res.getResults().stream().noneMatch(r -> {
                return r.getSeries().stream().anyMatch(s -> {
                    int nameIdx = s.getColumns().indexOf("user");
                    if (nameIdx == -1) {
                        throw new OperationFailureException(operr("invalid influxdb response: %s, no name found in columns", JSONObjectUtil.toJsonString(ret)));
                    }

                    // A series with no rows cannot contain the default user.
                    if (s.getValues() == null) {
                        return false;
                    }

                    // Null rows and null user cells are skipped rather than compared.
                    return s.getValues().stream().anyMatch(vs -> vs != null && vs.get(nameIdx) != null && vs.get(nameIdx).equals(defaultUserName));
                });
            });
        }

        if (noDefaultUser) {
            // The password comes from InfluxDBGlobalProperty and is placed inside single quotes in
            // the statement.
            String createDefaultUser = String.format("CREATE USER zstack WITH PASSWORD '%s' WITH ALL PRIVILEGES", InfluxDBGlobalProperty.DEFAULT_USER_PASSWORD);
            q = new Query(createDefaultUser, dbName);
            res = influxDB.query(q);
            if (res.hasError()) {
                throw new OperationFailureException(operr("failed to create influxdb default user '%s', %s", defaultUserName, res.getError()));
            }
        }
    }
}
