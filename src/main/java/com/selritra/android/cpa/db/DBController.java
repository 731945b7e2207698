/*
 * Reads and writes subjects, answer records, mistakes, collections and chapter reports through
 * ORMLite DAOs supplied by DBHelper. One lazily created instance serves callers. Each method
 * fetches its DAO, runs its queries and catches SQLException by printing it, so callers get null,
 * 0 or no effect instead of an exception. The single-row lookups, the chapter-report count and
 * every delete add a userid filter from UserUtils.getUserId, which is C.ANON_USER when nobody is
 * logged in. The list queries and the right-answer count match rows of any userid.
 */
package com.selritra.android.cpa.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.entity.ChapterReport;
import com.selritra.android.cpa.entity.Collection;
import com.selritra.android.cpa.entity.CollectionItem;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.ErrorItem;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBController {
	
	private Context context;
	public static DBController instance;
	private DBHelper mDBhelper;
	
	/**
	 * Only the application context goes to DBHelper; the given context itself is stored in the
	 * context field.
	 */
	private DBController(Context context){
		this.context = context;
		mDBhelper = new DBHelper(context.getApplicationContext());
	}
	
	/**
	 * Lazy singleton without locking: the context of the first call is the one kept, and contexts
	 * passed later are ignored.
	 */
	public static DBController getInstance(Context context){
		if(instance == null){
			instance = new DBController(context);
		}
		return instance;
	}
	
	/**
	 * Subjects of one chapter and source, sorted by the order column ascending; an empty list when
	 * none match, null if the query fails.
	 */
	public List<Subject> querySubjectForChapter(String courseid , String chapterid , String from){
		List<Subject> subjects = null;
		try {
			Dao<Subject, String> Subject_dao = mDBhelper.getDao(Subject.class);
			subjects = Subject_dao.queryBuilder().orderBy("order", true).where()
					.eq("from", from)
					.and()
					.eq("courseid", courseid)
					.and()
					.eq("chapterid",chapterid)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return subjects;
	}
	/**
	 * Same as querySubjectForChapter, but matches knowid instead of chapterid.
	 */
	public List<Subject> querySubjectForVideo(String courseid , String knowid , String from){
		List<Subject> subjects = null;
		try {
			Dao<Subject, String> Subject_dao = mDBhelper.getDao(Subject.class);
			subjects = Subject_dao.queryBuilder().orderBy("order", true).where()
					.eq("from", from)
					.and()
					.eq("courseid", courseid)
					.and()
					.eq("knowid",knowid)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return subjects;
	}
	/**
	 * Mistake rows of the chapter for every userid; null on failure.
	 */
	public List<Mistake> queryMistakeForChapter(String courseid , String chapterid){
		List<Mistake> mistakes = null;
		try {
			Dao<Mistake, String> Mistake_dao = mDBhelper.getDao(Mistake.class);
			mistakes = Mistake_dao.queryBuilder().where().eq("courseid", courseid).and().eq("chapterid", chapterid).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return mistakes;
	}
	
	public List<Collection> queryCollectionForChapter(String courseid , String chapterid){
		List<Collection> collections = null;
		try {
			Dao<Collection, String> Collection_dao = mDBhelper.getDao(Collection.class);
			collections = Collection_dao.queryBuilder().where().eq("courseid", courseid).and().eq("chapterid", chapterid).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return collections;
	}
	
	/**
	 * createOrUpdate inserts the row when no row with its id exists and updates it otherwise, so
	 * saving the same object twice leaves one row; the other newOrUpdate methods work the same
	 * way.
	 */
	public void newOrUpdateSubject(Subject data){
		try {
			Dao<Subject,String> Subject_dao = mDBhelper.getDao(Subject.class);
			Subject_dao.createOrUpdate(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 错题本章节列表数据查询
	 */
	public List<ErrorItem> queryMiatakes(String courseid) {
		List<ErrorItem> mistakes = null;
		try {
			mistakes = new ArrayList<>();
			Dao<Mistake, String> Mistake_dao = mDBhelper.getDao(Mistake.class);
			Mistake_dao.queryBuilder().groupBy("chaptername")
												.orderBy("chapterid", true)
												.where()
												.eq("courseid", courseid)
												.query();
			
			// Raw results arrive as strings in select order: chaptername, chapterid, count(*).
			// Rows are grouped by chaptername, so two chapters with the same name merge into one
			// item. Example: four tb_mistake rows of the course in chapter Ch1 with id 3 give one
			// ErrorItem with name Ch1, id 3 and count "4".
			String sql = "select chaptername,chapterid,count(*) from tb_mistake where courseid = ?  GROUP BY `chaptername` ORDER BY `chapterid`";
			GenericRawResults<String[]> rawResults = Mistake_dao.queryRaw(sql, courseid);
			List<String[]> results = rawResults.getResults();
			for (String[] strings : results) {
				ErrorItem item = new ErrorItem();
				item.setChaptername(strings[0]);
				item.setChapterid(strings[1]);
				item.setCount(strings[2]);
				mistakes.add(item);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			// A failure drops the items already collected and returns null, so callers can tell a
			// failure from an empty list.
			mistakes = null;
		}
		return mistakes;
	}
	
	/**
	 * 收藏夹章节列表数据查询
	 */
	public List<CollectionItem> queryCollections(String courseid) {
		List<CollectionItem> collections = null;
		try {
			collections = new ArrayList<>();
			Dao<Collection, String> Collection_dao = mDBhelper.getDao(Collection.class);
			Collection_dao.queryBuilder().groupBy("chaptername")
												.orderBy("chapterid", true)
												.where()
												.eq("courseid", courseid)
												.query();
			// Same grouping as queryMiatakes, over tb_collection: one CollectionItem per chapter
			// name, with its row count as a string.
			String sql = "select chaptername,chapterid,count(*) from tb_collection where courseid = ?  GROUP BY `chaptername` ORDER BY `chapterid`";    
			GenericRawResults<String[]> rawResults = Collection_dao.queryRaw(sql, courseid);
			List<String[]> results = rawResults.getResults();
			for (String[] strings : results) {
				CollectionItem item = new CollectionItem();
				item.setChaptername(strings[0]);
				item.setChapterid(strings[1]);
				item.setCount(strings[2]);
				collections.add(item);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			collections = null;
		}
		return collections;
	}
	
	public DoRecord  queryFirstDoRecord(String subjectid , String from){
		DoRecord record = null;
		try {
			Dao<DoRecord, String> DoRecord_dao = mDBhelper.getDao(DoRecord.class);
			// queryForFirst returns null when nothing matches, so null means either no record for
			// this user or a failed query.
			record = DoRecord_dao.queryBuilder().where().eq("subjectid", subjectid).and().eq("from", from).and().eq("userid", UserUtils.getUserId()).queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return record;
	}
	
	public void newOrUpdateDoRecord(DoRecord data){
		try {
			Dao<DoRecord,String> DoRecord_dao = mDBhelper.getDao(DoRecord.class);
			DoRecord_dao.createOrUpdate(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void newOrUpdateMistale(Mistake data){
		try {
			Dao<Mistake,String> Mistake_dao = mDBhelper.getDao(Mistake.class);
			Mistake_dao.createOrUpdate(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public Collection queryFirstCollecetion(String subjectid , String from){
		Collection collection = null;
		try {
			Dao<Collection, String> Collection_dao = mDBhelper.getDao(Collection.class);
			// Null when the current user has not collected this subject from this source, and also
			// on failure.
			collection = Collection_dao.queryBuilder().where().eq("subjectid", subjectid).and().eq("from", from).and().eq("userid", UserUtils.getUserId()).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return collection;
	}
	
	public void newOrUpdateCollection(Collection data){
		try {
			Dao<Collection,String> Collection_dao = mDBhelper.getDao(Collection.class);
			Collection_dao.createOrUpdate(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public int  deleteCollection(String subjectid ,String from){
		int result = 0;
		try {
			Dao<Collection,Integer> collectionDao = mDBhelper.getDao(Collection.class);
			DeleteBuilder<Collection,Integer> deleteBuilder = collectionDao.deleteBuilder();
			// Removes the current user's collection of the subject from one source only;
			// deleteCollectionBySubject below removes it from every source. Returns the number of
			// rows deleted, or 0 on failure.
			deleteBuilder.where().eq("subjectid", subjectid).and().eq("userid", UserUtils.getUserId()).and().eq("from", from);
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result ;
	}
	public int  deleteCollectionBySubject(String subjectid ){
		int result = 0;
		try {
			Dao<Collection,Integer> collectionDao = mDBhelper.getDao(Collection.class);
			DeleteBuilder<Collection,Integer> deleteBuilder = collectionDao.deleteBuilder();
			deleteBuilder.where().eq("subjectid", subjectid).and().eq("userid", UserUtils.getUserId());
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result ;
	}
	/**
	 * 获取当前章节答对多少次
	 * @param courseid
	 * @param chapterid
	 * @param from
	 * @return
	 */
	public long queryDoRecordForChapterWhereRight(String courseid , String chapterid , String from){
		long count = 0;
		try {
			Dao<DoRecord, String> DoRecord_dao = mDBhelper.getDao(DoRecord.class);
			// Counts correct answers in the chapter and source for all stored users, since there
			// is no userid filter; 0 covers both none found and a failure.
			count = DoRecord_dao.queryBuilder().where()
					.eq("courseid",courseid)
					.and()
					.eq("from", from)
					.and()
					.eq("result", true).and()
					.eq("chapterid",chapterid).countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}
	
	public void newOrUpdateChapterReport(ChapterReport data){
		try {
			Dao<ChapterReport,String> ChapterReport_dao = mDBhelper.getDao(ChapterReport.class);
			ChapterReport_dao.createOrUpdate(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	//是否进行过评价
	public long countOfChapterReport(String courseid , String chapterid){
		long count = 0;
		try {
			Dao<ChapterReport, String> ChapterReport_dao = mDBhelper.getDao(ChapterReport.class);
			// A count above zero means the current user already has a report for the chapter; a
			// failure also yields 0.
			count = ChapterReport_dao.queryBuilder().where().eq("courseid",courseid)
					.and().eq("chapterid",chapterid)
					.and().eq("userid", UserUtils.getUserId()).countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}
	//获取评价对象
	public ChapterReport queryFirstChapterReport(String courseid , String chapterid){		
		ChapterReport report = null;
		try {
			Dao<ChapterReport, String> ChapterReport_dao = mDBhelper.getDao(ChapterReport.class);
			// Null covers both no report for this user and a failed query, so callers that need to
			// tell these apart should use countOfChapterReport.
			report = ChapterReport_dao.queryBuilder().where().eq("courseid",courseid).and().eq("chapterid",chapterid).and().eq("userid", UserUtils.getUserId()).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return report;
	}
	public int  deleteChapterReport(String courseid ,String chapterid){
		int result = 0;
		try {
			Dao<ChapterReport,Integer> chapterReportDao = mDBhelper.getDao(ChapterReport.class);
			DeleteBuilder<ChapterReport,Integer> deleteBuilder = chapterReportDao.deleteBuilder();
			// Deletes only the current user's report, so reports saved under another userid, such
			// as the anonymous one, stay.
			deleteBuilder.where().eq("courseid", courseid).and().eq("chapterid", chapterid).and().eq("userid", UserUtils.getUserId());
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result ;
	}
	
	public int  deleteMistakeBySubject(String subjectid ){
		int result = 0;
		try {
			Dao<Mistake,Integer> mistakeDao = mDBhelper.getDao(Mistake.class);
			DeleteBuilder<Mistake,Integer> deleteBuilder = mistakeDao.deleteBuilder();
			// Removes the current user's mistakes for the subject, whatever course, chapter or
			// source they came from.
			deleteBuilder.where().eq("subjectid", subjectid).and().eq("userid", UserUtils.getUserId());
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result ;
	}
	
	public List<DoRecord> queryDoRecordForChapterWhereError(String courseid , String chapterid , String from){
		List<DoRecord> records = null;
		try {
			Dao<DoRecord, String> DoRecord_dao = mDBhelper.getDao(DoRecord.class);
			// Counterpart of queryDoRecordForChapterWhereRight that returns the rows with result
			// false instead of counting them; null on failure.
			records = DoRecord_dao.queryBuilder().where()
					.eq("courseid",courseid)
					.and()
					.eq("from", from)
					.and()
					.eq("result", false)
					.and()
					.eq("chapterid",chapterid).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}
	
	public List<DoRecord> queryDoRecordForChapterWhereAll(String courseid , String chapterid , String from){
		List<DoRecord> records = null;
		try {
			Dao<DoRecord, String> DoRecord_dao = mDBhelper.getDao(DoRecord.class);
			// Every answer record of the chapter and source, whatever its result; null on failure.
			records = DoRecord_dao.queryBuilder().where()
					.eq("courseid",courseid)
					.and()
					.eq("from", from)
					.and()
					.eq("chapterid",chapterid)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}
	/**
	 * Deletes every record of the current user in this course, chapter and source. Returns the row
	 * count, or 0 on failure.
	 */
	public int  deleteDoRecordForChapter(String courseid , String chapterid , String from ){
		int result = 0;
		try {
			Dao<DoRecord,Integer> doRecordDao = mDBhelper.getDao(DoRecord.class);
			DeleteBuilder<DoRecord,Integer> deleteBuilder = doRecordDao.deleteBuilder();
			deleteBuilder.where().eq("courseid", courseid)
										.and()
										.eq("from", from)
										.and().eq("chapterid", chapterid)
										.and().eq("userid", UserUtils.getUserId());
			result = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result ;
	}
}
