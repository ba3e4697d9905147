/*
 * Hosts a web page inside a fragment. onViewCreated builds an AgentWeb whose WebView fills the
 * inflated layout and loads the address from the fragment arguments, then initView wires a toolbar
 * with back, close and more buttons. The WebViewClient re-checks page history as each page starts
 * and finishes. It shows the back button and divider only when the WebView can go back, and
 * enables swipe-back otherwise. The back button and the system back key both try page history
 * first and pop the fragment when none is left. Layouts, views, colors and menus are looked up by
 * resource name at runtime, and fragment lifecycle calls are forwarded to AgentWeb.
 */
package cn.valleria.kkcore.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.DownLoadResultListener;
import com.mikepenz.iconics.IconicsDrawable;

public class KKWebFragment extends KKBaseFragment {
    /**
     * Argument key read by getUrl; callers of getInstance put the page address under it.
     */
    public static final String URL_KEY = "url_key";

    protected AgentWeb mAgentWeb;

    private TextView mTitleTextView;

    private ImageView mBackImageView;

    private ImageView mFinishImageView;

    private ImageView mMoreImageView;

    private View mLineView;

    private PopupMenu mPopupMenu;

    /**
     * Download outcomes are delivered here, but both callbacks are empty, so results are dropped.
     */
    protected DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {
        @Override
        public void success(String path) {

        }

        @Override
        public void error(String path, String url, String errorMsg, Throwable extraMsg) {

        }
    };

