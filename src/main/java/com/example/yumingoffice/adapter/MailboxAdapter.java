/*
 * Lists mail messages with the sender, sent time, subject, a content preview, and flags for new
 * mail and attachments. setEmails stores a shallow copy of the list and clear empties that copy.
 * getView binds each row, choosing rendered HTML, plain text or an empty preview based on the
 * message's format and content.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.Email;
import com.example.yumingoffice.uitl.DateUtils;

import java.util.ArrayList;

public class MailboxAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	public ArrayList<Email> emails;

	@Override
	public Object getItem(int i) {
		return getEmail(i);
	}

	public MailboxAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is ignored. Otherwise the copy is shallow, so the Email objects are shared with
	 * the caller.
	 */
	public void setEmails(ArrayList<Email> emails) {
		if (emails != null) {
			this.emails = (ArrayList<Email>) emails.clone();
			notifyDataSetChanged();
		}
	}

	public void clear() {
		if (emails != null) {
			emails.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return emails == null ? 0 : emails.size();
	}

	public Email getEmail(int position) {
		return emails.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public final class MailboxViewHolder {
		TextView from;
		TextView sentDate;
		TextView subject;
		TextView content;
		ImageView newFlag;
		ImageView attachmentFlag;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		MailboxViewHolder holder;
		if (view == null) {
			holder = new MailboxViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.email_mailbox_item, null);
			holder.from = (TextView) view.findViewById(R.id.tv_from);
			holder.sentDate = (TextView) view.findViewById(R.id.tv_sentdate);
			holder.newFlag = (ImageView) view.findViewById(R.id.tv_new);
			holder.attachmentFlag = (ImageView) view.findViewById(R.id.tv_new);
			holder.subject = (TextView) view.findViewById(R.id.tv_subject);
			holder.content = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(holder);
		} else {
			holder = (MailboxViewHolder) view.getTag();
		}

		Email email = emails.get(position);
		// Non-empty HTML content is rendered; plain text is shown as is, and empty content clears the preview.
		if(email.isHtml()&&email.getContent()!=null&&!"".equals(email.getContent())){
		// 含图片的 HTML 内容不显示
		if (email.getContent().contains("img")) {
			// The img test is a plain substring match on the raw content, so any occurrence of
			// img, even in ordinary text, empties the preview.
			holder.content.setText("");
		}else{
			holder.content.setText(Html.fromHtml(email.getContent()));
		}
		} else {
			// Reached for plain text, or for HTML with null or empty content, which shows an empty
			// string.
			holder.content.setText(email.isHtml() ? "" : email.getContent());
		}
		holder.from.setText(email.getFrom());
		// DateUtils formats the sent time and writes it straight into the view.
		DateUtils.setDisplayTime(email.getSentdata(), holder.sentDate);
		// getAttachments must not return null, because its size is read directly.
		if (email.getAttachments().size() > 0) {
			holder.attachmentFlag.setVisibility(View.VISIBLE);
		} else {
			holder.attachmentFlag.setVisibility(View.GONE);
		}

		if (email.isNews()) {
			holder.newFlag.setVisibility(View.VISIBLE);
		} else {
			holder.newFlag.setVisibility(View.GONE);
		}

		if (email.getSubject() != null && !"".equals(email.getSubject())) {
			holder.subject.setText(email.getSubject());
		} else {
			// A missing or empty subject is shown as a placeholder instead of a blank line.
			holder.subject.setText("(无主题)");
		}

		return view;
	}
}
