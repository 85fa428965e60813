package com.android.pig.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class IdCertificateChooseActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdCertificateChooseActivity owner;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdCertificateChooseActivity.java",
                IdCertificateChooseActivity$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                "com.android.pig.travel.activity.IdCertificateChooseActivity$1",
                 "android.view.View", "view", "", "void"), 34);
    }

    IdCertificateChooseActivity$1(IdCertificateChooseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, this,
                v);
        try {
            // checks whether an installed app (Alipay) handles alipays:// links
            PackageManager packageManager = this.owner.getPackageManager();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("alipays://"));
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 
                    64);
            // A null result is treated the same as an empty list.
            if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
                // The dialog says the Alipay app is required, and its only button just dismisses
                // it.
                new AlertDialog.Builder(this.owner).setMessage("您未安装支付宝APP。快捷认证需要您拥有支付账户"
                        + "，并已安装支付宝APP方可使用。").setPositiveButton("好的",
                        new IdCertificateChooseActivity$1$1(this)).show();
            } else {
                // Uses the same request code 237 as the IdAuthActivity path, since
                // onActivityResult checks only the result code.
                this.owner.startActivityForResult(new Intent(this.owner, ZMCertificationActivity
                        .class), 237);
            }
        } finally {
            // Placed in finally so the analytics click hook runs even if the body throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
