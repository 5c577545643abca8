/*
 * Swing component that fronts a native map control held through nativeHandle: the first property
 * call runs ensureCreated, which creates the native object and an off-screen InternalBufferImage,
 * and most public members then check the handle and forward to MapControlNative. AWT mouse and key
 * events pass through adapter methods gated by interactionMode into doMouseDown, doMouseMove,
 * doMouseUp, doMouseWheel and doKeyDown, which pass coordinates, modifier flags and the buffer
 * handle to MapControlNative. The static *CallBack methods turn raw ids, handles and coordinates
 * into event objects and hand them to listener vectors that run in registration order. Painting
 * copies the buffer to the screen, redrawing it first when mapControlInvalidate has marked it
 * dirty, and a ReentrantLock shared with the Map wrapper orders map creation, drawing and
 * resizing. The nested Cursors class maps cursor shape codes read from MapControlNative to lazily
 * loaded cursor images.
 */
package com.torrerio.ui;

import com.torrerio.data.AboutBox;
import com.torrerio.data.ActionGraphicObject;
import com.torrerio.data.EditHistory;
import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.IDisposable;
import com.torrerio.data.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextPart;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Layer;
import com.torrerio.mapping.LayerGroup;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.SnapMode;
import com.torrerio.mapping.SnapSetting;
import com.torrerio.mapping.SnappedElement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * 地图窗口控件。
 * 
 *         Map control.
 */

public class MapControl extends JComponent implements Serializable, IDisposable {
	static {
		// Runs once when the class is loaded, so it happens before any instance can reach a
		// MapControlNative call.
		InternalEnvironment.LoadWrapJ();
	}

	/**
	 * Java wrapper for the control's map; getMap creates it lazily under the lock, and clearHandle
	 * detaches and drops it so a later getMap would build a new one.
	 */
	private Map map;

	// Property initialized?
	private boolean initialized = false;
	/**
	 * Set in init and cleared by the first paintComponent call that finds the buffer still at its
	 * initial 256x256 size, so that one paint is skipped only once.
	 */
	private boolean initialPaintPending;
	/**
	 * Zero until ensureCreated runs jni_New and zero again after dispose; because initialized
	 * stays true after dispose, ensureCreated does not recreate the object and the zero checks in
	 * the public methods throw instead.
	 */
	private long nativeHandle;
	/**
	 * Off-screen image the map is drawn into; its handle goes with every forwarded input event and
	 * draw call, and paintComponent copies its memory image to the screen.
	 */
	private InternalBufferImage bufferImage = null;
	private BorderLayout layout = new BorderLayout();
	/**
	 * Each listener vector below stays null until its first add; add methods insert at index 0 and
	 * the fire methods walk from the last index down, so listeners run in the order they were
	 * registered.
	 */
	transient java.util.Vector m_actionChangedListeners;
	transient java.util.Vector m_geometrySelectedListeners;
	transient java.util.Vector m_geometrySelectChangedListeners;
	transient java.util.Vector m_geometryDeletingListeners;
	transient java.util.Vector m_geometryAddedListeners;
	transient java.util.Vector m_geometryModifyingListeners;
	transient java.util.Vector m_geometryModifiedListeners;
	transient java.util.Vector m_pointInputedListeners;
	transient java.util.Vector m_editHandleBeginListeners;
	transient java.util.Vector m_editHandleMoveListeners;
	transient java.util.Vector m_editHandleFinishListeners;
	transient java.util.Vector m_actionCursorChangingListeners;
	transient java.util.Vector m_trackingListeners;
	transient java.util.Vector m_trackedListeners;
	transient java.util.Vector m_geometryDeletedListeners;
	transient java.util.Vector m_redoneListeners;
	transient java.util.Vector m_undoneListeners;
	transient java.util.Vector m_paintListeners;
	/**
	 * Set by mapControlInvalidate and consumed by paintComponent, which redraws the buffer once
	 * and clears the flag before drawing.
	 */
	private boolean bufferDirty = false;
	/**
	 * Cached action; getAction overwrites it from the native value and returns this cached copy
	 * when the native side reports -1.
	 */
	private Action action = Action.NULL;
	/**
	 * Result of the last getSnappedElements call; null when the native count was zero.
	 */
	private SnappedElement[] snappedElements = null;
	private EditHandleOptions handleOptions = null;
	private GeoStyle trackingStyle = null;
	private GeoStyle assistantLineStyle = null;
	private TrackMode trackMode = null;
	private InteractionMode interactionMode = null;
	private VectorizationSetting vectorizationSetting = null;
	private SnapSetting snapSetting = null;
	private GeoStyle assistantRegionStyle = null;
	/**
	 * Scratch list that getEditableLayers clears and refills on every call, so the array it
	 * returns is a snapshot.
	 */
	private ArrayList<Layer> editableLayers = new ArrayList<Layer>();
	private License license;
	/**
	 * Mirrors the native pixel tolerance; the getter refreshes it from the native side each time.
	 */
	private int selectionPixelTolerance = 1;
	private Workspace workspace;
	/**
	 * Action read at mouse press; doMouseUp compares the action after release with it to decide
	 * whether to fire ActionChanged, and a middle-button release restores it.
	 */
	Action m_beforeAction;

	/**
	 * The point and the four measurements below are written by fireTracking and copied onto every
	 * TrackedEvent by fireTracked, so Tracked listeners see the values of the last tracking step.
	 */
	private GeoPoint trackingPoint = new GeoPoint();
	private double totalLength;
	private double angle;
	private double currentAzimuth;
	private double area;

	/**
	 * Cursor settings: waitCursorEnabled and cursorCustomized gate updateCursor, lastCursor holds
	 * the cursor before the current change and currentCursor the one chosen by the last update.
	 */
	private boolean waitCursorEnabled = true;
	private boolean cursorCustomized = false;
	private Cursor lastCursor;
	private Cursor currentCursor;
	/**
	 * Stays false until paintComponent has redrawn the buffer once; until then no buffer image is
	 * copied to the screen.
	 */
	private boolean bufferReady = false;
	private EditHistory editHistory;
	/**
	 * True from a pan press until any button release; while set, wheel zoom is ignored and each
	 * mouse move keeps tracking-layer refresh switched off.
	 */
	private boolean panning = false;
	/**
	 * Set by this_componentResized when width and height are both zero; the next dirty paint
	 * clears the native refresh flag once and resets it.
	 */
	private boolean zeroSize = false;
	/**
	 * zoomRefreshTimer delays the full refresh after wheel zooming; panTimer, started and stopped
	 * through mapControlStartTimer and mapControlStopTimer, redraws during panning.
	 */
	private Timer zoomRefreshTimer;
	private Timer panTimer;
	private boolean rollingWheelWithoutDelay = false;
	/**
	 * True only while jni_OnDraw runs inside drawMap; mapControlDrawPaint copies the buffer to the
	 * screen only in that window.
	 */
	private boolean drawing;
	/**
	 * Created first in init and passed to the Map wrapper; getMap, drawMap and
	 * this_componentResized take it, and because it is reentrant, a thread holding it may call
	 * getMap again.
	 */
	private ReentrantLock lock;

	/**
	 * Returns the raw handle, zero before creation and after dispose; gethandle and the static
	 * getHandle return the same value.
	 */
	public long get_mHandle() {
		return this.nativeHandle;
	}

