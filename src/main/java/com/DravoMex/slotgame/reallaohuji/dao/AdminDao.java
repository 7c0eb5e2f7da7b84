/*
 * Stores and reads admin accounts in the admin_info table of warehouse.db, turning each row into
 * an Admin. Every method opens its own connection from the helper, runs one statement and closes
 * the connection before returning, so calls share no open handle and need no fixed order. Insert
 * stamps both dates with the current time, while update keeps the stored add date and refreshes
 * only the modify date. Lookups return null when no row matches, and findAll returns an empty list
 * for an empty table.
 */
package com.DravoMex.slotgame.reallaohuji.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.DravoMex.slotgame.reallaohuji.database.WarehouseDbHelper;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;
import com.DravoMex.slotgame.reallaohuji.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminDao {

    /**
     * Points at the same warehouse.db file as GoodsDao; the helper builds both tables and seeds
     * accounts the first time a missing file is opened.
     */
    WarehouseDbHelper dbHelper = null;

    public AdminDao(Context context) {
        this.dbHelper = new WarehouseDbHelper(context, "warehouse.db", null, 1);
    }

    public void insert(Admin admin) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Any dates already on the admin are ignored: both add_date and modify_date get the
        // current time, and id comes from the autoincrement key.
        db.execSQL("insert into admin_info(name,password,sex,level,add_date,modify_date) values(?,?,?,?,?,?)", new Object[] {
                admin.getName(), admin.getPassword(), admin.getSex(), admin.getLevel(), DateUtils.currentTime(), DateUtils.currentTime()});
        db.close();
    }

    public void deleteById(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An id with no matching row deletes nothing and raises no error.
        db.execSQL("delete from admin_info where id=?", new Object[] {id});
        db.close();
    }

    public List<Admin> findAll() {
        List<Admin> admins = new ArrayList();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are looked up by name below, so their order in the CREATE TABLE statement does
        // not matter here.
        Cursor c = db.rawQuery("select * from admin_info ", null);
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("id"));
            String name = c.getString(c.getColumnIndex("name"));
            String password = c.getString(c.getColumnIndex("password"));
            int sex = c.getInt(c.getColumnIndex("sex"));
            int level = c.getInt(c.getColumnIndex("level"));
            String add_date = c.getString(c.getColumnIndex("add_date"));
            String modify_date = c.getString(c.getColumnIndex("modify_date"));
            Admin admin = new Admin();
            admin.setId(id);
            admin.setName(name);
            admin.setPassword(password);
            admin.setSex(sex);
            admin.setLevel(level);
            // Prints both timestamps of each row to standard output before copying them onto the
            // object.
            System.out.println("addDate:" + add_date + ",modifyDate:" + modify_date);
            admin.setAddDate(add_date);
            admin.setModifyDate(modify_date);
            admins.add(admin);
        }
        c.close();
        db.close();
        return admins;
    }

    public Admin findById(int id) {
        Admin admin =null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The id is bound as text, so 5 is sent as "5"; the integer affinity of the id column
        // converts it back for the comparison.
        Cursor c = db.rawQuery("select * from admin_info where id=?", new String[] {id + ""});
        if (c.moveToFirst()) {
            String name = c.getString(c.getColumnIndex("name"));
            String password = c.getString(c.getColumnIndex("password"));
            int sex = c.getInt(c.getColumnIndex("sex"));
            int level = c.getInt(c.getColumnIndex("level"));
            String add_date = c.getString(c.getColumnIndex("add_date"));
            String modify_date = c.getString(c.getColumnIndex("modify_date"));
            admin = new Admin();
            // The id comes from the argument rather than the row, since it equals the matched key.
            admin.setId(id);
            admin.setName(name);
            admin.setPassword(password);
            admin.setSex(sex);
            admin.setLevel(level);
            System.out.println("addDate:" + add_date + ",modifyDate:" + modify_date);
            admin.setAddDate(add_date);
            admin.setModifyDate(modify_date);
        }
        c.close();
        db.close();
        return admin;
    }

    public Admin findByNameAndPassword(String name, String password) {
        Admin admin =null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Both values must match exactly; name has no unique constraint, so if several rows match,
        // only the first one the cursor returns is used.
        Cursor c = db.rawQuery("select * from admin_info where name=? and password=?", new String[] {name, password});
        if (c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex("id"));
            String theName = c.getString(c.getColumnIndex("name"));
            String thePassword = c.getString(c.getColumnIndex("password"));
            int sex = c.getInt(c.getColumnIndex("sex"));
            int level = c.getInt(c.getColumnIndex("level"));
            String add_date = c.getString(c.getColumnIndex("add_date"));
            String modify_date = c.getString(c.getColumnIndex("modify_date"));
            admin = new Admin();
            admin.setId(id);
            admin.setName(theName);
            admin.setPassword(thePassword);
            admin.setSex(sex);
            admin.setLevel(level);
            System.out.println("addDate:" + add_date + ",modifyDate:" + modify_date);
            admin.setAddDate(add_date);
            admin.setModifyDate(modify_date);
        }
        c.close();
        db.close();
        return admin;
    }

    public void update(Admin admin) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // add_date is written back from the object unchanged, so pass an Admin whose addDate was
        // loaded by a find call to keep the original stamp; modify_date is always the current
        // time, and an unknown id updates nothing.
        db.execSQL("update admin_info set name=?,password=?,sex=?,level=?,add_date=?,modify_date=? where id=?", new Object[] {
                admin.getName(), admin.getPassword(), admin.getSex(), admin.getLevel(),admin.getAddDate(), DateUtils.currentTime(), admin.getId()});
        db.close();
    }
}
