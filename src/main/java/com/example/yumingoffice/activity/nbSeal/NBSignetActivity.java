/*
 * Shows one live seal-usage session for the applyId passed in the intent: remaining time,
 * remaining use count, battery level, file reason and seal name. onCreate registers on EventBus,
 * binds the views and calls loadSignetInfo, which fills the screen from the server and starts a
 * countdown timer chosen by the remaining seconds. The timers hand off from hours to minutes to
 * seconds as time runs down, and the seconds timer closes the screen when it ends.
 * UpdateNBCountEvent messages update the remaining count through two main-thread handlers, and a
 * count of "0" ends the session. The "more" popup sends a pause or end request, and onDestroy
 * unregisters from EventBus and cancels the timers.
 */
package com.example.yumingoffice.activity.nbSeal;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.NbSignetData;
import com.example.yumingoffice.baen.UpdateNBCountEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.CustomCircleProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NBSignetActivity extends Activity {

    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.am_progressbar_count)
    CustomCircleProgressBar am_progressbar_count;
    @BindView(R.id.am_progressbar_time)
    CustomCircleProgressBar am_progressbar_time;

    //次数
    @BindView(R.id.tv_residueCount)
    TextView tv_residueCount;
    @BindView(R.id.tv_allCount)
    TextView tv_allCount;

    //时间
    @BindView(R.id.tv_residueTimer)
    TextView tv_residueTimer;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_allTimer)
    TextView tv_allTimer;

    //文件名,章的名
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    @BindView(R.id.tv_signet_name)
    TextView tv_signet_name;

    //更多
    @BindView(R.id.btn_more)
    ImageView btn_more;
    @BindView(R.id.ic_bg)
    ImageView ic_bg;

    private Dialog loadingDialog;
    private SecondTimer secondTimer;
    private MinuteTimer minuteTimer;
    private HourTimer hourTimer;

    /**
     * Read from the "applyId" intent extra and sent with every request this screen makes.
     */
    private String applyId;
    /**
     * Remaining seconds from the server, and the base for the countdown length in milliseconds.
     */
    private int residueTime;
    /**
     * Current remaining uses; starts with the server value and is then replaced by each count
     * event.
     */
    private int residueCount;
    /**
     * Total seconds granted, used for the time progress and the "available time" label.
     */
    private int allTime;
    private int allCount;
    /**
     * Fixed copy of the first remaining count; -1 means unlimited, and the handlers check it so
     * events never overwrite the unlimited label with a number.
     */
    private int initialResidueCount;

    /**
     * Built again on every showMorePopup call; the pause and end confirmations dismiss whichever
     * instance is stored here.
     */
    private PopupWindow morePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_nbsignet);
        ButterKnife.bind(this);
        // Created before loadSignetInfo, which shows it straight away.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        applyId = getIntent().getStringExtra("applyId");
        loadSignetInfo();

    }

    /**
     * Sends the page-info request, with method, applyId and token signed by ApiSignUtils. On
     * success it fills the views and starts the timers. On failure it tells the user to rescan the
     * QR code and closes the screen.
     */
    private void loadSignetInfo() {
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.params.put("method", "com.shuige.flow.flowNbPageInfo");
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("token", UserPrefs2.getInstance(NBSignetActivity.this).getToken());

        new BaseTask<>(NBSignetActivity.this, HttpUtil.getmInstance(NBSignetActivity.this).getNbSignetInfo(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<NbSignetData>() {
                    @Override
                    public void onSuccess(NbSignetData nbSignetData) {
                        loadingDialog.dismiss();
                        if (nbSignetData != null) {

                            if (nbSignetData.getSignetName() != null) {
                                tv_signet_name.setText(nbSignetData.getSignetName());
                            }

                            allTime = nbSignetData.getTimer();
                            residueTime = nbSignetData.getResidueTimer();
                            //让圆圈转
                            Long s = Long.parseLong("" + residueTime * 1000);
                            // Percent of time already used, with integer division: allTime 600 and
                            // residueTime 150 give 450*100/600 = 75.
                            int time = (allTime - residueTime) * 100 / allTime;
                            am_progressbar_time.setProgress(time, s);
                            // Total-time label: 60–3599 s shows minutes only, so 90 shows 1
                            // minute; 3600 s and above shows hours and minutes, so 5400 shows 1
                            // hour 30 minutes; 59 s or less shows seconds.
                            if (allTime > 59 && allTime < 3600) {
                                int m = allTime / 60;
                                tv_allTimer.setText("可用时间：" + m + "分钟");
                            } else if (allTime >= 3600) {
                                int h = allTime / 3600;
                                int m = (allTime % 3600) / 60;
                                tv_allTimer.setText("可用时间：" + h + "小时" + m + "分钟");
                            } else if (allTime <= 59) {
                                tv_allTimer.setText("可用时间：" + allTime + "秒");
                            }

                            // The bounds differ from the label above: exactly 60 s falls into the
                            // seconds branch. For example, 3700 s shows "1" with the hour unit and
                            // an HourTimer ticking every 60 s.
                            if (residueTime > 60 && residueTime < 3600) {
                                int m = residueTime / 60;
                                tv_residueTimer.setText("" + m);
                                // Ticks every 30 s across the whole remaining time; MinuteTimer
                                // switches itself to seconds near the end.
                                minuteTimer = new MinuteTimer(s, 30 * 1000, tv_residueTimer);
                                tv_unit.setText("分钟");
                                minuteTimer.start();
                            } else if (residueTime >= 3600) {
                                int h = residueTime / 3600;
                                tv_residueTimer.setText("" + h);
                                hourTimer = new HourTimer(s, 60 * 1000, tv_residueTimer);
                                tv_unit.setText("小时");
                                hourTimer.start();
                            } else if (residueTime <= 60) {
                                tv_residueTimer.setText("" + residueTime);
                                secondTimer = new SecondTimer(s, 1 * 1000, tv_residueTimer);
                                tv_unit.setText("秒");
                                secondTimer.start();

                            }

                            residueCount = nbSignetData.getResidueCount();
                            initialResidueCount = nbSignetData.getResidueCount();
                            // -1 from the server means unlimited uses, so both count texts show
                            // the unlimited wording instead of numbers.
                            if (initialResidueCount == -1) {
                                tv_residueCount.setText("无限");
                                tv_allCount.setText("可用次数：无限次");
                            } else {
                                tv_residueCount.setText("" + initialResidueCount);
                                tv_allCount.setText("可用次数：" + nbSignetData.getCount() + "次");

                            }
                            allCount = nbSignetData.getCount();
                            // Percent of uses consumed: allCount 10 and residueCount 4 give 60.
                            int count = (allCount - residueCount) * 100 / allCount;
                            am_progressbar_count.setProgress2(count);

                            tv_file_name.setText(nbSignetData.getApplyReason());

                            // Battery text: 20% or more is shown bare, under 10% adds an
                            // urgent-charge note, and 10–19% adds a plain charge note.
                            if (nbSignetData.getBatteryLevel() >= 20) {
                                tv_battery.setText(nbSignetData.getBatteryLevel() + "%");
                            } else if (nbSignetData.getBatteryLevel() < 10) {
                                tv_battery.setText(nbSignetData.getBatteryLevel() + "% 需要马上充电");
                            } else {
                                tv_battery.setText(nbSignetData.getBatteryLevel() + "% 需要充电");
                            }
                        }

                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShort(NBSignetActivity.this, "盖章信息获取失败，请重新扫描二维码");
                        NBSignetActivity.this.finish();
                    }
                });
    }

    //action = 0 表示暂停盖章，action = 1表示结束盖章
    private void sendUseAction(final int action) {
        // Both actions send the same applyId and token and differ only in the method name. Success
        // closes the screen, while failure leaves it open so the user can try again.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        if (action == 0) {
            commonParams.params.put("method", "com.shuige.flow.pauseUseSignet");
        } else {
            commonParams.params.put("method", "com.shuige.flow.overUseSignet");

        }
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("token", UserPrefs2.getInstance(NBSignetActivity.this).getToken());


        new BaseTask<>(NBSignetActivity.this, HttpUtil.getmInstance(NBSignetActivity.this).submitForText(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (action == 0) {
                            ToastUtil.getInstance().showShort(NBSignetActivity.this, "盖章已暂停");
                        } else {
                            ToastUtil.getInstance().showShort(NBSignetActivity.this, "盖章结束成功");
                        }
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShort(NBSignetActivity.this, "操作失败");
                    }
                });
    }

    @OnClick({R.id.btn_close, R.id.btn_more})
    public void onClick(View view) {
        // Opening the menu first shows the ic_bg overlay; the popup's dismiss listener hides it
        // again.
        switch (view.getId()) {
            case R.id.btn_more:
                ic_bg.setVisibility(View.VISIBLE);
                showMorePopup(btn_more);
                break;
            case R.id.btn_close:
                // Confirming close only finishes the activity and sends no pause or end request to
                // the server.
                ThemeDialogUtils.showDialog(NBSignetActivity.this, "提示", "关闭后将无法再次进入当前页面，如果您需要暂时离开，建议您使用“暂停盖章”功能。", "取消关闭", "确认关闭", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        NBSignetActivity.this.finish();
                    }

                    @Override
                    public void negativeButton() {

                    }
                });
                break;
        }
    }

    private void showMorePopup(ImageView anchor) {
        // Inflates a new popup layout on every tap, so the listeners below always attach to the
        // views now being shown.
        View parent = LayoutInflater.from(this).inflate(R.layout.nb_pop_layout, null, true);
        LinearLayout ly_pause = parent.findViewById(R.id.ly_pause);
        LinearLayout ly_end = parent.findViewById(R.id.ly_end);

        // Fixed width of 300 pixels; focusable plus outside-touchable lets a touch outside close
        // the popup and fire its dismiss listener.
        morePopup = new PopupWindow(parent, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setContentView(parent);
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        // Negative offsets shift the popup left of and up from the more button.
        morePopup.showAsDropDown(anchor, -200, -30);

        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ic_bg.setVisibility(View.GONE);
            }
        });


        ly_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDialogUtils.showDialog(NBSignetActivity.this, "提示", "是否暂停盖章？", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        // Dismissing first hides the overlay before the request and its loading
                        // dialog start.
                        morePopup.dismiss();
                        sendUseAction(0);
                    }

                    @Override
                    public void negativeButton() {

                    }
                });
            }
        });
        ly_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDialogUtils.showDialog(NBSignetActivity.this, "提示", "是否结束盖章？", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                        morePopup.dismiss();
                        sendUseAction(1);
                    }

                    @Override
                    public void negativeButton() {

                    }
                });
            }
        });
    }

    /**
     * Created on the activity's thread during construction, so handleMessage runs on the main
     * thread even when an EventBus event is posted from another thread. It recalculates the count
     * percent and updates the number only when the count is limited.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int count = (allCount - residueCount) * 100 / allCount;
            am_progressbar_count.setProgress2(count);
            if (initialResidueCount != -1) {
                tv_residueCount.setText("" + residueCount);
            }
        }
    };

    /**
     * Shows the final count when it is limited, then reports that the session has ended and closes
     * the screen.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (initialResidueCount != -1) {
                tv_residueCount.setText("" + residueCount);
            }
            ToastUtil.getInstance().showShort(NBSignetActivity.this, "本次盖章已结束");
            NBSignetActivity.this.finish();
        }
    };

    /**
     * The event message is parsed as the new remaining count, so "3" sets residueCount to 3, and a
     * non-numeric message throws NumberFormatException. "0" takes the finish path and any other
     * number takes the progress path, each handed to the main thread through a handler.
     */
    @Subscribe
    public void onEventUpdateData(UpdateNBCountEvent nbCount) {
        if (nbCount != null) {
            if (nbCount.getMsg().equals("0")) {
                residueCount = Integer.parseInt(nbCount.getMsg());
                finishHandler.sendEmptyMessage(0);
            } else {
                residueCount = Integer.parseInt(nbCount.getMsg());
                progressHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Left empty so the back key cannot leave the screen; the user leaves through close, pause or
     * end, or when the time runs out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so count events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);

        // Only the timers created so far are non-null, and each is cancelled so no later tick
        // touches the finished screen.
        if (secondTimer != null) {
            secondTimer.cancel();
        }

        if (minuteTimer != null) {
            minuteTimer.cancel();
        }

        if (hourTimer != null) {
            hourTimer.cancel();
        }

    }


    /**
     * Final stage of the countdown, showing whole seconds; when it finishes, the session is over
     * and the activity closes.
     */
    public class SecondTimer extends CountDownTimer {
        private TextView timeText;// 显示倒计时的那个TextView

        public SecondTimer(long millisInFuture, long countDownInterval, TextView timeText) {

            // 第一个参数是总时间，第二个参数是间隔时间，都是毫秒。
            super(millisInFuture, countDownInterval);

            this.timeText = timeText;

        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            ToastUtil.getInstance().showShort(NBSignetActivity.this, "本次盖章已结束");
            NBSignetActivity.this.finish();
        }

        // 计时每次减少1秒时触发
        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds rounded down, so 59500 ms shows 59.
            long second = millisUntilFinished / 1000;
            timeText.setText("" + second);

        }

    }


    /**
     * Shows whole minutes remaining, and on the first tick below 60 s starts a SecondTimer, which
     * ends the session. Its own onFinish does nothing.
     */
    public class MinuteTimer extends CountDownTimer {
        private TextView timeText;// 显示倒计时的那个TextView
        private long secondsLeft = 0;

        public MinuteTimer(long millisInFuture, long countDownInterval, TextView timeText) {

            // 第一个参数是总时间，第二个参数是间隔时间，都是毫秒。
            super(millisInFuture, countDownInterval);

            this.timeText = timeText;

        }

        // 计时完毕时触发
        @Override
        public void onFinish() {

        }

        // 每个计时间隔到达时触发，剩余不足一分钟时切换为按秒计时
        @Override
        public void onTick(long millisUntilFinished) {

            // For example, 1800000 ms gives 1800 s and shows "30". With 30 s ticks, the switch
            // happens on the first tick that reports under 60 s.
            secondsLeft = millisUntilFinished / 1000;
            timeText.setText("" + secondsLeft / 60);
            if (secondsLeft < 60) {
                // Cancels through the activity's minuteTimer field, which holds this instance
                // whether it was started by loadSignetInfo or by HourTimer.
                minuteTimer.cancel();
                // The new seconds countdown always runs a full 60 s, whatever fraction of a minute
                // was left at the switch.
                secondTimer = new SecondTimer(60 * 1000, 1 * 1000, tv_residueTimer);
                tv_unit.setText("秒");
                secondTimer.start();
            }

        }

    }


    /**
     * Shows whole hours remaining and, on the first tick below 3600 s, hands over to a
     * MinuteTimer. Its own onFinish does nothing.
     */
    public class HourTimer extends CountDownTimer {
        private TextView timeText;// 显示倒计时的那个TextView
        private long secondsLeft = 0;

        public HourTimer(long millisInFuture, long countDownInterval, TextView timeText) {

            // 第一个参数是总时间，第二个参数是间隔时间，都是毫秒。
            super(millisInFuture, countDownInterval);

            this.timeText = timeText;

        }

        // 计时完毕时触发
        @Override
        public void onFinish() {

        }

        // 每个计时间隔到达时触发，剩余不足一小时时切换为按分钟计时
        @Override
        public void onTick(long millisUntilFinished) {

            // For example, 7200000 ms gives 7200 s and shows "2". With 60 s ticks, the switch
            // comes on the first tick under one hour.
            secondsLeft = millisUntilFinished / 1000;
            timeText.setText("" + secondsLeft / 3600);
            if (secondsLeft < 3600) {
                hourTimer.cancel();
                // The minute stage always starts from a full 60 minutes, ticking every 30 s.
                minuteTimer = new MinuteTimer(60 * 60 * 1000, 30 * 1000, tv_residueTimer);
                tv_unit.setText("分钟");
                minuteTimer.start();
            }

        }

    }

}
