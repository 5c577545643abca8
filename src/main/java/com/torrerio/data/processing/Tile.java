/*
 * Wraps a native tile object by handle: row, column, scale, bounds, size, format and raw data are
 * read through TileNative, and protected setters write them back. Every method except the
 * constructors and dispose first checks for a zero handle and throws IllegalStateException, so a
 * disposed tile fails fast. Sizes and formats cross as ints: getTileSize and the older getSize map
 * pixel counts back to constants through a local switch, while getType and getTileFormat use
 * InternalEnum.parseUGCValue. A tile is either created here with the flag true, or wrapped from an
 * existing handle with a flag the caller chooses.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;

public class Tile extends InternalHandleDisposable {

	protected Tile(){
		setHandle(TileNative.jni_New(), true);
	}
	/**
	 * Wraps an existing native handle, forwarding isAutoDisposable to setHandle unchanged, whereas
	 * the no-argument constructor always passes true.
	 */
	Tile(long handle, boolean isAutoDisposable){
		setHandle(handle, isAutoDisposable);
	}

	public int getRow(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getRow()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		return TileNative.jni_GetRow(getHandle());
	}

	public int getColumn(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getColumn()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		return TileNative.jni_GetColumn(getHandle());
	}

	public Rectangle2D getBounds(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// out receives four doubles, which go to the Rectangle2D constructor in index order;
		// setBounds sends them as left, bottom, right, top.
		double[] out = new double[4];
		TileNative.jni_GetBounds(getHandle(), out);
		return new Rectangle2D(out[0], out[1], out[2], out[3]);
	}

	@Deprecated
	public CacheImageSize getSize(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getSize()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		int iRet = TileNative.jni_GetSize(getHandle());
		// Starts at SIZE256, so a native value outside the listed cases, for example 96, still
		// yields SIZE256.
		CacheImageSize tileSize = CacheImageSize.SIZE256;
		switch(iRet)
		{
		case 64:tileSize = CacheImageSize.SIZE64;
			break;
		case 128:tileSize = CacheImageSize.SIZE128;
			break;
		case 256:tileSize = CacheImageSize.SIZE256;
			break;
		case 512:tileSize = CacheImageSize.SIZE512;
			break;
		case 1024:tileSize = CacheImageSize.SIZE1024;
			break;
		case 2048:tileSize = CacheImageSize.SIZE2048;
			break;
		}
		return tileSize;
	}

	public double getScale(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		return TileNative.jni_GetScale(getHandle());
	}

	@Deprecated
	public CacheImageType getTileFormat(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getTileFormat()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		int value = TileNative.jni_GetTileFormat(getHandle());
		// The native int is mapped to a constant by InternalEnum.parseUGCValue rather than by a
		// local switch with a default.
		return (CacheImageType)InternalEnum.parseUGCValue(CacheImageType.class ,value);
	}

	public byte[] getData(){
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getData()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// Returns the byte array exactly as the native call gives it.
		byte[] result = TileNative.jni_GetData(getHandle());
		getIsDisposable();
		return result;
	}

	public void dispose(){
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources"));
		}
		// A zero handle skips the native delete, so a repeated dispose does nothing; clearHandle
		// follows jni_Delete so the deleted handle is not reused.
		if (getHandle() != 0){
			TileNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	public TileSize getTileSize() {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getTileSize()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		int International = TileNative.jni_GetSize(getHandle());
		// Uses the same mapping as getSize but returns TileSize, recognizing 64 through 1024; any
		// other value keeps the SIZE256 default.
		TileSize  tileSize = TileSize.SIZE256;
		switch(International)
		{
		case 64:tileSize = TileSize.SIZE64;
			break;
		case 128:tileSize = TileSize.SIZE128;
			break;
		case 256:tileSize = TileSize.SIZE256;
			break;
		case 512:tileSize = TileSize.SIZE512;
			break;
		case 1024:tileSize = TileSize.SIZE1024;
			break;
		}
		return tileSize ;
	}

	public TileFormat getType() {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		int  ugcValue = TileNative.jni_GetTileFormat(getHandle());
		// Performs the same lookup as getTileFormat but against TileFormat, whose constants use
		// equal value and ugcValue; for example, PNG is 123 for both.
		return (TileFormat)InternalEnum.parseUGCValue(TileFormat.class ,ugcValue);
	}

	protected void setBounds(Rectangle2D rect) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// The checks run in order: null first, then negative height, then negative width, so a
		// null rect is reported before any size check. A zero width or height passes.
		if(rect == null) {
			throw new IllegalArgumentException(InternalResource.loadString("rect", "Global_ArgumentNull", "processing_resources"));
		}
		if (rect.getHeight() < 0) {
			throw new IllegalArgumentException(InternalResource.loadString("rect", "Map_CacheBoundsHeightShouldBePositive", "processing_resources"));
		}
		if (rect.getWidth() < 0) {
			throw new IllegalArgumentException(InternalResource.loadString("rect", "Map_CacheBoundsWidthShouldBePositive", "processing_resources"));
		}
		TileNative.jni_SetBounds(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop());
	}
	protected void setColumn(int column) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setColumn()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}

		TileNative.jni_SetColumn(getHandle(), column);
	}
	protected void setRow(int row) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setRow()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}

		TileNative.jni_SetRow(getHandle(), row);
	}
	protected void setScale(double scale) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setScale()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}

		TileNative.jni_SetScale(getHandle(), scale);
	}
	protected void setTileSize(TileSize tileSize) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setTileSize()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// The constant is sent by its ugcValue; for example, SIZE512 sends 512, the same int that
		// getTileSize maps back to SIZE512.
		int id = InternalEnum.getUGCValue(tileSize);
		TileNative.jni_setTileSize(getHandle(),id );
	}
	protected void setTileFormat(TileFormat tileFormat) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setTileFormat()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// Sent by ugcValue; for example, JPG sends 122, which getType maps back through
		// parseUGCValue.
		int id = InternalEnum.getUGCValue(tileFormat);
		TileNative.jni_setTileFormat(getHandle(), id );
	}
	protected void setData(byte[] datas) {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("setData()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// datas is handed to native code as is, with no null check here.
		TileNative.jni_setData(getHandle(), datas);
	}
	@Override
	public String toString() {
		if (getHandle() == 0){
			throw new IllegalStateException(InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		// Each getter below repeats the handle check. For row 3, column 5 and scale 0.5, the
		// result is "[Row=3,Column=5,Scale=0.5," followed by the bounds' own toString and "]".
		String strValue = new String();
		strValue +="[";
		strValue +="Row=";
		strValue += new Integer(this.getRow()).toString();
		strValue += ",Column=";
		strValue += new Integer(this.getColumn()).toString();
		strValue += ",Scale=";
		strValue += new Double(this.getScale()).toString();
		strValue += ",";
		strValue += this.getBounds().toString();
		strValue += "]";
		return strValue ;
	}
}
