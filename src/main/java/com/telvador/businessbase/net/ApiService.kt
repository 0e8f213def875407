/*
 * Declares the Retrofit contract for the app's backend, with each suspend method mapping one HTTP
 * verb and path to a single request. @Body objects are serialized by the converter configured on
 * the Retrofit instance, @Path values fill URL placeholders, and @Query values become query
 * parameters. Every method returns retrofit2.Response, so a non-2xx reply gives the caller a
 * status code and error body rather than an exception, while transport failures still throw from
 * the suspending call. Most payloads come back as BaseResponse or wrapped in DataResponse<T>.
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path the base URL carries.
 */
package com.telvador.businessbase.net

import com.telvador.businessbase.bean.JobKeywordData
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.net.body.AccountFindRequestBody
import com.telvador.businessbase.net.body.ApplyTicketRequestBody
import com.telvador.businessbase.net.body.BindWxRequestBody
import com.telvador.businessbase.net.body.BriefBehaviorRequestBody
import com.telvador.businessbase.net.body.CloseJobRequestBody
import com.telvador.businessbase.net.body.CompanyAuthorRequestBody
import com.telvador.businessbase.net.body.JobExpectBindRequestBody
import com.telvador.businessbase.net.body.JobListRequestBody
import com.telvador.businessbase.net.body.LawFinanceRequestBody
import com.telvador.businessbase.net.body.LoginRequestBody
import com.telvador.businessbase.net.body.MentorListRequestBody
import com.telvador.businessbase.net.body.OrderBaseRequestBody
import com.telvador.businessbase.net.body.OrderSignRequestBody
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.net.body.PayRequestBody
import com.telvador.businessbase.net.body.PerkRequestBody
import com.telvador.businessbase.net.body.PersonListRequestBody
import com.telvador.businessbase.net.body.RefundRequestBody
import com.telvador.businessbase.net.body.RegisterRequestBody
import com.telvador.businessbase.net.body.RegisterRequestBody2
import com.telvador.businessbase.net.body.ResetPasswordRequestBody
import com.telvador.businessbase.net.body.SearchRequestBody
import com.telvador.businessbase.net.body.ServiceBehaviorRequestBody
import com.telvador.businessbase.net.body.ServiceListRequestBody
import com.telvador.businessbase.net.body.ServiceTemplateRequestBody
import com.telvador.businessbase.net.body.UpdateNicknameRequestBody
import com.telvador.businessbase.net.body.UpdatePhoneRequestBody
import com.telvador.businessbase.net.body.UpdateUserHeadRequestBody
import com.telvador.businessbase.net.body.UpdateUserWechatRequestBody
import com.telvador.businessbase.net.body.UserIdRequestBody
import com.telvador.businessbase.net.body.WxLoginRequestBody
import com.telvador.businessbase.net.body.brief.BriefAdvantageRequestBody
import com.telvador.businessbase.net.body.brief.BriefContactRequestBody
import com.telvador.businessbase.net.body.brief.BriefEditCustomRequestBBody
import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody
import com.telvador.businessbase.net.body.brief.BriefFileRequestBody
import com.telvador.businessbase.net.body.brief.BriefUpdateSeekStateRequestBody
import com.telvador.businessbase.net.body.brief.BriefUpdateUserRequestBody
import com.telvador.businessbase.net.body.brief.OnlineBriefRequestBody
import com.telvador.businessbase.net.body.job.EditJobBaseRequestBody
import com.telvador.businessbase.net.body.job.EditJobGraduateRequestBody
import com.telvador.businessbase.net.body.job.EditJobNewBeeRequestBody
import com.telvador.businessbase.net.body.job.EditJobPartTimeRequestBody
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.net.body.job.PublishJobBaseRequestBody
import com.telvador.businessbase.net.body.job.PublishJobGraduateRequestBody
import com.telvador.businessbase.net.body.job.PublishJobNewBeeRequestBody
import com.telvador.businessbase.net.body.job.PublishJobPartTimeRequestBody
import com.telvador.businessbase.net.response.AdResponse
import com.telvador.businessbase.net.response.BannerResponse
import com.telvador.businessbase.net.response.BaseResponse
import com.telvador.businessbase.net.response.BriefFileResponse
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.FinanceResponse
import com.telvador.businessbase.net.response.GenerateTemplateResponse
import com.telvador.businessbase.net.response.HomeServiceResponse
import com.telvador.businessbase.net.response.IndustryData
import com.telvador.businessbase.net.response.IndustryTreeData
import com.telvador.businessbase.net.response.IndustryTypeData
import com.telvador.businessbase.net.response.InteractiveCompanyDataResponse
import com.telvador.businessbase.net.response.InteractiveJobResponse
import com.telvador.businessbase.net.response.LawResponse
import com.telvador.businessbase.net.response.LoginResponse
import com.telvador.businessbase.net.response.MajorDataResponse
import com.telvador.businessbase.net.response.MentorResponse
import com.telvador.businessbase.net.response.MessageResponse
import com.telvador.businessbase.net.response.MyDataResponse
import com.telvador.businessbase.net.response.OrderCountResponse
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.net.response.PayResponse
import com.telvador.businessbase.net.response.PlatformInfoResponse
import com.telvador.businessbase.net.response.PointResponse
import com.telvador.businessbase.net.response.PolicyResponse
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.net.response.RegionResponse
import com.telvador.businessbase.net.response.ServantResponse
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.net.response.ServiceListResponse
import com.telvador.businessbase.net.response.SubAccountResponse
import com.telvador.businessbase.net.response.UrlDataResponse
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.net.response.VersionResponse
import com.telvador.businessbase.net.response.WxLoginResponse
import com.telvador.businessbase.net.response.brief.BriefEducationResponse
import com.telvador.businessbase.net.response.brief.BriefOnlineResponse
import com.telvador.businessbase.net.response.brief.BriefWorkExperienceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import okhttp3.MultipartBody
import com.telvador.businessbase.net.response.UploadResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime via Retrofit.create. Because every method is
 * suspend, calls must come from a coroutine, and Retrofit runs the request asynchronously rather
 * than blocking the caller's thread.
 */
