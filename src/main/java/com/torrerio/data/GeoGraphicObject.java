/*
 * Wraps a native graphic object, reached through a long handle, and exposes its properties as
 * getter and setter pairs that forward to static GeoGraphicObjectNative calls. Objects come into
 * being in three ways: jni_New creates a fresh native object, jni_Clone copies an existing one, or
 * a handle already returned by the native layer is wrapped as is. dispose() deletes the native
 * object and resets the handle to 0, after which most accessors throw IllegalStateException; some
 * accessors forward the handle with no such check. Compound values cross as primitive buffers: the
 * Java side asks for a count, allocates arrays of that size, lets the native side fill them and
 * rebuilds points, sizes, rectangles, sub-symbols or annotations. Setters flatten their arguments
 * the other way, and text-style arguments are cloned before their handles are passed.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Handle bookkeeping comes from the inherited methods getHandle, setHandle, getIsDisposable and
 * clearHandle, none of which is defined in this class. Throughout the class a handle value of 0
 * stands for an object that has no native counterpart, either because it was disposed or because a
 * lookup found nothing.
 */
public class GeoGraphicObject extends Geometry3D {

    /**
     * Creates a brand-new native object through jni_New and binds it with the flag true. The copy
     * constructor and the library/code constructor pass the same flag, while the constructor that
     * wraps an existing handle passes false.
     */
    public GeoGraphicObject() {
        //****************************
        //First, call Super Class Geometry3D
        //****************************
        super();
        //******************************
        //Second, Create a New Object
        //******************************
        long lHandle = GeoGraphicObjectNative.jni_New();
        // Binding has to happen before any property call is made, because the guarded accessors
        // reject a zero handle and would throw on an unbound object.
        setHandle(lHandle, true);
    }

    /**
     * Wraps a handle that already exists on the native side, such as one returned by getInnerCells
     * or passed to createInstance, without creating a new native object. It passes false to
     * setHandle, unlike the public constructors, which pass true.
     */
    GeoGraphicObject(long lHandle) {
        super();
        setHandle(lHandle, false);
    }

    public GeoGraphicObject(GeoGraphicObject geoGraphicObject) {
        // The source is checked in order: a null source raises the null-argument message, and a
        // source whose handle is 0 raises the disposed message. Both cases use
        // IllegalArgumentException, unlike the IllegalStateException that accessors throw when
        // this object's own handle is 0.
        if (geoGraphicObject == null) {
            // loadString receives a label, a message key and the bundle name "data_resources", and
            // its result becomes the exception text. The same three-argument pattern builds every
            // error message in this class.
            String info = InternalResource.loadString("region3D", "Global_ArgumentNull", "data_resources");
            IllegalArgumentException exception = new IllegalArgumentException(info);
            throw exception;
        }
        if (geoGraphicObject.getHandle() == 0) {
            String info = InternalResource.loadString("region3D", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalArgumentException exception = new IllegalArgumentException(info);
            throw exception;
        }
        // The handle bound here is the one jni_Clone returns, not the source's handle. Disposing
        // the source later therefore does not reset this object's handle.
        super.setHandle(GeoGraphicObjectNative.jni_Clone(geoGraphicObject.getHandle()), true);

        // Placed after the native call that reads the source's handle, so the source is still
        // referenced from this point until that call has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(geoGraphicObject);
    }

    /**
     * Builds a new native object the same way as the no-argument constructor, then stores the
     * library ID and the code. A caller therefore receives an object that already carries both
     * values.
     */
    public GeoGraphicObject(int nLibId, int nCode) {
        //****************************
        //First, call Super Class Geometry3D
        //****************************
        super();
        //*****************************
        //Second, Create a New Object
        //*****************************
        long lHandle = GeoGraphicObjectNative.jni_New();
        // The handle must be bound before setLibID and setCode run, because both throw
        // IllegalStateException while the handle is 0.
        setHandle(lHandle, true);
        //****************************
        //Set LibId and Code
        //****************************
        setLibID(nLibId);
        setCode(nCode);
    }

    /**
     * Checks this object's own handle first. A disposed object therefore yields
     * IllegalStateException here, rather than the IllegalArgumentException that the copy
     * constructor would raise for the same condition.
     */
    @Override
    public GeoGraphicObject clone() {
        //***************************************
        //First, throw excetption if it was disposed.
        //***************************************
        if (getHandle() == 0) {
            // The label passed to loadString names the method that failed, so the message shows
            // where the disposed object was used.
            String info = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        //*************************************
        //Second, Create a clone of this object.
        //*************************************
        return new GeoGraphicObject(this);
    }

    /**
     * Disposal has three outcomes. A disposable object with a live handle deletes its native
     * object and resets the handle. A disposable object whose handle is already 0 does nothing, so
     * a repeated call is harmless. An object that is not disposable throws
     * UnsupportedOperationException whether or not its handle is 0.
     */
    @Override
    public void dispose() {
        //***************************************
        //Throw exception if it is undisposable.
        //***************************************
        if (getIsDisposable()) {
            // This inner check is what makes a second dispose() call on a disposable object a
            // no-op instead of a second native delete.
            if (getHandle() != 0) {
                // The native delete reads getHandle(), so it must run before the handle is reset
                // to 0; reversing the two steps would pass 0 to jni_Delete.
                GeoGraphicObjectNative.jni_Delete(getHandle());
                //***************************************
                //Reset the Handle
                //***************************************
                setHandle(0);
                //***************************************
                //Last,  discharge this object from InternalHandleDisposable.
                //***************************************
                clearHandle();
            }
        } else {
            // Reached when getIsDisposable() reports false. No native delete happens on this path
            // and the handle is left as it was.
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            UnsupportedOperationException exception = new UnsupportedOperationException(info);
            throw exception;
        }
    }

    /**
     * Guarded like most accessors below: a zero handle throws IllegalStateException before any
     * native call.
     */
    public Rectangle2D getGOBounds() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getGOBounds()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // A four-slot buffer is filled by jni_GetGOBounds, and its slots are handed to the
        // Rectangle2D constructor in the order the native side wrote them. Each call returns a new
        // rectangle, so changing it does not affect the object.
        double[] dblBound = new double[4];
        GeoGraphicObjectNative.jni_GetGOBounds(getHandle(), dblBound);
        return new Rectangle2D(dblBound[0], dblBound[1], dblBound[2], dblBound[3]);
    }

    /**
     * The arrow head, tail and body accessors pass a raw int to and from the native side. These
     * six methods make no zero-handle check, so the handle reaches the native call unchanged.
     */
    public int getArrowHeadType() {
        return GeoGraphicObjectNative.jni_GetArrowHeadType(getHandle());
    }

    /**
     * The int is stored without any range check on the Java side, so any value the caller passes
     * reaches jni_SetArrowHeadType.
     */
    public void setArrowHeadType(int nArrowHeadType) {
        GeoGraphicObjectNative.jni_SetArrowHeadType(getHandle(), nArrowHeadType);
    }

    public int getArrowTailType() {
        return GeoGraphicObjectNative.jni_GetArrowTailType(getHandle());
    }

    public void setArrowTailType(int nArrowTailType) {
        GeoGraphicObjectNative.jni_SetArrowTailType(getHandle(), nArrowTailType);
    }

    public int getArrowBodyType() {
        return GeoGraphicObjectNative.jni_GetArrowBodyType(getHandle());
    }

    public void setArrowBodyType(int nArrowBodyType) {
        GeoGraphicObjectNative.jni_SetArrowBodyType(getHandle(), nArrowBodyType);
    }

    /**
     * Guarded like the other style getters; a disposed object throws IllegalStateException before
     * the native lookup.
     */
    public TextStyle getTextStyle2D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getTextStyle2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Each call wraps the returned handle in a new TextStyle object, so two calls give two
        // distinct Java objects.
        long lHandleTextStyle2D = GeoGraphicObjectNative.jni_GetTextStyle2D(getHandle());
        // A zero handle from the native side means no 2D text style is set, and the method returns
        // null rather than a wrapper around 0.
        if (lHandleTextStyle2D == 0)
            return null;
        return new TextStyle(lHandleTextStyle2D);
    }

    /**
     * There is no guard on this object's own handle here; only the argument is checked. Null
     * clears the style by passing handle 0, and a disposed style is rejected with
     * IllegalArgumentException.
     */
    public void setTextStyle2D(TextStyle textStyle2D) {
        if (textStyle2D == null) {
            GeoGraphicObjectNative.jni_SetTextStyle2D(getHandle(), 0);
        } else {
            if (textStyle2D.getHandle() == 0) {
                String info = InternalResource.loadString("textStyle2D", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                IllegalArgumentException exception = new IllegalArgumentException(info);
                throw exception;
            }
            // The caller's style is cloned, the clone's handle goes to the native setter, and the
            // clone is disposed as soon as that call returns. The caller's object is never handed
            // to the native side and stays the caller's to use and dispose.
            TextStyle textStyleClone = textStyle2D.clone();
            GeoGraphicObjectNative.jni_SetTextStyle2D(getHandle(), textStyleClone.getHandle());
            textStyleClone.dispose();
        }
        // Runs on both branches, including the null branch, after the native call has finished.
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle2D);
    }

