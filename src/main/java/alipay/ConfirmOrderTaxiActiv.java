/*
 * Shows a scanned taxi bill passed in as the "qrcode" extra, starts an Alipay payment for it, and
 * hands the outcome to HavePaidAct. init reads the bill once into qrCode, fills the trip labels
 * from it, and wires the back and pay buttons. The pay handler builds the order string from the
 * same qrCode, then forwards the bill along with a "zfsb" flag. The screen closes itself after
 * forwarding, so back from the result page skips it.
 */
package alipay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.passenger.HavePaidAct;
import com.example.yumingoffice.baen.QrCodeBean;

import java.util.Map;

/**
 * An unpaid taxi fare from a scanned code ("qrcode"): the trip and its total, paid through Alipay;
 * the result page then shows paid ("zfsb" 0) or not paid (1).
 */
public class ConfirmOrderTaxiActiv extends BaseActivity {

    /**
     * Set in init from the launching Intent and read again by the pay handler; it is never
     * reassigned.
     */
    private QrCodeBean qrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_confirm_order_taxi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The Intent must carry extras holding a QrCodeBean under "qrcode"; without them this line
        // or the label lines below fail.
        qrCode = (QrCodeBean) getIntent().getExtras().getSerializable("qrcode");
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("确认订单");
        ((TextView) findViewById(R.id.text_aboard_time)).setText("上车时间：" + qrCode.getStart());
        ((TextView) findViewById(R.id.text_down_time)).setText("下车时间：" + qrCode.getEnd());
        ((TextView) findViewById(R.id.tv_mileage)).setText("里程：" + qrCode.getMileage());
        ((TextView) findViewById(R.id.text_price)).setText("应付金额：¥" + qrCode.getTotal());
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order string joins billId and total_amount as query parameters, e.g.
                // billId=42&total_amount=18.5. The second argument asks the SDK to show its own
                // loading view.
                Map<String, String> result = new PayTask(ConfirmOrderTaxiActiv.this).payV2(
                        "billId=" + qrCode.getBillId() + "&total_amount=" + qrCode.getTotal(), true);
                Intent intent = new Intent(ConfirmOrderTaxiActiv.this, HavePaidAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("qrcode", qrCode);
                intent.putExtras(bundle);
                // Only a resultStatus of exactly "9000" gives "0". Any other status, or no status
                // in the map, gives "1".
                intent.putExtra("zfsb", "9000".equals(result.get("resultStatus")) ? "0" : "1");
                startActivity(intent);
                finish();
            }
        });
    }
}
