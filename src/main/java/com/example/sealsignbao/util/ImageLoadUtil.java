/*
 * Builds OkHttp clients and loads remote images through Glide, attaching fixed openid and secret
 * headers to every request. The three client factories differ only in where the SSL socket factory
 * comes from. Each adds the same header interceptor and a hostname check that defers to the
 * platform default. The image loaders build a URL from AppConfig.zuulFilesUrl, the given path and
 * AppConfig.viewTypeQuery, or from the signature server for templates. They then fill the
 * ImageView, resize it, or report the size or a failure through the two callback interfaces. Every
 * loader does nothing when the context or the view is null.
 */
package com.example.sealsignbao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.example.sealsignbao.NewSignDetailStampActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.ClientCertHandler;
import com.example.yumingoffice.uitl.SslHelper;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoadUtil {

    /**
     * Each request is rebuilt with the openid and secret headers. OkHttp's addHeader appends, so a
     * request that already carries these names ends up with two values.
     */
    private static Interceptor createAuthInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                String openid = "YOUR_OPENID";
                String secret = "YOUR_SECRET";
                if (openid != null && secret != null) {
                    Request request = original.newBuilder().addHeader("openid", openid).addHeader("secret", secret).build();
                    return chain.proceed(request);
                }
                return chain.proceed(original);
            }
        };
    }

    /**
     * The socket factory comes from SslHelper, built from the given certificate streams. Each call
     * returns a new client that shares nothing with the other clients built here.
     */
    public static OkHttpClient createClientWithCertificates(InputStream... certificates){
        SSLSocketFactory factory = SslHelper.createMutualTlsSocketFactory(certificates, null, null);
        OkHttpClient.Builder build = new OkHttpClient().newBuilder().sslSocketFactory(factory);
        build.addInterceptor(createAuthInterceptor());
        // The hostname check only delegates to HttpsURLConnection's default verifier, so it
        // matches the platform's standard check.
        build.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        return build.build();
    }

    /**
     * Like the certificate variant, but SslHelper gets no certificates and its factory is wrapped
     * in ClientCertHandler before being set as the socket factory.
     */
    public static OkHttpClient createDefaultClient() {
        ClientCertHandler handler = new ClientCertHandler(SslHelper.createMutualTlsSocketFactory(
                null, null, null));
        OkHttpClient.Builder build = new OkHttpClient().newBuilder().sslSocketFactory(handler);
        build.addInterceptor(createAuthInterceptor());
        build.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        return build.build();
    }

    /**
     * The socket factory is built from the Context by SslHelper and wrapped in ClientCertHandler.
     * NoSuchAlgorithmException and KeyManagementException are printed rather than thrown to the
     * caller.
     */
    public static OkHttpClient createClient(Context context) {
        ClientCertHandler handler = null;
        try {
            handler = new ClientCertHandler(SslHelper.createClientSocketFactory(context));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder build = new OkHttpClient().newBuilder().sslSocketFactory(handler);
        build.addInterceptor(createAuthInterceptor());
        build.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        return build.build();
    }

    /**
     * url is a path fragment placed between zuulFilesUrl and viewTypeQuery. DiskCacheStrategy.ALL
     * caches both the source and the transformed image. pic_photo shows while loading, then the
     * result cross-fades in.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_photo)
                .crossFade()
                .into(imageView);
    }

    /**
     * asBitmap decodes a single static bitmap. This loader uses Glide's default disk cache
     * strategy and no cross-fade.
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .asBitmap()
                .placeholder(R.drawable.pic_photo)
                .into(imageView);
    }

    /**
     * With no placeholder, the view keeps its previous content until the load completes.
     */
    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Here url is a query string appended after "templateImage?" on the signature server, not a
     * file path. The token and an octet-stream Accept header are added. callback must be non-null
     * because both failure and success call it. On success the view is scaled so the image fills
     * the screen width.
     */
    public static void loadTemplateImage(Context context, String url, String token, ImageView imageView, final BitmapLoadCallback callback) {
        if (context == null || imageView == null) {
            return;
        }

        GlideUrl glideUrl = new GlideUrl(AppConfig.signatureServerUrl + "signatureDocument/templateImage?" + url, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").addHeader("token", token).addHeader("Accept", "application/octet-stream").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_photo)
                .listener(new RequestListener<GlideUrl, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        callback.onException();
                        // Returning false lets Glide carry on with its own failure handling after
                        // the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, GlideUrl model,
                                     Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        imageView.getWidth();
                        // scale so that the image fills the screen width
                        BaseApplication.density = (float) (ScreenUtil.getScreenWidth(context) * 0.10) / (float) (width * 0.10);
                        float density = BaseApplication.density;
                        // Continuing the example, a 540x800 bitmap becomes an 1080x1600 view, and
                        // 1600 is passed to onResource. Casts truncate toward zero.
                        int newSignHeight =(int) (height * density);
                        // This assumes the ImageView already has layout params, since they are
                        // edited in place.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = newSignHeight;
                        layoutParams.width = (int) (width * density);
                        imageView.setLayoutParams(layoutParams);
                        callback.onResource(resource, newSignHeight);
                    }
                });
    }

    /**
     * Only a failure reaches the callback. On success the bitmap is just shown, and onResource is
     * not called by this method.
     */
    public static void loadImageWithCallback(Context context, String url, ImageView imageView, final BitmapLoadCallback callback) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_photo)
                .listener(new RequestListener<GlideUrl, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        callback.onException();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, GlideUrl model,
                                     Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        resource.getWidth();
                        resource.getHeight();
                        imageView.setImageBitmap(resource);
                    }
                });

    }

    /**
     * The view is sized to width and height times NewSignDetailStampActivity.pageScale. That
     * static is read when the bitmap arrives, not when this method is called. For example, 100x50
     * with pageScale 1.5 gives 150x75. Failures reach no callback.
     */
    public static void loadStampImage(Context context, String url, final ImageView imageView, final int width, final int height) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_photo)
                .listener(new RequestListener<GlideUrl, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, GlideUrl model,
                                     Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        double v1 = height * NewSignDetailStampActivity.pageScale;
                        double v2 = width * NewSignDetailStampActivity.pageScale;
                        layoutParams.height = (int) v1;
                        layoutParams.width = (int) v2;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * The bitmap is never shown. A SimpleTarget receives it and only its pixel width and height
     * are reported, so imageView serves just for the null check. A failure calls onLoadFailed.
     */
    public static void loadImageWithSize(Context context, String url, ImageView imageView, final SizeCallback callback) {
        if (context == null || imageView == null) {
            return;
        }
        GlideUrl glideUrl = new GlideUrl(AppConfig.zuulFilesUrl + url + AppConfig.viewTypeQuery, new LazyHeaders.Builder().addHeader("openid", "YOUR_OPENID").addHeader("secret", "YOUR_SECRET").build()
        );
        Glide.with(context)
                .load(glideUrl)
                .asBitmap()
                .placeholder(R.drawable.pic_photo)
                .listener(new RequestListener<GlideUrl, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        callback.onLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, GlideUrl model,
                                     Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        callback.onSizeReady(width, height);
                    }
                });
    }

    /**
     * Receives the decoded pixel size from loadImageWithSize, or a failure signal.
     */
    public interface SizeCallback {
        void onSizeReady(int width, int height);

        void onLoadFailed();
    }

    /**
     * onResource gets the bitmap and the view height that loadTemplateImage computed. onException
     * is called when that load or loadImageWithCallback fails.
     */
    public interface BitmapLoadCallback {
        void onResource(Bitmap bitmap, int newSignHeight);

        void onException();
    }
}
