/*
 * Serves as one form for three ways of arriving, told apart by the adminGotoFrom extra. For update
 * and user-info, fillForm loads the admin by the adminEntity_id extra and copies it into the
 * fields; user-info also locks the level choice. For any other value a new Admin is created with
 * both dates set to now. The title bar's save button copies the fields back into that entity. It
 * inserts the entity only for adminGotoFromAdd and otherwise updates it, then returns a result and
 * closes.
 */
package com.DravoMex.slotgame.reallaohuji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;
import com.DravoMex.slotgame.reallaohuji.util.DateUtils;
import com.DravoMex.slotgame.reallaohuji.view.TitleLayout;

/**
 * 管理员新增/修改
 */
public class AdminAddActivity extends AppCompatActivity {

    /**
     * Entity the form edits. It is loaded by id in the update and user-info modes, created new
     * otherwise, and written back on save.
     */
    private Admin admin;
    private AdminDao adminDao;
    private TitleLayout titleLayout;
    private String gotoFrom;


    /**
     * Needs the adminEntity_id extra, since getExtras() is dereferenced directly. Sex code 1
     * checks male and any other code checks female. Level code 1 checks super admin and any other
     * code checks plain admin.
     */
    private void fillForm(final EditText adminName, final EditText adminPassword,
                          final RadioButton adminSexMan, final RadioButton adminSexWoman,
                          final RadioButton adminLevelAdmin, final RadioButton adminLevelSuperAdmin,
                          final EditText adminAddDate, final EditText adminModifyDate, Intent intent) {
        int admin_id = intent.getExtras().getInt("adminEntity_id");
        admin = adminDao.findById(admin_id);
        adminName.setText(admin.getName()); // 管理员名称
        adminPassword.setText(admin.getPassword()); // 管理员密码
        if (admin.getSex() == 1) {
            adminSexMan.setChecked(true);
        } else {
            adminSexWoman.setChecked(true);
        }
        if (admin.getLevel() == 1) {
            adminLevelSuperAdmin.setChecked(true);
        } else {
            adminLevelAdmin.setChecked(true);
        }
        adminAddDate.setText(admin.getAddDate());
        adminModifyDate.setText(admin.getModifyDate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_add);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        final EditText adminName = findViewById(R.id.admin_name_value); // 管理员名称
        final EditText adminPassword = findViewById(R.id.admin_password_value); // 管理员密码
        final RadioButton adminSexMan = findViewById(R.id.admin_sex_man); // 性别 - 男
        final RadioButton adminSexWoman = findViewById(R.id.admin_sex_woman); // 性别 - 女
        final RadioButton adminLevelAdmin = findViewById(R.id.admin_level_admin); // 权限 - 管理员
        final RadioButton adminLevelSuperAdmin = findViewById(R.id.admin_level_super_admin); // 权限 - 超级管理员
        final EditText adminAddDate = findViewById(R.id.admin_add_date_value);
        final EditText adminModifyDate = findViewById(R.id.admin_modify_date_value);

        adminDao = new AdminDao(this.getApplicationContext());
        Intent intent = getIntent();
        gotoFrom = intent.getStringExtra("adminGotoFrom"); // 因为新增修改是共用一个页面，所以每次过来都要先判断
        if ("adminGotoFromUpdate".equals(gotoFrom)) { // 修改
            fillForm(adminName, adminPassword, adminSexMan, adminSexWoman,
                    adminLevelAdmin, adminLevelSuperAdmin, adminAddDate, adminModifyDate, intent);
        } else if ("adminGotoFromUserInfo".equals(gotoFrom)) { // 管理员个人信息
            fillForm(adminName, adminPassword, adminSexMan, adminSexWoman,
                    adminLevelAdmin, adminLevelSuperAdmin, adminAddDate, adminModifyDate, intent);
            // The level buttons still keep the checked state fillForm gave them, and save reads
            // that state, so the stored level stays as it was loaded.
            adminLevelAdmin.setEnabled(false);//不能选中
            adminLevelSuperAdmin.setEnabled(false);
        } else {    // 新增
            admin = new Admin();
            adminAddDate.setText(DateUtils.currentTime());
            adminModifyDate.setText(DateUtils.currentTime());
        }
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("管理员信息");
        titleLayout.setRightButton(new TitleLayout.TitleButton("保存",
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admin.setName(adminName.getText().toString()); // 管理员名称
                admin.setPassword(adminPassword.getText().toString()); // 管理员密码
                // Uses the same codes as fillForm: 1 for male or super admin, otherwise 2. Loading
                // and saving an unchanged form therefore keeps the stored values.
                admin.setSex((adminSexMan.isChecked() ? 1 : 2)); // 性别
                admin.setLevel((adminLevelSuperAdmin.isChecked() ? 1 : 2)); // 权限
                admin.setModifyDate(adminModifyDate.getText().toString()); // 修改时间
                admin.setAddDate(adminAddDate.getText().toString()); // 添加时间
                // Update and user-info both fall through to update.
                if ("adminGotoFromAdd".equals(gotoFrom)) {
                    adminDao.insert(admin);
                } else {
                    adminDao.update(admin);
                }

                Toast toast = Toast.makeText(AdminAddActivity.this.getApplicationContext(), "保存成功！",
                        Toast.LENGTH_SHORT);
                toast.show();

                Intent intent_to_admin = new Intent();
                // AdminActivity reloads its list for request code 1 whatever this result value is.
                AdminAddActivity.this.setResult(1, intent_to_admin);
                AdminAddActivity.this.finish();
            }
        }));
    }
}
