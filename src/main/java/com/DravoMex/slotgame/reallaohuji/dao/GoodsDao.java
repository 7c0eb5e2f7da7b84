/*
 * Stores and reads goods records in the goods_info table of warehouse.db, the same file AdminDao
 * uses, turning rows into Goods objects. Each method opens a connection, runs one statement and
 * closes it, so nothing stays open between calls. Storage and out dates are taken from the caller
 * as given, while modify_date is set to the current time on every insert and update. Loaded
 * objects always start with selected set to false, because that flag has no column.
 */
package com.DravoMex.slotgame.reallaohuji.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.DravoMex.slotgame.reallaohuji.database.WarehouseDbHelper;
import com.DravoMex.slotgame.reallaohuji.entity.Goods;
import com.DravoMex.slotgame.reallaohuji.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDao {
    private WarehouseDbHelper dbHelper = null;

    public GoodsDao(Context context) {
        this.dbHelper = new WarehouseDbHelper(context, "warehouse.db", null, 1);
    }

    public void insert(Goods goods) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The name column is NOT NULL, so a Goods without a name makes execSQL throw an
        // SQLException and no row is added.
        db.execSQL("insert into goods_info(name,receive_person,describe,buyer_name,storage_date, out_date,modify_date) values(?,?,?,?,?,?,?)",
                new Object[] {
                        goods.getName(), goods.getReceivePerson(), goods.getDescribe(), goods.getBuyerName(), goods.getStorageDate(), goods.getOutDate(), DateUtils.currentTime()
                });
        db.close();
    }

    public void deleteById(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An id with no matching row deletes nothing.
        db.execSQL("delete from goods_info where id=?", new Object[] { id });
        db.close();
    }

    public List<Goods> findAll() {
        List<Goods> goods = new ArrayList();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from goods_info ", null);
        // The loop runs until moveToNext returns false, so an empty table gives an empty list.
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("id"));
            String name = c.getString(c.getColumnIndex("name"));
            String receive_person = c.getString(c.getColumnIndex("receive_person"));
            String describe = c.getString(c.getColumnIndex("describe"));
            String buyer_name = c.getString(c.getColumnIndex("buyer_name"));
            String storage_date = c.getString(c.getColumnIndex("storage_date"));
            String out_date = c.getString(c.getColumnIndex("out_date"));
            String modify_date = c.getString(c.getColumnIndex("modify_date"));
            Goods g = new Goods();
            g.setId(id);
            g.setName(name);
            g.setReceivePerson(receive_person);
            g.setDescribe(describe);
            g.setBuyerName(buyer_name);
            g.setStorageDate(storage_date);
            g.setOutDate(out_date);
            g.setModifyDate(modify_date);
            // selected is never stored, so every loaded item begins unselected whatever its
            // earlier state was.
            g.setSelected(false);
            goods.add(g);
        }
        c.close();
        db.close();
        return goods;
    }

    public Goods findById(int id) {
        Goods g = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The id is sent as text and set on the result from the argument; when no row matches, g
        // stays null.
        Cursor c = db.rawQuery("select * from goods_info where id=?", new String[] { id + "" });
        if (c.moveToFirst()) {
            String name = c.getString(c.getColumnIndex("name"));
            String receive_person = c.getString(c.getColumnIndex("receive_person"));
            String describe = c.getString(c.getColumnIndex("describe"));
            String buyer_name = c.getString(c.getColumnIndex("buyer_name"));
            String storage_date = c.getString(c.getColumnIndex("storage_date"));
            String out_date = c.getString(c.getColumnIndex("out_date"));
            String modify_date = c.getString(c.getColumnIndex("modify_date"));
            g = new Goods();
            g.setId(id);
            g.setName(name);
            g.setReceivePerson(receive_person);
            g.setDescribe(describe);
            g.setBuyerName(buyer_name);
            g.setStorageDate(storage_date);
            g.setOutDate(out_date);
            g.setModifyDate(modify_date);
            g.setSelected(false);
        }
        c.close();
        db.close();
        return g;
    }

    public void update(Goods g) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every column except id is overwritten from the object, including both dates, so null
        // fields clear the stored values (a null name fails on NOT NULL); the selected flag is
        // never written.
        db.execSQL("update goods_info set name=?,receive_person=?,describe=?,buyer_name=?,storage_date=?, out_date=?,modify_date=? where id =?",
                new Object[] {
                        g.getName(), g.getReceivePerson(), g.getDescribe(), g.getBuyerName(), g.getStorageDate(), g.getOutDate(), DateUtils.currentTime(), g.getId()
                });
        db.close();
    }
}
