/*
 * Drives the contact list, where each row shows a name, mobile number and avatar, plus a letter
 * header on the first row of each initial-letter group. getFilter's ContactFilter narrows the rows
 * by matching typed text against the name or its pinyin initials. It swaps the shown list in
 * contacts and records the text in filterText so getView can underline the first match. Tapping a
 * row opens PersonalInfoActivity. The phone icon opens a dialog whose buttons dial, send a text or
 * save the contact. Tapping the avatar opens ImageShower with the picture URL.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Intents;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.addresslist.ImageShower;
import com.example.yumingoffice.activity.addresslist.PersonalInfoActivity;
import com.example.yumingoffice.baen.QueryEmpListBean.DataBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PinyinUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录 的 adapter
 */
public class ContactAdapter extends BaseAdapter implements Filterable, SectionIndexer{
	
	private Activity activity;
	/**
	 * Rows currently shown: first the list passed to the constructor, then the result list from
	 * each publishResults.
	 */
	private List<DataBean> contacts = null;
	 /**
	  * Snapshot of the full list taken on the first filter; every later filter searches this copy,
	  * so clearing the text restores all rows.
	  */
	 private ArrayList<DataBean> allContacts;
	 private ContactFilter contactFilter;
	 /**
	  * Guards creating and copying allContacts, since performFiltering runs on a Filter worker
	  * thread.
	  */
	 private final Object filterLock = new Object();
	 /**
	  * Lowercased text of the last filter that matched at least one contact; empty means no
	  * highlighting.
	  */
	 private String filterText="";

	public ContactAdapter(Activity activity, List<DataBean> contacts){
		this.activity = activity;
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts == null ? null : contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DataBean entry = contacts.get(position);
		ContactViewHolder holder;
		if (convertView == null) {
			holder = new ContactViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_contact, null);
			holder.cityName = (TextView) convertView.findViewById(R.id.tv_city_name);
			holder.category = (TextView) convertView.findViewById(R.id.tv_catagory);
			holder.mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.addresslist_headpic);
			holder.mateLayout = (LinearLayout) convertView.findViewById(R.id.ly_mate);
			holder.mobileButton = (ImageView) convertView.findViewById(R.id.address_mobile);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		
		// The section is the character code of the row's first letter; the header shows only when
		// this row is the first in the list with that letter.
		int section = getSectionForPosition(position);
			 
		String text= contacts.get(position).getUserName();
		// With filter text set, the first occurrence in the name is wrapped in underline and color
		// markup; name ABCD with filter BC renders A, then underlined colored BC, then D. A name
		// matched only through pinyin initials does not contain the text and is shown plain. A
		// name equal to @ shows an empty label in every branch.
		if(!filterText.equals("")){
			if(text!=null&&text.contains(filterText)){
				int start = text.indexOf(filterText);
				int len= filterText.length();
				Spanned sp = Html.fromHtml(text.substring(0, start)
						+ "<u><font color=#67B89D>"
						+ text.substring(start, start + len) + "</font></u>"
						+ text.substring(start + len, text.length()));
				if (!"@".equals(contacts.get(position).getUserName())) {
					holder.cityName.setText(sp);
				}else{
					holder.cityName.setText("");
				}
				
			}else{
				// 按拼音匹配时姓名中没有关键字，直接显示姓名
				if (!"@".equals(contacts.get(position).getUserName())) {
					holder.cityName.setText(text);
				}else{
					holder.cityName.setText("");
				}
			}
		}else{
			SpannableString sp = new SpannableString(text);  
			if (text.length() > 1) {
				sp.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
			}
			if (!"@".equals(contacts.get(position).getUserName())) {
				holder.cityName.setText(contacts.get(position).getUserName());
			}else{
				holder.cityName.setText("");
			}
		}
		
		// Example: rows with first letters A, A, B show header A at position 0, none at 1 and
		// header B at 2. Rows sharing a letter must be adjacent to get one header per group.
		if (position == getPositionForSection(section)) {
			holder.category.setVisibility(View.VISIBLE);
			holder.category.setText(entry.getFirstLetter());
		} else {
			holder.category.setVisibility(View.GONE);
		}

		holder.mobile.setText(contacts.get(position).getMobile());
		loadAvatar(holder.avatar, contacts.get(position).getUserPic());

		// New listeners are made on each bind so they carry this row's position, replacing those
		// left on a recycled view.
		holder.mateLayout.setOnClickListener(new ContactActionListener(position));
		holder.mobileButton.setOnClickListener(new ContactActionListener(position));
		holder.avatar.setOnClickListener(new AvatarClickListener(position));

