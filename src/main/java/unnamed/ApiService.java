/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps to one HTTP
 * request on a path relative to the base URL. Arguments go into the query string (@Query), a
 * form-encoded body (@Field, @FieldMap) or a path segment (@Path). Each response is decoded into
 * HttpResult, wrapping a bean, or a raw HttpResult where the endpoint's payload is not read. The
 * only shared state is the base URL, built from two string resources. The methods don't depend on
 * each other, and nothing here enforces a call order.
 */
package unnamed;

import android.text.TextUtils;

import com.lanvatra.beikezhuan.MyApplication;
import com.lanvatra.beikezhuan.presenter.bean.AddressesBean;
import com.lanvatra.beikezhuan.presenter.bean.AgentLossBean;
import com.lanvatra.beikezhuan.presenter.bean.AlipayBean;
import com.lanvatra.beikezhuan.presenter.bean.ApplyStatusBean;
import com.lanvatra.beikezhuan.presenter.bean.ArticleListBean;
import com.lanvatra.beikezhuan.presenter.bean.ArtivleUpdataBean;
import com.lanvatra.beikezhuan.presenter.bean.BillTypeBean;
import com.lanvatra.beikezhuan.presenter.bean.BlockInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.CoinListBean;
import com.lanvatra.beikezhuan.presenter.bean.CoinStatusBean;
import com.lanvatra.beikezhuan.presenter.bean.ConflgBean;
import com.lanvatra.beikezhuan.presenter.bean.CumulativeContributionBean;
import com.lanvatra.beikezhuan.presenter.bean.CumulativeIncomeBean;
import com.lanvatra.beikezhuan.presenter.bean.DailyRecordBean;
import com.lanvatra.beikezhuan.presenter.bean.DefaultAddress;
import com.lanvatra.beikezhuan.presenter.bean.DialogBean;
import com.lanvatra.beikezhuan.presenter.bean.EnvelopeGroupBean;
import com.lanvatra.beikezhuan.presenter.bean.EnvelopeHistory;
import com.lanvatra.beikezhuan.presenter.bean.EnvelopeReceiveBean;
import com.lanvatra.beikezhuan.presenter.bean.EnvelopeStatus;
import com.lanvatra.beikezhuan.presenter.bean.ExchangeRecordListBean;
import com.lanvatra.beikezhuan.presenter.bean.FillInviteCodeBean;
import com.lanvatra.beikezhuan.presenter.bean.FissionTipInfo;
import com.lanvatra.beikezhuan.presenter.bean.FloatBean;
import com.lanvatra.beikezhuan.presenter.bean.FriendInfo;
import com.lanvatra.beikezhuan.presenter.bean.FriendInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.FriendListBean;
import com.lanvatra.beikezhuan.presenter.bean.GlobalAdBean;
import com.lanvatra.beikezhuan.presenter.bean.GroupBean;
import com.lanvatra.beikezhuan.presenter.bean.GroupDetailBean;
import com.lanvatra.beikezhuan.presenter.bean.HomeAlertBean;
import com.lanvatra.beikezhuan.presenter.bean.HomeShareInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.HotListBean;
import com.lanvatra.beikezhuan.presenter.bean.HotWordBean;
import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.IncomAndExpenditureBean;
import com.lanvatra.beikezhuan.presenter.bean.IncomeDetailBean;
import com.lanvatra.beikezhuan.presenter.bean.InviteAwardBean;
import com.lanvatra.beikezhuan.presenter.bean.InviteUserBean;
import com.lanvatra.beikezhuan.presenter.bean.JoinGroupRecordFragmentBean;
import com.lanvatra.beikezhuan.presenter.bean.JoinGroupStatusBean;
import com.lanvatra.beikezhuan.presenter.bean.LoginBean;
import com.lanvatra.beikezhuan.presenter.bean.MasterRelationInfo;
import com.lanvatra.beikezhuan.presenter.bean.MenuShowBean;
import com.lanvatra.beikezhuan.presenter.bean.MoneyListBean;
import com.lanvatra.beikezhuan.presenter.bean.MyJoinGroupListBean;
import com.lanvatra.beikezhuan.presenter.bean.MyMemberBean;
import com.lanvatra.beikezhuan.presenter.bean.MzLoginWithPasswordUserInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.MzUserInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.NewUserInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.NewsDetailBean;
import com.lanvatra.beikezhuan.presenter.bean.OrderDetailBean;
import com.lanvatra.beikezhuan.presenter.bean.OrderEnvelopeBean;
import com.lanvatra.beikezhuan.presenter.bean.PickUpOrBean;
import com.lanvatra.beikezhuan.presenter.bean.PictureBean;
import com.lanvatra.beikezhuan.presenter.bean.PosterBean;
import com.lanvatra.beikezhuan.presenter.bean.PriceListBean;
import com.lanvatra.beikezhuan.presenter.bean.PriceTypeBean;
import com.lanvatra.beikezhuan.presenter.bean.QrcodeBean;
import com.lanvatra.beikezhuan.presenter.bean.ReadInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.ReadingIncomeStatBean;
import com.lanvatra.beikezhuan.presenter.bean.SearchArticleBean;
import com.lanvatra.beikezhuan.presenter.bean.SearchBean;
import com.lanvatra.beikezhuan.presenter.bean.SearchDiscipleBean;
import com.lanvatra.beikezhuan.presenter.bean.ShareAppInfo;
import com.lanvatra.beikezhuan.presenter.bean.ShareBrowser;
import com.lanvatra.beikezhuan.presenter.bean.ShareIncomeBean;
import com.lanvatra.beikezhuan.presenter.bean.ShareUrlBean;
import com.lanvatra.beikezhuan.presenter.bean.ShieldDownloadBean;
import com.lanvatra.beikezhuan.presenter.bean.ShieldInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.SignBean;
import com.lanvatra.beikezhuan.presenter.bean.SoybeansExchangesBean;
import com.lanvatra.beikezhuan.presenter.bean.SubmitSuccessBean;
import com.lanvatra.beikezhuan.presenter.bean.SwitchBean;
import com.lanvatra.beikezhuan.presenter.bean.TagBean;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.TbBushBean;
import com.lanvatra.beikezhuan.presenter.bean.TeamListBean;
import com.lanvatra.beikezhuan.presenter.bean.TeamMemberInfo;
import com.lanvatra.beikezhuan.presenter.bean.TeamMenu;
import com.lanvatra.beikezhuan.presenter.bean.TeamShareUrlBean;
import com.lanvatra.beikezhuan.presenter.bean.ToAgentLossBean;
import com.lanvatra.beikezhuan.presenter.bean.ToAgentRightsBean;
import com.lanvatra.beikezhuan.presenter.bean.Upgrade;
import com.lanvatra.beikezhuan.presenter.bean.UserDetails2Bean;
import com.lanvatra.beikezhuan.presenter.bean.UserInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.UserWXInfoBean;
import com.lanvatra.beikezhuan.presenter.bean.VerifyIdentitySwitchBean;
import com.lanvatra.beikezhuan.presenter.bean.WechatCodeBean;
import com.lanvatra.beikezhuan.presenter.bean.WechatInfo;
import com.lanvatra.beikezhuan.presenter.bean.WithdrawRecordListBean;
import com.lanvatra.beikezhuan.presenter.bean.WithdrawalBean;
import com.lanvatra.beikezhuan.presenter.bean.submitOrderBean;
import com.lanvatra.weilankandian.R;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /*===========================主地址=====================================*/
   String baseUrl = buildBaseUrl();
    /**
     * Reads both strings on every call. TextUtils.concat returns a CharSequence, hence the
     * toString.
     */
    static String buildBaseUrl() {
        // Joins main_host, then host, then a trailing slash, with no separator in between. With
        // main_host M and host H, the endpoint api/app_money/stat resolves to M
        // H/api/app_money/stat. Without the final slash, relative resolution would replace H's
        // last path segment instead of appending to it.
        return TextUtils.concat(
                MyApplication.getContext().getResources().getString(R.string.main_host),
                MyApplication.getContext().getResources().getString(R.string.host),
                "/").toString();
    }

    /**
     * Has no parameters, so the request is a bare GET on the resolved path.
     */
    @GET("api/app_money/stat")
    Observable<HttpResult<CoinStatusBean>> getCoinStatus();

    /**
     * The int type is always sent, while Retrofit leaves out any String field passed as null. A
     * null id_card therefore drops that key from the body rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/verify_id_card_and_code")
    Observable<HttpResult> verifyIdCardAndCode(@Field("type") int type,
                                        @Field("sms_code") String code,
                                        @Field("id_card") String id_card,
                                        @Field("true_name") String true_name);

    /**
     * Parameterless GET whose list of words arrives inside HotWordBean.
     */
    @GET("api/search_hot_word/list")
    Observable<HttpResult<HotWordBean>> getHotWords();

    /**
     * Sends five form fields; the key "e" is used exactly as written, so the server sees it under
     * that one-letter name.
     */
    @FormUrlEncoded
    @POST("api/wx/login_post")
    Observable<HttpResult<UserWXInfoBean>> wxLoginPost(@Field("code") String code, @Field("e")String e,
                                        @Field("province") String province, @Field("city") String city,
                                               @Field("device_id") String deviceId);

    /**
     * The card id travels in the POST body here, while getEnvelopeStatus sends the same kind of id
     * as a query parameter.
     */
    @FormUrlEncoded
    @POST("api/redbag/cards/receive")
    Observable<HttpResult<EnvelopeReceiveBean>> receiveEnvelopeCard(@Field("id") int cardId);

    /**
     * Returns the same CumulativeContributionBean type as getTributeSum, but from a different
     * path.
     */
    @GET("api/master_relation/lately_tribute")
    Observable<HttpResult<CumulativeContributionBean>> getRecentTribute();
    //代理损失

    @GET("api/pond/tribute_loss")
    Observable<HttpResult<AgentLossBean>> getTeamTributeLoss(
            @Query("level") int level
    );
    /**
     * The mobile, password and device_id go in the form body, so they stay out of the URL query
     * string.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Observable<HttpResult<MzLoginWithPasswordUserInfoBean>> loginWithPassword(@Field("mobile") String mobile,
                                                                       @Field("password") String password, @Field("device_id") String deviceId);

    /**
     * Shares its path with getActiveRecord. Here type goes in a POST body; there it goes in a GET
     * query string.
     */
    @FormUrlEncoded
    @POST("api/set_active_record")
    Observable<HttpResult> postActiveRecord(@Field("type") String type);

    /**
     * Null state or account_type is left out of the query, while page, an int, is always present.
     * For example, ("1", 2, null) yields api/withdrawal?state=1&page=2.
     */
    @GET("api/withdrawal")
    Observable<HttpResult<WithdrawRecordListBean>> getWithdrawalRecords(@Query("state") String state,@Query("page") int page, @Query("account_type") String account_type);

    /**
     * Retrofit keeps the fixed type=1 and appends the method's parameter. An argument of 3 gives
     * api/external?type=1&share_methord=3. The key is spelled share_methord, unlike share_method
     * in getArticleShareUrl, and the server sees only the annotation string.
     */
    @GET("api/external?type=1")
    Observable<HttpResult<ShareAppInfo>> getShareAppInfo(
            @Query("share_methord") int share_methord
    );

    /**
     * Looks up a single team user by the user_id query key.
     */
    @GET("api/pond/user_search")
    Observable<HttpResult<SearchDiscipleBean>> searchTeamUser(
            @Query("user_id") String user_id
    );

    /**
     * The int flag is always sent, so the caller must pass an explicit value, such as 0 or 1,
     * rather than omitting it.
     */
    @GET("api/pond/pond_menu")
    Observable<HttpResult<TeamMenu>> getTeamMenu(
            @Query("is_wifi_proxy") int isWifiProxy
    );


    /**
     * 土豆兑换
     * @param money_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/app_money_exchange")
    Observable<HttpResult> exchangeMoney(@Field("money_id") String money_id);

    /**
     * Sends the card id as a query parameter.
     */
    @GET("api/redbag/cards/status")
    Observable<HttpResult<EnvelopeStatus>> getEnvelopeStatus(@Query("id") int id);

    /**
     * Type is a String and may be null to drop it; page is always sent.
     */
    @GET("api/pond/member")
    Observable<HttpResult<TeamListBean>> getTeamMembers(
            @Query("type") String type,
            @Query("page") int page);

    /**
     * A POST whose single form field is named normal, answered with ReadInfoBean.
     */
    @FormUrlEncoded
    @POST("api/read_task_info")
    Observable<HttpResult<ReadInfoBean>> getReadTaskInfo(@Field("normal") String normal);

    /**
     * Reads the info for the unbanning flow; unbanUser performs the action on the sibling path.
     */
    @GET("api/self_unbanned/info")
    Observable<HttpResult<BlockInfoBean>> getUnbannedInfo();

    /**
     * Type is an int, so it is always sent and selects which SMS the server issues for the mobile
     * number.
     */
    @FormUrlEncoded
    @POST("api/sms_code/send")
    Observable<HttpResult> sendSmsCode(@Field("type") int type, @Field("mobile") String mobile);

    /**
     * Returns the same ExchangeRecordListBean as getMoneyExchangeRecords, under the
     * finance_exchange path.
     */
    @GET("api/finance_exchange/record")
    Observable<HttpResult<ExchangeRecordListBean>> getFinanceExchangeRecords(@Query("state") String state, @Query("page") int page);

    /**
     * 收益明细
     * @return
     */
    @GET("api/gain_record/forward_detail")
    Observable<HttpResult<ShareIncomeBean>> getForwardIncomeDetail();

    /**
     * 签到翻倍
     * @return
     */
    @GET("api/app_money_sign/double")
    Observable<HttpResult<SignBean>> doubleSignReward();

    /**
     * The GET twin of postActiveRecord: type is appended as ?type=value.
     */
    @GET("api/set_active_record")
    Observable<HttpResult> getActiveRecord(@Query("type") String type);

    /**
     * Step, page and pagesize are ints, so all three always appear in the query. (1, 2, 20) gives
     * step=1&page=2&pagesize=20.
     */
    @GET("api/pond/unlimited_list")
    Observable<HttpResult<FriendListBean>> getUnlimitedFriendList(@Query("step") int step,@Query("page") int page,
                                                           @Query("pagesize") int pagesize);

    /**
     * Every address part is sent in the URL query string, which Retrofit URL-encodes, so Chinese
     * text arrives percent-encoded. A null String part is omitted, and is_default is always sent.
     */
    @GET("api/pintuan/add_address")
    Observable<HttpResult> addPintuanAddress(@Query("name") String name,
                                                   @Query("mobile") String mobile,
                                                   @Query("province") String province,
                                                   @Query("city") String city,
                                                   @Query("area") String area,
                                                   @Query("detail") String detail,
                                                   @Query("is_default") int is_default);

    /**
     *
     * @param address_id 地址id
     * @param name 收件人姓名
     * @param mobile 收件人手机号
     * @param province 省
     * @param city 市
     * @param area 区
     * @param detail 详细地址
     * @param is_default
     * 是否默认地址
     * @return
     */
    @GET("api/pintuan/update_address")
    Observable<HttpResult> updatePintuanAddress(@Query("address_id") String address_id,
                                                      @Query("name") String name,
                                                      @Query("mobile") String mobile,
                                                      @Query("province") String province,
                                                      @Query("city") String city,
                                                      @Query("area") String area,
                                                      @Query("detail") String detail,
                                                      @Query("is_default") int is_default);


    //获得土豆兑换的列表

    @GET("api/app_money_exchange/money_list")
    Observable<HttpResult<SoybeansExchangesBean>> getExchangeMoneyList();

    /**
     * Parameterless GET decoded into ShieldDownloadBean.
     */
    @GET("api/auth/user_shield_download")
    Observable<HttpResult<ShieldDownloadBean>> getShieldDownload();


    /**
     * Reads the account details that updateAlipayInfo writes on the same path.
     */
    @GET("api/alipay_info")
    Observable<HttpResult<AlipayBean>> getAlipayInfo();

    /**
     * Paging is the only input; the page number is always sent.
     */
    @GET("api/gain_record")
    Observable<HttpResult<IncomeDetailBean>> getIncomeDetails(@Query("page") int page);

    /**
     * Type and page together select which ranking page is returned.
     */
    @GET("api/ranking")
    Observable<HttpResult<HotListBean>> getRanking(@Query("type") String type, @Query("page") int page);

    /**
     * Uses the same ToAgentLossBean result type as getFriendLoss, from the unlimited_loss path.
     */
    @GET("api/master_relation/unlimited_loss")
    Observable<HttpResult<ToAgentLossBean>> getUnlimitedLoss();

    @PUT("api/alipay_info")
    @FormUrlEncoded
    Observable<HttpResult> updateAlipayInfo(@Field("true_name") String true_name,
                                                  @Field("alipay_account") String alipay_account);

    /**
     * Page is always sent; a null type is left out of the query.
     */
    @GET("api/pintuan/bill_list")
    Observable<HttpResult<JoinGroupRecordFragmentBean>> getGroupBillList(@Query("page") int page, @Query("type") String type);

    /**
     * The id replaces {id} in the path and is URL-encoded, so "42" requests api/article/42, and a
     * slash inside the id would be escaped rather than add a segment.
     */
    @GET("api/article/{id}")
    Observable<HttpResult<NewsDetailBean>> getArticleDetail(@Path("id") String id);

    /**
     * Same response type as getUnlimitedLoss, from the friend_loss path.
     */
    @GET("api/master_relation/friend_loss")
    Observable<HttpResult<ToAgentLossBean>> getFriendLoss();

    /**
     * The Java parameters article_id and method go out under the keys id and type. Only the
     * annotation strings reach the server.
     */
    @GET("api/article/favorite")
    Observable<HttpResult> favoriteArticle(@Query("id") String article_id, @Query("type") String method);

    /**
     * Pages through IncomAndExpenditureBean records filtered by type.
     */
    @GET("api/gain_record/other_details")
    Observable<HttpResult<IncomAndExpenditureBean>> getOtherIncomeDetails(@Query("type") String type, @Query("page") int page);

    /**
     * Parameterless GET decoded into TbBushBean.
     */
    @GET("api/tb_bush")
    Observable<HttpResult<TbBushBean>> getTbBush();

    /**
     * Uses the article_id key, like getCountDownConfig, and returns a SignBean like the sign-in
     * endpoints.
     */
    @GET("api/count_down/receive")
    Observable<HttpResult<SignBean>> receiveCountDownReward(@Query("article_id") String id);

    /**
     * Parameterless GET decoded into MenuShowBean.
     */
    @GET("api/personal_center/menu")
    Observable<HttpResult<MenuShowBean>> getPersonalMenu();

    /**
     * The caller's value is sent as sub_user_id.
     */
    @GET("api/master_relation/disciple_info")
    Observable<HttpResult<FriendInfoBean>> getDiscipleInfo(
            @Query("sub_user_id") String sub_user_id
    );

    /**
     * Parameterless GET decoded into MoneyListBean.
     */
    @GET("api/money_list")
    Observable<HttpResult<MoneyListBean>> getMoneyList();

    /**
     * Type can be null to omit it; page is always sent.
     */
    @GET("api/pond/mine_customer")
    Observable<HttpResult<MyMemberBean>> getMyCustomers(@Query("type")String type,@Query("page")int page);

    /**
     * The int key is always appended, such as ?key=2.
     */
    @GET("api/picturelist")
    Observable<HttpResult<PictureBean>> getPictureList(@Query("key")int key);

    /**
     * Same parameters and result type as getUnlimitedFriendList, but on the fission_list path.
     */
    @GET("api/pond/fission_list")
    Observable<HttpResult<FriendListBean>> getFissionFriendList(@Query("step") int step,@Query("page") int page,
                                                         @Query("pagesize") int pagesize);

    /**
     * Parameterless GET decoded into VerifyIdentitySwitchBean.
     */
    @GET("api/withdrawal/verify_identity")
    Observable<HttpResult<VerifyIdentitySwitchBean>> getVerifyIdentityStatus();

    /**
     * All four values go in the query string; any that are null are dropped.
     */
    @GET("api/user_platform")
    Observable<HttpResult> reportUserPlatform(@Query("platform") String platform, @Query("system") String system,
                                       @Query("unique") String unique, @Query("mobile_type") String mobile_type);




    /**
     * Fetches one order by id, decoded into OrderDetailBean.
     */
    @GET("api/pintuan/m_order_detail")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Query("id") String id);

    /**
     * Same TeamShareUrlBean type as getTeamInviteUrl, from a different path.
     */
    @GET("api/get_invite_url")
    Observable<HttpResult<TeamShareUrlBean>> getInviteUrl();

    /**
     * The mobile number is sent in the query string of a GET, unlike sendWechatSms, which posts it
     * as a form field.
     */
    @GET("api/wx/send_bind_sms")
    Observable<HttpResult> sendBindWechatSms(@Query("mobile") String mobile);

    /**
     * Parameterless GET decoded into EnvelopeGroupBean.
     */
    @GET("api/redbag/groups")
    Observable<HttpResult<EnvelopeGroupBean>> getEnvelopeCardsGroups();

    /**
     * Posts the invite code as a single form field.
     */
    @FormUrlEncoded
    @POST("api/invite/perfect")
    Observable<HttpResult<FillInviteCodeBean>> submitInviteCode(@Field("invite_code") String invite_code);

    @GET("api/external/external_other")
    Observable<HttpResult<ShareBrowser>> getExternalShareBrowser();

    /**
     * The article id is sent under the key id, not article_id.
     */
    @GET("api/article/recommend")
    Observable<HttpResult<ArticleListBean>> getRecommendArticles(@Query("id") String article_id);

    /**
     * Sends only the mobile number; resetPassword later needs the code from this SMS.
     */
    @FormUrlEncoded
    @POST("api/modify_password/send_sms")
    Observable<HttpResult> sendModifyPasswordSms(@Field("mobile") String mobile);
    /**
     * User_id and page are both query parameters.
     */
    @GET("api/team/member")
    Observable<HttpResult<TeamMemberInfo>> getTeamMemberInfo(@Query("user_id") String user_id,  @Query("page") int page);
    /**
     * Same ShareAppInfo type as getShareAppInfo, but takes no arguments.
     */
    @GET("api/external/external_owner")
    Observable<HttpResult<ShareAppInfo>> getExternalOwnerShareInfo();


    /**
     * Keyed by article_id, as receiveCountDownReward is.
     */
    @GET("api/count_down/config")
    Observable<HttpResult<ConflgBean>> getCountDownConfig(@Query("article_id") String id);

    /**
     * Each map entry becomes one form field, so the keys must match what the server expects.
     * Retrofit rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("api/wx/create_user")
   Observable<HttpResult<NewUserInfoBean>> createWxUser(@FieldMap Map<String, String> params);

    /**
     * The Java parameters map to the keys mobile, code and user_we_chat_id.
     */
    @FormUrlEncoded
    @POST("api/wx/bind")
   Observable<HttpResult<MzUserInfoBean>> bindWechatWithMobile(@Field("mobile")String mobile ,
                                               @Field("code")String code, @Field("user_we_chat_id") String user_we_chat_id);

    /**
     * The response is left as a raw HttpResult, so no typed payload is decoded.
     */
    @GET("api/poster/discountInvite")
    Observable<HttpResult> getDiscountInvitePoster();

    /**
     * Parameterless GET decoded into MasterRelationInfo.
     */
    @GET("api/master_relation")
    Observable<HttpResult<MasterRelationInfo>> getMasterRelation();

    /**
     * A PUT form carrying both password and password_confirmation exactly as given; this method
     * does not compare them.
     */
    @FormUrlEncoded
    @PUT("api/modify_password")
    Observable<HttpResult> resetPassword(@Field("mobile") String mobile,
                                                  @Field("code") String code,
                                                  @Field("password") String password,
                                                  @Field("password_confirmation") String passwordConfirmation);

    /**
     * Parameterless GET decoded into WechatInfo.
     */
    @GET("api/wechat_info")
    Observable<HttpResult<WechatInfo>> getWechatInfo();

    /**
     * Sends the same five form fields as updateUserMobile, but to the _v1 path.
     */
    @FormUrlEncoded
    @POST("api/personal_information/user_mobile_v1")
    Observable<HttpResult> updateUserMobileV1(@Field("mobile") String mobile,@Field("code") String code, @Field("id_card") String id_card,
                                       @Field("true_name") String true_name,@Field("mode") String mode);

    /**
     * Both lists are plain Strings whose format the caller builds; Retrofit only URL-encodes them
     * into the query.
     */
    @GET("api/pintuan/take_order")

    Observable<HttpResult<submitOrderBean>>  takePintuanOrder(
            @Query("take_list") String take_list,
            @Query("refund_list") String refund_list
    );

    /**
     * Parameterless GET decoded into UserInfoBean.
     */
    @GET("api/auth/user_infos")
    Observable<HttpResult<UserInfoBean>> getUserInfo();

    /**
     * Reports the status of the request sent by applyForTeam.
     */
    @GET("api/pond/apply_status")
    Observable<HttpResult<ApplyStatusBean>> getTeamApplyStatus();

    /**
     * The three identifiers go in the form body; any that are null are omitted.
     */
    @FormUrlEncoded
    @POST("api/universal_popup/callback")
    Observable<HttpResult> reportPopupCallback(@Field("popup_id") String popup_id, @Field("btn_id") String btn_id,
                                        @Field("callback_type") String callback_type);
    /**
     * Both ints are always sent, such as first_id=0&group_id=5 for (0, 5).
     */
    @GET("api/redbag/cards")
    Observable<HttpResult<GroupBean>> getEnvelopeCards( @Query("first_id") int first_id,@Query("group_id") int group_id);

    /**
     * Page is always present; a null status is dropped from the query.
     */
    @GET("api/pintuan/order_list")
    Observable<HttpResult<MyJoinGroupListBean>> getMyJoinGroupOrders(@Query("page") int page,
                                                              @Query("status") String status);
    /**
     * Paging is the only input.
     */
    @GET("api/disciple_list")
    Observable<HttpResult<FriendInfo>> getDiscipleList(@Query("page")int page);

    /**
     * Writes the int switch value that getUserSwitch reads from the sibling auth path.
     */
    @FormUrlEncoded
    @POST("api/auth/user_update_switch")
    Observable<HttpResult> updateUserSwitch(@Field("user_switch") int user_switch);

    /**
     * Same fields as updateUserMobileV1 on the older path.
     */
    @FormUrlEncoded
    @POST("api/personal_information/user_mobile")
    Observable<HttpResult> updateUserMobile(@Field("mobile") String mobile,@Field("code") String code, @Field("id_card") String id_card,
                                       @Field("true_name") String true_name,@Field("mode") String mode);

    /**
     * Parameterless GET decoded into AddressesBean.
     */
    @GET("api/pintuan/address_list")
    Observable<HttpResult<AddressesBean>> getAddressList();

    /**
     * The Java parameter isRecommend is sent as type, and position as postion, the key as written
     * in the annotation.
     */
    @GET("api/tag")
    Observable<HttpResult<TagBean>> getTags(@Query("type") String isRecommend,@Query("postion") String position);

    /**
     * Same user_id key as searchTeamUser, but on the master_relation path with a SearchBean
     * result.
     */
    @GET("api/master_relation/disciple_search")
    Observable<HttpResult<SearchBean>> searchDisciple(@Query("user_id") String userId);

    /**
     * Parameterless GET decoded into WechatCodeBean.
     */
    @GET("api/customer/info")
   Observable<HttpResult<WechatCodeBean>> getCustomerInfo();

    /**
     * A parameterless GET; the response body is not typed.
     */
    @GET("api/self_unbanned/unbanned")
    Observable<HttpResult> unbanUser();

    /**
     * Same money_id key as exchangeMoney, but to the finance_exchange path.
     */
    @FormUrlEncoded
    @POST("api/finance_exchange")
    Observable<HttpResult> exchangeFinanceMoney(@Field("money_id") String moneyId);

    /**
     * Parameterless GET decoded into ToAgentRightsBean.
     */
    @GET("api/master_relation/upgrade_skill")
    Observable<HttpResult<ToAgentRightsBean>> getUpgradeSkill();

    /**
     * Shares the SignBean result with doubleSignReward and receiveCountDownReward.
     */
    @GET("api/app_money_sign/receive")
    Observable<HttpResult<SignBean>> receiveSignReward();

    /**
     * Posts the mobile number and SMS code; the Java parameter code is sent as sms_code.
     */
    @FormUrlEncoded
    @POST("api/login/mobile")
    Observable<HttpResult<LoginBean>> loginWithMobile(@Field("mobile") String mobile,
                                                 @Field("sms_code") String code);


    /**
     * Parameterless GET decoded into HomeAlertBean.
     */
    @GET("api/home/alert")
    Observable<HttpResult<HomeAlertBean>> getHomeAlert();


    /**
     * Same UserDetails2Bean result as getFishDetail, but keyed by pond_id.
     */
    @GET("api/pond/fission_detail")
    Observable<HttpResult<UserDetails2Bean>> getFissionDetail(@Query("pond_id") String pond_id);

    /**
     * Paging is the only input.
     */
    @GET("api/app_money/record")
    Observable<HttpResult<CoinListBean>> getCoinRecords(@Query("page") int page);

    /**
     * Parameterless GET decoded into TaskInfoBean.
     */
    @GET("api/task_info")
    Observable<HttpResult<TaskInfoBean>> getTaskInfo();

    /**
     * The Java parameter regOrder is sent under the key id.
     */
    @GET("api/pintuan/receive_allowance")
    Observable<HttpResult<OrderEnvelopeBean>> receivePintuanAllowance(
            @Query("id") String regOrder
    );
    //绑定微信获取授权

    @FormUrlEncoded
    @POST("api/bind_wechat")
    Observable<HttpResult<WechatInfo>> bindWechatAccount(@Field("code") String code);

    /**
     * Shares SoybeansExchangesBean with the app_money_exchange list, but on the finance_exchange
     * path.
     */
    @GET("api/finance_exchange/money_list")
    Observable<HttpResult<SoybeansExchangesBean>> getFinanceExchangeMoneyList();

    /**
     * A parameterless GET; its outcome is read back through getTeamApplyStatus.
     */
    @GET("api/pond/apply")
    Observable<HttpResult> applyForTeam();

    /**
     * The card id is an int and always sent.
     */
    @GET("api/redbag/records")
    Observable<HttpResult<EnvelopeHistory>> getEnvelopeRecords(@Query("card_id") int card_id);

    /**
     * Money_id is an int here, while the exchange endpoints take it as a String. Mobile, mode,
     * account_type, device_id and sms_code are Strings, and any that are null are left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("api/withdrawal")
    Observable<HttpResult<WithdrawalBean>> submitWithdrawal(@Field("mobile") String mobile, @Field("money_id") int money_id,
                                                     @Field("mode") String mode, @Field("account_type") String account_type,
                                                     @Field("device_id") String deviceId, @Field("sms_code") String sms_code);

    /**
     * Same JoinGroupStatusBean type as getOrderStatusList, from the status_list path.
     */
    @GET("api/pintuan/status_list")
    Observable<HttpResult<JoinGroupStatusBean>> getPintuanStatusList();

    /**
     * Parameterless GET decoded into FissionTipInfo.
     */
    @GET("api/master_relation/earn_skill")
    Observable<HttpResult<FissionTipInfo>> getEarnSkill();

    /**
     * Parameterless GET decoded into GlobalAdBean.
     */
    @GET("api/home/global_ad")
    Observable<HttpResult<GlobalAdBean>> getGlobalAd();

    /**
     * Parameterless GET decoded into DefaultAddress.
     */
    @GET("api/pintuan/default_address")
    Observable<HttpResult<DefaultAddress>> getDefaultAddress();


    /**
     * Parameterless GET decoded into PriceListBean.
     */
    @GET("api/pintuan/price_list")
    Observable<HttpResult<PriceListBean>> getPriceList();


    /**
     * Posts the mobile number as a single form field.
     */
    @FormUrlEncoded
    @POST("api/personal_information/bind_mobile")
    Observable<HttpResult> bindMobileNumber(@Field("mobile") String mobile);

    /**
     * Unlike the other SMS senders, this one decodes a SwitchBean payload from the response.
     */
    @FormUrlEncoded
    @POST("api/wx/send_sms")
    Observable<HttpResult<SwitchBean>> sendWechatSms(@Field("mobile") String mobile);

    /**
     * The Java parameter username is sent under the key mobile.
     */
    @FormUrlEncoded
    @POST("api/login/bind_mobile")
    Observable<HttpResult<MzLoginWithPasswordUserInfoBean>> bindMobileLogin(@Field("mobile") String username, @Field("sms_code") String sms_code, @Field("uid") String uid);

    /**
     * Posts the mobile number as a single form field.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/send_sms")
    Observable<HttpResult> sendWithdrawalSms(@Field("mobile") String mobile);

    /**
     * Parameterless GET decoded into QrcodeBean.
     */
    @GET("api/auth/pond_qrcode")
    Observable<HttpResult<QrcodeBean>> getPondQrcode();

    /**
     * Page is always sent, while tag_id, type, slide and adcode drop out when null. ("3", 1, null,
     * null, null) gives api/article?tag_id=3&page=1.
     */
    @GET("api/article")
    Observable<HttpResult<ArticleListBean>> getArticleList(
            @Query("tag_id") String tag_id,
            @Query("page") int page,
            @Query("type") String type,
            @Query("slide") String slide,
            @Query("adcode") String adcode
    );

    /**
     * Like wxLoginPost, it sends the one-letter key e, plus location fields, alongside the SMS
     * login values.
     */
    @FormUrlEncoded
    @POST("api/wx/sms_login")
    Observable<HttpResult<MzLoginWithPasswordUserInfoBean>> loginWithWechatSms(@Field("mobile") String mobile, @Field("sms_code") String sms_code,
                                                     @Field("e")String e, @Field("province") String province,
                                                     @Field("city") String city);


    /**
     * The fish_id counterpart of getFissionDetail.
     */
    @GET("api/pond/fish_detail")
    Observable<HttpResult<UserDetails2Bean>> getFishDetail(@Query("fish_id") String fish_id);

    /**
     * Parameterless GET decoded into ReadingIncomeStatBean.
     */
    @GET("api/count_down/stat")
    Observable<HttpResult<ReadingIncomeStatBean>> getCountDownStat();

    /**
     * The target level is an int in the form body.
     */
    @FormUrlEncoded
    @POST("api/master_relation/upgrade")
    Observable<HttpResult<Upgrade>> upgradeAgent(@Field("level") int level);


    /**
     * Lists the popups whose button clicks are reported through reportPopupCallback.
     */
    @GET("api/universal_popup/popup_list")
    Observable<HttpResult<DialogBean>> getPopupList();

    /**
     * The payload is a list; Retrofit keeps the full generic type from the signature, so the
     * converter decodes an ArrayList of beans. The search text goes under key s.
     */
    @GET("api/search")
    Observable<HttpResult<ArrayList<SearchArticleBean>>> searchArticles(@Query("s") String key, @Query("page") int page);

    /**
     * Parameterless GET decoded into FloatBean.
     */
    @GET("api/picturelist/user_icon")
    Observable<HttpResult<FloatBean>> getUserIconFloat();

    /**
     * The group id is an int and always sent.
     */
    @GET("api/redbag/groups/users")
    Observable<HttpResult<GroupDetailBean>> getGroupUsers(@Query("group_id") int group_id);



    /**
     * Page and pagesize are both ints and always appended.
     */
    @GET("api/count_down/daily_record")
    Observable<HttpResult<DailyRecordBean>> getDailyRecords(@Query("page") int page, @Query("pagesize") int pagesize);


    /**
     * The caller's name argument is sent under the key bag_name.
     */
    @GET("api/externalStat")
    Observable<HttpResult> reportExternalStat(@Query("bag_name") String name);

    /**
     * Parameterless GET decoded into CumulativeIncomeBean.
     */
    @GET("api/gain_record/all_detail")
    Observable<HttpResult<CumulativeIncomeBean>> getAllIncomeDetail();

    /**
     * Parameterless GET decoded into PosterBean.
     */
    @GET("api/poster")
    Observable<HttpResult<PosterBean>> getPoster();

    /**
     * Parameterless GET decoded into InviteAwardBean.
     */
    @GET("api/invite_record/common_stat")
    Observable<HttpResult<InviteAwardBean>> getInviteStat();

    /**
     * Reads the switch that updateUserSwitch writes.
     */
    @GET("api/auth/user_switch")
    Observable<HttpResult<ShieldInfoBean>> getUserSwitch();

    /**
     * The path has no api/ prefix, so it resolves directly under the base URL.
     */
    @GET("login_switch")
    Observable<HttpResult<SwitchBean>> getLoginSwitch();

    /**
     * Form encoding escapes characters such as & and = in the uploaded URL, so they reach the
     * server intact.
     */
    @FormUrlEncoded
    @POST("api/article_upload")
    Observable<HttpResult> uploadArticle(@Field("url") String url);


    //重置密码

    @FormUrlEncoded
    @POST("app/reset_passwd")
    Observable<HttpResult> resetPasswordByCode(@Field("code") String code, @Field("password") String password);

    /**
     * Combines a fixed action=userName query with a form body carrying name.
     */
    @FormUrlEncoded
    @POST("api/personal_information?action=userName")
    Observable<HttpResult> updateUserName(@Field("name") String name);

    /**
     * State and page are both ints, so both are always in the query.
     */
    @GET("api/invite_record")
    Observable<HttpResult<InviteUserBean>> getInviteRecords(@Query("state") int state, @Query("page") int page);

    /**
     * This list is fetched with a POST form rather than query parameters; all three ints are
     * always in the body.
     */
    @FormUrlEncoded
    @POST("api/master_relation_user/friend_list")
    Observable<HttpResult<FriendListBean>> getMasterFriendList(@Field("level") int level, @Field("page") int page,
                                                        @Field("pagesize") int pagesize);

    /**
     * 分享链接

     */
    @GET("api/article/share_url")
    Observable<HttpResult<ShareUrlBean>> getArticleShareUrl(@Query("article_id") String id, @Query("share_method") int share_method,
                                                     @Query("type") int type,
                                                     @Query("price_type") int price_type,
                                                     @Query("device_id") String device_id);


    /**
     * Same shape as getFinanceExchangeRecords, on the app_money_exchange path.
     */
    @GET("api/app_money_exchange/record")
    Observable<HttpResult<ExchangeRecordListBean>> getMoneyExchangeRecords(@Query("state") String state,@Query("page") int page);



    /**
     * Price_type is a String here, so it is dropped when null; page is always sent.
     */
    @GET("api/pintuan/success_order_list")
    Observable<HttpResult<PickUpOrBean>> getSuccessOrderList(@Query("price_type") String price_type, @Query("page") int page);


    /**
     * Returns the same TeamShareUrlBean as getInviteUrl.
     */
    @GET("api/pond/invite_url")
    Observable<HttpResult<TeamShareUrlBean>> getTeamInviteUrl();

    /**
     * Parameterless GET decoded into JoinGroupStatusBean.
     */
    @GET("api/pintuan/m_order_status_list")
    Observable<HttpResult<JoinGroupStatusBean>> getOrderStatusList();


    /**
     * Returns the same type as getRecentTribute.
     */
    @GET("api/pond/tribute_sum")
    Observable<HttpResult<CumulativeContributionBean>> getTributeSum();

   /**
    * All four order values are Strings, including num, and go in the query string. Any that are
    * null are omitted.
    */
   @GET("api/pintuan/m_create_order")
    Observable<HttpResult<SubmitSuccessBean>> createOrder(@Query("good_id") String goodId, @Query("num") String num,
                                                               @Query("address_id") String addressId, @Query("remark") String remark);

   /**
    * Parameterless GET decoded into BillTypeBean.
    */
   @GET("api/pintuan/bill_type")
    Observable<HttpResult<BillTypeBean>> getBillTypes();

    /**
     * Paging is the only input.
     */
    @GET("api/auth/user_upload")
    Observable<HttpResult<ArtivleUpdataBean>> getUserUploads(@Query("page") int page);

    /**
     * Posts the mobile number as a single form field.
     */
    @FormUrlEncoded
    @POST("api/login/send_sms")
    Observable<HttpResult> sendLoginSms(@Field("mobile") String mobile);

    /**
     * Parameterless GET decoded into PriceTypeBean.
     */
    @GET("api/article/price_type")
    Observable<HttpResult<PriceTypeBean>> getArticlePriceTypes();

    /**
     * The path starts with app/ rather than api/, and the request carries no parameters.
     */
    @GET("app/sms/reset_passwd")
    Observable<HttpResult> sendResetPasswordSms();

    /**
     * The Java parameter type is sent under the key share_method.
     */
    @FormUrlEncoded
    @POST("api/read_task/share")
    Observable<HttpResult<HomeShareInfoBean>> shareReadTask(@Field("share_method") int type);

    /**
     * Same parameters and result type as getMyJoinGroupOrders, but on the m_order_list path.
     */
    @GET("api/pintuan/m_order_list")
    Observable<HttpResult<MyJoinGroupListBean>> getMyOrderList(@Query("page") int page,
                                                        @Query("status") String status);

}
