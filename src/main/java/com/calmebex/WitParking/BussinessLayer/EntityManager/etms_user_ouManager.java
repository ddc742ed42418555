/*
 * Stores account details in a SQLite table, UserObj, keyed by userToken, and reads them back as
 * UserObj objects. initDataTable creates the table and saveEntity upserts rows through getSaveSql.
 * The accessors accountName through organizeCode each call getEntities and return one field of the
 * last row, or an empty string when there are no rows. Every method opens and closes its own
 * connection and swallows exceptions, so callers cannot tell a failed write from a successful one.
 */
package com.calmebex.WitParking.BussinessLayer.EntityManager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.Tools.Other.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class etms_user_ouManager {

    private static volatile etms_user_ouManager mInstance;

    private etms_user_ouManager()
    {
    }

    /**
     * Double-checked lazy singleton; the volatile field makes the built instance visible to every
     * thread.
     */
    public static etms_user_ouManager getInstance(){
        if(mInstance == null){
            synchronized (etms_user_ouManager.class){
                if (mInstance == null){
                    mInstance = new etms_user_ouManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates the table if it is absent. All seven columns are NOT NULL, which is why getSaveSql
     * replaces nulls before inserting; errors are ignored after the database is closed.
     */
    public void initDataTable(Context context)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";
        try
        {
            sql =   "CREATE TABLE IF NOT EXISTS UserObj " +
                    "(accountName text NOT NULL," +
                    "accountTel text NOT NULL," +
                    "registerTime text NOT NULL," +
                    "userToken text NOT NULL," +
                    "userCode text NOT NULL," +
                    "organizeCode text NOT NULL," +
                    "isRead text NOT NULL, " +
                    "PRIMARY KEY( userToken ))";

            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
        }
    }

    /**
     * Maps every row to a UserObj in storage order and returns an empty list if the query throws.
     */
    public ArrayList<UserObj> getEntities(Context context) {
        ArrayList<UserObj> list = new ArrayList<UserObj>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "SELECT accountName, accountTel,registerTime, userToken, organizeCode, userCode,isRead  FROM UserObj";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception ex) {
            db.close();
            return list;
        }

        if (cursor.moveToFirst()) {
            do {
                UserObj entity = new UserObj();

                entity.accountName = cursor.getString(cursor.getColumnIndex("accountName"));
                entity.accountTel = cursor.getString(cursor.getColumnIndex("accountTel"));
                // registerTime is a text column holding the decimal digits written by getSaveSql,
                // and getLong reads it back as a number through SQLite's conversion.
                entity.registerTime = cursor.getLong(cursor.getColumnIndex("registerTime"));
                entity.userToken = cursor.getString(cursor.getColumnIndex("userToken"));
                entity.organizeCode = cursor.getString(cursor.getColumnIndex("organizeCode"));
                entity.userCode = cursor.getString(cursor.getColumnIndex("userCode"));
                entity.isRead = cursor.getString(cursor.getColumnIndex("isRead"));

                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Turns null fields into empty strings, or 0 for registerTime, directly on the passed object,
     * then builds one INSERT OR REPLACE. A row with the same userToken is replaced, while a new
     * token adds a row.
     */
    public String getSaveSql(UserObj entity)
    {
        if(entity.accountName==null)
            entity.accountName ="";
        if(entity.accountTel==null)
            entity.accountTel ="";
        if(entity.registerTime==null)
            entity.registerTime =0L;
        if(entity.userToken==null)
            entity.userToken ="";
        if(entity.organizeCode==null)
            entity.organizeCode ="";
        if(entity.userCode==null)
            entity.userCode ="";
        if(entity.isRead==null)
            entity.isRead ="";

        String sql =  "INSERT OR REPLACE INTO UserObj( " +
                "[accountName], " +
                "[accountTel], " +
                "[registerTime], " +
                "[userToken], " +
                "[organizeCode], " +
                "[userCode], " +
                "[isRead] ) " +
                "VALUES ('" +
                entity.accountName.replace("'","''") + "','" +
                entity.accountTel.replace("'","''") + "','" +
                String.valueOf(entity.registerTime).replace("'","''") + "','" +
                entity.userToken.replace("'","''") + "','" +
                entity.organizeCode.replace("'","''") + "','" +
                entity.userCode.replace("'","''") + "','" +
                entity.isRead.replace("'","''") + "')";

        return sql;
    }

    /**
     * Runs the statement from getSaveSql; any exception is caught and the database is closed, with
     * no result reported.
     */
    public void saveEntity(Context context, UserObj entity)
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
        }
    }

    /**
     * Removes every row, after which each accessor returns an empty string until the next save.
     */
    public void deleteAllEntities(Context context)
    {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "";
        sql = "DELETE FROM UserObj" ;

        try
        {
            db.execSQL( sql );
            db.close();
        }
        catch(Exception ex)
        {
            db.close();
        }
    }

    /**
     * Reads the whole table on every call and takes the last row, so with several saved tokens the
     * result depends on the order the rows come back.
     */
    public String accountName(Context context){
        etms_user_ouManager entityManager = etms_user_ouManager.getInstance();
        List<UserObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            UserObj entity = entityList.get(pos-1);
            return entity.accountName;
        }
        return "";
    }

    public String accountTel(Context context){
        etms_user_ouManager entityManager = etms_user_ouManager.getInstance();
        List<UserObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            UserObj entity = entityList.get(pos-1);
            return entity.accountTel;
        }
        return "";
    }

    /**
     * Uses the same last-row lookup as accountName, returning that row's userToken.
     */
    public String userToken(Context context){
        etms_user_ouManager entityManager = etms_user_ouManager.getInstance();
        List<UserObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            UserObj entity = entityList.get(pos-1);
            return entity.userToken;
        }
        return "";
    }

    public String userCode(Context context){
        etms_user_ouManager entityManager = etms_user_ouManager.getInstance();
        List<UserObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            UserObj entity = entityList.get(pos-1);
            return entity.userCode;
        }
        return "";
    }

    /**
     * Uses the same last-row lookup, returning an empty string when the table is empty.
     */
    public String organizeCode(Context context){
        etms_user_ouManager entityManager = etms_user_ouManager.getInstance();
        List<UserObj> entityList = entityManager.getEntities(context);
        int pos = entityList.size();
        if(pos > 0){
            UserObj entity = entityList.get(pos-1);
            return entity.organizeCode;
        }
        return "";
    }
}
