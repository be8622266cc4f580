package com.example.sealsignbao.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.xixincontract.bean.ContractImageData;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.RefreshDicValEvent;
import com.example.xixincontract.bean.RefreshEntEvent;
import com.example.xixincontract.bean.RefreshTypeCodeEvent;
import com.example.xixincontract.bean.SignPeopleData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PickerUtil {
    public static void showSingleLevelPicker(Context context,List<String> items, final TextView textView, String title){
        OptionsPickerView picker;
        picker =new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(items.get(options1));
            }
        })
                .a(title)
                .b(Color.BLACK)
                .c(Color.BLACK)
                .a(20).build();
        picker.setPicker(items);
        picker.show();
    }

    public static void showCascadePicker(Context context,final TextView textView,String title,
                                         final List<ContractTypeJsonData.ChildListBean> firstLevelItems,
                                         final List<List<ContractTypeJsonData.ChildListBean>> secondLevelItems){
        OptionsPickerView picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                int id;
                String isCommon;
                String dicType;
                if(TextUtils.isEmpty(secondLevelItems.get(options1).get(options2).getPickerViewText().trim())){
                    tx = firstLevelItems.get(options1).getPickerViewText();
                    id = firstLevelItems.get(options1).getId();
                    isCommon = firstLevelItems.get(options1).getIsCommon();
                    dicType = firstLevelItems.get(options1).getProcessCount();
                }else {
                    tx = firstLevelItems.get(options1).getPickerViewText() + "-" + secondLevelItems.get(options1).get(options2).getPickerViewText();
                    id = secondLevelItems.get(options1).get(options2).getId();
                    isCommon = secondLevelItems.get(options1).get(options2).getIsCommon();
                    dicType = secondLevelItems.get(options1).get(options2).getProcessCount();
                }
                EventBus.a().d(new RefreshDicValEvent(null,id,isCommon,dicType));
                textView.setText(tx);
            }
        }).a(title).b(Color.BLACK).c(Color.BLACK).a(20).build();
        picker.setPicker(firstLevelItems,secondLevelItems);
        picker.show();
    }

    public static void showEntPicker(Context context, final List<SignPeopleData.EntListBean> entList, final TextView textView, String title){
        OptionsPickerView picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(entList.get(options1).getPickerViewText());
                EventBus.a().d(new RefreshEntEvent(null,entList.get(options1).getPickerViewText(),entList.get(options1).getEntId()+""));
            }
        }).a(title).b(Color.BLACK).c(Color.BLACK).a(20).build();
        picker.setPicker(entList);
        picker.show();
    }

    public static void showSignTypePicker(Context context, List<ContractImageData.SignObjectTypeBean> typeList, TextView textView, String title){
        OptionsPickerView picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                EventBus.a().d(new RefreshTypeCodeEvent(null,typeList.get(options1).getTypeCode(),typeList.get(options1).getTypeName()));
            }
        }).a(title).b(Color.BLACK).c(Color.BLACK).a(20).build();
        picker.setPicker(typeList);
        picker.show();
    }
}
