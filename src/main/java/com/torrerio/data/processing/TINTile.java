/*
 * Wraps a native TIN tile in a Java handle holder. The constructor creates the native tile from
 * row, column and level and marks the handle as owned; every accessor then checks that the handle
 * is non-zero, throwing IllegalStateException with a localized message otherwise, before
 * forwarding to TINTileNative. A tile may also hold a second native handle, the image grid from
 * setImageGrid, which dispose closes before deleting the tile. toStream and fromStream save and
 * load the tile's state as bytes.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Rectangle2D;

/**
 * <p>Title: TINTile.java</p>
 */
public class TINTile extends InternalHandleDisposable{

    /**
     * Native handle returned by setImageGrid; 0 means no grid has been set, and dispose only
     * closes it when it is non-zero.
     */
    private long imageGrid = 0;// 原始格网句柄

    /**
     * Passing true as the second argument marks this tile as owning its handle, which dispose
     * checks before freeing anything.
     */
    public TINTile(int row, int col, int level ){
        long handle = TINTileNative.jni_New(row, col, level);
        setHandle(handle, true);
    }

    @Override
    public void dispose() {
        if(!this.getIsDisposable())
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
            throw new UnsupportedOperationException(message);
        }
        // After a first dispose the handle is 0, so a repeat call skips this block instead of
        // deleting the native tile twice.
        if (this.getHandle() != 0) {
            if(this.imageGrid != 0)
            {
                // The grid handle is freed with jni_Close, separately from the tile, which
                // jni_Delete frees right after.
                TINTileNative.jni_Close(this.imageGrid);
            }
            TINTileNative.jni_Delete(this.getHandle());
            this.setHandle(0);
        }
    }

    /**
     * <p>TINTile是否有效
     * @return 是否有效
     */
    public boolean isValid()
    {
        // Same guard as every method below: once dispose has set the handle to 0, the native call
        // is not reached.
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("isValid()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TINTileNative.jni_IsValid(this.getHandle());
    }

    /**
     * <p>获取Tile所处的行，
     * @return 行
     */
    public int getRow()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getRow()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TINTileNative.jni_GetRow(this.getHandle());
    }

    /**
     * <p>设置Tile所处的行号
     * @param value 行号
     */
    public void setRow(int value)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setRow()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        TINTileNative.jni_SetRow(this.getHandle(), value);
    }

    /**
     * <p>获取Tile所处的列，
     * @return 列
     */
    public int getColumn()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getCol()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TINTileNative.jni_GetCol(this.getHandle());
    }

    /**
     * <p>设置Tile所处的列
     * @param value 列
     */
    public void setColumn(int value)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setCol()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        TINTileNative.jni_SetCol(this.getHandle(), value);
    }

    /**
     * <p>获取Tile所处的层级，
     * @return 层级
     */
    public int getLevel()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getLevel()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TINTileNative.jni_GetLevel(this.getHandle());
    }

    /**
     * <p>设置Tile所处的层级
     * @param value 层级
     */
    public void setLevel(int value)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setLevel()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        TINTileNative.jni_SetLevel(this.getHandle(), value);
    }

    /**
     * <p>获取此Tile的范围
     * @return 范围
     */
    public Rectangle2D getBounds()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // jni_GetBounds returns a double array whose first four entries go in order into the
        // Rectangle2D constructor; an array shorter than four throws
        // ArrayIndexOutOfBoundsException.
        double[] bounds = TINTileNative.jni_GetBounds(this.getHandle());
        return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    /**
     * <p>设置TilData对应的原始格网
     */
    public void setImageGrid(int rows, int columns, double xmin, double ymin, double xmax, double ymax, double[] grid)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setImageGrid()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Keeps the handle that jni_SetImageGrid returns so getImageGrid can hand it out and
        // dispose can close it; a later call overwrites the stored value.
        this.imageGrid = TINTileNative.jni_SetImageGrid(this.getHandle(), rows, columns, xmin, ymin, xmax, ymax, grid);
    }

    /**
     * <p>获取TilData对应的原始格网
     * @return 原始格网句柄
     */
    public long getImageGrid()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getImageGrid()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Reads the Java field rather than asking native code, so the result is 0 until
        // setImageGrid has been called.
        return this.imageGrid;
    }

    /**
     * <p>从字节流读取
     * @param stream 字节流
     * @return 是否读取成功
     */
    public boolean fromStream(byte[] stream)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("fromStream ()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        // Returns jni_Load's boolean unchanged; a false result does not throw.
        return TINTileNative.jni_Load(this.getHandle(), stream);
    }

    /**
     * <p>
     * 将Tile当前的结构保存到字节流中
     * @return 字节流
     */
    public byte[] toStream()
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("toStream()", "Handle_ObjectHasBeenDisposed", "processing_resources");
            throw new IllegalStateException(message);
        }

        return TINTileNative.jni_Save(this.getHandle());
    }
}
