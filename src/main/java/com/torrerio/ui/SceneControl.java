/*
 * Wraps a native 3D scene renderer in an AWT Canvas. A long handle refers to the native control:
 * ensureHandle creates it the first time the displayed component is used, and dispose frees it.
 * AWT key, mouse, wheel, focus and resize events become native calls, filtered by the interaction
 * mode and the navigation flags, and a Swing timer started in addNotify asks for a native render
 * every 20 ms. Native code calls back through the static ...CallBack methods, which wrap raw
 * handles and values into events and deliver them to listener Vectors. A typical property accessor
 * calls ensureHandle, returns a default at design time, and throws IllegalStateException once the
 * handle is 0. The nested Cursors class loads and caches the cursors that updateCursor picks from
 * the native sub-action.
 */
package com.torrerio.ui;

import com.torrerio.data.ActionGraphicObject;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.IDisposable;
import com.torrerio.License;
import com.torrerio.realspace.Layer3D;
import com.torrerio.realspace.Layer3DGroup;
import com.torrerio.realspace.Layer3DType;
import com.torrerio.realspace.Layer3Ds;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneType;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.Beans;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Implements IDisposable through dispose, which detaches the wrappers, stops the render timer,
 * deletes the native control and releases the license.
 */
public class SceneControl extends Canvas implements IDisposable {
	private static final long serialVersionUID = 1L;
	/**
	 * Milliseconds between timer ticks. Each tick reaches actionPerformed, which renders once, so
	 * 20 allows at most about 50 renders per second.
	 */
	private static final int TIMER_DELAY = 20;
	
	static{
		// Runs once when the class is initialized, before any SceneControl instance exists.
		InternalRealspaceEnvironment.LoadWrapJ();
	}

	/**
	 * Cursor cache shared by every SceneControl in the process. Each getter loads its image on
	 * first use, and each setter replaces the cached cursor for all controls.
	 */
	public static class Cursors
	{
		/**
		 * Each field stays null until its getter loads an image or its setter is called. A failed
		 * load leaves the field null, so the next getter call tries again.
		 */
		private static Cursor busy = null;
		private static Cursor arrow = null;
		private static Cursor pan = null;
		private static Cursor select = null;
		private static Cursor rotation = null;
		private static Cursor move = null;
		private static Cursor northSouth = null;
		private static Cursor westEast = null;
		private static Cursor northwestSoutheast = null;
		private static Cursor northeastSouthwest = null;
		private static Cursor measureArea = null;
		private static Cursor measureDistance = null;
		private static Cursor intervisibility = null;
		private static Cursor viewSheds = null;
		private static Cursor measureAltitude = null;
		private static Cursor hold = null;
		private static Cursor hand = null;
		private static Cursor hSplit = null;
		private static Cursor vSplit = null;

		private Cursors() {}

		/**
		 * Finds the classpath root by taking the URL of SceneControl.class and cutting the path
		 * before its package folders. It prefers a file under RealSpace/Resources beside that root
		 * and falls back to the bundled resource under /com/torrerio/ui/image/realspaceImage/. The
		 * hotspot is fixed at (9,8), and the method returns null when neither image is found.
		 */
		private static Cursor loadCursor(String fileName){
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			String filePath = com.torrerio.ui.SceneControl.Cursors.class.getResource(
					"/com/torrerio/ui/SceneControl.class").getFile();
			// For a path ending in .../classes/com/torrerio/ui/SceneControl.class this keeps
			// .../classes/, so the file looked for is .../classes/RealSpace/Resources/<fileName>.
			filePath = filePath.substring(0, filePath.indexOf("com/torrerio/ui/SceneControl.class"));
			Image image = null;
			java.lang.String sCursorPath = filePath + "RealSpace/Resources/" + fileName;
			File fileCursor = new File(sCursorPath);
			// A file on disk takes precedence over the bundled resource of the same name.
			if(fileCursor.exists())
				image = toolkit.createImage(sCursorPath);
			else{
				URL url = com.torrerio.ui.SceneControl.Cursors.class.getResource(
						"/com/torrerio/ui/image/realspaceImage/" + fileName);
				if(url != null)
					image = toolkit.createImage(url);
			}
			if(image != null)
				cursor = toolkit.createCustomCursor(image, new Point(9,8), "");
			return cursor;
		}

		/**
		 * Does the same lookup as the one-argument form, but the caller chooses the hotspot.
		 * getArrow passes (0,0) and getSelect passes (1,1).
		 */
		private static Cursor loadCursor(String fileName, int x, int y){
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			String filePath = com.torrerio.ui.SceneControl.Cursors.class.getResource(
					"/com/torrerio/ui/SceneControl.class").getFile();
			filePath = filePath.substring(0, filePath.indexOf("com/torrerio/ui/SceneControl.class"));
			Image image = null;
		    java.lang.String sCursorPath = filePath + "RealSpace/Resources/" + fileName;
			File fileCursor = new File(sCursorPath);
			if(fileCursor.exists())
				image = toolkit.createImage(sCursorPath);
			else{
				URL url = com.torrerio.ui.SceneControl.Cursors.class.getResource(
						"/com/torrerio/ui/image/realspaceImage/" + fileName);
				if(url != null)
					image = toolkit.createImage(url);
			}
			if(image != null)
				cursor = toolkit.createCustomCursor(image, new Point(x,y), "");
			return cursor;
		}

		/**
		 * updateCursor(true) shows this cursor around a scene refresh when waitCursorEnabled is
		 * set, and getSubActionCursor shows it for sub-action 1.
		 */
		public static Cursor getBusy(){
			if(busy == null)
				busy = loadCursor("busy.gif");
			return busy;
		}

		/**
		 * Rejects null with an IllegalArgumentException carrying a localized message. Every setter
		 * in this class does the same, and a valid cursor replaces the cached one for all
		 * controls.
		 */
		public static void setBusy(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				busy = cursor;
		}

		/**
		 * getSubActionCursor starts from this cursor, so it covers sub-action 2 and every code
		 * that has no case of its own.
		 */
		public static Cursor getArrow(){
			if(arrow == null)
				arrow = loadCursor("arrow.gif", 0, 0);
			return arrow;
		}

		public static void setArrow(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				arrow = cursor;
		}

		/**
		 * getSubActionCursor shows this cursor for sub-action 4.
		 */
		public static Cursor getPan(){
			if(pan == null)
				pan = loadCursor("pan.gif");
			return pan;
		}

		public static void setPan(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				pan = cursor;
		}

		public static Cursor getSelect(){
			if(select == null)
				select = loadCursor("select.gif", 1, 1);
			return select;
		}

		public static void setSelect(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				select = cursor;
		}

		/**
		 * getSubActionCursor shows this cursor for sub-action 21.
		 */
		public static Cursor getRotation(){
			if(rotation == null)
				rotation = loadCursor("rotation.gif");
			return rotation;
		}
		
		/**
		 * HSplit, VSplit and Hand have no setter in this class, so their look comes from the image
		 * files alone. They serve sub-actions 48, 49 and 50.
		 */
		public static Cursor getHSplit(){
			if(hSplit == null)
				hSplit = loadCursor("HSplit.gif");
			return hSplit;
		}
		
		public static Cursor getVSplit(){
			if(vSplit == null)
				vSplit = loadCursor("VSplit.gif");
			return vSplit;
		}
		
		public static Cursor getHand()
		{
			if(hand == null)
				hand = loadCursor("Hand.gif");
			return hand;
		}

		public static void setRotation(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				rotation = cursor;
		}

		public static Cursor getMove(){
			if(move == null)
				move = loadCursor("move.gif");
			return move;
		}

		public static void setMove(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				move = cursor;
		}

