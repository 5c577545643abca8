/*
 * Wraps a native version-manager handle for a datasource and exposes version and historical-moment
 * operations. Every version and moment method calls checkHandle, forwards to VersionManagerNative,
 * and either treats a zero handle (non-positive for the change methods) as failure or wraps the
 * handle in Version or HistoricalMoment. Dates go to native code as unpadded year-month-day
 * hour:minute:second strings built in the default time zone, and come back as strings parsed with
 * a fixed pattern. Switching version or moment notifies listeners held in lazily created
 * copy-on-write lists. One ReentrantLock guards listener registration, dispose and clearHandle.
 */
package com.torrerio.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>数据集的版本管理类，用于管理数据集及其子对象的版本。</p>
 * <p>该类主要提供了版本管理功能及时间版本管理功能。版本管理功能允许用户操作数据集的版本。具体功能如下：
 * <ul>
 * <li>获取版本信息</li>
 * <li>创建新版本</li>
 * <li>删除既有版本</li>
 * <li>切换到指定版本</li>
 * </ul>
 * 时间版本管理功能允许用户对数据集在特定的时间点时的状态进行操作。具体功能如下：
 * <ul>
 * <li>添加、删除时间点</li>
 * <li>获取时间点的信息</li>
 * <li>切换到指定时间点</li>
 * </ul>
 * </p>
 *
 */

public class VersionManager extends InternalHandleDisposable {

	/**
	 * Datasource this manager was created for; clearHandle sets it to null, so the manager stops
	 * referencing it after release.
	 */
	protected Datasource m_datasource = null;
	/**
	 * Guards listener-list creation and changes as well as dispose and clearHandle; it is
	 * reentrant, so dispose can call clearHandle while already holding it.
	 */
	private transient ReentrantLock lock = new ReentrantLock();

	/**
	 * Null until the first addVersionChangeListener call. Being copy-on-write, it lets fireChange
	 * iterate a snapshot without the lock while listeners are added or removed.
	 */
	transient CopyOnWriteArrayList<VersionchangedListener> versionChangeListeners;
	transient CopyOnWriteArrayList<HistoricalchangedListener> historicalChangeListeners;

	/**
	 * Wraps an existing native handle and records the owning datasource; it is package-private, so
	 * managers are only built inside this package.
	 */
	VersionManager(long handle, Datasource datasource) {
		setHandle(handle, true);
		m_datasource = datasource;
	}


	/**
	 * <p>获取当前版本。</p>
	 * @return 当前版本，若获取失败则为null。
	 */
	public Version getCurrentVersion() {
		checkHandle("getCurrentVersion()");
		long versionHandle = VersionManagerNative.jni_GetCurrentVersion(getHandle());
		// A zero handle means there is no current version, so null is returned.
		if (versionHandle != 0) {
			return new Version(versionHandle, this);
		}
		return null;
	}

	/**
	 * <p>切换版本。</p>
	 * @param strVersionName 待切换到的版本名称。
	 * @return 若切换成功则,返回值是切换后的版本对象；若切换失败返回值为 null。
	 */
	public Version changeVersion(String strVersionName) {
		checkHandle("changeVersion(String strVersionName)");

		// Only a positive handle counts as success here, unlike the zero checks in the getters.
		long branchHandle = VersionManagerNative.jni_ChangeVersion(getHandle(),strVersionName);
		if (branchHandle > 0) {
			// Clearing the current moment is requested before listeners are notified, and its
			// boolean result is not checked.
			this.clearCurrentHistoricalMoment();
			// Listeners run synchronously on the caller's thread before the Version wrapper is
			// built. An exception from one listener skips the remaining listeners and the return.
			fireChange(new VersionchangedEvent(this, this));
			return new Version(branchHandle, this);
		}
		return null;
	}

