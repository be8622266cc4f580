/*
 * Binds the company's seals to rows, each with its image and a check box set from isChecked, and
 * passes every bound item to an optional listener. The box reflects the data only; this adapter
 * never writes back to the item.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.onlyrunone.onlybean.SignetPicBean;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * The company's generated seals, each with its check mark (isChecked 1); every bound seal is
 * reported to the OnItemCheckListener so the caller's choice follows the marks.
 */
public class SignetPicAdapter extends BaseRecyclerAdapter2<SignetPicBean> {

    public interface OnItemCheckListener {
        void onItemChecked(SignetPicBean signetPicBean);
    }

    /**
     * May stay null, in which case binding skips the callback.
     */
    private OnItemCheckListener onItemCheckListener;

    public SignetPicAdapter(Context context, List<SignetPicBean> datas) {
        super(context, R.layout.item_only_signet_pic, datas);
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.onItemCheckListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, SignetPicBean item, int position) {
        ImageLoadUtil.loadImage(mContext, item.getFilePath(), (ImageView) holder.getView(R.id.iv_signet));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.getIsChecked() == 1);
        if (onItemCheckListener != null) {
            // Called on every bind, not on a tap. Scrolling or notifyDataSetChanged therefore
            // reports the same item again, so a listener must tolerate repeats.
            onItemCheckListener.onItemChecked(item);
        }
    }
}
