/*
 * Declares the Retrofit service for a single servlet endpoint. Every method sends a POST to the
 * same relative path and passes its only argument, a JSON string, as the URL-encoded requestdata
 * query parameter. Because the path and the argument shape never vary, which operation the server
 * performs depends only on the content of that string. Only the declared Call type differs from
 * method to method.
 */
package com.example.yumingoffice.baen;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

		public interface RequestSerives {
			/**
			 * Each method returns an unexecuted Call: nothing is sent until the caller invokes
			 * execute() or enqueue(), and one Call instance can run only once, so clone() it to
			 * retry.
			 */
			@POST("dzzdzx_new/ydswjServlet?")

            /*
              创建一个里面是Call类型的请求方法
             */
			Call<UserInfo> getString(@Query("requestdata") String json);


            @POST("dzzdzx_new/ydswjServlet?")
            Call<RegisterInfo> getRegisterInfo(@Query("requestdata") String json);

            @POST("dzzdzx_new/ydswjServlet?")
            Call<MessageInfo> getNotification(@Query("requestdata") String json);

            @POST("dzzdzx_new/ydswjServlet?")
            Call<MessageDetail> getNotificationDetail(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<NewestInfo> getNewsData(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<BillsListInfo> getBillsData(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<PersonalInfo> postPersonal(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<PictureInfo> getPicture(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<BaseResponse> postBills(@Query("requestdata") String json);

			/**
			 * getrelevance and getratepa share the FirmInfo reply type, while postBills and
			 * deleterelevance get a plain BaseResponse.
			 */
			@POST("dzzdzx_new/ydswjServlet?")
			Call<FirmInfo> getrelevance(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<FirmInfo> getratepa(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<Ratepayer> getratepayer(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<Relevance> postrelevance(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<BaseResponse> deleterelevance(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<NewsPaperInfo> getNewsPaperInfoData(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<BillsCheckInfo> getCheckBills(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<IdCodeInfo> getIdCodeInfo(@Query("requestdata") String json);

			@POST("dzzdzx_new/ydswjServlet?")
			Call<BillsDetailQueryInfo> getBillsDetailQueryData(@Query("requestdata") String json);



        }
