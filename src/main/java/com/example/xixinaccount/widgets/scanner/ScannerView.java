/*
 * A view that draws a scan frame and decodes bitmaps handed to it through decodeFrame with zxing.
 * onResume and onPause gate decoding. After a hit it holds further decoding until
 * restartPreviewAfterDelay clears the hold. Each call to decodeFrame reports to the listener once,
 * whether or not a code was found. Drawing reads the style setters; several other setters are only
 * stored.
 */
package com.example.xixinaccount.widgets.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码视图：画出取景框、扫描线和提示文字，把交给它的画面（相机帧或图片）用 zxing 解码，
 * 结果交给 ScanResultListener。本机没有相机预览，画面由调用者通过 decodeFrame 送入。
 * 得到结果后暂停识别，直到 restartPreviewAfterDelay。
 */
public class ScannerView extends View {

    private ScanResultListener listener;
    private int beepResId;
    private String hintText;
    private boolean hintBelowFrame = true;
    private int hintTextColor = Color.WHITE;
    private String scanMode;
    private int scanLineResId;
    private boolean fullScreenScan;
    private boolean showResultThumbnail;
    private boolean laserMoveFullScreen;
    private boolean frameCornerInside;
    private boolean albumScanEnabled;
    private boolean fullScreenPreview;
    private boolean multiDecode;
    private int laserColor = Color.GREEN;
    private boolean directCamera;
    private boolean autoFlash;
    private boolean freezeFrame;

    /**
     * False until onResume runs, so frames passed in before that are dropped silently.
     */
    private boolean resumed;
    /**
     * Set on a hit and cleared only by restartPreviewAfterDelay, so without that call the view
     * never decodes again.
     */
    private boolean holdingResult;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScanResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    public void setBeepResId(int beepResId) {
        this.beepResId = beepResId;
    }

    public void setHintText(String hintText, boolean belowFrame) {
        this.hintText = hintText;
        this.hintBelowFrame = belowFrame;
        invalidate();
    }

    public void setHintTextColor(int color) {
        this.hintTextColor = color;
        invalidate();
    }

    /** 条码格式名，如 "QR_CODE"；为空时识别 zxing 支持的全部格式 */
    public void setScanMode(String scanMode) {
        this.scanMode = scanMode;
    }

    public void setScanLineResId(int scanLineResId) {
        this.scanLineResId = scanLineResId;
        invalidate();
    }

