/*
 * Gives each backend endpoint one method that builds string maps with HttpParams, hands them to
 * the matching method on the interface returned by MinApplication.api(), and enqueues the
 * resulting call with the caller's callback wrapped in a CommonCallback. Most methods build a map
 * named headers holding the stored access token under "token", read from AppSetting when the
 * method runs, plus a second map of request values. A few endpoints send no token map, and several
 * paged lists carry their paging values in the headers map instead. Besides the singleton
 * instance, the class holds no state, so its methods do not depend on one another's call order.
 */
package com.pelvalix.min.network;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.utils.LogUtils;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.MinApplication;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.AvailablePortBean;
import com.pelvalix.min.mode.CallRecordBean;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mode.Lift;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mode.MaintenanceDetail;
import com.pelvalix.min.mode.RecordBean;
import com.pelvalix.min.mode.RecordResult;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mode.TipMessage;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mode.VersionBean;
import com.pelvalix.min.mode.WXPayMode;
import com.pelvalix.min.network.callback.CommonCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stateless gateway; each public method returns right after queuing its request, and every outcome
 * is delivered through the callback it was given.
 */
public class MinManager {
    /**
     * Stays null until instance() is first called, and afterwards holds the object that later
     * calls return.
     */
    private static MinManager sInstance;

    /**
     * Checks for an existing instance, creates one while holding the class lock if none is set,
     * and returns the stored field.
     */
    public static MinManager instance() {
        if (sInstance == null) {
            synchronized (MinManager.class) {
                sInstance = new MinManager();
            }
        }
        return sInstance;
    }

