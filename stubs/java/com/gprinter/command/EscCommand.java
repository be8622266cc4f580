// Stand-in for the gprinter SDK: receipt-printer commands; only the on/off switch is used (by LabelCommand).
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        ON
    }
}
