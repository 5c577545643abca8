/*
 * Wraps a native map-border object that is reached through a long handle. The class exposes the
 * border's type, the inner and outer frame and line colors, widths, intervals and styles, the fill
 * and corner-fill images, texts, text styles, directions, and its bounds. Every getter and setter
 * first rejects a zero handle with IllegalStateException and then forwards to a static
 * GeoMapBorderNative call. Enums cross that boundary as int codes through value() and
 * Enum.parseUGCValue, and colors cross as packed ints. Style getters wrap a native style handle
 * once and cache the wrapper in a field, and clearHandle releases those caches before zeroing this
 * object's handle.
 */
package com.torrerio.data;

import java.awt.Color;
import java.io.File;

/**
 * 図郭フォーマットを表す
 * <p>图幅范围线风格控制类。需要设置框内填充信息、框内文本和角隅填充信息、框内线文本、框内范围线、框外范围线、框外边框等信息的设置分别实现。
 * </p>
 */
public class GeoMapBorder extends Geometry {
	/**
	 * GeoMapBorderのコンストラクター
	 */
	public GeoMapBorder() {
		// jni_New creates a new native border. This wrapper registers it with true, unlike the
		// referencing constructor, which passes false; dispose refuses to run when getIsDisposable
		// is false.
		long mapBorderHandle = GeoMapBorderNative.jni_New();
		setHandle(mapBorderHandle, true);
	}
	/**
	 * GeoMapBorderのコンストラクター
	 * @param geoMapBorder 他のGeoMapBorderオブジェクトの原型を使用します。
	 */
	public GeoMapBorder(GeoMapBorder geoMapBorder) {
		// A null source fails with NullPointerException before its handle is read, so getHandle is
		// never called on null.
		if (geoMapBorder == null) {
			String message = InternalResource.loadString("geoMapBorder",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// A zero handle means the source was already disposed. The failure is the argument's
		// state, so it is reported as IllegalArgumentException, not IllegalStateException.
		long geoMapBorderHandle = InternalHandleDisposable
				.getHandle(geoMapBorder);
		if (geoMapBorderHandle == 0) {
			String message = InternalResource.loadString("geoMapBorder",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_Clone returns a new handle that this wrapper registers as its own with true, so
		// dispose on this object deletes this handle and not the source's.
		long mapBorderHandle = GeoMapBorderNative
				.jni_Clone(geoMapBorderHandle);
		setHandle(mapBorderHandle, true);

	}
	/**
	 * 参照用GeoMapBorderのコンストラクター
	 * @param handle GeoMapBorderのハンドルを表します。
	 */
	GeoMapBorder(long handle) {
		// Wraps a handle obtained elsewhere without claiming it; the false flag makes dispose
		// throw UnsupportedOperationException instead of deleting it. Being package-private, only
		// this package can build such a view.
		setHandle(handle, false);
	}
	
	/**
	 * 取得当前范围线的边框类别。
	 * @return 返回范围线的边框类别
	 */
	public GeoMapBorderType getBorderType(){
		// Each getter and setter opens with this guard. After dispose, clearHandle has set the
		// handle to 0, and any later call fails here before native code would receive 0.
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");	
			throw new IllegalStateException(message);
		}
		// The native side stores the border type as an int. Enum.parseUGCValue maps it back to the
		// GeoMapBorderType constant whose value() the setter sent.
		int borderType = GeoMapBorderNative.jni_GetBorderType(getHandle());
		return (GeoMapBorderType) Enum.parseUGCValue(GeoMapBorderType.class,
				borderType);
	}
	
	/**
	 * 设置当前范围线的边框类别。
	 * @param geoMapBorderType 用于设置边框类别
	 */
	public void setBorderType(GeoMapBorderType geoMapBorderType){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setType(GeoMapBorderType geoMapBorderType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The handle is checked before the argument, so a disposed object reports its own state
		// even when the argument is also null.
		if (geoMapBorderType == null) {
			String message = InternalResource.loadString("geoMapBorderType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// value() is the int code the native side stores; getBorderType reverses it through
		// parseUGCValue.
		int borderType = geoMapBorderType.value();
		GeoMapBorderNative.jni_SetBorderType(getHandle(), borderType);
	}
	
	/**
	 * 获取当前框内填充类型。
	 * @return 返回框内填充类型，具体参考GeoMapBorderFillType
	 */
	public GeoMapBorderFillType getFillType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same int-to-enum mapping as getBorderType, using the GeoMapBorderFillType table.
		int fillType = GeoMapBorderNative.jni_GetFillType(getHandle());
		return (GeoMapBorderFillType) Enum.parseUGCValue(
				GeoMapBorderFillType.class, fillType);
	}
	
	/**
	 * 设置当前框内填充类型。
	 * @param geoMapBorderFillType 框内填充类型，具体参考GeoMapBorderFillType。
	 */
	public void setFillType(GeoMapBorderFillType geoMapBorderFillType){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillType(GeoMapBorderFillType geoMapBorderFillType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapBorderFillType == null) {
			String message = InternalResource.loadString("geoMapBorderFillType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The fill type crosses to native code as its int code only.
		int fillType = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetFillType(getHandle(), fillType);
	}
	
	/**
	 * 获取当前的角隅填充类型
	 * @return 返回角隅填充类型
	 */
	public GeoMapBorderFillType getCornerFillType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCornerFillType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The corner fill uses the same GeoMapBorderFillType codes as the inner fill, so one enum
		// describes both.
		int cornerFillType = GeoMapBorderNative.jni_GetCornerFillType(getHandle());
		return (GeoMapBorderFillType) Enum.parseUGCValue(GeoMapBorderFillType.class, cornerFillType);		
	}
	
	/**
	 * 设置角隅填充类型。
	 * @param geoMapBorderFillType 角隅填充类型。
	 */
	public void setCornerFillType(GeoMapBorderFillType geoMapBorderFillType){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCornerFillType(GeoMapBorderFillType geoMapBorderFillType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (geoMapBorderFillType == null) {
			String message = InternalResource.loadString("geoMapBorderFillType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int cornerFillType = geoMapBorderFillType.value();
		GeoMapBorderNative.jni_SetCornerFillType(getHandle(), cornerFillType);
	}
	
	
	/**
	 * 获取当前框内填充图象的文件名。
	 * @return 返回框内填充图象的文件名。
	 */
	public String getFillImageFile(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillImageFile()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns whatever name the native side holds; reading performs no file existence check.
		return GeoMapBorderNative.jni_GetFillImageFile(getHandle());
	}
	/**
	 * 设置当前框内填充图象的文件。
	 * @param value 框内填充图象的文件名。
	 */
	public void setFillImageFile(String value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null and the empty string skip the existence check and go to native code as given. Any
		// other value must name an existing path, resolved by java.io.File against the working
		// directory. For example, "missing.png" with no such file throws IllegalArgumentException
		// before the native setter runs.
		if ((value != null) && !value.equals("") && !new File(value).exists()) {
			String message = InternalResource.loadString("value", 
					"GeoMapBorder_TheFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only reached once the path check above has passed or been skipped.
		GeoMapBorderNative.jni_SetFillImageFile(getHandle(),value);
	}
	
	/**
	 * 获取角隅填充图形的文件名
	 * @return 返回角隅填充图象的文件名。
	 */
	public String getCornerFillImageFile(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCornerFillImageFile()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the corner image name held natively, with no check on the file.
		return GeoMapBorderNative.jni_GetCornerFillImageFile(getHandle());
	}
	/**
	 * 设置角隅填充图象的文件。
	 * @param value 角隅填充图象的文件名。
	 */
	public void setCornerFillImageFile(String value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCornerFillImageFile(String value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as setFillImageFile: null or empty passes unchecked, otherwise the path must
		// exist.
		if ((value != null) && !value.equals("") && !new File(value).exists()) {
			String message = InternalResource.loadString("value", 
					"GeoMapBorder_TheFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetCornerFillImageFile(getHandle(),value);
	}
	
	
 
	/**
	 * 版面范围を取得します。
	 */
	@Override
	public Rectangle2D getBounds() {
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);	
		}
	    // Native code fills this four-element array in place. Its entries go in order to
	    // Rectangle2D's four-argument constructor; setBounds sends left, bottom, right, top in
	    // that same order.
	    double[] bounds = new double[4];
		GeoMapBorderNative.jni_GetBounds(getHandle(),bounds);		   
	    return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
	
	/**
	 * 版面の範囲を設定します。
	 * @param bounds 版面範囲を設定します。
	 */
	public void setBounds(Rectangle2D bounds){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setBounds(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);	
		}
		// Only the four edges cross the boundary, read from the rectangle as left, bottom, right,
		// top.
		GeoMapBorderNative.jni_SetBounds(getHandle(), 
				bounds.getLeft(), bounds.getBottom(), 
				bounds.getRight(), bounds.getTop() );	
	}
	
	/**
	 * 获取当前框内填充颜色。
	 * @return 返回当前的框内填充颜色。
	 */
	public  Color getInFrameColor(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInFrameColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The native int is read as a packed RGB value. new Color(int) ignores the top byte, so
		// the returned color is always opaque even when setInFrameColor was given a translucent
		// one.
		return new Color(GeoMapBorderNative.jni_GetInFrameColor(getHandle()));
	}
	/**
	 * 设置当前框内的填充的颜色。
	 * @param value 框内填充的颜色。
	 */
	public  void setInFrameColor(Color value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setInFrameColor(Color value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// getRGB packs alpha in bits 24 to 31 and red, green, blue below it. For example, opaque
		// red becomes 0xFFFF0000.
		GeoMapBorderNative.jni_SetInFrameColor(getHandle(),value.getRGB());
	}
	/**
	 * 获取当前框内的填充几何图形风格。
	 * @return 返回框内的填充几何图形风格。
	 */
	public GeoStyle getInFrameStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getInFrameStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The wrapper is built only on the first call that finds a nonzero native handle, then
		// cached in inFrameStyle. Later calls return that same GeoStyle instance. If native code
		// returns 0, null is returned and the next call asks native code again.
		if(inFrameStyle == null)
		{
			long styleHandle = GeoMapBorderNative.jni_GetInFrameStyle(getHandle());
			if(styleHandle!=0)
			{
				// The cached wrapper is tied to this border: clearHandle calls its clearHandle and
				// drops it when this border is disposed.
				inFrameStyle =  new GeoStyle(styleHandle);
			}
				
		}
		
		return inFrameStyle;
	}

	/**
	 * 设置当前框内的填充几何图形风格。
	 * @param geoStyle 用于设置当前框内的填充几何图形风格
	 */
	public void setInFrameStyle(GeoStyle geoStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Style setters reject null with NullPointerException and a disposed style with
		// IllegalArgumentException. Only then do they hand the style's handle, not the Java
		// object, to native code.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the style handle only; the inFrameStyle cache field is not touched here.
		GeoMapBorderNative.jni_SetInFrameStyle(getHandle(), geoStyle.getHandle());
	}
	
	/**
	 * 获取当前框内的边框的宽度
	 * @return 返回框内边框的宽度
	 */
	public double getInFrameWidth(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInFrameWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the width as stored natively; the setter guarantees it is above zero when set
		// through this class.
		return GeoMapBorderNative.jni_GetInFrameWidth(getHandle());
	}
	
	/**
	 * 设置当前框内的边框的宽度。
	 * @param value 框内的边框的宽度。
	 */
	public void setInFrameWidth(double value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Widths must be strictly positive. For example, 0.5 passes, while 0.0 or -1.0 throws
		// IllegalArgumentException before native code is called.
		if (value <= 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetInFrameWidth(getHandle(), value);
	}
	
	/**
	 * 获取当前框内的边框的间隔距离。
	 * @return 返回当前框内的边框的间隔距离。
	 */
	public int getInFrameInterval(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInFrameInterval()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the stored inner frame interval as an int.
		return GeoMapBorderNative.jni_GetInFrameInterval(getHandle());
	}
	/**
	 * 设置当前框内的边框的间隔距离。
	 * @param value 框内的边框的间隔距离，不能为负数。
	 */
	public void setInFrameInterval(int value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInFrameInterval(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Intervals may be zero but not negative. For example, -1 throws, while 0 and above reach
		// native code.
		if (value < 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetInFrameInterval(getHandle(),value);
	}
	
	/**
	 * 获取当前框外的边框线条颜色。
	 * @return 返回框外的边框线条颜色
	 */
	public  Color getOutFrameColor(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutFrameColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Same packed-RGB read as getInFrameColor, so the result is opaque.
		return new Color(GeoMapBorderNative.jni_GetOutFrameColor(getHandle()));
	}
	/**
	 * 设置框外的边框线条颜色
	 * @param value 框外的边框线条颜色
	 */
	public  void setOutFrameColor(Color value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutFrameColor(Color value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Sends the color's getRGB packing, alpha byte included.
		GeoMapBorderNative.jni_SetOutFrameColor(getHandle(),value.getRGB());
	}
	/**
	 * 获取当前框外的边框几何图形风格
	 * @return 返回框外的边框几何图形风格。
	 */
	public GeoStyle getOutFrameStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutFrameStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Lazily caches the outer frame style wrapper, with the same rules as getInFrameStyle.
		if(outFrameStyle == null)
		{
			long styleHandle = GeoMapBorderNative.jni_GetOutFrameStyle(getHandle());
			if(styleHandle!=0)
			{
				outFrameStyle =  new GeoStyle(styleHandle);
			}
				
		}
		
		return outFrameStyle;
	}
	/**
	 * 设置当前框外的边框几何图形风格
	 * @param geoStyle 用于设置框外的边框几何图形风格
	 */
	public void setOutFrameStyle(GeoStyle geoStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutFrameStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same null and disposed-style checks as setInFrameStyle, in the same order.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes only the style handle to native code.
		GeoMapBorderNative.jni_SetOutFrameStyle(getHandle(), geoStyle.getHandle());
	}
	
	/**
	 * 获取框外的边框线的宽度。
	 * @return 返回框外的边框线的宽度。
	 */
	public double getOutFrameWidth(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutFrameWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the outer frame width as stored natively.
		return GeoMapBorderNative.jni_GetOutFrameWidth(getHandle());
	}
	
	/**
	 * 设置框外的边框线的宽度
	 * @param value 框外的边框线的宽度。
	 */
	public void setOutFrameWidth(double value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutFrameWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Strictly positive, like the inner frame width; 0 is rejected.
		if (value <= 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
	
		GeoMapBorderNative.jni_SetOutFrameWidth(getHandle(), value);
	}
	
	/**
	 * 获取外框外部之间的间隔距离。
	 * @return 返回外框外部之间的间隔距离。
	 */
	public int getOutFrameInterval(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutFrameInterval()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the stored outer frame interval.
		return GeoMapBorderNative.jni_GetOutFrameInterval(getHandle());
	}
	/**
	 * 设置外框的外部间隔距离。
	 * @param value 外框的外部间隔距离，不能为负数。
	 */
	public void setOutFrameInterval(int value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutFrameInterval(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Zero allowed, negatives rejected.
		if (value < 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetOutFrameInterval(getHandle(),value);
	}
	/**
	 * 获取框内的的线的线条颜色。
	 * @return 返回框内的的线的线条颜色。
	 */
	public  Color getInLineColor(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInLineColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The inner line color comes back as an opaque Color built from the native int.
		return new Color(GeoMapBorderNative.jni_GetInLineColor(getHandle()));
	}
	/**
	 * 设置框内的线的颜色
	 * @param value 框内的线的颜色
	 */
	public  void setInLineColor(Color value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setInLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The color crosses as getRGB's packed int.
		GeoMapBorderNative.jni_SetInLineColor(getHandle(), value.getRGB());
	}
	/**
	 * 获取框内的的线的线条风格
	 * @return 返回框内的的线的线条风格
	 */
	public GeoStyle getInLineStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getInLineStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Lazily caches the inner line style wrapper, built only once native code returns a
		// nonzero handle.
		if(inLineStyle == null){
			 
			long styleHandle =  GeoMapBorderNative.jni_GetInLineStyle(getHandle());
			if(styleHandle!=0){
				inLineStyle = new GeoStyle(styleHandle);
			}
		}
		return inLineStyle;
	}
	/**
	 * 设置框内的的线的线条风格
	 * @param geoStyle 用于设置框内的的线的线条风格
	 */
	public void setInLineStyle(GeoStyle geoStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Rejects null with NullPointerException and a disposed style with
		// IllegalArgumentException.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the style handle only.
		GeoMapBorderNative.jni_SetInLineStyle(getHandle(), geoStyle.getHandle());
	}
	/**
	 * 获取框内的 线的宽度。
	 * @return 返回框内的 线的宽度。
	 */
	public double getInLineWidth(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getInLineWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the inner line width as stored natively.
		return GeoMapBorderNative.jni_GetInLineWidth(getHandle());
	}
	
	/**
	 * 设置框内的的线的宽度。
	 * @param value 框内的的线的宽度。
	 */
	public void setInLineWidth(double value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Line widths follow the same strictly positive rule as frame widths.
		if (value <= 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetInLineWidth(getHandle(), value);
	}
	
	
	/**
	 * 获取框内的 的间隔线的间隔距离。
	 * @return 返回框内的 的间隔线的间隔距离。
	 */
	public int getInLineInterval(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInLineInterval()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the stored inner line interval.
		return GeoMapBorderNative.jni_GetInLineInterval(getHandle());
	}
	/**
	 * 设置框内的的间隔线的间隔距离。
	 * @param value 框内的线的间隔线的间隔距离
	 */
	public void setInLineInterval(int value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setInLineInterval(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Zero or more: -1 throws, 0 passes.
		if (value < 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetInLineInterval(getHandle(),value);
	}
	
	/**
	 * 获取框外 的线的颜色。
	 * @return 返回框外 的线的颜色
	 */
	public  Color getOutLineColor(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutLineColor()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Built from the native int with new Color(int), so alpha is dropped.
		return new Color(GeoMapBorderNative.jni_GetOutLineColor(getHandle()));
	}
	/**
	 * 设置框外的的线的颜色。
	 * @param value 框外的的线的颜色
	 */
	public  void setOutLineColor(Color value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutLineColor(Color value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The color crosses as getRGB's packed int.
		GeoMapBorderNative.jni_SetOutLineColor(getHandle(),value.getRGB());
	}
	/**
	 * 获取框外的 的线的风格。
	 * @return 返回框外的 的线的风格对象。
	 */
	public GeoStyle getOutLineStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutLineStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Lazily caches the outer line style wrapper, with the same rules as the other style
		// getters.
		if(outLineStyle == null)
		{
			long styleHandle = GeoMapBorderNative.jni_GetOutLineStyle(getHandle());
			if(styleHandle!=0)
			{
				outLineStyle =  new GeoStyle(styleHandle);
			}
		}
		return outLineStyle;
	}
	/**
	 * 设置框外的 的线的风格。
	 * @param geoStyle 框外的 的线的风格对象。
	 */
	public void setOutLineStyle(GeoStyle geoStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutLineStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Rejects null with NullPointerException and a disposed style with
		// IllegalArgumentException.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes only the style handle to native code.
		GeoMapBorderNative.jni_SetOutLineStyle(getHandle(), geoStyle.getHandle());
	}
	
	
	/**
	 * 获取框外的 线的宽度。
	 * @return 返回框外的 线的宽度。
	 */
	public double getOutLineWidth(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getOutLineWidth()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the outer line width as stored natively.
		return GeoMapBorderNative.jni_GetOutLineWidth(getHandle());
	}
	/**
	 * 设置框外的  线的宽度。
	 * @param value 框外的  线的宽度。
	 */
	public void setOutLineWidth(double value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutLineWidth(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Strictly positive: 0 and negatives throw.
		if (value <= 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetOutLineWidth(getHandle(), value);
	}
	/**
	 * 获取框外 的间隔线的间隔距离。
	 * @return 返回框外 的间隔线的间隔距离
	 */
	public int getOutLineInterval(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutLineInterval()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the stored outer line interval.
		return GeoMapBorderNative.jni_GetOutLineInterval(getHandle());
	}
	/**
	 * 设置框外 的间隔线的间隔距离。
	 * @param value 用于设置框外 的间隔线的间隔距离
	 */
	public void setOutLineInterval(int value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setOutLineInterval(int value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Non-negative only; 0 is accepted.
		if (value < 0) { 
			String message = InternalResource.loadString("value",
					"GeoMapBorder_IntervalShouldNotBeNegative",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapBorderNative.jni_SetOutLineInterval(getHandle(),value);
	}
	
	/**
	 * 获取框内填充文字的方向。
	 * @return 返回文字的方向
	 */
	public FillDirectionType getFillDirection(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getFillDirection()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The direction is stored as an int code and mapped back through FillDirectionType.
		int fillDirection = GeoMapBorderNative.jni_GetFillDirection(getHandle());
		return (FillDirectionType) Enum.parseUGCValue(FillDirectionType.class,
				fillDirection);
	}
	/**
	 * 设置框内填充文字的方向。
	 * @param fillDirectionType  用于设置框内填充文字的方向。
	 */
	public void setFillDirection(FillDirectionType fillDirectionType){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setFillDirection(FillDirectionType fillDirectionType)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null direction throws IllegalArgumentException, as the other enum setters do.
		if (fillDirectionType == null) {
			String message = InternalResource.loadString("fillDirectionType",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// value() gives the code that getFillDirection later maps back.
		int fillDirection = fillDirectionType.value();
		GeoMapBorderNative.jni_SetFillDirection(getHandle(), fillDirection);
	}
	/**
	 * 获取角隅填充文字的开始方式。
	 * @return 返回角隅填充文字的开始方式
	 */
	public CornerFillStartMode getCornerFillStartMode(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getCornerFillStartMode()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The start mode is read as an int and turned into a CornerFillStartMode constant by
		// parseUGCValue.
		int cornerFillStartMode = GeoMapBorderNative.jni_GetCornerFillStartMode(getHandle());
		return (CornerFillStartMode) Enum.parseUGCValue(
				CornerFillStartMode.class, cornerFillStartMode);
	}
	/**
	 * 设置角隅填充文字的开始方式。
	 * @param mode 角隅填充文字的开始方式
	 */
	public void setCornerFillStartMode(CornerFillStartMode mode){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setCornerFillStartMode(CornerFillStartMode mode)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The null check follows the handle check, so a disposed object reports its own state
		// first.
		if (mode == null) {
			String message = InternalResource.loadString("mode",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the mode's int code is sent to native code.
		int cornerFillStartMode = mode.value();
		GeoMapBorderNative.jni_SetCornerFillStartMode(getHandle(), cornerFillStartMode);
	}
	
	/**
	 * 获取框内的填充信息的填充风格。
	 * @return 返回框内填充信息的填充风格。
	 */
	public GeoStyle getFillStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getFillStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Caches the fill style wrapper lazily, like the frame and line styles.
		if(fillStyle == null){
			 
			long styleHandle = GeoMapBorderNative.jni_GetFillStyle(getHandle());
			if(styleHandle!=0){
				fillStyle = new GeoStyle(styleHandle);
			}
		}
		
		return fillStyle;
	}
	/**
	 * 设置框内填充信息的填充风格。
	 * @param geoStyle  框内填充信息的填充风格
	 */
	public void setFillStyle(GeoStyle geoStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setFillStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Rejects null with NullPointerException and a disposed style with
		// IllegalArgumentException.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes only the style handle to native code.
		GeoMapBorderNative.jni_SetFillStyle(getHandle(), geoStyle.getHandle());
	}
	
	/**
	 * 获取框内填充信息的填充内容。
	 * @return 返回框内填充信息的填充内容
	 */
	public String getFillText(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillText()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the native fill text as a Java String.
		return GeoMapBorderNative.jni_GetFillText(getHandle());
	}
	/**
	 * 设置框内填充信息的填充内容。
	 * @param value 框内填充信息的填充内容。
	 */
	public void setFillText(String value){	
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setFillText(String value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Unlike the image setters, the text gets no checks; value goes to native code as given,
		// null included.
		GeoMapBorderNative.jni_SetFillText(getHandle(),value);
	}
	
	/**
	 * 获取框内填充文字的文字风格。
	 * @return 返回框内填充文字的文字风格
	 */
	public TextStyle getFillTextStyle(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFillTextStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The fill text style is a TextStyle, not a GeoStyle, but it is cached in fillTextStyle by
		// the same lazy rule.
		if(fillTextStyle == null){
			long styleHandle = GeoMapBorderNative.jni_GetFillTextStyle(getHandle());
			if(styleHandle!=0){
				fillTextStyle = new TextStyle(styleHandle);
			}
		}
		return fillTextStyle;
	}
	/**
	 * 设置框内填充文字的文字风格。
	 * @param textStyle 用于设置框内填充文字的文字风格。
	 */
	public void setFillTextStyle(TextStyle textStyle){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Text style setters reject null with NullPointerException and a disposed TextStyle with
		// IllegalArgumentException.
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the TextStyle's handle only.
		GeoMapBorderNative.jni_SetFillTextStyle(getHandle(), textStyle.getHandle());
	}
	
	/**
	 * 获取四个角隅框内填充的文字。
	 * @return 返回四个角隅框内填充的文字
	 */
	public String getCornerFillText(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCornerFillText()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the corner fill text held natively.
		return GeoMapBorderNative.jni_GetCornerFillText(getHandle());
	}
	/**
	 * 设置角隅框内填充文字
	 * @param value 角隅框内填充文字
	 */
	public void setCornerFillText(String value){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setCornerFillText(String value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// No check on the text; null and empty go straight to native code.
		GeoMapBorderNative.jni_SetCornerFillText(getHandle(), value);
	}
	/**
	 * 获取角隅框内填充的文字风格。
	 * @return 返回角隅框内填充的文字风格。
	 */
	public TextStyle getCornerFillTextStyle(){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("getCornerFillTextStyle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Caches the corner text style wrapper once native code returns a nonzero handle.
		if(cornerFillTextStyle == null){			 
			long styleHandle =  GeoMapBorderNative.jni_GetCornerFillTextStyle(getHandle());
			if(styleHandle!=0){
				cornerFillTextStyle = new TextStyle(styleHandle);
			}
		}
		return cornerFillTextStyle;
	}
	/**
	 * 设置角隅框内填充的文字风格。
	 * @param textStyle  用于设置角隅框内填充的文字风格。
	 */
	public void setCornerFillTextStyle(TextStyle textStyle){
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("setCornerFillTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Same null and disposed checks as setFillTextStyle.
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Passes only the handle of the corner text style.
		GeoMapBorderNative.jni_SetCornerFillTextStyle(getHandle(), textStyle.getHandle());
	}
	
	
 
	/**
	 * 現在のGeoMapBorderオブジェクトからコピーした新しいGeoMapBorderオブジェクトを返します。
	 * @return GeoMapBorderオブジェクト 
	 */
	@Override
	public GeoMapBorder clone() {
		// Checking here makes a disposed border report IllegalStateException. Without this check,
		// the copy constructor would report the same case as IllegalArgumentException.
		if (getHandle() == 0) { 
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);	
		}
		// Delegates to the copy constructor, so the result holds its own handle from jni_Clone and
		// can be disposed separately.
		return new GeoMapBorder(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Reference wrappers from the package-level constructor cannot be disposed; trying throws
		// UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose sees handle 0 and skips deletion, so repeated calls do nothing after
		// the first.
		if (getHandle() != 0) {
			// Native deletion comes first, because clearHandle sets to 0 the handle that
			// jni_Delete needs.
			GeoMapBorderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Releases this border's seven cached style and text style wrappers, calling clearHandle on
	 * each and setting its field to null, then sets this object's handle to 0.
	 */
	@Override
	protected void clearHandle() {
		// The wrappers are released before setHandle(0), because each was built from a handle this
		// border returned.
		if (cornerFillTextStyle != null)
		{
			cornerFillTextStyle.clearHandle();
			cornerFillTextStyle = null;
		}
		if(fillStyle!=null){
			fillStyle.clearHandle();
			fillStyle = null;
		}
		if(fillTextStyle!=null){
			fillTextStyle.clearHandle();
			fillTextStyle = null;
		}
		if(inFrameStyle!=null){
			inFrameStyle.clearHandle();
			inFrameStyle = null;
		}
		if(inLineStyle!=null){
			inLineStyle.clearHandle();
			inLineStyle = null;
		}
		if(outFrameStyle!=null){
			outFrameStyle.clearHandle();
			outFrameStyle = null;
		}
		if(outLineStyle!=null){
			outLineStyle.clearHandle();
			outLineStyle = null;
		}
		// Set last; from here on every guarded getter and setter throws IllegalStateException.
		setHandle(0);
	}

	/**
	 * Caches for the inner and outer frame styles. Each is null until its getter receives a
	 * nonzero native handle, and clearHandle resets it to null.
	 */
	private GeoStyle inFrameStyle;
	private GeoStyle outFrameStyle;

	/**
	 * Caches for the inner and outer line styles, filled and cleared by the same rules.
	 */
	private GeoStyle inLineStyle;
	private GeoStyle outLineStyle;

	/**
	 * Cache for the fill style. It follows the same lazy rule and is released by clearHandle.
	 */
	private GeoStyle fillStyle;
	/**
	 * Cache for the fill text style, a TextStyle rather than a GeoStyle.
	 */
	private TextStyle fillTextStyle;
	/**
	 * Cache for the corner fill text style, also released in clearHandle.
	 */
	private TextStyle cornerFillTextStyle;
 
}
