/*
 * Wraps a native symbol cell of a label matrix behind a long handle; each accessor checks that the
 * handle is nonzero before calling LabelMatrixSymbolCellNative. Besides the symbol ID field, the
 * cell carries a GeoStyle: getStyle fetches it lazily from native code and caches it, and setStyle
 * replaces it with a clone of the caller's style. The owning ThemeLabel lives only in a Java
 * field, and clearHandle drops the handle, the parent and the cached style together.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class LabelMatrixSymbolCell extends InternalHandleDisposable {

    /**
     * Owning label on the Java side; it is set by the two-argument package constructor or by
     * setParent and reset by clearHandle.
     */
    private ThemeLabel parent = null;
    /**
     * Lazily created wrapper of the native style; it stays null until getStyle first finds a
     * nonzero native handle.
     */
    private GeoStyle style = null;

    public LabelMatrixSymbolCell(){
        this.setHandle(LabelMatrixSymbolCellNative.jni_New(), true);
    }

    public LabelMatrixSymbolCell(LabelMatrixSymbolCell labelMatrixSymbolCell){
        // Clones the native cell; the parent and the cached style start empty in the copy.
        this.setHandle(LabelMatrixSymbolCellNative.jni_Clone(InternalHandle.getHandle(labelMatrixSymbolCell)), true);
    }
    public String getSymbolIDField() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getSymbolIDField()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return LabelMatrixSymbolCellNative.jni_GetPathField(this.getHandle());
    }

    public void setSymbolIDField(java.lang.String value) {
        if ( this.getHandle() == 0 ) {
            String message = InternalResource.loadString("setSymbolIDField(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        LabelMatrixSymbolCellNative.jni_SetPathField(this.getHandle(), value);
    }
    public ThemeLabel getParent() {
        if ( this.getHandle() == 0 ) {
            String message = InternalResource.loadString("getParent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return this.parent;
    }
    void setParent(ThemeLabel tl){
        this.parent = tl;
    }
    public GeoStyle getStyle() {
        if ( this.getHandle() == 0 ) {
            String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Only the first call that finds a native style creates the wrapper, and later calls
        // return that same object. A zero native handle leaves the result null, so the next call
        // asks native code again.
        if (this.style == null) {
            long handle = LabelMatrixSymbolCellNative.jni_GetStyle(this.getHandle());

            if (handle != 0) {
                this.style = InternalGeoStyle.createInstance(handle);
            }
        }
        return style;
    }
    public void setStyle(GeoStyle value) {
        if ( this.getHandle() == 0 ) {
            String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Besides null, a style that has already been disposed (its handle is 0) is rejected
        // before any cloning.
        if (InternalHandleDisposable.getHandle(value) == 0) {
            String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // The native side receives the handle of a fresh clone rather than the handle of value
        // itself, so the caller keeps its own style object.
        long handle = com.torrerio.data.InternalHandleDisposable.getHandle(value.clone());
        LabelMatrixSymbolCellNative.jni_SetStyle(this.getHandle(), handle);
    }
    public void dispose() {
        if ( ! this.getIsDisposable()){
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
            throw new UnsupportedOperationException(message);
        }
        // As in the image cell, a zero handle skips the delete, so repeated dispose calls do
        // nothing after the first.
        if (this.getHandle() != 0) {
            LabelMatrixSymbolCellNative.jni_Delete(this.getHandle());
            clearHandle();
        }
    }

    /**
     * Wraps an existing native handle with false passed to setHandle and no owner.
     */
    LabelMatrixSymbolCell(long handle){
        this.setHandle(handle, false);
    }

    LabelMatrixSymbolCell(long handle, ThemeLabel tl){
        this.setHandle(handle, false);
        this.parent = tl;
    }

	@Override
	protected void clearHandle(){
        this.setHandle(0);
		this.parent = null;
        // Before the field is dropped, a cached style wrapper is also cleared through
        // InternalGeoStyle.clearHandle.
        if (this.style != null) {
			InternalGeoStyle.clearHandle(this.style);
        }
        this.style = null;
	}

    static LabelMatrixSymbolCell createInstance(long handle) {
        return new LabelMatrixSymbolCell(handle);
    }

}
