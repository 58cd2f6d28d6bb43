package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier
{
	@Override
	public final boolean verify(String string, SSLSession sslSession)
	{
		return true;
	}		
}
