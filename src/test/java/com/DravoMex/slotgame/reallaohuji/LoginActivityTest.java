package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static Intent logIn(LoginActivity login, String name, String password) {
        Screens.type(login, R.id.login_name_value, name);
        Screens.type(login, R.id.login_password_value, password);
        login.findViewById(R.id.login_btn).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginOutcomesWithTheSeededAdmins() {
        LoginActivity login = Screens.start(LoginActivity.class, null);

        assertNull(logIn(login, "admin", ""));
        assertEquals("用户名、密码均不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(logIn(login, "admin", "888888"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        Intent home = logIn(login, "admin", "admin");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(UserMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("adminEntity_id", -1));
        assertEquals(2, logIn(login, "王小明", "888888").getIntExtra("adminEntity_id", -1));
    }
}
