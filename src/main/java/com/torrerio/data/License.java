/*
 * Wraps a native licence object that is reached through a long handle. The constructor allocates
 * the handle. Each instance method checks that the handle is nonzero, forwards to the matching
 * LicenseNative call, and turns integer codes into enums. dispose disconnects, frees the object
 * and zeroes the handle, so every later instance call throws IllegalStateException. Static members
 * keep one shared listener list: getErrorMessage fetches the text for an error code and, when that
 * text is non-empty, passes a LicenseVerifyFailedEvent to each registered listener. The heartbeat
 * setting is static and goes straight to the native layer.
 */
package com.torrerio.data;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * <p>
 * Title: java data interface
 * </p>
 * <p>
 * Description: 用户授权信息类<br>
 * 通过获取该类的实例，获取软件授权相关信息
 * </p>
 */

public class License extends InternalHandleDisposable {

	public static final int MAX_USER_LENGTH = 8;

	public static final int MAX_COMPANY_LENGTH = 16;

	// Default licence file directories, read by the Java licence file readers.
	static String PROGRAM_PATH = LicenseFileServiceImpl.windowsLicenseDir;

	/**
	 * Both paths are read from LicenseFileServiceImpl once, when this class is initialised, so
	 * later reassignment of those fields is not seen here.
	 */
	static String OPT_PATH = LicenseFileServiceImpl.unixLicenseDir;

	/**
	 * The first descendant of root named tagName, or null.
	 */
	static Element getFirstElementByName(Element root, String tagName) {
		// getElementsByTagName searches all descendants in document order, and item(0) yields null
		// on an empty list, so a missing tag returns null rather than throwing.
		return (Element) root.getElementsByTagName(tagName).item(0);
	}

	/**
	 * Static and shared by every License; it stays null until the first
	 * addLicenseVerifyFailedListener call, which is why fireLicenseVerifyFailed checks for null.
	 */
	static transient Vector<LicenseVerifyFailedListener> 	m_licenseVerifyFailedListeners;

	/**
	 * 用户授权信息类构造函数
	 */
	public License() {
		// Each instance owns one native object from construction until dispose.
		setHandle(LicenseNative.jni_New(), true);
	}

	/**
	 * 回收用户授权信息
	 */
	public void dispose() {
		// A zero handle means the object is already disposed, so a second dispose call does
		// nothing.
		if (getHandle() != 0) {
			// disconnect runs while the handle is still valid, because it throws once the handle
			// is zero.
			disconnect();
			LicenseNative.jni_Delete(getHandle());
			// Zeroing the handle makes every later instance call throw instead of passing a freed
			// handle to native code.
			setHandle(0);
		}
	}

	/**
	 * 用户授权信息类的版本类型
	 */
	public ProductVersion getVersion() {
		// Every instance method opens with this check; the message text is loaded from the
		// data_resources bundle under the method's signature.
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		int intVal = LicenseNative.jni_GetProductVersion(getHandle());

		// The native layer returns an int code, and parseUGCValue maps it to the ProductVersion
		// constant with that value.
		return (ProductVersion) Enum.parseUGCValue(ProductVersion.class, intVal);
	}
	

