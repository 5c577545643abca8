package com.torrerio.data.processing;

import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * <p>
 * 【English】Class supporting slice data governance.
 * </p>
 * <p>
 * 【Chinese】支持切片数据治理器的类。
 * </p>
 */
public class ObliquePhotogrammetryGovernance extends InternalHandleDisposable {
	private String inputFolder;
	/**
	 * A GovernanceParameters object is created here, but its handle is not sent to native code
	 * until setGovernanceParameters is called.
	 */
	private GovernanceParameters governanceParameters;
	private long selfEventHandle;
	/**
	 * Shared by all instances; it is set again on every callback.
	 */
	private static String sourceName;
	/**
	 * Static, so listeners added on any instance receive progress from every instance.
	 */
	private static transient Vector listeners;

	/**
	 * <p>
	 * 【English】Constructor of ObliquePhotogrammetryGovernance class.
	 * </p>
	 * <p>
	 * 【Chinese】 ObliquePhotogrammetryGovernance类的构造函数。
	 * </p>
	 */
	
	public ObliquePhotogrammetryGovernance() {
		inputFolder = "";
		// Creating this object allocates its own native handle, which this class never disposes.
		governanceParameters = new GovernanceParameters();
		long handle = ObliquePhotogrammetryGovernanceNative.jni_New();
		setHandle(handle, true);
		// The event handle binds native progress reports to this object so that steppedCallBack
		// can receive it; it is created after the main handle and is never released in dispose().
		selfEventHandle = ObliquePhotogrammetryGovernanceNative.jni_NewSelfEventHandle(this);
	
	}

	/**
	 * <p>
	 * 【English】Release of resources of ObliquePhotogrammetryGovernance instance.
	 * </p>
	 * <p>
	 * 【Chinese】 void类型，ObliquePhotogrammetryGovernance实例的资源释放。
	 * </p>
	 */
	