		public static Cursor getNorthSouth(){
			if(northSouth == null)
				northSouth = loadCursor("northSouth.gif");
			return northSouth;
		}

		public static void setNorthSouth(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				northSouth = cursor;
		}

		public static Cursor getWestEast(){
			if(westEast == null)
				westEast = loadCursor("westEast.gif");
			return westEast;
		}

		public static void setWestEast(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				westEast = cursor;
		}

		public static Cursor getNortheastSouthwest(){
			if(northeastSouthwest == null)
				northeastSouthwest = loadCursor("northeastSouthwest.gif");
			return northeastSouthwest;
		}

		public static void setNortheastSouthwest(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				northeastSouthwest = cursor;
		}

		/**
		 * Loads pan2.gif rather than a file named after the field. getSubActionCursor shows it for
		 * sub-action 5.
		 */
		public static Cursor getHold(){
			if(hold == null)
				hold = loadCursor("pan2.gif");
			return hold;
		}

		public static void setHold(Cursor cursor){
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				hold = cursor;
		}

		public static Cursor getNorthwestSoutheast(){
			if(northwestSoutheast == null)
				northwestSoutheast = loadCursor("northwestSoutheast.gif");
			return northwestSoutheast;
		}

		public static void setNorthwestSoutheast(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				northwestSoutheast = cursor;
		}

		public static Cursor getMeasureArea() {
			if(measureArea == null)
				measureArea = loadCursor("measureArea.gif");
			return measureArea;
		}

		public static void setMeasureArea(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				measureArea = cursor;
		}

		public static Cursor getMeasureDistance() {
			if(measureDistance == null)
				measureDistance = loadCursor("measureDistance.gif");
			return measureDistance;
		}

		public static void setMeasureDistance(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				measureDistance = cursor;
		}

		public static Cursor getIntervisibility() {
			if(intervisibility == null)
				intervisibility = loadCursor("intervisibility.gif");
			return intervisibility;
		}

		public static void setIntervisibility(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				intervisibility = cursor;
		}

		public static Cursor getViewSheds() {
			if(viewSheds == null)
				viewSheds = loadCursor("viewSheds.gif");
			return viewSheds;
		}

		public static void setViewSheds(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				viewSheds = cursor;
		}

		public static Cursor getMeasureAltitude() {
			if(measureAltitude == null)
				measureAltitude = loadCursor("measureAltitude.gif");
			return measureAltitude;
		}

		public static void setMeasureAltitude(Cursor cursor) {
			if(cursor == null){
				throw new IllegalArgumentException(InternalRealspaceResource.loadString("cursor","Global_ArgumentNull","ui_realspace_resources"));
			}
			else
				measureAltitude = cursor;
		}
	}

	private long handle=0;              //SC的指针，在c++中才能被转换为SC的实例
	private Scene scene;				//场景实例
	/**
	 * Set only by the typed constructor. When it is null, ensureHandle creates the native control
	 * without passing a scene type.
	 */
	private SceneType sceneType;
	/**
	 * ensureHandle creates this, clearHandle drops it, and getNavigationControl rebuilds it on
	 * demand.
	 */
	private NavigationControl navigationControl;
	/**
	 * The system temp directory. It is passed to the native reset and to every native scene
	 * lookup.
	 */
	private String tempDir = System.getProperty("java.io.tmpdir");

	/**
	 * initListeners creates these, which happens only outside design time, so at design time they
	 * stay null.
	 */
	private SceneControl_this_keyAdapter keyHandler;
	private SceneControl_this_mouseWheelListener mouseWheelHandler;
	private SceneControl_this_mouseAdapter mouseHandler;
	private SceneControl_this_mouseMotionAdapter mouseMotionHandler;
	private SceneControl_this_FocusAdapter focusHandler;
	/**
	 * Each listener Vector stays null until its first add method runs. The transient modifier
	 * keeps them out of the component's serialized form.
	 */
	transient Vector m_trackingListeners;
	transient Vector m_trackedListeners;
	transient Vector m_actionChangedListeners;
	transient Vector m_objectSelectedListeners;
	transient Vector m_objectSelectChangedListeners;
	transient Vector m_objectModifiedListeners;
	transient Vector m_sceneLoadedListeners;

	/**
	 * ensureHandle sets this once and nothing in this class clears it. After dispose the native
	 * control is therefore not recreated, and the accessors that check the handle throw
	 * IllegalStateException instead.
	 */
	private boolean handleCreated = false;
	/**
	 * Flags kept only on the Java side and read by the key and mouse handlers. initListeners sets
	 * both to true; at design time they keep their default false.
	 */
	private boolean mouseNavigationEnabled;
	private boolean keyboardNavigationEnabled;
	/**
	 * Becomes true once addNotify has run. componentResized ignores every event that arrives
	 * before that.
	 */
	private boolean addNotified;
	/**
	 * checkLicense replaces this when the control is constructed and on every paint. dispose
	 * releases whichever license is current.
	 */
	private License license;

	/**
	 * Chooses which AWT events reach the native control. DEFAULT passes keys and mouse,
	 * CUSTOMKEYBOARD passes only mouse events, CUSTOMMOUSE passes only keys, and any other value
	 * passes neither.
	 */
	private InteractionMode3D interactionMode = InteractionMode3D.DEFAULT;
	private boolean waitCursorEnabled = false;			//应用于鼠标光标是否在处理长时间操作时显示为等待光标
	private boolean cursorCustomized = false;			//为true时控件不再自动设置鼠标光标形状
	private boolean alwaysUpdate = false;				//为true时控件失去焦点后仍保持更新
	/**
	 * addNotify creates and starts this timer, and dispose stops it and sets it to null. The
	 * current value is also handed to the Scene wrapper when that wrapper is built.
	 */
	private Timer timer;                         		//SC的定时器
	
	/**
	 * Checks the license first, sets a default size of 256x256 and, outside design time, registers
	 * the event adapters. The native control is not created here; ensureHandle creates it once the
	 * component is displayable.
	 */
	public SceneControl(SceneType type) {
		checkLicense();
		sceneType = type;
		this.setSize(256, 256);
		if (Beans.isDesignTime()) {

		} else {
			this.initListeners();
		}
	}

	/**
	 * Works like the typed constructor but leaves sceneType null, so the native control is created
	 * without a scene type.
	 */
	public SceneControl() {
		checkLicense();
		this.setSize(256, 256);
		if (Beans.isDesignTime()) {

		} else {
			this.initListeners();
		}
	}
	
	/**
	 * Returns the raw handle without calling ensureHandle, so it reads 0 before the native control
	 * exists and after dispose.
	 */
	public long get_mHandle() {
		return getHandle();
	}

	/**
	 * Called from both constructors and from paint. Each call stores the result of a new
	 * verification in license.
	 */
	protected void checkLicense() {
		license = InternalToolkitSpaceUI.verifyLicense(InternalToolkitSpaceUI.managerProducts(InternalToolkitSpaceUI.getSpaceProducts()));
	}

	/**
	 * Disconnects before disposing, then sets the field to null so that a second call does
	 * nothing.
	 */
	private void releaseLicense(){
		if(license!=null){
			license.disconnect();
			license.dispose();
			license = null;
		}
	}
	
