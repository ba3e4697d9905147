/*
 * Stubs: a small replacement for AgentWeb (not served), over a real WebView. The builder puts a
 * WebView (under a thin progress line) into the given parent, hands it the page's WebViewClient
 * and WebChromeClient, tells the title callback each page title and loads the url. Downloads and
 * file choosers are not offered.
 */
package com.just.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        /** JavaScript on, no file access from the page. */
        strict
    }

    private final WebView webView;
    private final ProgressBar progressBar;

    private AgentWeb(AgentBuilder builder) {
        webView = new WebView(builder.fragment.getActivity());
        progressBar = new ProgressBar(builder.fragment.getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        int indicatorHeight = (int) (builder.indicatorHeightDp
                * builder.fragment.getResources().getDisplayMetrics().density);
        builder.parent.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight));
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.webViewClient != null) {
            webView.setWebViewClient(builder.webViewClient);
        }
        final WebChromeClient chromeClient = builder.webChromeClient;
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                if (chromeClient != null) chromeClient.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) chromeClient.onReceivedTitle(view, title);
                if (titleCallback != null) titleCallback.onReceivedTitle(view, title);
            }
        });
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AgentWeb ready() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** Goes one page back; false when the page has no history to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public Loader getLoader() {
        return new Loader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public DefaultMsgConfig getDefaultMsgConfig() {
        return new DefaultMsgConfig();
    }

    /** File choosers are not offered, so there is no result to hand on. */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class Loader {
        public void reload() {
            webView.reload();
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class DefaultMsgConfig {
        public DownLoadMsgConfig getDownLoadMsgConfig() {
            return new DownLoadMsgConfig();
        }

        /** The texts of download messages; there are none without downloads. */
        public static class DownLoadMsgConfig {
        }
    }

    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorHeightDp = 2;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The colour is left to the theme (-1 in the app's call); the height is in dp. */
        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            // The type is ignored here, and ready() applies the same settings for every call;
            // AgentWeb applies the security type it is given.
            return this;
        }

        /** No download is started here, so the listener is never called. */
        public AgentBuilder addDownLoadResultListener(DownLoadResultListener listener) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
