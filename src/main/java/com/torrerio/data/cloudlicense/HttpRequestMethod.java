/*
 * Request verbs for createHttpsConnction; Get keeps the connection's default method.
 */
package com.torrerio.data.cloudlicense;

public enum HttpRequestMethod {
	Post,
	Get,
	Put;
}