	/**
	 * Creates one adapter per event kind, each bound to this control. The component listener,
	 * which drives resize handling, is registered without being stored in a field.
	 */
	private void initListeners() {
		this.keyHandler = new SceneControl_this_keyAdapter(SceneControl.this);
		this.mouseWheelHandler = new SceneControl_this_mouseWheelListener(SceneControl.this);
		this.mouseHandler = new SceneControl_this_mouseAdapter(SceneControl.this);
		this.mouseMotionHandler = new SceneControl_this_mouseMotionAdapter(SceneControl.this);
		this.focusHandler = new SceneControl_this_FocusAdapter(SceneControl.this);
		
		this.addComponentListener(new SceneControl_this_componentAdapter(SceneControl.this));
		this.addFocusListener(this.focusHandler);
		this.addMouseWheelListener(this.mouseWheelHandler);
		this.addKeyListener(this.keyHandler);
		this.addMouseListener(this.mouseHandler);
		this.addMouseMotionListener(this.mouseMotionHandler);
		
		this.mouseNavigationEnabled = true;
		this.keyboardNavigationEnabled = true;
		// Outside design time a new control is made visible as soon as its listeners are in place.
		this.setVisible(true);
	}
	
	/**
	 * 获取一个值，指定键盘漫游功能是否被启用。
	 * @return boolean
	 */
	public boolean isKeyboardNavigationEnabled() {
		// 创建Native对象
		this.ensureHandle();

		// ensureHandle runs before this design-time check, so it throws
		// IllegalComponentStateException if the component is not yet displayable, even at design
		// time.
		if (Beans.isDesignTime()) {
			return false;
		}

		// ensureHandle has already run, so a 0 handle here means dispose has run or native
		// creation returned 0.
		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"isKeyboardNavigationEnabled()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		// Not sent to the native control; doKeyDown and doKeyUp read this flag to decide which
		// keys are forwarded.
		return this.keyboardNavigationEnabled;
	}

	/**
	 * 设置值，指定键盘导航功能是否被启用。
	 * @param value
	 */
	public void setKeyboardNavigationEnabled(boolean value) {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString(
							"setKeyboardNavigationEnabled(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		this.keyboardNavigationEnabled = value;
	}

	/**
	 * 获取一个值，指定鼠标漫游功能是否被启用。
	 * @return boolean
	 */
	public boolean isMouseNavigationEnabled() {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return false;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"isMouseNavigationEnabled()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		return this.mouseNavigationEnabled;
	}

	/**
	 * 设置值，指定鼠标导航功能是否被启用。
	 * @param value
	 */
	public void setMouseNavigationEnabled(boolean value) {
		// 创建Native对象
		this.ensureHandle();
		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString(
							"setMouseNavigationEnabled(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}
		// doMouseDown, doMouseUp, doMouseMove and doMouseWheel read this flag. When it is false,
		// presses, releases and moves are still forwarded during the measuring actions, but wheel
		// events are not.
		this.mouseNavigationEnabled = value;
	}

	/**
	 * 设置交互模式
	 * @param value
	 */
	public void setInteractionMode(InteractionMode3D value) {
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(
						InternalRealspaceResource.loadString(
								"setInteractionMode(InteractionMode3D value)",
								"Handle_ObjectHasBeenDisposed",
								"ui_realspace_resources"));
			}
		}
		// Unlike the navigation setters, this method still stores the value when called at design
		// time.
		this.interactionMode = value;
	}

	/**
	 * 获取交互模式
	 * @return InteractionMode3D
	 */
	public InteractionMode3D getInteractionMode() {
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"getInteractionMode()",
						"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		return this.interactionMode;
	}

	/**
	 * 获取一个值指示应用程序在处理长时间操作时是否显示等待光标（等待光标）。
	 * @return boolean
	 */
	public boolean isWaitCursorEnabled(){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		return this.waitCursorEnabled;
	}

	/**
	 * 设置一个值指示应用程序在处理长时间操作时是否显示等待光标（等待光标）。
	 * @param value
	 */
	public void setWaitCursorEnabled(boolean value){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		// updateCursor(true) reads this flag, and paint makes that call around each scene refresh.
		this.waitCursorEnabled = value;
	}

	/**
	 * 获取一个值指示鼠标光标形状是否由用户自定义（控件不再自动设置）。
	 * @return boolean
	 */
	public boolean isCursorCustomized(){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		return this.cursorCustomized;
	}

	/**
	 * 设置鼠标光标形状是否由用户自定义（控件不再自动设置）。
	 * @param value
	 */
	public void setCursorCustomized(boolean value){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		// When this is true, updateCursor returns early, so neither the busy cursor nor the
		// sub-action cursor replaces a cursor the application has set.
		this.cursorCustomized = value;
	}

	/**
	 * 获取一个值指示场景窗口失去焦点后是否仍保持更新。
	 * @return boolean
	 */
	public boolean isAlwaysUpdate(){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		return this.alwaysUpdate;
	}

	/**
	 * 设置一个值指示场景窗口失去焦点后是否仍保持更新。
	 * @param value
	 */
	public void setAlwaysUpdate(boolean value){
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle == 0) {
				throw new IllegalStateException(InternalRealspaceResource.loadString(
						"", "Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
			}
		}
		// focusLost reads this flag and, when it is true, does not tell the native control that
		// focus was lost.
		this.alwaysUpdate = value;
	}
	
	/**
	 * 获取一个值，确定状态栏控件是否可见。
	 * @return boolean
	 */
	public boolean isStatusBarVisible() {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return false;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"isStatusBarVisible()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		// Read from the native control each time rather than cached in Java.
		return SceneControlNative.jni_GetIsStatusBarVisible(this.handle);
	}

	/**
	 * 设置一个值，确定状态栏控件是否可见。
	 * @param value
	 */
	public void setStatusBarVisible(boolean value) {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"setStatusBarVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		SceneControlNative.jni_SetIsStatusBarVisible(this.handle, value);
	}

	/**
	 * 获取一个值，确定FPS值是否可见。
	 * @return boolean
	 */
	public boolean isFPSVisible() {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return false;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"isPFSVisible()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		return SceneControlNative.jni_GetIsFPSVisible(this.handle);
	}

	/**
	 * 设置一个值，确定FPS值是否可见。
	 * @param value
	 */
	public void setFPSVisible(boolean value) {
		// 创建Native对象
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"setPFSVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		SceneControlNative.jni_SetIsFPSVisible(this.handle, value);
	}

	/*
	* 获取当前操作的类型。
	*/
	public Action3D getAction() {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return null;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"getAction()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		// InternalEnum.parseUGCValue converts the native integer into an Action3D constant;
		// setAction uses the inverse, getUGCValue.
		int action = SceneControlNative.jni_GetAction(this.handle);

		return (Action3D) InternalEnum.parseUGCValue(Action3D.class, action);
	}

