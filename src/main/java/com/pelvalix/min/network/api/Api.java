/*
 * Declares the HTTP endpoints the app calls through Retrofit. A Retrofit instance built elsewhere
 * turns each method into a Call whose reply is parsed into a BaseResult wrapper around the named
 * payload type. Form posts pass their fields as a map under @FormUrlEncoded, and GET requests pass
 * their query parameters as a map. Several posts instead send a whole object, or a multipart body
 * the caller has already built. Most methods also take a header map that the caller fills for each
 * request, and paths without a leading slash resolve relative to the base URL's path.
 */
package com.pelvalix.min.network.api;

import com.example.libcommon.base.BaseResult;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.AvailablePortBean;
import com.pelvalix.min.mode.CallRecordBean;
import com.pelvalix.min.mode.ControlCheck;
import com.pelvalix.min.mode.DailyCheck;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mode.Lift;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.LiftFile;
import com.pelvalix.min.mode.LiftFileDetail;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mode.MaintenanceDetail;
import com.pelvalix.min.mode.MaintenanceOrders;
import com.pelvalix.min.mode.RecordBean;
import com.pelvalix.min.mode.RecordResult;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mode.SecurityInspectionAnnouncement;
import com.pelvalix.min.mode.TipMessage;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mode.VersionBean;
import com.pelvalix.min.mode.WXPayMode;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * app api
 */
public interface Api {

    /**
     * Sends only form fields with no header map; the reply is parsed into a Login payload, the
     * same type that refreshToken and updateGroupName return.
     */
    @FormUrlEncoded
    @POST("app/cloud_calling/login")
    Call<BaseResult<Login>> login(@FieldMap Map<String, String> params);

