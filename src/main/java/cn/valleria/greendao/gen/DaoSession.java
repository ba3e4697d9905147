/*
 * Builds one DAO per table for a single session and keeps each DAO with its own per-session config
 * for the session's lifetime.
 */
package cn.valleria.greendao.gen;

import cn.valleria.random.model.entity.Area;
import cn.valleria.random.model.entity.CarNumber;
import cn.valleria.random.model.entity.ColorData;
import cn.valleria.random.model.entity.Postcode;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, each with its own identity scope.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorDataDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig carNumberDaoConfig;
    private final DaoConfig postcodeDaoConfig;

    private final ColorDataDao colorDataDao;
    private final AreaDao areaDao;
    private final CarNumberDao carNumberDao;
    private final PostcodeDao postcodeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy of the master's config, so its identity scope,
        // the object cache, is not shared with other sessions; the entry must already be
        // registered by DaoMaster.
        colorDataDaoConfig = daoConfigMap.get(ColorDataDao.class).clone();
        // type decides whether loaded objects are cached per key for this session.
        colorDataDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        carNumberDaoConfig = daoConfigMap.get(CarNumberDao.class).clone();
        carNumberDaoConfig.initIdentityScope(type);

        postcodeDaoConfig = daoConfigMap.get(PostcodeDao.class).clone();
        postcodeDaoConfig.initIdentityScope(type);

        // Each DAO gets its session config, so every load through it goes through this session's
        // cache.
        colorDataDao = new ColorDataDao(colorDataDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        carNumberDao = new CarNumberDao(carNumberDaoConfig, this);
        postcodeDao = new PostcodeDao(postcodeDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic calls such as
        // insert(entity) find the right DAO from the object's class.
        registerDao(ColorData.class, colorDataDao);
        registerDao(Area.class, areaDao);
        registerDao(CarNumber.class, carNumberDao);
        registerDao(Postcode.class, postcodeDao);
    }
    
    public void clear() {
        // Empties only the cached objects of each DAO; database rows are untouched and later loads
        // read fresh rows.
        colorDataDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        carNumberDaoConfig.clearIdentityScope();
        postcodeDaoConfig.clearIdentityScope();
    }

    public ColorDataDao getColorDataDao() {
        return colorDataDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public CarNumberDao getCarNumberDao() {
        return carNumberDao;
    }

    public PostcodeDao getPostcodeDao() {
        return postcodeDao;
    }

}
