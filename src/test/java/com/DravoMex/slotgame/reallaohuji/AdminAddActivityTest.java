package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminAddActivityTest {

    private static Intent form(String from) {
        return new Intent(RuntimeEnvironment.getApplication(), AdminAddActivity.class)
                .putExtra("adminGotoFrom", from).putExtra("adminEntity_id", 2);
    }

    @Test
    public void addedAdminCanLogIn() {
        AdminAddActivity add = Screens.start(AdminAddActivity.class, form("adminGotoFromAdd"));
        assertTrue(Screens.text(add.findViewById(R.id.admin_add_date_value)).matches("\\d{4}-.*"));
        Screens.type(add, R.id.admin_name_value, "李四");
        Screens.type(add, R.id.admin_password_value, "1234");
        Screens.pressTitleButton(add, "保存");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        LoginActivity login = Screens.start(LoginActivity.class, null);
        Screens.type(login, R.id.login_name_value, "李四");
        Screens.type(login, R.id.login_password_value, "1234");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(3, shadowOf(login).getNextStartedActivity().getIntExtra("adminEntity_id", -1));
    }

    @Test
    public void editSavesTheSameRecordAndOwnProfileKeepsTheLevel() {
        AdminDao dao = new AdminDao(RuntimeEnvironment.getApplication());
        AdminAddActivity edit = Screens.start(AdminAddActivity.class, form("adminGotoFromUpdate"));
        assertEquals("888888", Screens.text(edit.findViewById(R.id.admin_password_value)));
        RadioButton plain = edit.findViewById(R.id.admin_level_admin);
        assertTrue(plain.isEnabled());
        plain.performClick();
        Screens.pressTitleButton(edit, "保存");
        assertEquals(2, dao.findById(2).getLevel());
        assertEquals(2, dao.findAll().size());

        AdminAddActivity own = Screens.start(AdminAddActivity.class, form("adminGotoFromUserInfo"));
        RadioButton levelAdmin = own.findViewById(R.id.admin_level_admin);
        RadioButton levelSuper = own.findViewById(R.id.admin_level_super_admin);
        assertTrue(levelAdmin.isChecked());
        assertFalse(levelAdmin.isEnabled());
        assertFalse(levelSuper.isEnabled());
        Screens.type(own, R.id.admin_password_value, "666666");
        Screens.pressTitleButton(own, "保存");
        Admin saved = dao.findById(2);
        assertEquals("666666", saved.getPassword());
        assertEquals(2, saved.getLevel());
        assertEquals("王小明", saved.getName());
    }
}
