package com.torvelio.yizhu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;

/**
 * des:网页
 * Extras: "title" and "url" (always), "show" (optional, default true). The title goes to the
 * common title bar and the url is loaded in the WebView. While "show" is true the loading strip
 * (web_layout) is shown until the page has loaded; the news and message pages pass false.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private LinearLayout mWebLayout;
    private TextView mWebText;
    private boolean show = true;

    @Override
    protected int setContentView() {
        return R.layout.act_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        String title = "";
        if (bundle != null) {
            title = bundle.getString("title", "");
            show = bundle.getBoolean("show", true);
        }
        setTitle(title);
        mWebView = getView(R.id.fullWebView);
        mWebLayout = getView(R.id.web_layout);
        mWebText = getView(R.id.web_text);
        mWebLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (show) {
                    mWebText.setText(String.format(getString(R.string.web_loading), newProgress));
                    mWebLayout.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String url = bundle == null ? null : bundle.getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Back steps through the page history first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
