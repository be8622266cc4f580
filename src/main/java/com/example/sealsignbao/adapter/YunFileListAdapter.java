/*
 * Lists the user's cloud files with their name and relative update time, plus delete and edit
 * buttons. The buttons are hidden while the list screen's static editMode is on. Delete asks for
 * confirmation, then deleteFile sends the file id to the server; on success it drops that item
 * from items and refreshes, and a failed request leaves the row in place. Edit passes the item and
 * its position to editListener.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;
import android.view.View;

import com.example.sealsignbao.YunFileListActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.bean.YunFileListData;
import com.example.sealsignbao.util.DateUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class YunFileListAdapter extends CommonAdapter<YunFileListData.ElementsBean> {
	/**
	 * The list given to the constructor; deleteFile removes items from it directly.
	 */
	private List<YunFileListData.ElementsBean> items;
	private Context context;
	OnEditListener editListener;

	public void setEditListener(OnEditListener editListener) {
		this.editListener = editListener;
	}

	public YunFileListAdapter(Context context, List<YunFileListData.ElementsBean> datas) {
		super(context, R.layout.item_yunfile_list, datas);
		this.items = datas;
		this.context = context;
	}


	@Override
	public void convert(ViewHolder holder, final YunFileListData.ElementsBean item, final int position) {
		if (item.getFileName() != null) {//文件名
			// replace drops every ".html" in the name, so "contract.html" shows as "contract".
			holder.setText(R.id.tv_name, item.getFileName().replace(".html", ""));
		}

		if (item.getUpdatedTime() != null) {//时间
			SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			holder.setText(R.id.tv_time, DateUtil.getTimeAgo(item.getUpdatedTime(), format2.format(new Date())));
		}

		// Read on every bind, so a change to editMode shows only after the rows are rebound.
		if (YunFileListActivity.editMode) {
			holder.setVisibility(R.id.rv_detele, View.GONE);
			holder.setVisibility(R.id.rv_edit, View.GONE);
		} else {
			holder.setVisibility(R.id.rv_detele, View.VISIBLE);
			holder.setVisibility(R.id.rv_edit, View.VISIBLE);
		}

		holder.setOnClickListener(R.id.rv_detele, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ThemeDialogUtils.showDialog(context, "提示", "是否删除该文件", new ThemeDialogUtils.ButtonClickListener() {
					@Override
					public void positiveButton() {
						// Passes the bound item, so the row removed after the server replies is
						// this one even if earlier removals shifted the positions.
						deleteFile(item.getUserFileId(), item);
					}

					@Override
					public void negativeButton() {

					}
				});
			}
		});

		holder.setOnClickListener(R.id.rv_edit, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// editListener has no null check, so setEditListener must be called before an edit
				// button is tapped.
				editListener.onEdit(item, position);
			}
		});

	}

	public void deleteFile(final String userFileId, final YunFileListData.ElementsBean item) {
		RequestBean requestBean = new RequestBean("1.0.0", true);
		Map<String, String> map = requestBean.getMap();
		// The file id goes into the request map, and the saved token is sent with the
		// deleteUserFile call.
		map.put("userFileId", userFileId);
		BaseTask<BaseResponse> baseTask = new BaseTask<BaseResponse>(context, HttpUtil.get_sealbao(context).deleteUserFile(map, UserPrefs2.getInstance(context).getToken()));
		baseTask.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {

			@Override
			public void onSuccess(BaseResponse data) {
				removeItem(data);
			}

			@Override
			public void onFail() {

			}

			public void removeItem(BaseResponse data) {
				items.remove(item);
				// refresh runs after the removal so the list redraws without the deleted file.
				refresh();
			}
		});
	}

	public interface OnEditListener {
		void onEdit(YunFileListData.ElementsBean data, int pos);
	}
}
