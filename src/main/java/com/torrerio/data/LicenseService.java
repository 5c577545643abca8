/*
 * Contract for a license backend: both connect overloads return an int status code, after which
 * feature info, user, company and cloud flag can be read, and getErrorMessage maps a code to text.
 */
package com.torrerio.data;

/**
 * 此类已废弃
 */
@Deprecated
public interface LicenseService {
	public abstract int connect(ProductType type);

	public abstract int connect(int featureID);

	public abstract int verify();

	public abstract LicenseFeatureInfo getFeatureInfo();

	public abstract String getImplName();

	public abstract String getUser();

	public abstract String getCompany();

	public abstract Boolean isCloudLicense();

	public abstract String getErrorMessage(int code);

	public abstract void disconnect();

	public abstract void dispose();

}
