/*
 * Lists the steps of an approval process as a vertical timeline, showing for each step the
 * approver's avatar, name, time, a state icon, and badge. Call and urge icons appear on a step
 * only when its urge flag is "1". Data comes in through setItems, and getView binds one step per
 * row. Each icon gets its own UrgeClickListener tied to the row position, which asks for
 * confirmation through the one shared IosDialog. It then either dials the approver's mobile or
 * sends an urge request for processId, signed with the user's token, and reports the result.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.api.ApiConstants;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.LeaveDetailBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleAdapter extends BaseAdapter {

    Context context;

    /**
     * A private copy of the list is held so that later edits to the caller's list do not change
     * the rows until setItems is called again.
     */
    private List<LeaveDetailBean.DataBean.FtvListBean> items;

    /**
     * A single dialog is reused for the urge confirmation, the call confirmation, and server
     * messages; each use resets its texts and listeners before showing.
     */
    IosDialog dialog;

    ImageLoader imageLoader;

    private String processId;

    class ViewHolder {
        View lineTop;
        View lineBottom;
        ImageView scheduleIcon;
        ImageView urgeIcon;
        ImageView callIcon;
        CircleImageView avatar;
        TextView personName;
        TextView timeText;
        TextView approveType;
    }

    public ScheduleAdapter(Context context, String processId, Activity activty) {
        this.context = context;
        this.processId = processId;
        this.dialog = new IosDialog(context, activty.getLayoutInflater());
    }

    /**
     * The same placeholder image is used while loading, for an empty URI, and on failure, so a row
     * never shows a previous row's avatar while a new one loads.
     */
    public void loadHeadImage(CircleImageView headView, String picPath) {
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_loginhead) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_loginhead) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型，此方法解码更快
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // The avatar URL is ApiConstants.FILE_URL followed by the relative picture path, with the
        // user's token added as a query parameter.
        imageLoader.displayImage(ApiConstants.FILE_URL + picPath + "?token="+ UserPrefs2.getInstance(context).getToken(), headView, imageOptions);
    }


    /**
     * A null list is ignored and the current rows are kept; otherwise the list is cloned, and the
     * view is refreshed.
     */
    public void setItems(ArrayList<LeaveDetailBean.DataBean.FtvListBean> datas) {
        if (datas != null) {
            items = (ArrayList<LeaveDetailBean.DataBean.FtvListBean>) datas.clone();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_new_schdule, null);
            holder.lineTop = convertView.findViewById(R.id.line_top);
            holder.lineBottom = convertView.findViewById(R.id.line_bottom);
            holder.scheduleIcon = (ImageView) convertView.findViewById(R.id.img_schdule);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_touxiang);
            holder.urgeIcon = (ImageView) convertView.findViewById(R.id.img_cui);
            holder.callIcon = (ImageView) convertView.findViewById(R.id.img_call);
            holder.personName = (TextView) convertView.findViewById(R.id.tv_person);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.approveType = (TextView) convertView.findViewById(R.id.tv_approve_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Connector lines make a continuous timeline: with 3 steps, row 0 shows only the bottom
        // line, row 2 only the top, and row 1 both; with fewer than 2 steps both lines are hidden.
        if (items.size() >= 2) {
            if (position == 0) {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else if (position == items.size() - 1) {
                holder.lineBottom.setVisibility(View.INVISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
            } else {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lineBottom.setVisibility(View.INVISIBLE);
            holder.lineTop.setVisibility(View.INVISIBLE);
        }

        // A null picture path shows the default avatar directly, which also replaces any avatar
        // left on a recycled row.
        LeaveDetailBean.DataBean.FtvListBean ftvBean = items.get(position);
        if (ftvBean.getUserPic() != null) {
            loadHeadImage(holder.avatar, ftvBean.getUserPic());
        } else {
            holder.avatar.setImageResource(R.mipmap.ic_loginhead);
        }

        holder.personName.setText(ftvBean.getUserName());
        if (ftvBean.getApproveTime() != null) {
            holder.timeText.setText(ftvBean.getApproveTime());
        }

        // Both icons are shown only for urge "1"; null or any other value hides both, so a
        // recycled row never keeps stale icons.
        if (ftvBean.getUrge() != null){
            if (ftvBean.getUrge().equals("1")){
                holder.callIcon.setVisibility(View.VISIBLE);
                holder.urgeIcon.setVisibility(View.VISIBLE);
                holder.callIcon.setImageResource(R.mipmap.sch_call);
                holder.urgeIcon.setImageResource(R.mipmap.sch_cui);
            } else {
                holder.callIcon.setVisibility(View.GONE);
                holder.urgeIcon.setVisibility(View.GONE);
            }
        } else {
            holder.callIcon.setVisibility(View.GONE);
            holder.urgeIcon.setVisibility(View.GONE);
        }

        holder.approveType.setVisibility(View.VISIBLE); // a reused row of a step not yet started hid it
        // States are matched with the literal first, so a null state matches no branch and the row
        // keeps whatever badge and icon it last had.
        if ("0".equals(ftvBean.getState())) {
            holder.approveType.setVisibility(View.GONE);
            holder.approveType.setBackgroundResource(R.drawable.bg_sch_unstart);
            holder.scheduleIcon.setImageResource(R.mipmap.sch_unstart);
        } else if ("1".equals(ftvBean.getState())) {
            holder.approveType.setText("");
            holder.approveType.setBackgroundResource(R.drawable.bg_sch_approving);
            holder.scheduleIcon.setImageResource(R.mipmap.sch_approving);
        }

        // State "2" shows the "handled by someone else" text with the same background and icon as
        // state "1".
        if ("2".equals(ftvBean.getState())) {
            holder.approveType.setText("其他人已处理");
            holder.approveType.setBackgroundResource(R.drawable.bg_sch_approving);
            holder.scheduleIcon.setImageResource(R.mipmap.sch_approving);
        }

        if ("3".equals(ftvBean.getState())) {
            holder.approveType.setBackgroundResource(R.drawable.bg_sch_agree);
            holder.approveType.setText("");
            holder.scheduleIcon.setImageResource(R.mipmap.sch_agree);
        }

        if ("4".equals(ftvBean.getState())) {
            holder.approveType.setBackgroundResource(R.drawable.bg_sch_disagree);
            holder.approveType.setText("");
            holder.scheduleIcon.setImageResource(R.mipmap.sch_disagree);
        }

        // State "5" uses a separate withdrawn icon and turns the badge text grey, without changing
        // the badge background.
        if ("5".equals(ftvBean.getState())){
            holder.approveType.setTextColor(context.getResources().getColor(R.color.grey));
            holder.approveType.setText("");
            holder.scheduleIcon.setImageResource(R.mipmap.img_backout);
        }

        // New listeners are made on every bind, so a recycled row always acts on the position it
        // currently shows.
        holder.urgeIcon.setOnClickListener(new UrgeClickListener(position));
        holder.callIcon.setOnClickListener(new UrgeClickListener(position));

        return convertView;
    }

    /**
     * Handles taps on both icons of one row, telling them apart by view id, and holds the request,
     * dial, and message-dialog helpers those taps lead to.
     */
    public class UrgeClickListener implements View.OnClickListener {
        private int position;

        public UrgeClickListener(int position) {
            this.position = position;
        }

        /**
         * The request is signed in one of two ways: without a task id the signature covers only
         * the apply id, and with one it also covers the task id.
         */
        public void sendUrgeSms(String applyId, String taskId) {
            final CommonParams params = new CommonParams("", true);
            params.setAppId("com.shuige.office.leaveUrge");
            String sign;
            if (taskId == null||"".equals(taskId)){
                sign = ApiSignUtils.signApplyIdRequest(params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(context).getToken(), applyId);
            } else {
                sign = ApiSignUtils.signApplyTaskRequest(params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(context).getToken(), applyId, taskId);
            }
            // The signature is stored in the params map and also passed to leaveUrge as its own
            // argument, together with the app id, version, secret, open id, timestamp, and token
            // from the same params object.
            params.params.put("sign", sign);

            Call<BaseEntity<BaseResponse>> urgeCall = HttpUtil.getmInstance(context).leaveUrge(params.getAppId(), params.getVersion(), params.getSecret(), params.getOpenId(), params.getTimestamp(), applyId, UserPrefs2.getInstance(context).getToken(), taskId, sign);
            urgeCall.enqueue(new Callback<BaseEntity<BaseResponse>>() {
                @Override
                public void onResponse(Call<BaseEntity<BaseResponse>> call, Response<BaseEntity<BaseResponse>> response) {
                    // An empty body is handled the same way as a network failure; code "0" means
                    // the urge SMS was sent, and any other code shows the server's message in the
                    // shared dialog.
                    if (response.body() == null) {
                        onFailure(call, null);
                    } else if ("0".equals(response.body().getCode())) {
                        Toast.makeText(context, "催促短信发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        showMessageDialog(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<BaseResponse>> call, Throwable
                        t) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, without placing the call;
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
         */
        public void dialPhone(String phone) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            // The id of the tapped view selects the branch: the urge icon asks to confirm sending
            // an SMS, and the call icon shows the approver's mobile number before dialing.
            switch (v.getId()) {
                case R.id.img_cui:
                    dialog.setTitle("");
                    dialog.setMessage("本次催促将以短信形式发送给对方,是否确认发送?");
                    dialog.setCancelVisible(true);
                    dialog.setCancelText("");
                    dialog.setOkText("");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The step is looked up again when OK is pressed, so the task id is
                            // read from the current list at that position.
                            sendUrgeSms(processId, items.get(position).getTaskId());
                        }
                    });
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case R.id.img_call:
                    dialog.setTitle("");
                    // The mobile number itself is shown as the dialog message, so the user sees
                    // which number will be dialed.
                    dialog.setMessage(items.get(position).getMobile());
                    dialog.setCancelVisible(true);
                    dialog.setCancelText("");
                    dialog.setOkText("");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialPhone(items.get(position).getMobile());
                        }
                    });
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
            }

        }

        /**
         * The cancel button is hidden, so OK, which only dismisses, is the single way to close
         * this message.
         */
        public void showMessageDialog(String msgStr) {
            dialog.setTitle("");
            dialog.setMessage(msgStr);
            dialog.setCancelVisible(false);
            dialog.setOkText("");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
