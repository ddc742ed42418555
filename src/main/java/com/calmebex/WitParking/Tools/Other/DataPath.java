/*
 * Holds the database file name and schema version as constants.
 */
package com.calmebex.WitParking.Tools.Other;

class DataPath {

    /**
     * 数据库名称
     */
    public final static String DBNAME = "sql.db";

    /**
     * 数据库版本
     */
    public final static int VERSION = 1;


}
