package ui.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.video.R;

import androidx.annotation.Nullable;

import jb.l_2;

import app.bean.ApiResponse;

import event.PaymentSuccessEvent;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultHandler implements l_2 {

    @Override
    public void c(String s) {
    }

    @Override
    public void a() {
        ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void f(String s) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e(String s) {
    }

    @Override
    public void g(int i, String s, String s1) {
    }

    @Override
    public void b(String s, Bundle bundle) {
    }

    @Override
    public void h(@Nullable Bundle bundle) {
        if (null != bundle && !TextUtils.isEmpty(bundle.getString("STATUS"))) {
            if (TextUtils.equals(bundle.getString("STATUS"), "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaymentSuccessEvent());
            }
        } else if (null != bundle && !TextUtils.isEmpty(bundle.getString("response"))) {
            ApiResponse res = ApiResponse.parse(bundle.getString("response"));
            if (null != res && TextUtils.equals(res.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaymentSuccessEvent());
            }
        }
    }
}
