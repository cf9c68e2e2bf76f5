package com.galrovex.hwkj.net

import com.galrovex.hwkj.entity.AnalysisEntity
import com.galrovex.hwkj.entity.AppUpdateEntity
import com.galrovex.hwkj.entity.AuthEntity
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.entity.CreateOrderEntity
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.entity.ExtraEntity
import com.galrovex.hwkj.entity.FansCountEntity
import com.galrovex.hwkj.entity.FansEntity
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.entity.MealEntity
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.entity.OrderCountEntity
import com.galrovex.hwkj.entity.OrderEntity
import com.galrovex.hwkj.entity.OrderSettlementEntity
import com.galrovex.hwkj.entity.PaymentEntity
import com.galrovex.hwkj.entity.PointsEntity
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.ProductLensEntity
import com.galrovex.hwkj.entity.ProductTypeEntity
import com.galrovex.hwkj.entity.ServiceEntity
import com.galrovex.hwkj.entity.StsEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.entity.TiktokAuthEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.entity.VideoCutEntity
import com.galrovex.hwkj.entity.VideoFlowEntity
import com.galrovex.hwkj.entity.VipBuyLogEntity
import com.galrovex.hwkj.entity.VipMemberEntity
import com.galrovex.hwkj.entity.WalletEntity
import com.galrovex.hwkj.entity.WalletProfitEntity
import com.galrovex.hwkj.entity.WeChatEntity
import com.galrovex.hwkj.entity.WithdrawalRecordEntity
import com.galrovex.hwkj.entity.WorkEntity
import com.galrovex.hwkj.net.model.HttpBaseResult
import com.galrovex.hwkj.net.model.HttpListResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description apiService
 */
interface ApiService {

    // 获取系统配置
    @GET("video/index/getSysConfig")
    suspend fun sysConfig(@Query("value") value: String = "", @Query("code") key: String = ""): HttpBaseResult<SysConfigEntity>

    // 获取视频记录
    @GET("video/vod/getVipUsedLog")
    suspend fun createVideoRecord(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
    ): HttpBaseResult<HttpListResult<CreateVideoRecordEntity>>

    // 获取引导文案
    @GET("video/index/getNoviceHelp")
    suspend fun getNoviceHelp(@Query("code") code: String): HttpBaseResult<NoviceHelpEntity>

    // 获取引导文案列表
    @GET("video/index/getNoviceHelpList")
    suspend fun getNoviceHelpList(@Query("code") code: String = "noviceHelp"): HttpBaseResult<MutableList<NoviceHelpEntity>>

    // 获取会员套餐
    @GET("video/vipMeal/getList")
    suspend fun mealList(): HttpBaseResult<List<MealEntity>>

    // 查看是否满足成员权限
    @GET("video/member/checkPermission")
    suspend fun checkPermission(@Query("type") type: String): HttpBaseResult<CheckMemberEntity>

