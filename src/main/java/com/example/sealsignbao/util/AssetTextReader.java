/*
 * Reads a text file from the app's assets into one string, line by line; any asset name works,
 * whatever the parameter is called.
 */
package com.example.sealsignbao.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {

    public String readAssetText(Context context, String htmlFileName) {
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            AssetManager am = context.getAssets();
            in = new BufferedReader(new InputStreamReader(am.open(htmlFileName)));
            String str;
            while ((str = in.readLine()) != null) {
                // readLine drops line terminators, so the lines are joined with nothing between
                // them.
                buf.append(str);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return buf.toString();
    }
}
