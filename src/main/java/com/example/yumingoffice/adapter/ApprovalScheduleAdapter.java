/*
 * Backs a list of approval steps drawn as a vertical timeline. Each row shows connector lines, an
 * avatar, the approver's name and time, and a state icon with a badge. Rows come from setTaskList,
 * and the list shows nothing until that has been called. The urge and call buttons on each row
 * open one shared confirmation dialog. Confirming an urge signs a request and sends it through
 * HttpUtil, and confirming a call opens the dialer with the approver's number.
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
import com.example.yumingoffice.baen.ApplySealDetailBean;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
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

public class ApprovalScheduleAdapter extends BaseAdapter {
    /**
     * Caches the row's child views on the row's tag, so findViewById runs only when a row is first
     * inflated and not on each rebind.
     */
    class ScheduleViewHolder{
        View lineTop;
        View lineBottom;
        ImageView stateIcon;
        ImageView urgeButton;
        ImageView callButton;
        CircleImageView avatar;
        TextView personName;
        TextView timeText;
        TextView approveTypeText;
    }
    Context context;
    private String applyId;
    private List<ApplySealDetailBean.DataBean.TaskListBean> taskList;
    /**
     * One dialog is shared by every row's listener and by showMessage. Each use resets its
     * message, button visibility and listeners before show(), so settings from an earlier use do
     * not carry over.
     */
    IosDialog dialog;

    /**
     * The activity is used only to supply a LayoutInflater to the dialog. The context is used for
     * row inflation, toasts, resources, token lookup and starting the dialer.
     */
    public ApprovalScheduleAdapter(Context context,String applyId,Activity activity){
        this.context = context;
        this.applyId = applyId;
        dialog = new IosDialog(context,activity.getLayoutInflater());
    }

    ImageLoader imageLoader;
    /**
     * Builds the image URL as AppConfig.ehViewFileUrl + pic + "?token=" + the stored token. The
     * login-head placeholder is shown while loading, for an empty URI and on failure. Images are
     * cached in memory and on disk and decoded as RGB_565 to halve memory per pixel. The
     * ImageLoader singleton gets the default configuration on each call.
     */
    public void loadAvatar(CircleImageView avatar, String pic){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_loginhead)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_loginhead) //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();//构建完成
        ImageLoaderConfiguration loaderConfiguration = ImageLoaderConfiguration.createDefault(context);//Universal Image Loader 参数的配置
        imageLoader   = ImageLoader.getInstance();
        imageLoader   .init(loaderConfiguration);
        imageLoader.displayImage(AppConfig.ehViewFileUrl+
                pic+"?token="+ UserPrefs2.getInstance(context).getToken(),avatar,options);
    }

    /**
     * A null list is ignored, so the previous rows stay. A non-null list is shallow-cloned, so
     * later adds or removes on the caller's list do not change the adapter until setTaskList is
     * called again.
     */
    public void setTaskList(ArrayList<ApplySealDetailBean.DataBean.TaskListBean> list){
        if(list!=null){
            taskList = (ArrayList)list.clone();
            this.notifyDataSetChanged();
        }

    }
    @Override
    public int getCount() {
        // Reports zero rows until a list has been set, so getView is not reached before then.
        return taskList==null?0:taskList.size();
    }

    @Override
    public Object getItem(int i) {
        // Valid only once setTaskList has supplied a list, for positions below getCount().
        return taskList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across calls to setTaskList.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ScheduleViewHolder holder;
        // A new row is inflated only when the list has no recycled view to reuse. Otherwise the
        // holder stored in the tag is reused.
        if(view==null){
            holder = new ScheduleViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_new_schdule,null);
            holder.lineTop = view.findViewById(R.id.line_top);
            holder.lineBottom = view.findViewById(R.id.line_bottom);
            holder.stateIcon = (ImageView) view.findViewById(R.id.img_schdule);
            holder.avatar = (CircleImageView) view.findViewById(R.id.img_touxiang);
            holder.urgeButton = (ImageView)view.findViewById(R.id.img_cui);
            holder.callButton = (ImageView)view.findViewById(R.id.img_call);
            holder.personName = (TextView)view.findViewById(R.id.tv_person);
            holder.timeText = (TextView)view.findViewById(R.id.tv_time);
            holder.approveTypeText = (TextView)view.findViewById(R.id.tv_approve_type);
            view.setTag(holder);
        }else{
            holder = (ScheduleViewHolder)view.getTag();
        }
        // Connector lines join neighbouring steps. With three rows, row 0 shows only its bottom
        // line, row 1 shows both, and row 2 shows only its top line. A single row hides both
        // lines.
        if(taskList.size()>=2) {
            if (i == 0) {//第一个
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else if (i == taskList.size()-1) {//最后
                holder.lineBottom.setVisibility(View.INVISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
            } else {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }else{
            holder.lineBottom.setVisibility(View.INVISIBLE);
            holder.lineTop.setVisibility(View.INVISIBLE);
        }
        ApplySealDetailBean.DataBean.TaskListBean bean = taskList.get(i);
        // The default avatar is set explicitly when there is no picture, because a recycled row
        // may still show the previous person's image.
        if(bean.getUserPic()!=null){
            loadAvatar(holder.avatar,bean.getUserPic());
        }else{
            holder.avatar.setImageResource(R.mipmap.ic_loginhead);
        }

        holder.personName.setText(bean.getUserName());
        if(bean.getApproveTime()!=null){
            holder.timeText.setText(bean.getApproveTime());

        }
        holder.approveTypeText.setVisibility(View.VISIBLE);//复用的未开始行隐藏了它
        // States are compared as "0".equals(state), so a null state matches no branch instead of
        // throwing.
        if("0".equals(bean.getState())){//未开始
            holder.approveTypeText.setVisibility(View.GONE);
            holder.approveTypeText.setBackgroundResource(R.drawable.bg_sch_unstart);
            holder.stateIcon.setImageResource(R.mipmap.sch_unstart);

        }else if("1".equals(bean.getState())){//待审批(审批中)
            // Only state "2" gets badge text. States 1, 3, 4 and 5 clear the text and rely on the
            // badge background and icon to show the outcome.
            holder.approveTypeText.setText("");
            holder.approveTypeText.setBackgroundResource(R.drawable.bg_sch_approving);
            holder.stateIcon.setImageResource(R.mipmap.sch_approving);
        } if("2".equals(bean.getState())){//其他人已处理
            holder.approveTypeText.setText("其他人已处理");
            holder.approveTypeText.setBackgroundResource(R.drawable.bg_sch_approving);
            holder.stateIcon.setImageResource(R.mipmap.sch_approving);
        }
        if("3".equals(bean.getState())){//同意
            holder.approveTypeText.setBackgroundResource(R.drawable.bg_sch_agree);
            holder.approveTypeText.setText("");
            holder.stateIcon.setImageResource(R.mipmap.sch_agree);
        }
        if("4".equals(bean.getState())){//拒绝(驳回)
            holder.approveTypeText.setBackgroundResource(R.drawable.bg_sch_disagree);
            holder.approveTypeText.setText("");
            holder.stateIcon.setImageResource(R.mipmap.sch_disagree);
        }
        if("5".equals(bean.getState())){//撤回
            // The withdrawn state greys the badge text and uses its own icon.
            holder.approveTypeText.setTextColor(context.getResources().getColor(R.color.grey));
            holder.approveTypeText.setText("");
            holder.stateIcon.setImageResource(R.mipmap.img_backout);
        }
        //给按钮添加点击事件
        holder.urgeButton.setOnClickListener(new ScheduleActionListener(i));
        holder.callButton.setOnClickListener(new ScheduleActionListener(i));
        return view;
    }

    /**
     * schdule图标点击事件
     */
    public class ScheduleActionListener implements View.OnClickListener{
        /**
         * Index into taskList, read when the user clicks, not when the row was bound.
         */
        private int position;
        public ScheduleActionListener(int i) {
            position = i;
        }
        //发送催促信息
        public void sendUrge(String applyId, String taskId){
            CommonParams params = new CommonParams("",true);
            params.setAppId("com.shuige.office.leaveUrge");
            String sign = null;
            if(taskId == null || "".equals(taskId)) {
                sign = ApiSignUtils.signApplyIdRequest(
                      params.getAppId(),
                      params.getSecret(),
                      params.getTimestamp(),
                      params.getVersion(),
                        UserPrefs2.getInstance(context).getToken(),
                        applyId
                        );
            } else {
                sign = ApiSignUtils.signApplyTaskRequest(
                      params.getAppId(),
                      params.getSecret(),
                      params.getTimestamp(),
                      params.getVersion(),
                        UserPrefs2.getInstance(context).getToken(),
                        applyId,
                        taskId
                        );
            }

            params.params.put("sign",sign);
            HttpUtil.getmInstance(context).leaveUrge(
                    params.getAppId(),
                    params.getVersion(),
                    params.getSecret(),
                    params.getOpenId(),
                    params.getTimestamp(),
                    applyId, UserPrefs2.getInstance(context).getToken(),
                    taskId,
                    sign

            ).enqueue(new Callback<BaseEntity<BaseResponse>>() {
                @Override
                public void onResponse(Call<BaseEntity<BaseResponse>> call, Response<BaseEntity<BaseResponse>> response) {
                    // A missing body is handled like a network failure. Code "0" means the message
                    // was sent. Any other code shows the server's msg in the dialog.
                    if(response.body() == null){
                        onFailure(call, null);
                    }else if("0".equals(response.body().getCode())){
                        Toast.makeText(context,"催促短信发送成功",Toast.LENGTH_SHORT).show();
                    }else{
                        showMessage(response.body().getMsg());
                    }
                }


                @Override
                public void onFailure(Call<BaseEntity<BaseResponse>> call, Throwable t) {
                    Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * 拨打电话
         * @param mobile 待拨打的电话号码
         */
        public void dial(String mobile){
            Intent dialIntent = new Intent();
            dialIntent.setAction(Intent.ACTION_DIAL);
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialIntent.setData(Uri.parse("tel:" + mobile));
            context.startActivity(dialIntent);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by the clicked view's id. Any other id does nothing.
            switch (v.getId()){
                case R.id.img_call://点击播打电话
                    dialog.setTitle("");

                    // The confirmation shows the approver's mobile number, so the user can check
                    // it before dialing.
                    dialog.setMessage(taskList.get(position).getMobile());
                    dialog.setCancelVisible(true);
                    dialog.setCancelText("");
                    dialog.setOkText("");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed first, then the number is read from taskList
                            // again at confirm time.
                            dial(taskList.get(position).getMobile());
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

                // A confirmation is asked first because, as the message says, the urge goes to the
                // other person as an SMS.
                case R.id.img_cui://点击发送催促信息
                    dialog.setTitle("");

                    dialog.setMessage("本次催促将以短信形式发送给对方,是否确认发送?");
                    dialog.setCancelVisible(true);
                    dialog.setCancelText("");
                    dialog.setOkText("");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The ""+ prefix turns the task id into a String, so sendUrge always
                            // receives a non-null value from here.
                            sendUrge(applyId,""+taskList.get(position).getTaskId());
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
         * 显示提示
         * @param msg 提示内容
         */
        public void showMessage(String msg){
            dialog.setTitle("");

            dialog.setMessage(msg);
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
