/*
 * Constants naming the local SQL database file and its schema version.
 */
package com.calmebex.WitParking.Tools;

/**
 * 本地数据 属性
 */
public class DataPath {

    public static final String DBNAME = "sql.db";

    public static final int VERSION = 1;
}
