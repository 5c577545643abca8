/*
 * Selects the Content-Type header that the HTTP helper classes set.
 */
package com.torrerio.data.cloudlicense;

public enum ContentType {
	WWW,
	JSON;
}
