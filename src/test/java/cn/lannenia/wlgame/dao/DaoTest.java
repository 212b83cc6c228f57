/*
 * Exercises the greenDAO DAOs for CacheData and ActivityDialogData against an in-memory SQLite
 * database. Before each test, both tables are created and a DaoSession is built by hand from one
 * DaoConfig per DAO. The session uses IdentityScopeType.None, so load returns an entity read from
 * the table rather than a cached instance. The tests cover insert, replacement by id, a query by
 * key, the unique key column, and save on an entity with a primitive id.
 */
package cn.lannenia.wlgame.dao;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import cn.lannenia.wlgame.module.main.bean.ActivityDialogData;
import cn.lannenia.wlgame.module.main.bean.CacheData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private DaoSession session;

    @Before
    public void openSession() {
        // SQLiteDatabase.create(null) opens a new in-memory database, so each test starts with
        // empty tables.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        ActivityDialogDataDao.createTable(db, false);
        CacheDataDao.createTable(db, false);
        // The session gets its DAOs from these configs, one entry per DAO class on the same
        // database.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(ActivityDialogDataDao.class, new DaoConfig(db, ActivityDialogDataDao.class));
        configs.put(CacheDataDao.class, new DaoConfig(db, CacheDataDao.class));
        session = new DaoSession(db, IdentityScopeType.None, configs);
    }

    @Test
    public void cacheRowsAreStoredReadAndReplaced() {
        CacheDataDao dao = session.getCacheDataDao();
        CacheData first = new CacheData(null, "home", "v1");
        // insert writes the new row id back into the entity, so first.getId() equals the returned
        // id.
        long id = dao.insert(first);
        assertEquals(Long.valueOf(id), first.getId());

        // The id matches the existing row, so insertOrReplace overwrites it: the count stays 1,
        // and both load and the key query see "v2".
        dao.insertOrReplace(new CacheData(id, "home", "v2"));
        assertEquals(1, dao.count());
        assertEquals("v2", dao.load(id).getValue());
        assertEquals("v2", dao.queryBuilder().where(CacheDataDao.Properties.Key.eq("home")).unique().getValue());

        // The Key column refuses a second "home" row even with a new null id, so insert throws
        // SQLiteConstraintException.
        try {
            dao.insert(new CacheData(null, "home", "v3"));
            fail("a key is stored once");
        } catch (SQLiteConstraintException expected) {
        }
        // Two rows with a null key are both accepted, which gives a count of 1 + 2 = 3.
        dao.insert(new CacheData(null, null, "a"));
        dao.insert(new CacheData(null, null, "b"));
        assertEquals(3, dao.count());
    }

    @Test
    public void dialogRowsKeepTheirIdAndEveryColumn() {
        ActivityDialogDataDao dao = session.getActivityDialogDataDao();
        // The id 7 is passed in the constructor, and load(7L) finds the row by that same key.
        dao.insert(new ActivityDialogData(7, "d", "img", "title", "desc", 2, 3, 100L, 200L, "android",
                "web", "http://a", null, "1", "u", "t0", null, null));
        ActivityDialogData row = dao.load(7L);
        assertEquals("title", row.getTitle());
        assertEquals(2, row.getOrder());
        assertEquals(200L, row.getStop_time());
        assertNull(row.getIphone_url());

        row.setTitle("new");
        dao.insertOrReplace(row);
        assertEquals(1, dao.count());
        assertEquals("new", dao.load(7L).getTitle());
        // The test expects save to throw UnsupportedOperationException for this entity, whose id
        // is a primitive.
        try {
            dao.save(row);
            fail("a primitive key leaves save unsupported");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