		return convertView;
	}
	
	/**
	 * Created lazily once and reused for every filter request.
	 */
	@Override
	public Filter getFilter() {
		 if (contactFilter == null)
	            contactFilter = new ContactFilter();
		 return contactFilter;
	}

	protected ImageLoader imageLoader;

	/**
	 * 加载头像
	 */
	public void loadAvatar(CircleImageView imageView, String pic) {
		// ic_loginhead is shown while loading, for an empty URI and on failure; the URL is the
		// file base plus pic plus the stored token.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.ic_loginhead)
				.showImageForEmptyUri(R.mipmap.ic_loginhead)
				.showImageOnFail(R.mipmap.ic_loginhead).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		imageLoader = ImageLoader.getInstance();
		// 2.创建ImageLoaderConfiguration
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(activity);
		// 3.把配置好的config初始化imageLoader
		imageLoader.init(config);
		imageLoader.displayImage(
				AppConfig.ehViewFileUrl+pic + "?token="
						+ UserPrefs2.getInstance(activity).getToken(),
				imageView, options);

	}
	
	/**
	 * Holds one row's views so lookups by id run only when a row is inflated.
	 */
	static final class ContactViewHolder {
		TextView cityName, category, mobile;
		LinearLayout mateLayout;
		ImageView mobileButton;
		CircleImageView avatar;
	}

	/**
	 * 
	 * @Description: 列表项、电话按钮及号码弹窗的点击监听器
	 */
	public class ContactActionListener implements OnClickListener {

		int position;

		public ContactActionListener(int pos) {
			this.position = pos;
		}

		/**
		 * One class serves the row, the phone icon and the four dialog buttons, branching on the
		 * clicked view's id. The dialog cases cancel dialog, which is set only on the instance
		 * whose showContactDialog ran. That same instance registers itself on the dialog buttons,
		 * so they always find it.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancel_layout:
				dialog.cancel();
				break;
			case R.id.sendmsg_layout:
				dialog.cancel();
				sendSms();
				break;
			case R.id.save_layout:
				dialog.cancel();
				saveContact();
				break;
			case R.id.call_layout:
				dialog.cancel();
				dial();
				break;
			case R.id.ly_mate:
				Intent intent = new Intent(activity, PersonalInfoActivity.class);
				intent.putExtra("bean",(Serializable)contacts.get(position));
				activity.startActivity(intent);
				break;
			case R.id.address_mobile:
				showContactDialog();
				break;
			default:
				break;
			}
		}
		
		/**
		 * Set by showContactDialog and cancelled by the dialog-button cases before their action
		 * runs.
		 */
		Dialog dialog;

		/**
		 * Inflates empmobile_dialog with the contact's name and its mobile number in both number
		 * fields, and wires all four buttons to this listener. It shows the dialog full width with
		 * the main_menu_animstyle animation, and touching outside dismisses it.
		 */
		public void showContactDialog(){
			LayoutInflater inflater = (LayoutInflater)activity.getLayoutInflater();
			View view = inflater.inflate(R.layout.empmobile_dialog, null);
			TextView namet = (TextView)view.findViewById(R.id.emp_name);
			TextView mobilet = (TextView)view.findViewById(R.id.emp_mobile1);
			TextView mobilet2 = (TextView)view.findViewById(R.id.emp_mobile2);
			LinearLayout ll1 = (LinearLayout)view.findViewById(R.id.call_layout);
			LinearLayout ll2 = (LinearLayout)view.findViewById(R.id.sendmsg_layout);
			LinearLayout ll3 = (LinearLayout)view.findViewById(R.id.save_layout);
			LinearLayout ll4 = (LinearLayout)view.findViewById(R.id.cancel_layout);
			
			ll1.setOnClickListener(this);
			ll2.setOnClickListener(this);
			ll3.setOnClickListener(this);
			ll4.setOnClickListener(this);
			
			namet.setText(contacts.get(position).getUserName());
			mobilet.setText(contacts.get(position).getMobile());
			mobilet2.setText(contacts.get(position).getMobile());

			dialog = new Dialog(activity , R.style.transparentFrameWindowStyle);   
			dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = dialog.getWindow();   
			// 设置显示动画   
			window.setWindowAnimations(R.style.main_menu_animstyle);   
			WindowManager.LayoutParams wl = window.getAttributes();   
			wl.x = 0;
			// y is set to the screen height and width to MATCH_PARENT; onWindowAttributesChanged
			// then applies them.
			wl.y = activity.getWindowManager().getDefaultDisplay().getHeight(); 
			// 以下这两句是为了保证按钮可以水平满屏   
			wl.width = LayoutParams.MATCH_PARENT;   
			wl.height = LayoutParams.WRAP_CONTENT;   // 设置显示位置   
			dialog.onWindowAttributesChanged(wl);   
			// 设置点击外围解散   
			dialog.setCanceledOnTouchOutside(true);   
			dialog.show(); 
		}
		
		/**
		 * Opens the dialer prefilled with the number rather than calling it.
		 */
		public void dial() {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("tel:" + contacts.get(position).getMobile()));
			activity.startActivity(intent);
		}

		/**
		 * 发短信
		 */
		public void sendSms() {
			// ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("smsto:" + contacts.get(position).getMobile()));
			activity.startActivity(intent);
		}

		/**
		 * 保存联系人
		 */
		public void saveContact() {
			// Each setType call replaces the previous type, so the intent carries only the
			// raw_contact directory type. Name and number are prefilled as a mobile entry.
			Intent intent = new Intent(Intents.Insert.ACTION);
			intent.setType("vnd.android.cursor.dir/person");
			intent.setType("vnd.android.cursor.dir/contact");
			intent.setType("vnd.android.cursor.dir/raw_contact");
			intent.putExtra(Intents.Insert.NAME, contacts.get(position).getUserName());
			intent.putExtra(Intents.Insert.PHONE_TYPE,Phone.TYPE_MOBILE);
			intent.putExtra(Intents.Insert.PHONE, contacts.get(position).getMobile());
			activity.startActivity(intent);
		}
	}

	/**
	 * 头像点击的 监听器
	 */
	class AvatarClickListener implements OnClickListener {

		public int position;

		public AvatarClickListener(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {

			// Opens ImageShower with the full picture URL (base plus userPic plus token) in the
			// url extra; a null or empty userPic shows a toast instead.
			Intent intent = new Intent();
			intent.setClass(activity, ImageShower.class);
			if (contacts.get(position).getUserPic() != null&& !"".equals(contacts.get(position).getUserPic())) {
				Bundle bundle = new Bundle();
				bundle.putString("url",
						AppConfig.ehViewFileUrl+contacts.get(position)
								.getUserPic()
								+ "?token="
								+ UserPrefs2.getInstance(activity)
										.getToken());
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, "暂无设置头像",Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first letter's char as an int, so 'A' gives 65; getPositionForSection
		// compares this against the uppercased letter.
		return contacts.get(position).getFirstLetter().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose uppercased first letter equals the section char;
		// returns -1 when none matches.
		for (int i = 0; i < getCount(); i++) { 
			String sortStr = contacts.get(i).getFirstLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	/**
	 * performFiltering runs off the UI thread and only builds a new list; publishResults then
	 * replaces contacts on the UI thread.
	 */
	class ContactFilter extends Filter {
	        @Override
	        protected FilterResults performFiltering(CharSequence prefix) {
	        	FilterResults results = new FilterResults();

	            if (allContacts == null) {
	                synchronized (filterLock) {
	                	allContacts = new ArrayList<DataBean>(contacts);
	                }
	            }
	            
	            // Null or empty text returns a fresh copy of all contacts and clears filterText.
	            if (prefix == null || prefix.length() == 0) {
	                synchronized (filterLock) {
	                    ArrayList<DataBean> list = new ArrayList<DataBean>(allContacts);
	                    results.values = list;
	                    results.count = list.size();
	                    filterText="";
	                }
	            } else {
	                // The text is lowercased, then tested as a substring of the pinyin initials or
	                // of the raw name; typing bc keeps any name containing bc. filterText is set
	                // only when some contact matches.
	                String prefixString = prefix.toString().toLowerCase();
	                ArrayList<DataBean> values = allContacts;
	                int count = values.size();
	                ArrayList<DataBean> newchats = new ArrayList<DataBean>(count);
	                for (int i = 0; i < count; i++) {
	                    DataBean value = values.get(i);

	                    Log.i("coder", "PinyinUtils.getAlpha(value.getUsername())"+PinyinUtil.toFirstLetters(value.getUserName()));
	                    if (PinyinUtil.toFirstLetters(value.getUserName()).contains(prefixString)||value.getUserName().contains(prefixString)) {
	                        newchats.add(value);
	                        filterText=prefixString;
	                    }
	                }

	                results.values = newchats;
	                results.count = newchats.size();
	            }

	            return results;
	        }

	        @Override
	        protected void publishResults(CharSequence constraint, FilterResults results) {
	        	// An empty result invalidates the list view; any other result notifies a data
	        	// change.
	        	contacts=(List<DataBean>) results.values;
               
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
	           
	        }
	    }

}
