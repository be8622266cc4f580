/*
 * Maps flow type codes "5" to "7" to a display name and a mipmap icon resource. Lookups scan
 * values() in declaration order and compare codes with equals.
 */
package com.example.xixinaccount.bean.myenum;

import com.example.yumingoffice.R;

public enum FlowTypeEnum {
    BX_FLOWTYPE("报销", "5", R.mipmap.ic_account_type5),
    FK_FLOWTYPE("付款", "6", R.mipmap.ic_account_type6),
    LK_FLOWTYPE("领款", "7", R.mipmap.ic_account_type7),
    /**
     * DEFAULT has an empty code but reuses the type-7 icon, so an unknown code still resolves to
     * an image.
     */
    DEFAULT("", "", R.mipmap.ic_account_type7);


    FlowTypeEnum(String name, String type_code, int image_url) {
        this.name = name;
        this.type_code = type_code;
        this.image_url = image_url;
    }

    private String name;
    private String type_code;
    private int image_url;

    public String getName() {
        return name;
    }

    public String getType_code() {
        return type_code;
    }

    public int getImage_url() {
        return image_url;
    }

    public static FlowTypeEnum getEnumByTypeCode(String typeCode) {
        for (FlowTypeEnum flowTypeEnum : FlowTypeEnum.values()) {
            // equals is called on the constant's non-null code, so a null typeCode matches nothing
            // and falls through to DEFAULT instead of throwing.
            if (flowTypeEnum.getType_code().equals(typeCode)) {
                return flowTypeEnum;
            }

        }
        return DEFAULT;
    }

    public static String getEnumNameByTypeCode(String typeCode) {
        for (FlowTypeEnum flowTypeEnum : FlowTypeEnum.values()) {
            if (flowTypeEnum.getType_code().equals(typeCode)) {
                return flowTypeEnum.getName();
            }

        }
        // Unknown or null codes give an empty name, the same as DEFAULT's name.
        return "";
    }
}
