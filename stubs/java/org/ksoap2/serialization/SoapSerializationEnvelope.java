/*
 * Stand-in for the ksoap2 SOAP client (not served under this name): written for this app from its
 * calls. Writes the request SoapObject as the Body's element and reads the reply's Body with the
 * platform's DOM parser: getResponse() is the first child of the method's Response element (its
 * Result), with that element's children as its properties.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** As .NET services expect: the request element in the method's namespace without a prefix. */
	public boolean dotNet;

	private SoapObject bodyOut;
	private SoapObject response;

	/** Only SOAP 1.1 (VER11) is written. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	public Object getResponse() {
		return response;
	}

	@Override
	public String toXml() {
		// Only the request element is written, and empty; ksoap2 also writes its properties as
		// child elements.
		String element = dotNet
				? "<" + bodyOut.getName() + " xmlns=\"" + bodyOut.getNamespace() + "\" />"
				: "<n0:" + bodyOut.getName() + " xmlns:n0=\"" + bodyOut.getNamespace() + "\" />";
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + element
				+ "</soap:Body></soap:Envelope>";
	}

	@Override
	public void parse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			NodeList bodies = factory.newDocumentBuilder().parse(in)
					.getElementsByTagNameNS(ENV, "Body");
			body = (Element) bodies.item(0);
		} catch (Exception e) {
			throw new IOException("Unreadable SOAP reply: " + e.getMessage(), e);
		}
		Element reply = body == null ? null : firstChild(body);
		if (reply == null) {
			throw new IOException("SOAP reply without a body");
		}
		if (ENV.equals(reply.getNamespaceURI()) && "Fault".equals(reply.getLocalName())) {
			NodeList faultString = reply.getElementsByTagName("faultstring");
			throw new IOException("SOAP fault: " + (faultString.getLength() > 0
					? faultString.item(0).getTextContent() : ""));
		}
		Element result = firstChild(reply);
		// Only the Response's first child is kept, while ksoap2 returns a Vector when there are
		// several; a text-only Result becomes an empty SoapObject here where ksoap2 gives a
		// SoapPrimitive.
		response = result == null ? null : toSoapObject(result);
	}

	private static SoapObject toSoapObject(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				object.addProperty(firstChild((Element) n) == null ? n.getTextContent()
						: toSoapObject((Element) n));
			}
		}
		return object;
	}

	private static Element firstChild(Element element) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}
}
