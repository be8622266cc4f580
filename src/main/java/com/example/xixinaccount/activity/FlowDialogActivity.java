/*
 * Shows a list of approval flows passed in through the launching intent and returns the index of
 * the flow the user taps. onCreate reads the flow list and hands it to FlowAdapter. FlowAdapter
 * draws one row per flow and builds a nested ApproverAdapter grid for that flow's roles. Both
 * adapters read and change the same flowElements list. A tap on a row or on any approver marks
 * that flow as the only checked one, sets result code 5 with the index under "pos", and closes the
 * activity.
 */
package com.example.xixinaccount.activity;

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

import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.gj.base.lib.util.CollectionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FlowDialogActivity extends Activity {
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    /**
     * Shared by FlowAdapter and every ApproverAdapter; it stays null until onCreate fills it, and
     * the adapters read it without a null check.
     */
    private List<FlowRolesBean.ElementsBean> flowElements = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task);
        ButterKnife.bind(this);
        // The caller must put a serializable List of ElementsBean under "databean"; the cast is
        // unchecked, so a list of another element type only fails later when an adapter reads an
        // element.
        flowElements = (List<FlowRolesBean.ElementsBean>) getIntent().getSerializableExtra("databean");
        // ButterKnife.bind must run before this point, because rvTask is only assigned during
        // binding.
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(new FlowAdapter());
    }

    /**
     * Only the close icon routes here; closing this way sets no result, so the caller receives the
     * default canceled result instead of code 5.
     */
    @OnClick({ R.id.iv_close })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
        }
    }

    class FlowAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFlowHolder((FlowViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFlowHolder(parent, viewType);
        }

        public FlowViewHolder createFlowHolder(ViewGroup parent, int viewType) {
            return new FlowViewHolder(
                    LayoutInflater.from(FlowDialogActivity.this).inflate(R.layout.item_flow, parent, false));
        }

        /**
         * The row background is chosen from the check flag and the role count. For example, a
         * checked flow with 5 roles gets ic_checkitemlong, and an unchecked one with 2 roles gets
         * ic_flow_ud. When the role list is null or empty, no background is set, so a recycled
         * holder keeps whatever it showed before.
         */
        public void bindFlowHolder(FlowViewHolder holder, int position) {
            holder.nameView.setText(flowElements.get(position).getFlowName());
            if(flowElements.get(position).isIscheck()) {
                if(CollectionUtil.isNotEmpty(flowElements.get(position).getRoleOModels())) {
                    if(flowElements.get(position).getRoleOModels().size()>3) {
                        holder.background.setBackgroundResource(R.mipmap.ic_checkitemlong);
                    }
                    else {
                        holder.background.setBackgroundResource(R.mipmap.ic_checkitem);
                    }
                }
            }
            else {
                if(CollectionUtil.isNotEmpty(flowElements.get(position).getRoleOModels())) {
                    if(flowElements.get(position).getRoleOModels().size()>3) {
                        holder.background.setBackgroundResource(R.mipmap.ic_flow_ud_long);
                    }
                    else {
                        holder.background.setBackgroundResource(R.mipmap.ic_flow_ud);
                    }
                }
            }
            // A new 3-column grid manager and a new ApproverAdapter fixed to this row's index are
            // made on every bind, so a recycled holder always shows the roles of the flow it is
            // now bound to.
            holder.approverList.setLayoutManager(new MyGridLayoutManger(FlowDialogActivity.this,3));
            holder.approverList.setAdapter(new ApproverAdapter(position));
        }

        @Override
        public int getItemCount() {
            return flowElements.size();
        }


        /**
         * The icon, background, nested approver list and the item view itself all share one click
         * handler, so a tap anywhere on the row selects the flow.
         */
        class FlowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView icon;
            TextView nameView;
            RelativeLayout background;
            RecyclerView approverList;

            public FlowViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_test);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                background = (RelativeLayout) itemView.findViewById(R.id.ly_bg);
                approverList = (RecyclerView) itemView.findViewById(R.id.approver_list);
                approverList.setOnClickListener(this);
                background.setOnClickListener(this);
                itemView.setOnClickListener(this);
                icon.setOnClickListener(this);
            }

            /**
             * Clears every flow's check flag, then sets only the tapped row's flag, so exactly one
             * flow is checked when the result is sent.
             */
            @Override
            public void onClick(View v) {
                for (int i = 0;i<flowElements.size();i++){
                    flowElements.get(i).setIscheck(false);
                }
                flowElements.get(getPosition()).setIscheck(true);
                FlowAdapter.this.notifyDataSetChanged();

                // The result reuses the launching intent, so the caller gets back the original
                // "databean" extra along with the added "pos" index.
                Intent intent = getIntent();
                intent.putExtra("pos", getPosition());
                FlowDialogActivity.this.setResult(5, intent);

                FlowDialogActivity.this.finish();
            }
        }
    }

    /**
     * Lists the roles of one flow, chosen by flowIndex when the adapter is made. Each role cell is
     * tied to that same parent flow.
     */
    class ApproverAdapter extends RecyclerView.Adapter {
        int flowIndex;

        public ApproverAdapter(int flowIndex) {
            this.flowIndex = flowIndex;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindApproverHolder((ApproverViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createApproverHolder(parent, viewType);
        }

        public ApproverViewHolder createApproverHolder(ViewGroup parent, int viewType) {
            return new ApproverViewHolder(
                    LayoutInflater.from(FlowDialogActivity.this).inflate(R.layout.item_approver2, parent, false));
        }

        /**
         * The person name always starts as the fixed "未选择" text; only the role name comes from the
         * data. The arrow image is reset on every bind.
         */
        public void bindApproverHolder(ApproverViewHolder holder, int position) {
            holder.postView.setText(flowElements.get(flowIndex).getRoleOModels().get(position).getRoleName());
            holder.position = position;
            holder.nameView.setText("未选择");
            holder.arrow.setImageResource(R.mipmap.ic_flow_back);
            // the last approver in the row shows no arrow
            if(position==flowElements.get(flowIndex).getRoleOModels().size() - 1){
                holder.arrow.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A flow with a null role list shows an empty grid here, matching the null check that
            // bindFlowHolder makes before choosing a background.
            return flowElements.get(flowIndex).getRoleOModels() == null ? 0 : flowElements.get(flowIndex).getRoleOModels().size();
        }

        class ApproverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CircleImageView avatar;
             TextView nameView;
            TextView postView;
            ImageView arrow;
            int position;

            public ApproverViewHolder(View itemView) {
                super(itemView);
                avatar = (CircleImageView) itemView.findViewById(R.id.img_person);
                arrow = (ImageView) itemView.findViewById(R.id.img_arrows);
                nameView = (TextView) itemView.findViewById(R.id.tv_person_name);
                postView = (TextView) itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            /**
             * A tap on any approver cell selects the parent flow (flowIndex), not the tapped role.
             * It returns the same result code and "pos" as a row tap, so the caller cannot tell
             * the two apart.
             */
            @Override
            public void onClick(View v) {
                for (int i = 0;i<flowElements.size();i++){
                    flowElements.get(i).setIscheck(false);
                }
                flowElements.get(flowIndex).setIscheck(true);
                ApproverAdapter.this.notifyDataSetChanged();

                Intent intent = getIntent();
                intent.putExtra("pos", flowIndex);
                FlowDialogActivity.this.setResult(5, intent);

                FlowDialogActivity.this.finish();
            }
        }
    }

}
