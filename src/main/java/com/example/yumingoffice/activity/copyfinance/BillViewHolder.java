/*
 * Caches one bill row's text views and checkbox so that recycled rows skip repeated view lookups.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.widget.CheckBox;
import android.widget.TextView;

final class BillViewHolder {
    TextView money;
    TextView taiTou;
    TextView pinMing;
    TextView kaiPiaoParty;
    TextView kaiPiaoDate;
    CheckBox checkBox;
}
