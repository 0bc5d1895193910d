/*
 * Manages one Android SQLite database per DatabaseConfig, caching the managers in a static map and
 * running insert, update and delete statements that SqlBuilder builds from entity objects.
 * getInstance creates or reuses a manager, then reconciles the stored schema version with the
 * configured one by calling the upgrade listener or dropping the database. Each write method wraps
 * its statements in begin, set-successful and end calls, and these do nothing when the config
 * disallows transactions. Statement execution turns any failure into DbException and releases each
 * statement it built.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.ex.DbException;

public final class SqliteDbManager extends AbstractDatabaseManager {
    /**
     * The map is keyed by config, so lookup relies on DatabaseConfig equality; close removes the
     * entry, which lets a later getInstance open a fresh database.
     */
    public static final HashMap<DatabaseManager.DatabaseConfig, SqliteDbManager> instances
        = new HashMap<DatabaseManager.DatabaseConfig, SqliteDbManager>();
    public SQLiteDatabase database;
    public boolean transactionEnabled = false;
    public DatabaseManager.DatabaseConfig daoConfig;

    /**
     * The database is opened before the open listener is notified, so the listener gets a usable
     * manager; this happens before getInstance applies any version change.
     */
    public SqliteDbManager(final DatabaseManager.DatabaseConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("daoConfig may not be null");
        }

        this.daoConfig = config;
        transactionEnabled = config.isTransactionAllowed();

        database = createDatabase(config);

        DatabaseManager.OpenListener dbUpdateListener = config.getOpenListener();
        if (dbUpdateListener != null) {
            dbUpdateListener.onOpened(this);
        }
    }

    public static synchronized DatabaseManager getInstance(DatabaseManager.DatabaseConfig daoConfig) {
        // A null config falls back to a new default DatabaseConfig.
        if (daoConfig == null) daoConfig = new DatabaseManager.DatabaseConfig();
        SqliteDbManager dbManager = SqliteDbManager.instances.get(daoConfig);
        if (dbManager == null) {
            dbManager = new SqliteDbManager(daoConfig);
            SqliteDbManager.instances.put(daoConfig, dbManager);
        } else {
            // A reused manager takes the passed config, which may carry different listeners or a
            // different version than the one it was built with.
            dbManager.daoConfig = daoConfig;
        }

        // update the database if need.
        SQLiteDatabase database = dbManager.database;
        int oldVersion = database.getVersion();
        int newVersion = daoConfig.getDbVersion();
        if (oldVersion != newVersion) {
            // SQLite reports 0 for a fresh database, which is just stamped with the new version. A
            // stored 2 and a configured 3 with no upgrade listener drops the database, then sets
            // 3. A lower configured version takes the same path.
            if (oldVersion != 0) {
                DatabaseManager.UpgradeListener upgradeListener = daoConfig.getUpgradeListener();
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(dbManager, oldVersion, newVersion);
                } else {
                    try {
                        dbManager.dropDb();
                    } catch (DbException e) {
                        DbLog.error(e.getMessage(), e);
                    }
                }
            }
            database.setVersion(newVersion);
        }
        return dbManager;
    }

    @Override
    public void close() throws IOException {
        HashMap<DatabaseManager.DatabaseConfig, SqliteDbManager> daoMap = SqliteDbManager.instances;
        // Only a registered manager closes its database, so a second close does nothing.
        if (daoMap.containsKey(daoConfig)) {
            daoMap.remove(daoConfig);
            database.close();
        }
    }

    @Override
    public void save(Object entity) throws DbException {
        try {
            beginTransaction();

            // Every element of a list is saved into the table of the first element's class, all
            // inside one transaction.
            if (entity instanceof List<?>) {
                List<?> entities = (List<?>) entity;
                // An empty list returns early; the finally block still ends the transaction begun
                // above, without marking it successful.
                if (entities.isEmpty()) return;

                EntityTable entityInfo = getTable(entities.get(0).getClass());
                createTableIfNotExists(entityInfo);
                for (Object e : entities) {
                    execNonQuery(SqlBuilder.buildInsertSql(entityInfo, e));
                }
            } else {
                EntityTable entityInfo = getTable(entity.getClass());
                createTableIfNotExists(entityInfo);
                execNonQuery(SqlBuilder.buildInsertSql(entityInfo, entity));
            }

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public void delete(Object entity) throws DbException {
        try {
            beginTransaction();

            if (entity instanceof List<?>) {
                List<?> entities = (List<?>) entity;
                if (entities.isEmpty()) return;

                EntityTable entityInfo = getTable(entities.get(0).getClass());
                // A missing table means there is nothing to delete, so this returns without error.
                if (!entityInfo.tableExists()) {
                    return;
                }
                for (Object e : entities) {
                    execNonQuery(SqlBuilder.buildDeleteSql(entityInfo, e));
                }
            } else {
                EntityTable entityInfo = getTable(entity.getClass());
                if (!entityInfo.tableExists()) {
                    return;
                }
                execNonQuery(SqlBuilder.buildDeleteSql(entityInfo, entity));
            }

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public void delete(Class<?> entityType) throws DbException {
        // Delegates to the counted delete below with a null where clause.
        delete(entityType, null);
    }

    @Override
    public int delete(Class<?> entityType, WhereClause wo) throws DbException {
        int result = 0;
        EntityTable entityInfo = getTable(entityType);
        if (!entityInfo.tableExists()) {
            return result;
        }

        try {
            beginTransaction();
            // The result is the affected row count from SQLiteStatement.executeUpdateDelete; it is
            // 0 when the table does not exist.
            result = executeUpdateDelete(SqlBuilder.buildDeleteByWhereSql(entityInfo, wo));

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
        return result;
    }

    @Override
    public int update(Class<?> entityType, WhereClause wo, KeyValue... nameValuePairs) throws DbException {
        int result = 0;
        EntityTable entityInfo = getTable(entityType);
        if (!entityInfo.tableExists()) {
            return result;
        }

        try {
            beginTransaction();
            result = executeUpdateDelete(SqlBuilder.buildUpdateByWhereSql(entityInfo, wo, nameValuePairs));

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }

        return result;
    }

    @Override
    public void update(Object entity, String... updateColumnNames) throws DbException {
        try {
            beginTransaction();

            // List handling matches save, but rows are updated only when the table already exists;
            // updateColumnNames goes to SqlBuilder to pick the columns to set.
            if (entity instanceof List<?>) {
                List<?> entities = (List<?>) entity;
                if (entities.isEmpty()) return;
                EntityTable entityInfo
                    = getTable(entities.get(0).getClass());
                if (!entityInfo.tableExists()) {
                    return;
                }
                for (Object e : entities) {
                    execNonQuery(SqlBuilder.buildUpdateSql(entityInfo, e, updateColumnNames));
                }
            } else {
                EntityTable entityInfo = getTable(entity.getClass());
                if (!entityInfo.tableExists()) {
                    return;
                }
                execNonQuery(SqlBuilder.buildUpdateSql(entityInfo, entity, updateColumnNames));
            }

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return getSelector(entityType).findAll();
    }

    @Override
    public <T> EntityQuery<T> getSelector(Class<T> entityType) throws DbException {
        return EntityQuery.from(getTable(entityType));
    }

    @Override
    public void execSql(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    @Override
    public void execNonQuery(SqlStatementInfo sqlInfo) throws DbException {
        SQLiteStatement statement = null;
        try {
            statement = sqlInfo.buildStatement(database);
            statement.execute();
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            // Release failures are logged, not thrown, so they cannot replace the statement's own
            // exception or result.
            if (statement != null) {
                try {
                    statement.releaseReference();
                } catch (Throwable e) {
                    DbLog.error(e.getMessage(), e);
                }
            }
        }
    }

    public int executeUpdateDelete(SqlStatementInfo sqlInfo) throws DbException {
        SQLiteStatement statement = null;
        try {
            statement = sqlInfo.buildStatement(database);
            return statement.executeUpdateDelete();
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                try {
                    statement.releaseReference();
                } catch (Throwable e) {
                    DbLog.error(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public Cursor rawQuery(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    @Override
    public DatabaseManager.DatabaseConfig getDaoConfig() {
        return daoConfig;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }
    
    public final void beginTransaction() {
        // All three transaction helpers check the same flag, so begin, successful and end either
        // run together or are all skipped.
        if (!transactionEnabled) {
            return;
        }
        // isWriteAheadLoggingEnabled needs API 16; with WAL on, a non-exclusive transaction lets
        // readers on other connections continue during the write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (database.isWriteAheadLoggingEnabled()) {
                database.beginTransactionNonExclusive();
            } else {
                database.beginTransaction();
            }
        } else {
            database.beginTransaction();
        }
    }

    public final void setTransactionSuccessful() {
        if (!transactionEnabled) {
            return;
        }
        database.setTransactionSuccessful();
    }

    public final void endTransaction() {
        if (!transactionEnabled) {
            return;
        }
        database.endTransaction();
    }

    public final SQLiteDatabase createDatabase(DatabaseManager.DatabaseConfig config) {
        SQLiteDatabase result = null;

        File dbDir = config.getDbDir();
        // The configured directory is used when it exists or can be created. Otherwise the
        // database is opened by name in the application's default database location with mode 0,
        // which is Context.MODE_PRIVATE.
        if (dbDir != null && (dbDir.exists() || dbDir.mkdirs())) {
            File dbFile = new File(dbDir, config.getDbName());
            result = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            result = org.xutils.x.app().openOrCreateDatabase(config.getDbName(), 0, null);
        }
        return result;
    }

}
