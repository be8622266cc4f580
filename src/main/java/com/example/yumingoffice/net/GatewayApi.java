/*
 * Declares the app's HTTP requests as a Retrofit service. Each method fixes a verb, a relative
 * path and where each argument goes, and nothing is sent until code holding a Retrofit-built
 * implementation executes or enqueues the returned Call. Most methods post a form-encoded body to
 * the single path gateway?, so what runs there depends only on the field values the caller passes:
 * chiefly method, plus v, timestamp, openid, secret, sign and token. The Java method name is never
 * sent. The remaining methods use REST-style paths, query strings, converter-serialized bodies,
 * multipart uploads or a token header, and each reply is converted into the declared type.
 */
package com.example.yumingoffice.net;

import com.example.sealsignbao.bean.RealNameUpdataBean;
import com.example.sealsignbao.bean.SignBean;
import com.example.sealsignbao.bean.SignTaskListData;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.UserIdCardData;
import com.example.sealsignbao.bean.UserSignCerBean;
import com.example.sealsignbao.bean.YunFileListData;
import com.example.sealsignbao.bean.request.RealNameOCRBean;
import com.example.sealsignbao.bean.request.RealNameOCRSaveBean;
import com.example.sealsignbao.bean.request.RealNameVerifiBean;
import com.example.sealsignbao.bean.request.RequestCoustomBean;
import com.example.sealsignbao.bean.request.RequestSavePicBean;
import com.example.sealsignbao.bean.request.SendSignerBean;
import com.example.sealsignbao.bean.request.SystemContractRequestBean;
import com.example.sealsignbao.realname.model.AdminUserFaceBean;
import com.example.xixinaccount.bean.DepartmentBean;
import com.example.xixincontract.bean.ContractXiduApplyInfoData;
import com.example.xixincontract.bean.ContractXiduApproveInfoData;
import com.example.xixincontract.bean.SignetData;
import com.example.yumingoffice.baen.AddCompanyBean;
import com.example.yumingoffice.baen.AddressOrganizBean;
import com.example.yumingoffice.baen.ApkUpdateInfo;
import com.example.yumingoffice.baen.ApplySealDetailBean;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.BaseResponse1;
import com.example.yumingoffice.baen.BillDetailInfo;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.baen.BillsListBean;
import com.example.yumingoffice.baen.BranchBean;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.baen.ChangeHeadPicBean;
import com.example.yumingoffice.baen.CheckCaptchaBean;
import com.example.yumingoffice.baen.CollectSuccess;
import com.example.yumingoffice.baen.EntMenuData;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.ExpandBean;
import com.example.yumingoffice.baen.ExpressInfo;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.baen.FeitureListBean;
import com.example.yumingoffice.baen.FlowNextApproverData;
import com.example.yumingoffice.baen.FlowTypeData;
import com.example.yumingoffice.baen.FpxqInfo;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.baen.GoodsDetailBean;
import com.example.yumingoffice.baen.GoodsNameBean;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.baen.LeaveDetailBean;
import com.example.yumingoffice.baen.LeaveTypeBean;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.ModifyUserBean;
import com.example.yumingoffice.baen.MsgDetail;
import com.example.yumingoffice.baen.MsgListInfo;
import com.example.yumingoffice.baen.MsgTypeInfo;
import com.example.yumingoffice.baen.MyApplyListData;
import com.example.yumingoffice.baen.MyMegInfo;
import com.example.yumingoffice.baen.NbSignetData;
import com.example.yumingoffice.baen.NewsDetailBean;
import com.example.yumingoffice.baen.NewsListBean;
import com.example.yumingoffice.baen.OverBean;
import com.example.yumingoffice.baen.PDFinfo;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.baen.PayUserData;
import com.example.yumingoffice.baen.PointBean;
import com.example.yumingoffice.baen.PsgRouteBean;
import com.example.yumingoffice.baen.PushMsgBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryCompanyListBean;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.baen.QueryOtherMsgBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.RegisterBean;
import com.example.yumingoffice.baen.ScanPersonageinfo;
import com.example.yumingoffice.baen.SealApplyDetailData;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.baen.SealListBean;
import com.example.yumingoffice.baen.SealListInfo;
import com.example.yumingoffice.baen.SerachBean;
import com.example.yumingoffice.baen.SetDefaultEntBean;
import com.example.yumingoffice.baen.SignetDateBean;
import com.example.yumingoffice.baen.SignetLogListBean;
import com.example.yumingoffice.baen.SignetPicBean;
import com.example.yumingoffice.baen.SignetTypeData;
import com.example.yumingoffice.baen.SpanBean;
import com.example.yumingoffice.baen.StartEntListBean;
import com.example.yumingoffice.baen.UserCompaListBean;
import com.example.yumingoffice.baen.UserPicBean;
import com.example.yumingoffice.baen.WeatherHFBean;
import com.example.yumingoffice.baen.XiduApplyInfoData;
import com.example.yumingoffice.baen.XiduApproveInfoData;
import com.example.yumingoffice.baen.XiduSignetData;
import com.example.yumingoffice.baen.XixinPayAccountData;
import com.example.yumingoffice.baen.XixinPayOrderData;
import com.example.yumingoffice.baen.XixinPayOrderInfo;
import com.example.yumingoffice.baen.XixinPayUserInfo;
import com.example.yumingoffice.baen.YuminSignetPicData;
import com.example.yumingoffice.baen.YzsyxqInfo;
import com.example.yumingoffice.baen.ZmInfo;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.baen.wallet.HosBean;
import com.example.yumingoffice.baen.wallet.Hospital;
import com.example.yumingoffice.baen.wallet.WalletListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * No path has a leading slash, so each is appended to the path of the base URL the Retrofit
 * instance was built with, and Retrofit rejects a base URL that does not end in a slash. Methods
 * that share a name but differ in parameters are Java overloads, and the compiler picks one from
 * the count and types of the arguments at each call site. Many differently named methods declare
 * exactly the same request, so editing one changes only callers of that name. A returned Call runs
 * once; clone it to retry. A reply that the converter cannot map to the declared type surfaces as
 * a failure, not as a null bean.
 */
public interface GatewayApi {
    /**
     * Sends a GET whose query parameters come from the two arguments, so a cityId of 101 adds
     * city=101 and the apiKey argument fills key. A null argument leaves that parameter out of the
     * URL rather than failing. The reply is parsed straight into WeatherHFBean, not into the
     * BaseEntity wrapper most calls here use.
     */
    @GET("weather?")
    Call<WeatherHFBean> getWeather(@Query("city") String cityId, @Query("key") String apiKey);

