/*
 * Checks that BluetoothDeviceListActiviy lists a bonded printer and connects to it through
 * GpPrintService. The test grants the Bluetooth permissions and puts one bonded device on the
 * default adapter. It then routes bindService for the service Intent to the binder of a
 * GpPrintService built with Robolectric. The screen opens as if no printer were connected; the
 * test picks the device from the list and presses connect.
 */
package com.example.yumingoffice.activity.print;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.gprinter.service.GpPrintService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A paired label printer is chosen and connected through the print service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BluetoothPrinterJobTest {

    @Test
    public void aPairedPrinterIsChosenAndConnected() {
        // On recent Android versions, reading the bonded device list requires these runtime
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-2120TU");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), GpPrintService.class);
        // Any bindService call with this Intent now receives the binder of a created
        // GpPrintService, so the screen runs against the service's own code.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(RuntimeEnvironment.getApplication(), GpPrintService.class),
                Robolectric.buildService(GpPrintService.class).create().get().onBind(bind));

        // as SealApplyActivity's QR dialog opens it, with no printer connected
        Intent open = new Intent().putExtra("connect.status", new boolean[]{false});
        BluetoothDeviceListActiviy screen = Robolectric.buildActivity(BluetoothDeviceListActiviy.class, open).setup().get();
        ListView devices = screen.findViewById(R.id.lvNewDevices);
        // Each list entry is the device name and its address, joined by a newline.
        assertEquals("GP-2120TU\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        assertEquals("接口:蓝牙  地址:00:11:22:33:44:55", ((TextView) screen.findViewById(R.id.tvInfo)).getText().toString());

        Button connect = screen.findViewById(R.id.btTestConnect);
        assertEquals("连接", connect.getText().toString());
        connect.performClick();
        // The connection result arrives as main-looper messages. Idling runs them so the label can
        // change from 连接 to 断开.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("断开", connect.getText().toString());
    }
}
