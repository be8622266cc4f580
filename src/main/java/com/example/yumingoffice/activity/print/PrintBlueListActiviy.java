/*
 * A BaseActivity that supplies the Bluetooth device list dialog layout, asks for the
 * indeterminate-progress window feature in init, and returns null from getReplaceView.
 */
package com.example.yumingoffice.activity.print;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

public class PrintBlueListActiviy extends BaseActivity {

        private ListView deviceList = null;

        private ListView pairedDeviceList = null;

        private TextView titleText = null;

        private TextView statusText = null;

        private Button actionButton = null;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bluetooth_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
