package com.calmebex.WitParking.Tools.Other;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app database named in DataPath. The tables are created by the entity managers'
 * initDataTable (CREATE TABLE IF NOT EXISTS), so nothing is created here.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, DataPath.DBNAME, null, DataPath.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
