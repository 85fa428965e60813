/*
 * Sends one protobuf command to the app's HTTP API and hands the decoded reply to a Dispatcher.
 * The constructor wraps the caller's message in a BaseHttpRequest envelope that also carries
 * device and session fields. It builds the URL from a static table of per-command paths and
 * prepares the headers. run() is meant for a worker thread: it POSTs the encoded envelope while
 * holding a partial wake lock, decodes the BaseHttpResponse envelope, and then picks a payload
 * type by command to decode the inner bytes. Success, server-side errors, cancellation and the
 * caught network exceptions are all reported through dispatchResult, which does nothing until
 * setResponseCallback has supplied a Dispatcher.
 */
package com.android.pig.travel.net;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.callback.Dispatcher;
import com.android.pig.travel.callback.ProtoListener;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.ProtoEncoder;
import com.obririx.api.business.protobuf.AccountListResponse;
import com.obririx.api.business.protobuf.AddressListResponse;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.AirportListResponse;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.BaseHttpRequest;
import com.obririx.api.business.protobuf.BaseHttpResponse;
import com.obririx.api.business.protobuf.BillDetail;
import com.obririx.api.business.protobuf.BillListResponse;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.CarListResponse;
import com.obririx.api.business.protobuf.ChangeOrderStateResponse;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.CircleCommentListResponse;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.CircleInfoListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentTagResponse;
import com.obririx.api.business.protobuf.ComputeChannelFeeResponse;
import com.obririx.api.business.protobuf.ConfirmingOrderResponse;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.obririx.api.business.protobuf.CouponListResponse;
import com.obririx.api.business.protobuf.CreateJourneyResponse;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.DayScheduling;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationDetailResponse;
import com.obririx.api.business.protobuf.DiscoveryData;
import com.obririx.api.business.protobuf.FavoriteListResponse;
import com.obririx.api.business.protobuf.FilterItemListResponse;
import com.obririx.api.business.protobuf.FlashScreen;
import com.obririx.api.business.protobuf.GetBillFilterTypeResponse;
import com.obririx.api.business.protobuf.GetChargeResponse;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListResponse;
import com.obririx.api.business.protobuf.GetSettingResponse;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.GuideBasicInfoResponse;
import com.obririx.api.business.protobuf.GuideCertificationResponse;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;
import com.obririx.api.business.protobuf.GuideInfoTypeResponse;
import com.obririx.api.business.protobuf.GuideJournalListResponse;
import com.obririx.api.business.protobuf.GuideJourneyListResponse;
import com.obririx.api.business.protobuf.GuideListResponse;
import com.obririx.api.business.protobuf.GuideNotReplyCommentResponse;
import com.obririx.api.business.protobuf.HomeData;
import com.obririx.api.business.protobuf.IdCertifyResultResponse;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.ItineraryData;
import com.obririx.api.business.protobuf.ItineraryListResponse;
import com.obririx.api.business.protobuf.JourneyContentResponse;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.obririx.api.business.protobuf.JourneyListResponse;
import com.obririx.api.business.protobuf.JourneyPriceListResponse;
import com.obririx.api.business.protobuf.JourneyScheduleDay;
import com.obririx.api.business.protobuf.JourneyScheduleDayListResponse;
import com.obririx.api.business.protobuf.JourneyScheduleListResponse;
import com.obririx.api.business.protobuf.LiveVideoListResponse;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.MyCounts;
import com.obririx.api.business.protobuf.MyPoint;
import com.obririx.api.business.protobuf.NoticeListResponse;
import com.obririx.api.business.protobuf.OperationAD;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderItinerary;
import com.obririx.api.business.protobuf.OrderListResponse;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;
import com.obririx.api.business.protobuf.OrderShareInfoListResponse;
import com.obririx.api.business.protobuf.OssTokenResponse;
import com.obririx.api.business.protobuf.SaveJourneyContentResponse;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.obririx.api.business.protobuf.ScheduleReceiverListResponse;
import com.obririx.api.business.protobuf.ScheduleReceptionResponse;
import com.obririx.api.business.protobuf.Scheduling;
import com.obririx.api.business.protobuf.SchedulingData;
import com.obririx.api.business.protobuf.SchedulingListResponse;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;
import com.obririx.api.business.protobuf.SearchRecommendData;
import com.obririx.api.business.protobuf.SentNoticeUserMsgResponse;
import com.obririx.api.business.protobuf.SystemImTopItemResponse;
import com.obririx.api.business.protobuf.TeamMemberListResponse;
import com.obririx.api.business.protobuf.TemplateJourneyTypeList;
import com.obririx.api.business.protobuf.TradeRecordListResponse;
import com.obririx.api.business.protobuf.TrafficInfo;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.UserBgResponse;
import com.obririx.api.business.protobuf.UserInfoTemplate;
import com.obririx.api.business.protobuf.UserPointListResponse;
import com.obririx.api.business.protobuf.UserTipsResponse;
import com.obririx.api.business.protobuf.ValidWithdrawPwdResponse;
import com.obririx.api.business.protobuf.VersionCheckResp;
import com.obririx.api.business.protobuf.Wallet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.wire.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Concrete subclasses choose the Cmd and body through this constructor. Their simple class name
 * becomes logTag, which is also the wake lock tag, so locks can be told apart per request type.
 */
public abstract class ApiRequestTask implements Runnable  {
	// for http request
	private HashMap<String, String> headers;
	/**
	 * The caller's original message, stored only when it is non-null. It goes back to the
	 * Dispatcher with every result, so a reply can be related to the request that produced it. It
	 * stays null for commands sent without a body.
	 */
	private Message requestBody;
	/**
	 * The envelope that is actually written to the connection. Both constructor branches assign
	 * it, and a bodiless command gets a null payload.
	 */
	private BaseHttpRequest request;
	/**
	 * A listener held by the task; only the accessors at the end of the class read or write it.
	 */
	private ProtoListener listener;