	public void dispose() {
		// Only the main handle is deleted here; the handles of selfEventHandle and the governance
		// parameters are left alone.
		if (getIsDisposable()) {
			if (getHandle() != 0) {
				ObliquePhotogrammetryGovernanceNative.jni_Delete(getHandle());
				clearHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/**
	 *<p>
	 * 【Chinese】增加处理进度变化的监听器。
	 * </p>
	 * <p>
	 * 【English】Add listeners for the processing progress change.
	 * </p>
	 * 
	 * @param listener
	 *            <p>
	 *            【English】The handler is used to handle the progress change of the core processing model.
	 *            </p>
	 *            <p>
	 *            【Chinese】处理核心处理模型进度变化的处理器。
	 *            </p>
	 * 
	 */
	
	public synchronized void addSteppedListener(SteppedListener listener){
		// The vector is created lazily, so fireStepped does nothing until the first listener is
		// added.
		if(listeners == null){
			listeners=new Vector();
		}
		// Adding the same listener twice has no effect, so each listener is notified once per
		// event.
		if (!listeners.contains(listener)){
			listeners.add(listener);
		}
	}
	
	/**
	 * <p>
	 * 【Chinese】删除处理进度变化的监听器。
	 * </p>
	 * <p>
	 *【English】Delete the handler for the processing progress change.
	 * </p>
	 * @param listener
	 *            <p>
	 *            【English】The handler is used to handle the progress change of the core processing model.
	 *            </p>
	 *            <p>
	 *            【Chinese】处理核心处理模型进度变化的处理器。
	 *            </p>
	 * 
	 */
	
	public synchronized void removeSteppedListener(SteppedListener listener){
		// Removing a listener that was never added, or before any were added, does nothing.
		if  (listeners != null && listeners.contains(listener)){
			listeners.remove(listener);
		}
	}

	/**
	 * 通知监听器步进事件
	 * @param event
	 */
	protected static  void fireStepped(SteppedEvent event)
	{
		// The loop walks a copy of the shared vector, taken without this class's lock; the size is
		// read once before iteration starts.
		Vector targets;
		if(listeners != null)
		{
			targets =(Vector) listeners.clone();
			int i = 0;
			int size =targets.size();
			for( i =0;i < size;i++)
			{
				((SteppedListener)targets.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * Invoked from native code during checkAndRepair; cancel is a native handle to a boolean flag,
	 * not the flag itself.
	 */
	static void steppedCallBack(ObliquePhotogrammetryGovernance obj, int percent, long remainTime,
			String title, String message, long cancel) {
		// A null source object means no event is raised and the cancel flag is left unchanged.
		if (obj != null) {
			sourceName = "ObliquePhotogrammetryGovernance";
			// The event starts with the native cancel state, so a listener can see whether a
			// cancel was already requested.
			boolean realEnabled = InternalToolkitProcessing.getHandleBooleanValue(cancel);
			SteppedEvent event = new SteppedEvent(obj, percent, remainTime, title, message, sourceName, realEnabled);
			fireStepped(event);
			// Whatever the listeners set on the event is written back, so any listener can cancel
			// the native operation.
			InternalToolkitProcessing.setHandleBooleanValue(cancel, event.getCancel());
		}
	}
	
	/**
	 * <p>
	 * 【Chinese】获取输入待治理文件的文件夹路径地址。
	 * </p>
	 * <p>
	 * 【English】Gets the folder path address of the input governance file.
	 * </p>
	 * 
	 * @return
	 *<p>
	 * 【Chinese】输入的待治理文件的文件夹路径地址。
	 * </p>
	 * <p>
	 * 【English】The path address of the folder that enters the governance file.
	 * </p>
	 */
	
	public String getInputFolder() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getInputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return inputFolder;
	}

	/**
	 * <p>
	 * 【Chinese】设置输入待治理文件的文件夹路径地址。
	 * </p>
	 * <p>
	 * 【English】Sets the path address of the input governance file folder.
	 * </p>
	 * 
	 * @param inputFolder
	 *<p>
	 * 【Chinese】输入待治理文件的文件夹路径地址。
	 * </p>
	 * <p>
	 * 【English】Input the path address of the governance file folder.
	 * </p>
	 * 
	 */
	
	public void setInputFolder(String inputFolder) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setInputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code is updated first; if that call throws, the cached folder path keeps its old
		// value.
		ObliquePhotogrammetryGovernanceNative.jni_SetInputFolder(getHandle(), inputFolder);
		this.inputFolder = inputFolder;
	}

	/**
	 * <p>
	 * 【Chinese】获取用于检测和修复错误文件的各种参数设置；
	 * </p>
	 * <p>
	 * 【English】Gets the various parameter settings used to detect and repair the error file.
	 * </p>
	 * 
	 * @return
	 *<p>
	 * 【Chinese】返回检测和修复错误文件的设置参数；
	 * </p>
	 * <p>
	 * 【English】Returns the setting parameters of the detection and repair error file.
	 * </p>
	 */
	
	public GovernanceParameters getGovernanceParameters() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getGovernanceParameters()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return this.governanceParameters;
	}

	/**
	 * <p>
	 * 【Chinese】设置用于检测和修复错误文件的各种参数设置；
	 * </p>
	 * <p>
	 * 【English】To set up various parameters for detecting and repairing the error file.
	 * </p>
	 * 
	 * @param governanceParameters
	 *<p>
	 * 【Chinese】检测和修复错误文件的设置参数。
	 * </p>
	 * <p>
	 * 【English】Check and repair the setting parameters of the error file.
	 * </p>
	 * 
	 */
	
	public void setGovernanceParameters(GovernanceParameters governanceParameters) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setGovernanceParameters()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null argument is ignored silently and the current parameters are kept.
		if(governanceParameters == null){
			return ;
		}
		
		// Only the handle is passed to native code, so later setter calls on the same parameters
		// object affect this governance, and disposing it leaves a stale handle behind.
		this.governanceParameters = governanceParameters;
		long handle = InternalHandle.getHandle(governanceParameters);
		ObliquePhotogrammetryGovernanceNative.jni_SetParameters(getHandle(), handle);
	}

	/**
	 * <p>
	 * 【Chinese】开始治理执行检测和修复或清除的命令。在检测和修复的参数（
	 * {@link #setGovernanceParameters(GovernanceParameters)}中）有修复
	 * 错误模型，则处理修复错误模型；若参数中选择删除错误模型，则处理清除错误模型，检测之后，将错误的文件移至输入路径下文件夹Errors中，
	 * 若参数中没有删除也没有修复，只进行检测，则不作任何处理。
	 * </p>
	 * <p>
	 * 【English】Start governance and perform detection and repair or clearing. In the detection and repair parameters
	 * （{@link #setGovernanceParameters(GovernanceParameters)} ） There are fixed errors, then the processing and repair error model; if the parameter is selected to delete the error model, then the processing is cleared out of the error model.
	 * After the detection, the wrong file will be moved to the folder
	 * Errors under the input path. If the parameter is neither deleted nor fixed, only the detection is made and no processing is done.
	 * </p>
	 * @return
	 * <p>
	 * 【Chinese】如果执行成功了，则返回true。
	 * </p>
	 * <p>
	 * 【English】If it is executed successfully, it returns true.
	 * </p>
	 */
	
	public boolean checkAndRepair() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("checkAndRepair()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Progress events reach fireStepped through selfEventHandle while this call runs.
		return ObliquePhotogrammetryGovernanceNative.jni_CheckAndRepair(getHandle(), selfEventHandle);
	}

	/**
	 * <p>
	 * 【Chinese】获取一个值，该值返回是否执行成功后在输入输入目录下有错误模型文件夹。
	 * </p>
	 * <p>
	 * 【English】Obtains a value that is returned whether there is an error model folder in the input directory after execution.
	 * </p>
	 * @return
	 * <p>
	 * 【Chinese】如果在执行成功后在输入路径下有错误模型文件夹存在，则返回true。
	 * </p>
	 * <p>
	 * 【English】If there is an error model folder in the input path after a successful execution, it returns true.
	 * </p>
	 */
	
	public boolean isContainErrorFile() {
		if(getHandle() == 0){
			// The resource key names containErrorFile() although the method is isContainErrorFile.
			String message = InternalResource.loadString("containErrorFile()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return ObliquePhotogrammetryGovernanceNative.jni_IsContainErrorFile(getHandle());
	}

	/**
	 * Each path is checked in native code; isRepair chooses between checking only and checking and
	 * repairing.
	 */
	protected boolean checkOsgbFile(String[] osgbFiles, boolean isRepair) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("checkOsgbFile()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return ObliquePhotogrammetryGovernanceNative.jni_CheckOsgbFile(getHandle(), osgbFiles, isRepair);
	}

}
