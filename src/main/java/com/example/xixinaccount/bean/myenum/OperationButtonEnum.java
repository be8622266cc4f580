/*
 * Describes the action buttons of an approval flow. Each unique code maps to a name, a label, a
 * method string and a color resource. The static lookups scan values() in declaration order and
 * return data from the first constant whose code equals the argument. A null or unknown code
 * yields DEFAULT's values, or an empty string for the name and method lookups.
 */
package com.example.xixinaccount.bean.myenum;

import com.example.yumingoffice.R;

public enum OperationButtonEnum {


    cuiban_STATUS("催办", "1", "催办", "approve", R.color._ffc107),
    chexiao_STATUS("撤销", "2", "撤销", "cancel", R.color._f44336),
    /**
     * Codes 3, 11, 12 and 14 carry Chinese text as their method instead of a camelCase name. Codes
     * 16 and 17 carry an empty one.
     */
    pinglun_STATUS("评论", "3", "评论", "跳转",R.color._268be4),
    tongyi_STATUS("同意", "4", "同意", "agree",R.color._4caf50),
    jujue_STATUS("拒绝", "5", "拒绝", "refuse",R.color._f44336),
    dahui_STATUS("打回", "6", "打回", "back",R.color._f44336),
    zhuanjiao_STATUS("转交", "7", "转交", "changeAssign",R.color._268be4),
    biaojizhifu_STATUS("标记支付", "8", "标记支付", "marketPay",R.color._4caf50),
    biaojituikuan_STATUS("标记退款", "9", "标记退款", "marketRefund",R.color._f44336),
    tijiaofapiao_STATUS("提交发票", "10", "提交发票", "postBill",R.color._268be4),
    fuzhirenwu_STATUS("复制事件", "11", "复制事件", "跳转",R.color._268be4),
    baoxiao_STATUS("报销", "12", "报销", "跳转",R.color._f44336),
    biaojijieshu_STATUS("标记结束", "13", "标记结束", "marketEnd",R.color._268be4),
    chongxtijiao_STATUS("重新提交", "14", "重新提交", "跳转页面-添加参数",R.color._4caf50),
    /**
     * Shares the name and label of code 1 but carries method "postBill", the same as code 10. The
     * lookups still tell them apart, because each lookup matches on the code and codes are unique.
     */
    cuiban2_STATUS("催办", "15", "催办", "postBill",R.color._ffc107),
    FAQI_STATUS("发起申请", "16", "发起申请", "",R.color._4caf50),
    chaosong_STATUS("抄送", "17", "抄送", "",R.color._268be4),
    /**
     * DEFAULT uses "-1" rather than an empty code. An explicit "-1" matches it directly, while ""
     * or null reaches it only through the fallback.
     */
    DEFAULT("", "-1", "", "",R.color._9e9e9e);

    OperationButtonEnum(String name, String type_code, String showName, String method, int showTextColor) {
        this.name = name;
        this.type_code = type_code;
        this.showName = showName;
        this.method = method;
        this.showTextColor = showTextColor;
    }

    private String name;
    private String type_code;
    private String showName;
    private String method;
    private int showTextColor;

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

    public int getShowTextColor() { return showTextColor; }

    /**
     * For example, "7" returns zhuanjiao_STATUS, and "99" falls back to DEFAULT.
     */
    public static OperationButtonEnum getEnumByTypeCode(String typeCode) {
        for (OperationButtonEnum operationButtonEnum : OperationButtonEnum.values()) {
            if (operationButtonEnum.getType_code().equals(typeCode)) {
                return operationButtonEnum;
            }

        }
        return DEFAULT;
    }

    public static String getEnumNameByTypeCode(String typeCode) {
        for (OperationButtonEnum operationButtonEnum : OperationButtonEnum.values()) {
            if (operationButtonEnum.getType_code().equals(typeCode)) {
                return operationButtonEnum.getName();
            }

        }
        return "";
    }

    /**
     * Unknown codes give "", which is also the method of codes 16, 17 and -1, so an empty result
     * does not prove the code was unknown.
     */
    public static String getMethodByTypeCode(String typeCode) {
        for (OperationButtonEnum operationButtonEnum : OperationButtonEnum.values()) {
            if (operationButtonEnum.getType_code().equals(typeCode)) {
                return operationButtonEnum.getMethod();
            }

        }
        return "";
    }

    /**
     * Falls back to DEFAULT's color resource rather than 0, so every input yields a color resource
     * from this enum.
     */
    public static int getTextColorByTypeCode(String typeCode) {
        for (OperationButtonEnum operationButtonEnum : OperationButtonEnum.values()) {
            if (operationButtonEnum.getType_code().equals(typeCode)) {
                return operationButtonEnum.getShowTextColor();
            }

        }
        return DEFAULT.getShowTextColor();
    }
}
