/*
 * Scans a QR code, submits its text to the signet-scanning API and routes the user according to
 * the reply. init reads the apply id and seal name from the intent extras, configures the scanner,
 * and registers this activity for onScanResult. That callback passes the text to submitQrCode when
 * it is exactly 15 characters long or when Gson can parse it as QrCodeData; otherwise it shows a
 * dialog naming the expected seal. submitQrCode signs the request and shows a progress dialog. Its
 * response listener hides the dialog, then opens NBSignetActivity, posts a ShowProgressEvent, or
 * shows an error and finishes.
 */
package com.example.yumingoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.xixinaccount.widgets.scanner.ScanResultListener;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.nbSeal.NBSignetActivity;
import com.example.yumingoffice.activity.seals.ChooseUploadFileActiv;
import com.example.yumingoffice.baen.QrCodeData;
import com.example.yumingoffice.baen.ShowProgressEvent;
import com.example.yumingoffice.baen.SpanBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import org.greenrobot.eventbus.EventBus;

public class ScanToSealActivity extends com.example.sealsignbao.base.BaseActivity implements ScanResultListener {

	@BindView(R.id.scanner_view)
	ScannerView mScannerView;
	@BindView(R.id.tv_title)
	TextView tv_title;
	/**
	 * Cleared on resume and on restart; onKeyDown treats a non-null value as a result still on
	 * screen and restarts scanning instead of closing.
	 */
	private Result scanResult;
	/**
	 * Set by showProgress and nulled by hideProgress, so a repeated hideProgress call does
	 * nothing.
	 */
	private ProgressDialog progressDialog;
	private String sealName;
	/**
	 * Compared against "1" in submitQrCode to decide whether applyId is sent and which signature
	 * is built.
	 */
	private String applyId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_scanner;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tv_title.setText("扫一扫");
		// With no extras both fields stay null, and the retry dialog text then reads "null" in
		// place of the seal name.
		if (getIntent().getExtras() != null) {
			applyId = (String) getIntent().getExtras().get("applyid");
			sealName = (String) getIntent().getExtras().get("sealname");
		}
		// Decoding is limited to QR codes; 0xffff0000 is opaque red in ARGB for the hint text.
		mScannerView.setFullScreenScan(false);
		mScannerView.setOnScanResultListener(this);
		mScannerView.setBeepResId(R.raw.beep);
		mScannerView.setHintText("将二维码放入框内", true);
		mScannerView.setHintTextColor(0xffff0000);
		mScannerView.setScanMode("QR_CODE");
		mScannerView.setScanLineResId(R.mipmap.wx_scan_line);
		mScannerView.setShowResultThumbnail(false);
		mScannerView.setLaserMoveFullScreen(false);
		mScannerView.setFrameCornerInside(false);
	}
	@Override
	public View getReplaceView() {
		return null;
	}

	private void clearScanResult() {
		scanResult = null;
	}

	@OnClick({R.id.img_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		mScannerView.onResume();
		// Clearing after the scanner resumes makes a back press right after returning close the
		// screen rather than restart a stale scan.
		clearScanResult();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mScannerView.onPause();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
			// Key code 4 is Android's back key; while a result is held, back restarts the preview
			// with no delay and consumes the event.
			case 4:
				if (this.scanResult != null) {
					restartScanning(0L);
					result = true;
				} else {
					result = super.onKeyDown(keyCode, event);
				}
				break;
			default:
				result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	private void restartScanning(long delayMS) {
		mScannerView.restartPreviewAfterDelay(delayMS);
		clearScanResult();
	}

	@Override
	public void onScanResult(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
		// A null raw result means nothing was decoded, so the activity closes after a toast.
		if (rawResult == null) {
			Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
			finish();
		}else {
			String qrStr = parsedResult.toString();
			QrCodeData qrCodeData = null;
			// Parse errors are swallowed, leaving qrCodeData null so that non-JSON text falls
			// through to the length check and the retry dialog.
			try {
				qrCodeData = new Gson().fromJson(qrStr, QrCodeData.class);
			}catch (Exception ignored){}
			// A 15-character string is submitted whether or not it parsed; any other length must
			// parse as QrCodeData to be submitted.
			if (qrStr.length() == 15) {
				submitQrCode(qrStr);
			}else {
				if (qrCodeData == null) {
					ThemeDialogUtils.showDialog(mActivity,"提示", "请扫描"+sealName+"的二维码", new ThemeDialogUtils.ButtonClickListener() {
						@Override
						public void negativeButton() {
							finish();
						}

						@Override
						public void positiveButton() {
							finish();
						}
					}, true);
				}else {
					submitQrCode(qrStr);
				}
			}
		}
	}

    void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
    }
    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The sign is computed from the same app id, token, secret, timestamp and version that
     * CommonParams carries, so those must be set before ApiSignUtils is called.
     */
    public void submitQrCode(String qrString) {
        showProgress();

		CommonParams commonParams = new CommonParams("1.0.9", true);
		commonParams.setAppId("com.shuige.signet.scanning");
		commonParams.params.put("method", commonParams.getAppId());
		commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("qrString", qrString);

        String apiSign;
        // Any applyId other than "1", including null, is sent and included in the signature; "1"
        // uses the signature without it.
        if (!"1".equals(applyId)) {
			commonParams.params.put("applyId", applyId);
            apiSign = ApiSignUtils.signApplyQrStringRequest(commonParams.getAppId(), UserPrefs2.getInstance(this).getToken(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), qrString, applyId);
		} else {
			apiSign = ApiSignUtils.signQrStringRequest(commonParams.getAppId(), UserPrefs2.getInstance(this).getToken(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), qrString);
        }
		commonParams.params.put("sign", apiSign);

		new BaseTask<>(this, HttpUtil.getmInstance(this).signetScanning(commonParams.params)).handleResponse(new BaseTask.ResponseListener() {
			@Override
			public void onFail() {
				hideProgress();
				// Skips finish when the activity is already closing.
				if (!mActivity.isFinishing()) {
					finish();
				}
			}

			@Override
			public void onSuccess(Object data) {
				SpanBean.DataBean result = (SpanBean.DataBean) data;
				showResult(result);
			}

			public void showResult(SpanBean.DataBean data) {
				hideProgress();
				if (data != null) {
					// A missing signet name or a zero signet id counts as a failed scan and shows
					// the server's message.
					if (data.getSignetName() == null || data.getSignetId() == 0) {
						ThemeDialogUtils.showDialog2(mActivity,"操作异常", data.getMsg(), new ThemeDialogUtils.ButtonClickListener() {
							@Override
							public void negativeButton() {
								finish();
							}

							@Override
							public void positiveButton() {
								finish();
							}
						});
                    } else {
						// For unit types "2" and "3", state "0" closes this screen and opens
						// NBSignetActivity with the same applyId; any other state shows the
						// server's message.
						if ("2".equals(data.getSignetUnitType()) || "3".equals(data.getSignetUnitType())) {
							if ("0".equals(data.getState())) {
								finish();
								Intent intent = new Intent(mActivity, NBSignetActivity.class);
								intent.putExtra("applyId", applyId);
								startActivity(intent);
							}else {
								ThemeDialogUtils.showDialog2(mActivity,"操作异常", data.getMsg(), new ThemeDialogUtils.ButtonClickListener() {
									@Override
									public void negativeButton() {
										finish();
									}

									@Override
									public void positiveButton() {
										finish();
									}
								});
							}
						}else {
							if ("0".equals(data.getState())) {
								// For other unit types, state "0" sets the static
								// ChooseUploadFileActiv.scanState flag and posts ShowProgressEvent
								// to its subscribers before closing.
								ChooseUploadFileActiv.scanState = 1;
								EventBus.getDefault().post(new ShowProgressEvent());
								finish();
							}else {
								// A non-zero state here is answered with the same retry dialog
								// used for unreadable codes.
								ThemeDialogUtils.showDialog(mActivity,"提示", "请扫描"+sealName+"的二维码", new ThemeDialogUtils.ButtonClickListener() {
									@Override
									public void negativeButton() {
										finish();
									}

									@Override
									public void positiveButton() {
										finish();
									}
								}, true);
							}
						}
                    }
                }
            }
        });

    }
}
