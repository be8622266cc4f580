/*
 * Creates TLS socket factories with custom trust, optionally presenting a client certificate for
 * mutual TLS. createClientSocketFactory uses fixed raw resources: a CA certificate for trust and a
 * PKCS12 client store for the key. createMutualTlsSocketFactory takes caller streams instead: it
 * builds trust managers from certificate streams through createTrustManagers and key managers from
 * a BKS store through createKeyManagers. It then wraps the trust side in ChainedTrustManager, so
 * the device's trusted roots are consulted before the supplied certificates.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

import com.example.yumingoffice.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

	private static String password = "<KEY_PASSWORD>";

	/**
	 * Overwritten by every createClientSocketFactory call and read only within it.
	 */
	private static Context context = null;

	public static SSLSocketFactory createClientSocketFactory(Context mContext) throws NoSuchAlgorithmException,
			KeyManagementException {
		context = mContext;
		SSLSocketFactory ssfFactory = null;
		char[] passArray = password.toCharArray();
		try {
			// Asks specifically for the certificate parser of the provider named BC; without that
			// provider the whole method returns null.
			CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
			Certificate ca = null;
			String keystorePassword = "<KEYSTORE_PASSWORD>";
			InputStream isServer = context.getResources().openRawResource(R.raw.sgca);
			InputStream isClient = context.getResources().openRawResource(R.raw.shuige);
			KeyStore clientKs = KeyStore.getInstance("PKCS12");
			try {
				// The client store is opened with keystorePassword, while its private key is
				// unlocked later with the separate password field; both must match how the store
				// was built.
				clientKs.load(isClient, keystorePassword.toCharArray());
				ca = cf.generateCertificate(isServer);
				System.out.println("server ca=" + ((X509Certificate) ca).getSubjectDN());
			} finally {
				// Closing in finally releases both raw resources even when parsing fails before
				// the trust store is built.
				isServer.close();
				isClient.close();
			}
			// setup trust store
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			// The store holds only this one CA, so the server certificate must chain to it; the
			// device's own roots are not consulted on this path.
			trustStore.setCertificateEntry("ca", ca);

			// setup key manager factory
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(clientKs, (passArray));
			// setup trust manager factory
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trustStore);

			// create ssl context
			SSLContext context = SSLContext.getInstance("TLS");
			// Any exception from the steps above is caught below, so callers get null rather than
			// an exception and must check for it.
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
			ssfFactory = context.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssfFactory;
	}

	public static SSLSocketFactory createMutualTlsSocketFactory(InputStream[] textCertificateStreams, InputStream binaryCertificateStream, String binaryCertificatePassword) {

		try {
			// Both helpers return null on absent input or on failure, which changes what the
			// context is built with instead of aborting the call.
			final TrustManager[] trustAllCerts = createTrustManagers(textCertificateStreams);
			final KeyManager[] keyManagers = createKeyManagers(binaryCertificateStream, binaryCertificatePassword);
			final SSLContext sslContext = SSLContext.getInstance("TLS");
			// without supplied certificates the platform's default trust managers are used
			final TrustManager[] trustManagers = trustAllCerts != null
					? new TrustManager[] { new ChainedTrustManager(findX509TrustManager(trustAllCerts)) }
					: null;
			// A null keyManagers array means no client certificate is offered, so the result is
			// one-way TLS with the chosen trust.
			sslContext.init(keyManagers, trustManagers, new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException e) {
			// These checked exceptions are rethrown as AssertionError, an unchecked Error, so a
			// missing TLS algorithm ends the call rather than returning null.
			throw new AssertionError(e);
		} catch (KeyManagementException e) {
			throw new AssertionError(e);
		} catch (KeyStoreException e) {
			throw new AssertionError(e);
		}
	}

	private static TrustManager[] createTrustManagers(InputStream[] textCertificateStreams) {
		TrustManager[] trustAllCerts = null;
		if (textCertificateStreams != null && textCertificateStreams.length > 0) {
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				KeyStore caStore = KeyStore.getInstance(KeyStore.getDefaultType());
				caStore.load(null);
				int serial = 0;
				for (InputStream textCertificateStream : textCertificateStreams) {
					// Aliases are sequential strings "0", "1", "2", so every supplied certificate
					// gets its own entry; each stream is parsed before it is closed.
					caStore.setCertificateEntry(Integer.toString(serial++), cf.generateCertificate(textCertificateStream));
					if (textCertificateStream != null) {
						try {
							textCertificateStream.close();
						} catch (IOException e) {
							
						}
					}
				}
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(caStore);
				// If any certificate fails to parse, the catch blocks below leave this null, and
				// the caller then falls back to the platform's default trust.
				trustAllCerts = tmf.getTrustManagers();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (CertificateException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return trustAllCerts;
	}

	private static KeyManager[] createKeyManagers(InputStream binaryCertificateStream, String binaryCertificatePassword) {
		KeyManager[] keyManagers = null;
		// Both the stream and the password are required; if either is null, no key managers are
		// built.
		if (binaryCertificateStream != null && binaryCertificatePassword != null) {
			try {
				KeyStore clientKs = KeyStore.getInstance("BKS");
				clientKs.load(binaryCertificateStream, binaryCertificatePassword.toCharArray());
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The same password unlocks the BKS store and the private key inside it.
				kmf.init(clientKs, binaryCertificatePassword.toCharArray());
				keyManagers = kmf.getKeyManagers();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			} catch (CertificateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return keyManagers;
	}

	/**
	 * Returns the first X509TrustManager in the array, or null if there is none.
	 */
	private static X509TrustManager findX509TrustManager(TrustManager[] tms) {
		for (TrustManager tm : tms) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		return null;
	}

	// tries the system trust store first, then the supplied certificates
	private static class ChainedTrustManager implements X509TrustManager {
		private X509TrustManager systemTrustManager;

		private X509TrustManager fallbackTrustManager;

		public ChainedTrustManager(X509TrustManager trustManager) throws NoSuchAlgorithmException, KeyStoreException {

			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore initializes the factory with the platform's default trusted
			// roots.
			factory.init((KeyStore) null);

			this.systemTrustManager = findX509TrustManager(factory.getTrustManagers());
			this.fallbackTrustManager = trustManager;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			try {
				// A chain rejected by the system roots is retried against the supplied
				// certificates; if that second check throws too, its exception fails the
				// handshake.
				systemTrustManager.checkServerTrusted(chain, authType);
			} catch (CertificateException e) {
				fallbackTrustManager.checkServerTrusted(chain, authType);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

}
