// Stand-in for the gprinter SDK: keeps each port's parameters (not its open state) in shared preferences.
package com.gprinter.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.gprinter.io.PortParameters;

public class PortParamDataBase {

    private final SharedPreferences prefs;

    public PortParamDataBase(Context context) {
        prefs = context.getSharedPreferences("gprinter_ports", Context.MODE_PRIVATE);
    }

    public PortParameters queryPortParamDataBase(String id) {
        PortParameters params = new PortParameters();
        params.setPortType(prefs.getInt(id + ".type", 0));
        params.setBluetoothAddr(prefs.getString(id + ".bluetooth", ""));
        params.setIpAddr(prefs.getString(id + ".ip", ""));
        params.setPortNumber(prefs.getInt(id + ".port", 0));
        return params;
    }

    public void insertPortParam(int id, PortParameters params) {
        prefs.edit()
                .putInt(id + ".type", params.getPortType())
                .putString(id + ".bluetooth", params.getBluetoothAddr())
                .putString(id + ".ip", params.getIpAddr())
                .putInt(id + ".port", params.getPortNumber())
                .apply();
    }

    public void deleteDataBase(String id) {
        prefs.edit().remove(id + ".type").remove(id + ".bluetooth").remove(id + ".ip").remove(id + ".port").apply();
    }
}
