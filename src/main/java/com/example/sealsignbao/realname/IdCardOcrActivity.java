/*
 * Captures an ID card photo from the camera preview, crops it to the on-screen frame and returns
 * the saved file path to the caller. Tapping the shutter hands a callback to CameraSurfaceView,
 * and takeSuccess stores the decoded photo in bm and the overlay view in tView. Submitting runs
 * UpdateTask, which rotates, scales and crops bm to the overlay rectangle and writes a JPEG under
 * the path from getPath. It then either finishes with the path in the IDCARD extra or resets the
 * screen for a retake. Retaking clears bm and tView and restarts the preview.
 */
package com.example.sealsignbao.realname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.StoragePaths;
import com.example.yumingoffice.R;
import com.example.yumingoffice.view.CameraSurfaceView;
import com.example.yumingoffice.view.CameraTopRectView;
import com.gj.base.lib.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdCardOcrActivity extends BaseActivity {

    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView cameraSurfaceView;
    @BindView(R.id.btn_takePic)
    ImageView btn_takePic;
    @BindView(R.id.rectOnCamera)
    CameraTopRectView rectOnCamera;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.img_add)
    ImageView img_add;
    /**
     * Overlay reported by the capture callback; UpdateTask reads its view size and rectangle to
     * crop the photo.
     */
    private CameraTopRectView tView;
    /**
     * Holds the decoded capture, later replaced by the cropped result; null means there is nothing
     * to save or the save failed.
     */
    private Bitmap bm = null;
    @BindView(R.id.test_img)
    ImageView test_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card_ocr;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvHeadmiddle.setText("拍摄");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // The screen starts in capture mode with only the shutter shown, and retake and submit
        // appear after a shot.
        btn_takePic.setVisibility(View.VISIBLE);
        img_del.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.btn_takePic, R.id.layout_return, R.id.img_add, R.id.img_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:// 返回
                finish();
                break;
            case R.id.btn_takePic:// 拍摄
                img_del.setVisibility(View.VISIBLE);
                img_add.setVisibility(View.VISIBLE);
                btn_takePic.setVisibility(View.GONE);
                // takePicture calls back with the JPEG bytes and the overlay, and the decoded
                // bitmap is only kept, not displayed.
                cameraSurfaceView.takePicture(new CameraSurfaceView.TakePictureCallback() {
                    @Override
                    public void takeSuccess(byte[] data, Camera camera, CameraTopRectView tView) {
                        IdCardOcrActivity.this.tView = tView;
                        try {
                            IdCardOcrActivity.this.bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.img_del:// 重拍
                img_del.setVisibility(View.GONE);
                img_add.setVisibility(View.GONE);
                btn_takePic.setVisibility(View.VISIBLE);
                // Retake restarts the preview; the previous photo is dropped until the next
                // capture delivers a new one.
                bm = null;
                tView = null;
                cameraSurfaceView.setStartPreview();
                break;
            case R.id.img_add:// 提交保存图片的任务
                // Saving runs off the main thread in UpdateTask, with a progress dialog shown
                // until onPostExecute dismisses it.
                new UpdateTask().execute();
                break;
        }
    }

    public class UpdateTask extends AsyncTask<String, Integer, String> {


        @Override
        protected void onPreExecute() {
            showDialogProgress("正在保存图片");
        }


        @Override
        protected String doInBackground(String... params) {
            String url = null;
            BufferedOutputStream bos = null;
            try {
                // The photo is written only when external storage is mounted.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdcardpath = getPath();
                    // The file name adds the current time in milliseconds, so each capture gets
                    // its own file in the directory from getPath.
                    url = sdcardpath + "xqb_" + System.currentTimeMillis() + ".JPEG";
                    Matrix matrix = new Matrix();
                    Bitmap bitmap;
                    int w;
                    int h;
                    try {
                        h = bm.getHeight();
                        w = bm.getWidth();
                        // Rotating by 90 degrees through createBitmap swaps the dimensions, so a
                        // 4000x3000 capture becomes 3000 wide and 4000 tall.
                        matrix.setRotate(90);
                        bitmap = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "itcast";
                    }


                    System.out.println("执行了吗+3");
                    File file = new File(url);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    // Stretching to exactly the overlay view's width and height puts the bitmap in
                    // the same pixel coordinates as the frame rectangle used below.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, tView.getViewWidth(), tView.getViewHeight(), true);
                    int pictureRealWidth = (tView.getViewHeight() * bitmap.getWidth() / bitmap.getHeight());//截取框在图片中实际的宽度
                    // With a 1080x1920 overlay and a 3000x4000 rotated photo, pictureRealWidth is
                    // 1920*3000/4000 = 1440 and this gives 360*1080/1440 = 270, so the crop is 270
                    // pixels narrower than the frame. The arithmetic is all int, so the fraction
                    // is dropped before the value becomes a double.
                    double surfaceRealWidthRaio2 = (pictureRealWidth - tView.getViewWidth()) * tView.getViewWidth() / pictureRealWidth;
                    // The crop rectangle has to fit inside the scaled bitmap, or createBitmap
                    // throws and the outer catch drops the photo.
                    bm = Bitmap.createBitmap(scaledBitmap, tView.getRectLeft(), tView.getRectTop(), (int) (tView.getRectRight() - tView.getRectLeft() - (int) (surfaceRealWidthRaio2)), (int) (tView.getRectBottom() - tView.getRectTop()));
                    // compress writes the JPEG at quality 100 into the buffered stream, and a
                    // false return nulls bm so the retake branch runs.
                    if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                        bm = null;
                    }
                } else {
                    Toast.makeText(mActivity, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while writing, such as a null tView, nulls bm so the finally block
                // offers a retake.
                e.printStackTrace();
                bm = null;
            } finally {
                try {
                    if (bos != null) {
                        // The stream is flushed and closed before the result is sent.
                        bos.flush();
                        bos.close();
                    }
                    // A non-null bm, the saved photo, sends the result.
                    if (bm != null) {
                        // The cropped bitmap is recycled once it has been written, and the file on
                        // disk carries the result.
                        bm.recycle();
                        cameraSurfaceView.setStopPreview();
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putString("IDCARD", url);
                        intent.putExtras(bundle);
                        // The caller receives result code 0, with IDCARD holding the saved file
                        // path.
                        setResult(0, intent);
                        finish();
                    } else {
                        // doInBackground runs on a worker thread, so the view changes and the
                        // preview restart are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(mActivity, "请重新拍摄");
                                btn_takePic.setVisibility(View.VISIBLE);
                                img_del.setVisibility(View.GONE);
                                img_add.setVisibility(View.GONE);
                                cameraSurfaceView.setStartPreview();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "itcast";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(String result) {
            dismissDialog();

        }

    }

    private String getPath() {
        // Builds the save directory from StoragePaths, ending in a slash so the file name can be
        // appended directly.
        String path = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so its result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }
}