    /**
     * Every map entry becomes one form field, so the caller must put all the gateway keys,
     * including method, v, timestamp and sign, into the map itself. Retrofit throws
     * IllegalArgumentException while building the request if any key or value is null; it does not
     * skip them. The data part of the reply is read as HomeBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<HomeBean.DataBean>> getInvoiceappHomeRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryUserBean> getUserInfoRequest(@Field("method") String method,
                                           @Field("v") String apiVersion,
                                           @Field("timestamp") String timestamp,
                                           @Field("openid") String openId,
                                           @Field("secret") String secret,
                                           @Field("sign") String sign,
                                           @Field("token") String token);

    /**
     * Unlike most gateway calls in this interface, it takes no sign argument, so the form never
     * carries a sign key. billId and token are the only fields beyond the five common ones, and
     * redFlushInvoice builds exactly this form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> confirmResultRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("billId") String billId,
                                            @Field("token") String token);

    /**
     * Sends fpdm, fphm, role, token, sign and state but never a date key;
     * getBillDetailQueryWithDateRequest is the variant that adds kprqq. Both parse into
     * BillsDetailQueryInfo, and queryBillsNoDate declares this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsDetailQueryInfo> getBillDetailQueryRequest(@Field("method") String method,
                                                         @Field("v") String apiVersion,
                                                         @Field("timestamp") String timestamp,
                                                         @Field("openid") String openId,
                                                         @Field("secret") String secret,
                                                         @Field("fpdm") String fpdm,
                                                         @Field("fphm") String fphm,
                                                         @Field("role") String role,
                                                         @Field("token") String token,
                                                         @Field("sign") String sign,
                                                         @Field("state") String state);

    /**
     * Adds a single kprqq field, taken from startDate, between fphm and role; there is no end-date
     * key, unlike the list queries that pair kprqq with kprqz. A null startDate drops kprqq, which
     * leaves a form identical to getBillDetailQueryRequest's.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsDetailQueryInfo> getBillDetailQueryWithDateRequest(@Field("method") String method,
                                                                 @Field("v") String apiVersion,
                                                                 @Field("timestamp") String timestamp,
                                                                 @Field("openid") String openId,
                                                                 @Field("secret") String secret,
                                                                 @Field("fpdm") String fpdm,
                                                                 @Field("fphm") String fphm,
                                                                 @Field("kprqq") String startDate,
                                                                 @Field("role") String role,
                                                                 @Field("token") String token,
                                                                 @Field("sign") String sign,
                                                                 @Field("state") String state);

    /**
     * Carries billId, role and sign but no token field. It parses the reply into BillDetailInfo
     * rather than BillsDetailQueryInfo, so the two detail calls cannot share a response handler.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillDetailInfo> getBillDetailRequest(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("billId") String billId,
                                              @Field("role") String role,
                                              @Field("sign") String sign);

    /**
     * The page number and dates are plain strings, so the caller does all formatting: page 2 goes
     * out as pagenum=2, and the dates are sent exactly as given under kprqq and kprqz. No sign
     * field is part of this form. A null date drops its key instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> getBillsListRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("role") String role,
                                            @Field("pagenum") String pageNum,
                                            @Field("kprqq") String startDate,
                                            @Field("kprqz") String endDate);

    /**
     * Returns a PDFinfo bean parsed from the reply, not the document bytes; fetching raw content
     * is what the ResponseBody download methods are for. The form holds billId and sign but no
     * token.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<PDFinfo> getBillPdfRequest(@Field("method") String method,
                                    @Field("v") String apiVersion,
                                    @Field("timestamp") String timestamp,
                                    @Field("openid") String openId,
                                    @Field("secret") String secret,
                                    @Field("billId") String billId,
                                    @Field("sign") String sign);

    /**
     * The customer name goes under ghfMc with a capital M. Form keys are sent verbatim and are
     * case-sensitive, so this key differs from the ghfmc key used by the invoice creation calls.
     * queryBillsByKeyword declares this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> getReimbursementQueryRequest(@Field("method") String method,
                                                     @Field("v") String apiVersion,
                                                     @Field("timestamp") String timestamp,
                                                     @Field("openid") String openId,
                                                     @Field("secret") String secret,
                                                     @Field("token") String token,
                                                     @Field("role") String role,
                                                     @Field("ghfMc") String customerName,
                                                     @Field("pagenum") String pageNum);

    /**
     * Same fields as getReimbursementQueryRequest, plus kprqq and kprqz placed before ghfMc. A
     * null date argument simply removes that key, so passing both dates as null yields the
     * keyword-only form. queryBillsByDate declares the same eleven fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> getReimbursementQueryRequestWithDate(@Field("method") String method,
                                                             @Field("v") String apiVersion,
                                                             @Field("timestamp") String timestamp,
                                                             @Field("openid") String openId,
                                                             @Field("secret") String secret,
                                                             @Field("token") String token,
                                                             @Field("role") String role,
                                                             @Field("kprqq") String startDate,
                                                             @Field("kprqz") String endDate,
                                                             @Field("ghfMc") String customerName,
                                                             @Field("pagenum") String pageNum);

    //得到进入后的用户权限
    @FormUrlEncoded
    @POST("gateway?")
    Call<UserCompaListBean> getUserEntInfoRequest(@Field("method") String method,
                                                  @Field("v") String apiVersion,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("openid") String openId,
                                                  @Field("secret") String secret,
                                                  @Field("cardNo") String idNumber,
                                                  @Field("sign") String sign);

    //上传头像
    @POST("upload/")
    Call<UserPicBean> uploadUserPhoto(@Body MultipartBody requestBody);

    /**
     * Sends userPic as an ordinary string field; no image bytes move in this request, since those
     * travel only through the multipart upload methods. The reply is parsed as ChangeHeadPicBean,
     * and upHead builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ChangeHeadPicBean> sendUserImgRequest(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("userPic") String userPic);

    /**
     * Only the common gateway fields plus sign and token are sent, so the result depends solely on
     * the method value and the token the caller supplies. The reply is read as
     * QueryCompanyListBean, a type no other method here uses.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyListBean> getQueryCompanyInfoRequest2(@Field("method") String method,
                                                           @Field("v") String apiVersion,
                                                           @Field("timestamp") String timestamp,
                                                           @Field("openid") String openId,
                                                           @Field("secret") String secret,
                                                           @Field("sign") String sign,
                                                           @Field("token") String token);

    //修改个人信息
    @FormUrlEncoded
    @POST("gateway?")
    Call<ModifyUserBean> getUpdateInfoRequest(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("sign") String sign,
                                              @Field("token") String token,
                                              @Field("loginName") String loginName,
                                              @Field(value = "userName", encoded = true) String userName,
                                              @Field("sex") String sex,
                                              @Field("idCard") String idCard,
                                              @Field("tel") String phoneNumber);

    //修改个人信息（含地址）
    @FormUrlEncoded
    @POST("gateway?")
    Call<ModifyUserBean> getUpdateInfoWithAddrRequest(@Field("addr") String address,
                                                      @Field("method") String method,
                                                      @Field("v") String apiVersion,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("openid") String openId,
                                                      @Field("secret") String secret,
                                                      @Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("loginName") String loginName,
                                                      @Field(value = "userName", encoded = true) String userName,
                                                      @Field("sex") String sex,
                                                      @Field("idCard") String idCard,
                                                      @Field("tel") String phoneNumber);

    /**
     * The newPassword argument is sent under the key password, next to oldPassword. Both are
     * ordinary form fields that Retrofit URL-encodes, so characters such as & or = cannot break
     * the body. Here token sits right after openid, so callers must follow this parameter order
     * rather than the order of neighbouring methods. modifyPass declares the same nine fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> changePasswordRequest(@Field("method") String method,
                                             @Field("v") String apiVersion,
                                             @Field("timestamp") String timestamp,
                                             @Field("openid") String openId,
                                             @Field("token") String token,
                                             @Field("oldPassword") String oldPassword,
                                             @Field("password") String newPassword,
                                             @Field("secret") String secret,
                                             @Field("sign") String sign);


    /**
     * billIdList is a single string, so several bill ids must already be joined into it by the
     * caller; the method cannot send a list. The keys reimBursemEntCateGory and departmEntCode are
     * transmitted exactly as written, so changing their spelling changes what the server receives.
     * applyBills declares this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> submitReimbursementRequest(@Field("method") String method,
                                                  @Field("v") String apiVersion,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("openid") String openId,
                                                  @Field("secret") String secret,
                                                  @Field("token") String token,
                                                  @Field("billIdList") String billIds,
                                                  @Field("reimBursemEntCateGory") String enterpriseCategory,
                                                  @Field("departmEntCode") String department,
                                                  @Field("remark") String remarks,
                                                  @Field("sign") String sign);

    /**
     * Posts method, v, timestamp, openid, secret, token, role and pagenum. getBillsPageRequest and
     * queryAllBills declare the same fields in the same order, so all three produce the same
     * request for the same arguments. No sign key is included.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> getInvoiceListRequest(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("token") String token,
                                              @Field("role") String role,
                                              @Field("pagenum") String pageNum);

    /**
     * A paged bill list keyed only by role and pagenum. pagenum is a String, so a caller holding
     * an int must convert it, for example 3 to the text 3. The reply parses into BillsListBean
     * like the other list queries.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> getBillsPageRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("role") String role,
                                            @Field("pagenum") String pageNum);

    /**
     * Sends the billIdList string and sign with the token; several ids must already be combined
     * into that one string. The reply is a plain BaseResponse with no typed data part.
     * applyBilling sends exactly these fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> deleteInvoiceRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("billIdList") String billIds,
                                            @Field("sign") String sign);

    /**
     * Nineteen positional String arguments map to keys whose names differ from some parameter
     * names: kpls goes to kplsh, ghfdh to ghfDh and ghfdHao to ghfDz. Because every argument is a
     * String, two values passed in swapped order still compile and are silently sent under the
     * wrong keys. No sign field is included, and createTaxiInvoice declares this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> createInvoiceRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("kplsh") String kpls,
                                            @Field("kpxm") String kpxm,
                                            @Field("ghflx") String ghflx,
                                            @Field("ghfmc") String ghfmc,
                                            @Field("ghfDh") String ghfdh,
                                            @Field("ghfDz") String ghfdHao,
                                            @Field("kphjje") String kphjje,
                                            @Field("ddh") String ddh,
                                            @Field("dddate") String dddate,
                                            @Field("zfsj") String zfsj,
                                            @Field("xslc") String xslc,
                                            @Field("shsj") String shsj,
                                            @Field("dj") String dj);

    /**
     * Identical to createInvoiceRequest except for the extra ghfNsrsbh field inserted after ghfDz.
     * A caller moving between the two must shift every later argument by one position, or kphjje
     * and everything after it lands under the wrong key with no compile error.
     * createTaxiInvoiceWithTaxNo declares the same twenty fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> createInvoiceWithTaxIdRequest(@Field("method") String method,
                                                     @Field("v") String apiVersion,
                                                     @Field("timestamp") String timestamp,
                                                     @Field("openid") String openId,
                                                     @Field("secret") String secret,
                                                     @Field("token") String token,
                                                     @Field("kplsh") String kpls,
                                                     @Field("kpxm") String kpxm,
                                                     @Field("ghflx") String ghflx,
                                                     @Field("ghfmc") String ghfmc,
                                                     @Field("ghfDh") String ghfdh,
                                                     @Field("ghfDz") String ghfdHao,
                                                     @Field("ghfNsrsbh") String ghfNsrsbh,
                                                     @Field("kphjje") String kphjje,
                                                     @Field("ddh") String ddh,
                                                     @Field("dddate") String dddate,
                                                     @Field("zfsj") String zfsj,
                                                     @Field("xslc") String xslc,
                                                     @Field("shsj") String shsj,
                                                     @Field("dj") String dj);

    /**
     * Sends entName, cardNo and creditCode along with token. Any of the three left null is omitted
     * from the form, so a caller can supply only the identifiers it holds. The whole reply is read
     * as QueryCompanyBean, and several later methods, such as queryEnterprise, declare this same
     * ten-field form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getCheckInfoRequest(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("entName") String enterpriseName,
                                               @Field("cardNo") String cardNo,
                                               @Field("creditCode") String creditCode,
                                               @Field("token") String token);

    /**
     * entId is a primitive long, so it is always sent: 1024 becomes entId=1024, and 0 goes out as
     * entId=0 rather than being left out. The token argument is named originalToken but still
     * fills the token key. getEntByEntId and the eight-argument getEnterpriseByEntId declare the
     * same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> queryCompanyInfoRequest(@Field("method") String method,
                                                   @Field("v") String apiVersion,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("openid") String openId,
                                                   @Field("secret") String secret,
                                                   @Field("sign") String sign,
                                                   @Field("entId") long enterpriseId,
                                                   @Field("token") String originalToken);

    /**
     * Seven company fields follow the common ones, from entName through bankName, and any null
     * among them is omitted. There is no entId, which is the only difference from
     * addCompanyWithParentIdRequest. The reply is an AddCompanyBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<AddCompanyBean> addCompanyRequest(@Field("method") String method,
                                           @Field("v") String apiVersion,
                                           @Field("timestamp") String timestamp,
                                           @Field("openid") String openId,
                                           @Field("secret") String secret,
                                           @Field("sign") String sign,
                                           @Field("token") String token,
                                           @Field("entName") String companyName,
                                           @Field("taxpayerNum") String taxpayerNumber,
                                           @Field("creditCode") String creditCode,
                                           @Field("registeredAddress") String registeredAddress,
                                           @Field("phone") String contactPhone,
                                           @Field("bankCard") String bankAccount,
                                           @Field("bankName") String bankName);

    /**
     * Adds a primitive long entId at the end, so it is always present. The address argument is
     * named businessAddress but fills the same registeredAddress key that addCompanyRequest uses.
     * editEnterprise declares exactly these fifteen fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<AddCompanyBean> addCompanyWithParentIdRequest(@Field("method") String method,
                                                       @Field("v") String apiVersion,
                                                       @Field("timestamp") String timestamp,
                                                       @Field("openid") String openId,
                                                       @Field("secret") String secret,
                                                       @Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("entName") String companyName,
                                                       @Field("taxpayerNum") String taxpayerNumber,
                                                       @Field("creditCode") String creditCode,
                                                       @Field("registeredAddress") String businessAddress,
                                                       @Field("phone") String contactPhone,
                                                       @Field("bankCard") String bankAccount,
                                                       @Field("bankName") String bankName,
                                                       @Field("entId") long enterpriseId);

    /**
     * Picks one enterprise by the primitive long entId together with token and sign. The reply is
     * parsed as SetDefaultEntBean. setDefaultCompany and setDefaultEnt build the same form, so any
     * of the three can serve a caller.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SetDefaultEntBean> setDefaultEntInfoRequest(@Field("method") String method,
                                                     @Field("v") String apiVersion,
                                                     @Field("timestamp") String timestamp,
                                                     @Field("openid") String openId,
                                                     @Field("secret") String secret,
                                                     @Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("entId") long enterpriseId);

    /**
     * mobile and password travel as ordinary form fields together with equipmentCode and
     * equipmentType, all URL-encoded by Retrofit. No token field is part of this form. The reply
     * is a whole LoginBean, and login declares the same ten fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<LoginBean> loginRequest(@Field("method") String method,
                                 @Field("v") String apiVersion,
                                 @Field("timestamp") String timestamp,
                                 @Field("openid") String openId,
                                 @Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("secret") String secret,
                                 @Field("sign") String sign,
                                 @Field("equipmentCode") String equipmentCode,
                                 @Field("equipmentType") String equipmentType);

    /**
     * Replaces mobile and password with a single token field and parses the same LoginBean type as
     * loginRequest. checkToken declares this same form, so a change to one declaration does not
     * reach callers of the other.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<LoginBean> loginByTokenRequest(@Field("method") String method,
                                        @Field("v") String apiVersion,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openId,
                                        @Field("token") String token,
                                        @Field("secret") String secret,
                                        @Field("sign") String sign);

    /**
     * Carries mobile, captcha, password and userType plus the two equipment fields. Here sign
     * comes before mobile, so argument positions must follow this declaration and not
     * loginRequest's. The reply is a RegisterBean, and register declares the same twelve fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<RegisterBean> registerRequest(@Field("method") String method,
                                       @Field("v") String apiVersion,
                                       @Field("timestamp") String timestamp,
                                       @Field("openid") String openId,
                                       @Field("secret") String secret,
                                       @Field("sign") String sign,
                                       @Field("mobile") String mobile,
                                       @Field("captcha") String captcha,
                                       @Field("password") String password,
                                       @Field("userType") String userType,
                                       @Field("equipmentCode") String equipmentCode,
                                       @Field("equipmentType") String equipmentType);

    /**
     * entId is a String here, so a null value drops it from the form. By contrast, the long entId
     * of queryCompanyInfoRequest is always present, even as 0. The other fields match
     * getCheckInfoRequest, in the same order.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> queryCompanyDetailWithIdRequest(@Field("method") String method,
                                                           @Field("v") String apiVersion,
                                                           @Field("timestamp") String timestamp,
                                                           @Field("openid") String openId,
                                                           @Field("secret") String secret,
                                                           @Field("sign") String sign,
                                                           @Field("entName") String enterpriseName,
                                                           @Field("cardNo") String cardNo,
                                                           @Field("creditCode") String creditCode,
                                                           @Field("token") String token,
                                                           @Field("entId") String enterpriseId);

    /**
     * Only mobile follows the common fields and sign. The reply is a CaptchaBean. getCaptcha and
     * the seven-argument request overload build the same form, in the same parameter order.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CaptchaBean> sendCaptchaRequest(@Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("sign") String sign,
                                         @Field("mobile") String mobile);

    /**
     * mobile and captcha are sent together after sign, and the reply is parsed as
     * CheckCaptchaBean. checkCaptcha and the eight-argument request overload declare this same
     * form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CheckCaptchaBean> checkCaptchaRequest(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("mobile") String mobile,
                                               @Field("captcha") String captcha);

    /**
     * mobile is the second parameter here rather than following the common fields, and the captcha
     * key is filled from authCode. Keys name each value, so the order only changes the layout of
     * the body text. Callers must still pass arguments in this declared order, since every one of
     * them is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> resetPassword(@Field("method") String method,
                                     @Field("mobile") String mobile,
                                     @Field("v") String apiVersion,
                                     @Field("timestamp") String timestamp,
                                     @Field("openid") String openId,
                                     @Field("password") String userPassword,
                                     @Field("captcha") String authCode,
                                     @Field("secret") String secret,
                                     @Field("sign") String sign);

    /**
     * Sends only the five common fields and billId, with no sign or token. The reply is read as
     * ExpandBean. getBillDetail declares exactly this form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ExpandBean> getEnterpriseInfoRequest(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("billId") String billId);

    //获取消息类型
    @FormUrlEncoded
    @POST("gateway?")
    Call<MsgTypeInfo> getMessageTypesRequest(@Field("method") String method,
                                             @Field("v") String apiVersion,
                                             @Field("timestamp") String timestamp,
                                             @Field("openid") String openId,
                                             @Field("secret") String secret,
                                             @Field("sign") String sign);

    //获取印章信息
    @FormUrlEncoded
    @POST("gateway?")
    Call<SignetDateBean> getSealLogRequest(@Field("method") String method,
                                           @Field("v") String apiVersion,
                                           @Field("timestamp") String timestamp,
                                           @Field("openid") String openId,
                                           @Field("secret") String secret,
                                           @Field("sign") String sign,
                                           @Field("token") String token,
                                           @Field("begin") String startDate,
                                           @Field("signetId") int sealId);

    /**
     * Adds an end field between begin and signetId. signetId is a primitive int, so 7 is sent as
     * signetId=7 and cannot be omitted. A null end date drops the end key, which makes the form
     * identical to the single-date seal log query. getSignetCountByRange matches this declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SignetDateBean> getSealLogRequestWithEndDate(@Field("method") String method,
                                                      @Field("v") String apiVersion,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("openid") String openId,
                                                      @Field("secret") String secret,
                                                      @Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("begin") String startDate,
                                                      @Field("end") String endDate,
                                                      @Field("signetId") int sealId);

    /**
     * A plain GET with sealNo as its only query parameter. If sealNumber is null, the parameter is
     * dropped and the request goes to bankManages/isBind with no query. The data part is read as
     * XixinPayAccountData.
     */
    @GET("bankManages/isBind")
    Call<BaseEntity<XixinPayAccountData>> getBankInfoRequest(@Query("sealNo") String sealNumber);

