/*
 * Declares the Retrofit calls for contract templates, signing, the "my contracts" home and
 * photo-contract uploads. Every method POSTs a form-encoded body to the same relative path
 * "gateway?", so the path is identical for every call and requests differ only by the fields the
 * caller puts in the map. They also differ in the type Retrofit parses the reply into, which is
 * always wrapped in BaseEntity. Retrofit rejects a null key or value in a @FieldMap with
 * IllegalArgumentException, and an empty map sends an empty form body. Nothing is sent until the
 * returned Call is executed or enqueued, and each Call runs only once unless cloned.
 */
package com.example.yumingoffice.net;

import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixincontract.bean.BasePageXiXinBean;
import com.example.xixincontract.bean.ContractCountData;
import com.example.xixincontract.bean.ContractData;
import com.example.xixincontract.bean.ContractHomeBean;
import com.example.xixincontract.bean.ContractImageData;
import com.example.xixincontract.bean.ContractPathData;
import com.example.xixincontract.bean.ContractSignDetailBean;
import com.example.xixincontract.bean.ContractTemplateInfoBean;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.ReturnTestBean;
import com.example.xixincontract.bean.SignPeopleData;
import com.example.xixincontract.bean.UserSignCerBaseBean;
import com.example.xixincontract.bean.UserSignCertificateBean;
import com.example.yumingoffice.baen.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 合同相关接口
 */

public interface ContractApi {
    // ==============================  合同模板相关 ========================================
    /**
     * 获取合同模板分页查询
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<BasePageXiXinBean<ContractTemplateInfoBean>>> getContractTemplatePage( @FieldMap Map<String,String> fields);

    /**
     * 获取合同模板列表
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractTemplateInfoBean>> getContractTemplate( @FieldMap Map<String,String> fields);


    // =================================== 合同预览、签约  =========================================
    /**
     * 根据申请Id获取合同详细详情信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> getContractDetailData(@FieldMap Map<String, String> para);


    /**
     * 根据签署Id获取签署文档Id
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractSignDetailBean>> getContractSignDetail(@FieldMap Map<String, String> para);

    /**
     * 获取用户签名证书
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<UserSignCertificateBean>> getUserSignCertificate(@FieldMap Map<String, String> para);

    /**
     * 获取用户基础签名信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<UserSignCerBaseBean>> getUserSignCerBase(@FieldMap Map<String, String> para);

    /**
     * 获取签名文件信息PDF
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ReturnTestBean>> testReturn(@FieldMap Map<String, String> para);

    /**
     * 获取合同详情浏览器路径
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractPathData>> getContractPath(@FieldMap Map<String, String> para);


    /**
     * 获取签名结果返回
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getSignResult(@FieldMap Map<String, String> para);

    /**
     * 获取需要签名的公司角色，如收款银行
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<FlowRolesBean.ElementsBean>>> getFlowRoleElements(@FieldMap Map<String, String> para);

    /**
     * 根据公司名称获取审核人信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<ApproveBean.ElementsBean>>> getApproveElements(@FieldMap Map<String, String> para);

    // ================================== 我的合同相关 ===========================================
    /**
     * 获取我的合同首页信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractHomeBean>> getContractHome(@FieldMap Map<String, String> para);


    /**
     * 根据签署类型获取合同列表数据
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> getContractList( @FieldMap Map<String,String> fields);

    /**
     * 获取合同数量相关信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractCountData>> getContractCount(@FieldMap Map<String, String> para);

    /**
     * 获取合同类型
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractTypeJsonData>> getContractTypes(@FieldMap Map<String, String> para);

    /**
     * 获取签约相关信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignPeopleData>> getSignPeople(@FieldMap Map<String, String> para);

    /**
     * 获取字符串返回结果
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> getStringResult(@FieldMap Map<String, String> para);

    // ===========================  印照合同相关 ================================

    /**
     * 合同图片上传
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractImageData>> getContractImage(@FieldMap Map<String, String> para);

    /**
     * 根据申请Id获取合同详细信息
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> getContractData(@FieldMap Map<String, String> para);

    // ---- Declared from the callers of HttpUtil (their names and the fields they send).

    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> checkElecSignet(@FieldMap Map<String, String> params);

    /**
     * Reply type matches testReturn (BaseEntity<ReturnTestBean>), so only the fields the caller
     * sends separate the two requests on the wire.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ReturnTestBean>> contractOperation(@FieldMap Map<String, String> params);

    /**
     * Parses into ContractData, the same shape as getContractDetailData, getContractList and
     * getContractData.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> createSignProcess(@FieldMap Map<String, String> params);

    /**
     * Also parses into ContractData; the shared path means the server can only tell this apart
     * from createSignProcess by the form fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> fileSignProcess(@FieldMap Map<String, String> params);

    /**
     * Uses the same reply type as getUserSignCerBase, so callers read the certificate list from a
     * UserSignCerBaseBean payload.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<UserSignCerBaseBean>> getCertificateList(@FieldMap Map<String, String> params);

    /**
     * Shares ContractImageData with getContractImage, whose documented purpose is image upload,
     * though this call also only sends string fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractImageData>> getContractImageList(@FieldMap Map<String, String> params);

    /**
     * Parsed the same way as getContractSignDetail, into ContractSignDetailBean.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractSignDetailBean>> getContractPageDetail(@FieldMap Map<String, String> params);

    /**
     * The payload is a list of FlowRolesBean.ElementsBean, like getFlowRoleElements; an empty list
     * is a valid reply.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<List<FlowRolesBean.ElementsBean>>> getContractSigningFlow(@FieldMap Map<String, String> params);

    /**
     * Reply shape is ContractCountData, shared with getContractCount.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractCountData>> getContractStatistics(@FieldMap Map<String, String> params);

    /**
     * Reply shape is ContractTypeJsonData, shared with getContractTypes; its ChildListBean entries
     * match the element type of the static contractTypes list in BaseApplication.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractTypeJsonData>> getContractTypeTree(@FieldMap Map<String, String> params);

    /**
     * Parsed as UserSignCertificateBean, the same type getUserSignCertificate returns.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<UserSignCertificateBean>> getElecSignetList(@FieldMap Map<String, String> params);

    /**
     * The payload is a plain String; a body that does not fit BaseEntity<String> fails at
     * conversion, not at the request.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> postContractCheck(@FieldMap Map<String, String> params);

    /**
     * Same String-payload shape as getSignResult and getStringResult.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> postSignedParams(@FieldMap Map<String, String> params);

    /**
     * Parses into ContractHomeBean, like getContractHome; the generic name says nothing about the
     * request, which is defined entirely by the fields.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractHomeBean>> request(@FieldMap Map<String, String> params);

    /**
     * Parsed as SignPeopleData, the same type getSignPeople uses.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<SignPeopleData>> searchUserInfo(@FieldMap Map<String, String> params);

    /**
     * Another String-payload call on the shared gateway path.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<String>> signingFlow(@FieldMap Map<String, String> params);

    /**
     * Shares the ContractData reply type with the other detail and list calls above.
     */
    @FormUrlEncoded
    @POST("gateway?")
    Call<BaseEntity<ContractData>> submitPhotoSign(@FieldMap Map<String, String> params);
}
