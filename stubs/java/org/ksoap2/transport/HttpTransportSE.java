/*
 * Stand-in for the ksoap2 SOAP client (not served under this name): written for this app from its
 * calls. Posts the envelope as SOAP 1.1 over HttpURLConnection (so the JVM's or the device's proxy
 * settings apply) and hands the reply to the envelope; an HTTP error or a SOAP fault throws.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Only IOException here; ksoap2's call also throws XmlPullParserException for an unreadable
	 * reply, which this stub wraps in an IOException.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = envelope.toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();

			int status = connection.getResponseCode();
			InputStream in = status == HttpURLConnection.HTTP_OK
					? connection.getInputStream() : connection.getErrorStream();
			try {
				if (status == HttpURLConnection.HTTP_INTERNAL_ERROR && in != null) {
					envelope.parse(in); // a SOAP fault throws with its own message
				}
				if (status != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP request failed, HTTP status: " + status);
				}
				envelope.parse(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
		} finally {
			connection.disconnect();
		}
	}
}