    /**
     * Posts token and sign after the common fields, and the reply parses as MyMegInfo. The field
     * order puts token before sign here, which only affects how the body text is laid out.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<MyMegInfo> getMyMessageListRequest(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("sign") String sign);

    /**
     * data comes first and timestamp comes after secret. data is an ordinary string that Retrofit
     * URL-encodes, so any structured content must be serialized by the caller beforehand. The
     * reply is a BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> submitDataRequest(@Field("data") String data,
                                         @Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("timestamp") String timestamp,
                                         @Field("sign") String sign);

    /**
     * Builds the same form as submitDataRequest but parses the reply as BaseResponse1. issueApply,
     * issueInvoice and submitBill share this exact declaration, including its response type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse1> updateSealInfoRequest(@Field("data") String data,
                                              @Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("timestamp") String timestamp,
                                              @Field("sign") String sign);

    /**
     * sysId is the only field beyond the common ones and sign, and the reply is an ApkUpdateInfo.
     * getAppVersion and getVersion send this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ApkUpdateInfo> getUpdataInfo(@Field("method") String method,
                                      @Field("v") String api_version,
                                      @Field("timestamp") String timestamp,
                                      @Field("openid") String openid,
                                      @Field("secret") String secret,
                                      @Field("sysId") String sysId,
                                      @Field("sign") String sign);

    @POST("upload/")
    Call<BaseEntity<List<SignetPicBean>>> uploadSealImages(@Body MultipartBody requestBody);

    /**
     * The mobilePhone argument replaces {mobilePhone} after percent-encoding, so a value of 123
     * yields organization/biz/mobilePhone/123. A null value makes Retrofit throw
     * IllegalArgumentException, because a path parameter cannot be omitted. getPayCompanyList is
     * the same request.
     */
    @GET("organization/biz/mobilePhone/{mobilePhone}")
    Call<BaseEntity<List<PayCompanyData>>> getPayCompanyListRequest(@Path("mobilePhone") String mobilePhone);

    /**
     * A PUT with no body: both values travel in the path, each percent-encoded before
     * substitution, and neither may be null. The data part of the reply is typed BaseResponse.
     */
    @PUT("userPayPwdInfo/biz/mobilePhone/{mobilePhone}/password/{password}")
    Call<BaseEntity<BaseResponse>> changePaymentPasswordRequest(@Path("mobilePhone") String mobilePhone,
                                                                @Path("password") String password);

    /**
     * A GET whose only input is the phone segment of the path. The data part is read as
     * PayUserData, and getPayUserInfo declares the same request.
     */
    @GET("userPayPwdInfo/biz/mobilePhone/{mobilePhone}")
    Call<BaseEntity<PayUserData>> getPayUserInfoRequest(@Path("mobilePhone") String mobilePhone);

    /**
     * Placeholders are matched by name, not by position, so orderId fills {id}; with an orderId of
     * 9, the path begins entOrderMain/biz/9/pay. The request is a PUT with no body, every segment
     * is required, and payOrder declares the identical request.
     */
    @PUT("entOrderMain/biz/{id}/pay/mobilePhone/{mobilePhone}/signatureNo/{signatureNo}/payPwd/{payPwd}")
    Call<BaseEntity<BaseResponse>> confirmPaymentRequest(@Path("id") String orderId,
                                                         @Path("mobilePhone") String mobilePhone,
                                                         @Path("signatureNo") String signatureNo,
                                                         @Path("payPwd") String password);

    /**
     * Fills {id} from orderId and reads the data part as XixinPayOrderInfo. A null orderId throws
     * rather than producing a path with an empty segment. getOrderInfo is the same request.
     */
    @GET("entOrderMain/biz/{id}")
    Call<BaseEntity<XixinPayOrderInfo>> getPayOrderRequest(@Path("id") String orderId);

    /**
     * All five inputs are query parameters and are dropped when null. An offset of 20 with a limit
     * of 10 produces offset=20&limit=10, followed by the optional buyerPhone, signatureNo and
     * order parameters in declaration order. getOrderList declares the same query.
     */
    @GET("entOrderMain/biz/page")
    Call<BaseEntity<XixinPayOrderData>> getPayOrderListRequest(@Query("offset") String pageOffset,
                                                               @Query("limit") String pageLimit,
                                                               @Query("buyerPhone") String mobilePhone,
                                                               @Query("signatureNo") String sealNumber,
                                                               @Query("order") String orderBy);

    /**
     * Sends phoneNumber and signatureNo as query parameters and no paging values. Either one is
     * left out when null. The data part is read as XixinPayUserInfo.
     */
    @GET("entAuthorizedAgent/biz/page")
    Call<BaseEntity<XixinPayUserInfo>> getAuthorizationRequest(@Query("phoneNumber") String mobilePhone,
                                                               @Query("signatureNo") String sealNumber);

    /**
     * Takes no arguments, so every call produces the same GET. The data part is read as Hospital,
     * and getHospitals is the same request.
     */
    @GET("gateway/invoicecenter/contacts/hospital")
    Call<BaseEntity<Hospital>> getHospitalsRequest();

    /**
     * keyword fills entNameOrSignatureNo and orderBy fills order; null values are left out of the
     * URL. The reply is read as ZmInfo without a BaseEntity wrapper, and searchSignets issues the
     * same query.
     */
    @GET("signets/?")
    Call<ZmInfo> getReeceiveRequest(@Query("entNameOrSignatureNo") String keyword,
                                    @Query("order") String orderBy);

    /**
     * pagenum and pagesize are primitive ints, so they are always sent: page 1 with size 10 goes
     * out as pagenum=1 and pagesize=10. This form places secret and sign after the paging fields.
     * queryNewsList is the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<NewsListBean> getNewsListRequest(@Field("method") String method,
                                          @Field("v") String apiVersion,
                                          @Field("timestamp") String timestamp,
                                          @Field("openid") String openId,
                                          @Field("pagenum") int pageNum,
                                          @Field("pagesize") int pageSize,
                                          @Field("secret") String secret,
                                          @Field("sign") String sign);

    /**
     * POSTs the RequestBody untouched, so its content type is whatever the caller built it with.
     * Both ids are substituted into the path and must not be null. The data part of the reply is
     * typed BaseResponse.
     */
    @POST("gateway/invoicecenter/contacts/{userId}/{familyUserId}")
    Call<BaseEntity<BaseResponse>> addContactItem(@Path("userId") String userId,
                                                  @Path("familyUserId") String familyUserId,
                                                  @Body RequestBody requestBody);

    /**
     * The user id goes in the query string rather than the path, so this GET targets contacts/
     * with a userId parameter, which is dropped when null. getFamilyUserInfo and getFamilyInfo are
     * the same request.
     */
    @GET("gateway/invoicecenter/contacts/")
    Call<BaseEntity<FamilyInfo>> getMedicalContacts(@Query("userId") String userId);

    /**
     * A DELETE that carries only the two path ids and no body. deleteFamily builds the same
     * request.
     */
    @DELETE("gateway/invoicecenter/contacts/{userId}/{familyUserId}")
    Call<BaseEntity<BaseResponse>> removeContactItem(@Path("userId") String userId,
                                                     @Path("familyUserId") String familyUserId);

    /**
     * A PUT addressed by three path ids, the last being logId, with a caller-built body.
     * deleteContactItem targets the same three-segment path with DELETE, so the verb alone
     * separates updating from removing.
     */
    @PUT("gateway/invoicecenter/contacts/{userId}/{familyUserId}/{logId}")
    Call<BaseEntity<BaseResponse>> modifyContactItem(@Path("userId") String userId,
                                                     @Path("familyUserId") String familyUserId,
                                                     @Path("logId") String logId,
                                                     @Body RequestBody requestBody);

    @GET("gateway/invoicecenter/contacts/{userId}/{familyUserId}/searchMedicalBill")
    Call<BaseEntity<WalletListInfo>> searchMedicalBills(@Path("userId") String userId,
                                                        @Path("familyUserId") String familyUserId,
                                                        @QueryMap Map<String, String> query);

    /**
     * A PUT to the two-id path without logId, sending the caller's body. updateFamily is the same
     * request, and modifyContactItem differs only by the added logId segment.
     */
    @PUT("gateway/invoicecenter/contacts/{userId}/{familyUserId}")
    Call<BaseEntity<BaseResponse>> remoteContact(@Path("userId") String userId,
                                                 @Path("familyUserId") String familyUserId,
                                                 @Body RequestBody requestBody);

    /**
     * POSTs a caller-built body to the path that holds just the user id. addFamily and bindFamily
     * declare the same request.
     */
    @POST("gateway/invoicecenter/contacts/{userId}")
    Call<BaseEntity<BaseResponse>> postFamilyMember(@Path("userId") String userId,
                                                    @Body RequestBody requestBody);

    /**
     * A DELETE of the three-segment path ending in logId, with no body. All three ids are
     * required, since path parameters cannot be null.
     */
    @DELETE("gateway/invoicecenter/contacts/{userId}/{familyUserId}/{logId}")
    Call<BaseEntity<BaseResponse>> deleteContactItem(@Path("userId") String userId,
                                                     @Path("familyUserId") String familyUserId,
                                                     @Path("logId") String logId);

    /**
     * userId is a path segment, while familyUserId is a query parameter that is dropped when null.
     * queryHospitals is the same request, and both read the data part as HosBean.
     */
    @GET("gateway/invoicecenter/contacts/{userId}/family")
    Call<BaseEntity<HosBean>> getWallet(@Path("userId") String userId,
                                        @Query("familyUserId") String familyUserId);