	public void setAction(Action3D action) {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString(
							"setAction(Action3D value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		int value = InternalEnum.getUGCValue(action);

		SceneControlNative.jni_SetAction(this.handle, value);
		
		// The cursor is refreshed at once because the native sub-action may have changed together
		// with the action.
		this.updateCursor(false);
	}

	/*
	* 返回关联的导航控件
	*/
	public NavigationControl getNavigationControl() {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return null;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString(
							"getNavigationControl()",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		// Rebuilds the wrapper after clearHandle has dropped it.
		if (this.navigationControl == null) {
			this.navigationControl = new NavigationControl(
					SceneControl.this);
		}

		return this.navigationControl;
	}

	/*
	* 返回渲染窗口关联的场景。
	*/
	public Scene getScene() {
		this.ensureHandle();
		
		// The scene wrapper is built on first use from the native scene handle, this control and
		// the current timer. Later calls return the cached wrapper until clearHandle drops it.
		if (this.scene == null) {
			long sceneHandle = SceneControlNative.jni_GetScene(this.handle, tempDir);
			// With a 0 handle the method returns null here, before it reaches the
			// IllegalStateException check further down.
			if(this.handle == 0)
				return null;
			this.scene = InternalScene.createInstance(sceneHandle, this, timer);
		}

		// The wrapper may already have been built even though this design-time branch returns
		// null.
		if (Beans.isDesignTime()) {
			return null;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString(
					"getScene()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}

		return this.scene;
	}
	
	public Layer3D[] getEditableLayers() {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return null;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("getEditableLayers()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		
		// Flattens groups depth-first in layer order and then keeps only the editable layers. For
		// top-level layers [A, G{B, H{C}}, D] the candidate list is [A, B, C, D]. Group layers
		// themselves are never returned, and with no editable layer the result is an empty array.
		ArrayList<Layer3D> arrayLayer = new ArrayList<Layer3D>();
		
		// getScene runs here after the handle check has passed, so it returns the scene wrapper
		// rather than null.
		Layer3Ds layers = getScene().getLayers();

		ArrayList<Layer3D> arrayLayers = new ArrayList<Layer3D>();
		for (int i = 0; i < layers.getCount(); i++) {
			if (layers.get(i).getType() != Layer3DType.GROUP3D) {
				arrayLayers.add(layers.get(i));
			} else {
				ArrayList<Layer3D> array = collectLayers((Layer3DGroup) layers.get(i));
				arrayLayers.addAll(array);
			}
		}
		for (int i = 0; i < arrayLayers.size(); i++) {
			if (arrayLayers.get(i).isEditable()) {
				arrayLayer.add(arrayLayers.get(i));
			}
		}
		arrayLayers.clear();
		Layer3D[] layer3Ds = new Layer3D[arrayLayer.size()];
		arrayLayer.toArray(layer3Ds);
		return layer3Ds;
	}


	/**
	 * 递归收集群组图层中的所有非群组图层。
	 *
	 * @param layer3DGroup
	 * @return 非群组图层列表
	 */
	private ArrayList<Layer3D> collectLayers(Layer3DGroup layer3DGroup) {
		// Recurses once per nested group, so the nesting depth is limited only by the call stack.
		// The caller checks each returned layer for editability.
		ArrayList<Layer3D> arrayLayers = new ArrayList<Layer3D>();
		for (int i = 0; i < layer3DGroup.getCount(); i++) {
			if (layer3DGroup.get(i).getType() != Layer3DType.GROUP3D) {
				arrayLayers.add(layer3DGroup.get(i));
			} else {
				ArrayList<Layer3D> array = collectLayers((Layer3DGroup) layer3DGroup.get(i));
				arrayLayers.addAll(array);
			}
		}
		return arrayLayers;
	}
	
	public Layer3D getActiveEditableLayer() {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return null;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("getActiveEditableLayer()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		
		// The native side reports the active editable layer by name. If that name is empty, no
		// lookup happens and null is returned; otherwise the layer is looked up by name in the
		// scene's layer collection.
		String layerName = SceneControlNative.jni_GetActiveEditableLayer(getHandle());
		Layer3D layer3D = null;
		if(!layerName.equals("")) {
			layer3D = getScene().getLayers().get(layerName);
		}
		return layer3D;
	}
	
	public void setActiveEditableLayer(Layer3D layer3D) {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return ;
		}

		if (this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("setActiveEditableLayer(Layer3D layer3D)",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		
		// The layer must belong to this scene. Its name is checked against the scene's layers: an
		// index of -1 throws IllegalStateException, and a null layer fails with
		// NullPointerException at getName.
		int layerIndex = getScene().getLayers().indexOf(layer3D.getName());
		if(layerIndex == -1) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("layer3D","Layer3D_IsNotInScene","ui_realspace_resources"));
		}
		// Once the name check has passed, the layer's native handle is sent rather than its name.
		SceneControlNative.jni_SetActiveEditableLayer(getHandle(), InternalHandle.getHandle(layer3D));
	}
	
	
	public double getPanDatumPlane()
	{
		this.ensureHandle();

		// This accessor has no design-time early return, so whenever no exception is thrown the
		// value comes from the native control.
		if (!Beans.isDesignTime() && this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("getActiveEditableLayer()",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		
		return SceneControlNative.jni_GetPanDatumPlane(getHandle());
	}
	
	
	public void setPanDatumPlane(double panDatumPlane)
	{
		this.ensureHandle();

		if (!Beans.isDesignTime() && this.handle == 0) {
			throw new IllegalStateException(InternalRealspaceResource.loadString("setActiveEditableLayer(Layer3D layer3D)",
					"Handle_ObjectHasBeenDisposed", "ui_realspace_resources"));
		}
		
		SceneControlNative.jni_SetPanDatumPlane(getHandle(), panDatumPlane);
	}


  /**
    *释放此 SceneControl 对象。
    */
	public void dispose() {
		// Detaches the Scene and NavigationControl wrappers first, while the native handle still
		// exists. It then stops the timer, so no further render tick arrives, before the native
		// control is deleted.
		this.clearHandle();

		if (this.handle != 0) {
			this.timer.stop();
			this.timer = null;
			SceneControlNative.jni_Delete(this.handle);
			// With the handle at 0, render, the focus methods and the input handlers do nothing,
			// and the checked accessors throw.
			this.handle = 0;
		}

		// The license is released whether or not a native control existed, and a repeated dispose
		// does nothing more.
		this.releaseLicense();
	}


	@Override
	public void addNotify() {
		// super.addNotify makes the component displayable, which ensureHandle requires.
		super.addNotify();
		addNotified = true;
		
		if (!Beans.isDesignTime()) {
			// 先放大再还原尺寸，触发一次尺寸变化事件
			setSize(getWidth() + 1, getHeight() + 1);
			setSize(getWidth() - 1, getHeight() - 1);
			
			// An existing timer keeps running. After dispose the field is null, so the timer is
			// created again here.
			if (timer == null) {
				// Each tick reaches actionPerformed, which calls render; render does nothing while
				// the handle is 0.
				timer = new Timer(TIMER_DELAY, new SceneControl_this_ActionAdapter(SceneControl.this));
				timer.start();
			}
		}
	}


	@Override
	public void paint(Graphics g) {
		// The license is verified again on every paint.
		checkLicense();
		if (!Beans.isDesignTime()) {
			if (handle != 0) {
				// The busy cursor appears for the duration of the refresh only when
				// waitCursorEnabled is set, and the sub-action cursor is restored afterwards.
				updateCursor(true);
				scene.refresh();
				updateCursor(false);
			}
		} else {
			// At design time only placeholder text is drawn, shifted 30 px left of the centre.
			g.drawString("SceneControl", getWidth() / 2 - 30, getHeight() / 2);
		}
	}

	@Override
	public void update(Graphics g) {
		// Overrides Canvas.update, which would clear the background first. Instead, painting goes
		// into a new image of the component's size, which is then copied onto the screen in one
		// draw.
		Image offscreenImage = createImage(getWidth(), getHeight());
		Graphics graphics = offscreenImage.getGraphics();
		this.paint(graphics);
		graphics.dispose();
		g.drawImage(offscreenImage, 0, 0, null);
	}
	
	void focusGained(FocusEvent e) {
		if (Beans.isDesignTime()) {
			return;
		}
		if (this.handle != 0) {
			SceneControlNative.jni_GetFocus(this.handle);
		}
	}

	void focusLost(FocusEvent e) {
		if (Beans.isDesignTime()) {
			return;
		}
		if (this.handle != 0) {
			// With alwaysUpdate set, the native control is never told that focus was lost.
			if(!this.alwaysUpdate)
				SceneControlNative.jni_LostFocus(this.handle);
		}
	}
	
	/**
	 * Returns 0 when there is no handle, and getSubActionCursor then keeps the arrow.
	 */
	int getSubAction() {
		if (this.handle != 0) {
			return SceneControlNative.jni_GetSubAction(this.handle);
		}
		return 0;
	}

	void setSubAction(int action) {
		if (this.handle != 0) {
			SceneControlNative.jni_SetSubAction(this.handle, action);
		}
	}
	
	/**
	 * Detaches the Scene wrapper from its native handle and drops both wrappers, so getScene and
	 * getNavigationControl rebuild them on next use. The native control itself is not deleted
	 * here.
	 */
	void clearHandle() {
		if (this.scene != null) {
			InternalScene.clearHandle(this.scene);
			this.scene = null;
		}
		this.navigationControl = null;
	}

	
	/**
	 * Synchronized so that two threads cannot both create a native control. handleCreated is set
	 * before fireSceneLoaded because that call goes through getScene, which calls ensureHandle
	 * again. With the flag already true, that nested call returns at once instead of recursing.
	 */
	private synchronized void ensureHandle() {
		if (!this.handleCreated) {
			// Creating the native control needs the peer that addNotify creates; before that this
			// method throws IllegalComponentStateException.
			if (!this.isDisplayable()) {
				throw new IllegalComponentStateException(InternalRealspaceResource.loadString(
						"",
						"SceneControl_ShouldBeShowingOnTheScreen",
						"ui_realspace_resources"));
			}

			if (this.sceneType == null){
				this.handle = SceneControlNative.jni_New(this);
			}
			else {
				this.handle = SceneControlNative.jni_New(this, sceneType.value());
			}

			// Sends the localized labels right after creation, before this method requests the
			// scene.
			this.reset(tempDir);

			this.navigationControl = new NavigationControl(
					SceneControl.this);
			
			this.handleCreated = true;
			// This is the only place in this class that fires SceneLoaded, once per control, with
			// the scene wrapper just built.
			fireSceneLoaded(new SceneLoadedEvent(this, getScene()));
		}
	}
	
	void reset(String path) {
		// Thirteen localized labels go to the native call as one array, which receives them by
		// position, so moving an entry changes which label the native side gets at that index.
		String[] speeches = new String[13];
		speeches[0] = InternalRealspaceResource.loadString("", "North_Latitude","ui_realspace_resources");
		speeches[1] = InternalRealspaceResource.loadString("", "South_Latitude","ui_realspace_resources");
		speeches[2] = InternalRealspaceResource.loadString("", "East_Longtitude","ui_realspace_resources");
		speeches[3] = InternalRealspaceResource.loadString("", "West_Latitude","ui_realspace_resources");
		speeches[4] = InternalRealspaceResource.loadString("", "Altitude","ui_realspace_resources");
		speeches[5] = InternalRealspaceResource.loadString("", "Camera_Altitude","ui_realspace_resources");
		speeches[6] = InternalRealspaceResource.loadString("", "Arctic_Circle","ui_realspace_resources");
		speeches[7] = InternalRealspaceResource.loadString("", "Tropic_OfCancer","ui_realspace_resources");
		speeches[8] = InternalRealspaceResource.loadString("", "Equator","ui_realspace_resources");
		speeches[9] = InternalRealspaceResource.loadString("", "Tropic_OfCapricorn","ui_realspace_resources");
		speeches[10] = InternalRealspaceResource.loadString("", "Antarctic_Circle","ui_realspace_resources");
		speeches[11] = InternalRealspaceResource.loadString("", "PrimeMeridian","ui_realspace_resources");
		speeches[12] = InternalRealspaceResource.loadString("", "Antimeridian","ui_realspace_resources");
		SceneControlNative.jni_Reset(this.handle, path, speeches);
	}

	void render() {
		if (this.handle != 0) {
			// Called on every timer tick; the handle check makes ticks after dispose harmless.
			SceneControlNative.jni_Render(this, this.handle);
		}
	}

	private void onResize(int w, int h) {
		// jni_ReSetHWND runs even when the handle is 0. The size is sent only to a live control,
		// after which the scene wrapper is built if missing and refreshed so that the new size
		// shows at once.
		SceneControlNative.jni_ReSetHWND(this);
		if (this.handle != 0) {	
			SceneControlNative.jni_OnSize(this.handle, w, h);
			
			if (this.scene == null) {
				this.scene = InternalScene.createInstance(SceneControlNative.jni_GetScene(
						this.handle, tempDir), this, timer);
			}
			
			if(this.scene != null)
				this.scene.refresh();
		}
	}
	
	public void doKeyDown(KeyEvent event) {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle != 0) {	
			// Builds a bit mask of the held modifiers: Shift is 0x01, Ctrl is 0x02 and Alt is
			// 0x04, so Ctrl+Alt gives 0x06.
			int shift = 0;
			if (event.isShiftDown()) {
				shift = shift | 0x01;
			}
			if (event.isControlDown()) {
				shift = shift | 0x02;
			}
			if (event.isAltDown()) {
				shift = shift | 0x04;
			}
			
			// With keyboard navigation off, only Z, N, Delete, the keypad add and subtract keys
			// and the key codes 189 and 187 still reach the native control.
			if (this.keyboardNavigationEnabled || event.getKeyCode() == KeyEvent.VK_Z
					|| event.getKeyCode() == KeyEvent.VK_N
					|| event.getKeyCode() == KeyEvent.VK_DELETE
					|| event.getKeyCode() == KeyEvent.VK_ADD
					|| event.getKeyCode() == KeyEvent.VK_SUBTRACT
					|| event.getKeyCode() == 189
					|| event.getKeyCode() == 187) {
				SceneControlNative.jni_OnKeyDown(this.handle, this.getKey(event), shift);
			}
			// The cursor is updated even when the key was filtered out.
			this.updateCursor(false);
		}
	}
	
	public void doKeyUp(KeyEvent event) {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle != 0) {
			int shift = 0;
			if (event.isShiftDown()) {
				shift = shift | 0x01;
			}
			if (event.isControlDown()) {
				shift = shift | 0x02;
			}
			if (event.isAltDown()) {
				shift = shift | 0x04;
			}

			// Key release has a shorter list than key press. With navigation off, only Z, N and
			// Delete releases are forwarded, so the add, subtract, 189 and 187 keys send a press
			// without a matching release.
			if (this.keyboardNavigationEnabled
					|| event.getKeyCode() == KeyEvent.VK_Z
					|| event.getKeyCode() == KeyEvent.VK_N
					|| event.getKeyCode() == KeyEvent.VK_DELETE) {
				SceneControlNative.jni_OnKeyUp(this.handle,this.getKey(event), shift);
			}
			this.updateCursor(false);
		}
	}
	
	void componentResized(ComponentEvent e) {
		if (Beans.isDesignTime()) {
			return;
		}
		
		// Resize events that arrive before addNotify are ignored. After that, the first one
		// creates the native control through ensureHandle and then passes the current size on.
		if(this.addNotified){
			this.ensureHandle();
			this.onResize(SceneControl.this.getWidth(), SceneControl.this.getHeight());
		}
		
	}

	public void doMouseDown(MouseEvent event) {
		this.ensureHandle();

		if (!Beans.isDesignTime()) {
			if (this.handle != 0) {
				// With mouse navigation off, events still reach the native control during the
				// altitude, intervisibility, area, distance and terrain distance measuring
				// actions. Each getAction call in this condition is a separate native query.
				if (this.mouseNavigationEnabled
						|| getAction().equals(Action3D.MeasureAltitude)
						|| getAction().equals(Action3D.INTERVISIBILITY)
						|| getAction().equals(Action3D.MeasureArea)
						|| getAction().equals(Action3D.MeasureDistance)
						|| getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {

					// Mouse events encode only Shift and Ctrl; Alt is not sent.
					int shift = 0;
					if (event.isShiftDown()) {
						shift = shift | 0x01;
					}
					if (event.isControlDown()) {
						shift = shift | 0x02;
					}

					if (event.getButton() == MouseEvent.BUTTON1) {
						SceneControlNative.jni_OnLButtonDown(this.handle, event.getX(), event.getY(), shift);
					}
					// A left double click sends both the button-down call and the double-click
					// call, because these checks are separate ifs rather than an else chain.
					if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2) {
						SceneControlNative.jni_OnLButtonDblClick(this.handle, event.getX(), event.getY());
					}
					if (event.getButton() == MouseEvent.BUTTON3) {
						SceneControlNative.jni_OnRButtonDown(this.handle, event.getX(), event.getY(), shift);
					}
					if (event.getButton() == MouseEvent.BUTTON3 && event.getClickCount() == 2) {
						SceneControlNative.jni_OnRButtonDblClick(this.handle, event.getX(), event.getY());
					}
					// The middle button needs mouse navigation to be on; a measuring action alone
					// does not forward it.
					if (event.getButton() == MouseEvent.BUTTON2 && this.mouseNavigationEnabled) {
						SceneControlNative.jni_OnMiddleMouseDown(this.handle, event.getX(), event.getY());
					}
				}
				this.updateCursor(false);
			}
		}
	}

	public void doMouseUp(MouseEvent event) {
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle != 0) {
				if (this.mouseNavigationEnabled
						|| getAction().equals(Action3D.MeasureAltitude)
						|| getAction().equals(Action3D.INTERVISIBILITY)
						|| getAction().equals(Action3D.MeasureArea)
						|| getAction().equals(Action3D.MeasureDistance)
						|| getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {

					int shift = 0;
					if (event.isShiftDown()) {
						shift = shift | 0x01;
					}
					if (event.isControlDown()) {
						shift = shift | 0x02;
					}

					// Exactly one button-up call is sent per event, and a double click gets no
					// separate up message.
					if (event.getButton() == MouseEvent.BUTTON1) {
						SceneControlNative.jni_OnLButtonUp(this.handle,event.getX(), event.getY(), shift);
					} else if (event.getButton() == MouseEvent.BUTTON3) {
						SceneControlNative.jni_OnRButtonUp(this.handle, event.getX(), event.getY(), shift);
					} else if (event.getButton() == MouseEvent.BUTTON2 && this.mouseNavigationEnabled) {
						SceneControlNative.jni_OnMiddleMouseUp(this.handle, event.getX(), event.getY());
					}
				}
				this.updateCursor(false);
			}
		}
	}

	public void doMouseMove(MouseEvent event) {
		this.ensureHandle();
		if (!Beans.isDesignTime()) {
			if (this.handle != 0) {
				if (this.mouseNavigationEnabled
						|| getAction().equals(Action3D.MeasureAltitude)
						|| getAction().equals(Action3D.INTERVISIBILITY)
						|| getAction().equals(Action3D.MeasureArea)
						|| getAction().equals(Action3D.MeasureDistance)
						|| getAction().equals(Action3D.MEASURE_TERRAIN_DISTANCE)) {

					int shift = 0;
					if (event.isShiftDown()) {
						shift = shift | 0x01;
					}
					if (event.isControlDown()) {
						shift = shift | 0x02;
					}
					SceneControlNative.jni_OnMouseMove(this.handle, event.getX(), event.getY(), shift);
					// The scene is refreshed immediately after each forwarded move instead of
					// waiting for the next timer tick.
					this.getScene().refresh();
				}
				this.updateCursor(false);
			}
		}
	}

	public void doMouseWheel(MouseWheelEvent event) {
		this.ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (this.handle != 0) {
			if (this.mouseNavigationEnabled) {
				// The scroll delta is -unitsToScroll * 15. Three units toward the user give
				// unitsToScroll 3 and send -45, while three units away send 45. Measuring actions
				// do not bypass the navigation flag here, and the cursor is not updated.
				SceneControlNative.jni_OnMouseWheelMoved(this.handle, -event.getUnitsToScroll() * 15, event.getX(), event.getY());
			}
		}
	}

	void actionPerformed(ActionEvent e) {
		this.render();
	}

	/**
	 * Package-private raw handle: 0 before creation and after dispose.
	 */
	long getHandle() {
		return this.handle;
	}
	
	protected static long getHandle(SceneControl sceneControl) {
        return sceneControl.handle;
    }
	
	/**
	 * Does nothing without a handle or when the application owns the cursor. A call with working =
	 * true asks for the busy cursor and is also skipped unless waitCursorEnabled is set; working =
	 * false picks the cursor for the current native sub-action.
	 */
	private void updateCursor(boolean working) {
		long hControl = this.handle;

		if (hControl == 0) {
			return;
		}

		if (this.cursorCustomized) {
			return;
		}

		if (working && !this.waitCursorEnabled) {
			return;
		}

		Cursor cursor = null;
		if (working) {
			cursor = SceneControl.Cursors.getBusy();
		} else {
			cursor = this.getSubActionCursor();
		}

		try {
			// A null cursor from a missing image is passed on as it is, and AWT then shows the
			// parent's cursor. Any exception is printed and not rethrown, so painting and input
			// handling carry on.
			this.setCursor(cursor);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	*  获取一个值，该值指示当移动鼠标悬停绘制对象时自动选择绘制对象。
	* @return
	*/
	public boolean isDynamicSelection()
	{
		ensureHandle();

		if (Beans.isDesignTime()) {
			return false;
		}

		if (handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString("SceneControl",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		return SceneControlNative.jni_IsDynamicSelection(handle);
	}

	/**
	*  设置值，该值指示当移动鼠标悬停绘制对象时自动选择绘制对象。
	* @param value
	*/
	public void setDynamicSelection(boolean value)
	{
		ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString("SceneControl",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		SceneControlNative.jni_SetDynamicSelection(handle, value);
	}
	
	/**
	* 获取状态栏是否显示当前海拔。
	*
	* @return
	*/
	public boolean isStatusBarShowAltitude()
	{
		ensureHandle();

		if (Beans.isDesignTime()) {
			return false;
		}

		if (handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString("SceneControl",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		return SceneControlNative.jni_IsStatusBarShowAltitude(handle);
	}


	/**
	* 设置状态栏是否显示当前海拔。
	*
	*/
	public void setStatusBarShowAltitude(boolean value)
	{
		ensureHandle();

		if (Beans.isDesignTime()) {
			return;
		}

		if (handle == 0) {
			throw new IllegalStateException(
					InternalRealspaceResource.loadString("SceneControl",
							"Handle_ObjectHasBeenDisposed",
							"ui_realspace_resources"));
		}

		SceneControlNative.jni_SetStatusBarShowAltitude(handle, value);
	}
	
	/**
	 * Maps the native sub-action code to a cached cursor. Codes without a case, including the 0
	 * returned when there is no handle, keep the arrow. Each Cursors getter loads its image the
	 * first time it is called.
	 */
	private Cursor getSubActionCursor() {
		Cursor cursor = SceneControl.Cursors.getArrow();
		switch (this.getSubAction()) {
		case 1:
			cursor = SceneControl.Cursors.getBusy();
			break;
		case 2:
			cursor = SceneControl.Cursors.getArrow();
			break; 
		case 4:
			cursor = SceneControl.Cursors.getPan();
			break;
		case 5:
			cursor = SceneControl.Cursors.getHold();
			break;
		case 7:
			cursor = SceneControl.Cursors.getSelect();
			break;
		case 21:
			cursor = SceneControl.Cursors.getRotation();
			break;
		case 23:
			cursor = SceneControl.Cursors.getMove();
			break;
		case 24:
			cursor = SceneControl.Cursors.getNorthSouth();
			break;
		case 25:
			cursor = SceneControl.Cursors.getWestEast();
			break;
		case 26:
			cursor = SceneControl.Cursors.getNorthwestSoutheast();
			break;
		case 27:
			cursor = SceneControl.Cursors.getNortheastSouthwest();
			break;
        case 29:
        	cursor = SceneControl.Cursors.getMeasureAltitude();
			break;
        case 30:
        	cursor = SceneControl.Cursors.getMeasureArea();
			break;
        case 31:
        	cursor = SceneControl.Cursors.getMeasureDistance();
			break;
        case 34:
        	cursor = SceneControl.Cursors.getIntervisibility();
			break;
        case 36:
        	cursor = SceneControl.Cursors.getViewSheds();
			break;
        case 48:
			cursor = SceneControl.Cursors.getHSplit();
			break;
        case 49:
			cursor = SceneControl.Cursors.getVSplit();
			break;
        case 50:
			cursor = SceneControl.Cursors.getHand();
			break;
		default:
			break;
		}
		return cursor;
	}
	
	/**
	 * Synchronized on this control. The Vector is created on first use, and a listener that is
	 * already registered is ignored, so each listener is called once per event.
	 */
	public synchronized void addTrackingListener(com.torrerio.ui.Tracking3DListener l) {
		if(this.m_trackingListeners == null) {
			this.m_trackingListeners = new java.util.Vector();
		}

		if(!this.m_trackingListeners.contains(l)) {
			this.m_trackingListeners.add(l);
		}
	}

	/**
	 * Removing a listener that was never added, or removing before any add, does nothing.
	 */
	public synchronized void removeTrackingListener(com.torrerio.ui.Tracking3DListener l) {
		if(this.m_trackingListeners != null && this.m_trackingListeners.contains(l)) {
			this.m_trackingListeners.remove(l);
		}
	}

	/**
	 * Walks a copy of the Vector, taken without locking it, with the size read once. The same holds
	 * for the other fire methods.
	 */
	protected void fireTracking(Tracking3DEvent tracking3DEvent) {
		if (this.m_trackingListeners != null){
			java.util.Vector listeners = (Vector) this.m_trackingListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.Tracking3DListener) listeners.elementAt(i)).tracking(tracking3DEvent);
			}
		}
	}

	/**
	 * Called from native code while tracking. The geometry is marked non-disposable because the
	 * native side still owns it. Note that totalLength moves to the end of the event's arguments.
	 */
	static void trackingCallBack(com.torrerio.ui.SceneControl sceneControl, double x, double y, long zHandle, double totalLength, double length, double angle, double azimuth, double area, long geometryHandle) {
		// Calls with a null control are ignored. A geometryHandle of 0 gives the event a null
		// geometry.
		if(sceneControl != null){
			Geometry3D geometry = null;
			if(geometryHandle != 0){
				geometry = (Geometry3D) InternalRealspaceGeometry.createInstance2(geometryHandle);
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}

			// z is read from the native double behind zHandle before the listeners run, so they
			// see the current value and may change it.
			double z = InternalToolkitSpaceUI.getHandleDoubleValue(zHandle);
			Tracking3DEvent tracking3DEvent = new Tracking3DEvent(sceneControl, x, y, z, length, angle, azimuth, area, totalLength, geometry);
			sceneControl.fireTracking(tracking3DEvent);
			// 将监听者可能修改过的Z值写回
			InternalToolkitSpaceUI.setHandleDoubleValue(zHandle, tracking3DEvent.getZ());
		}
	}
	
	public synchronized void addTrackedListener(com.torrerio.ui.Tracked3DListener l) {
		if (this.m_trackedListeners == null) {
			this.m_trackedListeners = new java.util.Vector();
		}
		if (!this.m_trackedListeners.contains(l)) {
			this.m_trackedListeners.add(l);
		}
	}
	
	public synchronized void removeTrackedListener(com.torrerio.ui.Tracked3DListener l) {
		if(this.m_trackedListeners != null && this.m_trackedListeners.contains(l)) {
			this.m_trackedListeners.remove(l);
		}
	}
	
	/**
	 * Called from trackedCallBack and delivers the event to listeners in the order they were
	 * added.
	 */
	protected void fireTracked(Tracked3DEvent tracked3DEvent) {
		if (this.m_trackedListeners != null){
			java.util.Vector listeners = (Vector) this.m_trackedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.Tracked3DListener) listeners.elementAt(i)).tracked(tracked3DEvent);
			}
		}
	}

	/**
	 * Wraps the geometry the same way as trackingCallBack, but the event carries no coordinates or
	 * area and nothing is written back to native memory.
	 */
	static void trackedCallBack(com.torrerio.ui.SceneControl sceneControl, long geometryHandle, double length, double angle, double azimuth) {
		if(sceneControl != null){
			Geometry3D geometry = null;
			if(geometryHandle != 0){
				geometry = (Geometry3D) InternalRealspaceGeometry.createInstance2(geometryHandle);
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}

			Tracked3DEvent tracked3DEvent = new Tracked3DEvent(sceneControl, geometry, length, angle, azimuth);
			sceneControl.fireTracked(tracked3DEvent);
		}
	}
	
	public synchronized void addActionChangedListener(com.torrerio.ui.Action3DChangedListener l) {
		if(this.m_actionChangedListeners == null) {
			this.m_actionChangedListeners = new java.util.Vector();
		}

		if(!this.m_actionChangedListeners.contains(l)) {
			this.m_actionChangedListeners.add(l);
		}
	}

	public synchronized void removeActionChangedListener(com.torrerio.ui.Action3DChangedListener l) {
		if(this.m_actionChangedListeners != null && this.m_actionChangedListeners.contains(l)) {
			this.m_actionChangedListeners.remove(l);
		}
	}

	protected void fireActionChanged(Action3DChangedEvent action3DChangedEvent) {
		if (this.m_actionChangedListeners != null){

			java.util.Vector listeners = (Vector) this.m_actionChangedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.Action3DChangedListener) listeners.elementAt(i)).actionChanged(action3DChangedEvent);
			}
		}
	}

	/**
	 * Enum.parse converts both native integers into Action3D constants before the listeners see
	 * them.
	 */
	static void actionChangedCallBack(com.torrerio.ui.SceneControl sceneControl, int oldValue, int newValue) {
		if(sceneControl != null){
			Action3D oldAction = (Action3D) com.torrerio.data.Enum.parse(Action3D.class, oldValue);
			Action3D newAction = (Action3D) com.torrerio.data.Enum.parse(Action3D.class, newValue);
			Action3DChangedEvent action3DChangedEvent = new Action3DChangedEvent(sceneControl, oldAction, newAction);
			sceneControl.fireActionChanged(action3DChangedEvent);
		}
	}
	
	public synchronized void addObjectSelectedListener(com.torrerio.ui.ObjectSelectedListener l) {
		if(this.m_objectSelectedListeners == null) {
			this.m_objectSelectedListeners = new java.util.Vector();
		}

		if(!this.m_objectSelectedListeners.contains(l)) {
			this.m_objectSelectedListeners.add(l);
		}
	}

	public synchronized void removeObjectSelectedListener(com.torrerio.ui.ObjectSelectedListener l) {
		if(this.m_objectSelectedListeners != null && this.m_objectSelectedListeners.contains(l)) {
			this.m_objectSelectedListeners.remove(l);
		}
	}

	protected void fireObjectSelected(ObjectSelectedEvent objectSelectedEvent) {
		if (this.m_objectSelectedListeners != null){
			java.util.Vector listeners = (Vector) this.m_objectSelectedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.ObjectSelectedListener) listeners.elementAt(i)).objectSelected(objectSelectedEvent);
			}
		}
	}

	/**
	 * Passes the count from native code through unchanged.
	 */
	static void objectSelectedCallBack(com.torrerio.ui.SceneControl sceneControl, int count){
		if(sceneControl != null){
			ObjectSelectedEvent objectSelectedEvent = new ObjectSelectedEvent(sceneControl, count);
			sceneControl.fireObjectSelected(objectSelectedEvent);
		}
	}
	
	/**
	 * Within this class, fireSceneLoaded is called only from ensureHandle, once per control, so a
	 * listener added after the native control exists never receives the event.
	 */
	public synchronized void addLoadSceneListener(SceneLoadedListener l) {
		if(this.m_sceneLoadedListeners == null) {
			this.m_sceneLoadedListeners = new java.util.Vector();
		}

		if(!this.m_sceneLoadedListeners.contains(l)) {
			this.m_sceneLoadedListeners.add(l);
		}
	}

	public synchronized void removeLoadSceneListener(SceneLoadedListener l) {
		if(this.m_sceneLoadedListeners != null && this.m_sceneLoadedListeners.contains(l)) {
			this.m_sceneLoadedListeners.remove(l);
		}
	}

	protected void fireSceneLoaded(SceneLoadedEvent sceneLoadedEvent) {
		if (this.m_sceneLoadedListeners != null){
			java.util.Vector listeners = (Vector) this.m_sceneLoadedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.SceneLoadedListener) listeners.elementAt(i)).sceneLoaded(sceneLoadedEvent);
			}
		}
	}
	
	public synchronized void addObjectSelectChangedListener(ObjectSelectChangedListener l) {
		if (m_objectSelectChangedListeners == null) {
			m_objectSelectChangedListeners = new java.util.Vector();
		}

		if (!m_objectSelectChangedListeners.contains(l)) {
			m_objectSelectChangedListeners.add(l);
		}
	}

	public synchronized void removeObjectSelectChangedListener(ObjectSelectChangedListener l) {
		if (m_objectSelectChangedListeners != null && m_objectSelectChangedListeners.contains(l)) {
			m_objectSelectChangedListeners.remove(l);
		}
	}
	
	/**
	 * Passes the count from native code unchanged into an ObjectSelectChangedEvent.
	 */
	static void objectSelectChangedCallBack(com.torrerio.ui.SceneControl sceneControl, int count) {
		if (sceneControl != null) {
			ObjectSelectChangedEvent objectSelectChangedEvent = new ObjectSelectChangedEvent(sceneControl, count);
			sceneControl.fireObjectSelectChanged(objectSelectChangedEvent);
		}
	}
	
	protected void fireObjectSelectChanged(com.torrerio.ui.ObjectSelectChangedEvent objectSelectedEvent) {
		if (m_objectSelectChangedListeners != null) {
			java.util.Vector listeners = (Vector) m_objectSelectChangedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.ObjectSelectChangedListener) listeners.elementAt(i)).objectSelectChanged(objectSelectedEvent);
			}
		}
	}
	
	public synchronized void addObjectModifiedListener(ObjectModifiedListener l) {
		if (m_objectModifiedListeners == null) {
			m_objectModifiedListeners = new java.util.Vector();
		}

		if (!m_objectModifiedListeners.contains(l)) {
			m_objectModifiedListeners.add(l);
		}
	}

	public synchronized void removeObjectModifiedListener(ObjectModifiedListener l) {
		if (m_objectModifiedListeners != null && m_objectModifiedListeners.contains(l)) {
			m_objectModifiedListeners.remove(l);
		}
	}
	
	/**
	 * Finds the Layer3D whose native handle equals layerHandle by a linear scan of the scene's
	 * top-level layers only; layers inside groups are not searched. If the last layer does not
	 * match either, the callback returns without firing.
	 */
	static void objectModifiedCallBack(com.torrerio.ui.SceneControl sceneControl, int id, long layerHandle) {
		if (sceneControl != null) {
			Layer3D layer3D = null;
			int count = sceneControl.getScene().getLayers().getCount();
			for(int i = 0;i < count;i++) {
				layer3D = sceneControl.getScene().getLayers().get(i);
				if(InternalHandle.getHandle(layer3D) == layerHandle)
					break;
				// This check runs after the match test, so a match on the last layer still fires
				// the event.
				if(i == count -1) return;
			}
			ObjectModifiedEvent objectModifiedEvent = new ObjectModifiedEvent(sceneControl, id, layer3D);
			sceneControl.fireObjectModified(objectModifiedEvent);
		}
	}
	
	protected void fireObjectModified(com.torrerio.ui.ObjectModifiedEvent objectModifiedEvent) {
		if (m_objectModifiedListeners != null) {
			java.util.Vector listeners = (Vector) m_objectModifiedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((com.torrerio.ui.ObjectModifiedListener) listeners.elementAt(i)).objectModifiedChanged(objectModifiedEvent);
			}
		}
	}
	
	
	/**
	 * Maps the navigation keys and Escape to the fixed codes below; every other key passes its
	 * Java key code unchanged. For example, VK_LEFT becomes 0x25 while VK_Z stays VK_Z.
	 */
	int getKey(KeyEvent event) {
		int key = 0;
		switch (event.getKeyCode()) {
		case KeyEvent.VK_PAGE_UP:
			key = 0x21;
			break;
		case KeyEvent.VK_PAGE_DOWN:
			key = 0x22;
			break;
		case KeyEvent.VK_END:
			key = 0x23;
			break;
		case KeyEvent.VK_HOME:
			key = 0x24;
			break;
		case KeyEvent.VK_LEFT:
			key = 0x25;
			break;
		case KeyEvent.VK_UP:
			key = 0x26;
			break;
		case KeyEvent.VK_RIGHT:
			key = 0x27;
			break;
		case KeyEvent.VK_DOWN:
			key = 0x28;
			break;
		case KeyEvent.VK_DELETE:
			key = 0x2E;
			break;
		case KeyEvent.VK_ESCAPE:
			key = 0x1B;
			break;
		default:
			key = event.getKeyCode();
			break;
		}

		return key;
	}

	
	
	/**
	 * The wheel route runs under DEFAULT or CUSTOMKEYBOARD and is then further gated by
	 * mouseNavigationEnabled inside doMouseWheel.
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			this.doMouseWheel(e);
		}
	}

	/**
	 * The key routes run under DEFAULT or CUSTOMMOUSE and are then filtered by
	 * keyboardNavigationEnabled inside doKeyDown.
	 */
	public void keyPressed(KeyEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMMOUSE) {
			this.doKeyDown(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMMOUSE) {
			this.doKeyUp(e);
		}
	}

	/**
	 * Drag events go to doMouseMove, so the native control receives button-held moves through this
	 * path.
	 */
	public void mouseDragged(MouseEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			this.doMouseMove(e);
		}
	}

	public void mousePressed(MouseEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			this.doMouseDown(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (this.interactionMode == InteractionMode3D.DEFAULT
				|| this.interactionMode == InteractionMode3D.CUSTOMKEYBOARD) {
			this.doMouseUp(e);
		}
	}
	
	/**
	 * Does not call ensureHandle or check for design time, so the native control must already
	 * exist. The action and the four parameters of graphicObject are passed straight to the native
	 * call.
	 */
	public void SetActionGraphicObject3D(ActionGraphicObject graphicObject){
		SceneControlNative.jni_SetActionGraphicObject3D(handle,graphicObject.action,graphicObject.param1,graphicObject.param2,graphicObject.param3,graphicObject.param4);
	}
}