	/**
	 * <p>切换历史时间点。</p>
	 * @param strHistoricalMomentName 待切换到的历史时间点的名称。
	 * @return 若切换成功则,返回值是切换后所在的历史时间点对象；若切换失败返回值为 null。
	 */
	public HistoricalMoment changeHistoricalMoment(String strHistoricalMomentName) {
		checkHandle("changeHistoricalMoment(String strHistoricalMomentName)");
		long branchHandle = VersionManagerNative.jni_ChangeHistoricalMoment(getHandle(), strHistoricalMomentName);
		// As in changeVersion, success needs a positive handle; only historical-change listeners
		// are notified and the current version is not touched.
		if (branchHandle > 0) {
			fireHistoricalChange(new HistoricalchangedEvent(this, this));
			return new HistoricalMoment(branchHandle);
		}
		return null;
	}

	/**
	 * <p>获取当前历史时间点。</p>
	 * @return 当前历史时间点对象，获取失败则为null。
	 */
	public HistoricalMoment getCurrentHistoricalMoment() {
		checkHandle("getCurrentHistoricalMoment()");
		long hisHandle = VersionManagerNative.jni_GetCurrentHistoricalMoment(getHandle());
		if (hisHandle != 0) {
			return new HistoricalMoment(hisHandle);
		}
		return null;
	}

	/**
	 * <p>设置当前的历史时刻</p>
	 * @param date 历史时刻
	 * @return 设置成功返回true，否则返回false
	 */
	public boolean setHistoricalMoment(java.util.Date date) {
		checkHandle("setHistoricalMoment(Date date)");
		// The calendar uses the default time zone, so the same instant gives different field
		// values in different zones; a null date fails in setTime.
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		calendar.setTime(date);

		int nYear = calendar.get(GregorianCalendar.YEAR);
		// Calendar months are zero-based, so month index 2 is sent as 3.
		int nMonth = calendar.get(GregorianCalendar.MONTH ) + 1;
		int nDay = calendar.get(GregorianCalendar.DATE);
		int nHour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
		int nMinute = calendar.get(GregorianCalendar.MINUTE);
		int nSeconds =calendar.get(GregorianCalendar.SECOND);
		// Fields are not zero-padded: 7 minutes and 5 seconds are written as 7 and 5, not 07 and
		// 05.
		String strDate = String.format("%d-%d-%d %d:%d:%d", nYear, nMonth, nDay, nHour, nMinute,nSeconds);

		return VersionManagerNative.jni_SetHistoricalMoment(getHandle(), strDate);
	}

	/**
	 * <p>获取当前的历史时刻。</p>
	 * @return java.util.Date 类型的历史时刻信息。
	 */
	public java.util.Date getHistoricalMoment() {
		checkHandle("getHistoricalMoment()");
		// A new formatter is made on every call because SimpleDateFormat keeps parsing state and
		// cannot be shared across threads.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = VersionManagerNative.jni_GetHistoricalMoment2(getHandle());
		// An empty string from native code means no moment is set.
		if (strDate.isEmpty()) {
			return null;
		}
		java.util.Date date = null;
		try {
			// The default lenient parser also accepts unpadded fields like those
			// setHistoricalMoment builds, and reads them in the default time zone.
			date = simpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			// 无法解析时返回 null
		}
		return date;
	}

	/**
	 * <p>清除当前的历史时刻。</p>
	 * @return 清除是否成功。
	 */
	public boolean clearCurrentHistoricalMoment() {
		checkHandle("clearCurrentHistoricalMoment()");
		return VersionManagerNative.jni_ClearCurrentHistoricalMoment(getHandle());
	}

	/**
	 * <p>新建版本。</p>
	 * @param info 版本信息类。其中包含版本的名称、描述信息以及访问类型。
	 * @return 新建成功则返回所建的版本对象，否则为null。
	 */
	public Version createVersion(VersionInfo info) {
		checkHandle("createVersion(VersionInfo info)");

		// The access type is passed as its UGC integer value; VersionInfo already validated the
		// name in its constructor or setName.
		long branchHandle = VersionManagerNative.jni_CreateVersion(getHandle(),
				info.getName(),
				info.getDescription(),
				info.getVersionAccessType().getUGCValue());

		if (branchHandle == 0) {
			return null;
		}
		return new Version(branchHandle, this);
	}

