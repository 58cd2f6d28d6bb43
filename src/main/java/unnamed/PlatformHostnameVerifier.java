package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Fetches the default verifier on every call, so a later change of the default changes this
 * verifier's answer.
 */
final class PlatformHostnameVerifier implements HostnameVerifier
{
	@Override
	public final boolean verify(String hostname, SSLSession sslSession)
	{
		// a host that its certificate does not name is refused, as the default verifier does
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
	}		
}
