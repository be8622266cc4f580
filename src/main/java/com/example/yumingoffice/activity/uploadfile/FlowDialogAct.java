/*
 * Shows the approval flows passed in by the launching intent and lets the user choose one. Each
 * outer row shows a flow's name, a highlighted or plain background taken from its check flag, and
 * a nested three-column grid of that flow's roles with the chosen approver's name and avatar. Both
 * adapters read the dataBeans array held by the activity, and binding may mark a role's only user
 * as checked in that array. Tapping a flow card or any approver marks that flow as the only
 * checked one, returns its index as the 'pos' extra with result code 5, and closes the activity.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FlowDialogAct extends Activity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    /**
     * Null when the intent has no extras, and then the list shows no rows. Both adapters read it,
     * and their click and bind code write check flags into it.
     */
    private GetTaskBean2.DataBean[] dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Expects a Serializable array under 'databean'; a value of any other type fails this
            // cast.
            GetTaskBean2.DataBean[] dataBeanss = (GetTaskBean2.DataBean[]) bundle.getSerializable("databean");
            this.dataBeans = dataBeanss;

        }
        // The adapter is attached only after the extras are read, so getItemCount already sees the
        // array, or null.
        rvTask.setLayoutManager(new LinearLayoutManager(FlowDialogAct.this));
        rvTask.setAdapter(new FlowAdapter());

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }


    class FlowAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFlowHolder((FlowHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFlowHolder(parent, viewType);
        }

        public FlowHolder createFlowHolder(ViewGroup parent, int viewType) {
            return new FlowHolder(LayoutInflater.from(FlowDialogAct.this)
                    .inflate(R.layout.item_flow, parent, false));
        }

        /**
         * The check flag picks a highlighted or plain background, and a role count above three
         * picks the long variant. For example, a checked flow with 4 roles gets ic_checkitemlong,
         * and an unchecked one with 3 roles gets ic_flow_ud. The background is set only when the
         * role list is non-null.
         */
        public void bindFlowHolder(FlowHolder holder, int position) {
            holder.nameView.setText(dataBeans[position].getFlowName());
            if (dataBeans[position].ischeck()) {
                if (dataBeans[position].getRoleList() != null) {
                    if (dataBeans[position].getRoleList().size() > 3) {
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitemlong);
                    } else {
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_checkitem);
                    }
                }
            } else {
                if (dataBeans[position].getRoleList() != null) {
                    if (dataBeans[position].getRoleList().size() > 3) {
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_flow_ud_long);
                    } else {
                        holder.bgLayout.setBackgroundResource(R.mipmap.ic_flow_ud);
                    }
                }
            }
            // A new grid manager and adapter are made on every bind, tied to this row's flow
            // index, so a recycled holder shows the roles of the flow it now displays.
            holder.approverList.setLayoutManager(new MyGridLayoutManger(
                    FlowDialogAct.this, 3));
            holder.approverList.setAdapter(new ApproverAdapter(position));
        }

        @Override
        public int getItemCount() {
            // Null data gives zero rows, so binding never indexes a null array.
            return dataBeans == null ? 0 : dataBeans.length;
        }

        /**
         * Listens on the whole row, its background, the test image and the nested grid, so a tap
         * anywhere on a flow card selects that flow.
         */
        class FlowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView nameView;
            RelativeLayout bgLayout;
            ImageView testImage;
            RecyclerView approverList;

            public FlowHolder(View itemView) {
                super(itemView);
                testImage = itemView.findViewById(R.id.iv_test);
                nameView = itemView.findViewById(R.id.tv_name);
                bgLayout = itemView.findViewById(R.id.ly_bg);
                approverList = itemView.findViewById(R.id.approver_list);
                approverList.setOnClickListener(this);
                bgLayout.setOnClickListener(this);
                itemView.setOnClickListener(this);
                testImage.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Every flag is cleared first so that exactly one flow is checked afterwards.
                for (int i = 0; i < dataBeans.length; i++) {
                    dataBeans[i].setIscheck(false);
                }
                dataBeans[getPosition()].setIscheck(true);
                notifyDataSetChanged();
                // The launching intent is reused as the result, so its original extras go back
                // with 'pos'.
                Intent intent = getIntent();
                intent.putExtra("pos", getPosition());
                setResult(5, intent);
                finish();
            }
        }
    }

    /**
     * Lists the roles of one flow, found by its index into dataBeans; the role data is read again
     * on each bind.
     */
    class ApproverAdapter extends RecyclerView.Adapter {

        int flowIndex;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindApproverHolder((ApproverHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createApproverHolder(parent, viewType);
        }

        public ApproverAdapter(int flowIndex) {
            this.flowIndex = flowIndex;
        }

        public ApproverHolder createApproverHolder(ViewGroup parent, int viewType) {
            return new ApproverHolder(LayoutInflater.from(FlowDialogAct.this)
                    .inflate(R.layout.item_approver2, parent, false));
        }

        /**
         * Two passes over the role's users: the first sets the name, the second sets the avatar.
         * With several users, those whose isChecked is null are skipped. The first user with a
         * non-empty name and isChecked "1" shows its name and stops the loop, and every other user
         * before it writes the placeholder text. For example, users with isChecked "0" then "1"
         * show the placeholder briefly, then the second user's name. If every isChecked is null,
         * the name view is not set.
         */
        public void bindApproverHolder(ApproverHolder holder, int position) {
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
                    // A role with exactly one user has that user marked as chosen in the array
                    // during binding, with no tap needed.
                    dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).setIsChecked("1");
                    holder.nameView.setText(dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserName());
                }
            }

            // Follows the name pass, but it also needs a non-null name and a non-empty picture
            // URL. Any other user with a non-null isChecked resets the avatar to the default head,
            // and a match loads its picture into a circle and stops.
            if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers() != null) {
                if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().size() != 1) {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsersBean :
                            dataBeans[flowIndex].getRoleList().get(position).getRoleUsers()) {
                        if (roleUsersBean.getIsChecked() != null) {
                            if (roleUsersBean.getUserName() != null) {
                                if (roleUsersBean.getUserPic() != null && !"".equals(roleUsersBean.getUserPic()) && "1".equals(roleUsersBean.getIsChecked())) {
                                    ImageLoaderUtil.displayCircleImage(holder.avatar, roleUsersBean.getUserPic(), FlowDialogAct.this, R.mipmap.ic_loginhead);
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
                    // With a single user, a null picture shows the default head, but an empty
                    // string is still passed to the image loader.
                    if (dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserPic() != null) {
                        ImageLoaderUtil.displayCircleImage(holder.avatar, dataBeans[flowIndex].getRoleList().get(position).getRoleUsers().get(0).getUserPic(), FlowDialogAct.this, R.mipmap.ic_loginhead);
                    } else {
                        holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                    }
                }
            }

            holder.arrow.setImageResource(R.mipmap.ic_flow_back);
            // The last role hides the arrow that links it to the next role.
            if (position == dataBeans[flowIndex].getRoleList().size() - 1) {
                holder.arrow.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null role list gives an empty grid.
            return dataBeans[flowIndex].getRoleList() == null? 0: dataBeans[flowIndex].getRoleList().size();
        }

        class ApproverHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            CircleImageView avatar;
            ImageView arrow;
            TextView nameView;
            TextView postView;
            int position;

            public ApproverHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.img_person);
                arrow = itemView.findViewById(R.id.img_arrows);
                nameView = itemView.findViewById(R.id.tv_person_name);
                postView = itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Clicking an approver selects the flow that contains it
                for (int i = 0; i < dataBeans.length; i++) {
                    dataBeans[i].setIscheck(false);
                }
                dataBeans[flowIndex].setIscheck(true);
                notifyDataSetChanged();
                Intent intent = getIntent();
                // Sends back the index of the flow that holds the approver, not the approver's own
                // position.
                intent.putExtra("pos", flowIndex);
                setResult(5, intent);
                finish();
            }
        }
    }

}
