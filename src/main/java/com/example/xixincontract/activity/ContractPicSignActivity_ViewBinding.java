/*
 * Connects ContractPicSignActivity to its layout. The constructor looks up each required view
 * under source by id, stores it in the activity's matching field, and hooks three views to the
 * activity's single onClick. unbind may run at most once; afterwards the activity's view fields
 * are null and the binding no longer holds the activity.
 */
package com.example.xixincontract.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.adapter.SignPicAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.ContractData;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.RefreshDicValEvent;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.EmojiUtil;
import com.gj.base.lib.util.PermissionPageUtil;
import com.gj.base.lib.util.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.iwf.photopicker.PhotoPicker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import top.zibin.luban.Luban;
import android.support.annotation.CallSuper;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of ContractPicSignActivity (its @BindView fields and @OnClick handler). */
public class ContractPicSignActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It stays set from construction until unbind, and a
     * null value here is how a second unbind is detected.
     */
    private ContractPicSignActivity target;

    public ContractPicSignActivity_ViewBinding(final ContractPicSignActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from source or the view is not of the given class. A layout change therefore breaks
        // construction at once instead of leaving a null field.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // This view both fills a field and takes a click. It is looked up once and then cast, and
        // the same reference receives the listener below.
        view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type' and method 'onClick'");
        target.tv_contract_type = Utils.castView(view, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once. onClick tells the views apart by
        // the id of the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // layout_return and tv_next have no field in the activity. They are looked up only to
        // attach the click forwarding, and the view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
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
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the fields are cleared; the three click listeners set in the constructor stay on
        // their views.
        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.tv_contract_type = null;
        target.tv_file_name = null;
        target.recyclerView = null;
        target = null;
    }
}
