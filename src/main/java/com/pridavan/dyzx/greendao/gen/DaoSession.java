/*
 * Holds, for one unit of work, a private copy of the ErrorCodeBeanDao configuration with its own
 * identity scope, and the DAO built on it. The DAO is registered so that the session's generic
 * entity methods can find it by entity class.
 */
package com.pridavan.dyzx.greendao.gen;

import java.util.Map;

import com.pridavan.dyzx.errorlog.bean.ErrorCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig errorCodeBeanDaoConfig;

    private final ErrorCodeBeanDao errorCodeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that each session keeps its own identity cache instead of
        // sharing the master's. The map lookup returns null unless DaoMaster registered
        // ErrorCodeBeanDao.
        errorCodeBeanDaoConfig = daoConfigMap.get(ErrorCodeBeanDao.class).clone();
        errorCodeBeanDaoConfig.initIdentityScope(type);

        errorCodeBeanDao = new ErrorCodeBeanDao(errorCodeBeanDaoConfig, this);

        // Keying the DAO by ErrorCodeBean.class lets session calls such as insert(entity) route to
        // this DAO.
        registerDao(ErrorCodeBean.class, errorCodeBeanDao);
    }
    
    public ErrorCodeBeanDao getErrorCodeBeanDao() {
        return errorCodeBeanDao;
    }

}
