/*
 * Takes a photo through a camera preview with a rectangle overlay, crops the part inside the
 * rectangle and saves it as a JPEG whose path is returned to the caller. The shoot button starts a
 * capture; its callback decodes the bytes into capturedBitmap and keeps the overlay as rectView.
 * The delete button drops both and restarts the preview, and the confirm button runs
 * SaveImageTask. The task rotates, scales and crops the capture off the main thread. It then
 * either finishes the activity with the path or restores the shooting state for a retake.
 */
package com.example.sealsignbao;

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
import com.example.yumingoffice.R;
import com.example.yumingoffice.view.CameraSurfaceView;
import com.example.yumingoffice.view.CameraTopRectView;
import com.gj.base.lib.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdCardOcrActivity extends BaseActivity {
    /**
     * Holds the decoded capture until SaveImageTask replaces it with the cropped image; null at
     * the end of the task means there is no usable image and leads to the retake path.
     */
    private Bitmap capturedBitmap=null;

    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.btn_takePic)
    ImageView btn_takePic;
    @BindView(R.id.img_add)
    ImageView img_add;
    /**
     * Set by the capture callback rather than bound from the layout; its view size and rectangle
     * bounds drive the crop in SaveImageTask.
     */
    private CameraTopRectView rectView;
    @BindView(R.id.rectOnCamera)
    CameraTopRectView rectOnCamera;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView cameraSurfaceView;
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
        // The screen starts in the shooting state, with only the shoot button visible until a
        // capture exists.
        btn_takePic.setVisibility(View.VISIBLE);
        img_del.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.btn_takePic,R.id.layout_return,R.id.img_del,R.id.img_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_return:
                finish();
                break;
            case R.id.btn_takePic:
                // The buttons switch to delete and confirm at once, before the callback has
                // delivered the picture. If confirm is tapped first, capturedBitmap is still null,
                // so the task throws inside its try block and ends on the retake path.
                btn_takePic.setVisibility(View.GONE);
                img_del.setVisibility(View.VISIBLE);
                img_add.setVisibility(View.VISIBLE);

                cameraSurfaceView.takePicture(new CameraSurfaceView.TakePictureCallback() {
                    @Override
                    public void takeSuccess(byte[] data, Camera camera,CameraTopRectView rect) {
                        rectView=rect;
                        try {
                            // A decode failure is only logged and leaves capturedBitmap as it was.
                            capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.img_del:
                btn_takePic.setVisibility(View.VISIBLE);
                img_del.setVisibility(View.GONE);
                img_add.setVisibility(View.GONE);
                // Restarts the preview for a retake. The old photo is dropped until the next
                // capture delivers a new one.
                capturedBitmap = null;
                rectView = null;
                cameraSurfaceView.setStartPreview();
                break;
            case R.id.img_add:
                new SaveImageTask().execute();
                break;
        }
    }
    public class SaveImageTask extends AsyncTask<String, Integer,String>{
        @Override
        protected void onPreExecute() {
            showDialogProgress("正在保存图片");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected String doInBackground(String... params) {
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            String path = null;
            boolean flag = true;
            try {
                // When external storage is not mounted, a toast is posted to the UI thread and the
                // whole rotate, crop and write step is skipped.
                String status = Environment.getExternalStorageState();
                if (!status.equals(Environment.MEDIA_MOUNTED)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
                        }
                    });
                    flag = false;
                }
                if (flag) {
                    // The file name includes the current time in milliseconds, so each save gets
                    // its own file. The Camera folder is not created here; if it is missing,
                    // createNewFile throws and the task ends on the retake path.
                    path = "/sdcard/DCIM/Camera/xqb_" + System.currentTimeMillis() + ".JPEG";
                    Matrix matrix = new Matrix();
                    int height=capturedBitmap.getHeight();
                    int width=capturedBitmap.getWidth();
                    // A 90-degree rotation swaps the sides, so a 1440x1080 capture becomes a
                    // 1080x1440 bitmap.
                    matrix.setRotate(90);
                    Bitmap bitmap = Bitmap.createBitmap(capturedBitmap, 0, 0, width, height, matrix, true);
                    System.out.println("执行了吗+3");
                    File file = new File(path);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    bos = new BufferedOutputStream(fos);
                    // Scaling to the overlay view's size, stretching if the proportions differ,
                    // puts the image in the same coordinates as the overlay's rectangle bounds
                    // used for the crop.
                    Bitmap newBitmap= Bitmap.createScaledBitmap(bitmap,rectView.getViewWidth(),rectView.getViewHeight(),
                            true);
                    // realWidth is the width the rotated image would have if scaled to the view
                    // height with its proportions kept. For example, a 720x1280 view and a
                    // 1080x1440 bitmap give 1280*1080/1440 = 960.
                    int realWidth=rectView.getViewHeight()*bitmap.getWidth()/bitmap.getHeight();
                    // This is the excess of realWidth over the view width, converted back to view
                    // pixels, computed in int arithmetic before widening: (960-720)*720/960 = 180,
                    // so the crop below is 180 pixels narrower than the rectangle.
                    double subWidth=(realWidth-rectView.getViewWidth())*rectView.getViewWidth()/realWidth;
                    // The crop starts at the rectangle's left and top edges in view coordinates,
                    // with its width reduced by subWidth; a region outside newBitmap throws, and
                    // that exception is caught below.
                    capturedBitmap=Bitmap.createBitmap(newBitmap,rectView.getRectLeft(),rectView.getRectTop(),
                            rectView.getRectRight()-rectView.getRectLeft()- (int)subWidth,rectView.getRectBottom()
                                    -rectView.getRectTop());
                    // Quality 100 is the highest JPEG setting; a false return from compress is
                    // handled like any other failure.
                    if (!capturedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100, bos)) {
                        capturedBitmap = null;
                    }
                }

            } catch (Exception e) {
                // Any exception, including a null bitmap or overlay or a failed file creation,
                // clears capturedBitmap so the finally block takes the retake branch.
                e.printStackTrace();
                capturedBitmap = null;
            } finally {
                try {
                    // The stream is flushed and closed before the result is set, so the file is
                    // complete when the caller reads the path.
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                    // A non-null bitmap counts as success. The path is returned under "IDCARD"
                    // with result code 0, and the
                    // activity finishes.
                    if (capturedBitmap != null) {
                        // The cropped bitmap has already been written, so it is recycled here, and
                        // the preview is stopped before the activity finishes.
                        capturedBitmap.recycle();
                        cameraSurfaceView.setStopPreview();
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putString("IDCARD", path);
                        intent.putExtras(bundle);
                        setResult(0, intent);
                        finish();
                    } else {
                        // The retake branch changes views, so it is posted to the UI thread: it
                        // shows the retake message, restores the shooting buttons and restarts the
                        // preview.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(mActivity,"请重新拍摄");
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

            // The returned string is never read; onPostExecute only dismisses the progress dialog.
            return "itcast";
        }

        @Override
        protected void onPostExecute(String result) {
            dismissDialog();
        }}
}
