/*
 * Declares every HTTP call of the module as a Retrofit Call. The interface is shared by the
 * services ApiClient builds for each server, so which server answers depends on the instance used.
 * The gateway calls POST a form to the relative path gateway?, resolved against the base URL. Most
 * of them take a FieldMap whose entries become the form fields, so the caller supplies the method
 * name and every other field. The other calls are GETs whose path or query carries the ids.
 * Nothing is sent until a Call is executed or enqueued, and each Call can run once.
 */
package com.example.onlyrunone.utils;

import com.example.onlyrunone.onlybean.BankBranchBeAN;
import com.example.onlyrunone.onlybean.EndInfoData;
import com.example.onlyrunone.onlybean.ICFileBean;
import com.example.onlyrunone.onlybean.JiguanData;
import com.example.onlyrunone.onlybean.MessageData;
import com.example.onlyrunone.onlybean.PersonData;
import com.example.onlyrunone.onlybean.PicRequstBean;
import com.example.onlyrunone.onlybean.ProcessData;
import com.example.onlyrunone.onlybean.SignBean;
import com.example.onlyrunone.onlybean.SignData;
import com.example.onlyrunone.onlybean.SignDataOnly;
import com.example.onlyrunone.onlybean.SignHomeCountBean;
import com.example.onlyrunone.onlybean.SignTemplates;
import com.example.onlyrunone.onlybean.SignetCountData;
import com.example.onlyrunone.onlybean.SignetDetailData;
import com.example.onlyrunone.onlybean.SignetPicBean;
import com.example.onlyrunone.onlybean.SignetTestData;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.LoginBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The calls of the company-registration module: gateway methods (the "method" parameter names
 * them), the signet registry's REST calls, and the demo data reset.
 */
public interface ApiService {

    /**
     * The only call with fixed named fields: each argument becomes one form field under the given
     * name, and a null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LoginBean.DataBean>> login(@Field("method") String method, @Field("v") String version,
                                               @Field("timestamp") String timestamp, @Field("secret") String secret,
                                               @Field("mobile") String mobile, @Field("password") String password,
                                               @Field("openid") String openid, @Field("sign") String sign,
                                               @Field("equipmentType") String equipmentType);

    /**
     * A FieldMap must not hold a null key or value, or Retrofit rejects the request while building
     * it. The map's iteration order becomes the field order in the body.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<LoginBean.DataBean>> getUserByToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignHomeCountBean>> getFilesCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<MessageData>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * BaseEntity<String> is parsed by Gson, not scalars, since only a bare String type matches the
     * scalars converter.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> submitForm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<ProcessData>>> getNowFlow(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<JiguanData>>> searchOrganization(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<BankBranchBeAN>>> searchBranch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> postRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> makeTemplatesNew(@FieldMap Map<String, String> params);

    /**
     * The whole response, pages and sender included, is parsed into SignTemplates, which screens
     * then pass on in a Bundle.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignTemplates>> pdfToPages(@FieldMap Map<String, String> params);

    /**
     * Yields the documents that IcFileAdapter lists, each parsed into an ICFileBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<ICFileBean>>> getSignDoc(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BaseResponse>> saveRegisterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> saveBankRegisterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> saveTaxRegisterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<PicRequstBean.DataBean>> saveSignerOnce(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignBean>>> getUserSignList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignBean>>> getValiditySignFiles(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignData>> sendSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignDataOnly>> getSignFileList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<SignetPicBean>>> getEntSignets(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<Object>> saveChapter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<EndInfoData>> getTheEndInfo(@FieldMap Map<String, String> params);

    /**
     * The id fills {id} in the path and is URL-encoded, so "12" requests person/12 under the base
     * URL. A null id makes the request fail to build.
     */
    @GET("person/{id}")
    Call<BaseEntity<PersonData>> getPersonInfo(@Path("id") String signetRegistrationId);

    /**
     * Paging and filter values are all strings. A null one is dropped from the query rather than
     * sent empty.
     */
    @GET("signets")
    Call<BaseEntity<SignetDetailData>> getSignetList(@Query("personId") String personId, @Query("pageNum") String pageNum,
                                                     @Query("pageSize") String pageSize, @Query("state") String state);

    /**
     * Pages by pageNum only; the page size is left to the server.
     */
    @GET("usage")
    Call<BaseEntity<SignetCountData>> getSignetUsage(@Query("signetRegistrationId") String signetRegistrationId,
                                                     @Query("pageNum") String pageNum);

    @GET("registration")
    Call<BaseEntity<SignetTestData>> getSignetRegistration(@Query("userId") String userId, @Query("signetId") String signetId);

    /**
     * "." resolves to the base URL itself, so this fetches the server's root. The raw BaseEntity
     * leaves the payload type unchecked.
     */
    @GET(".")
    Call<BaseEntity> requestConfig();
}
