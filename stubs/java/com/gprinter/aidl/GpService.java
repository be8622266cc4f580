// Stand-in for the gprinter SDK: the print service's interface (served in-process by the stand-in GpPrintService).
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    int openPort(int printerId, int portType, String address, int port) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    int getPrinterConnectStatus(int printerId) throws RemoteException;

    int getPrinterCommandType(int printerId) throws RemoteException;

    void queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    int sendLabelCommand(int printerId, String base64Command) throws RemoteException;

    abstract class Stub extends Binder implements GpService {

        public static GpService asInterface(IBinder binder) {
            // The binder is cast straight to the interface, so only an in-process binder works,
            // while generated AIDL code wraps a binder from another process in a proxy.
            return (GpService) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
