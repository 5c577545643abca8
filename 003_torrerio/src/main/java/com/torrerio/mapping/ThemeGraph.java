/*
 * Wraps a native graph theme, reached through a handle, as a Java object: each property getter and
 * setter checks that the handle is live and then forwards to ThemeGraphNative, converting enums
 * through InternalEnum and colors through java.awt.Color. Next to the native item collection it
 * keeps m_graphItems, a list of ThemeGraphItem wrappers that must match the native items in size
 * and order. Each add, insert, remove, exchange, set and clear therefore changes the native side
 * first and then patches the list and rebinds wrappers. Style wrappers for the leader line, axes
 * text and graph text are created lazily on first read and cached. When the native objects are
 * replaced, by fromXML or clearHandle, the cached wrappers have their handles cleared and are
 * dropped.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.TextStyle;

import java.awt.Color;
import java.util.ArrayList;

/**
 * The public getters, setters and collection methods all begin by rejecting a zero handle with
 * IllegalStateException, so a disposed or cleared instance fails before 0 is handed to native
 * code.
 */
public class ThemeGraph extends Theme {

	/**
	 * Java wrappers for the native items, where index i wraps native item i. The list is raw, so
	 * reads cast to ThemeGraphItem. It becomes null only in clearHandle, which is why clear tests
	 * for null before emptying it.
	 */
	private ArrayList m_graphItems = null;
	/**
	 * Cached wrapper for the native leader line style, built on the first getLeaderLineStyle call;
	 * fromXML and clearHandle clear its handle and reset it to null so the next read wraps the
	 * current native style.
	 */
	private GeoStyle m_leaderLineStyle = null;
	/**
	 * Cached axes text style wrapper, following the same lazy creation and reset rules as
	 * m_leaderLineStyle.
	 */
	private TextStyle m_axesTextStyle = null;
	/**
	 * Cached graph text style wrapper, following the same lazy creation and reset rules as
	 * m_leaderLineStyle.
	 */
	private TextStyle m_graphTextStyle = null;

	/**
	 * Creates a new native graph theme and passes true as the disposable flag, so dispose may
	 * delete it later; the wrapper list starts empty and is not filled from native items here.
	 */
	public ThemeGraph() {
		long handle = ThemeGraphNative.jni_New();

		setHandle(handle, true);
		m_graphItems = new ArrayList();
	}

