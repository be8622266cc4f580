/*
 * Supplies a list view with approval-request rows, one per ListBean, using the item_normal_seal
 * layout. That layout holds four sections, and getView shows the one matching the item's flow
 * type. It also fills that section's texts and sets its flag icon. bindState turns the item's
 * state, and any transfer record, into an icon, colour and label. The label set depends on the
 * mode given to the constructor. Avatars load asynchronously through loadAvatar, and setItems must
 * run before rows are requested, since getCount reports 0 until then.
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

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.SealApplyListInfo.DataBean.ListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SealApplyAdapter2 extends BaseAdapter {

	/**
	 * The adapter's own copy of the data, made in setItems. It stays null until the first non-null
	 * setItems, and getView and getItem read it without a null check.
	 */
	public List<ListBean> items;

	LayoutInflater inflater;
	Context context;
	/**
	 * Picks the label set in bindState. "0" selects the first table, any other non-null value
	 * selects the second, and null leaves the state icon and text untouched.
	 */
	String mode;
	/**
	 * Stays null until loadAvatar first runs, which is why getView checks it before cancelling a
	 * pending load.
	 */
	protected ImageLoader imageLoader;
	public SealApplyAdapter2(Context context,String mode) {
		this.context = context;
		this.mode=mode;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * ArrayList.clone makes a shallow copy, so later adds or removes on the caller's list do not
	 * show until setItems is called again. The ListBean objects themselves are still shared. A
	 * null argument is ignored: the old list stays and no refresh is sent.
	 */
	public void setItems(ArrayList<ListBean> items) {
		if (items != null) {
			this.items = (ArrayList<ListBean>) items.clone();
			notifyDataSetChanged();
		}
	}

	/**
	 * Empties only the adapter's copy, not the list passed to setItems, and notifies even when no
	 * list was ever set.
	 */
	public void clear() {
		if (items != null) {
			items.clear();
		}
		notifyDataSetChanged();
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
		// The row position doubles as the id, so an item's id changes whenever rows before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// View-holder pattern: the findViewById lookups run once per inflated row, and the holder
		// is kept in the view's tag for recycled rows.
		if (convertView == null) {
			vh = new ViewHolder();
			// Inflating with a null parent means layout params declared on the item's root element
			// are not applied.
			convertView = inflater.inflate(R.layout.item_normal_seal, null);
			vh.sealLayout = (LinearLayout) convertView.findViewById(R.id.ly_1);
			vh.renewLayout = (LinearLayout) convertView.findViewById(R.id.ly_2);
			vh.leaveLayout = (LinearLayout) convertView.findViewById(R.id.ly_3);
			vh.invoiceLayout = (LinearLayout) convertView.findViewById(R.id.ly_4);
			vh.userAvatar = (CircleImageView) convertView
					.findViewById(R.id.img_user);
			vh.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
			vh.useCount = (TextView) convertView.findViewById(R.id.tv_apply_cishu);
			vh.sealName = (TextView) convertView.findViewById(R.id.tv_seal_name);
			vh.applyTime = (TextView) convertView.findViewById(R.id.tv_apply_time);
			vh.applyReason = (TextView) convertView.findViewById(R.id.tv_apply_reason);
			vh.stateText = (TextView) convertView.findViewById(R.id.tv_schdule_info);
			vh.stateIcon = (ImageView) convertView.findViewById(R.id.img_schdule_info);
			vh.codeNumber = (TextView) convertView.findViewById(R.id.tv_code_numb);
			vh.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
			vh.unreadDot = (ImageView) convertView.findViewById(R.id.iv_sign);
			vh.companyLayout = (LinearLayout) convertView.findViewById(R.id.layout_company);
			vh.auditMarkerLayout = (LinearLayout) convertView.findViewById(R.id.layout_yuming_yishenhe);

			vh.useCount2 = (TextView) convertView.findViewById(R.id.tv_apply_cishu2);
			vh.applicantCompany2 = (TextView) convertView.findViewById(R.id.textView22);
			vh.applyTime2 = (TextView) convertView.findViewById(R.id.tv_apply_time2);
			vh.applyReason2 = (TextView) convertView.findViewById(R.id.tv_apply_reason2);
			vh.stateText2 = (TextView) convertView.findViewById(R.id.tv_schdule_info2);
			vh.stateIcon2 = (ImageView) convertView.findViewById(R.id.img_schdule_info2);
			vh.codeNumber2 = (TextView) convertView.findViewById(R.id.tv_code_numb2);
			vh.unreadDot2 = (ImageView) convertView.findViewById(R.id.iv_sign2);
			vh.companyLayout2 = (LinearLayout) convertView.findViewById(R.id.layout_company_2);
			vh.companyName2 = (TextView) convertView.findViewById(R.id.tv_company_name_2);

           vh.leaveHours = (TextView) convertView.findViewById(R.id.tv_apply_cishu3);
			vh.sealName3 = (TextView) convertView.findViewById(R.id.tv_seal_name3);
			vh.applyTime3 = (TextView) convertView.findViewById(R.id.tv_apply_time3);
			vh.applyReason3 = (TextView) convertView.findViewById(R.id.tv_apply_reason3);
			vh.stateText3 = (TextView) convertView.findViewById(R.id.tv_schdule_info3);
			vh.stateIcon3 = (ImageView) convertView.findViewById(R.id.img_schdule_info3);
			vh.unreadDot3 = (ImageView) convertView.findViewById(R.id.iv_sign3);


			vh.applyReason4 = (TextView) convertView.findViewById(R.id.tv_apply_reason4);
			vh.stateText4 = (TextView) convertView.findViewById(R.id.tv_schdule_info4);
			vh.applyTime4 = (TextView) convertView.findViewById(R.id.tv_apply_time4);
			vh.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			vh.money = (TextView) convertView.findViewById(R.id.tv_money);
			vh.stateIcon4 = (ImageView) convertView.findViewById(R.id.img_schdule_info4);
			vh.unreadDot4 = (ImageView) convertView.findViewById(R.id.iv_sign4);

			vh.flowFlag = (ImageView) convertView.findViewById(R.id.iv_flag);
			// Stores the holder so the else branch can recover it when the list view hands back a
			// recycled row.
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// A recycled view still shows the previous row's values and visibilities. Each flow-type
		// branch below therefore sets every section's visibility and every text it shows, instead
		// of assuming defaults.
		ListBean info = items.get(position);
		vh.userName.setText(info.getApplyUserName());//申请人名称
		// When there is no picture URL, the pending download for this recycled view is cancelled
		// first. Otherwise a late result for the earlier row could replace the default head image.
		if (info.getApplyUserPic() != null) {
			loadAvatar(vh.userAvatar, info.getApplyUserPic());
		} else {
			if (imageLoader != null) {
				imageLoader.cancelDisplayTask(vh.userAvatar);
			}
			vh.userAvatar.setImageResource(R.mipmap.ic_loginhead);//申请人头像
		}

		// Only "0" shows the dot, and "1" or any other value hides it. All four section dots are
		// set together, because only one section is visible at a time.
		if ("0".equals(info.getIsRead())) {//红点
			vh.unreadDot.setVisibility(View.VISIBLE);
			vh.unreadDot2.setVisibility(View.VISIBLE);
			vh.unreadDot3.setVisibility(View.VISIBLE);
			vh.unreadDot4.setVisibility(View.VISIBLE);
		} else if ("1".equals(info.getIsRead())) {
			vh.unreadDot.setVisibility(View.GONE);
			vh.unreadDot2.setVisibility(View.GONE);
			vh.unreadDot3.setVisibility(View.GONE);
			vh.unreadDot4.setVisibility(View.GONE);
		} else {
			vh.unreadDot.setVisibility(View.GONE);
			vh.unreadDot2.setVisibility(View.GONE);
			vh.unreadDot3.setVisibility(View.GONE);
			vh.unreadDot4.setVisibility(View.GONE);
		}
		// Only the visibility of this marker is set here, so it is correct for every row
		// regardless of flow type.
		if(info.isAuditMarker()){
			vh.auditMarkerLayout.setVisibility(View.VISIBLE);
		}else {
			vh.auditMarkerLayout.setVisibility(View.GONE);
		}


		// With a null flow type, none of the section visibilities or texts are set. The row then
		// keeps whatever a recycled view last displayed, or the layout defaults for a fresh one.
		if(info.getFlowType()!=null) {
			switch (info.getFlowType()) {
				case "2":  //续费

					vh.flowFlag.setImageResource(R.mipmap.ic_xuflag);
					vh.sealLayout.setVisibility(View.GONE);
					vh.renewLayout.setVisibility(View.VISIBLE);
					vh.leaveLayout.setVisibility(View.GONE);
					vh.invoiceLayout.setVisibility(View.GONE);
					vh.companyLayout.setVisibility(View.GONE);

					// The company line of this section appears only when UserPrefs.getEntSwitch()
					// returns exactly "1". The seal and contract branches apply the same rule to
					// companyLayout.
					if ("1".equals(UserPrefs.getEntSwitch())) {
						vh.companyLayout2.setVisibility(View.VISIBLE);
					} else {
						vh.companyLayout2.setVisibility(View.GONE);
					}

					vh.companyName2.setText(info.getEntName());
					vh.applyTime2.setText(info.getAddTime());//申请时间
					vh.applicantCompany2.setText("申请人公司:" + info.getEntName());
					// Appending "" turns the id into a String, so setText always receives text and
					// never an int resource id, whatever type getApplyId returns.
					vh.codeNumber2.setText(info.getApplyId() + "");
					// Only the exact string "yes" selects the contract label; null or any other
					// value falls to the seal label.
					if ("yes".equals(info.getIsContract())) {
						vh.applyReason2.setText("申请项目:" + "玺信合同信息查看");
					} else {
						vh.applyReason2.setText("申请项目:" + "用章信息查看");
					}

					bindState(vh.stateIcon2, vh.stateText2, info);

					break;
				case "3":  //请假

					vh.flowFlag.setImageResource(R.mipmap.ic_leaveflag);
					vh.sealLayout.setVisibility(View.GONE);
					vh.renewLayout.setVisibility(View.GONE);
					vh.leaveLayout.setVisibility(View.VISIBLE);
					vh.invoiceLayout.setVisibility(View.GONE);
					vh.companyLayout.setVisibility(View.GONE);
					vh.companyLayout2.setVisibility(View.GONE);
					vh.applyReason3.setText(info.getUserName() + "的请假申请");
					vh.sealName3.setText(info.getSignetName());
					// The hours figure comes from getKphjje, the same getter the invoice branch
					// shows as its amount. A value of 8 renders as "8小时".
					vh.leaveHours.setText(info.getKphjje() + "小时");
					vh.applyTime3.setText(info.getAddTime());//申请时间
					bindState(vh.stateIcon3, vh.stateText3, info);
					break;
				// The invoice section has no company line, so both company layouts are hidden.
				case "4":  //发票
					vh.flowFlag.setImageResource(R.mipmap.iv_fpflag);
					vh.sealLayout.setVisibility(View.GONE);
					vh.renewLayout.setVisibility(View.GONE);
					vh.leaveLayout.setVisibility(View.GONE);
					vh.invoiceLayout.setVisibility(View.VISIBLE);
					vh.companyLayout.setVisibility(View.GONE);
					vh.companyLayout2.setVisibility(View.GONE);
					vh.phone.setText("手机号: " + info.getMobile());//用户手机号
					vh.money.setText(info.getKphjje());//可开具余额
					vh.applyReason4.setText("购买方: " + info.getEntName());//发票企业
					vh.applyTime4.setText(info.getAddTime());//申请时间
					bindState(vh.stateIcon4, vh.stateText4, info);
					break;
				// A contract row reuses the seal section and shows no use count, so useCount is
				// cleared.
				case "5":  //合同

					vh.flowFlag.setImageResource(R.mipmap.ic_sealflag_contracr);
					vh.sealLayout.setVisibility(View.VISIBLE);
					vh.renewLayout.setVisibility(View.GONE);
					vh.leaveLayout.setVisibility(View.GONE);
					vh.invoiceLayout.setVisibility(View.GONE);
					vh.companyLayout2.setVisibility(View.GONE);
					if ("1".equals(UserPrefs.getEntSwitch())) {
						vh.companyLayout.setVisibility(View.VISIBLE);
					} else {
						vh.companyLayout.setVisibility(View.GONE);
					}

					vh.applyTime.setText(info.getAddTime());//申请时间

					vh.sealName.setText(info.getSignetName());
					vh.useCount.setText("");
					vh.applyReason.setText(info.getApplyReason());
					vh.codeNumber.setText(info.getApplyId() + "");
					vh.companyName.setText(info.getEntName());

					bindState(vh.stateIcon, vh.stateText, info);

					break;
				// Any flow type not listed, such as "1" or an unknown code, renders as a seal
				// request in the first section.
				default:
					vh.flowFlag.setImageResource(R.mipmap.ic_sealflag);
					vh.sealLayout.setVisibility(View.VISIBLE);
					vh.renewLayout.setVisibility(View.GONE);
					vh.leaveLayout.setVisibility(View.GONE);
					vh.invoiceLayout.setVisibility(View.GONE);
					vh.companyLayout2.setVisibility(View.GONE);
					if ("1".equals(UserPrefs.getEntSwitch())) {
						vh.companyLayout.setVisibility(View.VISIBLE);
					} else {
						vh.companyLayout.setVisibility(View.GONE);
					}

					vh.applyTime.setText(info.getAddTime());//申请时间

					vh.sealName.setText(info.getSignetName());
					vh.companyName.setText(info.getEntName());
					// -1 stands for no limit and shows the unlimited label. Any other value is
					// printed with a count suffix, so 3 becomes "3次" and 0 becomes "0次".
					if (info.getUseCount() == -1) {//使用次数
						vh.useCount.setText("次数不限");
					} else {
						vh.useCount.setText(info.getUseCount() + "次");
					}
					vh.applyReason.setText(info.getApplyReason());
					vh.codeNumber.setText(info.getApplyId() + "");

					bindState(vh.stateIcon, vh.stateText, info);
					break;

			}
		}


		return convertView;
	}

	//根据审批状态设置图标和文字
	private void bindState(ImageView iv, TextView tv, ListBean data) {

		// Each case sets the icon, the colour and the label together. A state value matching no
		// case, or a null mode, changes none of them, so a recycled row keeps its previous status
		// display.
		if (mode != null) {
			if (mode.equals("0")) {
				// Mode "0" maps state codes straight to labels; only state "1" also consults the
				// transfer record.
				switch (data.getState()) {//公章状态'0待处理;1同意;2拒绝3已完成4已撤销8取消使用'
					case "0":
						iv.setImageResource(R.mipmap.approve_wait);
						tv.setTextColor(context.getResources().getColor(R.color._ffc107));
						tv.setText("待处理");
						break;
					case "1":
						// With a transfer record whose transferState is "1", the row reads as
						// handed to someone else for sealing. Any other transferState, or no
						// record, reads as passed.
						if (data.getTransferRecord() != null) {

							if ("1".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_zhuanjiao_seal);
								tv.setTextColor(context.getResources().getColor(R.color._ffc107));
								tv.setText("转交给他人盖章");
							} else {
								iv.setImageResource(R.mipmap.approve_pass);
								tv.setTextColor(context.getResources().getColor(R.color._4caf50));
								tv.setText("已通过");
							}

						} else {
							iv.setImageResource(R.mipmap.approve_pass);
							tv.setTextColor(context.getResources().getColor(R.color._4caf50));
							tv.setText("已通过");
						}


						break;
					case "2":

						iv.setImageResource(R.mipmap.approve_refuse);
						tv.setTextColor(context.getResources().getColor(R.color._f44336));
						tv.setText("已拒绝");

						break;
					case "3":
						iv.setImageResource(R.mipmap.approve_finished);
						tv.setTextColor(context.getResources().getColor(R.color.green_blue));
						tv.setText("已完成");
						break;
					case "4":

						iv.setImageResource(R.mipmap.approve_back);
						tv.setTextColor(context.getResources().getColor(R.color._ffc107));
						tv.setText("已撤销");
						break;
					case "8":

						iv.setImageResource(R.mipmap.list_cha);
						tv.setTextColor(context.getResources().getColor(R.color.dark_red));
						tv.setText("过期取消");
						break;
				}
			} else {
				// For states "1", "2" and "3", the transfer record is checked first. A
				// transferState of "1" shows handed to me and "2" shows returned, whatever the
				// state. Only otherwise does the state's own label apply. For example, state "2"
				// with transferState "2" shows returned, not handled by others.
				switch (data.getState()) {

					case "0":
						iv.setImageResource(R.mipmap.approve_wait);
						tv.setTextColor(context.getResources().getColor(R.color._ffc107));
						tv.setText("未开始");
						break;
					case "1":
						if (data.getTransferRecord() != null) {

							if ("1".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_zhuanjiao_seal);
								tv.setTextColor(context.getResources().getColor(R.color._ffc107));
								tv.setText("转交给我盖章");
							} else if ("2".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_refuse);
								tv.setTextColor(context.getResources().getColor(R.color._f44336));
								tv.setText("盖章转交已退回");
							} else {
								iv.setImageResource(R.mipmap.approve_wait);
								tv.setTextColor(context.getResources().getColor(R.color._ffc107));
								tv.setText("待审核");
							}

						} else {
							iv.setImageResource(R.mipmap.approve_wait);
							tv.setTextColor(context.getResources().getColor(R.color._ffc107));
							tv.setText("待审核");
						}


						break;
					case "2":
						if (data.getTransferRecord() != null) {

							if ("1".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_zhuanjiao_seal);
								tv.setTextColor(context.getResources().getColor(R.color._ffc107));
								tv.setText("转交给我盖章");
							} else if ("2".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_refuse);
								tv.setTextColor(context.getResources().getColor(R.color._f44336));
								tv.setText("盖章转交已退回");
							} else {
								iv.setImageResource(R.mipmap.approve_pass);
								tv.setTextColor(context.getResources().getColor(R.color._4caf50));
								tv.setText("其他人已处理");
							}

						} else {
							iv.setImageResource(R.mipmap.approve_pass);
							tv.setTextColor(context.getResources().getColor(R.color._4caf50));
							tv.setText("其他人已处理");
						}

						break;
					case "3":
						if (data.getTransferRecord() != null) {
							if ("1".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_zhuanjiao_seal);
								tv.setTextColor(context.getResources().getColor(R.color._ffc107));
								tv.setText("转交给我盖章");
							} else if ("2".equals(data.getTransferRecord().getTransferState())) {
								iv.setImageResource(R.mipmap.approve_refuse);
								tv.setTextColor(context.getResources().getColor(R.color._f44336));
								tv.setText("盖章转交已退回");
							} else {
								iv.setImageResource(R.mipmap.approve_pass);
								tv.setTextColor(context.getResources().getColor(R.color._4caf50));
								tv.setText("已同意");
							}

						} else {
							iv.setImageResource(R.mipmap.approve_pass);
							tv.setTextColor(context.getResources().getColor(R.color._4caf50));
							tv.setText("已同意");
						}
						break;
					// Here state "4" reads as refused, while in mode "0" the same code reads as
					// revoked. State "8" has a case only in mode "0".
					case "4":

						iv.setImageResource(R.mipmap.approve_refuse);
						tv.setTextColor(context.getResources().getColor(R.color._f44336));
						tv.setText("已拒绝");
						break;
				}
			}
		}
	}

	/**
	 * The numeric suffix on a field matches the section it belongs to: none for seal and contract,
	 * 2 for renewal, 3 for leave and 4 for invoice. The flag icon and the audit marker sit outside
	 * the sections.
	 */
	class ViewHolder {//头像，申请人，公章名称，申请几次，申请时间，申请原因，电子号，审核状态，申请公司
		CircleImageView userAvatar;
		ImageView stateIcon, stateIcon4, unreadDot, unreadDot2, unreadDot3, unreadDot4, flowFlag, stateIcon3, stateIcon2;
		LinearLayout sealLayout, renewLayout, leaveLayout, invoiceLayout, companyLayout, companyLayout2;//盖章/续费/请假/发票
		LinearLayout auditMarkerLayout;//已审核标记
		TextView userName, useCount, sealName, applyTime, applyReason, stateText, codeNumber, companyName;//盖章
		TextView companyName2, useCount2, applicantCompany2, applyTime2, applyReason2, stateText2, codeNumber2;//续费
		TextView leaveHours, sealName3, applyTime3, applyReason3, stateText3;//请假
		TextView stateText4, applyReason4, applyTime4, phone, money;//发票

	}

	/**
	 * Called by getView whenever an item has a picture URL. It stores the shared loader in
	 * imageLoader so later rows without a picture can cancel this view's pending task.
	 */
	public void loadAvatar(CircleImageView iv, String url) {

		// The login-head image covers loading, an empty URI and failure, so the avatar never shows
		// blank. Images are cached in memory and on disk, and RGB_565 stores 2 bytes per pixel
		// instead of ARGB_8888's 4, which drops alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_loginhead)
				.showImageForEmptyUri(R.mipmap.ic_loginhead)
				.showImageOnFail(R.mipmap.ic_loginhead)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();


		imageLoader = ImageLoader.getInstance();
		// Runs with the default configuration on every avatar request, before each display call.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// The request URL is baseUrl, then the item's picture path, then "?token=" and the stored
		// token. For example, a path of "/a.png" becomes baseUrl + "/a.png?token=" + token, so the
		// path is expected to carry no query string of its own.
		imageLoader.displayImage(AppConfig.baseUrl + url + "?token=" + UserPrefs2.getInstance(context).getToken(), iv, options);

	}


}
