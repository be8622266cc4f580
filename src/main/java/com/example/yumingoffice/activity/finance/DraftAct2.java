package com.example.yumingoffice.activity.finance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.seals.SelectApproverAct;
import com.example.yumingoffice.activity.uploadfile.FlowDialogAct;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.request.RequestParamList;
import com.example.yumingoffice.baen.BaseResponse1;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.baen.RequstParams;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.PicturePreviewActivity;
import com.example.yumingoffice.uitl.RequestJsonBuilder;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.CustomExpandableListView;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.itangqi.greendao.Invoice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DraftAct2 extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.tv_gmfmc)
    TextView tvGmfmc;
    @BindView(R.id.tv_gmfsbh)
    TextView tvGmfsbh;
    @BindView(R.id.tv_gmfdz)
    TextView tvGmfdz;
    @BindView(R.id.tv_gmfphone)
    TextView tvGmfphone;
    @BindView(R.id.tv_gmfzh)
    TextView tvGmfzh;
    @BindView(R.id.lv_draft)
    CustomExpandableListView lvDraft;
    @BindView(R.id.img_chongh_result)
    ImageView imgChonghResult;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ly_img)
    LinearLayout lyImg;
    @BindView(R.id.iv_billimg)
    ImageView ivBillimg;
    @BindView(R.id.tv_kp)
    TextView tvKp;
    @BindView(R.id.ly_fail)
    LinearLayout lyFail;
    @BindView(R.id.ly_sbh)
    LinearLayout lySbh;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.layout_reg)
    LinearLayout layoutReg;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ic_left)
    ImageView icLeft;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.issue_page5)
    LinearLayout issuePage5;
    @BindView(R.id.lt_issue_page4)
    LinearLayout ltIssuePage4;
    @BindView(R.id.ly_02) LinearLayout ly02;
    @BindView(R.id.ly_03) LinearLayout ly03;
    @BindView(R.id.ly_content) LinearLayout lyContent;
    @BindView(R.id.iv_taskchange)
    ImageView ivTaskchange;

    private String logTag="DraftAct";

    /**
     * Sum of the money of every draft with a non-empty money string. fillRequest resets and
     * recomputes it on each submit, so it is only valid just after that call.
     */
    private double totalMoney;
    private double totalTax;
    Dialog progressDialog;

    /**
     * Id of the approval flow currently chosen. loadTask sets it from the first flow, a result
     * code 5 in onActivityResult replaces it, and submitInvoice sends it as a string.
     */
    private long flowId;


    /**
     * Approval roles of the current flow, in display order. Each role's users carry an isChecked
     * flag, and "1" marks the user picked for that role. checkApprovers treats that flag as the
     * selection.
     */
    private ArrayList<GetTaskBean2.DataBean.RoleListBean> roleList = new ArrayList<>();


    private String pdfUrl;
    private String previewUrl;
    /**
     * Every flow returned by the last getTask call. It is passed whole to FlowDialogAct, and the
     * position that comes back indexes into it. Its Ischeck flag marks the flow now in use.
     */
    private GetTaskBean2.DataBean[] dataBeans;


    @BindView(R.id.approver_list)
    RecyclerView approverList;
    @BindView(R.id.approver_layout)
    RelativeLayout approverLayout;

    @BindView(R.id.iv_approver)
    ImageView ivApprover;
    @BindView(R.id.tv_approver)
    TextView tvApprover;

    private GetTaskBean2.DataBean[] flowData;


    /**
     * Shows each draft as a group row with its trade name, money and a delete icon. Under it is a
     * child row with the full line details. Group data comes from invoices and child data from
     * groupedInvoices, so both lists must have the same length and order.
     */
    class InvoiceExpandAdapter extends BaseExpandableListAdapter {

        private Context context;

        public InvoiceExpandAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            return invoices.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // In init every group is built with one draft, so this returns 1 for each group.
            return groupedInvoices.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return invoices.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupedInvoices.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            // Standard holder reuse: a new row is inflated only when there is nothing to recycle,
            // and a recycled row's cached views come back from its tag instead of repeated
            // findViewById calls.
            if(convertView == null) {
                View myView = (DraftAct2.this).getLayoutInflater().from(context).inflate(R.layout.draft_eplist_layout, null);
                holder = new GroupHolder();
                holder.tvMoney = (TextView) myView.findViewById(R.id.tv_money);
                holder.tvName = (TextView) myView.findViewById(R.id.tv_name);
                holder.imgIcon = (ImageView) myView.findViewById(R.id.img);
                myView.setTag(holder);
                convertView = myView;
            }else{
                holder = (GroupHolder)convertView.getTag();
            }
            holder.tvMoney.setText (""+invoices.get(groupPosition).getMoney());
            holder.tvName.setText(invoices.get(groupPosition).getTradename());
            // A fresh listener is attached on every bind, so a recycled row deletes the group it
            // shows now, not the one it was first inflated for.
            holder.imgIcon.setOnClickListener(new DeleteClickListener(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            if (convertView == null) {
                View myView = (DraftAct2.this).getLayoutInflater().from(context).inflate(R.layout.issue_text_item, null);
                holder = new ChildHolder();
                holder.tvTradeName = (TextView) myView.findViewById(R.id.tv_gmffwmc);
                holder.tvModel = (TextView) myView.findViewById(R.id.tv_xh);
                holder.tvUnit = (TextView) myView.findViewById(R.id.tv_dw);
                holder.tvQuantity = (TextView) myView.findViewById(R.id.tv_sl);
                holder.tvUnitPrice = (TextView) myView.findViewById(R.id.tv_dj);
                holder.tvAmount = (TextView) myView.findViewById(R.id.tv_je);
                holder.tvTaxRate = (TextView) myView.findViewById(R.id.tv_slv);
                holder.tvTaxAmount = (TextView) myView.findViewById(R.id.tv_se);
                convertView = myView;
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            // Each child row copies eight string fields straight from the draft at this group and
            // child position, with no formatting applied.
            holder.tvTradeName.setText(groupedInvoices.get(groupPosition).get(childPosition).getTradename());
            holder.tvModel.setText(groupedInvoices.get(groupPosition).get(childPosition).getModel());
            holder.tvUnit.setText(groupedInvoices.get(groupPosition).get(childPosition).getUnit());
            holder.tvQuantity.setText(groupedInvoices.get(groupPosition).get(childPosition).getNumber());
            holder.tvUnitPrice.setText(groupedInvoices.get(groupPosition).get(childPosition).getUnitprice());
            holder.tvAmount.setText(groupedInvoices.get(groupPosition).get(childPosition).getMoney());
            holder.tvTaxRate.setText(groupedInvoices.get(groupPosition).get(childPosition).getTaxrate());
            holder.tvTaxAmount.setText(groupedInvoices.get(groupPosition).get(childPosition).getTaxlimit());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Deletes one draft both from storage and from the on-screen lists, then refreshes the total
     * and the list.
     */
    public class DeleteClickListener implements View.OnClickListener {

        private int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            // The stored draft is removed first, using the draft's date and its list position,
            // while invoices.get(position) still points at that draft.
            DaoUtils.deleteInvoice(invoices.get(position).getDate(), position);
            // Both lists lose the same index so that group i still matches child list i. For
            // example, with drafts [a, b, c], deleting position 1 leaves invoices [a, c] and
            // groupedInvoices [[a], [c]].
            invoices.remove(position);
            groupedInvoices.remove(position);
            // The total is recomputed from the shortened invoices list before the list is redrawn.
            updateTotal();
            expandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached views of one group row, stored in the row's tag.
     */
    class GroupHolder{
        public TextView tvName;
        public TextView tvMoney;
        public ImageView imgIcon;
    }

    /**
     * Cached views of one child row, one TextView for each displayed draft field.
     */
    class ChildHolder{
        public TextView tvTradeName;
        public TextView tvModel;
        public TextView tvUnit;
        public TextView tvQuantity;
        public TextView tvUnitPrice;
        public TextView tvAmount;
        public TextView tvTaxRate;
        public TextView tvTaxAmount;
    }


    /**
     * Index into roleList of the role tile last tapped, or -1 before any tap. onActivityResult
     * uses it to know which role receives the user picked in SelectApproverAct.
     */
    private int selectedRoleIndex=-1;
    private ApproverAdapter approverAdapter = new ApproverAdapter();

    /**
     * Shows one tile for each role in roleList. A tile holds the role name, the chosen user's name
     * and avatar, and an arrow leading to the next tile.
     */
    class ApproverAdapter extends RecyclerView.Adapter{

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ApproverHolder) holder,position);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }
        public ApproverHolder createHolder(ViewGroup parent,int viewType){
            return new ApproverHolder(LayoutInflater.from(DraftAct2.this).inflate(R.layout.item_approver,parent,false));
        }
        /**
         * Works out which user a tile shows. A role with exactly one user has that user marked
         * checked here. That is what lets checkApprovers accept such a role without a tap once its
         * tile has been bound.
         */
        public void bindHolder(ApproverHolder holder, int position){
            holder.tvPersonPost.setText(roleList.get(position).getRoleName());
            holder.position=position;
            if(roleList.get(position).getRoleUsers()!=null){
                // With several users, the name shown is that of the first user whose isChecked is
                // "1" and whose name is non-empty. For example, users [A with "0", B with "1"]
                // first blank the text at A, then show B and stop. Users whose isChecked is null
                // are passed over.
                if (roleList.get(position).getRoleUsers().size() != 1) {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsers : roleList.get(position).getRoleUsers()) {
                        if (roleUsers.getIsChecked() != null) {
                            if ( roleUsers.getUserName()!=null && !"".equals(roleUsers.getUserName()) && "1".equals(roleUsers.getIsChecked())) {
                                holder.tvPersonName.setText(roleUsers.getUserName());
                                break;
                            }else
                                holder.tvPersonName.setText("");
                        }
                    }
                }else{
                    roleList.get(position).getRoleUsers().get(0).setIsChecked("1");
                    holder.tvPersonName.setText(roleList.get(position).getRoleUsers().get(0).getUserName());
                }
            }

            // The avatar follows the same choice of user, but it also needs a non-empty picture
            // URL. Otherwise the default login head image is shown.
            if(roleList.get(position).getRoleUsers()!=null){
                if (roleList.get(position).getRoleUsers().size() != 1) {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsers : roleList.get(position).getRoleUsers()) {
                        if (roleUsers.getIsChecked() != null) {
                            if (roleUsers.getUserName() != null) {
                                if (roleUsers.getUserPic()!=null && !"".equals(roleUsers.getUserPic()) && "1".equals(roleUsers.getIsChecked())) {
                                    ImageLoaderUtil.displayCircleImage(holder.imgAvatar, roleUsers.getUserPic(), mcontext, R.mipmap.ic_loginhead);
                                    break;
                                } else
                                    holder.imgAvatar.setImageResource(R.mipmap.ic_loginhead);
                            } else
                                holder.imgAvatar.setImageResource(R.mipmap.ic_loginhead);
                        }
                    }
                }else{
                    roleList.get(position).getRoleUsers().get(0).setIsChecked("1");
                    if(roleList.get(position).getRoleUsers().get(0).getUserPic()!=null)
                        ImageLoaderUtil.displayCircleImage(holder.imgAvatar,roleList.get(position).getRoleUsers().get(0).getUserPic(),mcontext, R.mipmap.ic_loginhead);
                    else holder.imgAvatar.setImageResource(R.mipmap.ic_loginhead);
                }
            }

            // Every tile gets the arrow image, and the last role hides it, so arrows appear only
            // between tiles.
            holder.imgArrow.setImageResource(R.mipmap.approve_approver_arrow);
            if(position == (roleList.size()-1)){
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Replaces roleList with a shallow copy of the given list and redraws the grid. A null
         * list is ignored. The copy holds the same role objects, so later changes to the isChecked
         * flags still reach them.
         */
        public void setRoles(ArrayList<GetTaskBean2.DataBean.RoleListBean> roleList){
            if(roleList!=null){
                DraftAct2.this.roleList = (ArrayList<GetTaskBean2.DataBean.RoleListBean>)roleList.clone();
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount(){
            return roleList==null?0:roleList.size();
        }

        /**
         * Holds one tile's views and the position it was last bound to. A click uses that
         * position.
         */
        class ApproverHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
            int position;
            CircleImageView imgAvatar;
            ImageView imgArrow;
            TextView tvPersonName;
            TextView tvPersonPost;


            public ApproverHolder(View itemView) {
                super(itemView);
                imgAvatar=itemView.findViewById(R.id.img_person);
                imgArrow=itemView.findViewById(R.id.img_arrows);
                tvPersonName=itemView.findViewById(R.id.tv_person_name);
                tvPersonPost=itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            /**
             * Opens SelectApproverAct with request code 2. It first saves the tapped role's id in
             * the static BaseApplication.lastClickTime and the tile index in selectedRoleIndex.
             * The role's user list goes along as a Serializable extra, and the pick is applied in
             * onActivityResult under result code 2.
             */
            @Override
            public void onClick(View view) {
                BaseApplication.lastClickTime=roleList.get(position).getRoleId();
                selectedRoleIndex=position;
                Intent i=new Intent(DraftAct2.this,SelectApproverAct.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("roleUsers",(Serializable) roleList.get(position).getRoleUsers());
                i.putExtras(bundle);
                startActivityForResult(i,2);
            }
        }
    }
    /**
     * The user picked in SelectApproverAct. It is read from the static BaseApplication.roleUser
     * when result code 2 arrives.
     */
    GetTaskBean2.DataBean.RoleListBean.RoleUsersBean selectedUser;
    private int mode = 1;
    /**
     * Position, within the tapped role's user list, of the slot to overwrite. It is read from the
     * static BaseApplication.pageIndex.
     */
    private int selectedUserIndex = -1;

    private boolean loaded = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft2;
    }

    /**
     * Sets up the screen from the "dradate" extra: it loads the drafts, builds the groups, fills
     * the buyer header, wires both adapters, shows the total and then starts the flow request.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String dradate;
        // DaoUtils must be initialised with this context before any draft query or delete runs.
        DaoUtils.init(mcontext);
        progressDialog = DialogUtil.createLoadingDialog(DraftAct2.this);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // groupedInvoices must exist before the expandable adapter is set, because
        // getChildrenCount reads it.
        groupedInvoices = new ArrayList<>();
        // The launching intent must carry extras. Otherwise getExtras() returns null and this line
        // throws.
        dradate = (String) getIntent().getExtras().get("dradate");
        if(dradate!=null||!"".equals(dradate)) {
            invoices = DaoUtils.getInvoicesByUser(dradate);
            // each invoice becomes its own group with a single child
            for (int i = 0; i < invoices.size(); ++i) {
                currentGroup = new ArrayList<Invoice>();
                currentGroup.add(invoices.get(i));
                groupedInvoices.add(currentGroup);
            }
            // The buyer's phone, taxpayer id, name, address and account are taken from the first
            // draft only. All drafts on this screen are treated as one buyer. With no drafts the
            // content area is hidden and a toast is shown.
            if (invoices.size() > 0) {
                lyContent.setVisibility(View.VISIBLE);
                tvGmfphone.setText(invoices.get(0).getPhone());
                tvGmfsbh.setText(invoices.get(0).getNsrsbh());
                tvGmfmc.setText(invoices.get(0).getBuyname());
                tvGmfdz.setText(invoices.get(0).getBuyaddress());
                tvGmfzh.setText(invoices.get(0).getBuyaccount());
            } else {
                lyContent.setVisibility(View.GONE);
                showToast("没有草稿信息");
            }
            // Role tiles are laid out in a grid of four columns.
            approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
            approverList.setAdapter(approverAdapter);
            expandAdapter = new InvoiceExpandAdapter(this);
            lvDraft.setAdapter(expandAdapter);
            updateTotal();
            // Flows are requested with trade id 0. The response fills roleList through
            // approverAdapter.setRoles.
            loadTask(0);
        }

    }

    private List<Invoice> invoices;
    private List<List<Invoice>> groupedInvoices;
    private List<Invoice> currentGroup;
    private InvoiceExpandAdapter expandAdapter;
    /**
     * Per-role flag used inside checkApprovers. It is reset to false at the start of each role and
     * set to true when a checked user is found.
     */
    private boolean approverChosen = true;
    /**
     * Ids of all checked approvers, each followed by a comma, for example "12,15,". checkApprovers
     * rebuilds it and submitInvoice sends it.
     */
    String selectedUserIds="";

    /**
     * Walks roleList in order and appends the id of every user whose isChecked is "1". It stops at
     * the first role with no checked user and then shows a toast and returns false. For example,
     * if R1 has u1 checked and R2 has nobody, the result is false and selectedUserIds is "u1's
     * id,". With an empty roleList the loop never runs, so the result depends on approverChosen's
     * previous value, which starts as true.
     */
    public boolean checkApprovers(){
        selectedUserIds = "";
        boolean result = true;
        for(int i=0;i < roleList.size();++i){
            approverChosen = false;
            // Expects every role to carry a user list. Unlike bindHolder, this loop does not check
            // for null.
            for(GetTaskBean2.DataBean.RoleListBean.RoleUsersBean user : roleList.get(i).getRoleUsers()){
                if(null != user.getIsChecked() && user.getIsChecked().equals("1")){
                    selectedUserIds += user.getUserId()+",";
                    approverChosen = true;
                }
            }
            if(!approverChosen){
                break;
            }
        }
        if(!approverChosen){
            result = false;
            showToast("请选择审批人");
        }
        return result;
    }

    /**
     * Sums the drafts' money strings as doubles and shows the result. For example, "100.5" and
     * "20" give "120.5". An empty or non-numeric money string makes Double.parseDouble throw.
     */
    public void updateTotal(){
        double total = 0;
        for(Invoice i : invoices){
            total += Double.parseDouble(i.getMoney());
        }
        tvSum.setText(total+"");
    }

    /**
     * Resumes and pauses the analytics session together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Branches on the result code rather than the request code. Code 2 carries an approver choice
     * from SelectApproverAct, and code 5 carries a flow choice from FlowDialogAct.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==2){
            // The chosen user and its slot index come back through static fields on
            // BaseApplication, not through the result intent.
            selectedUser= BaseApplication.roleUser;
            selectedUserIndex= BaseApplication.pageIndex;
            if(selectedUser!=null && roleList.size()>selectedRoleIndex) {
                // The chosen user's id, name and picture overwrite the slot at selectedUserIndex
                // inside the tapped role.
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserId(selectedUser.getUserId());
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserName( selectedUser.getUserName());
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserPic(selectedUser.getUserPic());
                // Every user of the role is unchecked before the chosen slot gets the returned
                // flag, so this path leaves at most one checked user per role. For example,
                // picking slot 2 of three gives flags ["0", "0", the returned flag].
                for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean roleUsers : roleList.get(selectedRoleIndex).getRoleUsers()) {
                    roleUsers.setIsChecked("0");
                }
                    roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setIsChecked( selectedUser.getIsChecked());
                    // A new adapter is set so every tile rebinds and shows the new choice.
                    approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
                    approverList.setAdapter(new ApproverAdapter());

            }
        }
        if (5 == resultCode){
            if(data!=null){
                // pos is the chosen flow's index in dataBeans and is checked against its length. A
                // flow without a role list changes nothing.
                int pos=data.getExtras().getInt("pos");
                if(dataBeans.length>pos) {
                    if(dataBeans[pos].getRoleList()!=null){
                        if (dataBeans[pos].getFlowName()!=null){
                            tvApprover.setText(dataBeans[pos].getFlowName());
                        }else {
                            tvApprover.setText("");
                        }
                        flowId= dataBeans[pos].getFlowId();
                        // The old roles are replaced only when the new flow has at least one role.
                        // An empty role list leaves the previous roles in place.
                        int len=dataBeans[pos].getRoleList().size();
                        if(len!=0){
                            roleList.clear();
                            for (int i=0;i<len;++i){
                                roleList.add(dataBeans[pos].getRoleList().get(i));
                            }
                        }
                        approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
                        approverList.setAdapter(new ApproverAdapter());
                        // Only the chosen flow keeps Ischeck set to true, and FlowDialogAct
                        // receives that state the next time it opens.
                        for (int i=0;i<dataBeans.length;++i){
                            dataBeans[i].setIscheck(false);
                        }
                        dataBeans[pos].setIscheck(true);
                    }

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Fetches the approval flows for tradeId with a signed getTask call. The signature from
     * ApiSignUtils is stored through setUserId and sent as the userId argument. It shows the
     * loading dialog until the callback dismisses it.
     */
    public void loadTask(int tradeId){
        flowData=null;
        progressDialog.show();
        CommonParams commonParams = new CommonParams("", true);
        String use = ApiSignUtils.signObjectTypeRequest(
                "com.shuige.signet.getTask",tradeId, "4", commonParams.getSecret(),commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        Log.e("GetTaskBean2:",use);
        commonParams.setUserId(use);

        HttpUtil.getmInstance(mcontext).getTask("com.shuige.signet.getTask",commonParams.getVersion(),
                commonParams.getTimestamp(),commonParams.getSecret(),commonParams.getOpenId(),
                commonParams.getUserId(), UserPrefs2.getInstance(this).getToken(),tradeId,"4")
                .enqueue(new Callback<GetTaskBean2>() {
                    @Override
                    public void onResponse(Call<GetTaskBean2> call, Response<GetTaskBean2> response) {
                        progressDialog.dismiss();
                        // A non-null msg opens the error dialog, whose OK button finishes the
                        // activity. The data below is still processed.
                        if(response.body()!=null){
                            if (response.body().getMsg() != null) {
                                showErrorDialog(response.body().getMsg());
                            }
                            if(response.body().getData()!=null){
                                // The flow-switch icon appears only when more than one flow comes
                                // back.
                                if(response.body().getData().length==1){
                                    ivTaskchange.setVisibility(View.GONE);
                                }else if(response.body().getData().length>1){
                                    ivTaskchange.setVisibility(View.VISIBLE);
                                }

                                if(response.body().getData().length>0){
                                    // The first flow is marked as the current one, and its name,
                                    // id and roles drive the screen until another flow is picked.
                                    dataBeans=response.body().getData();
                                    if(dataBeans.length>0){
                                        dataBeans[0].setIscheck(true);
                                    }
                                    if( response.body().getData()[0].getRoleList()!=null ){
                                        flowData= response.body().getData();
                                        if ( response.body().getData()[0].getFlowName()!=null){
                                            tvApprover.setText(response.body().getData()[0].getFlowName());
                                        }else {
                                            tvApprover.setText("");
                                        }
                                        flowId= response.body().getData()[0].getFlowId();
                                        int len= response.body().getData()[0].getRoleList().size();
                                        if(len!=0){
                                            // Roles are appended to roleList without clearing it
                                            // first. setRoles then swaps in a copy of that list.
                                            // loadTask runs only from init, when roleList starts
                                            // empty.
                                            for (int i=0;i<len;++i){
                                                roleList.add(response.body().getData()[0].getRoleList().get(i));
                                            }
                                        }
                                        approverAdapter.setRoles(roleList);
                                    }
                                }
                            }
                        }

                    }

                    // On a network failure the dialog is dismissed and a toast shown, but only
                    // while the activity is not finishing.
                    @Override
                    public void onFailure(Call<GetTaskBean2> call, Throwable t) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                            showToast(getString(R.string.toastmsg));
                        }
                    }
                });
    }


    /**
     * Shows msg in a dialog with only an OK button, which closes the dialog and finishes the
     * activity. Nothing is shown if the activity is already finishing.
     */
    public void showErrorDialog(String msg) {
        if (!isFinishing()) {
            final IosDialog dialog = new IosDialog(this, getLayoutInflater());
            dialog.setCancelVisible(false);
            dialog.setTitle("");
            dialog.setMessage(msg);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }


    /**
     * Click handler shared by several views, dispatched on view id. The ids listed in the
     * annotation decide which views reach this method at all.
     */
    @OnClick({2131297245, 2131297092, 2131298172, 2131297944, 2131297945})
    public void back(View view) {
        switch (view.getId()) {
            // Passes the whole flow array to FlowDialogAct. The pick comes back under result code
            // 5.
            case R.id.iv_taskchange:
                Intent intent = new Intent(DraftAct2.this, FlowDialogAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("databean",dataBeans);
                intent.putExtras(bundle);
                startActivityForResult(intent,5);
                break;
            case R.id.iv_billimg:
                Intent intent1=new Intent(DraftAct2.this, PicturePreviewActivity.class);
                intent1.putExtra("url",previewUrl);
                startActivity(intent1);
                break;
            case R.id.tv_02:
                lyContent.setVisibility(View.VISIBLE);
                issuePage5.setVisibility(View.GONE);
                break;
            // tv_01 closes with result 1, while layout_return and the back key close with result
            // 0, so the caller can tell them apart.
            case R.id.tv_01:
                setResult(1);
                finish();
                break;
            case R.id.tv_03:
                SimpleDateFormat formater = new SimpleDateFormat("");
                String fileName = formater.format(new Date())+".pdf";
                DownloadPdf.pdfdow(true, pdfUrl ,fileName, progressDialog, this);
                break;
            case R.id.layout_return:
                setResult(0);
                finish();
                break;
            // Submits only when there is at least one draft and every role has a checked approver.
            // The loading dialog shown here is dismissed in submitInvoice's callbacks.
            case R.id.tv_kp:
                if(invoices.size()>0) {
                    if (!checkApprovers()) {
                        showToast("请选择审批人");
                        return;
                    } else {
                        progressDialog.show();
                        submitInvoice();
                    }
                }else showToast("");
                break;

            default:
                break;
        }
    }


    /**
     * Back works like layout_return: it sets result 0 and finishes, and the key event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            setResult(0);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the drafts as one issue-apply request. It needs selectedUserIds already filled by
     * checkApprovers. The JSON built by fillRequest is signed over the JSON, appId, secret,
     * timestamp and version, and then posted together with those values.
     */
    public void submitInvoice(){
        CommonParams commonParams=new CommonParams("",true);
        commonParams.setAppId("com.shuige.billing.issueapply");
        RequestParamList requestParamList=new RequestParamList(UserPrefs2.getInstance(this).getToken(),selectedUserIds,flowId+"");
        fillRequest(commonParams,requestParamList);
        String mRequest= RequestJsonBuilder.toJson(requestParamList);
        Log.e(logTag, ""+mRequest);
        String sign= ApiSignUtils.signDataRequest(mRequest,commonParams.getAppId(),commonParams.getSecret(),commonParams.getTimestamp(),commonParams.getVersion());
        HttpUtil.getmInstance(mcontext).issueApply(mRequest,commonParams.getAppId(),commonParams.getVersion(),commonParams.getSecret(),commonParams.getOpenId(),commonParams.getTimestamp(),sign)
                .enqueue(new Callback<BaseResponse1>() {
                    @Override
                    public void onResponse(Call<BaseResponse1> call, Response<BaseResponse1> response) {
                        progressDialog.dismiss();
                        if(response.body()==null){
                            showToast("开票申请失败");
                        }
                        else{
                            // Code "0" means success: every activity tracked by the application is
                            // finished, then this one. Any other code, or a missing body, shows a
                            // failure toast.
                            if("0".equals(response.body().getCode())){
                                showToast("开票申请成功");
                                if(application!=null) application.finishAllActivities();
                                finish();
                            }else showToast("开票申请失败");
                            // A non-null msg is shown as a further toast, whether or not the call
                            // succeeded.
                            if(response.body().getMsg()!=null){
                                DraftAct2.this.tvHeadmiddle.setText("");
                                progressDialog.dismiss();
                                showToast(response.body().getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse1> call, Throwable t) {
                        progressDialog.dismiss();
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

    /**
     * Returns the current local time formatted as "yyyy-MM-dd HH:mm:ss". fillRequest sends it as
     * the order date.
     */
    public String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new java.util.Date());
        Log.e("timestamp:",timestamp);
        return timestamp;
    }

    /**
     * Fills requestParamList with the three parts of the issue request: header entries for the
     * buyer, seller and totals, body entries for the order, and one nested list per draft line. It
     * needs at least one draft, since it reads invoices.get(0).
     */
    private void fillRequest(CommonParams commonParams,RequestParamList requestParamList){
        totalMoney = 0;
        totalTax     = 0;
        for(Invoice i : invoices){
            // A null tax rate or tax amount is set to "0" on the draft object itself, so the
            // nested entries below never carry null for these two.
            if (i.getTaxrate()==null)
                i.setTaxrate("0");
            if (i.getTaxlimit()==null)
                i.setTaxlimit("0");
            // Drafts with empty money are left out of both totals. For example, money "100" with
            // tax "13" plus money "50" with tax null gives totalMoney 150 and totalTax 13.
            if (null != i.getMoney() && !"".equals(i.getMoney())) {
                totalMoney += Double.parseDouble(i.getMoney());
                totalTax   += Double.parseDouble(i.getTaxlimit());
            }
        }
        List<RequstParams>  headerParams = new ArrayList <>();
        List<RequstParams>  bodyParams = new ArrayList <>();
        List<List<RequstParams>> nestedParams = new ArrayList<>();
        RequstParams isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(""+commonParams.getTimestamp());
        headerParams.add(isCheckFlag);
        // The taxpayer-id entry is added only when the first draft's id is not the empty string,
        // so the header can differ in length by one entry.
        if (!"".equals(invoices.get(0).getNsrsbh())) {
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(0).getNsrsbh());
            headerParams.add(isCheckFlag);
        }
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("1");
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("21700");
        headerParams.add(isCheckFlag);
        // The header's name entry is the first draft's trade name.
        String name = "";
        if(invoices.size()>1)name = invoices.get(0).getTradename()+"";
        else if(invoices.size()==1)name = invoices.get(0).getTradename();
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(name);
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("");
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("2110");
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("");
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(invoices.get(0).getBuyname());
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(invoices.get(0).getPhone());
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(invoices.get(0).getBuyaddress());
        headerParams.add(isCheckFlag);
        // Buyer entry keyed ghfCleardh, taken from the first draft's getDh value.
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("ghfCleardh");
        isCheckFlag.setValue(invoices.get(0).getDh());
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(invoices.get(0).getBuyaccount());
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(CentreStore.getEntName(this));
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue(invoices.get(0).getBuyname());
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        // Both totals are sent as Java double strings. Using the example above, they are "150.0"
        // for totalMoney and "137.0" for totalMoney minus totalTax.
        isCheckFlag.setValue(totalMoney+"");
        headerParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue((totalMoney-totalTax)+"");
        headerParams.add(isCheckFlag);
        requestParamList.setHeaderParams(headerParams);

        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        isCheckFlag.setValue("");
        bodyParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("");
        // The second body entry is "1" when the first draft has an empty taxpayer id and "2"
        // otherwise. The length() call needs a non-null id.
        if(invoices.get(0).getNsrsbh().length()==0){
            isCheckFlag.setValue("1");
        }else{
            isCheckFlag.setValue("2");
        }
        bodyParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        // The order date is the current time and the state is "0".
        isCheckFlag.setKey("dddate");
        isCheckFlag.setValue(currentTimestamp());  //单时间
        bodyParams.add(isCheckFlag);
        isCheckFlag = new RequstParams();
        isCheckFlag.setKey("state");
        isCheckFlag.setValue("0");
        bodyParams.add(isCheckFlag);
        requestParamList.setBodyParams(bodyParams);
        // One list of eight entries per draft, in invoices order: trade name, unit, model, number,
        // tax rate, tax amount (key xmse), unit price and money.
        for(int i=0;i<invoices.size();i++) {
            List<RequstParams> item = new ArrayList<>();
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getTradename());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getUnit());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getModel());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getNumber());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getTaxrate());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("xmse");
            isCheckFlag.setValue(invoices.get(i).getTaxlimit());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getUnitprice());
            item.add(isCheckFlag);
            isCheckFlag = new RequstParams();
            isCheckFlag.setKey("");
            isCheckFlag.setValue(invoices.get(i).getMoney());
            item.add(isCheckFlag);
            nestedParams.add(item);
        }
        requestParamList.setNestedParams(nestedParams);
    }


}