    /**
     * 登录
     */
    public void login(String identityId, String password,
                      DataSource.Callback<BaseResult<Login>> callback) {
        // A null identityId is sent as an empty string, because HttpParams.put replaces null
        // values with "".
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .params();
        LogUtils.w("http request => Login: " + params);
        // enqueue returns at once, and the callback receives the Login result later through
        // CommonCallback.
        MinApplication.api().login(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 刷新令牌
     */
    public void refreshToken(String refreshToken,
                             DataSource.Callback<BaseResult<Login>> callback) {
        // Uses the refresh token supplied by the caller rather than a value from AppSetting, and
        // expects the same Login payload type that login uses.
        Map<String, String> params = new HttpParams()
                .put("refreshToken", refreshToken)
                .params();
        LogUtils.w("http request => refreshToken: " + params);
        MinApplication.api().refreshToken(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 登出
     */
    public void logout(DataSource.Callback<BaseResult> callback) {
        // The access token is read when logout runs and becomes the only map passed to the logout
        // endpoint, which receives no separate headers map.
        Map<String, String> params = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Uses raw CommonCallback, matching the callback declared with the untyped BaseResult.
        MinApplication.api().logout(params)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 电梯信息分页
     */
    public void getLiftInformation(String id, String createTime, String pageSize,
                                   DataSource.Callback<BaseResult<Lift>> callback) {
        // The token goes in headers, while id, createTime and pageSize go in the separate params
        // map shown below.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        Map<String, String> params = new HttpParams()
                .put("id", id)//主键
                .put("createTime", createTime)//创建日期
                .put("pageSize", pageSize)//每页条数
                .params();
        MinApplication.api().getLiftInformation(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 消息分页
     */
    public void messageList(int pageType, String id, String createTime, String pageSize, String pageNum, DataSource.Callback<BaseResult<List<TipMessage>>> callback) {
        // Unlike getLiftInformation, the paging values id, createTime, pageSize and pageNum travel
        // in the headers map alongside the token.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .put("id", id)
                .put("createTime", createTime)
                .put("pageSize", pageSize)
                .put("pageNum", pageNum)
                .params();

        // Only the message type is sent as a parameter. The int is turned into decimal text, so
        // pageType 2 becomes "2".
        Map<String, String> params = new HttpParams()
                .put("type", String.valueOf(pageType))//类型
                .params();
        MinApplication.api().messageList(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 加载救援
     */
    public void meetRescues(String pageNum, String pageSize, DataSource.Callback<BaseResult<List<RescueBean>>> callback) {
        // Paging values sit in the headers map next to the token, and the endpoint receives no
        // second map.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .params();
        // The only argument passed is the headers map. The callback expects a list of RescueBean.
        MinApplication.api().meetRescues(headers)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 通知上传视频
     */
    public void noticeUploadVideo(String id, DataSource.Callback<BaseResult> callback) {
        // Sends only the record id. No token map is built for this endpoint.
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();
        MinApplication.api().noticeUploadVideo(params)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 救援——确认解决
     */
    public void dispatchRescueIssue(String id, String status, DataSource.Callback<BaseResult> callback) {
        // The token map and the id/status map are built as separate objects and passed as two
        // arguments in that order.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // status is forwarded as text exactly as the caller supplies it, and null is sent as "".
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .put("status", status)
                .params();

        MinApplication.api().dispatchRescueIssue(headers, params)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 救援详情
     */
    public void rescueDetail(String id, DataSource.Callback<BaseResult<RescueBean>> callback) {
        // Token map first, then a map holding only the rescue id, matching the other detail
        // lookups here.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();

        MinApplication.api().rescueDetail(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 根据号码获取电梯名称
     */
    public void getLiftName(String identityId, String port, DataSource.Callback<BaseResult<LiftBean>> callback) {
        // The token is sent separately from the lookup keys.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // The lookup uses identityId and port together. If either is null it is sent as "", which
        // is still a key present in the map.
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .put("port", port)
                .params();
        LogUtils.w("http request => getLiftName: " + params);
        MinApplication.api().getLiftName(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 拨打电话记录
     */
    public void saveCallingLog(RecordBean recordBean, DataSource.Callback<BaseResult<RecordResult>> callback) {
        // The map is named params, but it carries only the token. The RecordBean is passed as the
        // second argument, and the api interface decides how that object is encoded.
        Map<String, String> params = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().saveCallingLog(params, recordBean)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 保养记录详情
     */
    public void maintenanceDetail(String id, DataSource.Callback<BaseResult<MaintenanceDetail>> callback) {

        // This is the only method that keys the token as "accessToken" instead of "token", so
        // changing the key affects only this endpoint's request.
        Map<String, String> headers = new HttpParams()
                .put("accessToken", AppSetting.getAccessToken())
                .params();

        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();

        MinApplication.api().maintenanceDetail(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 添加extension分机
     * <p>
     * identityId 手机号
     * name 名称
     * role 角色
     * <p>
     * header token
     */
    public void addExtension(String identityId,
                             String name,
                             String role,
                             DataSource.Callback<BaseResult> callback) {
        // Token map for the add-extension request.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // identityId, name and role are all required keys, and a null in any of them is sent as
        // "".
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .put("name", name)
                .put("role", role)
                .params();
        LogUtils.w("http request => addExtension: " + params);
        // The request goes to api().addDevice, so changes to this call must be made on that
        // interface method rather than on one named after extensions.
        MinApplication.api().addDevice(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * 修改extension分机
     * <p>
     * id 主键
     */
    public void updateExtension(String id,
                                String name,
                                DataSource.Callback<BaseResult> callback) {
        // Token map for the update request.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Only id and name are sent. Roles are changed through updateByRole instead.
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .put("name", name)
                .params();
        LogUtils.w("http request => updateExtension: " + params);
        MinApplication.api().updateExtension(headers, params)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 修改分机组名
     */
    public void updateGroupName(String groupId,
                                String groupNo,
                                String name,
                                DataSource.Callback<BaseResult<Login>> callback) {
        // The callback is typed with the Login payload, the same type login and refreshToken use,
        // so the reply is parsed into that model.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // groupId and groupNo are both sent and are two separate keys.
        Map<String, String> params = new HttpParams()
                .put("groupId", groupId)
                .put("groupNo", groupNo)
                .put("name", name)
                .params();
        LogUtils.w("http request => updateGroupName: " + params);
        MinApplication.api().updateGroupName(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 获取地区
     * <p>
     * groupNo
     */
    public void getArea(String groupNo, DataSource.Callback<BaseResult<List<AreaBean>>> callback) {
        // Sends no token map, only groupNo.
        Map<String, String> params = new HttpParams()
                .put("groupNo", groupNo)
                .params();
        LogUtils.w("http request => getArea: " + params);
        MinApplication.api().getArea(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 获取地区——当前区域
     * <p>
     * groupNo
     */
    public void getCurrentArea(String groupNo, DataSource.Callback<BaseResult<List<AreaBean>>> callback) {
        // Builds the same single-key map as getArea and differs only in the api method it calls.
        Map<String, String> params = new HttpParams()
                .put("groupNo", groupNo)
                .params();
        LogUtils.w("http request => getCurrentArea: " + params);
        MinApplication.api().getCurrentArea(params)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 获取分机人员列表
     */
    public void getExtensionMember(String id, String pageNum, String pageSize, String role, DataSource.Callback<BaseResult<List<ExtensionListBean>>> callback) {
        // pageNum and pageSize go in the headers map together with the token.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .params();
        // identityId comes from AppSetting.getUserId() at call time, so the request is tied to the
        // stored user rather than to a caller argument.
        Map<String, String> params = new HttpParams()
                .put("identityId", AppSetting.getUserId())
                .put("role", role)
                .params();
        LogUtils.w("http request => getExtensionMember: " + params);
        MinApplication.api().getExtensionMember(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * @param id 主键
     */
    public void deleteExtension(String id, DataSource.Callback<BaseResult> callback) {
        // Token map for the delete request.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Deletes by primary key id only.
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();
        LogUtils.w("http request => deleteExtension: " + params);
        MinApplication.api().deleteExtension(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * @param timeType     时间类型
     * @param listenType   监听类型
     * @param morStartTime 上午开始时间
     * @param morEndTime   上午结束时间
     * @param aftStartTime 下午开始时间
     * @param aftEndTime   下午结束时间
     * @param nigStartTime 晚上开启时间
     * @param nigEndTime   晚上结束时间
     *                     应答模式——设置
     */
    public void answerModeAdd(String identityId, String timeType, String listenType, String morStartTime, String morEndTime,
                              String aftStartTime, String aftEndTime, String nigStartTime, String nigEndTime,
                              DataSource.Callback<BaseResult> callback) {
        // Token map for the answer-mode add request.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // All nine values are sent as plain text with no format check here. Any null becomes "",
        // so a null nigEndTime is sent as nigEndTime="".
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .put("timeType", timeType)
                .put("listenType", listenType)
                .put("morStartTime", morStartTime)
                .put("morEndTime", morEndTime)
                .put("aftStartTime", aftStartTime)
                .put("aftEndTime", aftEndTime)
                .put("nigStartTime", nigStartTime)
                .put("nigEndTime", nigEndTime)
                .params();
        // The log tag reads basicSetAdd rather than answerModeAdd, so search the logs under that
        // name when tracing this call.
        LogUtils.w("http request => basicSetAdd: " + params);
        MinApplication.api().answerModeAdd(headers, params)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * Builds the same nine-key map as answerModeAdd but sends it to the update endpoint. If a key
     * changes in either method, it must change in both.
     */
    public void answerModeUpdate(String identityId, String timeType, String listenType, String morStartTime, String morEndTime,
                                 String aftStartTime, String aftEndTime, String nigStartTime, String nigEndTime,
                                 DataSource.Callback<BaseResult> callback) {
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Key names and order match answerModeAdd one for one.
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .put("timeType", timeType)
                .put("listenType", listenType)
                .put("morStartTime", morStartTime)
                .put("morEndTime", morEndTime)
                .put("aftStartTime", aftStartTime)
                .put("aftEndTime", aftEndTime)
                .put("nigStartTime", nigStartTime)
                .put("nigEndTime", nigEndTime)
                .params();
        LogUtils.w("http request => answerModeUpdate: " + params);
        MinApplication.api().answerModeUpdate(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * @param identityId 手机号
     *                   应答模式——获取设置
     */
    public void getAnswerMode(String identityId, DataSource.Callback<BaseResult<AnswerMode>> callback) {
        // Token map for fetching the answer mode.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // The phone number whose answer-mode settings are requested; the reply is parsed as
        // AnswerMode.
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .params();
        LogUtils.w("http request => getAnswerMode: " + params);
        MinApplication.api().getAnswerMode(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 添加电梯信息
     */
    public void addLiftInformation(LiftInformation liftInformation, DataSource.Callback<BaseResult> callback) {
        // Only the token map is built here. The LiftInformation object is passed whole as the
        // second argument.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().addLiftInformation(headers, liftInformation)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 修改电梯信息
     */
    public void updateLiftInformation(LiftInformation liftInformation, DataSource.Callback<BaseResult> callback) {
        // Same argument shape as addLiftInformation: the token map plus the whole LiftInformation
        // object.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().updateLiftInformation(headers, liftInformation)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * 获取可用模块
     */
    public void availablePort(DataSource.Callback<BaseResult<List<AvailablePortBean>>> callback) {
        // The token map is the only request data for the available-modules list.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().availablePort(headers)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 保存电梯二维码信息
     */
    public void qrCodeAdd(LiftInformation liftInformation, DataSource.Callback<BaseResult> callback) {
        // Takes the same LiftInformation type as add and update, but posts it to the separate
        // qrCodeAdd endpoint.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().qrCodeAdd(headers, liftInformation)
                .enqueue(new CommonCallback(callback));
    }

    /**
     * getPay
     */
    public void getPay(String description, String total, DataSource.Callback<BaseResult<WXPayMode>> callback) {
        // No token map is built. total is passed through as text exactly as the caller formats it,
        // for example "100", and a null becomes "".
        Map<String, String> params = new HttpParams()
                .put("description", description)
                .put("total", total)
                .params();
        // The reply is parsed as WXPayMode.
        MinApplication.api().getPay(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * getPolicy
     */
    public void getPolicy(DataSource.Callback<BaseResult<String>> callback) {
        // Only the token is sent, and the reply body is read as a single String.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        MinApplication.api().getPolicy(headers)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * @param identityId 被查询的手机号码
     */
    public void getUserStatus(String identityId,
                              DataSource.Callback<BaseResult<UserStatus>> callback) {
        // Token of the logged-in user who is making the query.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // identityId is the number being looked up, which can belong to a different user than the
        // stored one.
        Map<String, String> params = new HttpParams()
                .put("identityId", identityId)
                .params();
        LogUtils.w("http request => getUserStatus: " + params);
        MinApplication.api().getUserStatus(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }


    /**
     * 删除电梯信息
     *
     * @param id 主键
     */
    public void deleteLiftInformation(String id, DataSource.Callback<BaseResult> callback) {
        // Token map for the delete request.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Deletes the lift record by its primary key id only.
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();
        LogUtils.w("http request => deleteLiftInformation: " + params);
        MinApplication.api().deleteLiftInformation(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * 通话记录
     *
     * @param groupNo   组号
     * @param paramType 类型
     * @param callType  呼叫类型
     */
    public void callRecord(String groupNo, String paramType, String callType, DataSource.Callback<BaseResult<List<CallRecordBean>>> callback) {
        // Token map for the call-record query.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();


        // groupNo, paramType and callType are all sent as text filters. The callback expects a
        // list of CallRecordBean.
        Map<String, String> params = new HttpParams()
                .put("groupNo", groupNo)
                .put("paramType", paramType)
                .put("callType", callType)
                .params();

        LogUtils.w("http request => callRecord: " + params);
        MinApplication.api().callRecord(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 上传文件
     */
    public void uploadFile(String bIdentity,
                           String callDuration,
                           String callStatus,
                           String startTime,
                           String endTime,
                           String groupNo,
                           String identityId,
                           String type,
                           String port,
                           boolean isHelp,
                           File file,
                           DataSource.Callback<BaseResult> callback) {
        // The token goes in a separate map, while every other value travels inside the multipart
        // body.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // Each text argument becomes its own named form part, added in the order written.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("bIdentity", bIdentity);
        builder.addFormDataPart("callDuration", callDuration);
        builder.addFormDataPart("callStatus", callStatus);
        builder.addFormDataPart("startTime", startTime);
        builder.addFormDataPart("endTime", endTime);
        builder.addFormDataPart("groupNo", groupNo);
        builder.addFormDataPart("identityId", identityId);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("port", port);
        // Concatenating with "" turns the boolean into the text "true" or "false".
        builder.addFormDataPart("isHelp", "" + isHelp);

        // OkHttp reads the file contents when the request is written, not at this line, so the
        // file must still exist when the queued request runs.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part name is "file", and the file's own name is used as the filename in the part
        // header.
        builder.addFormDataPart("file", file.getName(), body);

        // Sets the multipart type to form data, which applies to the whole body built on the next
        // line.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        // Sends the token map together with the finished multipart body.
        MinApplication.api().uploadFile(headers, multipartBody).enqueue(new CommonCallback(callback));
    }


    /**
     * 创建救援
     */
    public void createRescue(String id,
                             DataSource.Callback<BaseResult> callback) {

        // Token map for creating a rescue.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // Creates the rescue from a single id.
        Map<String, String> params = new HttpParams()
                .put("id", id)
                .params();
        LogUtils.w("http request => createRescue: " + params);
        MinApplication.api().createRescue(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * 更新用户角色
     */
    public void updateByRole(String groupNo,
                             String identityId,
                             String role,
                             DataSource.Callback<BaseResult> callback) {
        // Token map for the role update.
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();
        // Identifies the member by groupNo plus identityId and sets the given role.
        Map<String, String> params = new HttpParams()
                .put("groupNo", groupNo)
                .put("identityId", identityId)
                .put("role", role)
                .params();
        LogUtils.w("http request => updateByRole: " + params);
        MinApplication.api().updateByRole(headers, params)
                .enqueue(new CommonCallback(callback));
    }


    /**
     * versionUpgrade
     */
    public void versionUpgrade(DataSource.Callback<BaseResult<VersionBean>> callback) {
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // type is fixed to "1" on every version check, so callers cannot choose a different type.
        Map<String, String> params = new HttpParams()
                .put("type", "1")
                .params();
        LogUtils.w("http request => versionUpgrade: " + params);
        MinApplication.api().versionUpgrade(headers, params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * logoff
     * <p>
     * 注销
     */
    public void logoff(DataSource.Callback<BaseResult> callback) {
        Map<String, String> headers = new HttpParams()
                .put("token", AppSetting.getAccessToken())
                .params();

        // Unlike logout, which sends only the token, logoff also sends the stored user id read
        // from AppSetting.getUserId().
        Map<String, String> params = new HttpParams()
                .put("identityId", AppSetting.getUserId())
                .params();
        // The log tag is logOff, with a capital O.
        LogUtils.w("http request => logOff: " + params);
        MinApplication.api().logOff(headers, params)
                .enqueue(new CommonCallback(callback));
    }
}
