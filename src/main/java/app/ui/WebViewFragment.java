/*
 * Shows one web address in a WebView inside a SwipeRefreshLayout. newInstance stores the address,
 * and onCreateView builds the binding from the inflated layout. onViewCreated needs that binding:
 * it reads the address, enables JavaScript and DOM storage, sets cache mode 1 and loads the page.
 * It also installs an SSL error handler that cancels the load and hands the same address to an
 * external viewer.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.h_2;
import com.starwebindia.shubhamclassesapp.R;
import app.adapter.ConstantLongClickListener;
import app.ui.binding.CardSliderBinding;
import app.logging.Logger2;
import app.util.ViewFinder;

public class WebViewFragment extends BaseCourseFragment {
    public static final int DEFAULT_ARG = 0;
    
    /**
     * Set by newInstance and, if still null, restored from the arguments in onViewCreated.
     */
    public String url;

    public CardSliderBinding binding;

    /**
     * The address is kept both in the arguments bundle and in the field; the bundle is read back
     * when the field is null, so a fragment recreated by the system keeps its url.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        fragment.url = url;
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the field only when it is null, so a value set by newInstance takes priority over
        // the arguments.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        Logger2.log(url);
        ((WebView) binding.secondaryView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.secondaryView).setWebChromeClient(new WebChromeClient());
        ((WebView) binding.secondaryView).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.secondaryView).getSettings().setCacheMode(1);

        ((WebView) binding.secondaryView).loadUrl(this.url);
        ((WebView) binding.secondaryView).setOnLongClickListener(ConstantLongClickListener.MODE_THREE);
        ((WebView) binding.secondaryView).setLongClickable(false);

        ((WebView) binding.secondaryView).setWebViewClient(new WebViewClient() {
            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Codes 0 to 3 each show a matching message; any other primary error code shows
                // none but still reaches the cancel below.
                switch (sslError.getPrimaryError()) {
                    case 0:
                        Toast.makeText(WebViewFragment.this.context, "The certificate is not yet valid.", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(WebViewFragment.this.context, "The certificate has expired.", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(WebViewFragment.this.context, "The certificate Hostname mismatch.", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(WebViewFragment.this.context, "The certificate authority is not trusted.", Toast.LENGTH_SHORT).show();
                        break;
                }
                // cancel stops loading the page rather than going on over the failed certificate.
                // The fragment's own url, not the page that failed, is then opened through an
                // ACTION_VIEW intent; with no app to handle it, startActivity throws
                // ActivityNotFoundException.
                sslErrorHandler.cancel();
                Toast.makeText(WebViewFragment.this.context, "Redirecting to browser", Toast.LENGTH_SHORT).show();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WebViewFragment.this.url)));
            }
        });

        ((SwipeRefreshLayout) binding.primaryView).setOnRefreshListener(new h_2(this, 26));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_view, null, false);
        int i = R.id.webView;
        WebView webView = (WebView) ViewFinder.findChildViewById(root, i);
        if (webView != null) {
            // The root SwipeRefreshLayout is passed both as root and as primaryView, so the
            // refresh listener set in onViewCreated is attached to the root itself.
            this.binding = new CardSliderBinding((SwipeRefreshLayout) root, (SwipeRefreshLayout) root, webView, 6);
            return (SwipeRefreshLayout) binding.root;
        }
        // Thrown when the layout has no webView child; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
