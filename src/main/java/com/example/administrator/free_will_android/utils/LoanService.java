/*
 * Collects the client's calls to one remote API as static one-line wrappers: each method appends a
 * fixed route to the base address from getUrl() and hands the caller's parameter map and callback
 * straight to AOkHttpUtil. In every wrapper here, a Map<String,String> parameter goes with doGet
 * and a Map<String,Object> parameter with doPost, whatever the method name says, since nearly all
 * names start with get. None of the wrappers checks or adds to the map, so the caller must supply
 * every parameter the route needs. The class keeps no mutable state, and the base address is
 * looked up again on each call.
 */
package com.example.administrator.free_will_android.utils;

import com.example.administrator.free_will_android.utils.okhttp.AOkHttpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * Every member is static, so callers use the wrappers directly, as in LoanService.getLoging(map,
 * callback), with no setup step and no instance to share.
 */
public class LoanService {
    private static String Url = "http://manage.service.example/api/";
    /**
     * A static final boolean set to a literal is a compile-time constant, so other classes that
     * read it get the value inlined and must be recompiled if it changes.
     */
    public static final boolean debug = true;
    private static String testUrl = " http://manage.service.example/api/";
    /**
     * The string ends with "state=", so whatever a caller appends becomes the value of the state
     * parameter; redirect_uri is already percent-encoded and must stay that way inside the query.
     */
    public static final String RedUrl ="https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fwww.service.example%2fApp_Share%2findex.html&response_type=code&scope=snsapi_userinfo&state=";

    public static void getCode(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SendRegisterSMS",map,callback);
    }

    /**
     * Differs from getCode only in the route suffix ForOO; the map goes through unchanged, so it
     * must carry whatever that route expects.
     */
    public static void getYYCode(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SendRegisterSMSForOO",map,callback);
    }

    /**
     * The map is Object-valued, so numbers and other non-string fields can be put in it directly
     * before the POST.
     */
    public static void getLoging(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_Login",map,callback);
    }

