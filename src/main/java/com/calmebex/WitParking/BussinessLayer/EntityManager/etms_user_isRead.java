/*
 * Keeps a one-column SQLite table, KeyValueObj, whose isRead text value is its primary key, and
 * maps its rows to KeyValueObj objects. Every method opens its own DBHelper connection and closes
 * it before returning, so calls share no open handle. initDataTable must have run once before the
 * read, save and delete methods can find the table. saveEntity writes through getSaveSql's INSERT
 * OR REPLACE, and the query and delete methods build SQL by string concatenation with single
 * quotes doubled. isRead reads back the last row that getEntities returns.
 */
package com.calmebex.WitParking.BussinessLayer.EntityManager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.Tools.Other.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class etms_user_isRead {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile etms_user_isRead mInstance;

    private etms_user_isRead() {
    }

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static etms_user_isRead getInstance(){
        if(mInstance == null){
            synchronized (etms_user_isRead.class){
                if (mInstance == null){
                    mInstance = new etms_user_isRead();
                }
            }
        }
        return mInstance;
    }
    /**
     * Returns true once the table exists and false if execSQL throws; the database is closed on
     * both paths.
     */
    public Boolean initDataTable(Context context)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";
        try
        {
            // Because isRead is the primary key, the table holds at most one row per distinct
            // value, and IF NOT EXISTS makes repeat calls harmless.
            sql =   "CREATE TABLE IF NOT EXISTS KeyValueObj " +
                    "(isRead text NOT NULL, " +
                    "PRIMARY KEY( isRead ))";

            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
            return false;
        }

        return true;
    }

    /**
     * Reads every row in storage order; a failing query yields an empty list rather than an
     * exception.
     */
    public ArrayList<KeyValueObj> getEntities(Context context) {
        ArrayList<KeyValueObj> list = new ArrayList<KeyValueObj>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "SELECT isRead  FROM KeyValueObj";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception ex) {
            db.close();
            return list;
        }

        // moveToFirst is false for an empty result, so the loop body only runs when at least one
        // row exists.
        if (cursor.moveToFirst()) {
            do {
                KeyValueObj entity = new KeyValueObj();
                // The column is looked up by name, so the column order in the SELECT does not
                // matter.
                entity.isRead = cursor.getString(cursor.getColumnIndex("isRead"));
                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Looks up the row whose isRead equals entity.isRead and writes the result back into the
     * passed object, which is also returned; when no row matches or the query throws,
     * entity.isRead is set to an empty string.
     */
    public KeyValueObj getEntityByParameter(Context context, KeyValueObj entity) {
        ArrayList<KeyValueObj> list = new ArrayList<KeyValueObj>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";

        String  andOr = "";

        if( entity.isRead != null && entity.isRead != "" ) {
            if (andOr == "") {
                // Single quotes are doubled so the value stays inside the SQL literal: it's
                // becomes 'it''s'.
                sql = "SELECT isRead FROM KeyValueObj WHERE isRead = '" +  entity.isRead.replace("'","''") + "'" ;
                andOr = "AND";
            } else if (andOr == "AND") {
                sql = sql + " AND isRead = '" + entity.isRead.replace("'","''") + "'";
            }
        }

        if(andOr.equals("")){
            sql = "SELECT isRead FROM KeyValueObj WHERE";
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

        } catch (Exception ex) {
            db.close();
            entity.isRead = "";
            return entity;
        }

        Boolean blFind = false;
        // Each matching row overwrites entity.isRead, so the last row wins; with isRead as the
        // primary key at most one row can match.
        if (cursor.moveToFirst()) {
            do{
                blFind = true;

                entity.isRead = cursor.getString(cursor.getColumnIndex("isRead"));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        if(!blFind) {
            entity.isRead = "";
        }
        return entity;
    }

    /**
     * Returns every matching row as new objects, optionally sorted by the terms in orderMap; a
     * failing query yields an empty list.
     */
    public ArrayList<KeyValueObj> getEntitysByParameter(Context context, KeyValueObj entity, ArrayList<HashMap> orderMap){
        ArrayList<KeyValueObj> list = new ArrayList<KeyValueObj>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";

        String  andOr = "";

        if(entity.isRead != null && entity.isRead != ""){
            if(andOr == ""){
                sql = "SELECT isRead FROM KeyValueObj WHERE isRead = '" +  entity.isRead.replace("'","''") + "'" ;
                andOr = "AND";
            }
            else if(andOr == "AND")
            {
                sql = sql + " AND isRead = '" +  entity.isRead.replace("'","''") + "'" ;
            }
        }

        if(andOr.equals("")){
            // With no filter value the query selects the whole table.
            sql = "SELECT isRead FROM KeyValueObj";
        }

        // Each entry of each map in orderMap becomes one sort term "key value", joined by commas.
        // Example: entity.isRead = "1" and orderMap = [{isRead: ASC}] give SELECT isRead FROM
        // KeyValueObj WHERE isRead = '1' ORDER BY isRead ASC.
        if(orderMap != null){
            if(orderMap.size() > 0){
                sql = sql + " ORDER BY" ;
                // only the first ORDER BY term goes without a leading comma
                boolean flag = true;

                for(int i = 0; i < orderMap.size(); i++){
                    for(Iterator iterator = orderMap.get(i).entrySet().iterator(); iterator.hasNext();){
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key= entry.getKey().toString();
                        String value=entry.getValue().toString();

                        if(value == null || value == ""){
                            value = "DESC";
                        }

                        if(i != (orderMap.size() - 1)){
                            if(flag){
                                sql = sql + " " + key  + " " + value ;
                                flag = false;
                            }else{
                                sql = sql +  ", " + key  + " " + value ;
                            }
                        }else{
                            if(flag){
                                sql = sql + " " +  key  + " " +  value;
                                flag = false;
                            }else{
                                sql = sql +  ", " +  key  + " " +  value;
                            }
                        }
                    }
                }
            }
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

        } catch  ( Exception ex ) {
            db.close();
            return list;
        }

        if (cursor.moveToFirst()) {
            do {

                // entity is reassigned here, so the caller's object is left unchanged and each
                // list element is a fresh KeyValueObj.
                entity = new KeyValueObj();
                entity.isRead = cursor.getString(cursor.getColumnIndex("isRead"));

                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        return list;
    }

    /**
     * A null isRead is replaced with an empty string on the passed object itself before the value
     * is quoted.
     */
    public String getSaveSql(KeyValueObj entity)
    {

        if(entity.isRead==null)
            entity.isRead ="";

        // INSERT OR REPLACE on the isRead key means saving a value that already exists rewrites
        // that row instead of failing.
        String sql =  "INSERT OR REPLACE INTO KeyValueObj( " +
                "[isRead] ) " +
                "VALUES ('" +
                entity.isRead.replace("'","''") + "')";

        return sql;
    }

    /**
     * Executes the statement from getSaveSql and returns false if it throws, after closing the
     * database.
     */
    public Boolean saveEntity(Context context, KeyValueObj entity)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";

        sql = getSaveSql( entity );

        try
        {
            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
            return false;
        }

        return true;
    }

    /**
     * Empties the table but keeps it; returns false if the delete throws.
     */
    public Boolean deleteAllEntitys(Context context)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";
        sql = "DELETE FROM KeyValueObj" ;

        try
        {
            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
            return false;
        }

        return true;
    }

    /**
     * Deletes the row whose isRead equals entity.isRead, quoting it the same way as the queries;
     * returns false if execSQL throws.
     */
    public Boolean deleteEntitys(Context context, KeyValueObj entity)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";

        Boolean flag = true;

        if( entity.isRead != null && entity.isRead != "" ) {
            if( flag == true ) {
                sql = "DELETE FROM KeyValueObj WHERE isRead = '" +  entity.isRead.replace("'","''") + "'" ;
                flag = false;
            }
            else if( flag == false )
            {
                sql = "DELETE FROM KeyValueObj WHERE AND isRead = '" +  entity.isRead.replace("'","''") + "'" ;
            }
        }

        if(flag){
            sql = "DELETE FROM KeyValueObj WHERE" ;
        }

        try
        {
            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
            return false;
        }

        return true;
    }

    /**
     * Returns isRead from the last row getEntities returns, or an empty string when the table has
     * no rows.
     */
    public String isRead(Context context){
        etms_user_isRead entityManager = new etms_user_isRead();
        List<KeyValueObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            KeyValueObj entity = entityList.get(pos-1);
            return entity.isRead;
        }
        return "";
    }
}
