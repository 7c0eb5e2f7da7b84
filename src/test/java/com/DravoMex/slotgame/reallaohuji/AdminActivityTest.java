package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.DravoMex.slotgame.reallaohuji.dao.AdminDao;
import com.DravoMex.slotgame.reallaohuji.entity.Admin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {

    @Test
    public void rowsShowAdminsAndTapsToggleTheirChecks() {
        AdminActivity screen = Screens.start(AdminActivity.class, null);
        ListView list = screen.findViewById(R.id.admin_listView);
        assertEquals(2, list.getCount());
        View first = Screens.row(list, 0);
        assertEquals("admin", Screens.text(first.findViewById(R.id.admin_item_name)));
        assertEquals("超级管理员", Screens.text(first.findViewById(R.id.admin_item_lever_value)));
        assertEquals("王小明", Screens.text(Screens.row(list, 1).findViewById(R.id.admin_item_name)));

        Screens.tap(list, 1);
        assertFalse(Screens.checked(list, 0, R.id.admin_item_checkBox));
        assertTrue(Screens.checked(list, 1, R.id.admin_item_checkBox));
        Screens.tap(list, 1);
        assertFalse(Screens.checked(list, 1, R.id.admin_item_checkBox));

        screen.findViewById(R.id.admin_list_all_sel).performClick();
        assertTrue(Screens.checked(list, 0, R.id.admin_item_checkBox));
        assertTrue(Screens.checked(list, 1, R.id.admin_item_checkBox));
        screen.findViewById(R.id.admin_list_all_unsel).performClick();
        assertFalse(Screens.checked(list, 0, R.id.admin_item_checkBox));
        assertFalse(Screens.checked(list, 1, R.id.admin_item_checkBox));
    }

    @Test
    public void batchDeleteRemovesAdjacentCheckedAdmins() {
        AdminDao dao = new AdminDao(RuntimeEnvironment.getApplication());
        Admin third = new Admin();
        third.setName("李四");
        dao.insert(third);
        AdminActivity screen = Screens.start(AdminActivity.class, null);
        ListView list = screen.findViewById(R.id.admin_listView);

        screen.findViewById(R.id.admin_list_batch_delete).performClick();
        assertEquals("请先选择。", ShadowToast.getTextOfLatestToast());
        assertEquals(3, dao.findAll().size());

        Screens.tap(list, 0);
        Screens.tap(list, 1);
        screen.findViewById(R.id.admin_list_batch_delete).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        List<Admin> left = dao.findAll();
        assertEquals(1, left.size());
        assertEquals("李四", left.get(0).getName());
        assertEquals(1, list.getCount());
    }

    @Test
    public void addAndEditThroughTheFormReloadTheList() {
        AdminDao dao = new AdminDao(RuntimeEnvironment.getApplication());
        AdminActivity screen = Screens.start(AdminActivity.class, null);
        ListView list = screen.findViewById(R.id.admin_listView);

        Screens.pressTitleButton(screen, "新增");
        AdminAddActivity add = Screens.openForResult(screen, AdminAddActivity.class);
        Screens.type(add, R.id.admin_name_value, "李四");
        Screens.type(add, R.id.admin_password_value, "1234");
        add.findViewById(R.id.admin_sex_woman).performClick();
        add.findViewById(R.id.admin_level_admin).performClick();
        Screens.save(add, screen);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getCount());
        assertEquals("普通管理员", Screens.text(Screens.row(list, 2).findViewById(R.id.admin_item_lever_value)));
        assertEquals(3, dao.findByNameAndPassword("李四", "1234").getId());

        Screens.longPress(list, 2);
        AdminAddActivity edit = Screens.openForResult(screen, AdminAddActivity.class);
        assertEquals("1234", Screens.text(edit.findViewById(R.id.admin_password_value)));
        assertTrue(((RadioButton) edit.findViewById(R.id.admin_sex_woman)).isChecked());
        Screens.type(edit, R.id.admin_name_value, "李四四");
        edit.findViewById(R.id.admin_level_super_admin).performClick();
        Screens.save(edit, screen);
        assertEquals(3, list.getCount());
        assertEquals("李四四", Screens.text(Screens.row(list, 2).findViewById(R.id.admin_item_name)));
        assertEquals(1, dao.findById(3).getLevel());
    }
}
