/*
 * Records microphone audio to a time-named file in a fixed directory and reports progress through
 * RecordListener. start configures and starts a MediaRecorder, then polls the amplitude every
 * pollInterval milliseconds through handler and reports it in decibels to onAmplitude. stop ends
 * the recording and reports onFinish, or deletes the file and reports onError if stopping throws;
 * cancel stops, deletes the file and reports onDiscard. A null recorder field marks that no
 * recording is active and ends the polling loop.
 */
package com.example.xixinaccount.helper;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * 音频录制工具类
 */
public class AudioRecorder {

    /**
     * 事件回调接口
     */
    public interface RecordListener {

        /**
         * 录制已开始
         */
        public void onStart();


        /**
         * 音量回调
         *
         * @param bd 分贝
         * @param recordTime 已录制时长
         */
        public void onAmplitude(double bd, long recordTime);

        /**
         * 录制正常完成
         *
         * @param filePath 文件路径
         */
        public void onFinish(String filePath);

        /**
         * 录制的时候出现了问题
         */
        public void onError(Exception e);

        /**
         * 取消录制
         */
        public void onDiscard();
    }

    private String saveDirectory; // 保存音频的目录
    private int maxDuration; // 最大录制时长

    private MediaRecorder recorder;
    private String outputPath; // 录制输出的文件
    private final String TAG = AudioRecorder.class.getName();
    private RecordListener listener;

    // 振幅更新
    private final Handler handler = new Handler();
    // 参考振幅值
    private int referenceAmplitude = 1;
    // 最小采样间隔 振幅
    private int pollInterval = 100;
    // 更新任务
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateAmplitude();
        }
    };

    private long startTime, stopTime;

    /**
     * 构造方法
     *
     * @param directory 输出媒体文件的保存目录，注意，
     *                  后续所有的操作都是基于这个输出路径的
     */
    public AudioRecorder(String directory) {
        // The handler field binds to the Looper of the constructing thread, so build this on a
        // thread that has one, such as the main thread; amplitude callbacks then run there.
        File parent = new File(directory);
        if (!parent.exists()) {
            parent.mkdirs(); // 自动创建父目录
        }
        this.saveDirectory = directory;
        // setMaxDuration takes milliseconds, so 60000 caps a recording at 60 seconds, after which
        // the info listener calls stop.
        this.maxDuration = 60000;
    }

    /**
     * 开始录制
     */
    public void start() {
        // 没有录音实例时新建一个
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            // 避免出现被占用的问题
            try {
                // An existing recorder is stopped, released and replaced; if stop throws, as it
                // does when the recorder is not recording, only reset runs and the same instance
                // is reused.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = new MediaRecorder();
            } catch (Exception e) {
                recorder.reset();
            }
        }

        // 停止轮询
        handler.removeCallbacks(updateRunnable);

        try {
            // 设置录制属性
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 设置录制文件输出文件路径
            outputPath = saveDirectory + File.separator + System.currentTimeMillis() + ".aac";
            // The file name is the current time in milliseconds, so starts in different
            // milliseconds write separate files in saveDirectory.
            recorder.setOutputFile(outputPath);
            recorder.setMaxDuration(maxDuration);
            // 准备录制
            recorder.prepare();
            // 达到最长时长时停止录制
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == 800) { //音频录制时长达到上限
                        stop();
                    }
                }
            });
            // 开始录制
            recorder.start();

            startTime = System.currentTimeMillis();

            // 开始更新振幅
            updateAmplitude();

            if (listener != null) {
                listener.onStart();
            }
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onError(e);
            }
            // After onError, cancel also deletes the partial file and calls onDiscard, so the
            // listener receives both events.
            cancel();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e);
            }
            cancel();
        }
    }

    public long getElapsedTime() {
        // Returns 0 only before the first start; afterwards it counts from the latest start, since
        // stop and cancel leave startTime as it is.
        return startTime != 0 ? (System.currentTimeMillis() - startTime) : 0;
    }

    /**
     * 停止录制
     */
    public long stop() {
        // Returns the recording length in milliseconds, or 0 when no recorder is active; a start
        // at 1000 and a stop at 4500 give 3500.
        return recorder == null ? 0 : stopRecord();
    }

    private long stopRecord() {
        stopTime = System.currentTimeMillis();
        try {
            recorder.stop(); // 可能抛出：stop failed RuntimeException
            recorder.reset(); // 设置为未初始化状态
            recorder.release();
            recorder = null;

            if (listener != null) {
                listener.onFinish(outputPath);
            }
        } catch (RuntimeException e) {
            // When stop throws, the file is deleted and onError is sent instead of onFinish.
            recorder.reset();
            recorder.release();
            recorder = null;
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
            if (listener != null) {
                listener.onError(e);
            }
        }
        outputPath = "";
        return stopTime - startTime;
    }

    /**
     * 取消录制
     */
    public void cancel() {
        // The recorder may already be null after stop(); then only the file cleanup runs.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.reset(); // 设置为未初始化状态
                recorder.release();
                recorder = null;

            } catch (RuntimeException e) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }

        // 清理文件
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        outputPath = "";
        if (listener != null) {
            listener.onDiscard();
        }
    }

    /**
     * 更新音量信号
     */
    private void updateAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude 最大范围是 0~32767
            double ratio = (double) recorder.getMaxAmplitude() / referenceAmplitude;
            double db = 0;// 分贝
            // 忽略0波形数据
            if (ratio > 1) {
                // With referenceAmplitude 1 the ratio equals the raw amplitude, so 1000 gives 20 ×
                // log10(1000) = 60 dB; amplitudes of 0 or 1 give a ratio of at most 1 and are not
                // reported.
                db = 20 * Math.log10(ratio);
                if (listener != null) {
                    listener.onAmplitude(db, System.currentTimeMillis() - startTime);
                }
            }

            // The next poll is posted only while recorder is non-null, so the loop ends on the
            // first tick after stop or cancel nulls it.
            handler.postDelayed(updateRunnable, pollInterval);
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
