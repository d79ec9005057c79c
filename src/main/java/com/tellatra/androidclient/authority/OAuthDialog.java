/*
 * Dialog that loads an authorization page in a JavaScript-enabled WebView, with a separate
 * progress dialog shown on top. onCreate hands the listener to the WebView as its client, so
 * setListener has to be called before the first show.
 */
package com.tellatra.androidclient.authority;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tellatra.androidclient.R;

public class OAuthDialog extends Dialog {

    WebView webView;
    ProgressDialog progressDialog;
    private String url;
    /**
     * Read only in onCreate; a setListener call after that does not reach the WebView.
     */
    AuthPageClient listener;

    public OAuthDialog(Context context, String url) {
        super(context, R.style.oauthDialogStyle);
        this.url = url;
    }

    public void setListener(AuthPageClient listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // progressDialog is created in onCreate, so this relies on the dialog having been shown
        // once. Cancelling it reports failure (DialogCancelListener).
        progressDialog.cancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("loading...");
        // Any cancel of the progress dialog, including the one in onBackPressed, goes to
        // DialogCancelListener with this dialog.
        progressDialog.setOnCancelListener(new DialogCancelListener(this));
        setContentView(R.layout.dlg_webpage);
        webView = findViewById(R.id.webview);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page stays hidden until something in the listener makes it
        // visible.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(listener);
        webView.loadUrl(url);
    }

    @Override
    public void show() {
        super.show();
        // The progress dialog exists at this point because super.show runs onCreate on the first
        // show; both dialogs then appear together.
        progressDialog.show();
    }

}
