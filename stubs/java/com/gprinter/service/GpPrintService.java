// Stand-in for the gprinter print service: no printer; opening a Bluetooth port always succeeds, and the labels
// sent to an open port are kept (see getPrintedLabels) instead of printed. Status goes out in the broadcasts
// "action.connect.status" (connect.status 5 = connected, 0 = not) and "action.device.real.status".
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GpPrintService extends Service {

    private static final List<byte[]> printed = new ArrayList<>();
    private final Set<Integer> openPorts = new HashSet<>();

    /** The label commands sent to open ports, oldest first. */
    public static List<byte[]> getPrintedLabels() {
        return printed;
    }

    private void sendConnectStatus(int printerId, int status) {
        sendBroadcast(new Intent("action.connect.status")
                .putExtra("connect.status", status).putExtra("printer.id", printerId));
    }

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String address, int port) {
            if (openPorts.contains(printerId)) {
                return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
            }
            // Only the Bluetooth type can open here, while the SDK service also connects USB and
            // network ports.
            if (portType != 4 || address == null || address.isEmpty()) {
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            openPorts.add(printerId);
            // The connected status goes out before openPort returns, while the SDK service
            // connects in the background and reports the status later.
            sendConnectStatus(printerId, 5);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            if (openPorts.remove(printerId)) {
                sendConnectStatus(printerId, 0);
            }
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return openPorts.contains(printerId) ? 3 : 0;
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return 1;
        }

        @Override
        public void queryPrinterStatus(int printerId, int timeout, int requestCode) {
            // Answers at once without a device and ignores the timeout, while the SDK asks the
            // printer.
            sendBroadcast(new Intent("action.device.real.status")
                    .putExtra("printer.request_code", requestCode)
                    .putExtra("action.printer.real.status", openPorts.contains(printerId) ? 0 : 1));
        }

        @Override
        public int sendLabelCommand(int printerId, String base64Command) {
            if (!openPorts.contains(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            printed.add(Base64.decode(base64Command, Base64.DEFAULT));
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
