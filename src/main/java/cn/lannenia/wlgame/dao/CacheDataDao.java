/*
 * Maps CacheData key/value string pairs onto the CACHE_DATA table for greenDAO. Unlike a
 * primitive-key DAO, the id is a nullable Long: a new entity leaves it null, SQLite assigns one on
 * insert, and updateKeyAfterInsert writes it back. createTable also adds a unique index on KEY, so
 * the table holds at most one row per non-null key.
 */
package cn.lannenia.wlgame.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lannenia.wlgame.module.main.bean.CacheData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_DATA".
 */
public class CacheDataDao extends AbstractDao<CacheData, Long> {

    public static final String TABLENAME = "CACHE_DATA";

    /**
     * Properties of entity CacheData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id is Long rather than long, so null means "not yet stored", and hasKey and readKey
         * rely on that.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public CacheDataDao(DaoConfig config) {
        super(config);
    }

    public CacheDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The second execSQL adds a unique index on KEY and reuses the same IF NOT EXISTS choice;
        // inserting a second row with an existing key fails with a constraint error, although
        // SQLite still allows several rows whose KEY is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CACHE_DATA_KEY ON \"CACHE_DATA\"" +
                " (\"KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound inserts NULL into the AUTOINCREMENT primary key, which makes
        // SQLite assign the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is checked with isNull before reading, so a NULL key comes back as null rather
        // than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(CacheData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheData entity) {
        // True once the id is set, either by loading the row or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CacheData readEntity(Cursor cursor, int offset) {
        CacheData entity = new CacheData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheData entity, long rowId) {
        // Stores the id that SQLite assigned in the entity, so a row inserted as rowId 5 leaves
        // the entity with id 5 and lets later updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }

}
