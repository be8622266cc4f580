/*
 * Builds one working DAO per entity for a single session. It clones each per-class config from the
 * master's daoConfigMap, gives each clone an identity scope of the requested type, constructs the
 * DAO over that clone and registers it under its entity class. Because the configs are clones,
 * each session has its own entity caches while all sessions share the master's database. clear
 * empties those caches, and the getters hand out the same DAO instances for the life of the
 * session.
 */
package me.itangqi.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are the session's own clones; clear works on them, so it affects only this session's
     * caches.
     */
    private final DaoConfig accountCacheBeanDaoConfig;
    private final DaoConfig functionLogDaoConfig;
    private final DaoConfig invoiceDaoConfig;
    private final DaoConfig nameLogDaoConfig;
    private final DaoConfig pDFDownloadStatusDaoConfig;
    private final DaoConfig sBRecordDaoConfig;
    private final DaoConfig searchLogDaoConfig;
    private final DaoConfig signContactsDaoConfig;
    private final DaoConfig xiduCacheDaoConfig;

    private final AccountCacheBeanDao accountCacheBeanDao;
    private final FunctionLogDao functionLogDao;
    private final InvoiceDao invoiceDao;
    private final NameLogDao nameLogDao;
    private final PDFDownloadStatusDao pDFDownloadStatusDao;
    private final SBRecordDao sBRecordDao;
    private final SearchLogDao searchLogDao;
    private final SignContactsDao signContactsDao;
    private final XiduCacheDao xiduCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone comes before initIdentityScope so the scope is set on this session's copy only;
        // setting it on the shared config would let sessions share one cache.
        accountCacheBeanDaoConfig = daoConfigMap.get(AccountCacheBeanDao.class).clone();
        // With IdentityScopeType.None no cache is made, so every load builds a new entity object.
        accountCacheBeanDaoConfig.initIdentityScope(type);

        functionLogDaoConfig = daoConfigMap.get(FunctionLogDao.class).clone();
        functionLogDaoConfig.initIdentityScope(type);

        invoiceDaoConfig = daoConfigMap.get(InvoiceDao.class).clone();
        invoiceDaoConfig.initIdentityScope(type);

        nameLogDaoConfig = daoConfigMap.get(NameLogDao.class).clone();
        nameLogDaoConfig.initIdentityScope(type);

        pDFDownloadStatusDaoConfig = daoConfigMap.get(PDFDownloadStatusDao.class).clone();
        pDFDownloadStatusDaoConfig.initIdentityScope(type);

        sBRecordDaoConfig = daoConfigMap.get(SBRecordDao.class).clone();
        sBRecordDaoConfig.initIdentityScope(type);

        searchLogDaoConfig = daoConfigMap.get(SearchLogDao.class).clone();
        searchLogDaoConfig.initIdentityScope(type);

        signContactsDaoConfig = daoConfigMap.get(SignContactsDao.class).clone();
        signContactsDaoConfig.initIdentityScope(type);

        xiduCacheDaoConfig = daoConfigMap.get(XiduCacheDao.class).clone();
        xiduCacheDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, since each DAO takes its
        // config's identity scope when it is constructed.
        accountCacheBeanDao = new AccountCacheBeanDao(accountCacheBeanDaoConfig, this);
        functionLogDao = new FunctionLogDao(functionLogDaoConfig, this);
        invoiceDao = new InvoiceDao(invoiceDaoConfig, this);
        nameLogDao = new NameLogDao(nameLogDaoConfig, this);
        pDFDownloadStatusDao = new PDFDownloadStatusDao(pDFDownloadStatusDaoConfig, this);
        sBRecordDao = new SBRecordDao(sBRecordDaoConfig, this);
        searchLogDao = new SearchLogDao(searchLogDaoConfig, this);
        signContactsDao = new SignContactsDao(signContactsDaoConfig, this);
        xiduCacheDao = new XiduCacheDao(xiduCacheDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as
        // insert(entity), pick the right DAO from the object's class.
        registerDao(AccountCacheBean.class, accountCacheBeanDao);
        registerDao(FunctionLog.class, functionLogDao);
        registerDao(Invoice.class, invoiceDao);
        registerDao(NameLog.class, nameLogDao);
        registerDao(PDFDownloadStatus.class, pDFDownloadStatusDao);
        registerDao(SBRecord.class, sBRecordDao);
        registerDao(SearchLog.class, searchLogDao);
        registerDao(SignContacts.class, signContactsDao);
        registerDao(XiduCache.class, xiduCacheDao);
    }

    public void clear() {
        // Drops every cached entity so later loads read fresh rows; objects already handed out
        // keep their current values.
        accountCacheBeanDaoConfig.clearIdentityScope();
        functionLogDaoConfig.clearIdentityScope();
        invoiceDaoConfig.clearIdentityScope();
        nameLogDaoConfig.clearIdentityScope();
        pDFDownloadStatusDaoConfig.clearIdentityScope();
        sBRecordDaoConfig.clearIdentityScope();
        searchLogDaoConfig.clearIdentityScope();
        signContactsDaoConfig.clearIdentityScope();
        xiduCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO made in the constructor, so all callers share its
     * identity scope.
     */
    public AccountCacheBeanDao getAccountCacheBeanDao() {
        return accountCacheBeanDao;
    }

    public FunctionLogDao getFunctionLogDao() {
        return functionLogDao;
    }

    public InvoiceDao getInvoiceDao() {
        return invoiceDao;
    }

    public NameLogDao getNameLogDao() {
        return nameLogDao;
    }

    public PDFDownloadStatusDao getPDFDownloadStatusDao() {
        return pDFDownloadStatusDao;
    }

    public SBRecordDao getSBRecordDao() {
        return sBRecordDao;
    }

    public SearchLogDao getSearchLogDao() {
        return searchLogDao;
    }

    public SignContactsDao getSignContactsDao() {
        return signContactsDao;
    }

    public XiduCacheDao getXiduCacheDao() {
        return xiduCacheDao;
    }

}
