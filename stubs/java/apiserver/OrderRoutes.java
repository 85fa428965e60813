/*
 * The API server stand-in's answers (see ApiServer) for orders and consultations: create, list,
 * detail, the state changes that the tourist or the guide may make, price and remark changes,
 * the order's itinerary, and the charge for the payment stand-in (which answers unpaid).
 */
package apiserver;

import static apiserver.ApiServer.open;
import static apiserver.ApiServer.user;

import com.obririx.api.business.protobuf.ChangeOrderStateRequest;
import com.obririx.api.business.protobuf.ChangeOrderStateResponse;
import com.obririx.api.business.protobuf.ChangeTotalPriceRequest;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.ComputeChannelFeeRequest;
import com.obririx.api.business.protobuf.ComputeChannelFeeResponse;
import com.obririx.api.business.protobuf.ConfirmingOrderResponse;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.obririx.api.business.protobuf.ConsultOrderDetailLastRequest;
import com.obririx.api.business.protobuf.CouponListResponse;
import com.obririx.api.business.protobuf.CouponQueryRequest;
import com.obririx.api.business.protobuf.CreateOrderRequest;
import com.obririx.api.business.protobuf.GetChargeRequest;
import com.obririx.api.business.protobuf.GetChargeResponse;
import com.obririx.api.business.protobuf.GetConsultOrderByGroupIdRequest;
import com.obririx.api.business.protobuf.GetGroupInfoRequest;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.ItineraryRequest;
import com.obririx.api.business.protobuf.ItineraryState;
import com.obririx.api.business.protobuf.JourneyBasicInfo;
import com.obririx.api.business.protobuf.JourneyExtraInfo;
import com.obririx.api.business.protobuf.ModifyItineraryNotesRequest;
import com.obririx.api.business.protobuf.ModifyItineraryScheduleRequest;
import com.obririx.api.business.protobuf.ModifyOrderRemarkRequest;
import com.obririx.api.business.protobuf.MyCounts;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderCount;
import com.obririx.api.business.protobuf.OrderDetailRequest;
import com.obririx.api.business.protobuf.OrderListRequest;
import com.obririx.api.business.protobuf.OrderListResponse;
import com.obririx.api.business.protobuf.OrderShareInfoDetailRequest;
import com.obririx.api.business.protobuf.OrderShareInfoListRequest;
import com.obririx.api.business.protobuf.OrderShareInfo;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;
import com.obririx.api.business.protobuf.OrderShareInfoItem;
import com.obririx.api.business.protobuf.OrderShareInfoListResponse;
import com.obririx.api.business.protobuf.OrderShareInfoState;
import com.obririx.api.business.protobuf.OrderShareRow;
import com.obririx.api.business.protobuf.OrderShareSubscribeRequest;
import com.obririx.api.business.protobuf.JourneyPrice;
import com.obririx.api.business.protobuf.SaveOrderShareInfoRequest;
import com.obririx.api.business.protobuf.OrderState;
import com.obririx.api.business.protobuf.OrderStateRequestType;
import com.obririx.api.business.protobuf.OrderType;
import com.obririx.api.business.protobuf.SentNoticeUserMsgRequest;
import com.obririx.api.business.protobuf.SentNoticeUserMsgResponse;
import com.obririx.api.business.protobuf.ServiceConsultationReq;
import com.obririx.api.business.protobuf.ServiceReadChatRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static final class OrderRec {
        long id, userId, guideId, journeyId, createTime;
        String orderNo, departureTime, returnTime, linkman, phone, remark, groupId, receiver, reason;
        int number;
        float unitPrice, totalPrice;
        OrderState state;
        boolean commented, itineraryFilled;
        OrderShareInfoState shareState;
        OrderRec shareOf;
        int shareNumber;
        String assembleTime, assembleAddress;
        List<Long> joiners = new ArrayList<>();
        List<String> scheduling = new ArrayList<>();
        List<JourneyExtraInfo> notes = new ArrayList<>();
    }

    private static final Set<OrderState> CLOSED = EnumSet.of(OrderState.FINISH, OrderState.CANCEL, OrderState.REFUND,
            OrderState.PAYTIMEOUT, OrderState.CONSULT_REFUSE, OrderState.CONSULT_TIMEOUT);

    static void register() {
        final Store s = ApiServer.store;

        user("/app/order/v2/create", CreateOrderRequest.ADAPTER, c -> order(s, create(s, c.me(), c.need(), OrderState.CONFIRMING)));
        user("/app/order/guideCreate", CreateOrderRequest.ADAPTER, c -> {
            Store.Account me = c.me();
            if (!me.isGuide()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只有向导可以代下单");
            // A quick order (我 > 快速下单) names no traveller (userId 0).
            boolean named = c.need().userId != null && c.req.userId != 0;
            Store.Account tourist = named ? s.accounts.get(c.req.userId) : null;
            if (named && tourist == null) throw ApiServer.notFound("游客");
            OrderRec o = create(s, tourist, c.req, OrderState.GUIDE_QUICK_ORDER);
            if (o.guideId != me.id) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只能为自己的玩法下单");
            if (c.req.price != null && c.req.price > 0) o.totalPrice = c.req.price;
            return order(s, o);
        });
        user("/app/order/createConsultOrder", CreateOrderRequest.ADAPTER, c -> {
            OrderRec o = create(s, c.me(), c.need(), OrderState.CONSULT);
            return new ConsultOrder(order(s, o), "已发送咨询，请等待向导回复");
        });
        user("/app/order/getOrders", OrderListRequest.ADAPTER, c -> {
            OrderListRequest r = c.need();
            List<Order> found = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                OrderRec o = s.orders.get(i);
                if (o.userId != c.me().id && o.guideId != c.me().id) continue;
                if (!r.orderState.isEmpty() && !r.orderState.contains(o.state.getValue())) continue;
                if (!matches(o, r.requestType)) continue;
                found.add(order(s, o));
            }
            return new OrderListResponse(Store.page(found, r.pageNo, r.pageSize, 10),
                    Store.hasNext(found, r.pageNo, r.pageSize, 10), r.pageNo);
        });
        user("/app/order/detail", OrderDetailRequest.ADAPTER, c -> order(s, mine(s, c, c.need().orderNo)));
        ApiServer.Handler<ChangeOrderStateRequest> change = c -> {
            ChangeOrderStateRequest r = c.need();
            OrderRec o = mine(s, c, r.orderNo);
            if (o.state != r.fromState) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "订单状态已变化，请刷新");
            }
            boolean guide = o.guideId == c.me().id;
            if (!allowed(o.state, r.toState, guide)) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "不能把订单从" + o.state + "改为" + r.toState);
            }
            o.state = r.toState;
            if (o.state == OrderState.FINISH) WalletRoutes.income(s, o);
            if (r.remark != null && !r.remark.isEmpty()) o.remark = r.remark;
            if (r.receiver != null && !r.receiver.isEmpty()) o.receiver = r.receiver;
            if (r.reason != null && !r.reason.isEmpty()) o.reason = r.reason;
            return new ChangeOrderStateResponse(stateInfo(o.state), null);
        };
        user("/app/order/v2/changeState", ChangeOrderStateRequest.ADAPTER, change);
        user("/app/order/notifyFinish", ChangeOrderStateRequest.ADAPTER, change);
        ApiServer.Handler<ChangeTotalPriceRequest> price = c -> {
            OrderRec o = mine(s, c, c.need().orderNo);
            if (o.guideId != c.me().id) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只有向导可以改价");
            if (c.req.totalPrice <= 0) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "价格必须大于0");
            if (o.state != OrderState.CONFIRMING && o.state != OrderState.CONSULT && o.state != OrderState.CONSULT_ACCEPT
                    && o.state != OrderState.PAYING && o.state != OrderState.GUIDE_QUICK_ORDER) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "订单已不能改价");
            }
            o.totalPrice = c.req.totalPrice;
            return new ChangeTotalPriceResponse(o.totalPrice, deposit(o), null, fee(o.totalPrice));
        };
        user("/app/order/changeTotalPrice", ChangeTotalPriceRequest.ADAPTER, price);
        user("/app/order/changeConsultOrderTotalPrice", ChangeTotalPriceRequest.ADAPTER, price);
        user("/app/order/modifyRemark", ModifyOrderRemarkRequest.ADAPTER, c -> {
            mine(s, c, c.need().orderNo).remark = c.req.remark;
            return null;
        });
        user("/app/order/getConfirmingOrder", null, c -> {
            int n = 0;
            for (OrderRec o : s.orders) {
                if (o.guideId == c.me().id && (o.state == OrderState.CONFIRMING || o.state == OrderState.CONSULT)) n++;
            }
            return new ConfirmingOrderResponse(n);
        });
        ApiServer.Handler<ConsultOrderDetailLastRequest> last = c -> {
            Integer other = c.need().destUserId;
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                OrderRec o = s.orders.get(i);
                boolean between = (o.userId == c.me().id && o.guideId == other) || (o.guideId == c.me().id && o.userId == other);
                if (between || (o.id == other && (o.userId == c.me().id || o.guideId == c.me().id))) {
                    return order(s, o);
                }
            }
            throw ApiServer.notFound("订单");
        };
        user("/app/order/consultOrderDetailLast", ConsultOrderDetailLastRequest.ADAPTER, last);
        user("/app/order/v2/orderDetailLast", ConsultOrderDetailLastRequest.ADAPTER, last);
        user("/app/order/getConsultOrderByGroupId", GetConsultOrderByGroupIdRequest.ADAPTER, c -> {
            for (OrderRec o : s.orders) {
                if (o.groupId.equals(c.need().groupId) && (o.userId == c.me().id || o.guideId == c.me().id)) {
                    return order(s, o);
                }
            }
            throw ApiServer.notFound("订单");
        });
        user("/app/chat/getGroupInfo", GetGroupInfoRequest.ADAPTER, c -> {
            for (OrderRec o : s.orders) {
                if (o.groupId.equals(c.need().groupId)) {
                    Store.JourneyRec j = s.journeys.get(o.journeyId);
                    return new GroupInfo.Builder().groupId(o.groupId).name(j == null ? "咨询" : j.name)
                            .memberIds(Arrays.asList(String.valueOf(o.userId), String.valueOf(o.guideId)))
                            .updateTime(o.createTime).build();
                }
            }
            throw ApiServer.notFound("群组");
        });
        user("/app/im/serviceConsultation", ServiceConsultationReq.ADAPTER, c -> null);
        user("/app/chat/serviceReadChat", ServiceReadChatRequest.ADAPTER, c -> null);
        user("/app/notice/sentNoticeUserMsg", SentNoticeUserMsgRequest.ADAPTER, c -> {
            s.account(Long.valueOf(c.need().userId));
            return new SentNoticeUserMsgResponse("已提醒对方");
        });
        user("/app/pay/get/charge", GetChargeRequest.ADAPTER, c -> {
            OrderRec o = mine(s, c, c.need().orderNo);
            if (o.state != OrderState.PAYING) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "订单不在待支付状态");
            String charge = "{\"object\":\"charge\",\"order_no\":\"" + o.orderNo + "\",\"amount\":"
                    + Math.round(deposit(o) * 100) + ",\"channel\":\"" + c.req.chargeType.name().toLowerCase() + "\"}";
            return new GetChargeResponse(charge, false);
        });
        open("/app/order/computeChannelFee", ComputeChannelFeeRequest.ADAPTER, c -> new ComputeChannelFeeResponse(fee(c.need().totalPrice)));
        user("/app/coupon/list", CouponQueryRequest.ADAPTER, c -> new CouponListResponse(new ArrayList<>()));
        user("/app/user/myCounts", null, c -> {
            List<OrderCount> counts = new ArrayList<>();
            for (OrderStateRequestType t : OrderStateRequestType.values()) {
                int n = 0;
                for (OrderRec o : s.orders) {
                    if ((o.userId == c.me().id || o.guideId == c.me().id) && matches(o, t)) n++;
                }
                counts.add(new OrderCount(t, n));
            }
            int rejected = 0;
            for (Store.JourneyRec j : s.journeys.values()) {
                if (j.guideId == c.me().id && j.state == com.obririx.api.business.protobuf.JourneyState.JOURNEY_STATE_REJECT) rejected++;
            }
            return new MyCounts(SocialRoutes.favoriteCount(s, c.me()), 0, counts, rejected);
        });
        // ---- shared orders: an order opened for others to join ----
        user("/app/orderShare/saveOrderShareInfo", SaveOrderShareInfoRequest.ADAPTER, c -> {
            OrderRec o = mine(s, c, c.need().orderNo);
            if (c.req.toState == OrderShareInfoState.ORDER_SHARE_OPEN && (c.req.number == null || c.req.number < 1)) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写拼单人数");
            }
            o.shareState = c.req.toState;
            o.shareNumber = c.req.number;
            o.assembleTime = c.req.assembleTime;
            o.assembleAddress = c.req.assembleAddress;
            return null;
        });
        open("/app/orderShare/listOrderShareInfo", OrderShareInfoListRequest.ADAPTER, c -> {
            String k = c.need().keyword == null ? "" : c.req.keyword.trim();
            List<OrderShareInfoItem> found = new ArrayList<>();
            for (OrderRec o : s.orders) {
                Store.JourneyRec j = s.journeys.get(o.journeyId);
                if (j == null || !sharing(o) || !(k.isEmpty() || j.name.contains(k) || j.address.contains(k))) continue;
                found.add(new OrderShareInfoItem(o.orderNo, j.name, j.imgUrl, remain(o) + "个空位", j.address, o.assembleTime,
                        Store.price(j)));
            }
            return new OrderShareInfoListResponse(Store.page(found, c.req.pageNo, c.req.pageSize, 10),
                    Store.hasNext(found, c.req.pageNo, c.req.pageSize, 10), c.req.pageNo);
        });
        open("/app/orderShare/detailOrderShareInfo", OrderShareInfoDetailRequest.ADAPTER, c -> {
            OrderRec o = order(s, c.need().orderNo);
            Store.JourneyRec j = s.journeys.get(o.journeyId);
            if (j == null || o.shareState == null) throw ApiServer.notFound("拼单");
            return new OrderShareInfoDetail.Builder().orderNo(o.orderNo).name(j.name).imgUrl(j.imgUrl).address(j.address)
                    .assembleTime(o.assembleTime).priceStr(Store.price(j)).remainNumber(remain(o))
                    .orderShareRowList(Arrays.asList(new OrderShareRow("集合地点", nz(o.assembleAddress), null)))
                    .guider(s.guideMessage(s.accounts.get(o.guideId))).linkManList(joined(s, o)).totalNumber(o.shareNumber)
                    .unitPrice(new JourneyPrice(1, j.price, j.unit, j.name, null, j.templateId)).selectPrice(Store.price(j))
                    .journeyId((int) j.id).invalidTips(sharing(o) ? null : "拼单已结束").build();
        });
        user("/app/orderShare/subscribeOrderShare", OrderShareSubscribeRequest.ADAPTER, c -> {
            OrderRec shared = order(s, c.need().orderNo);
            if (!sharing(shared)) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "拼单已结束");
            if (c.req.number < 1 || c.req.number > remain(shared)) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "空位不足");
            CreateOrderRequest r = new CreateOrderRequest.Builder().journeyId((int) shared.journeyId).clientType(c.req.clientType)
                    .number(c.req.number).linkman(c.req.linkMan).phone(c.req.linkPhone).remark(c.req.remark)
                    .departureTimeStr(shared.departureTime).returnTimeStr(shared.returnTime).build();
            OrderRec o = create(s, c.me(), r, OrderState.PAYING);
            o.shareOf = shared;
            for (int i = 0; i < o.number; i++) shared.joiners.add(c.me().id);
            if (remain(shared) == 0) shared.shareState = OrderShareInfoState.ORDER_SHARE_SUBSCRIBED;
            return order(s, o);
        });

        // ---- the order's itinerary ----
        user("/app/itinerary", ItineraryRequest.ADAPTER, c -> {
            OrderRec o = mine(s, c, c.need().orderNo);
            Store.JourneyRec j = s.journeys.get(o.journeyId);
            List<JourneyBasicInfo> basic = new ArrayList<>();
            basic.add(new JourneyBasicInfo("出发日期", nz(o.departureTime)));
            basic.add(new JourneyBasicInfo("人数", String.valueOf(o.number)));
            basic.add(new JourneyBasicInfo("联系人", nz(o.linkman)));
            List<JourneyExtraInfo> days = new ArrayList<>();
            for (int d = 0; d < o.scheduling.size(); d++) {
                days.add(new JourneyExtraInfo("第" + (d + 1) + "天", Arrays.asList(o.scheduling.get(d).split("\n"))));
            }
            return new Itinerary(j == null ? null : s.journeyMessage(j), basic, days, o.notes);
        });
        user("/app/itinerary/modifySchedule", ModifyItineraryScheduleRequest.ADAPTER, c -> {
            OrderRec o = guideOf(s, c, c.need().orderNo);
            o.scheduling = new ArrayList<>(Arrays.asList(c.req.scheduling.split("\n\n")));
            return null;
        });
        user("/app/itinerary/modifyNotes", ModifyItineraryNotesRequest.ADAPTER, c -> {
            guideOf(s, c, c.need().orderNo).notes = new ArrayList<>(c.req.notes);
            return null;
        });
    }

    private static boolean sharing(OrderRec o) {
        return o.shareState == OrderShareInfoState.ORDER_SHARE_OPEN || o.shareState == OrderShareInfoState.ORDER_SHARE_ACCEPT;
    }

    private static int remain(OrderRec o) {
        return Math.max(0, o.shareNumber - o.joiners.size());
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static OrderRec create(Store s, Store.Account tourist, CreateOrderRequest r, OrderState state)
            throws ApiServer.ApiError {
        // The screens put the journey's id in either of the two id fields; the other names the guide.
        Store.JourneyRec j = null;
        if (r.journeyId != null) j = s.journeys.get((long) r.journeyId);
        if (j == null && r.guideId != null) j = s.journeys.get((long) r.guideId);
        Store.Account guide = j != null ? s.accounts.get(j.guideId)
                : r.guideId != null ? s.accounts.get((long) r.guideId) : null;
        if (guide == null || !guide.isGuide()) {
            throw ApiServer.notFound("玩法");
        }
        if (tourist != null && guide.id == tourist.id) {
            throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "不能预订自己的玩法");
        }
        OrderRec o = new OrderRec();
        o.id = s.newId();
        o.orderNo = "T" + o.id;
        o.userId = tourist == null ? 0 : tourist.id;
        o.guideId = guide.id;
        o.journeyId = j == null ? 0 : j.id;
        o.number = r.number == null || r.number < 1 ? 1 : r.number;
        o.unitPrice = j == null ? 0 : j.price;
        o.totalPrice = o.unitPrice * o.number;
        o.departureTime = r.departureTimeStr;
        // A booking without an end date (returnTime 0) ends on the journey's last day.
        o.returnTime = r.returnTime != null && r.returnTime <= 0 && r.departureTime != null && j != null
                ? new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date((r.departureTime
                        + 86400L * Math.max(0, j.days.size() - 1)) * 1000)) : r.returnTimeStr;
        o.linkman = r.linkman;
        o.phone = r.phone;
        o.remark = r.remark;
        o.receiver = r.receiver;
        o.reason = r.reason;
        o.createTime = Store.now();
        o.groupId = "G" + o.id;
        // the chat service's group of the order: its traveller and guide are members from the start
        com.tencent.imsdk.TIMManager.getInstance().createGroup(o.groupId,
                Arrays.asList(String.valueOf(o.userId), String.valueOf(o.guideId)));
        o.state = state;
        if (j != null) {
            for (List<String> day : j.days) {
                o.scheduling.add(String.join("\n", day));
            }
        }
        s.orders.add(o);
        return o;
    }

    static OrderRec order(Store s, String orderNo) throws ApiServer.ApiError {
        for (OrderRec o : s.orders) {
            if (o.orderNo.equals(orderNo)) return o;
        }
        throw ApiServer.notFound("订单");
    }

    private static OrderRec mine(Store s, ApiServer.Call<?> c, String orderNo) throws ApiServer.ApiError {
        OrderRec o = order(s, orderNo);
        if (o.userId != c.me().id && o.guideId != c.me().id) throw ApiServer.notFound("订单");
        return o;
    }

    private static OrderRec guideOf(Store s, ApiServer.Call<?> c, String orderNo) throws ApiServer.ApiError {
        OrderRec o = mine(s, c, orderNo);
        if (o.guideId != c.me().id) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只有向导可以修改行程");
        return o;
    }

    /** The moves that the tourist (guide false) or the guide may make from each state. */
    private static boolean allowed(OrderState from, OrderState to, boolean guide) {
        switch (from) {
            case CONFIRMING: return to == OrderState.CANCEL || (guide && to == OrderState.PAYING);
            case GUIDE_QUICK_ORDER: return to == OrderState.CANCEL || (!guide && to == OrderState.PAYING);
            case PAYING: return !guide && to == OrderState.CANCEL;
            case SUBCRIBED: return guide ? to == OrderState.TRAVELING : to == OrderState.UNSUBCRIBING;
            case UNSUBCRIBING: return guide && (to == OrderState.REFUNDING || to == OrderState.SUBCRIBED);
            case REFUNDING: return guide && to == OrderState.REFUND;
            case TRAVELING: return to == OrderState.FINISH;
            case CONSULT: return guide ? to == OrderState.CONSULT_ACCEPT || to == OrderState.CONSULT_REFUSE : to == OrderState.CANCEL;
            case CONSULT_ACCEPT: return to == OrderState.CANCEL || (guide && to == OrderState.PAYING);
            default: return false;
        }
    }

    private static boolean matches(OrderRec o, OrderStateRequestType t) {
        if (t == null) return true;
        switch (t) {
            case FINISHED: return o.state == OrderState.FINISH;
            case NOT_FINISHED: return !CLOSED.contains(o.state);
            case NOT_COMMENT: return o.state == OrderState.FINISH && !o.commented;
            case FINAL:
            case GUIDE_FINAL: return CLOSED.contains(o.state);
            case SUBSCRIBED:
            case GUIDE_UNDEPARTURE: return o.state == OrderState.SUBCRIBED;
            case FOLLOWED: return o.state == OrderState.CONFIRMING || o.state == OrderState.CONSULT || o.state == OrderState.CONSULT_ACCEPT;
            case GUIDE_TRAVELING: return o.state == OrderState.TRAVELING;
            default: return true;
        }
    }

    private static String stateInfo(OrderState state) {
        switch (state) {
            case CONFIRMING: return "等待向导确认";
            case PAYING: return "等待付款";
            case SUBCRIBED: return "已预订";
            case TRAVELING: return "行程中";
            case FINISH: return "已完成";
            case CANCEL: return "已取消";
            case CONSULT: return "咨询中";
            case CONSULT_ACCEPT: return "向导已接受咨询";
            case CONSULT_REFUSE: return "向导已拒绝咨询";
            case CONSULT_TIMEOUT: return "咨询已过期";
            case UNSUBCRIBING: return "退订中";
            case REFUNDING: return "退款中";
            case REFUND: return "已退款";
            case PAYTIMEOUT: return "已失效";
            case GUIDE_QUICK_ORDER: return "向导已下单，等待游客付款";
            default: return state.name();
        }
    }

    private static float deposit(OrderRec o) {
        return Math.round(o.totalPrice * 20) / 100f;
    }

    private static String fee(float total) {
        return "渠道费 ¥" + String.format("%.2f", total * 0.006f);
    }

    private static final Set<OrderState> PAID = EnumSet.of(OrderState.SUBCRIBED, OrderState.TRAVELING, OrderState.FINISH,
            OrderState.UNSUBCRIBING, OrderState.REFUNDING, OrderState.REFUND);

    /** Whether the order's traveller has paid an order of its guide. */
    private static boolean hasPaid(Store s, OrderRec o) {
        for (OrderRec p : s.orders) {
            if (p.userId == o.userId && p.guideId == o.guideId && PAID.contains(p.state)) return true;
        }
        return false;
    }

    /** The order's car pool: as saved, or open to be shared while the order runs and none was saved. */
    private static OrderShareInfo shareInfo(Store s, OrderRec o) {
        OrderShareInfoState st = o.shareState != null ? o.shareState
                : CLOSED.contains(o.state) ? null : OrderShareInfoState.ORDER_SHARE_OPEN;
        if (st == null) return null;
        return new OrderShareInfo(o.orderNo, o.unitPrice, o.shareState == null ? null : remain(o), o.assembleTime,
                o.assembleAddress, st, joined(s, o));
    }

    private static List<com.obririx.api.business.protobuf.User> joined(Store s, OrderRec o) {
        List<com.obririx.api.business.protobuf.User> joined = new ArrayList<>();
        for (Long id : o.joiners) joined.add(s.user(s.accounts.get(id), false));
        return joined;
    }

    /** An itinerary is needed while the order runs; the guide fills it (saveItinerary). */
    private static ItineraryState itinerary(OrderRec o) {
        if (o.itineraryFilled) return ItineraryState.COMPLETED;
        return CLOSED.contains(o.state) || o.state == OrderState.CONSULT || o.state == OrderState.CONSULT_ACCEPT
                ? ItineraryState.NOT_NEED : ItineraryState.NOT_COMPLETE;
    }

    static Order order(Store s, OrderRec o) {
        Store.JourneyRec j = s.journeys.get(o.journeyId);
        return new Order.Builder().orderNo(o.orderNo).orderState(o.state).unitPrice(o.unitPrice).number(o.number)
                .totalPrice(o.totalPrice).journey(j == null ? null : s.journeyMessage(j)).departureTime(o.departureTime)
                .returnTime(o.returnTime).linkman(o.linkman).phone(o.phone).remark(o.remark).deposit(deposit(o))
                .createTime(o.createTime * 1000).user(o.userId == 0 ? null : s.user(s.accounts.get(o.userId), false))
                .isComment(o.commented).receiver(o.receiver).reason(o.reason).hasPaidOrder(hasPaid(s, o))
                .guider(s.user(s.accounts.get(o.guideId), false)).stateInfo(stateInfo(o.state)).groupId(o.groupId)
                .channelFeeStr(fee(o.totalPrice))
                .orderType(o.shareOf == null ? OrderType.ORDER_TYPE_DEFAULT : OrderType.ORDER_TYPE_ORDER_SHARE)
                .orderShareInfo(shareInfo(s, o.shareOf == null ? o : o.shareOf)).itineraryState(itinerary(o)).selectPrice(j == null ? null : Store.price(j))
                .travelTime(o.departureTime).hasActivity(false).couponPrice(0f).build();
    }
}
