package com.android.pig.travel.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.util.ToastUtils;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit handler on the toolbar's left button. It requires both photos, then uploads each one on
 * the background executor.
 */
class IdAuthActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdAuthActivity owner;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdAuthActivity.java", IdAuthActivity$3.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                 "com.android.pig.travel.activity.IdAuthActivity$3",
                  "android.view.View", "view", "", "void"), 87);
    }

    IdAuthActivity$3(IdAuthActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                this, v);
        try {
            // The checks run in this order, so with both photos missing only the front-side prompt
            // shows.
            if (TextUtils.isEmpty(this.owner.frontImagePath)) {
                ToastUtils.showAppToast("请上传证件正面照片");
                return;
            }
            if (TextUtils.isEmpty(this.owner.holdImagePath)) {
                ToastUtils.showAppToast("请上传手持证件照片");
                return;
            }
            // Both lists are cleared so that a retry after a failure starts the count from zero.
            // The completion check compares their sizes.
            this.owner.uploadedUrls.clear();
            this.owner.imagePaths.clear();
            this.owner.imagePaths.add(this.owner.frontImagePath);
            this.owner.imagePaths.add(this.owner.holdImagePath);
            this.owner.showLoadingDialogWithText("资料上传中");
            // Hides the left button so submit can't be pressed again while uploads run. Every
            // failure path shows it again.
            this.owner.setLeftVisible(false);
            for (String path : this.owner.imagePaths) {
                // Only a failure to queue the task is caught here. Upload errors come back through
                // the uploader callback.
                try {
                    BackgroundExecutor.getInstance().execute(new IdAuthActivity$5(this
                            .owner, path));
                } catch (Exception e) {
                    this.owner.hideLoadingDialog();
                    ToastUtils.showToast(this.owner.context, "资料上传失败");
                    this.owner.setLeftVisible(true);
                    e.printStackTrace();
                }
            }
        } finally {
            // Placed in finally so the analytics hook runs after the early returns too.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
