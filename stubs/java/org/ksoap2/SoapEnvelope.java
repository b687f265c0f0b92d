/*
 * Stand-in for the ksoap2 SOAP client (not served under this name): written for this app from its
 * calls. A SOAP 1.1 envelope: the request it writes and the reply it reads.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * ksoap2's envelope reads and writes through XmlPull instead.
 */
public abstract class SoapEnvelope {

	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The whole request document. */
	public abstract String toXml();

	/** Reads a reply; a SOAP fault throws with its faultstring. */
	public abstract void parse(InputStream in) throws IOException;
}