	/**
	 * <p>删除既有版本。</p>
	 * @param strName 要删除版本的名称。
	 * @return 删除成功与否，您可以通过返回值判断是否删除成功。
	 */
	public boolean deleteVersion(String strName) {
		checkHandle("deleteVersion(String strName)");
		// Returns the native result directly; no version-changed listener is notified.
		return VersionManagerNative.jni_DeleteVersion(getHandle(), strName);
	}

	/**
	 * <p>删除特定时间点的历史时刻。</p>
	 * @param strName 要删除的历史时刻的名称。
	 * @return 删除时刻是否成功。
	 */
	public boolean deleteHistoricalMoment(String strName) {
		checkHandle("deleteHistoricalMoment(String strName)");
		return VersionManagerNative.jni_DeleteHistoricalMoment(getHandle(), strName);
	}

	/**
	 * <p>获取指定版本的信息。</p>
	 * @param strName 指定要获取信息的版本名称。
	 * @return 指定版本的信息。
	 */
	public Version getVersion(String strName) {
		checkHandle("getVersion(String strName)");
		long version = VersionManagerNative.jni_GetVersion(getHandle(), strName);
		Version pVersion = null;
		// A zero handle means there is no version with that name, so null is returned.
		if (version != 0) {
			pVersion = new Version(version, this);
		}
		return pVersion;
	}


	/**
	 * <p>获取所有的版本对象。</p>
	 * @return 获取到的所有版本对象。
	 */
	public Version[] getVersions() {
		checkHandle("getVersions()");
		long[] versions = VersionManagerNative.jni_GetVersions(getHandle());
		// The result is always as long as the native array; zero handles leave null slots instead
		// of being dropped, so callers must check each element.
		Version[] pVersion = new Version[versions.length];
		for (int i = 0; i < pVersion.length; i++) {
			if(versions[i]!=0){
				pVersion[i] =  new Version(versions[i], this);
			} else {
				pVersion[i] =null;
			}
		}
		return pVersion;
	}

	/**
	 * <p>获取所有的版本名称。</p>
	 * @return 所有的版本名称组成的字符串数组。
	 */
	public String[] getVersionNames() {
		checkHandle("getVersionNames()");
		return VersionManagerNative.jni_GetVersionNames(getHandle());
	}

	/**
	 * <p>创建历史时间点，及历史时刻的快照。</p>
	 * @param info 要创建的历史时刻的信息类。其中包括历史时刻的信息，包括名称、时间、所在版本等信息。
	 * @return 成功则为新创建的历史时刻，否则为null。
	 */
	public HistoricalMoment createHistoricalMoment(HistoricalMomentInfo info) {
		checkHandle("createHistoricalMoment(HistoricalMomentInfo info)");
		// Without a version no native call is made and null is returned.
		if (info.getVersion() == null) {
			return null;
		}

		long branchHandle = 0;
		// With a time, the moment is created at that instant, formatted as in setHistoricalMoment;
		// without one, the native variant that takes no time string is used.
		if (info.getTime()!= null) {
			GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
			calendar.setTime(info.getTime());

			int nYear = calendar.get(GregorianCalendar.YEAR);
			int nMonth = calendar.get(GregorianCalendar.MONTH) + 1;
			int nDay = calendar.get(GregorianCalendar.DATE);
			int nHour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
			int nMinute = calendar.get(GregorianCalendar.MINUTE);
			int nSeconds = calendar.get(GregorianCalendar.SECOND);
			String strDate = String.format("%d-%d-%d %d:%d:%d", nYear, nMonth, nDay, nHour, nMinute, nSeconds);

			branchHandle = VersionManagerNative.jni_CreateHistoricalMoment(getHandle(), info.getName(), strDate, info.getVersion().getHandle());
		} else {
			branchHandle = VersionManagerNative.jni_CreateHistoricalMoment2(getHandle(), info.getName(), info.getVersion().getHandle());
		}
		if(branchHandle == 0){
			return null;
		}
		HistoricalMoment historicalMoment = new HistoricalMoment(branchHandle);
		// Placed after the native call so that info stays referenced until its version handle has
		// been used.
		InternalHandleDisposable.makeSureNativeObjectLive(info);
		return historicalMoment;
	}

