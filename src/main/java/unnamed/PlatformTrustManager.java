/*
 * Wraps the platform's default X509 trust manager and forwards every client check, server check
 * and issuer query to it unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager
{
	// the certificates are checked by the platform's trust manager, against the default trust store
	private final X509TrustManager platform;

	PlatformTrustManager()
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			X509TrustManager found = null;
			for (TrustManager manager : factory.getTrustManagers())
			{
				// Of the managers the factory returns, the last X509 one is kept; if there is
				// none, platform stays null.
				if (manager instanceof X509TrustManager) found = (X509TrustManager) manager;
			}
			platform = found;
		} catch (GeneralSecurityException e)
		{
			// Algorithm or initialization failures are rethrown as IllegalStateException, so the
			// constructor never throws a checked exception.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final java.security.cert.X509Certificate[] getAcceptedIssuers()
	{
		return platform.getAcceptedIssuers();
	}
	
	@Override	
	public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException
	{		
		platform.checkClientTrusted(certs, authType);
	}
	
	@Override	
	public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException
	{		
		// A rejected chain surfaces as the CertificateException thrown by the platform manager,
		// which passes through without being wrapped.
		platform.checkServerTrusted(certs, authType);
	}
}