interface ApiService {

    /**
     * loginSms below sends the same LoginRequestBody type to /smsLogin, so the chosen endpoint,
     * not the body class, separates the two login modes.
     */
    @POST("/login")
    suspend fun login(@Body loginBody: LoginRequestBody): Response<LoginResponse>

    /**
     * The result type is WxLoginResponse, not LoginResponse, so callers handle this outcome on a
     * path separate from the other two logins.
     */
    @POST("/wechat/login")
    suspend fun wxLogin(@Body codeBody: WxLoginRequestBody): Response<WxLoginResponse>

    @POST("/smsLogin")
    suspend fun loginSms(@Body loginBody: LoginRequestBody): Response<LoginResponse>

    /**
     * Still callable despite the deprecation, whose message points to register2. Both methods post
     * to /apply and differ only in which body class the converter serializes.
     */
    @POST("/apply")
    @Deprecated(message = "需求调整，弃用 @See register2")
    suspend fun register(@Body registerBody: RegisterRequestBody): Response<BaseResponse>

    @POST("/apply")
    suspend fun register2(@Body registerBody: RegisterRequestBody2): Response<BaseResponse>

    /**
     * Both arguments are substituted into the path with encoded left false, so Retrofit
     * percent-encodes them instead of inserting them raw.
     */
    @GET("/sms/send/{type}/{phone}")
    suspend fun sendSmsCode(
        @Path("type") type: String,
        @Path("phone") phone: String,
    ): Response<BaseResponse>

    /**
     * type defaults to "1". Kotlin fills the default at the call site before Retrofit sees the
     * call, so the query parameter is always sent, even when the caller passes nothing.
     */
    @GET("/version/lastData")
    suspend fun checkVersion(
        @Query("type") type: String = "1",
    ): Response<DataResponse<VersionResponse>>

    @GET("/getInfo")
    suspend fun getUserInfo(): Response<UserResponse>

