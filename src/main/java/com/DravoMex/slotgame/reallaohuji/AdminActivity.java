/*
 * Lists all admins from the database and lets the user select rows and delete them in a batch. It
 * opens AdminAddActivity to add an admin or to edit one. One list object is loaded from AdminDao
 * in onCreate and handed to the adapter. Taps and the select-all, unselect-all and delete buttons
 * change that list in place and then notify the adapter. Both add and edit are launched with
 * request code 1, and onActivityResult reloads the list for that code.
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

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;
import com.DravoMex.slotgame.reallaohuji.view.TitleLayout;

import java.util.List;

/**
 * 管理员列表
 */
public class AdminActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object. It is assigned once in onCreate and afterwards only
     * cleared and refilled, so the adapter never points at a stale list.
     */
    private List<Admin> admins;
    private AdminAdapter adminAdapter;
    private AdminDao adminDao;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 covers both add and edit. The reload ignores the result code, so coming
        // back with Back also refreshes the list.
        switch (requestCode) {
            case 1:
                admins.clear(); // 清除
                admins.addAll(adminDao.findAll()); // 添加最新
                adminAdapter.notifyDataSetChanged(); // 刷新
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        TitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("管理员列表");
        titleLayout.setRightButton(new TitleLayout.TitleButton("新增",
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The adminGotoFromAdd marker makes the form start with a new Admin and insert it
                // on save.
                intent.putExtra("adminGotoFrom", "adminGotoFromAdd");
                intent.setClass(AdminActivity.this, AdminAddActivity.class);
                AdminActivity.this.startActivityForResult(intent, 1);
            }
        }));
        adminDao = new AdminDao(this.getApplicationContext());
        admins = adminDao.findAll();
        adminAdapter = new AdminAdapter(this, admins);
        ListView listView = findViewById(R.id.admin_listView);
        listView.setAdapter(adminAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only flips the selection flag in memory. Nothing reaches the database
                // until batch delete.
                if (!admins.get(position).isSelected()) {
                    admins.get(position).setSelected(true);
                } else {
                    admins.get(position).setSelected(false);
                }
                adminAdapter.notifyDataSetChanged();
            }
        });
        // A long press opens the edit form with the row's id. Returning true consumes the long
        // press, so its release is not also taken as a tap.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("adminGotoFrom", "adminGotoFromUpdate");
                intent.putExtra("adminEntity_id", admins.get(position).getId());
                intent.setClass(AdminActivity.this, AdminAddActivity.class);
                AdminActivity.this.startActivityForResult(intent, 1);
                return true;
            }
        });

        final Button admin_list_all_sel = findViewById(R.id.admin_list_all_sel);
        final Button admin_list_all_unsel = findViewById(R.id.admin_list_all_unsel);
        final Button admin_list_batch_delete = findViewById(R.id.admin_list_batch_delete);

        admin_list_all_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < admins.size(); i++) {
                    admins.get(i).setSelected(true);
                }
                adminAdapter.notifyDataSetChanged();
            }
        });
        admin_list_all_unsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < admins.size(); i++) {
                    admins.get(i).setSelected(false);
                }
                adminAdapter.notifyDataSetChanged();
            }
        });
        admin_list_batch_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int delNum = 0;
                // Example with selected A, selected B and unselected C: at i=0, A is deleted and
                // removed, and i drops back to 0. B, now at index 0, is then checked and removed
                // too. C stays, and delNum ends at 2.
                for (int i = 0; i < admins.size(); i++) {
                    Admin admin = admins.get(i);
                    if (admin.isSelected()) {
                        adminDao.deleteById(admin.getId());
                        admins.remove(i);
                        i--; // 删除后下一项前移到当前位置
                        delNum++;
                    }
                }

                // The message depends only on whether any row was selected, not on the outcome of
                // deleteById.
                Toast toast = Toast.makeText(AdminActivity.this.getApplicationContext(),
                        (delNum > 0? "删除成功！" : "请先选择。"), Toast.LENGTH_SHORT);
                toast.show();
                adminAdapter.notifyDataSetChanged();
            }

        });
    }
}
