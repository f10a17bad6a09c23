/*
 * Opens an interactive live class in a WebView. onCreate keeps the screen on and takes the
 * selected class from LiveUpcomingViewModel, closing the screen when there is none. It then sets
 * up the toolbar and a WebView with JavaScript, DOM storage and autoplay, and calls generateUrl.
 * generateUrl sends the user's name and the class's recording schedule to get a token; pageOf
 * turns the reply into a page address and setUrl loads it. Every failure goes through
 * showUnavailable. Back first walks the web view's history, and the web view is destroyed with the
 * screen.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import app.api.ApiClient;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An interactive live class (live type "2"), held in the browser: the class kept in
 * SELECTED_LIVE_VIDEO asks the server for a browser-stream token (the user's name and the class's
 * recording schedule), and the class's page opens with it in a web view.
 */
public class LiveInteractiveActivity extends PaymentActivity {
    public LiveVideoModel liveVideo;
    public WebView webView;
    public TextView emptyText;
    /** The page opened, once the token came. */
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display stays awake while this screen is in front, so a long class does not let the
        // device sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_interactive);
        liveVideo = new ViewModelProvider(this).get(LiveUpcomingViewModel.class).getSelectedLiveVideoModel();
        // Without a selected class there is nothing to ask a token for, so the screen closes at
        // once. The return keeps the rest of onCreate from using the null class.
        if (liveVideo == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(liveVideo.getTitle());
        toolbar.toolbar.setNavigationOnClickListener(new ClickHandler(this, 16));

        emptyText = findViewById(R.id.j22_empty_text);
        webView = findViewById(R.id.j22_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the page start the class's audio and video without a tap inside the web view.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // With a plain WebViewClient set, links load inside this web view instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            /** The page's camera and microphone requests are granted while the app holds the camera permission. */
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (ContextCompat.checkSelfPermission(LiveInteractiveActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        generateUrl();
    }

    /** Asks the server for the class's token, then opens the class's page. */
    public void generateUrl() {
        // When offline, no request is sent and the page shows the no-connection message.
        if (!AppUtils.isNetworkAvailable(this)) {
            showUnavailable(getString(R.string.no_internet_connection));
            return;
        }
        // A null name or schedule is sent as an empty string.
        LiveInteractiveGenerateTokenModel body = new LiveInteractiveGenerateTokenModel(AppUtils.nullToEmpty(session.getName()),
                AppUtils.nullToEmpty(liveVideo.getRecordingSchedule()));
        onRetry();
        ApiClient.getInstance().getApi().generateBrowserStreamToken(body).enqueue(new Callback<LiveInteractiveResponseModel>() {
            @Override
            public void onResponse(Call<LiveInteractiveResponseModel> call, Response<LiveInteractiveResponseModel> response) {
                showProgress();
                // The screen may have closed while the request was pending; nothing is updated
                // then.
                if (isFinishing()) {
                    return;
                }
                LiveInteractiveResponseModel reply = response.body();
                // An unsuccessful status and an empty body both count as the class being
                // unavailable.
                if (!response.isSuccessful() || reply == null) {
                    showUnavailable(getString(R.string.live_interactive_unavailable));
                    return;
                }
                // pageOf may return null, and setUrl turns that into the unavailable message.
                setUrl(pageOf(reply));
            }

            @Override
            public void onFailure(Call<LiveInteractiveResponseModel> call, Throwable t) {
                showProgress();
                Logger2.logError(t);
                // The failure is always logged, but it is shown only while the screen is still
                // open.
                if (!isFinishing()) {
                    showUnavailable(getString(R.string.live_interactive_unavailable));
                }
            }
        });
    }

    /**
     * The class's page: a token that is a link already, else the class page (the
     * live_interactive_url resource) with the token; null when neither is there.
     */
    private String pageOf(LiveInteractiveResponseModel reply) {
        String token = reply.getToken();
        if (AppUtils.isNullOrEmpty(token)) {
            return null;
        }
        // A token that is already a full http or https address is opened as it is.
        if (token.startsWith("http://") || token.startsWith("https://")) {
            return token;
        }
        String base = getString(R.string.live_interactive_url);
        if (AppUtils.isNullOrEmpty(base)) {
            return null;
        }
        // The token is URL-encoded and joined with "&" when the base already has a query, or with
        // "?" when it has none. Example: base "page?room=5" and token "a b" give
        // "page?room=5&token=a%20b", and base "page" gives "page?token=a%20b".
        return base + (base.contains("?") ? "&" : "?") + "token=" + android.net.Uri.encode(token);
    }

    /** Opens the class's page, or says the class cannot be opened. */
    public void setUrl(String url) {
        if (AppUtils.isNullOrEmpty(url)) {
            showUnavailable(getString(R.string.live_interactive_unavailable));
            return;
        }
        // url is set only once a page is really loaded.
        this.url = url;
        emptyText.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void showUnavailable(String message) {
        // Swaps the web view for the message line and also shows the message as a toast.
        webView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page in the web view while there is one, and leaves the screen
        // only from its first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // webView can be null here, because onCreate returns before finding it when no class
            // was selected.
            webView.destroy();
        }
        super.onDestroy();
    }
}
