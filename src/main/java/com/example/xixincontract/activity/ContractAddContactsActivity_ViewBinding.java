/*
 * Binds ContractAddContactsActivity's views from the source view and hooks its click handler. The
 * constructor looks up each required view by id, checks its type and stores it in the matching
 * field of the target. Six of the views route clicks through a debouncing listener to the one
 * target.onClick, which has to tell them apart by view id. unbind clears every field and the
 * target. It can run once only; a second call throws.
 */
package com.example.xixincontract.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.RefreshEntEvent;
import com.example.xixincontract.bean.SignPeopleData;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DaoUtils;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.SettingsUtil;
import com.gj.base.lib.util.CollectionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import me.itangqi.greendao.SignContacts;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.support.annotation.CallSuper;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of ContractAddContactsActivity (its @BindView fields and @OnClick handler). */
public class ContractAddContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a repeated unbind is detected.
     */
    private ContractAddContactsActivity target;

    public ContractAddContactsActivity_ViewBinding(final ContractAddContactsActivity target, View source) {
        this.target = target;
        // Reused for each lookup that also needs a click listener, so each view's listener is set
        // right after it is found.
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is missing
        // from the layout, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        // castView checks the view's class and throws if it is not an ImageView, so changing the
        // layout type means changing the field type too.
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // DebouncingOnClickListener drops a second click until the next frame, shared across all
        // such listeners, so two of these views cannot both fire from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title has no click handler, so it uses the single-call find-and-cast form.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_number is bound as an EditText while the similar tv_name is a TextView, so the layout
        // must match each type.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", EditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_phonelist, "field 'img_phonelist' and method 'onClick'");
        target.img_phonelist = Utils.castView(view, R.id.img_phonelist, "field 'img_phonelist'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rvList, like tv_title, tv_number and tv_name, only gets bound and has no click handler.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ly_del, "field 'ly_del' and method 'onClick'");
        target.ly_del = Utils.castView(view, R.id.ly_del, "field 'ly_del'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name icSign differs from the id ic_sign; the description string names the
        // field for the error message.
        view = Utils.findRequiredView(source, R.id.ic_sign, "field 'icSign' and method 'onClick'");
        target.icSign = Utils.castView(view, R.id.ic_sign, "field 'icSign'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_company is a TextView that also takes clicks, routed to the same onClick as the image
        // buttons.
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
        target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.img_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tv_number = null;
        target.tv_name = null;
        target.img_phonelist = null;
        target.rvList = null;
        target.ly_del = null;
        target.icSign = null;
        target.tv_company = null;
        // Dropping the target last lets the activity be collected and makes a repeated call fail
        // at the check above.
        target = null;
    }
}
