/*
 * Keeps cached request results in a local SQLite table keyed by URL and offers lookup and delete
 * by URL. A single lazily created instance, built on the Application returned by RxRetrofitApp,
 * owns one SQLiteOpenHelper. That helper's onCreate makes the table the first time the database is
 * opened.
 */
package com.torvelio.yizhu.retrofit_rx.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvelio.yizhu.retrofit_rx.RxRetrofitApp;
import com.torvelio.yizhu.retrofit_rx.http.cookie.CookieResulte;

/**
 * 请求结果缓存，存在本地数据库中，以请求地址为键
 */
public class CookieDbUtil {

    private static final String DB_NAME = "cookie_cache.db";
    private static final String TABLE = "cookie_resulte";

    /**
     * volatile, together with the second null check inside the lock, makes concurrent first calls
     * create only one instance.
     */
    private static volatile CookieDbUtil db;
    private final SQLiteOpenHelper helper;

    private CookieDbUtil(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // url is the primary key, so the table holds at most one row per URL.
                database.execSQL("CREATE TABLE " + TABLE
                        + " (url TEXT PRIMARY KEY, resulte TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }

    public static CookieDbUtil getInstance() {
        if (db == null) {
            synchronized (CookieDbUtil.class) {
                if (db == null) {
                    db = new CookieDbUtil(RxRetrofitApp.getApplication());
                }
            }
        }
        return db;
    }

    /**
     * 按地址查缓存，没有时返回 null
     */
    public CookieResulte queryCookieBy(String url) {
        // The selection uses a ? placeholder, so the URL is bound as an argument instead of being
        // pasted into the SQL.
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"url", "resulte", "time"}, "url = ?", new String[]{url},
                null, null, null);
        try {
            if (cursor.moveToFirst()) {
                // Columns are read by position in the order of the projection above: url, resulte,
                // time.
                return new CookieResulte(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
            }
            return null;
        } finally {
            // This runs on both the found and the not-found paths, so the cursor is always closed
            // before returning.
            cursor.close();
        }
    }

    public void deleteCookie(CookieResulte info) {
        // The row is matched by the entry's URL only. The other fields of info are not compared.
        helper.getWritableDatabase().delete(TABLE, "url = ?", new String[]{info.getUrl()});
    }
}
