/*
 * Scans a QR code from the camera preview or from a gallery picture and routes the decoded text
 * either to another screen or to a server lookup. The camera opens in onResume when a preview
 * surface already exists, or later in surfaceCreated; onPause stops the decode handler and closes
 * the driver. handleDecode tests the text against a fixed sequence of rules, and the first rule
 * that matches wins. The intent extras read in onCreate (applyId, sealCode, isModel and others)
 * steer which rules apply. Every server request except searchModelSeal shows loadingDialog, and
 * its callbacks dismiss the dialog and usually finish the activity.
 */
package obrino.library.zxing.android;

import alipay.ConfirmOrderTaxiActiv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.activity.AddInvoiceActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.copyfinance.ExpressActivity;
import com.example.yumingoffice.activity.finance.IssueActivity;
import com.example.yumingoffice.activity.finance.ScanPersonageAct;
import com.example.yumingoffice.activity.nbSeal.NBSignetActivity;
import com.example.yumingoffice.activity.passenger.HavePaidAct;
import com.example.yumingoffice.activity.seach.ModelSealAllActivity;
import com.example.yumingoffice.activity.seach.MyModelWebView;
import com.example.yumingoffice.activity.seals.ChooseUploadFileActiv;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.wallet.WalletWebView;
import com.example.yumingoffice.activity.xidu.XiduSignetApplyInfoActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.ScanBean;
import com.example.yumingoffice.baen.ScanPersonageinfo;
import com.example.yumingoffice.baen.SpanBean;
import com.example.yumingoffice.baen.ZmInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.view.IosDialog;
import com.gj.base.lib.converter.ConverterFactories;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obrino.library.zxing.camera.FramingRectSource;
import obrino.library.zxing.decode.BitmapLuminanceSource;
import obrino.library.zxing.decode.CaptureActivityHandler;
import obrino.library.zxing.decode.InactivityTimer;
import obrino.library.zxing.view.ViewfinderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements SurfaceHolder.Callback so the camera driver is opened only once a preview surface
 * exists.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Notified on each decode and shut down in onDestroy.
	 */
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Reset to true on every onResume and cleared when the ringer is silent or vibrate-only, so
	 * the beep follows the current ringer mode.
	 */
	private boolean playBeep;
	private boolean vibrate;
	/**
	 * Created in openCamera only when null, and quit and nulled in onPause; getHandler therefore
	 * returns null while the activity is paused or the camera failed to open.
	 */
	private CaptureActivityHandler handler;
	@BindView(R.id.viewfinder_view)
	ViewfinderView viewfinderView;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
	 * opening the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Both are null whenever they are passed to CaptureActivityHandler in the shown code.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	@BindView(R.id.ic_headleft)
	ImageView icHeadleft;
	@BindView(R.id.layout_return)
	LinearLayout layoutReturn;
	@BindView(R.id.ic_headright)
	ImageView icHeadright;
	@BindView(R.id.text_right)
	TextView textRight;
	@BindView(R.id.tv_headmiddle)
	TextView tvHeadmiddle;
	@BindView(R.id.ic_headpic)
	CircleImageView icHeadpic;
	@BindView(R.id.ic_cup)
	ImageView icCup;
	@BindView(R.id.layou_cup)
	LinearLayout layouCup;
	/**
	 * sealName, applyId and sealCode come from the launching intent; a non-empty sealCode sends
	 * plain scans to scanDxtSignet, and an applyId other than "1" is added to and signed into the
	 * scan requests.
	 */
	private String sealName;
	private String applyId;
	private String sealCode;
	private String addr;
	private String phone;
	@BindView(R.id.webView)
	WebView webView;
	/**
	 * Result of the latest JSON parse in handleDecode; handleQrString's callback checks it for
	 * type "004".
	 */
	ScanBean scanBean;
	Dialog loadingDialog;

	/**
	 * scanState is static on ChooseUploadFileActiv; the return button resets it to 0, and an
	 * authorised seal ("0" state) sets it to 1.
	 */
	@OnClick(R.id.layout_return)
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.layout_return:
			ChooseUploadFileActiv.scanState=0;
			finish();
			break;
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.capture);

		ButterKnife.bind(this);
		scanBean = null;
		// Must run before any FramingRectSource.get() call, which happens in openCamera and
		// onPause.
		FramingRectSource.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		loadingDialog = DialogUtil.createLoadingDialog(this);
		// Single-button dialog whose OK both dismisses it and closes this screen; handleQrString
		// shows it for unrecognised seal states.
		dialog = new IosDialog(this, getLayoutInflater());
		dialog.setCancelVisible(false);
		dialog.setTitle("");
		dialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				CaptureActivity.this.finish();
			}
		});
		tvHeadmiddle.setText("");
		icHeadleft.setImageResource(R.mipmap.ic_back);
		// Uses get() with a String cast, so an extra of another type under these keys throws
		// ClassCastException here.
		if (getIntent().getExtras() != null) {
			applyId = (String) getIntent().getExtras().get("applyid");
			sealName = (String) getIntent().getExtras().get("sealname");
			sealCode = (String) getIntent().getExtras().get("sealcode");
		}
		extras = getIntent().getExtras();
		// Missing name, phone or addr become "" rather than null; a missing "ismodel" gives false
		// through getBoolean's default.
		if (extras != null) {
			name = extras.getString("name");
			phone = extras.getString("phone");
			addr = extras.getString("addr");
			isModel = extras.getBoolean("ismodel");
			if(name==null){
				name = "";
			}
			if(phone==null){
				phone="";
			}
			if(addr==null){
				addr="";
			}
		}
	}

	private Bundle extras;
	private int count = 0;
	private String name="";
	private boolean isModel = false;
	@Override
	protected void onResume() {
		super.onResume();
		// If the surface survived the pause, the camera reopens immediately; otherwise
		// surfaceCreated opens it once the surface is ready.
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			openCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push-buffer type is the surface type camera previews need on older Android versions;
			// newer ones set it automatically.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The decode thread is stopped before the driver closes so it never reads from a closed
		// camera; nulling the handler lets openCamera build a fresh one on resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		FramingRectSource.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// Stops the inactivity timer and releases the WebView before the activity is torn down.
		inactivityTimer.shutdown();
		webView.destroy();
		super.onDestroy();
	}

	/**
	 * Rules are tried in order and only the first match acts; for example "a,b,c,d,e,f,g" splits
	 * into 7 parts, which is more than 6, so it opens AddInvoiceActivity, while "a,b" (2 parts)
	 * moves on to the next rules. The barcode bitmap is not read, so the gallery path passes null.
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String code = result.getText();
		// Text passing this first check goes straight to the server lookup, ahead of every other
		// rule.
		if (code.equals("")) {
			handleQrString(code);
		} else if (code.split(",").length > 6) {
			Intent intent = new Intent(this, AddInvoiceActivity.class);
			intent.putExtra("invoice_str", code);
			startActivity(intent);
		}else if(isModel){
			if(code.contains("")){
				String[] spliturl = code.split("/");
				// Text with no "/" splits into a single part, so nothing happens and the scanner
				// stays open.
				if(spliturl.length>1){
					Pattern pattern = Pattern.compile("");
					Matcher matcher = pattern.matcher(spliturl[spliturl.length-1]);
					if(spliturl[spliturl.length-1].length()==8&&!matcher.find()){
						searchModelSeal(spliturl[spliturl.length-1]);
					}else {
						searchModelSeal(spliturl[spliturl.length-1]);
					}
				}
			}else if((code.length()==18||code.length()==19)&&!Pattern.compile("").matcher(code).find()){
				Intent intent = new Intent(this, MyModelWebView.class);
				intent.putExtra("applyid", code);
				startActivity(intent);
			}
		} else {
			// Gson throws on text that is not a JSON object; the catch leaves scanBean null so the
			// later rules still run.
			try {
				scanBean = new Gson().fromJson(code, ScanBean.class);
			}catch (Exception e){
				scanBean =null;
			}
			// Type "004" scans are sent to the server, and handleQrString's callback then ends the
			// screen with a toast whatever the reply.
			if (scanBean != null && "004".equals(scanBean.getType())) {
				handleQrString(code);
			} else {
				QrCodeBean qrCodeBean = null;
				try {
					qrCodeBean = new Gson().fromJson(code, QrCodeBean.class);
				}catch (Exception e){

				}
				// zfqk "0" opens HavePaidAct with zfsb "2", and "1" opens ConfirmOrderTaxiActiv;
				// both return at once. Any other value, or a failed parse, falls through to the
				// plain-text rules.
				if (qrCodeBean != null) {
					if ("0".equals(qrCodeBean.getZfqk())) {
						Intent intent = new Intent(this, HavePaidAct.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("qrcode", qrCodeBean);
						intent.putExtra("zfsb", "2");
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
						return;
					} else if ("1".equals(qrCodeBean.getZfqk())) {
						Intent intent = new Intent(this, ConfirmOrderTaxiActiv.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("qrcode", qrCodeBean);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
						return;
					}
				}
				// Text accepted by DateUtils.isMobileNumber opens ExpressActivity.
				if(DateUtils.isMobileNumber(code)){
					Intent intent = new Intent(this,ExpressActivity.class);
					intent.putExtra("",code);
					startActivity(intent);
					finish();
				}else {
					// For a URL, the last path segment picks the lookup: 8 characters with no
					// match of the pattern means an enterprise card number, anything else a
					// personal job number (type 1). The method returns only when the split gives
					// more than one part; otherwise the http rule below still applies.
					if(code.contains("")){
						String[] spliturl = code.split("/");
						if(spliturl.length>1){
							Pattern pattern = Pattern
									.compile("");
							Matcher matcher = pattern.matcher(spliturl[spliturl.length-1]);
							if(spliturl[spliturl.length-1].length()==8&&!matcher.find()){
								queryEnterpriseByCard(spliturl[spliturl.length-1]);
							}else {
								queryPersonage(spliturl[spliturl.length-1],1);
							}
							return;
						}
					}else if(code.contains("")){
						String[] spliturl = code.split("/");
						if(spliturl.length>1){
							queryPersonage(spliturl[spliturl.length-1],2);
							return;
						}
					}
					// Any other text containing "http" is opened in WalletWebView.
					if (code.contains("http")) {
						Intent intent = new Intent(this, WalletWebView.class);
						intent.putExtra("qrcode", code);
						startActivity(intent);
						finish();
					} else {
						// Exactly one "&" gives a serial number and QR part, e.g. "A123&XYZ"
						// yields "A123" and "XYZ"; "a&b&c" splits into 3 parts and falls through.
						String[] qr = code.split("&");
						if (qr.length == 2) {
							scanSignet(qr[0], qr[1]);
						} else {
							// With a sealCode from the extras, applyId is sent as the user id and
							// the whole scanned text as the QR code.
							if (sealCode != null && !"".equals(sealCode)) {
								scanDxtSignet(applyId, sealName, sealCode, code);
							} else {
								// Without a sealCode, an 18- or 19-character code opens
								// XiduSignetApplyInfoActivity; all other text goes to the server.
								if (code.length() == 18 || code.length() == 19) {
									Intent intent = new Intent(this, XiduSignetApplyInfoActivity.class);
									intent.putExtra("qRCode", code);
									startActivity(intent);
									finish();
								} else {
									handleQrString(code);
								}

							}

						}

					}
				}
			}
		}

	}

	/**
	 * Builds a new Retrofit client on every call, sends the word plus the literal "+signetType",
	 * and, unlike the other requests, shows no loading dialog.
	 */
	public void searchModelSeal(String word) {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(AppConfig.yhxyApiUrl)
				.addConverterFactory(ConverterFactories.create())
				.build();
		GatewayApi codeApi = retrofit.create(GatewayApi.class);
		// "+" + "signetType" is the constant string "+signetType".
		Call<ZmInfo> call = codeApi.searchSignets(word, "+" + "signetType");
		call.enqueue(new Callback<ZmInfo>() {

			@Override
			public void onResponse(Call<ZmInfo> call, Response<ZmInfo> response) {
				if(response.body()==null){
					Toast.makeText(CaptureActivity.this,"没有查询到章模信息",Toast.LENGTH_SHORT).show();
				}else {
					// When the reply carries a message, it is shown first, so an empty result can
					// produce two toasts in a row.
					if(response.body().getMsg()!=null){
						Toast.makeText(CaptureActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
					}
					// Opens the results only if the code matches and the element list is non-null
					// and non-empty; any other reply shows the "not found" toast and keeps
					// scanning open.
					if("".equals(response.body().getCode())&&response.body().getData()!=null&&response.body().getData().getElements()!=null&&response.body().getData().getElements().size()!=0){
						Intent intent = new Intent(CaptureActivity.this,ModelSealAllActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("zminfo",response.body().getData());
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					}else {
						Toast.makeText(CaptureActivity.this,"没有查询到章模信息",Toast.LENGTH_SHORT).show();
					}
				}
			}

			// Network failure is ignored, so the scan screen stays open with no message.
			@Override
			public void onFailure(Call<ZmInfo> call, Throwable t) {
			}
		});
	}

	/**
	 * 扫描机构印章
	 * 
	 * @param serialNum
	 * @param qrCode
	 */
	public void scanSignet(String serialNum, String qrCode) {
		// Shown here and dismissed in both callbacks.
		loadingDialog.show();
		CommonParams commonParams = new CommonParams("", true);
		commonParams.params.put("method", "com.shuige.signet.scanning");
		commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
		commonParams.params.put("serialNum", serialNum);
		commonParams.params.put("qrCode", qrCode);
		String sign;
		// The signature must be computed from exactly the values put into params, so applyId is
		// both added and signed only when present and not "1"; otherwise the signature omits it.
		if(applyId != null && !"1".equals(applyId)){
			commonParams.params.put("applyId", applyId);
			sign = ApiSignUtils.signQrCodeSerialRequest(applyId,"com.shuige.signet.scanning",
					UserPrefs2.getInstance(this).getToken(), commonParams.getSecret(),
					commonParams.getTimestamp(), commonParams.getVersion(),
					serialNum, qrCode);
		}else {
			sign = ApiSignUtils.signQrCodeRequest("com.shuige.signet.scanning",
					UserPrefs2.getInstance(this).getToken(), commonParams.getSecret(),
					commonParams.getTimestamp(), commonParams.getVersion(),
					serialNum, qrCode);
		}
		commonParams.params.put("sign", sign);
		BaseTask task = new BaseTask(this,
				HttpUtil.getmInstance(CaptureActivity.this).getSpanInfo(commonParams.params));
		task.handleResponse(new BaseTask.ResponseListener<SpanBean.DataBean>() {
			@Override
			public void onSuccess(SpanBean.DataBean bean) {
				handleSpanData(bean);
			}

			// Requires a non-null state, since equals is called on it. State "0" marks the seal
			// usable through scanState, "1" opens FillInSealsAct and "2" opens
			// ChooseUploadFileActiv with the seal icon.
			private void handleSpanData(SpanBean.DataBean bean) {
				loadingDialog.dismiss();
				if (bean != null) {
					if (bean.getSignetName() != null) {
						if (bean.getSignetId() != 0) {
							if (bean.getState().equals("0")) {
								Toast.makeText(CaptureActivity.this,
										bean.getSignetName() + "已授权成功,请立即盖章",
										Toast.LENGTH_SHORT).show();
								ChooseUploadFileActiv.scanState=1;
								finish();
							} else if (bean.getState().equals("1")) {
								Intent intent = new Intent(CaptureActivity.this, FillInSealsAct.class);
								intent.putExtra("", bean.getSignetId());
								intent.putExtra("signetName", bean.getSignetName());
								startActivity(intent);
								finish();
							} else if (bean.getState().equals("2")) {
								Intent intent = new Intent(CaptureActivity.this, ChooseUploadFileActiv.class);
								intent.putExtra("", bean.getSignetId());
								intent.putExtra("signetName", bean.getSignetName());
								intent.putExtra("icon", bean.getIcon());
								startActivity(intent);
								finish();
							}
						}
					}
				}
				// Runs on every path, so a null bean, missing name, zero id or any other state
				// also closes the screen without a message.
				finish();

			}

			@Override
			public void onFail() {
				// Skips the dismiss when the activity is already closing, so the dialog is not
				// touched on a finishing window.
				if(!isFinishing()){
					loadingDialog.dismiss();
					finish();
				}
			}

		});
	}

	/**
	 * Posts the seal scan with an empty sign value; any successful reply counts as success and its
	 * contents are not read.
	 */
	public void scanDxtSignet(String userId, final String signetName, String serialNum, String qrCode) {
		loadingDialog.show();
		CommonParams commonParams = new CommonParams("",true);
		commonParams.params.put("method", "com.shuige.dxt.signet.scanning");
		commonParams.params.put("userId",userId);
		commonParams.params.put("serialNum", serialNum);
		commonParams.params.put("qrCode", qrCode);
		commonParams.params.put("sign", "");

		BaseTask task = new BaseTask(this, HttpUtil.getmInstance(this).submitRequest(commonParams.params));
		task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {

			@Override
			public void onSuccess(BaseResponse bean) {
				handleBaseResponse(bean);

			}
			private void handleBaseResponse(BaseResponse bean) {
				loadingDialog.dismiss();
				Toast.makeText(CaptureActivity.this, "扫描成功,请立即使用"+signetName+"", Toast.LENGTH_SHORT).show();
				// Returns the launching intent itself with "state" "0"; the result code 0 equals
				// Activity.RESULT_CANCELED, which is what the caller receives.
				Intent intent = getIntent();
				if(intent!=null){
					intent.putExtra("state","0");
					// 设置结果，并进行传送
					setResult(0, intent);
				}
				finish();
			}

			@Override
			public void onFail() {
				if(!isFinishing()){
					loadingDialog.dismiss();
					finish();
				}
			}

		});
	}

	/**
	 * Built in onCreate and shown only from handleQrString.
	 */
	IosDialog dialog;

	/**
	 * The app id doubles as the "method" parameter, and the signature includes applyId only when
	 * it is also sent, matching scanSignet's rule.
	 */
	public void handleQrString(String qrString) {
		loadingDialog.show();

		CommonParams commonParams = new CommonParams("", true);
		commonParams.setAppId("com.shuige.signet.scanning");

		commonParams.params
				.put("method", commonParams.getAppId());
		commonParams.params.put("token",
				UserPrefs2.getInstance(this).getToken());
		commonParams.params.put("qrString", qrString);

		String sign;
		if (applyId != null && !"1".equals(applyId)) {
			commonParams.params.put("applyId", applyId);
			sign = ApiSignUtils.signApplyQrStringRequest(commonParams.getAppId(),
					UserPrefs2.getInstance(this).getToken(),
					commonParams.getSecret(), commonParams.getTimestamp(),
					commonParams.getVersion(), qrString, applyId);
		} else {
			sign = ApiSignUtils.signQrStringRequest(commonParams.getAppId(),
					UserPrefs2.getInstance(this).getToken(),
					commonParams.getSecret(), commonParams.getTimestamp(),
					commonParams.getVersion(), qrString);
		}
		commonParams.params.put("sign", sign);

		BaseTask task = new BaseTask(this, HttpUtil.getmInstance(CaptureActivity.this).getSpanInfo(commonParams.params));
		task.handleResponse(new BaseTask.ResponseListener<SpanBean.DataBean>() {
			@Override
			public void onSuccess(SpanBean.DataBean bean) {
				handleSpanData(bean);
			}

			// A type "004" scan ends here with a toast and finish before the reply is examined.
			private void handleSpanData(SpanBean.DataBean bean) {
				loadingDialog.dismiss();
				if(scanBean!=null){
					if("004".equals(scanBean.getType())){
						Toast.makeText(CaptureActivity.this,"",Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
				}
				if (bean != null) {
					if (bean.getSignetName() != null) {
						if (bean.getSignetId() != 0) {
							// SignetUnitType "2" handles state "0" by opening NBSignetActivity
							// with applyId; states "1" to "3" match the other unit types, and any
							// other state shows a message dialog whose two buttons both finish.
							if ("2".equals(bean.getSignetUnitType())) {
								/**
								 * state:0、待授权 1、待领取 2、待使用 3无权限
								 */
								if ("0".equals(bean.getState())) {
									// 跳转到支行章
									finish();
									// finish() above does not stop this method, so the new screen
									// still starts after the current one is marked to close.
									Intent intent = new Intent(CaptureActivity.this, NBSignetActivity.class);
									intent.putExtra("applyId",applyId);
									startActivity(intent);
								} else if ("1".equals(bean.getState())) {
									Intent intent = new Intent(CaptureActivity.this, FillInSealsAct.class);
									intent.putExtra("", bean.getSignetId());
									intent.putExtra("signetName", bean.getSignetName());
									startActivity(intent);
									finish();
								} else if ("2".equals(bean.getState())) {
									Intent intent = new Intent(CaptureActivity.this, ChooseUploadFileActiv.class);
									intent.putExtra("", bean.getSignetId());
									intent.putExtra("signetName", bean.getSignetName());
									intent.putExtra("icon", bean.getIcon());
									startActivity(intent);
									finish();

								} else if ("3".equals(bean.getState())) {

									if (!TextUtils.isEmpty(bean.getMsg())) {
										Toast.makeText(CaptureActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(CaptureActivity.this, "你暂无该印章的使用权限，请联系管理员！", Toast.LENGTH_SHORT).show();
									}

									finish();
								} else {
									ThemeDialogUtils.showDialog2(CaptureActivity.this, "", bean.getMsg(), new ThemeDialogUtils.ButtonClickListener() {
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
							} else {
								/**
								 * state:0、待授权 1、待领取 2、待使用 3无权限
								 */
								if ("0".equals(bean.getState())) {
									Toast.makeText(CaptureActivity.this, bean.getSignetName() + "已授权成功,请立即盖章", Toast.LENGTH_SHORT).show();
									ChooseUploadFileActiv.scanState=1;
									finish();

								} else if ("1".equals(bean.getState())) {
									Intent intent = new Intent(CaptureActivity.this, FillInSealsAct.class);
									intent.putExtra("", bean.getSignetId());
									intent.putExtra("signetName", bean.getSignetName());
									startActivity(intent);
									finish();
								} else if ("2".equals(bean.getState())) {
									Intent intent = new Intent(CaptureActivity.this, ChooseUploadFileActiv.class);
									intent.putExtra("", bean.getSignetId());
									intent.putExtra("signetName", bean.getSignetName());
									intent.putExtra("icon", bean.getIcon());
									startActivity(intent);
									finish();

								} else if ("3".equals(bean.getState())) {

								if (!TextUtils.isEmpty(bean.getMsg())) {
									Toast.makeText(CaptureActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(CaptureActivity.this, "你暂无该印章的使用权限，请联系管理员！", Toast.LENGTH_SHORT).show();
								}

									finish();
								} else {
									// A null qrString shows the dialog with a fixed message
									// instead.
									if (bean.getQrString() != null) {
										dialog.setMessage("已识别的二维码内容,"
												+ bean.getQrString());
									} else {
										dialog.setMessage("");
									}
									dialog.show();
								}

							}

						} else {
							// With a zero id, only state "3" shows a message and closes; other
							// states leave the screen open with the dialog dismissed.
							if ("3".equals(bean.getState())) {
								Toast.makeText(CaptureActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
								finish();
							}
						}
					} else {
						if ("3".equals(bean.getState())) {
							Toast.makeText(CaptureActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
							finish();
						}
					}
				}
			}

			@Override
			public void onFail() {
				if(!isFinishing()){
					loadingDialog.dismiss();
					finish();
				}
			}

		});
	}

	/**
	 * 根据工号查询人员信息
	 * 
	 * @param mobile
	 * @param type
	 */
	public void queryPersonage(String mobile,final int type) {
		// The scanned segment is sent as "jobNo"; type 1 passes the reply's mobile to
		// IssueActivity as type "2", and type 2 passes the whole bean to ScanPersonageAct. A null
		// reply leaves the screen open.
		loadingDialog.show();
		CommonParams commonParams = new CommonParams();
		commonParams.setAppId("com.shuige.user.getByQrUrl");
		String sign = ApiSignUtils.signJobNoRequest(commonParams.getAppId(),
				commonParams.getSecret(), commonParams.getTimestamp(),
				commonParams.getVersion(), mobile);
		commonParams.params.put("method", commonParams.getAppId());
		commonParams.params.put("jobNo", mobile);
		commonParams.params.put("sign", sign);
		BaseTask task = new BaseTask(this, HttpUtil.getmInstance(CaptureActivity.this).getPersonalScanInfo(commonParams.params));
		task.handleResponse(new BaseTask.ResponseListener<ScanPersonageinfo.DataBean>() {
			@Override
			public void onSuccess(ScanPersonageinfo.DataBean bean) {
				handlePersonage(bean);
			}

			private void handlePersonage(ScanPersonageinfo.DataBean bean) {
				loadingDialog.dismiss();
				if(bean!=null){
					if(type==1){
						Intent intent = new Intent(CaptureActivity.this,IssueActivity.class);
						intent.putExtra("type","2");
						intent.putExtra("content",bean.getMobile());
						startActivity(intent);
						finish();
					}else if(type ==2){
						Intent intent = new Intent(CaptureActivity.this,ScanPersonageAct.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("scanbean",bean);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					}
				}
			}

			@Override
			public void onFail() {
				if(!isFinishing()){
					loadingDialog.dismiss();
					finish();
				}
			}

		});
	}

	/**
	 * 根据机构代码查询企业信息
	 * 
	 */
	public void queryEnterpriseByCard(String code) {
		// The segment is sent as "cardNo"; only a non-empty entName opens IssueActivity with type
		// "1", and otherwise the screen stays open.
		loadingDialog.show();
		CommonParams commonParams = new CommonParams();
		commonParams.setAppId("com.lifesea.business.Enterprise.getByCardNo");

		String sign = ApiSignUtils.signMethodCardNoRequest(
				commonParams.getAppId(), commonParams.getSecret(),
				commonParams.getTimestamp(), commonParams.getVersion(),  code);
		commonParams.params.put("method", commonParams.getAppId());
		commonParams.params.put("cardNo", code);
		commonParams.params.put("sign", sign);

		BaseTask task = new BaseTask(this, HttpUtil.getmInstance(CaptureActivity.this).queryCompany(commonParams.params));
		task.handleResponse(new BaseTask.ResponseListener<QueryCompanyBean.DataBean>() {
			@Override
			public void onSuccess(QueryCompanyBean.DataBean bean) {
				handleEnterprise(bean);
			}

			private void handleEnterprise(QueryCompanyBean.DataBean bean) {
				loadingDialog.dismiss();
				if(bean!=null){
					if(bean.getEntName()!=null&&!"".equals(bean.getEntName())){
						Intent intent = new Intent(CaptureActivity.this,IssueActivity.class);
						intent.putExtra("type","1");
						intent.putExtra("content",bean.getEntName());
						startActivity(intent);
						finish();
					}
				}
			}

			@Override
			public void onFail() {
				if(!isFinishing()){
					loadingDialog.dismiss();
					finish();
				}
			}

		});
	}

	public void pickPictureFromAblum(View v) {
		// 打开手机中的相册
		Intent innerIntent = new Intent(
				"android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1 is the case onActivityResult handles.
		startActivityForResult(innerIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored. The chosen content URI is resolved to a file path through
		// its DATA column, and the query must return a cursor with at least one row.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				Uri originalUri = data.getData(); // 获取图片的路径：

				String[] proj = {MediaStore.Images.Media.DATA};
				Cursor cursor = getContentResolver().query(originalUri, proj,
						null, null, null);
				// 获得图片路径所在列的索引值
				int column_index = cursor
						.getColumnIndex(proj[0]);
				// 将光标移至开头
				cursor.moveToFirst();
				// 最后根据索引值获取图片路径
				String path = cursor.getString(column_index);
				// The cursor is closed before decoding because only the path string is needed.
				cursor.close();
				// Decoding failures return null, and the whole result then goes through the same
				// routing as a camera scan.
				Result result = decodeFromFile(path);
				if (result == null) {
					Toast.makeText(getApplicationContext(),
							"",
							Toast.LENGTH_LONG).show();
				} else {
					String recode = result.getText();
					if (recode.equals("")) {
						Toast.makeText(this, "", Toast.LENGTH_SHORT)
								.show();
						finish();
					} else {
						handleDecode(result, null);
					}
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns null for an empty path, an image BitmapFactory cannot read, or a picture with no
	 * readable QR code; QRCodeReader only looks for QR codes, and the text is decoded as UTF-8.
	 */
	@SuppressWarnings("deprecation")
	private Result decodeFromFile(String photoPath) {
		Result scanResult = null;
		if (TextUtils.isEmpty(photoPath)) {
			return null;
		}

		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

		Bitmap scanBitmap = BitmapFactory.decodeFile(photoPath);
		if (scanBitmap == null) {
			return null;
		}

		BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
		// HybridBinarizer turns the luminance values into the black-and-white matrix the reader
		// needs.
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		// Each of the three zxing exceptions shows a toast and leaves scanResult null, so
		// onActivityResult then shows its own toast as well.
		try {
			scanResult = reader.decode(bitmap, hints);
		} catch (NotFoundException e) {
			Toast.makeText(this,
					"",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (ChecksumException e) {
			Toast.makeText(this,
					"",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (FormatException e) {
			Toast.makeText(this,
					"",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

		return scanResult;
	}

	/**
	 * If the driver fails to open, the method returns before creating a handler, so no decoding
	 * happens until the next resume.
	 */
	private void openCamera(SurfaceHolder surfaceHolder) {
		try {
			FramingRectSource.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is kept, so repeated calls do not start a second decode loop.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against a repeated created callback opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is cleared here; the camera itself is closed in onPause.
		hasSurface = false;
	}

	/**
	 * Used by the decode handler to draw on and update the viewfinder overlay.
	 */
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Clearing the last result bitmap returns the viewfinder to live scanning.
	 */
	public void drawViewfinder() {
		viewfinderView.clearResultBitmap();

	}

	/**
	 * Runs on each resume but builds the player only once, as mediaPlayer stays set afterwards; a
	 * silent ringer skips it. An IOException leaves mediaPlayer null, and playBeepAndVibrate
	 * checks for that.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			// Makes the hardware volume keys control the music stream the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * vibrate is set true on every resume, so each decode vibrates; the beep also needs the
	 * prepared player.
	 */
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinding lets the next start() replay the sound without preparing it again.
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * Back first steps back through the WebView history; otherwise it closes the screen. It
	 * returns false, even after finish, so the system still gets every key except a consumed
	 * WebView back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

}
