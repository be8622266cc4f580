/*
 * Maps invoice type codes to invoice type names in both directions. image_url is an empty string
 * for every constant.
 */
package com.example.xixinaccount.bean.myenum;

public enum InvoiceEnum {
    DZ_INVOICE("增值税电子普通发票", "10", ""),
    PT_INVOICE("增值税普通发票", "4", ""),
    ZY_INVOICE("增值税专用发票", "1", ""),
    DEFAULT("", "", "");


    InvoiceEnum(String name, String type_code, String image_url) {
        this.name = name;
        this.type_code = type_code;
        this.image_url = image_url;
    }

    private String name;
    private String type_code;
    private String image_url;

    public String getName() {
        return name;
    }

    public String getType_code() {
        return type_code;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Linear scan in declaration order. For example, "4" returns PT_INVOICE, while "2" or null
     * falls through to DEFAULT.
     */
    public static InvoiceEnum getEnumByTypeCode(String typeCode) {
        for (InvoiceEnum invoiceEnum : InvoiceEnum.values()) {
            if (invoiceEnum.getType_code().equals(typeCode)) {
                return invoiceEnum;
            }

        }
        return DEFAULT;
    }

    /**
     * Returns the name for a code, or "" when nothing matches, which is the same as DEFAULT's
     * name.
     */
    public static String getEnumNameByTypeCode(String typeCode) {
        for (InvoiceEnum invoiceEnum : InvoiceEnum.values()) {
            if (invoiceEnum.getType_code().equals(typeCode)) {
                return invoiceEnum.getName();
            }

        }
        return "";
    }

    /**
     * Reverse lookup by exact name. An empty name matches DEFAULT and yields "", just as any
     * unknown name does, so callers cannot tell the two cases apart.
     */
    public static String getTypeCodeByName(String name) {
        for (InvoiceEnum invoiceEnum : InvoiceEnum.values()) {
            if (invoiceEnum.getName().equals(name)) {
                return invoiceEnum.getType_code();
            }

        }
        return "";
    }
}