    /**
     * signetId is a boxed Long, so unlike the primitive ids elsewhere, a null value removes the
     * field from the form; a value such as 15 is sent as signetId=15. token precedes signetId, and
     * sign comes last.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> bindSealRequest(@Field("method") String method,
                                       @Field("v") String apiVersion,
                                       @Field("openid") String openId,
                                       @Field("secret") String secret,
                                       @Field("timestamp") String timestamp,
                                       @Field("token") String token,
                                       @Field("signetId") Long sealId,
                                       @Field("sign") String sign);

    /**
     * objectId is a primitive int and always present, while objectType is a string that is dropped
     * when null. The whole reply is a GetTaskBean2, and getTask builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<GetTaskBean2> getTasks(@Field("method") String method,
                                @Field("v") String api_version,
                                @Field("timestamp") String timestamp,
                                @Field("openid") String openid,
                                @Field("secret") String secret,
                                @Field("sign") String sign,
                                @Field("token") String token,
                                @Field("objectId") int objectId,
                                @Field("objectType") String objectType);

    /**
     * The caller supplies every field through the map. The reply is parsed directly as
     * GetTaskBean2, not as BaseEntity data, which getAuditorTask also does.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<GetTaskBean2> getEnterTasks(@FieldMap Map<String, String> map);

    /**
     * pId is a primitive long, so 0 is sent as pId=0 rather than left out. The reply is parsed as
     * AddressOrganizBean, and getDeptList declares the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<AddressOrganizBean> getProvince(@Field("method") String method,
                                         @Field("v") String api_version,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openid,
                                         @Field("secret") String secret,
                                         @Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("pId") long pId);

    /**
     * Sends the same fields in the same order as getProvince but converts the reply into a
     * BaseEntity whose data is a list of DepartmentBean. The two calls therefore read replies to
     * the same form into different types, so the chosen method decides which shape the caller
     * receives.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<DepartmentBean>>> getDepartmentList(@Field("method") String method,
                                                             @Field("v") String api_version,
                                                             @Field("timestamp") String timestamp,
                                                             @Field("openid") String openid,
                                                             @Field("secret") String secret,
                                                             @Field("sign") String sign,
                                                             @Field("token") String token,
                                                             @Field("pId") long pId);

    /**
     * deptId, a primitive long, sits between secret and sign, so it is always sent. The whole
     * reply is a QueryEmpListBean. The eight-argument getEmpList builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryEmpListBean> getEmpListRequest(@Field("method") String method,
                                             @Field("v") String api_version,
                                             @Field("timestamp") String timestamp,
                                             @Field("openid") String openid,
                                             @Field("secret") String secret,
                                             @Field("deptId") long deptId,
                                             @Field("sign") String sign,
                                             @Field("token") String token);

    /**
     * city and entProvince come before method, so argument positions differ from the other
     * enterprise lookups; entName, cardNo and creditCode follow sign. The reply is an EntNameInfo.
     * getByFuzzyEntName, getCompanyByFuzzyName, getEnterprisesByFuzzyName, getFuzzyEntNames,
     * queryEntByFuzzyName and queryEnterpriseByFuzzyName declare this same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> getCity(@Field("city") String city,
                              @Field("entProvince") String province,
                              @Field("method") String method,
                              @Field("v") String api_version,
                              @Field("timestamp") String timestamp,
                              @Field("openid") String openid,
                              @Field("secret") String secret,
                              @Field("sign") String sign,
                              @Field("entName") String entName,
                              @Field("cardNo") String cardNo,
                              @Field("creditCode") String creditCode);

    /**
     * applyId and token are the specific fields, and the reply is an OverBean. signetRequest
     * declares the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<OverBean> getOver(@Field("method") String method,
                           @Field("v") String api_version,
                           @Field("timestamp") String timestamp,
                           @Field("openid") String openid,
                           @Field("secret") String secret,
                           @Field("token") String token,
                           @Field("applyId") String applyId,
                           @Field("sign") String sign);

    /**
     * Sends only token and sign beyond the common fields. The reply is read as PushMsgBean, as in
     * pushMessage, which builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<PushMsgBean> getMsg(@Field("method") String method,
                             @Field("v") String api_version,
                             @Field("timestamp") String timestamp,
                             @Field("openid") String openid,
                             @Field("secret") String secret,
                             @Field("sign") String sign,
                             @Field("token") String token);

    /**
     * files and ccUserIds are single strings, so multiple entries must be joined by the caller.
     * Any null argument, such as a missing nextApproverId, is simply left out of the form.
     * approveFlow declares the same thirteen fields in the same order.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> approveApplyRequest(@Field("method") String method,
                                           @Field("v") String api_version,
                                           @Field("openid") String openid,
                                           @Field("secret") String secret,
                                           @Field("timestamp") String timestamp,
                                           @Field("token") String token,
                                           @Field("applyId") String applyId,
                                           @Field("comment") String comment,
                                           @Field("files") String files,
                                           @Field("ccUserIds") String ccUserIds,
                                           @Field("taskId") String taskId,
                                           @Field("sign") String sign,
                                           @Field("nextApproverId") String nextApproverId);

    /**
     * applyId comes before token here and taskId after it, and the data part of the reply is
     * BaseResponse. leaveUrge declares the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> handleApplyTaskRequest(@Field("method") String method,
                                                          @Field("v") String api_version,
                                                          @Field("openid") String openid,
                                                          @Field("secret") String secret,
                                                          @Field("timestamp") String timestamp,
                                                          @Field("applyId") String applyId,
                                                          @Field("token") String token,
                                                          @Field("taskId") String taskId,
                                                          @Field("sign") String sign);

    /**
     * Declares a raw BaseEntity, so this signature binds the data part to no particular type.
     * toUser, files, transferReason and ccUserIds follow sign. transferSignet sends the same
     * fields but types its reply as BaseEntity<Object>.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity> transferApplyRequest(@Field("method") String method,
                                          @Field("v") String api_version,
                                          @Field("openid") String openid,
                                          @Field("secret") String secret,
                                          @Field("timestamp") String timestamp,
                                          @Field("token") String token,
                                          @Field("applyId") String applyId,
                                          @Field("sign") String sign,
                                          @Field("toUser") String toUser,
                                          @Field("files") String files,
                                          @Field("transferReason") String transferReason,
                                          @Field("ccUserIds") String ccUserIds);

    /**
     * applyId and taskId follow token, and the reply is a plain BaseResponse. agreeLeaveApply
     * builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> submitApplyTaskRequest(@Field("method") String method,
                                              @Field("v") String api_version,
                                              @Field("openid") String openid,
                                              @Field("secret") String secret,
                                              @Field("timestamp") String timestamp,
                                              @Field("token") String token,
                                              @Field("applyId") String applyId,
                                              @Field("taskId") String taskId,
                                              @Field("sign") String sign);

    /**
     * Same shape as submitApplyTaskRequest, with billId in place of applyId. A null billId drops
     * that key, leaving only taskId to identify the work.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> submitBillTaskRequest(@Field("method") String method,
                                             @Field("v") String api_version,
                                             @Field("openid") String openid,
                                             @Field("secret") String secret,
                                             @Field("timestamp") String timestamp,
                                             @Field("token") String token,
                                             @Field("billId") String billId,
                                             @Field("taskId") String taskId,
                                             @Field("sign") String sign);

    /**
     * Pairs a taskId with a userId, and the reply is a raw BaseEntity. transferTask sends the same
     * fields but types its reply as BaseEntity<Object>.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity> assignTaskRequest(@Field("method") String method,
                                       @Field("v") String api_version,
                                       @Field("openid") String openid,
                                       @Field("secret") String secret,
                                       @Field("timestamp") String timestamp,
                                       @Field("token") String token,
                                       @Field("taskId") String taskId,
                                       @Field("userId") String userId,
                                       @Field("sign") String sign);

    /**
     * Sends applyId, token and sign only, with no taskId, and the data part is BaseResponse.
     * urgeApply builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> submitApplyRequest(@Field("method") String method,
                                                      @Field("v") String api_version,
                                                      @Field("openid") String openid,
                                                      @Field("secret") String secret,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("applyId") String applyId,
                                                      @Field("token") String token,
                                                      @Field("sign") String sign);

    /**
     * A map-driven form, like every FieldMap method here: all keys, including method and sign,
     * come from the map, and a null key or value fails request creation with
     * IllegalArgumentException. The data part is ApplySealDetailBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ApplySealDetailBean.DataBean>> getApplySealDetail(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as PsgRouteBean.DataBean. getPassengerTicketsList has the same
     * declaration, so only the map contents separate the two uses.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<PsgRouteBean.DataBean>> getPsgRoute(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as LeaveDetailBean.DataBean. getApplyInfoByApplyId declares the same
     * request and response type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LeaveDetailBean.DataBean>> getLeaveDetail(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as MyApplyListData. Nothing but the map is sent, so which list comes
     * back depends entirely on the entries the caller provides.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<MyApplyListData>> getMyApplyList(@FieldMap Map<String, String> map);

    /**
     * The data part is declared as ArrayList rather than List, so the converter has to produce
     * that concrete class. searchGoods has the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ArrayList<GoodsNameBean.DataBean>>> getGoodsName(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as GoodsDetailBean.DataBean. getGoodsInfo declares the same request.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<GoodsDetailBean.DataBean>> getGoodsDetail(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as ExpressInfo.DataBean. No other method here reads that type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ExpressInfo.DataBean>> getExpressInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of FeitureListBean.DataBean. getReceiptInfoList has the same
     * declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<FeitureListBean.DataBean>>> getFeiturelist(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as FpxqInfo.DataBean. getInvoiceDetail, the map overload of
     * queryBillDetail and queryInvoiceDetail declare the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FpxqInfo.DataBean>> getFpxq(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as SerachBean.DataBean. search is the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SerachBean.DataBean>> getSearch(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of QueryEmpListBean.DataBean, whereas getEmpListRequest reads the
     * whole reply as one QueryEmpListBean. The map overload of getEmpList matches this method.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<QueryEmpListBean.DataBean>>> getEmployeeList(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of QueryOtherMsgBean.DataBean. queryOtherMsg declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<QueryOtherMsgBean.DataBean>>> getOtherMessageList(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as YzsyxqInfo.DataBean. getSealUseDetail is the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<YzsyxqInfo.DataBean>> getYzsyxqInfo(@FieldMap Map<String, String> map);

    /**
     * Declares a raw BaseEntity, so no target class is given for the data part and callers get
     * whatever the converter produces without one. sendTaskRequest and submitRequest are identical
     * declarations.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity> sendRequest(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as SignetLogListBean.DataBean. No other method here reads that type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignetLogListBean.DataBean>> getSignetLogList(@FieldMap Map<String, String> map);

    /**
     * The data part is typed BaseResponse. The operation performed depends wholly on the method
     * entry the caller puts in the map, not on this method's name.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> deleteRequest(@FieldMap Map<String, String> map);

    /**
     * Same declaration as deleteRequest and the other BaseEntity<BaseResponse> map posts. The name
     * is never sent, so any of them produces the same request for the same map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> fetchData(@FieldMap Map<String, String> map);

    /**
     * The data part is declared as String, so the value arrives as text for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> fetchText(@FieldMap Map<String, String> map);

    /**
     * The data part is an ArrayList of the nested RoleUsersBean type inside GetTaskBean2.
     * getApproveUsers declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>>> getTaskRoleUser(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as QueryUserBean.DataBean, unlike getUserInfoRequest, which reads
     * the whole QueryUserBean. getByMobile, getUserByMobile and queryUserByMobile match this
     * method.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryUserBean.DataBean>> getUserInfo(@FieldMap Map<String, String> map);

    /**
     * The reply is a raw BaseEntity, the same declaration as sendRequest and submitRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity> sendTaskRequest(@FieldMap Map<String, String> map);

    /**
     * The reply is a raw BaseEntity. This is the same declaration as sendRequest and
     * sendTaskRequest, with all fields supplied by the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity> submitRequest(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as FavoriteInfo.DataBean. getMyCollection declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FavoriteInfo.DataBean>> getFavoriteInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as CollectSuccess.DataBean. collect declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<CollectSuccess.DataBean>> postCollect(@FieldMap Map<String, String> map);

    /**
     * The data part is typed BaseResponse. cancelCollection and unCollect have the same
     * declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> deleteCollect(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as MsgListInfo.DataBean. getMsgList is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<MsgListInfo.DataBean>> getMsgListInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as MsgDetail.DataBean, with every request key taken from the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<MsgDetail.DataBean>> getMsgDetail(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of LeaveTypeBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<LeaveTypeBean.DataBean>>> getLeaveTypeList(@FieldMap Map<String, String> map);

    /**
     * The data part is typed BaseResponse. What is updated depends on the map's entries alone.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> updateMsg(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as RealNameUpdataBean. post declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<RealNameUpdataBean>> getRealName(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of SealListBean.DataBean. The map overload of getSealList is the
     * same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SealListBean.DataBean>>> getSealListInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as SpanBean.DataBean. getSpanInfo and signetScanning declare the
     * same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SpanBean.DataBean>> getSpanHomeInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as QueryCompanyBean.DataBean, while the field-by-field enterprise
     * queries read a whole QueryCompanyBean. queryCompany matches this method.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryCompanyBean.DataBean>> getQueryCompanyInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of SignetData from the contract bean package. getESignetList is the
     * same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignetData>>> getSignetData(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of BranchBean. getAccReimbursementCategory has the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BranchBean>>> getBranchListInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as AdminUserFaceBean. getUserFaceStatus is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<AdminUserFaceBean>> getAdminUserInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as ScanPersonageinfo.DataBean. getPersonalScanInfo matches.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ScanPersonageinfo.DataBean>> getPersoninfo(@FieldMap Map<String, String> map);

    /**
     * The data part is delivered as a String. This is one of many map posts with that reply type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getTextData(@FieldMap Map<String, String> map);

    /**
     * newsId selects the item, and the reply is a whole NewsDetailBean. No token is sent, and
     * queryNewsDetail builds the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<NewsDetailBean> getNewsDetail(@Field("method") String method,
                                       @Field("v") String api_version,
                                       @Field("timestamp") String timestamp,
                                       @Field("openid") String openid,
                                       @Field("secret") String secret,
                                       @Field("newsId") String newsId,
                                       @Field("sign") String sign);

    /**
     * The data part is parsed as XiduSignetData. getXiduSignetData is the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<XiduSignetData>> getXiduCommonUse(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as XiduApplyInfoData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<XiduApplyInfoData>> getXiduApplyInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as ContractXiduApplyInfoData, from the contract bean package rather
     * than this app's own beans.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractXiduApplyInfoData>> getContractXiduApplyInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as XiduApproveInfoData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<XiduApproveInfoData>> getXiduAprroveInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as ContractXiduApproveInfoData. getContractApproveCheckInfo is the
     * same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractXiduApproveInfoData>> getContractXiduAprroveInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as NbSignetData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<NbSignetData>> getNbSignetInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as FlowNextApproverData. getApproverFlows is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FlowNextApproverData>> getFlowNextApprover(@FieldMap Map<String, String> map);

    /**
     * The data part is typed BaseResponse. This is one of several interchangeable map posts with
     * that reply type.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> postData(@FieldMap Map<String, String> map);

    @GET
    Call<ResponseBody> downloadByUrl(@Url String signatureImage);

    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);

    /**
     * The reply is parsed as a bare BaseResponse, not wrapped in BaseEntity. saveFiles and
     * saveSealFiles are declared the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> postBaseResponse(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean. getSealApplyListDuban and several
     * other apply-list methods share this declaration, so only the map contents distinguish the
     * lists.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getSealApplyListInfo(@FieldMap Map<String, String> map);

    /**
     * Same declaration as getSealApplyListInfo. The map alone decides which list is requested.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getSealApplyListDuban(@FieldMap Map<String, String> map);


    /**
     * Sends only token and sign beyond the common fields, with openid, secret and timestamp in
     * that order. The reply is a whole SealListInfo, and the seven-string getSealList is the same
     * form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SealListInfo> getSealInfo(@Field("method") String method,
                                   @Field("v") String api_version,
                                   @Field("openid") String openid,
                                   @Field("secret") String secret,
                                   @Field("timestamp") String timestamp,
                                   @Field("token") String token,
                                   @Field("sign") String sign);

    /**
     * The data part is a list of SealListInfo.DataBean. getSealListByType and the map overload of
     * getSignetList are the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SealListInfo.DataBean>>> getSealInfoList(@FieldMap Map<String, String> map);


    /**
     * The data part is parsed as FlowTypeData. getSysParamValue declares the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FlowTypeData>> getFlowApplyTypeList(@FieldMap Map<String, String> map);


    /**
     * The data part is a list of SignetTypeData. getSignetType is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignetTypeData>>> getSignetTypeData(@FieldMap Map<String, String> map);


    /**
     * An identical form to setDefaultEntInfoRequest; entId is a primitive long, so it is always
     * sent.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SetDefaultEntBean> setDefaultCompany(@Field("method") String method,
                                              @Field("v") String api_version,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openid,
                                              @Field("secret") String secret,
                                              @Field("sign") String sign,
                                              @Field("token") String token,
                                              @Field("entId") long entId);


    /**
     * Sends token and sign only, and the reply is a whole StartEntListBean. getUserEntList builds
     * the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<StartEntListBean> getStatusList(@Field("method") String method,
                                         @Field("v") String api_version,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openid,
                                         @Field("secret") String secret,
                                         @Field("sign") String sign,
                                         @Field("token") String token);

    /**
     * The data part is parsed as LoginBean.DataBean, while loginRequest reads a whole LoginBean.
     * loginByFace is the same declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LoginBean.DataBean>> getLoginInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is declared as a boxed Boolean, not a primitive. verifyFace is the same
     * declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Boolean>> checkResult(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as PointBean.DataBean. getPoint is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<PointBean.DataBean>> getPointInfo(@FieldMap Map<String, String> map);

    /**
     * The data part is a list of BillsDetailQueryInfo.DataBean. getBillsByPage and
     * queryBillsDetail are the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BillsDetailQueryInfo.DataBean>>> getBillsDetailList(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as EntMenuData. getEntMenuData and saveUserMenu share this
     * declaration.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<EntMenuData>> getEntMenu(@FieldMap Map<String, String> map);

    /**
     * Same declaration as getEntMenu. Only the map's method entry can make the two behave
     * differently.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<EntMenuData>> getEntMenuData(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as SealApplyDetailData. getApplyInfo is the same.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyDetailData>> getSealApplyDetail(@FieldMap Map<String, String> map);

    /**
     * The data part is parsed as YuminSignetPicData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<YuminSignetPicData>> getYuminSignetPic(@FieldMap Map<String, String> map);

    /**
     * The data part is typed BaseResponse. It shares this declaration with commitData, sendData,
     * saveData and updateData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> submitData(@FieldMap Map<String, String> map);

    /**
     * Same as submitData. The whole request comes from the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> commitData(@FieldMap Map<String, String> map);

    /**
     * Same as submitData. Its reply data is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> sendData(@FieldMap Map<String, String> map);

    /**
     * Same as submitData. A null map entry throws before anything is sent.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> saveData(@FieldMap Map<String, String> map);

    /**
     * Same as submitData. The name does not reach the server.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> updateData(@FieldMap Map<String, String> map);

    /**
     * The data part is a String. This is one of the text-returning map posts that all declare the
     * same request.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> fetchString(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString, with the data part delivered as text.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> queryText(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString. The map alone decides what is asked for.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> loadText(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> requestText(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString; all keys, including sign, come from the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> submitForText(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> postForText(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> fetchTextResult(@FieldMap Map<String, String> map);

    /**
     * Same as fetchString. The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> queryTextResult(@FieldMap Map<String, String> map);

    // ---- Declared from the callers of HttpUtil (their names and the fields they send).

    @FormUrlEncoded
    @POST("gateway?")
    Call<AddCompanyBean> addEnterprise(@Field("method") String method,
                                       @Field("v") String apiVersion,
                                       @Field("timestamp") String timestamp,
                                       @Field("openid") String openId,
                                       @Field("secret") String secret,
                                       @Field("sign") String sign,
                                       @Field("token") String token,
                                       @Field("entName") String companyName,
                                       @Field("taxpayerNum") String taxpayerNumber,
                                       @Field("creditCode") String creditCode,
                                       @Field("registeredAddress") String registeredAddress,
                                       @Field("phone") String contactPhone,
                                       @Field("bankCard") String bankAccount,
                                       @Field("bankName") String bankName);

    /**
     * The same fields as submitApplyTaskRequest: applyId and taskId after token, with sign last.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> agreeLeaveApply(@Field("method") String method,
                                       @Field("v") String api_version,
                                       @Field("openid") String openid,
                                       @Field("secret") String secret,
                                       @Field("timestamp") String timestamp,
                                       @Field("token") String token,
                                       @Field("applyId") String applyId,
                                       @Field("taskId") String taskId,
                                       @Field("sign") String sign);

    /**
     * Sends billIdList and sign with the token, the same form as deleteInvoiceRequest. Anything
     * that distinguishes the two can come only from the method value the caller passes.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> applyBilling(@Field("method") String method,
                                    @Field("v") String apiVersion,
                                    @Field("timestamp") String timestamp,
                                    @Field("openid") String openId,
                                    @Field("secret") String secret,
                                    @Field("token") String token,
                                    @Field("billIdList") String billIds,
                                    @Field("sign") String sign);

    /**
     * The same eleven fields as submitReimbursementRequest, including the keys
     * reimBursemEntCateGory and departmEntCode spelled exactly as there.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> applyBills(@Field("method") String method,
                                  @Field("v") String apiVersion,
                                  @Field("timestamp") String timestamp,
                                  @Field("openid") String openId,
                                  @Field("secret") String secret,
                                  @Field("token") String token,
                                  @Field("billIdList") String billIds,
                                  @Field("reimBursemEntCateGory") String enterpriseCategory,
                                  @Field("departmEntCode") String department,
                                  @Field("remark") String remarks,
                                  @Field("sign") String sign);

    /**
     * The same thirteen fields as approveApplyRequest. nextApproverId is last and is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> approveFlow(@Field("method") String method,
                                   @Field("v") String api_version,
                                   @Field("openid") String openid,
                                   @Field("secret") String secret,
                                   @Field("timestamp") String timestamp,
                                   @Field("token") String token,
                                   @Field("applyId") String applyId,
                                   @Field("comment") String comment,
                                   @Field("files") String files,
                                   @Field("ccUserIds") String ccUserIds,
                                   @Field("taskId") String taskId,
                                   @Field("sign") String sign,
                                   @Field("nextApproverId") String nextApproverId);

    /**
     * Same form as checkCaptchaRequest: mobile, then captcha, after sign.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CheckCaptchaBean> checkCaptcha(@Field("method") String method,
                                        @Field("v") String apiVersion,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openId,
                                        @Field("secret") String secret,
                                        @Field("sign") String sign,
                                        @Field("mobile") String mobile,
                                        @Field("captcha") String captcha);

    /**
     * Same form as loginByTokenRequest, and the reply is a LoginBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<LoginBean> checkToken(@Field("method") String method,
                               @Field("v") String apiVersion,
                               @Field("timestamp") String timestamp,
                               @Field("openid") String openId,
                               @Field("token") String token,
                               @Field("secret") String secret,
                               @Field("sign") String sign);

    /**
     * The same nineteen fields as createInvoiceRequest, with kpls mapped to kplsh. There is no
     * sign key.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> createTaxiInvoice(@Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("token") String token,
                                         @Field("kplsh") String kpls,
                                         @Field("kpxm") String kpxm,
                                         @Field("ghflx") String ghflx,
                                         @Field("ghfmc") String ghfmc,
                                         @Field("ghfDh") String ghfdh,
                                         @Field("ghfDz") String ghfdHao,
                                         @Field("kphjje") String kphjje,
                                         @Field("ddh") String ddh,
                                         @Field("dddate") String dddate,
                                         @Field("zfsj") String zfsj,
                                         @Field("xslc") String xslc,
                                         @Field("shsj") String shsj,
                                         @Field("dj") String dj);

    /**
     * The same twenty fields as createInvoiceWithTaxIdRequest; ghfNsrsbh sits between ghfDz and
     * kphjje.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> createTaxiInvoiceWithTaxNo(@Field("method") String method,
                                                  @Field("v") String apiVersion,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("openid") String openId,
                                                  @Field("secret") String secret,
                                                  @Field("token") String token,
                                                  @Field("kplsh") String kpls,
                                                  @Field("kpxm") String kpxm,
                                                  @Field("ghflx") String ghflx,
                                                  @Field("ghfmc") String ghfmc,
                                                  @Field("ghfDh") String ghfdh,
                                                  @Field("ghfDz") String ghfdHao,
                                                  @Field("ghfNsrsbh") String ghfNsrsbh,
                                                  @Field("kphjje") String kphjje,
                                                  @Field("ddh") String ddh,
                                                  @Field("dddate") String dddate,
                                                  @Field("zfsj") String zfsj,
                                                  @Field("xslc") String xslc,
                                                  @Field("shsj") String shsj,
                                                  @Field("dj") String dj);

    /**
     * The same fields as addCompanyWithParentIdRequest, ending with a primitive long entId that is
     * always sent.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<AddCompanyBean> editEnterprise(@Field("method") String method,
                                        @Field("v") String apiVersion,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openId,
                                        @Field("secret") String secret,
                                        @Field("sign") String sign,
                                        @Field("token") String token,
                                        @Field("entName") String companyName,
                                        @Field("taxpayerNum") String taxpayerNumber,
                                        @Field("creditCode") String creditCode,
                                        @Field("registeredAddress") String businessAddress,
                                        @Field("phone") String contactPhone,
                                        @Field("bankCard") String bankAccount,
                                        @Field("bankName") String bankName,
                                        @Field("entId") long enterpriseId);

    /**
     * Same form as getUpdataInfo: sysId, then sign.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ApkUpdateInfo> getAppVersion(@Field("method") String method,
                                      @Field("v") String api_version,
                                      @Field("timestamp") String timestamp,
                                      @Field("openid") String openid,
                                      @Field("secret") String secret,
                                      @Field("sysId") String sysId,
                                      @Field("sign") String sign);

    /**
     * Same as getEnterpriseInfoRequest, with no sign or token. The reply is read as ExpandBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ExpandBean> getBillDetail(@Field("method") String method,
                                   @Field("v") String apiVersion,
                                   @Field("timestamp") String timestamp,
                                   @Field("openid") String openId,
                                   @Field("secret") String secret,
                                   @Field("billId") String billId);

    /**
     * The cardNo key is filled from idNumber, and the reply is a UserCompaListBean.
     * getCompanyByCardNo, getEnterprisesByCardNo and queryEnterpriseByCardNo build the same form.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<UserCompaListBean> getByCardNo(@Field("method") String method,
                                        @Field("v") String apiVersion,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openId,
                                        @Field("secret") String secret,
                                        @Field("cardNo") String idNumber,
                                        @Field("sign") String sign);

    /**
     * The ten-argument overload, which ends at token and sends no entId. Java picks it over the
     * eleven-argument overload purely by argument count.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getByEntNameCardNo(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("sign") String sign,
                                              @Field("entName") String enterpriseName,
                                              @Field("cardNo") String cardNo,
                                              @Field("creditCode") String creditCode,
                                              @Field("token") String token);

    /**
     * The eleven-argument overload appends entId as a String, which is omitted when null. With a
     * null entId, it produces the same form as the ten-argument version.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getByEntNameCardNo(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("sign") String sign,
                                              @Field("entName") String enterpriseName,
                                              @Field("cardNo") String cardNo,
                                              @Field("creditCode") String creditCode,
                                              @Field("token") String token,
                                              @Field("entId") String enterpriseId);

    /**
     * The same eleven fields as the longer getByEntNameCardNo overload and
     * queryCompanyDetailWithIdRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getByEntNameCardNoAndEntId(@Field("method") String method,
                                                      @Field("v") String apiVersion,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("openid") String openId,
                                                      @Field("secret") String secret,
                                                      @Field("sign") String sign,
                                                      @Field("entName") String enterpriseName,
                                                      @Field("cardNo") String cardNo,
                                                      @Field("creditCode") String creditCode,
                                                      @Field("token") String token,
                                                      @Field("entId") String enterpriseId);

    /**
     * Same form as getCity, with city and entProvince leading the parameter list.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> getByFuzzyEntName(@Field("city") String city,
                                        @Field("entProvince") String province,
                                        @Field("method") String method,
                                        @Field("v") String api_version,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openid,
                                        @Field("secret") String secret,
                                        @Field("sign") String sign,
                                        @Field("entName") String entName,
                                        @Field("cardNo") String cardNo,
                                        @Field("creditCode") String creditCode);

    /**
     * Same form as getUserInfoRequest, with sign before token.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryUserBean> getByUserId(@Field("method") String method,
                                    @Field("v") String apiVersion,
                                    @Field("timestamp") String timestamp,
                                    @Field("openid") String openId,
                                    @Field("secret") String secret,
                                    @Field("sign") String sign,
                                    @Field("token") String token);

    /**
     * Same form as sendCaptchaRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CaptchaBean> getCaptcha(@Field("method") String method,
                                 @Field("v") String apiVersion,
                                 @Field("timestamp") String timestamp,
                                 @Field("openid") String openId,
                                 @Field("secret") String secret,
                                 @Field("sign") String sign,
                                 @Field("mobile") String mobile);

    /**
     * Same form as getByCardNo.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<UserCompaListBean> getCompanyByCardNo(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("cardNo") String idNumber,
                                               @Field("sign") String sign);

    /**
     * Sends entName, cardNo, creditCode and token but no entId field, the same form as
     * getCheckInfoRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getCompanyByEntId(@Field("method") String method,
                                             @Field("v") String apiVersion,
                                             @Field("timestamp") String timestamp,
                                             @Field("openid") String openId,
                                             @Field("secret") String secret,
                                             @Field("sign") String sign,
                                             @Field("entName") String enterpriseName,
                                             @Field("cardNo") String cardNo,
                                             @Field("creditCode") String creditCode,
                                             @Field("token") String token);

    /**
     * Same form as getCity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> getCompanyByFuzzyName(@Field("city") String city,
                                            @Field("entProvince") String province,
                                            @Field("method") String method,
                                            @Field("v") String api_version,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openid,
                                            @Field("secret") String secret,
                                            @Field("sign") String sign,
                                            @Field("entName") String entName,
                                            @Field("cardNo") String cardNo,
                                            @Field("creditCode") String creditCode);

    /**
     * The same eleven fields as queryCompanyDetailWithIdRequest, ending with a String entId that
     * is dropped when null.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getCompanyByNameCardNo(@Field("method") String method,
                                                  @Field("v") String apiVersion,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("openid") String openId,
                                                  @Field("secret") String secret,
                                                  @Field("sign") String sign,
                                                  @Field("entName") String enterpriseName,
                                                  @Field("cardNo") String cardNo,
                                                  @Field("creditCode") String creditCode,
                                                  @Field("token") String token,
                                                  @Field("entId") String enterpriseId);

    /**
     * Same form as getProvince, read as AddressOrganizBean. getDepartmentList reads the same
     * fields into a DepartmentBean list.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<AddressOrganizBean> getDeptList(@Field("method") String method,
                                         @Field("v") String api_version,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openid,
                                         @Field("secret") String secret,
                                         @Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("pId") long pId);

    /**
     * The eight-argument overload, with deptId as a primitive long. Passing a single Map selects
     * the other getEmpList instead, which reads a list inside BaseEntity rather than a
     * QueryEmpListBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryEmpListBean> getEmpList(@Field("method") String method,
                                      @Field("v") String api_version,
                                      @Field("timestamp") String timestamp,
                                      @Field("openid") String openid,
                                      @Field("secret") String secret,
                                      @Field("deptId") long deptId,
                                      @Field("sign") String sign,
                                      @Field("token") String token);

    /**
     * Same ten fields as getCheckInfoRequest, with no entId.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getEntByNameCardNo(@Field("method") String method,
                                              @Field("v") String apiVersion,
                                              @Field("timestamp") String timestamp,
                                              @Field("openid") String openId,
                                              @Field("secret") String secret,
                                              @Field("sign") String sign,
                                              @Field("entName") String enterpriseName,
                                              @Field("cardNo") String cardNo,
                                              @Field("creditCode") String creditCode,
                                              @Field("token") String token);

    /**
     * Same as queryCompanyInfoRequest: a long entId between sign and token, always sent.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getEntByEntId(@Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("sign") String sign,
                                         @Field("entId") long enterpriseId,
                                         @Field("token") String originalToken);

    /**
     * The eight-argument overload, whose entId is a primitive long placed before token. A call
     * with eight arguments binds here.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getEnterpriseByEntId(@Field("method") String method,
                                                @Field("v") String apiVersion,
                                                @Field("timestamp") String timestamp,
                                                @Field("openid") String openId,
                                                @Field("secret") String secret,
                                                @Field("sign") String sign,
                                                @Field("entId") long enterpriseId,
                                                @Field("token") String originalToken);

    /**
     * The eleven-argument overload, with entName, cardNo and creditCode and a String entId last.
     * That entId is dropped when null, unlike the long entId of the shorter overload.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getEnterpriseByEntId(@Field("method") String method,
                                                @Field("v") String apiVersion,
                                                @Field("timestamp") String timestamp,
                                                @Field("openid") String openId,
                                                @Field("secret") String secret,
                                                @Field("sign") String sign,
                                                @Field("entName") String enterpriseName,
                                                @Field("cardNo") String cardNo,
                                                @Field("creditCode") String creditCode,
                                                @Field("token") String token,
                                                @Field("entId") String enterpriseId);

    /**
     * The same ten fields as getCheckInfoRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> getEnterpriseByNameCardNo(@Field("method") String method,
                                                     @Field("v") String apiVersion,
                                                     @Field("timestamp") String timestamp,
                                                     @Field("openid") String openId,
                                                     @Field("secret") String secret,
                                                     @Field("sign") String sign,
                                                     @Field("entName") String enterpriseName,
                                                     @Field("cardNo") String cardNo,
                                                     @Field("creditCode") String creditCode,
                                                     @Field("token") String token);

    /**
     * Same form as getByCardNo.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<UserCompaListBean> getEnterprisesByCardNo(@Field("method") String method,
                                                   @Field("v") String apiVersion,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("openid") String openId,
                                                   @Field("secret") String secret,
                                                   @Field("cardNo") String idNumber,
                                                   @Field("sign") String sign);

    /**
     * Same form as getCity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> getEnterprisesByFuzzyName(@Field("city") String city,
                                                @Field("entProvince") String province,
                                                @Field("method") String method,
                                                @Field("v") String api_version,
                                                @Field("timestamp") String timestamp,
                                                @Field("openid") String openid,
                                                @Field("secret") String secret,
                                                @Field("sign") String sign,
                                                @Field("entName") String entName,
                                                @Field("cardNo") String cardNo,
                                                @Field("creditCode") String creditCode);

    /**
     * Same form as getCity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> getFuzzyEntNames(@Field("city") String city,
                                       @Field("entProvince") String province,
                                       @Field("method") String method,
                                       @Field("v") String api_version,
                                       @Field("timestamp") String timestamp,
                                       @Field("openid") String openid,
                                       @Field("secret") String secret,
                                       @Field("sign") String sign,
                                       @Field("entName") String entName,
                                       @Field("cardNo") String cardNo,
                                       @Field("creditCode") String creditCode);

    /**
     * The seven-string overload, equal to getSealInfo. Passing a Map instead selects the FieldMap
     * getSealList, which reads a list of SealListBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SealListInfo> getSealList(@Field("method") String method,
                                   @Field("v") String api_version,
                                   @Field("openid") String openid,
                                   @Field("secret") String secret,
                                   @Field("timestamp") String timestamp,
                                   @Field("token") String token,
                                   @Field("sign") String sign);

    /**
     * Same as the seal log query without an end date: begin plus a primitive int signetId, and no
     * end field.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SignetDateBean> getSignetCountByMonth(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("begin") String startDate,
                                               @Field("signetId") int sealId);

    /**
     * Same as getSealLogRequestWithEndDate: begin, end, then signetId.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SignetDateBean> getSignetCountByRange(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("begin") String startDate,
                                               @Field("end") String endDate,
                                               @Field("signetId") int sealId);

    /**
     * Same form as getTasks, with objectId always sent.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<GetTaskBean2> getTask(@Field("method") String method,
                               @Field("v") String api_version,
                               @Field("timestamp") String timestamp,
                               @Field("openid") String openid,
                               @Field("secret") String secret,
                               @Field("sign") String sign,
                               @Field("token") String token,
                               @Field("objectId") int objectId,
                               @Field("objectType") String objectType);

    /**
     * Same form as getStatusList.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<StartEntListBean> getUserEntList(@Field("method") String method,
                                          @Field("v") String api_version,
                                          @Field("timestamp") String timestamp,
                                          @Field("openid") String openid,
                                          @Field("secret") String secret,
                                          @Field("sign") String sign,
                                          @Field("token") String token);

    /**
     * Same form as getUpdataInfo.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ApkUpdateInfo> getVersion(@Field("method") String method,
                                   @Field("v") String api_version,
                                   @Field("timestamp") String timestamp,
                                   @Field("openid") String openid,
                                   @Field("secret") String secret,
                                   @Field("sysId") String sysId,
                                   @Field("sign") String sign);

    /**
     * Same form as submitDataRequest, read into BaseResponse1. data must already be serialized by
     * the caller.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse1> issueApply(@Field("data") String data,
                                   @Field("method") String method,
                                   @Field("v") String apiVersion,
                                   @Field("openid") String openId,
                                   @Field("secret") String secret,
                                   @Field("timestamp") String timestamp,
                                   @Field("sign") String sign);

    /**
     * Same declaration as issueApply.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse1> issueInvoice(@Field("data") String data,
                                     @Field("method") String method,
                                     @Field("v") String apiVersion,
                                     @Field("openid") String openId,
                                     @Field("secret") String secret,
                                     @Field("timestamp") String timestamp,
                                     @Field("sign") String sign);

    /**
     * Same as handleApplyTaskRequest, with applyId before token.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> leaveUrge(@Field("method") String method,
                                             @Field("v") String api_version,
                                             @Field("openid") String openid,
                                             @Field("secret") String secret,
                                             @Field("timestamp") String timestamp,
                                             @Field("applyId") String applyId,
                                             @Field("token") String token,
                                             @Field("taskId") String taskId,
                                             @Field("sign") String sign);

    /**
     * The same ten fields as loginRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<LoginBean> login(@Field("method") String method,
                          @Field("v") String apiVersion,
                          @Field("timestamp") String timestamp,
                          @Field("openid") String openId,
                          @Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("secret") String secret,
                          @Field("sign") String sign,
                          @Field("equipmentCode") String equipmentCode,
                          @Field("equipmentType") String equipmentType);

    /**
     * Same as changePasswordRequest; newPassword goes under the password key.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> modifyPass(@Field("method") String method,
                                  @Field("v") String apiVersion,
                                  @Field("timestamp") String timestamp,
                                  @Field("openid") String openId,
                                  @Field("token") String token,
                                  @Field("oldPassword") String oldPassword,
                                  @Field("password") String newPassword,
                                  @Field("secret") String secret,
                                  @Field("sign") String sign);

    /**
     * userName is declared encoded=true, so Retrofit treats the value as already form-encoded and
     * keeps any existing percent escapes instead of escaping them again. A caller must therefore
     * pass the name in encoded form, or a literal % in it will be read as the start of an escape.
     * All other fields are encoded normally.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ModifyUserBean> modifyUser(@Field("method") String method,
                                    @Field("v") String apiVersion,
                                    @Field("timestamp") String timestamp,
                                    @Field("openid") String openId,
                                    @Field("secret") String secret,
                                    @Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("loginName") String loginName,
                                    @Field(value = "userName", encoded = true) String userName,
                                    @Field("sex") String sex,
                                    @Field("idCard") String idCard,
                                    @Field("tel") String phoneNumber);

    /**
     * addr comes first, before method; otherwise these are the same fields as modifyUser. userName
     * is likewise passed through as already encoded, while addr is encoded normally.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ModifyUserBean> modifyUserWithAddress(@Field("addr") String address,
                                               @Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("loginName") String loginName,
                                               @Field(value = "userName", encoded = true) String userName,
                                               @Field("sex") String sex,
                                               @Field("idCard") String idCard,
                                               @Field("tel") String phoneNumber);

    /**
     * The same eleven fields as queryCompanyDetailWithIdRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> postEnterpriseQuery(@Field("method") String method,
                                               @Field("v") String apiVersion,
                                               @Field("timestamp") String timestamp,
                                               @Field("openid") String openId,
                                               @Field("secret") String secret,
                                               @Field("sign") String sign,
                                               @Field("entName") String enterpriseName,
                                               @Field("cardNo") String cardNo,
                                               @Field("creditCode") String creditCode,
                                               @Field("token") String token,
                                               @Field("entId") String enterpriseId);

    /**
     * Same form as getMsg.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<PushMsgBean> pushMessage(@Field("method") String method,
                                  @Field("v") String api_version,
                                  @Field("timestamp") String timestamp,
                                  @Field("openid") String openid,
                                  @Field("secret") String secret,
                                  @Field("sign") String sign,
                                  @Field("token") String token);

    /**
     * The same eight fields as getInvoiceListRequest and getBillsPageRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> queryAllBills(@Field("method") String method,
                                      @Field("v") String apiVersion,
                                      @Field("timestamp") String timestamp,
                                      @Field("openid") String openId,
                                      @Field("secret") String secret,
                                      @Field("token") String token,
                                      @Field("role") String role,
                                      @Field("pagenum") String pageNum);

    /**
     * The eight-string overload, equal to getBillDetailRequest and read as BillDetailInfo. The map
     * overload with the same name reads FpxqInfo.DataBean instead.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillDetailInfo> queryBillDetail(@Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("billId") String billId,
                                         @Field("role") String role,
                                         @Field("sign") String sign);

    /**
     * Same as getReimbursementQueryRequestWithDate.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> queryBillsByDate(@Field("method") String method,
                                         @Field("v") String apiVersion,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openId,
                                         @Field("secret") String secret,
                                         @Field("token") String token,
                                         @Field("role") String role,
                                         @Field("kprqq") String startDate,
                                         @Field("kprqz") String endDate,
                                         @Field("ghfMc") String customerName,
                                         @Field("pagenum") String pageNum);

    /**
     * Same as getReimbursementQueryRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsListBean> queryBillsByKeyword(@Field("method") String method,
                                            @Field("v") String apiVersion,
                                            @Field("timestamp") String timestamp,
                                            @Field("openid") String openId,
                                            @Field("secret") String secret,
                                            @Field("token") String token,
                                            @Field("role") String role,
                                            @Field("ghfMc") String customerName,
                                            @Field("pagenum") String pageNum);

    /**
     * Same as getBillDetailQueryRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsDetailQueryInfo> queryBillsNoDate(@Field("method") String method,
                                                @Field("v") String apiVersion,
                                                @Field("timestamp") String timestamp,
                                                @Field("openid") String openId,
                                                @Field("secret") String secret,
                                                @Field("fpdm") String fpdm,
                                                @Field("fphm") String fphm,
                                                @Field("role") String role,
                                                @Field("token") String token,
                                                @Field("sign") String sign,
                                                @Field("state") String state);

    /**
     * Same as getBillDetailQueryWithDateRequest; kprqq is the only date key.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BillsDetailQueryInfo> queryBillsWithDate(@Field("method") String method,
                                                  @Field("v") String apiVersion,
                                                  @Field("timestamp") String timestamp,
                                                  @Field("openid") String openId,
                                                  @Field("secret") String secret,
                                                  @Field("fpdm") String fpdm,
                                                  @Field("fphm") String fphm,
                                                  @Field("kprqq") String startDate,
                                                  @Field("role") String role,
                                                  @Field("token") String token,
                                                  @Field("sign") String sign,
                                                  @Field("state") String state);

    /**
     * Same form as getCity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> queryEntByFuzzyName(@Field("city") String city,
                                          @Field("entProvince") String province,
                                          @Field("method") String method,
                                          @Field("v") String api_version,
                                          @Field("timestamp") String timestamp,
                                          @Field("openid") String openid,
                                          @Field("secret") String secret,
                                          @Field("sign") String sign,
                                          @Field("entName") String entName,
                                          @Field("cardNo") String cardNo,
                                          @Field("creditCode") String creditCode);

    /**
     * The same ten fields as getCheckInfoRequest, with no entId key.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> queryEntById(@Field("method") String method,
                                        @Field("v") String apiVersion,
                                        @Field("timestamp") String timestamp,
                                        @Field("openid") String openId,
                                        @Field("secret") String secret,
                                        @Field("sign") String sign,
                                        @Field("entName") String enterpriseName,
                                        @Field("cardNo") String cardNo,
                                        @Field("creditCode") String creditCode,
                                        @Field("token") String token);

    /**
     * Same form as getCheckInfoRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<QueryCompanyBean> queryEnterprise(@Field("method") String method,
                                           @Field("v") String apiVersion,
                                           @Field("timestamp") String timestamp,
                                           @Field("openid") String openId,
                                           @Field("secret") String secret,
                                           @Field("sign") String sign,
                                           @Field("entName") String enterpriseName,
                                           @Field("cardNo") String cardNo,
                                           @Field("creditCode") String creditCode,
                                           @Field("token") String token);

    /**
     * Same form as getByCardNo.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<UserCompaListBean> queryEnterpriseByCardNo(@Field("method") String method,
                                                    @Field("v") String apiVersion,
                                                    @Field("timestamp") String timestamp,
                                                    @Field("openid") String openId,
                                                    @Field("secret") String secret,
                                                    @Field("cardNo") String idNumber,
                                                    @Field("sign") String sign);

    /**
     * Same form as getCity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<EntNameInfo> queryEnterpriseByFuzzyName(@Field("city") String city,
                                                 @Field("entProvince") String province,
                                                 @Field("method") String method,
                                                 @Field("v") String api_version,
                                                 @Field("timestamp") String timestamp,
                                                 @Field("openid") String openid,
                                                 @Field("secret") String secret,
                                                 @Field("sign") String sign,
                                                 @Field("entName") String entName,
                                                 @Field("cardNo") String cardNo,
                                                 @Field("creditCode") String creditCode);

    /**
     * Same form as getNewsDetail.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<NewsDetailBean> queryNewsDetail(@Field("method") String method,
                                         @Field("v") String api_version,
                                         @Field("timestamp") String timestamp,
                                         @Field("openid") String openid,
                                         @Field("secret") String secret,
                                         @Field("newsId") String newsId,
                                         @Field("sign") String sign);

    /**
     * Same as getNewsListRequest; the int paging fields are always present.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<NewsListBean> queryNewsList(@Field("method") String method,
                                     @Field("v") String apiVersion,
                                     @Field("timestamp") String timestamp,
                                     @Field("openid") String openId,
                                     @Field("pagenum") int pageNum,
                                     @Field("pagesize") int pageSize,
                                     @Field("secret") String secret,
                                     @Field("sign") String sign);

    /**
     * The same fields as confirmResultRequest: billId and token, without sign.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> redFlushInvoice(@Field("method") String method,
                                       @Field("v") String apiVersion,
                                       @Field("timestamp") String timestamp,
                                       @Field("openid") String openId,
                                       @Field("secret") String secret,
                                       @Field("billId") String billId,
                                       @Field("token") String token);

    /**
     * The same twelve fields as registerRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<RegisterBean> register(@Field("method") String method,
                                @Field("v") String apiVersion,
                                @Field("timestamp") String timestamp,
                                @Field("openid") String openId,
                                @Field("secret") String secret,
                                @Field("sign") String sign,
                                @Field("mobile") String mobile,
                                @Field("captcha") String captcha,
                                @Field("password") String password,
                                @Field("userType") String userType,
                                @Field("equipmentCode") String equipmentCode,
                                @Field("equipmentType") String equipmentType);

    /**
     * The first request overload: seven strings ending in mobile, read as CaptchaBean. The
     * overloads differ in count or type, so the compiler picks one by how many arguments a call
     * passes.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CaptchaBean> request(@Field("method") String method,
                              @Field("v") String apiVersion,
                              @Field("timestamp") String timestamp,
                              @Field("openid") String openId,
                              @Field("secret") String secret,
                              @Field("sign") String sign,
                              @Field("mobile") String mobile);

    /**
     * The eight-string overload adds captcha and is read as CheckCaptchaBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<CheckCaptchaBean> request(@Field("method") String method,
                                   @Field("v") String apiVersion,
                                   @Field("timestamp") String timestamp,
                                   @Field("openid") String openId,
                                   @Field("secret") String secret,
                                   @Field("sign") String sign,
                                   @Field("mobile") String mobile,
                                   @Field("captcha") String captcha);

    /**
     * The nine-string overload puts mobile second, matching resetPassword, and is read as
     * BaseResponse. The argument count alone decides which request overload a call uses.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> request(@Field("method") String method,
                               @Field("mobile") String mobile,
                               @Field("v") String apiVersion,
                               @Field("timestamp") String timestamp,
                               @Field("openid") String openId,
                               @Field("password") String userPassword,
                               @Field("captcha") String authCode,
                               @Field("secret") String secret,
                               @Field("sign") String sign);

    /**
     * Same form as setDefaultEntInfoRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<SetDefaultEntBean> setDefaultEnt(@Field("method") String method,
                                          @Field("v") String apiVersion,
                                          @Field("timestamp") String timestamp,
                                          @Field("openid") String openId,
                                          @Field("secret") String secret,
                                          @Field("sign") String sign,
                                          @Field("token") String token,
                                          @Field("entId") long enterpriseId);

    /**
     * Same form as getOver.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<OverBean> signetRequest(@Field("method") String method,
                                 @Field("v") String api_version,
                                 @Field("timestamp") String timestamp,
                                 @Field("openid") String openid,
                                 @Field("secret") String secret,
                                 @Field("token") String token,
                                 @Field("applyId") String applyId,
                                 @Field("sign") String sign);

    /**
     * Same as submitDataRequest but read as BaseResponse1.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse1> submitBill(@Field("data") String data,
                                   @Field("method") String method,
                                   @Field("v") String apiVersion,
                                   @Field("openid") String openId,
                                   @Field("secret") String secret,
                                   @Field("timestamp") String timestamp,
                                   @Field("sign") String sign);

    /**
     * The same fields as transferApplyRequest, with the reply typed BaseEntity<Object>.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> transferSignet(@Field("method") String method,
                                            @Field("v") String api_version,
                                            @Field("openid") String openid,
                                            @Field("secret") String secret,
                                            @Field("timestamp") String timestamp,
                                            @Field("token") String token,
                                            @Field("applyId") String applyId,
                                            @Field("sign") String sign,
                                            @Field("toUser") String toUser,
                                            @Field("files") String files,
                                            @Field("transferReason") String transferReason,
                                            @Field("ccUserIds") String ccUserIds);

    /**
     * The same fields as assignTaskRequest, with the reply typed BaseEntity<Object>.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> transferTask(@Field("method") String method,
                                          @Field("v") String api_version,
                                          @Field("openid") String openid,
                                          @Field("secret") String secret,
                                          @Field("timestamp") String timestamp,
                                          @Field("token") String token,
                                          @Field("taskId") String taskId,
                                          @Field("userId") String userId,
                                          @Field("sign") String sign);

    /**
     * Same as sendUserImgRequest; userPic is a string field.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<ChangeHeadPicBean> upHead(@Field("method") String method,
                                   @Field("v") String apiVersion,
                                   @Field("timestamp") String timestamp,
                                   @Field("openid") String openId,
                                   @Field("secret") String secret,
                                   @Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("userPic") String userPic);

    /**
     * Same form as submitApplyRequest.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> urgeApply(@Field("method") String method,
                                             @Field("v") String api_version,
                                             @Field("openid") String openid,
                                             @Field("secret") String secret,
                                             @Field("timestamp") String timestamp,
                                             @Field("applyId") String applyId,
                                             @Field("token") String token,
                                             @Field("sign") String sign);

    /**
     * Sends appKey and receiptId, and no openid, secret or role, so its fields differ from
     * getBillPdfRequest's even though both parse PDFinfo. appKey comes first and method fifth.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<PDFinfo> getPdfInfo(@Field("appKey") String appKey,
                             @Field("timestamp") String timestamp,
                             @Field("v") String apiVersion,
                             @Field("token") String token,
                             @Field("method") String method,
                             @Field("receiptId") String receiptId,
                             @Field("sign") String sign);

    /**
     * The data part is a String, and every field comes from the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> auditApproveFlow(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse; same declaration as deleteCollect and unCollect.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> cancelCollection(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse. The map's method entry chooses the operation.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> cancelLeaveApply(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> changePassengerTickets(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as CollectSuccess.DataBean, the same declaration as postCollect.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<CollectSuccess.DataBean>> collect(@FieldMap Map<String, String> params);

    /**
     * The data part is typed Object, so no bean class is imposed on it.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> commentFlowTask(@FieldMap Map<String, String> params);

    /**
     * The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> commonRequest(@FieldMap Map<String, String> params);

    /**
     * The data part is typed Object.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> create(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> fetchMyApplyingList(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of BranchBean, the same declaration as getBranchListInfo.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BranchBean>>> getAccReimbursementCategory(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyDetailData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyDetailData>> getApplyInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as LeaveDetailBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LeaveDetailBean.DataBean>> getApplyInfoByApplyId(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getApplyList(@FieldMap Map<String, String> params);

    /**
     * The data part is declared as String, so a caller needing a number parses it itself.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getApplyingCount(@FieldMap Map<String, String> params);

    /**
     * The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getApproveCheckInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is an ArrayList of GetTaskBean2's nested RoleUsersBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ArrayList<GetTaskBean2.DataBean.RoleListBean.RoleUsersBean>>> getApproveUsers(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as FlowNextApproverData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FlowNextApproverData>> getApproverFlows(@FieldMap Map<String, String> params);

    /**
     * The reply is parsed whole as GetTaskBean2, without a BaseEntity wrapper.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<GetTaskBean2> getAuditorTask(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of BillsDetailQueryInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BillsDetailQueryInfo.DataBean>>> getBillsByPage(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as QueryUserBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryUserBean.DataBean>> getByMobile(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as ContractXiduApproveInfoData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractXiduApproveInfoData>> getContractApproveCheckInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of SignetData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignetData>>> getESignetList(@FieldMap Map<String, String> params);

    /**
     * The single-map overload of getEmpList; its data part is a list of QueryEmpListBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<QueryEmpListBean.DataBean>>> getEmpList(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as GoodsDetailBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<GoodsDetailBean.DataBean>> getGoodsInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as FpxqInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FpxqInfo.DataBean>> getInvoiceDetail(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as MsgListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<MsgListInfo.DataBean>> getMsgList(@FieldMap Map<String, String> params);

    /**
     * The data part is declared as String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getMyApplyingCount(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getMyApplyingList(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as FavoriteInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FavoriteInfo.DataBean>> getMyCollection(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as PsgRouteBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<PsgRouteBean.DataBean>> getPassengerTicketsList(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as ScanPersonageinfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ScanPersonageinfo.DataBean>> getPersonalScanInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as PointBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<PointBean.DataBean>> getPoint(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of FeitureListBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<FeitureListBean.DataBean>>> getReceiptInfoList(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getSealApplyList(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SealApplyListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SealApplyListInfo.DataBean>> getSealApplyingList(@FieldMap Map<String, String> params);

    /**
     * The single-map overload of getSealList; its data part is a list of SealListBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SealListBean.DataBean>>> getSealList(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of SealListInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SealListInfo.DataBean>>> getSealListByType(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as YzsyxqInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<YzsyxqInfo.DataBean>> getSealUseDetail(@FieldMap Map<String, String> params);

    /**
     * The map overload of getSignetList. A literal null argument would match both single-argument
     * getSignetList overloads and fail to compile, so a typed variable is needed.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SealListInfo.DataBean>>> getSignetList(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of SignetTypeData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignetTypeData>>> getSignetType(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SpanBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SpanBean.DataBean>> getSpanInfo(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as FlowTypeData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FlowTypeData>> getSysParamValue(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> getTrail(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as QueryUserBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryUserBean.DataBean>> getUserByMobile(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as AdminUserFaceBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<AdminUserFaceBean>> getUserFaceStatus(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as XiduSignetData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<XiduSignetData>> getXiduSignetData(@FieldMap Map<String, String> params);

    /**
     * The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getZoomImage(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse. Unlike createTaxiInvoice, all fields come from the map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> issueTaxiInvoice(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as LoginBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LoginBean.DataBean>> loginByFace(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as RealNameUpdataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<RealNameUpdataBean>> post(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> postFlowAction(@FieldMap Map<String, String> params);

    /**
     * The data part is typed Object.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> postSignetRequest(@FieldMap Map<String, String> params);

    /**
     * The map overload of queryBillDetail; its data part is parsed as FpxqInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FpxqInfo.DataBean>> queryBillDetail(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of BillsDetailQueryInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BillsDetailQueryInfo.DataBean>>> queryBillsDetail(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as QueryCompanyBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryCompanyBean.DataBean>> queryCompany(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as FpxqInfo.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<FpxqInfo.DataBean>> queryInvoiceDetail(@FieldMap Map<String, String> params);

    /**
     * The data part is a list of QueryOtherMsgBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<QueryOtherMsgBean.DataBean>>> queryOtherMsg(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as QueryUserBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<QueryUserBean.DataBean>> queryUserByMobile(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> rejectSignetApply(@FieldMap Map<String, String> params);

    /**
     * The single-map request overload, whose data part is a String. It is chosen whenever the one
     * argument is a Map.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> request(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> requestBaseResponse(@FieldMap Map<String, String> params);

    /**
     * The reply is a bare BaseResponse, not wrapped in BaseEntity.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> saveFiles(@FieldMap Map<String, String> params);

    /**
     * The reply is a bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseResponse> saveSealFiles(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as EntMenuData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<EntMenuData>> saveUserMenu(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SerachBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SerachBean.DataBean>> search(@FieldMap Map<String, String> params);

    /**
     * The data part is an ArrayList of GoodsNameBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ArrayList<GoodsNameBean.DataBean>>> searchGoods(@FieldMap Map<String, String> params);

    /**
     * The data part is parsed as SpanBean.DataBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SpanBean.DataBean>> signetScanning(@FieldMap Map<String, String> params);

    /**
     * The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> submitSealApply(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> submitSuggestion(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> unCollect(@FieldMap Map<String, String> params);

    /**
     * The data part is typed BaseResponse.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> untreadFlow(@FieldMap Map<String, String> params);

    /**
     * The data part is typed Object.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> updateEnterpriseSwitch(@FieldMap Map<String, String> params);

    /**
     * The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> updateUserFaceStatus(@FieldMap Map<String, String> params);

    /**
     * Sent as a form, so every value, however large, is a string that Retrofit URL-encodes into
     * the body. The data part is a String.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> uploadFace(@FieldMap Map<String, String> params);

    /**
     * The data part is a boxed Boolean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Boolean>> verifyFace(@FieldMap Map<String, String> params);

    /**
     * The same raw download as downloadByUrl. The whole body is buffered, and the caller must
     * close it.
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * The same query as getReeceiveRequest.
     */
    @GET("signets/?")
    Call<ZmInfo> searchSignets(@Query("entNameOrSignatureNo") String keyword, @Query("order") String orderBy);