    @Multipart
    @POST("/common/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @Query("type") type: String): Response<UploadResponse>

    /**
     * Takes no arguments, so the request is the same for every caller except for anything the
     * shared HTTP client adds.
     */
    @GET("/platInfo/app")
    suspend fun getPlatformInfo(): Response<DataResponse<PlatformInfoResponse>>

    /**
     * changeMaster posts the same UserIdRequestBody type, so one body class selects the target
     * user for both removal and the master change.
     */
    @POST("/system/user/moveUser")
    suspend fun removeSubAccount(@Body removeBody: UserIdRequestBody): Response<BaseResponse>

    /**
     * Uses PUT, so the body goes through the converter exactly as for POST; only the method verb
     * differs.
     */
    @PUT("/system/user/appResetPwd")
    suspend fun resetPassword(@Body reset: ResetPasswordRequestBody): Response<BaseResponse>

    /**
     * updateUserHead posts to the same /userInfoChange path. The two calls differ only in which
     * body class is serialized, and so in which fields the server receives.
     */
    @POST("/userInfoChange")
    suspend fun updateNickname(@Body useInfo: UpdateNicknameRequestBody): Response<BaseResponse>

    @POST("/userInfoChange")
    suspend fun updateUserHead(@Body useInfo: UpdateUserHeadRequestBody): Response<BaseResponse>

    @PUT("/system/user/updateWxAccount")
    suspend fun updateWechat(@Body wechatBody: UpdateUserWechatRequestBody): Response<BaseResponse>

    @PUT("/system/user/bindWx")
    suspend fun bindWechatInfo(@Body bindWxBody: BindWxRequestBody): Response<BaseResponse>

    /**
     * updatePhone sends the same UpdatePhoneRequestBody type, but with POST to a check path
     * instead of PUT to an update path.
     */
    @POST("/system/user/phoneCodeCheck")
    suspend fun checkSmsCode(@Body updatePhoneRequestBody: UpdatePhoneRequestBody): Response<BaseResponse>

    @PUT("/system/user/updatePhone")
    suspend fun updatePhone(@Body updatePhoneRequestBody: UpdatePhoneRequestBody): Response<BaseResponse>

    /**
     * Sends neither a body nor query parameters, so nothing in the request line itself names the
     * account being removed.
     */
    @DELETE("/system/user/userLogout")
    suspend fun unRegister(): Response<BaseResponse>

    @POST("/system/user/quitCompany")
    suspend fun quitCompany(): Response<BaseResponse>

    /**
     * personBanner has the same shape and differs only in the path suffix, so both results can
     * feed one list of BannerResponse.
     */
    @GET("/carousel/findCarouselImageListCmpApp")
    suspend fun companyBanner(): Response<DataResponse<List<BannerResponse>>>

    @GET("/carousel/findCarouselImageListPerApp")
    suspend fun personBanner(): Response<DataResponse<List<BannerResponse>>>

    /**
     * The payload is a MutableList, so callers can reorder or insert into the returned tree list
     * in place.
     */
    @GET("/serve/findIndustryTree")
    suspend fun getIndustryDataAll(): Response<DataResponse<MutableList<IndustryTreeData>>>

    /**
     * typeId is an Int formatted into the path, unlike the String ids used by the service detail
     * calls.
     */
    @GET("/serve/findProfessionsByTypeId/{typeId}")
    suspend fun getJob(@Path("typeId") typeId: Int): Response<DataResponse<List<IndustryData>>>

    @GET("/serve/findAllProfessionType")
    suspend fun getJobType(): Response<DataResponse<List<IndustryTypeData>>>

    /**
     * personHomeService mirrors this with the Per path suffix and the same HomeServiceResponse
     * element type.
     */
    @GET("/icon/findServeIconListCmpApp")
    suspend fun companyHomeService(): Response<DataResponse<List<HomeServiceResponse>>>

    @GET("/icon/findServeIconListPerApp")
    suspend fun personHomeService(): Response<DataResponse<List<HomeServiceResponse>>>

    /**
     * type defaults to "4". The personal variant below uses the same default and response type, so
     * only the path prefix differs.
     */
    @GET("/serveAction/companyServeActionList")
    suspend fun companyRestoreList(
        @Query("type") type: String = "4",
    ): Response<DataResponse<ServiceDetailResponse>>

    @GET("/serveAction/personalServeActionList")
    suspend fun personRestoreList(
        @Query("type") type: String = "4",
    ): Response<DataResponse<ServiceDetailResponse>>

    /**
     * personServiceList takes the same body and returns the same type under the serve_personal
     * prefix, the same split used for search, perk lists and details.
     */
    @POST("/serve/findServeTree")
    suspend fun getServiceList(@Body qryServesReqDto: ServiceListRequestBody): Response<DataResponse<List<ServiceListResponse>>>

    @POST("/serve_personal/findServeTree")
    suspend fun personServiceList(
        @Body body: ServiceListRequestBody,
    ): Response<DataResponse<List<ServiceListResponse>>>


    /**
     * serveId is a String here, while most other ids in this interface are Int. A non-numeric
     * value is still sent as-is in the path.
     */
    @GET("/serve/findServeDetailApp/{serveId}")
    suspend fun getServiceDetail(
        @Path("serveId") serveId: String,
    ): Response<DataResponse<ServiceDetailResponse>>

    @POST("/serve/findServesByName")
    suspend fun searchCompanyService(
        @Body search: SearchRequestBody,
    ): Response<DataResponse<ServiceDetailResponse>>

    @GET("/apply/empowerUrl")
    suspend fun getPermissionBookUrl(): Response<DataResponse<UrlDataResponse>>

    /**
     * The server builds the contract and returns a GenerateTemplateResponse wrapped in
     * DataResponse.
     */
    @POST("/contract/export/contract")
    suspend fun generateServiceTemplate(@Body body: ServiceTemplateRequestBody): Response<DataResponse<GenerateTemplateResponse>>

    /**
     * userType is sent as a String query value, the same convention used by getOrderCount,
     * getOrderList, messageList and unReadCount.
     */
    @GET("/postAction/postActionCount")
    suspend fun myCount(@Query("userType") userType: String): Response<DataResponse<MyDataResponse>>

    /**
     * Returns RegionResponse directly rather than through DataResponse, so callers read it without
     * unwrapping a data field.
     */
    @GET("/region/list")
    suspend fun getRegionList(): Response<RegionResponse>

    /**
     * Paging uses pageNum and pageSize query names, while the Kotlin parameter is called page.
     * Retrofit matches only the annotation value, so the name mismatch is harmless.
     */
    @GET("/position/getPostByUserId")
    suspend fun interactiveCompanyJob(
        @Query("userId") userId: Int,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<InteractiveJobResponse>>

    /**
     * The payload is a bare Int inside DataResponse rather than an object. pay then takes its own
     * PayRequestBody, so the caller carries any value between the two calls.
     */
    @POST("/order")
    suspend fun getPayOrder(@Body payOrderBody: PayOrderRequestBody): Response<DataResponse<Int>>


    @POST("/pay/app")
    suspend fun pay(@Body payBody: PayRequestBody): Response<DataResponse<PayResponse>>

    /**
     * channel has a default but comes before the required parameters. Callers who skip it must
     * pass companyId, userId and userType as named arguments, or Kotlin will bind the first
     * positional value to channel.
     */
    @GET("/order/myOrderCount")
    suspend fun getOrderCount(
        @Query("channel") channel: String = "3",
        @Query("companyId") companyId: Int,
        @Query("userId") userId: Int,
        @Query("userType") userType: String,
    ): Response<DataResponse<OrderCountResponse>>

    /**
     * Follows the same rule as getOrderCount: with channel first and defaulted, callers name every
     * other argument. For example, getOrderList(companyId = 5, orderStatus = s, userId = 9,
     * userType = t, pageNum = 1, pageSize = 20) sends channel=3 implicitly.
     */
    @GET("/order/myOrderList")
    suspend fun getOrderList(
        @Query("channel") channel: String = "3",
        @Query("companyId") companyId: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("userId") userId: Int,
        @Query("userType") userType: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<OrderResponse>>

    /**
     * Returns the same OrderResponse type as the list call, so list and detail screens share one
     * model.
     */
    @GET("/order/appOrderDetail/{id}")
    suspend fun getOrderDetail(
        @Path("id") id: Int,
    ): Response<DataResponse<OrderResponse>>

    @GET("/position/appDetail/{id}")
    suspend fun getJobDetail(
        @Path("id") id: Int,
    ): Response<DataResponse<PublishedJobResponse>>


    /**
     * Signing, cancelling and refunding each use their own body class, even though cancel and sign
     * both take an order request DTO.
     */
    @POST("/order/sign")
    suspend fun signOnline(@Body orderReqDto: OrderSignRequestBody): Response<BaseResponse>

    @POST("/order/cancel")
    suspend fun cancelCompanyOrder(@Body orderReqDto: OrderBaseRequestBody): Response<BaseResponse>

    @POST("/refund")
    suspend fun refundCompanyOrder(@Body refundReq: RefundRequestBody): Response<BaseResponse>


    /**
     * All four publish methods POST to /position and differ only in the body class. Picking the
     * wrong method sends a differently shaped body to the same endpoint.
     */
    @POST("/position")
    suspend fun publishJobSocial(@Body publishRequest: PublishJobBaseRequestBody): Response<BaseResponse>

    @POST("/position")
    suspend fun publishJobGraduate(@Body publishRequest: PublishJobGraduateRequestBody): Response<BaseResponse>

    @POST("/position")
    suspend fun publishJobPartTime(@Body publishRequest: PublishJobPartTimeRequestBody): Response<BaseResponse>

    @POST("/position")
    suspend fun publishJobNewBee(@Body publishRequest: PublishJobNewBeeRequestBody): Response<BaseResponse>


    /**
     * status is a String query value. Paging follows the same pageNum and pageSize scheme as the
     * other list calls.
     */
    @GET("/position/appMyPostList")
    suspend fun myJobList(
        @Query("creatorId") creatorId: Int,
        @Query("status") status: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<PublishedJobResponse>>

    /**
     * Reuses UserIdRequestBody, the same body type as removeSubAccount, but targets a different
     * path.
     */
    @POST("/system/user/setMasterUser")
    suspend fun changeMaster(@Body removeBody: UserIdRequestBody): Response<BaseResponse>

    /**
     * The id is sent only in the path; DELETE here carries no body.
     */
    @DELETE("/order/{id}")
    suspend fun deleteOrder(@Path("id") id: Int): Response<BaseResponse>

    /**
     * The four edit methods mirror the publish methods, but use PUT on /position with Edit body
     * classes.
     */
    @PUT("/position")
    suspend fun editJobSocial(@Body editRequest: EditJobBaseRequestBody): Response<BaseResponse>

    @PUT("/position")
    suspend fun editJobGraduate(@Body editRequest: EditJobGraduateRequestBody): Response<BaseResponse>

    @PUT("/position")
    suspend fun editJobPartTime(@Body editRequest: EditJobPartTimeRequestBody): Response<BaseResponse>

    @PUT("/position")
    suspend fun editJobNewBee(@Body editRequest: EditJobNewBeeRequestBody): Response<BaseResponse>

    /**
     * deleteJob names the job in the path, while closeJob below sends a CloseJobRequestBody, so
     * the two operations need differently shaped input.
     */
    @DELETE("/position/{id}")
    suspend fun deleteJob(@Path("id") id: Int): Response<BaseResponse>

    @POST("/position/close")
    suspend fun closeJob(@Body closeBody: CloseJobRequestBody): Response<BaseResponse>

    /**
     * The list item class HomeWorkItem is used directly as the DataResponse payload, the same
     * payload searchPersonWork returns through GET.
     */
    @POST("/position/jobberQuery")
    suspend fun personWorkList(@Body workRequest: JobListRequestBody): Response<DataResponse<HomeWorkItem>>

    /**
     * Query criteria travel in the POST body rather than the query string, unlike most list calls
     * here.
     */
    @POST("/resume/companyQuery")
    suspend fun companyPersonList(@Body request: PersonListRequestBody): Response<DataResponse<HomePersonItem>>

    /**
     * postName goes into the query string, where Retrofit URL-encodes it, so spaces and non-ASCII
     * text are escaped.
     */
    @GET("/position/appHomeList")
    suspend fun searchPersonWork(
        @Query("postName") postName: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<HomeWorkItem>>

    /**
     * companyJobList filters by companyId, while myJobList filters by creatorId and status. Both
     * return PublishedJobResponse.
     */
    @GET("/position/appCompanyPostList")
    suspend fun companyJobList(
        @Query("companyId") companyId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<PublishedJobResponse>>


    /**
     * Posts a CompanyAuthorRequestBody to /apply/companyApply, separate from register2, which
     * posts to /apply.
     */
    @POST("/apply/companyApply")
    suspend fun author(@Body author: CompanyAuthorRequestBody): Response<BaseResponse>

    /**
     * getPersonPerkList sends the same PerkRequestBody to the serve_personal prefix. Both return
     * ServiceDetailResponse, like the search and detail calls.
     */
    @POST("/serve/findUnFixServeByName")
    suspend fun getCompanyPerkList(@Body perkRequest: PerkRequestBody): Response<DataResponse<ServiceDetailResponse>>

    @POST("/serve_personal/findUnFixServeByName")
    suspend fun getPersonPerkList(@Body perkRequest: PerkRequestBody): Response<DataResponse<ServiceDetailResponse>>

    /**
     * Only paging is sent, so which viewers are returned is decided server-side.
     */
    @GET("/resumeAction/lookMeCompanyUser")
    suspend fun interactiveLookMeCompany(
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<InteractiveCompanyDataResponse>>

    /**
     * type selects the interaction list server-side. It is a free String, with no default and no
     * local validation.
     */
    @GET("/position/interactivePositionQuery")
    suspend fun interactiveJobs(
        @Query("type") type: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<InteractiveJobResponse>>

    /**
     * Takes no arguments, while getBriefDetail fetches the same BriefOnlineResponse shape for an
     * explicit userId.
     */
    @GET("/resume/onLineResume")
    suspend fun getOnlineBrief(
    ): Response<DataResponse<BriefOnlineResponse>>

    @GET("/resume/pcResumeDetail/{userId}")
    suspend fun getBriefDetail(
        @Path("userId") userId: Int,
    ): Response<DataResponse<BriefOnlineResponse>>

    /**
     * Creates the whole record in one POST. The edit methods below each PUT a single section to
     * its own path.
     */
    @POST("/resume")
    suspend fun addOnlineBrief(@Body onlineBrief: OnlineBriefRequestBody): Response<BaseResponse>

    @PUT("/resume/editPersonalInfo")
    suspend fun editBriefUser(@Body userInfo: BriefUpdateUserRequestBody): Response<BaseResponse>

    @PUT("/resume/editAdvantage")
    suspend fun editBriefAdvantage(@Body advantage: BriefAdvantageRequestBody): Response<BaseResponse>

    @PUT("/resume/editSeekJobStatus")
    suspend fun editBriefSeekState(@Body seekSate: BriefUpdateSeekStateRequestBody): Response<BaseResponse>

    @PUT("/resume/editCertificate")
    suspend fun editCustom(@Body custom: BriefEditCustomRequestBBody): Response<BaseResponse>

    @PUT("/resume/editLink")
    suspend fun editBriefContact(@Body contactBody: BriefContactRequestBody): Response<BaseResponse>

    /**
     * The element type is BriefExpectRequestBody, the same class addJobExpect and editJobExpect
     * send. Items read here can be edited and sent back without conversion.
     */
    @GET("/resumeExpect")
    suspend fun jobExpectList(): Response<DataResponse<List<BriefExpectRequestBody>>>

    @POST("/resumeExpect")
    suspend fun addJobExpect(@Body expect: BriefExpectRequestBody): Response<BaseResponse>

    @PUT("/resumeExpect")
    suspend fun editJobExpect(@Body expect: BriefExpectRequestBody): Response<BaseResponse>

    /**
     * Bind and unbind post the same JobExpectBindRequestBody to sibling paths, so one built body
     * can serve both directions.
     */
    @POST("/resumeExpect/bind")
    suspend fun addJobExpectIntoBrief(@Body bindBody: JobExpectBindRequestBody): Response<BaseResponse>

    @POST("/resumeExpect/unBind")
    suspend fun deleteJobExpectFromBrief(@Body bindBody: JobExpectBindRequestBody): Response<BaseResponse>

    /**
     * Deletes the expectation record itself, as opposed to deleteJobExpectFromBrief, which only
     * unbinds it.
     */
    @DELETE("/resumeExpect/{id}")
    suspend fun deleteJobExpect(@Path("id") id: Int): Response<BaseResponse>

    /**
     * Filtering criteria go in MentorListRequestBody. The detail call below instead needs both a
     * tutorId and a serveId in the path.
     */
    @POST("/tutor/findTutorsByNameAndServeIdApp")
    suspend fun personMentorList(@Body mentorListRequest: MentorListRequestBody): Response<DataResponse<MentorResponse>>

    /**
     * tutorId is an Int and serveId a String. Both path segments must be present, or Retrofit
     * fails the call before it is sent.
     */
    @GET("/tutor/findTutorDetailApp/{tutorId}/{serveId}")
    suspend fun personMentorDetail(
        @Path("tutorId") tutorId: Int,
        @Path("serveId") serveId: String,
    ): Response<DataResponse<MentorResponse>>

    /**
     * Education and work entries are deleted by id in the path, while add and edit send whole
     * objects in the body.
     */
    @DELETE("/resumeEducation/{id}")
    suspend fun deleteBriefEduExp(@Path("id") id: Int): Response<BaseResponse>

    @DELETE("/resumeWork/{id}")
    suspend fun deleteBriefWorkExp(@Path("id") id: Int): Response<BaseResponse>

    /**
     * The response class BriefEducationResponse doubles as the request body for add and edit, so a
     * fetched entry can be modified and sent back as-is.
     */
    @POST("/resumeEducation")
    suspend fun addBriefEduExp(@Body workExp: BriefEducationResponse): Response<BaseResponse>

    @PUT("/resumeEducation")
    suspend fun editBriefEduExp(@Body workExp: BriefEducationResponse): Response<BaseResponse>

    /**
     * BriefWorkExperienceResponse is reused as a request body in the same way for work entries.
     */
    @POST("/resumeWork")
    suspend fun addBriefWorkExp(@Body workExp: BriefWorkExperienceResponse): Response<BaseResponse>

    @PUT("/resumeWork")
    suspend fun editBriefWorkExp(@Body workExp: BriefWorkExperienceResponse): Response<BaseResponse>

    /**
     * jobBehaviorCancel sends the same JobBehaviorRequestBody to the cancel path, so an action and
     * its undo are built from one body.
     */
    @POST("/postAction")
    suspend fun jobBehavior(@Body behavior: JobBehaviorRequestBody): Response<BaseResponse>

    @POST("/postAction/cancel")
    suspend fun jobBehaviorCancel(@Body behavior: JobBehaviorRequestBody): Response<BaseResponse>

    /**
     * Only a recording call exists for resume actions; no matching cancel endpoint is declared.
     */
    @POST("/resumeAction")
    suspend fun briefBehavior(@Body request: BriefBehaviorRequestBody): Response<BaseResponse>

    /**
     * Pairs with serviceBehaviorCancel in the same way jobBehavior pairs with its cancel call.
     */
    @POST("/serveAction")
    suspend fun serviceBehavior(@Body serviceBody: ServiceBehaviorRequestBody): Response<BaseResponse>

    @POST("/serveAction/cancel")
    suspend fun serviceBehaviorCancel(@Body serviceBody: ServiceBehaviorRequestBody): Response<BaseResponse>

    /**
     * Returns only BaseResponse, so the caller learns success or failure but receives no
     * application record.
     */
    @POST("/invoiceApply")
    suspend fun applyTicket(@Body applyTicketRequestBody: ApplyTicketRequestBody): Response<BaseResponse>

    /**
     * actId is a String path segment, percent-encoded by Retrofit like the other path values.
     */
    @GET("/activity/findActivityApp/{actId}")
    suspend fun getAdDetail(@Path("actId") actId: String): Response<DataResponse<AdResponse>>

    /**
     * financeList sends the same LawFinanceRequestBody type to a different path and returns
     * FinanceResponse instead.
     */
    @POST("/leglec/findLegalLectureListApp")
    suspend fun lawList(@Body lawBody: LawFinanceRequestBody): Response<DataResponse<LawResponse>>

    @POST("/fintip/findFinancialTipListApp")
    suspend fun financeList(@Body lawBody: LawFinanceRequestBody): Response<DataResponse<FinanceResponse>>

    /**
     * Posts an AccountFindRequestBody and returns only BaseResponse.
     */
    @POST("/companyAccountRetrieval")
    suspend fun accountFindBack(@Body findBackRequest: AccountFindRequestBody): Response<BaseResponse>

    /**
     * No paging parameters are sent, unlike the other list calls, so the server decides how much
     * to return.
     */
    @GET("/userIntegralDetail")
    suspend fun pointDetailList(): Response<DataResponse<PointResponse>>

    /**
     * The personal counterpart of searchCompanyService: same body and response types under the
     * serve_personal prefix.
     */
    @POST("/serve_personal/findServePersonalsByName")
    suspend fun searchPersonService(
        @Body search: SearchRequestBody,
    ): Response<DataResponse<ServiceDetailResponse>>

    /**
     * The path placeholder is serveId while the Kotlin parameter is serviceId. Retrofit binds by
     * the annotation value, so the call works.
     */
    @GET("/serve_personal/findServePersonalDetailApp/{serveId}")
    suspend fun personServiceDetail(
        @Path("serveId") serviceId: String,
    ): Response<DataResponse<ServiceDetailResponse>>

    /**
     * briefList, addBriefFile and deleteBriefFile share the /resumeElectronic path. GET, POST and
     * DELETE select list, add and delete.
     */
    @GET("/resumeElectronic")
    suspend fun briefList(): Response<DataResponse<BriefFileResponse>>

    @POST("/resumeElectronic")
    suspend fun addBriefFile(@Body briefFile: BriefFileRequestBody): Response<BaseResponse>

    @DELETE("/resumeElectronic/{id}")
    suspend fun deleteBriefFile(@Path("id") id: Int): Response<BaseResponse>

    /**
     * majorList returns the same List<MajorDataResponse> shape from /major/treeList, so either
     * endpoint can feed the same model.
     */
    @GET("/major/majorList")
    suspend fun majorAllList(): Response<DataResponse<List<MajorDataResponse>>>

    @GET("/major/treeList")
    suspend fun majorList(): Response<DataResponse<List<MajorDataResponse>>>

    /**
     * userId and userType identify the mailbox explicitly in the query, rather than relying on
     * request state.
     */
    @GET("/message")
    suspend fun messageList(
        @Query("userId") userId: Int,
        @Query("userType") userType: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<DataResponse<MessageResponse>>

    /**
     * The unread count arrives as a bare Int inside DataResponse.
     */
    @GET("/message/unReadCount")
    suspend fun unReadCount(
        @Query("userId") userId: Int,
        @Query("userType") userType: String,
    ): Response<DataResponse<Int>>

    /**
     * Marking a message read goes through GET with the id in the path, and only BaseResponse comes
     * back.
     */
    @GET("/message/readMessage/{id}")
    suspend fun read(@Path("id") id: Int): Response<BaseResponse>

    /**
     * The keyword list is returned as a MutableList, so callers can add or remove entries locally.
     */
    @GET("/positionKey")
    suspend fun jobKeyword(@Query("professionId") professionId: Int): Response<DataResponse<MutableList<JobKeywordData>>>

    /**
     * Both parameters default to null. Retrofit leaves out a query parameter whose value is null,
     * so a call with no arguments sends just the bare path.
     */
    @GET("/system/user/getCustomerService")
    suspend fun getServantDetail(
        @Query("serviceType") serviceType: String? = null,
        @Query("serveId") serveId: String? = null,
    ): Response<DataResponse<ServantResponse>>

    /**
     * Takes no arguments; the sub accounts returned are the ones the server associates with the
     * request.
     */
    @GET("/system/user/getCompanySubAccount")
    suspend fun getSubAccount(): Response<DataResponse<SubAccountResponse>>

    /**
     * The tree call returns the outer PolicyResponse, while policyDetail returns the nested
     * PolicyResponse.PolicyItem.
     */
    @GET("/policy/findPolicyTreeApp")
    suspend fun policyTree(): Response<DataResponse<List<PolicyResponse>>>

    @GET("/policy/findPolicyDetailApp/{plcId}")
    suspend fun policyDetail(@Path("plcId") plcId: String): Response<DataResponse<PolicyResponse.PolicyItem>>
}
