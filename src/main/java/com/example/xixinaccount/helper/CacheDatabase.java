/*
 * Holds one shared greenDAO session over the "invoic-db" SQLite database and offers static save,
 * load and delete calls for three caches: account records, PDF download statuses and Xidu file
 * entries. init must run before any other method, since each of them reads daoSession from the
 * static field that init sets. Each load copies the query result into a new ArrayList before
 * returning it.
 */
package com.example.xixinaccount.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.AccountCacheBean;
import me.itangqi.greendao.AccountCacheBeanDao;
import me.itangqi.greendao.DaoMaster;
import me.itangqi.greendao.DaoSession;
import me.itangqi.greendao.PDFDownloadStatus;
import me.itangqi.greendao.PDFDownloadStatusDao;
import me.itangqi.greendao.XiduCache;
import me.itangqi.greendao.XiduCacheDao;

import org.greenrobot.greendao.Property;

import com.example.sealsignbao.config.StoragePaths;
import com.example.xixincontract.util.FileUtil;

/**
 * 缓存数据库
 */
public class CacheDatabase {

    private static SQLiteDatabase database;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void init(Context mContext) {
        // 初始化数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
                "invoic-db", null);
        // The helper is greenDAO's DevOpenHelper, which drops and recreates all tables when the
        // schema version rises, so cached rows do not survive an upgrade.
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * 保存账户缓存
     */
    public static void saveAccount(AccountCacheBean bean) {
        AccountCacheBeanDao accountCacheBeanDao = daoSession.getAccountCacheBeanDao();
        // creadTime is stamped with the current time just before insert; insert adds a new row and
        // fails on an existing key rather than replacing it.
        bean.setCreadTime(System.currentTimeMillis());
        accountCacheBeanDao.insert(bean);
    }

    /***
     * 按Id排序查询账户缓存
     */
    public static List<AccountCacheBean> loadAccounts() {
        AccountCacheBeanDao accountCacheBeanDao = daoSession.getAccountCacheBeanDao();

        List<AccountCacheBean> list = new ArrayList<>();
        // Sorted by Id descending, so with increasing ids the most recently saved account comes
        // first.
        list.addAll(accountCacheBeanDao.queryBuilder().orderDesc(AccountCacheBeanDao.Properties.Id).build().list());
        return list;
    }

    /**
     * 删除账户缓存
     */
    public static void deleteAccount(long id) {
        AccountCacheBeanDao accountCacheBeanDao = daoSession.getAccountCacheBeanDao();
        accountCacheBeanDao.deleteByKey(id);
    }

    /**
     * 保存PDF下载状态
     */
    public static void savePdfStatus(PDFDownloadStatus pdfDownloadStatus) {
        PDFDownloadStatusDao pdfDownloadStatusDao = daoSession.getPDFDownloadStatusDao();
        pdfDownloadStatusDao.insert(pdfDownloadStatus);
    }

    /**
     * 查询最多二十条PDF下载状态记录；文件目录不存在时先清空记录
     */
    public static List<PDFDownloadStatus> loadPdfStatuses() {
        // If the storage directory is missing, every status row is deleted before the query, so
        // the call then returns an empty list.
        if (!FileUtil.fileExists(StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir)) {
            clearPdfStatuses();
        }
        PDFDownloadStatusDao pdfDownloadStatusDao = daoSession.getPDFDownloadStatusDao();

        List<PDFDownloadStatus> list = new ArrayList<>();
        // orderDesc receives an empty property array, so no ordering column is named; limit caps
        // the result at 20 rows.
        list.addAll(pdfDownloadStatusDao.queryBuilder().orderDesc(new Property[0]).limit(20).list());
        return list;
    }

    /**
     * 删除PDF下载状态
     */
    public static void deletePdfStatus(String url) {
        PDFDownloadStatusDao pdfDownloadStatusDao = daoSession.getPDFDownloadStatusDao();
        // The url is passed as the key, so it is the row's primary key.
        pdfDownloadStatusDao.deleteByKey(url);
    }

    /**
     * 清空PDF下载状态表
     */
    public static void clearPdfStatuses() {
        PDFDownloadStatusDao pdfDownloadStatusDao = daoSession.getPDFDownloadStatusDao();
        pdfDownloadStatusDao.deleteAll();
    }

    /**
     * 保存息肚缓存
     */
    public static void saveXidu(String filePath,String fileName,String addTime) {
        XiduCacheDao xiduCacheDao = daoSession.getXiduCacheDao();
        // A null id lets greenDAO assign the next key on insert.
        XiduCache xiduCache  = new XiduCache(null,filePath,fileName,addTime);
        xiduCacheDao.insert(xiduCache);
    }

    /**
     * 删除所有息肚缓存数据
     */
    public static void clearXidu() {
        XiduCacheDao xiduCacheDao = daoSession.getXiduCacheDao();
        xiduCacheDao.deleteAll();
    }

    /**
     *查询息肚缓存
     */
    public static List<XiduCache> loadXidu() {
        XiduCacheDao xiduCacheDao = daoSession.getXiduCacheDao();
        List<XiduCache> list = new ArrayList<>();
        // Ordered newest first by Id, as in loadAccounts.
        list.addAll(xiduCacheDao.queryBuilder().orderDesc(XiduCacheDao.Properties.Id).build().list());
        return list;
    }
}