    /**
     * Posts a caller-built MultipartBody to upload/ and reads UserPicBean. The body's own content
     * type, boundary included, is used.
     */
    @POST("upload/")
    Call<UserPicBean> uploadUserPic(@Body MultipartBody requestBody);

    /**
     * Accepts any RequestBody, including a MultipartBody, which extends it, and sends it with that
     * body's own content type. The data part is a String.
     */
    @POST("upload/")
    Call<BaseEntity<String>> upload(@Body RequestBody requestBody);

    /**
     * Same as upload.
     */
    @POST("upload/")
    Call<BaseEntity<String>> uploadFile(@Body RequestBody requestBody);

    /**
     * Same as upload.
     */
    @POST("upload/")
    Call<BaseEntity<String>> uploadImage(@Body RequestBody requestBody);

    /**
     * The same path as uploadSealImages but typed on RequestBody, so it also accepts bodies that
     * are not multipart. The data part is a list of SignetPicBean.
     */
    @POST("upload/")
    Call<BaseEntity<List<SignetPicBean>>> uploadFiles(@Body RequestBody requestBody);

    /**
     * Same as getMedicalContacts.
     */
    @GET("gateway/invoicecenter/contacts/")
    Call<BaseEntity<FamilyInfo>> getFamilyUserInfo(@Query("userId") String userId);

