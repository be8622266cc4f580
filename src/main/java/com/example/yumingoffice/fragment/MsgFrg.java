/*
 * Shows the first page of the user's messages in a list, each row holding the title, content and
 * time on separate lines, with an empty-state text when there are none. The list is requested
 * once, when the view is created. The request carries an empty msgType and a sign built from the
 * same values it sends. Tapping any row opens MsgListAct after clearing its static msgType.
 */
package com.example.yumingoffice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MsgListAct;
import com.example.yumingoffice.baen.MsgListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab: the user's messages, newest first as the server sends them.
 */
public class MsgFrg extends BaseFrg {
    /**
     * Whether the user accepts push messages; the settings screen switches it.
     */
    public static boolean acceptMsg = true;

    /**
     * Backs the adapter directly; each entry is the whole text of one row.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        ListView lvMsg = (ListView) view.findViewById(R.id.lv_msg);
        tvEmpty = (TextView) view.findViewById(R.id.tv_msg_empty);
        adapter = new ArrayAdapter<>(getActivity(), R.layout.item_msg, R.id.tv_msg, messages);
        lvMsg.setAdapter(adapter);
        // tvEmpty takes the list's place whenever messages is empty, which includes before the
        // request answers and after a failed request.
        lvMsg.setEmptyView(tvEmpty);
        lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // msgType is handed over through this static field rather than an Intent extra, so
                // it has to be set before startActivity; empty matches the msgType this tab
                // requests.
                MsgListAct.msgType = "";
                startActivity(new Intent(getActivity(), MsgListAct.class));
            }
        });
        requestMsgList();
        return view;
    }

    @Override
    protected void loadData() {
    }

    private void requestMsgList() {
        // Version 1.0.9 goes into the "v" parameter and, through getVersion, into the sign below.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.message.msgList");
        String token = UserPrefs2.getInstance(getActivity()).getToken();
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", token);
        commonParams.params.put("msgType", "");
        // Only page 1 is fetched; this tab never asks for later pages.
        commonParams.params.put("pagenum", "1");
        // The sign is built from the same method, msgType, token, timestamp, version and page
        // number that are put above; changing one of those parameters without the matching
        // argument here makes the two disagree.
        commonParams.params.put("sign", ApiSignUtils.signMsgTypeRequest(commonParams.getAppId(), "", token, commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), 1));
        new BaseTask<MsgListInfo.DataBean>(getActivity(), HttpUtil.getmInstance(getActivity()).getMsgList(commonParams.params)).handleResponse(new BaseTask.ResponseListener<MsgListInfo.DataBean>() {
            @Override
            public void onSuccess(MsgListInfo.DataBean data) {
                // Cleared even when the list is null, so an answer with no list shows the empty
                // view.
                messages.clear();
                if (data.getList() != null) {
                    for (MsgListInfo.DataBean.ListBean msg : data.getList()) {
                        // A title "Notice" and content "Meeting" give the row "Notice\nMeeting\n"
                        // followed by the add time; a null part prints as "null".
                        messages.add(msg.getTitle() + "\n" + msg.getContent() + "\n" + msg.getAddTime());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
            }
        });
    }
}
