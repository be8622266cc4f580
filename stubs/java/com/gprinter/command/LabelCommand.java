// Stand-in for the gprinter SDK: builds a label as TSPL text command lines.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    public enum DIRECTION {
        BACKWARD
    }

    public enum MIRROR {
        NORMAL
    }

    public enum EEC {
        LEVEL_L
    }

    public enum ROTATION {
        ROTATION_180
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE
    }

    public enum FONTMUL {
        MUL_1
    }

    public enum FOOT {
        F5
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(Charset.forName("GB18030"))) {
            command.add(b);
        }
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    /**
     * Both arguments are ignored and a fixed line is written, while the SDK builds the line from
     * them.
     */
    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION 1,0");
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR ON");
    }

    public void addCls() {
        add("CLS");
    }

    /**
     * Error level and rotation are ignored and fixed values are written, while the SDK writes the
     * arguments given.
     */
    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + ",L," + cellWidth + ",A,180,\"" + data + "\"");
    }

    /**
     * Font, rotation and multipliers are ignored, while the SDK writes them into the command.
     */
    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"TSS24.BF2\",180,1,1,\"" + text + "\"");
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    public void addCashdrwer(FOOT foot, int onTime, int offTime) {
        add("CASHDRAWER 1," + onTime + "," + offTime);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