	/**
	 * Taken from CommonUtils.nextId() in the constructor and passed as the first argument of every
	 * Dispatcher callback, so concurrent tasks' replies can be matched to their requests.
	 */
	protected int requestId = 0;
	/**
	 * Stays null until setResponseCallback is called. While it is null, dispatchResult drops every
	 * outcome, including errors.
	 */
	protected Dispatcher responseCallback = null;
	protected boolean finished = false;
	/**
	 * run() reads this flag at only two points: before the URL is opened, and after the request
	 * body has been written. Setting it while the response is being read does not stop that read
	 * or suppress its result.
	 */
	protected boolean cancelled = false;
	/**
	 * Holds the runtime subclass name, not "ApiRequestTask", because getClass() is evaluated on
	 * the actual instance.
	 */
	protected final String logTag = getClass().getSimpleName();
	/**
	 * Read from the app config when the class is first loaded. Every constructor call concatenates
	 * it into url, so a later setBaseUrl affects only tasks created after the change.
	 */
	private static String baseUrl = AstApp.getInstance().getConfig().getApiUrl();
	/**
	 * The command selects both the path in cmdPaths and the branch of the payload decoder in
	 * run().
	 */
	protected Cmd cmd;
	/**
	 * baseUrl followed by the command's path, fixed once in the constructor.
	 */
	protected String url;
	// request path for each command
	private static SparseArray<String> cmdPaths = new SparseArray<String>(165);
	static {
		// Entries are keyed by each command's integer value, and the constructor looks them up
		// with cmd.getValue(). A command with no entry gets null from SparseArray.get, and string
		// concatenation turns that into the text "null" at the end of the URL. The empty-url check
		// in run() therefore does not catch it, so every command a subclass sends needs a line in
		// this block.
		cmdPaths.put(Cmd.GetHome.getValue(),  "/app/home/v2/withActionUrl/v3");
		// UserLogin and CaptchaLogin (further down) post to different paths, but run() decodes
		// both replies as User, the same type used for GetUserInfo.
		cmdPaths.put(Cmd.UserLogin.getValue(),  "/app/login");
		cmdPaths.put(Cmd.GetJourneteList.getValue(),  "/app/journey/v2/list");
		cmdPaths.put(Cmd.GetDestinationList.getValue(),  "/app/dest/list");
		cmdPaths.put(Cmd.AllDestination.getValue(),  "/app/dest/all");
		cmdPaths.put(Cmd.GetTopicList.getValue(),  "/app/topic/list");
		cmdPaths.put(Cmd.GetJourneyDetail.getValue(), "/app/journey/v3/detail");
		cmdPaths.put(Cmd.CreateOrder.getValue(), "/app/order/v2/create");
		cmdPaths.put(Cmd.GetOrderList.getValue(), "/app/order/getOrders");
		cmdPaths.put(Cmd.GetOrder.getValue(), "/app/order/detail");
		cmdPaths.put(Cmd.GetNoticeList.getValue(), "/app/notice/list");
		cmdPaths.put(Cmd.EditUserInfo.getValue(), "/app/user/modifyUserInfo");
		// Regist has a path but no branch in run()'s decoder chain. A successful reply therefore
		// reaches the callback with null data, carrying only the server's return code and message.
		// The same holds for other path-only commands such as AddFav and CancelFav.
		cmdPaths.put(Cmd.Regist.getValue(), "/app/user/regist");
		cmdPaths.put(Cmd.GetGuideInfo.getValue(), "/app/guide/detail");
		// OrderOperation shares this path with AccecpConsult and RefuseConsult below.
		cmdPaths.put(Cmd.OrderOperation.getValue(), "/app/order/v2/changeState");
		cmdPaths.put(Cmd.SendMessageRead.getValue(), "/app/notice/setRead");
		cmdPaths.put(Cmd.GetOssToken.getValue(), "/app/user/osstoken");
		cmdPaths.put(Cmd.GetUserInfo.getValue(), "/app/user/getUserInfo");
		cmdPaths.put(Cmd.GetChargeInfo.getValue(), "/app/pay/get/charge");
		cmdPaths.put(Cmd.ApplyWithdraw.getValue(), "/app/wallet/applyWithdraw");
		cmdPaths.put(Cmd.GetWalletBalance.getValue(), "/app/wallet/viewBalance");
		cmdPaths.put(Cmd.GetTradeRecord.getValue(), "/app/tradeRecord/list");
		cmdPaths.put(Cmd.GetSetting.getValue(), "/app/getSettings");
		cmdPaths.put(Cmd.GetSearchHotList.getValue(), "/app/discovery");
		cmdPaths.put(Cmd.GetRegisterCaptcha.getValue(), "/app/user/getRegistCaptcha");
		cmdPaths.put(Cmd.ChangeOrder.getValue(), "/app/order/changeTotalPrice");
		cmdPaths.put(Cmd.AppItinerary.getValue(), "/app/itinerary");
		cmdPaths.put(Cmd.GetCommentList.getValue(), "/app/comment/list");
		cmdPaths.put(Cmd.AddComment.getValue(), "/app/comment/create");
		cmdPaths.put(Cmd.ChatReport.getValue(), "/app/chat/report");
		cmdPaths.put(Cmd.ValidateCaptcha.getValue(), "/app/sms/validateCaptcha");
		cmdPaths.put(Cmd.MobileVerify.getValue(), "/app/user/mobileVerify");
		cmdPaths.put(Cmd.EmailVerification.getValue(), "/app/user/submitEmailVerification");
		cmdPaths.put(Cmd.IdentifyVerification.getValue(), "/app/user/saveIdVerification/v2");
		cmdPaths.put(Cmd.CreateConsultation.getValue(), "/app/order/createConsultOrder");
		cmdPaths.put(Cmd.ConsultDetail.getValue(), "/app/order/consultOrderDetailLast");
		cmdPaths.put(Cmd.ModifyConsult.getValue(), "/app/order/changeConsultOrderTotalPrice");
		// AccecpConsult and RefuseConsult map to the same path as OrderOperation, so on the wire
		// only the encoded body separates the three. All three decode their reply as
		// ChangeOrderStateResponse.
		cmdPaths.put(Cmd.AccecpConsult.getValue(), "/app/order/v2/changeState");
		cmdPaths.put(Cmd.RefuseConsult.getValue(), "/app/order/v2/changeState");
		cmdPaths.put(Cmd.AddFav.getValue(), "/app/favorite/add");
		cmdPaths.put(Cmd.CancelFav.getValue(), "/app/favorite/cancel");
		cmdPaths.put(Cmd.ListFav.getValue(), "/app/favorite/list");
		cmdPaths.put(Cmd.GetGuideJournal.getValue(), "/app/guideJournal/list");
		cmdPaths.put(Cmd.GetCouponList.getValue(), "/app/coupon/list");
		cmdPaths.put(Cmd.GetGuideBasicInfo.getValue(), "/app/guide/basicInfo");
		cmdPaths.put(Cmd.BindWechat.getValue(), "/app/user/wechatBind");
		cmdPaths.put(Cmd.Report.getValue(), "/app/report");
		cmdPaths.put(Cmd.GetAutoReply.getValue(), "/app/chat/getAutoReply");
		cmdPaths.put(Cmd.SetAutoReply.getValue(), "/app/chat/setAutoReply");
		cmdPaths.put(Cmd.GetCaptcha.getValue(), "/app/sms/getCaptcha");
		cmdPaths.put(Cmd.LastOrderDetail.getValue(), "/app/order/v2/orderDetailLast");
		cmdPaths.put(Cmd.ModifyItinerarySchedule.getValue(), "/app/itinerary/modifySchedule");
		cmdPaths.put(Cmd.ModifyItineraryNotes.getValue(), "/app/itinerary/modifyNotes");
		cmdPaths.put(Cmd.ModifyOrderRemark.getValue(), "/app/order/modifyRemark");
		cmdPaths.put(Cmd.GetSimpleJourneyDetail.getValue(), "/app/journey/v3/detailLite");
		cmdPaths.put(Cmd.GuideCreateOrder.getValue(), "/app/order/guideCreate");
		cmdPaths.put(Cmd.GetGuideBg.getValue(), "/app/guide/userBgImgList");
		cmdPaths.put(Cmd.AddGuideBg.getValue(), "/app/guide/addUserBgImg");
		cmdPaths.put(Cmd.DeleteGuideBg.getValue(), "/app/guide/deleteUserBgImg");
		// UpdateVersion is the one command whose reply decodes as VersionCheckResp.
		cmdPaths.put(Cmd.UpdateVersion.getValue(), "/app/version/check");
		cmdPaths.put(Cmd.GetConfirmingOrderCount.getValue(), "/app/order/getConfirmingOrder");
		cmdPaths.put(Cmd.GuideNotReplyComment.getValue(), "/app/comment/getGuideNotReplyComment");
		cmdPaths.put(Cmd.GetAllCommentTag.getValue(), "/app/comment/getAllCommentTag");
		cmdPaths.put(Cmd.NotifyTouristComplete.getValue(), "/app/order/notifyFinish");
		cmdPaths.put(Cmd.DestinationV2.getValue(), "/app/dest/tree/v2");
		cmdPaths.put(Cmd.GetOperationAD.getValue(), "/app/operationAD/pull");
		cmdPaths.put(Cmd.RecommendSearch.getValue(), "/app/v2/searchRecommendation");
		cmdPaths.put(Cmd.GetGroupInfo.getValue(), "/app/chat/getGroupInfo");
		cmdPaths.put(Cmd.GetGroupCousOrder.getValue(), "/app/order/getConsultOrderByGroupId");
		cmdPaths.put(Cmd.GuideCircleList.getValue(), "/app/circle/list");
		cmdPaths.put(Cmd.CircleCommentList.getValue(), "/app/circle/commentList");
		cmdPaths.put(Cmd.PostCircleComment.getValue(), "/app/circle/comment");
		cmdPaths.put(Cmd.ThumbUpComment.getValue(), "/app/circle/like");
		cmdPaths.put(Cmd.PostCircle.getValue(), "/app/circle/publish");
		cmdPaths.put(Cmd.NewJourneyList.getValue(), "/app/newJourney/list");
		cmdPaths.put(Cmd.LiveVideo.getValue(), "/app/liveVideo/list");
		cmdPaths.put(Cmd.NewJourneyComment.getValue(), "/app/newJourney/comment");
		cmdPaths.put(Cmd.NewJourneyCommentList.getValue(), "/app/newJourney/commentList");
		cmdPaths.put(Cmd.PoiList.getValue(), "/app/poi/place/around/v2");
		// The ChannelFeel command uses this path, and its reply decodes as
		// ComputeChannelFeeResponse.
		cmdPaths.put(Cmd.ChannelFeel.getValue(), "/app/order/computeChannelFee");
		cmdPaths.put(Cmd.CaptchaLogin.getValue(), "/app/captchaLogin");
		cmdPaths.put(Cmd.BindWXGoogle.getValue(), "/app/user/wechatBindForG");
		cmdPaths.put(Cmd.FlashData.getValue(), "/app/getFlashScreen");
		cmdPaths.put(Cmd.ServiceRead.getValue(), "/app/chat/serviceReadChat");
		cmdPaths.put(Cmd.UpdateFavorite.getValue(), "/app/favorite/update");
		cmdPaths.put(Cmd.MyPoint.getValue(), "/app/userPoint/myPoint");
		cmdPaths.put(Cmd.PointList.getValue(), "/app/userPoint/list");
		cmdPaths.put(Cmd.ServiceConsultation.getValue(), "/app/im/serviceConsultation");
		cmdPaths.put(Cmd.TradeRecordBillList.getValue(), "/app/bill/tradeRecordBillList");
		cmdPaths.put(Cmd.FinishedOrderBillList.getValue(), "/app/bill/finishedOrderBillList");
		cmdPaths.put(Cmd.UnFinishedOrderBillList.getValue(), "/app/bill/unFinishedOrderBillList");
		cmdPaths.put(Cmd.GetBillFilterTypes.getValue(), "/app/bill/getBillFilterTypes");
		cmdPaths.put(Cmd.BillDetail.getValue(), "/app/bill/detail");
		cmdPaths.put(Cmd.MyCounts.getValue(), "/app/user/myCounts");
		cmdPaths.put(Cmd.ShareOrderList.getValue(), "/app/orderShare/listOrderShareInfo");
		cmdPaths.put(Cmd.ShareOrderDetail.getValue(), "/app/orderShare/detailOrderShareInfo");
		cmdPaths.put(Cmd.AcceptShareOrder.getValue(), "/app/orderShare/saveOrderShareInfo");
		cmdPaths.put(Cmd.BookShareOrder.getValue(), "/app/orderShare/subscribeOrderShare");
		cmdPaths.put(Cmd.UpdateItineraryTemplate.getValue(), "/app/itinerary/updateItineraryTemplate");
		cmdPaths.put(Cmd.SaveItinerary.getValue(), "/app/itinerary/saveItinerary");
		cmdPaths.put(Cmd.GetItinerary.getValue(), "/app/itinerary/getItineraryData");
		cmdPaths.put(Cmd.ItineraryDetail.getValue(), "/app/itinerary/detail");
		cmdPaths.put(Cmd.TemplateList.getValue(), "/app/itinerary/list");
		cmdPaths.put(Cmd.SetTemplate.getValue(), "/app/itinerary/setTemplate");
		cmdPaths.put(Cmd.CancelTemplate.getValue(), "/app/itinerary/cancelTemplate");
		cmdPaths.put(Cmd.MemberDetail.getValue(), "/app/guideTeam/teamMemberDetail");
		cmdPaths.put(Cmd.DeleteMember.getValue(), "/app/guideTeam/delTeamMember");
		cmdPaths.put(Cmd.SaveMember.getValue(), "/app/guideTeam/saveTeamMember");
		cmdPaths.put(Cmd.MemberList.getValue(), "/app/guideTeam/teamMemberList");
		cmdPaths.put(Cmd.AirportJourney.getValue(), "/app/journey/trafficJourneyList");
		cmdPaths.put(Cmd.UserInfoTemplate.getValue(), "/app/user/v2/getUserInfo");
		cmdPaths.put(Cmd.ModifyUserInfo.getValue(), "/app/user/v2/modifyUserInfo");
		cmdPaths.put(Cmd.CarList.getValue(), "/app/car/list");
		cmdPaths.put(Cmd.SaveCar.getValue(), "/app/car/save");
		cmdPaths.put(Cmd.CarDetail.getValue(), "/app/car/get");
		cmdPaths.put(Cmd.BecomeGuide.getValue(), "/app/guide/becomeGuide");
		cmdPaths.put(Cmd.UpdateJourneyTemplate.getValue(), "/app/journey/updateJourneyTemplate");
		cmdPaths.put(Cmd.AirportList.getValue(), "/app/airport/list");
		cmdPaths.put(Cmd.SaveJourneyContent.getValue(), "/app/journey/saveJourneyContent");
		cmdPaths.put(Cmd.JourneyData.getValue(), "/app/journey/getJourneyContentData");
		cmdPaths.put(Cmd.JourneyTypeList.getValue(), "/app/journey/manage/journeyTypeList");
		cmdPaths.put(Cmd.GuideJourneyList.getValue(), "/app/journey/manage/guideJourneyList");
		cmdPaths.put(Cmd.PriceList.getValue(), "/app/journey/priceList");
		cmdPaths.put(Cmd.JourneyImageTextList.getValue(), "/app/journey/manage/getJourneyImageTextIntroList");
		cmdPaths.put(Cmd.SaveJourneyImageText.getValue(), "/app/journey/manage/saveJourneyImageTextIntro");
		cmdPaths.put(Cmd.DeleteJourneyImageText.getValue(), "/app/journey/manage/delJourneyImageTextIntro");
		cmdPaths.put(Cmd.CreateJourney.getValue(), "/app/journey/createJourney");
		cmdPaths.put(Cmd.JourneyDayList.getValue(), "/app/journey/manage/dayList");
		cmdPaths.put(Cmd.DeleteDay.getValue(), "/app/journey/manage/deleteDay");
		cmdPaths.put(Cmd.JourneyScheduleList.getValue(), "/app/journey/manage/scheduleList");
		cmdPaths.put(Cmd.DeleteSchedule.getValue(), "/app/journey/manage/deleteSchedule");
		cmdPaths.put(Cmd.DeleteJourney.getValue(), "/app/journey/manage/deleteJourney");
		cmdPaths.put(Cmd.ChangeJourneyState.getValue(), "/app/journey/manage/changeState");
		cmdPaths.put(Cmd.DeletePrice.getValue(), "/app/journey/manage/deletePrice");
		cmdPaths.put(Cmd.CreateDay.getValue(), "/app/journey/manage/createDay");
		cmdPaths.put(Cmd.BillList.getValue(), "/app/bill/validBillList");
		cmdPaths.put(Cmd.NoticeUser.getValue(), "/app/notice/sentNoticeUserMsg");
		cmdPaths.put(Cmd.DestinationDetailList.getValue(), "/app/destination/detail");
		cmdPaths.put(Cmd.GuideList.getValue(), "/app/guide/list");
		cmdPaths.put(Cmd.FilterList.getValue(), "/app/filter/itemList");
		cmdPaths.put(Cmd.AccountList.getValue(), "/app/wallet/accountList");
		cmdPaths.put(Cmd.AddAccount.getValue(), "/app/wallet/addAccount");
		cmdPaths.put(Cmd.DeleteAccount.getValue(), "/app/wallet/deleteAccount");
		cmdPaths.put(Cmd.GetDestinationByKeyword.getValue(), "/app/dest/getDestination");
		cmdPaths.put(Cmd.GetGuideInfoTemplate.getValue(), "/app/guide/getGuideInfoTemplate");
		cmdPaths.put(Cmd.GetGuideInfoData.getValue(), "/app/guide/getGuideInfoData");
		cmdPaths.put(Cmd.SaveGuideInfo.getValue(), "/app/guide/saveGuideInfo");
		cmdPaths.put(Cmd.GetGuideTypeList.getValue(), "/app/guide/getGuideType");
		cmdPaths.put(Cmd.UserTips.getValue(), "/app/user/home/tips");
		cmdPaths.put(Cmd.SummitGuideInfo.getValue(), "/app/guide/submitGuideInfo");
		cmdPaths.put(Cmd.ZMCertification.getValue(), "/app/guide/idCertify");
		cmdPaths.put(Cmd.ZMCertificationSuccess.getValue(), "/app/guide/changeCertificationStatus");
		cmdPaths.put(Cmd.AddCity.getValue(), "/app/destination/addCity");
		cmdPaths.put(Cmd.AddAirport.getValue(), "/app/destination/addAirport");
		cmdPaths.put(Cmd.GetIMTopItem.getValue(), "/app/user/getImTopItem");
		cmdPaths.put(Cmd.AddWithdrawPwd.getValue(), "/app/wallet/addWithdrawPwd");
		cmdPaths.put(Cmd.ValidateWithdrawPwd.getValue(), "/app/wallet/validateWithdrawPwd");
		cmdPaths.put(Cmd.GoogleSearch.getValue(), "/app/poi/place/googleSearch");
		cmdPaths.put(Cmd.TrafficDetail.getValue(), "/app/poi/place/trafficDetail");
		cmdPaths.put(Cmd.SchedulingTemplate.getValue(), "/app/travel/itinerary/schedulingTemplate");
		cmdPaths.put(Cmd.SaveScheduling.getValue(), "/app/travel/itinerary/saveScheduling");
		cmdPaths.put(Cmd.GetSchedulingData.getValue(), "/app/travel/itinerary/getSchedulingData");
		cmdPaths.put(Cmd.SaveDayScheduling.getValue(), "/app/travel/itinerary/saveDayScheduling");
		cmdPaths.put(Cmd.CreateScheduling.getValue(), "/app/travel/itinerary/createScheduling");
		cmdPaths.put(Cmd.ScheduleDayDetail.getValue(), "/app/travel/itinerary/getSchedulingItem");
		cmdPaths.put(Cmd.ScheduleList.getValue(), "/app/travel/itinerary/getSchedulingList");
		cmdPaths.put(Cmd.ScheduleReception.getValue(), "/app/travel/itinerary/getReceiverInfo");
		cmdPaths.put(Cmd.ScheduleReceiverList.getValue(), "/app/travel/itinerary/getReceiverInfoList");
		cmdPaths.put(Cmd.AddScheduleReceiver.getValue(), "/app/travel/itinerary/addReceiver");
		cmdPaths.put(Cmd.SaveScheduleReception.getValue(), "/app/travel/itinerary/saveReceiverInfo");
		cmdPaths.put(Cmd.DeleteScheduling.getValue(), "/app/travel/itinerary/deleteScheduling");
		cmdPaths.put(Cmd.DeleteDaySchedule.getValue(), "/app/travel/itinerary/deleteDayScheduling");
		cmdPaths.put(Cmd.GetSchedule.getValue(), "/app/travel/itinerary/getScheduling");
		// This is the last entry. A new command needs both a path here and a decoder branch in
		// run() if its reply carries data.
		cmdPaths.put(Cmd.IdCertifyResult.getValue(), "/app/guide/idCertify/query");
	}
	/**
	 * May throw before run() is ever called, for example if cmd is null or the session user id
	 * cannot be converted by Long.valueOf. Such failures reach the caller, not the Dispatcher.
	 */
	public ApiRequestTask(Cmd cmd, Message body) {
		// Assigned first, so every task carries an id even if later steps fail.
		requestId = CommonUtils.nextId();
		this.cmd = cmd;
		// Either branch captures the device info, user id, token and analytics anonymous id at
		// construction time. A login or token change that happens after the task is created is not
		// seen by this task.
		if (body != null) {
			// The body is serialized by ProtoEncoder and nested as bytes inside the envelope. The
			// server therefore receives a message within a message, and the reply comes back the
			// same way.
			request = new BaseHttpRequest(DeviceInfo.getDeviceInfo(), ProtoEncoder.encodeMessage(body),
					Long.valueOf(UserSession.getInstance().getUserId()), UserSession.getInstance().getToken(),
					SensorsDataAPI.sharedInstance(AstApp.getInstance()).getAnonymousId());
			requestBody = body;
		} else {
			// Without a body the envelope still carries the device and session fields; only its
			// payload is null.
			request = new BaseHttpRequest(DeviceInfo.getDeviceInfo(), null,
					Long.valueOf(UserSession.getInstance().getUserId()), UserSession.getInstance().getToken(),
					SensorsDataAPI.sharedInstance(AstApp.getInstance()).getAnonymousId());
		}
		// For example, a base URL ending in a host name combined with the GetOrder path yields
		// that host followed by "/app/order/detail".
		url = baseUrl + cmdPaths.get(this.cmd.getValue());
		// The header map is built per task and applied to the connection in run() by applyHeaders.
		headers = new HashMap();
		// Only the host part of url is used here, with no scheme, port or path.
		String host = parseHost(url);
		LogUtil.log();
		// The same host value goes under three header names. They are applied after User-Agent, so
		// an entry here would replace a default of the same name.
		headers.put("Host", host);
		headers.put("X-Online-Host", host);
		headers.put("x-tx-host", host);
		// Matches the body, which is the Wire-encoded BaseHttpRequest bytes rather than text.
		headers.put("Content-Type", "application/x-protobuf");
	}
	/**
	 * Changes the base for every task constructed afterwards. Tasks that already exist keep the
	 * url they built.
	 */
	public static void setBaseUrl(String baseUrl) {
		ApiRequestTask.baseUrl = baseUrl;
	}
	/**
	 * Uri.parse does not validate its input, so a string with no authority usually gives a null
	 * host rather than an exception. The empty-string fallback applies only when parsing or
	 * getHost throws.
	 */
	private static String parseHost(String url) {
		String host = "";
		try {
			Uri uri = Uri.parse(url);
			host = uri.getHost();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return host;
	}
	/**
	 * Final, so subclasses cannot change the id reported to the Dispatcher.
	 */
	public final int getRequestId() {
		return requestId;
	}
	/**
	 * Turns a local ErrorCode into a callback with its code and message and no data. run() uses it
	 * for the exceptions it catches.
	 */
	private void notifyStatus(ErrorCode error) {
		dispatchResult(error.getCode(), error.getMessage(), null);
	}
	/**
	 * Forwards the same way as notifyStatus. run() uses it for cancellation, an empty url, a
	 * missing response stream and non-200 statuses.
	 */
	private void notifyError(ErrorCode error) {
		dispatchResult(error.getCode(), error.getMessage(), null);
	}
	/**
	 * dispatchResult reads this field only when it reports, so the callback must be set before
	 * run() reaches its first outcome.
	 */
	public final void setResponseCallback(Dispatcher callback) {
		responseCallback = callback;
	}
	/**
	 * Passes the request id, a code and message (either a local ErrorCode or the server's
	 * returnCode and returnMsg), the original body, and the decoded payload, which may be null.
	 */
	private void dispatchResult(int code, String msg, Message data) {
		if (responseCallback != null) {
			responseCallback.onResponse(requestId, code, msg, requestBody, data);
		}
	}
	/**
	 * Performs at most one HTTP exchange per call. Work up to the write happens only when the task
	 * was not cancelled and has a non-empty url.
	 */
	@Override
	public void run() {
		if (cancelled) {
			// Waits 50 ms before reporting Code_Canceled, so the callback never fires
			// synchronously in the same instant the task starts.
			SystemClock.sleep(50);
			notifyError(ErrorCode.Code_Canceled);
			return;
		}
		// This catches only a null or empty url. A missing path table entry still produces
		// non-empty text, as noted at the table.
		if (TextUtils.isEmpty(url)) {
			SystemClock.sleep(50);
			notifyError(ErrorCode.Code_Request_ParamErr);
			return;
		}
		// These are declared outside the try so the finally block can release the lock and
		// disconnect on every path, including the early cancel return inside the try.
		HttpURLConnection conn = null;
		PowerManager.WakeLock wakeLock = null;
		// Stays null unless the server reports success, sends data, and the command has a decoder
		// branch.
		Message result = null;
		try {
			// A badly formed url throws MalformedURLException here, which is reported as
			// Code_Http_Err.
			URL httpUrl = new URL(url);
			conn = (HttpURLConnection) httpUrl.openConnection();
			conn.setRequestMethod("POST");
			// Connect and read each get their own 6000 ms limit. A read that stalls for 6 seconds,
			// for example, ends in SocketTimeoutException and Code_Http_Socket_Timeout.
			conn.setConnectTimeout(6 * 1000);
			conn.setReadTimeout(6 * 1000);
			// Enabling output is what lets getOutputStream below send the envelope as the POST
			// body.
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// Each call is a fresh POST, so cached responses are not reused.
			conn.setUseCaches(false);
			// Set before applyHeaders. The header map would override it if it ever held a
			// User-Agent key, but the constructor adds none.
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			applyHeaders(conn, headers);
			// The partial wake lock keeps the CPU running, while the screen may turn off, for the
			// write and the whole response read.
			PowerManager pm = (PowerManager) AstApp.getInstance().getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, logTag);
			// With reference counting off, the single release in finally frees the lock even if
			// acquire were called more than once.
			wakeLock.setReferenceCounted(false);
			// Acquired with no timeout, so releasing it depends on the finally block. That block
			// also runs for the cancel return and for every caught exception.
			wakeLock.acquire();
			// The constructor always sets request, so this branch always writes a body.
			if (request != null) {
				// The whole envelope, with the nested payload, is serialized by the Wire adapter
				// into one byte array.
				byte[] data = BaseHttpRequest.ADAPTER.encode(request);
				OutputStream ostream = conn.getOutputStream();
				ostream.write(data);
				// Closing the stream completes the request body before the response is requested.
				ostream.close();
			}
			DateUtils.currentTimeMillis();
			// This second check lets a cancel that arrives during connect or write skip reading
			// the response. The request has already been sent by this point.
			if (cancelled) {
				SystemClock.sleep(50);
				notifyError(ErrorCode.Code_Canceled);
				return;
			}
			new StringBuilder("responseCode=").append(conn.getResponseCode());
			LogUtil.log();
			// Only status 200 reads a body. Any other status, including other 2xx codes, is
			// reported as Code_Http_NOT_200 with no data.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream istream = conn.getInputStream();
				// A null stream is reported as Code_Http_EntityNull rather than as an exception.
				if (istream != null) {
					ByteArrayOutputStream ms = new ByteArrayOutputStream();
					// Reads at most 2 KB at a time until read returns -1. A 5000-byte reply might
					// arrive as 2048, 2048 and 904 bytes before end of stream. The whole reply is
					// held in memory before decoding.
					byte[] temp = new byte[2 * 1024];
					int n;
					while ((n = istream.read(temp)) != -1) {
						ms.write(temp, 0, n);
					}
					byte[] res = ms.toByteArray();
					// Malformed bytes make the Wire adapter throw an IOException, which ends as
					// Code_Http_IOErr.
					BaseHttpResponse info = BaseHttpResponse.ADAPTER.decode(res);
					// The payload is decoded only when the server code equals ErrorCode.SUCCESS
					// and data is present. Otherwise result stays null, but the server's code and
					// message are still dispatched below.
					if ((info.returnCode
							== ErrorCode.SUCCESS.getCode())
							&& info.data != null) {
						// data holds the nested payload bytes, which are decoded again with a type
						// chosen by command.
						byte[] resbody = info.data.toByteArray();
						// Compares the command against one branch after another until one matches.
						// Several commands share a response type, and a command that matches no
						// branch leaves result null.
						if (cmd.equals(Cmd.GetHome)) {
							result = HomeData.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.UserLogin)) {
							result = User.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.CaptchaLogin)) {
							result = User.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetJourneteList)) {
							result = JourneyListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetDestinationList)) {
							result = AllContinentsDestinations.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.AllDestination)) {
							result = AllContinentsDestinations.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetJourneyDetail)) {
							result = JourneyDetail.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetOrderList)) {
							result = OrderListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.CreateOrder)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetOrder)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetNoticeList)) {
							result = NoticeListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGuideInfo)) {
							result = Guide.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetOssToken)) {
							result = OssTokenResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetUserInfo)) {
							result = User.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetChargeInfo)) {
							result = GetChargeResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetWalletBalance)) {
							result = Wallet.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetTradeRecord)) {
							result = TradeRecordListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetSetting)) {
							result = GetSettingResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetSearchHotList)) {
							result = DiscoveryData.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ChangeOrder)) {
							result = ChangeTotalPriceResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.AppItinerary)) {
							result = Itinerary.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetCommentList)) {
							result = CommentListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.AddComment)) {
							result = CommentResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.OrderOperation)) {
							result = ChangeOrderStateResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ConsultDetail)) {
							// ConsultDetail, LastOrderDetail, GetGroupCousOrder, BookShareOrder
							// and the order creation commands all decode as Order.
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.CreateConsultation)) {
							result = ConsultOrder.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ListFav)) {
							result = FavoriteListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGuideJournal)) {
							result = GuideJournalListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetCouponList)) {
							result = CouponListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.AccecpConsult)) {
							// Both consult decisions decode as ChangeOrderStateResponse, matching
							// their shared path with OrderOperation.
							result = ChangeOrderStateResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.RefuseConsult)) {
							result = ChangeOrderStateResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ModifyConsult)) {
							result = ChangeTotalPriceResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGuideBasicInfo)) {
							result = GuideBasicInfoResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetAutoReply)) {
							result = AutoReplySetting.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.LastOrderDetail)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetSimpleJourneyDetail)) {
							result = JourneyDetail.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GuideCreateOrder)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGuideBg)) {
							result = UserBgResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.UpdateVersion)) {
							result = VersionCheckResp.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetConfirmingOrderCount)) {
							result = ConfirmingOrderResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GuideNotReplyComment)) {
							result = GuideNotReplyCommentResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetAllCommentTag)) {
							result = CommentTagResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.NotifyTouristComplete)) {
							result = ChangeOrderStateResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.DestinationV2)) {
							result = AllDestinations.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetOperationAD)) {
							result = OperationAD.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.RecommendSearch)) {
							result = SearchRecommendData.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGroupInfo)) {
							result = GroupInfo.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetGroupCousOrder)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GuideCircleList)) {
							result = CircleInfoListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.CircleCommentList)) {
							result = CircleCommentListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.NewJourneyCommentList)) {
							result = CircleCommentListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.NewJourneyList)) {
							result = CircleInfoListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.LiveVideo)) {
							result = LiveVideoListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.PoiList)) {
							result = AddressListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ChannelFeel)) {
							result = ComputeChannelFeeResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.PostCircle)) {
							result = CircleInfoItem.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.FlashData)) {
							result = FlashScreen.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.MyPoint)) {
							result = MyPoint.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.PointList)) {
							result = UserPointListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.TradeRecordBillList)) {
							// The three bill list commands here, and BillList further down, all
							// decode as BillListResponse.
							result = BillListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.FinishedOrderBillList)) {
							result = BillListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.UnFinishedOrderBillList)) {
							result = BillListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.GetBillFilterTypes)) {
							result = GetBillFilterTypeResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.BillDetail)) {
							result = BillDetail.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.MyCounts)) {
							result = MyCounts.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ShareOrderList)) {
							result = OrderShareInfoListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ShareOrderDetail)) {
							result = OrderShareInfoDetail.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.BookShareOrder)) {
							result = Order.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.UpdateItineraryTemplate)) {
							result = UpdateItineraryTemplateResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetItinerary)) {
							result = ItineraryData.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.ItineraryDetail)) {
							result = OrderItinerary.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.TemplateList)) {
							result = ItineraryListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.MemberList)) {
							result = TeamMemberListResponse.ADAPTER.decode(resbody);
						} else if (cmd.equals(Cmd.SaveMember)) {
							// Saving a team member returns a Guide, the same type MemberDetail
							// decodes.
							result = Guide.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.MemberDetail)) {
							result = Guide.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AirportJourney)) {
							result = JourneyListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.UserInfoTemplate)) {
							result = UserInfoTemplate.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.CarList)) {
							result = CarListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.CarDetail)) {
							result = Car.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.UpdateJourneyTemplate)) {
							result = UpdateJourneyTemplateResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AirportList)) {
							result = AirportListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.SaveJourneyContent)) {
							result = SaveJourneyContentResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.JourneyData)) {
							result = JourneyContentResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.JourneyTypeList)) {
							result = TemplateJourneyTypeList.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GuideJourneyList)) {
							result = GuideJourneyListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.PriceList)) {
							result = JourneyPriceListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.JourneyImageTextList)) {
							result = GetJourneyImageTextIntroListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.SaveJourneyImageText)) {
							result = JourneyImageTextIntro.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.CreateJourney)) {
							result = CreateJourneyResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.JourneyDayList)) {
							result = JourneyScheduleDayListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.JourneyScheduleList)) {
							result = JourneyScheduleListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.CreateDay)) {
							result = JourneyScheduleDay.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.BillList)) {
							result = BillListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.NoticeUser)) {
							result = SentNoticeUserMsgResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.DestinationDetailList)) {
							result = DestinationDetailResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GuideList)) {
							result = GuideListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.FilterList)) {
							result = FilterItemListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AccountList)) {
							result = AccountListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetDestinationByKeyword)) {
							result = Destination.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetGuideTypeList)) {
							result = GuideInfoTypeResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetGuideInfoTemplate)) {
							result = GuideInfoTemplateResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetGuideInfoData)) {
							result = GuideInfo.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.UserTips)) {
							result = UserTipsResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ZMCertification)) {
							result = GuideCertificationResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AddCity)) {
							result = Destination.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AddAirport)) {
							result = Airport.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetIMTopItem)) {
							result = SystemImTopItemResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ValidateWithdrawPwd)) {
							result = ValidWithdrawPwdResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ApplyWithdraw)) {
							// ApplyWithdraw returns a Wallet, like GetWalletBalance, so the
							// callback receives the updated balance data.
							result = Wallet.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GoogleSearch)) {
							result = MapAddressListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.TrafficDetail)) {
							result = TrafficInfo.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.SchedulingTemplate)) {
							result = SchedulingTemplateResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetSchedulingData)) {
							result = SchedulingData.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.CreateScheduling)) {
							result = CreateSchedulingResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ScheduleDayDetail)) {
							result = DayScheduling.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ScheduleList)) {
							result = SchedulingListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ScheduleReception)) {
							result = ScheduleReceptionResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.ScheduleReceiverList)) {
							result = ScheduleReceiverListResponse.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.AddScheduleReceiver)) {
							result = ScheduleReceiver.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.GetSchedule)) {
							result = Scheduling.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.SaveCar)) {
							// SaveCar and CarDetail both decode as Car.
							result = Car.ADAPTER.decode(resbody);
						}else if (cmd.equals(Cmd.IdCertifyResult)) {
							// This is the last branch; there is no else. Commands such as Regist,
							// AddFav or DeleteAccount finish with result null even on success.
							result = IdCertifyResultResponse.ADAPTER.decode(resbody);
						}


					}
					// Reports the server's own return code and message, not an ErrorCode, so a
					// server-side failure reaches the Dispatcher with whatever code the server
					// sent.
					dispatchResult(info.returnCode, info.returnMsg, result);
				} else {
					// Reached only when getInputStream returned null on a 200 reply.
					notifyError(ErrorCode.Code_Http_EntityNull);
				}
			} else {
				// The server envelope is never decoded on this path, so no server message is
				// passed along.
				notifyError(ErrorCode.Code_Http_NOT_200);
			}
		} catch (MalformedURLException e) {
			// Comes from the URL constructor and is reported with the same code as the generic
			// handler at the end.
			notifyStatus(ErrorCode.Code_Http_Err);
		} catch (ConnectTimeoutException e) {
			// ConnectTimeoutException from the Apache HTTP package is an IOException, so it must
			// come before the IOException handler to get its own code.
			notifyStatus(ErrorCode.Code_Http_Connect_TimeOut);
		} catch (ConnectException e) {
			// ConnectException is a SocketException, so listing it first keeps refused connections
			// out of Code_Http_SocketErr.
			notifyStatus(ErrorCode.Code_Http_ConnectErr);
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException is an IOException but not a SocketException. Read timeouts
			// land here.
			notifyStatus(ErrorCode.Code_Http_Socket_Timeout);
		} catch (SocketException e) {
			notifyStatus(ErrorCode.Code_Http_SocketErr);
		} catch (IOException e) {
			// Covers stream failures and Wire decode errors, since both are IOExceptions.
			notifyStatus(ErrorCode.Code_Http_IOErr);
		} catch (Exception e) {
			// Catches runtime failures inside the try, such as a NullPointerException, and reports
			// them as Code_Http_Err.
			notifyStatus(ErrorCode.Code_Http_Err);
		} finally {
			// Checking isHeld avoids releasing a lock that was never acquired when an exception
			// struck before acquire.
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
			if (conn != null) {
				// Runs for every exit from the try, so each task closes its own connection once it
				// has finished.
				conn.disconnect();
			}
		}
    }
    
    /**
     * Does nothing when either argument is null. setRequestProperty replaces any earlier value for
     * the same key, so a map entry overrides a header set earlier on the connection.
     */
    private static void applyHeaders(HttpURLConnection conn, HashMap<String, String> httpHeaders) {
        if (conn == null || httpHeaders == null) {
            return;
        }
        
        for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

	/**
	 * Returns the listener stored by setListener, or null if none was set.
	 */
	public final ProtoListener getListener() {
		return listener;
	}

	/**
	 * Only stores the reference; it takes no part in dispatching, which goes through
	 * responseCallback.
	 */
	public final void setListener(ProtoListener listener) {
		this.listener = listener;
	}
}
