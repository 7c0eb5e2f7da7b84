package com.DravoMex.slotgame.reallaohuji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.net.URISyntaxException;
import java.util.List;

public class GameWebView extends RelativeLayout {
    public Activity activity;
    private WebView webView;
    public GameWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        initView();
    }
    private void initView() {
        LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.view_myview, this);
        webView = findViewById(R.id.view_webView);
        configureWebView();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else{
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(false);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) { // 处理以intent://开头的情况
                    Intent intent;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        PackageManager packageManager = activity.getApplication().getPackageManager();
                        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
                        if (info.size() > 0) {
                            activity.startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if ((url.startsWith("http") || url.startsWith("https"))
                        && !url.endsWith(".apk") && !url.contains(".apk?")) {
                    if (url.endsWith("play-portal.example/loading")){
                        // the loading page is not opened
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else {
                    // 加载的url是上面处理以外的scheme协议，比如tel:'
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent2);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }
        });
    }
    public WebView getWebView(){
        return webView;
    }
}
