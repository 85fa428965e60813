package com.android.pig.travel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.pig.travel.R;
import com.sensorsdata.analytics.android.runtime.DialogOnClickAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class IdCertificateChooseActivity extends ToolbarActivity {

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.zm_certificate_item).setOnClickListener(
                new ZmCertificateClickListener(this));
        findViewById(R.id.id_auth_item).setOnClickListener(
                new IdAuthClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so 164 from either route counts; any other result only
        // goes on to the superclass.
        if (resultCode == 164) {
            setResult(164);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_id_certificate_choose;
    }

    static class ZmCertificateClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdCertificateChooseActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdCertificateChooseActivity.java",
                    ZmCertificateClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick",
                    "com.android.pig.travel.activity.IdCertificateChooseActivity$ZmCertificateClickListener",
                     "android.view.View", "view", "", "void"), 34);
        }

        ZmCertificateClickListener(IdCertificateChooseActivity owner) {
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
                // Resolves the view intent for the alipays scheme against installed apps without
                // launching anything.
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent,
                        PackageManager.GET_RESOLVED_FILTER);
                // A null or empty match list means nothing can handle the scheme, so only an
                // explanatory dialog is shown.
                if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
                    new AlertDialog.Builder(this.owner).setMessage("您未安装支付宝APP。快捷认证需要您拥有支付账户"
                            + "，并已安装支付宝APP方可使用。").setPositiveButton("好的",
                            new DismissClickListener(this)).show();
                } else {
                    // Started for result so that a 164 returned by the chosen screen reaches
                    // onActivityResult here.
                    this.owner.startActivityForResult(new Intent(this.owner, ZMCertificationActivity
                            .class), 237);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }

        /**
         * Closes the missing-app dialog; nested in the item's listener only because it is created
         * there.
         */
        static class DismissClickListener implements DialogInterface.OnClickListener {
            private static final JoinPoint.StaticPart joinPointStaticPart;
            final ZmCertificateClickListener parent;

            static {
                Factory joinPointFactory;
                joinPointFactory = new Factory("IdCertificateChooseActivity.java", 
                        DismissClickListener.class);
                joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                        joinPointFactory.makeMethodSig("1", "onClick", 
                        "com.android.pig.travel.activity.IdCertificateChooseActivity$ZmCertificateClickListener$DismissClickListener",
                         "android.content.DialogInterface:int", "dialog:which", "", "void"), 42);
            }

            DismissClickListener(ZmCertificateClickListener parent) {
                this.parent = parent;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                        this, dialog, Conversions.intObject(which));
                try {
                    dialog.dismiss();
                } finally {
                    // In finally, so the dialog click is reported even if dismiss throws.
                    DialogOnClickAspectj.aspectOf().onClickAOP(makeJoinPoint);
                }
            }
        }
    }

    static class IdAuthClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPointStaticPart;
        final IdCertificateChooseActivity owner;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("IdCertificateChooseActivity.java",
                    IdAuthClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                    joinPointFactory.makeMethodSig("1", "onClick", 
                    "com.android.pig.travel.activity.IdCertificateChooseActivity$IdAuthClickListener",
                     "android.view.View", "view", "", "void"), 53);
        }

        IdAuthClickListener(IdCertificateChooseActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                    this, v);
            try {
                // IdAuthActivity sets result 164 after a successful submission, which
                // onActivityResult passes on to this screen's caller.
                this.owner.startActivityForResult(new Intent(this.owner, IdAuthActivity.class), 237);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
            }
        }
    }
}
