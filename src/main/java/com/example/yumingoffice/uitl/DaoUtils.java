/*
 * Wraps one greenDAO session over the SQLite database file "invoic-db", so the app can save, query
 * and delete invoices, name logs, search logs, function logs, SB records and sign contacts through
 * static calls. init must run before anything else: it opens the writable database, builds the
 * DaoMaster and session that every other method reads, and opens one sorted cursor per table. Most
 * insert and delete methods write through the DAO and then requery the matching cursor. The list
 * getters build a fresh greenDAO query on each call and return plain lists that do not depend on
 * those cursors.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Date;
import java.util.List;

import me.itangqi.greendao.DaoMaster;
import me.itangqi.greendao.DaoSession;
import me.itangqi.greendao.FunctionLog;
import me.itangqi.greendao.FunctionLogDao;
import me.itangqi.greendao.Invoice;
import me.itangqi.greendao.InvoiceDao;
import me.itangqi.greendao.NameLog;
import me.itangqi.greendao.NameLogDao;
import me.itangqi.greendao.SBRecord;
import me.itangqi.greendao.SBRecordDao;
import me.itangqi.greendao.SearchLog;
import me.itangqi.greendao.SearchLogDao;
import me.itangqi.greendao.SignContacts;
import me.itangqi.greendao.SignContactsDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoUtils {
	private static DaoMaster daoMaster;
	/**
	 * Set only by init. Every DAO getter and helper dereferences it, so a call made before init
	 * fails with a NullPointerException.
	 */
	private static DaoSession daoSession;
	private static SQLiteDatabase database;
	/**
	 * Each cursor spans a whole table in the order built in init, and the write methods call
	 * requery on it after changing that table.
	 */
	private static Cursor invoiceCursor;
	private static Cursor nameLogCursor;
	private static Cursor searchLogCursor;
	private static Cursor functionLogCursor;
	private static Cursor sbRecordCursor;
	private static Cursor signContactsCursor;
	public static void init(Context context) {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,
				"invoic-db", null);
		database = helper.getWritableDatabase();
		daoMaster = new DaoMaster(database);
		daoSession = daoMaster.newSession();
		// Every cursor orders by its Date column except function logs, which order by Id. A
		// fixed-width, year-first digit string, such as the one formatCompact produces, sorts as
		// text in time order.
		String orderBy = InvoiceDao.Properties.Date.columnName + " COLLATE LOCALIZED ASC";
		String nameOrderBy = NameLogDao.Properties.Date.columnName + " COLLATE LOCALIZED ASC";
		String searchOrderBy = SearchLogDao.Properties.Date.columnName + " COLLATE LOCALIZED ASC";
		String funOrderBy = FunctionLogDao.Properties.Id.columnName + " COLLATE LOCALIZED ASC";
		String sbOrderBy = SBRecordDao.Properties.Date.columnName + " COLLATE LOCALIZED ASC";
		String signContaOrderBy = SignContactsDao.Properties.Date.columnName + " COLLATE LOCALIZED ASC";
		invoiceCursor = database.query(getInvoiceDao().getTablename(),        //表名  
					  getInvoiceDao().getAllColumns(), //所有字段名  
					  null,  //查询条件  
					  null,  
					  null,  
					  null,  
					  orderBy);  

		nameLogCursor = database.query(getNameLogDao().getTablename(),        //表名  
				  getNameLogDao().getAllColumns(), //所有字段名  
				  null,  //查询条件  
				  null,  
				  null,  
				  null,  
				  nameOrderBy);  
		
		searchLogCursor = database.query(getSearchLogDao().getTablename(),        //表名  
				getSearchLogDao().getAllColumns(), //所有字段名  
				  null,  //查询条件  
				  null,  
				  null,  
				  null,  
				  searchOrderBy);
		
		functionLogCursor = database.query(getFunctionLogDao().getTablename(),        //表名  
				getFunctionLogDao().getAllColumns(), //所有字段名  
				  null,  //查询条件  
				  null,  
				  null,  
				  null,  
				  funOrderBy);
		
		sbRecordCursor = database.query(getSBRecordDao().getTablename(),        //表名  
				getSBRecordDao().getAllColumns(), //所有字段名  
				  null,  //查询条件  
				  null,  
				  null,  
				  null,  
				  sbOrderBy);
		
		signContactsCursor = database.query(getSignContactsDao().getTablename(),        //表名  
				getSignContactsDao().getAllColumns(), //所有字段名  
				  null,  //查询条件  
				  null,  
				  null,  
				  null,  
				  signContaOrderBy);
	}

	public static InvoiceDao getInvoiceDao() {
		return daoSession.getInvoiceDao();
	}
	
	public static SearchLogDao getSearchLogDao() {
		return daoSession.getSearchLogDao();
	}
	
	public static NameLogDao getNameLogDao() {
		return daoSession.getNameLogDao();
	}
	
	public static FunctionLogDao getFunctionLogDao() {
		return daoSession.getFunctionLogDao();
	}
	
	public static SBRecordDao getSBRecordDao() {
		return daoSession.getSBRecordDao();
	}
	
	public static SignContactsDao getSignContactsDao() {
		return daoSession.getSignContactsDao();
	}



	private static String TAG = DaoUtils.class.getSimpleName();

	/**
	 * Acts as an upsert keyed on name. If a row with this name exists, its id is copied in, so
	 * save updates that row with a fresh timestamp instead of adding a duplicate. greenDAO's
	 * unique() throws if more than one row matches.
	 */
	public static void saveName(String name) {
		NameLog log = new NameLog(null,name,DateUtils.formatCompact(new Date()));
		NameLog loedog = daoSession.getNameLogDao().queryBuilder().where(NameLogDao.Properties.Name.eq(name)).build().unique();
		if (loedog != null) {
			log.setId(loedog.getId());
		}
		daoSession.getNameLogDao().save(log);
	}
	
	public static void insertSignContacts(String addressName,String handTel,String unitName,String address,String reason,String startTime,String endTime,String totalTime,String approvalStatus) {
		// The constructor takes unitName before addressName, the reverse of this method's
		// parameter order. The null id lets the database assign the key.
		SignContacts contacts = new SignContacts(null,unitName,addressName,handTel,address,reason,DateUtils.formatCompact(new Date()),startTime,endTime,totalTime,approvalStatus);
		daoSession.getSignContactsDao().insert(contacts);
		signContactsCursor.requery();
	}
	
	public static void clearSignContacts() {
		daoSession.getSignContactsDao().deleteAll();
	}
	
	public static void deleteSignContacts(long id) {
		daoSession.getSignContactsDao().deleteByKey(id);
	}
	
	
	public static void insertSBRecord(String name) {
		SBRecord log = new SBRecord(null,name,DateUtils.formatCompact(new Date()));
		// greenDAO writes the generated key back into the entity on insert, which is why the log
		// line can print it.
		daoSession.getSBRecordDao().insert(log);
		Log.d(TAG, "Inserted new note, ID: " + log.getId());
		sbRecordCursor.requery();
	}
	
	
	
	/**
	 * The count is stored as given. Nothing here increments an existing row's count.
	 */
	public static void insertFunctionLog(String name,String id,int count) {
		FunctionLog functionLog = new FunctionLog(null,name,id,count);
		daoSession.getFunctionLogDao().insert(functionLog);
		Log.d(TAG, "Inserted new note, ID: " + functionLog.getId());
		functionLogCursor.requery();
	}
	
	

	public static void insertSearchLog(String type, String name,String account,
			int loginMod) {
		SearchLog log = new SearchLog(null, type, name,account,loginMod, DateUtils
				.formatCompact(new Date()));
		daoSession.getSearchLogDao().insert(log);
		Log.d(TAG, "Inserted new note, ID: " + log.getId());
		searchLogCursor.requery();
	}

	/**
	 * The argument is matched against the Name column. Only the date is refreshed, which moves
	 * that entry to the front of getRecentSearchLogs. Nothing happens when no row matches.
	 */
	public static void updateSearchLog(String type) {
		SearchLog log = daoSession.getSearchLogDao().queryBuilder().where(SearchLogDao.Properties.Name.eq(type)).build().unique();
		if (log != null) {
			log.setDate(DateUtils.formatCompact(new Date()));
			daoSession.getSearchLogDao().update(log);
		}
	}

	public static void insertInvoice(String number,String workCount,String totalCount,String averageWork, String address,
			String user,String vehicle, String customer, String type,String count,String date,String remark,
			String pic,String name,String flowNum,String startTime,String endTime) {
		// The entity constructor's argument order differs from this method's parameters. The last
		// argument is a creation timestamp taken now, separate from the caller's date.
		Invoice invoice = new Invoice(null, user,vehicle, customer, type, count,date,remark,pic,
				number,workCount,totalCount,averageWork,address,name,flowNum,startTime,endTime,DateUtils.formatCompact(new Date()));
		daoSession.getInvoiceDao().insert(invoice);
		Log.d(TAG, "Inserted new note, ID: " + invoice.getId());
		invoiceCursor.requery();
	}

	public static List<NameLog> getNameLogs() {
		QueryBuilder<NameLog> query = daoSession.getNameLogDao().queryBuilder().orderAsc(NameLogDao.Properties.Date);
		List<NameLog> Logs = query.build().list();
		// These flags are static on QueryBuilder, so setting them affects every query built
		// afterwards, app-wide.
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return Logs;
	}
	
	public static List<SignContacts> getSignContactsList() {
		// Newest first, the opposite of getNameLogs, which returns oldest first.
		QueryBuilder<SignContacts> query = daoSession.getSignContactsDao().queryBuilder().orderDesc(SignContactsDao.Properties.Date);
		List<SignContacts> contacts = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return contacts;
	}
	
	public static List<SBRecord> getSBRecords() {
		QueryBuilder<SBRecord> query = daoSession.getSBRecordDao().queryBuilder().orderDesc(SBRecordDao.Properties.Date);
		List<SBRecord> records = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return records;
	}
	
	/**
	 * Exact name match, oldest first.
	 */
	public static List<SBRecord> getSBRecordsByName(String name) {
		QueryBuilder<SBRecord> query = daoSession.getSBRecordDao().queryBuilder().orderAsc(SBRecordDao.Properties.Date).where(SBRecordDao.Properties.Name.eq(name));
		List<SBRecord> records = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return records;
	}

	public static List<FunctionLog> getFunctionLogs() {
		QueryBuilder<FunctionLog> query = daoSession.getFunctionLogDao().queryBuilder().orderAsc(FunctionLogDao.Properties.Id);
		List<FunctionLog> records = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return records;
	}

	public static List<FunctionLog> getFunctionLogsByName(String name) {
		// Substring match. For example, "an" matches "Plan". Any % or _ inside name also acts as a
		// LIKE wildcard. No ordering is applied.
		QueryBuilder<FunctionLog> query = daoSession.getFunctionLogDao().queryBuilder().where(FunctionLogDao.Properties.Name.like(("%"+name+"%")));
		List<FunctionLog> records = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return records;
	}

	/**
	 * Returns at most the 15 newest search logs.
	 */
	public static List<SearchLog> getRecentSearchLogs() {
		QueryBuilder<SearchLog> query = daoSession.getSearchLogDao().queryBuilder().orderDesc(SearchLogDao.Properties.Date)
				.limit(15);
		List<SearchLog> Logs = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return Logs;
	}
	
	/**
	 * Despite the parameter name, the value is compared with the User column. Results come back in
	 * ascending Date order.
	 */
	public static List<Invoice> getInvoicesByUser(String type) {
		QueryBuilder<Invoice> query = daoSession.getInvoiceDao().queryBuilder().where(InvoiceDao.Properties.User.eq(type)).orderAsc(InvoiceDao.Properties.Date);
		List<Invoice> invoices = query.build().list();
		QueryBuilder.LOG_SQL = true;
		QueryBuilder.LOG_VALUES = true;
		return invoices;
	}

	/**
	 * The position indexes the invoices sharing this date in the order the unordered query returns
	 * them, so it must refer to the same order the caller displayed. A position past the end
	 * throws IndexOutOfBoundsException.
	 */
	public static void deleteInvoice(String date, int position) {
		QueryBuilder<Invoice> query = daoSession.getInvoiceDao().queryBuilder().where(InvoiceDao.Properties.Date.eq(date));
		List<Invoice> invoices = query.build().list();
		daoSession.getInvoiceDao().deleteByKey(invoices.get(position).getId());
		invoiceCursor.requery();
	}
	
	public static void deleteNameLog( Long id) {
		daoSession.getNameLogDao().deleteByKey(id);
		nameLogCursor.requery();
	}

	public static void clearSearchLogs() {
		daoSession.getSearchLogDao().deleteAll();
		searchLogCursor.requery();
	}
	
	
	public static void deleteInvoicesByDate(String  date) {
		QueryBuilder<Invoice> query = daoSession.getInvoiceDao().queryBuilder().where(InvoiceDao.Properties.Date.eq(date));
		List<Invoice> invoices = query.build().list();
		// All invoices with that date are removed in a single transaction.
		daoSession.getInvoiceDao().deleteInTx(invoices);
		invoiceCursor.requery();
	}
}
