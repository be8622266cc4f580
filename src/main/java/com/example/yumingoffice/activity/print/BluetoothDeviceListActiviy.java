/*
 * A dialog-style activity that lists Bluetooth devices, stores the one picked as printer port
 * settings, and opens or closes that port through the bound GpPrintService. onCreate finds the
 * views, fills the list with bonded devices, and starts a discovery scan after a short delay. It
 * then loads the saved port settings, registers for printer status broadcasts and binds the print
 * service. Picking a list entry writes its address into the port settings stored under row "0".
 * The connect button posts a message to handler, which calls toggleConnection, and the status
 * broadcasts later update the button, the stored open flag and canFinish, which decides whether
 * back or an outside touch may close the dialog.
 */
package com.example.yumingoffice.activity.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.R;
import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.PortParameters;
import com.gprinter.save.PortParamDataBase;
import com.gprinter.service.GpPrintService;

import java.util.Set;

public class BluetoothDeviceListActiviy extends Activity{

    /**
     * Each entry is a device name, a newline and its address; the item click handler depends on
     * the address being the last 17 characters.
     */
    private ArrayAdapter<String> deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private GpService gpService;

    /**
     * Stays null until bindPrintService runs; onDestroy only unbinds when it is set.
     */
    private GpServiceConnection serviceConnection = null;

    private ListView newDevicesList = null;

    private TextView newDevicesTitle = null;

    private TextView operationItemText;
    private TextView infoText;
    private Button testConnectButton;
    private PortParameters portParams;
    /**
     * False while a status broadcast reports an unfinished connection; it blocks the back key and
     * touches outside the dialog.
     */
    private boolean canFinish = true;

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. gpService is filled in later by
     * onServiceConnected, so toggleConnection does nothing until the connection arrives.
     */
    private void bindPrintService(){
        serviceConnection = new GpServiceConnection();
        Intent intent = new Intent(this,GpPrintService.class);
        bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setFinishOnTouchOutside(canFinish);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.dialog_bluetooth_list);

        // Must run before loadPortParams, which writes to infoText and testConnectButton.
        findViews();

        loadPortParams();

