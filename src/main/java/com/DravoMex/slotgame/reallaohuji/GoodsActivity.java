/*
 * Lists all goods from the database, lets the user select rows, and removes the selected ones as a
 * stock-out. It opens GoodsAddActivity to add goods or edit one. One list object is loaded from
 * GoodsDao in onCreate and handed to the adapter. Taps and the select-all, unselect-all and
 * stock-out buttons change that list in place and notify the adapter. Both add and edit are
 * launched with request code 0, and onActivityResult reloads the list for that code.
 */
package com.DravoMex.slotgame.reallaohuji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.slotgame.reallaohuji.dao.GoodsDao;
import com.DravoMex.slotgame.reallaohuji.entity.Goods;
import com.DravoMex.slotgame.reallaohuji.view.TitleLayout;

import java.util.List;

/**
 * 货物列表
 */
public class GoodsActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object. It is assigned once in onCreate and afterwards only
     * cleared and refilled in place.
     */
    private List<Goods> goodsList;
    private GoodsAdapter goodsAdapter;
    private GoodsDao goodsDao;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 covers both add and edit. The reload ignores the result code, so
        // returning with Back also refreshes the list.
        switch (requestCode) {
            case 0:
                goodsList.clear();
                goodsList.addAll(goodsDao.findAll());
                goodsAdapter.notifyDataSetChanged();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        TitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("货物列表");
        titleLayout.setRightButton(new TitleLayout.TitleButton("入库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goodsGotoFromStorage marker makes the form start with a new Goods and insert
                // it on save.
                intent.putExtra("goodsGotoFrom", "goodsGotoFromStorage");
                intent.setClass(GoodsActivity.this, GoodsAddActivity.class);
                GoodsActivity.this.startActivityForResult(intent, 0);
            }
        }));
        goodsDao = new GoodsDao(this.getApplicationContext());
        goodsList = goodsDao.findAll();
        goodsAdapter = new GoodsAdapter(this, goodsList);
        ListView listView = findViewById(R.id.gooods_listView);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only flips the selection flag in memory. The database changes only on
                // stock-out.
                if (!goodsList.get(position).isSelected()) {
                    goodsList.get(position).setSelected(true);
                } else {
                    goodsList.get(position).setSelected(false);
                }
                goodsAdapter.notifyDataSetChanged();

            }
        });

        // A long press opens the edit form with the row's id. Returning true consumes the long
        // press, so its release is not also taken as a tap.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("goodsGotoFrom", "goodsGotoFromUpdate");
                intent.putExtra("goodsEntity_id", goodsList.get(position).getId());
                intent.setClass(GoodsActivity.this, GoodsAddActivity.class);
                GoodsActivity.this.startActivityForResult(intent, 0);
                return true;
            }
        });

        final Button all_sel = findViewById(R.id.all_sel);
        final Button all_unsel = findViewById(R.id.all_unsel);
        final Button out_warehouse = findViewById(R.id.out_warehouse);

        all_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setSelected(true);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });

        all_unsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setSelected(false);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });

        out_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int delNum = 0;
                // Example with selected A, unselected B and selected C: at i=0, A is deleted, and
                // i returns to 0 for B. B is kept. C, now at index 1, is deleted. delNum ends at
                // 2, and the toast reports 2 goods.
                for (int i = 0; i < goodsList.size(); i++) {
                    Goods goods = goodsList.get(i);
                    if (goods.isSelected()) {
                        goodsDao.deleteById(goods.getId());
                        goodsList.remove(i);
                        i--; // 删除后下一项前移到当前位置
                        delNum++;
                    }
                }

                // The count in the message is the number of selected rows that were removed, not a
                // figure returned by the database.
                Toast toast = Toast.makeText(GoodsActivity.this.getApplicationContext(),
                        (delNum > 0 ? "本次" +delNum + "个货物，出库成功！" : "请先选择出库货物。"), Toast.LENGTH_SHORT);
                toast.show();
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }
}
