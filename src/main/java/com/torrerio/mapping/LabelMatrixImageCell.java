/*
 * Wraps a native image cell of a label matrix behind a long handle: every public accessor first
 * checks that the handle is nonzero, throws IllegalStateException with a localized message once
 * the object is disposed, and otherwise forwards the call to LabelMatrixImageCellNative. Public
 * constructors create or clone a native object and pass true to setHandle, while package
 * constructors only wrap an existing handle and pass false. The owning ThemeLabel is kept only on
 * the Java side, through a constructor or setParent, and dispose deletes the native object and
 * zeroes the handle.
 */
package com.torrerio.mapping;

public class LabelMatrixImageCell extends InternalHandleDisposable {

    /**
     * Owning label as recorded on the Java side; it stays null for cells built by the public
     * constructors until setParent is called.
     */
    private ThemeLabel parent = null;

    /**
     * Creates a new native cell and then sets its defaults through the checked setters, so the
     * handle must be set first: size not fixed, height 1 and width 1.
     */
    public LabelMatrixImageCell() {
        this.setHandle(LabelMatrixImageCellNative.jni_New(), true);
        this.setSizeFixed(false);
        this.setHeight(1);
        this.setWidth(1);
    }

    public LabelMatrixImageCell(LabelMatrixImageCell labelMatrixImageCell) {

        // Copies the native state of the given cell into a new native object; the parent reference
        // is not copied and starts as null.
        this.setHandle(LabelMatrixImageCellNative.jni_Clone(InternalHandle.getHandle(labelMatrixImageCell)), true);
    }

    /**
     * Wraps a handle obtained elsewhere, passing false to setHandle; no native object is created
     * here.
     */
    LabelMatrixImageCell(long handle){
        this.setHandle(handle, false);
    }

    /**
     * Same as the handle-only constructor, but it also records the owning label.
     */
    LabelMatrixImageCell(long handle, ThemeLabel tl){
        this.setHandle(handle, false);
        this.parent = tl;
    }

    public String getPathField() {
        // Shared guard used by every accessor: a zero handle means the cell was disposed, and this
        // check keeps that handle from reaching native code.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getPathField()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return LabelMatrixImageCellNative.jni_GetPathField(this.getHandle());
    }

    public void setPathField(java.lang.String value) {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("setPathField(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        LabelMatrixImageCellNative.jni_SetPathField(this.getHandle(), value);
    }
    public ThemeLabel getParent() {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("getParent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Returned from the Java field without a native call, yet the handle check still makes a
        // disposed cell throw here.
        return this.parent;
    }
    public boolean isSizeFixed() {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("isSizeFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return LabelMatrixImageCellNative.jni_IsSizeFixed(this.getHandle());
    }

    public void setSizeFixed(boolean value) {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("setSizeFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        LabelMatrixImageCellNative.jni_SetSizeFixed(this.getHandle(), value);
    }

    public double getWidth() {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return LabelMatrixImageCellNative.jni_GetWidth(this.getHandle());
    }

    public void setWidth(double value) {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("setWidth(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Negative widths are rejected before the native call and zero is accepted, so for example
        // 0 passes while -0.5 throws.
        if (value < 0){
            String message = InternalResource.loadString("setWidth(double value)", "LabeMatrixImageCell_WidthShouldBePositive", "mapping_resources");
            throw new IllegalStateException(message);
        }

        LabelMatrixImageCellNative.jni_SetWidth(this.getHandle(), value);
    }

    public double getHeight() {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        return LabelMatrixImageCellNative.jni_GetHeight(this.getHandle());
    }

    public void setHeight(double value) {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Same lower bound as for width: 0 is allowed and any negative value throws
        // IllegalArgumentException.
        if (value < 0){
            String message = InternalResource.loadString("setHeight(double value)", "LabeMatrixImageCell_HeightShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        LabelMatrixImageCellNative.jni_SetHeight(this.getHandle(), value);
    }
    public double getRotation() {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("getRotation()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Rotation is read through the native angle accessor, with no unit conversion on the Java
        // side.
        return LabelMatrixImageCellNative.jni_GetAngle(this.getHandle());
    }

    public void setRotation(double value) {
        if ( this.getHandle()==0 ){
            String message = InternalResource.loadString("setRotation(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Any value, including negative ones, is forwarded unchanged; unlike width and height
        // there is no range check.
        LabelMatrixImageCellNative.jni_SetAngle(this.getHandle(), value);
    }

	@Override
	protected void clearHandle(){
		// Zeroes the handle so that every guarded accessor afterwards throws and dispose skips the
		// native delete.
		this.setHandle(0);
	}

    public void dispose() {
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
            throw new UnsupportedOperationException(message);
        }
        // The nonzero check turns a second dispose call into a no-op, because clearHandle has
        // already set the handle to 0.
        if (this.getHandle() != 0) {
            LabelMatrixImageCellNative.jni_Delete(this.getHandle());
            clearHandle();
        }
    }

    /**
     * Package-level hook for recording the owning label; it does not check the handle, so it still
     * runs after dispose.
     */
    void setParent(ThemeLabel parent) {
        this.parent = parent;
    }

    /**
     * Factory that wraps a handle returned by native code, without an owner and with false passed
     * to setHandle.
     */
    static LabelMatrixImageCell createInstance(long handle) {
        return new LabelMatrixImageCell(handle);
    }

}