    /** 取景框占满整个视图 */
    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        invalidate();
    }

    /** 回调时附上识别的画面 */
    public void setShowResultThumbnail(boolean showResultThumbnail) {
        this.showResultThumbnail = showResultThumbnail;
    }

    /** 扫描线横跨整个视图而不只是取景框 */
    public void setLaserMoveFullScreen(boolean laserMoveFullScreen) {
        this.laserMoveFullScreen = laserMoveFullScreen;
        invalidate();
    }

    /** 取景框四角画在框内 */
    public void setFrameCornerInside(boolean frameCornerInside) {
        this.frameCornerInside = frameCornerInside;
        invalidate();
    }

    /** 允许识别相册图片；相册入口由使用本视图的页面提供（本视图只识别送入的画面） */
    public void setAlbumScanEnabled(boolean albumScanEnabled) {
        this.albumScanEnabled = albumScanEnabled;
    }

    /** 预览画面铺满整个视图；本视图没有相机预览，只记下这一设置 */
    public void setFullScreenPreview(boolean fullScreenPreview) {
        this.fullScreenPreview = fullScreenPreview;
    }

    /** 一帧中识别多个码；本视图每次只回调一个结果，只记下这一设置 */
    public void setMultiDecode(boolean multiDecode) {
        this.multiDecode = multiDecode;
    }

    /** 没有扫描线图片时画线的颜色 */
    public void setLaserColor(int laserColor) {
        this.laserColor = laserColor;
        invalidate();
    }

    /** 直接打开相机、闪光灯自动、识别后定格画面；本视图没有相机，只记下这些设置 */
    public void setDirectCamera(boolean directCamera) {
        this.directCamera = directCamera;
    }

    public void setAutoFlash(boolean autoFlash) {
        this.autoFlash = autoFlash;
    }

    public void setFreezeFrame(boolean freezeFrame) {
        this.freezeFrame = freezeFrame;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * The hold lifts after delayMS on the UI thread; a pending lift is not cancelled by onPause,
     * so it can still clear the hold while paused.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                holdingResult = false;
            }
        }, delayMS);
    }

    /**
     * 识别一帧画面。暂停中或已持有结果时不识别；识别到则持有结果、响提示音并回调，
     * 没有找到条码时以 null 回调。
     */
    public void decodeFrame(Bitmap frame) {
        // Dropped frames produce no callback at all, unlike a miss, which calls back with nulls.
        if (!resumed || holdingResult || listener == null) {
            return;
        }
        Result result = decode(frame);
        if (result == null) {
            listener.onScanResult(null, null, null);
            return;
        }
        // The hold is set before the beep and the callback, so a frame passed in from inside the
        // callback is ignored.
        holdingResult = true;
        if (beepResId != 0) {
            // A new player is created per hit, and a null return (resource not playable) just
            // skips the sound.
            MediaPlayer player = MediaPlayer.create(getContext(), beepResId);
            if (player != null) {
                player.start();
            }
        }
        // The thumbnail is the same bitmap that was passed in, not a copy.
        listener.onScanResult(result, ResultParser.parseResult(result), showResultThumbnail ? frame : null);
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel: a 640x480 frame needs 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (scanMode != null && !scanMode.isEmpty()) {
            // scanMode has to be a BarcodeFormat constant name; valueOf throws
            // IllegalArgumentException for anything else, and that exception is not caught below.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.valueOf(scanMode)));
        }
        // NotFoundException, ChecksumException and FormatException all extend ReaderException, so
        // every kind of miss comes back as null.
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080x1920 view, side is 1080*2/3 = 720 and the frame is (180, 600, 900, 1320).
        int side = Math.min(width, height) * 2 / 3;
        // With fullScreenScan the frame covers the view, but corner length still comes from side.
        Rect frame = fullScreenScan ? new Rect(0, 0, width, height)
                : new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        // With side 720 each corner arm is 90 px long.
        int corner = side / 8;
        int offset = frameCornerInside ? 4 : -4;
        paint.setStrokeWidth(8);
        paint.setColor(Color.GREEN);
        int l = frame.left + offset, t = frame.top + offset, r = frame.right - offset, b = frame.bottom - offset;
        canvas.drawLine(l, t, l + corner, t, paint);
        canvas.drawLine(l, t, l, t + corner, paint);
        canvas.drawLine(r, t, r - corner, t, paint);
        canvas.drawLine(r, t, r, t + corner, paint);
        canvas.drawLine(l, b, l + corner, b, paint);
        canvas.drawLine(l, b, l, b - corner, paint);
        canvas.drawLine(r, b, r - corner, b, paint);
        canvas.drawLine(r, b, r, b - corner, paint);
        // The line is static, drawn at the frame's vertical centre; it does not move between
        // redraws.
        int lineLeft = laserMoveFullScreen ? 0 : frame.left;
        int lineRight = laserMoveFullScreen ? width : frame.right;
        // A non-zero id is loaded on every draw; an id of 0 falls back to a plain line in
        // laserColor.
        Drawable scanLine = scanLineResId == 0 ? null : getResources().getDrawable(scanLineResId);
        if (scanLine != null) {
            scanLine.setBounds(lineLeft, frame.centerY() - 4, lineRight, frame.centerY() + 4);
            scanLine.draw(canvas);
        } else {
            paint.setStrokeWidth(3);
            paint.setColor(laserColor);
            canvas.drawLine(lineLeft, frame.centerY(), lineRight, frame.centerY(), paint);
        }
        if (hintText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(hintTextColor);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.CENTER);
            // Text is centred horizontally, 60 px below the frame bottom or 30 px above its top;
            // with the frame above, that is y = 1380 or y = 570.
            canvas.drawText(hintText, width / 2f, hintBelowFrame ? frame.bottom + 60 : frame.top - 30, paint);
        }
    }
}
