/*
 * Shows the policy page bundled in the app's assets in a WebView. A progress dialog appears when a
 * page starts loading and is dismissed when it finishes.
 */
package caldenex.ac_remote.for_singer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class caldenex_Policy extends Activity {

	WebView webView;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.caldenex_policy);

		webView = findViewById(R.id.web);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");

		// Setting a WebViewClient keeps links inside this WebView. The overrides tie the dialog to
		// page load events.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressDialog.show();
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				progressDialog.dismiss();
				super.onPageFinished(view, url);
			}
		});
		// Loads from the app's assets folder, so no network is needed.
		webView.loadUrl("file:///android_asset/policy.html");

	}

}
