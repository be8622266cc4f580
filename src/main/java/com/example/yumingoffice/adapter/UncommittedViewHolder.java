/*
 * Caches one uncommitted-bill row's five TextViews and its CheckBox, and UncommittedBillsAdapter
 * stores it as the row's tag.
 */
package com.example.yumingoffice.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class UncommittedViewHolder {
    TextView amountText;
    TextView titleText;
    TextView productText;
    TextView partyText;
    TextView dateText;
    CheckBox checkBox;
}
