/*
 * Keeps a native connection built from an SSC file path and a network dataset. The constructor
 * verifies the navigation license into a shared static field. connectData checks that license
 * again, frees any earlier native handle, validates its arguments and creates a new handle, and
 * dispose frees the handle. Native progress reaches steppedCallBack, which wraps it in a
 * SteppedEvent and fires it to the static listener list. It then writes the cancel flag the
 * listeners left on the event back through the cancel handle.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.ArrayList;

/**
 * <p>SSC 引擎连接环境，为实现导引路径的规划而连接相应的资源信息。</p>
 */
public class SSCDataEnvironment extends InternalHandleDisposable {

	/**
	 * Static, so each new instance's constructor replaces the license that every instance shares,
	 * and verifyLicense locks on it.
	 */
	private static License m_license;
	/**
	 * Shared by all instances and created only on the first add, so null means no listener was
	 * ever registered.
	 */
	private static transient java.util.Vector m_steppedListeners;

    /**
     * 构造函数。
     */
	public SSCDataEnvironment()
	{
		super();
		// Starts with no native connection, and 0 is the "none" value that every handle check in
		// the class tests.
		setHandle(0);
		ArrayList<ProductType> productTypes = InternalToolkitNavigation.getNavigationProducts ();
        productTypes = InternalToolkitNavigation.managerProducts (productTypes);
		m_license = InternalToolkitNavigation.verifyLicense (productTypes);
	}
    /**
     * 释放 SSCDataEnvironment 所占用的资源。<br>
     */
	public void dispose()
	{
        if (getHandle() != 0)
		{
			SSCDataEnvironmentNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
	
	public boolean connectData(String sscFilePath, DatasetVector networkDataset) {
		verifyLicense();
		// The earlier connection is freed before any argument check, so a failed check leaves the
		// instance disconnected rather than still on its old data.
		if (getHandle() != 0){
			SSCDataEnvironmentNative.jni_Delete(getHandle());
			setHandle(0);
		}
		if(null == networkDataset){
			String message = InternalResource.loadString("networkDataset", "Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalStateException(message);
	    }
	    long networkDataSetHandle = InternalHandle.getHandle (networkDataset);
	    if(0 == networkDataSetHandle){
			String message = InternalResource.loadString("networkDataset", "Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalStateException(message);
	    }
		DatasetType datasetType = networkDataset.getType ();
	    if(DatasetType.NETWORK != datasetType){
			String message = InternalResource.loadString("networkDataset", "DatasetTypeMustBeNetwork",
					"navigation_resources");
			throw new IllegalStateException(message);
	    }
	    if(null == sscFilePath || sscFilePath.isEmpty()){
			String message = InternalResource.loadString("sscFilePath", "Global_ArgumentNull", "navigation_resources");
			throw new IllegalStateException(message);
	    }
		setHandle(SSCDataEnvironmentNative.jni_New(sscFilePath, networkDataSetHandle),true);
		// Invalid arguments throw IllegalStateException, but a native failure to connect only
		// shows up as a 0 handle and a false result.
		if (getHandle () == 0)
		{
			 // 连接 SSC 数据失败
             return false;
		}
		return true;
	}
	
	 /**
     * 检查授权。
     * @throws IllegalStateException 授权验证失败时抛出。
     */
    private static void verifyLicense() {
        int result = -1;
        // Locking the shared license keeps verifications from different instances from
        // overlapping. Any nonzero result is an error code that is turned into the exception
        // message.
        synchronized (m_license) {
            result = m_license.verify();
        }
        if (result != 0) {
        	String errorMessage = License.getErrorMessage(result);
        	throw new IllegalStateException(errorMessage);
        }
    }
	

	public synchronized void addSteppedListener(SteppedListener l) {
		if (SSCDataEnvironment.m_steppedListeners == null) {
			SSCDataEnvironment.m_steppedListeners = new java.util.Vector();
		}
		// The contains check keeps each listener in the list at most once, so a repeated add does
		// nothing.
		if (!SSCDataEnvironment.m_steppedListeners.contains(l)) {
			SSCDataEnvironment.m_steppedListeners.add(l);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing one when the list was never
		// created, does nothing.
		if (SSCDataEnvironment.m_steppedListeners != null && SSCDataEnvironment.m_steppedListeners.contains(l)) {
			SSCDataEnvironment.m_steppedListeners.remove(l);
		}
	}

	protected static void fireStepped(SteppedEvent arg) {
		if (SSCDataEnvironment.m_steppedListeners != null) {
			// The loop reads a copy of the shared static Vector, so adding or removing a listener
			// during dispatch does not shift the elements or the size.
			java.util.Vector tmpEvents = (java.util.Vector) SSCDataEnvironment.m_steppedListeners.clone();
			int count = tmpEvents.size();
			for (int index = 0; index < count; index++) {
				((SteppedListener) tmpEvents.elementAt(index)).stepped(arg);
			}
		}
	}


	// 将进度回调转为 SteppedEvent 通知监听者，并回写取消状态
	static void steppedCallBack(int percent, long remainTime, String title, String message,
			long cancelHandle) {
		String senderMethodName = "SSCDataEnvironment";
		// The event starts with the current cancel flag. After every listener has run, whatever
		// cancel value they left on the event is written back for the native side to read.
		boolean cancel = InternalToolkitNavigation.getHandleBooleanValue(cancelHandle);
		// The source is a fresh Object and the sender name is fixed, so listeners cannot tell from
		// the event which instance reported progress.
		Object source = new Object();
		SteppedEvent e = new SteppedEvent(source, percent, remainTime, title, message, senderMethodName, cancel);
		SSCDataEnvironment.fireStepped(e);
		InternalToolkitNavigation.setHandleBooleanValue(cancelHandle, e.getCancel());
	}


}
