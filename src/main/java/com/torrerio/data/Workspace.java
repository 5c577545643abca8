/*
 * Wraps a native workspace handle and manages its whole lifecycle. Construction verifies the
 * license, creates and resets the native object, then builds the connection info and the map,
 * datasource, scene and layout managers that the getters hand out. create, open2, saveAs, save and
 * close call the native layer and raise the matching listener events only on success; close first
 * lets closing listeners cancel it. open2 closes the current workspace before opening and copies
 * the caller's connection values into the workspace's own connection info, and save first copies
 * the workspace files into hidden backup slots. Once dispose zeroes the handle, every method
 * guarded by a handle check throws IllegalStateException.
 */
package com.torrerio.data;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.DosFileAttributeView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * Workspace类。<br>
 * 工作空间管理类，用于创建、打开、保存、另存和关闭工作空间，并管理其中的Datasources、Maps、Scenes、Layouts以及Resources。
 * </p>
 * 
 */
public class Workspace extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * open and open2 treat these two return codes, as well as 0, as a successful native open; they
	 * are compared against the raw long returned by jni_Open2.
	 */
	private static final long successCodeFirst = 8858435636L;
	private static final long successCodeSecond = 8858435637L;

	private Datasources datasources;// 数据源管理类
	private WorkspaceConnectionInfo connectionInfo; // 连接信息
	private Maps maps; // 地图管理类
	private Scenes scenes; // 三维场景管理类
	/**
	 * Each listener list is created lazily by its add method and stays null until then, which is
	 * why every fire and remove method checks for null first; transient keeps the lists out of
	 * Java serialization.
	 */
	private transient CopyOnWriteArrayList<WorkspaceOpenedListener> openedListeners; // 打开事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceCreatedListener> createdListeners; // 创建事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceClosingListener> closingListeners; // 关闭前事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceClosedListener> closedListeners; // 关闭事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceSavedAsListener> savedAsListeners; // 另存为事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceSavedListener> savedListeners; // 保存事件监听器列表
	private transient CopyOnWriteArrayList<WorkspaceCaptionChangedListener> captionChangedListeners; // 标题改变监听器列表
	private com.torrerio.License license; // 授权对象
	private Resources resources; // 工作空间资源
	private Layouts layouts; // 布局管理类
	/**
	 * Kept from construction so that close can reset the native object with the same choice that
	 * was made when it was created.
	 */
	private boolean loadDefaultResource;
	/**
	 * Chooses the backup slot: the first backup taken by this instance goes to slot 0 and later
	 * ones to slot 1, so slot 0 keeps the files as they were before this instance first saved.
	 */
	private boolean backupNotMade; // 本实例尚未在保存前做过备份时为true

	static {
		// Runs once, when the class is initialised and before any constructor: it loads the native
		// wrapper, initialises plugins and then gives the license code its base path.
		Environment.LoadWrapJ();
		initPlugins();
		com.torrerio.License.setUGOBasePath(Environment.getUGOBasePath());
	}

	/**
	 * 创建一个Workspace类的实例。<br>
	 * 该构造函数等同于Workspace(true)。
	 */
	public Workspace() {
		initialize(true);
	}

	/**
	 * 构造函数
	 * @param loadDefaultResource 是否加载默认资源
	 */
	public Workspace(boolean loadDefaultResource) {
		initialize(loadDefaultResource);
	}

	/**
	 * 校验授权，创建本地对象，并创建连接信息及各管理类
	 * @param loadDefaultResource 是否加载默认资源
	 */
	private void initialize(boolean loadDefaultResource) {
		// The license is checked first, so the toolkit's license-driven modes are set before the
		// native workspace is created.
		checkLicense();

		this.loadDefaultResource = loadDefaultResource;
		// The handle has to be set before anything else, because the connection info lookup just
		// below reads it and every guarded method throws while it is 0.
		setHandle(WorkspaceNative.jni_New2(this.loadDefaultResource), true);
		resetNative(this.loadDefaultResource);

		// The connection info wraps a handle obtained from the native workspace rather than a new
		// native object, so changes made through it act on the workspace's own connection.
		long handle = WorkspaceNative.jni_GetConnectionInfo(getHandle());
		this.connectionInfo = new WorkspaceConnectionInfo(handle, false, true);
		this.connectionInfo.reset();

		// The managers are built once per instance and reused across open and close; close only
		// empties them, and only clearHandle drops them.
		this.maps = new Maps(this);
		this.datasources = new Datasources(this);
		this.scenes = new Scenes(this);
		this.layouts = new Layouts(this);

		this.backupNotMade = true;
	}

	/**
	 * Verifies the data-product license and pushes its feature settings into the toolkit. When the
	 * license has no feature info, runtime mode is forced to trial. Runs at construction and again
	 * on every open2, so a license change is picked up at the next open.
	 */
	private void checkLicense() {
		license = Toolkit.verifyLicense(Toolkit.managerProducts(Toolkit.getDataProducts()));
		com.torrerio.LicenseFeatureInfo featureInfo = license.getFeatureInfo();
        if(featureInfo != null) {
            Toolkit.setMappingRuntimeLicenseMode(featureInfo.isTrial());
            Toolkit.updateStatus();
            Toolkit.setWatermarkMode(featureInfo.getWatermarkMode());
            Toolkit.setUserTrademark(featureInfo.getUserTrademark());
            // Cloud settings, including the company text, are pushed only when the license reports
            // itself as a cloud license.
            if(license.isCloudLicense()) {
                Toolkit.SetIsUseCloudLicense(license.isCloudLicense());
                Toolkit.SetCloudLicenseText(license.getCompany());
            }
        } else {
            Toolkit.setMappingRuntimeLicenseMode(true);
			Toolkit.updateStatus();
		}
	}

	/**
	 * The null check and the reset to null mean a second dispose finds no license and does nothing
	 * here.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
            license.dispose();
			license = null;
		}
	}

	/**
	 * 返回该工作空间的连接信息。
	 * <p>
	 * 例如，返回实例workspace的连接信息：<br>
	 * <code>
	 * WorkspaceConnectionInfo connectionInfo = workspace.getConnectionInfo();
	 * </code>
	 */
	public WorkspaceConnectionInfo getConnectionInfo() {
		// Every guarded method uses this pattern: a handle of 0 means the workspace has been
		// disposed, and the message comes from the data_resources bundle, keyed by the method
		// name.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getConnectionInfo()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return this.connectionInfo;
	}

	/**
	 * 返回该工作空间的标题。
	 * <p>
	 * 例如，返回实例workspace的标题：<br>
	 * <code>
	 * String caption = workspace.getCaption();
	 * </code>
	 */
	public String getCaption() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return WorkspaceNative.jni_GetCaption(getHandle());
	}

	/**
	 * 设置该工作空间的标题，标题不能为null或空白字符串。
	 * <p>
	 * 例如，将workspace的标题设置为“New Name”：<br>
	 * <code>
	 * workspace.setCaption("New Name");
	 * </code>
	 */
	public void setCaption(String caption) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCaption()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Because of trim, a whitespace-only caption such as "   " is rejected the same way as
		// null or "".
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// 保存原来的值
		String str = getCaption();
		// 设置新的值
		WorkspaceNative.jni_SetCaption(getHandle(), caption);
		fireCaptionChanged(new WorkspaceCaptionChangedEvent(this, this, str, caption));
	}

	/**
	 * 返回该工作空间的数据源管理类，即Datasources类的一个实例。<br>
	 * 工作空间管理器在创建Workspace类的实例时即同时创建了一个Datasources类的实例。<br>
	 * 该Datasources类的实例就是该属性所返回的对象。
	 * <p>
	 * 例如，返回工作空间实例workspace的数据源管理器：<br>
	 * <code>
	 * Datasources datasources = workspace.getDatasources();
	 * </code>
	 */
	public Datasources getDatasources() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasources()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return this.datasources;
	}

	/**
	 * 返回该工作空间的地图管理类，即Maps类的实例。<br>
	 * 工作空间管理器在创建Workspace类的实例时即同时创建了一个Maps类的实例。<br>
	 * 该Maps类的实例就是该属性所返回的对象。
	 * <p>
	 * 例如，获取实例workspace的地图管理类：<br>
	 * <code>
	 * Maps maps = workspace.getMaps();
	 * </code>
	 */
	public Maps getMaps() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaps()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return this.maps;
	}

	/**
	 * 返回该工作空间是否已被修改。
	 * <p>
	 * 例如：取实例workspace的IsModified属性：<br>
	 * <code>
	 * if(workspace.isModified())<br>
	 * {<br>
	 * 　　workspace.save();<br>
	 * }<br>
	 * </code>
	 */
	public boolean isModified() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isModified()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return WorkspaceNative.jni_GetIsModified(getHandle());
	}

	/**
	 * 返回该工作空间的描述信息
	 * <p>
	 * 例如，返回workspace的描述信息：<br>
	 * <code>
	 * String description = workspace.getDescription();
	 * </code>
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return WorkspaceNative.jni_GetDescription(getHandle());
	}

	/**
	 * 设置该工作空间的描述信息。为null时按空字符串处理。
	 * <p>
	 * 例如，设置workspace的描述信息：<br>
	 * <code>
	 * workspace.setDescription("工作空间SampleData");
	 * </code>
	 */
	public void setDescription(String description) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDescription()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (description == null) {
			description = "";
		}
		WorkspaceNative.jni_SetDescription(getHandle(), description);
	}

	/**
	 * 返回该工作空间的类型。
	 */
	public WorkspaceType getType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int type = WorkspaceNative.jni_GetType(getHandle());
		// The native side reports the type as an int, and parseUGCValue maps it to the matching
		// WorkspaceType constant; getVersion does the same for WorkspaceVersion.
		return (WorkspaceType) Enum.parseUGCValue(WorkspaceType.class, type);
	}

	/**
	 * 返回工作空间的版本信息。
	 */
	public WorkspaceVersion getVersion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int version = WorkspaceNative.jni_GetVersion(getHandle());
		return (WorkspaceVersion) Enum.parseUGCValue(WorkspaceVersion.class, version);
	}

	/**
	 * 返回该工作空间最后一次更新的时间。无法解析时返回null。
	 * <p>
	 * 例如，返回实例workspace最后一次更新的时间：<br>
	 * <code>
	 * Date lastUpdateTime = workspace.getLastUpdateTime();
	 * </code>
	 */
	public Date getLastUpdateTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLastUpdateTime()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		String time = WorkspaceNative.jni_GetLastUpdateTime(getHandle());

		Date date = null;
		// The full timestamp pattern is tried first and the date-only pattern second; if both
		// throw ParseException, the exception is swallowed and null is returned. A new
		// SimpleDateFormat is built on each call, so no formatter state is shared between threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			date = format.parse(time);
		} catch (ParseException ex) {
			try {
				format = new SimpleDateFormat("yyyy-MM-dd");
				date = format.parse(time);
			} catch (ParseException ex1) {
			}
		}
		return date;
	}

	/**
	 * 显示版本信息。
	 * <p>
	 * 例如：
	 * <code>
	 * workspace.aboutBox();<br>
	 * </code>
	 */
	public void aboutBox() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("aboutBox()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Constructing the about box is enough to show it; the instance is not kept.
		new AboutBox();
	}

	/**
	 * 以传入的连接信息创建一个新的工作空间。创建前会清空当前的地图和数据源。
	 * 
	 * @param connectionInfo 新工作空间的连接信息
	 * @return boolean类型，表示是否成功创建工作空间
	 */
	public boolean create(WorkspaceConnectionInfo connectionInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("create()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (connectionInfo == null) {
			String message = InternalResource.loadString("connectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (connectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("connectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Maps are cleared and datasources released before the native create, so the new workspace
		// starts empty; a failed create does not restore them.
		this.maps.clear();
		this.datasources.clearDatasources();
		boolean created = WorkspaceNative.jni_Create(getHandle(), connectionInfo.getHandle());
		if (created) {
			fireCreated(new WorkspaceCreatedEvent(this, this, connectionInfo));
		}
		// Placed after the last native use of the caller's handle, so the connectionInfo object is
		// still referenced until that native call has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		return created;
	}

	/**
	 * 以传入的连接信息打开一个工作空间。<br>
	 * 打开前会关闭原来已经打开的工作空间。
	 * <p>
	 * 例如，打开指定路径的SXW工作空间：<br>
	 * <code>
	 * Workspace workspace = new Workspace();<br>
	 * WorkspaceConnectionInfo connect = new WorkspaceConnectionInfo();<br>
    * connect.setServer("D:/Sample/Sample.sxw");<br>
    * connect.setType(WorkspaceType.SXW);<br>
    * //打开工作空间<br>
    * boolean open = workspace.open(connect);<br>
    * </code>
	 * @param connectionInfo 该参数为WorkspaceConnectionInfo对象，包含打开一个工作空间需要指定的参数。
	 * @return boolean类型，表示是否成功打开工作空间 true：成功；false：失败
	 */
	public boolean open(WorkspaceConnectionInfo connectionInfo) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("open()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long result = open2(connectionInfo);
		// All the work, including the license check, the close and the events, happens in open2;
		// this only turns its return code into a boolean using the same three success values.
		return result == 0 || result == successCodeFirst || result == successCodeSecond;
	}

	/**
	 * 以传入的连接信息打开一个工作空间,返回errorCode。
	 * <p>
	 * 返回0、8858435636或8858435637时表示打开成功。<br>
	 *
	 * @param connectionInfo WorkspaceConnectionInfo
	 * @return long errorCode 返回码
	 */
	public long open2(WorkspaceConnectionInfo connectionInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open2()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (connectionInfo == null) {
			String message = InternalResource.loadString("connectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (connectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("connectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The license is checked again on each open, so the toolkit modes follow the current
		// license.
		checkLicense();

		// close raises the closing and closed events and empties maps, scenes, datasources and
		// resources before the native open.
		close();
		long ret = WorkspaceNative.jni_Open2(getHandle(), connectionInfo.getHandle());
		// A return of 0 or either stored code counts as success; any other value, for example 1,
		// is a failure.
		boolean succeeded = (ret == 0 || ret == successCodeFirst || ret == successCodeSecond);

		// 打开失败时将当前连接信息的版本设置为UGC20
		if (!succeeded) {
			// The flag is lowered only around setVersion and then set back to true, leaving the
			// version at UGC20 after a failed open.
			this.getConnectionInfo().setReadOnly(false);
			this.getConnectionInfo().setVersion(WorkspaceVersion.UGC20);
			this.getConnectionInfo().setReadOnly(true);
		}

		// Datasources are reloaded after both success and failure, so the manager reflects
		// whatever the native workspace now holds.
		getDatasources().loadDatasources();
		// The version is captured before setConnectionInfo2 copies the caller's values over the
		// workspace's connection info, then written back natively. This keeps the version left by
		// the native open, or the UGC20 fallback, rather than the one copied from the caller.
		WorkspaceVersion version = this.getConnectionInfo().getVersion();
		setConnectionInfo2(connectionInfo);
		WorkspaceConnectionInfoNative.jni_SetVersion(this.getConnectionInfo().getHandle(), version.getUGCValue());

		if (succeeded) {
			// Opened listeners run only on success, after the connection info has been updated, so
			// they see the new values.
			fireOpened(new WorkspaceOpenedEvent(this, this));
		}
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		return ret;
	}

	/**
	 * 另存当前工作空间为一个新的工作空间。
	 * <p>
	 * 例如，将实例workspace另存为类型为SXW的新工作空间：
	 * <code>
	 * WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo("c:\\Test.sxw");<br>
    * connectionInfo.setType(WorkspaceType.SXW);<br>
    * boolean result = workspace.saveAs(connectionInfo);<br>
	 * </code>
	 * 
	 * @param connectionInfo 该参数用于指定新工作空间的连接信息。
	 * @return boolean类型，表示另存工作空间是否成功<br>
	 * true另存为工作空间成功 false另存为工作空间失败
	 */
	public boolean saveAs(WorkspaceConnectionInfo connectionInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAs()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (connectionInfo == null) {
			String message = InternalResource.loadString("connectionInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (connectionInfo.getHandle() == 0) {
			String message = InternalResource.loadString("connectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The current connection info takes the target's values only once the native save has
		// succeeded, so a failed save leaves it at the old location.
		boolean bRet = WorkspaceNative.jni_SaveAs(getHandle(), connectionInfo.getHandle());
		if (bRet) {
			setConnectionInfo2(connectionInfo);
			// Listeners run after the copy, so getConnectionInfo already shows the new location
			// when they are called.
			fireSavedAs(new WorkspaceSavedAsEvent(this, this));
		}
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		return bRet;
	}

	/**
	 * 关闭当前工作空间。该方法负责清空由该工作空间管理的地图、场景、数据源和资源。<br>
	 * 若Closing事件被取消，则不关闭工作空间。
	 * <p>
	 * 例如：<br>
	 * <code>
    * workspace.close();<br>
	 * </code>
	 */
	public void close() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// All closing listeners share one event object, and cancel is read only after all of them
		// have run. If any listener sets it, nothing is cleared and no closed event is raised.
		WorkspaceClosingEvent event = new WorkspaceClosingEvent(this, this);
		// 关闭前
		fireClosing(event);
		if (event.getCancel()) {
			return;
		}
		// The teardown holds the instance lock, the same monitor used by the synchronized
		// add-listener methods. Maps and scenes are cleared before the native close and
		// datasources after it.
		synchronized (this) {
			getMaps().clear();
			getScenes().clear();
			WorkspaceNative.jni_Close(getHandle());

			getDatasources().clearDatasources();
			if (null != resources) {
				// Dropping the Resources object makes the next getResources call fetch a fresh
				// handle from the reopened native workspace.
				resources.clearHandle();
				resources = null;
			}

			// Resetting the connection info and the native object, with the loadDefaultResource
			// choice made at construction, leaves this instance ready for another create or open.
			getConnectionInfo().reset();
			resetNative(loadDefaultResource);
		}

		// 关闭后
		fireClosed(new WorkspaceClosedEvent(this, this));
	}

	/**
	 * 释放该对象。释放前会先关闭工作空间。
	 */
	@Override
	public void dispose() {
		// An instance marked as not disposable throws here, before anything is released.
		if (getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// On an instance whose handle is already 0, close and delete are skipped, but the license
		// is still released below.
		if (getHandle() != 0) {
			// close must run while the handle is valid, because it calls native methods and the
			// guarded getters. jni_Delete then frees the native object, and clearHandle drops the
			// managers and zeroes the handle.
			this.close();
			WorkspaceNative.jni_Delete(this.getHandle());
			clearHandle();
		}
		releaseLicense();
	}

	/**
	 * Resynchronises the datasource manager with the native state for a workspace passed in by
	 * other classes in the package.
	 */
	protected static void refresh(Workspace ws) {
		ws.getDatasources().syncDatasources();
		makeSureNativeObjectLive(ws);
	}

	/**
	 * 保存前将工作空间文件复制到隐藏的备份文件或备份目录中，最多尝试5个备份位置。
	 */
	private void backupFiles() {
		WorkspaceVersion version = getVersion();
		// Backups are skipped for the SFC50, UGC20 and SFC60 versions. Every failure path below
		// either returns quietly or swallows its exception, so save goes on regardless.
		if (version != WorkspaceVersion.SFC50 && version != WorkspaceVersion.UGC20 && version != WorkspaceVersion.SFC60) {
			String server = connectionInfo.getServer();
			File file = new File(server);
			WorkspaceType type = getType();
			int maxBackupCount = 5;
			String name = file.getName();
			// An empty file name means no backup is made and backupNotMade stays unchanged.
			if (name != null && name.length() > 0) {
				String parent = file.getParent();
				if (parent != null) {
					int last = parent.length() - 1;
					// A trailing separator is appended so that names can be concatenated, for
					// example "D:/data" becomes "D:/data/".
					if (parent.charAt(last) != '/' && parent.charAt(last) != '\\') {
						parent = parent + "/";
					}
				}
				int index = backupNotMade ? 0 : 1;
				// Non-SMWU types copy a set of companion files into a hidden slot folder; SMWU
				// copies the single workspace file to a hidden sibling file.
				if (type != WorkspaceType.SMWU) {
					String cacheFolder = parent;
					String baseName;
					if (type != WorkspaceType.SQL && type != WorkspaceType.ORACLE && type != WorkspaceType.DM
							&& type != WorkspaceType.MYSQL && type != WorkspaceType.PGSQL && type != WorkspaceType.MONGO
							&& type != WorkspaceType.PGIS && type != WorkspaceType.HWPG) {
						// For file-based types the base name is the file name up to its first dot,
						// so "city.sxwu" gives "city"; a name with no dot gets no backup.
						if (name.indexOf(".") == -1) {
							return;
						}
						baseName = name.substring(0, name.indexOf("."));
					} else {
						// 数据库型工作空间备份到配置的缓存目录中
						cacheFolder = Environment.getElementValue("WorkspaceCacheFolder");
						if (cacheFolder == null || cacheFolder.length() <= 0) {
							return;
						}
						if (cacheFolder.charAt(0) == '.') {
							String ugoBasePath = Environment.getUGOBasePath();
							if (ugoBasePath == null || ugoBasePath.length() <= 0) {
								return;
							}
							int last = ugoBasePath.length() - 1;
							if (ugoBasePath.charAt(last) != '/' && ugoBasePath.charAt(last) != '\\') {
								ugoBasePath = ugoBasePath + "/";
							}
							cacheFolder = ugoBasePath + cacheFolder;
						}
						int last = cacheFolder.length() - 1;
						if (cacheFolder.charAt(last) != '/' && cacheFolder.charAt(last) != '\\') {
							cacheFolder = cacheFolder + "/";
						}
						int colonIndex = name.indexOf(':');
						if (colonIndex == -1) {
							return;
						}
						// For example, a name "abc:1" with connection name "ws" gives the base
						// name "abc_ws"; a name without a colon gets no backup.
						baseName = name.substring(0, colonIndex) + "_" + connectionInfo.getName();
					}
					if (baseName == null || baseName.length() <= 0) {
						return;
					}
					String backupFolder = cacheFolder;
					// Each slot is a folder named "~[index]@base/". A missing folder is used at
					// once; an existing one has its files and itself deleted and is then reused.
					// Only an exception moves the search to the next index, up to 4. The first
					// save of "city" in "D:/data/" uses "D:/data/~[0]@city/".
					while (index < maxBackupCount) {
						backupFolder = cacheFolder + String.format("~[%d]@", Integer.valueOf(index)) + baseName + "/";
						File folder = new File(backupFolder);
						if (!folder.exists()) {
							break;
						}
						try {
							File[] files = folder.listFiles();
							for (File child : files) {
								child.delete();
							}
							folder.delete();
						} catch (Exception e) {
							index++;
							continue;
						}
						break;
					}
					try {
						File folder = new File(backupFolder);
						folder.mkdirs();
						// Each of these companion files that exists beside the workspace is
						// copied. Files.copy with no options fails when the target exists, which
						// is why the slot folder was emptied first.
						for (String extension : new String[]{".bru", ".lsl", ".lyts", ".sym", ".sxwu"}) {
							File source = new File(parent + baseName + extension);
							if (source.exists()) {
								File target = new File(backupFolder + baseName + extension);
								Files.copy(source.toPath(), target.toPath());
							}
						}
						// The folder is hidden through the DOS attribute view; an exception here
						// or during the copies is swallowed, which can leave the backup partial.
						Files.getFileAttributeView(folder.toPath(), DosFileAttributeView.class).setHidden(true);
					} catch (Exception e) {
					}
				} else {
					// For SMWU the workspace file itself is copied: "D:/data/city.smwu" goes to
					// "D:/data/~[0]@city.smwu" on this instance's first save and to the "~[1]@"
					// name after that.
					String backupPath = name;
					while (index < maxBackupCount) {
						backupPath = parent + String.format("~[%d]@", Integer.valueOf(index)) + name;
						File backupFile = new File(backupPath);
						if (!backupFile.exists()) {
							break;
						}
						try {
							backupFile.delete();
						} catch (Exception e) {
							index++;
							continue;
						}
						break;
					}
					try {
						File backupFile = new File(backupPath);
						Files.copy(file.toPath(), backupFile.toPath());
						Files.getFileAttributeView(backupFile.toPath(), DosFileAttributeView.class).setHidden(true);
					} catch (Exception e) {
					}
				}
				// Set after either branch, even if copying failed, so every later backup by this
				// instance uses slot 1.
				backupNotMade = false;
			}
		}
	}

	/**
	 * 将当前工作空间的内容保存到工作空间当前的连接中。保存前会先备份工作空间文件。
	 * <p>
	 * 例如：<br>
	 * <code>
    * boolean result = workspace.save();<br>
	 * </code>
	 * 
	 * @return boolean类型，表示保存是否成功<br>
	 * true：工作空间保存成功<br>
	 * false：工作空间保存失败
	 * 
	 */
	public boolean save() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("save()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The backup is taken before the native save, so it holds the content as it was before
		// this save; saved listeners run only if the save succeeds.
		backupFiles();
		boolean saved = WorkspaceNative.jni_Save(getHandle());
		if (saved) {
			fireSaved(new WorkspaceSavedEvent(this, this));
		}
		return saved;
	}

	/**
	 * 删除指定的连接信息所描述的工作空间。删除成功后该连接信息将被释放。
	 * <p>
	 * 例如：<br>
	 * <code>
	 * boolean result = Workspace.deleteWorkspace(connectionInfo);<br>
	 * </code>
	 * 
	 * @param connectionInfo 该参数为WorkspaceConnectionInfo类，用于包含要删除的工作空间的连接信息。
	 * @return boolean类型，表示删除工作空间是否成功 true删除指定工作空间成功；false删除工作空间失败。
	 */
	public static boolean deleteWorkspace(WorkspaceConnectionInfo connectionInfo) {
		if (connectionInfo == null) {
			String message = InternalResource.loadString("connectionInfo", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = connectionInfo.getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("connectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// On success the caller's connection info has its handle cleared, so passing it here again
		// fails the handle check with IllegalArgumentException.
		boolean bool = WorkspaceNative.jni_DeleteWorkspace(handle);
		if (bool) {
			connectionInfo.clearHandle();
		}
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		return bool;
	}

	/**
	 * 返回连接信息所描述的工作空间名称。
	 * <p>
	 * 文件型工作空间返回去掉扩展名的文件路径；DEFAULT类型返回null。
	 * 
	 * @param connectionInfo 工作空间连接信息
	 * @return 工作空间名称数组
	 */
	public static String[] getWorkspaceName(WorkspaceConnectionInfo connectionInfo) {
		if (connectionInfo == null) {
			String message = InternalResource.loadString("getWorkspaceName()", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = connectionInfo.getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("connectionInfo", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		String[] names = null;
		// DEFAULT yields null. The four file types are answered without a native call, and every
		// other type asks the native layer.
		if (connectionInfo.getType().equals(WorkspaceType.DEFAULT)) {
			names = null;
		} else if (connectionInfo.getType().equals(WorkspaceType.SXW) || connectionInfo.getType().equals(WorkspaceType.SMW)
				|| connectionInfo.getType().equals(WorkspaceType.SXWU) || connectionInfo.getType().equals(WorkspaceType.SMWU)) {
			names = new String[1];
			String serverName = connectionInfo.getServer();
			names[0] = serverName;
			// The extension is matched in lower case but cut from the original string, so
			// "D:/maps/City.SXW" gives "D:/maps/City"; a server with none of these extensions is
			// returned unchanged.
			if (serverName.toLowerCase().endsWith(".sxw")) {
				names[0] = serverName.substring(0, serverName.toLowerCase().lastIndexOf(".sxw"));
			} else if (serverName.toLowerCase().endsWith(".smw")) {
				names[0] = serverName.substring(0, serverName.toLowerCase().lastIndexOf(".smw"));
			} else if (serverName.toLowerCase().endsWith(".sxwu")) {
				names[0] = serverName.substring(0, serverName.toLowerCase().lastIndexOf(".sxwu"));
			} else if (serverName.toLowerCase().endsWith(".smwu")) {
				names[0] = serverName.substring(0, serverName.toLowerCase().lastIndexOf(".smwu"));
			}
		} else {
			names = WorkspaceNative.jni_GetWorkspaceName(handle);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(connectionInfo);
		return names;
	}

	/**
	 * 返回工作空间中的资源，即Resources对象。首次调用时创建。
	 * <p>
	 * 例如：<br>
	 * <code>
	 * Resources resources = workspace.getResources();<br>
	 * </code>
	 */
	public Resources getResources() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResources()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// On the first call the native resources handle is fetched. A handle of 0 returns null and
		// is retried on the next call, and close clears the cached object.
		if (resources == null) {
			long resourcesHandle = WorkspaceNative.jni_GetResources(getHandle());
			if (resourcesHandle != 0) {
				resources = new Resources(this, resourcesHandle);
			}
		}
		return resources;
	}

	/**
	 * 返回该工作空间的场景管理类，即Scenes类的实例。<br>
	 * 工作空间管理器在创建Workspace类的实例时即同时创建了一个场景管理类的实例。<br>
	 * 该Scenes类的实例就是该属性所返回的对象。
	 * <p>
	 * 例如，获取工作空间实例workspace的场景管理类：<br>
	 * <code>
	 * Scenes scenes = workspace.getScenes();<br>
	 * </code>
	 */
	public Scenes getScenes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getScenes()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return this.scenes;
	}

	/**
	 * 返回该工作空间的布局管理类，即Layouts类的实例。<br>
	 * 工作空间管理器在创建Workspace类的实例时即同时创建了一个Layouts类的实例。<br>
	 * 该Layouts类的实例就是该属性所返回的对象。
	 * <p>
	 * 例如，获取实例workspace的布局管理类：<br>
	 * <code>
	 * Layouts layouts=workspace.getLayouts();<br>
	 * </code>
	 */
	public Layouts getLayouts() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLayouts()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return this.layouts;
	}

	/**
	 * 修改工作空间的登录密码
	 * 
	 * @param oldPassword 该参数为String类型，表示原来的密码字符串。
	 * @param newPassword 该参数为String类型，表示新的密码字符串。
	 * @return boolean类型，表示修改工作空间的登录密码是否成功。
	 */
	public boolean changePassword(String oldPassword, String newPassword) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("changePassword(String oldPassword, String newPassword)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (oldPassword == null || newPassword == null) {
			String message = InternalResource.loadString("password", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		return WorkspaceNative.jni_ChangePassword(getHandle(), oldPassword, newPassword);
	}

	/**
	 * Resets the native workspace to an empty state and optionally loads the default resources;
	 * used right after creation and at the end of close.
	 */
	void resetNative(boolean loadDefaultResource) {
		WorkspaceNative.jni_Reset(getHandle(), loadDefaultResource);
	}

	@Override
	protected void clearHandle() {
		if (datasources != null) {
			datasources.release();
			datasources = null;
		}
		if (maps != null) {
			maps.clearHandle();
			maps = null;
		}
		if (layouts != null) {
			layouts.clearHandle();
			layouts = null;
		}
		if (connectionInfo != null) {
			connectionInfo.clearHandle();
			connectionInfo = null;
		}
		if (resources != null) {
			resources.clearHandle();
			resources = null;
		}
		if (scenes != null) {
			scenes.clearHandle();
			scenes = null;
		}

		setHandle(0);
	}

	/**
	 * Gives classes in the package access to the verified license; it is null after dispose.
	 */
	com.torrerio.License getLicense() {
		return this.license;
	}

	/**
	 * The values are copied on the native side instead of replacing the field, so the object
	 * returned earlier by getConnectionInfo stays the same instance and shows the new values.
	 */
	private void setConnectionInfo2(WorkspaceConnectionInfo value) {
		// 将传入连接信息的值复制到当前连接信息中
		WorkspaceConnectionInfoNative.jni_SetValue(getConnectionInfo().getHandle(), value.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 添加工作空间被打开后的事件监听器。
	 */
	public synchronized void addOpenedListener(WorkspaceOpenedListener openedListener) {
		// Adding is synchronized so that two threads cannot both create the list. The contains
		// check stops duplicate registration, so a listener gets each event once.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setConnectionInfo()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (openedListeners == null) {
			openedListeners = new CopyOnWriteArrayList<WorkspaceOpenedListener>();
		}
		if (!openedListeners.contains(openedListener)) {
			openedListeners.add(openedListener);
		}
	}

	/**
	 * 去除Opened事件监听器。
	 */
	public void removeOpenedListener(WorkspaceOpenedListener openedListener) {
		// Removal is not synchronized; a fire loop that is already running is not disturbed,
		// because it iterates a snapshot of the copy-on-write list.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeOpenedListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (openedListeners != null) {
			if (openedListeners.contains(openedListener)) {
				openedListeners.remove(openedListener);
			}
		}
	}

	/**
	 * 添加创建工作空间后的事件监听器。
	 */
	public synchronized void addCreatedListener(WorkspaceCreatedListener createdListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addCreatedListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (createdListeners == null) {
			createdListeners = new CopyOnWriteArrayList<WorkspaceCreatedListener>();
		}
		if (!createdListeners.contains(createdListener)) {
			createdListeners.add(createdListener);
		}
	}

	/**
	 * 去除Created事件监听器。
	 */
	public void removeCreatedListener(WorkspaceCreatedListener createdListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeCreatedListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (createdListeners != null) {
			if (createdListeners.contains(createdListener)) {
				createdListeners.remove(createdListener);
			}
		}
	}

	/**
	 * 添加关闭工作空间前的事件监听器。<br>
	 * 如果将该事件的Cancel参数设置为true，那么将取消关闭工作空间的操作。
	 */
	public synchronized void addClosingListener(WorkspaceClosingListener closingListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addClosingListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closingListeners == null) {
			closingListeners = new CopyOnWriteArrayList<WorkspaceClosingListener>();
		}
		if (!closingListeners.contains(closingListener)) {
			closingListeners.add(closingListener);
		}
	}

	/**
	 * 去除Closing事件监听器。
	 */
	public void removeClosingListener(WorkspaceClosingListener closingListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeClosingListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closingListeners != null) {
			if (closingListeners.contains(closingListener)) {
				closingListeners.remove(closingListener);
			}
		}
	}

	/**
	 * The loop walks a snapshot, so listeners added or removed during it affect only later events.
	 * An exception thrown by a listener ends the loop and reaches the caller of open or open2.
	 */
	protected void fireOpened(WorkspaceOpenedEvent workspaceOpenedEvent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fireOpened()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (openedListeners != null) {
			for (WorkspaceOpenedListener workspaceOpenedlistener : openedListeners) {
				workspaceOpenedlistener.workspaceOpened(workspaceOpenedEvent);
			}
		}
	}

	protected void fireCreated(WorkspaceCreatedEvent workspaceCreatedEvent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fireCreated()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (createdListeners != null) {
			for (WorkspaceCreatedListener workspaceCreatedlistener : createdListeners) {
				workspaceCreatedlistener.workspaceCreated(workspaceCreatedEvent);
			}
		}
	}

	/**
	 * Called by close before teardown; listeners may set cancel on the shared event to stop the
	 * close.
	 */
	protected void fireClosing(WorkspaceClosingEvent workspaceClosingEvent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fireClosing()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closingListeners != null) {
			for (WorkspaceClosingListener workspaceClosingListener : closingListeners) {
				workspaceClosingListener.workspaceClosing(workspaceClosingEvent);
			}
		}
	}

	/**
	 * 添加关闭工作空间后的事件监听器。
	 */
	public synchronized void addClosedListener(WorkspaceClosedListener closedListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addClosedListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closedListeners == null) {
			closedListeners = new CopyOnWriteArrayList<WorkspaceClosedListener>();
		}
		if (!closedListeners.contains(closedListener)) {
			closedListeners.add(closedListener);
		}
	}

	/**
	 * 去除Closed事件监听器。
	 */
	public void removeClosedListener(WorkspaceClosedListener closedListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeClosedListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closedListeners != null) {
			if (closedListeners.contains(closedListener)) {
				closedListeners.remove(closedListener);
			}
		}
	}

	protected void fireClosed(WorkspaceClosedEvent workspaceClosedEvent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fireClosed()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (closedListeners != null) {
			for (WorkspaceClosedListener workspaceclosedlistener : closedListeners) {
				workspaceclosedlistener.workspaceClosed(workspaceClosedEvent);
			}
		}
	}

	/**
	 * 添加工作空间另存为成功后的事件监听器。
	 */
	public synchronized void addSavedAsListener(WorkspaceSavedAsListener savedAsListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addSavedAsListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (savedAsListeners == null) {
			savedAsListeners = new CopyOnWriteArrayList<WorkspaceSavedAsListener>();
		}
		if (!savedAsListeners.contains(savedAsListener)) {
			savedAsListeners.add(savedAsListener);
		}
	}

	/**
	 * 去除SavedAs事件监听器。
	 */
	public void removeSavedAsListener(WorkspaceSavedAsListener savedAsListener) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeSavedAsListener()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (savedAsListeners != null) {
			if (savedAsListeners.contains(savedAsListener)) {
				savedAsListeners.remove(savedAsListener);
			}
		}
	}

	protected void fireSavedAs(WorkspaceSavedAsEvent workspaceSavedAsEvent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fireClosed()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (savedAsListeners != null) {
			for (WorkspaceSavedAsListener workspaceSavedAsListener : savedAsListeners) {
				workspaceSavedAsListener.workspaceSavedAs(workspaceSavedAsEvent);
			}
		}
	}

	/**
	 * 添加工作空间保存成功后的事件监听器。
	 */
	public synchronized void addSavedListener(WorkspaceSavedListener savedListener) {
		// Unlike the other add methods, the saved and caption-changed listener methods have no
		// handle check, so they still work after dispose.
		if (savedListeners == null) {
			savedListeners = new CopyOnWriteArrayList<WorkspaceSavedListener>();
		}
		if (!savedListeners.contains(savedListener)) {
			savedListeners.add(savedListener);
		}
	}

	/**
	 * 去除Saved事件监听器。
	 */
	public void removeSavedListener(WorkspaceSavedListener savedListener) {
		if (savedListeners != null) {
			if (savedListeners.contains(savedListener)) {
				savedListeners.remove(savedListener);
			}
		}
	}

	/**
	 * Raised by save, only after a successful native save.
	 */
	protected void fireSaved(WorkspaceSavedEvent workspaceSavedEvent) {
		if (savedListeners != null) {
			for (WorkspaceSavedListener workspaceSavedListener : savedListeners) {
				workspaceSavedListener.workspaceSaved(workspaceSavedEvent);
			}
		}
	}

	/**
	 * 添加工作空间的Caption属性改变时的事件监听器。
	 */
	public synchronized void addCaptionChangedListener(WorkspaceCaptionChangedListener captionChangedListener) {
		if (captionChangedListeners == null) {
			captionChangedListeners = new CopyOnWriteArrayList<WorkspaceCaptionChangedListener>();
		}
		if (!captionChangedListeners.contains(captionChangedListener)) {
			captionChangedListeners.add(captionChangedListener);
		}
	}

	/**
	 * 去除CaptionChanged事件监听器。
	 */
	public void removeCaptionChangedListener(WorkspaceCaptionChangedListener captionChangedListener) {
		if (captionChangedListeners != null) {
			if (captionChangedListeners.contains(captionChangedListener)) {
				captionChangedListeners.remove(captionChangedListener);
			}
		}
	}

	/**
	 * Raised by setCaption with the old and the new caption.
	 */
	protected void fireCaptionChanged(WorkspaceCaptionChangedEvent workspaceCaptionChangedEvent) {
		if (captionChangedListeners != null) {
			for (WorkspaceCaptionChangedListener workspaceCaptionChangedListener: captionChangedListeners) {
				workspaceCaptionChangedListener.workspaceCaptionChanged(workspaceCaptionChangedEvent);
			}
		}
	}
	
	/**
	 * Native plugin setup, called from the static initialiser once the native wrapper has been
	 * loaded.
	 */
	static void initPlugins() {
		WorkspaceNative.jni_InitPlugins();
	}

	/**
	 * 返回包含桌面布局和各个子窗口信息的XML字符串。
	 * <p>
	 * 例如：<br>
	 * <code>
	 * String info = workspace.getDesktopInfo();
	 * </code>
    * @return 桌面布局各个子窗口信息的XML字符串。
	 */
	public String getDesktopInfo() {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("getDesktopInfo()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The XML string comes straight from the native workspace; it can be passed back to
		// setDesktopInfo unchanged.
		return WorkspaceNative.jni_GetDesktopInfo(getHandle());
	}

	/**
	 * 设置工作空间的桌面布局。为null时按空字符串处理。
	 * <p>
	 * 例如执行以下代码后：<br>
	 * <code>
	 * workspace.setDesktopInfo(info);
	 * </code>
	 * @param desktopInfo 包含桌面布局和各个子窗口信息的XML字符串
	 */
	public void setDesktopInfo(String desktopInfo) {
		if(getHandle() == 0) {
			String message = InternalResource.loadString("setDesktopInfo(String desktopInfo)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(desktopInfo == null) {
			desktopInfo = "";
		}
		WorkspaceNative.jni_SetDesktopInfo(getHandle(), desktopInfo);
	}
}