	/**
	 * <p>通过名称获取历史时刻信息。</p>
	 * @param name 要获取的历史时刻的名称。
	 * @return 获取到的历史时刻信息。
	 */
	public HistoricalMoment getHistoricalMoment(String name) {
		checkHandle("getHistoricalMoment(String name)");
		long hisHandle = VersionManagerNative.jni_GetHistoricalMoment(getHandle(), name);
		if (hisHandle == 0) {
			return null;
		}
		return new HistoricalMoment(hisHandle);
	}

	/**
	 * <p>获取指定版本的所有历史时刻。</p>
	 * @param version 指定的版本。
	 * @return 获取到的指定版本下的所有历史时刻。
	 */
	public HistoricalMoment[] getHistoricalMoment(Version version) {
		checkHandle("getHistoricalMoment(Version version)");
		// The version must be non-null because its handle is read here.
		long[] hisHandles = VersionManagerNative.jni_GetHistoricalMomentsByVersion(getHandle(), version.getHandle());
		// An empty native result gives null, not an empty array.
		if (hisHandles.length == 0) {
			return null;
		}
		HistoricalMoment[] components = new HistoricalMoment[hisHandles.length];
		for (int i = 0; i < hisHandles.length; i++) {
			components[i] = new HistoricalMoment(hisHandles[i]);
		}
		return components;
	}

	/**
	 * <p>获取两个时间段之间的历史时刻。</p>
	 * @param startTime 查找的时间段的起始时间
	 * @param endTime 查找的时间段的结束时间
	 * @return 所指定的时间段中的所有的历史时刻。
	 */
	public HistoricalMoment[] getHistoricalMoments(Date startTime, Date endTime) {
		checkHandle("getHistoricalMoments(Date startTime, Date endTime)");
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		calendar.setTime(startTime);

		int nYear = calendar.get(GregorianCalendar.YEAR);
		int nMonth = calendar.get(GregorianCalendar.MONTH) + 1;
		int nDay = calendar.get(GregorianCalendar.DATE);
		int nHour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
		int nMinute = calendar.get(GregorianCalendar.MINUTE);
		int nSeconds = calendar.get(GregorianCalendar.SECOND);
		String strStartDate = String.format("%d-%d-%d %d:%d:%d", nYear, nMonth, nDay, nHour, nMinute, nSeconds);

		// The same calendar is reused, so the end bound is computed in the same default time zone
		// as the start.
		calendar.setTime(endTime);

		nYear = calendar.get(GregorianCalendar.YEAR);
		nMonth = calendar.get(GregorianCalendar.MONTH) + 1;
		nDay = calendar.get(GregorianCalendar.DATE);
		nHour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
		nMinute = calendar.get(GregorianCalendar.MINUTE);
		nSeconds = calendar.get(GregorianCalendar.SECOND);
		String strEndDate = String.format("%d-%d-%d %d:%d:%d", nYear, nMonth, nDay, nHour, nMinute, nSeconds);

		long[] hisHandles = VersionManagerNative.jni_GetHistoricalMomentsByTime(getHandle(), strStartDate, strEndDate);
		// As with the by-version lookup, no matches give null rather than an empty array.
		if (hisHandles.length == 0) {
			return null;
		}
		HistoricalMoment[] components = new HistoricalMoment[hisHandles.length];
		for (int i = 0; i < hisHandles.length; i++) {
			components[i] = new HistoricalMoment(hisHandles[i]);
		}
		return components;
	}

