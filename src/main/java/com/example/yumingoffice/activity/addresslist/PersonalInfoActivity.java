/*
 * Shows one employee's profile, received as the serialized "bean" extra, and offers actions on
 * that person. init fills the text views, the sex icon and the avatar. Tapping the avatar opens a
 * full-size image, and tapping the phone icon opens a bottom dialog. on_click switches on that
 * dialog's button ids and cancels the dialog before dialling, texting or adding the person to the
 * contacts. Image URLs combine the configured base URL, the employee's picture path and the stored
 * token.
 */
package com.example.yumingoffice.activity.addresslist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Intents;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity extends BaseActivity {
    /**
     * Created anew by each showMobileDialog call; on_click cancels it, so on_click depends on the
     * dialog having been shown first.
     */
    Dialog contactDialog;

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.personal_head)
    CircleImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_sex)
    ImageView personalSex;
    @BindView(R.id.personal_mobile)
    TextView personalMobile;
    @BindView(R.id.tv_deptname)
    TextView tvDeptName;
    @BindView(R.id.tv_personalname)
    TextView tvPersonalName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.address_mobile)
    ImageView addressMobile;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    protected ImageLoader imageLoader;

    /**
     * The employee on screen, read once in init; every action method takes the name, mobile number
     * or picture path from it.
     */
    QueryEmpListBean.DataBean employee;
    @Override
    protected int getLayoutId() {
        return R.layout.addresslist_personalmsg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The cast expects a QueryEmpListBean.DataBean under "bean", as OrganizActiv sends;
        // without that extra, employee is null and the getters below throw.
        employee = (QueryEmpListBean.DataBean) getIntent().getSerializableExtra("bean");
        tvPersonalName.setText(employee.getUserName());//个人信息页面的员工名字
        personalName.setText(employee.getUserName());//通讯录页面的员工名字
        tvEmail.setText(employee.getUserEmail());//员工Email地址
        personalMobile.setText(employee.getMobile());//通讯录页面的员工手机信息
        tvMobile.setText(employee.getMobile());//个人信息页面的员工手机信息
        tvDeptName.setText(employee.getDeptName());//个人信息页面的员工所在部门
        loadHeadImage(personalHead,employee.getUserPic());//个人信息页面的头像信息
        showSex(employee.getSex());//通讯录页面的员工性别
    }


    /**
     * "1" shows the male icon and "2" the female icon; null or any other value leaves the icon the
     * layout sets.
     */
    public void showSex(String sex){
        if(sex!=null){
            if(sex.equals("1")){
                personalSex.setImageResource(R.mipmap.addresslist_male);
            }else if(sex.equals("2")){
                personalSex.setImageResource(R.mipmap.addresslist_female);
            }
        }

    }

    /**
     * Uses the same placeholder while loading, for an empty URI and on failure. Images are cached
     * in memory and on disk and decoded as RGB_565, which takes two bytes per pixel instead of
     * four.
     */
    public void loadHeadImage(CircleImageView imageView,String imgUrl) {
        //用于设置图片加载中，下载失败和虚幻等变化时的显示状态
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        //用于将图片设置到ImageView上
        imageLoader = ImageLoader.getInstance();
        // The singleton ImageLoader is configured here, on each call, before it displays anything.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The URL is the base URL, then the picture path, then "?token=" and the stored token; a
        // path "p.png" gives baseUrl + "p.png?token=" + token.
        imageLoader.displayImage(AppConfig.baseUrl + imgUrl+"?token="+ UserPrefs2.getInstance(this).getToken(),
                imageView,
                options);
    }



    @OnClick({R.id.address_mobile,R.id.layout_return,R.id.personal_head})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.layout_return:
                finish();
                break;

            case R.id.personal_head:
                // A null or empty picture path shows a toast instead of opening the viewer;
                // otherwise ImageShower gets the same token-bearing URL as the avatar, under
                // "url".
                if(employee.getUserPic()==null||"".equals(employee.getUserPic())){//判断后台是否返回头像图片
                    showToast("暂无设置头像");
                }else{
                    Intent intent = new Intent();
                    intent.setClass(this, ImageShower.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", AppConfig.baseUrl + employee.getUserPic()+
                            "?token=" + UserPrefs2.getInstance(this).getToken());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.address_mobile:
                showMobileDialog();
                break;
            default:
        }
    }

    /**
     * Each call inflates a new layout and replaces contactDialog. The number fills both mobile
     * lines, and the dialog spans the screen width, animates in and closes on a touch outside it.
     */
    public void showMobileDialog() {
        View view = getLayoutInflater().inflate(R.layout.empmobile_dialog, null);
        TextView empName = (TextView) view.findViewById(R.id.emp_name);
        TextView empMobile1 = (TextView) view.findViewById(R.id.emp_mobile1);
        TextView empMobile2 = (TextView) view.findViewById(R.id.emp_mobile2);

        empName.setText(employee.getUserName());
        empMobile1.setText(employee.getMobile());
        empMobile2.setText(employee.getMobile());

        contactDialog =  new Dialog(this, R.style.transparentFrameWindowStyle);
        contactDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = contactDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;//这两行设置了dialog显示的位置，以为是设置在底部的
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog的宽度为当前手机屏幕的宽度
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        // onWindowAttributesChanged applies the edited position and size to the dialog window
        // before show.
        contactDialog.onWindowAttributesChanged(wl);
        contactDialog.setCanceledOnTouchOutside(true);
        contactDialog.show();
    }


    /**
     * Every branch cancels the dialog before its action, so the dialog is gone before the dialer,
     * the messaging app or the contact editor comes up.
     */
    public void on_click(View view){
        switch (view.getId()) {
            case R.id.cancel_layout:
                contactDialog.cancel();
                break;

            case R.id.save_layout:
                contactDialog.cancel();
                addContact();
                break;

            case R.id.call_layout:
                contactDialog.cancel();
                dialPhone();
                break;

            case R.id.sendmsg_layout:
                contactDialog.cancel();
                sendSms();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    public void dialPhone(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri phoneNumUri = Uri.parse("tel:"+employee.getMobile());
        intent.setData(phoneNumUri);
        startActivity(intent);
    }

    /**
     * SENDTO with an smsto: URI opens a messaging app addressed to the employee's mobile number.
     */
    public void sendSms(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SENDTO");
        Uri sendSmsUri = Uri.parse("smsto:"+employee.getMobile());
        intent.setData(sendSmsUri);
        startActivity(intent);
    }


    /**
     * Each setType replaces the previous one, so the intent goes out with the raw_contact type.
     * The name and number are prefilled, and the number is labelled as a mobile phone.
     */
    public void addContact(){
        Intent intent = new Intent(
                Intents.Insert.ACTION);
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra(Intents.Insert.NAME, employee.getUserName());
        intent.putExtra(Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        intent.putExtra(Intents.Insert.PHONE, employee.getMobile());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