    /**
     * Same as getMedicalContacts.
     */
    @GET("gateway/invoicecenter/contacts/")
    Call<BaseEntity<FamilyInfo>> getFamilyInfo(@Query("userId") String userId);

    /**
     * Same as searchMedicalBills. A null key or value in the query map throws.
     */
    @GET("gateway/invoicecenter/contacts/{userId}/{familyUserId}/searchMedicalBill")
    Call<BaseEntity<WalletListInfo>> getBillList(@Path("userId") String userId,
                                                 @Path("familyUserId") String familyUserId,
                                                 @QueryMap Map<String, String> query);

    /**
     * Same as getHospitalsRequest.
     */
    @GET("gateway/invoicecenter/contacts/hospital")
    Call<BaseEntity<Hospital>> getHospitals();

    /**
     * Same as getWallet.
     */
    @GET("gateway/invoicecenter/contacts/{userId}/family")
    Call<BaseEntity<HosBean>> queryHospitals(@Path("userId") String userId, @Query("familyUserId") String familyUserId);

    /**
     * Same as postFamilyMember.
     */
    @POST("gateway/invoicecenter/contacts/{userId}")
    Call<BaseEntity<BaseResponse>> addFamily(@Path("userId") String userId, @Body RequestBody requestBody);

    /**
     * Same as postFamilyMember.
     */
    @POST("gateway/invoicecenter/contacts/{userId}")
    Call<BaseEntity<BaseResponse>> bindFamily(@Path("userId") String userId, @Body RequestBody requestBody);

