/*
 * Shows a full-width dialog whose web view (from the com.tencent.smtt SDK) loads a caller-supplied
 * URL over a see-through background. The three-argument constructor calls show(), which runs
 * onCreate to inflate the layout and wire the close button. setData must come after that, since it
 * looks up the web view and its siblings in that layout. isPopupDetail decides whether a receive
 * label appears, whether side margins are added and whether a touch on the page acts as a back
 * press. A static image field is shared with the static client so that page starts can hide the
 * empty-state image.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.Utils;

public class ImageDialog extends Dialog implements View.OnTouchListener {

	private ImageView cancel;
	public WebView webView;
	public LinearLayout ll_webView;
	public TextView tv_receive;
    /**
     * The default, 2233, leaves the layout unchanged and treats any finger lift over the page as a
     * back press. A value of 0 shows tv_receive, and every value other than 2233 adds 46dp side
     * margins.
     */
    public  int isPopupDetail=2233;
    Activity context;


	public ImageDialog(Activity context) {
		super(context);
		this.context = context;
	}


	public ImageDialog(Activity context, int theme, int isPopupDetail) {
		super(context, theme);
        this.context = context;
        this.isPopupDetail=isPopupDetail;
        try {
			show();
			setCancelable(true);
			setCanceledOnTouchOutside(false);
		} catch (Exception ex) {
		}

    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog_item);
		Window dialogWindow = this.getWindow();
		WindowManager m = context.getWindowManager();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		Display d = m.getDefaultDisplay();
		p.width = d.getWidth();
		dialogWindow.setAttributes(p);
		cancel = (ImageView) dialogWindow.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		setCancelable(true);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// webView is set only by setData, so a dialog restarted after onStop re-links the static
		// image only if its page was already loaded.
		if (webView != null) {
			iv_empty = (ImageView) this.findViewById(R.id.iv_empty);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the field only when it still points at this dialog's view leaves another
		// dialog's image reference intact.
		if (iv_empty != null && iv_empty == this.findViewById(R.id.iv_empty)) {
			iv_empty = null;
		}
	}

	public void setData(String data) {
		webView = (WebView) this.findViewById(R.id.webView);
		ll_webView = (LinearLayout) this.findViewById(R.id.ll_webView);
		iv_empty = (ImageView) this.findViewById(R.id.iv_empty);
		tv_receive = (TextView) this.findViewById(R.id.tv_receive);
        if(isPopupDetail==2233){
        }else  if(isPopupDetail==0){
            tv_receive.setVisibility(View.VISIBLE);
        }
        if(isPopupDetail==2233){
        }else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_webView.getLayoutParams();
            params.setMargins(Utils.dp2px(context, 46), 0, Utils.dp2px(context, 46), 0);
            ll_webView.setLayoutParams(params);
        }
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);

		webView.setBackgroundColor(context.getResources().getColor(R.color.black));
		// Alpha 0 on the black background, together with the translucent window format, lets
		// whatever is behind the dialog show through.
		webView.getBackground().setAlpha(0);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		View view = webView.getView();

		view.setOverScrollMode(0);
		webView.setWebChromeClient(new WebChromeClient());
		// onTouch returns false, so the page still handles every touch itself.
		webView.setOnTouchListener(this);
		webView.loadUrl(data);
		webView.setWebViewClient(client);
		webView.setWebChromeClient(new WebChromeClient());

	}

	/**
	 * This is static so the static client below can reach it; it holds the view of whichever
	 * dialog set it last.
	 */
	public static ImageView iv_empty;
	public static WebViewClient client = new WebViewClient() {
		@Override
		// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器去打开
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);// 使用当前WebView处理跳转
			return true;// true表示此事件在此处被处理，不需要再广播
		}

		@Override
		// 在页面加载开始时调用
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (iv_empty != null) {
				iv_empty.setVisibility(View.GONE);
			}
		}

		@Override
		// 在页面加载结束时调用
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	};


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first walks through the page history; only when no history is left does the
			// dialog treat it as a normal back press.
			if (webView.canGoBack()) { // 表示按返回键时的操作
				webView.goBack(); // 后退
				return true; // 已处理
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public ImageView Cancel() {
		return cancel;
	}

	public void Dismiss() {
		this.dismiss();
	}

	private void setListener() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP) {
            if(isPopupDetail==2233){
                onBackPressed();
            }
		}
		return false;
	}

}