	/**
	 * <p>获取存储时间与服务器的时间差</p>
	 * @return 存储时间与服务器的时间差
	 */
	public Duration getServerDifferenceTime() {
		checkHandle("getServerDifferenceTime()");
		// Delegates to the current version, so it relies on getCurrentVersion returning a non-null
		// version.
		return this.getCurrentVersion().getServerDifferenceTime();
	}

	/**
	 * <p>获取当前所有历史时刻的名称。</p>
	 * @return 获取到的历史时刻的名称。
	 */
	public String[] getHistoricalMomentNames() {
		checkHandle("getHistoricalMomentNames()");
		return VersionManagerNative.jni_GetHistoricalMomentNames(getHandle());
	}

	@Override
	protected void clearHandle() {
		// Holding the lock serializes release with dispose and listener changes; the nonzero check
		// makes a second call do nothing.
		lock.lock();
		try {
			m_datasource = null;
			if (getHandle() != 0) {
				VersionManagerNative.jni_Delete(getHandle());
				// Zeroing the handle after deletion makes later dispose calls skip a second native
				// delete.
				setHandle(0);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Notifies version listeners in registration order on the caller's thread; a null list means
	 * none were ever added.
	 */
	protected  void fireChange(VersionchangedEvent event){
		if(versionChangeListeners!=null){
			for(VersionchangedListener versionchangedListener:versionChangeListeners){
				versionchangedListener.versionchanged(event);
			}
		}
	};

	/**
	 * Same pattern as fireChange for historical-moment listeners.
	 */
	protected  void fireHistoricalChange(HistoricalchangedEvent event){
		if(historicalChangeListeners!=null){
			for(HistoricalchangedListener historicalchangedListener:historicalChangeListeners){
				historicalchangedListener.Historicalchanged(event);
			}
		}
	}

	/**
	 * 添加版本改变监听器
	 *
	 * @param listener 监听器
	 */
	public void addVersionChangeListener(VersionchangedListener listener) {
		lock.lock();
		try {
			// The list is created lazily under the lock, so two concurrent first registrations
			// share one list.
			if(versionChangeListeners==null){
				versionChangeListeners =new CopyOnWriteArrayList<>();
			}
			// Listeners equal to one already registered are ignored, so adding the same listener
			// twice notifies it only once.
			if(!versionChangeListeners.contains(listener)){
				versionChangeListeners.add(listener);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 添加历史时间改变监听器
	 *
	 * @param listener 监听器
	 */
	public void addHistoricalChangeListener(HistoricalchangedListener listener) {
		lock.lock();
		try {
			if(historicalChangeListeners==null){
				historicalChangeListeners =new CopyOnWriteArrayList<>();
			}
			if(!historicalChangeListeners.contains(listener)){
				historicalChangeListeners.add(listener);
			}
		} finally {
			lock.unlock();
		}
	}


	/**
	 * 移除版本改变监听器
	 *
	 * @param listener 要移除的监听器
	 */
	public void removeVersionChangeListener(VersionchangedListener listener) {
		lock.lock();
		try {
			// A null list means nothing was ever registered, so removal does nothing.
			if(versionChangeListeners!=null) {
				if (versionChangeListeners.contains(listener)) {
					versionChangeListeners.remove(listener);
				}
			}
		} finally {
			lock.unlock();
		}
	}


	@Override
	public void dispose() {
		lock.lock();
		try {
			// Releases only when the object reports itself disposable and still holds a handle;
			// clearHandle then takes the same reentrant lock again.
			if (getIsDisposable() && getHandle() != 0) {
				clearHandle();
			}
		} finally {
			lock.unlock();
		}
	}

}
