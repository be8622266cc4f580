/*
 * Maps each contract action button to a type code, a method string, a color resource and two
 * flags, and resolves a constant from a type code. Every static lookup walks values() in
 * declaration order and returns the first constant whose type_code equals the argument, falling
 * back to DEFAULT, DEFAULT's color or an empty string. Most constants share an empty type_code, so
 * an empty code always resolves to pinglun_STATUS, the first one declared.
 */
package com.example.xixincontract.bean.myenum;

import android.support.annotation.ColorInt;

import com.example.yumingoffice.R;

public enum ContractButtonStatusEnum {
    /**
     * Arguments in order are name, type_code, showName, method, color resource, isShow and
     * isIntentComment. Only jujue_STATUS ("jj") and DEFAULT ("-1") have a non-empty type_code, so
     * among the empty-code constants only pinglun_STATUS can be reached through the type-code
     * lookups.
     */
    pinglun_STATUS("","","","com.shuige.flowTask.createSignCommentNew",R.color._268be4,true,true),
    cuiban_STATUS("","","","com.shuige.flow.contractRushApprove",R.color._ffc107,false,false),
    chexiao_STATUS("","","","com.shuige.flow.cancelContractSign",R.color._f44336,false,false),
    cuiban2_STATUS("","","","com.shuige.flow.contractRushSign",R.color._ffc107,false,false),
    wancheng_STATUS("","","","com.shuige.flow.confirmContractSign",R.color._268be4,true,false),
    tongyi_STATUS("","","","com.shuige.flow.contractAgreeSignNew",R.color._4caf50,true,true),
    jujue_STATUS("","jj","","com.shuige.flow.contractTaskRejectSignNew",R.color._f44336,false,true),
    zhuanjiao_STATUS("","","","com.shuige.flow.contractTaskTransferNew",R.color._268be4,false,false),
    dahui_STATUS("","","","back",R.color._f44336,true,false),
    juqian_STATUS("","","","com.shuige.flow.contractRejectSign",R.color._f44336,false,true),
    chongxin_STATUS("重新发起审批","","重新发起审批","com.shuige.flow.contractRestartSign",R.color._4caf50,true,false),
    xiazai_STATUS("","","","",R.color._4caf50,true,false),
    DEFAULT("","-1","","",R.color._9e9e9e,false,false);

    private String name;
    private String type_code;
    private String showName;
    private String method;//接口
    private @ColorInt
    int showTextColor;//功能名称显示颜色
    private boolean isShow;
    /**
     * Read through isIntentComment(). It is true for pinglun_STATUS, tongyi_STATUS, jujue_STATUS
     * and juqian_STATUS, and false for every other constant.
     */
    private boolean isIntentComment;//是否选择意见保存



    ContractButtonStatusEnum(String name, String type_code, String showName, String method, @ColorInt int showTextColor, boolean isShow, boolean isIntentComment) {
        this.name = name;
        this.type_code = type_code;
        this.showName = showName;
        this.method = method;
        this.showTextColor = showTextColor;
        this.isShow = isShow;
        this.isIntentComment = isIntentComment;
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

    public boolean isIntentComment() {
        return isIntentComment;
    }

    /**
     * The comparison is getType_code().equals(typeCode), so a null typeCode matches nothing and
     * returns DEFAULT instead of throwing. For example, "jj" returns jujue_STATUS, while "-1"
     * reaches DEFAULT through a real match.
     */
    public static ContractButtonStatusEnum getEnumByTypeCode(String typeCode){
        for (ContractButtonStatusEnum flowButtonStatusEnum: ContractButtonStatusEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum;
            }
        }
        return DEFAULT;
    }

    /**
     * A miss returns an empty string. That is also the stored name of every constant except
     * chongxin_STATUS, so callers cannot tell a miss from a match.
     */
    public static String getEnumNameByTypeCode(String typeCode){
        for (ContractButtonStatusEnum flowButtonStatusEnum: ContractButtonStatusEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getName();
            }
        }
        return "";
    }

    public static String getMethodByTypeCode(String typeCode){
        for (ContractButtonStatusEnum flowButtonStatusEnum: ContractButtonStatusEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getMethod();
            }
        }
        return "";
    }
    /**
     * A miss returns DEFAULT's color resource, so an unknown code gives the same result as "-1".
     */
    public static @ColorInt
    int getTextColorByTypeCode(String typeCode){
        for (ContractButtonStatusEnum flowButtonStatusEnum: ContractButtonStatusEnum.values()) {
            if(flowButtonStatusEnum.getType_code().equals(typeCode)){
                return flowButtonStatusEnum.getShowTextColor();
            }
        }
        return DEFAULT.getShowTextColor();
    }

}
