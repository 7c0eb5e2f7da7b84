package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The login screen's remote setting (node PG_SLOT) and the web view it may lay over the screen. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSetting() {
        System.clearProperty("firebase.database.url");
    }

    /** Writes a database export holding PG_SLOT, points the setting at it and opens the login screen once it is read. */
    private LoginActivity loginWith(String kk2, String hh) throws Exception {
        File export = folder.newFile("export.json");
        Files.write(export.toPath(), ("{\"PG_SLOT\":{\"pg_kk2\":\"" + kk2 + "\",\"pg_hh\":\"" + hh
                + "\",\"pg_dd\":\"https://game.example/index.html\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.url", export.toURI().toString());
        return awaitSetting(Screens.start(LoginActivity.class, null));
    }

    /** Lets the setting's read, which runs off the main thread, reach the screen. */
    private static LoginActivity awaitSetting(LoginActivity login) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
        return login;
    }

    private static void pressBack(LoginActivity login) {
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webViewLiesOverTheLoginScreenAndBackWalksItsHistory() throws Exception {
        LoginActivity login = loginWith("1", "0");
        assertTrue(login.gameView.getParent() == login.rootLayout);
        WebView web = login.gameView.getWebView();
        assertEquals("https://game.example/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, login.getRequestedOrientation());

        // The web view's own history: the loaded page, then a page the user opened from it.
        shadowOf(web).pushEntryToHistory("https://game.example/index.html");
        shadowOf(web).pushEntryToHistory("https://game.example/next.html");
        pressBack(login);
        assertEquals("https://game.example/index.html", web.getOriginalUrl());
        assertFalse(login.isFinishing());
        pressBack(login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void otherValuesOpenTheBrowserOrLeaveThePlainScreen() throws Exception {
        LoginActivity browser = loginWith("2", "1");
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/index.html", view.getDataString());
        assertNull(browser.gameView);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, browser.getRequestedOrientation());

        // An export with no PG_SLOT node, then no setting at all: the plain screen.
        File empty = folder.newFile("empty.json");
        Files.write(empty.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.url", empty.toURI().toString());
        LoginActivity noNode = awaitSetting(Screens.start(LoginActivity.class, null));
        assertNull(noNode.gameView);
        assertNull(shadowOf(noNode).getNextStartedActivity());
        clearSetting();
        LoginActivity plain = awaitSetting(Screens.start(LoginActivity.class, null));
        assertNull(plain.gameView);
        assertNull(shadowOf(plain).getNextStartedActivity());
        Screens.type(plain, R.id.login_name_value, "admin");
        Screens.type(plain, R.id.login_password_value, "admin");
        plain.findViewById(R.id.login_btn).performClick();
        assertEquals(UserMainActivity.class.getName(),
                shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's activity starter, which Activity.startActivityIfNeeded calls directly: records what it is asked to start. */
    @Implements(ActivityTaskManager.class)
    public static class SystemStarts {
        static final List<Intent> intents = new ArrayList<>();

        @Implementation
        protected static IActivityTaskManager getService() {
            final Object system = ReflectionHelpers.createDeepProxy(IActivityTaskManager.class);
            return (IActivityTaskManager) Proxy.newProxyInstance(IActivityTaskManager.class.getClassLoader(),
                    new Class<?>[] {IActivityTaskManager.class}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (!method.getName().equals("startActivity")) {
                                return method.invoke(system, args);
                            }
                            for (Object arg : args) {
                                if (arg instanceof Intent) {
                                    intents.add((Intent) arg);
                                }
                            }
                            return 0;
                        }
                    });
        }
    }

    @Test
    @Config(shadows = SystemStarts.class)
    public void linksInTheWebView() throws Exception {
        LoginActivity login = loginWith("1", "0");
        WebView web = login.gameView.getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "https://game.example/lobby"));
        assertEquals("https://game.example/lobby", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://play-portal.example/loading"));
        assertEquals("https://game.example/lobby", shadowOf(web).getLastLoadedUrl());

        for (String out : new String[] {"tel:10086", "https://game.example/app.apk"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, out));
            Intent view = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(out, view.getDataString());
        }
        assertEquals("https://game.example/lobby", shadowOf(web).getLastLoadedUrl());

        String scan = "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end";
        SystemStarts.intents.clear();
        assertTrue(client.shouldOverrideUrlLoading(web, scan));
        assertTrue(SystemStarts.intents.isEmpty());
        ComponentName scanner = new ComponentName("com.example.scan", "com.example.scan.ScanActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("zxing");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(scanner, filter);
        assertTrue(client.shouldOverrideUrlLoading(web, scan));
        Intent started = SystemStarts.intents.get(0);
        assertEquals("zxing://scan/", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