	/**
	 * 用户授权产品类型
	 */
	public ProductType getProduct() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getProduct()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		int intVal = LicenseNative.jni_GetProduct(getHandle());
		return (ProductType) Enum.parseUGCValue(ProductType.class, intVal);
	}

	/**
	 * 用户授权模式
	 */
	public LicenseMode getLicenseMode() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getLicenseMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		int intVal = LicenseNative.jni_GetLicenseMode(getHandle());
		return (LicenseMode) Enum.parseUGCValue(LicenseMode.class, intVal);
	}

	/**
	 * 用户加密锁类型
	 */
	public HardwareKeyType getKeyType() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getKeyType()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		int intVal = LicenseNative.jni_GetKeyType(getHandle());
		return (HardwareKeyType) Enum.parseUGCValue(HardwareKeyType.class, intVal);
	}

	/**
	 * 用户授权标识码
	 */
	public String getIdentifyCode() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getIdentifyCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		return LicenseNative.jni_GetIdentifyCode(getHandle());
	}

	/**
	 * 授权用户名
	 */
	public String getUser() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getUser()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		return LicenseNative.jni_GetUser(getHandle());
	}

	/**
	 * 授权用户所在公司名称
	 */
	public String getCompany() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getCompany()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		return LicenseNative.jni_GetCompany(getHandle());
	}

	/**
	 * 授权过期日期
	 */
	public Date getExpiredDate() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getExpiredDate()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		// The native call fills this array with year, 1-based month and day, in that order.
		int[] val = new int[3];
		LicenseNative.jni_GetExpiredDate(getHandle(), val);
		// getInstance starts at the current moment, so only year, month and day are overwritten,
		// and the time of day in the result is that of the call.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, val[0]);
		// Calendar months are 0-based, so a native month of 1 becomes Calendar.JANUARY, which is
		// 0.
		calendar.set(Calendar.MONTH, val[1] - 1);
		calendar.set(Calendar.DAY_OF_MONTH, val[2]);
		return calendar.getTime();
	}

	/**
	 * 授权服务器地址
	 */
	public String getLicenseServer() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getLicenseServer()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		return LicenseNative.jni_GetLicenseServer(getHandle());
	}

	/**
	 * 授权包含允许的最大连接数
	 */
	public int getMaxConnection() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("getMaxConnection()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		return LicenseNative.jni_GetMaxConnection(getHandle());
	}

	/**
	 * 连接产品类型
	 * <p>
	 * 根据传入的产品类型，连接到授权服务器
	 * </p>
	 * <p>
	 * 连接成功会返回0并且提示用户授权信息仍然有效，当出现错误时，会返回
	 * 相关错误信息，用户可以使用GetErrorMessage()方法获取具体的错误信息。
	 * </p>
	 * 
	 * @param productType
	 *            进行授权的产品类型,如桌面端或者iServer等
	 * @return 返回调用该接口是否成功，当返回为0时表明调用成功，否则失败。
	 *         通过{@link com.torrerio.data.License#getErrorMessage(int)}
	 *         接口获得对应错误代码的错误详细信息。
	 *
	 *
	 * @see com.torrerio.data.ProductType
	 */
	public int connect(ProductType productType) {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("connect(ProductType product)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		} 

		int productTypeVal = productType.getUGCValue();
		// The version sent is always V600, whatever getVersion would report.
		int productVersion = ProductVersion.V600.getUGCValue();
		// A result of 0 means the connection succeeded; any other value is an error code for
		// getErrorMessage.
		return LicenseNative.jni_Connect(getHandle(), productTypeVal, productVersion);
	}

	/**
	 * 验证用户授权信息
	 * <p>
	 * 验证用户授权信息正确性，并提示授权信息状态。
	 * </p>
	 * <p>
	 * 按照连接授权信息之前的连接产品类型，验证用户当前授权信息的状态。
	 * 如果返回0，则表示用户授权验证成功并且授权信息仍然有效；否则返回
	 * 验证失败理由。用户可以使用GetErrorMessage()方法获取
	 * 验证失败具体的错误信息。
	 * </p>
	 * 
	 * @return 返回调用该接口是否成功，当返回为0时表明调用成功
	 *         （即用户授权信息仍然有效），否则失败。
	 *         通过{@link com.torrerio.data.License#getErrorMessage(int)}
	 *         接口获得对应错误代码的错误详细信息。
	 * 
	 */
	public int verify() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("verify()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		// Returns 0 while the licence is still valid; a nonzero code can be passed to
		// getErrorMessage for its text.
		return LicenseNative.jni_Verify(getHandle());
	}

	/**
	 * 中断授权服务器连接
	 */
	public void disconnect() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("disconnect()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		LicenseNative.jni_Disconnect(getHandle());
	}

	/**
	 * 获得错误码对应的错误信息
	 */
	public static String getErrorMessage(int errorCode) {
		// Static, so it needs no live handle and works even after dispose.
		String error = LicenseNative.jni_GetErrorDetail(errorCode);
		// An empty detail string fires no event, so listeners hear only about codes that have
		// text.
		if (!error.equals("")) {
			// The event source is License.class, because there is no instance in a static method.
			fireLicenseVerifyFailed(new LicenseVerifyFailedEvent(
					License.class, errorCode, error));
		}
		return error;
	}

	/**
	 * 用户授权信息类以字符串的形式返回该对象的描述信息
	 */
	public String toString() {
		if (getHandle() == 0) {
			String tempString = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(tempString);
		}
		// Makes one native call per getter, so a disposed object fails at the guard above before
		// any text is built.
		StringBuffer sb = new StringBuffer();
		sb.append("{IdentifyCode = ");
		sb.append(getIdentifyCode());
		sb.append(",User = ");
		sb.append(getUser());
		sb.append(",Company = ");
		sb.append(getCompany());
		sb.append(",MaxConnection = ");
		sb.append(getMaxConnection());
		sb.append(",LicenseMode = ");
		sb.append(getLicenseMode().name());
		sb.append(",LicenseServer = ");
		sb.append(getLicenseServer());
		sb.append(",ExpiredDate = ");
		sb.append(getExpiredDate());
		sb.append(",KeyType = ");
		sb.append(getKeyType().name());
		sb.append(",Product = ");
		sb.append(getProduct().name());
		sb.append(",ProductVersion = ");
		sb.append(getVersion().name());
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * [AddLicenseVerifyFailedListener]<br>
	 * 添加LicenseVerifyFailedListener监听器。<br>
	 * LicenseVerifyFailedListener类是一个监听器，用于License验证失败事件，
	 * 通过该listener可以获取License的错误详细信息。
	 * 
	 * @see LicenseVerifyFailedListener
	 * @see LicenseVerifyFailedEvent
	 * @param listener
	 *            添加的listener
	 */
	public static synchronized void addLicenseVerifyFailedListener(
			LicenseVerifyFailedListener listener) {
		// Synchronized on License.class, so concurrent calls cannot both create the list; contains
		// uses equals, so adding the same listener twice keeps one entry.
		if (m_licenseVerifyFailedListeners == null) {
			m_licenseVerifyFailedListeners = new Vector<LicenseVerifyFailedListener>();
		}
		if (!m_licenseVerifyFailedListeners.contains(listener)) {
			m_licenseVerifyFailedListeners.add(listener);
		}
	}

	/**
	 * [RemoveLicenseVerifyFailedListener]<br>
	 * 删除LicenseVerifyFailedListener监听器。
	 * 
	 * @param listener
	 *            待删除的listener
	 * @see LicenseVerifyFailedListener
	 * @see LicenseVerifyFailedEvent
	 */
	public static synchronized void removeLicenseVerifyFailedListener(
			LicenseVerifyFailedListener listener) {
		// Removing a listener that was never added, or removing before any add, changes nothing.
		if (m_licenseVerifyFailedListeners != null
				&& m_licenseVerifyFailedListeners.contains(listener)) {
			m_licenseVerifyFailedListeners.remove(listener);
		}
	}

	/**
	 * Not synchronized; the size is read once.
	 */
	protected static void fireLicenseVerifyFailed(LicenseVerifyFailedEvent evt) {
		if (m_licenseVerifyFailedListeners != null) {
			// Looping over a copy lets a listener add or remove listeners during notification
			// without disturbing this loop; an exception from one listener stops the rest.
			Vector<LicenseVerifyFailedListener> targets = (Vector) m_licenseVerifyFailedListeners.clone();
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				LicenseVerifyFailedListener target = (LicenseVerifyFailedListener) targets
						.elementAt(i);
				target.licenseVerifyFailed(evt);
			}
		}
	}

	/**
	 * [getConnectionHeartbeat]<br>
	 * @return 获取连接授权服务器时连接心跳时长
	 */
	public static int getConnectionHeartbeat(){
		// The value is process-wide in the native layer, not tied to any License instance.
		return LicenseNative.jni_GetConnectionHeartbeat();
	}
	/**
	 * [setConnectionHeartbeat]<br>
	 * 设置连接授权服务器时连接心跳时长
	 * @param value 连接心跳时长，值必须大于0，否则抛出异常
	 */
	public static void setConnectionHeartbeat(int value){
		// Zero and negative values are rejected with IllegalStateException before they reach
		// native code.
		if(value <= 0){
			String tempString = InternalResource.loadString("setConnectionHeartbeat(int value)", "Global_ArgumentShouldNotSmallerThanOne", "data_resources");
			throw new IllegalStateException(tempString);
		}
		LicenseNative.jni_SetConnectionHeartbeat(value);
	}

}
