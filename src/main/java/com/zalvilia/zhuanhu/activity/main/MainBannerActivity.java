package com.zalvilia.zhuanhu.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;

/**
 * Web page (banner, agreement, rules) from ActivityUtils.startMainBannerActivity: loads extra
 * "adv_url" under the title "adv_name".
 */
public class MainBannerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_main_banner);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("adv_name"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("adv_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void processClick(View v) {

    }
}
