/*
 * Builds greenDAO access for the two entities from one shared config map. The constructor clones
 * each DAO's config, gives the clone an identity scope of the requested type, builds the DAO on
 * that clone, and registers the DAO by entity class so the base session's generic calls can reach
 * it. clear() empties both identity scopes, so later loads build new entity objects instead of
 * returning cached ones.
 */
package cn.lannenia.wlgame.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.lannenia.wlgame.module.main.bean.ActivityDialogData;
import cn.lannenia.wlgame.module.main.bean.CacheData;

/**
 * The session over the app's database: one DAO per entity (ActivityDialogData, CacheData), each
 * with its own copy of the given DAO config and an identity scope of the given type.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig activityDialogDataDaoConfig;
    private final DaoConfig cacheDataDaoConfig;

    private final ActivityDialogDataDao activityDialogDataDao;
    private final CacheDataDao cacheDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set up next belongs to this session only and the map's
        // entry is left as it was. A map without this DAO's class fails here with a
        // NullPointerException.
        activityDialogDataDaoConfig = daoConfigMap.get(ActivityDialogDataDao.class).clone();
        activityDialogDataDaoConfig.initIdentityScope(type);

        cacheDataDaoConfig = daoConfigMap.get(CacheDataDao.class).clone();
        cacheDataDaoConfig.initIdentityScope(type);

        activityDialogDataDao = new ActivityDialogDataDao(activityDialogDataDaoConfig, this);
        cacheDataDao = new CacheDataDao(cacheDataDaoConfig, this);

        // Registration lets the base session's generic methods, such as insert or load, find the
        // right DAO from an entity's class.
        registerDao(ActivityDialogData.class, activityDialogDataDao);
        registerDao(CacheData.class, cacheDataDao);
    }

    /**
     * Only the cached entities are dropped; both DAOs stay usable afterwards.
     */
    public void clear() {
        activityDialogDataDaoConfig.clearIdentityScope();
        cacheDataDaoConfig.clearIdentityScope();
    }

    public ActivityDialogDataDao getActivityDialogDataDao() {
        return activityDialogDataDao;
    }

    public CacheDataDao getCacheDataDao() {
        return cacheDataDao;
    }

}
