/*
 * Maps ActivityDialogData entities onto the ACTIVITY_DIALOG_DATA SQLite table for greenDAO's
 * AbstractDao. Properties, the CREATE TABLE statement, the two bindValues overloads and the two
 * readEntity methods all use one column order of 18 columns: cursor offsets 0 to 17 and bind
 * indexes 1 to 18. The primary key is a primitive long, so every entity always carries an id, and
 * that id is written on insert instead of being left for SQLite to choose. Adding, removing or
 * reordering a column means changing all of these places in step.
 */
package cn.lannenia.wlgame.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lannenia.wlgame.module.main.bean.ActivityDialogData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY_DIALOG_DATA".
 */
public class ActivityDialogDataDao extends AbstractDao<ActivityDialogData, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ACTIVITY_DIALOG_DATA";

    /**
     * Properties of entity ActivityDialogData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: readEntity reads it at offset plus
         * that ordinal and bindValues binds it at ordinal plus one, so Title with ordinal 3 is
         * read at offset + 3 and bound at index 4; true marks the primary key, stored in column
         * "_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Dex = new Property(1, String.class, "dex", false, "DEX");
        public final static Property Img_url = new Property(2, String.class, "img_url", false, "IMG_URL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        /**
         * ORDER and DESC are SQL keywords; the CREATE TABLE statement quotes every column name,
         * which is what lets them be used as column names.
         */
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
        public final static Property Display_num = new Property(6, int.class, "display_num", false, "DISPLAY_NUM");
        /**
         * Both times are primitive longs in NOT NULL columns; this class stores and reads them
         * without interpreting their values.
         */
        public final static Property Start_time = new Property(7, long.class, "start_time", false, "START_TIME");
        public final static Property Stop_time = new Property(8, long.class, "stop_time", false, "STOP_TIME");
        public final static Property Platform = new Property(9, String.class, "platform", false, "PLATFORM");
        public final static Property Jumper_type = new Property(10, String.class, "jumper_type", false, "JUMPER_TYPE");
        public final static Property Android_url = new Property(11, String.class, "android_url", false, "ANDROID_URL");
        public final static Property Iphone_url = new Property(12, String.class, "iphone_url", false, "IPHONE_URL");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        public final static Property Create_user_name = new Property(14, String.class, "create_user_name", false, "CREATE_USER_NAME");
        public final static Property Create_time = new Property(15, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_user_name = new Property(16, String.class, "update_user_name", false, "UPDATE_USER_NAME");
        public final static Property Update_time = new Property(17, String.class, "update_time", false, "UPDATE_TIME");
    }


    public ActivityDialogDataDao(DaoConfig config) {
        super(config);
    }

    public ActivityDialogDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "ACTIVITY_DIALOG_DATA", so the call succeeds when the table is already there; with
        // false, SQLite reports an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, and the four numeric columns are NOT
        // NULL to match the primitive entity fields, while every text column allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_DIALOG_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"DEX\" TEXT," + // 1: dex
                "\"IMG_URL\" TEXT," + // 2: img_url
                "\"TITLE\" TEXT," + // 3: title
                "\"DESC\" TEXT," + // 4: desc
                "\"ORDER\" INTEGER NOT NULL ," + // 5: order
                "\"DISPLAY_NUM\" INTEGER NOT NULL ," + // 6: display_num
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: start_time
                "\"STOP_TIME\" INTEGER NOT NULL ," + // 8: stop_time
                "\"PLATFORM\" TEXT," + // 9: platform
                "\"JUMPER_TYPE\" TEXT," + // 10: jumper_type
                "\"ANDROID_URL\" TEXT," + // 11: android_url
                "\"IPHONE_URL\" TEXT," + // 12: iphone_url
                "\"STATE\" TEXT," + // 13: state
                "\"CREATE_USER_NAME\" TEXT," + // 14: create_user_name
                "\"CREATE_TIME\" TEXT," + // 15: create_time
                "\"UPDATE_USER_NAME\" TEXT," + // 16: update_user_name
                "\"UPDATE_TIME\" TEXT);"); // 17: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_DIALOG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityDialogData entity) {
        // A prepared statement is reused across entities, so bindings are cleared first; otherwise
        // a slot skipped for a null string would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Property ordinal; the primitive id is always
        // bound, so an insert stores this entity's own id value.
        stmt.bindLong(1, entity.getId());

        String dex = entity.getDex();
        // A null string is left unbound and is stored as NULL; readEntity turns that NULL back
        // into null.
        if (dex != null) {
            stmt.bindString(2, dex);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(3, img_url);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        // The primitive columns are always bound, which satisfies their NOT NULL constraints.
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getDisplay_num());
        stmt.bindLong(8, entity.getStart_time());
        stmt.bindLong(9, entity.getStop_time());

        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(10, platform);
        }

        String jumper_type = entity.getJumper_type();
        if (jumper_type != null) {
            stmt.bindString(11, jumper_type);
        }

        String android_url = entity.getAndroid_url();
        if (android_url != null) {
            stmt.bindString(12, android_url);
        }

        String iphone_url = entity.getIphone_url();
        if (iphone_url != null) {
            stmt.bindString(13, iphone_url);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }

        String create_user_name = entity.getCreate_user_name();
        if (create_user_name != null) {
            stmt.bindString(15, create_user_name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(16, create_time);
        }

        String update_user_name = entity.getUpdate_user_name();
        if (update_user_name != null) {
            stmt.bindString(17, update_user_name);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // Index 18 is the last of the 18 columns; a new column needs the next index here and
            // in the SQLiteStatement overload.
            stmt.bindString(18, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityDialogData entity) {
        // Mirrors the DatabaseStatement overload above slot for slot, so any change to the binding
        // order must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String dex = entity.getDex();
        if (dex != null) {
            stmt.bindString(2, dex);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(3, img_url);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getDisplay_num());
        stmt.bindLong(8, entity.getStart_time());
        stmt.bindLong(9, entity.getStop_time());

        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(10, platform);
        }

        String jumper_type = entity.getJumper_type();
        if (jumper_type != null) {
            stmt.bindString(11, jumper_type);
        }

        String android_url = entity.getAndroid_url();
        if (android_url != null) {
            stmt.bindString(12, android_url);
        }

        String iphone_url = entity.getIphone_url();
        if (iphone_url != null) {
            stmt.bindString(13, iphone_url);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }

        String create_user_name = entity.getCreate_user_name();
        if (create_user_name != null) {
            stmt.bindString(15, create_user_name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(16, create_time);
        }

        String update_user_name = entity.getUpdate_user_name();
        if (update_user_name != null) {
            stmt.bindString(17, update_user_name);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(18, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a cursor row; the key is
        // read as a primitive with no NULL check, matching the NOT NULL _id column.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(ActivityDialogData entity) {
        if (entity != null) {
            // The primitive id is boxed, so any non-null entity yields a non-null key; only a null
            // entity gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityDialogData entity) {
        // Because the id is a primitive and always has a value, this answers with an
        // UnsupportedOperationException instead of a boolean, so any caller that needs this check
        // fails here.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that existing instances of this entity may be changed, for example
        // refilled through readEntity(cursor, entity, offset).
        return true;
    }

    @Override
    public ActivityDialogData readEntity(Cursor cursor, int offset) {
        // The argument order must match both the ActivityDialogData constructor and the column
        // order; each text column is checked with isNull so that a NULL becomes null, while the
        // numeric columns are read directly.
        ActivityDialogData entity = new ActivityDialogData( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dex
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img_url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
                cursor.getInt(offset + 5), // order
                cursor.getInt(offset + 6), // display_num
                cursor.getLong(offset + 7), // start_time
                cursor.getLong(offset + 8), // stop_time
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // platform
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jumper_type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // android_url
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // iphone_url
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // create_user_name
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // create_time
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // update_user_name
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // update_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActivityDialogData entity, int offset) {
        // Refills an existing instance from the same offsets as the constructor path, so the two
        // readEntity methods must stay in step.
        entity.setId(cursor.getLong(offset + 0));
        entity.setDex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
        entity.setDisplay_num(cursor.getInt(offset + 6));
        entity.setStart_time(cursor.getLong(offset + 7));
        entity.setStop_time(cursor.getLong(offset + 8));
        entity.setPlatform(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJumper_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAndroid_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIphone_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_user_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreate_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpdate_user_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdate_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(ActivityDialogData entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid equals the _id value, so an entity
        // inserted with id 7 gets rowId 7 written back, and its id and the stored row stay in
        // step.
        entity.setId(rowId);
        return rowId;
    }

}
