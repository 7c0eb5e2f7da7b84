package com.DravoMex.slotgame.reallaohuji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;

public class UserMainActivity extends AppCompatActivity {
    private int adminId;

    /**
     * 修改个人信息
     */
    public void modify_info(View v){
        Intent adminAddIntent = new Intent();
        adminAddIntent.putExtra("adminGotoFrom","adminGotoFromUserInfo");
        adminAddIntent.putExtra("adminEntity_id",adminId);
        adminAddIntent.setClass(this,AdminAddActivity.class);
        startActivity(adminAddIntent);
    }

    /**
     * 商品管理
     */
    public void goods_manage(View v){
        Intent goodsIntent = new Intent();
        goodsIntent.setClass(this,GoodsActivity.class);
        startActivity(goodsIntent);
    }

    /**
     * 管理员管理（仅限超级管理员）
     */
    public void admin_manage(View v){
        Intent adminIntent = new Intent();
        adminIntent.setClass(this,AdminActivity.class);
        startActivity(adminIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);

        AdminDao adminDao = new AdminDao(this);
        TextView adminName_TextView = this.findViewById(R.id.user_main_admin_name_value);
        TextView adminSex_TextView = this.findViewById(R.id.user_main_admin_sex_value);
        TextView adminLevel_TextView = this.findViewById(R.id.user_main_admin_level_value);
        TextView adminAddDate_TextView = this.findViewById(R.id.user_main_admin_add_date_value);

        Button modify_info_button = this.findViewById(R.id.user_main_modify_info_btn);
        Button goods_manage_button = this.findViewById(R.id.user_main_goods_manage_btn);
        Button admin_manage_button = this.findViewById(R.id.user_main_admin_manage_btn);

        this.adminId =  this.getIntent().getExtras().getInt("adminEntity_id",-1);
        if(this.adminId > 0){
            Admin admin = adminDao.findById(this.adminId);
            if (admin == null){
                Toast.makeText(this,"获取用户信息失败，请重新登录！",Toast.LENGTH_SHORT).show();
                this.finish();
            }else{
                if(admin.getLevel() == 1){
                    //如果是超级管理员，则可以添加管理员
                    admin_manage_button.setVisibility(View.VISIBLE);
                }
                adminName_TextView.setText(admin.getName());
                adminSex_TextView.setText(admin.getSex()==1?"男":"女");
                adminLevel_TextView.setText(admin.getLevel() == 1? "超级管理员":"普通管理员");
                adminAddDate_TextView.setText(admin.getAddDate());
            }
        }



    }
}
