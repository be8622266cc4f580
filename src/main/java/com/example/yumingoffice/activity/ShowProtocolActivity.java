/*
 * Shows the user agreement page in a WebView, loaded from AppConfig.protocolUrl, under a header
 * with a back icon and a title. Links tapped inside the page open in the same WebView. Tapping the
 * return row finishes the activity, and onResume and onPause report the page session to Umeng.
 */
package com.example.yumingoffice.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowProtocolActivity extends BaseActivity {

	@BindView(R.id.ic_headpic)
	CircleImageView icHeadpic;
	@BindView(R.id.ic_headleft)
	ImageView icHeadleft;
	@BindView(R.id.layout_return)
	LinearLayout layoutReturn;
	@BindView(R.id.tv_headmiddle)
	TextView tvHeadmiddle;
	@BindView(R.id.ic_headright)
	ImageView icHeadright;
	@BindView(R.id.text_right)
	TextView textRight;
	@BindView(R.id.webView)
	WebView webView;


	@Override
	protected int getLayoutId() {
		return R.layout.protocol_layout;
	}

	@Override
	protected void init(Bundle savedInstance) {
		super.init(savedInstance);
		icHeadleft.setImageResource(R.mipmap.ic_back);
		tvHeadmiddle.setText("用户协议");

		loadProtocolPage();

	}

	private void loadProtocolPage() {
		webView.loadUrl(AppConfig.protocolUrl);
		// Without a WebViewClient, a tapped link may be handed to an outside browser app instead
		// of staying in this screen.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);//使用当前WebView处理跳转
				return true; //true表示此事件在此处被处理
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause so Umeng can measure time spent on this page.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@OnClick(R.id.layout_return)
	public void back() {

		// Closing the activity returns to the previous screen in the back stack.
		finish();

	}

}