	/**
	 * Copy constructor that clones the source's native theme and wraps each item of the clone. A
	 * null source or one whose handle is already 0 is rejected with IllegalArgumentException
	 * before any native call is made.
	 */
	public ThemeGraph(ThemeGraph themeGraph) {
		if (themeGraph == null) {
			String message = InternalResource.loadString("themeGraph", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (themeGraph.getHandle() == 0) {
			String message = InternalResource.loadString("themeGraph",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The handle stored is the clone's, not the source's, and it is registered with the
		// disposable flag set to true.
		long handle = ThemeGraphNative.jni_Clone(themeGraph.getHandle());

		setHandle(handle, true);

		m_graphItems = new ArrayList();

		// The count is taken from the source's wrapper list rather than from getCount on the
		// clone, so it relies on that list matching the source's native item count; the array must
		// be sized before jni_GetItemHandles fills it.
		int count = themeGraph.getGraphItemsList().size();
		long[] itemHandles = new long[count];
		// Native code writes one item handle per array slot; wrappers are created in slot order so
		// list index i matches native item i.
		ThemeGraphNative.jni_GetItemHandles(getHandle(), itemHandles);

		for (int i = 0; i < count; i++) {
			long itemHandle = itemHandles[i];
			ThemeGraphItem themeGraphItemTemp = new ThemeGraphItem(itemHandle, this);
			m_graphItems.add(themeGraphItemTemp);
		}

	}

	/**
	 * Package-private constructor that wraps an existing native theme, with the caller deciding
	 * through disposable whether this object may delete it. Unlike the copy constructor it sizes
	 * the array from the native count: a native theme holding 4 items gives a 4-slot array and 4
	 * wrappers.
	 */
	ThemeGraph(long handle, boolean disposable) {
		setHandle(handle, disposable);

		m_graphItems = new ArrayList();

		// getCount also checks the handle, so a zero handle throws IllegalStateException here
		// before any array is allocated.
		int count = getCount();
		long[] itemHandles = new long[count];
		ThemeGraphNative.jni_GetItemHandles(getHandle(), itemHandles);

		for (int i = 0; i < count; i++) {
			long itemHandle = itemHandles[i];
			ThemeGraphItem themeGraphItemTemp = new ThemeGraphItem(itemHandle, this);
			m_graphItems.add(themeGraphItemTemp);
		}
	}

	/**
	 * Returns the cached wrapper rather than a fresh one, so repeated calls with the same index
	 * give the same object until setItem, exchangeItem, remove, clear or fromXML replaces it.
	 * Valid indexes run from 0 to count-1, with count read from native: with 3 items, i = 2
	 * returns the last wrapper and i = 3 throws IllegalArgumentException.
	 */
	public ThemeGraphItem getItem(int i) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();
		if (i < 0 || i >= count) {
            String message = InternalResource.loadString("index",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		return (ThemeGraphItem) m_graphItems.get(i);
	}

	/**
	 * Replaces the item at position i with a copy of the given item; the checks run in order
	 * handle, index, null item, value count, and any failure leaves both native and Java state
	 * unchanged.
	 */
	public void setItem(int i, ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setItem(int index, ThemeGraphItem item)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (i < 0 || i >= getCount()) {
            String message = InternalResource.loadString("index",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Each item must hold exactly one double value per memory key: if getMemoryKeys returns 3
		// keys and the item holds 2 values, the call throws before anything native changes.
		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length) {
			String message = InternalResource.loadString("item",
					"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A new ThemeGraphItem copied from the caller's item supplies the handle sent to native
		// code, so the caller's own object is not the one placed into the theme.
		long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(new ThemeGraphItem(item));

		ThemeGraphNative.jni_SetItem(getHandle(), i, itemHandle);

		// The item is read back from native at index i instead of reusing the copy's handle, so
		// the new wrapper refers to the object the native theme actually holds at that position.
		long relItemHandle = ThemeGraphNative.jni_GetItem(getHandle(), i);

		ThemeGraphItem newItem = new ThemeGraphItem(relItemHandle, this);
		ThemeGraphItem oldItem = (ThemeGraphItem) m_graphItems.set(i, newItem);
		// clearHandle is called on the displaced wrapper, the same release step that remove and
		// exchangeItem apply to wrappers that leave the list.
		oldItem.clearHandle();
	}

	/**
	 * The item count always comes from the native theme, not from m_graphItems; getItem, setItem,
	 * insert, exchangeItem, remove and both refresh helpers bound their indexes by this value.
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetCount(getHandle());
	}

	public boolean isGraphSizeFixed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsGraphSizeFixed(getHandle());
	}

	public void setGraphSizeFixed(boolean isGraphSizeFixed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsGraphSizeFixed(getHandle(), isGraphSizeFixed);
	}

	public String getOffsetX() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetOffsetX(getHandle());
	}

	/**
	 * A null offset is sent as the empty string, so the native setter never receives null; any
	 * other string is passed unchanged.
	 */
	public void setOffsetX(String xOffset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (xOffset == null) {
			xOffset = "";
		}

		ThemeGraphNative.jni_SetOffsetX(getHandle(), xOffset);
	}

	public String getOffsetY() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetOffsetY(getHandle());
	}

	public void setOffsetY(String yOffset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same null handling as setOffsetX: null becomes the empty string before the native call.
		if (yOffset == null) {
			yOffset = "";
		}

		ThemeGraphNative.jni_SetOffsetY(getHandle(), yOffset);
	}

	public ThemeGraphType getGraphType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// The native side reports the graph type as an int code; InternalEnum.parseUGCValue maps
		// it back to the ThemeGraphType constant, and setGraphType uses InternalEnum.getUGCValue
		// for the reverse direction.
		int ugcValue = ThemeGraphNative.jni_GetGraphType(getHandle());

		return (ThemeGraphType) InternalEnum.parseUGCValue(ThemeGraphType.class, ugcValue);
	}

	public void setGraphType(ThemeGraphType graphType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Null is rejected up front because there is no int code to send for it.
		if (graphType == null) {
			String message = InternalResource.loadString("themeGraphType",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = InternalEnum.getUGCValue(graphType);

		ThemeGraphNative.jni_SetGraphType(getHandle(), ugcValue);
	}

	public double getBarWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetBarWidth(getHandle());
	}

	public void setBarWidth(double barWidth) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Only negative widths are rejected; zero is accepted. For example 0.0 reaches native code
		// while -0.5 throws IllegalArgumentException.
		if (barWidth < 0) {
			String message = InternalResource.loadString("value",
					"ThemeGraph_TheArgumentOfBarWidthShoudBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetBarWidth(getHandle(), barWidth);
	}

	public double getStartAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetStartAngle(getHandle());
	}

	public void setStartAngle(double startAngle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// No range check is done on the start angle; any double, including negatives and values
		// above a full turn, is passed to native code unchanged.
		ThemeGraphNative.jni_SetStartAngle(getHandle(), startAngle);

	}

	public double getRoseAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetRoseAngle(getHandle());
	}

	public void setRoseAngle(double roseAngle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Zero is allowed and only negative angles throw, so 0.0 passes and -1.0 is rejected.
		if (roseAngle < 0) {
			String message = InternalResource.loadString("value",
					"ThemeGraph_RoseAngleShoudNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetRoseAngle(getHandle(), roseAngle);
	}

	public boolean isFlowEnabled() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsFlowEnabled(getHandle());
	}

	public void setFlowEnabled(boolean flowEnabled) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsFlowEnabled(getHandle(), flowEnabled);
	}

	public GeoStyle getLeaderLineStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Wrap the native style lazily and cache the wrapper
		if (m_leaderLineStyle == null) {
			long geoStyle = ThemeGraphNative.jni_GetLeaderLineStyle(getHandle());
			// When native code returns a zero style handle the cache stays null and this method
			// returns null; the next call asks native code again.
			if (geoStyle != 0) {
				m_leaderLineStyle = InternalGeoStyle.createInstance(geoStyle);
			}
		}

		return m_leaderLineStyle;
	}

	public void setLeaderLineStyle(GeoStyle leaderLineStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLeaderLineStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (leaderLineStyle == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A style whose handle is already 0 is rejected before it is cloned, so a disposed style
		// never reaches native code.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(leaderLineStyle) == 0) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native theme receives a copy of the caller's style
		GeoStyle tempLeaderLineStyle = (GeoStyle) leaderLineStyle.clone();
		// Only the handle of the clone is passed to the native setter; the caller's style object
		// is not handed over.
		long geoStyle = com.torrerio.data.InternalHandleDisposable.getHandle(tempLeaderLineStyle);
		ThemeGraphNative.jni_SetLeaderLineStyle(getHandle(), geoStyle);

	}

	public boolean isLeaderLineDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsLeaderLineDisplayed(getHandle());
	}

	public void setLeaderLineDisplayed(boolean isLeaderLineDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsLeaderLineDisplayed(getHandle(), isLeaderLineDisplayed);
	}

	public boolean isNegativeDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsNegativeDisplayed(getHandle());
	}

	public void setNegativeDisplayed(boolean isNegativeDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsNegativeDisplayed(getHandle(), isNegativeDisplayed);
	}

	public Color getAxesColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Color(int) reads only the low 24 RGB bits and always yields an opaque color, so any
		// alpha passed through setAxesColor does not show up here; a color set with alpha 128
		// reads back with alpha 255 and the same RGB.
		int ugcValue = ThemeGraphNative.jni_GetAxesColor(getHandle());
		return new Color(ugcValue);
	}

	public void setAxesColor(Color axesColor) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// getRGB packs alpha into bits 24 to 31 along with the RGB bits; a null color is not
		// checked and fails at getRGB with NullPointerException.
		ThemeGraphNative.jni_SetAxesColor(getHandle(), axesColor.getRGB());
	}

	public boolean isAxesDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsAxesDisplayed(getHandle());
	}

	public void setAxesDisplayed(boolean isAxesDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsAxesDisplayed(getHandle(), isAxesDisplayed);
	}

	public TextStyle getAxesTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same lazy caching rule as the leader line style: created once from a non-zero native
		// handle, otherwise null is returned and the next call retries.
		if (m_axesTextStyle == null) {
			long aTextStyle = ThemeGraphNative.jni_GetAxesTextStyle(getHandle());
			if (aTextStyle != 0) {
				m_axesTextStyle = InternalTextStyle.createInstance(aTextStyle);
			}
		}

		return m_axesTextStyle;
	}

