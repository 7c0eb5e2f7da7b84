package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.DravoMex.slotgame.reallaohuji.dao.GoodsDao;
import com.DravoMex.slotgame.reallaohuji.entity.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    @Test
    public void storageAndEditThroughTheFormReloadTheList() {
        GoodsActivity screen = Screens.start(GoodsActivity.class, null);
        ListView list = screen.findViewById(R.id.gooods_listView);
        assertEquals(0, list.getCount());

        Screens.pressTitleButton(screen, "入库");
        GoodsAddActivity add = Screens.openForResult(screen, GoodsAddActivity.class);
        Screens.type(add, R.id.goots_waste_name_value, "钢管");
        Screens.type(add, R.id.receive_person_value, "张三");
        Screens.type(add, R.id.storage_date_value, "2026-12-01 08:00:00");
        Screens.save(add, screen);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals("钢管", Screens.text(Screens.row(list, 0).findViewById(R.id.name_textView)));
        assertEquals("张三", Screens.text(Screens.row(list, 0).findViewById(R.id.person_textView)));
        assertEquals("2026-12-01 08:00:00", Screens.text(Screens.row(list, 0).findViewById(R.id.date_textView)));

        Screens.longPress(list, 0);
        GoodsAddActivity edit = Screens.openForResult(screen, GoodsAddActivity.class);
        assertEquals("张三", Screens.text(edit.findViewById(R.id.receive_person_value)));
        Screens.type(edit, R.id.receive_person_value, "李四");
        Screens.save(edit, screen);
        assertEquals(1, list.getCount());
        assertEquals("李四", Screens.text(Screens.row(list, 0).findViewById(R.id.person_textView)));
        assertEquals(1, new GoodsDao(RuntimeEnvironment.getApplication()).findAll().size());
    }

    @Test
    public void outWarehouseDeletesAdjacentCheckedGoods() {
        GoodsDao dao = new GoodsDao(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"钢管", "水泥", "木材"}) {
            Goods goods = new Goods();
            goods.setName(name);
            dao.insert(goods);
        }
        GoodsActivity screen = Screens.start(GoodsActivity.class, null);
        ListView list = screen.findViewById(R.id.gooods_listView);

        screen.findViewById(R.id.out_warehouse).performClick();
        assertEquals("请先选择出库货物。", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.all_sel).performClick();
        screen.findViewById(R.id.all_unsel).performClick();
        assertFalse(Screens.checked(list, 0, R.id.checkbox1));
        Screens.tap(list, 1);
        Screens.tap(list, 2);
        assertTrue(Screens.checked(list, 2, R.id.checkbox1));
        screen.findViewById(R.id.out_warehouse).performClick();
        assertEquals("本次2个货物，出库成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals("钢管", dao.findAll().get(0).getName());
        assertEquals(1, dao.findAll().size());
    }
}