    /**
     * Same shape as getTextStyle2D but reads through jni_GetTextStyle3D. A zero returned handle
     * again becomes null.
     */
    public TextStyle getTextStyle3D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getTextStyle2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // A new TextStyle wrapper is built for each nonzero handle, just as in the 2D getter.
        long lHandleTextStyle3D = GeoGraphicObjectNative.jni_GetTextStyle3D(getHandle());
        if (lHandleTextStyle3D == 0)
            return null;
        return new TextStyle(lHandleTextStyle3D);
    }

    /**
     * Mirrors setTextStyle2D: null clears the style, a disposed argument throws
     * IllegalArgumentException, and any other style is passed as a short-lived clone that is
     * disposed right after the native call.
     */
    public void setTextStyle3D(TextStyle textStyle3D) {
        if (textStyle3D == null) {
            GeoGraphicObjectNative.jni_SetTextStyle3D(getHandle(), 0);
        } else {
            if (textStyle3D.getHandle() == 0) {
                String info = InternalResource.loadString("textStyle3D", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
                IllegalArgumentException exception = new IllegalArgumentException(info);
                throw exception;
            }
            // The clone isolates the caller's TextStyle from the native setter, in the same way as
            // the 2D variant.
            TextStyle textStyleClone = textStyle3D.clone();
            GeoGraphicObjectNative.jni_SetTextStyle3D(getHandle(), textStyleClone.getHandle());
            textStyleClone.dispose();
        }
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle3D);
    }

    /**
     * 获得点符号中设置的 2D 缩放，而非符号矩阵的整体缩放比例。
     */
    public Point3D getScale2D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            // Raised before the three-slot buffer is allocated, so a disposed object never reaches
            // jni_GetScale2D.
            String info = InternalResource.loadString("getScale2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Three doubles come back in one buffer and become the x, y and z of a new Point3D. The
        // returned point is a snapshot: changing it has no effect until it is passed back through
        // setScale2D.
        double[] result = new double[3];
        GeoGraphicObjectNative.jni_GetScale2D(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    /**
     * The point is unpacked into three doubles for the native setter. If the point is null, a
     * NullPointerException is thrown at getX(), after the handle check has passed.
     */
    public void setScale2D(Point3D scale2D) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScale2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetScale2D(getHandle(), scale2D.getX(), scale2D.getY(), scale2D.getZ());
    }

    public Point3D getRotate2D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getRotate2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // Reads three rotation components through the same three-slot buffer pattern as
        // getScale2D, producing a new Point3D on each call.
        GeoGraphicObjectNative.jni_GetRotate2D(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setRotate2D(Point3D rotate2D) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRotate2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Only the x, y and z values cross to the native side; the Point3D itself is not kept, so
        // later edits to it do not reach this object.
        GeoGraphicObjectNative.jni_SetRotate2D(getHandle(), rotate2D.getX(), rotate2D.getY(), rotate2D.getZ());
    }

    public Point3D getRotate3D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getRotate2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // The 3D rotation uses its own native getter, separate from the 2D rotation, so the two
        // values are stored and read independently.
        GeoGraphicObjectNative.jni_GetRotate3D(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setRotate3D(Point3D rotate3D) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRotate2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Sends the three components of the 3D rotation. A null argument fails at getX() after the
        // handle check.
        GeoGraphicObjectNative.jni_SetRotate3D(getHandle(), rotate3D.getX(), rotate3D.getY(), rotate3D.getZ());
    }

    public Point3D getVectorScale() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getVectorScale()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // The vector scale is read as three doubles into a fresh Point3D, following the same
        // buffer pattern as the other three-component properties.
        GeoGraphicObjectNative.jni_GetVectorScale(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setVectorScale(Point3D vectorScale) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setVectorScale()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The vector scale is written component by component; no normalisation or range check is
        // applied on the Java side.
        GeoGraphicObjectNative.jni_SetVectorScale(getHandle(), vectorScale.getX(), vectorScale.getY(), vectorScale.getZ());
    }

    public Point3D getVectorRotate() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getVectorRotate()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // Vector rotation comes back as three doubles, and each call wraps them in a new Point3D.
        GeoGraphicObjectNative.jni_GetVectorRotate(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setVectorRotate(Point3D vectorRotate) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setVectorRotate()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Writes the vector rotation as three separate doubles taken from the point's getters.
        GeoGraphicObjectNative.jni_SetVectorRotate(getHandle(), vectorRotate.getX(), vectorRotate.getY(), vectorRotate.getZ());
    }

    public Point3D getModelScale() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getModelScale()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // The model scale is read through its own native getter into a new three-slot buffer.
        GeoGraphicObjectNative.jni_GetModelScale(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setModelScale(Point3D modelScale) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setModelScale()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The model scale's components are sent unchanged, and the Point3D argument is not
        // retained.
        GeoGraphicObjectNative.jni_SetModelScale(getHandle(), modelScale.getX(), modelScale.getY(), modelScale.getZ());
    }

    public Point3D getModelRotate() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getModelRotate()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] result = new double[3];
        // The model rotation follows the same three-double read as the other rotations.
        GeoGraphicObjectNative.jni_GetModelRotate(getHandle(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    public void setModelRotate(Point3D modelRotate) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setModelRotate()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Writes the model rotation. This and the other three-component setters all unpack with
        // getX, getY and getZ in that order.
        GeoGraphicObjectNative.jni_SetModelRotate(getHandle(), modelRotate.getX(), modelRotate.getY(), modelRotate.getZ());
    }

    /**
     * Scale3D is a single double, unlike the three-component scales above, so no Point3D packing
     * is involved.
     */
    public void setScale3D(double scale3D) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScale3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetScale3D(getHandle(), scale3D);
    }

    public double getScale3D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScale3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the native scalar directly, without wrapping it.
        return GeoGraphicObjectNative.jni_GetScale3D(getHandle());
    }

    /**
     * Library ID and code are separate native properties, read and written by their own calls; the
     * two-argument constructor is the only place here that sets both together.
     */
    public int getLibID() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLibID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        return GeoGraphicObjectNative.jni_GetLibId(getHandle());
    }

    public void setLibID(int nLibId) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLibId()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The ID is stored as given; nothing on the Java side checks that the library or the code
        // exists.
        GeoGraphicObjectNative.jni_SetLibId(getHandle(), nLibId);
    }

    public int getCode() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the code read from the native object; it can differ from what the constructor
        // set if setCode was called in between.
        return GeoGraphicObjectNative.jni_GetCode(getHandle());
    }

    public void setCode(int nCode) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetCode(getHandle(), nCode);
    }

    /**
     * 获得当前图元对象对应点符号的类型，包括基本点标番号和字符点标番号类型
     */
    public GraphicObjectType getSymbolType() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbol3DType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The single native int is passed as both constructor arguments of GraphicObjectType, and
        // a new wrapper is built on each call.
        int val = GeoGraphicObjectNative.jni_GetSymbolType(getHandle());
        return new GraphicObjectType(val, val);
    }

    /**
     * 获得当前图元对象的点标名称
     */
    public String getSymbolName() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolName()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The name is produced by the native side; there is no setter for it in this class.
        return GeoGraphicObjectNative.jni_GetSymbolName(getHandle());
    }

    /**
     * 获取或设置当前点对象的点标在所显示的显示模式。
     * 　　该属性只针对基本点标起作用。点子对象还需要使用系统字段才可以设置显示模式。
     */
    public DotShowMode getShowMode() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getShowMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Same pattern as getSymbolType: one native int fills both arguments of a new DotShowMode.
        int val = GeoGraphicObjectNative.jni_GetShowMode(getHandle());
        return new DotShowMode(val, val);
    }

    public void setShowMode(DotShowMode value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setShowMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Only value.value() crosses to the native side. A null mode throws NullPointerException
        // after the handle check.
        GeoGraphicObjectNative.jni_SetShowMode(getHandle(), value.value());
    }

    /**
     * 获取或设置当前点对象的点标是否反相显示。
     */
    public boolean getNegativeImage() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getNegativeImage()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Passes the boolean through unchanged in both directions.
        return GeoGraphicObjectNative.jni_GetNegativeImage(getHandle());
    }

    public void setNegativeImage(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setNegativeImage()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetNegativeImage(getHandle(), value);
    }

    /**
     * 获取或设置当前点对象的点标在所显示的层级。　
     * 点标在显示的等级，点对象的层级属性受整个系统层级的控制
     */
    public int getSymbolRank() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolRank()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The rank is a plain int read from the native object; getSymbolRanks returns a whole
        // array of ranks for compound symbols.
        return GeoGraphicObjectNative.jni_GetSymbolRank(getHandle());
    }

    public void setSymbolRank(int value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSymbolRank()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The rank is stored without any range check on the Java side.
        GeoGraphicObjectNative.jni_SetSymbolRank(getHandle(), value);
    }

    /**
     * 获取或设置点标对象是否按地图比例进行缩放显示
     */
    public boolean getScaleByMap() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getScaleByMap()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean flag forwarded in both directions, with no Java-side state kept.
        return GeoGraphicObjectNative.jni_GetScaleByMap(getHandle());
    }

    public void setScaleByMap(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScaleByMap()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetScaleByMap(getHandle(), value);
    }

    /**
     * 锁定点标图形对象的长宽比例
     */
    public boolean getLimitWidthHeight() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLimitWidthHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // This flag also steers setSymbolSize: while it is true, that method rescales a requested
        // size to keep the stored width-to-height ratio.
        return GeoGraphicObjectNative.jni_GetLimitWidthHeight(getHandle());
    }

    public void setLimitWidthHeight(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLimitWidthHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Changing this flag has no effect on the size already stored; it only changes how later
        // setSymbolSize calls are handled.
        GeoGraphicObjectNative.jni_SetLimitWidthHeight(getHandle(), value);
    }

    public double getGrid3DMainLineWidth() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getGrid3DMainLineWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The grid main-line and surround-line widths are separate doubles, each with its own
        // native getter and setter.
        return GeoGraphicObjectNative.jni_GetGrid3DMainLineWidth(getHandle());
    }

    public void setGrid3DMainLineWidth(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGrid3DMainLineWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetGrid3DMainLineWidth(getHandle(), value);
    }

    public double getGrid3DSurroundLineWidth() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getGrid3DSurroundLineWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Reads the surround-line width of the grid, independent of the main-line width above.
        return GeoGraphicObjectNative.jni_GetGrid3DSurroundLineWidth(getHandle());
    }

    public void setGrid3DSurroundLineWidth(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGrid3DSurroundLineWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetGrid3DSurroundLineWidth(getHandle(), value);
    }

    public int getModelID() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getModelID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The model ID is an int forwarded as is, separate from the model path string.
        return GeoGraphicObjectNative.jni_GetModelID(getHandle());
    }

    public void setModelID(int value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setModelID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetModelID(getHandle(), value);
    }

    public String getModelPath() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getModelPath()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The path string comes straight from the native side; no file check is made here.
        return GeoGraphicObjectNative.jni_GetModelPath(getHandle());
    }

    public void setModelPath(String value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setModelPath(String modelPath)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The string is passed through unchanged; nothing here checks whether the path exists.
        GeoGraphicObjectNative.jni_SetModelPath(getHandle(), value);
    }

    public String getPicturePath() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPicturePath()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The picture path is stored separately from the model path, with its own native calls.
        return GeoGraphicObjectNative.jni_GetPicturePath(getHandle());
    }

    public void setPicturePath(String value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPicturePath()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetPicturePath(getHandle(), value);
    }

    public double getExtendHeight() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getExtendHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The extend, whole and wall heights are three independent doubles, each read and written
        // by its own native pair.
        return GeoGraphicObjectNative.jni_GetExtendHeight(getHandle());
    }

    public void setExtendHeight(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setExtendHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetExtendHeight(getHandle(), value);
    }

    public double getWholeHeight() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getWholeHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the whole height as stored by the native object.
        return GeoGraphicObjectNative.jni_GetWholeHeight(getHandle());
    }

    public void setWholeHeight(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setWholeHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetWholeHeight(getHandle(), value);
    }

    public double getWallHeight() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getWallHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the wall height; GetWallOpaqueRate further down controls the opacity of the same
        // wall.
        return GeoGraphicObjectNative.jni_GetWallHeight(getHandle());
    }

    public void setWallHeight(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setWallHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetWallHeight(getHandle(), value);
    }

    public boolean getRoundCorner() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getRoundCorner()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Round corner and round box are separate boolean flags with no interaction on the Java
        // side.
        return GeoGraphicObjectNative.jni_GetRoundCorner(getHandle());
    }

    public void setRoundCorner(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRoundCorner()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetRoundCorner(getHandle(), value);
    }

    public boolean getRoundBox() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getRoundBox()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        return GeoGraphicObjectNative.jni_GetRoundBox(getHandle());
    }

    public void setRoundBox(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRoundBox()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetRoundBox(getHandle(), value);
    }

    public double getCameraAltitude() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getCameraAltitude()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The camera altitude is a single double forwarded without conversion.
        return GeoGraphicObjectNative.jni_GetCameraAltitude(getHandle());
    }

    public void setCameraAltitude(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setCameraAltitude()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetCameraAltitude(getHandle(), value);
    }

    public SurroundLineType getSurroundLineType() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSurroundLineType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The native int fills both arguments of a new SurroundLineType, the same wrapping used
        // for the other enumerated properties here.
        int val = GeoGraphicObjectNative.jni_GetSurroundLineType(getHandle());
        return new SurroundLineType(val, val);
    }

    public void setSurroundLineType(SurroundLineType value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Sends only the int from value(); a null type throws NullPointerException after the
        // handle check.
        GeoGraphicObjectNative.jni_SetSurroundLineType(getHandle(), value.value());
    }

    public double getSurroundLineWidth2D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSurroundLineWidth2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The 2D and 3D surround-line widths are stored separately, so setting one leaves the
        // other unchanged.
        return GeoGraphicObjectNative.jni_GetSurroundLineWidth2D(getHandle());
    }

    public void setSurroundLineWidth2D(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineWidth2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetSurroundLineWidth2D(getHandle(), value);
    }

    public double getSurroundLineWidth3D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLibID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Reads the 3D surround-line width through its own native getter.
        return GeoGraphicObjectNative.jni_GetSurroundLineWidth3D(getHandle());
    }

    public void setSurroundLineWidth3D(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineWidth3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetSurroundLineWidth3D(getHandle(), value);
    }

    public Color getSurroundLineColor() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSurroundLineColor()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The native int is read as packed ARGB with the alpha flag set, so the top byte becomes
        // alpha: 0x80FF0000 gives red with alpha 128. The setter sends getRGB(), which uses the
        // same layout, so alpha survives a round trip.
        return new Color(GeoGraphicObjectNative.jni_GetSurroundLineColor(getHandle()), true);
    }

    public void setSurroundLineColor(Color value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineColor()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // getRGB() packs alpha, red, green and blue into one int. A null color throws
        // NullPointerException at this call.
        GeoGraphicObjectNative.jni_SetSurroundLineColor(getHandle(), value.getRGB());
    }

    public String getTextContent() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Text content is a plain string forwarded in both directions; getInternalTextContent
        // further down reads a different native property.
        return GeoGraphicObjectNative.jni_GetTextContent(getHandle());
    }

    public void setTextContent(String value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetTextContent(getHandle(), value);
    }

    public MarkPos getAnnotationPosition() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAnnotationPosition()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // One native int fills both arguments of a new MarkPos; getSymbolAnnotations uses the same
        // wrapping for each annotation's position.
        int val = GeoGraphicObjectNative.jni_GetAnnotationPosition(getHandle());
        return new MarkPos(val, val);
    }

    public void setAnnotationPosition(MarkPos value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setAnnotationPosition()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Only the int from value() reaches the native side; the MarkPos object itself is not
        // stored by this class.
        GeoGraphicObjectNative.jni_SetAnnotationPosition(getHandle(), value.value());
        //make sure value is alive here.
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    public double getShowTipLength() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getShowTipLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The tip length is a double passed through unchanged.
        return GeoGraphicObjectNative.jni_GetShowTipLength(getHandle());
    }

    public void setShowTipLength(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setShowTipLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetShowTipLength(getHandle(), value);
    }

    /**
     * 与 Annotation 的 TextStyle 中的 IsMarkHalo 作用一致。。
     */
    public boolean getMarkHalo() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMarkHalo()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged; it is kept apart from any TextStyle the object carries.
        return GeoGraphicObjectNative.jni_GetMarkHalo(getHandle());
    }

    public void setMarkHalo(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setMarkHalo()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetMarkHalo(getHandle(), value);
    }

    public double getMainLineWidth3D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMainLineWidth3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The 3D main-line width is separate from the grid main-line width above and uses its own
        // native calls.
        return GeoGraphicObjectNative.jni_GetMainLineWidth3D(getHandle());
    }

    public void setMainLineWidth3D(double value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setMainLineWidth3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetMainLineWidth3D(getHandle(), value);
    }

    /**
     * 获得或设置当前对象颜色方案和所在图层的相对关系。仅对符号化渲染对象有效。
     */
    public boolean getLineTypeLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLineTypeLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // This and the Limit accessors that follow (line width, line color, fill, fill color,
        // surround line, font color) are independent boolean flags. Each one is forwarded by its
        // own native call, with no cross-checks on the Java side.
        return GeoGraphicObjectNative.jni_GetLineTypeLimit(getHandle());
    }

    public void setLineTypeLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineTypeLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetLineTypeLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的宽度设置
     */
    public boolean getLineWidthLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLineWidthLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Read independently of the line-type flag; one flag never implies another in this class.
        return GeoGraphicObjectNative.jni_GetLineWidthLimit(getHandle());
    }

    public void setLineWidthLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineWidthLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetLineWidthLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的线颜色设置
     */
    public boolean getLineColorLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLineColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Line-color limit flag, forwarded unchanged.
        return GeoGraphicObjectNative.jni_GetLineColorLimit(getHandle());
    }

    public void setLineColorLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetLineColorLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的填充设置
     */
    public boolean getFillLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getFillLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Fill limit flag; the separate fill-color flag follows below.
        return GeoGraphicObjectNative.jni_GetFillLimit(getHandle());
    }

    public void setFillLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setFillLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetFillLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的填充颜色设置
     */
    public boolean getFillColorLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getFillColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Fill-color limit flag, read independently of the fill flag.
        return GeoGraphicObjectNative.jni_GetFillColorLimit(getHandle());
    }

    public void setFillColorLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setFillColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetFillColorLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的衬线设置
     */
    public boolean getSurroundLineLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSurroundLineLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Surround-line limit flag, distinct from the surround-line flag read further down.
        return GeoGraphicObjectNative.jni_GetSurroundLineLimit(getHandle());
    }

    public void setSurroundLineLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetSurroundLineLimit(getHandle(), value);
    }

    /**
     * 获得或者设置当前颜色方案是否控制当前对象的字体颜色设置
     */
    public boolean getFontColorLimit() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getFontColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Font-color limit flag, forwarded unchanged.
        return GeoGraphicObjectNative.jni_GetFontColorLimit(getHandle());
    }

    public void setFontColorLimit(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setFontColorLimit()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetFontColorLimit(getHandle(), value);
    }

    public boolean getSurroundLineFlag() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSurroundLineFlag()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // A separate boolean from getSurroundLineLimit, with its own native getter and setter.
        return GeoGraphicObjectNative.jni_GetSurroundLineFlag(getHandle());
    }

    public void setSurroundLineFlag(boolean value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSurroundLineFlag()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        GeoGraphicObjectNative.jni_SetSurroundLineFlag(getHandle(), value);
    }

    /**
     * 绘制在地图上对应的（X，Y）坐标，坐标单位为二维图形坐标
     */
    public Point3Ds getPositionPoints() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPositionPoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // A new, empty collection is created on every call; it stays empty when the native count
        // is 0.
        Point3Ds positionPoints = new Point3Ds();

        // The count must be fetched first, because it sizes the three coordinate buffers that
        // jni_GetPositionPoints fills. The native side writes x, y and z for point i into slot i
        // of each array.
        int pointCount = GeoGraphicObjectNative.jni_GetPositionPointCount(getHandle());
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];
        double[] z = new double[pointCount];

        GeoGraphicObjectNative.jni_GetPositionPoints(getHandle(), x, y, z);

        // One Point3D is rebuilt per index. With count 2, x={1,3}, y={2,4} and z={0,0}, the result
        // holds (1,2,0) and (3,4,0), in native order.
        for (int i = 0; i < pointCount; i++) {
            Point3D point3D = new Point3D();
            point3D.setX(x[i]);
            point3D.setY(y[i]);
            point3D.setZ(z[i]);

            positionPoints.add(point3D);
        }

        return positionPoints;
    }

    public Point3Ds getFittingPoints() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getFittingPoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        Point3Ds fittingPoints = new Point3Ds();

        // Follows the same count-then-fill sequence as getPositionPoints, but uses the
        // fitting-point native calls. This class has no setter for fitting points.
        int pointCount = GeoGraphicObjectNative.jni_GetFittingPointCount(getHandle());
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];
        double[] z = new double[pointCount];

        GeoGraphicObjectNative.jni_GetFittingPoints(getHandle(), x, y, z);

        // Each fitting point becomes a fresh Point3D, so the returned collection can be changed
        // without affecting the native object.
        for (int i = 0; i < pointCount; i++) {
            Point3D point3D = new Point3D();
            point3D.setX(x[i]);
            point3D.setY(y[i]);
            point3D.setZ(z[i]);

            fittingPoints.add(point3D);
        }

        return fittingPoints;
    }

    public void setPositionPoints(Point3Ds value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPositionPoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The collection is flattened into three arrays of equal length. A null collection fails
        // at getCount() with NullPointerException, and an empty one sends three zero-length
        // arrays.
        int pointCount = value.getCount();
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];
        double[] z = new double[pointCount];

        // getItem(i) is called once per coordinate, so each point is fetched three times while its
        // x, y and z are copied into slot i.
        for (int i = 0; i < pointCount; i++) {
            x[i] = value.getItem(i).getX();
            y[i] = value.getItem(i).getY();
            z[i] = value.getItem(i).getZ();
        }

        // The arrays carry the point count through their shared length; no separate count argument
        // is passed.
        GeoGraphicObjectNative.jni_SetPositionPoints(getHandle(), x, y, z);
    }

    /**
     * 获得当前对象复合类型点符号，最大支持子点符号个数。
     * 该接口主要用于获得当前对象支持子符号的最大限制个个数，方便用户控制
     */
    public int getMaxSubSymbols() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMaxSubSymbols()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Reports a limit from the native side; setSubSymbols does not compare its index with this
        // value.
        return GeoGraphicObjectNative.jni_GetMaxSubSymbolCount(getHandle());
    }

    // 是否支持插入文字

    /**
     * 获得当前对象的当前点标附属的线对象，是否支持点标内容修改
     * 设置当前对象是否支持算法对象点标内容
     */
    public boolean getAlgoCanSetTextContent() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAlgoCanSetTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean read from the native side; this class has no matching setter.
        return GeoGraphicObjectNative.jni_GetAlgoCanSetTextContent(getHandle());
    }

    /**
     * 获得或设置复合类型点符号子符号信息
     */
    public SubSymbol[] getSubSymbols() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSubSymbols()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The count sizes five parallel buffers: library IDs, codes, packed colors, 2D line widths
        // and 3D line widths. The native call then fills all five by index.
        int count = GeoGraphicObjectNative.jni_GetSubSymbolCount(getHandle());

        int[] libIds = new int[count];
        int[] codes = new int[count];
        int[] lineColors = new int[count];
        double[] lineWidth2Ds = new double[count];
        double[] lineWidth3Ds = new double[count];

        GeoGraphicObjectNative.jni_GetSubSymbols(getHandle(), libIds, codes, lineColors, lineWidth2Ds, lineWidth3Ds);

        SubSymbol[] result = new SubSymbol[count];

        for (int i = 0; i < count; i++) {
            // Each SubSymbol is built from its library ID and code, then given its color and
            // widths. new Color(int) ignores the top byte, so colors come back opaque: 0x80FF0000
            // reads as red with alpha 255.
            SubSymbol subSymbol = new SubSymbol(libIds[i], codes[i]);
            subSymbol.setLineColor(new Color(lineColors[i]));
            subSymbol.setLineWidth2D(lineWidth2Ds[i]);
            subSymbol.setLineWidth3D(lineWidth3Ds[i]);

            result[i] = subSymbol;
        }

        // Returns an array built on each call; changing its SubSymbol entries has no effect until
        // they are written back one by one through setSubSymbols.
        return result;
    }

    public void setSubSymbols(int i, SubSymbol value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSubSymbols()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Writes the single sub-symbol at index i, which is passed as the last native argument.
        // The color goes out as getRGB(), alpha included, and libID and code are read as fields
        // rather than through getters.
        GeoGraphicObjectNative.jni_SetSubSymbols(getHandle(), value.libID, value.code, value.getLineColor().getRGB(), value.getLineWidth2D(), value.getLineWidth3D(), i);
    }

    public double[] getScaleValues() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getScaleValues()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The native count sizes the buffer before jni_GetScaleValues fills it.
        double[] valuesFromNative = new double[GeoGraphicObjectNative.jni_GetScaleValueCount(getHandle())];

        GeoGraphicObjectNative.jni_GetScaleValues(getHandle(), valuesFromNative);

        int count = valuesFromNative.length;
        double[] valueToUser = new double[count];

        // The filled buffer is copied into a second array of the same length, which is what the
        // caller receives. An empty native list gives an empty array.
        System.arraycopy(valuesFromNative, 0, valueToUser, 0, count);

        return valueToUser;
    }

    public void setScaleValues(double[] value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScaleValues()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The array is passed as it is, with no separate count argument.
        GeoGraphicObjectNative.jni_SetScaleValues(getHandle(), value);
    }

    public Size2D getSymbolSize() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] size = new double[2];
        // Two doubles come back in one buffer and become the width and height of a new Size2D.
        GeoGraphicObjectNative.jni_GetSymbolSize(getHandle(), size);
        return new Size2D(size[0], size[1]);
    }

    public void setSymbolSize(Size2D value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSymbolSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // width and height start as the requested values and are overwritten only by the branch
        // that rescales them.
        double width = value.getWidth();
        double height = value.getHeight();

        // size2D refers to the caller's own Size2D, not a copy, so every adjustment below is also
        // written into the object the caller passed in.
        Size2D size2D = value;

        // The requested size is compared with the stored size only while the width-height lock is
        // on; otherwise it is sent unchanged.
        if (this.getLimitWidthHeight()) {
            // The current size is read through the public getter, so the comparison uses the
            // values the native side holds at this moment.
            Size2D sizeTemp = this.getSymbolSize();
            if (sizeTemp.getWidth() != value.getWidth() && sizeTemp.getHeight() == value.getHeight()) {
                // Only the width changed, so the height is scaled by the same factor. Stored 10×20
                // with a request of 15×20 gives height 20×15/10 = 30, and 15×30 is sent. A stored
                // width of 0 makes this double division give infinity or NaN.
                height = sizeTemp.getHeight() * value.getWidth() / sizeTemp.getWidth();
                size2D.setHeight(height);
            } else if (sizeTemp.getWidth() == value.getWidth() && sizeTemp.getHeight() != value.getHeight()) {
                // Only the height changed, so the width follows it. Stored 10×20 with a request of
                // 10×40 gives width 10×40/20 = 20, and 20×40 is sent.
                width = sizeTemp.getWidth() * value.getHeight() / sizeTemp.getHeight();
                size2D.setWidth(width);
            } else if (sizeTemp.getWidth() != value.getWidth() && sizeTemp.getHeight() != value.getHeight()) {
                // Both dimensions changed, so the larger of the two ratios is applied to both
                // sides. Stored 10×20 with a request of 30×30 gives ratios 3 and 1.5, and the
                // factor 3 yields 30×60.
                double widthChangeRate = value.getWidth() / sizeTemp.getWidth();
                double heightChangeRate = value.getHeight() / sizeTemp.getHeight();
                double changeRate;
                // The comparison is strict, so equal ratios fall to the width ratio, which is then
                // the same as the height ratio.
                if (heightChangeRate > widthChangeRate) {
                    changeRate = heightChangeRate;
                } else {
                    changeRate = widthChangeRate;
                }

                width = sizeTemp.getWidth() * changeRate;
                height = sizeTemp.getHeight() * changeRate;

                size2D.setWidth(width);
                size2D.setHeight(height);
            }
        }

        // The branches use exact double equality, so a request equal to the stored size in both
        // dimensions reaches this call unchanged.
        GeoGraphicObjectNative.jni_SetSymbolSize(getHandle(), size2D.getWidth(), size2D.getHeight());
    }

    public Size2D getGridSymbolSize() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getGridSymbolSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] size = new double[2];
        // Reads the grid symbol size into a new Size2D; this value is separate from the plain
        // symbol size.
        GeoGraphicObjectNative.jni_GetGridSymbolSize(getHandle(), size);
        return new Size2D(size[0], size[1]);
    }

    public void setGridSymbolSize(Size2D value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGridSymbolSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Applies the same ratio rules as setSymbolSize, but without consulting
        // getLimitWidthHeight(). Whenever the stored sides are nonzero, the stored aspect ratio is
        // kept.
        double width = value.getWidth();
        double height = value.getHeight();

        // As in setSymbolSize, this is the caller's object, so the adjusted width and height are
        // written back into it.
        Size2D size2D = value;

        Size2D sizeTemp = this.getGridSymbolSize();
        if (sizeTemp.getWidth() != value.getWidth() && sizeTemp.getHeight() == value.getHeight()) {
            // Width-only change: stored 4×2 with a request of 8×2 gives height 2×8/4 = 4, and 8×4
            // is sent.
            height = sizeTemp.getHeight() * value.getWidth() / sizeTemp.getWidth();
            size2D.setHeight(height);
        } else if (sizeTemp.getWidth() == value.getWidth() && sizeTemp.getHeight() != value.getHeight()) {
            // Height-only change: stored 4×2 with a request of 4×3 gives width 4×3/2 = 6, and 6×3
            // is sent.
            width = sizeTemp.getWidth() * value.getHeight() / sizeTemp.getHeight();
            size2D.setWidth(width);
        } else if (sizeTemp.getWidth() != value.getWidth() && sizeTemp.getHeight() != value.getHeight()) {
            // Both changed: stored 4×2 with a request of 2×3 gives ratios 0.5 and 1.5. The larger
            // one, 1.5, wins, so 6×3 is sent and the requested shrink of the width does not
            // happen.
            double widthChangeRate = value.getWidth() / sizeTemp.getWidth();
            double heightChangeRate = value.getHeight() / sizeTemp.getHeight();
            double changeRate;
            if (heightChangeRate > widthChangeRate) {
                changeRate = heightChangeRate;
            } else {
                changeRate = widthChangeRate;
            }

            width = sizeTemp.getWidth() * changeRate;
            height = sizeTemp.getHeight() * changeRate;

            size2D.setWidth(width);
            size2D.setHeight(height);
        }

        // Sends the possibly adjusted values held in size2D, which are now also the caller's
        // values.
        GeoGraphicObjectNative.jni_SetGridSymbolSize(getHandle(), size2D.getWidth(), size2D.getHeight());
    }

    public Size2D getPictureSize() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPictureSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] size = new double[2];
        GeoGraphicObjectNative.jni_GetPictureSize(getHandle(), size);
        // Picture sizes have their own native calls and are returned as a new Size2D each time.
        return new Size2D(size[0], size[1]);
    }

    public void setPictureSize(Size2D value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPictureSize()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Picture sizes are passed through without any aspect adjustment, unlike the symbol and
        // grid sizes.
        GeoGraphicObjectNative.jni_SetPictureSize(getHandle(), value.getWidth(), value.getHeight());
    }

    public Size2D getPictureSize2D() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPictureSize2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] size = new double[2];
        GeoGraphicObjectNative.jni_GetPictureSize2D(getHandle(), size);
        // The 2D picture size is read separately from the plain picture size.
        return new Size2D(size[0], size[1]);
    }

    public void setPictureSize2D(Size2D value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPictureSize2D(Size2D pictureSize)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Width and height are forwarded unchanged; a null Size2D throws NullPointerException at
        // getWidth().
        GeoGraphicObjectNative.jni_SetPictureSize2D(getHandle(), value.getWidth(), value.getHeight());
    }

    /**
     * 获得码表对象的内部单元格对象
     */
    public GeoGraphicObject[] getInnerCells() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getInnerCells()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The count comes first, and the native call then fills a handle array of that length.
        int cellCount = GeoGraphicObjectNative.jni_GetInnerCellCount(getHandle());
        long[] handles = new long[cellCount];

        GeoGraphicObjectNative.jni_GetInnerCells(getHandle(), handles);

        GeoGraphicObject[] innerCells = new GeoGraphicObject[cellCount];
        for (int i = 0; i < cellCount; i++) {
            // Each handle is wrapped through the package-private constructor, the same path
            // createInstance uses, so no new native object is created for a cell.
            innerCells[i] = new GeoGraphicObject(handles[i]);
        }

        return innerCells;
    }

    public Point2Ds getInnerPositionPoints() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getInnerPositionPoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        Point2Ds position = new Point2Ds();

        // The two-dimensional form of the count-then-fill pattern: only x and y buffers are
        // filled, and they are assembled into Point2D values.
        int pointCount = GeoGraphicObjectNative.jni_GetInnerPositionPointCount(getHandle());
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];

        GeoGraphicObjectNative.jni_GetInnerPositionPoints(getHandle(), x, y);

        for (int i = 0; i < pointCount; i++) {
            // Point i pairs x[i] with y[i], so x={5} and y={7} gives the single point (5,7).
            Point2D point = new Point2D(x[i], y[i]);

            position.add(point);
        }

        return position;
    }

    public void computeScalePoint(Point2D posPt, int nCnt) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("computeScalePoint()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Only the point's x and y and the nCnt value are passed; the method returns nothing.
        GeoGraphicObjectNative.jni_ComputeScalePoint(getHandle(), posPt.getX(), posPt.getY(), nCnt);
    }

    public Point2D getAnchorPoint() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAnchorPoint()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] point = new double[2];
        // A two-slot buffer becomes a new Point2D; this class has no setter for the anchor point.
        GeoGraphicObjectNative.jni_GetAnchorPoint(getHandle(), point);
        return new Point2D(point[0], point[1]);
    }

    public Point3Ds getScalePoints() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPositionPoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        Point3Ds scalePoints = new Point3Ds();

        // Same count-then-fill pattern as for position points, but through the scale-point native
        // calls.
        int pointCount = GeoGraphicObjectNative.jni_GetScalePointCount(getHandle());
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];
        double[] z = new double[pointCount];

        GeoGraphicObjectNative.jni_GetScalePoints(getHandle(), x, y, z);

        for (int i = 0; i < pointCount; i++) {
            Point3D point3D = new Point3D();
            point3D.setX(x[i]);
            point3D.setY(y[i]);
            point3D.setZ(z[i]);

            scalePoints.add(point3D);
        }

        return scalePoints;
    }

    public void setScalePoints(Point3Ds value) {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setScalePoints()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Flattens scale points exactly as setPositionPoints flattens position points, through
        // three parallel arrays whose shared length is the count.
        int pointCount = value.getCount();
        double[] x = new double[pointCount];
        double[] y = new double[pointCount];
        double[] z = new double[pointCount];

        for (int i = 0; i < pointCount; i++) {
            x[i] = value.getItem(i).getX();
            y[i] = value.getItem(i).getY();
            z[i] = value.getItem(i).getZ();
        }

        GeoGraphicObjectNative.jni_SetScalePoints(getHandle(), x, y, z);
    }

    /**
     * 获得复合类型点符号的层级数组值
     */
    public int[] getSymbolRanks() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolRanks()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The native count sizes the array that jni_GetSymbolRanks fills.
        int[] valuesFromNative = new int[GeoGraphicObjectNative.jni_GetSymbolRankCount(getHandle())];

        GeoGraphicObjectNative.jni_GetSymbolRanks(getHandle(), valuesFromNative);

        // Unlike getScaleValues, the filled buffer itself is returned, with no second copy.
        return valuesFromNative;
    }

    public boolean getMiddleMarkExist() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMiddleMarkExist()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // A read-only flag; this class has no setter for it.
        return GeoGraphicObjectNative.jni_GetMiddleMarkExist(getHandle());
    }

    public int getAlgoMaxEditPts() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAlgoMaxEditPts()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The maximum and minimum edit-point counts are only reported; setPositionPoints does not
        // check a point count against either of them.
        return GeoGraphicObjectNative.jni_GetAlgoMaxEditPts(getHandle());
    }

    public int getAlgoMinEditPts() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getAlgoMinEditPts()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Read-only lower bound, returned as the native side gives it.
        return GeoGraphicObjectNative.jni_GetAlgoMinEditPts(getHandle());
    }

    public Rectangle2D getMiddleMarkBounds() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getMiddleMarkBounds()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        double[] bounds = new double[4];
        // A four-slot buffer is filled and passed to Rectangle2D in native order, just as
        // getGOBounds does.
        GeoGraphicObjectNative.jni_GetMiddleMarkBounds(getHandle(), bounds);
        return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    public boolean isCanFill() {
        //**********************************
        //First,if it was disposed, then throw exception
        //**********************************
        if (getHandle() == 0) {
            String info = InternalResource.loadString("isCanFill()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Read-only flag from the native side.
        return GeoGraphicObjectNative.jni_IsCanFill(getHandle());
    }

    /**
     * 获取或者设置是否是闭合的贝兹曲线
     */
    public boolean isPolybezierClose() {
        // From here through the avoid-region and mirror methods, calls forward getHandle() to the
        // native side without the zero-handle check used above.
        return GeoGraphicObjectNative.jni_IsPolybezierClose(getHandle());
    }

    public void setPolybezierClose(boolean isClose) {
        // Boolean forwarded unchanged.
        GeoGraphicObjectNative.jni_SetPolybezierClose(getHandle(), isClose);
    }

    /**
     * 获取GeoGraphicObject的uuid，该值为GeoGraphicObject的唯一标识值
     */
    public String getUuID() {
        // The identifier string is produced on the native side; generateUuid asks the native side
        // to produce a new one.
        return GeoGraphicObjectNative.jni_GetUuID(getHandle());
    }

    public String getUUID() {
        // getUUID and getUuID return the same value, because this method simply calls the other.
        return getUuID();
    }

    public void generateUuid() {
        // Returns nothing; read the result with getUuID afterwards.
        GeoGraphicObjectNative.jni_GenerateUuID(getHandle());
    }

    public void generateUUID() {
        // Delegates to generateUuid, so both names trigger the same native call.
        generateUuid();
    }

    public boolean IsShowBloodVolume() {
        // The display flag and the value below are separate native properties.
        return GeoGraphicObjectNative.jni_IsShowBloodVolume(getHandle());
    }

    public void SetShowBloodVolume(boolean isShow) {
        GeoGraphicObjectNative.jni_SetIsShowBloodVolume(getHandle(), isShow);
    }

    public double GetBloodVolume() {
        return GeoGraphicObjectNative.jni_GetBloodVolume(getHandle());
    }

    /**
     * A different method from setBloodVolume(int, BloodVolume) further down: this one passes a
     * single double to jni_SetBloodVolume.
     */
    public void SetBloodVolume(double bloodVolume) {
        GeoGraphicObjectNative.jni_SetBloodVolume(getHandle(), bloodVolume);
    }

    /**
     * 添加规避区域。当一个点符号对象需要绘制到规避区域上时，则点符号不进行绘制
     *
     * @param avoidRegion 需要添加的规避区域
     */
    public void AddAvoidRegion(GeoRegion avoidRegion) {
        // A null region is ignored silently, with no exception and no native call.
        if (avoidRegion == null) {
            return;
        }
        // The region's handle is passed directly, without cloning, unlike the text-style setters.
        GeoGraphicObjectNative.jni_AddAvoidRegion(getHandle(), avoidRegion.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(avoidRegion);
    }


    /**
     * 设置规避区域
     * @param avoidRegion 需要添加的规避区域
     * @param index 规避区域索引
     */
    public void SetAvoidRegion(GeoRegion avoidRegion, int index) {
        // As with AddAvoidRegion, a null region returns without error and leaves the region at
        // index untouched.
        if(avoidRegion == null) {
            return;
        }
        // The index is forwarded without a range check on the Java side.
        GeoGraphicObjectNative.jni_SetAvoidRegion(getHandle(), avoidRegion.getHandle(), index);
        InternalHandleDisposable.makeSureNativeObjectLive(avoidRegion);
    }


    /**
     * 获取点符号对象的规避区域
     * @param index 规避区域索引
     * @return 该索引对应的规避区域
     */
    public GeoRegion GetAvoidRegion(int index) {
        // A zero handle means no region at that index and becomes null; any other handle is
        // wrapped in a new GeoRegion.
        long handle = GeoGraphicObjectNative.jni_GetAvoidRegion(getHandle(), index);
        if(handle == 0) {
            return null;
        }
        return new GeoRegion(handle);
    }

    /**
     * 获取当前点符号对象的规避区域个数
     * @return 规避区域的个数
     */
    public int GetAvoidRegionCount() {
        // The count comes straight from the native side; the Java side keeps no list of regions.
        return GeoGraphicObjectNative.jni_GetAvoidRegionCount(getHandle());
    }

    /**
     * 删除指定的规避区域
     * @param index 需要删除的规避区域的索引
     * @return 是否删除成功
     */
    public boolean RemoveAvoidRegion(int index) {
        // Returns the native success flag; the index is not range-checked here.
        return GeoGraphicObjectNative.jni_RemoveAvoidRegion(getHandle(), index);
    }

    /**
     * 删除所有规避区域
     * @return 删除是否成功
     */
    public boolean RemoveAllAvoidRegion() {
        // Returns the native success flag for clearing every avoid region.
        return GeoGraphicObjectNative.jni_RemoveAllAvoidRegion(getHandle());
    }

    /**
     * 获取拔模角模型的墙体不透明度
     *
     * @return 墙体不透明度
     */
    public int GetWallOpaqueRate() {
        // The opacity is an int forwarded as is.
        return GeoGraphicObjectNative.jni_GetWallOpaqueRate(getHandle());
    }

    /**
     * 设置拔模角模型的墙体不透明度
     *
     * @param value 墙体不透明度
     */
    public void SetWallOpaqueRate(int value) {
        GeoGraphicObjectNative.jni_SetWallOpaqueRate(getHandle(), value);
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象的 绘制范围（该对象）
     * 仅对 拔模模型 有效
     *
     * @return 该 GeoGraphicObject 的绘制范围
     */
    public boolean getDrawWall() {
        // The wall flag and the two mirror flags below are independent booleans, each with its own
        // native pair.
        return GeoGraphicObjectNative.jni_GetDrawWall(getHandle());
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象的 绘制范围（该对象）
     * 仅对 拔模模型 有效
     *
     * @param value 该 GeoGraphicObject 的绘制范围
     */
    public void setDrawWall(boolean value) {
        GeoGraphicObjectNative.jni_SetDrawWall(getHandle(), value);
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象是否需要水平镜像
     * 仅对 拔模模型 有效
     *
     * @return 该 GeoGraphicObject 是否要水平镜像
     */
    public boolean getHorizontalMirror() {
        // Horizontal mirror flag, forwarded unchanged.
        return GeoGraphicObjectNative.jni_GetHorizontalMirror(getHandle());
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象是否需要水平镜像
     * 仅对 拔模模型 有效
     *
     * @param value 该 GeoGraphicObject 是否要水平镜像
     */
    public void setHorizontalMirror(boolean value) {
        GeoGraphicObjectNative.jni_SetHorizontalMirror(getHandle(), value);
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象是否需要垂直镜像
     * 仅对 拔模模型 有效
     *
     * @return 该 GeoGraphicObject 是否垂直镜像
     */
    public boolean getVerticalMirror() {
        // Vertical mirror flag, read independently of the horizontal one.
        return GeoGraphicObjectNative.jni_GetVerticalMirror(getHandle());
    }

    /**
     * 获取或者设置当前 GeoGraphicObject 对象是否需要垂直镜像
     * 仅对 拔模模型 有效
     *
     * @param value 该 GeoGraphicObject 是否垂直镜像
     */
    public void setVerticalMirror(boolean value) {
        GeoGraphicObjectNative.jni_SetVerticalMirror(getHandle(), value);

    }

    /**
     * 获取/设置线间距
     *
     * @return 线间距大小
     */
    public double getSpace() {
        // The spacing is a double passed through unchanged.
        return GeoGraphicObjectNative.jni_GetSpace(getHandle());
    }

    /**
     * 获取/设置线间距
     *
     * @param value 线间距大小
     */
    public void setSpace(double value) {
        GeoGraphicObjectNative.jni_SetSpace(getHandle(), value);
    }

    /**
     * 设置或返回标值序列中指定索引处的标值
     *
     * 获取或者设置当前对像中包含指定数量的刻度值的数组
     * 仅对 DGeoPointMark 和 GeoSymbol3D 有效
     *
     * @param index 标值的索引
     * @return 指定索引的标值
     */
    public double getScaleValue(int index) {
        // Reads one value by index instead of copying the whole list, as getScaleValues does; the
        // index is passed on unchecked.
        return GeoGraphicObjectNative.jni_GetScaleValue(getHandle(), index);
    }

    /**
     * 设置或返回标值序列中指定索引处的标值。
     *
     * 获取或者设置当前对像中包含指定数量的刻度值的数组, 仅对 DGeoPointMark 和 GeoSymbol3D 有效
     *
     * @param index 标值的索引
     * @param scaleValue 标值
     */
    public void setScaleValue(int index, double scaleValue) {
        // Writes one value at index, leaving the other scale values as they are.
        GeoGraphicObjectNative.jni_SetScaleValue(getHandle(), index, scaleValue);
    }

    /**
     * 获取或者设置当前对像是否是拖拽线的填充图像
     *
     * @return 是否是拖拽线的填充图像
     */
    public boolean getDragLine() {
        // Boolean forwarded without a handle check.
        return GeoGraphicObjectNative.jni_GetDragLine(getHandle());
    }

    /**
     * 获取或者设置当前对像是否是拖拽线的填充图像
     *
     * @param value 是否是拖拽线的填充图像
     */
    public void setDragLine(boolean value) {
        GeoGraphicObjectNative.jni_SetDragLine(getHandle(), value);
    }

    /**
     * 当前对象是否可见
     */
    public boolean isVisible() {
        // Visibility is read from the native object on each call; nothing is cached.
        return GeoGraphicObjectNative.jni_GetVisible(getHandle());
    }

    /**
     * 设置当前对象是否可见
     */
    public void setVisible(boolean value) {
        GeoGraphicObjectNative.jni_SetVisible(getHandle(), value);
    }

    /**
     * 设置文本框种类：0：文字样式， 1：圆底样式， 2：等腰梯形， 3：左矩形右三角形， 4右矩形左三角形， 5缩进的文本框， 6：左文右箭头， 7：左箭头右文， 8：对话框，
     *
     * @param value 种类
     */

    public void setTextBoxType(int value) {
        // The int is passed straight through; nothing here restricts it to the documented range.
        GeoGraphicObjectNative.jni_SetTextBoxType(getHandle(), value);
    }

    public int getTextBoxType() {
        // Returns the stored int unchanged.
        return GeoGraphicObjectNative.jni_GetTextBoxType(getHandle());
    }

    /**
     * 设置开始关联
     *
     * @param uuid uuid
     */
    public void setStartAssociation(String uuid) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setStartAssociation(String uuid)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The string is forwarded as is; nothing here checks that it matches any object's
        // identifier.
        GeoGraphicObjectNative.jni_SetStartAssociation(getHandle(), uuid);
    }

    /**
     * 获取开始关联
     */
    public String getStartAssociation() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getStartAssociation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Guarded like the setter; returns the stored string as the native side gives it.
        return GeoGraphicObjectNative.jni_GetStartAssociation(getHandle());
    }

    /**
     * 设置终点关联
     *
     * @param uuid uuid
     */
    public void setEndAssociation(String uuid) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setEndAssociation(String uuid)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Stores the end association in the same way as the start association, through its own
        // native call.
        GeoGraphicObjectNative.jni_SetEndAssociation(getHandle(), uuid);
    }

    /**
     * 获取终点关联
     */
    public String getEndAssociation() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getEndAssociation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the end association string from the native side.
        return GeoGraphicObjectNative.jni_GetEndAssociation(getHandle());
    }

    /**
     * 获取线文本背景框与所在线对象之间的关联。
     */
    public String[] getLineRelations() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getLineRelations()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The native side returns one string. An empty string maps to an empty array, and anything
        // else is split on semicolons, so "a;b" gives {"a","b"}. String.split drops trailing empty
        // entries, so "a;" gives {"a"}.
        String uuids = GeoGraphicObjectNative.jni_GetLineRelations(getHandle());

        if (uuids.isEmpty()) {
            return new String[0];
        } else {
            return uuids.split(";");
        }
    }

    /**
     * 给线文本背景框与所在线对象添加一个关联
     */
    public void addLineRelation(String uuid) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("addLineRelation(String uuid)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Adds one relation through the native side; the Java side does not check whether it is
        // already present.
        GeoGraphicObjectNative.jni_AddLineRelation(getHandle(), uuid);
    }

    /**
     * 删除线文本背景框与所在线对象之间的关联
     */
    public void removeLineRelation(String uuid) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("removeLineRelation(String uuid)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Removes the relation matching the string, as the native side decides.
        GeoGraphicObjectNative.jni_RemoveLineRelation(getHandle(), uuid);
    }


    /**
     * 获取或者设置线对象、文本框对象和轨迹对象虚线样式。
     * 0：Solid  实线；1：Dot 圆点线；2：Dash 短线；3：Dashed点画线；4：DashDot 点划线；5：DashDotDot双点划线；6：使用用户指定的虚线风格；7：UserStyle混合线；
     */
    public int getDashPattern() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getDashPattern()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Returns the stored int; the setter below performs no range check.
        return GeoGraphicObjectNative.jni_GetDashPattern(getHandle());
    }


    /**
     * 获取或者设置线对象、文本框对象和轨迹对象虚线样式。
     * 0：Solid  实线；1：Dot 圆点线；2：Dash 短线；3：Dashed点画线；4：DashDot 点划线；5：DashDotDot双点划线；6：使用用户指定的虚线风格；7：UserStyle混合线；
     */
    public void setDashPattern(int dashPattern) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setDashPattern(int dashPattern)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Forwarded unchanged; a custom pattern is described through setDashLine.
        GeoGraphicObjectNative.jni_SetDashPattern(getHandle(), dashPattern);
    }

    /**
     * 获取或者设置虚线长度。
     */
    public double getDashLength() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getDashLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The dash length is a double passed through unchanged.
        return GeoGraphicObjectNative.jni_GetDashLength(getHandle());
    }

    /**
     * 获取或者设置虚线长度。
     *
     * @param dashLength 长度
     */
    public void setDashLength(double dashLength) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setDashLength(double dashLength)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        GeoGraphicObjectNative.jni_SetDashLength(getHandle(), dashLength);
    }

    /**
     * 获取或者设置虚线间隙颜色。
     *
     * @return java.awt.Color
     */
    public Color getGapColor() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getGapColor()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Four ints come back as separate red, green, blue and alpha components, unlike the packed
        // ARGB int used for the surround-line color. The Color constructor throws
        // IllegalArgumentException for any component outside 0 to 255.
        int[] gapColors = GeoGraphicObjectNative.jni_GetGapColor(getHandle());
        return new Color(gapColors[0], gapColors[1], gapColors[2], gapColors[3]);
    }

    /**
     * 获取或者设置虚线间隙颜色。
     *
     * @param gapColor java.awt.Color
     */
    public void setGapColor(Color gapColor) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGapColor(Color gapColor)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The color is sent as four separate component ints, in the same order the getter reads
        // them back.
        GeoGraphicObjectNative.jni_SetGapColor(getHandle(), gapColor.getRed(), gapColor.getGreen(), gapColor.getBlue(), gapColor.getAlpha());
    }

    /**
     * 是否支持normal模式添加节点线对象(包括线对象，曲线对象，弧线对象，扇形对象，曲面等)
     *
     * @return 当能添加点时返回true，否则返回false
     */
    public boolean addNodeEnabled() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("addNodeEnabled()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The native capability call behind this method is named for position points.
        return GeoGraphicObjectNative.jni_AddPositionPointEnable(getHandle());
    }

    /**
     * 返回线对象(线对象，曲线对象，弧线对象，扇形对象，曲面等)是否支持删除点。
     *
     * @return 当能删除点时返回true，否则返回false。
     */
    public boolean deleteNodeEnabled() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("deleteNodeEnabled()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Read-only capability flag for deleting points.
        return GeoGraphicObjectNative.jni_DeletePositionPointEnable(getHandle());
    }

    /**
     * 是否是闭合线对象(包括面对象、闭合的曲线、闭合的弧线、扇形、地物等)
     *
     * @return 当是闭合对象的时候返回true，否则返回false
     */
    public boolean isClosedFigure() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("isClosedFigure()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Read-only flag from the native side.
        return GeoGraphicObjectNative.jni_IsClosedFigure(getHandle());
    }

    public boolean isPolylineConnectLocationPoint() {
        // This getter and setter forward the handle without a zero check.
        return GeoGraphicObjectNative.jni_GetPolylineConnectLocationPoint(getHandle());
    }

    public void setPolylineConnectLocationPoint(boolean value) {
        GeoGraphicObjectNative.jni_SetPolylineConnectLocationPoint(getHandle(), value);
    }

    /**
     * 获取当前对象的血量填充元素集合
     */
    public ArrayList<BloodVolume> getBloodVolumes() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getBloodVolumes()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        ArrayList<BloodVolume> bloodVolumes = new ArrayList<BloodVolume>();

        // The native side returns the handle array directly, so no count call comes first.
        long[] bloodHandles = GeoGraphicObjectNative.jni_GetBloodVolumes(getHandle());

        for (int i = 0; i < bloodHandles.length; i++) {
            // Each handle becomes a new BloodVolume wrapper, and an empty handle array gives an
            // empty list.
            BloodVolume bloodVolume = new BloodVolume(bloodHandles[i]);

            bloodVolumes.add(bloodVolume);
        }
        return bloodVolumes;
    }


    /**
     * 设置指定索引的血量填充元素
     */
    public void setBloodVolume(int index, BloodVolume bloodVolume) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setBloodVolumes(int index, BloodVolume bloodVolume)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Replaces the element at index by passing the wrapper's handle directly, without a clone.
        // A null bloodVolume fails at getHandle() with NullPointerException.
        GeoGraphicObjectNative.jni_SetBloodVolumeByIndex(getHandle(), index, bloodVolume.getHandle());

        InternalHandleDisposable.makeSureNativeObjectLive(bloodVolume);
    }

    /**
     * 添加血量填充元素
     */
    public void addBloodVolume(BloodVolume bloodVolume) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("addBloodVolumes(BloodVolume bloodVolume)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // Appends by handle, in the same way as the index setter.
        GeoGraphicObjectNative.jni_AddBloodVolume(getHandle(), bloodVolume.getHandle());

        InternalHandleDisposable.makeSureNativeObjectLive(bloodVolume);
    }

    public void removeBloodVolume(int index) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("removeBloodVolume(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The index goes to the native side unchecked.
        GeoGraphicObjectNative.jni_RemoveBloodVolume(getHandle(), index);
    }

    /**
     * 获取牵引线
     * 牵引线仅对符号化渲染标签生效，用于指示当前文本框对应的对象。
     */

    public TractionLine getTractionLine() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getTractionLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The returned handle is wrapped as is; unlike the text-style getters, there is no mapping
        // of 0 to null here.
        long handleTractionLine = GeoGraphicObjectNative.jni_GetTractionLine(getHandle());
        return new TractionLine(handleTractionLine);
    }

    /**
     * 设置牵引线
     * 牵引线仅对符号化渲染标签生效，用于指示当前文本框对应的对象。
     */
    public void setTractionLine(TractionLine tractionLine) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setTractionLine(TractionLine tractionLine)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The traction line's handle is passed directly rather than as a clone, unlike
        // setTextStyle2D.
        GeoGraphicObjectNative.jni_SetTractionLine(getHandle(), tractionLine.getHandle());
        //make sure TractionLine is alive here.
        InternalHandleDisposable.makeSureNativeObjectLive(tractionLine);
    }


    /**
     * 设置线对象文本位置
     */
    public void setRelLineText(RelLineText relLineText) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setRelLineText(RelLineText relLineText)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Only the int from value() is sent; a null argument throws NullPointerException after the
        // handle check.
        GeoGraphicObjectNative.jni_SetRelLineText(getHandle(), relLineText.value());
    }


    /**
     * 设置线对象文本优化处理
     */
    public void setLineTextAvoid(boolean bTextAvoid) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineTextAvoid(boolean bTextAvoid)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged.
        GeoGraphicObjectNative.jni_SetLineTextAvoid(getHandle(), bTextAvoid);
    }


    /**
     * 文本跟随线曲线的变化一起变化
     */
    public void setLineCurve(boolean bCurve) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineCurve(boolean bCurve)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged; its getter comes further down.
        GeoGraphicObjectNative.jni_SetLineCurve(getHandle(), bCurve);
    }


    /**
     * 设置箭头线是否曲线显示.true曲线显示、false折线读取
     */
    public void setArrowLineIsCurve(boolean bCurve) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setArrowLineIsCurve(boolean bCurve)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged.
        GeoGraphicObjectNative.jni_SetArrowLineIsCurve(getHandle(), bCurve);
    }


    /**
     * 设置文本路径中是否显示线，true显示、false不显示
     */
    public void setLineShow(boolean bShowPathline) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineShow(boolean bShowPathline)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged.
        GeoGraphicObjectNative.jni_SetLineShow(getHandle(), bShowPathline);
    }


    /**
     * 设置文本路径中的箭头箭头，true显示、false不显示
     */
    public void setLineArrowShow(boolean bShowPathlineArrow) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setLineArrowShow(boolean bShowPathlineArrow)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Boolean forwarded unchanged.
        GeoGraphicObjectNative.jni_SetLineArrowShow(getHandle(), bShowPathlineArrow);
    }


    /**
     * 设置文本到线的间距。仅在线方向设置为后，才能设置此值
     */
    public void setTextToLineDis(int dis) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setTextToLineDis(int dis)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The distance is an int and is stored without any check on the Java side.
        GeoGraphicObjectNative.jni_SetTextToLineDis(getHandle(), dis);
    }

    /**
     * 设置路径文本内容
     */
    public void setPathContentText(String strPathText) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPathContentText(string strPathText)", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The string is passed as is; getPathContentText reads it back.
        GeoGraphicObjectNative.jni_SetPathContentText(getHandle(), strPathText);
    }


    /**
     * 获得或设置路径文本内容
     */
    public String getPathContentText() {
        // The getters from here through getTextToLineDis read the values that the guarded setters
        // above write, but they make no handle check.
        return GeoGraphicObjectNative.jni_GetPathContentText(getHandle());
    }


    public RelLineText getRelLineText() {
        int val = GeoGraphicObjectNative.jni_GetRelLineText(getHandle());
        // The native int fills both arguments of a new RelLineText, mirroring the setter, which
        // sends value().
        return new RelLineText(val, val);
    }

    public boolean getLineTextAvoid() {
        return GeoGraphicObjectNative.jni_GetLineTextAvoid(getHandle());
    }

    public boolean getLineCurve() {
        return GeoGraphicObjectNative.jni_GetLineCurve(getHandle());
    }

    public boolean getArrowLineIsCurve() {
        return GeoGraphicObjectNative.jni_GetArrowLineIsCurve(getHandle());
    }

    public boolean getLineShow() {
        return GeoGraphicObjectNative.jni_GetLineShow(getHandle());
    }

    public boolean getLineArrowShow() {
        return GeoGraphicObjectNative.jni_GetLineArrowShow(getHandle());
    }

    public int getTextToLineDis() {
        return GeoGraphicObjectNative.jni_GetTextToLineDis(getHandle());
    }

    /**
     * 获取用户定义的虚线风格。
     *
     * @return double[]
     */
    public double[] getDashLine() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getDashLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The count sizes the buffer before jni_GetDashLine fills it, and the filled buffer itself
        // is returned.
        double[] ret = new double[GeoGraphicObjectNative.jni_GetDashLineCount(getHandle())];
        GeoGraphicObjectNative.jni_GetDashLine(getHandle(), ret);
        return ret;
    }


    /**
     * 设置用户定义的虚线风格。
     */
    public void setDashLine(double[] value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setDashLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The whole array is passed with no separate count and no check on its entries.
        GeoGraphicObjectNative.jni_SetDashLine(getHandle(), value);
    }

    /**
     * Static factory for handles coming from the native side: 0 gives null, and any other value
     * gives a wrapper built by the package-private constructor.
     */
    public static GeoGraphicObject createInstance(long lHandle, boolean value) {
        if (lHandle == 0) {
            return null;
        }
        return new GeoGraphicObject(lHandle);
    }

    /**
     * 返回 GeoGraphicObject 当前所使用的文本风格（内插单元格）。 适用于码表和柱状（饼状）图等点符号。
     *
     * @return com.torrerio.data.TextStyle
     */
    public TextStyle getInnerTextStyle() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getInnerTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // A zero handle means no inner text style and returns null; otherwise a new TextStyle
        // wraps the handle.
        long lHandleTextStyle = GeoGraphicObjectNative.jni_GetInnerTextStyle(getHandle());
        if (lHandleTextStyle == 0) {
            return null;
        }
        return new TextStyle(lHandleTextStyle);
    }

    /**
     * 返回 GeoGraphicObject 当前所使用的文本风格（内插单元格）。 适用于码表和柱状（饼状）图等点符号。
     *
     * @return com.torrerio.data.TextStyle
     */
    public TextStyle getInnerTextStyle3D() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getInnerTextStyle3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The 3D inner style follows the same null-on-zero rule as the 2D one.
        long lHandleTextStyle3D = GeoGraphicObjectNative.jni_GetInnerTextStyle3D(getHandle());
        if (lHandleTextStyle3D == 0) {
            return null;
        }
        return new TextStyle(lHandleTextStyle3D);
    }

    /**
     * 获得或设置标注字段（二维）内容。这里的标注字段是指系统字段，而非设计中用户自己设定的属性字段内容。
     * <p>
     * 获得或者设置当前对象特定位置内插字段的内容。
     * <p>
     * 获得或者设置当前对象内插单元格的内容，该属性仅在 CanSetInternalTextContent 为 true 时支持修改
     *
     * @return java.lang.String
     */
    public String getInternalTextContent() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getInternalTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Reads a different native property from getTextContent.
        return GeoGraphicObjectNative.jni_GetInternalTextContent(getHandle());
    }


    /**
     * 获得或设置标注字段（二维）内容。这里的标注字段是指系统字段，而非设计中用户自己设定的属性字段内容。
     * <p>
     * 获得或者设置当前对象特定位置内插字段的内容。
     * <p>
     * 获得或者设置当前对象内插单元格的内容，该属性仅在 CanSetInternalTextContent 为 true 时支持修改
     *
     * @param value java.lang.String
     */
    public void setInternalTextContent(String value) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Nothing here checks getCanSetInternalTextContent() before writing; whether the value is
        // accepted depends on the native side.
        GeoGraphicObjectNative.jni_SetInternalTextContent(getHandle(), value);
    }

    /**
     * 返回当前点符号对象内插单元格是否支持修改。
     *
     * @return boolean
     */
    public boolean getCanSetInternalTextContent() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getCanSetInternalTextContent()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Read-only flag reported by the native side.
        return GeoGraphicObjectNative.jni_GetCanSetInternalTextContent(getHandle());
    }

    /**
     * 返回当前点符号对象对应的复合类型点符号的标注对象的条数。
     *
     * @return int
     */
    public int getSymbolAnnotationsCount() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolAnnotationsCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // getSymbolAnnotations calls the same native count to size its buffers.
        return GeoGraphicObjectNative.jni_GetSymbolAnnotationsCount(getHandle());
    }

    /**
     * 返回当前点符号对象对应的复合类型点符号的标注对象。
     *
     * @return com.torrerio.data.SymbolAnnotation[]
     */
    public SymbolAnnotation[] getSymbolAnnotations() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getSymbolAnnotations()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }

        // The count sizes five parallel buffers: text, style handle, position int and the x and y
        // offsets. The native call fills all five by index.
        int nCount = GeoGraphicObjectNative.jni_GetSymbolAnnotationsCount(getHandle());

        String[] strText = new String[nCount];
        long[] lTextStyle = new long[nCount];
        int[] nPos = new int[nCount];
        double[] dbOffsetX = new double[nCount];
        double[] dbOffsetY = new double[nCount];

        GeoGraphicObjectNative.jni_GetSymbolAnnotations(getHandle(), strText, lTextStyle, nPos, dbOffsetX, dbOffsetY);

        SymbolAnnotation[] annotations = new SymbolAnnotation[nCount];
        for (int i = 0; i < nCount; i++) {
            // Each annotation is built by assigning its fields directly. textStyle wraps the
            // returned handle without a zero check, textPos uses the position int for both MarkPos
            // arguments, and the two offsets form a new Point2D.
            SymbolAnnotation annotation = new SymbolAnnotation();

            annotation.textContent = strText[i];
            annotation.textStyle = new TextStyle(lTextStyle[i]);
            annotation.textPos = new MarkPos(nPos[i], nPos[i]);
            annotation.lnlatOffset = new Point2D(dbOffsetX[i], dbOffsetY[i]);

            annotations[i] = annotation;
        }
        return annotations;
    }

    /**
     * 设置当前点符号对应的复合类型点符号的标注对象。
     *
     * @param index          int 标注对象显示的索引
     * @param symbolAnnotaiton com.torrerio.data.SymbolAnnotation 标注对象显示表达式
     */
    public void setSymbolAnnotation(int index, SymbolAnnotation symbolAnnotaiton) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSymbolAnnotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        //先使用标准的标注样式拷贝去修改native的。
        TextStyle textStyle = symbolAnnotaiton.textStyle.clone();
        // The clone's handle, not the caller's, goes to the native setter, together with the text,
        // the position's int value and the offset's x and y fields. index selects the annotation
        // slot to write.
        GeoGraphicObjectNative.jni_SetSymbolAnnotation(getHandle(), index, symbolAnnotaiton.textContent,
                textStyle.getHandle(), symbolAnnotaiton.textPos.value(),
                symbolAnnotaiton.lnlatOffset.x, symbolAnnotaiton.lnlatOffset.y);
    }


    /**
     * 添加一个当前点符号对应的复合类型点符号的标注对象。
     *
     * @param symbolAnnotaiton com.torrerio.data.SymbolAnnotation 标注对象显示表达式
     */
    public void addSymbolAnnotation(SymbolAnnotation symbolAnnotaiton) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setSymbolAnnotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        //先使用标准的标注样式拷贝去修改native的。
        TextStyle textStyle = symbolAnnotaiton.textStyle.clone();
        // Unlike setSymbolAnnotation, no index is passed, and the native call receives the same
        // cloned-style arguments.
        GeoGraphicObjectNative.jni_AddSymbolAnnotation(getHandle(), symbolAnnotaiton.textContent,
                textStyle.getHandle(), symbolAnnotaiton.textPos.value(),
                symbolAnnotaiton.lnlatOffset.x, symbolAnnotaiton.lnlatOffset.y);

    }


    /**
     * 移除当前点符号索引处的标注对象。
     *
     * @param nIndex int 需要移除的点符号索引
     */
    public void removeSymbolAnnotation(int nIndex) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("removeSymbolAnnotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // The index goes to the native side unchecked.
        GeoGraphicObjectNative.jni_RemoveSymbolAnnotation(getHandle(), nIndex);
    }

    /**
     * 移除当前点符号所有标注对象（包含浅拷贝对象）。
     */
    public void removeAllSymbolAnnotations() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("removeSymbolAnnotation()", "Handle_ObjectHasBeenDisposed", "data_resources");
            IllegalStateException exception = new IllegalStateException(info);
            throw exception;
        }
        // Clears every annotation in one native call; the Java side holds no annotation list that
        // would need clearing.
        GeoGraphicObjectNative.jni_RemoveAllSymbolAnnotations(getHandle());
    }
}