	public void setAxesTextStyle(TextStyle axesTextStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (axesTextStyle == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A text style already disposed (handle 0) is rejected before cloning, matching the checks
		// in setLeaderLineStyle.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(axesTextStyle) == 0) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native theme receives a copy of the caller's style
		TextStyle tempAxesTextStyle = (TextStyle) axesTextStyle.clone();
		long taTextStyle = com.torrerio.data.InternalHandleDisposable.getHandle(tempAxesTextStyle);
		ThemeGraphNative.jni_SetAxesTextStyle(getHandle(), taTextStyle);

	}

	public boolean isAxesTextDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsAxesTextDisplayed(getHandle());
	}

	public void setAxesTextDisplayed(boolean isAxesTextDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsAxesTextDisplayed(getHandle(), isAxesTextDisplayed);
	}

	public boolean isAxesGridDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsAxesGridDisplayed(getHandle());
	}

	public void setAxesGridDisplayed(boolean isAxesGridDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsAxesGridDisplayed(getHandle(), isAxesGridDisplayed);
	}

	public TextStyle getGraphTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Lazy caching as with the axes text style; a zero native handle leaves the cache null.
		if (m_graphTextStyle == null) {
			long gTextStyle = ThemeGraphNative.jni_GetGraphTextStyle(getHandle());
			if (gTextStyle != 0) {
				m_graphTextStyle = InternalTextStyle.createInstance(gTextStyle);
			}
		}

		return m_graphTextStyle;
	}

	public void setGraphTextStyle(TextStyle graphTextStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (graphTextStyle == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The same disposed-argument check as setAxesTextStyle, done before the style is cloned.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(graphTextStyle) == 0) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The native theme receives a copy of the caller's style
		TextStyle tempGraphTextStyle = (TextStyle) graphTextStyle.clone();
		long tgTextStyle = com.torrerio.data.InternalHandleDisposable.getHandle(tempGraphTextStyle);
		ThemeGraphNative.jni_SetGraphTextStyle(getHandle(), tgTextStyle);
	}

	public ThemeGraphTextFormat getGraphTextFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = ThemeGraphNative.jni_GetGraphTextFormat(getHandle());

		// Int code from native mapped back to the ThemeGraphTextFormat constant through
		// InternalEnum, the reverse of setGraphTextFormat.
		return (ThemeGraphTextFormat) InternalEnum.parseUGCValue(ThemeGraphTextFormat.class, ugcValue);
	}

	public void setGraphTextFormat(ThemeGraphTextFormat graphTextFormat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (graphTextFormat == null) {
			String message = InternalResource.loadString("themeGraphTextFormat",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = InternalEnum.getUGCValue(graphTextFormat);

		ThemeGraphNative.jni_SetGraphTextFormat(getHandle(), ugcValue);
	}

	public boolean isGraphTextDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetIsGraphTextDisplayed(getHandle());
	}

	public void setGraphTextDisplayed(boolean isGraphTextDisplayed) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphNative.jni_SetIsGraphTextDisplayed(getHandle(), isGraphTextDisplayed);
	}

	public double getMinGraphSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetMinGraphSize(getHandle());
	}

	public void setMinGraphSize(double minGraphSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Zero and negative sizes are rejected, so 0.0 throws and 0.1 passes; this setter checks
		// only the sign and does not compare with getMaxGraphSize.
		if (minGraphSize <= 0) {
			String message = InternalResource.loadString("value",
					"ThemeGraph_TheArgumentOfMinGraphSizeShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetMinGraphSize(getHandle(), minGraphSize);
	}

	public double getMaxGraphSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphNative.jni_GetMaxGraphSize(getHandle());
	}

	public void setMaxGraphSize(double maxGraphSize) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same sign check as setMinGraphSize; it does not compare with getMinGraphSize, so keeping
		// min below max is left to the caller.
		if (maxGraphSize <= 0) {
			String message = InternalResource.loadString("value",
					"ThemeGraph_TheArgumentOfMaxGraphSizeShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		ThemeGraphNative.jni_SetMaxGraphSize(getHandle(), maxGraphSize);
	}

	public GraduatedMode getGraduatedMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int graduatedMode = ThemeGraphNative.jni_GetGraduatedMode(getHandle());

		// Maps the native int code back to a GraduatedMode constant, the reverse of the conversion
		// in setGraduatedMode.
		return (GraduatedMode) InternalEnum.parseUGCValue(GraduatedMode.class,
				graduatedMode);
	}

	public void setGraduatedMode(GraduatedMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (mode == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int ugcValue = InternalEnum.getUGCValue(mode);

		ThemeGraphNative.jni_SetGraduateMode(getHandle(), ugcValue);
	}

	/**
	 * @see com.torrerio.mapping.ThemeGraph#setMemoryKeys(int[])
	 */
	public int[] getMemoryKeys() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMemoryKeys()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// The array comes straight from native code; its length is the value count that setItem,
		// add and insert require each item's memory double values to match.
		return ThemeGraphNative.jni_GetMemoryKeys(getHandle());
	}

	/**
	 * Sets the memory keys of the theme.
	 * 
	 * @param keys The memory keys.
	 * @see com.torrerio.mapping.ThemeGraph#getMemoryKeys()
	 */
	public void setMemoryKeys(int[] keys) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMemoryKeys(int[] keys)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// The keys are passed as given, with no null or length check here. Changing their count
		// changes which items are accepted later: after setting 2 keys, only items holding 2
		// memory double values pass add, insert or setItem.
		ThemeGraphNative.jni_SetMemoryKeys(getHandle(), keys);
	}

	/**
	 * @return the index of the added item, or -1 on failure
	 */
	public int add(ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Same value-count rule as setItem: one memory double value per memory key, checked before
		// anything native changes.
		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length) {
			String message = InternalResource.loadString("item",
					"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A copy of the caller's item supplies the handle passed to native code, as in setItem.
		long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(new ThemeGraphItem(item));

		// jni_Add returns the new item's index, or -1 when native code did not add it; on -1 the
		// wrapper list is left untouched and -1 is returned.
		int index = ThemeGraphNative.jni_Add(getHandle(), itemHandle);

		if (index != -1) {
			// The stored item is read back by its returned index so the new wrapper refers to the
			// native object, not to the temporary copy.
			long relItemHandle = ThemeGraphNative.jni_GetItem(getHandle(), index);

			ThemeGraphItem newItem = new ThemeGraphItem(relItemHandle, this);
			m_graphItems.add(newItem);

			// Once the list has grown to the new native count, every wrapper is rebound to its
			// current item and style handles so the whole list stays in step with the native
			// collection.
			refreshGraphItemAndStyle();
		}

		return index;
	}

	/**
	 * @param index
	 *            position of the new item; an index equal to the item count
	 *            appends the item to the end.
	 * @param item ThemeGraphItem
	 * 
	 * @return true if the item was inserted
	 */
	public boolean insert(int index, ThemeGraphItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();
		// The upper bound is count, not count-1, because inserting at count means appending; with
		// 3 items, indexes 0 to 3 pass and 4 throws.
		if (index < 0 || index > count) {
            String message = InternalResource.loadString("index",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (item.getMemoryDoubleValues().length != this.getMemoryKeys().length) {
			String message = InternalResource.loadString("item",
					"ThemeGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long itemHandle = com.torrerio.data.InternalHandleDisposable.getHandle(new ThemeGraphItem(item));

		boolean isInserted = false;

		// Appending goes through jni_Add, and success needs the returned index to equal the old
		// count: with 3 items and index 3, jni_Add must return 3 or nothing on the Java side
		// changes.
		if (index == count) {
			int jniItemIndex = ThemeGraphNative.jni_Add(getHandle(), itemHandle);
			if (jniItemIndex == count) {
				isInserted = true;

				long relItemHandle = ThemeGraphNative.jni_GetItem(getHandle(), index);

				ThemeGraphItem newItem = new ThemeGraphItem(relItemHandle, this);
				m_graphItems.add(newItem);

				refreshGraphItemAndStyle();
			}
		} else {
			// Inserting in the middle goes through jni_Insert, and success needs the returned
			// index to equal the requested one. The list insert then shifts later wrappers right
			// to match native order: with 3 items and index 1, the new wrapper goes to 1 and the
			// old ones at 1 and 2 move to 2 and 3.
			int jniItemIndex = ThemeGraphNative.jni_Insert(getHandle(), index, itemHandle);
			if (jniItemIndex == index) {
				isInserted = true;

				long relItemHandle = ThemeGraphNative.jni_GetItem(getHandle(),
						index);

				ThemeGraphItem newItem = new ThemeGraphItem(relItemHandle, this);
				m_graphItems.add(index, newItem);

				refreshGraphItemAndStyle();
			}
		}

		// False means native code reported a different index or failure, in which case the wrapper
		// list was not changed.
		return isInserted;
	}

	/**
	 * @return true if the two items were exchanged
	 */
	public boolean exchangeItem(int index1, int index2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();

		// Both indexes must lie in 0 to count-1; each is checked separately so the message names
		// the argument that is out of range.
		if (index1 < 0 || index1 >= count) {
            String message = InternalResource.loadString("index1",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		if (index2 < 0 || index2 >= count) {
            String message = InternalResource.loadString("index2",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		boolean isExchangeItem = ThemeGraphNative.jni_ExchangeItem(getHandle(), index1, index2);

		// After a native swap both positions get new wrappers read from native code, rather than
		// the old wrappers being swapped in the list; the old two are kept in locals so their
		// handles can be cleared afterwards.
		if (isExchangeItem) {
			ThemeGraphItem newItem1 = (ThemeGraphItem) m_graphItems.get(index1);
			ThemeGraphItem newItem2 = (ThemeGraphItem) m_graphItems.get(index2);

			long relItemHandle1 = ThemeGraphNative.jni_GetItem(getHandle(), index1);
			ThemeGraphItem relItem1 = new ThemeGraphItem(relItemHandle1, this);
			m_graphItems.set(index1, relItem1);

			long relItemHandle2 = ThemeGraphNative.jni_GetItem(getHandle(), index2);
			ThemeGraphItem relItem2 = new ThemeGraphItem(relItemHandle2, this);
			m_graphItems.set(index2, relItem2);

			// The old wrappers no longer match their positions
			newItem1.clearHandle();
			newItem2.clearHandle();
		}

		return isExchangeItem;
	}

	/**
	 * @return the index of the matching item, or -1 for a null or blank text
	 */
	public int indexOf(String text) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;
		// Null, empty or whitespace-only text returns -1 without a native call; other text is
		// passed untrimmed, so " a " is sent exactly as given.
		if (text != null && text.trim().length() != 0) {
			index = ThemeGraphNative.jni_IndexOf(getHandle(), text);
		}
		return index;
	}

	/**
	 * @return true if the item was removed
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index",
            		"Global_IndexOutOfBounds", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

		// The native item is removed first, and the wrapper list is changed only when native code
		// reports success.
		boolean isRemoved = ThemeGraphNative.jni_RemoveAt(getHandle(), index);

		// The wrapper at the index has its handle cleared before it leaves the list, and the
		// remaining wrappers are rebound because every item after the index moves down by one.
		if (isRemoved) {
			((ThemeGraphItem) m_graphItems.get(index)).clearHandle();
			m_graphItems.remove(index);

			refreshGraphItemAndStyle();
		}

		return isRemoved;
	}

	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Native items are cleared first; the wrappers are then released and the list emptied,
		// while the cached style wrappers are left as they are.
		ThemeGraphNative.jni_Clear(getHandle());

		// m_graphItems is null only after clearHandle, and this guard keeps clearGraphItemsList
		// from running on a null list.
		if (m_graphItems != null)
			clearGraphItemsList();
	}

	@Override
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Builds a single summary string ending in a newline by calling each public getter in a
		// fixed order, so each value costs its own handle check and native call. getAxesTextStyle
		// may create and cache the axes text style wrapper as a side effect, and the graph text
		// format is printed with name() while the other enums use toString.
		StringBuffer toString = new StringBuffer();

		toString.append("{AxesColor = {");
		toString.append(this.getAxesColor().toString());
		toString.append("},AxesTextStyle = ");
		toString.append(this.getAxesTextStyle().toString());
		toString.append(",BarWidth = ");
		toString.append(this.getBarWidth());
		toString.append(",Count = ");
		toString.append(this.getCount());
		toString.append(",GraduatedMode = ");
		toString.append(this.getGraduatedMode());
		toString.append(",GraphTextFormat = ");
		toString.append(this.getGraphTextFormat().name());
		toString.append(",GraphType = ");
		toString.append(this.getGraphType());
		toString.append(",IsAxesDisplayed = ");
		toString.append(this.isAxesDisplayed());
		toString.append(",IsAxesGridDisplayed = ");
		toString.append(this.isAxesGridDisplayed());
		toString.append(",IsAxesTextDisplayed = ");
		toString.append(this.isAxesTextDisplayed());
		toString.append(",IsFlowEnabled = ");
		toString.append(this.isFlowEnabled());
		toString.append(",IsGraphSIzeFixed = ");
		toString.append(this.isGraphSizeFixed());
		toString.append(",IsGraphTextDisplayed = ");
		toString.append(this.isGraphTextDisplayed());
		toString.append(",IsLeaderLineDisplayed = ");
		toString.append(this.isLeaderLineDisplayed());
		toString.append(",IsNegativeDisplayed = ");
		toString.append(this.isNegativeDisplayed());
		toString.append(",MaxGraphSize = ");
		toString.append(this.getMaxGraphSize());
		toString.append(",MinGraphSize = ");
		toString.append(this.getMinGraphSize());
		toString.append(",OffsetX = ");
		toString.append(this.getOffsetX());
		toString.append(",OffsetY = ");
		toString.append(this.getOffsetY());
		toString.append(",RoseAngle = ");
		toString.append(this.getRoseAngle());
		toString.append(",StartAngle = ");
		toString.append(this.getStartAngle());
		toString.append("}\n");

		return toString.toString();
	}

	public void dispose() {
		// Only an instance registered as disposable may be disposed; any other throws
		// UnsupportedOperationException, even when its handle is already 0.
		if (getIsDisposable() == false) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}

		// The native theme is deleted before clearHandle releases the wrappers and zeroes the
		// handle; a second dispose on a disposable instance finds handle 0 and does nothing more.
		if (getHandle() != 0) {
			ThemeGraphNative.jni_Delete(getHandle());
			clearHandle();
		}
        
	}

	@Override
	public boolean fromXML(String xmlString) {
		// The parent class performs the load; the wrapper work below runs only when it reports
		// success, and the parent's result is returned unchanged.
		boolean fromXML = super.fromXML(xmlString);

		// Cached style wrappers and items point to the replaced native objects
		if (fromXML) {
			if (m_leaderLineStyle != null) {
				InternalGeoStyle.clearHandle(m_leaderLineStyle);
				m_leaderLineStyle = null;
			}

			if (m_axesTextStyle != null) {
				InternalTextStyle.clearHandle(m_axesTextStyle);
				m_axesTextStyle = null;
			}

			if (m_graphTextStyle != null) {
				InternalTextStyle.clearHandle(m_graphTextStyle);
				m_graphTextStyle = null;
			}

			// The item wrappers are rebuilt from scratch rather than rebound, because
			// refreshGraphItemsList sizes the new list from getCount and so follows whatever item
			// count the XML produced.
			refreshGraphItemsList();
		}

		return fromXML;
	}

	@Override
	protected void clearHandle() {
		// Every wrapper that refers into the native theme is released before the handle is set to
		// 0; m_graphItems is then set to null, which the null checks in clear and
		// refreshGraphItemsList guard against.
		if (m_graphItems != null) {
			clearGraphItemsList();
			m_graphItems = null;
		}

		if (m_leaderLineStyle != null) {
			InternalGeoStyle.clearHandle(m_leaderLineStyle);
			m_leaderLineStyle = null;
		}

		if (m_axesTextStyle != null) {
			InternalTextStyle.clearHandle(m_axesTextStyle);
			m_axesTextStyle = null;
		}

		if (m_graphTextStyle != null) {
			InternalTextStyle.clearHandle(m_graphTextStyle);
			m_graphTextStyle = null;
		}
		setHandle(0);
	}

	/**
	 * Package-private access to the live list itself, not a copy; the copy constructor reads its
	 * size, so any change made through it must keep the list matching the native items.
	 */
	ArrayList getGraphItemsList() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGraphItemsList()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return m_graphItems;
	}

	/**
	 * Each wrapper's handle is cleared before the list is emptied; the list object itself is kept
	 * so it can be refilled.
	 */
	private void clearGraphItemsList() {
		int itemCount = m_graphItems.size();
		for (int i = 0; i < itemCount; i++) {
			((ThemeGraphItem) m_graphItems.get(i)).clearHandle();
		}
		m_graphItems.clear();
	}

	/**
	 * Rebuilds the item wrappers from the native item handles.
	 */
	private void refreshGraphItemsList() {
		if (m_graphItems != null) {
			clearGraphItemsList();
		}

		// The count is read from native code after the old wrappers are released, and the handle
		// array is sized to it before jni_GetItemHandles fills it.
		int count = getCount();
		long[] itemHandles = new long[count];
		ThemeGraphNative.jni_GetItemHandles(getHandle(), itemHandles);

		for (int i = 0; i < count; i++) {
			long itemHandle = itemHandles[i];
			ThemeGraphItem themeGraphItemTemp = new ThemeGraphItem(itemHandle,
					this);
			m_graphItems.add(themeGraphItemTemp);
		}
	}

	/**
	 * Rebinds every item wrapper to its current native item and style handles.
	 */
	private void refreshGraphItemAndStyle() {
		// Requires m_graphItems to already hold as many wrappers as the native count, because
		// getItem(i) checks i against getCount and then reads the list. Callers add or remove the
		// wrapper before calling, so after add raises the count to 5 the list also holds 5.
		int count = getCount();
		long[] itemHandles = new long[count];
		long[] styleHandles = new long[count];
		// Native code fills two parallel arrays, with item handle and style handle for native item
		// i at the same index i.
		ThemeGraphNative.jni_GetItemAndStyleHandles(getHandle(), itemHandles, styleHandles);

		for (int i = 0; i < count; i++) {
			ThemeGraphItem graphItem = (ThemeGraphItem) getItem(i);
			graphItem.refreshItemAndStyle(itemHandles[i], styleHandles[i]);
		}
	}
}
