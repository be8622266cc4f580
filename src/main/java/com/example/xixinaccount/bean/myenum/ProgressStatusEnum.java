/*
 * Maps approval progress status codes "0" to "9" to a name, a display label and a color resource.
 * The label can differ from the name: for example, code "0" is named 发起申请 but shown as 待审批. Every
 * lookup scans values() in declaration order and matches codes with equals called on the constant,
 * so a null argument never throws.
 */
package com.example.xixinaccount.bean.myenum;

import com.example.yumingoffice.R;

public enum ProgressStatusEnum {
    Faqi_STATUS("发起申请", "0", "待审批", R.color._4caf50),
    Tongyi_STATUS("已同意", "1", "已同意", R.color._4caf50),
    Jujue_STATUS("已拒绝", "2", "已拒绝", R.color._f44336),
    /**
     * Codes 3 and 9 both display 审批中, so showName alone does not identify the status.
     */
    ChongxinFaqi_STATUS("重新发起申请", "3", "审批中", R.color._4caf50),
    Chexiao_STATUS("已撤销", "4", "已撤销", R.color._f44336),
    Dahui_STATUS("已打回", "5", "已打回", R.color._f44336),
    Wancheng_STATUS("标记完成", "6", "标记完成", R.color._268be4),
    Zhifu_STATUS("标记支付", "7", "标记支付", R.color._4caf50),
    Tuikuan_STATUS("标记退款", "8", "标记退款", R.color._f44336),
    Daishenpi_STATUS("待审批", "9", "审批中", R.color._ffc107),
    /**
     * DEFAULT has an empty code, so "" matches it directly, while null and unknown codes reach it
     * through the fallback.
     */
    DEFAULT("", "", "", R.color._9e9e9e);

    ProgressStatusEnum(String name, String type_code, String showName, int showTextColor) {
        this.name = name;
        this.type_code = type_code;
        this.showName = showName;
        this.showTextColor = showTextColor;
    }

    private String name;
    private String type_code;
    private String showName;
    private int showTextColor;

    public String getName() {
        return name;
    }

    public String getType_code() {
        return type_code;
    }

    public String getShowName() { return showName;}

    public int getShowTextColor() {
        return showTextColor;
    }

    public static ProgressStatusEnum getEnumByTypeCode(String typeCode) {
        for (ProgressStatusEnum progressStatusEnum : ProgressStatusEnum.values()) {
            if (progressStatusEnum.getType_code().equals(typeCode)) {
                return progressStatusEnum;
            }

        }
        return DEFAULT;
    }

    /**
     * Returns the internal name, not showName. Unknown codes give "".
     */
    public static String getEnumNameByTypeCode(String typeCode) {
        for (ProgressStatusEnum progressStatusEnum : ProgressStatusEnum.values()) {
            if (progressStatusEnum.getType_code().equals(typeCode)) {
                return progressStatusEnum.getName();
            }

        }
        return "";
    }

    /**
     * Unmatched codes fall back to DEFAULT's color rather than 0. For example, "2" gives the same
     * color as codes 4, 5 and 8.
     */
    public static int getTextColorByTypeCode(String typeCode) {
        for (ProgressStatusEnum progressStatusEnum : ProgressStatusEnum.values()) {
            if (progressStatusEnum.getType_code().equals(typeCode)) {
                return progressStatusEnum.getShowTextColor();
            }

        }
        return DEFAULT.getShowTextColor();
    }
}
