package com.DravoMex.slotgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.DravoMex.MyAFApplication;
import com.DravoMex.slotgame.reallaohuji.LoginActivity;
import com.appsflyer.AppsFlyerProperties;
import com.facebook.FacebookSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunchActivityTest {

    /** Starts the launcher activity and returns it once it has finished itself. */
    static LunchActivity launch() throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(LunchActivity.class.getName(), launchers.get(0).activityInfo.name);
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class, main).setup().get();
        for (int i = 0; i < 50 && !lunch.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lunch;
    }

    @Test
    public void startRunsTheSdksThenOpensLoginAndFinishes() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyAFApplication);
        // MyAFApplication started both SDKs before any screen.
        assertTrue(FacebookSdk.getAutoInitEnabled());
        assertTrue(FacebookSdk.isFullyInitialized());
        assertEquals("YOUR_APPSFLYER_DEV_KEY",
                AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
        LunchActivity lunch = launch();
        assertTrue(lunch.isFinishing());
        Intent next = shadowOf(lunch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
