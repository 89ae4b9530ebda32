/*
 * Declares the app's backend HTTP API as a Retrofit interface, with one abstract method per
 * endpoint. The endpoints cover accounts, devices, uploads, health readings, sport records and
 * rankings, PK rooms, games, community content, achievements and file downloads. Retrofit builds
 * the implementation at runtime: each method's annotation gives the HTTP verb and path, and its
 * parameters become a serialized or raw body, multipart parts, query values, a header or a whole
 * URL. Most methods return an RxJava Observable that sends the request when subscribed; a few
 * return a Retrofit Call that the caller executes or enqueues itself. Apart from the base URL
 * constant, the interface holds no state.
 */
package com.evbero.showme.android.net;

import com.evbero.showme.android.model.AchieveAchievesBean;
import com.evbero.showme.android.model.AllReportData;
import com.evbero.showme.android.model.AppVersionBean;
import com.evbero.showme.android.model.BannerBean;
import com.evbero.showme.android.model.BindMobilePhoneModel;
import com.evbero.showme.android.model.BloodOxygenBean;
import com.evbero.showme.android.model.BloodOxygenTotalBean;
import com.evbero.showme.android.model.BloodPressureBean;
import com.evbero.showme.android.model.CaptchaModel;
import com.evbero.showme.android.model.ColorDeviceBean;
import com.evbero.showme.android.model.CommunityDetailBean;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.model.CreateFriendPkBean;
import com.evbero.showme.android.model.CreateRoomBean;
import com.evbero.showme.android.model.CurveGameBean;
import com.evbero.showme.android.model.DayReportData;
import com.evbero.showme.android.model.DiyImgBean;
import com.evbero.showme.android.model.EffortHistoryBean;
import com.evbero.showme.android.model.FeelingModel;
import com.evbero.showme.android.model.FinishFriendPkBean;
import com.evbero.showme.android.model.FinishRandomPkBean;
import com.evbero.showme.android.model.ForgotPasswordModel;
import com.evbero.showme.android.model.FriendPkRoomListBean;
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.evbero.showme.android.model.GameSetBean;
import com.evbero.showme.android.model.GripAllReport;
import com.evbero.showme.android.model.GripDataBean;
import com.evbero.showme.android.model.GripGameSortBean;
import com.evbero.showme.android.model.GuideTypeBean;
import com.evbero.showme.android.model.HeadBeat;
import com.evbero.showme.android.model.HeadModel;
import com.evbero.showme.android.model.HeartRateBean;
import com.evbero.showme.android.model.HeightModel;
import com.evbero.showme.android.model.ItemReportBean;
import com.evbero.showme.android.model.JoinFriendRoomBean;
import com.evbero.showme.android.model.JoinRoomBean;
import com.evbero.showme.android.model.LevelHistoryBean;
import com.evbero.showme.android.model.LevelListBean;
import com.evbero.showme.android.model.LoginModel;
import com.evbero.showme.android.model.MedalBean;
import com.evbero.showme.android.model.MotionAchievementBean;
import com.evbero.showme.android.model.MotionBgBean;
import com.evbero.showme.android.model.MotionDataBean;
import com.evbero.showme.android.model.MotionGuideContentBean;
import com.evbero.showme.android.model.MotionSortBean;
import com.evbero.showme.android.model.NickNameModel;
import com.evbero.showme.android.model.NoticeBean;
import com.evbero.showme.android.model.OtaVersionBean;
import com.evbero.showme.android.model.PkDetailBean;
import com.evbero.showme.android.model.PkFinishBean;
import com.evbero.showme.android.model.PkLogBean;
import com.evbero.showme.android.model.PkLogListBean;
import com.evbero.showme.android.model.PlayTaskDayBean;
import com.evbero.showme.android.model.RandomModelBean;
import com.evbero.showme.android.model.RecoverJoinRoomBean;
import com.evbero.showme.android.model.RefreshTokenModel;
import com.evbero.showme.android.model.RegisterModel;
import com.evbero.showme.android.model.SearchKeyWordBean;
import com.evbero.showme.android.model.SexModel;
import com.evbero.showme.android.model.SignInLogBean;
import com.evbero.showme.android.model.SleepDetailBean;
import com.evbero.showme.android.model.SleepDetailReportBean;
import com.evbero.showme.android.model.SortListBean;
import com.evbero.showme.android.model.SportDetailBean;
import com.evbero.showme.android.model.StartRandomModel;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.SyncWeiXinSportModel;
import com.evbero.showme.android.model.TaskDayBean;
import com.evbero.showme.android.model.TaskDetailBean;
import com.evbero.showme.android.model.TaskProjectBean;
import com.evbero.showme.android.model.UnBindModel;
import com.evbero.showme.android.model.UpdateAppVersionBean;
import com.evbero.showme.android.model.WalkStepBean;
import com.evbero.showme.android.model.WatchDistanceBean;
import com.evbero.showme.android.model.WatchDistanceReportBean;
import com.evbero.showme.android.model.WatchHealthBean;
import com.evbero.showme.android.model.WatchPressureReportBean;
import com.evbero.showme.android.model.WatchRateReportBean;
import com.evbero.showme.android.model.WatchStepReportBean;
import com.evbero.showme.android.model.WeChatCodeModel;
import com.evbero.showme.android.model.WeightChartBean;
import com.evbero.showme.android.model.WeightDetailBean;
import com.evbero.showme.android.model.WeightModel;
import com.evbero.showme.android.model.WheelGameInitBean;
import com.evbero.showme.android.model.WheelSortBean;
import com.evbero.showme.android.model.WristAllReport;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    /**
     * Interface fields are implicitly public static final. Retrofit rejects a base URL that does
     * not end in a slash. The trailing slash also lets paths with and without a leading slash
     * below reach the same place: with this root-only base, both "/api/x" and "api/x" resolve to
     * host plus "/api/x".
     */
    String API_BASE_SERVER_URL = "https://app.fitness-backend.example/";
    /**
     * 注册
     *
     * @param model
     * @return
     */
    @POST("/api/member/Member/Register")
    Observable<BMResponsesBase> register(@Body RegisterModel model);


    /**
     * 获取验证码
     *
     * @param model
     * @return
     */
    @POST("/api/member/Member/GetCaptcha")
    Observable<BMResponsesBase> getCaptcha(@Body CaptchaModel model);

    /**
     * Same path, verb and body type as getCaptcha. The two methods differ only in name, so the
     * request each one builds is identical.
     */
    @POST("/api/member/Member/GetCaptcha")
    Observable<BMResponsesBase> getCaptchaNotToken(@Body CaptchaModel model);

    /**
     * The converter serializes the model into the request body, and the reply is parsed into the
     * same base response type as registration.
     */
    @POST("/api/member/Member/ForgotPassword")
    Observable<BMResponsesBase> forgotPassword(@Body ForgotPasswordModel model);


    /**
     * 登录
     *
     * @param model
     * @return
     */
    @POST("/api/member/Member/Login")
    Observable<BMResponsesLogin> login(@Body LoginModel model);


    /**
     * 登出
     *
     * @return
     */
    @POST("/api/member/Member/Logout")
    Observable<BMResponsesBase> logout();


    /**
     * 注销
     *
     * @return
     */
    @POST("/api/member/Member/Logoff")
    Observable<BMResponsesBase> logoff();


    /**
     *
     * 绑定手机号
     * */

    @POST("/api/member/Member/BindMobilePhone")
    Observable<BMResponsesBase> bindMobilePhone(@Body BindMobilePhoneModel model);


    /**
     * 获取当前用户信息
     *
     * @return
     */
    @GET("/api/member/Member/GetCurrentMember")
    Observable<BMResponsesCurrentMember> getCurrentMember();


    /**
     * 注册获取unionId
     *
     * @param weChatCodeModel
     * @return
     */
    @POST("/api/member/Member/RegistByWeChatCode")
    Observable<BMResponsesRegistByWeChatCode> registByWeChatCode(@Body WeChatCodeModel weChatCodeModel);


    /**
     * 换取token
     *
     * @return
     */
    @GET("/api/member/Member/GetRefreshToken")
    Observable<BMResponsesLogin> getRefreshToken();

    /**
     * Observable form of the token refresh. Retrofit issues a fresh request for every
     * subscription, so subscribing twice refreshes twice.
     */
    @POST("/api/member/Member/RefreshToken")
    Observable<BMResponsesLogin> refreshToken(@Body RefreshTokenModel model);

    /**
     * Same endpoint as refreshToken, but returned as a Call, which can run synchronously with
     * execute() on the current thread. A Call can be executed only once, so a retry has to go
     * through clone().
     */
    @POST("/api/member/Member/RefreshToken")
    Call<BMResponsesLogin> refreshTokens(@Body RefreshTokenModel model);

    /**
     * 获取当前设备信息
     *
     * @return
     */
    @GET("/api/member/Device/GetList")
    Call<MyDeviceBean> getDeviceListForMemberN();

    /**
     * 删除设备
     *
     * @param memberDeviceId
     * @return
     */
    @POST("/api/member/Device/UnBind")
    Observable<BMResponsesBase> unBind(@Body UnBindModel memberDeviceId);

    /**
     * A RequestBody parameter bypasses the converter and is written as is, so the caller chooses
     * both the bytes and the content type. The same holds for every RequestBody-taking method
     * below.
     */
    @POST("/api/member/Device/CheckCode")
    Observable<BMResponsesBase> checkCode(@Body RequestBody body);

    /**
     * Retrofit URL-encodes the value, so a code of "a b" is sent as ?code=a%20b. A null code drops
     * the parameter from the URL entirely.
     */
    @GET("/api/member/Device/CheckCodeOther")
    Observable<BMResponsesBase> checkOtherDevice(@Query("code") String code);

    @POST("/api/member/Device/Create")
    Observable<BMResponsesBase> createDeviceCode(@Body RequestBody body);

    /**
     * Pairs with checkOtherDevice the way createDeviceCode pairs with checkCode, but the check
     * here is a GET with a query value rather than a POST body.
     */
    @POST("/api/member/Device/CreateOther")
    Observable<BMResponsesBase> createOtherDevice(@Body RequestBody body);

    @POST("/api/member/Device/GetDeviceByMAC")
    Observable<BMResponsesBase> getDeviceByMac(@Body RequestBody body);

    /**
     * Declared with its own response type, so the converter maps this reply into that class
     * instead of the base response type the neighbouring Device calls use.
     */
    @POST("/api/member/Device/GetDeviceCode")
    Observable<BMResponsesDeviceCode> getDeviceCodeNew(@Body RequestBody body);


    @POST("/api/member/UploadFile/Upload")
    @Multipart
    Observable<BMResponsesUploadData> upload(@Part MultipartBody.Part avatar);

    /**
     * Same multipart shape as upload, sent to a different member path. The form field and file
     * name come from however the caller built the part.
     */
    @POST("/api/member/UploadFile/UploadDev")
    @Multipart
    Observable<BMResponsesUploadData> uploadDiy(@Part MultipartBody.Part file);

    /**
     * The int is turned into text for the header, so type 2 goes out as "Type: 2". This path sits
     * under the application service, not the member service that upload and uploadDiy use.
     */
    @POST("/api/application/UploadFile/Upload")
    @Multipart
    Observable<BMResponsesUploadData> uploadLog(@Part MultipartBody.Part avatar, @Header("Type") int type);


    /**
     * 修改个人信息
     *
     * @param phoneNo
     * @return
     */
    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberHead(@Body HeadModel phoneNo);


    /**
     * Five other methods post to this same path. Each one sends only what its own model serializes
     * to, so which profile fields the request carries depends on that model's fields.
     */
    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberName(@Body NickNameModel nickNameModel);

    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberSex(@Body SexModel sexModel);

    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberFeeling(@Body FeelingModel feeling);

    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberWeight(@Body WeightModel weightModel);

    /**
     * Last of the six UpdateMember variants. Because each variant's body type is fixed by its
     * declaration, sending another field combination means declaring another method or model.
     */
    @POST("/api/member/Member/UpdateMember")
    Observable<BMResponsesBase> updateMemberHeight(@Body HeightModel heightModel);

    /**
     * 更新app
     *
     * @return
     */
    @POST("/api/application/Version/UpdateVersion")
    Observable<UpdateAppVersionBean> updateAppVersionNew(@Body RequestBody body);


    /**
     * 获取app更新
     *
     * @return
     */
    @GET("/api/application/Version/Get?channel=1")
    Observable<AppVersionBean> getAppVersion();

    /**
     * 心跳包
     */
    @POST("/api/application/Heartbeat/Create")
    Observable<HeadBeat> startHeadBeat(@Body RequestBody body);

    @POST("/api/member/DailyTask/SavaTask")
    Observable<BMResponsesBase> saveTask(@Body RequestBody body);

    /**
     * This path has no leading slash, so it resolves relative to the base URL. With the current
     * root-only base it reaches the same place as "/api/health/...". If the base URL gained a path
     * segment, only the relative paths in this interface would pick it up.
     */
    @GET("api/health/MemberHealth/Get")
    Observable<WatchHealthBean> getHealthData();

    @GET("api/sport/Category/GetList")
    Observable<TaskProjectBean> getTaskProject();

    /**
     * A POST used as a lookup. The date and its format are whatever the caller encoded into the
     * RequestBody.
     */
    @POST("api/member/DailyTask/GetDailyTasksByDate")
    Observable<TaskDetailBean> getTaskByDate(@Body RequestBody body);

    /**
     * Blood-pressure readings are posted to a Device path, not a health path. The reply is only
     * the base response type, so nothing beyond success or failure is parsed.
     */
    @POST("/api/member/Device/SaveSmartBracelet")
    Observable<BMResponsesBase> saveBloodPressure(@Body RequestBody body);

    @POST("/api/member/Device/SaveWeighingScale")
    Observable<BMResponsesBase> saveWeight(@Body RequestBody body);

    /**
     * Unlike most writes here, this takes a model object, so the converter builds the JSON. The
     * reply gets its own response type.
     */
    @POST("/api/member/Device/SyncWeiXinSport")
    Observable<BMResponsesSyncWeiXinSport> syncWeiXinSport(@Body SyncWeiXinSportModel model);

    /**
     * The query name keeps its capital letters exactly as written, so categoryId 3 becomes
     * ?CategoryId=3.
     */
    @GET("/api/tutorial/Tutorial/GetTutorial")
    Observable<GuideTypeBean> getMotionById(@Query("CategoryId") int categoryId);

    @GET("/api/tutorial/Tutorial/GetTutorialListItems")
    Observable<MotionGuideContentBean> getTutorialListItems(@Query("TutorialTabId") int tutorialTabId);

    @POST("/api/tutorial/Tutorial/VideoPlayEvent")
    Observable<BMResponsesBase> videoPlayEvent(@Body RequestBody body);

    @GET("/api/member/Task/GetMemberTask")
    Observable<TaskDayBean> getTaskDay();

    /**
     * deleteCurrentTask and deleteLaterTask share the same raw-body shape but go to two separate
     * DailyTask paths. Which one is called decides what the server removes.
     */
    @POST("/api/member/DailyTask/DeleteByDate")
    Observable<BMResponsesBase> deleteCurrentTask(@Body RequestBody body);

    @POST("/api/member/DailyTask/DeleteByDateLater")
    Observable<BMResponsesBase> deleteLaterTask(@Body RequestBody body);

    @POST("api/member/DailyTask/GetDailyTasks")
    Observable<PlayTaskDayBean> getPlayTaskDay();

    @GET("/api/pk/RandomMode/GetList")
    Observable<RandomModelBean> getRandomModel();

    @POST("/api/pk/PkRoom/GetPKRoom")
    Observable<PkLogListBean> getPkLogList(@Body RequestBody body);

    @POST("/api/pk/PkRoom/FinishPKHistory")
    Observable<BMResponsesBase> upLoadPkHistory(@Body RequestBody body);

    @POST("/api/pk/PkRoom/StartRandomPK")
    Observable<StartRandomModel> startRandomModel(@Body RequestBody body);

    @POST("/api/pk/PkRoom/SetRandomPKReady")
    Observable<BMResponsesBase> setReadyRandom(@Body RequestBody body);

    @POST("/api/pk/PkRoom/LeaveRandomPKReady")
    Observable<BMResponsesBase> outRandomRoom(@Body RequestBody body);

    @POST("/api/pk/PkRoom/FinishRandomPK")
    Observable<FinishRandomPkBean> finishRandomPK(@Body RequestBody body);

    /**
     * Each returns ItemReportBean for a type-filtered report; the filter travels inside the raw
     * body rather than in the URL.
     */
    @POST("/api/sportreport/Report/GetAllSportDataByType")
    Observable<ItemReportBean> getAllSportByType(@Body RequestBody body);

    @GET("/api/sportreport/Report/GetSportDataByDate")
    Observable<DayReportData> getDaySportData();

    @GET("/api/sportreport/Report/GetAllSportData")
    Observable<AllReportData> getAllSportData();

    @GET("/api/sportreport/Report/GetWeekSportData")
    Observable<BMResponsesWeekSport> getWeekSportData();

    @GET("/api/sportreport/Report/GetJumpRopeAllSportData")
    Observable<AllReportData> getJumpAllReport();

    @POST("/api/sport/SportJumpRope/GetReportListByTime")
    Observable<SportDetailBean> getJumpByTime(@Body RequestBody body);

    /**
     * The date is passed as a plain string query value, and its format is chosen by the caller.
     * The same parameter name and null rule apply to the other detectionDate methods in this
     * group.
     */
    @GET("/api/health/HeartRate/GetList")
    Observable<HeartRateBean> getHeartRateByDate(@Query("detectionDate") String detectionDate);

    @GET("/api/health/WalkStep/GetList")
    Observable<WalkStepBean> getStepDate(@Query("detectionDate") String detectionDate);

    @GET("/api/health/WalkDistance/GetList")
    Observable<WatchDistanceBean> getDistanceDate(@Query("detectionDate") String detectionDate);

    @GET("/api/health/BloodOxygen/GetTotalData")
    Observable<BloodOxygenTotalBean> getBloodOxygenTotal();


    @GET("/api/health/Sleep/GetTotalData")
    Observable<BloodOxygenTotalBean> getSleepTotal();

    @GET("api/health/BloodOxygen/GetList")
    Observable<BloodOxygenBean> getBloodOxygenByDate(@Query("detectionDate") String detectionDate);

    @GET("/api/health/Sleep/Get")
    Observable<SleepDetailBean> getSleepDate(@Query("detectionDate") String detectionDate);

    @GET("/api/health/BloodPressure/GetList")
    Observable<BloodPressureBean> getBloodPressureByDate(@Query("detectionDate") String detectionDate);

    /**
     * Same response type as getAllSportByType, but aimed at the jump-rope report path.
     */
    @POST("/api/sportreport/Report/GetJumpRopeSportDataByType")
    Observable<ItemReportBean> getJumpByTimeType(@Body RequestBody body);

    @POST("/api/health/Sleep/GetReportTotalDataByDates")
    Observable<SleepDetailReportBean> getSleepReport(@Body RequestBody body);


    @POST("/api/health/WeightRelated/GetReportTotalDataByDates")
    Observable<WeightChartBean> getWeightByDate(@Body RequestBody body);

    /**
     * Each map entry becomes a query pair built from the value's toString, in the map's iteration
     * order. For example, a LinkedHashMap of id 5 then date "d" gives ?id=5&date=d. A null key or
     * value makes Retrofit throw IllegalArgumentException while building the request.
     */
    @GET("/api/health/WeightRelated/Get")
    Observable<WeightDetailBean> getWeightDetail(@QueryMap Map<String, Object> params);

    @POST("/api/health/BloodOxygen/GetReportTotalDataByDates")
    Observable<WatchRateReportBean> getBloodOxygenReport(@Body RequestBody body);

    @POST("api/health/BloodPressure/GetReportTotalDataByDates")
    Observable<WatchPressureReportBean> getPressureReport(@Body RequestBody body);

    @POST("/api/health/HeartRate/GetReportTotalDataByDates")
    Observable<WatchRateReportBean> getRateReport(@Body RequestBody body);

    @POST("/api/health/WalkStep/GetReportTotalDataByDates")
    Observable<WatchStepReportBean> getStepReport(@Body RequestBody body);

    @POST("/api/health/WalkDistance/GetReportTotalDataByDates")
    Observable<WatchDistanceReportBean> getDistanceReport(@Body RequestBody body);

    /**
     * Both device updates send a caller-built body to separate paths, so changing the MAC and the
     * name are two separate requests.
     */
    @POST("/api/member/Device/UpdateDeviceMAC")
    Observable<BMResponsesBase> updateMac(@Body RequestBody body);

    @POST("/api/member/Device/UpdateDeviceName")
    Observable<BMResponsesBase> updateDeviceName(@Body RequestBody body);

    @POST("/api/pk/PkRoom/GetFriendRoomData")
    Observable<FriendPkRoomListBean> getFriendPkList(@Body RequestBody body);

    @POST("/api/pk/PkRoom/GetPKRoomRanking")
    Observable<FriendPkShortListBean> getPkShort(@Body RequestBody body);

    @POST("api/pk/PkRoom/CreateFriendPK")
    Observable<CreateFriendPkBean> createFriendPkRoom(@Body RequestBody body);

    @POST("/api/pk/PkRoom/JoinFriendPK")
    Observable<JoinFriendRoomBean> joinFriendPk(@Body RequestBody body);

    @POST("/api/pk/PkRoom/FinishFriendPK")
    Observable<FinishFriendPkBean> finishFriendPK(@Body RequestBody body);

    /**
     * Lives under /api/pk/Room together with createPkRoom through outRoom, not under the PkRoom
     * group around it.
     */
    @POST("/api/pk/Room/CancelPK")
    Observable<BMResponsesBase> cancelPk(@Body RequestBody body);

    @POST("/api/pk/PkRoom/EndPkRoom")
    Observable<BMResponsesBase> endPkRoom(@Body RequestBody body);

    /**
     * Returns its own room type, separate from JoinFriendRoomBean, even though both concern
     * joining a friend room.
     */
    @POST("/api/pk/PkRoom/RecoverJoinFriendPK")
    Observable<RecoverJoinRoomBean> recoverJoinRoom(@Body RequestBody body);


    @POST("/api/pk/PkRoom/StartFriendPK")
    Observable<BMResponsesBase> startFriendPk(@Body RequestBody body);


    @POST("/api/pk/PkRoom/GetRobotMember")
    Observable<BMResponsesBase> getRobot(@Body RequestBody body);

    @POST("/api/pk/PkRoom/GetRandomRoomInfo")
    Observable<BMResponsesBase> getRandomRoomInfo(@Body RequestBody body);

    /**
     * A GET with no parameters; whatever the server returns is read only as the base response
     * type.
     */
    @GET("/api/pk/PkRoom/GetRoomNo")
    Observable<BMResponsesBase> getPkRoom();

    @POST("/api/pk/Room/Create")
    Observable<CreateRoomBean> createPkRoom(@Body RequestBody body);

    @POST("/api/pk/Room/JoinRoom")
    Observable<JoinRoomBean> joinPkRoom(@Body RequestBody body);

    @POST("/api/pk/Room/SetReady")
    Observable<BMResponsesBase> setReady(@Body RequestBody body);

    @POST("/api/pk/Room/StartPK")
    Observable<BMResponsesBase> startPk(@Body RequestBody body);

    /**
     * The only call in the Room group whose reply is parsed into a dedicated type; the others in
     * the group return the base response type.
     */
    @POST("/api/pk/Room/FinishPK")
    Observable<PkFinishBean> finishPk(@Body RequestBody body);

    @POST("/api/pk/Room/OutRoom")
    Observable<BMResponsesBase> outRoom(@Body RequestBody body);

    /**
     * Binding and unbinding WeChat both take raw bodies and return only the base response type.
     */
    @POST("/api/member/Member/BindWechat")
    Observable<BMResponsesBase> bindWechat(@Body RequestBody body);

    @POST("/api/member/Member/UnBindWechat")
    Observable<BMResponsesBase> unBindWechat(@Body RequestBody body);

    @POST("/api/sport/Sport/BeginSport")
    Observable<BMResponsesBase> beginSport(@Body RequestBody body);

    @POST("/api/sport/Sport/GetListByTime")
    Observable<SportDetailBean> getListByTime(@Body RequestBody body);

    /**
     * Same request and response types as getListByTime, but sent to the _V2 path, which is a
     * separate endpoint on the server.
     */
    @POST("/api/sport/Sport/GetListByTime_V2")
    Observable<SportDetailBean> getAllReportByTime(@Body RequestBody body);

    @POST("/api/sport/Sport/GetSportRanking")
    Observable<SortListBean> getSortList(@Body RequestBody body);

    /**
     * The three Create calls for roller, dynamometer and wrist ball share one signature and differ
     * only in path, so passing a body to the wrong method stores it under another sport.
     */
    @POST("/api/sport/SportPowerRoller/Create")
    Observable<BMResponsesBase> saveWheel(@Body RequestBody body);

    @POST("/api/sport/SportDynamometer/Create")
    Observable<BMResponsesBase> saveGripFree(@Body RequestBody body);

    @POST("/api/sport/SportWristBall/Create")
    Observable<BMResponsesBase> saveWrist(@Body RequestBody body);

    @POST("/api/sport/SportPowerRoller/GetReportTotalDataByDates")
    Observable<ItemReportBean> getWheelTypeReport(@Body RequestBody body);

    @POST("/api/sport/SportWristBall/GetReportTotalDataByDates")
    Observable<ItemReportBean> getWristByType(@Body RequestBody body);

    @POST("/api/sport/SportPowerRoller/GetReportListByTime")
    Observable<SportDetailBean> getWheelByTime(@Body RequestBody body);

    @POST("api/sport/SportWristBall/GetReportListByTime")
    Observable<SportDetailBean> getWristByTime(@Body RequestBody body);

    @POST("/api/sport/SportDynamometer/GetReportListByTime")
    Observable<SportDetailBean> getGripByTime(@Body RequestBody body);

    @POST("/api/sport/SportDynamometer/GetReportTotalDataByDates")
    Observable<ItemReportBean> getGripByType(@Body RequestBody body);

    /**
     * The plain ranking and the ByDate ranking return the same type; any date range for the second
     * one has to be inside the body.
     */
    @POST("/api/sport/SportPowerRoller/GetSportRanking")
    Observable<WheelSortBean> getWheelSort(@Body RequestBody body);

    @POST("/api/sport/SportPowerRoller/GetSportRankingByDate")
    Observable<WheelSortBean> getWheelSortByYearDate(@Body RequestBody body);

    @POST("/api/sport/SportWristBall/GetSportRanking")
    Observable<MotionSortBean> getWristSort(@Body RequestBody body);

    @POST("api/sport/SportDynamometer/GetSportRanking")
    Observable<MotionSortBean> getGripSort(@Body RequestBody body);

    @POST("/api/sport/SportWristBall/GetSportRankingByDate")
    Observable<MotionSortBean> getWristSortByTime(@Body RequestBody body);

    @POST("/api/sport/SportDynamometer/GetSportRankingByDate")
    Observable<MotionSortBean> getGripSortByDate(@Body RequestBody body);

    @GET("api/device/Game/GetList")
    Observable<GameSetBean> getGameList();

    /**
     * A POST without parameters, so an empty body is sent, as with the other GetReportTotalData
     * calls below.
     */
    @POST("/api/sport/SportDynamometer/GetReportTotalData")
    Observable<GripAllReport> getGripAllReport();

    @GET("/api/sportreport/Report/GetDynamometerAllSportData")
    Observable<GripDataBean> getGripInfo();

    @POST("/api/sport/SportWristBall/GetReportTotalData")
    Observable<WristAllReport> getWristReport();

    @POST("/api/sport/SportPowerRoller/GetReportTotalData")
    Observable<GripAllReport> getWheelAllReport();


    /**
     * Reads user data from the member TimberMill path, while the game configuration comes from the
     * device TimberMill path on the next method.
     */
    @GET("api/member/TimberMill/GetUserData")
    Observable<BMResponsesBase> getWheelGameData();

    @GET("api/device/TimberMill/GetTimberMillConfig")
    Observable<WheelGameInitBean> getWheelInit();

    @POST("/api/member/TimberMill/Exchange")
    Observable<BMResponsesBase> gameExchange(@Body RequestBody body);

    @POST("/api/member/TimberMill/UploadTimberMillScore")
    Observable<BMResponsesBase> finishWheelGame(@Body RequestBody body);

    @POST("/api/device/Curve/Get")
    Observable<CurveGameBean> getCurve();

    /**
     * Returned as a Call rather than an Observable, so the caller drives execution with execute()
     * or enqueue() and can cancel it.
     */
    @POST("/api/member/PointHistory/GetList")
    Call<EffortHistoryBean> getPointHistory(@Body RequestBody body);

    @POST("api/device/Curve/GetCurveRanking")
    Observable<GripGameSortBean> getCurveGameSort(@Body RequestBody body);

    @POST("/api/device/Curve/GetCurveRankingByDate")
    Observable<GripGameSortBean> getCurveGameSortByDate(@Body RequestBody body);

    @GET("/api/member/AttendanceHistory/GetWeekAttendanceData")
    Observable<SignInLogBean> getSignInLog();

    @POST("/api/member/Level/GetList")
    Observable<LevelListBean> getLevelList(@Body RequestBody body);

    /**
     * Also a Call, like getPointHistory, with the same one-shot rule: run it again through
     * clone().
     */
    @POST("/api/member/GrowthHistory/GetList")
    Call<LevelHistoryBean> getGrowthHistory(@Body RequestBody body);

    /**
     * Signing in is a GET with no parameters. Each subscription sends it again, so subscribing
     * twice signs in twice.
     */
    @GET("/api/member/AttendanceHistory/MemberAttendance")
    Observable<BMResponsesBase> signIn();

    @POST("/api/device/Curve/GetSingleRanking")
    Observable<BMResponsesBase> getGripNp(@Body RequestBody body);

    @POST("/api/sport/Sport/GetSportRankingByYear")
    Observable<SortListBean> getSortListByYearDate(@Body RequestBody body);

    @GET("api/device/Device/GetList")
    Observable<SupportDeviceBean> getSupportDevice();

    @GET("api/member/Device/GetLastUploadTime")
    Observable<BMResponsesBase> getLastUploadTime(@Query("deviceCode") String deviceCode);

    /**
     * The device details for the OTA lookup go in the raw body; the reply is parsed into
     * OtaVersionBean.
     */
    @POST("/api/device/Device/GetOtaPackage")
    Observable<OtaVersionBean> getOtaVersion(@Body RequestBody body);


    /**
     * roomId is sent as a URL-encoded query string, and a null roomId omits the parameter.
     */
    @GET("api/pk/Room/GetPKRoomInfo")
    Observable<PkDetailBean> getPkDetail(@Query("roomId") String roomId);

    @POST("/api/device/Curve/SaveScoreCurve")
    Observable<BMResponsesBase> saveScore(@Body RequestBody body);

    @POST("/api/pk/Room/GetPKList")
    Observable<PkLogBean> getPkLog(@Body RequestBody body);

    @GET("/api/community/Banner/GetList?channel=1")
    Observable<BannerBean> getBanner();


    @POST("/api/community/Activity/GetList")
    Observable<CommunityListBean> getCommunityList(@Body RequestBody body);

    @POST("/api/community/Activity/Get")
    Observable<CommunityDetailBean> getCommunityDetail(@Body RequestBody body);

    @POST("/api/community/Activity/GetSearchKeywordListRequest")
    Observable<SearchKeyWordBean> getKeyWord(@Body RequestBody body);

    @POST("/api/community/Activity/Like")
    Observable<BMResponsesBase> goodCommunity(@Body RequestBody body);

    @GET("/api/community/Announcement/GetAnnouncements")
    Observable<NoticeBean> getNotice();

    /**
     * Posting to ColorDevice/Create returns DiyImgBean, so the reply carries data rather than only
     * the base response.
     */
    @POST("/api/member/ColorDevice/Create")
    Observable<DiyImgBean> getDiyHex(@Body RequestBody body);

    @POST("/api/application/Version/SaveMemberAppInfo")
    Observable<BMResponsesBase> saveDeviceInfo(@Body RequestBody body);

    @GET("/api/device/ColorDevice/GetColorDevices")
    Observable<ColorDeviceBean> getColorDevices(@Query("deviceId") String deviceId);


    @POST("/api/member/MemberAchieve/GetAchieveAchieves")
    Observable<MedalBean> getMedalData();

    /**
     * The V2 achievements call takes a body, while getMedalData above posts with none.
     */
    @POST("/api/member/MemberAchieve/GetMemberAchieveAchieves_V2")
    Observable<AchieveAchievesBean> getMemberAchieveAchieves(@Body RequestBody body);

    /**
     * Query rules are the same as getWeightDetail: iteration order is kept, and null keys or
     * values throw.
     */
    @GET("/api/application/SportBackgroundPicture/GetList")
    Observable<MotionBgBean> getMotionBg(@QueryMap Map<String, Object> params);

    @GET("/api/member/MemberSportCategoryAchieve/Get")
    Observable<MotionAchievementBean> getMotionAchievement(@Query("categoryId") int categoryId);


    @GET("/api/member/MemberSportCategory/Get")
    Observable<MotionDataBean> getMotionData(@Query("categoryId") int categoryId);

    @POST("/api/member/MemberAchieve/DeleteMemberWaitGetAchieves")
    Observable<BMResponsesBase> removeDoc(@Body RequestBody body);

    /**
     * Unlike its raw-body neighbours, this serializes a model through the converter.
     */
    @POST("/api/sport/Sport/CreateJumpRope")
    Observable<BMResponsesBase> createJumpRope(@Body JumpPropeSaveModel body);


    /**
     * The int becomes a plain query value, so type 1 is sent as ?type=1.
     */
    @GET("/api/sportreport/Report/GetJumpRopeReportData")
    Observable<BMResponsesJumpRopeDataForReport> getJumpRopeReportDataForReport(@Query("type") int type);

    @Streaming
    @GET
    Observable<ResponseBody> downLoad(@Url String url);

    /**
     * Same streaming download as downLoad, returned as a Call; the caller still has to close the
     * body after reading it.
     */
    @Streaming
    @GET
    Call<okhttp3.ResponseBody> downloadWithDynamicUrl(@Url String fileUrl);

    @GET("/api/sportreport/Report/GetAllSportDataPoster")
    Observable<BMResponsesBase> getReportShareAll(@QueryMap Map<String, Object> map);

    /**
     * The day-poster variant: same map rules, different report path.
     */
    @GET("/api/sportreport/Report/GetSportDataByDatePoster")
    Observable<BMResponsesBase> getReportShareDay(@QueryMap Map<String, Object> map);


}
