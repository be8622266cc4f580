/*
 * Lets the user enter, scan or view one invoice, attach a photo of it, and either save it to the
 * server or hand it back to the screen that opened this one. init picks one of three modes from
 * the intent extras: no extras gives an editable form, an invoice_info object gives a read-only
 * view, and extras without one give a new invoice filled from the invoice_str scan text. The photo
 * path runs from a permission request to the photo picker, then through onActivityResult,
 * compressPhotos and uploadImage, and ends with the uploaded URL in fapiaoUrl. The right title
 * button either returns the shown invoice through EventBus or checks the form and calls
 * saveInvoice, whose result decides where the user goes next.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.InvoiceInfoWrapper;
import com.example.xixinaccount.bean.event.InvoiceInfoEventHolder;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.myenum.InvoiceEnum;
import com.example.xixinaccount.widgets.InvoiceAmountChecker;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.AppSettingsUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * The mode chosen in init is kept in readOnly, logType and the two from* flags. onClick and
 * saveInvoice read those fields instead of looking at the intent again, so init must run before
 * either of them.
 */
public class AddInvoiceActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.spinner_type)
    Spinner spinner_type;
    @BindView(R.id.edit_fapiao_daima)
    EditText edit_fapiao_daima;
    @BindView(R.id.edit_fapiao_number)
    EditText edit_fapiao_number;
    @BindView(R.id.edit_fapiao_jiaoyanma)
    EditText edit_fapiao_jiaoyanma;
    @BindView(R.id.edit_fapiao_datetime)
    TextView edit_fapiao_datetime;
    @BindView(R.id.edit_fapiao_money)
    EditText edit_fapiao_money;
    @BindView(R.id.img_fapiao)
    ImageView img_fapiao;
    @BindView(R.id.layout_add)
    RelativeLayout layout_add;
    @BindView(R.id.layout_pic)
    RelativeLayout layout_pic;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private Map<String, String> paramMap;
    /**
     * Raw comma-separated scan text, set only when the extras carry a non-empty invoice_str. While
     * it is set, the date picker stays closed.
     */
    String invoiceStr;
    /**
     * The spinner shows these names in this order. The init loops find a scanned or passed type by
     * comparing these names with InvoiceEnum names, and saveInvoice turns the selected name back
     * into a type code through InvoiceEnum.
     */
    private String[] invoiceTypeNames = {"\u589e\u503c\u7a0e\u7535\u5b50\u666e\u901a\u53d1\u7968",
            "\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968", "\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968"};
    private String picPath;//local path of the compressed photo
    /**
     * Paths returned by the picker. They are kept so that the retry button in the upload-failure
     * dialog can compress and upload the same pictures again.
     */
    ArrayList<String> photoPaths;
    private String fapiaoUrl;//uploaded invoice image
    /**
     * Null when the activity was started without extras. That null case is the only one that adds
     * the amount length watcher.
     */
    Bundle intentExtras;
    /**
     * Sent to the server as the invoice's log type. It stays "2" for a form opened without extras
     * and becomes "1" for a new invoice opened with extras, and saveInvoice's success branch
     * checks it.
     */
    String logType = "2";
    /**
     * True when the caller builds a reimbursement. The chosen or saved invoice is then posted as
     * an InvoiceInfoWrapper and this screen closes.
     */
    boolean fromAddProcess=false;
    /**
     * True when the caller is choosing an invoice. In read-only mode, confirming posts an
     * InvoiceInfoEventHolder.
     */
    boolean fromDetailSelect=false;
    /**
     * Set only when an invoice_info object was passed. A tap on the right button then returns that
     * invoice without any checks or upload.
     */
    private boolean readOnly = false;

    /**
     * Built in init and used only on the scan path, where it asks the user about the scanned
     * amount.
     */
    private InvoiceAmountChecker amountChecker;
    /**
     * Invoice passed in by the caller
     */
    InvoiceInfoBean invoiceInfo;

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_invoice;
    }

    DecimalFormat amountFormat = new DecimalFormat(".00");

    @Override
    public void init(Bundle savedInstanceState) {

        intentExtras = getIntent().getExtras();
        tv_title.setText("\u53d1\u7968\u4fe1\u606f");
        tv_right.setText("\u4fdd\u5b58");
        amountChecker = new InvoiceAmountChecker(mActivity);

        // The date field never takes keyboard focus. Its only input is the date picker that opens
        // from onClick.
        edit_fapiao_datetime.setFocusable(false);

        paramMap = new HashMap<>();

        ArrayAdapter typeSpinnerAdapter = new ArrayAdapter<>(mActivity,
                R.layout.simple_spinner_item_invoice, invoiceTypeNames);
        typeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(typeSpinnerAdapter);
        spinner_type.setSelection(0);

        // With any extras present, every input is locked, so values can come only from the passed
        // invoice or the scan text.
        if (intentExtras != null) {
            fromAddProcess = intentExtras.getBoolean("FromAddProcess", false);
            fromDetailSelect = intentExtras.getBoolean("FromDetailSelect", false);
            invoiceInfo = (InvoiceInfoBean) intentExtras.getSerializable("invoice_info");
            spinner_type.setEnabled(false);
            edit_fapiao_daima.setFocusable(false);
            edit_fapiao_number.setFocusable(false);
            edit_fapiao_jiaoyanma.setFocusable(false);
            edit_fapiao_jiaoyanma.setLongClickable(false);
            edit_fapiao_jiaoyanma.setTextIsSelectable(false);
            edit_fapiao_datetime.setFocusable(false);
            edit_fapiao_money.setFocusable(false);
            // Read-only view of an existing invoice. Each field is filled from the bean, the
            // stored image URL is shown, and the close icon is hidden so the picture cannot be
            // removed.
            if (invoiceInfo!=null){
                String einvoiceTypeName = InvoiceEnum.getEnumNameByTypeCode(invoiceInfo.getEinvoiceType());
                // Only the three spinner entries are searched, and the first name that matches is
                // selected. If nothing matches, selection stays at 0 as set above.
                for (int i = 0; i < 3; i++) {
                    String itemSpinner = typeSpinnerAdapter.getItem(i).toString();
                    if (einvoiceTypeName.equals(itemSpinner)) {
                        spinner_type.setSelection(i, true);
                        break;
                    }
                }
                // The empty-string prefix turns each getter result into text, so a null value
                // shows as the word null instead of failing.
                edit_fapiao_daima.setText("" + invoiceInfo.getEinvoiceCode());
                edit_fapiao_number.setText("" + invoiceInfo.getEinvoiceNumber());
                edit_fapiao_jiaoyanma.setText("" + invoiceInfo.getCheckCode());
                // Keeps only the first 10 characters of the issue time. For example
                // "2023-01-05 12:00:00" becomes "2023-01-05"; a shorter or null value is shown as it is.
                try {
                    edit_fapiao_datetime.setText(invoiceInfo.getIssueTime().substring(0, 10));
                }catch (Exception e){
                    edit_fapiao_datetime.setText(invoiceInfo.getIssueTime());
                }
                edit_fapiao_money.setText("" + invoiceInfo.getAmount());
                // The stored URL goes into fapiaoUrl so that a tap on the image can open it full
                // size through showImagePreview.
                fapiaoUrl = invoiceInfo.getEinvoiceFile();
                ImageLoadUtil.loadImage(mActivity, fapiaoUrl, img_fapiao);
                layout_add.setVisibility(View.GONE);
                layout_pic.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.GONE);
                // From here on, the right button only hands the invoice back. With neither caller
                // flag set it has no text, but a tap still closes this screen and the folder
                // screen.
                readOnly = true;
                tv_right.setText("\u786e\u5b9a");
                //Plain viewing: neither adding a reimbursement nor selecting an invoice
                if (!fromAddProcess&&!fromDetailSelect){
                    tv_right.setText("");
                }

                // Returning here skips the new-invoice branch below.
                return;
            }else{
                readOnly = false;
                // A new invoice opened with extras. The button label depends on whether a
                // reimbursement flow is waiting for the result.
                logType = "1";
                if (fromAddProcess){
                    tv_right.setText("\u786e\u5b9a");
                }else{
                    tv_right.setText("\u4fdd\u5b58");

                }
                // Without scan text, this branch only sets the labels and leaves the locked fields
                // empty.
                if (!TextUtils.isEmpty(intentExtras.getString("invoice_str"))) {
                    invoiceStr = getIntent().getStringExtra("invoice_str");

                    // Index 0 of the split text is never read. The type code at index 1 goes
                    // through Integer.parseInt before lookup, so a code written as "01" is looked
                    // up as "1".
                    String[] scanResult = invoiceStr.split(",");
                    //Scanned fields: 1 type code, 2 invoice code, 3 invoice number, 4 amount, 5 issue date (yyyyMMdd), 6 check code
                    String einvoiceTypeName = InvoiceEnum.getEnumNameByTypeCode("" + Integer.parseInt(scanResult[1]));

                    for (int i = 0; i < 3; i++) {
                        String itemSpinner = typeSpinnerAdapter.getItem(i).toString();
                        if (einvoiceTypeName.equals(itemSpinner)) {
                            spinner_type.setSelection(i, true);
                            break;
                        }
                    }
                    edit_fapiao_daima.setText("" + scanResult[2]);
                    edit_fapiao_number.setText("" + scanResult[3]);
                    edit_fapiao_jiaoyanma.setText("" + scanResult[6]);
                    String dateStr = scanResult[5];
                    // Turns the compact scan date into the picker's yyyy-MM-dd format, so
                    // "20230105" becomes "2023-01-05" by cutting it at character 4 and character
                    // 6.
                    edit_fapiao_datetime.setText(dateStr.substring(0,4)+"-"+dateStr.substring(4,6)+"-"+dateStr.substring(6));
                    // An empty amount field in the scan is replaced by "0" before the checker sees
                    // it.
                    if ((scanResult[4]).isEmpty()) {
                        scanResult[4] = "0";
                    }
                    //Let the user confirm the scanned amount in a dialog
                    amountChecker.checkAmount(scanResult[4], new InvoiceAmountChecker.AmountCheckListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling the amount check closes the whole screen, so no scanned
                            // invoice is kept without a confirmed amount.
                            finish();
                        }

                        @Override
                        public void onAmountConfirmed(String amountDataStr, String amountCheckResultStr) {

                            // The displayed amount is the sum of the two confirmed values, both
                            // parsed as doubles. For example "100.5" plus "6.03" shows as 106.53,
                            // and the sum is rounded to two decimals.
                            double amount = Double.parseDouble(amountDataStr);
                            double amountCheckResult = Double.parseDouble(amountCheckResultStr);
                            edit_fapiao_money.setText(BigDecimal.valueOf(amount + amountCheckResult)
                                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
                        }
                    });

                }
            }

        } else {
            //Limit the amount to 7 integer digits and 2 decimal places
            edit_fapiao_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // With a decimal point, anything past two decimals is cut off. For "12.345"
                    // the length is 6 and the point is at index 2, so 6 - 1 - 2 = 3 > 2 and the
                    // text becomes "12.34". Setting the text calls this watcher again with the
                    // shorter value.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 2 + 1);
                            edit_fapiao_money.setText(s);
                            edit_fapiao_money.setSelection(edit_fapiao_money.getText().length());
                        }
                    } else {
                        // With no decimal point, only the first 7 digits are kept, so "12345678"
                        // becomes "1234567".
                        if (s.length()>7){
                            s = s.toString().subSequence(0, 7);
                            edit_fapiao_money.setText(s);
                            edit_fapiao_money.setSelection(edit_fapiao_money.getText().length());
                        }
                    }
                    // A lone "." becomes "0.", and the cursor goes after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        edit_fapiao_money.setText(s);
                        edit_fapiao_money.setSelection(2);
                    }
                    // A leading zero may only be followed by a point, so typing "05" falls back to
                    // "0". The early return stops any more checks on the text that was just
                    // replaced.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            edit_fapiao_money.setText(s.subSequence(0, 1));
                            edit_fapiao_money.setSelection(1);
                            return;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    /**
     * Shows the image full size
     * @param index
     * @param url
     */
    protected void showImagePreview(int index, String url) {
        // The preview screen takes a list of URLs and a start index. Only one image exists here,
        // so the list has one entry and index 0 is passed.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        Intent intent = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

    /**
     * All taps on this screen go through one handler. The right button and the add-photo area are
     * throttled by ThrottleTimer, so a second tap within one second does nothing.
     */
    @OnClick({R.id.img_back, R.id.edit_fapiao_datetime, R.id.tv_right, R.id.layout_add, R.id.img_fapiao,R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.edit_fapiao_datetime:
                // The picker opens only while the right button shows the same save label set in
                // init and no scan text was given. A passed invoice or a reimbursement flow leaves
                // the date as it was filled in.
                if ("\u4fdd\u5b58".equals(tv_right.getText().toString()) && TextUtils.isEmpty(invoiceStr)) {
                    TimePickerUtils.showDatePickerWithFormat(mActivity, edit_fapiao_datetime, "\u8bf7\u9009\u62e9\u65f6\u95f4", "yyyy-MM-dd");
                }
                break;
            case R.id.layout_add:
                //Take a photo
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // Camera and both storage permissions are asked for together. The Boolean
                    // passed on is true only when all three are granted.
                    RxPermissions rxPermissions = new RxPermissions(mActivity);
                    rxPermissions
                            .request(android.Manifest.permission.CAMERA
                                    , android.Manifest.permission.READ_EXTERNAL_STORAGE
                                    , android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isGrant) throws Exception {
                                    if (isGrant) {
                                        // Opens the picker for a single photo. Request code 233 is
                                        // the value that onActivityResult checks for.
                                        PhotoPicker.builder().setPhotoCount(1).b(true)
                                                .a(false).c(false)
                                                .start(mActivity, 233);
                                    } else {
                                        // When a permission is refused, the dialog's positive
                                        // button opens this app's system settings page. The
                                        // negative button only closes the dialog.
                                        ThemeDialogUtils.showDialog(
                                                mActivity, "\u63d0\u793a", "\u76f8\u673a \u6216\u8005 \u8bfb\u5199\u624b\u673a\u5b58\u50a8 \u6743\u9650\u88ab\u5173\u95ed\uff0c\u662f\u5426\u8bbe\u7f6e\u5f00\u542f\uff1f",
                                                new ThemeDialogUtils.ButtonClickListener() {
                                                    @Override
                                                    public void negativeButton() {
                                                    }

                                                    @Override
                                                    public void positiveButton() {
                                                        AppSettingsUtil.openAppSettings(mActivity, 1);
                                                    }
                                                });

                                    }

                                }
                            });

                }
                break;
            case R.id.img_fapiao:
                // Opens whatever fapiaoUrl holds at the time of the tap, whether it is the
                // uploaded image or the one passed in.
                showImagePreview(0, fapiaoUrl);
                break;

            case R.id.iv_close:
                // Removing the picture clears both the local path and the uploaded URL. Saving
                // then fails its check until a new photo has been uploaded.
                picPath = null;
                fapiaoUrl = null;
                layout_add.setVisibility(View.VISIBLE);
                layout_pic.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // Read-only mode gives the passed invoice back unchanged. A reimbursement flow
                    // gets an InvoiceInfoWrapper, and a selection gets an InvoiceInfoEventHolder.
                    if (readOnly) {
                        if (fromAddProcess){
                            EventBus.getDefault().post(new InvoiceInfoWrapper(invoiceInfo));
                        }
                        else{
                            if (fromDetailSelect){
                                EventBus.getDefault().post(new InvoiceInfoEventHolder(invoiceInfo));
                            }
                        }
                        // InvoiceFolderActivity.instance is closed as well, so the user goes back
                        // past the folder list to whichever screen posted the request.
                        if (InvoiceFolderActivity.instance!=null){
                            InvoiceFolderActivity.instance.finish();
                        }
                        finish();
                        return;
                    }
                    // The form values are read here only for the completeness check. saveInvoice
                    // reads the same views again when it builds the request.
                    String invoiceType = spinner_type.getSelectedItem().toString();
                    String fapiaoDaima = edit_fapiao_daima.getText().toString();
                    String fapiaoNumber = edit_fapiao_number.getText().toString();
                    String jiaoyanma = edit_fapiao_jiaoyanma.getText().toString();
                    String datetime = edit_fapiao_datetime.getText().toString();
                    String money = edit_fapiao_money.getText().toString();
                    // Type, code, number, date, amount, local photo path and uploaded URL must all
                    // be non-empty. The check code is not required.
                    if (!TextUtils.isEmpty(invoiceType)
                            && !TextUtils.isEmpty(fapiaoDaima) && !TextUtils.isEmpty(fapiaoNumber)
                            && !TextUtils.isEmpty(datetime) && !TextUtils.isEmpty(money)
                            && !TextUtils.isEmpty(picPath) && !TextUtils.isEmpty(fapiaoUrl)) {
                        saveInvoice();
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "\u8bf7\u586b\u5199\u5b8c\u6574\u4fe1\u606f");
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Uploads the file
     */
    private void uploadImage(MultipartBody requestBody) {
        // Posts the multipart body through HttpUtil.upload_down, and BaseTask passes the outcome
        // to the listener below.
        new BaseTask<String>(mActivity, HttpUtil.upload_down(mActivity).uploadFile(requestBody))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The server's reply string is kept as the invoice image URL. saveInvoice
                        // later sends it as the einvoice file, and the form swaps from the add
                        // area to the picture.
                        fapiaoUrl = result;
                        ImageLoadUtil.loadImage(mActivity, fapiaoUrl, img_fapiao);
                        layout_add.setVisibility(View.GONE);
                        layout_pic.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail() {
                        // Nothing is shown while the activity is finishing, so no dialog is
                        // attached to a closing window.
                        if (!mActivity.isFinishing()) {
                            ToastUtil.getInstance().showShort(mActivity,"erro");
                            showUploadFailDialog();
                        }

                    }
                });
    }

    /**
     * The positive button retries the upload by compressing and uploading photoPaths again. This
     * goes through compressPhotos, which replaces picPath with the new compressed file.
     */
    private void showUploadFailDialog() {
        if (!mActivity.isFinishing()) {
            ThemeDialogUtils.showDialog(mActivity, "\u4e0a\u4f20\u5931\u8d25", "\u5f53\u524d\u7f51\u7edc\u6bd4\u8f83\u5dee,\u8bf7\u5207\u6362\u5230\u7f51\u7edc\u8f83\u597d\u7684\u5730\u70b9\u91cd\u65b0\u4e0a\u4f20", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void negativeButton() {
                        }

                        @Override
                        public void positiveButton() {
                            compressPhotos(photoPaths);
                        }
                    }
                    , true);
        }
    }


    /**
     * Builds a multipart form body holding the given file
     */
    public static MultipartBody buildMultipartPart(File file) {
        // Wraps one file as a multipart form part named "file", using the file's own name as the
        // filename.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Only a successful result for request 233 that carries data is handled. The picked paths are
     * saved in photoPaths so that the failure dialog can retry them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // The picker returns its selection under the SELECTED_PHOTOS key as a list of path
                // strings.
                photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Log.d("------xxx111-----", photoPaths.get(0).toString());
                compressPhotos(photoPaths);
            }
        }
    }

    /**
     * Compresses the photos,
     * then uploads them to the server
     *
     * @param ps
     */
    private void compressPhotos(List<String> ps) {
        // The progress dialog opened here is closed in onNext or onError.
        showDialogProgress("\u6b63\u5728\u538b\u7f29\u56fe\u7247...");
        // Luban compression runs on the io scheduler. The results come back on the main thread, so
        // the views and the upload can be used directly.
        Flowable.just(ps)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban writes the compressed copies into the folder from getCompressDir,
                        // and 100 is passed as its ignoreBy size limit.
                        return Luban.with(mActivity)
                                .load(list)
                                .ignoreBy(100)
                                .setTargetDir(getCompressDir())
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        // Each compressed file replaces the one before it in picPath and starts
                        // its own upload. With the picker set to one photo, this runs once per
                        // selection.
                        for (File file : files) {
                            dismissDialog();
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPath(file.getPath());
                            imageBean.setUrlProgress(0);
                            File file1 = new File(imageBean.getPath());
                            //Remove the previously taken photo before replacing it
                            if (!TextUtils.isEmpty(picPath)) {
                                deleteLocalFile(picPath);
                                picPath = null;
                            }
                            // picPath holds the compressed copy, not the original photo. The next
                            // replacement deletes it, and the save check requires it.
                            picPath = imageBean.getPath();
                            MultipartBody part = buildMultipartPart(file1);
                            uploadImage(part);
                        }
                    }

                    // Compression errors close the progress dialog and show a short message.
                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (!mActivity.isFinishing()) {
                            ToastUtil.getInstance().showShort(mActivity, "erro");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Folder for the compressed images
     *
     * @return
     */
    private String getCompressDir() {
        // Builds the folder path from the StoragePaths roots with a trailing slash. mkdirs creates
        // any missing folders, and the path is returned either way.
        String compressDir = StoragePaths.externalStorageRoot
                + StoragePaths.dcimXixinAccountDir + "/";
        File compressDirFile = new File(compressDir);
        if (compressDirFile.mkdirs()) {
        }
        return compressDir;

    }

    //Deletes a locally taken photo
    private void deleteLocalFile(String filePathName) {
        // Exceptions are swallowed and the result of delete is not checked, so a missing file
        // never interrupts the replacement in compressPhotos.
        try {
            File file = new File(filePathName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds the request bean from the current views plus logType, fapiaoUrl and the stored user
     * token, then posts it. The progress dialog is closed on success and on failure.
     */
    private void saveInvoice() {
        showDialogProgress("\u6570\u636e\u4fdd\u5b58\u4e2d...");
        // The spinner's display name is mapped back to the type code that the server expects.
        String fapiaoType = InvoiceEnum.getTypeCodeByName(spinner_type.getSelectedItem().toString());
        String fapiaoDaima = edit_fapiao_daima.getText().toString();
        String fapiaoNumber = edit_fapiao_number.getText().toString();
        String jiaoyanma = edit_fapiao_jiaoyanma.getText().toString();
        String datetime = edit_fapiao_datetime.getText().toString();
        String money = edit_fapiao_money.getText().toString();
        // The token is set on the bean and also passed to addInvoice as a separate argument.
        InvoiceInfoBean infoBean = new InvoiceInfoBean("1.0.0");
        infoBean.setEinvoiceType(fapiaoType);
        infoBean.setEinvoiceCode(fapiaoDaima);
        infoBean.setEinvoiceNumber(fapiaoNumber);
        infoBean.setCheckCode(jiaoyanma);
        infoBean.setIssueTime(datetime);
        infoBean.setAmount(money);
        infoBean.setLogType(logType);
        infoBean.setEinvoiceFile(fapiaoUrl);
        infoBean.setToken(UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<InvoiceInfoBean>(this, HttpUtil.get_Account(this).addInvoice(infoBean, UserPrefs2.getInstance(mActivity).getToken()))
                .handleResponse(new BaseTask.ResponseListener<InvoiceInfoBean>() {
                    @Override
                    public void onSuccess(InvoiceInfoBean result) {
                        dismissDialog();
                        // A reimbursement flow gets back the invoice returned by the server, not
                        // the local bean, and this screen closes.
                        if (fromAddProcess){
                            EventBus.getDefault().post(new InvoiceInfoWrapper(result));
                            finish();
                        }else if ("1".equals(logType)){
                            // A new invoice from the extras path opens the invoice folder list and
                            // leaves this activity running.
                            startActivity(new Intent(mActivity, InvoiceFolderActivity.class)
                                    .putExtra("FromAddProcess", false)
                                    .putExtra("FromDetailSelect", false));
                        }else{
                            // A form opened without extras tells the folder screen to refresh and
                            // then closes.
                            postInvoiceUpdate();
                            finish();
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure only the progress dialog is closed. The form keeps its
                        // values, so the user can tap save again.
                        dismissDialog();
                    }
                });

    }

    /**
     * Notifies the invoice folder that the invoice data changed
     *
     * **/
    private void postInvoiceUpdate(){
        // Sends an UpdateDataEvent with the fixed arguments "InvoiceFolder", "Detail" and an empty
        // string to EventBus subscribers.
        EventBus.getDefault().post(new UpdateDataEvent("InvoiceFolder", "Detail", ""));
    }


}
