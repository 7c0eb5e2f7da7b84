/*
 * Tests the home screen that UserMainActivity shows for the admin whose id arrives in the intent.
 * The first test expects the app to already hold an admin with id 1, named admin, male, at the top
 * level. It also checks that the goods and admin buttons start GoodsActivity and AdminActivity.
 * The second test inserts a level-2 woman through AdminDao, expects her to get id 3, and checks
 * that her home screen hides the admin list button.
 */
package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserMainActivityTest {

    /**
     * The id travels as the int extra "adminEntity_id", which the activity reads to load the
     * admin.
     */
    static UserMainActivity home(int adminId) {
        return Screens.start(UserMainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserMainActivity.class).putExtra("adminEntity_id", adminId));
    }

    @Test
    public void homeShowsTheAdminAndOpensTheListScreens() {
        UserMainActivity home = home(1);
        assertEquals("admin", Screens.text(home.findViewById(R.id.user_main_admin_name_value)));
        assertEquals("男", Screens.text(home.findViewById(R.id.user_main_admin_sex_value)));
        assertEquals("超级管理员", Screens.text(home.findViewById(R.id.user_main_admin_level_value)));
        // Only the date's shape is checked, since the stored time depends on when the row was
        // made.
        assertTrue(Screens.text(home.findViewById(R.id.user_main_admin_add_date_value))
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        home.findViewById(R.id.user_main_goods_manage_btn).performClick();
        Screens.next(home, GoodsActivity.class);
        View adminList = home.findViewById(R.id.user_main_admin_manage_btn);
        assertEquals(View.VISIBLE, adminList.getVisibility());
        adminList.performClick();
        Screens.next(home, AdminActivity.class);
    }

    @Test
    public void adminListButtonOnlyForLevelOne() {
        Admin plain = new Admin();
        plain.setName("李四");
        plain.setPassword("1234");
        plain.setSex(2);
        plain.setLevel(2);
        AdminDao dao = new AdminDao(RuntimeEnvironment.getApplication());
        dao.insert(plain);

        // 3 is the id the test expects the row inserted above to receive.
        UserMainActivity home = home(3);
        assertEquals("女", Screens.text(home.findViewById(R.id.user_main_admin_sex_value)));
        assertEquals("普通管理员", Screens.text(home.findViewById(R.id.user_main_admin_level_value)));
        // GONE rather than INVISIBLE, so the button also takes no space for a level-2 admin.
        assertEquals(View.GONE, home.findViewById(R.id.user_main_admin_manage_btn).getVisibility());
    }
}