    /**
     * Same as removeContactItem.
     */
    @DELETE("gateway/invoicecenter/contacts/{userId}/{familyUserId}")
    Call<BaseEntity<BaseResponse>> deleteFamily(@Path("userId") String userId, @Path("familyUserId") String familyUserId);

    /**
     * Same as remoteContact.
     */
    @PUT("gateway/invoicecenter/contacts/{userId}/{familyUserId}")
    Call<BaseEntity<BaseResponse>> updateFamily(@Path("userId") String userId,
                                                @Path("familyUserId") String familyUserId,
                                                @Body RequestBody requestBody);

    /**
     * Same as confirmPaymentRequest. All four path values are required.
     */
    @PUT("entOrderMain/biz/{id}/pay/mobilePhone/{mobilePhone}/signatureNo/{signatureNo}/payPwd/{payPwd}")
    Call<BaseEntity<BaseResponse>> payOrder(@Path("id") String orderId,
                                            @Path("mobilePhone") String mobilePhone,
                                            @Path("signatureNo") String signatureNo,
                                            @Path("payPwd") String password);

    /**
     * Same as getPayOrderListRequest.
     */
    @GET("entOrderMain/biz/page")
    Call<BaseEntity<XixinPayOrderData>> getOrderList(@Query("offset") String pageOffset,
                                                     @Query("limit") String pageLimit,
                                                     @Query("buyerPhone") String mobilePhone,
                                                     @Query("signatureNo") String sealNumber,
                                                     @Query("order") String orderBy);

