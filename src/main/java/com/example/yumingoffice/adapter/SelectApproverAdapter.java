/*
 * Lists the users of a role so that one can be picked as approver, each row showing an avatar, a
 * name and a check mark driven by the user's isChecked string ("1" checked, "0" not). setRoleUsers
 * loads a copy of the list, and getView binds each row and attaches an ItemClickListener that
 * updates the check flags. Picking a row stores the user and its index in static fields of
 * BaseApplication, sets result code 2 on the owning activity and finishes it. Avatars are fetched
 * from a URL built from the user's picture value and the saved token.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SelectApproverAct;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectApproverAdapter extends BaseAdapter
{

    public String TAG = "SelectApproverAdapter";
    Context context;

    private SelectApproverAct activity;

    LayoutInflater inflater;

    private List<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> roleUsers;

    /**
     * Index of the row last clicked, or -1 before any click. It is kept across clicks so the
     * earlier choice can be unchecked.
     */
    private int selectedPosition = -1;// 选中的位置

    protected ImageLoader imageLoader;


    public SelectApproverAdapter(Context context, SelectApproverAct activity)
    {
        super();
        this.context = context;
        this.activity = activity;

        inflater = LayoutInflater.from(context);
    }

    public void setRoleUsers(ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean> roleUsers)
    {
        if (roleUsers != null)
        {
            // Shallow copy, so the bean objects are shared and the isChecked changes made by
            // clicks also show in the caller's beans. A null argument is ignored.
            this.roleUsers = (ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>) roleUsers.clone();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount()
    {
        return roleUsers == null ? 0 : roleUsers.size();
    }


    @Override
    public Object getItem(int position)
    {
        return roleUsers.get(position);
    }

    @Override
    public long getItemId(int pos)
    {
        return 0;
    }

    public class ItemClickListener implements View.OnClickListener
    {

        private ViewHolder holder;
        private int position;

        public ItemClickListener(int position, ViewHolder holder)
        {
            super();
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {

            switch (v.getId())
            {
                case R.id.layout:

                    // The earlier choice is cleared first. Clicking the row that is already
                    // selected therefore resets it to "0" and then selects it again below.
                    if (selectedPosition != -1 )
                    {
                        // 将上次选择的数据改变
                        roleUsers.get(selectedPosition).setIsChecked("0");
                    }


                    // A missing flag counts as unchecked.
                    if (roleUsers.get(position).getIsChecked()==null)
                    {
                        roleUsers.get(position).setIsChecked("0");
                    }

                    if(roleUsers.get(position).getIsChecked().equals("0"))
                    {
                        // 选中当前点击的项
                        roleUsers.get(position).setIsChecked("1");

                        notifyDataSetChanged();

                        BaseApplication.roleUser = roleUsers.get(position);

                        BaseApplication.pageIndex = position;


                        // Result code 2 goes back to the caller while BaseApplication.roleUser and
                        // pageIndex hold the choice.
                        activity.setResult(2);
                        activity.finish();

                    }else{

                        // Reached only when the clicked row was "1" without being the previous
                        // selection, for example a flag already set in the loaded data. The row is
                        // unchecked and the screen stays open.
                        roleUsers.get(position).setIsChecked("0");

                    }
                    selectedPosition = position;


                    break;
            }
        }
    }



    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final ViewHolder holdView ;

        if (convertView == null)
        {
            holdView = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_select_approver, null);

            holdView.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holdView.avatar = (CircleImageView) convertView.findViewById(R.id.img_approver);
            holdView.name = (TextView) convertView.findViewById(R.id.tv_approver_name);
            holdView.checkIcon = (ImageView) convertView.findViewById(R.id.approve_check);

            convertView.setTag(holdView);

        }
        else
        {
            holdView = (ViewHolder) convertView.getTag();
        }

        final GetTaskBean2.DataBean.RoleListBean.RoleUsersBean log = (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean) getItem(position);

        // Users without a picture get the default head icon. Setting it here also replaces an
        // avatar left in a recycled view.
        if(roleUsers.get(position).getUserPic() == null)
        {

            holdView.avatar.setImageResource(R.mipmap.ic_loginhead);
        }
        else
        {
            loadAvatar(holdView.avatar, roleUsers.get(position).getUserPic());
        }

        holdView.name.setText(log.getUserName());

        // Null, or any value other than "0" and "1", leaves the check icon as the reused view had
        // it.
        if(log.getIsChecked() != null)
        {
            if(log.getIsChecked().equals("0"))
            {
                holdView.checkIcon.setVisibility(View.GONE);
            }
            else if(log.getIsChecked().equals("1"))
            {
                holdView.checkIcon.setVisibility(View.VISIBLE);
            }
        }

        // A new listener on each bind ties the click to this row's current position.
        holdView.layout.setOnClickListener(new ItemClickListener(position, holdView));

        return convertView;
    }

    public final class ViewHolder
    {
        public LinearLayout layout;
        public CircleImageView avatar;
        public TextView name;
        public ImageView checkIcon;
    }

    public void loadAvatar(final CircleImageView avatar, String userId)
    {
        // The same default head icon is shown while loading, for an empty URI and on failure.
        // Results are cached in memory and on disk, and RGB_565 uses two bytes per pixel.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageLoader = ImageLoader.getInstance();

        imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));


        // The URL is the file base address, then the picture value, then the token as a query
        // parameter. For a value "abc", it ends in "abc?token=" plus the saved token.
        imageLoader.displayImage(AppConfig.ehViewFileUrl  + userId +
                "?token="+ UserPrefs2.getInstance(context).getToken(), avatar, options);//将avatar作为链接实例化到imageview中去
    }
}