    /**
     * Shortens the page title before showing it: a 15-character title becomes its first 10
     * characters plus "...", while titles of 10 characters or fewer pass unchanged.
     */
    protected ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mTitleTextView != null && !TextUtils.isEmpty(title)) {
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }
            }
            mTitleTextView.setText(title);
        }
    };

    /**
     * Progress updates arrive here but are not used; the progress bar height and color are
     * configured separately in onViewCreated.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        // Both page start and page finish re-check history, so the toolbar follows canGoBack at
        // each step of a load.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            checkForNavigator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            checkForNavigator();
        }

        // Reads canGoBack from the WebView that AgentWeb created; on the first page it is false,
        // so the back button stays hidden and swipe-back stays enabled.
        private void checkForNavigator() {
            if (mAgentWeb.getWebCreator().get().canGoBack()) {
                pageNavigator(View.VISIBLE);
            } else {
                pageNavigator(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url.startsWith("intent://") && url.contains("com.youku.phone");
        }
    };

    /**
     * Resolves the three toolbar ids by name on each click and compares them with the clicked
     * view: back goes through page history, close pops the fragment, and more opens the popup
     * menu.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String packageName = getContext().getPackageName();
            Resources resources = getResources();
            int idOfIvBack = resources.getIdentifier("iv_back", "id", packageName);
            int idOfIvFinish = resources.getIdentifier("iv_finish", "id", packageName);
            int idOfIvMore = resources.getIdentifier("iv_more", "id", packageName);

            int id = v.getId();
            if (id == idOfIvBack) {
                goBack();
            } else if (id == idOfIvFinish) {
                pop();
            } else if (id == idOfIvMore) {
                showPoPup(v);
            }
        }
    };

    /**
     * Menu items are matched against the same id names as the toolbar buttons: the item whose id
     * resolves from iv_back reloads the page, iv_finish copies the current URL and iv_more opens
     * it externally; any other item returns false, so the click is not consumed.
     */
    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            String packageName = getContext().getPackageName();
            Resources resources = getResources();
            int idOfIvBack = resources.getIdentifier("iv_back", "id", packageName);
            int idOfIvFinish = resources.getIdentifier("iv_finish", "id", packageName);
            int idOfIvMore = resources.getIdentifier("iv_more", "id", packageName);

            int id = item.getItemId();
            if (id == idOfIvBack) {
                if (mAgentWeb != null) {
                    mAgentWeb.getLoader().reload();
                }
                return true;
            } else if (id == idOfIvFinish) {
                if (mAgentWeb != null) {
                    toCopy(getContext(), mAgentWeb.getWebCreator().get().getUrl());
                }
                return true;
            } else if (id == idOfIvMore) {
                if (mAgentWeb != null) {
                    openBrowser(mAgentWeb.getWebCreator().get().getUrl());
                }
                return true;
            }
            return false;
        }
    };

    /**
     * A null bundle leaves the arguments unset, and getUrl then falls back to its default address.
     */
    public static KKWebFragment getInstance(Bundle bundle) {
        KKWebFragment fragment = new KKWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * The layout named kk_fragment_web is inflated without attaching; its root must be a ViewGroup
     * because onViewCreated hands it to AgentWeb as the WebView's parent.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String packageName = getContext().getPackageName();
        Resources resources = getResources();

        int idOfKKWebFragment = resources.getIdentifier("kk_fragment_web", "layout", packageName);

        return inflater.inflate(idOfKKWebFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The WebView is added to the root at match-parent size; the clients and title callback
        // passed here drive the toolbar updates, and go starts loading the address from getUrl.
        mAgentWeb = AgentWeb.with(this)//传入KKWebFragment
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .setIndicatorColorWithHeight(-1, 2)//设置进度条颜色与高度
                .setWebViewClient(mWebViewClient)//WebViewClient
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                .setSecurityType(AgentWeb.SecurityType.strict)
                .addDownLoadResultListener(mDownLoadResultListener)
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(getUrl());//WebView载入该url地址的页面并显示。

        // initView hides the back button at first; the WebViewClient then toggles it as pages
        // load.
        initView(view);

        mAgentWeb.getDefaultMsgConfig().getDownLoadMsgConfig();

        // The More button is hidden after initView gave it an icon and listener, so the popup menu
        // appears only if something makes the button visible again.
        mMoreImageView.setVisibility(View.GONE);
    }

    public String getUrl() {
        // getInstance leaves the arguments unset for a null bundle.
        String url = getArguments() == null ? null : getArguments().getString(URL_KEY);
        // An empty or missing address falls back to a fixed default page.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.baidu.com";
        }
        return url;
    }

    /**
     * Forwards results so that a file chooser opened by the page can deliver the picked files to
     * AgentWeb; this relies on mAgentWeb having been set in onViewCreated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
    }

    /**
     * Icons are 18dp Iconics drawables tinted with the color resource named toolbar_text; the
     * back, close and more buttons all share one click listener.
     */
    protected void initView(View view) {
        String packageName = getContext().getPackageName();
        Resources resources = getResources();
        int textColorPrimary = resources.getIdentifier("toolbar_text", "color", packageName);
        int colorId = ContextCompat.getColor(_mActivity, textColorPrimary);

        IconicsDrawable backDrawable = new IconicsDrawable(getContext(), "gmd_arrow_back")
                .color(colorId)
                .sizeDp(18);
        int idOfIvBack = resources.getIdentifier("iv_back", "id", packageName);
        mBackImageView = (ImageView) view.findViewById(idOfIvBack);
        mBackImageView.setImageDrawable(backDrawable);

        int idOfViewLine = resources.getIdentifier("view_line", "id", packageName);
        mLineView = view.findViewById(idOfViewLine);

        IconicsDrawable closeDrawable = new IconicsDrawable(getContext(), "gmd_close")
                .color(colorId)
                .sizeDp(18);
        int idOfIvFinish = resources.getIdentifier("iv_finish", "id", packageName);
        mFinishImageView = (ImageView) view.findViewById(idOfIvFinish);
        mFinishImageView.setImageDrawable(closeDrawable);

        int idOfToolbarTitle = resources.getIdentifier("toolbar_title", "id", packageName);
        mTitleTextView = (TextView) view.findViewById(idOfToolbarTitle);

        mBackImageView.setOnClickListener(mOnClickListener);
        mFinishImageView.setOnClickListener(mOnClickListener);

        IconicsDrawable moreDrawable = new IconicsDrawable(getContext(), "gmd_more_vert")
                .color(colorId)
                .sizeDp(18);
        int idOfIvMore = resources.getIdentifier("iv_more", "id", packageName);
        mMoreImageView = (ImageView) view.findViewById(idOfIvMore);
        mMoreImageView.setImageDrawable(moreDrawable);
        mMoreImageView.setOnClickListener(mOnClickListener);

        // The back button starts hidden because the first page has no history yet.
        pageNavigator(View.GONE);

    }

    /**
     * 设置返回按钮与分隔线的可见性，隐藏时启用侧滑返回
     */
    private void pageNavigator(int tag) {
        mBackImageView.setVisibility(tag);
        mLineView.setVisibility(tag);
        // Swipe-back is on only for GONE; VISIBLE or INVISIBLE both switch it off.
        setSwipeBackEnable(tag == View.GONE);
    }

    private void openBrowser(String targetUrl) {
        if (!TextUtils.isEmpty(targetUrl) && targetUrl.startsWith("file://")) {
            Toast.makeText(getContext(), targetUrl + " 该链接无法使用浏览器打开。", Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(targetUrl);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The menu is built once, anchored to the first view passed in, and reused on later clicks;
     * its resource is found by the name kk_web_toolbar_menu.
     */
    private void showPoPup(View view) {
        if (mPopupMenu == null) {
            String packageName = getContext().getPackageName();

            int idOfKKWebToolbarMenu = getResources().getIdentifier("kk_web_toolbar_menu", "menu", packageName);

            mPopupMenu = new PopupMenu(getActivity(), view);
            mPopupMenu.inflate(idOfKKWebToolbarMenu);
            mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
        }
        mPopupMenu.show();
    }

    /**
     * The fragment is popped only when back returns false, as on the first page.
     */
    private void goBack() {
        if (!mAgentWeb.back()) {
            pop();
        }
    }

    /**
     * Places the text on the system clipboard as plain text with no label.
     */
    private void toCopy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(mClipData);
    }

    /**
     * Returning true marks the back press as handled, so goBack alone decides between page history
     * and leaving.
     */
    @Override
    public boolean onBackPressedSupport() {
        goBack();
        return true;
    }


    /**
     * These lifecycle forwards resume, pause and destroy the WebView along with the fragment; they
     * assume onViewCreated already set mAgentWeb.
     */
    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down with the view, since it lives inside the view hierarchy being
        // destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
