/*
 * Lists employees with their name, mobile number and avatar, and turns taps into actions. bindView
 * fills each recycled row. Tapping the call icon opens showContactDialog, a full-width dialog
 * whose rows are each wired to a ContactActionListener. That listener cancels the dialog and then
 * opens the dialer, opens an SMS composer or starts a contact insert. The dialog is kept in a
 * shared field so the listener can close it. Tapping the avatar opens ImageShower with a URL built
 * from the server base, the picture path and the stored token.
 */
package com.example.yumingoffice.adapter.addresslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.addresslist.ImageShower;
import com.example.yumingoffice.activity.addresslist.PersonalInfoActivity;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.List;

public class PersonAdapter extends SimpleListAdapter<QueryEmpListBean.DataBean> {
    /**
     * Overwritten on every bind, so it holds the last row bound, not the row that was tapped; the
     * click handlers use the captured item instead.
     */
    private QueryEmpListBean.DataBean currentBean;
    /**
     * Set by showContactDialog and read by ContactActionListener to cancel the dialog; each new
     * dialog replaces the previous reference.
     */
    private Dialog dialog;
    /**
     * Needed beyond the plain context for its layout inflater and window manager when the dialog
     * is built.
     */
    private Activity activity;
    public PersonAdapter(Context context, List<QueryEmpListBean.DataBean> items, int layoutId,Activity activity) {
        super(context, items, layoutId);
        this.activity=activity;
    }

    @Override
    public void bindView(QueryEmpListBean.DataBean item, ViewHolder viewHolder) {
        if (item != null) {
            currentBean = item;
            String departments = currentBean.getUserName();
            String mobile = currentBean.getMobile();
            String userPic=currentBean.getUserPic();
            //绑定数据显示到视图
            viewHolder.setText(R.id.tv_bumen, departments);
            // A null or empty number clears the number text and hides the call icon, so a
            // recycled row keeps neither from the previous employee.
            if (mobile != null && !mobile.equals("")) {
                viewHolder.setText(R.id.tv_per_numb, mobile);
                viewHolder.setVisible(R.id.img_call, true);
                viewHolder.setImageClickListener(R.id.img_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the item captured for this bind, so a tap opens the dialog for the
                        // employee the row showed when it was bound.
                        showContactDialog(item);
                    }
                });

            } else {
                viewHolder.setText(R.id.tv_per_numb, "");
                viewHolder.setVisible(R.id.img_call, false);
            }
            // A null path falls back to the bundled head image; an empty string still goes to
            // setImageUrl, which loads nothing for it.
            if (userPic != null) {
                viewHolder.setImageUrl(R.id.img_person, userPic);
            } else {
                viewHolder.setImageResource(R.id.img_person, R.mipmap.ic_loginhead);
            }
            //绑定点击事件
            viewHolder.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, ImageShower.class);
                    // The URL is built the same way as in ViewHolder.setImageUrl: base URL, then
                    // the path, then the token as a query parameter.
                    if (userPic != null && !"".equals(userPic)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url",AppConfig.baseUrl+userPic +"?token=" + UserPrefs2.getInstance(context).getToken());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else {
                        // A null or empty path shows a long toast saying no avatar is set, instead
                        // of opening the viewer.
                        Toast.makeText(context, "暂无设置头像", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }

    }

    //自定义的点击事件监听器
    public class ContactActionListener implements View.OnClickListener {
        private final String[] projection = new String[]{
                "display_name",
                "data1",
                "photo_id",
                "contact_id",
        };


        /**
         * The employee that every action reads its name and number from, fixed when the listener
         * is created.
         */
        QueryEmpListBean.DataBean bean;

        public ContactActionListener(QueryEmpListBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the tapped view's id, so one class serves the four dialog rows as well
            // as the mobile text and the detail row. The three action cases cancel the shown
            // dialog before leaving for another screen.
            switch (view.getId()) {
                case R.id.address_mobile:
                    showContactDialog(bean);
                    break;
                case R.id.call_layout:
                    dialog.cancel();
                    dial();
                    break;
                case R.id.sendmsg_layout:
                    dialog.cancel();
                    sendSms();
                    break;
                case R.id.save_layout:
                    dialog.cancel();
                    saveContact();
                    break;
                case R.id.cancel_layout:
                    dialog.cancel();
                    break;
                case R.id.ly_mate:
                    // Passes the whole bean as an extra under the key "bean" for
                    // PersonalInfoActivity.
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("bean",bean);
                    context.startActivity(intent);
                    break;

                default:

                    break;
            }

        }

        /**
         * 拨打电话
         */
        public void dial() {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            intent.setAction(Intent.ACTION_DIAL);
            // NEW_TASK lets the start go through even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + bean.getMobile()));
            context.startActivity(intent);
        }

        /*
         * 发送短信
         */
        public void sendSms() {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            // The smsto scheme opens a messaging app already addressed to the employee's number.
            intent.setData(Uri.parse("smsto:" + bean.getMobile()));
            context.startActivity(intent);
        }

        /*
         * 保存联系人
         */
        public void saveContact() {
            Intent addcontact = new Intent(Intent.ACTION_INSERT);
            addcontact.setType("vnd.android.cursor.dir/person");
            addcontact.setType("vnd.android.cursor.dir/contact");
            // Each setType call replaces the previous type, so only the raw_contact directory type
            // is sent.
            addcontact.setType("vnd.android.cursor.dir/raw_contact");
            addcontact.putExtra("name", bean.getUserName());
            // Name and number travel as plain extras under these keys, and the phone type is
            // passed as the integer 2.
            addcontact.putExtra("phone_type", 2);
            addcontact.putExtra("phone", bean.getMobile());
            context.startActivity(addcontact);
        }


    }

    /**
     * 显示联系人对话框。
     */
    public void showContactDialog(QueryEmpListBean.DataBean bean) {
        // 加载布局管理器
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent, since the dialog supplies its own layout params below.
        final View mainView = inflater.inflate(R.layout.empmobile_dialog, null);

        // 初始化控件
        TextView emp_name = (TextView) mainView.findViewById(R.id.emp_name);
        TextView emp_mobile1 = (TextView) mainView.findViewById(R.id.emp_mobile1);
        TextView emp_mobile2 = (TextView) mainView.findViewById(R.id.emp_mobile2);
        LinearLayout call_layout = (LinearLayout) mainView
                .findViewById(R.id.call_layout);
        LinearLayout sendmsg_layout = (LinearLayout) mainView
                .findViewById(R.id.sendmsg_layout);
        LinearLayout save_layout = (LinearLayout) mainView
                .findViewById(R.id.save_layout);
        LinearLayout cancel_layout = (LinearLayout) mainView
                .findViewById(R.id.cancel_layout);

        // Each row gets its own listener bound to the same bean; the view id decides which action
        // runs.
        call_layout.setOnClickListener(new PersonAdapter.ContactActionListener(bean));
        sendmsg_layout.setOnClickListener(new PersonAdapter.ContactActionListener(bean));
        save_layout.setOnClickListener(new PersonAdapter.ContactActionListener(bean));
        cancel_layout.setOnClickListener(new PersonAdapter.ContactActionListener(bean));

        emp_name.setText(bean.getUserName());
        emp_mobile1.setText(bean.getMobile());
        // Both number fields show the same mobile value.
        emp_mobile2.setText(bean.getMobile());

        // Assigned before show so that the listeners' dialog.cancel calls reach this dialog.
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is made full width with content height, and its y offset is set to the full
        // screen height.
        wl.y = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


}
