/*
 * Stand-in for the ksoap2 SOAP client (not served under this name): written for this app from its
 * calls. An element with a name in a namespace, and its child elements as properties in order.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	private final String namespace;
	private final String name;
	private final List<Object> properties = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	/** A property's value: a String for a text element, a SoapObject for one with children. */
	public void addProperty(Object value) {
		// Properties carry no names here, unlike ksoap2, whose addProperty takes a name too.
		properties.add(value);
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public String getPropertyAsString(int index) {
		return properties.get(index).toString();
	}
}
