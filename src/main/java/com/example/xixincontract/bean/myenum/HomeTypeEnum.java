/*
 * Associates home-list type codes "1" to "8", "10" and the fallback "-1" with a color resource,
 * and resolves them with first-match lookups in declaration order. Every type code is distinct, so
 * each lookup matches at most one constant. An unlisted code such as "9", or null, falls through
 * to DEFAULT or to an empty string.
 */
package com.example.xixincontract.bean.myenum;

import android.support.annotation.ColorInt;

import com.example.yumingoffice.R;

public enum HomeTypeEnum {
    /**
     * Every constant has an empty name, showName and method, so only the type code and the color
     * distinguish them.
     */
    cuiban_STATUS("","1","","",R.color._ffc107),
    chexiao_STATUS("","2","","",R.color._ffc107),
    pinglun_STATUS("","3","","",R.color._ffc107),
    tongyi_STATUS("","4","","",R.color._ffc107),
    jujue_STATUS("","5","","",R.color._4caf50),
    dahui_STATUS("","6","","",R.color._f44336),
    zhuanjiao_STATUS("","7","","",R.color._f44336),
    caogaoxiang_STATUS("","8","","",R.color._ffc107),
    jujuesp_STATUS("","10","","",R.color._f44336),
    DEFAULT("","-1","","",R.color._9e9e9e);

    private String name;
    private String type_code;
    private String showName;
    private String method;//接口
    private
    @ColorInt
    int showTextColor;//功能名称显示颜色

    HomeTypeEnum(String name, String type_code, String showName, String method, @ColorInt int showTextColor) {
        this.name = name;
        this.type_code = type_code;
        this.showName = showName;
        this.method = method;
        this.showTextColor = showTextColor;
    }


    public String getName() {
        return name;
    }

    public String getType_code() {
        return type_code;
    }

    public String getMethod() {
        return method;
    }

    public String getShowName() {
        return showName;
    }

    public @ColorInt
    int getShowTextColor() {
        return showTextColor;
    }

    public static HomeTypeEnum getEnumByTypeCode(String typeCode){
        for (HomeTypeEnum flowButtonStatusEnum: HomeTypeEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum;
            }
        }
        return DEFAULT;
    }

    /**
     * This returns an empty string both on a match and on a miss, because no constant stores a
     * non-empty name. getMethodByTypeCode behaves the same way for method.
     */
    public static String getEnumNameByTypeCode(String typeCode){
        for (HomeTypeEnum flowButtonStatusEnum: HomeTypeEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getName();
            }
        }
        return "";
    }

    public static String getMethodByTypeCode(String typeCode){
        for (HomeTypeEnum flowButtonStatusEnum: HomeTypeEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getMethod();
            }
        }
        return "";
    }
    /**
     * Example: "6" resolves to dahui_STATUS and returns R.color._f44336, while "9" has no match
     * and returns DEFAULT's R.color._9e9e9e.
     */
    public static @ColorInt
    int getTextColorByTypeCode(String typeCode){
        for (HomeTypeEnum flowButtonStatusEnum: HomeTypeEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getShowTextColor();
            }
        }
        return DEFAULT.getShowTextColor();
    }

}
