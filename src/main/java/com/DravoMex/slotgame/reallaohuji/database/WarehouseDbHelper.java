/*
 * Defines the warehouse.db schema: SQLiteOpenHelper calls onCreate once, when the database file
 * does not yet exist, to build the admin_info and goods_info tables and seed two admin accounts.
 */
package com.DravoMex.slotgame.reallaohuji.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.DravoMex.slotgame.reallaohuji.util.DateUtils;

public class WarehouseDbHelper extends SQLiteOpenHelper {
    public WarehouseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce VARCHAR lengths; only the column affinity applies.
        db.execSQL("CREATE TABLE admin_info(id integer PRIMARY KEY autoincrement,name VARCHAR(10),password VARCHAR(32),sex integer,level integer,add_date text,modify_date text)");
        db.execSQL("CREATE TABLE goods_info(id integer PRIMARY KEY autoincrement,name VARCHAR(12) NOT NULL,receive_person VARCHAR(12),describe VARCHAR(50),buyer_name VARCHAR(50),storage_date text,out_date text,modify_date text)");
        //插入默认用户
        String insertAdmin = "insert into admin_info(name,password,sex,level,add_date,modify_date) values(";
        //默认管理员账户
        String defaultAdmin = insertAdmin + "'admin','admin',1,1,'" + DateUtils.currentTime() + "','" + DateUtils.currentTime() + "')";
        // 第二个默认账户
        String secondAccount = insertAdmin + "'" + "王小明" + "','888888',1,1,'" + DateUtils.currentTime() + "','" + DateUtils.currentTime() + "')";
        // The timestamps are placed into the SQL as quoted literals, which works because the
        // formatted time contains no single quotes.
        db.execSQL(defaultAdmin);
        db.execSQL(secondAccount);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
