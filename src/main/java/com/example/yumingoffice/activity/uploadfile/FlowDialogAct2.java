/*
 * Shows the approval flows passed in by the launching intent as a JSON string and lets the user
 * choose one. The JSON is parsed with Gson into the dataBeans array, which both adapters read and
 * which binding may change by marking a role's only user as checked. Each outer row shows a flow's
 * name, a background and an extra image chosen from its check flag and role count, and a nested
 * three-column grid of the flow's roles with each chosen approver's name and avatar. Tapping one
 * of the two test images in a flow row marks that flow as the only checked one, returns its index
 * as 'pos' with result code 5, and closes the activity.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlowDialogAct2 extends Activity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private GetTaskBean2.DataBean[] dataBeans;

    /**
     * The raw JSON as received, kept next to the parsed array.
     */
    private String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String dataJson = bundle.getString("databean");
            this.dataJson = dataJson;
            // Any parse failure is caught and leaves dataBeans null, so bad JSON shows an empty
            // list instead of crashing. A missing 'databean' string makes Gson return null, with
            // the same result.
            try {
                GetTaskBean2.DataBean[] dataBeans = new Gson().fromJson(dataJson, GetTaskBean2.DataBean[].class);
                this.dataBeans = dataBeans;
            } catch (Exception e) {
                this.dataBeans = null;
            }
        }
        // The adapter is attached only after parsing, so the first getItemCount sees the parsed
        // array, or null.
        rvTask.setLayoutManager(new LinearLayoutManager(FlowDialogAct2.this));
        rvTask.setAdapter(new Flow2Adapter());

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }


    class Flow2Adapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFlowHolder((Flow2Holder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFlowHolder(parent, viewType);
        }

        public Flow2Holder createFlowHolder(ViewGroup parent, int viewType) {
            return new Flow2Holder(LayoutInflater.from(FlowDialogAct2.this)
                    .inflate(R.layout.item_flow, parent, false));
        }

        /**
         * The check flag picks a highlighted or plain background, and more than three roles picks
         * the long variant and shows the second test image. For example, 5 roles unchecked gives
         * ic_flow_ud_long with testImage2 visible, and 2 roles gives ic_flow_ud with testImage2
         * gone. A null role list changes neither.
         */
        public void bindFlowHolder(Flow2Holder holder, int position) {
            holder.nameView.setText(dataBeans[position].getFlowName());
            if (dataBeans[position].ischeck()) {
                if (dataBeans[position].getRoleList() != null) {
                    if (dataBeans[position].getRoleList().size() > 3) {
                        holder.testImage2.setVisibility(View.VISIBLE);
                        holder.bgLayout.setBackgroundResource(R.drawable.ic_checkitemlong);
                    } else {
                        holder.testImage2.setVisibility(View.GONE);
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitem);
                    }
                }
            } else {
                if (dataBeans[position].getRoleList() != null) {
                    if (dataBeans[position].getRoleList().size() > 3) {
                        holder.testImage2.setVisibility(View.VISIBLE);
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_flow_ud_long);
                    } else {
                        holder.testImage2.setVisibility(View.GONE);
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_flow_ud);
                    }
                }
            }
            // A new grid and adapter are made per bind and bound to this row's index, so a
            // recycled holder shows the roles of its current flow.
            holder.approverList.setLayoutManager(new MyGridLayoutManger(
                    FlowDialogAct2.this, 3));
            holder.approverList.setAdapter(new Approver2Adapter(position));
        }

        @Override
        public int getItemCount() {
            return dataBeans == null ? 0 : dataBeans.length;
        }

        /**
         * Only the two test images get this listener, so taps elsewhere on the row or on the
         * approver grid do not select a flow.
         */
        class Flow2Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

            TextView nameView;
            RelativeLayout bgLayout;
            ImageView testImage,testImage2;
            RecyclerView approverList;

            public Flow2Holder(View itemView) {
                super(itemView);
                testImage = itemView.findViewById(R.id.iv_test);
                testImage2 = itemView.findViewById(R.id.iv_test_2);
                nameView = itemView.findViewById(R.id.tv_name);
                bgLayout = itemView.findViewById(R.id.ly_bg);
                approverList = itemView.findViewById(R.id.approver_list);
                testImage.setOnClickListener(this);
                testImage2.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Log.d("+++++++++", "" + getPosition());
                // Clearing every flag before setting one leaves exactly one flow checked.
                for (int i = 0; i < dataBeans.length; i++) {
                    dataBeans[i].setIscheck(false);
                }
                dataBeans[getPosition()].setIscheck(true);
                notifyDataSetChanged();
                // The launching intent is reused as the result, so its original extras, including
                // the JSON, return along with 'pos'.
                Intent intent = getIntent();
                intent.putExtra("pos", getPosition());
                setResult(5, intent);
                finish();
            }
        }
    }

    /**
     * Lists the roles of one flow, found by its index into the parsed array and read again on
     * every bind.
     */
    class Approver2Adapter extends RecyclerView.Adapter {

        int flowIndex;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindApproverHolder((Approver2Holder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createApproverHolder(parent, viewType);
        }

        public Approver2Adapter(int flowIndex) {
            this.flowIndex = flowIndex;
        }

        public Approver2Holder createApproverHolder(ViewGroup parent, int viewType) {
            return new Approver2Holder(LayoutInflater.from(FlowDialogAct2.this)
                    .inflate(R.layout.item_approver2, parent, false));
        }

        /**
         * The name pass and the avatar pass each walk the role's users. With several users, those
         * whose isChecked is null are skipped. The first user with a non-empty name and isChecked
         * "1" wins and stops the loop, and each non-matching user before it sets the placeholder.
         * For example, users checked "0", "1", "0" end on the second user's name.
         */
        public void bindApproverHolder(Approver2Holder holder, int position) {
            holder.postView.setText(dataBeans[flowIndex].getRoleList().get(position).getRoleName());
            holder.position = position;
            if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers() != null) {
                if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().size() != 1) {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsersBean :
                            dataBeans[flowIndex].getRoleList().get(position).getRoleUsers()) {
                        if (roleUsersBean.getIsChecked() != null) {
                            if (roleUsersBean.getUserName() != null && !"".equals(roleUsersBean.getUserName()) && "1".equals(roleUsersBean.getIsChecked())) {
                                holder.nameView.setText(roleUsersBean.getUserName());
                                break;
                            } else {
                                holder.nameView.setText("未选择");
                            }
                        }
                    }
                } else {
                    // A single user is marked chosen in the array during binding, so that role
                    // always shows someone.
                    dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).setIsChecked("1");
                    holder.nameView.setText(dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserName());
                }
            }

            // A match here also needs a non-null name and a non-empty picture URL. Non-matching
            // users reset the avatar to the default head until a match loads its picture into a
            // circle.
            if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers() != null) {
                if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().size() != 1) {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsersBean :
                            dataBeans[flowIndex].getRoleList().get(position).getRoleUsers()) {
                        if (roleUsersBean.getIsChecked() != null) {
                            if (roleUsersBean.getUserName() != null) {
                                if (roleUsersBean.getUserPic() != null && !"".equals(roleUsersBean.getUserPic()) && "1".equals(roleUsersBean.getIsChecked())) {
                                    ImageLoaderUtil.displayCircleImage(holder.avatar, roleUsersBean.getUserPic(), FlowDialogAct2.this, R.mipmap.ic_loginhead);
                                    break;
                                } else {
                                    holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                                }
                            } else {
                                holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                            }
                        }
                    }
                } else {
                    dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).setIsChecked("1");
                    if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserPic() != null) {
                        ImageLoaderUtil.displayCircleImage(holder.avatar, dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserPic(), FlowDialogAct2.this, R.mipmap.ic_loginhead);
                    } else {
                        holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                    }
                }
            }

            holder.arrow.setImageResource(R.mipmap.ic_flow_back);
            // The arrow between roles is hidden on the last role of the flow.
            if (position == dataBeans[flowIndex].getRoleList().size() - 1) {
                holder.arrow.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null role list yields an empty grid rather than a crash when sizing.
            return dataBeans[flowIndex].getRoleList() == null? 0: dataBeans[flowIndex].getRoleList().size();
        }

        /**
         * Has no click listener, so tapping an approver here does not select its flow.
         */
        class Approver2Holder extends RecyclerView.ViewHolder {

            CircleImageView avatar;
            ImageView arrow;
            TextView nameView;
            TextView postView;
            int position;

            public Approver2Holder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.img_person);
                arrow = itemView.findViewById(R.id.img_arrows);
                nameView = itemView.findViewById(R.id.tv_person_name);
                postView = itemView.findViewById(R.id.tv_person_post);
            }
        }
    }
}
