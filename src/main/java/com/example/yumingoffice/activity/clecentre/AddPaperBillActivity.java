/*
 * Collects a paper invoice's details in a form and lets the user attach a picture of the invoice.
 * Tapping the picture opens a bottom-sheet dialog whose buttons reach on_click, which starts
 * either the gallery picker or the camera; each returned image is then handed to the system crop
 * activity. The crop result comes back through onActivityResult to onCropResult, which shows the
 * bitmap as the preview and keeps it as base64 JPEG in imageData. The camera capture and the crop
 * that follows it share one fixed file on external storage.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.Base64Util;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AddPaperBillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_choose_pic)//图片选择
            ImageView img_choose_pic;
    @BindView(R.id.edit_date)
    EditText edit_date;//日期
    @BindView(R.id.edit_money)
    EditText edit_money;//合计金额
    @BindView(R.id.edit_type)
    EditText edit_type;//发票类型
    @BindView(R.id.edit_bill_code)
    EditText edit_bill_code;//发票代码
    @BindView(R.id.edit_bill_numb)
    EditText edit_bill_numb;//发票号码
    @BindView(R.id.edit_heading_code)
    EditText edit_heading_code;//抬头编号
    @BindView(R.id.edit_kaiPiao_company)
    EditText edit_kaiPiao_company;//开票企业名称
    @BindView(R.id.edit_kaiPiao_adress)
    EditText edit_kaiPiao_adress;//开票人地址
    @BindView(R.id.edit_kaiPiao_phone)
    EditText edit_kaiPiao_phone;//开票人电话
    @BindView(R.id.edit_shouPiao_company)
    EditText edit_shouPiao_company;//受票企业名称
    @BindView(R.id.edit_shouPiao_adress)
    EditText edit_shouPiao_adress;//受票人地址
    @BindView(R.id.edit_shouPiao_phone)
    EditText edit_shouPiao_phone;//受票人电话

    /**
     * Rebuilt on every showPhotoDialog call; on_click cancels whichever instance was shown last.
     */
    Dialog photoDialog;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Base64 of the cropped JPEG; stays null until a crop result with a bitmap arrives.
     */
    String imageData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpaperbill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpaperbill);
        // Binding has to follow setContentView so the @BindView fields resolve against this
        // layout, and initViews dereferences those fields right after.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews(){
        tv_title.setText("添加纸质发票");
        img_back.setOnClickListener(this);

        img_right.setImageResource(R.mipmap.scan);
        img_right.setOnClickListener(this);
        img_choose_pic.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_choose_pic:
                showPhotoDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(AddPaperBillActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    /*
* 底部对话框显示相机选择
* */
    private void showPhotoDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.photo_choose_dialog, null);
        photoDialog = new Dialog(AddPaperBillActivity.this, R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height pushes the window as low as the screen allows, so
        // with x at 0 and full width the dialog sits along the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        photoDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    /**
     * Request codes that onActivityResult switches on to tell a gallery pick, a camera capture and
     * a crop apart; they must stay distinct.
     */
    private static final int PICK_IMAGE = 1;
    private static final int TAKE_IMAGE = 2;
    private static final int CROP_IMAGE = 3;

    /**
     * Handles the three buttons of the photo dialog. photoDialog is dereferenced with no null
     * check, so this is only valid after showPhotoDialog has created it. Each choice cancels the
     * dialog before moving on to another activity.
     */
    public void on_click(View v) {
        switch (v.getId()) {
            case R.id.openCamera:
                photoDialog.cancel();
                openCamera();
                break;
            case R.id.openPhones:
                photoDialog.cancel();
                openGallery();
                break;
            case R.id.cancel:
                photoDialog.cancel();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as the user backing out, skip every branch, but super
        // is still called.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE:
                    // The picker returns the chosen image's Uri as the intent data, and that Uri
                    // goes straight to the crop step.
                    cropImage(data.getData());
                    break;
                case TAKE_IMAGE:
                    // The camera wrote to the EXTRA_OUTPUT file chosen in openCamera, so the
                    // returned intent is not read here; this path must stay the same as that one.
                    File tempFile = new File(Environment.getExternalStorageDirectory() + "/bill_01.jpg");
                    cropImage(Uri.fromFile(tempFile));
                    break;
                case CROP_IMAGE:
                    // The cropped bitmap travels in the returned intent's extras, so a null intent
                    // leaves nothing to read.
                    if (data != null) {
                        onCropResult(data);
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // end of on activity result

    /*
     * 相册获取图片
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Restricts the picker to images in the shared external media collection; the pick comes
        // back with PICK_IMAGE.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /*
    * 相机拍照获取图片
    * */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the full photo to bill_01.jpg instead of returning
        // it, and each new capture overwrites that same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "bill_01.jpg")));
        startActivityForResult(intent, TAKE_IMAGE);
    }

    /*
     * 裁剪功能
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪
        intent.putExtra("crop", "true");

        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // 设置裁剪图片大小
        intent.putExtra("outputX", 150);
        // Together with the 1:1 aspect above and outputX, this gives a square crop box whose
        // result is scaled to 150 pixels per side.
        intent.putExtra("outputY", 150);

        // return-data asks the cropper to put the bitmap itself in the result extras under "data",
        // which is where onCropResult looks for it.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_IMAGE);
    }

    /**
     * 保存裁剪过得回图
     */
    private void onCropResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // A bundle without a Bitmap under "data" leaves imageData and the preview unchanged.
            Bitmap bitmap = bundle.getParcelable("data");
            if (bitmap == null) {
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The 150 by 150 crop is compressed as quality-60 JPEG and then base64 encoded; each
            // successful crop replaces the previous imageData.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            byte[] bytes = stream.toByteArray();
            imageData = new String(Base64Util.encode(bytes));
            // The preview shows the original bitmap, not the compressed JPEG bytes.
            img_choose_pic.setImageDrawable(drawable);
        }
    }
}
