/*
 * Full-screen viewer for a single image. It reads a URL from the launching intent and loads it
 * into the large image view, showing the progress bar while loading and a toast with a fallback
 * picture on failure. Both memory and disk caching are on. Any touch on the screen closes it.
 */
package com.example.yumingoffice.activity.addresslist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

public class ImageShower extends BaseActivity {
    @BindView(R.id.img_big)
    ImageView img_big;
    @BindView(R.id.loading)
    ProgressBar pBar;

    public String imageUrl;
    DisplayImageOptions displayOptions;

	@Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
		// Callers must put the address under "url"; an intent with no extras makes getExtras()
		// return null here.
		imageUrl = getIntent().getExtras().getString("url");
			//加载失败的图片
		displayOptions = new DisplayImageOptions.Builder()
		        .showImageForEmptyUri(R.mipmap.ic_loginhead)
		        .showImageOnFail(R.mipmap.ic_loginhead).cacheInMemory(true)
		        .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
		        .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		// Loading is asynchronous; the progress bar is shown and hidden from the listener
		// callbacks.
		ImageLoader.getInstance().displayImage(imageUrl, img_big, displayOptions, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				pBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
				String message = null;
				// Maps each failure type to a Chinese toast message; the default case covers any
				// type not listed here.
				switch (failReason.getType()) {
					case IO_ERROR:
						message = "下载错误";
						break;
					case DECODING_ERROR:
						message = "图片无法显示";
						break;
					case NETWORK_DENIED:
						message = "网络有问题，无法下载";
						break;
					case OUT_OF_MEMORY:
						message = "图片太大无法显示";
						break;
					case UNKNOWN:
						message = "未知的错误";
						break;
					default:
						message = "加载中..";
				}
				showToast(message);
				if (pBar != null) {
					pBar.setVisibility(View.GONE);
				}
				// Set after the library has shown its fail image, so this picture replaces
				// ic_loginhead on a failed load; the options' image still applies to an empty URL.
				img_big.setImageResource(R.mipmap.addresslist_headpic);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
										  Bitmap loadedImage) {
				pBar.setVisibility(View.GONE);
			}
		});
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_imageshower;
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	// Any touch event that reaches the activity, including the first down, closes it;
    	// returning true marks the event as consumed.
    	finish();
        return true;
    }
}
