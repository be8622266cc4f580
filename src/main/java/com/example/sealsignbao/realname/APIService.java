/*
 * Talks to the face service over HTTP: it first trades a key pair for an access token, then sends
 * a name, ID number and a base64 face photo for the police identity check. It is a singleton and
 * must be init-ed with a Context before any call, since post needs both the OkHttp client and a
 * main-looper Handler. The token from initAccessTokenWithAkSk is kept in a shared field that
 * policeVerify reads, so the token call should succeed first. Every answer, good or bad, reaches
 * the listener on the main thread as a parsed object or a FaceException.
 */
package com.example.sealsignbao.realname;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;
import com.example.sealsignbao.realname.model.LivenessVsIdcardResult;
import com.example.yumingoffice.net.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 人脸识别服务的在线接口：以apiKey、secretKey换取access token，公安身份核实(人脸与身份证照片比对)。
 * 结果在主线程回调。
 */
public class APIService {

    /**
     * Every request goes to a path under this base, e.g. FACE_URL + "oauth/token".
     */
    private static final String FACE_URL = AppConfig.server + "face/";

    private static APIService instance;

    /**
     * client and handler stay null until init runs; post uses both, so a call made before init
     * throws a NullPointerException.
     */
    private OkHttpClient client;
    private Handler handler;
    /**
     * Set only when the token call succeeds; until then policeVerify sends an empty token.
     */
    private String accessToken;
    private final Gson gson = new Gson();

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * Only the first call creates client and handler; later calls, even with another Context, keep
     * them. Using the main looper is what puts every callback below on the UI thread.
     */
    public void init(Context context) {
        if (client == null) {
            client = new OkHttpClient();
            handler = new Handler(context.getMainLooper());
        }
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, String ak, String sk) {
        // Sends the key pair as client credentials in a form body; the reply is read into
        // AccessToken.
        FormBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", ak)
                .add("client_secret", sk)
                .build();
        post("oauth/token", body, AccessToken.class, new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The token is stored before the listener hears of success, so a policeVerify
                // started from inside onResult already sends it.
                accessToken = result.getAccessToken();
                listener.onResult(result);
            }

            @Override
            public void onError(FaceException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 公安身份核实
     *
     * @param name      姓名
     * @param idNumber  身份证号码
     * @param imagePath 活体检测的人脸照片
     */
    public void policeVerify(String name, String idNumber, String imagePath, OnResultListener<LivenessVsIdcardResult> listener) {
        String image;
        try {
            // NO_WRAP keeps the base64 text on one line, with no line breaks inside the form
            // value.
            image = Base64.encodeToString(readFile(new File(imagePath)), Base64.NO_WRAP);
        } catch (IOException e) {
            // A read failure is reported with code -1 and no request is made; this call runs on
            // the caller's thread, not through the handler.
            listener.onError(new FaceException(-1, e.getMessage()));
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("access_token", accessToken == null ? "" : accessToken)
                .add("name", name == null ? "" : name)
                .add("id_card_number", idNumber == null ? "" : idNumber)
                .add("image", image)
                .build();
        post("person/verify", body, LivenessVsIdcardResult.class, listener);
    }

    private <T> void post(String path, FormBody body, final Class<T> type, final OnResultListener<T> listener) {
        Request request = new Request.Builder().url(FACE_URL + path).post(body).build();
        // enqueue runs the call on OkHttp's own thread; both outcomes below hop back through
        // handler before touching the listener.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new FaceException(-1, e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the network thread, since reading it is blocking I/O;
                // only the finished string is handed to the main thread.
                final String text = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty body parses to null and the has() call below then throws;
                            // that, and any malformed JSON, lands in the catch and reports -1 with
                            // the raw text.
                            JsonObject json = gson.fromJson(text, JsonObject.class);
                            // A reply such as {"error_code":5,"error_msg":"x"} becomes
                            // FaceException(5, "x"); without error_msg the message is empty.
                            if (json.has("error_code")) {
                                listener.onError(new FaceException(json.get("error_code").getAsInt(),
                                        json.has("error_msg") ? json.get("error_msg").getAsString() : ""));
                            } else {
                                // Maps the already-parsed tree onto the target class without
                                // reading the text a second time.
                                listener.onResult(gson.fromJson(json, type));
                            }
                        } catch (RuntimeException e) {
                            listener.onError(new FaceException(-1, text));
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the whole file into memory in 8 KB chunks; the loop ends when read returns -1 at end
     * of file.
     */
    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closed in finally so the stream is released even when a read throws.
            in.close();
        }
    }
}
