/*
 * Each static method builds a one-shot options picker dialog with the bigkoo pickerview builder,
 * gives it a data source and shows it, and returns nothing. The choice comes back only through the
 * listener, which takes the chosen index and writes the matching entry into a bean and into text
 * views. The role, position and name pickers read one-level lists held as static fields on
 * BaseApplication, so those lists must be filled before a picker opens. The address picker is
 * three-level: parallel province, city and area lists are indexed by the selected positions, and
 * the chosen area's id is reported through the ResultID callback.
 */
package com.example.onlyrunone.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.onlyrunone.onlybean.AddressData;
import com.example.onlyrunone.onlybean.AreaData;
import com.example.onlyrunone.onlybean.EntInvestorData;
import com.example.onlyrunone.onlybean.IndustryListBean;
import com.example.onlyrunone.onlybean.ResultID;
import com.example.yumingoffice.BaseApplication;

import java.util.ArrayList;

/**
 * 选择器的封装
 */
public class PickerHelper {

    //显示角色选择器
    public static void showRolePicker(Context context, final IndustryListBean industry, final TextView roleView) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            // options1 is the index into bankRoles; options2 and options3 are ignored because the
            // picker is given a single list.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The bean gets the entry's id while the view shows its msg, so the stored code
                // and the visible label come from the same entry; if bankRoles changes between
                // show and selection, the index can point at a different entry or past the end.
                industry.role = BaseApplication.bankRoles.get(options1).id;
                roleView.setText(BaseApplication.bankRoles.get(options1).msg);
            }
        }).a("角色选择")//标题
                .b(Color.BLACK)//文字颜色
                .c(Color.BLACK)//文字颜色
                .a(20)//文字大小
                .build();//创建

        // The listener reads this same static list, which is why the index it receives lines up
        // with the entry shown.
        pvOptions.setPicker(BaseApplication.bankRoles);//添加数据源
        pvOptions.show();//弹出选项选择器
    }

    public static void showPositionPicker(Context context, final IndustryListBean industry, final TextView positionView) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same pattern as the role picker, but managerRoles' id goes into position.
                industry.position = BaseApplication.managerRoles.get(options1).id;
                positionView.setText(BaseApplication.managerRoles.get(options1).msg);
            }
        }).a("职务选择")//标题
                .b(Color.BLACK)//文字颜色
                .c(Color.BLACK)//文字颜色
                .a(20)//文字大小
                .build();//创建

        pvOptions.setPicker(BaseApplication.managerRoles);//添加数据源
        pvOptions.show();//弹出选项选择器
    }

    public static void showHolderNamePicker(Context context, final IndustryListBean industry, final EditText nameView, final EditText cardView) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Unlike the role and position pickers, the bean stores the msg text itself, not
                // an id.
                industry.holderName = BaseApplication.personRoles.get(options1).msg;
                nameView.setText(BaseApplication.personRoles.get(options1).msg);
                // Only four fixed names are matched; each writes its own card number to both the
                // card field and cardNo. Any other name leaves the card field and cardNo as they
                // were, so a number from an earlier pick can stay next to a new name. A null msg
                // would make this equals call throw a NullPointerException.
                if (industry.holderName.equals("赵甲"))
                {
                    cardView.setText("110101199001011234");
                    industry.cardNo = "110101199001011234";
                }
                else if (industry.holderName.equals("孙乙"))
                {
                    cardView.setText("110101199002021234");
                    industry.cardNo = "110101199002021234";
                }
                else if (industry.holderName.equals("周丙"))
                {
                    cardView.setText("110101199003031234");
                    industry.cardNo = "110101199003031234";
                }
                else if (industry.holderName.equals("吴丁"))
                {
                    cardView.setText("110101199004041234");
                    industry.cardNo = "110101199004041234";
                }
            }
        }).a("姓名")//标题
                .b(Color.BLACK)//文字颜色
                .c(Color.BLACK)//文字颜色
                .a(20)//文字大小
                .build();//创建

        // personRoles is shared with the investor picker, so both offer the same names.
        pvOptions.setPicker(BaseApplication.personRoles);//添加数据源
        pvOptions.show();//弹出选项选择器
    }
    //显示投资人姓名选择器
    public static void showInvestorPicker(Context context, final EntInvestorData investor, final EditText nameView, final EditText cardView) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                investor.setInvestorName(BaseApplication.personRoles.get(options1).msg);
                // The id type is set to "1" on every pick, whether or not the name later matches a
                // card number.
                investor.setIdType("1");
                nameView.setText(BaseApplication.personRoles.get(options1).msg);
                // Same name-to-number mapping as the holder picker, stored through setIdNo; an
                // unmatched name keeps the old idNo.
                if (investor.getInvestorName().equals("赵甲"))
                {
                    cardView.setText("110101199001011234");
                    investor.setIdNo("110101199001011234");
                }
                else if (investor.getInvestorName().equals("孙乙"))
                {
                    cardView.setText("110101199002021234");
                    investor.setIdNo("110101199002021234");
                }
                else if (investor.getInvestorName().equals("周丙"))
                {
                    cardView.setText("110101199003031234");
                    investor.setIdNo("110101199003031234");
                }
                else if (investor.getInvestorName().equals("吴丁"))
                {
                    cardView.setText("110101199004041234");
                    investor.setIdNo("110101199004041234");;
                }
            }
        }).a("姓名")//标题
                .b(Color.BLACK)//文字颜色
                .c(Color.BLACK)//文字颜色
                .a(20)//文字大小
                .build();//创建

        // Uses the same personRoles source as the holder picker.
        pvOptions.setPicker(BaseApplication.personRoles);//添加数据源
        pvOptions.show();//弹出选项选择器
    }

    //显示地址选择器
    public static void showAddressPicker(final ResultID resultId, Context context, final TextView provinceView, final TextView cityView, final TextView areaView, String address, final ArrayList<AddressData> provinces, final ArrayList<ArrayList<String>> cities, final ArrayList<ArrayList<ArrayList<AreaData>>> areas) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceView.setText(provinces.get(options1).getPickerViewText());
                // cities is indexed [province][city] and holds plain strings, while areas is
                // [province][city][area]; the three lists must stay aligned by index, or these get
                // calls throw IndexOutOfBoundsException.
                cityView.setText(cities.get(options1).get(options2));
                areaView.setText(areas.get(options1).get(options2).get(options3).getPickerViewText());
                // Only the area's id goes to the caller; province and city are reported just as
                // display text.
                resultId.resultID(areas.get(options1).get(options2).get(options3).getId());
            }
        }).a(address)//标题
                .b(Color.BLACK)//文字颜色
                .c(Color.BLACK)//文字颜色
                .a(20)//文字大小
                .build();
        // The lists are passed in the same order and nesting that the listener reads them, so the
        // three selected positions index them directly.
        pvOptions.setPicker(provinces, cities, areas);//三级选择器
        pvOptions.show();//弹出选项选择器
    }
}