    /**
     * Same as getPayCompanyListRequest.
     */
    @GET("organization/biz/mobilePhone/{mobilePhone}")
    Call<BaseEntity<List<PayCompanyData>>> getPayCompanyList(@Path("mobilePhone") String mobilePhone);

    /**
     * Same as getPayUserInfoRequest.
     */
    @GET("userPayPwdInfo/biz/mobilePhone/{mobilePhone}")
    Call<BaseEntity<PayUserData>> getPayUserInfo(@Path("mobilePhone") String mobilePhone);

    /**
     * Same as getPayOrderRequest.
     */
    @GET("entOrderMain/biz/{id}")
    Call<BaseEntity<XixinPayOrderInfo>> getOrderInfo(@Path("id") String orderId);

    /**
     * Query parameters come from the map, and token travels as an HTTP header named token rather
     * than a form field; a null token omits that header.
     */
    @GET("signatureDocument/convertState")
    Call<BaseEntity<String>> getConvertState(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * The data part is a SignatureDocumentBaseBean, with the same map and header handling as
     * getConvertState.
     */
    @GET("signatureDocument/pages")
    Call<BaseEntity<SignatureDocumentBaseBean>> getDocumentPages(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Same shape as getDocumentPages, against the draft path.
     */
    @GET("signatureDocument/draft")
    Call<BaseEntity<SignatureDocumentBaseBean>> getDraftDocument(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * The RequestCoustomBean is serialized into the body by the converter the Retrofit instance
     * was built with, so its body format depends on that converter.
     */
    @POST("signatureDocument/submit")
    Call<BaseEntity<SignatureDocumentBaseBean>> submitDocument(@Body RequestCoustomBean bean, @Header("token") String token);

    /**
     * The RequestSavePicBean is serialized by the configured converter, and token goes in a
     * header.
     */
    @POST("signatureDocument/pictures")
    Call<BaseEntity<SignatureDocumentBaseBean>> savePicDocument(@Body RequestSavePicBean bean, @Header("token") String token);

    @POST("signatureDocument/wifi")
    Call<BaseEntity<SignatureDocumentBaseBean>> wifiSign(@Body Map<String, String> params, @Header("token") String token);

    /**
     * The SystemContractRequestBean is serialized by the converter.
     */
    @POST("signatureDocument/template")
    Call<BaseEntity<SignatureDocumentBaseBean>> upDate(@Body SystemContractRequestBean bean, @Header("token") String token);

    /**
     * The Map body is serialized by the converter, and the data part is a
     * SignatureDocumentBaseBean.
     */
    @POST("signatureDocument/htmlToPdf")
    Call<BaseEntity<SignatureDocumentBaseBean>> htmlToPdf(@Body Map<String, String> params, @Header("token") String token);

    /**
     * The map becomes query parameters; the data part is YunFileListData.
     */
    @GET("userFile/page")
    Call<BaseEntity<YunFileListData>> getYunFileList(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * POST with a Map body serialized by the converter.
     */
    @POST("userFile/delete")
    Call<BaseEntity<BaseResponse>> deleteUserFile(@Body Map<String, String> params, @Header("token") String token);

    /**
     * A Map<String, Object> body lets values of different types sit side by side, each serialized
     * by the converter according to its runtime type.
     */
    @POST("signatureTask/delete")
    Call<BaseEntity<BaseResponse>> deleteTask(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Reads a whole PDFinfo, not a BaseEntity wrapper.
     */
    @GET("signatureTask/fileId")
    Call<PDFinfo> getProcessFileId(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * The data part is a list of SignTaskListData's nested ElementsBean.
     */
    @GET("signatureTask/page")
    Call<BaseEntity<List<SignTaskListData.ElementsBean>>> getSignTaskList(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * The data part is a Map<String, String>.
     */
    @GET("userFile/detail")
    Call<BaseEntity<Map<String, String>>> getUserFile(@QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * The data part is a String.
     */
    @POST("userFile/save")
    Call<BaseEntity<String>> saveUserFile(@Body Map<String, String> params, @Header("token") String token);

    /**
     * The header-only overload of getSignetList. It is chosen when the one argument is a String.
     */
    @GET("userSign/signets")
    Call<BaseEntity<List<SignBean>>> getSignetList(@Header("token") String token);

    /**
     * Only the token header is sent; the data part is a list of SignBean.
     */
    @GET("userSign/list")
    Call<BaseEntity<List<SignBean>>> getSignList(@Header("token") String token);

    /**
     * signetId is a query parameter, dropped when null.
     */
    @GET("userSign/certificates")
    Call<BaseEntity<List<UserSignCerBean>>> getUserSignCerList(@Query("signetId") String signetId, @Header("token") String token);

    /**
     * The data part is itself a raw BaseEntity.
     */
    @POST("signatureTask/sendSigner")
    Call<BaseEntity<BaseEntity>> sendSigner(@Body SendSignerBean bean, @Header("token") String token);

    /**
     * The same RealNameVerifiBean type is sent and read back.
     */
    @POST("realName/verify")
    Call<BaseEntity<RealNameVerifiBean>> submitRealNameVerify(@Body RealNameVerifiBean bean, @Header("token") String token);

    /**
     * The RealNameOCRBean body is converted, and the data part is UserIdCardData.
     */
    @POST("realName/idCard")
    Call<BaseEntity<UserIdCardData>> recognizeIdCard(@Body RealNameOCRBean bean, @Header("token") String token);

    /**
     * Takes no token parameter, so no token header is ever added to this request.
     */
    @POST("realName/save")
    Call<BaseEntity<RealNameOCRSaveBean>> saveRealName(@Body RealNameOCRSaveBean bean);
}
