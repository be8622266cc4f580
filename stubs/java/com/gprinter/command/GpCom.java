// Stand-in for the gprinter SDK: the print service's result codes (a call returns the code's ordinal).
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS,
        DEVICE_ALREADY_OPEN,
        PORT_IS_NOT_OPEN,
        FAILED
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case DEVICE_ALREADY_OPEN:
                return "设备已连接";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            default:
                return "连接失败";
        }
    }
}