	/**
	 * 创建一个空的控件对象。
	 * 
	 *         Creates a new map control.
	 * 
	 */
	public MapControl() {
		// Failures in init are only printed, so a control may come out without listeners or timers
		// and the error surfaces later.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * MapControl类的构造函数
	 * 
	 * @param workspace
	 *            地图工作空间。
	 * 
	 *            Workspace word.
	 */
	public MapControl(Workspace workspace) {
		// The workspace is checked before init so a null argument leaves no half-built control
		// behind.
		if (workspace == null) {
			String text = InternalMappingResource.loadString("workspace",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The native object does not exist yet at this point; ensureCreated passes this workspace
		// to the map on the first call that creates it.
		this.workspace = workspace;
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);

	}

	private void clearCursorState() {

	}

	/**
	 * Disconnects before disposing and then nulls the field, so a second call, as from finalize
	 * after dispose, does nothing.
	 */
	private void releaseLicense() {
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}

	void setEditEnviroment() {
		MapControlNative.jni_SetEditEnvironment(nativeHandle);
	}

	/**
	 * Static entry point so code holding only a control can reach the package-private
	 * setEditEnviroment.
	 */
	protected static void setEditEnvironment(MapControl control) {
		control.setEditEnviroment();
	}

	/**
	 * 返回捕捉设置
	 * 
	 * @return 捕捉设置
	 * 
	 */
	public SnapSetting getSnapSetting() {
		// ensureCreated comes before the handle check because the first call on a new control is
		// what creates the native object; after dispose the handle stays zero and the check
		// throws.
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getSnapSetting()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The wrapper is made once from the native setting handle and reused until clearHandle
		// drops it.
		if (this.snapSetting == null) {
			long nativeHandle = MapControlNative
					.jni_GetSnapSetting(this.nativeHandle);
			snapSetting = InternalSnapSetting.createInstance(nativeHandle);
		}
		return snapSetting;
	}

	/**
	 * 设置捕捉设置
	 * 
	 * @param setting
	 *            - 捕捉设置。
	 *            Sets the snap set, which is represented by a SnapSetting object.
	 */
	public void setSnapSetting(SnapSetting setting) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setSnapSetting(SnapSetting  value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// A null setting throws NullPointerException, while a disposed one, whose handle reads
		// zero, throws IllegalArgumentException.
		if (setting == null) {
			String text = InternalMappingResource
					.loadString("setSnapSetting(SnapSetting  value)",
							"Global_ArgumentNull",
							"ui_mapping_resources");

			throw new NullPointerException(text);
		}
		long settingHandle = InternalHandle.getHandle(setting);
		if (settingHandle == 0L) {
			String text = InternalMappingResource.loadString("SnapSetting value",
					"Global_ArgumentObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		// Only the argument's handle is passed to the native side; the snapSetting wrapper cached
		// by getSnapSetting is not replaced here.
		MapControlNative.jni_SetSnapSetting(this.nativeHandle, settingHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(setting);
	}

	/**
	 * 返回跟踪模式，包括编辑模式和跟踪模式
	 * 
	 * @return 跟踪模式，包括编辑模式和跟踪模式。
	 * 
	 *         Mode of tracking. includes edit and track
	 */
	public TrackMode getTrackMode() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getTrackMode()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Returns the Java-side field, set to EDIT by init; the native side learns the mode only
		// when setAction passes it with an action.
		return this.trackMode;
	}

	/**
	 * 设置跟踪模式，包括编辑模式和跟踪模式
	 * 
	 * @param mode
	 *            跟踪模式，包括编辑模式和跟踪模式。
	 * 
	 *            Sets the track mode, including TrackMode.EDIT and
	 *            TrackMode.TRACK.
	 */
	public void setTrackMode(TrackMode mode) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getTrackMode()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Rejects values not defined for TrackMode before any state changes.
		if (!InternalEnum.isDefined(TrackMode.class, mode.value())) {
			String text = InternalMappingResource.loadString("TrackMode value",
					"Global_EnumValueIsError",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// TRACK lets the tracking layer refresh, every other mode blocks it; doMouseDown,
		// doMouseUp and resizing later switch this flag as well.
		if (mode == TrackMode.TRACK) {
			InternalMappingMap.setCanRefreshTrackingLayer(map, true);
		} else {
			InternalMappingMap.setCanRefreshTrackingLayer(map, false);
		}
		this.trackMode = mode;
		// Re-applies the current action so jni_SetAction receives the new mode value; setAction
		// may also fire ActionChanged and update the cursor.
		this.setAction(getAction());
	}

	/**
	 * 给出捕获的对象信息
	 * 
	 * @return 捕获的对象信息
	 * 
	 */
	public SnappedElement[] getSnappedElements() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getSnappedElements()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The count decides the array sizes below; when it is zero the method returns null rather
		// than an empty array.
		int count = MapControlNative
				.jni_GetSnappedElementCount(this.nativeHandle);
		this.snappedElements = null;
		if (count > 0) {
			String[] layerNames = new String[0];
			int[] geoIDs = new int[0];
			int[] snapModes = new int[0];
			double[] points = new double[0];
			double[] pointYs = new double[0];
			List<SnappedElement> list = new ArrayList<SnappedElement>();
			layerNames = new String[count];
			geoIDs = new int[count];
			snapModes = new int[count];
			// Each element gets three slots in parallel x and y arrays; element i uses indexes i*3
			// to i*3+2, so with count 2 the arrays have six entries and element 1 starts at index
			// 3.
			points = new double[count * 3];
			pointYs = new double[count * 3];
			MapControlNative.jni_GetSnappedElements(this.nativeHandle,
					layerNames, geoIDs, snapModes, points, pointYs);
			Layers layers = getMap().getLayers();
			SnapMode snapMode = null;
			// Elements whose layer name is not found in the map's layers are skipped, so the
			// returned array can be shorter than the count, or empty.
			for (int i = 0; i < layerNames.length; i++) {
				Layer layer = layers.findLayer(layerNames[i]);
				if (layer != null) {
					Point2D[] allPoints = null;
					snapMode = (SnapMode) InternalEnum.parseUGCValue(SnapMode.class,
							snapModes[i]);
					// The snap mode value picks how many of the three slots carry real points: the
					// first group reads one, the second three and the third two. For element 1 in
					// the two-point group, points[3] and points[4] with the matching y values are
					// read; other values leave allPoints null.
					switch (snapMode.value()) {
					case 0x00001:
					case 0x00002:
					case 0x00020:
					case 0x00100:
					case 0x00200:
					case 0x01000:
					case 0x02000:
						allPoints = new Point2D[1];
						allPoints[0] = new Point2D();
						allPoints[0].setX(points[i * 3]);
						allPoints[0].setY(pointYs[i * 3]);
						break;
					case 0x00004:
					case 0x00008:
					case 0x00010:
						allPoints = new Point2D[3];
						allPoints[0] = new Point2D();
						allPoints[1] = new Point2D();
						allPoints[2] = new Point2D();
						allPoints[0].setX(points[i * 3]);
						allPoints[0].setY(pointYs[i * 3]);
						allPoints[1].setX(points[i * 3 + 1]);
						allPoints[1].setY(pointYs[i * 3 + 1]);
						allPoints[2].setX(points[i * 3 + 2]);
						allPoints[2].setY(pointYs[i * 3 + 2]);
						break;
					case 0x00040:
					case 0x00080:
					case 0x00400:
					case 0x00800:
						allPoints = new Point2D[2];
						allPoints[0] = new Point2D();
						allPoints[1] = new Point2D();
						allPoints[0].setX(points[i * 3]);
						allPoints[0].setY(pointYs[i * 3]);
						allPoints[1].setX(points[i * 3 + 1]);
						allPoints[1].setY(pointYs[i * 3 + 1]);
						break;
					default:
						break;
					}
					SnappedElement snappedElement = new SnappedElement(layer,
							geoIDs[i], snapMode, allPoints);
					list.add(snappedElement);
				}
			}
			snappedElements = list.toArray(new SnappedElement[0]);
		}
		return snappedElements;
	}

	/**
	 * 返回可编辑的图层
	 * 
	 * @return 当前可以编辑的图层集合
	 * 
	 */
	public Layer[] getEditableLayers() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("GetEditableLayers()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The shared list is cleared first, so layers from an earlier call never leak into this
		// result.
		editableLayers.clear();
		Map map = getMap();
		Layers layers = null;
		if (map != null) {
			layers = map.getLayers();
			for (int i = 0; i < layers.getCount(); ++i) {
				collectEditableLayers(layers.get(i));
			}
		}
		// When the map is null or nothing is editable, the result is an empty array, not null.
		Layer[] emptyEditableLayers = new Layer[editableLayers.size()];
		emptyEditableLayers = editableLayers.toArray(emptyEditableLayers);
		return emptyEditableLayers;
	}

	/**
	 * Walks groups depth first in layer order; a LayerGroup is never added itself, only its
	 * non-group members whose isEditable returns true.
	 */
	private void collectEditableLayers(Layer layer) {
		Layer tempLayer = null;
		if (layer instanceof LayerGroup) {
			LayerGroup group = (LayerGroup) layer;
			for (int i = 0; i < group.getCount(); i++) {
				tempLayer = group.get(i);
				collectEditableLayers(tempLayer);
			}
		} else if (layer.isEditable()) {
			editableLayers.add(layer);
		}
	}

	/**
	 * 返回区域辅助线的风格。
	 * 
	 * @return 区域辅助线的风格。
	 * 
	 */
	public GeoStyle getAssistantRegionStyle() {
		// Unlike most getters, this one does not call ensureCreated, so on a control that no other
		// call has created yet the handle is zero and it throws.
		if (nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getAssistantRegionStyle()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// If the native side returns a zero handle, the field stays null and the next call asks
		// again.
		if (this.assistantRegionStyle == null) {
			long handle = MapControlNative.jni_GetAssistantRegionStyle(nativeHandle);
			if (handle != 0L) {
				this.assistantRegionStyle = InternalMappingGeoStyle.createInstance(handle);
			}
		}
		return this.assistantRegionStyle;
	}

	/**
	 * 设置区域辅助线的风格
	 * 
	 * @param value
	 * 
	 *            - 客户设置的区域辅助线的风格
	 */
	public void setAssistantRegionStyle(GeoStyle value) {
		// Also skips ensureCreated, so it needs a control that is already created; both a null
		// style and a disposed style throw IllegalArgumentException.
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setAssistantRegionStyle(GeoStyle value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (value == null) {
			String text = InternalMappingResource.loadString("GeoStyle value",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		long valueHandle = InternalHandle.getHandle(value);
		if (valueHandle == 0L) {
			String text = InternalMappingResource.loadString("GeoStyle value",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		MapControlNative.jni_SetAssistantRegionStyle(nativeHandle, valueHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 判断是否可以重做。
	 * 
	 * @return 是否可以重做。
	 * 
	 */
	public boolean canRedo() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("isCanRedo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Pure native query; the undo, cut, copy and paste checks below follow the same pattern
		// and keep nothing on the Java side.
		return MapControlNative.jni_GetIsCanRedo(this.nativeHandle);
	}

	/**
	 * 判断是否可以进行撤销操作。
	 * 
	 * @return 判断当前的状态是否可以撤销操作
	 * 
	 */
	public boolean canUndo() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("isCanUndo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetIsCanUndo(this.nativeHandle);
	}

	/**
	 * 判断当前的所选的地物是否可以剪切。
	 * 
	 * @return 当前状态是否可以剪切
	 * 
	 */
	public boolean canCut() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("isCanCut()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetIsCanCut(this.nativeHandle);
	}

	/**
	 * 获取判断能否对选中的要素或对象进行复制操作
	 * 
	 * @return 判断能否对选中的要素或对象进行复制操作
	 * 
	 */
	public boolean canCopy() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("isCanCopy()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetIsCanCopy(this.nativeHandle);
	}

	/**
	 * 给出是否可以粘贴
	 * 
	 * @return 是否可以粘贴
	 * 
	 */
	public boolean canPaste() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("isCanPaste()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetIsCanPaste(this.nativeHandle);
	}

	/**
	 * 获取活动的可编辑图层
	 * 
	 * @return 可编辑图层
	 * 
	 */
	public Layer getActiveEditableLayer() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getActiveEditableLayer()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		Layer activeEditbleLayer = null;
		long handle = MapControlNative
				.jni_GetActiveEditableLayerHandle(this.nativeHandle);
		// A zero handle means no active editable layer and gives null.
		if (handle != 0) {
			Layer[] layers = getEditableLayers();
			// Compares handles against the flattened editable list from getEditableLayers; if none
			// matches, the loop ends and the last layer checked is returned, or null when the list
			// is empty.
			for (int i = 0; i < layers.length; i++) {
				activeEditbleLayer = layers[i];
				if (InternalHandle.getHandle(activeEditbleLayer) == handle) {
					return activeEditbleLayer;
				}
			}
		}
		return activeEditbleLayer;
	}

	/**
	 * 设置激活的可编辑图层
	 * 
	 * @param layer
	 *            要设置成活动的可编辑图层
	 */
	public void setActiveEditableLayer(Layer layer) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setActiveEditableLayer(Layer  value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		getMap().getLayers();
		// A null layer is ignored, so this method cannot clear the active layer.
		if (layer != null) {
			long valueHandle = InternalHandle.getHandle(layer);
			MapControlNative.jni_SetActiveEditableLayer(this.nativeHandle,
					valueHandle);
		}
	}

	/**
	 * 获取是否允许多图层编辑
	 * 
	 * @return 是否允许多图层编辑
	 * 
	 */
	public boolean isMultiLayerEditEnabled() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("isMultiLayerEditEnabled()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The flag lives only in the native control; the setter below writes it the same way.
		return MapControlNative.jni_GetMultiLayerEditEnable(nativeHandle);
	}

	/**
	 * 设置是否允许多图层编辑
	 * 
	 * @param value
	 *            - 允许是否支持多个图层编辑。
	 * 
	 *            Sets whether support editting of multiple layers.
	 */
	public void setMultiLayerEditEnabled(boolean value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setMultiLayerEditEnabled(boolean value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			MapControlNative.jni_SetMultiLayerEditEnable(nativeHandle, value);
		}
	}

	/**
	 * 设置跟踪时是否进行刷新
	 * 
	 * @param enable
	 * 
	 *            Set whether refresh when tracking.
	 */
	public void setRefreshAtTracked(boolean enable) {
		// This setter and the three methods after it skip ensureCreated, so they throw on a
		// control that has not been created yet.
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setRefreshAtTracked(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			MapControlNative.jni_SetRefreshAtTracked(nativeHandle, enable);
		}
	}

	/**
	 * 获取跟踪时是否进行刷新
	 * 
	 * @return 跟踪时是否进行刷新
	 * 
	 *         Gets whether refresh when tracking.
	 */
	public boolean refreshAtTracked() {
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("refreshAtTracked()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			return MapControlNative.jni_RefreshAtTracked(nativeHandle);
		}
	}

	/**
	 * 设置是否对跟踪等失效区域进行刷新
	 * 
	 * @param enable
	 * 
	 *            Sets whether refresh invalid area of tracking layer.
	 */
	public void setRefreshInInvalidArea(boolean enable) {
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setRefreshInInvalidArea(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			MapControlNative.jni_SetRefreshInInvalidArea(nativeHandle, enable);
		}
	}

	/**
	 * 获取是否对跟踪等失效区域进行刷新
	 * 
	 * @return 是否对跟踪等失效区域进行刷新
	 * 
	 *         Gets whether invalid area is refreshed.
	 */
	public boolean refreshInInvalidArea() {
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("refreshInInvalidArea()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			return MapControlNative.jni_RefreshInInvalidArea(nativeHandle);
		}
	}

	/**
	 * 图形矢量化设置
	 * 
	 * @return 当前MapControl控件的图形矢量化属性设置
	 * 
	 *         Mode of the vectorization settings.
	 */
	public VectorizationSetting getVectorizationSetting() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getVectorlizationSetting()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The wrapper is built once from the native handle and reused; a zero handle leaves it
		// null so a later call retries.
		if (this.vectorizationSetting == null) {
			long handle = MapControlNative
					.jni_GetVectorlizationSetting(this.nativeHandle);
			if (handle != 0L) {
				this.vectorizationSetting = new VectorizationSetting(handle);
			}
		}
		return vectorizationSetting;
	}

	/**
	 * 设置图形矢量化设置，不能为null。
	 * 
	 * @param setting
	 *            图形矢量化设置
	 * 
	 *            Mode of the vectorization settings.
	 */
	public void setVectorizationSetting(VectorizationSetting setting) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setVectorlizationSetting(VectorlizationSetting  value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Both the null argument and a disposed argument throw NullPointerException here, unlike
		// the IllegalArgumentException used by the style setters.
		if (setting == null) {
			String text = InternalMappingResource
					.loadString("VectorlizationSetting  value",
							"Global_ArgumentNull",
							"ui_mapping_resources");
			throw new NullPointerException(text);
		}
		long value = InternalHandle.getHandle(setting);
		if (value == 0L) {
			String text = InternalMappingResource.loadString("VectorlizationSetting  value",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new NullPointerException(text);
		}
		// The setting's raster layer must be present in the map by name before the native call, so
		// a setting for a layer outside this map is rejected.
		if (map.getLayers().contains(
				setting.getRasterLayer().getName()) == false) {
			String text = InternalMappingResource.loadString("value.getRasterLayer()",
					"MapControl_NotContainLayer",
					"ui_mapping_resources");
			throw new NullPointerException(text);
		}
		MapControlNative.jni_SetVectorlizationSetting(this.nativeHandle, value);
		// The first time a wrapper is created; afterwards the existing wrapper is repointed with
		// changeHandle, so objects returned by earlier getVectorizationSetting calls see the new
		// native setting.
		if (this.vectorizationSetting == null) {
			long handle = MapControlNative.jni_GetVectorlizationSetting(this.nativeHandle);
			if (handle != 0L) {
				this.vectorizationSetting = new VectorizationSetting(handle);
			}
		} else {
			long handle = MapControlNative.jni_GetVectorlizationSetting(this.nativeHandle);
			vectorizationSetting.changeHandle(handle);
		}
		// The raster layer is copied from the argument onto the cached wrapper.
		this.vectorizationSetting.setRasterLayer(setting.getRasterLayer());
		InternalHandleDisposable.makeSureNativeObjectLive(setting);
	}

	/**
	 * 返回当前控件的状态
	 * 
	 * @return 当前MapControl控件的状态
	 * 
	 *         The interactive operation status of Map Control.
	 */
	public Action getAction() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getAction()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		int value = MapControlNative.jni_GetUserAction(this.nativeHandle);
		// -1 from the native side keeps the cached action; other values are mapped to a known
		// Action, and values that do not map are wrapped by Action.newInstance.
		if (value != -1) {
			try {
				this.action = (Action) InternalEnum.parseUGCValue(Action.class,
						value);
			} catch (Exception e) {
				this.action = Action.newInstance(value);
			}
		}
		return this.action;
	}

	/**
	 * 设置当前控件的状态
	 * 
	 * @param action
	 *            当前控件的状态
	 * 
	 *            The interactive operation status of Map Control.
	 */
	public void setAction(Action action) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setAction(Action action)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (action == null) {
			String text = InternalMappingResource.loadString("action",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		// The current action is read before the change so the event can report the old value.
		Action tempAction = getAction();
		int index = -1;
		// Actions without a mapped native value fall back to their own value().
		try {
			index = InternalEnum.getUGCValue(action);
		} catch (Exception e) {
			index = action.value();
		}
		// The field is updated before the native call, so getAction returns the requested action
		// if the native side answers -1.
		this.action = action;
		// The current track mode goes with every action, which is why setTrackMode re-applies the
		// action.
		int mode = InternalEnum.getUGCValue(this.trackMode);
		MapControlNative.jni_SetAction(this.nativeHandle, index, mode);
		// The comparison uses the action the native side reports after the call, but the event's
		// new value is the requested action.
		if (!getAction().equals(tempAction)) {
			fireActionChanged(new ActionChangedEvent(this, tempAction, action));
		}
		// Refreshes the cursor for the new action unless cursors are customised.
		updateCursor(false);
	}

	/**
	 * 返回是否允许使用边界平移。
	 * 
	 * @return 边界平移是否可用。
	 * 
	 *         Whether margin pan is enabled.
	 */
	public boolean getMarginPanEnabled() {
		ensureCreated();
		if (nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getMarginPanEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			return MapControlNative.jni_GetMarginPanEnable(nativeHandle);
		}
	}

	/**
	 * 设置是否允许使用边界平移。
	 * 
	 * @param value
	 *            边界平移是否可用。
	 * 
	 *            Whether margin pan is enabled.
	 */
	public void setMarginPanEnabled(boolean value) {
		ensureCreated();
		if (nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setMarginPanEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else {
			MapControlNative.jni_SetMarginPanEnable(nativeHandle, value);
		}
	}

	/**
	 * 返回作为图形区百分比的边界平移宽度，值范围：0到1。
	 * 
	 * @return 等于图形区百分比的边界平移宽度。
	 */
	public double getMarginPanPercent() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getMarginPanPercent()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetMarginPanPercent(this.nativeHandle);
	}

	/**
	 * 设置作为图形区百分比的边界平移宽度，值范围：0到1。
	 * 
	 * @param value
	 *            等于图形区百分比的边界平移宽度。
	 */
	public void setMarginPanPercent(double value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setMarginPanPercent(double value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else if ((value < 0.0) || (value > 1.0)) {
			String text = InternalMappingResource
					.loadString("value",
							"MapControl_TheArgumentOfMarginPanPercentValueIsInvalid",
							"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		MapControlNative.jni_SetMarginPanPercent(this.nativeHandle, value);
	}

	/**
	 * 返回用于选中物体的地理容差。
	 * 
	 * @return 当前MapControl控件的用于选中物体的地理容差
	 */
	public double getSelectionTolerance() {
		// Map-unit tolerance, separate from the pixel tolerance handled by
		// getSelectionPixelTolerance.
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getSelectionTolerance()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetSelectionTolerance(this.nativeHandle);
	}

	/**
	 * 设置用于选中物体的地理容差。
	 * 
	 * @param tolerance
	 *            当前MapControl控件的用于选中物体的地理容差
	 * 
	 */
	public void setSelectionTolerance(double tolerance) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setSelectionTolerance(int value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		MapControlNative.jni_SetSelectionTolerance(this.nativeHandle, tolerance);
	}

	/**
	 * 返回选择模式
	 * @return 当前MapControl控件的选择模式
	 */
	public SelectionMode getSelectionMode() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getSelectionMode()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		int mode = MapControlNative.jni_GetSelectMode(this.nativeHandle);
		return (SelectionMode)InternalEnum.parseUGCValue(SelectionMode.class,mode);
	}

	
	/**
	 * Same checks as setSelectionMode, but the value goes to the native invert-selection mode.
	 */
	public void setInvertSelectionMode(SelectionMode value){
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setSelectionMode(SelectionMode value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else if (value == null) {
			String text = InternalMappingResource.loadString("selectionMode",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		int selectMode = InternalEnum.getUGCValue(value);
		MapControlNative.jni_SetInvertSlectMode(this.nativeHandle, selectMode);
	}
	
	public SelectionMode getInvertSelectionMode(){
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getSelectionMode()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The native integer is mapped back to a SelectionMode the same way getSelectionMode does.
		int mode = MapControlNative.jni_GetInvertSelectMode(this.nativeHandle);
		return (SelectionMode)InternalEnum.parseUGCValue(SelectionMode.class,mode);
	}
	
	/**
	 * 设置选择模式
	 * 
	 * @param selectionMode
	 *            当前MapControl控件的选择模式
	 * 
	 */
	public void setSelectionMode(SelectionMode selectionMode) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setSelectionMode(SelectionMode value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		} else if (selectionMode == null) {
			String text = InternalMappingResource.loadString("selectionMode",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		// The enum is converted to its native value before the call.
		int mode = InternalEnum.getUGCValue(selectionMode);
		MapControlNative.jni_SetSlectMode(this.nativeHandle, mode);
	}

	/**
	 * 返回用于选择地物的象素单位的容差。
	 * 
	 * @return 用于选择地物的象素单位的容差
	 * 
	 *         Pixel tolerance for selection.
	 */
	public int getSelectionPixelTolerance() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getSelectionPixelTolerance()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Reads the native value on every call and stores it in the field, so the field reflects
		// the last get or set.
		selectionPixelTolerance = MapControlNative.jni_getSelectionPixelTolerance(this.nativeHandle);
		return selectionPixelTolerance;
	}

	/**
	 * 设置用于选择地物的象素单位的容差。
	 * 
	 * @param value
	 *            用于选择地物的象素单位的容差
	 * 
	 *            Pixel tolerance for selection.
	 */
	public void setSelectionPixelTolerance(int value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setSelectionPixelTolerance(int value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The field is written before the native call; no range check is made here.
		selectionPixelTolerance = value;
		MapControlNative.jni_setSelectionPixelTolerance(this.nativeHandle, selectionPixelTolerance);
	}

	/**
	 * 返回在编辑状态下选择物体的最大数目。
	 * 
	 * @return 在编辑状态下选择物体的最大数目。
	 * 
	 * 
	 */
	public long getMaxEditGeometriesCount() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getMaxEditGeometriesCount()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_GetMaxEditGeometriesCount(this.nativeHandle);
	}

	/**
	 * 设置在编辑状态下选择物体的最大数目。
	 * 
	 * @param value
	 *            在编辑状态下选择物体的最大数目。
	 * 
	 * 
	 */
	public void setMaxEditGeometriesCount(long value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setMaxEditGeometriesCount(int value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		MapControlNative.jni_SetMaxEditGeometriesCount(this.nativeHandle, value);
	}

	/**
	 * 获取图形窗口显示的地图
	 * 
	 * @return 框件的Map类型的地图。
	 * 
	 *         The Map the MapControl displays.
	 */
	public Map getMap() {
		try {
			// The lock guards lazy wrapper creation; the null return inside the try still releases
			// it through the finally block.
			lock.lock();
			ensureCreated();
			if (nativeHandle == 0) {
				String text = InternalMappingResource.loadString("getMap()",
						"Handle_ObjectHasBeenDisposed",
						"ui_mapping_resources");
				throw new IllegalStateException(text);
			}
			if (map == null) {
				long handle = MapControlNative.jni_GetMap(nativeHandle);
				// With no native map the method returns null and leaves the field null, so a later
				// call tries again.
				if (handle == 0L) {
					return null;
				}
				// The wrapper receives this control and the shared lock, so map operations and
				// drawMap use the same lock.
				map = InternalMappingMap.createInstance(handle, this,
						this.lock);
			}
		} finally {
			lock.unlock();
		}
		return map;
	}

	/**
	 * 设置交互模式，决定键盘和鼠标对控件的作用方式。
	 * 
	 * @param value
	 *            交互模式。
	 */
	public void setInteractionMode(InteractionMode value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("setInteractionMode(InteractionMode value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Stored only on the Java side; the adapter methods compare it to DEFAULT, CUSTOMKEYBOARD
		// and CUSTOMMOUSE, so null makes them ignore every mouse and key event.
		this.interactionMode = value;
	}

	/**
	 * 获取交互模式，决定键盘和鼠标对控件的作用方式。
	 * 
	 * @return 框件的InteractionMode类型的交互模式。
	 */
	public InteractionMode getInteractionMode() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getInteractionMode()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return this.interactionMode;
	}

	/**
	 * 获取编辑时地物的编辑节点样式
	 * 
	 * @return 地物编辑时的编辑节点样式
	 */
	public EditHandleOptions getHandleOptions() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getHandleOptions()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Built once from this control and reused; setHandleOptions pushes values but does not
		// replace this wrapper.
		if (this.handleOptions == null) {
			this.handleOptions = new EditHandleOptions(this);
		}
		return this.handleOptions;
	}

	/**
	 * 设置地物编辑时的编辑节点样式，不能为null。
	 * 
	 * @param value
	 *            编辑节点风格的集合。
	 */
	public void setHandleOptions(EditHandleOptions value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getHandleOptions()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (value == null) {
			String text = InternalMappingResource
					.loadString("EditHandleOptions value",
							"Global_ArgumentNull",
							"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		com.torrerio.data.Enum[] handleTypes = com.torrerio.data.Enum.getEnums(EditHandleType.class);
		EditHandleType handleType = null;
		// Every EditHandleType is sent with the value the argument holds for it, so the whole
		// option set is written in one pass.
		for (int i = 0; i < handleTypes.length; i++) {
			handleType = (EditHandleType) handleTypes[i];
			int type = InternalEnum.getUGCValue(handleType);
			MapControlNative.jni_SetEditHandleType(this.nativeHandle, type, value.get(handleType));
		}
	}

	/**
	 * 动态跟踪矢量的风格
	 * 
	 * @return 跟踪几何对象的风格。
	 */
	public GeoStyle getTrackingStyle() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("getTrackingStyle()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Lazily wrapped native tracking style; a zero handle leaves it null so later calls retry.
		if (this.trackingStyle == null) {
			long handle = MapControlNative.jni_GetTrackingStyle(this.nativeHandle);
			if (handle != 0L) {
				this.trackingStyle = InternalMappingGeoStyle.createInstance(handle);
			}
		}
		return this.trackingStyle;
	}

	/**
	 * 动态跟踪矢量的风格
	 * 
	 * @param value
	 *            设置跟踪几何对象的风格。
	 * 
	 */
	public void setTrackingStyle(GeoStyle value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getTrackingStyle(GeoStyle  value)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (value == null) {
			String text = InternalMappingResource.loadString("GeoStyle value",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		long valueHandle = InternalHandle.getHandle(value);
		if (valueHandle == 0L) {
			String text = InternalMappingResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		// Only the handle is passed; the cached trackingStyle wrapper is not replaced.
		MapControlNative.jni_SetTrackingStyle(this.nativeHandle, valueHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取辅助线风格
	 * 
	 * @return 辅助线风格
	 */
	public GeoStyle getAssistantLineStyle() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("getAssistantLineStyle()",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Same lazy pattern as getTrackingStyle, for the assistant line style.
		if (this.assistantLineStyle == null) {
			long handle = MapControlNative.jni_GetAssistantLineStyle(nativeHandle);
			if (handle != 0L) {
				this.assistantLineStyle = InternalMappingGeoStyle.createInstance(handle);
			}
		}
		return this.assistantLineStyle;
	}

	/**
	 * 设置辅助线风格
	 * 
	 * @param value
	 *            辅助线风格。
	 */
	public void setAssistantLineStyle(GeoStyle value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setAssistantLineStyle(GeoStyle  value)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (value == null) {
			String text = InternalMappingResource.loadString("GeoStyle value",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		long valueHandle = InternalHandle.getHandle(value);
		if (valueHandle == 0L) {
			String text = InternalMappingResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		// As with the tracking style, the cached wrapper stays in place and only the native style
		// changes.
		MapControlNative.jni_SetAssistantLineStyle(this.nativeHandle, valueHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 打开关于对话框
	 */
	public void aboutBox() {
		// Opens the dialog without touching the native control, so it works before creation and
		// after dispose.
		AboutBox dialog = new AboutBox();
		dialog.setVisible(true);
	}

	/**
	 * 复制
	 * 
	 */
	public boolean copy() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("copy()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}

		// Returns the native result; cut, delete and paste below work the same way and need a
		// created control.
		return MapControlNative.jni_Copy(this.nativeHandle);
	}

	/**
	 * 剪切
	 */
	public boolean cut() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("cut()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}

		return MapControlNative.jni_Cut(this.nativeHandle);
	}

	/**
	 * 删除几何对象，操作可撤销
	 * 
	 * @return 操作结果是否成功
	 * 
	 */
	public boolean delete() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("delete()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Routed through the native delete, which can call geometryDeletingCallBack and let
		// listeners cancel.
		return MapControlNative.jni_OnDelete(this.nativeHandle);
	}

	/**
	 * 当前MapControl是否可以删除.
	 * 
	 * @return 当前MapControl是否可以删除
	 */
	public boolean canDelete() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("canDelete()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_CanDelete(this.nativeHandle);
	}

	/**
	 * 粘贴当前MapControl
	 * 
	 * @return 粘贴是否成功
	 */
	public boolean paste() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("paste()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative.jni_Paste(this.nativeHandle);
	}

	/**
	 * 
	 * 重做内部刚撤销过的一个动作,如果错误就会抛出一个Exception
	 */
	public boolean redo() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("redo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Redo draws into the buffer, so it needs a live buffer image handle as well as the
		// control handle.
		long bufferImageHandle = InternalHandle.getHandle(this.bufferImage);
		if (bufferImageHandle == 0L) {
			String text = InternalMappingResource.loadString("undo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative
				.jni_Redo(this.nativeHandle, bufferImageHandle);
	}

	/**
	 * 
	 * 撤消前一次编辑动作,如果错误就会抛出一个Exception
	 */
	public boolean undo() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("undo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The same buffer requirement applies to undo.
		long bufferImageHandle = InternalHandle.getHandle(this.bufferImage);
		if (bufferImageHandle == 0L) {
			String text = InternalMappingResource.loadString("undo()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		return MapControlNative
				.jni_Undo(this.nativeHandle, bufferImageHandle);
	}

	public void doMouseDown(MouseEvent e) {
		// Focus is requested on every press so key events reach doKeyDown.
		requestFocusInWindow();// 获得焦点
		// Recorded before any branch changes the action, for the comparison in doMouseUp.
		m_beforeAction = getAction();
		// 如果按下左键的同时，用户正在创建文本，则接收用户输入的文本，并在地图上绘制。
		// If user is creating text while pressing left button, accept the user's
		// input and draw the text on the map.
		if (e.getButton() == MouseEvent.BUTTON1
				&& getAction().equals(Action.CREATETEXT)) {
			// Nothing happens unless both the native control and the buffer image exist.
			if (nativeHandle != 0 && bufferImage != null) {
				long bufferImageHandle = InternalHandle
						.getHandle(bufferImage);
				if (bufferImageHandle != 0L) {
					// An empty text at the cursor is passed to Tracked listeners, which are
					// expected to fill in the text; fireTracked also stamps the cached tracking
					// metrics on the event.
					GeoText geoText = new GeoText();
					geoText.getTextStyle().setSizeFixed(false);
					geoText.getTextStyle().setFontName("");
					Point2D ptCursor = this.getMap().pixelToMap(e.getPoint());
					geoText.addPart(new TextPart("", ptCursor));
					fireTracked(new TrackedEvent(this, geoText, totalLength,
							angle, currentAzimuth, area));
					String text1 = "";
					// When the listeners left the text empty, nothing is drawn.
					if (!geoText.getText().equals(text1)) {
						text1 = geoText.getPart(0).getText(); // 获取用户输入文本
						GeoText geoText2 = new GeoText(); // 生成一个文本对象在地图上绘制此文本
						geoText2.setTextStyle(geoText.getTextStyle());
						geoText2.addPart(new TextPart(text1, ptCursor));
						long geoTextDataHandle = InternalHandle.getHandle(geoText2);
						MapControlNative.jni_AddText(nativeHandle, bufferImageHandle,
								geoTextDataHandle);
						// The drawing copy is disposed right after jni_AddText.
						geoText2.dispose();
					}
				}
			}
		} else if (e.getButton() == MouseEvent.BUTTON2) {
			// This may fire ActionChanged; doMouseUp restores the press-time action when the
			// middle button is released.
			setAction(Action.PAN); // 当前状态设置为View模式
			int mouseFlag = getMouseFlag(e);
			if (nativeHandle != 0 && bufferImage != null) {
				long bufferImageHandle = InternalHandle
						.getHandle(bufferImage);
				if (bufferImageHandle != 0L) {
					// The middle button is forwarded as BUTTON1, so the native side handles a
					// middle drag like a left drag in PAN.
					MapControlNative.jni_mousePressed(nativeHandle, bufferImageHandle,
							MouseEvent.BUTTON1, mouseFlag, e.getX(), e.getY());
					if(this.getAction().equals(Action.PAN)
							&& e.getButton() == MouseEvent.BUTTON2) {						
						panning = true;
						InternalMappingMap.setCanRefreshTrackingLayer(
								map, false);
					} else {
						InternalMappingMap.setCanRefreshTrackingLayer(map, true);
					}
				}
			}
		} else {
			int mouseFlag = getMouseFlag(e);
			if (nativeHandle != 0 && bufferImage != null) {
				long bufferImageHandle = InternalHandle.getHandle(bufferImage);
				if (bufferImageHandle != 0L) {
					Map map = getMap();
					// For along-line text on a dynamically projected map, dynamic projection is
					// switched off just for the press and switched back on afterwards.
					if (getAction().equals(Action.CREATE_ALONG_LINE_TEXT)
							&& map != null && map.isDynamicProjection()) {
						map.setDynamicProjection(false);
						MapControlNative.jni_mousePressed(nativeHandle,
								bufferImageHandle, e.getButton(), mouseFlag,
								e.getX(), e.getY());
						map.setDynamicProjection(true);
					} else {
						MapControlNative.jni_mousePressed(nativeHandle,
								bufferImageHandle, e.getButton(), mouseFlag,
								e.getX(), e.getY());
					}
					
					// Only a left press in PAN starts panning and blocks tracking-layer refresh;
					// any other press lets the tracking layer refresh.
					if (this.getAction().equals(Action.PAN)
							&& e.getButton() == MouseEvent.BUTTON1) {
						panning = true;
						InternalMappingMap.setCanRefreshTrackingLayer(this.map, false);
					} else {
						InternalMappingMap.setCanRefreshTrackingLayer(this.map, true);
					}
				}
			}
		}
	}

	public void doMouseMove(MouseEvent e) {

		// The cursor is updated before and after forwarding, since the move can change the native
		// cursor shape.
		updateCursor(false);
		int mouseFlag = 0;
		mouseFlag = getMouseFlag(e);
		if (nativeHandle != 0 && bufferImage != null) {
			long bufferImageHandle = InternalHandle
					.getHandle(bufferImage);
			if (bufferImageHandle != 0L) {
				MapControlNative.jni_mouseMoved(nativeHandle, bufferImageHandle,
						mouseFlag, e.getX(), e.getY());
				// Re-blocks tracking-layer refresh after every move while panning.
				if (panning) {
					InternalMappingMap.setCanRefreshTrackingLayer(map, false);
				}
			}
		}
		updateCursor(false);
		// Each move requests a repaint so the buffer's changes become visible.
		this.repaint();
	}

	public void doMouseUp(MouseEvent e) {
		if (nativeHandle != 0 && bufferImage != null) {
			long bufferImageHandle = InternalHandle.getHandle(bufferImage);
			if (bufferImageHandle != 0L) {
				// Any button release ends panning.
				panning = false;
				// No release is forwarded for the right button; it only finishes along-line text
				// and vertex editing.
				if(e.getButton() == MouseEvent.BUTTON3){
					if (getAction().equals(Action.CREATE_ALONG_LINE_TEXT)) {
						long handle = MapControlNative
								.jni_getTrackGeometry(nativeHandle);
						if (handle != 0L) {
							// The tracked line is wrapped without taking ownership, so disposing
							// the wrapper does not free the native geometry.
							Geometry geometry = InternalMappingGeometry.createInstance2(handle);
							InternalHandleDisposable.setIsDisposable(geometry, false);
							GeoText geoText = new GeoText();
							geoText.getTextStyle().setSizeFixed(false);
							geoText.getTextStyle().setFontName("");
							Point2D ptCursor = this.getMap().pixelToMap(
									e.getPoint());
							geoText.addPart(new TextPart("", ptCursor));
							// Part 0 of the compound is the text listeners fill in and part 1 is
							// the tracked line, so listeners receive both in one event.
							GeoCompound geoCompound = new GeoCompound();
							geoCompound.addPart(geoText);
							geoCompound.addPart(geometry);
							geoText.dispose();
							fireTracked(new TrackedEvent(this, geoCompound,
									totalLength, angle, currentAzimuth, area));
							String text1 = "";
							// The text is read back from part 0 after the listeners ran; an empty
							// text draws nothing.
							GeoText geoText1 = (GeoText) geoCompound.getPart(0);
							if (!geoText1.getText().equals(text1)) {
								text1 = geoText1.getText(); // 获取用户输入文本
								GeoText geoText2 = new GeoText(); // 生成一个文本对象在地图上绘制此文本
								geoText2.setTextStyle(geoText1.getTextStyle());
								geoText2.addPart(new TextPart(text1, ptCursor));
								long geoTextDataHandle = InternalHandle
										.getHandle(geoText2);
								MapControlNative.jni_AddText(nativeHandle, bufferImageHandle,
										geoTextDataHandle);
								geoText2.dispose();
							}
						}
					}
					// 添加节点、节点编辑结束后，右键点击结束编辑
					if (getAction().equals(Action.VERTEXADD)
							|| getAction().equals(Action.VERTEXEDIT)) {
						// The action is set straight through jni_SetAction, not setAction, so no
						// cursor update or event comes from this call; the check after the
						// branches reports the change.
						int mode = InternalEnum.getUGCValue(trackMode);
						MapControlNative.jni_SetAction(nativeHandle, 100,
								mode);
					}
				}else if (e.getButton() == MouseEvent.BUTTON2) {
					// The middle release is forwarded as BUTTON1 to match the press.
					int mouseFlag = getMouseFlag(e);				
					if(bufferImageHandle != 0) {						
						MapControlNative.jni_mouseReleased(nativeHandle,
								bufferImageHandle, MouseEvent.BUTTON1,
								mouseFlag, e.getX(), e.getY());
					}				
					if(this.getAction().equals(Action.PAN)) {						
						InternalMappingMap.setCanRefreshTrackingLayer(map, false);
					}
					else{
						InternalMappingMap.setCanRefreshTrackingLayer(map, true);
					}				
					// Restores the action from the press, undoing the PAN set in doMouseDown.
					this.setAction(m_beforeAction);
				} else {
					int mouseFlag = getMouseFlag(e);				
					MapControlNative.jni_mouseReleased(nativeHandle,
							bufferImageHandle, e.getButton(), mouseFlag,
							e.getX(), e.getY());
					if(this.getAction().equals(Action.PAN)) {						
						InternalMappingMap.setCanRefreshTrackingLayer(map, false);
					}
					else{
						InternalMappingMap.setCanRefreshTrackingLayer(map,true);
					}
				}
			}
			// Fires ActionChanged when the native action after release differs from the one read
			// at press.
			if (!this.getAction().equals(m_beforeAction)) {
				this.fireActionChanged(new ActionChangedEvent(this,
						m_beforeAction, this.getAction()));
			}
			this.repaint();
		}
	}

	public void doMouseWheel(MouseWheelEvent e) {
		// Wheel zoom is ignored while panning or before the control and buffer exist.
		if (nativeHandle != 0 && bufferImage != null && !panning) {
			// In delayed mode each wheel event restarts the 400 ms timer and clears the zoom
			// refresh flag, so a burst of wheel events ends in one full refresh from the timer
			// after the last event; in immediate mode the flag is set so no refresh is left
			// pending.
			if (!rollingWheelWithoutDelay) {
				if (!getZoomRefreshFlag()) {
					stopZoomTimer();
				} else {
					setZoomRefreshFlag(false);
				}
				startZoomTimer();
			} else {
				setZoomRefreshFlag(true);
			}

			// 固定为以鼠标点为中心缩放
			Point2D startOffSet = this.getMap().pixelToMap(e.getPoint());
			double dblScale = 0;
			// getUnitsToScroll is negative for one wheel direction; that direction zooms by 1.25
			// and the other by 0.8.
			if (-e.getUnitsToScroll() > 0) {
				dblScale = 1.25;
			} else {
				dblScale = 0.8;
			}
			Map map=this.getMap();
			// Tracking-layer refresh is blocked during the zoom.
			InternalMappingMap.setCanRefreshTrackingLayer(map, false);
			this.getMap().zoom(dblScale);
			Point2D endOffSet = this.getMap().pixelToMap(e.getPoint());
			// The pan keeps the map point under the cursor in place: if it was at (100, 50) before
			// the zoom and the same pixel maps to (102, 49) after it, the map is panned by (2,
			// -1).
			InternalMappingMap.panOnZoom(this.getMap(), endOffSet.getX()
					- startOffSet.getX(), endOffSet.getY() - startOffSet.getY());
			this.getMap().refresh();
		}
	}

	public void doKeyDown(KeyEvent keyevent) {
		// Shift adds 0x04 and Ctrl 0x08, so Shift+Ctrl sends 0x0C to jni_keyPressed.
		int shift = 0;
		if (keyevent.isShiftDown()) {
			shift += 0x04;
		}
		if (keyevent.isControlDown()) {
			shift += 0x08;
		}
		int nativeChar = getKey(keyevent);
		if (nativeHandle != 0 && bufferImage != null) {
			long bufferImageHandle = InternalHandle.getHandle(bufferImage);
			if (bufferImageHandle != 0L) {
				// Tracking-layer refresh is blocked before any key handling.
				InternalMappingMap.setCanRefreshTrackingLayer(
						this.getMap(), false);
				// The letter shortcuts switch actions only when no modifier key is held, so Ctrl+Z
				// is not treated as the Z shortcut.
				if (keyevent.isShiftDown() == false
						&& keyevent.isControlDown() == false
						&& keyevent.isAltDown() == false) {
					// Shift，Ctrl，Alt三键按下的情况下，不做任何处理
					if (keyevent.getKeyCode() == KeyEvent.VK_Z) {
						this.setAction(Action.ZOOMIN);
					}
					if (keyevent.getKeyCode() == KeyEvent.VK_X) {
						this.setAction(Action.ZOOMOUT);
					}
					if (keyevent.getKeyCode() == KeyEvent.VK_C) {
						this.setAction(Action.ZOOMFREE2);
					}
					if (keyevent.getKeyCode() == KeyEvent.VK_A) {
						this.setAction(Action.PAN);
					}
					if (keyevent.getKeyCode() == KeyEvent.VK_S) {
						this.setAction(Action.SELECT2);
					}
				}
				// F5 and F6 are handled here and not forwarded; every other key, including the
				// letter shortcuts, goes to jni_keyPressed.
				if(keyevent.getKeyCode()==KeyEvent.VK_F5) {
					this.getMap().refresh();
				} else if (keyevent.getKeyCode()==KeyEvent.VK_F6) {
					this.getMap().viewEntire();
				}else {
				updateCursor(false);
				MapControlNative.jni_keyPressed(nativeHandle, bufferImageHandle,
						nativeChar, 1, shift);
				updateCursor(false);
				// Ctrl+Z and Ctrl+Y redraw after the native key handling. In TRACK
				// mode only the tracking layer is redrawn, and its refresh flag is restored
				// afterwards.
				if (keyevent.isControlDown()
						&& (keyevent.getKeyCode() == KeyEvent.VK_Z || keyevent.getKeyCode() == KeyEvent.VK_Y)) {
					// In TRACK mode the refresh flag is saved, forced on for one tracking-layer
					// redraw and then restored.
					if (this.getTrackMode() == TrackMode.TRACK) {
						boolean canRefresh = InternalMappingMap.getCanRefreshTrackingLayer(this
								.getMap());
						InternalMappingMap.setCanRefreshTrackingLayer(this
								.getMap(), true);
						this.getMap().refreshTrackingLayer();
						InternalMappingMap.setCanRefreshTrackingLayer(this
								.getMap(), canRefresh);
					} else {
						Map map = this.getMap();
						map.refresh();
					}
				}
				}
			}
		}
	}

	/**
	 * 根据传入的几何对象执行创建操作。
	 * 
	 * @param geometry
	 *            - 传入的几何对象。
	 * 
	 *            Geometry to add
	 */
	public boolean doGeometryCreate(Geometry geometry) {
		// Needs a created control and a live geometry; the native result is returned unchanged.
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource
					.loadString("ensureVisible(Geometry geometry)",
							"Handle_ObjectHasBeenDisposed",
							"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		if (geometry == null) {
			String text = InternalMappingResource.loadString("geometry",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		long geomHandle = InternalHandle.getHandle(geometry);
		if (geomHandle == 0L) {
			String text = InternalMappingResource.loadString("geometry",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(text);
		}
		boolean ret = MapControlNative.jni_DoGeometryCreate(this.nativeHandle,
				geomHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return ret;
	}

	public void dispose() {
		// Wrappers are detached first, while the native object still exists; then the native
		// object is deleted and the handle zeroed, which makes a second call skip the delete.
		clearHandle();
		if (nativeHandle != 0L) {
			MapControlNative.jni_Delete(nativeHandle);
			nativeHandle = 0L;
		}
		if (bufferImage != null) {
			bufferImage.dispose();
		}
		// The license goes last; releaseLicense does nothing when none was set.
		releaseLicense();

	}

	public void setSize(int width, int height) {
		// Both setSize overloads go through resize so the resize handling runs.
		resize(width, height);
	}

	public void setSize(Dimension d) {
		resize(d);
	}

	public void resize(int width, int height) {
		ComponentListener listener = null;
		if (this.getComponentListeners().length > 0) {
			// 若有注册的ComponentListener,先解除，最后再加回（一开始Listeners中只有一个_thisComponentAdapter）。
			// 方法的目的是：不让后者因superResize()而被调用
			listener = this.getComponentListeners()[0];
			// The first listener is removed around super.resize and added back afterwards, so it
			// receives no event for this resize.
			this.removeComponentListener(listener);
		}
		super.resize(width, height);
		if (listener != null)
			this.addComponentListener(listener);
		// The resize handling is called directly, once and on this thread, in place of the
		// suppressed listener event.
		this_componentResized();
	}

	public void resize(Dimension d) {
		setSize(d.width, d.height);
	}

	protected void finalize() throws Throwable {
		// dispose checks the handle before deleting, so running it after an explicit dispose does
		// not delete the native object twice.
		this.dispose();
	}

	protected static void onDraw(MapControl control) {
		// Static entry so code holding only a control can ask for a buffer redraw.
		control.drawMap();
	}

	protected static void refreshEx(MapControl control, Rectangle2D rect) {
		// The rectangle is passed as left, bottom, right, top; nothing happens unless both the
		// buffer and the control exist.
		long bufferImageHandle = InternalHandle
				.getHandle(control.bufferImage);
		if (bufferImageHandle != 0 && control.nativeHandle != 0) {
			// Busy cursor is shown during the partial redraw and replaced afterwards, subject to
			// the settings checked in updateCursor.
			control.updateCursor(true);
			MapControlNative.jni_RefreshEx(control.nativeHandle, bufferImageHandle,
					rect.getLeft(), rect.getBottom(), rect.getRight(),
					rect.getTop());
			control.repaint();
			control.updateCursor(false);
		}
	}

	/**
	 * Synchronized and also locked, so it serializes with getMap and this_componentResized that
	 * use the same lock.
	 */
	private synchronized void drawMap() {
		try {
			lock.lock();
			long bufferImageHandle = InternalHandle
					.getHandle(bufferImage);
			if (bufferImageHandle != 0 && nativeHandle != 0) {
				// The flag is set only around the native draw, letting mapControlDrawPaint show
				// progress during it.
				drawing = true;
				boolean success = MapControlNative.jni_OnDraw(nativeHandle,
						bufferImageHandle);
				drawing = false;
				// A failed draw is reported as OutOfMemoryError with a resource message; the
				// finally block still releases the lock.
				if (success == false) {
					String text = InternalMappingResource.loadString("",
							"NotEnoughMemory",
							"ui_mapping_resources");
					throw new java.lang.OutOfMemoryError(text);
				}
			}
		} finally {
			lock.unlock();
		}

	}

	void clearHandle() {
		// Each cached wrapper is detached from its native handle and dropped, so objects callers
		// still hold no longer reach the deleted control.
		if (map != null) {
			InternalMappingMap.clearHandle(map);
			map = null;
		}
		this.workspace = null;
		if (this.trackingStyle != null) {
			InternalMappingGeoStyle.clearHandle(trackingStyle);
			this.trackingStyle = null;
		}
		if (this.assistantLineStyle != null) {
			InternalMappingGeoStyle.clearHandle(assistantLineStyle);
			this.assistantLineStyle = null;
		}

		if (this.assistantRegionStyle != null) {
			InternalMappingGeoStyle.clearHandle(assistantRegionStyle);
			this.assistantRegionStyle = null;
		}

		if (snapSetting != null) {
			InternalSnapSetting.clearHandle(snapSetting);
			this.snapSetting = null;
		}
		if (vectorizationSetting != null) {
			// The vectorization wrapper is marked disposable first so dispose releases it, then
			// its handle is cleared.
			InternalHandleDisposable.setIsDisposable(vectorizationSetting, true);
			vectorizationSetting.dispose();
			vectorizationSetting.clearHandle();
			this.vectorizationSetting = null;
		}
	}

	void mouseMoved(MouseEvent mouseEvent) {
		// Mouse events pass in DEFAULT and CUSTOMKEYBOARD modes; key events use DEFAULT and
		// CUSTOMMOUSE instead.
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseMove(mouseEvent);
		}

	}

	/**
	 * mouseWheel and mouseWheelMoved both lead to doMouseWheel, so an adapter wired to both would
	 * zoom twice per notch.
	 */
	void mouseWheel(MouseWheelEvent mouseEvent) {
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseWheel(mouseEvent);
		}

	}

	void mouseDragged(MouseEvent mouseEvent) {
		// Drags are handled as moves; button state reaches the native side through the press and
		// release calls.
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseMove(mouseEvent);
		}
	}

	void mousePressed(MouseEvent mouseEvent) {
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseDown(mouseEvent);
		}
	}

	void mouseReleased(MouseEvent mouseEvent) {
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseUp(mouseEvent);
		}
	}

	void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMKEYBOARD) {
			doMouseWheel(mouseWheelEvent);
		}
	}

	void keyPressed(KeyEvent keyEvent) {
		// Keys pass in DEFAULT and CUSTOMMOUSE modes.
		if (interactionMode == InteractionMode.DEFAULT
				|| interactionMode == InteractionMode.CUSTOMMOUSE) {
			doKeyDown(keyEvent);
		}
	}

	void this_componentResized(ComponentEvent e) {
		this_componentResized();

	}

	private boolean getZoomRefreshFlag() {
		// The zoom refresh flag lives in the native control; doMouseWheel and the zoom timer use
		// it to track whether a full refresh is still pending.
		return MapControlNative.jni_GetZoomRefreshFlag(this.nativeHandle);
	}

	private void setZoomRefreshFlag(boolean value) {
		MapControlNative.jni_SetZoomRefreshFlag(this.nativeHandle, value);
	}

	private void startZoomTimer() {
		// Timer helpers; both timers are created in init and are null if init failed.
		zoomRefreshTimer.start();
	}

	private void stopZoomTimer() {
		zoomRefreshTimer.stop();
	}

	private void startPanTimer() {
		panTimer.start();
	}

	private void stopPanTimer() {
		panTimer.stop();
	}

	synchronized void this_componentResized() {
		this.lock.lock();
		// Does nothing before creation, which is what happens during init's first setSize.
		if (nativeHandle != 0 && bufferImage != null) {
			long bufferImageHandle = InternalHandle.getHandle(bufferImage);
			// Zero size is recorded only when both sides are 0; the buffer and native size are
			// left untouched in that case, but the map's image size is still reset.
			zeroSize = (getWidth() == 0 && getHeight() == 0);
			if (bufferImageHandle != 0 && !(zeroSize)) {
				bufferImage.resize(getWidth(), getHeight());
				MapControlNative.jni_OnSize(nativeHandle, bufferImageHandle);
			}

			Map map = null;
			if (this.map == null) {
				// The first resize after creation can build the map wrapper here; the reentrant
				// lock allows getMap while it is held.
				map = this.getMap();
			} else {
				map = this.map;
			}
			InternalMappingMap.resetImageSize(map, getWidth(),
					getHeight());
			// Tracking-layer refresh is blocked after each resize.
			InternalMappingMap.setCanRefreshTrackingLayer(this
					.getMap(), false);
		}
		this.lock.unlock();
	}

	int getMouseFlag(MouseEvent e) {
		// Ctrl gives 0x08 and Shift 0x04; with both held the Shift value is assigned last, so the
		// result is 0x04, not 0x0C as in doKeyDown.
		int mouseFlag = 0x0;
		if (((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK)) {
			mouseFlag = 0x08;
		}
		if (((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK)) {
			mouseFlag = 0x04;
		}
		return mouseFlag;
	}

	int getKey(KeyEvent e) {
		int nativeChar = 0;

		// The listed navigation and editing keys are translated to fixed codes for jni_keyPressed;
		// every other key passes its Java key code unchanged.
		switch (e.getKeyCode()) {
		case KeyEvent.VK_DELETE:
			nativeChar = 46;
			break;
		case KeyEvent.VK_HOME:
			nativeChar = 36;
			break;
		case KeyEvent.VK_END:
			nativeChar = 35;
			break;
		case KeyEvent.VK_PAGE_UP:
			nativeChar = 33;
			break;
		case KeyEvent.VK_PAGE_DOWN:
			nativeChar = 34;
			break;
		case KeyEvent.VK_LEFT:
			nativeChar = 37;
			break;
		case KeyEvent.VK_RIGHT:
			nativeChar = 39;
			break;
		case KeyEvent.VK_UP:
			nativeChar = 38;
			break;
		case KeyEvent.VK_DOWN:
			nativeChar = 40;
			break;
		case KeyEvent.VK_ESCAPE:
			nativeChar = 27;
			break;
		default:
			nativeChar = e.getKeyCode();
		}
		return nativeChar;
	}

	protected static void mapControlInvalidate(MapControl control) {
		// Only marks the buffer dirty; the redraw happens in the next paintComponent.
		control.bufferDirty = true;
		control.repaint();

	}

	/**
	 * 绘制Map到Graphic上
	 * 
	 * @param control
	 */
	static void mapControlDrawPaint(MapControl control) {
		// Copies the buffer to the screen only while drawMap's native draw is running, outside the
		// normal paint cycle; getGraphics returns null for a control that is not displayable, and
		// then nothing is drawn.
		if (control.drawing) {
			Graphics g = control.getGraphics();
			if (g != null) {
				g.drawImage(control.bufferImage.getMemoryImage(), 0, 0, null);
				g.dispose();
			}
		}
	}

	static void mapControlStartTimer(MapControl control, int timer) {
		// Starts the pan timer, which every 30 ms refreshes the map and copies the buffer to the
		// screen.
		control.startPanTimer();
	}

	static void mapControlStopTimer(MapControl control, int timer) {
		control.stopPanTimer();
	}

	private void ensureCreated() {
		// Creation happens once: after dispose, initialized stays true and the handle zero, so
		// later calls do not recreate the object.
		if (initialized == false) {
			nativeHandle = MapControlNative.jni_New(this);
			resetNative();
			// The buffer takes the component's current size, 256x256 after init unless it was
			// resized since.
			bufferImage = new InternalBufferImage(getWidth(), getHeight());

			// A buffer of zero width and height is treated as an allocation failure.
			if ((bufferImage.getHeight() == 0) && (bufferImage.getWidth() == 0)) 
			{
				String text = InternalMappingResource.loadString("", "NotEnoughMemory", "ui_mapping_resources");
				throw new OutOfMemoryError(text);
			}			
			// initialized is set before setSelectionMode and getMap, which both call ensureCreated
			// again; setting it earlier keeps them from creating a second native object.
			initialized = true;
			this.setBackground(Color.white);
			setSelectionMode(SelectionMode.CONTAIN_INNER_POINT);
			
		// Applies the workspace given to the constructor, which could not be set while the native
		// map did not exist.
		if(workspace != null) {
			this.getMap().setWorkspace(workspace);
			}
		}
	}

	private void resetNative() {
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("reset()",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Called by ensureCreated right after jni_New.
		MapControlNative.jni_Reset(this.nativeHandle);
	}

	protected static void clearEditToolPack(MapControl control) {
		// No handle check is made; the caller must pass a created control.
		MapControlNative.jni_ClearEditToolPack(control.nativeHandle);
	}

	/**
	 * 设置控件当前所要执行的绘图动作
	 * 
	 * @param value
	 *            设置控件当前所要执行的绘图动作
	 */
	public void SetActionGraphicObject(ActionGraphicObject value) {
		// The object's action and four parameters go straight to the native call; there is no null
		// or handle check.
		MapControlNative.jni_SetActionGraphicObject(this.nativeHandle,
				value.action, value.param1, value.param2, value.param3,
				value.param4);
	}

	private void init() throws Exception {
		
		// The lock comes first because setSize below reaches this_componentResized, which locks
		// it.
		lock = new ReentrantLock();
		this.setLayout(layout);
		// Runs before any listener is added, so resize finds no listener to remove, and with a
		// zero handle the resize handling only takes and releases the lock.
		this.setSize(new java.awt.Dimension(256, 256));
		// The component adapter is added after the initial size and is the first listener, which
		// resize later removes and adds back.
		this.addComponentListener(new MapControl_this_componentAdapter(this));
		this.addMouseListener(new MapControl_this_mouseAdapter(this));
		this.addMouseMotionListener(new MapControl_this_mouseMotionAdapter(
				this));
		this.addMouseWheelListener(new MapControl_this_mouseWheelAdapter(this));
		this.addKeyListener(new MapControl_this_keyAdapter(this));
		this.setFocusable(true);
		// Defaults: EDIT for the track mode and DEFAULT for interaction, so mouse and key events
		// are handled from the start.
		this.trackMode = TrackMode.EDIT;
		this.interactionMode = InteractionMode.DEFAULT;

		initialPaintPending = true;
		// The zoom timer waits 400 ms and the pan timer fires every 30 ms; both repeat until
		// stopped, and the zoom timer stops itself on its first useful tick.
		zoomRefreshTimer = new javax.swing.Timer(400, new MapControl_this_ZoomRefreshTimer(
				this));
		panTimer = new javax.swing.Timer(30, new MapControl_this_PanMapTimer(this));
		

	}

	public boolean getRollingWheelWithoutDelay() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Java-side flag read by doMouseWheel; it starts false, so wheel zooms use the delayed
		// refresh.
		return this.rollingWheelWithoutDelay;
	}

	/**
	 * 设置滚动鼠标滚轮缩放后是否立即刷新。当设置为 false 时，滚轮缩放后延迟刷新地图。
	 * Sets whether you can roll the mouse wheel without any delay.
	 */
	public void setRollingWheelWithoutDelay(boolean value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("setMarginPanPercent(double value)",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		this.rollingWheelWithoutDelay = value;
	}

	public boolean isCursorCustomized() {
		ensureCreated();
		if (nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// When true, updateCursor returns at once and the cursor is left to the application.
		return cursorCustomized;
	}

	/**
	 * 设置光标是否可由系统自动更改。如设置成true，系统将不改变光标； 如设置成false（默认值），系统将按当前情况自动改变光标形状
	 * 
	 * Sets whether applications can customize the map cursor. If setting to TRUE, 
	 * The map cursor won't change actively. If setting to FALSE(Default value), the
	 * map cursor will follow the action to change.
	 */
	public void setCursorCustomized(boolean customized) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		cursorCustomized = customized;
	}

	public boolean isWaitCursorEnabled() {
		ensureCreated();
		if (nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// Only affects busy cursors requested through updateCursor(true), as in paintComponent and
		// refreshEx.
		return waitCursorEnabled;
	}

	/**
	 * 设置是否显示等待光标，默认显示。如果指定不显示等待光标，或者已定制光标（CursorCustomized=true），
	 * 则不会显示等待光标。
	 * @param value
	 *            - 等待游标状态
	 * 
	 *            Sets whether the map cursor should follow the operation when map is drawing.
	 *            The default is True.
	 */
	public void setWaitCursorEnabled(boolean value) {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		waitCursorEnabled = value;

	}

	public EditHistory getEditHistory() {
		ensureCreated();
		if (this.nativeHandle == 0) {
			String text = InternalMappingResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(text);
		}
		// The wrapper is made once from the native edit history and kept.
		if (editHistory == null) {
			this.editHistory = InternalEditHistory.createInstance(MapControlNative
					.jni_GetEditHistory(this.nativeHandle));
		}
		return editHistory;
	}

	private Cursor getCursorForShape() {
		// The shape code from the native side picks a cursor from Cursors; unlisted codes give
		// null, which updateCursor then sets as the cursor.
		int shape = MapControlNative.jni_GetCursorShape(nativeHandle);
		Cursor newCur = null;
		switch (shape) {
		case 0x0001:
			newCur = Cursors.getBusy();
			break;
		case 0x0002:
			newCur = Cursors.getArrow();
			break;
		case 0x0003:
			newCur = Cursors.getMarginPanLeft();
			break;
		case 0x0004:
			newCur = Cursors.getMarginPanRight();
			break;
		case 0x0005:
			newCur = Cursors.getMarginPanTop();
			break;
		case 0x0006:
			newCur = Cursors.getMarginPanBottom();
			break;
		case 0x0007:
			newCur = Cursors.getMarginPanTopLeft();
			break;
		case 0x0008:
			newCur = Cursors.getMarginPanTopRight();
			break;
		case 0x0009:
			newCur = Cursors.getMarginPanBottomRight();
			break;
		case 0x000A:
			newCur = Cursors.getMarginPanBottomLeft();
			break;
		case 0x000B:
			newCur = Cursors.getZoomFree();
			break;
		case 0x000C:
			newCur = Cursors.getZoomFree2();
			break;
		case 0x000D:
			newCur = Cursors.getPan();
			break;
		case 0x000E:
			newCur = Cursors.getPan2();
			break;
		case 0x000F:
			newCur = Cursors.getZoomIn();
			break;
		case 0x0010:
			newCur = Cursors.getZoomOut();
			break;
		case 0x0011:
			newCur = Cursors.getSelect();
			break;
		case 0x0012:
			newCur = Cursors.getSelect2();
			break;
		case 0x0013:
			newCur = Cursors.getSelectRectangle();
			break;
		case 0x0014:
			newCur = Cursors.getSelectCircle();
			break;
		case 0x0015:
			newCur = Cursors.getSelectRegion();
			break;
		case 0x0016:
			newCur = Cursors.getSelectLine();
			break;
		case 0x0017:
			newCur = Cursors.getCreatePoint();
			break;
		case 0x0018:
			newCur = Cursors.getCreateLine();
			break;
		case 0x0019:
			newCur = Cursors.getCreatePolyline();
			break;
		case 0x001A:
			newCur = Cursors.getCreateEllipseArc();
			break;
		case 0x001B:
			newCur = Cursors.getCreateArc3P();
			break;
		case 0x001C:
			newCur = Cursors.getCreateCurve();
			break;
		// This shape is shared by several actions, so the action and track mode choose the cursor:
		// north arrow, map scale, legend, EDITGEOMAP track mode, and otherwise the rectangle
		// cursor.
		case 0x001D:
			//遍历此状态下的type
			if (getAction().equals(Action.CREATE_NORTHARROW)) {
				 newCur=Cursors.getCreateNorthArrow();
			} else if(getAction().equals(Action.CREATE_MAPSCALE)){
				newCur=Cursors.getCreateMapScale();
			}else if (getAction().equals(Action.CREATE_GEOLEGEND)) {
				newCur = Cursors.getCreateGeoLegend();
			}else
			 if(getTrackMode().equals(TrackMode.EDITGEOMAP)){
				newCur=Cursors.getCreateMap();
			}else {
				newCur = Cursors.getCreateRectangle();
			}
			break;
		case 0x001E:
			newCur = Cursors.getCreateRoundRectangle();
			break;
		case 0x001F:
			newCur = Cursors.getCreateCircle();
			break;
		case 0x0020:
			newCur = Cursors.getCreateCircle3P();
			break;
		case 0x0021:
			newCur = Cursors.getCreateCircle2P();
			break;
		case 0x0022:
			newCur = Cursors.getCreateEllipse();
			break;
		case 0x0023:
			newCur = Cursors.getCreateObliqueEllipse();
			break;
		case 0x0024:
			newCur = Cursors.getCreatePolygon();
			break;
		case 0x0025:
			newCur = Cursors.getCreateText();
			break;
		case 0x0026:
			newCur = Cursors.getCreateAlongLineText();
			break;
		case 0x0027:
			newCur = Cursors.getCreateParallel();
			break;
		case 0x0028:
			newCur = Cursors.getCross();
			break;
		case 0x0029:
			newCur = Cursors.getRotation();
			break;
		case 0x002A:
			newCur = Cursors.getBeam();
			break;
		case 0x002B:
			newCur = Cursors.getMove();
			break;
		case 0x002C:
			newCur = Cursors.getNorthSouth();
			break;
		case 0x002D:
			newCur = Cursors.getWestEast();
			break;
		case 0x002E:
			newCur = Cursors.getNorthwestSoutheast();
			break;
		case 0x002F:
			newCur = Cursors.getNortheastSouthwest();
			break;
		case 0x0030:
			newCur = Cursors.getSnapPoint();
			break;
		case 0x0031:
			newCur = Cursors.getSnapVertex();
			break;
		case 0x0032:
			newCur = Cursors.getSnapMidpoint();
			break;
		case 0x0033:
			newCur = Cursors.getSnapLine();
			break;
		case 0x0034:
			newCur = Cursors.getSnapVertical();
			break;
		case 0x0035:
			newCur = Cursors.getSnapParallel();
			break;
		case 0x0036:
			newCur = Cursors.getMoveRotationBase();
			break;
		case 0x0037:
			newCur = Cursors.getCreatePie();
			break;
		case 0x0038:
			newCur = Cursors.getCreateParallelogram();
			break;
		case 0x003B:
			newCur = Cursors.getCreateBSpline();
			break;
		case 0x003C:
			newCur = Cursors.getCreateCurve();
			break;
		case 0x003D:
			newCur = Cursors.getCreateFreePolyline();
			break;
		case 0x003E:
			newCur = Cursors.getCreateCardinal();
			break;
		case 0x003F:
			newCur = Cursors.getCreateCardinal();
			break;
		case 0x0040:
			newCur = Cursors.getSwipeLeft();
			break;
		case 0x0041:
			newCur = Cursors.getSwipeTop();
			break;
		case 0x0042:
			newCur = Cursors.getSwipeRight();
			break;
		case 0x0043:
			newCur = Cursors.getSwipeBottom();
			break;
		case 0x0044:
			newCur = Cursors.getSwipeHorizontal();
			break;
		case 0x0045:
			newCur = Cursors.getSwipeVertical();
			break;
		default:
			break;
		}
		return newCur;
	}

	private Cursor getCursorForShape(int shape) {
		int shapeTemp = MapControlNative.jni_GetCursorShape(nativeHandle);
		Cursor newCur = null;
		switch (shapeTemp) {
		case 0x0001:
			newCur = Cursors.getBusy();
			break;
		case 0x0002:
			newCur = Cursors.getArrow();
			break;
		case 0x0003:
			newCur = Cursors.getMarginPanLeft();
			break;
		case 0x0004:
			newCur = Cursors.getMarginPanRight();
			break;
		case 0x0005:
			newCur = Cursors.getMarginPanTop();
			break;
		case 0x0006:
			newCur = Cursors.getMarginPanBottom();
			break;
		case 0x0007:
			newCur = Cursors.getMarginPanTopLeft();
			break;
		case 0x0008:
			newCur = Cursors.getMarginPanTopRight();
			break;
		case 0x0009:
			newCur = Cursors.getMarginPanBottomRight();
			break;
		case 0x000A:
			newCur = Cursors.getMarginPanBottomLeft();
			break;
		case 0x000B:
			newCur = Cursors.getZoomFree();
			break;
		case 0x000C:
			newCur = Cursors.getZoomFree2();
			break;
		case 0x000D:
			newCur = Cursors.getPan();
			break;
		case 0x000E:
			newCur = Cursors.getPan2();
			break;
		case 0x000F:
			newCur = Cursors.getZoomIn();
			break;
		case 0x0010:
			newCur = Cursors.getZoomOut();
			break;
		case 0x0011:
			newCur = Cursors.getSelect();
			break;
		case 0x0012:
			newCur = Cursors.getSelect();
			break;
		case 0x0013:
			newCur = Cursors.getSelect2();
			break;
		case 0x0014:
			newCur = Cursors.getSelectCircle();
			break;
		case 0x0015:
			newCur = Cursors.getSelectRegion();
			break;
		case 0x0016:
			newCur = Cursors.getCreatePolyline();
			break;
		case 0x0017:
			newCur = Cursors.getCreatePoint();
			break;
		case 0x0018:
			newCur = Cursors.getCreateLine();
			break;
		case 0x0019:
			newCur = Cursors.getCreatePolyline();
			break;
		case 0x001A:
			newCur = Cursors.getCreateEllipseArc();
			break;
		case 0x001B:
			newCur = Cursors.getCreateArc3P();
			break;
		case 0x001C:
			newCur = Cursors.getCreateCurve();
			break;
		case 0x001D:
			newCur = Cursors.getCreateRectangle();
			break;
		case 0x001E:
			newCur = Cursors.getCreateRoundRectangle();
			break;
		case 0x001F:
			newCur = Cursors.getCreateCircle();
			break;
		case 0x0020:
			newCur = Cursors.getCreateCircle3P();
			break;
		case 0x0021:
			newCur = Cursors.getCreateCircle2P();
			break;
		case 0x0022:
			newCur = Cursors.getCreateEllipse();
			break;
		case 0x0023:
			newCur = Cursors.getCreateObliqueEllipse();
			break;
		case 0x0024:
			newCur = Cursors.getCreatePolygon();
			break;
		case 0x0025:
			newCur = Cursors.getCreateText();
			break;
		case 0x0026:
			newCur = Cursors.getCreateAlongLineText();
			break;
		case 0x0027:
			newCur = Cursors.getCreateParallel();
			break;
		case 0x0028:
			newCur = Cursors.getCross();
			break;
		case 0x0029:
			newCur = Cursors.getRotation();
			break;
		case 0x002A:
			newCur = Cursors.getBeam();
			break;
		case 0x002B:
			newCur = Cursors.getMove();
			break;
		case 0x002C:
			newCur = Cursors.getNorthSouth();
			break;
		case 0x002D:
			newCur = Cursors.getWestEast();
			break;
		case 0x002E:
			newCur = Cursors.getNorthwestSoutheast();
			break;
		case 0x002F:
			newCur = Cursors.getNortheastSouthwest();
			break;
		case 0x0030:
			newCur = Cursors.getSnapPoint();
			break;
		case 0x0031:
			newCur = Cursors.getSnapVertex();
			break;
		case 0x0032:
			newCur = Cursors.getSnapMidpoint();
			break;
		case 0x0033:
			newCur = Cursors.getSnapLine();
			break;
		case 0x0034:
			newCur = Cursors.getSnapVertical();
			break;
		case 0x0035:
			newCur = Cursors.getSnapParallel();
			break;
		case 0x0036:
			newCur = Cursors.getMoveRotationBase();
			break;
		case 0x0037:
			newCur = Cursors.getCreatePie();
			break;
		case 0x0038:
			newCur = Cursors.getCreateParallelogram();
			break;
		case 0x0039:
			newCur = Cursors.getSelectRectangle();
			break;
		case 0x003A:
			newCur = Cursors.getSelectRectangle();
			break;
		default:
			break;
		}
		return newCur;
	}

	/**
	 * Updates the cursor
	 * 
	 * @param waitcursor
	 */
	private void updateCursor(boolean waitcursor) {
		// The control's handle hasn't been created, nor the cursor created
		if (this.nativeHandle == 0) {
			// Before creation and after dispose there is no native shape to read.
			return;
		}
		if (cursorCustomized) {
			return;
		}
		// A busy cursor is skipped when wait cursors are disabled; normal updates still run.
		if (waitcursor && (!waitCursorEnabled)) {
			return;
		}
		Cursor mycursor = this.getCursor();
		// The busy cursor is never recorded as the last cursor, so after a redraw the comparison
		// uses the cursor from before it.
		if (!mycursor.equals(Cursors.getBusy()))
		{
			this.lastCursor = this.getCursor();
		}
		if (this.lastCursor != null) {
			// Either the busy cursor or the one for the native shape is chosen.
			Cursor c = waitcursor ? Cursors.getBusy() : getCursorForShape();
			currentCursor = c;
			// Only a real change fires ActionCursorChanging; listeners can replace the cursor, and
			// the event's following cursor is what gets set.
			if (this.currentCursor != null
					&& (!this.lastCursor.equals(currentCursor))//是否相等
			) {
				ActionCursorChangingEvent evt = new ActionCursorChangingEvent(
						this, this.lastCursor, currentCursor);
				fireActionCursorChanging(evt);// 传递给application出处理
				currentCursor = evt.getFollowingCursor();
			}
			try {
				// Exceptions from setCursor are printed and otherwise ignored.
				Cursor cursor = this.currentCursor;
				this.setCursor(cursor);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public synchronized void addActionChangedListener(
			ActionChangedListener listener) {
		if (m_actionChangedListeners == null) {
			m_actionChangedListeners = new java.util.Vector();
		}
		// A listener already present is not added again; new ones go to the front of the vector.
		if (!m_actionChangedListeners.contains(listener)) {
			m_actionChangedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeActionChangedListener(
			ActionChangedListener listener) {
		if (m_actionChangedListeners != null
				&& m_actionChangedListeners.contains(listener)) {
			m_actionChangedListeners.remove(listener);
		}
	}

	protected void fireActionChanged(ActionChangedEvent e) {
		if (m_actionChangedListeners != null) {
			java.util.Vector targets = m_actionChangedListeners;
			// Walks from the end, so the first listener registered is called first.
			for (int i = targets.size() - 1; i >= 0; i--) {
				((ActionChangedListener) targets.elementAt(i))
						.actionChanged(e);
			}
		}
	}

	public synchronized void addGeometrySelectedListener(
			GeometrySelectedListener listener) {
		if (m_geometrySelectedListeners == null) {
			m_geometrySelectedListeners = new java.util.Vector();
		}
		if (!m_geometrySelectedListeners.contains(listener)) {
			m_geometrySelectedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometrySelectedListener(
			GeometrySelectedListener listener) {
		if (m_geometrySelectedListeners != null
				&& m_geometrySelectedListeners.contains(listener)) {
			m_geometrySelectedListeners.remove(listener);
		}
	}

	protected void fireGeometrySelected(GeometrySelectedEvent e) {
		java.util.Vector targets = null;
		if (m_geometrySelectedListeners != null) {
			targets = m_geometrySelectedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometrySelectedListener) targets.elementAt(i))
						.geometrySelected(e);
			}
		}
	}

	/**
	 * Builds a GeometrySelectedEvent with the count it was given; a null control is ignored.
	 */
	static void geometrySelectedCallBack(MapControl control, int count) {
		if (control != null) {
			control.fireGeometrySelected(new GeometrySelectedEvent(control, count));
		}
	}

	public synchronized void addGeometrySelectChangedListener(
			GeometrySelectChangedListener listener) {
		if (m_geometrySelectChangedListeners == null) {
			m_geometrySelectChangedListeners = new java.util.Vector();
		}
		if (!m_geometrySelectChangedListeners.contains(listener)) {
			m_geometrySelectChangedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometrySelectChangedListener(
			GeometrySelectChangedListener listener) {
		if (m_geometrySelectChangedListeners != null
				&& m_geometrySelectChangedListeners.contains(listener)) {
			m_geometrySelectChangedListeners.remove(listener);
		}
	}

	protected void fireGeometrySelectChanged(GeometrySelectChangedEvent e) {
		java.util.Vector targets = null;
		if (m_geometrySelectChangedListeners != null) {
			targets = m_geometrySelectChangedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometrySelectChangedListener) targets.elementAt(i))
						.geometrySelectChanged(e);
			}
		}
	}

	/**
	 * Same as geometrySelectedCallBack, for selection changes.
	 */
	static void geometrySelectChangedCallBack(MapControl control, int count) {
		if (control != null) {
			control.fireGeometrySelectChanged(new GeometrySelectChangedEvent(
					control, count));
		}
	}

	public synchronized void addGeometryDeletingListener(
			GeometryDeletingListener listener) {
		if (m_geometryDeletingListeners == null) {
			m_geometryDeletingListeners = new java.util.Vector();
		}
		if (!m_geometryDeletingListeners.contains(listener)) {
			m_geometryDeletingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometryDeletingListener(
			GeometryDeletingListener listener) {
		if (m_geometryDeletingListeners != null
				&& m_geometryDeletingListeners.contains(listener)) {
			m_geometryDeletingListeners.remove(listener);
		}
	}

	protected void fireGeometryDeleting(GeometryEvent e) {
		java.util.Vector targets = null;
		if (m_geometryDeletingListeners != null) {
			targets = m_geometryDeletingListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometryDeletingListener) targets.elementAt(i))
						.geometryDeleting(e);
			}
		}
	}

	static void geometryDeletingCallBack(MapControl control,
			long cancelArgHandle, int id, long layerHandle) {
		if (control != null) {
			// Only top-level layers are searched; a layer inside a LayerGroup is not matched, and
			// the event then carries a null layer.
			Layer curLayer = null;
			int count = control.getMap().getLayers().getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = control.getMap().getLayers().get(i);
				if (InternalHandle.getHandle(layer) == layerHandle) {
					curLayer = layer;
					break;
				}
			}
			// The cancel flag is read from its handle, listeners may change it, and the final
			// value is written back through the same handle.
			boolean cancel = InternalToolkitMappingUI
					.getHandleBooleanValue(cancelArgHandle);
			GeometryEvent event = new GeometryEvent(control, id, cancel,
					curLayer);
			control.fireGeometryDeleting(event);
			InternalToolkitMappingUI.setHandleBooleanValue(cancelArgHandle,
					event.getCancel());
		}
	}

	public synchronized void addGeometryDeletedListener(
			GeometryDeletedListener listener) {
		if (m_geometryDeletedListeners == null) {
			m_geometryDeletedListeners = new java.util.Vector();
		}
		if (!m_geometryDeletedListeners.contains(listener)) {
			m_geometryDeletedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometryDeletedListener(
			GeometryDeletedListener listener) {
		if (m_geometryDeletedListeners != null
				&& m_geometryDeletedListeners.contains(listener)) {
			m_geometryDeletedListeners.remove(listener);
		}
	}

	protected void fireGeometryDeleted(GeometryEvent e) {
		java.util.Vector targets = null;
		if (m_geometryDeletedListeners != null) {
			targets = m_geometryDeletedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometryDeletedListener) targets.elementAt(i))
						.geometryDeleted(e);
			}
		}
	}

	static void geometryDeletedCallBack(MapControl control,
			long cancelArgHandle, int id, long layerHandle) {
		if (control != null) {
			Layer curLayer = null;
			int count = control.getMap().getLayers().getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = control.getMap().getLayers().get(i);
				if (InternalHandle.getHandle(layer) == layerHandle) {
					curLayer = layer;
					break;
				}
			}
			// The deleted event also round-trips the cancel flag, the same way as the deleting
			// event.
			boolean cancel = InternalToolkitMappingUI
					.getHandleBooleanValue(cancelArgHandle);
			GeometryEvent event = new GeometryEvent(control, id, cancel,
					curLayer);
			control.fireGeometryDeleted(event);
			InternalToolkitMappingUI.setHandleBooleanValue(cancelArgHandle,
					event.getCancel());
		}
	}

	public synchronized void addGeometryAddedListener(
			GeometryAddedListener listener) {
		if (m_geometryAddedListeners == null) {
			m_geometryAddedListeners = new java.util.Vector();
		}
		if (!m_geometryAddedListeners.contains(listener)) {
			m_geometryAddedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometryAddedListener(
			GeometryAddedListener listener) {
		if (m_geometryAddedListeners != null
				&& m_geometryAddedListeners.contains(listener)) {
			m_geometryAddedListeners.remove(listener);
		}
	}

	protected void fireGeometryAdded(GeometryEvent e) {
		java.util.Vector targets = null;
		if (m_geometryAddedListeners != null) {
			targets = m_geometryAddedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometryAddedListener) targets.elementAt(i))
						.geometryAdded(e);
			}
		}
	}

	static void geometryAddedCallBack(MapControl control, int id,
			long layerHandle) {
		if (control != null) {
			Layer curLayer = null;
			int count = control.getMap().getLayers().getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = control.getMap().getLayers().get(i);
				if (InternalHandle.getHandle(layer) == layerHandle) {
					curLayer = layer;
					break;
				}
			}
			// Added events always carry cancel false and nothing is written back.
			GeometryEvent event = new GeometryEvent(control, id, false,
					curLayer);
			control.fireGeometryAdded(event);
		}
	}

	public synchronized void addGeometryModifyingListener(
			GeometryModifyingListener listener) {
		if (m_geometryModifyingListeners == null) {
			m_geometryModifyingListeners = new java.util.Vector();
		}
		if (!m_geometryModifyingListeners.contains(listener)) {
			m_geometryModifyingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometryModifyingListener(
			GeometryModifyingListener listener) {
		if (m_geometryModifyingListeners != null
				&& m_geometryModifyingListeners.contains(listener)) {
			m_geometryModifyingListeners.remove(listener);
		}
	}

	protected void fireGeometryModifying(GeometryEvent e) {
		java.util.Vector targets = null;
		if (m_geometryModifyingListeners != null) {
			targets = m_geometryModifyingListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometryModifyingListener) targets.elementAt(i))
						.geometryModifying(e);
			}
		}
	}

	static void geometryModifyingCallBack(MapControl control,
			long cancelArgHandle, int id, long layerHandle) {
		if (control != null) {
			Layer curLayer = null;
			int count = control.getMap().getLayers().getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = control.getMap().getLayers().get(i);
				if (InternalHandle.getHandle(layer) == layerHandle) {
					curLayer = layer;
					break;
				}
				// 在已有图层中未找到对应图层时不触发事件
				if (i == count - 1) {
					return;
				}
			}
			boolean cancel = InternalToolkitMappingUI
					.getHandleBooleanValue(cancelArgHandle);
			GeometryEvent event = new GeometryEvent(control, id, cancel,
					curLayer);
			control.fireGeometryModifying(event);
			InternalToolkitMappingUI.setHandleBooleanValue(cancelArgHandle,
					event.getCancel());
		}
	}

	public synchronized void addGeometryModifiedListener(
			GeometryModifiedListener listener) {
		if (m_geometryModifiedListeners == null) {
			m_geometryModifiedListeners = new java.util.Vector();
		}
		if (!m_geometryModifiedListeners.contains(listener)) {
			m_geometryModifiedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeGeometryModifiedListener(
			GeometryModifiedListener listener) {
		if (m_geometryModifiedListeners != null
				&& m_geometryModifiedListeners.contains(listener)) {
			m_geometryModifiedListeners.remove(listener);
		}
	}

	protected void fireGeometryModified(GeometryEvent e) {
		java.util.Vector targets = null;
		if (m_geometryModifiedListeners != null) {
			targets = m_geometryModifiedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((GeometryModifiedListener) targets.elementAt(i))
						.geometryModified(e);
			}
		}
	}

	static void geometryModifiedCallBack(MapControl control, int id,
			long layerHandle) {
		if (control != null) {
			Layer curLayer = null;
			int count = control.getMap().getLayers().getCount();
			for (int i = 0; i < count; i++) {
				Layer layer = control.getMap().getLayers().get(i);
				if (InternalHandle.getHandle(layer) == layerHandle) {
					curLayer = layer;
					break;
				}
				// 在已有图层中未找到对应图层时不触发事件
				if (i == count - 1) {
					return;
				}
			}
			GeometryEvent event = new GeometryEvent(control, id, false,
					curLayer);
			control.fireGeometryModified(event);
		}
	}

	public synchronized void addPointInputedListener(
			PointInputedListener listener) {
		if (m_pointInputedListeners == null) {
			m_pointInputedListeners = new java.util.Vector();
		}
		if (!m_pointInputedListeners.contains(listener)) {
			m_pointInputedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removePointInputedListener(
			PointInputedListener listener) {
		if (m_pointInputedListeners != null
				&& m_pointInputedListeners.contains(listener)) {
			m_pointInputedListeners.remove(listener);
		}
	}

	protected void firePointInputed(PointInputedEvent e) {
		java.util.Vector targets = null;
		if (m_pointInputedListeners != null) {
			targets = m_pointInputedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((PointInputedListener) targets.elementAt(i))
						.pointInputed(e);
			}
		}
	}

	static void pointInputedCallBack(MapControl control, long xHandle,
			long yHandle, long zHandle) {
		if (control != null) {
			// The coordinates arrive through value handles and are read out before the event is
			// built.
			double x = InternalToolkitMappingUI.getHandleDoubleValue(xHandle);
			double y = InternalToolkitMappingUI.getHandleDoubleValue(yHandle);
			double z = InternalToolkitMappingUI.getHandleDoubleValue(zHandle);
			control.firePointInputed(new PointInputedEvent(control, x, y, z));
		}
	}

	public synchronized void addEditHandleBeginListener(
			EditHandleBeginListener listener) {
		if (m_editHandleBeginListeners == null) {
			m_editHandleBeginListeners = new java.util.Vector();
		}
		if (!m_editHandleBeginListeners.contains(listener)) {
			m_editHandleBeginListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeEditHandleBeginListener(
			EditHandleBeginListener listener) {
		if (m_editHandleBeginListeners != null
				&& m_editHandleBeginListeners.contains(listener)) {
			m_editHandleBeginListeners.remove(listener);
		}
	}

	protected void fireEditHandleBegin(EditHandleEvent e) {
		java.util.Vector targets = null;
		if (m_editHandleBeginListeners != null) {
			targets = m_editHandleBeginListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((EditHandleBeginListener) targets.elementAt(i))
						.editHandleBegin(e);
			}
		}
	}

	 Geometry[] getEditGeometries() {

		// The returned wrappers do not own their native geometries, so disposing them leaves the
		// edited objects alone.
		long[] handles = MapControlNative.jni_GetEditGeometries(nativeHandle);

		Geometry[] geoTemps = new Geometry[handles.length];
		for (int i = 0; i < handles.length; i++) {
			geoTemps[i] = InternalMappingGeometry.createInstance2(handles[i]);
			InternalHandleDisposable.setIsDisposable(geoTemps[i], false);
		}
		return geoTemps;
	}

	static void editHandleBeginCallBack(MapControl control, int index,
			long cancelArgHandle, int[] indexes, double x, double y) {
		if (control != null) {
			EditHandleType handleType = null;
			EditHandleEvent event = null;
			try {
				// An index that does not parse leaves the handle type null; the exception is
				// swallowed.
				handleType = (EditHandleType) InternalEnum.parse(
						EditHandleType.class, index);
			} catch (Exception e) {
			}
			boolean cancel = InternalToolkitMappingUI
					.getHandleBooleanValue(cancelArgHandle);			
			Geometry[] editGeometries = control.getEditGeometries();
			// An empty array or a first index of -1 gives the event no indices and part -1.
			if ((indexes.length > 0)&&(indexes[0]!=-1)) {
				// Part sizes come from the first edit geometry only.
				long geometryHandle = InternalHandle
						.getHandle(editGeometries[0]);
				int[] recordOfPart = InternalMappingGeometry.getSpatialData2(geometryHandle);
				int partIndex = -1;
				int partStart = 0;
				int[] indexsTemp = new int[indexes.length];
				// Indices below 10 also give no indices.
				if(indexes[0]-10>=0) {
					
					// The sizes are summed until the shifted first index falls inside a part, then
					// every index is made relative to that part. With part sizes {4, 3} and
					// indexes {15, 16}, the shifted 5 passes 4 and falls before 7, giving part 1
					// and indices 15-10-4=1 and 16-10-4=2.
					for (int i = 0; i < recordOfPart.length; i++) {
						partStart +=recordOfPart[i];
						if(indexes[0]-10<partStart) {
							partIndex = i;
							for(int j = 0 ; j<indexsTemp.length;j++) {
								indexsTemp[j] = indexes[j]-10-(partStart-recordOfPart[i]);
							}
							
							break;						
						}					
					}
					event = new EditHandleEvent(control, x, y,
							handleType, cancel, indexsTemp,partIndex,editGeometries);
				}
				else {					
					event =  new EditHandleEvent(control, x, y,
					handleType, cancel, new int[0],-1,editGeometries);
				}				
			} else {
				event =  new EditHandleEvent(control, x, y,
						handleType, cancel, new int[0],-1,editGeometries);
			}
			control.fireEditHandleBegin(event);
			// Listeners can veto the handle drag through the cancel flag written back here.
			InternalToolkitMappingUI.setHandleBooleanValue(cancelArgHandle,
					event.getCancel());
		}
	}

	public synchronized void addEditHandleMoveListener(
			EditHandleMoveListener listener) {
		if (m_editHandleMoveListeners == null) {
			m_editHandleMoveListeners = new java.util.Vector();
		}
		if (!m_editHandleMoveListeners.contains(listener)) {
			m_editHandleMoveListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeEditHandleMoveListener(
			EditHandleMoveListener listener) {
		if (m_editHandleMoveListeners != null
				&& m_editHandleMoveListeners.contains(listener)) {
			m_editHandleMoveListeners.remove(listener);
		}
	}

	protected void fireEditHandleMove(EditHandleEvent e) {
		java.util.Vector targets = null;
		if (m_editHandleMoveListeners != null) {
			targets = m_editHandleMoveListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((EditHandleMoveListener) targets.elementAt(i))
						.editHandleMove(e);
			}
		}
	}

	static void editHandleMoveCallBack(MapControl control, int index,
			long cancelArgHandle, int[] indexes, double x, double y) {
		if (control != null) {
			EditHandleType handletype = null;
			EditHandleEvent event = null;
			try {
				handletype = (EditHandleType) InternalEnum.parse(
						EditHandleType.class, index);
			} catch (Exception e) {
			}
			boolean cancel = InternalToolkitMappingUI
					.getHandleBooleanValue(cancelArgHandle);
			Geometry[] editGeometries = control.getEditGeometries();
			if ((indexes.length > 0)&&(indexes[0]!=-1)) {
				long geometryHandle = InternalHandle
						.getHandle(editGeometries[0]);
				int[] recordOfPart = InternalMappingGeometry.getSpatialData2(geometryHandle);
				int partIndex = -1;
				int partStart = 0;
				int[] indexsTemp = new int[indexes.length];
				// Same part and index conversion as in editHandleBeginCallBack.
				if(indexes[0] - 10 >= 0) {
					for (int i = 0; i < recordOfPart.length; i++) {
						partStart +=recordOfPart[i];
						if(indexes[0]-10<partStart) {
							partIndex = i;
							for(int j = 0 ; j<indexsTemp.length;j++) {
								indexsTemp[j] = indexes[j] - 10 - (partStart-recordOfPart[i]);
							}
							
							break;						
						}					
					}
					event = new EditHandleEvent(control, x, y,
							handletype, cancel, indexsTemp,partIndex,editGeometries);
				}else{
					event =  new EditHandleEvent(control, x, y,
							handletype, cancel, new int[0],-1,editGeometries);
				}
			}else {
				event =  new EditHandleEvent(control, x, y,
						handletype, cancel, new int[0],-1,editGeometries);
			}
			control.fireEditHandleMove(event);
			// As with begin, the listeners' cancel choice is written back.
			InternalToolkitMappingUI.setHandleBooleanValue(cancelArgHandle,
					event.getCancel());
		}
	}

	public synchronized void addEditHandleFinishListener(
			EditHandleFinishListener listener) {
		if (m_editHandleFinishListeners == null) {
			m_editHandleFinishListeners = new java.util.Vector();
		}
		if (!m_editHandleFinishListeners.contains(listener)) {
			m_editHandleFinishListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeEditHandleFinishListener(
			EditHandleFinishListener listener) {
		if (m_editHandleFinishListeners != null
				&& m_editHandleFinishListeners.contains(listener)) {
			m_editHandleFinishListeners.remove(listener);
		}
	}

	protected void fireEditHandleFinish(EditHandleEvent e) {
		java.util.Vector targets = null;
		if (m_editHandleFinishListeners != null) {
			targets = m_editHandleFinishListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((EditHandleFinishListener) targets.elementAt(i))
						.editHandleFinish(e);
			}
		}
	}

	static void editHandleFinishCallBack(MapControl control, int index,
			int[] indexes, double x, double y) {
		if (control != null) {
			EditHandleType handletype = null;
			EditHandleEvent event = null;
			try {
				handletype = (EditHandleType) InternalEnum.parse(
						EditHandleType.class, index);
			} catch (Exception e) {
			}
			Geometry[] editGeometries = control.getEditGeometries();
			if ((indexes.length > 0)&&(indexes[0]!=-1)) {
				long geometryHandle = InternalHandle
						.getHandle(editGeometries[0]);
				int[] recordOfPart = InternalMappingGeometry.getSpatialData2(geometryHandle);
				int partIndex = -1;
				int partStart = 0;
				int[] indexsTemp = new int[indexes.length];
				// Same conversion as for begin and move; the finish event always has cancel false
				// and nothing is written back.
				if(indexes[0] - 10 >= 0) {
					for (int i = 0; i < recordOfPart.length; i++) {
						partStart +=recordOfPart[i];
						if(indexes[0]-10<partStart) {
							partIndex = i;
							for(int j = 0 ; j<indexsTemp.length;j++) {
								indexsTemp[j] = indexes[j] - 10 - (partStart-recordOfPart[i]);
							}
							
							break;						
						}					
					}
					event = new EditHandleEvent(control, x, y,
							handletype, false, indexsTemp,partIndex,editGeometries);
				}else{
					event =  new EditHandleEvent(control, x, y,
							handletype, false, new int[0],-1,editGeometries);
				}
			}else {
				event =  new EditHandleEvent(control, x, y,
						handletype, false, new int[0],-1,editGeometries);
			}
			control.fireEditHandleFinish(event);
		}
	}

	public synchronized void addActionCursorChangingListener(
			ActionCursorChangingListener listener) {
		if (m_actionCursorChangingListeners == null) {
			m_actionCursorChangingListeners = new java.util.Vector();
		}
		if (!m_actionCursorChangingListeners.contains(listener)) {
			m_actionCursorChangingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeActionCursorChangingListener(
			ActionCursorChangingListener listener) {
		if (m_actionCursorChangingListeners != null
				&& m_actionCursorChangingListeners.contains(listener)) {
			m_actionCursorChangingListeners.remove(listener);
		}
	}

	protected void fireActionCursorChanging(ActionCursorChangingEvent e) {
		java.util.Vector targets = null;
		if (m_actionCursorChangingListeners != null) {
			targets = m_actionCursorChangingListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((ActionCursorChangingListener) targets.elementAt(i))
						.actionCursorChanging(e);
			}
		}
	}

	public synchronized void addTrackingListener(TrackingListener listener) {
		if (m_trackingListeners == null) {
			m_trackingListeners = new java.util.Vector();
		}
		if (!m_trackingListeners.contains(listener)) {
			m_trackingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeTrackingListener(TrackingListener listener) {
		if (m_trackingListeners != null
				&& m_trackingListeners.contains(listener)) {
			m_trackingListeners.remove(listener);
		}
	}

	protected void fireTracking(TrackingEvent e) {
		// Stores the point and measurements of this tracking step for fireTracked to reuse.
		trackingPoint.setX(e.getX());
		trackingPoint.setY(e.getY());
		angle = e.getAngle();
		area = e.getArea();
		currentAzimuth = e.getCurrentAzimuth();
		totalLength = e.getTotalLength();
		java.util.Vector targets = null;
		if (m_trackingListeners != null) {
			targets = m_trackingListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((TrackingListener) targets.elementAt(i)).tracking(e);
			}
		}
	}

	private double trackingAngle(double pointX, double pointY) {
		double trackingAngle = 0;
		if ((trackingPoint.getX() == -Double.MAX_VALUE)
				&& (trackingPoint.getY() == -Double.MAX_VALUE)) {
			if (trackingPoint.getY() >= pointY) {
				trackingAngle = Math.asin((trackingPoint.getX() - pointX)
						/ Math
								.sqrt((trackingPoint.getX() - pointX)
										* (trackingPoint.getX() - pointX)
										- (trackingPoint.getY() - pointY)
										* (trackingPoint.getY() - pointY))) / Math.PI * 180 - 90;
			} else {
				if (trackingPoint.getX() > pointX) {
					trackingAngle = 0 - (Math.asin((trackingPoint.getX() - pointX)
							/ Math
									.sqrt((trackingPoint.getX() - pointX)
											* (trackingPoint.getX() - pointX)
											- (trackingPoint.getY() - pointY)
											* (trackingPoint.getY() - pointY))) / Math.PI * 180
							- 90) + 360;
				} else {
					trackingAngle = 270 - Math.asin((trackingPoint.getX() - pointX)
							/ Math
									.sqrt((trackingPoint.getX() - pointX)
											* (trackingPoint.getX() - pointX)
											- (trackingPoint.getY() - pointY)
											* (trackingPoint.getY() - pointY))) / Math.PI * 180;
				}
			}
		}
		return trackingAngle;
	}

	static void trackingCallBack(MapControl control, double x, double y,
			double angle, double area, double len, double currentAzimuth,
			double totalLength) {
		if (control != null) {
			long handle = 0L;
			Geometry geometry = null;
			// The tracking geometry is wrapped without ownership; a zero handle gives a null
			// geometry in the event.
			handle = MapControlNative.jni_getTrackingGeometry(control.nativeHandle);
			if (handle != 0) {
				geometry = InternalMappingGeometry.createInstance2(handle);
				InternalHandleDisposable.setIsDisposable(geometry, false);
			}
			TrackingEvent trackingEvent = new TrackingEvent(control, x, y, angle,
					len, totalLength, currentAzimuth, area, geometry);
			control.fireTracking(trackingEvent);
		}
	}

	public synchronized void addTrackedListener(TrackedListener listener) {
		if (m_trackedListeners == null) {
			m_trackedListeners = new java.util.Vector();
		}
		if (!m_trackedListeners.contains(listener)) {
			m_trackedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeTrackedListener(TrackedListener listener) {
		if (m_trackedListeners != null
				&& m_trackedListeners.contains(listener)) {
			m_trackedListeners.remove(listener);
		}
	}

	protected void fireTracked(TrackedEvent e) {
		// The cached tracking metrics replace whatever the event carried, so the zeros from
		// trackedCallBack become the last tracked values.
		e.setAngle(angle);
		e.setArea(area);
		e.setAzimuth(currentAzimuth);
		e.setLength(totalLength);
		java.util.Vector targets = null;
		if (m_trackedListeners != null) {
			targets = m_trackedListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((TrackedListener) targets.elementAt(i)).tracked(e);

			}
		}
	}

	static void trackedCallBack(MapControl control) {
		if (control != null) {
			long handle = 0L;
			Geometry geometry = null;
			// The finished track geometry is wrapped without ownership.
			handle = MapControlNative.jni_getTrackGeometry(control.nativeHandle);
			if (handle != 0) {
				geometry = InternalMappingGeometry.createInstance2(handle);
				InternalHandleDisposable.setIsDisposable(geometry, false);

			}
			TrackedEvent trackedEvent = new TrackedEvent(control, geometry,
					0.0, 0.0, 0.0, 0.0);
			// Skipped for the two text actions, since doMouseDown and doMouseUp fire their own
			// Tracked events carrying the text to fill.
			if (!control.getAction().equals(Action.CREATE_ALONG_LINE_TEXT)
					&& !control.getAction().equals(Action.CREATETEXT)) {
				control.fireTracked(trackedEvent);
			}
		}
	}

	public synchronized void addRedoneListener(RedoneListener listener) {
		if (m_redoneListeners == null) {
			m_redoneListeners = new java.util.Vector();
		}
		if (!m_redoneListeners.contains(listener)) {
			m_redoneListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRedoneListener(RedoneListener listener) {
		if (m_redoneListeners != null
				&& m_redoneListeners.contains(listener)) {
			m_redoneListeners.remove(listener);
		}
	}

	protected void fireRedone(EventObject e) {
		java.util.Vector targets = null;
		if (m_redoneListeners != null) {
			targets = m_redoneListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((RedoneListener) targets.elementAt(i)).redone(e);
			}
		}
	}

	static void redoneCallBack(MapControl control) {
		if (control != null) {
			// Redone and undone events carry only this control as their source.
			control.fireRedone(new EventObject(control));
		}
	}

	public synchronized void addUndoneListener(UndoneListener listener) {
		if (m_undoneListeners == null) {
			m_undoneListeners = new java.util.Vector();
		}
		if (!m_undoneListeners.contains(listener)) {
			m_undoneListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeUndoneListener(UndoneListener listener) {
		if (m_undoneListeners != null
				&& m_undoneListeners.contains(listener)) {
			m_undoneListeners.remove(listener);
		}
	}

	protected void fireUndone(EventObject e) {
		java.util.Vector targets = null;
		if (m_undoneListeners != null) {
			targets = m_undoneListeners;
			for (int i = targets.size() - 1; i >= 0; i--) {
				((UndoneListener) targets.elementAt(i)).undone(e);
			}
		}
	}

	static void undoneCallBack(MapControl control) {
		if (control != null) {
			control.fireUndone(new EventObject(control));
		}
	}

	public synchronized void addPaintListener(PaintListener listener) {
		if (m_paintListeners == null) {
			m_paintListeners = new java.util.Vector();
		}
		if (!m_paintListeners.contains(listener)) {
			m_paintListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removePaintListener(PaintListener listener) {
		if (m_paintListeners != null && m_paintListeners.contains(listener)) {
			m_paintListeners.remove(listener);
		}
	}

	protected void firePaint(Graphics g) {
		java.util.Vector targets = null;
		if (m_paintListeners != null) {
			targets = m_paintListeners;
			int len = targets.size();

			// One event object wraps the Graphics and is shared by all listeners.
			PaintMapControlEvent evt = new PaintMapControlEvent(this, g);

			for (int i = len - 1; i >= 0; i--) {
				((PaintListener) targets.elementAt(i)).paint(evt);
			}
		}
	}

	protected void paintComponent(Graphics g) {
		// While the buffer still has its initial 256x256 size, skip this paint
		// once and request another one.
		if (getParent() != null && initialPaintPending && bufferImage != null) {
			// A first paint with the parent set and the buffer still at the init size of 256x256
			// is skipped once and a repaint requested, giving the layout time to set the real
			// size.
			if ((bufferImage.getHeight() == 256)
					&& (bufferImage.getWidth() == 256)) {
				initialPaintPending = false;
				this.repaint();
				return;
			}
		}
		if (nativeHandle != 0) {
			// 需要刷新
			if (bufferDirty) {
				// A dirty buffer is redrawn with the busy cursor shown; bufferReady then allows
				// the copy below.
				updateCursor(true);
				bufferDirty = false;
				// After a zero-size resize, the native refresh flag is cleared once before
				// drawing.
				if (zeroSize == true) {
					MapControlNative.jni_MapSetRefreshFlag(nativeHandle, false);
					zeroSize = false;
				}
				drawMap();
				updateCursor(false);
				bufferReady = true;
			}

			// 缓冲区有效才能进行绘制
			if (bufferReady == true) {
				g.drawImage(bufferImage.getMemoryImage(), 0, 0, null);
			}

		} else {
			// Without a native control only a white background is painted.
			g.setColor(Color.white);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
		// Paint listeners draw after the map, on top of it.
		firePaint(g);
	}

	protected static long getHandle(MapControl control) {
		return control.nativeHandle;
	}

	public long gethandle() {
		return this.nativeHandle;
	}
	protected static boolean isPanButtonDown(MapControl control) {
		// Reports the same flag that blocks wheel zoom during a pan.
		return control.panning;
	}

	class MapControl_this_PanMapTimer implements ActionListener {

		private MapControl control;

		MapControl_this_PanMapTimer(MapControl control) {
			this.control = control;
		}

		public void actionPerformed(ActionEvent e) {
			// Skips the tick until the map wrapper exists; each tick refreshes the map and copies
			// the buffer at once instead of waiting for a paint.
			if (this.control != null && this.control.map != null) {
				this.control.map.refresh();
				Graphics g = this.control.getGraphics();
				if (g != null) {
					g.drawImage(this.control.bufferImage.getMemoryImage(), 0, 0, null);
					g.dispose();
				}
			}
		}
	}

	class MapControl_this_ZoomRefreshTimer implements ActionListener {
		private MapControl control;

		MapControl_this_ZoomRefreshTimer(MapControl control) {
			this.control = control;
		}

		public void actionPerformed(ActionEvent e) {
			// Refreshes only when the flag is still false, that is, when no later wheel event or
			// immediate mode set it; the timer is stopped first so the refresh happens once.
			if (!this.control.getZoomRefreshFlag()) {
				this.control.stopZoomTimer();
				this.control.setZoomRefreshFlag(true);
				this.control.getMap().refresh();
			}
		}
	}

	// 静态类，光标管理
	public static class Cursors {
		/**
		 * Cursors shared by all controls, each loaded on first request and replaceable through its
		 * setter.
		 */
		private static Cursor busyCursor = null;
		private static Cursor arrowCursor = null;
		private static Cursor marginPanLeftCursor = null;
		private static Cursor marginPanRightCursor = null;
		private static Cursor marginPanTopCursor = null;
		private static Cursor marginPanBottomCursor = null;
		private static Cursor marginPanTopLeftCursor = null;
		private static Cursor marginPanTopRightCursor = null;
		private static Cursor marginPanBottomRightCursor = null;
		private static Cursor marginPanBottomLeftCursor = null;
		private static Cursor zoomFreeCursor = null;
		private static Cursor zoomFree2Cursor = null;
		private static Cursor panCursor = null;
		private static Cursor pan2Cursor = null;
		private static Cursor zoomInCursor = null;
		private static Cursor zoomOutCursor = null;
		private static Cursor selectCursor = null;
		private static Cursor select2Cursor = null;
		private static Cursor selectCircleCursor = null;
		private static Cursor selectRegionCursor = null;
		private static Cursor selectLineCursor = null;
		private static Cursor createPointCursor = null;
		private static Cursor createLineCursor = null;
		private static Cursor createPolylineCursor = null;
		private static Cursor createEllipseArcCursor = null;
		private static Cursor createArc3PCursor = null;
		private static Cursor createCurveCursor = null;
		private static Cursor createRectangleCursor = null;
		private static Cursor createRoundRectangleCursor = null;
		private static Cursor createCircleCursor = null;
		private static Cursor createCircle2PCursor = null;
		private static Cursor createCircle3PCursor = null;
		private static Cursor createEllipseCursor = null;
		private static Cursor createObliqueEllipseCursor = null;
		private static Cursor createPolygonCursor = null;
		private static Cursor createTextCursor = null;
		private static Cursor createAlongLineTextCursor = null;
		private static Cursor createParallelCursor = null;
		private static Cursor createPieCursor = null;
		private static Cursor createParallelogramCursor = null;
		private static Cursor crossCursor = null;
		private static Cursor rotationCursor = null;
		private static Cursor beamCursor = null;
		private static Cursor moveCursor = null;
		private static Cursor northSouthCursor = null;
		private static Cursor westEastCursor = null;
		private static Cursor northeastSouthwestCursor = null;
		private static Cursor northwestSoutheastCursor = null;
		private static Cursor snapPointCursor = null;
		private static Cursor snapVertexCursor = null;
		private static Cursor snapMidpointCursor = null;
		private static Cursor snapLineCursor = null;
		private static Cursor snapVerticalCursor = null;
		private static Cursor snapParallelCursor = null;
		private static Cursor moveRotationBaseCursor = null;
		private static Cursor selectRectangleCursor = null;
		private static Cursor createNorthArrowCursor = null;
		private static Cursor createMapScaleCursor = null;
		private static Cursor createGeoLegendCursor = null;
		private static Cursor createBSplineCursor = null;
		private static Cursor createFreePolylineCursor = null;
		private static Cursor createCardinalCursor = null;
		private static Cursor createMapCursor = null;
		private static Cursor swipeLeftCursor = null;
		private static Cursor swipeTopCursor = null;
		private static Cursor swipeRightCursor = null;
		private static Cursor swipeBottomCursor = null;
		private static Cursor swipeHorizontalCursor = null;
		private static Cursor swipeVerticalCursor = null;
		/**
		 * Prefix added in front of every image file name below.
		 */
		private static String namePrefix = "";

		private Cursors() {
		}

		private static Cursor loadCursor(String cursorfilename) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			// The part of the class's resource path before the package path is taken as the base
			// directory for the local Mapping/Resources folder.
			String libFile = Cursors.class.getResource(
					"/com/torrerio/ui/MapControl.class").getFile();
			String jarName = "com/torrerio/ui/MapControl.class";
			String libPath = libFile.substring(0, libFile.indexOf(jarName));
			Image img = null;
			String file = libPath + "Mapping/Resources/" + cursorfilename;
			// A file in that folder wins; otherwise the image is looked up on the classpath, and
			// when neither exists the result is null.
			if ((new File(file)).exists()) {
				img = tk.createImage(file);
			} else {
				URL imgLoc = Cursors.class
						.getResource("/com/torrerio/ui/image/mappingImage/"
								+ cursorfilename);
				if (imgLoc != null){
					img = tk.createImage(imgLoc);
				}
			}			
			if (img != null) {
				// The hotspot is fixed at (7, 7) in this overload.
				cursor = tk.createCustomCursor(img, new Point(7, 7), "");
			}
			return cursor;
		}

		/**
		 * Same lookup as the overload above, with the hotspot given by the caller.
		 */
		private static Cursor loadCursor(String cursorfilename, int x, int y) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			Cursor cursor = null;
			String libFile = Cursors.class.getResource(
					"/com/torrerio/ui/MapControl.class").getFile();
			String jarName = "com/torrerio/ui/MapControl.class";
			String libPath = libFile.substring(0, libFile.indexOf(jarName));
			Image img = null;
			String file = libPath + "Mapping/Resources/" + cursorfilename;
			if ((new File(file)).exists()) {
				img = tk.createImage(file);
			} else {
				URL imgLoc = Cursors.class
						.getResource("/com/torrerio/ui/image/mappingImage/" +cursorfilename);
				if (imgLoc != null){
					img = tk.createImage(imgLoc);
				}
			}			
			if (img != null) {
				cursor = tk.createCustomCursor(img, new Point(x, y), "");
			}
			return cursor;
		}

		public static Cursor getBusy() {
			if (busyCursor == null) {
				// Loaded on first use; a missing image leaves the field null, so each later call
				// tries to load again.
				busyCursor = loadCursor(namePrefix + "busy.gif");
			}
			return busyCursor;
		}

		/**
		 * 设置忙碌光标
		 */
		public static void setBusy(Cursor value) {
			// Replacements must be non-null, and since the field is static, the new cursor applies
			// to every control.
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			busyCursor = value;
		}

		public static Cursor getArrow() {
			if (arrowCursor == null) {
				// The arrow's hotspot is the top-left corner.
				arrowCursor = loadCursor(namePrefix + "null.gif", 0, 0);
			}
			return arrowCursor;
		}

		/**
		 * 箭头状态光标
		 */
		public static void setArrow(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			arrowCursor = value;

		}

		public static Cursor getMarginPanLeft() {
			if (marginPanLeftCursor == null) {
				marginPanLeftCursor = loadCursor(namePrefix
						+ "marginPanLeft.gif", 0, 15);
			}
			return marginPanLeftCursor;
		}

		/**
		 * 设置左边界平移光标
		 */
		public static void setMarginPanLeft(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanLeftCursor = value;
		}

		public static Cursor getMarginPanRight() {
			if (marginPanRightCursor == null) {
				marginPanRightCursor = loadCursor(namePrefix
						+ "marginPanRight.gif", 30, 10);
			}
			return marginPanRightCursor;
		}

		/**
		 * 设置右边界平移光标
		 */
		public static void setMarginPanRight(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanRightCursor = value;
		}

		public static Cursor getMarginPanTop() {
			if (marginPanTopCursor == null) {
				marginPanTopCursor = loadCursor(namePrefix + "marginPanTop.gif",
						10, 0);
			}
			return marginPanTopCursor;
		}

		/**
		 * 设置上边界平移光标
		 */
		public static void setMarginPanTop(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanTopCursor = value;
		}

		public static Cursor getMarginPanBottom() {
			if (marginPanBottomCursor == null) {
				marginPanBottomCursor = loadCursor(namePrefix
						+ "marginPanBottom.gif", 10, 30);
			}
			return marginPanBottomCursor;
		}

		/**
		 * 设置下边界平移光标
		 */
		public static void setMarginPanBottom(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanBottomCursor = value;
		}

		public static Cursor getMarginPanTopLeft() {
			if (marginPanTopLeftCursor == null) {
				marginPanTopLeftCursor = loadCursor(namePrefix
						+ "marginPanTopLeft.gif");
			}
			return marginPanTopLeftCursor;
		}

		/**
		 * 设置左上边界平移光标
		 */
		public static void setMarginPanTopLeft(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanTopLeftCursor = value;
		}

		public static Cursor getMarginPanTopRight() {
			if (marginPanTopRightCursor == null) {
				marginPanTopRightCursor = loadCursor(namePrefix
						+ "marginPanTopRight.gif", 30, 0);
			}
			return marginPanTopRightCursor;
		}

		/**
		 * 设置右上边界平移光标
		 */
		public static void setMarginPanTopRight(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanTopRightCursor = value;
		}

		public static Cursor getMarginPanBottomRight() {
			if (marginPanBottomRightCursor == null) {
				marginPanBottomRightCursor = loadCursor(namePrefix
						+ "marginPanBottomRight.gif", 30, 30);
			}
			return marginPanBottomRightCursor;
		}

		public static Cursor getMarginPanBottomLeft() {
			if (marginPanBottomLeftCursor == null) {
				marginPanBottomLeftCursor = loadCursor(namePrefix
						+ "marginPanBottomLeft.gif", 0, 30);
			}
			return marginPanBottomLeftCursor;
		}

		/**
		 * 设置左下边界平移光标
		 */
		public static void setMarginPanBottomLeft(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			marginPanBottomLeftCursor = value;
		}

		public static Cursor getZoomFree() {
			if (zoomFreeCursor == null) {
				zoomFreeCursor = loadCursor(namePrefix + "zoomfree.gif");
			}
			return zoomFreeCursor;
		}

		/**
		 * 设置缩放光标
		 */
		public static void setZoomFree(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			zoomFreeCursor = value;
		}

		public static Cursor getZoomFree2() {
			if (zoomFree2Cursor == null) {
				// Loads the same file as getZoomFree but keeps its own cached object, so the two
				// can be replaced separately.
				zoomFree2Cursor = loadCursor(namePrefix + "zoomfree.gif");
			}
			return zoomFree2Cursor;
		}

		/**
		 * 设置第二只缩放光标
		 */
		public static void setZoomFree2(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			zoomFree2Cursor = value;

		}

		public static Cursor getPan() {
			if (panCursor == null) {
				panCursor = loadCursor(namePrefix + "pan.gif");
			}
			return panCursor;
		}

		/**
		 * 设置平移光标
		 */
		public static void setPan(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			panCursor = value;
		}

		public static Cursor getPan2() {
			if (pan2Cursor == null) {
				// Same file as getPan, cached separately.
				pan2Cursor = loadCursor(namePrefix + "pan.gif");
			}
			return pan2Cursor;
		}

		/**
		 * 设置第二只平移光标
		 */
		public static void setPan2(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			pan2Cursor = value;
		}

		public static Cursor getZoomIn() {
			if (zoomInCursor == null) {
				zoomInCursor = loadCursor(namePrefix + "zoomin.gif");
			}
			return zoomInCursor;
		}

		/**
		 * 设置放大光标
		 */
		public static void setZoomIn(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			zoomInCursor = value;
		}

		public static Cursor getZoomOut() {
			if (zoomOutCursor == null) {
				zoomOutCursor = loadCursor(namePrefix + "zoomout.gif");
			}
			return zoomOutCursor;
		}

		/**
		 * 设置缩小光标
		 */
		public static void setZoomOut(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			zoomOutCursor = value;
		}

		public static Cursor getSelect() {
			if (selectCursor == null) {
				selectCursor = loadCursor(namePrefix + "select.gif", 4, 5);
			}
			return selectCursor;
		}

		/**
		 * 设置选择光标
		 */
		public static void setSelect(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			selectCursor = value;
		}

		public static Cursor getSelect2() {
			if (select2Cursor == null) {
				// Same file and hotspot as getSelect, cached separately.
				select2Cursor = loadCursor(namePrefix + "select.gif", 4,5);
			}
			return select2Cursor;
		}

		/**
		 * 设置第二只选择光标
		 */
		public static void setSelect2(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			select2Cursor = value;
		}

		public static Cursor getSelectCircle() {
			if (selectCircleCursor == null) {
				selectCircleCursor = loadCursor(namePrefix
						+ "selectCircle.gif", 0, 0);
			}
			return selectCircleCursor;
		}

		/**
		 * 设置圆形选择光标
		 */
		public static void setSelectCircle(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			selectCircleCursor = value;
		}

		public static Cursor getSelectRegion() {
			if (selectRegionCursor == null) {
				selectRegionCursor = loadCursor(namePrefix
						+ "selectregion.gif", 0, 0);
			}
			return selectRegionCursor;
		}

		/**
		 * 设置选择多边形光标
		 */
		public static void setSelectRegion(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			selectRegionCursor = value;
		}

		public static Cursor getSelectLine() {
			if (selectLineCursor == null) {
				selectLineCursor = loadCursor(namePrefix + "selectLine.gif",
						0, 0);
			}
			return selectLineCursor;
		}

		/**
		 * 设置选择线光标
		 */
		public static void setSelectLine(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			selectLineCursor = value;
		}

		public static Cursor getCreatePoint() {
			if (createPointCursor == null) {
				createPointCursor = loadCursor(namePrefix + "createPoint.gif");
			}
			return createPointCursor;
		}

		/**
		 * 设置画点光标
		 */
		public static void setCreatePoint(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createPointCursor = value;
		}

		public static Cursor getCreateLine() {
			if (createLineCursor == null) {
				createLineCursor = loadCursor(namePrefix + "createline.gif");
			}
			return createLineCursor;
		}

		/**
		 * 设置画线光标
		 */
		public static void setCreateLine(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createLineCursor = value;
		}

		public static Cursor getCreatePolyline() {
			if (createPolylineCursor == null) {
				createPolylineCursor = loadCursor(namePrefix
						+ "createPolyLine.gif");
			}
			return createPolylineCursor;
		}

		/**
		 * 设置画折线光标
		 */
		public static void setCreatePolyline(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createPolylineCursor = value;
		}

		public static Cursor getCreateEllipseArc() {
			if (createEllipseArcCursor == null) {
				createEllipseArcCursor = loadCursor(namePrefix
						+ "createEllipseArc.gif");
			}
			return createEllipseArcCursor;
		}

		/**
		 * 设置画椭圆弧光标
		 */
		public static void setCreateEllipseArc(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createEllipseArcCursor = value;
		}

		public static Cursor getCreateArc3P() {
			if (createArc3PCursor == null) {
				createArc3PCursor = loadCursor(namePrefix + "createArc3p.gif");
			}
			return createArc3PCursor;
		}

		/**
		 * 设置三点画弧光标
		 */
		public static void setCreateArc3P(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createArc3PCursor = value;
		}

		public static Cursor getCreateCurve() {
			if (createCurveCursor == null) {
				createCurveCursor = loadCursor(namePrefix + "createCurve.gif");
			}
			return createCurveCursor;
		}

		/**
		 * 设置画曲线光标
		 */
		public static void setCreateCurve(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createCurveCursor = value;
		}

		public static Cursor getCreateRectangle() {
			if (createRectangleCursor == null) {
				createRectangleCursor = loadCursor(namePrefix
						+ "createRectangle.gif");
			}
			return createRectangleCursor;
		}

		/**
		 * 设置画矩形光标
		 */
		public static void setCreateRectangle(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createRectangleCursor = value;
		}

		public static Cursor getCreateRoundRectangle() {
			if (createRoundRectangleCursor == null) {
				createRoundRectangleCursor = loadCursor(namePrefix
						+ "createRoundRectangle.gif");
			}
			return createRoundRectangleCursor;
		}

		/**
		 * 设置画圆角矩形光标
		 */
		public static void setCreateRoundRectangle(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createRoundRectangleCursor = value;
		}

		public static Cursor getCreateCircle() {
			if (createCircleCursor == null) {
				createCircleCursor = loadCursor(namePrefix + "createCircle.gif");
			}
			return createCircleCursor;
		}

		/**
		 * 设置画圆光标
		 */
		public static void setCreateCircle(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createCircleCursor = value;
		}

		public static Cursor getCreateCircle2P() {
			if (createCircle2PCursor == null) {
				createCircle2PCursor = loadCursor(namePrefix
						+ "createCircle2p.gif");
			}
			return createCircle2PCursor;
		}

		/**
		 * 设置两点画圆光标
		 */
		public static void setCreateCircle2P(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createCircle2PCursor = value;
		}

		public static Cursor getCreateCircle3P() {
			if (createCircle3PCursor == null) {
				createCircle3PCursor = loadCursor(namePrefix
						+ "createCircle3p.gif");
			}
			return createCircle3PCursor;
		}

		/**
		 * 设置三点画圆光标
		 */
		public static void setCreateCircle3P(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createCircle3PCursor = value;
		}

		public static Cursor getCreateEllipse() {
			if (createEllipseCursor == null) {
				createEllipseCursor = loadCursor(namePrefix
						+ "createEllipse.gif");
			}
			return createEllipseCursor;
		}

		/**
		 * 设置画椭圆光标
		 */
		public static void setCreateEllipse(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createEllipseCursor = value;
		}

		public static Cursor getCreateObliqueEllipse() {
			if (createObliqueEllipseCursor == null) {
				createObliqueEllipseCursor = loadCursor(namePrefix
						+ "createObliqueEllipse.gif");
			}
			return createObliqueEllipseCursor;
		}

		/**
		 * 设置画斜椭圆光标
		 */
		public static void setCreateObliqueEllipse(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createObliqueEllipseCursor = value;
		}

		public static Cursor getCreatePolygon() {
			if (createPolygonCursor == null) {
				createPolygonCursor = loadCursor(namePrefix
						+ "createPolygon.gif");
			}
			return createPolygonCursor;
		}

		/**
		 * 设置画多边形光标
		 */
		public static void setCreatePolygon(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createPolygonCursor = value;
		}

		public static Cursor getCreateText() {
			if (createTextCursor == null) {
				createTextCursor = loadCursor(namePrefix + "createText.gif");
			}
			return createTextCursor;
		}

		/**
		 * 设置标注文本光标
		 */
		public static void setCreateText(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createTextCursor = value;
		}

		public static Cursor getCreateAlongLineText() {
			if (createAlongLineTextCursor == null) {
				createAlongLineTextCursor = loadCursor(namePrefix
						+ "createAlongLineText.gif");
			}
			return createAlongLineTextCursor;
		}

		/**
		 * 设置标注沿线文本光标
		 */
		public static void setCreateAlongLineText(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createAlongLineTextCursor = value;
		}

		public static Cursor getCreateParallel() {
			if (createParallelCursor == null) {
				createParallelCursor = loadCursor(namePrefix
						+ "createparallel.gif");
			}
			return createParallelCursor;
		}

		/**
		 * 设置画平行线光标
		 */
		public static void setCreateParallel(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createParallelCursor = value;
		}

		public static Cursor getCreatePie() {
			if (createPieCursor == null) {
				createPieCursor = loadCursor(namePrefix + "createPie.gif");
			}
			return createPieCursor;
		}

		/**
		 * 设置画饼光标
		 */
		public static void setCreatePie(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createPieCursor = value;
		}

		public static Cursor getCreateParallelogram() {
			if (createParallelogramCursor == null) {
				createParallelogramCursor = loadCursor(namePrefix
						+ "createParallelogram.gif");
			}
			return createParallelogramCursor;
		}

		/**
		 * 设置画平行四边形光标
		 */
		public static void setCreateParallelogram(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createParallelogramCursor = value;
		}

		public static Cursor getCross() {
			if (crossCursor == null) {
				crossCursor = loadCursor(namePrefix + "cross.gif");
			}
			return crossCursor;
		}

		/**
		 * 设置十字光标
		 */
		public static void setCross(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			crossCursor = value;
		}

		public static Cursor getRotation() {
			if (rotationCursor == null) {
				rotationCursor = loadCursor(namePrefix + "rotation.gif");
			}
			return rotationCursor;
		}

		/**
		 * 设置旋转光标
		 */
		public static void setRotation(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			rotationCursor = value;
		}

		public static Cursor getBeam() {
			if (beamCursor == null) {
				beamCursor = loadCursor(namePrefix + "beam.gif");
			}
			return beamCursor;
		}

		/**
		 * 设置Beam光标
		 */
		public static void setBeam(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			beamCursor = value;
		}

		public static Cursor getMove() {
			if (moveCursor == null) {
				// The move cursor's hotspot is its top-left corner.
				moveCursor = loadCursor(namePrefix + "move.gif", 0, 0);
			}
			return moveCursor;
		}

		/**
		 * 设置移动光标
		 */
		public static void setMove(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			moveCursor = value;
		}

		public static Cursor getNorthSouth() {
			if (northSouthCursor == null) {
				northSouthCursor = loadCursor(namePrefix + "northSouth.gif");
			}
			return northSouthCursor;
		}

		/**
		 * 设置南北向光标
		 */
		public static void setNorthSouth(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			northSouthCursor = value;
		}

		public static Cursor getWestEast() {
			if (westEastCursor == null) {
				westEastCursor = loadCursor(namePrefix + "weateast.gif");
			}
			return westEastCursor;
		}

		/**
		 * 设置东西向光标
		 */
		public static void setWestEast(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			westEastCursor = value;
		}

		public static Cursor getNortheastSouthwest() {
			if (northeastSouthwestCursor == null) {
				northeastSouthwestCursor = loadCursor(namePrefix
						+ "northeastSouthwest.gif");
			}
			return northeastSouthwestCursor;
		}

		/**
		 * 设置东北西南向光标
		 */
		public static void setNortheastSouthwest(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			northeastSouthwestCursor = value;
		}

		public static Cursor getNorthwestSoutheast() {
			if (northwestSoutheastCursor == null) {
				northwestSoutheastCursor = loadCursor(namePrefix
						+ "northwestSoutheast.gif");
			}
			return northwestSoutheastCursor;
		}

		/**
		 * 设置西北东南向光标
		 */
		public static void setNorthwestSoutheast(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			northwestSoutheastCursor = value;
		}

		public static Cursor getSnapPoint() {
			if (snapPointCursor == null) {
				snapPointCursor = loadCursor(namePrefix + "snapPoint.gif");
			}
			return snapPointCursor;
		}

		/**
		 * 设置捕捉点光标
		 */
		public static void setSnapPoint(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapPointCursor = value;
		}

		public static Cursor getSnapVertex() {
			if (snapVertexCursor == null) {
				snapVertexCursor = loadCursor(namePrefix + "snapVertex.gif");
			}
			return snapVertexCursor;
		}

		/**
		 * 设置捕捉顶点光标
		 */
		public static void setSnapVertex(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapVertexCursor = value;
		}

		public static Cursor getSnapMidpoint() {
			if (snapMidpointCursor == null) {
				snapMidpointCursor = loadCursor(namePrefix + "snapMidpoint.gif");
			}
			return snapMidpointCursor;
		}

		/**
		 * 设置捕捉中点光标
		 */
		public static void setSnapMidpoint(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapMidpointCursor = value;
		}

		public static Cursor getSnapLine() {
			if (snapLineCursor == null) {
				snapLineCursor = loadCursor(namePrefix + "snapLine.gif");
			}
			return snapLineCursor;
		}

		/**
		 * 设置捕捉线光标
		 */
		public static void setSnapLine(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapLineCursor = value;
		}

		public static Cursor getSnapVertical() {
			if (snapVerticalCursor == null) {
				snapVerticalCursor = loadCursor(namePrefix + "snapVertical.gif");
			}
			return snapVerticalCursor;
		}

		/**
		 * 设置捕捉垂直点光标
		 */
		public static void setSnapVertical(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapVerticalCursor = value;
		}

		public static Cursor getSnapParallel() {
			if (snapParallelCursor == null) {
				snapParallelCursor = loadCursor(namePrefix + "snapParallel.gif");
			}
			return snapParallelCursor;
		}

		/**
		 * 设置捕捉平行光标
		 */
		public static void setSnapParallel(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			snapParallelCursor = value;
		}

		public static Cursor getMoveRotationBase() {
			if (moveRotationBaseCursor == null) {
				moveRotationBaseCursor = loadCursor(namePrefix
						+ "moveRotationBase.gif");
			}
			return moveRotationBaseCursor;
		}

		/**
		 * 设置移动旋转基准点光标
		 */
		public static void setMoveRotationBase(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			moveRotationBaseCursor = value;
		}

		public static Cursor getSelectRectangle() {
			if (selectRectangleCursor == null) {
				selectRectangleCursor = loadCursor(namePrefix
						+ "selectRect.gif", 0, 0);
			}
			return selectRectangleCursor;
		}

		/**
		 * 设置选择矩形光标
		 */
		public static void setSelectRectangle(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			selectRectangleCursor = value;
		}

		public static Cursor getCreateNorthArrow() {
			if (createNorthArrowCursor == null) {
				createNorthArrowCursor = loadCursor(namePrefix
						+ "createNorthArrow.gif");
			}
			return createNorthArrowCursor;
		}

		/**
		 * 设置指北针光标
		 */
		public void setCreateNorthArrow(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createNorthArrowCursor = value;
		}

		public static Cursor getCreateMapScale() {
			if (createMapScaleCursor == null) {
				createMapScaleCursor = loadCursor(namePrefix
						+ "createMapScale.gif");
			}
			return createMapScaleCursor;
		}

		/**
		 * 获取图例光标
		 */
		public static Cursor getCreateGeoLegend() {
			if (createGeoLegendCursor == null) {
				// The legend cursor loads the rectangle image but is cached apart from
				// getCreateRectangle.
				createGeoLegendCursor = loadCursor(namePrefix
						+ "createRectangle.gif");
			}
			return createGeoLegendCursor;
		}

		/**
		 * 设置图例光标
		 */
		public void setCreateGeoLegend(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createGeoLegendCursor = value;
		}

		/**
		 * 设置比例尺光标
		 */
		public void setCreateMapScale(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createMapScaleCursor = value;
		}

		public static Cursor getCreateBSpline() {
			if (createBSplineCursor == null) {
				createBSplineCursor = loadCursor(namePrefix
						+ "createBSpline.gif");
			}
			return createBSplineCursor;
		}

		public void setCreateBSpline(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createBSplineCursor = value;
		}

		public static Cursor getCreateFreePolyline() {
			if (createFreePolylineCursor == null) {
				createFreePolylineCursor = loadCursor(namePrefix
						+ "createFreePolyline.gif");
			}
			return createFreePolylineCursor;
		}

		/**
		 * 设置手绘线状光标
		 */
		public void setCreateFreePolyline(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createFreePolylineCursor = value;
		}

		public static Cursor getCreateCardinal() {
			if (createCardinalCursor == null) {
				createCardinalCursor = loadCursor(namePrefix
						+ "createCardinal.gif");
			}
			return createCardinalCursor;
		}

		/**
		 * 设置Cardinal样式光标
		 */
		public void setCreateCardinal(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			createCardinalCursor = value;
		}

		/**
		 * 创建Map对象光标
		 */
		public static Cursor getCreateMap() {
			if (createMapCursor == null) {
				// No setter exists for this cursor, so only the loaded image can be used.
				createMapCursor = loadCursor(namePrefix + "createMap.gif");
			}
			return createMapCursor;
		}

		/**
		 * @return the swipeLeftCursor
		 */
		public static Cursor getSwipeLeft() {
			if (swipeLeftCursor == null) {
				// The swipe cursors load one image each with the default hotspot of (7, 7).
				swipeLeftCursor = loadCursor(namePrefix + "swipeLeft.gif");
			}
			return swipeLeftCursor;
		}

		/**
		 * @param value
		 *            the swipeLeftCursor to set
		 */
		public void setSwipeLeft(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeLeftCursor = value;
		}

		/**
		 * @return the swipeTopCursor
		 */
		public static Cursor getSwipeTop() {
			if (swipeTopCursor == null) {
				swipeTopCursor = loadCursor(namePrefix + "swipeTop.gif");
			}
			return swipeTopCursor;
		}

		/**
		 * @param value
		 *            the swipeTopCursor to set
		 */
		public void setSwipeTop(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeTopCursor = value;
		}

		/**
		 * @return the swipeRightCursor
		 */
		public static Cursor getSwipeRight() {
			if (swipeRightCursor == null) {
				swipeRightCursor = loadCursor(namePrefix + "swipeRight.gif");
			}
			return swipeRightCursor;
		}

		/**
		 * @param value
		 *            the swipeRightCursor to set
		 */
		public void setSwipeRight(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeRightCursor = value;
		}

		/**
		 * @return the swipeBottomCursor
		 */
		public static Cursor getSwipeBottom() {
			if (swipeBottomCursor == null) {
				swipeBottomCursor = loadCursor(namePrefix + "swipeBottom.gif");
			}
			return swipeBottomCursor;
		}

		/**
		 * @param value
		 *            the swipeBottomCursor to set
		 */
		public void setSwipeBottom(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeBottomCursor = value;
		}

		/**
		 * @return the swipeHorizontalCursor
		 */
		public static Cursor getSwipeHorizontal() {
			if (swipeHorizontalCursor == null) {
				swipeHorizontalCursor = loadCursor(namePrefix
						+ "swipeHorizontal.gif");
			}
			return swipeHorizontalCursor;
		}

		/**
		 * @param value
		 *            the swipeHorizontalCursor to set
		 */
		public void setSwipeHorizontal(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeHorizontalCursor = value;
		}

		/**
		 * @return the swipeVerticalCursor
		 */
		public static Cursor getSwipeVertical() {
			if (swipeVerticalCursor == null) {
				swipeVerticalCursor = loadCursor(namePrefix
						+ "swipeVertical.gif");
			}
			return swipeVerticalCursor;
		}

		/**
		 * @param value
		 *            the swipeVerticalCursor to set
		 */
		public void setSwipeVertical(Cursor value) {
			if (value == null) {
				String text = InternalMappingResource.loadString("cursor",
						"Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(text);
			}
			swipeVerticalCursor = value;
		}

	}
}
