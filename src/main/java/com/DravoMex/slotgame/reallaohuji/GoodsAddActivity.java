/*
 * Serves as one form for adding goods and editing them, chosen by the goodsGotoFrom extra. For
 * goodsGotoFromUpdate it loads the goods by the goodsEntity_id extra and fills the fields.
 * Otherwise it creates a new Goods and shows the current time in both date fields. The title bar's
 * save button copies the fields into the entity. It inserts the entity only for
 * goodsGotoFromStorage and otherwise updates it, then returns a result and closes.
 */
package com.DravoMex.slotgame.reallaohuji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.slotgame.reallaohuji.dao.GoodsDao;
import com.DravoMex.slotgame.reallaohuji.entity.Goods;
import com.DravoMex.slotgame.reallaohuji.util.DateUtils;
import com.DravoMex.slotgame.reallaohuji.view.TitleLayout;

/**
 * 货物新增、货物修改
 */
public class GoodsAddActivity extends AppCompatActivity {
    private Goods goods;
    private GoodsDao goodsDao;
    private TitleLayout titleLayout;
    /**
     * Launch marker read in onCreate. onCreate uses it to pick between loading and creating, and
     * save uses it to pick between insert and update.
     */
    private String gotoFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        final TextView goodsNameView = findViewById(R.id.goots_waste_name_value);       // 货物名称
        final TextView receivePersonView = findViewById(R.id.receive_person_value);      // 进货人员
        final TextView buyerNameView = findViewById(R.id.buyer_name_value);              // 收购人名称
        final TextView storageDateView = findViewById(R.id.storage_date_value);          // 入库日期
        final TextView modifyDateView = findViewById(R.id.modify_date_value);            // 修改时间
        final TextView describeView = findViewById(R.id.goods_describle_value);          // 备注说明

        goodsDao = new GoodsDao(this.getApplicationContext());
        Intent intent = getIntent();
        gotoFrom = intent.getStringExtra("goodsGotoFrom"); // 因为新增修改是共用一个页面，所以每次过来都要先判断
        if ("goodsGotoFromUpdate".equals(gotoFrom)) { // 修改
            // getExtras() is dereferenced directly, so edit mode needs the goodsEntity_id extra.
            int goodsId = intent.getExtras().getInt("goodsEntity_id");
            goods = goodsDao.findById(goodsId);
            goodsNameView.setText(goods.getName());
            receivePersonView.setText(goods.getReceivePerson());
            buyerNameView.setText(goods.getBuyerName());
            storageDateView.setText(goods.getStorageDate());
            modifyDateView.setText(goods.getModifyDate());
            describeView.setText(goods.getDescribe());

        } else { // 新增
            // Reached for goodsGotoFromStorage and for any other or missing marker.
            goods = new Goods();
            storageDateView.setText(DateUtils.currentTime());
            modifyDateView.setText(DateUtils.currentTime());
        }

        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("货物信息");
        titleLayout.setRightButton(new TitleLayout.TitleButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each saved field is read as plain text from its view.
                goods.setName(goodsNameView.getText().toString());
                goods.setReceivePerson(receivePersonView.getText().toString());
                goods.setBuyerName(buyerNameView.getText().toString());
                goods.setStorageDate(storageDateView.getText().toString());
                goods.setDescribe(describeView.getText().toString());

                // Only the stock-in marker inserts. Every other value updates the entity held in
                // goods.
                if ("goodsGotoFromStorage".equals(gotoFrom)) { // 入库
                    goodsDao.insert(goods);

                } else { // 修改
                    goodsDao.update(goods);
                }
                Toast toast = Toast.makeText(GoodsAddActivity.this.getApplicationContext(), "保存成功！",
                        Toast.LENGTH_SHORT);
                toast.show();
                Intent intent_goods = new Intent();
                // GoodsActivity reloads its list for request code 0 whatever this result value is.
                GoodsAddActivity.this.setResult(0, intent_goods);
                GoodsAddActivity.this.finish();
            }
        }));
    }
}