    /**
     * Each UserInfo write in this class has this shape: an Object-valued map sent through doPost
     * to a Post_ route under UserInfo/.
     */
    public static void getUpdateUserInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_UpdateUserInfo",map,callback);
    }

    /**
     * The map is typed Map<String,String>, so callers must turn ids and numbers into strings
     * before calling; GET wrappers below share this rule.
     */
    public static void getServiceType(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetServiceType",map,callback);
    }

    /**
     * Service routes split the same way as UserInfo ones: Post_ routes such as this go through
     * doPost, Get_ routes through doGet.
     */
    public static void getAddService(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_AddService",map,callback);
    }

    public static void getMyService(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetMyService",map,callback);
    }

    /**
     * Adding and updating the verified data use separate routes; nothing here chooses between
     * them, so the caller must know whether a record already exists.
     */
    public static void getAddUserInfoVerified(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_AddUserInfoVerified",map,callback);
    }

    public static void getUpdateUserInfoVerified(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_UpdateUserInfoVerified",map,callback);
    }

    public static void getUserInfoVerified(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoVerified",map,callback);
    }
    /**
     * Save and fetch of the introduction are separate calls; a fetch made before the save's
     * callback fires is not ordered after it by this code.
     */
    public static void getSaveUserInfoIntroduction(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoIntroduction",map,callback);
    }

    public static void getUserInfoIntroduction(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoIntroduction",map,callback);
    }

    public static void getAddUserInfoWorks(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_AddUserInfoWorks",map,callback);
    }

    /**
     * Reads the list that getAddUserInfoWorks, getWorksCover and getDeleteUserInfoWorks change on
     * the server.
     */
    public static void getMyWorks(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetMyWorks",map,callback);
    }

    /**
     * The method name drops the Set of its route, Post_SetWorksCover; when tracing a server path
     * back to the client, search by route string rather than by method name.
     */
    public static void getWorksCover(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SetWorksCover",map,callback);
    }
    public static void getDeleteUserInfoWorks(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_DeleteUserInfoWorks",map,callback);
    }
    public static void getGetBanners(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_GetBanners",map,callback);
    }
    public static void getGetTypes(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/GetTypes",map,callback);
    }

    public static void getGetMessages(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_GetMessages",map,callback);
    }

    /**
     * The route is Get_GetServiceByType even though the method is named getServiceList, so any
     * type filter goes in the string map.
     */
    public static void getServiceList(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetServiceByType",map,callback);
    }

    public static void getSaveUserInfoLocate(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoLocate",map,callback);
    }

    public static void getGetUserInfoLocate(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoLocate",map,callback);
    }

    public static void getServiceByRecommend(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_GetServiceByRecommend",map,callback);
    }

    /**
     * Third-party login and saving its info use two routes; this class does not link them, so the
     * caller must carry any result of the first into the map of the second.
     */
    public static void getThirdPartyLogin(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_ThirdPartyLogin",map,callback);
    }

    public static void getSaveThirdPartyLoginInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveThirdPartyLoginInfo",map,callback);
    }

    /**
     * The Pay wrappers below all post to routes under Pay/, each with its own route string, and
     * differ only in that route.
     */
    public static void getPostTenPay(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Pay/Post_PostTenPay",map,callback);
    }

    /**
     * Targets the WXPay route for ServicePublish; getPayForServiceBuy_Client and getWxpay use the
     * ServiceBuy and ResumeBuy variants, so picking the wrong wrapper sends the request to a
     * different route.
     */
    public static void getPostPay(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Pay/Post_PostWXPayForServicePublish_Client",map,callback);
    }

    public static void getGetCouponList(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetCouponList",map,callback);
    }

    public static void getPayForServiceBuy_Client(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Pay/Post_PostWXPayForServiceBuy_Client",map,callback);
    }

    public static void getDeleteService(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_DeleteService",map,callback);
    }

    public static void getGetAllInfo(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetAllInfo",map,callback);
    }
    public static void getGetMyServiceParentTypes(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetMyServiceParentTypes",map,callback);
    }
    public static void getGetUserService(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetUserService",map,callback);
    }

    /**
     * The customer list and customer detail use different Service routes; the detail route is
     * Get_GetMyCustomerDetail despite the shorter method name.
     */
    public static void getMyCustomers(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetMyCustomers",map,callback);
    }

    public static void getCustomerDetail(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetMyCustomerDetail",map,callback);
    }

    public static void getMyOrders(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetMyOrders",map,callback);
    }

    public static void getUserInfoAccount(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoAccount",map,callback);
    }

    /**
     * Order state changes each have their own Post_ route; this class keeps no order state, so
     * nothing here stops them being called in any sequence.
     */
    public static void getUpdateOrderAgreeOrRefuse(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_UpdateOrderAgreeOrRefuse",map,callback);
    }

    public static void getUpdateOrderCompleteB(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_UpdateOrderCompleteB",map,callback);
    }

    public static void getUpdateOrderConfirmOrRefundA(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_UpdateOrderConfirmOrRefundA",map,callback);
    }

    public static void getPostRefund(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_PostRefund",map,callback);
    }

    public static void getUserEvaluateData(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetUserEvaluateData",map,callback);
    }

    /**
     * The route name suggests lookup by order id, which then has to travel as a string entry in
     * the map.
     */
    public static void getGetEvaluateByOrderId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetEvaluateByOrderId",map,callback);
    }

    public static void getSaveUserInfoLive(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoLive",map,callback);
    }

    public static void getDeleteUserInfoLive(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_DeleteUserInfoLive",map,callback);
    }

    /**
     * A GET with a string map, so the label being checked goes into the query values rather than a
     * request body.
     */
    public static void getCheckUserLabelIsExists(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_CheckUserLabelIsExists",map,callback);
    }

    public static void getCheckClientUpdate(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_CheckClientUpdate",map,callback);
    }

    public static void getGetServiceByServiceId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Service/Get_GetServiceByServiceId",map,callback);
    }
    /**
     * Follow and unfollow are two routes; the client tracks nothing, so a repeated call is sent
     * again as is.
     */
    public static void getSaveUserInfoFollow(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoFollow",map,callback);
    }

    public static void getDeleteUserInfoFollow(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_DeleteUserInfoFollow",map,callback);
    }

    public static void getUserInfoFollowList(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoFollowList",map,callback);
    }

    public static void getDeleteOrder(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_DeleteOrder",map,callback);
    }
    /**
     * Starting and ending work on an order are separate posts; which to call and when is left
     * entirely to the caller.
     */
    public static void getStartOrderWork(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_StartOrderWork",map,callback);
    }

    public static void getEndOrderWorkTime(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Service/Post_EndOrderWorkTime",map,callback);
    }

    /**
     * Enterprise routes follow the same split: Get_ routes through doGet with string maps, Post_
     * routes through doPost with Object maps.
     */
    public static void getGetEnterpriseParams(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetEnterpriseParams",map,callback);
    }

    public static void getAddEnterpriseInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_AddEnterpriseInfo",map,callback);
    }

    public static void getEnterpriseInfoByUserInfoId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetEnterpriseInfoByUserInfoId",map,callback);
    }

    public static void getPositionData(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetPositionData",map,callback);
    }

    /**
     * Differs from getPositionData only by the trailing underscore in the route,
     * Enterprise/Get_GetPositionData_, so the two wrappers reach different server paths.
     */
    public static void getPosition_Data(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetPositionData_",map,callback);
    }

    public static void getPositionSkillData(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetPositionSkillData",map,callback);
    }

    public static void getPositionOtherParams(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetPositionOtherParams",map,callback);
    }

    /**
     * Adding and editing a job use different routes; getEditEnterpriseJobInfo must be used once
     * the job exists.
     */
    public static void getAddEnterpriseJobInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_AddEnterpriseJobInfo",map,callback);
    }

    public static void getJobDetail(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetJobDetail",map,callback);
    }

    public static void getEnterpriseJobInfos(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetEnterpriseJobInfos",map,callback);
    }

    public static void getEditEnterpriseJobInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_EditEnterpriseJobInfo",map,callback);
    }

    public static void geDeleteEnterpriseJobInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_DeleteEnterpriseJobInfo",map,callback);
    }

    public static void getEditEnterpriseInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_EditEnterpriseInfo",map,callback);
    }

    public static void getEditEnterpriseInfoAddress(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_EditEnterpriseInfoAddress",map,callback);
    }

    /**
     * Media add, list, cover and delete each have their own route; getCoverEnterpriseInfoMedia
     * posts to Post_SetCoverEnterpriseInfoMedia.
     */
    public static void getAddEnterpriseInfoMedia(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_AddEnterpriseInfoMedia",map,callback);
    }

    public static void getEnterpriseInfoMediaList(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetEnterpriseInfoMediaList",map,callback);
    }

    public static void getCoverEnterpriseInfoMedia(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_SetCoverEnterpriseInfoMedia",map,callback);
    }

    public static void getDeleteEnterpriseInfoMedia(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_DeleteEnterpriseInfoMedia",map,callback);
    }

    /**
     * Resume routes live under Resume/; lookup here is by user info id, while getResumeInfoById
     * looks up by resume id through a different route.
     */
    public static void getResumeInfoByUserInfoId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetResumeInfoByUserInfoId",map,callback);
    }

    public static void getSaveResumeInfoBasic(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_SaveResumeInfoBasic",map,callback);
    }

    public static void getSaveResumeInfoMain(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_SaveResumeInfoMain",map,callback);
    }

    /**
     * Work experience and educational experience each get add, edit and delete wrappers with
     * matching Post_ routes, six in all.
     */
    public static void getAddResumeInfoWorkExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_AddResumeInfoWorkExperience",map,callback);
    }

    public static void getEditResumeInfoWorkExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_EditResumeInfoWorkExperience",map,callback);
    }

    public static void getDeleteResumeInfoWorkExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_DeleteResumeInfoWorkExperience",map,callback);
    }

    public static void getAddResumeInfoEducationalExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_AddResumeInfoEducationalExperience",map,callback);
    }

    public static void getEditResumeInfoEducationalExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_EditResumeInfoEducationalExperience",map,callback);
    }

    public static void getDeleteResumeInfoEducationalExperience(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_DeleteResumeInfoEducationalExperience",map,callback);
    }
    /**
     * The route is Post_SetResumeInfoIsOpen; the open flag goes in the Object-valued map, so a
     * Boolean can be passed without conversion.
     */
    public static void getResumeInfoIsOpen(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_SetResumeInfoIsOpen",map,callback);
    }

    /**
     * Job and resume queries sit under IndexUI rather than Enterprise or Resume, so both are GETs
     * with string-valued maps.
     */
    public static void getQueryJobs(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_QueryJobs",map,callback);
    }

    public static void getQueryResumes(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_QueryResumes",map,callback);
    }

    public static void getResumeInfoById(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetResumeInfoById",map,callback);
    }

    public static void getQueryParams(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_GetQueryParams",map,callback);
    }
    /**
     * Posts to the ResumeBuy WXPay route, the third WXPay variant in this class next to
     * ServicePublish and ServiceBuy.
     */
    public static void getWxpay(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Pay/Post_PostWXPayForResumeBuy_Client",map,callback);
    }

    /**
     * Employee and employer order lists are separate routes; only the employee side has a detail
     * wrapper here.
     */
    public static void getMyResumeEmployeeOrders(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetMyResumeEmployeeOrders",map,callback);
    }

    public static void getMyResumeEmployeeOrderDetail(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetMyResumeEmployeeOrderDetail",map,callback);
    }

    public static void getMyResumeEmployerOrders(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetMyResumeEmployerOrders",map,callback);
    }

    public static void getUnbindEnterpriseInfo(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Enterprise/Post_UnbindEnterpriseInfo",map,callback);
    }

    public static void getUpdateResumeOrderStatus(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_UpdateResumeOrderStatus",map,callback);
    }

    public static void getDeleteResumeOrder(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_DeleteResumeOrder",map,callback);
    }

    public static void getIndexConfig(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IndexUI/Get_IndexConfig",map,callback);
    }

    public static void getAddShareRecord(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Share/Post_AddShareRecord",map,callback);
    }

    /**
     * The only wrapper under IM/, a GET keyed by the string map.
     */
    public static void getUserIdJumpInfo(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"IM/Get_GetUserIdJumpInfo",map,callback);
    }

    public static void getUpdateQRCode(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"QRCode/Post_UpdateQRCode",map,callback);
    }

    public static void  getResumeInfoAttachment(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetResumeInfoAttachment",map,callback);
    }

    public static void getAddResumeOrderComment(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_AddResumeOrderComment",map,callback);
    }

    /**
     * A read under UserInfo like the others: GET with a string map to a Get_ route.
     */
    public static void getUserInfoTestScore(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoTestScore",map,callback);
    }

    public static void getResumeOrderCommentByResumeId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetResumeOrderCommentByResumeId",map,callback);
    }

    public static void getSaveUserInfoStatus(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoStatus",map,callback);
    }

    /**
     * Comments can be read by resume id or by employee user info id, each through its own Get_
     * route.
     */
    public static void getResumeOrderCommentByUserInfoIdEmployee(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetResumeOrderCommentByUserInfoIdEmployee",map,callback);
    }

    public static void getGetOngoingOrderCount(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Resume/Get_GetOngoingOrderCount",map,callback);
    }

    /**
     * Cash and credit-detail saves are plain posts; any amounts go in the Object map exactly as
     * the caller builds them.
     */
    public static void getSaveUserInfoCash(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoCash",map,callback);
    }

    public static void getRemindMsg(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"Resume/Post_RemindMsg",map,callback);
    }

    public static void getSaveUserInfoCreditDetail(Map<String,Object> map, StringCallback callback){
        AOkHttpUtil.doPost(getUrl()+"UserInfo/Post_SaveUserInfoCreditDetail",map,callback);
    }

    /**
     * The route ends in ByUserInfoId although the method name does not, so the map must carry that
     * user info id.
     */
    public static void getGetUserInfoCredit(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"UserInfo/Get_GetUserInfoCreditByUserInfoId",map,callback);
    }

    /**
     * The route string must match the method name's spelling exactly, as
     * Enterprise/Get_GetEnterprissePositionTaskTipsByUserInfoId.
     */
    public static void getEnterprissePositionTaskTipsByUserInfoId(Map<String,String> map, StringCallback callback){
        AOkHttpUtil.doGet(getUrl()+"Enterprise/Get_GetEnterprissePositionTaskTipsByUserInfoId",map,callback);
    }


    public static String getUrl(){

            // The base address does not depend on the debug flag or on the other URL fields above.
            // The setting freewill.api.url points it at another server, e.g. one on this machine.
            return System.getProperty("freewill.api.url", "https://www.service.example/api/");
    }
}
