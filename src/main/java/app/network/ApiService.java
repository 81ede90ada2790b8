/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with one method per server call.
 * Retrofit generates the implementation at runtime. Each method builds a request from its
 * annotations: most are form-encoded POSTs whose @Field parameters become body fields, and some
 * add a per-call "description" header or a fixed "url_name" header. Every method returns an
 * unexecuted Call, so nothing goes over the network until the caller runs execute() or enqueue().
 * Each response body is decoded by the client's configured converter into one of the generic
 * wrapper types, such as CodeResult, ListCodeResult, ListTotalResult, ListTotalResult2 or
 * OSSResult, or is left as a raw ResponseBody.
 */
package app.network;

import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.AccountRecord;
import com.dx.prilalia.model.AttitudeInfo;
import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.CSAutoReply;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.CallEnd;
import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.CanFreeInfo;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.model.CharmInfo;
import com.dx.prilalia.model.CharmRule;
import com.dx.prilalia.model.CharmScore;
import com.dx.prilalia.model.ChatRelationUsers;
import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.model.City;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.ConvUser;
import com.dx.prilalia.model.Daoju;
import com.dx.prilalia.model.DiamondInfo;
import com.dx.prilalia.model.EditInfo;
import com.dx.prilalia.model.EvaluateCall;
import com.dx.prilalia.model.FUser;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.model.FansBuyResult;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.model.FollowUser;
import com.dx.prilalia.model.FreeCardInfo;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.GoldRecord;
import com.dx.prilalia.model.GuardBoyUser;
import com.dx.prilalia.model.GuardForBoy;
import com.dx.prilalia.model.GuardForGirl;
import com.dx.prilalia.model.GuardMe;
import com.dx.prilalia.model.HeartBeatInfo;
import com.dx.prilalia.model.InteractsUser;
import com.dx.prilalia.model.IntimacyDetail;
import com.dx.prilalia.model.IntimacyUser;
import com.dx.prilalia.model.IntroUserTag;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.model.InviteDetail;
import com.dx.prilalia.model.InviteItem;
import com.dx.prilalia.model.InviteRankUser;
import com.dx.prilalia.model.InviteRkInfo;
import com.dx.prilalia.model.InviteWithDraw;
import com.dx.prilalia.model.Job;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.ListTotalResult;
import com.dx.prilalia.model.ListTotalResult2;
import com.dx.prilalia.model.Meet;
import com.dx.prilalia.model.MyCard;
import com.dx.prilalia.model.MyCharmInfo;
import com.dx.prilalia.model.MyData;
import com.dx.prilalia.model.MyFollow;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.MyInviteInfo;
import com.dx.prilalia.model.OSSData;
import com.dx.prilalia.model.OSSResult;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.RecentUser;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.model.RequestId;
import com.dx.prilalia.model.RequestService;
import com.dx.prilalia.model.SendChatInfo;
import com.dx.prilalia.model.SettingInfo;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.SmsCode;
import com.dx.prilalia.model.Status;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.SystemMsg;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TalentTemplate;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.model.TrendsLikeUser;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.UserInit;
import com.dx.prilalia.model.VideoAttAchInfo;
import com.dx.prilalia.model.VipInfo;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.model.VoiceSign;
import com.dx.prilalia.model.Vouchers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/login")
    Call<CodeResult<User>> login(@Field("login_type") String loginType,
                                 @Field("mobile") String mobile,
                                 @Field("sms_code") String smsCode,
                                 @Field("access_token") String accessToken,
                                 @Field("invite_code") String inviteCode);

    /**
     * Sends the same five form fields as login, with the same names and in the same order, and
     * decodes the reply into the same CodeResult<User> type. Only the endpoint path differs, so a
     * caller can pick either method without changing how it builds arguments or reads the result.
     */
    @FormUrlEncoded
    @POST("/api/sandbox/login")
    Call<CodeResult<User>> sandboxLogin(@Field("login_type") String loginType,
                                        @Field("mobile") String mobile,
                                        @Field("sms_code") String smsCode,
                                        @Field("access_token") String accessToken,
                                        @Field("invite_code") String inviteCode);

    /**
     * The session token goes in the form body as the "token" field, not in a header. Many other
     * methods in this interface also take the token as a body field. If token is null, Retrofit
     * drops the field and the request carries no token at all.
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/logout")
    Call<CodeResult<Generic>> logout(@Field("token") String token);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/send_code")
    Call<CodeResult<SmsCode>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * 获取客服
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/my_kefu")
    Call<CodeResult<CSUser>> getCustomerService(@Field("token") String token);

    /**
     * 获取聊天对象信息
     */
    @FormUrlEncoded
    @POST("/api/v1_2/thought/get_chat_info")
    Call<CodeResult<ChatUserInfo>> getThoughtChatInfo(@Field("target_user_id") String targetUserId);

    /**
     * app上报设备信息
     */
    @FormUrlEncoded
    @POST("api/v1_1/public/submit_device")
    Call<CodeResult<Generic>> submitDevice(@Field("a") String jsonString);

    /**
     * 客服登录
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/long_kefu")
    Call<CodeResult<User>> loginCustomerService(@Field("mobile") String mobile,
                                                @Field("password") String password);

    /**
     * 用户保存位置
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/save_location")
    Call<CodeResult<Generic>> saveLocation(@Field("longitude") String longitude,
                                           @Field("latitude") String latitude,
                                           @Field("city") String city);

    /**
     * 用户初始化
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/public/user_init")
    Call<CodeResult<UserInit>> initUser(@Field("a") String jsonString);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. For example, with a base URL whose path is /x/, this request goes to
     * /x/api/v2_0_0/public/init. A path that starts with a slash, such as
     * /api/v2_0_0/public/user_init, ignores /x/ and goes straight to /api/v2_0_0/public/user_init.
     * The fixed header "url_name: init" is added to every request made through this method, and
     * the whole payload travels as one JSON string in the field "a".
     */
    @FormUrlEncoded
    @Headers("url_name:init")
    @POST("api/v2_0_0/public/init")
    Call<CodeResult<SysInit>> initSystem(@Field("a") String jsonString);

    /**
     * 获取OSS临时凭证
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/public/get_sts")
    Call<OSSResult<OSSData>> getSts(@Field("a") String jsonString);

    /**
     * 获取城市
     */
    @FormUrlEncoded
    @POST("/api/v1_1/public/get_cities")
    Call<ListTotalResult<City>> getCities(@Field("token") String token);

    /**
     * 获取支付产品列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/get_vip_products")
    Call<CodeResult<VipInfo>> getVipProducts(@Field("token") String token);

    /**
     * 请求购买VIP
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/request_vip")
    Call<CodeResult<PayOrderInfo>> requestVip(@Field("pay_type") String payType,
                                              @Field("product_id") String productId);

    /**
     * 实名认证初始化
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/init_real_name")
    Call<CodeResult<Generic>> initRealName(@Field("token") String string,
                                           @Field("meta_info") String metaInfo,
                                           @Field("real_name") String realName,
                                           @Field("identify_number") String identifyNumber);

    /**
     * 获取认证结果
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/get_real_name_result")
    Call<CodeResult<Generic>> getRealNameResult(@Field("token") String token,
                                                @Field("certify_id") String certifyId);

    /**
     * 用户请求编辑
     */
    @FormUrlEncoded
    @POST("/api/v1_3/mine/request_edit")
    Call<CodeResult<EditInfo>> requestEditInfo(@Field("token") String token);

    /**
     * 完成编辑
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/complete_edit")
    Call<CodeResult<Generic>> completeEdit(@Field("avatars") String avatars,
                                           @Field("nickname") String nickname,
                                           @Field("birth_date") String birthDate,
                                           @Field("city") String city,
                                           @Field("description") String description,
                                           @Field("height") String height,
                                           @Field("weight") String weight,
                                           @Field("career") String career,
                                           @Field("annual_income") String annualIncome,
                                           @Field("labels") String labels,
                                           @Field("hometown") String hometown,
                                           @Field("education") String education,
                                           @Field("property") String property,
                                           @Field("car") String car);

    /**
     * 随机头像
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/random_avatar")
    Call<CodeResult<Generic>> getRandomAvatar(@Field("token") String token);

    /**
     * 获取账户信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/account/info")
    Call<CodeResult<AccountInfo>> getAccountInfo(@Field("token") String token);

    /**
     * 查询账户活动状态
     */
    @FormUrlEncoded
    @POST("/api/v1_6/account/is_activity")
    Call<CodeResult<Generic>> checkActivity(@Field("token") String token);

    /**
     * 获取动态
     */
    @FormUrlEncoded
    @POST("/api/v1_1/trend/list")
    Call<ListTotalResult<Trends>> getTrendList(@Field("type") String type,
                                               @Field("page") String page,
                                               @Field("rows") String rows,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude,
                                               @Field("city") String city,
                                               @Field("target_user_id") String targetUserId,
                                               @Header("description") String queryType);

    /**
     * 获取沙盒动态
     */
    @FormUrlEncoded
    @POST("/api/sandbox/trend_list")
    Call<ListTotalResult<Trends>> getSandboxTrendList(@Field("type") String type,
                                                      @Field("page") String page,
                                                      @Field("rows") String rows,
                                                      @Field("longitude") String longitude,
                                                      @Field("latitude") String latitude,
                                                      @Field("city") String city,
                                                      @Field("target_user_id") String targetUserId,
                                                      @Header("description") String queryType);

    /**
     * 获取动态详情
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/detail")
    Call<CodeResult<Trends>> getTrendDetail(@Field("trend_id") String trendId,
                                            @Field("longitude") String longitude,
                                            @Field("latitude") String latitude,
                                            @Field("city") String city);

    /**
     * 获取动态评论
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/trend_comments")
    Call<ListTotalResult2<TrendsComment>> getTrendComments(@Field("token") String token,
                                                      @Field("trend_id") String trendId,
                                                      @Field("page") String page,
                                                      @Field("rows") String rows,
                                                      @Header("description") String queryType);

    /**
     * 获取评论的回复列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/comment_comments")
    Call<ListTotalResult<TrendsComment>> getCommentReplies(@Field("comment_id") String commentId,
                                                      @Field("page") String page,
                                                      @Field("rows") String rows,
                                                      @Header("description") String queryType);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("/api/v1_1/trend/delete")
    Call<CodeResult<Generic>> deleteTrend(@Field("trend_id") String trendId);

    /**
     * 评论动态
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/reply_trend")
    Call<CodeResult<TrendsComment>> replyTrend(@Field("token") String token,
                                          @Field("trend_id") String trendId,
                                          @Field("content") String content);

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/reply_comment")
    Call<CodeResult<TrendsComment>> replyComment(@Field("token") String token,
                                            @Field("trend_id") String trendId,
                                            @Field("comment_id") String commentId,
                                            @Field("content") String content);

    /**
     * 点赞动态
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/like_trend")
    Call<CodeResult<Status>> likeTrend(@Field("token") String token,
                                       @Field("trend_id") String trendId);

    /**
     * 点赞动态评论
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/trend/like_comment")
    Call<CodeResult<Status>> likeComment(@Field("token") String token,
                                              @Field("trend_id") String trendId,
                                              @Field("comment_id") String commentId);

    /**
     * 获取点赞动态用户列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/trend/users_like_trend")
    Call<ListTotalResult<TrendsLikeUser>> getUsersLikingTrend(@Field("trend_id") String trendId,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Header("description") String queryType);

    /**
     * 获取聊天对象信息
     */

    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/chat_info")
    Call<CodeResult<ChatUserInfo>> getChatPartnerInfo(@Field("target_user_id") String targetUserId);

    /**
     * 获取亲密度详情
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/intimacy_detail")
    Call<CodeResult<IntimacyDetail>> getIntimacyDetail(@Field("target_user_id") String targetUserId);

    /**
     * 获取亲密度列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/intimacy_list")
    Call<ListTotalResult<IntimacyUser>> getIntimacyList(@Field("page") String page,
                                                        @Field("rows") String rows,
                                                        @Header("description") String queryType);

    /**
     * 请求发送消息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/request_send_message")
    Call<CodeResult<SendChatInfo>> requestSendMessage(@Field("target_user_id") String targetUserId,
                                                      @Field("msg_id") String msgId,
                                                      @Field("type") String type,
                                                      @Field("content") String content,
                                                      @Field("set_top") String setTop);

    /**
     * 获取会话列表用户信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/conversation_list")
    Call<ListCodeResult<ConvUser>> getConversationList(@Field("target_ids") String targetIds);

    /**
     * 获取收到的礼物记录
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/received_gifts")
    Call<ListCodeResult<Gift>> getReceivedGifts(@Field("target_user_id") String targetUserId,
                                                @Header("description") String queryType);

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("/api/v1_1/trend/create")
    Call<CodeResult<Trends>> createTrend(@Field("type") String type,
                                         @Field("title") String title,
                                         @Field("content") String content,
                                         @Field("thumb") String thumb,
                                         @Field("video_time") String videoTime,
                                         @Field("channel_id") String channelId);


    /**
     * 请求充值金币
     */
    @FormUrlEncoded
    @POST("/api/v1_6/account/request_recharge_with_activity")
    Call<CodeResult<PayOrderInfo>> requestRechargeWithActivity(@Field("token") String token,
                                                                @Field("pay_type") String payType,
                                                                @Field("product_id") String productId,
                                                                @Field("extend_type") String extendType);

    /**
     * Sends a single "attachment" field and decodes the reply as a paged-list wrapper of MyCard.
     * Unlike most list calls here, it takes no page, rows or description header parameters, so the
     * request carries none of them.
     */
    @FormUrlEncoded
    @POST("/api/v1_4/share/share_reward")
    Call<ListTotalResult<MyCard>> getShareRewards(@Field("attachment") String attachment);


    /**
     * Although the path sits under the stream endpoints, the only argument goes out in the form
     * field named "trend_id". The reply is decoded as CodeResult<Generic>, so callers get back
     * only the wrapper's shared fields.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/share")
    Call<CodeResult<Generic>> shareStream(@Field("trend_id") String trendId);
    /**
     * 获取激活粉丝数据
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/get_activate_follower_data")
    Call<CodeResult<FanUserData>> getActivateFollowerData(@Field("a") String jsonString);

    /**
     * 获取购买粉丝页面信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/get_prepare_data")
    Call<CodeResult<FanUserData>> getPrepareFollowerData(@Field("target_user_id") String targetUserId);


    /**
     * Paged query: page and rows go as form fields, and queryType goes as the "description"
     * header. If queryType is null, the header is left off the request. The reply uses the same
     * ListTotalResult<MyFollow> type as getMyFollowers, so one list handler can read either
     * response.
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/follower_users")
    Call<ListTotalResult<MyFollow>> getFollowerUsers(@Field("page") String page,
                                                     @Field("rows") String rows,
                                                     @Header("description") String queryType);

    /**
     * 我的粉丝
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/my_followers")
    Call<ListTotalResult<MyFollow>> getMyFollowers(@Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Header("description") String queryType);

    /**
     * 拒绝关注
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/reject_follow")
    Call<CodeResult<IntroUserTag>> rejectFollow(@Field("fans_record_id") String fansRecordId);

    /**
     * 同意关注
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/agree_follow")
    Call<CodeResult<IntroUserTag>> agreeFollow(@Field("fans_record_id") String fansRecordId);


    /**
     * 获取粉丝设置
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/get_setting")
    Call<CodeResult<FansSetting>> getFansSetting(@Field("a") String jsonString);

    /**
     * 获取粉丝贡献周榜
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/mine_week_contribution")
    Call<ListTotalResult<GuardForGirl>> getWeekContribution(@Field("target_user_id") String targetUserId,
                                                            @Field("type") String type,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows,
                                                            @Header("description") String queryType);

    /**
     * 获取本周守护
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/this_week_guardian")
    Call<CodeResult<GuardMe>> getThisWeekGuardian(@Field("type") String type);

    /**
     * 申请粉丝
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/apply_fans")
    Call<CodeResult<PayOrderInfo>> applyFans(@Field("wechat_id") String wechatId);

    /**
     *  获取流媒体存储桶token
     */
    @FormUrlEncoded
    @POST("/api/v1_7_0/audit/get_stream_bucket_token")
    Call<OSSResult<OSSData>> getStsToken(@Field("a") String jsonString);

    /**
     * 获取充值信息
     */
    @FormUrlEncoded
    @POST("/api/v1_6/account/get_recharge_products_with_activity")
    Call<CodeResult<ChargeGold>> getRechargeProducts(@Field("token") String token);

    /**
     * 获取 消息-提醒列表
     */
    @FormUrlEncoded
    @POST("/api/v1_6/remind/reminders")
    Call<ListCodeResult<Remind>> getReminders(@Field("token") String token);

    /**
     * 获取提醒中 道具包内容
     */
    @FormUrlEncoded
    @POST("/api/v1_5_1/remind/remind_property_bag")
    Call<ListCodeResult<ChargePack>> getPropertyBagReminders(@Field("token") String token);

    /**
     * 请求购买钻石
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/request_diamond")
    Call<CodeResult<PayOrderInfo>> requestDiamond(@Field("pay_type") String payType);

    /**
     * 获取钻石信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/get_diamond_info")
    Call<CodeResult<DiamondInfo>> getDiamondInfo(@Field("a") String jsonString);

    /**
     * 获取态度信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/artist/attitude_info")
    Call<CodeResult<AttitudeInfo>> getAttitudeInfo(@Field("a") String jsonString);

    /**
     * 获取流媒体附加信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/attached_info")
    Call<CodeResult<VideoAttAchInfo>> getAttachedInfo(@Field("stream_id") String streamId);

    /**
     * 获取聊天用户信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/chat_info")
    Call<CodeResult<ChatUserInfo>> getChatPartnerInfoAgain(@Field("target_user_id") String targetUserId);

    /**
     * 获取礼物信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/get_gifts")
    Call<CodeResult<GiftInfo>> getGiftInfo(@Field("t") String t);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/send_gifts")
    Call<CodeResult<GiftResult>> sendGifts(@Field("token") String token,
                                           @Field("target_user_id") String targetUserId,
                                           @Field("goods_id") String goodsId,
                                           @Field("goods_count") String goodsCount,
                                           @Field("type") String type);

    /**
     * 领取版本奖励
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/version/reward")
    Call<CodeResult<Generic>> claimVersionReward(@Field("a") String jsonString);

    /**
     * 获取心动匹配次数信息
     */
    @FormUrlEncoded
    @POST("/api/v1_7_1/match/heartbeat_count_info")
    Call<CodeResult<HeartBeatInfo>> getHeartbeatCountInfo(@Field("a") String jsonString);

    /**
     * 加入黑名单
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/add_black")
    Call<CodeResult<Generic>> addBlack(@Field("token") String token,
                                       @Field("target_user_id") String targetUserId);

    /**
     * 获取我的黑名单
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/blacks")
    Call<ListTotalResult<LikeUser>> getBlacklist(@Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Field("city") String city,
                                                 @Field("page") String page,
                                                 @Field("rows") String rows,
                                                 @Header("description") String queryType);

    /**
     * 获取聊天关系列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/chat/chat_relationship_lists")
    Call<CodeResult<ChatRelationUsers>> getChatRelationships(@Field("page") String page);

    /**
     * 获取互相喜欢
     */
    @FormUrlEncoded
    @POST("/api/v1/msg/get_like_each_others")
    Call<ListTotalResult<LikeUser>> getMutualLikes(@Field("token") String token,
                                                   @Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Header("description") String queryType);
    /**
     * 我的关注列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/my_follows")
    Call<ListTotalResult<FollowUser>> getMyFollows(@Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Header("description") String queryType);


    /**
     * 获取用户主页
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/profile")
    Call<CodeResult<UserHome>> getUserProfile(@Field("target_user_id") String targetUserId);

    /**
     * 获取指定用户的动态
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/trends")
    Call<ListTotalResult<Trends>> getUserTrends(@Field("page") String page,
                                                @Field("rows") String rows,
                                                @Field("longitude") String longitude,
                                                @Field("latitude") String latitude,
                                                @Field("target_user_id") String targetUserId,
                                                @Header("description") String queryType);

    /**
     * 获取流媒体列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/streams")
    Call<ListTotalResult<Trends>> getStreams(@Field("page") String page,
                                             @Field("rows") String rows,
                                             @Field("longitude") String longitude,
                                             @Field("latitude") String latitude,
                                             @Field("city") String city,
                                             @Field("channel_id") String channelId,
                                             @Header("description") String queryType);

    /**
     * 获取附近的流媒体列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/streams_near")
    Call<ListTotalResult<Trends>> getNearbyStreams(@Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("city") String city,
                                                   @Header("description") String queryType);

    /**
     * 获取指定用户的流媒体列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/user/streams")
    Call<ListTotalResult<Trends>> getUserStreams(@Field("target_user_id") String targetUserId,
                                                 @Field("page") String page,
                                                 @Field("rows") String rows,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Header("description") String queryType);

    /**
     * 条件筛选流媒体
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/filter")
    Call<ListTotalResult<Trends>> filterStreams(@Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("city") String city,
                                                   @Field("template_id") String templateId,
                                                   @Header("description") String queryType);

    /**
     * 获取试看视频列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/streams_trial")
    Call<ListTotalResult<Trends>> getTrialStreams(@Field("page") String page,
                                                 @Field("rows") String rows,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Field("city") String city,
                                                 @Header("description") String queryType);

    /**
     * 保存流媒体信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/save_stream")
    Call<CodeResult<IntroUserTag>> saveStream(@Field("stream_id") String streamId,
                                                  @Field("title") String title,
                                                  @Field("channel_id") String channelId,
                                                  @Field("can_call") String canCall,
                                                  @Field("talent_id") String talentId);
    /**
     * 创建流媒体
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/stream/create")
    Call<CodeResult<IntroUserTag>> createStream(@Field("type") int type,
                                                  @Field("music_template_id") String musicTemplateId,
                                                  @Field("title") String title,
                                                  @Field("content") String content,
                                                  @Field("thumb") String thumb,
                                                  @Field("video_time") String videoTime,
                                                  @Field("channel_id") String channelId,
                                                  @Field("can_call") String canCall,
                                                  @Field("talent_id") String talentId,
                                                  @Field("width") int width,
                                                  @Field("height") int height);

    /**
     * 获取关注用户列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/follow_users")
    Call<ListTotalResult<FollowUser>> getFollowUsers(@Field("page") String page,
                                                     @Field("rows") String rows,
                                                     @Header("description") String queryType);

    /**
     * 上报第三方错误
     */
    @FormUrlEncoded
    @POST("/api/v1_2/public/note_third_error")
    Call<CodeResult<Generic>> reportThirdPartyError(@Field("type") String type,
                                                    @Field("code") String code,
                                                    @Field("message")String message);

    /**
     * 设置限制接聊的用户等级
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/artist/set_limit_customer_level")
    Call<CodeResult<Generic>> setLimitCustomerLevel(@Field("limit_level") String limitLevel);

    /**
     * 获取最近联系人数
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/artist/number_of_recent_contact")
    Call<CodeResult<Generic>> getRecentContactCount(@Field("target_user_id") String targetUserID);

    /**
     * 创建心声
     */
    @FormUrlEncoded
    @POST("/api/v1_2/thought/create")
    Call<CodeResult<Generic>> createThought(@Field("type") String type,
                                            @Field("attachment") String attachment,
                                            @Field("during") String during);
    /**
     * 获取职业列表
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/get_careers")
    Call<ListTotalResult<Job>> getCareers(@Field("token") String token);

    /**
     * 获取代金券
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/vouchers")
    Call<ListCodeResult<MyCard>> getVouchers(@Field("token") String token);

    /**
     * 获取可用的语音视频通话代金券 接口
     */
    @FormUrlEncoded
    @POST("/api/v1_1_2/voucher/can_use_call_vouchers")
    Call<ListCodeResult<Vouchers>> getUsableCallVouchers(@Field("count") String count);

    /**
     * 语音签名模板
     */
    @FormUrlEncoded
    @POST("/api/v1_3/voice_sign/templates")
    Call<ListCodeResult<Generic>> getVoiceSignTemplates(@Field("count") String count);

    /**
     * 心声模板
     */
    @FormUrlEncoded
    @POST("/api/v1_2/thought/templates")
    Call<ListCodeResult<Generic>> getThoughtTemplates(@Field("count") String count);

    /**
     * 创建语音签名
     */
    @FormUrlEncoded
    @POST("/api/v1_3/voice_sign/create")
    Call<CodeResult<VoiceSign>> createVoiceSign(@Field("attachment") String attachment,
                                                @Field("during") String during);

    /**
     * 获取心声列表
     */
    @FormUrlEncoded
    @POST("/api/v1_2/thought/list")
    Call<ListTotalResult<VoiceNote>> getVoiceNoteList(@Field("page") String page,
                                                      @Field("rows") String rows);

    /**
     * 打招呼
     */
    @FormUrlEncoded
    @POST("/api/v1_1_2/chat/say_hello")
    Call<CodeResult<Generic>> sayHello(@Field("count") String count);

    /**
     * 获取魅力规则说明
     */
    @FormUrlEncoded
    @POST("/api/v1_1/charm/charm_rule_description")
    Call<CodeResult<CharmRule>> getCharmRules(@Field("type") String token);

    /**
     * 邀请收益申请提现
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/request_withdraw")
    Call<CodeResult<InviteAccount>> requestInviteWithdraw(@Field("withdraw_amount") String withdrawAmount,
                                                          @Field("alipay_account") String alipayAccount,
                                                          @Field("alipay_real_name") String alipayRealName);
    /**
     * 支付宝绑定
     */
    @FormUrlEncoded
    @POST("/api/v1_1/account/bind_alipay")
    Call<CodeResult<VipInfo>> bindAlipay(@Field("alipay_account") String token,
                                                 @Field("alipay_real_name") String alipayRealName);

    /**
     * 请求提现
     */
    @FormUrlEncoded
    @POST("/api/v1_1/account/request_withdraw")
    Call<CodeResult<VipInfo>> requestWithdraw(@Field("withdraw_amount") String token,
                                                     @Field("alipay_account") String alipayRealName,
                                                     @Field("alipay_real_name") String alipayRealName1);

    /**
     * 获取账户明细
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/account/details")
    Call<ListTotalResult<AccountRecord>> getAccountDetails(@Field("year") String token,
                                                           @Field("month") String alipayRealName,
                                                           @Field("type") String alipayRealName1,
                                                           @Field("page") String alipayRealName2,
                                                           @Field("rows") String alipayRealName3,
                                                           @Header("description") String header);

    /**
     * 获取我收到的邀请奖励列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/mine_received_rewards")
    Call<ListTotalResult<InviteItem>> getReceivedInviteRewards(@Field("gender") String gender,
                                                               @Field("type") String type,
                                                               @Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Header("description") String queryType);

    /**
     * 获取我邀请的用户列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/mine_invitees")
    Call<ListTotalResult<InviteItem>> getMyInvitees(@Field("gender") String gender,
                                                    @Field("type") String type,
                                                    @Field("page") String page,
                                                    @Field("rows") String rows,
                                                    @Header("description") String queryType);

    /**
     * 收到的奖励详情
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/received_rewards_detail")
    Call<ListTotalResult<InviteDetail>> getReceivedRewardsDetail(@Field("invitee_id") String invitee_id,
                                                           @Field("year") String year,
                                                           @Field("month") String month,
                                                           @Field("page") String page,
                                                           @Field("rows") String alipayRealName3,
                                                           @Header("description") String header);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/coupons")
    Call<CodeResult<MyInviteInfo>> getCoupons(@Field("a") String token);

    /**
     * 申请兑换
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/request_exchange")
    Call<CodeResult<InviteAccount>> requestExchange(@Field("golds") String golds);

    /**
     * 创建优惠券
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/create_coupon")
    Call<CodeResult<MyInviteInfo>> createCoupon(@Field("a") String token);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/withdraws")
    Call<ListTotalResult<InviteWithDraw>> getInviteWithdraws(@Field("year") String golds,
                                                             @Field("month") String month,
                                                             @Field("page") String page,
                                                             @Field("rows") String rows,
                                                             @Header("description") String queryType);

    /**
     * 人气排行榜
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/people_ranking")
    Call<ListTotalResult<InviteRankUser>> getInvitePeopleRanking(@Field("type") String token,
                                                                 @Field("page") String page,
                                                                 @Field("rows") String rows,
                                                                 @Header("description") String header);

    /**
     * 收益排行榜
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/rewards_ranking")
    Call<ListTotalResult<InviteRankUser>> getRewardsRanking(@Field("type") String token,
                                                                 @Field("page") String page,
                                                                 @Field("rows") String rows,
                                                                 @Header("description") String header);

    /**
     * 获取我的邀请账户信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/mine_account_info")
    Call<CodeResult<InviteAccount>> getMyInviteAccountInfo(@Field("type") String type);

    /**
     * 获取我的邀请奖励信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/mine_rewards_info")
    Call<CodeResult<InviteRkInfo>> getMyRewardsInfo(@Field("type") String type);

    /**
     * 获取我的邀请人数信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/invite/mine_people_info")
    Call<CodeResult<InviteRkInfo>> getMyPeopleInfo(@Field("type") String type);


    /**
     * 申请成为主播
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/artist/apply_artist")
    Call<CodeResult<Generic>> applyArtist(@Field("avatars") String avatars,
                                          @Field("images") String images,
                                          @Field("videos") String videos,
                                          @Field("mobile") String mobile);

    /**
     * 获取举报原因
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/get_report_reasons")
    Call<ListTotalResult<String>> getReportReasons(@Field("token") String token);

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/report")
    Call<CodeResult<Generic>> reportUser(@Field("target_user_id") String token,
                                         @Field("reason") String reason,
                                         @Field("content") String content,
                                         @Field("attachment") String attachment,
                                         @Field("is_black") String isBlack);

    /**
     * 获取系统的消息列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/public/mine_notifications")
    Call<ListTotalResult<SystemMsg>> getNotifications(@Field("page") String page,
                                                      @Field("rows") String rows,
                                                      @Header("description") String queryType);

    /**
     *  获取金币流水记录
     */
    @FormUrlEncoded
    @POST("/api/v1/account/get_user_gold_coins")
    Call<ListTotalResult<GoldRecord>> getUserGoldCoins(@Field("token") String token,
                                                                   @Field("page") String page,
                                                                   @Field("rows") String rows,
                                                                   @Header("description") String queryType);

    /**
     *  获取签到列表
     */
    @FormUrlEncoded
    @POST("/api/v1_5/sign/list")
    Call<ListCodeResult<SignItem>> getSignList(@Field("token") String token);

    /**
     *  签到
     */
    @FormUrlEncoded
    @POST("/api/v1_5/sign/sign")
    Call<CodeResult<SignItem>> signIn(@Field("token") String token);

    /**
     * 转发通话审核数据
     */
    @FormUrlEncoded
    @POST("/api/v1_7_0/audit/forward_call_audit_data")
    Call<CodeResult<Generic>> forwardCallAuditData(@Field("room_id") String token,
                                                      @Field("media_type") String roomId,
                                                      @Field("url") String mediaType);
    
    /**
     * 保存流媒体播放记录
     */
    @FormUrlEncoded
    @POST("/api/v1_1/stream/play_stream_with_during")
    Call<CodeResult<Generic>> reportStreamPlay(@Field("trend_id") String token,
                                                  @Field("duration") String roomId,
                                                  @Field("is_completed") String mediaType,
                                                  @Field("channel_id") String url);


    /**
     * 获取我的互动列表
     */
    @FormUrlEncoded
    @POST("/api/v1/msg/get_my_interacts")
    Call<ListTotalResult<InteractsUser>> getMyInteracts(@Field("token") String token,
                                                        @Field("page") String page,
                                                        @Field("rows") String rows,
                                                        @Header("description") String queryType);

    /**
     * 获取与我有过互动的用户
     */
    @FormUrlEncoded
    @POST("/api/v1/msg/get_interact_mes")
    Call<ListTotalResult<InteractsUser>> getInteractMessages(@Field("token") String token,
                                                         @Field("page") String page,
                                                         @Field("rows") String rows,
                                                         @Header("description") String queryType);

    /**
     * 移除有过互动的用户信息
     */
    @FormUrlEncoded
    @POST("/api/v1/msg/remove_interact")
    Call<CodeResult<Generic>> removeInteract(@Field("token") String token,
                                        @Field("interact_id") String interactId);

    /**
     * 获取我的等待守护者列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/my_waiting_servers")
    Call<ListTotalResult2<GuardForBoy>> getMyWaitingGuardians(@Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Header("description") String queryType);

    /**
     * 获取我的守护服务列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/my_guardian_servers")
    Call<ListTotalResult2<GuardForBoy>> getMyGuardians(@Field("type") String type,
                                                                 @Field("page") String page,
                                                                 @Field("rows") String rows,
                                                                 @Header("description") String queryType);

    /**
     * 获取周期性守护列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/period_servers")
    Call<ListTotalResult2<GuardForGirl>> getPeriodGuardians(@Field("type") String type,
                                                            @Field("page") String page,
                                                            @Field("rows") String rows,
                                                            @Header("description") String queryType);

    /**
     * 获取魅力排行榜
     */
    @FormUrlEncoded
    @POST("/api/v1_1/charm/ranking_list")
    Call<ListTotalResult2<CharmScore>> getCharmRanking(@Field("type") String type,
                                                             @Field("page") String page,
                                                             @Field("rows") String rows,
                                                             @Header("description") String queryType);

    /**
     * 收益排行
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/guardian_income_ranking")
    Call<ListTotalResult2<GuardBoyUser>> getGuardianIncomeRanking(@Field("type") String type,
                                                           @Field("page") String page,
                                                           @Field("rows") String rows,
                                                           @Header("description") String queryType);


    /**
     * 获取他人足迹
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/others_footmark")
    Call<ListTotalResult2<RecentUser>> getOthersFootmarks(@Field("token") String token,
                                                         @Field("page") String page,
                                                         @Field("rows") String rows,
                                                         @Header("description") String queryType);
    /**
     * 获取历史守护列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/guardian/history_guardians")
    Call<ListTotalResult<GuardForGirl>> getHistoryGuardians(@Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Header("description") String queryType);

    /**
     * 获取今日推荐
     */
    @FormUrlEncoded
    @POST("/api/v1_1_2/remind/today_recommendation_girls")
    Call<ListTotalResult2<FUser>> getTodayRecommendedGirls(@Field("page") String page,
                                                 @Field("rows") String rows);
    /**
     * 获取礼物列表
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/gifts")
    Call<ListCodeResult<Gift>> getGifts(@Field("type") String string,
                                           @Header("description") String queryType);

    /**
     * 获取是否可以免费接聊
     */
    @FormUrlEncoded
    @POST("/api/v1_1/call/can_free")
    Call<CodeResult<CanFreeInfo>> checkCanFree(@Field("server_id") String serverId);

    /**
     * 完成服务者认证
     */
    @FormUrlEncoded
    @POST("/api/v1_1/auth/complete_server_auth")
    Call<CodeResult<User>> completeServerAuth(@Field("a") String string);

    /**
     * 获取礼物明细
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/gifts_details")
    Call<ListTotalResult<Gift>> getGiftDetails(@Field("year") String year,
                                               @Field("month") String month,
                                               @Field("type") String type,
                                               @Field("page") String page,
                                               @Field("rows") String rows,
                                               @Header("description") String queryType);

    /**
     * 偶遇
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/meet_by_chance")
    Call<ListTotalResult<Meet>> meetByChance(@Field("longitude") String longitude,
                                             @Field("latitude") String latitude,
                                             @Field("city") String city);


    /**
     * 获取用户道具
     */
    @FormUrlEncoded
    @POST("/api/v1_5/property/user_properties")
    Call<ListCodeResult<Daoju>> getUserProperties(@Field("token") String token);

    /**
     * 使用道具
     */
    @FormUrlEncoded
    @POST("/api/v1_5/property/use_property")
    Call<CodeResult<Generic>> useProperty(@Field("property_id") String string,
                                                  @Field("quantity") String quantity);

    /**
     * 获取我的数据
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/my_data")
    Call<ListCodeResult<MyData>> getMyData(@Field("token") String token);

    /**
     * 获取订阅状态
     */
    @FormUrlEncoded
    @POST("/api/v1_5/user/subscribe_status")
    Call<CodeResult<Generic>> getSubscribeStatus(@Field("target_user_id") String token);

    /**
     * 订阅用户
     */
    @FormUrlEncoded
    @POST("/api/v1_5/user/subscribe_user")
    Call<CodeResult<Generic>> subscribeUser(@Field("target_user_id") String token);

    /**
     * 申请取消订阅
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/request_unsubscribe")
    Call<CodeResult<Generic>> requestUnsubscribe(@Field("token") String token);

    /**
     * 撤销取消订阅
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/cancel_unsubscribe")
    Call<CodeResult<Generic>> cancelUnsubscribe(@Field("token") String token);

    /**
     * 获取我喜欢的人
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/like_others")
    Call<ListTotalResult<LikeUser>> getLikeOthers(@Field("page") String page,
                                                  @Field("rows") String rows,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("city") String city,
                                                  @Header("description") String queryType);
    /**
     * 获取喜欢我的人
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/others_like")
    Call<ListTotalResult<LikeUser>> getOthersLikes(@Field("page") String page,
                                                   @Field("rows") String rows,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("city") String city,
                                                   @Header("description") String queryType);

    /**
     * 点赞用户
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/like_user")
    Call<CodeResult<Generic>> likeUser(@Field("token") String token,
                                                     @Field("target_user_id") String userId);

    /**
     * 解除自动禁用
     */
    @FormUrlEncoded
    @POST("/api/v1_6/call/auto_forbid_release")
    Call<CodeResult<Generic>> releaseAutoForbid(@Field("call_id") String userId);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/feedback")
    Call<CodeResult<RequestId>> submitFeedback(@Field("content") String content,
                                               @Field("attachment") String attachment);

    /**
     * 开始通话
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/start_call")
    Call<CodeResult<RequestCall>> startCall(@Field("call_id") String callId,
                                            @Field("room_id") String roomId);

    /**
     * 获取到匹配的主播
     */
    @FormUrlEncoded
    @POST("/api/v1_7_1/match/get_matchers")
    Call<CodeResult<CallMatch>> getMatchers(@Field("type") String type,
                                            @Field("retrying") String retrying);

    /**
     * 获取心动匹配的主播数据
     */
    @FormUrlEncoded
    @POST("/api/v1_7_1/match/get_heartbeat_servers")
    Call<CodeResult<CallMatch>> getHeartbeatServers(@Field("type") String type,
                                                    @Field("retrying") String retrying);

    /**
     * 取消通话
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/cancel_call")
    Call<CodeResult<RequestCall>> cancelCall(@Field("call_id") String callId);

    /**
     * 拒绝通话
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/reject_call")
    Call<CodeResult<RequestCall>> rejectCall(@Field("call_id") String callId,
                                             @Field("type") String type);

    /**
     * 结束通话
     */
    @FormUrlEncoded
    @POST("/api/v1_1/chat/end_call")
    Call<CodeResult<CallEnd>> endCall(@Field("call_id") String callId,
                                      @Field("room_id") String roomId,
                                      @Field("type") String type);

    /**
     * 保存设置
     */
    @FormUrlEncoded
    @POST("/api/v1/user/save_setting")
    Call<CodeResult<RequestId>> saveSettings(@Field("token") String token,
                                             @Field("disturb_switch") String disturbSwitch,
                                             @Field("vibrate_switch") String vibrateSwitch,
                                             @Field("sound_switch") String soundSwitch,
                                             @Field("friend_notice_switch") String friendNoticeSwitch,
                                             @Field("visit_notice_switch") String visitNoticeSwitch,
                                             @Field("new_notice_switch") String newNoticeSwitch,
                                             @Field("match_switch") String matchSwitch,
                                             @Field("add_friend_switch") String addFriendSwitch,
                                             @Field("audio_switch") String audioSwitch,
                                             @Field("audio_price") String audioPrice,
                                             @Field("video_switch") String videoSwitch,
                                             @Field("video_price") String videoPrice,
                                             @Field("video_meet_switch") String videoMeetSwitch,
                                             @Field("video_meet_price") String videoMeetPrice,
                                             @Field("video_meet_topic") String videoMeetTopic);

    /**
     * 获取设置
     */
    @FormUrlEncoded
    @POST("/api/v1/user/get_setting")
    Call<CodeResult<SettingInfo>> getSettings(@Field("token") String token);

    /**
     * 请求修改绑定手机
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/request_change_mobile")
    Call<CodeResult<Generic>> requestChangeMobile(@Field("mobile") String mobile,
                                                  @Field("sms_code") String smsCode);

    /**
     * 修改绑定手机
     */
    @FormUrlEncoded
    @POST("/api/v1_1/set/change_mobile")
    Call<CodeResult<Generic>> changeMobile(@Field("mobile") String mobile,
                                           @Field("sms_code") String smsCode);

    /**
     * 向指定地址提交表单
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormToUrl(@Url String url,
                           @FieldMap HashMap<String, String> formBody,
                           @Header("description") String queryType);

    /**
     * 下载文件
     */
    @GET
    @Headers("url_name:file")
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("/api/v1_1/user/remove_black")
    Call<CodeResult<Generic>> removeBlack(@Field("token") String token,
                           @Field("target_user_id") String targetUserId);

    /**
     * 测试加密
     */
    @FormUrlEncoded
    @POST("/api/v1_1/debug/test_encrypt")
    Call<CodeResult<Generic>> testEncrypt(@Field("aa") String string,
                                          @Field("bb") String bb);

    /**
     * 设置达人服务是否启用
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/set_talent_active")
    Call<CodeResult<TalentRecode>> setTalentActive(@Field("talent_id") String talentId,
                                             @Field("active") String active);

    /**
     * 获取达人申请列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/applications")
    Call<ListCodeResult<TalentRecode>> getTalentApplications(@Field("a") String a);

    /**
     * 获取达人模板
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/templates")
    Call<ListCodeResult<TalentTemplate>> getTalentTemplates(@Field("filter_created") String string);
    /**
     * 申请达人
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/apply_talent")
    Call<CodeResult<TalentRecode>> applyTalent(@Field("template_id") String templateId,
                                               @Field("talent_id") String talentId,
                                               @Field("description") String description,
                                               @Field("labels") String labels,
                                               @Field("images") String images,
                                               @Field("videos") String videos,
                                               @Field("video_thumbs") String videoThumbs,
                                               @Field("voices") String voices,
                                               @Field("voice_durations") String voiceDurations,
                                               @Field("duration") String duration,
                                               @Field("golds") String golds);

    /**
     * 获取指定用户的达人服务
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/talents_by_user")
    Call<ListCodeResult<TalentRecode>> getTalentsByUser(@Field("target_user_id") String token,
                                                        @Field("contain_inactive") String containInactive);

    /**
     *  获取免费通话卡信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/call/free_call_property_info")
    Call<CodeResult<FreeCardInfo>> getFreeCallInfo(@Field("count") String string);

    /**
     *  评价达人通话
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/evaluate")
    Call<CodeResult<EvaluateCall>> evaluateTalentCall(@Field("call_id") String call_id,
                                             @Field("level") String level,
                                             @Field("labels") String labels);

    /**
     *  评价通话
     */
    @FormUrlEncoded
    @POST("/api/v1_1_2/chat/evaluate_call")
    Call<CodeResult<EvaluateCall>> evaluateCall(@Field("call_id") String call_id,
                                          @Field("level") String level,
                                                  @Field("labels") String labels);

    /**
     *  购买达人服务
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/order_service")
    Call<CodeResult<TalentOrder>> orderTalentService(@Field("talent_id") String talentId,
                                           @Field("quantity") String quantity,
                                                     @Field("talent_order_channel") String talentOrderChannel);

    /**
     *  获取达人服务列表
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/services")
    Call<ListTotalResult<TalentOrder>> getTalentServices(@Field("page") String page,
                                                       @Field("rows") String rows,
                                                       @Field("type") String type,
                                                       @Header("description") String queryType);

    /**
     *  使用达人服务
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/use_service")
    Call<CodeResult<RequestService>> useTalentService(@Field("service_id") String duration);

    /**
     *  撤回达人服务
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/recall_service")
    Call<CodeResult<RequestService>> recallService(@Field("service_id") String duration);

    /**
     *  删除达人
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/talent/del_talent")
    Call<CodeResult<Generic>> deleteTalent(@Field("talent_id") String duration);

    /**
     * 检查独立注册
     */
    @FormUrlEncoded
    @POST("/api/v1_6/public/will_reg_independent")
    Call<CodeResult<Generic>> checkIndependentRegistration(@Field("login_type") String loginType);

    /**
     * 照片墙：未登录落地页展示的图片
     */
    @FormUrlEncoded
    @POST("/api/v1_1/public/photo_wall")
    Call<ListCodeResult<FileUrl>> getPhotoWall(@Field("type") String type);

    /**
     * 激活粉丝
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/activate_follower")
    Call<CodeResult<FansSetting>> activateFollower(@Field("a") String a);

    /**
     * 兑换优惠券
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/exchange_coupon")
    Call<CodeResult<Generic>> exchangeCoupon(@Field("coupon_code") String couponCode);

    /**
     * 添加粉丝
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/fans/add_user_fans")
    Call<CodeResult<IntroUserTag>> addUserFans(@Field("target_user_id") String targetUserId);

    /**
     * 购买粉丝
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/follower/add_follower")
    Call<CodeResult<FansBuyResult>> addFollower(@Field("target_user_id") String targetUserId,
                                                @Field("follower_product_id") String followerProductId);
    /**
     * 保存社交媒体账号
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/save_social_media")
    Call<CodeResult<Generic>> saveSocialMedia(@Field("social_media_type") String type,
                                              @Field("homepage_url") String homepage_url);

    /**
     * 移除社交媒体账号
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/remove_social_media")
    Call<CodeResult<Generic>> removeSocialMedia(@Field("social_media_type") String type);

    /**
     * 获取机器人自动回复信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/mine/get_auto_replys")
    Call<CodeResult<CSAutoReply>> getAutoReplies(@Field("token") String token);

    /**
     * 获取我的个人信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/home")
    Call<CodeResult<MyInfo>> getMyHome(@Field("token") String token);

    /**
     * 获取认证信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/mine/get_auth_info")
    Call<CodeResult<AuthInfo>> getAuthInfo(@Field("a") String a);

    /**
     * 获取我的魅力值信息
     */
    @FormUrlEncoded
    @POST("/api/v1_1/charm/mine_charm_info")
    Call<CodeResult<MyCharmInfo>> getMyCharmInfo(@Field("type") String type);

    /**
     * 获取魅力信息
     */
    @FormUrlEncoded
    @POST("/api/v2_0_0/artist/attract_info")
    Call<CodeResult<CharmInfo>> getAttractInfo(@Field("a") String a);

    /**
     * 获取通话状态
     */
    @FormUrlEncoded
    @POST("/api/v1_5/call/call_status")
    Call<CodeResult<Generic>> getCallStatus(@Field("room_id") String roomId);

}
