/*
 * Starts two analytics SDKs once per process, before any activity is created. It enables and fully
 * initializes the Facebook SDK, then registers an attribution listener with the AppsFlyer library
 * and starts tracking. The listener does nothing but write to the debug log under one tag: each
 * received attribution key and its value, or the error text.
 */
package com.DravoMex;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

import java.util.Map;

public class MyAFApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };
        // init must run before startTracking on the same shared instance, so the listener is
        // registered by the time tracking begins.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }
}
