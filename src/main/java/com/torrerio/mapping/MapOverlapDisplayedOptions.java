/*
 * Holds a set of rules, kept in a native object, that decide whether labels, text,
 * graduated-symbol themes and graph themes may overlap when drawn. The Java object keeps only a
 * handle: every getter and setter forwards straight to MapOverlapDisplayedOptionsNative, so no
 * value is cached on the Java side. A handle of 0 marks a disposed object, and every accessor
 * checks for it first and throws IllegalStateException. Ownership is fixed at construction. Only
 * disposable instances may free the native object through dispose(); the others throw when asked
 * to.
 */
package com.torrerio.mapping;

import com.torrerio.data.Size2D;

/**
 * <p>
 * MapOverlapDisplayedOptions 类说明比较标签、文本等要素是否应该重叠显示。
 * <P>
 * MapOverlapDisplayedOptions 主要用于如果在一个制图环境绘制标签（Label）和标注文本
 * （CADText）的时候， 某个对象无法完整显示或者与其他对象重叠，优先显示哪一个。
 * 该类中包括的一些重叠规则类型有： 标签（Label）与其他标签重叠、
 * 标签（Label）与标注文本（CADText）重叠、 标注文本（CADText）与其他标注文本重叠、
 * 分级符号专题图（ThemeGraduatedSymbol）与其他要素是否重叠和统计图专题图（ThemeGraph）
 * 与其他要素是否重叠等。这些属性会 应用到所有三种类型的制图环境中，包括 LabelTextTemplate 进行布局的制图、Layout
 * 类直接构建的制图和文本唯一值专题图（ThemeUniqueLabel）使用配置文件所定义的制图。
 * 如果软件经过多次设置这个比较规则类型，则软件以调用的顺序来排列对应的比较规则。
 * 如果对象与前面的比较规则各自对应的对象重叠则执行后面的比较规则与之比较，否则直接在当前环境中 绘制。
 * 如果不调用这个类，系统不比较 Label 和 Label、Label 和 CADText、CADText 和 CADText 是否重叠。
 * 如果设置 ThemeOverlapDisplayedOptions
 * 属性的 SwitchType 为 MapOverlapDisplayedOptionsSwitch.ON 状态时，该类对于它的比较规则才有效。
 * <P>
 * 当前规则的重叠比较顺序为：标签（Label）与其他标签重叠->标签（Label）与标注文本（CADText）重叠
 * ->标注文本（CADText）与其他标注文本重叠->分级符号专题图（ThemeGraduatedSymbol）与其他要素是否重叠
 * ->统计图专题图（ThemeGraph）与其他要素是否重叠。
 * </p>
 * 
 */
public class MapOverlapDisplayedOptions extends InternalHandleDisposable {

