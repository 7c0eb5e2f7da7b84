package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void ownProfileShowsTheLevelButKeepsIt() {
        UserMainActivity home = UserMainActivityTest.home(2);
        home.findViewById(R.id.user_main_modify_info_btn).performClick();
        AdminAddActivity own = Screens.next(home, AdminAddActivity.class);
        RadioButton levelSuper = own.findViewById(R.id.admin_level_super_admin);
        assertTrue(levelSuper.isChecked());
        assertFalse(levelSuper.isEnabled());
        assertFalse(own.findViewById(R.id.admin_level_admin).isEnabled());
        Screens.type(own, R.id.admin_password_value, "666666");
        Screens.pressTitleButton(own, "保存");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());

        Admin saved = new AdminDao(RuntimeEnvironment.getApplication()).findById(2);
        assertEquals("666666", saved.getPassword());
        assertEquals(1, saved.getLevel());
        assertEquals("王小明", saved.getName());
    }
}
