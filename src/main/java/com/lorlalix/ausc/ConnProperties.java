/*
 * Connection settings for the SOAP calls; URL is built from host when the object is constructed.
 */
package com.lorlalix.ausc;

public class ConnProperties {
	
	String WebResponse;
	
	String host = "scores-service.example";
	String NAMESPACE = "http://tempuri.org";
	String URL = "http://" + host + "/AUSCService.asmx";

}