        registerConnectReceiver();
        bindPrintService();
    }

    private void registerConnectReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        registerReceiver(connectStatusReceiver,filter);
    }

    private void loadPortParams(){
        // The caller has to pass a boolean array under "connect.status"; only element 0 is read,
        // as the open state of the saved port.
        boolean[] state = getIntent().getBooleanArrayExtra("connect.status");
        PortParamDataBase pon = new PortParamDataBase(this);
        portParams = new PortParameters();
        // The fresh PortParameters is replaced by the row stored under "0", which is the same row
        // the item click handler deletes and rewrites.
        portParams = pon.queryPortParamDataBase("0");
        portParams.setPortOpenState(state[0]);
        infoText.setText(buildPortInfoText(portParams));
        // The button offers connect while the port is closed and disconnect while it is open;
        // toggleConnection takes the matching branch.
        if(!portParams.getPortOpenState()){
            testConnectButton.setText("连接");
        }else{
            testConnectButton.setText("断开");
        }
    }

    private BroadcastReceiver connectStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("action.connect.status".equals(intent.getAction())){
                // A missing extra defaults to 0, the not-connected case.
                int type = intent.getIntExtra("connect.status",0);
                intent.getIntExtra("printer.id",0);
                // Set to false before the type checks, so any type other than 0, 4 or 5 (2,
                // connecting, among them) leaves the dialog locked until a later broadcast.
                canFinish = false;
                if(type == 2){
                    // 正在连接
                    setProgressBarIndeterminateVisibility(true);
                    setConnectButtonEnabled("disable");
                    portParams.setPortOpenState(false);
                    testConnectButton.setText("连接中");
                } else if (type == 0) {
                    // 未连接
                    setProgressBarIndeterminateVisibility(false);
                    setConnectButtonEnabled("enable");
                    portParams.setPortOpenState(false);
                    testConnectButton.setText("连接");
                    canFinish = true;
                }else if (type == 5) {
                    // 已连接有效打印机
                    setProgressBarIndeterminateVisibility(false);
                    setConnectButtonEnabled("enable");
                    portParams.setPortOpenState(true);
                    testConnectButton.setText("断开");
                    canFinish = true;
                }
                else if (type == 4) {
                    // 无效打印机
                    setProgressBarIndeterminateVisibility(false);
                    setConnectButtonEnabled("enable");
                    canFinish = true;
                    // For an invalid printer the stored open state and the button text are left as
                    // they were.
                    showToast("Please use Gprinter!");
                }
                // Reapplied after every status broadcast so the outside-touch rule follows
                // canFinish.
                setFinishOnTouchOutside(canFinish);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // While a connection is pending, the back press is consumed and only a toast is shown,
            // so the activity stays open.
            if(!canFinish){
                ToastUtil.getInstance().showShort(BluetoothDeviceListActiviy.this,"正在连接中，请勿操作");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // connectStatusReceiver was registered in onCreate and discoveryReceiver in
        // initDeviceList, so both are unregistered here. The scan is cancelled so it does not
        // continue after the activity is gone.
        unregisterReceiver(connectStatusReceiver);
        if(serviceConnection != null)
            unbindService(serviceConnection);
        if(bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();
        // Unregister broadcast listeners
        if(discoveryReceiver != null)
            unregisterReceiver(discoveryReceiver);
    }

    private void findViews()
    {
        operationItemText = (TextView) findViewById(R.id.tvOperationItem);
        infoText = (TextView) findViewById(R.id.tvInfo);
        testConnectButton =(Button) findViewById(R.id.btTestConnect);
        // The click does not call toggleConnection directly; it sends what=1 to handler, with arg1
        // 0 used as the printer id.
        testConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg =new Message();
                msg.what = 1;
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        });

        newDevicesTitle = (TextView) findViewById(R.id.tvNewDevices);
        newDevicesList = (ListView) findViewById(R.id.lvNewDevices);

        initDeviceList();

        // 延迟开始搜索蓝牙设备
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDiscovery();
            }
        }, 500);

    }

    /**
     * 设置蓝牙设备列表
     */
    protected void initDeviceList() {
        // 初始化设备列表
        deviceAdapter = new ArrayAdapter<String>(this, R.layout.bluetooth_device_name_item);
        newDevicesList.setAdapter(deviceAdapter);
        newDevicesList.setOnItemClickListener(itemClickListener);

        // 注册查找设备的广播
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // 获得本地蓝牙默认设配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 获取已经配对的蓝牙设备
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // If there are paired devices
        if (pairedDevices.size() > 0) {
            // Loop through paired devices
            for (BluetoothDevice device : pairedDevices) {
                // Add the name and address to an array adapter to show in a
                // ListView
                deviceAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }
    }
    /**
     * Shows the progress indicator and the list. A scan already running is cancelled and restarted
     * so the results come from a fresh scan.
     */
    private void startDiscovery() {
        // 显示不确定
        setProgressBarIndeterminateVisibility(true);
        // 设置标题
        setTitle( "正在扫描。。。");
        // 显示找到的设备
        newDevicesTitle.setVisibility(View.VISIBLE);
        newDevicesList.setVisibility(View.VISIBLE);
        // 如果已经在搜寻，先停止搜寻
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索
        bluetoothAdapter.startDiscovery();

    }
    // 当一个设备搜寻到时
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当发现一个蓝牙设备时
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获得蓝牙信息
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果已经配对，略过
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // The name and address are joined in the same format as the bonded entries, so
                    // the click handler parses both the same way.
                    deviceAdapter.add(device.getName() + "\n"+ device.getAddress());
                }
                // 当搜寻完毕
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // 显示确定
                setProgressBarIndeterminateVisibility(false);
                setTitle("选择蓝牙设备");
                // The count is 0 only when no bonded device was listed and none was found. The
                // placeholder text added then is rejected by the click handler.
                if (deviceAdapter.getCount() == 0) {
                    deviceAdapter.add("没有找到蓝牙设备");
                }
            }
        }
    };

    // 选中蓝牙点击监听事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // 停止蓝牙搜索
            bluetoothAdapter.cancelDiscovery();
            // 得到选中的设备信息
            String info = ((TextView) view).getText().toString();
            if(info.equals("没有配对的设备") || info.equals("没有找到蓝牙设备") ) {
                return;
            }
            // A colon-separated Bluetooth address is 17 characters long. For "P1\n" followed by a
            // 17-character address (20 characters in all), substring(3) gives the address and
            // substring(0, 3) gives "P1" plus the newline, which goes to operationItemText.
            String address = info.substring(info.length() - 17);

            BluetoothDeviceListActiviy.this.operationItemText.setText(info.substring(0, info.length()-17));

            // 设置端口参数
            portParams.setIpAddr("192.168.123.100");
            portParams.setPortNumber(Integer.valueOf("9100"));
            // 4 = 蓝牙接口
            portParams.setPortType(4);
            portParams.setBluetoothAddr(address);
            showPortInfo(portParams);
            // 保存端口参数
            if (isPortParamsValid(portParams)) {
                PortParamDataBase portParamsDB = new PortParamDataBase( BluetoothDeviceListActiviy.this);
                portParamsDB.deleteDataBase("0");
                portParamsDB.insertPortParam(0, portParams);

            } else
                showToast( "端口参数错误！");

        }
    };

    /**
     * Built during field setup, so it uses the looper of the thread that creates the activity and
     * runs toggleConnection there. Messages other than what=1 are ignored.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1:    //连接测试按钮
                    toggleConnection(msg.arg1);
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Only port type 4 shows an address. For example, type 4 with a saved address gives the
     * Bluetooth label followed by that address, while any other type gives the unset-interface
     * text whatever the fields hold.
     */
    private String buildPortInfoText(PortParameters params)
    {
        String info = new String();
        // 4 = 蓝牙接口
        if (params.getPortType() == 4)
        {
            info += "接口:" +"蓝牙";
            info += "  地址:"+params.getBluetoothAddr();
        }
        else
        {
            info = "接口:" +"未设定"+" 地址:"+"不详";
        }

        return info;
    }

    void showPortInfo(PortParameters params)
    {
        infoText.setText(buildPortInfoText(params));
    }

    /**
     * Only the exact string "enable" enables the button; any other value disables it.
     */
    void setConnectButtonEnabled(String status) {
        if (status.equals("enable")) {
            testConnectButton.setEnabled(true);
        } else {
            testConnectButton.setEnabled(false);
        }
    }

    /**
     * Closed port: validate the settings, close port 0, then open printerId with the stored type
     * and address, and turn the int result into an ERROR_CODE. Open port: show the pending state
     * and close printerId. The final state is shown later by connectStatusReceiver, not by this
     * method.
     */
    void toggleConnection(int printerId)
    {
        int type ;

        // rel stays 0 when the port type is not 4 or openPort throws, and is then looked up like
        // any other result.
        int rel =0;
        if (gpService == null) {
            return;
        }
        Log.e("SamleApp",String.valueOf(portParams.getPortOpenState()));
        if (!portParams.getPortOpenState())
        {
            if (isPortParamsValid(portParams)) {
                //连接
                GpCom.ERROR_CODE r;

                try {
                    gpService.closePort(0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                type = portParams.getPortType();
                switch (type)
                {
                    case 4:    // 蓝牙接口
                        try
                        {
                            rel = gpService.openPort(printerId, portParams.getPortType(),portParams.getBluetoothAddr(),0);
                        } catch (RemoteException e)
                        {
                            e.printStackTrace();
                        }
                        break;
                }
                // The service returns the error as an int that is used as the index into
                // ERROR_CODE.values().
                r = GpCom.ERROR_CODE.values()[rel];
                Log.e("SamleApp","result :" + r);
                // On SUCCESS nothing changes here; the button and open flag are updated when the
                // type 5 broadcast arrives.
                if(r != GpCom.ERROR_CODE.SUCCESS){
                    // A port that is already open is treated as connected, so the UI switches to
                    // disconnect without waiting for a broadcast.
                    if(r == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN){
                        portParams.setPortOpenState(true);
                        testConnectButton.setText("断开");
                        infoText.setText(buildPortInfoText(portParams));
                    }else {
                        showToast(GpCom.getErrorText(r));
                    }
                }
            }else{
                showToast( "端口参数错误！");
            }
        }
        else
        {
            //断开
            Log.d("SamleApp","DisconnectToDevice ");
            // The button is disabled and labeled as pending until a type 0 broadcast enables it
            // again and sets the connect label.
            setProgressBarIndeterminateVisibility(true);
            setConnectButtonEnabled("disable");
            testConnectButton.setText("连接中");
            infoText.setText(buildPortInfoText(portParams));
            try{
                gpService.closePort(printerId);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks only the field that the port type needs: an address for 4, an IP plus a non-zero port
     * for 3, a device name for 2. Any other type is invalid.
     */
    Boolean isPortParamsValid(PortParameters params)
    {
        Boolean ret = false;
        int type = params.getPortType();
        if (type == 4)    // 蓝牙
        {
            ret = !params.getBluetoothAddr().equals("");
        }
        else if (type == 3)    // 以太网
        {
            ret = !params.getIpAddr().equals("") && params.getPortNumber() != 0;
        }
        else if (type == 2)    // USB
        {
            ret = !params.getUsbDeviceName().equals("") ;
        }
        return ret;
    }
    private void showToast(String msg){
        Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps gpService in step with the binding: set from the binder on connect and cleared on
     * disconnect, which makes toggleConnection return early.
     */
    class GpServiceConnection implements ServiceConnection
    {
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            BluetoothDeviceListActiviy.this.gpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BluetoothDeviceListActiviy.this.gpService = GpService.Stub.asInterface(service);
        }
    }
}