    // 登录
    @POST("video/index/login")
    suspend fun login(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 第三方登录
    @POST("video/index/getThirdPartyLogin")
    suspend fun getThirdPartyLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 发送验证码
    @POST("video/sms/getMobileCode")
    suspend fun sendCode(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 验证验证码
    @GET("video/sms/checkPhoneCode")
    suspend fun checkPhoneCode(@Query("code") code: String, @Query("phone") phone: String, @Query("smsType") smsType: Int, @Query("smsTypeUpdate") smsTypeUpdate: Int? = 2): HttpBaseResult<Any>

    // 修改手机号
    @POST("video/member/updateMobile")
    suspend fun updateMobile(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 用户详情
    @GET("video/member/getDetail")
    suspend fun getUser(): HttpBaseResult<UserEntity>

    // 检查用户是否是vip
    @GET("video/member/checkVip")
    suspend fun checkVip(): HttpBaseResult<Boolean>

    // 查看用户购买的日志
    @GET("video/order/getVipBuyLog")
    suspend fun vipBuyLog(): HttpBaseResult<List<VipBuyLogEntity>>

    // 修改用户信息
    @POST("video/member/updateMember")
    suspend fun updateMember(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 注销用户
    @POST("video/member/unsubscribe")
    suspend fun unsubscribe(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 获取我的粉丝列表
    @GET("video/member/getFansList")
    suspend fun fansList(
        @Query("days") days: String?,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("memberType") memberType: String,
        // 是否购买会员
        @Query("isBuy") vipLv: String,
        @Query("pid") pid: String
    ): HttpBaseResult<HttpListResult<FansEntity>>

    // 获取我的粉丝统计数量
    @GET("video/member/getFansCount")
    suspend fun getFansCount(
        @Query("days") days: String,
        @Query("pid") pid: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): HttpBaseResult<FansCountEntity>

    // 产品列表
    @GET("video/productInfo/getPageList")
    suspend fun productList(
        @Query("name") name: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("productTypeId") productTypeId: String,
        @Query("queryType") queryType:String,
        // Sort column (1 sales, 2 commission, 3 time) and order (1 ascending, 2 descending); null leaves them out
        @Query("orderBy") orderBy: String? = null,
        @Query("orderByType") orderByType: String? = null
    ): HttpBaseResult<HttpListResult<ProductEntity>>

    // 产品详情
    @GET("video/productInfo/getDetail")
    suspend fun productInfo(
        @Query("id") id: String
    ): HttpBaseResult<ProductEntity>

    // 产品分类
    @GET("video/productType/getPageList")
    suspend fun productType(): HttpBaseResult<List<ProductTypeEntity>>

    // 镜头类型列表
    @GET("video/productLensType/getPageList")
    suspend fun productLensList(
        @Query("productId") productId: String,
    ): HttpBaseResult<HttpListResult<ProductLensEntity>>

    // 获取文案
    @GET("video/productLens/vod/getExtra")
    suspend fun createText(
        @Query("productId") productId: String,
        @Query("type") type: String
    ): HttpBaseResult<MutableList<ExtraEntity>>

    // 创建视频
    @POST("video/vod/startMake")
    suspend fun startMakeVideo(@Body requestBody: RequestBody): HttpBaseResult<String>

    // 视频进度
    @GET("video/vod/getVodEditProgress")
    suspend fun getVodEditProgress(@Query("reqId") reqId: String): HttpBaseResult<CreateVideoRecordEntity>

    // 获取视频和音频
    @GET("video/productLens/getVideoAndAudio")
    suspend fun getVideoAndAudio(
        @Query("productId") productId: String
    ): HttpBaseResult<VideoAndAudioEndity>

    // 换一批
    @GET("video/productLens/vod/getVideo")
    suspend fun changeVideo(
        @Query("productId") productId: String
    ): HttpBaseResult<MutableList<ProductLensEntity.ProductLensItemEntity>>

    // 更新产品使用记录
    @POST("video/productInfo/updateProductUsed")
    suspend fun updateProductUsed(@Body requestBody: RequestBody): HttpBaseResult<Any>

    // 获取上次使用记录
    @GET("video/vod/getUsedLogByType")
    suspend fun getUsedLogByType(@Query("type") type: Int = 3): HttpBaseResult<List<ExtraEntity>>

    // 获取sts token
    @GET("video/oss/file/getStsToken")
    suspend fun stsToken(@Query("path") path: String): HttpBaseResult<StsEntity>

    // 上传意见反馈
    @POST("video/feedback/save")
    suspend fun addFeedback(@Body requestBody: RequestBody): HttpBaseResult<Any>

    // 获取vip套餐
    @GET("video/order/getVipMemberList")
    suspend fun getVipMemberList(): HttpBaseResult<List<VipMemberEntity>>

    // 创建订单
    @POST("video/order/createOrder")
    suspend fun createOrder(@Body params: Map<String, String>): HttpBaseResult<CreateOrderEntity>

    // 获取客服链接
    @GET("video/feedback/getContactUrl")
    suspend fun getContactUrl(): HttpBaseResult<String>

    // 获取客服信息
    @GET("video/feedback/getContactDetail")
    suspend fun getContactDetail(): HttpBaseResult<ServiceEntity>

    // 获取支付平台列表
    @GET("video/payment/getList")
    suspend fun paymentList(@Query("paymentPlatform") paymentPlatform: String): HttpBaseResult<List<PaymentEntity>>

    // 创建支付宝订单
    @POST("video/payment/alipay/toPay")
    suspend fun aliPay(@Body params: Map<String, String>): HttpBaseResult<String>

    // 创建微信订单
    @POST("video/payment/wechat/toPay")
    suspend fun wxPay(@Body params: Map<String, String>): HttpBaseResult<WeChatEntity>

    // 保存用户合作信息
    @POST("video/member/saveMemberCooperate")
    suspend fun saveMemberCooperate(@Body requestBody: RequestBody): HttpBaseResult<Any>

    // 保存用户操作记录
    @POST("video/member/saveMemberOperateLog")
    suspend fun saveMemberOperateLog(@Body requestBody: RequestBody): HttpBaseResult<Any>

    // 钱包首页
    @GET("video/wallet/getWallet")
    suspend fun wallet(): HttpBaseResult<WalletEntity>

    // 收益明细
    @GET("video/orderIncome/getIncomeDetail")
    suspend fun getIncomeDetail(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
    ): HttpBaseResult<HttpListResult<WalletProfitEntity>>

    // 提现列表
    @GET("video/wallet/getWithdrawLog")
    suspend fun getWithdrawLog(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String
    ): HttpBaseResult<HttpListResult<WithdrawalRecordEntity>>

    // 发起提现申请
    @POST("video/wallet/addWithdrawLog")
    suspend fun addWithdrawLog(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 保存提现账户
    @POST("video/wallet/saveMemberbank")
    suspend fun saveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 获取提现账户列表
    @GET("video/wallet/getMemberbankList")
    suspend fun getMemberbankList(): HttpBaseResult<MutableList<AuthEntity>>

    // 解除提现账户
    @POST("video/wallet/relieveMemberbank")
    suspend fun relieveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 获取快手授权
    @GET("video/member/getKusishouCheckUserAuth")
    suspend fun getKusishouCheckUserAuth(): HttpBaseResult<TiktokAuthEntity>

    // 快手授权
    @POST("video/member/kuaishouAuthCodeConversion")
    suspend fun ksAuth(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 获取抖音授权
    @GET("video/member/getTiktokCheckUserAuth")
    suspend fun getTiktokCheckUserAuth():HttpBaseResult<TiktokAuthEntity>

    // 抖音授权
    @POST("video/member/tiktokAuthCodeConversion")
    suspend fun tiktokAuth(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 版本接口
    @GET("video/version/getVersionList")
    suspend fun getVersionUpdate(@Query("versionCode") versionNo: String,
                                 @Query("plantform") plantform:String = "android"): HttpBaseResult<AppUpdateEntity>

    // 获取视频链接
    @POST("video/watermark/getVideoUrl")
    suspend fun getVideoUrl(@Body params: Map<String, String>): HttpBaseResult<AnalysisEntity>

    // 绑定上级
    @POST("video/member/addParentCode")
    suspend fun addParentCode(@Body params: Map<String, String>): HttpBaseResult<Any>

    // 抖音登录
    @POST("video/index/saveDouyinLogin")
    suspend fun saveDouyinLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 获取视频播放信息
    @GET("video/vod/getVodPlayInfo")
    suspend fun getVodPlayInfo(@Query("vid") vid: String): HttpBaseResult<String>

    // 推广员提成明细
    @GET("video/partners/getPresenterOrderSettlement")
    suspend fun getPresenterOrderSettlement(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
    ): HttpBaseResult<List<OrderSettlementEntity>>

    // 推广员订单
    @GET("video/partners/getPresenterOrderInfoPageList")
    suspend fun getPresenterOrderInfoPageList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("mobile") mobile: String,
        @Query("parentMobile") parentMobile: String,
        @Query("orderStatus") orderStatus: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("vipMealId") vipMealId: String,
    ): HttpBaseResult<HttpListResult<OrderEntity>>

    // 推广员订单统计
    @GET("video/partners/getPresenterOrderInfoPageCount")
    suspend fun getPresenterOrderInfoPageCount(
        @Query("mobile") mobile: String,
        @Query("parentMobile") parentMobile: String,
        @Query("orderStatus") orderStatus: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("vipMealId") vipMealId: String,
    ): HttpBaseResult<OrderCountEntity>

    // 智能去重
    @POST("video/videoCut/deDuplication")
    suspend fun deDuplication(@Body params: Map<String, String?>): HttpBaseResult<Any>

    // 获取视频处理信息
    @GET("video/videoCut/getVideoCutByMemberId")
    suspend fun getVideoCutByMemberId(): HttpBaseResult<VideoCutEntity>

    // 视频处理数据更新
    @POST("video/videoCut/updateByMemberId")
    suspend fun updateByMemberId(@Body map: Map<String, String?>): HttpBaseResult<Any>

    // 视频处理 流水
    @GET("video/videoCut/getVideoFlowList")
    suspend fun getVideoFlowList(
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
    ):HttpBaseResult<HttpListResult<VideoFlowEntity>>

    // 根据手机号获取用户详情
    @GET("video/member/getDetailByMobile")
    suspend fun getDetailByMobile(@Query("mobile") mobile: String): HttpBaseResult<UserEntity>

    // 更新上级
    @POST("video/member/upddatePid")
    suspend fun updatePid(@Body params: Map<String, String?>): HttpBaseResult<Any>

    // 解除授权
    @POST("video/member/unbindAuth")
    suspend fun unbindAuth(@Body params: Map<String, String?>): HttpBaseResult<Any>

    // 按注册日期获取用户列表
    @GET("video/member/getListByRegisterDate")
    suspend fun getListByRegisterDate(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
    ): HttpBaseResult<List<UserEntity>>

    // 广告接口
    @GET("video/index/getAdActive")
    suspend fun getAdActive(): HttpBaseResult<Any>

    // 保存推送注册id
    @POST("video/index/saveRegistrationId")
    suspend fun updateRegistrationID(@Body params: Map<String, String?>): HttpBaseResult<Any>

    // 商品排行榜
    @GET("video/productInfo/getRankList")
    suspend fun getRankList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("rankType") rankType: String,
    ): HttpBaseResult<HttpListResult<ProductEntity>>

    // 积分明细
    @GET("video/points/getPageList")
    suspend fun getPoints(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("type") type: String,
    ): HttpBaseResult<HttpListResult<PointsEntity>>

    // AI作品列表
    @GET("video/aiWork/getPageList")
    suspend fun getWorkList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("type") type: String,
    ): HttpBaseResult<HttpListResult<WorkEntity>>
}
