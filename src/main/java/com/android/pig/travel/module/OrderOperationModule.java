/*
 * Subclasses of this template describe one order operation. performOperation either sends the
 * state change to OrderOperationPresenter at once or first shows a confirm dialog, depending on
 * needsConfirmation(). The dialog title and message come from the subclass and are built from
 * customResponse, which is never sent to the presenter. getOrderState() supplies the third
 * argument of the change request.
 */
package com.android.pig.travel.module;

import android.content.DialogInterface;

import com.android.pig.travel.request.OrderOperationPresenter;
import com.android.pig.travel.util.DialogUtils;
import com.obririx.api.business.protobuf.OrderState;

import java.util.Map;

/**
 * 订单操作处理module，用于在上层弹出dialog并在确定之后给出回调，处理订单状态改变操作
 */
public abstract class OrderOperationModule {
    /**
     * 执行对应的订单操作：需要二次确认时先弹出确认框，确认后再变更订单状态；<br>
     * 否则直接执行订单对应的状态变更
     *
     * @param orderNo        订单编号
     * @param requestState   请求的订单状态
     * @param customResponse 定制化数据，用来展示dialog框中需要的字段
     */
    public void performOperation(final String orderNo, final OrderState requestState, Map<String, String> customResponse) {
        // Without confirmation the change is sent immediately; otherwise it is sent only from the
        // listener passed to the confirm dialog, so nothing is requested until that listener
        // fires.
        if (!needsConfirmation()) {
            OrderOperationPresenter.getInstance().changeOrderState(orderNo,
                    requestState, getOrderState());
        } else {
            // 需要确认的情况，展示confirm dialog后等待操作
            DialogUtils.showConfirmDialog(getDialogTitle(customResponse), getDialogMessage(customResponse),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderOperationPresenter.getInstance().changeOrderState(orderNo,
                                    requestState, getOrderState());
                        }
                    }).show();
        }

    }

    /**
     * 需要进行二次确认
     */
    public boolean needsConfirmation() {
        // The default of false sends changes at once; a subclass returns true to show the dialog
        // first.
        return false;
    }

    /**
     * 获取对应的订单状态
     */
    public OrderState getOrderState() {
        // Passed as the third argument to changeOrderState and stays null unless a subclass
        // overrides it.
        return null;
    }


    /**
     * 获取确认框标题
     */
    public abstract String getDialogTitle(Map<String, String> customResponse);

    /**
     * 获取确认框内容
     */
    public String getDialogMessage(Map<String, String> customResponse) {
        // Defaults to an empty message; it and the abstract title are read only when
        // needsConfirmation() returns true.
        return "";
    }


}
