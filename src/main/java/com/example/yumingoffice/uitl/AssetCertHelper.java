/*
 * Builds TLS socket factories whose trust comes from a certificate bundled with the app rather
 * than only from the device. Two variants parse one X.509 certificate, from a raw resource or from
 * the asset named by AppConfig.caCertFile, into an empty in-memory trust store.
 * createDefaultSocketFactory instead loads that same asset as a PKCS12 store through
 * loadP12KeyStore. Every factory stores its argument in the shared static context field before use
 * and returns null instead of throwing when setup fails, so callers must check the result.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class AssetCertHelper {

	private static String password = "<KEY_PASSWORD>";

	private static final String defaultPassword = null;

	/**
	 * Shared by all methods and overwritten on every call, so the most recent caller's Context is
	 * the one the loaders read.
	 */
	private static Context context = null;

	public static SSLSocketFactory createCaSocketFactory(Context mContext) throws NoSuchAlgorithmException, KeyManagementException {
		context = mContext;
		SSLSocketFactory ssfFactory = null;
		char[] passArray = password.toCharArray();
		try {
			InputStream isServer = context.getResources().openRawResource(R.raw.caz);
			SSLContext context = SSLContext.getInstance("TLS");
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading from null creates an empty store; without it setCertificateEntry throws
			// KeyStoreException because the store is uninitialized.
			trustStore.load(null);
			// setup trust store
			trustStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(isServer));

			// setup trust manager factory
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);

			// create ssl context
			context.init(null, tmf.getTrustManagers(), null);
			// The key managers passed to init are null, so the factory presents no client
			// certificate and only server verification is customized.
			ssfFactory = context.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssfFactory;
	}

	public static SSLSocketFactory createDefaultSocketFactory(Context mContext) throws NoSuchAlgorithmException, KeyManagementException {
		context = mContext;
		SSLSocketFactory ssfFactory = null;
		char[] passArray = password.toCharArray();
		try {
			// This local SSLContext named context hides the static field, which is why the Context
			// is passed below as AssetCertHelper.context.
			SSLContext context = SSLContext.getInstance("TLS");
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

			// create ssl context
			tmf.init(loadP12KeyStore(AssetCertHelper.context));
			context.init(null, tmf.getTrustManagers(), null);
			ssfFactory = context.getSocketFactory();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssfFactory;
	}

	public static KeyStore loadP12KeyStore(Context mContext) {
		context = mContext;
		InputStream keyInput = null;
		try {
			keyInput = context.getAssets().open(AppConfig.caCertFile);
			// Requires a provider registered under the name BC; if it is absent, getInstance
			// throws and the catch below reports failure.
			KeyStore ks = KeyStore.getInstance("pkcs12", "BC");
			ks.load(keyInput, "changeit".toCharArray());
			return ks;
		} catch (Exception e) {
			// Any failure, including a missing asset or a wrong store password, reaches callers as
			// an unchecked NullPointerException with no message; createDefaultSocketFactory
			// catches it and returns null.
			throw new NullPointerException();
		} finally {
			if (keyInput != null)
				try {
					keyInput.close();
				} catch (Exception e) {
				}

		}
	}

	public static SSLSocketFactory createAssetSocketFactory(Context mContext) throws NoSuchAlgorithmException, KeyManagementException {
		context = mContext;
		SSLSocketFactory ssfFactory = null;
		char[] passArray = password.toCharArray();
		try {
			// Reads the same asset as loadP12KeyStore, but here it is parsed as a single X.509
			// certificate rather than as a key store.
			InputStream isServer = context.getAssets().open(AppConfig.caCertFile);
			SSLContext context = SSLContext.getInstance("TLS");
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null);
			// setup trust store
			trustStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(isServer));
			// setup trust manager factory
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);
			// create ssl context
			context.init(null, tmf.getTrustManagers(), null);
			ssfFactory = context.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssfFactory;
	}

}