	/**
	 * Wraps a native handle that already exists. When isDisposable is false, the handle belongs to
	 * someone else, and dispose() will refuse to free it.
	 */
	MapOverlapDisplayedOptions(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * <p>
	 * 默认构造函数。 用于构造空对象。
	 * <p>
	 * 
	 */
	public MapOverlapDisplayedOptions() {
		// jni_New allocates a fresh native options object, which this instance owns; that is why
		// it is created as disposable.
		long handle = MapOverlapDisplayedOptionsNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 手动释放该对象所占用的资源。
	 */
	public void dispose() {
		// Only owned handles may be deleted. A wrapper built with isDisposable false throws
		// UnsupportedOperationException here instead of freeing memory that another object still
		// uses.
		if (getIsDisposable()) {
			// A handle that is already 0 skips the native delete, so calling dispose() a second
			// time does nothing.
			if (getHandle() != 0) {
				MapOverlapDisplayedOptionsNative.jni_Delete(getHandle());
				// After the handle is zeroed, every accessor below throws IllegalStateException
				// instead of passing a freed handle to native code.
				setHandle(0L);
				clearHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/**
	 * Clears the Java-side handle only; it never calls jni_Delete, so it does not free native
	 * memory.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0L);
	}

	/**
	 * <p>
	 * 获取一个值，判断在进行专题图裁滤的时候，被叠加的专题图中是否有文本对象与其他标签是重叠的。
	 * <p>
	 * 
	 * 
	 * @return True表示被叠加的专题图中可以存在文本对象与其他标签重叠的现象； False表示被叠加的专题图中
	 *         不可以存在文本对象与其他标签重叠的现象。
	 */
	public boolean getAllowTextOverlap() {
		// Shared guard, repeated in each accessor: a zero handle means the object was disposed.
		// The message is looked up by the method signature in the mapping_resources table.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowTextOverlap()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Read live from the native object on every call, so a change made through another wrapper
		// of the same handle shows up here.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowTextOverlap(getHandle());
	}

	/**
	 * <p>
	 * 设置一个值，判断在进行专题图裁滤的时候，被叠加的专题图中是否有文本对象与其他标签是重叠的。
	 * <p>
	 * 
	 * 
	 * @param value
	 *            True表示被叠加的专题图中可以存在文本对象与其他标签重叠的现象； False表示被叠加的专题图中
	 *            不可以存在文本对象与其他标签重叠的现象。
	 */
	public void setAllowTextOverlap(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowTextOverlap(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Written directly into the native object; no Java field keeps the value.
		MapOverlapDisplayedOptionsNative.jni_SetAllowTextOverlap(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取一个值，判断在进行专题图裁滤的时候，被叠加的专题图中是否有标签对象与其他标签是重叠的。
	 * <p>
	 * 
	 * 
	 * @return True表示被叠加的专题图中可以存在标签对象与其他标签重叠的现象； False表示被叠加的专题图中不可
	 *         以存在标签对象与其他标签重叠的现象。
	 */
	public boolean getAllowPointOverlap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowPointOverlap()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native flag that setAllowPointOverlap writes.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowPointOverlap(getHandle());
	}

	/**
	 * <p>
	 * 设置一个值，判断在进行专题图裁滤的时候，被叠加的专题图中是否有标签对象与其他标签是重叠的。
	 * <p>
	 * 
	 * 
	 * @param value
	 *            True表示被叠加的专题图中可以存在标签对象与其他标签重叠的现象；False表示被叠加的专题图中不可
	 *            以存在标签对象与其他标签重叠的现象。
	 */
	public void setAllowPointOverlap(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowPointOverlap(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Stored natively; the label-to-label rule takes effect only when the native drawing code
		// reads this object.
		MapOverlapDisplayedOptionsNative.jni_SetAllowPointOverlap(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取一个值，判断在进行专题图裁滤的时候，被叠加的专题图中标签对象与文本对象是否重叠。
	 * <p>
	 * 
	 * 
	 * @return True表示被叠加的专题图中可以存在标签对象与文本对象重叠的现象； False表示被叠加的专题图中不可
	 *         以存在标签对象与文本对象重叠的现象。
	 */
	public boolean getAllowTextAndPointOverlap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowTextAndPointOverlap()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native flag that setAllowTextAndPointOverlap writes.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowTextAndPointOverlap(getHandle());
	}

	/**
	 * <p>
	 * 设置一个值，判断在进行专题图裁滤的时候，被叠加的专题图中标签对象与文本对象是否重叠。
	 * <p>
	 * <p>
	 * 
	 * 
	 * @param value
	 *            True表示被叠加的专题图中可以存在标签对象与文本对象重叠的现象；False表示被叠加的专题图中不可
	 *            以存在标签对象与文本对象重叠的现象。
	 */
	public void setAllowTextAndPointOverlap(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowTextAndPointOverlap(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Controls label-to-text overlap; it is separate from the label-to-label and text-to-text
		// flags above.
		MapOverlapDisplayedOptionsNative.jni_SetAllowTextAndPointOverlap(getHandle(), value);
	}

	/**
	 * <p>
	 * 在进行专题图裁滤的时候，被叠加的专题图资料中是否存在点对象不再显示，让其对应的标签和文本显示的标志。
	 * 如果存在，则其标签和文本中的点对象显示；否则，点对象显示，文本不显示。
	 * <p>
	 * 
	 * @return 如果返回True值，则表示被叠加的资料中，对象与对象发生重叠的现象时，指示点对文本和标签的影响。
	 *         True则表示点对文本和标签有影响，即当发生重叠时， 文本和标签显示，将其对应的底图中的点对象设为不显示；
	 *         False则表示点对文本和标签没有影响 ，即当发生重叠时，文本和标签不显示。
	 * 
	 */
	public boolean getAllowPointWithTextDisplay() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowPointWithTextDisplay()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native flag that setAllowPointWithTextDisplay writes.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowPointWithTextDisplay(getHandle());
	}

	/**
	 * <p>
	 * 在进行专题图裁滤的时候，被叠加的专题图资料中是否存在点对象不再显示，让其对应的标签和文本显示的标志。
	 * 如果存在，则其标签和文本中的点对象显示；否则，点对象显示，文本不显示。
	 * <p>
	 * <p>
	 * 
	 * 
	 * @param value
	 *            True则表示点对文本和标签有影响，
	 *            即当发生重叠时，文本和标签显示，将其对应的底图中的点对象设为不显示；
	 *            False则表示点对文本和标签没有影响，即当发生重叠时，文本和标签不显示。
	 */
	public void setAllowPointWithTextDisplay(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowPointWithTextDisplay(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Controls whether points may give way to their labels and text; it is independent of the
		// plain overlap flags.
		MapOverlapDisplayedOptionsNative.jni_SetAllowPointWithTextDisplay(getHandle(), value);
	}

	/**
	 * <p>
	 * 当标签或标注文本与分级符号专题图叠加的时候是否可以重叠显示。
	 * <p>
	 * 
	 * 
	 * @return 当标签或标注文本与分级符号专题图叠加的时候是否可以重叠显示。
	 */

	public boolean getAllowThemeGraduatedSymbolOverlap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowThemeGraduatedSymbolOverlap()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native flag that setAllowThemeGraduatedSymbolOverlap writes.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowThemeGraduatedSymbolOverlap(getHandle());
	}

	/**
	 * <p>
	 * 设置当标签或标注文本与分级符号专题图叠加的时候是否可以重叠显示。
	 * <p>
	 * 
	 * 
	 * @param value
	 *            当标签或标注文本与分级符号专题图叠加的时候是否可以重叠显示。
	 */
	public void setAllowThemeGraduatedSymbolOverlap(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowThemeGraduatedSymbolOverlap(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Applies to overlaps with graduated-symbol themes only; graph themes have their own flag
		// below.
		MapOverlapDisplayedOptionsNative.jni_SetAllowThemeGraduatedSymbolOverlap(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取一个值，该值指示标签或标注文本与统计图专题图叠加的时候是否可以重叠显示。
	 * <p>
	 * 
	 * 
	 * @return 标签或标注文本与统计图专题图叠加的时候是否可以重叠显示。
	 */
	public boolean getAllowThemeGraphOverlap() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllowThemeGraphOverlap()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native flag that setAllowThemeGraphOverlap writes.
		return MapOverlapDisplayedOptionsNative.jni_GetAllowThemeGraphOverlap(getHandle());
	}

	/**
	 * <p>
	 * 设置一个值，该值指示标签或标注文本与统计图专题图叠加的时候是否可以重叠显示。
	 * <p>
	 * <p>
	 * 
	 * 
	 * @param value
	 *            True表示标签或标注文本与统计图专题图叠加的时候可以重叠显示，False表示不能重叠显示。
	 */
	public void setAllowThemeGraphOverlap(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAllowThemeGraphOverlap(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Applies to overlaps with graph themes only.
		MapOverlapDisplayedOptionsNative.jni_SetAllowThemeGraphOverlap(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取一个值，当标签或者标注文本与要素重叠的时候，用于指示比较时检索的 Rectangle2D 的最小面积。
	 * <p>
	 * 
	 * @return 当标签或者标注文本与要素重叠的时候，用于指示比较时检索的 Rectangle2D 的最小面积。
	 */
	public Size2D getOverlappedSpaceSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOverlappedSpaceSize()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills a caller-supplied two-element buffer instead of returning a value.
		// Index 0 becomes the width and index 1 the height of the new Size2D.
		double[] returnValue = new double[2];
		MapOverlapDisplayedOptionsNative.jni_GetOverlappedSpaceSize(getHandle(), returnValue);
		// Returns a new Size2D on each call, so changing it has no effect until it is passed back
		// to setOverlappedSpaceSize.
		return new Size2D(returnValue[0], returnValue[1]);
	}

	/**
	 * <p>
	 * 设置一个值，当标签或者标注文本与要素重叠的时候，用于指示比较时检索的 Rectangle2D 的最小面积。
	 * <p>
	 * <p>
	 * 
	 * 
	 * @param size
	 *            当标签或者标注文本与要素重叠的时候，用于指示比较时检索的 Rectangle2D 的最小面积。
	 */
	public void setOverlappedSpaceSize(Size2D size) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlappedSpaceSize(double value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Width and height are passed as separate doubles, so later changes to size are not seen.
		// A null size throws NullPointerException from getWidth.
		MapOverlapDisplayedOptionsNative.jni_SetOverlappedSpaceSize(getHandle(), size.getWidth(), size.getHeight());
	}
}
