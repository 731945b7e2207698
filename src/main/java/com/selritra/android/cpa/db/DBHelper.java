/*
 * Opens the local SQLite database through ORMLite and manages its schema from one list of entity
 * classes. onCreate creates a table for each class. onUpgrade drops them all, losing every stored
 * row, and then runs onCreate again.
 */
package com.selritra.android.cpa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.selritra.android.cpa.entity.ChapterReport;
import com.selritra.android.cpa.entity.Collection;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;

import java.sql.SQLException;

/**
 * ORMLite helper of the local database. An upgrade drops every table and creates them again.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "cpa.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Both creating and dropping loop over this array, so a new entity class must be added here to
     * get a table.
     */
    private static final Class<?>[] TABLES = {Subject.class, DoRecord.class, Mistake.class,
            Collection.class, ChapterReport.class};

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // true ignores errors for tables that do not exist, so the drop pass also handles
                // a table that was never created.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so it runs even when a drop failed.
        onCreate(database, connectionSource);
    }
}
