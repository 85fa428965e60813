package apiserver;

final class OrderRoutes {
    static final class OrderRec {
        long id, userId, guideId, journeyId;
        boolean commented;
    }

    static void register() {
    }

    static OrderRec order(Store s, String orderNo) throws ApiServer.ApiError {
        throw ApiServer.notFound("订单");
    }
}