    /**
     * Uses caller headers plus form fields, and the reply is a raw BaseResult, so any payload in
     * it is untyped.
     */
    @FormUrlEncoded
    @POST("app/cloud_calling/delete")
    Call<BaseResult> logOff(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A FieldMap holding a null key or value makes Retrofit throw before the request is sent; the
     * same applies to the query and header maps used elsewhere.
     */
    @FormUrlEncoded
    @POST("app/user/accessToken/refresh")
    Call<BaseResult<Login>> refreshToken(@FieldMap Map<String, String> params);

    /**
     * The LiftInformation body is serialised by the converter configured on the Retrofit instance;
     * addLiftInformation and updateLiftInformation send the same type to other paths.
     */
    @POST("app/qr_code/add")
    Call<BaseResult> qrCodeAdd(@HeaderMap Map<String, String> headers, @Body LiftInformation liftInformation);

    /**
     * Deletion goes through form fields, unlike creation, which posts a LiftInformation body.
     */
    @FormUrlEncoded
    @POST("pelvalix-admin/app/qr_code/delete")
    Call<BaseResult> qrCodeDel(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pelvalix-admin/app/qr_code/update")
    Call<BaseResult> qrCodeUpdate(@FieldMap Map<String, String> params);

    /**
     * Query map entries are appended to the URL as encoded query parameters.
     */
    @GET("app/cloud_calling/queryList")
    Call<BaseResult<UserStatus>> getUserStatus(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The role change is sent as query parameters on a GET, so everything in the map ends up in
     * the URL.
     */
    @GET("app/cloud_calling/updateByRole")
    Call<BaseResult> updateByRole(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * log out
     */
    @POST("app/member/logout")
    Call<BaseResult> logout(@HeaderMap Map<String, String> headers);


    /**
     * Takes no request parameters, and the payload is a plain String inside BaseResult.
     */
    @GET("app/cloud_calling/regulatoryPolicies")
    Call<BaseResult<String>> getPolicy(@HeaderMap Map<String, String> headers);

    /**
     * Create, delete and update for this setup all use form fields; only delete omits the header
     * map.
     */
    @FormUrlEncoded
    @POST("app/unattended_setup/add")
    Call<BaseResult> answerModeAdd(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/unattended_setup/delete")
    Call<BaseResult> answerModeDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/unattended_setup/update")
    Call<BaseResult> answerModeUpdate(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET("app/unattended_setup/list")
    Call<BaseResult<AnswerMode>> getAnswerMode(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The data field is parsed as a list of AvailablePortBean rather than a single object.
     */
    @GET("app/lift/availablePortList")
    Call<BaseResult<List<AvailablePortBean>>> availablePort(@HeaderMap Map<String, String> headers);

    /**
     * Both overloads hit the same path; this one sends no query parameters, while the next one
     * filters by the query map.
     */
    @GET("app/lift/list")
    Call<BaseResult<Lift>> getLiftInformation(@HeaderMap Map<String, String> headers);

    @GET("app/lift/list")
    Call<BaseResult<Lift>> getLiftInformation(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Add and update post the whole LiftInformation object as the request body, not as form
     * fields.
     */
    @POST("app/lift/add")
    Call<BaseResult> addLiftInformation(@HeaderMap Map<String, String> headers, @Body LiftInformation liftInformation);

    @POST("app/lift/update")
    Call<BaseResult> updateLiftInformation(@HeaderMap Map<String, String> headers, @Body LiftInformation liftInformation);

    @FormUrlEncoded
    @POST("app/lift/delete")
    Call<BaseResult> deleteLiftInformation(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Both area lookups send no header map and return lists of AreaBean.
     */
    @GET("app/group/districtList")
    Call<BaseResult<List<AreaBean>>> getArea(@QueryMap Map<String, String> params);

    @GET("app/group/selectParentList")
    Call<BaseResult<List<AreaBean>>> getCurrentArea(@QueryMap Map<String, String> params);

    /**
     * Member add, delete and update are form posts with caller headers, while the member list
     * below reads its filters from the query map.
     */
    @FormUrlEncoded
    @POST("app/member/add")
    Call<BaseResult> addDevice(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/member/delete")
    Call<BaseResult> deleteExtension(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/member/update")
    Call<BaseResult> updateExtension(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET("app/member/list")
    Call<BaseResult<List<ExtensionListBean>>> getExtensionMember(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Looks up the lift with a form post rather than a GET, and returns a single LiftBean.
     */
    @FormUrlEncoded
    @POST("app/lift/getLiftName")
    Call<BaseResult<LiftBean>> getLiftName(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Payment parameters are fetched without a header map and parsed into a WXPayMode payload.
     */
    @GET("app/pay/getPay")
    Call<BaseResult<WXPayMode>> getPay(@QueryMap Map<String, String> params);

    @GET("app/call/list")
    Call<BaseResult<List<CallRecordBean>>> callRecord(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Creates a rescue from an existing call through form fields; the reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("app/call/createRescuByCallId")
    Call<BaseResult> createRescue(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/member/updateGroupName")
    Call<BaseResult<Login>> updateGroupName(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Takes headers only, so the list is not filtered by any request parameter.
     */
    @GET("app/issue/rescue/list")
    Call<BaseResult<List<RescueBean>>> meetRescues(@HeaderMap Map<String, String> headers);

    /**
     * Detail is fetched with a form post and parsed into one RescueBean.
     */
    @FormUrlEncoded
    @POST("app/issue/rescue/detail")
    Call<BaseResult<RescueBean>> rescueDetail(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/issue/rescue/dispatchRescueIssue")
    Call<BaseResult> dispatchRescueIssue(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Both inspection lists take headers only and return lists.
     */
    @GET("app/property/inspection/list")
    Call<BaseResult<List<DailyCheck>>> dailyCheck(@HeaderMap Map<String, String> headers);

    @GET("app/property/supervision/list")
    Call<BaseResult<List<ControlCheck>>> controlCheck(@HeaderMap Map<String, String> headers);

    /**
     * Returns bare strings rather than bean objects.
     */
    @GET("app/property/inspection/getLiftCodeList")
    Call<BaseResult<List<String>>> elevatorCode(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The caller builds the whole MultipartBody, including any file parts; Retrofit sends it
     * unchanged, with the body's own multipart content type and boundary.
     */
    @POST("app/property/inspection/add")
    Call<BaseResult> dailyCheckAdd(@HeaderMap Map<String, String> headers, @Body MultipartBody part);

    @POST("app/property/inspection/update")
    Call<BaseResult> dailyCheckUpdate(@HeaderMap Map<String, String> headers, @Body MultipartBody part);

    @FormUrlEncoded
    @POST("app/property/supervision/reply")
    Call<BaseResult> updateControlCheck(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A form post with no header map, whose reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("pelvalix-admin/app/issue/rescue/uploadVideoById")
    Call<BaseResult> noticeUploadVideo(@FieldMap Map<String, String> params);

    /**
     * The RecordBean body is serialised by the converter, and the reply is parsed into a
     * RecordResult.
     */
    @POST("app/call/addSysCallLog")
    Call<BaseResult<RecordResult>> saveCallingLog(@HeaderMap Map<String, String> headers, @Body RecordBean recordBean);

    @POST("app/call/uploadFile")
    Call<BaseResult> uploadFile(@HeaderMap Map<String, String> headers , @Body MultipartBody part);

    @GET("app/property/dossier/list")
    Call<BaseResult<List<LiftFile>>> liftFile(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    @GET("app/property/dossier/detail")
    Call<BaseResult<LiftFileDetail>> liftFileDetail(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    /**
     * The list is fetched with GET, while the next method fetches a single entry by form post to a
     * different path.
     */
    @GET("app/property/notice/list")
    Call<BaseResult<List<SecurityInspectionAnnouncement>>> securityInspectionAnnouncement(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    @FormUrlEncoded
    @POST("app/announcement/announcementDetail")
    Call<BaseResult<SecurityInspectionAnnouncement>> securityInspectionAnnouncementDetail(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> param);

    /**
     * Maintenance list and detail use GET with query maps; the review below posts a caller-built
     * multipart body.
     */
    @GET("app/property/maintenance/list")
    Call<BaseResult<List<MaintenanceOrders>>> getMaintenanceList(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    @GET("app/property/maintenance/detail")
    Call<BaseResult<MaintenanceDetail>> maintenanceDetail(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    @POST("app/property/maintenance/reviewerMaintenance")
    Call<BaseResult> reviewerMaintenance(@HeaderMap Map<String, String> header, @Body MultipartBody param);

    @GET("app/warning/msg/list")
    Call<BaseResult<List<TipMessage>>> messageList(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);

    /**
     * Returns one VersionBean for the parameters in the query map.
     */
    @GET("app/soft_upgrad/queryByUp")
    Call<BaseResult<VersionBean>> versionUpgrade(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> param);
}
