/*
 * Declares the Retrofit calls for the finance reimbursement workflow: lookups of flow roles,
 * approvers, cost types and invoices; starting a reimbursement, withdrawal or payment; searching
 * tasks and processes; and operating on, handing over or reminding about a task. GET calls take
 * their filters from a @QueryMap, and POST calls send one bean as a @Body, serialised by the
 * converter in use. Every call passes the session token in a "token" header, which Retrofit leaves
 * out when the value is null. Placeholders such as {type}, {applyId} and {applyIdStr} are filled
 * from @Path arguments, and a null path value or body makes Retrofit throw
 * IllegalArgumentException. Several declarations after the marker comment reuse the same method,
 * path and types as earlier ones.
 */
package com.example.yumingoffice.net;

import com.example.xixinaccount.bean.AddAccountBean;
import com.example.xixinaccount.bean.AddDrawMoneyBean;
import com.example.xixinaccount.bean.AddPayMoneyBean;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.CostTypeBean;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BasePageEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 账务相关接口
 */

public interface FinanceApi {
    /**
     * 获取需要签名的公司角色，如收款银行
     */
    @GET("flow/roles")
    Call<BaseEntity<FlowRolesBean>> getFlowRoles(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * 根据公司名称获取审核人信息
     */
    @GET("roleUser/findAll")
    Call<BaseEntity<ApproveBean>> getApproveRoleUsers(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * 报销费用发起任务
     */
    @POST("financeReimburse/startTask/post/reimbursement")
    Call<BaseEntity> submitReimbursement(@Body AddAccountBean accountBean, @Header("token") String token);

    /**
     * 报销发票上传
     */
    @POST("einvoiceInfo")
    Call<BaseEntity<InvoiceInfoBean>> uploadInvoice(@Body InvoiceInfoBean invoiceInfoBean, @Header("token") String token);


    /**
     * 报销提现发起任务
     */
    @POST("financeReimburse/startTask/post/drawMoney")
    Call<BaseEntity> submitDrawMoney(@Body AddDrawMoneyBean withdrawBean, @Header("token") String token);


    /**
     * 报销付款发起任务
     */
    @POST("financeReimburse/startTask/post/payment")
    Call<BaseEntity> submitPayment(@Body AddPayMoneyBean payBean, @Header("token") String token);


    /**
     * 报销查询任务
     */
    @GET("financeReimburse/search/{type}")
    Call<BaseEntity<BasePageEntity<FinanceInfoProcessBaseBean>>> searchFinanceByType(@Path("type") String type, @QueryMap Map<String, String> para, @Header("token") String token);


    /**
     * 报销查询流程
     */
    @GET("financeReimburse/search/financeInfo/{type}")
    Call<BaseEntity<BasePageEntity<FinanceInfoProcessBaseBean>>> searchFinanceInfo(@Path("type") String type, @QueryMap Map<String, String> para, @Header("token") String token);


    /**
     * 财务处理操作
     */
    @POST("financeReimburse/operate/overTask/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> overFinanceTask(@Path("type") String flowName, @Body OperationBean operationBean, @Header("token") String token);


    /**
     * 财务转交操作
     */
    @POST("financeReimburse/operate/turnTask/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> turnFinanceTask(@Path("type") String flowName, @Body OperationBean operationBean, @Header("token") String token);


    /**
     * 报销发票token
     */
    @GET("einvoiceInfo/token")
    Call<BaseEntity<List<InvoiceInfoBean>>> getInvoiceToken(@QueryMap Map<String, String> para, @Header("token") String token);


    /**
     * 已办事宜统一提交
     */
    @POST("comment")
    Call<BaseEntity> postComment(@Body OperationBean bean, @Header("token") String token);


    /**
     * 报销查询流程
     */
    @GET("financeReimburse/search/financeInfo")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> searchFinanceInfoList(@QueryMap Map<String, String> para, @Header("token") String token);


    /***********************************  复制流程重发起  ********************************************/
    /**
     * 报销复制流程-费用申请
     */
    @POST("financeReimburse/startTask/repost/reimbursement/{applyId}")
    Call<BaseEntity> resubmitReimbursement(@Path("applyId") String applyId, @Body AddAccountBean accountBean, @Header("token") String token);


    /**
     * 报销提现重新发起任务
     */
    @POST("financeReimburse/startTask/repost/drawMoney/{applyId}")
    Call<BaseEntity> resubmitDrawMoney(@Path("applyId") String applyId, @Body AddDrawMoneyBean withdrawBean, @Header("token") String token);

    /**
     * 报销提现发起任务
     */
    @POST("financeReimburse/startTask/post/reimbursement/draw/{applyIdStr}")
    Call<BaseEntity> resubmitReimbursementDraw(@Path("applyIdStr") String applyId, @Body AddAccountBean payBean, @Header("token") String token);


    /**
     * 报销付款重新发起任务
     */
    @POST("financeReimburse/startTask/repost/payment/{applyId}")
    Call<BaseEntity> resubmitPayment(@Path("applyId") String applyId, @Body AddPayMoneyBean payBean, @Header("token") String token);


    /**
     * 转交后-提醒
     */
    @POST("financeReimburse/operate/turnTask/remind/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> remindTurnedTask(@Path("type") String flowName, @Body OperationBean bean, @Header("token") String token);


    /**
     * 处理完成后-提醒
     */
    @POST("financeReimburse/operate/overTask/remind/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> remindOverTask(@Path("type") String flowName, @Body OperationBean bean, @Header("token") String token);

    /**
     * 查询费用类型下拉框
     */
    @GET("costType/tree/costType")
    Call<BaseEntity<List<CostTypeBean>>> getCostTypeTree(@QueryMap Map<String, String> para, @Header("token") String token);

    // ---- Declared from the callers of HttpUtil (their names and the fields they send).

    @GET("financeReimburse/search/financeInfo")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> getProcessDetail(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * Same GET path, query map and reply type as getProcessDetail and searchFinanceInfoList, so
     * the three produce identical requests for identical arguments.
     */
    @GET("financeReimburse/search/financeInfo")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> getFinanceDetail(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * Identical request to getInvoiceToken: a GET on einvoiceInfo/token whose payload is a list of
     * invoices.
     */
    @GET("einvoiceInfo/token")
    Call<BaseEntity<List<InvoiceInfoBean>>> getInvoices(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * Identical request to uploadInvoice: the invoice bean goes in the body and the saved invoice
     * comes back as the payload.
     */
    @POST("einvoiceInfo")
    Call<BaseEntity<InvoiceInfoBean>> addInvoice(@Body InvoiceInfoBean invoiceInfoBean, @Header("token") String token);

    /**
     * Same POST as submitReimbursement and addReimbursement; the reply is a BaseEntity with no
     * type argument, so its payload is not parsed into a specific class.
     */
    @POST("financeReimburse/startTask/post/reimbursement")
    Call<BaseEntity> addReimburse(@Body AddAccountBean accountBean, @Header("token") String token);

    /**
     * Third declaration of the same reimbursement start request; it behaves exactly like
     * addReimburse.
     */
    @POST("financeReimburse/startTask/post/reimbursement")
    Call<BaseEntity> addReimbursement(@Body AddAccountBean accountBean, @Header("token") String token);

    /**
     * Same request as submitDrawMoney, starting a withdrawal from an AddDrawMoneyBean.
     */
    @POST("financeReimburse/startTask/post/drawMoney")
    Call<BaseEntity> addDrawMoney(@Body AddDrawMoneyBean withdrawBean, @Header("token") String token);

    /**
     * Same request as submitPayment, starting a payment from an AddPayMoneyBean.
     */
    @POST("financeReimburse/startTask/post/payment")
    Call<BaseEntity> addPayMoney(@Body AddPayMoneyBean payBean, @Header("token") String token);

    /**
     * Same request as resubmitReimbursementDraw; applyId fills {applyIdStr} and is path-encoded by
     * Retrofit, so a "/" in it becomes %2F instead of adding a path segment.
     */
    @POST("financeReimburse/startTask/post/reimbursement/draw/{applyIdStr}")
    Call<BaseEntity> reimburseLoan(@Path("applyIdStr") String applyId,
                                   @Body AddAccountBean payBean,
                                   @Header("token") String token);

    /**
     * Uses the repost path with the existing applyId, the same request as resubmitReimbursement,
     * rather than the post path used to start a new one.
     */
    @POST("financeReimburse/startTask/repost/reimbursement/{applyId}")
    Call<BaseEntity> editReimbursement(@Path("applyId") String applyId,
                                       @Body AddAccountBean accountBean,
                                       @Header("token") String token);

    /**
     * Same repost request as resubmitDrawMoney; applyId selects the earlier application.
     */
    @POST("financeReimburse/startTask/repost/drawMoney/{applyId}")
    Call<BaseEntity> updateDrawMoney(@Path("applyId") String applyId,
                                     @Body AddDrawMoneyBean withdrawBean,
                                     @Header("token") String token);

    /**
     * Same repost request as resubmitPayment.
     */
    @POST("financeReimburse/startTask/repost/payment/{applyId}")
    Call<BaseEntity> editPayMoney(@Path("applyId") String applyId,
                                  @Body AddPayMoneyBean payBean,
                                  @Header("token") String token);

    /**
     * Same GET as getApproveRoleUsers; the payload is ApproveBean, not a list.
     */
    @GET("roleUser/findAll")
    Call<BaseEntity<ApproveBean>> getApproverList(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * Same GET as getCostTypeTree; the payload is the list of CostTypeBean nodes.
     */
    @GET("costType/tree/costType")
    Call<BaseEntity<List<CostTypeBean>>> getCostTypeList(@QueryMap Map<String, String> para, @Header("token") String token);

    /**
     * Same request as searchFinanceByType; type is a path segment and paging or filter values
     * travel in the query map, with the page wrapped in BasePageEntity.
     */
    @GET("financeReimburse/search/{type}")
    Call<BaseEntity<BasePageEntity<FinanceInfoProcessBaseBean>>> getTaskList(@Path("type") String type,
                                                                             @QueryMap Map<String, String> para,
                                                                             @Header("token") String token);

    /**
     * Same request as searchFinanceInfo, which differs from getTaskList only by the extra
     * financeInfo segment before {type}.
     */
    @GET("financeReimburse/search/financeInfo/{type}")
    Call<BaseEntity<BasePageEntity<FinanceInfoProcessBaseBean>>> getApplies(@Path("type") String type,
                                                                            @QueryMap Map<String, String> para,
                                                                            @Header("token") String token);

    /**
     * Identical to overFinanceTask and submitOperation: flowName fills {type} on the overTask
     * path.
     */
    @POST("financeReimburse/operate/overTask/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> operateProcess(@Path("type") String flowName,
                                                                @Body OperationBean operationBean,
                                                                @Header("token") String token);

    /**
     * Same request as operateProcess.
     */
    @POST("financeReimburse/operate/overTask/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> submitOperation(@Path("type") String flowName,
                                                                 @Body OperationBean operationBean,
                                                                 @Header("token") String token);

    /**
     * Posts to turnTask, the same request as turnFinanceTask, so this call hands the task over and
     * does not finish it.
     */
    @POST("financeReimburse/operate/turnTask/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> accountOperation(@Path("type") String flowName,
                                                                  @Body OperationBean operationBean,
                                                                  @Header("token") String token);

    /**
     * Same request as remindOverTask, on the remind path under overTask.
     */
    @POST("financeReimburse/operate/overTask/remind/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> remindProcess(@Path("type") String flowName,
                                                               @Body OperationBean bean,
                                                               @Header("token") String token);

    /**
     * Same POST on comment as postComment, but here the payload is parsed as
     * FinanceInfoProcessBaseBean instead of being left untyped.
     */
    @POST("comment")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> submitComment(@Body OperationBean bean, @Header("token") String token);

    /**
     * Only declaration for the urge path; flowName fills {type} and the OperationBean is the body.
     */
    @POST("financeReimburse/operate/urge/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> urgeProcess(@Path("type") String flowName,
                                                             @Body OperationBean bean,
                                                             @Header("token") String token);

    /**
     * Only declaration for the revoke path; it takes the same arguments as urgeProcess and returns
     * the same type.
     */
    @POST("financeReimburse/operate/revoke/{type}")
    Call<BaseEntity<FinanceInfoProcessBaseBean>> revokeProcess(@Path("type") String flowName,
                                                               @Body OperationBean bean,
                                                               @Header("token") String token);
}
