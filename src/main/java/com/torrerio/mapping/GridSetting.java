/*
 * Holds a map grid's settings (visibility, snapping, spacing, fixed size, solid and dash line
 * styles, grid type) in one of three modes: bound to an owning Map, bound to a native layout
 * handle, or detached. Every accessor picks the mode in the same order: an owner wins, then a
 * nonzero handle, and otherwise the local field. In owner mode each call first checks that the
 * owner's native handle is still nonzero and then goes through MapNative. In handle mode calls go
 * through MapLayoutNative, and size-fixed, the styles and the type throw instead. Each setter that
 * does not throw also writes its local field.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class GridSetting {
	/**
	 * Non-null only through the package-private Map constructor; when set, it takes precedence
	 * over handle in every accessor.
	 */
	private Map owner = null;
	private boolean visible = false;
	private boolean snapable = false;
	private double horizontalSpacing = 100;
	private double verticalSpacing = 100;
	private boolean sizeFixed = true;
	/**
	 * In owner mode these cache the wrapper built on the first get; in detached mode they stay
	 * null until a setter stores a clone.
	 */
	private GeoStyle solidStyle = null;
	private GeoStyle dashStyle = null;
	private GridType type = GridType.GRID;
	/**
	 * Zero means no layout binding; it is checked only when owner is null.
	 */
	private long handle = 0;
	
	public GridSetting(){
	}
	
	/**
	 * Builds a detached copy: owner stays null and handle stays 0, so each setter only fills a
	 * local field, while each getter reads the source in its own mode. The source's dash and solid
	 * styles must be non-null with live handles, or the style setters throw; a source in handle
	 * mode throws on the first getDashStyle call.
	 */
	public GridSetting(GridSetting gridSetting){
		this();
		this.setDashStyle(gridSetting.getDashStyle());
		this.setHorizontalSpacing(gridSetting.getHorizontalSpacing());
		this.setSizeFixed(gridSetting.isSizeFixed());
		this.setSnapable(gridSetting.isSnapable());
		this.setSolidStyle(gridSetting.getSolidStyle());
		this.setType(gridSetting.getType());
		this.setVerticalSpacing(gridSetting.getVerticalSpacing());
		this.setVisible(gridSetting.isVisible());
	}
	
	/**
	 * Binds to a map; no value is copied, so every later call reads and writes the map's native
	 * grid.
	 */
	GridSetting(Map owner) {
        this.owner = owner;
    }
	
	/**
	 * Binds to a layout's native grid; this() leaves owner null, so the handle branch is the one
	 * taken.
	 */
	protected GridSetting(long handle) {
    	this();
    	this.handle = handle;
    }
	
	public boolean isVisible() {
    	if (owner != null) {
    		// A zero handle means the owning map has been disposed; the call fails with
    		// IllegalStateException before any native call is made.
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("isVisible()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
    		
        	return MapNative.jni_IsGridVisible(InternalHandle.getHandle(owner));
    	} else if (handle != 0) {
    		return MapLayoutNative.jni_IsGridVisible(handle);
    	} else {
    		// Detached: returns the last value set, false by default.
    		return this.visible;
    	}        
    }

    public void setVisible(boolean value) {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setVisible(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
        	MapNative.jni_SetGridVisible(InternalHandle.getHandle(owner), value);
    	} else if (handle != 0) {
    		// The field below is written in every mode, so a later detach or copy sees the last
    		// value set here.
    		MapLayoutNative.jni_SetVisible(handle, value);
    	}
        
        this.visible = value;
    }
    
    public boolean isSnapable() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("isSnapable()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
    		// Snapping is read from the map control, not the map; with no control attached this
    		// falls through to the local field.
    		if (owner.getMapControl()!=null) {
    			return MapNative.jni_IsGridSnapable(InternalMapControl.getHandle(owner.getMapControl()));
    		}   
    	} else if (handle != 0) {
    		return MapLayoutNative.jni_IsGridSnapable(handle);
    	}

        return this.snapable;
    }

    public void setSnapable(boolean value) {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setSnapable(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
    		// Without a map control the value is kept only in the local field, and isSnapable
    		// returns it the same way.
    		if (owner.getMapControl()!=null) {
    			MapNative.jni_SetGridSnapable(InternalMapControl.getHandle(owner.getMapControl()), value);
    		}
    	} else if (handle != 0) {
    		MapLayoutNative.jni_SetGridSnapable(handle, value);
    	}        
        
        this.snapable = value;
    }

    public double getHorizontalSpacing() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("getHorizontalSpacing()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            return MapNative.jni_GetGridHorizontalSpacing(InternalHandle.getHandle(owner));
    	} else if (handle != 0) {
            return MapLayoutNative.jni_GetGridHorizontalSpacing(handle);
        }
        
        return this.horizontalSpacing;   
    }

    public void setHorizontalSpacing(double value) {
        // Only negative values are rejected: -1 throws, while 0 passes and is sent to native code.
        if (value < 0) {
        	String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "mapping_resources");
			throw new IllegalStateException(message);
        }
        
        if (owner != null) {
        	if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setHorizontalSpacing(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            MapNative.jni_SetGridHorizontalSpacing(InternalHandle.getHandle(owner), value);
    	} else if (handle != 0) {
            MapLayoutNative.jni_SetGridHorizontalSpacing(handle, value);
        }       
        
        this.horizontalSpacing = value;
    }

    public double getVerticalSpacing() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("getVerticalSpacing()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}

            return MapNative.jni_GetGridVerticalSpacing(InternalHandle.getHandle(owner));
    	} else if (handle != 0) {
            return MapLayoutNative.jni_GetGridVerticalSpacing(handle);
        }
        
        return this.verticalSpacing; 
    }

    public void setVerticalSpacing(double value) {
    	// Same range rule as the horizontal spacing: negative throws, zero is allowed.
    	if (value < 0) {
        	String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "mapping_resources");
			throw new IllegalStateException(message);
        }
    	
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setVerticalSpacing(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}

            MapNative.jni_SetGridVerticalSpacing(InternalHandle.getHandle(owner), value);
    	} else if (handle != 0) {
            MapLayoutNative.jni_SetGridVerticalSpacing(handle, value);
        }  
        
        this.verticalSpacing = value;   
    }

    public boolean isSizeFixed() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("isSizeFixed()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            return MapNative.jni_IsGridSizeFixed(InternalHandle.getHandle(owner));
    	} else if (handle != 0) {
    		// Layout grids have no fixed-size setting, so handle mode throws rather than falling
    		// back to the field.
    		String message = InternalResource.loadString("isSizeFixed()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
        
        return this.sizeFixed;
    }

    public void setSizeFixed(boolean value) {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setSizeFixed(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            MapNative.jni_SetGridSizeFixed(InternalHandle.getHandle(owner), value);
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("setSizeFixed(boolean value)", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
        
        this.sizeFixed = value;
    }

    public GeoStyle getSolidStyle() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("getSolidStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            // Built only on the first call; later calls return the same cached object without
            // reading the native style again.
            if (this.solidStyle==null) {
            	this.solidStyle = InternalGeoStyle.createInstance(MapNative.jni_GetGridSolidStyle(InternalHandle.getHandle(owner)));
			}
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("getSolidStyle()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
    	
    	return this.solidStyle;
    }

    public void setSolidStyle(GeoStyle value){
        // The argument is checked before the mode, so a null or disposed style throws even in
        // detached mode.
        if (value == null || InternalHandle.getHandle(value) == 0) {
        	String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
        }
        
        if (owner != null) {
        	if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setSolidStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            MapNative.jni_SetGridSolidStyle(InternalHandle.getHandle(owner), InternalHandle.getHandle(value));
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("getSolidStyle()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
        
        // A clone is stored, so later edits to the caller's style do not reach the cached one.
        this.solidStyle = value.clone();
        
        // Called last so that value stays reachable until the native call above has used its
        // handle.
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    public GeoStyle getDashStyle() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("getDashStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
            if (this.dashStyle==null) {
            	this.dashStyle = InternalGeoStyle.createInstance(MapNative.jni_GetGridDashStyle(InternalHandle.getHandle(owner)));
			}
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("getDashStyle()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
    	
    	return this.dashStyle;
    }

    public void setDashStyle(GeoStyle value) {
    	 if (value == null || InternalHandle.getHandle(value) == 0) {
         	String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
         }
    	
    	 if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setDashStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
             MapNative.jni_SetGridDashStyle(InternalHandle.getHandle(owner), InternalHandle.getHandle(value));
    	 } else if (handle != 0) {
     		String message = InternalResource.loadString("getDashStyle()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
 			throw new IllegalStateException(message);
         }
         
         this.dashStyle = value.clone();

         InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    public GridType getType() {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
    		// Unlike the styles, the type is read from native code on every call and written back
    		// to the field.
    		int type = MapNative.jni_GetGridType(InternalHandle.getHandle(owner));
    		this.type = (GridType) GridType.parse(GridType.class, type);
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("getType()", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
    	
        return this.type;
    }

    public void setType(GridType value) {
    	if (owner != null) {
    		if (InternalHandle.getHandle(owner)==0) {
    			String message = InternalResource.loadString("setType(GridType type)", "Global_OwnerHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    			}
    		// The native side takes the enum's ugc code, not its Java value.
    		MapNative.jni_SetGridType(InternalHandle.getHandle(owner), InternalEnum.getUGCValue(value));
    	} else if (handle != 0) {
    		String message = InternalResource.loadString("setType(GridType type)", "Paper_GridSettingNotSupportTheMethod", "mapping_resources");
			throw new IllegalStateException(message);
        }
    	
    	this.type = value;
    }
    
    public String toString(){
    	StringBuffer result = new StringBuffer();
    	// In handle mode the fields whose getters would throw are printed as "No Support", so
    	// toString does not throw there. In owner mode with a disposed map, the first getter call
    	// throws.
    	if (handle != 0) {
    		result.append("{");
        	result.append("HorizontalSpacing=");
    		result.append(this.getHorizontalSpacing());
    		result.append(",VerticalSpacing=");
    		result.append(this.getVerticalSpacing());
    		result.append(",IsFixedSize=");
    		result.append("No Support");
    		result.append(",IsSnapable=");
    		result.append(this.isSnapable());
    		result.append(",IsVisible=");
    		result.append(this.isVisible());
    		result.append(",SolidStyle=");
    		result.append("No Support");
    		result.append(",DashStyle=");
    		result.append("No Support");
    		result.append(",Type=");
    		result.append("No Support");
    		result.append("}");
    	} else {
    		result.append("{");
        	result.append("HorizontalSpacing=");
    		result.append(this.getHorizontalSpacing());
    		result.append(",VerticalSpacing=");
    		result.append(this.getVerticalSpacing());
    		result.append(",IsFixedSize=");
    		result.append(this.isSizeFixed());
    		result.append(",IsSnapable=");
    		result.append(this.isSnapable());
    		result.append(",IsVisible=");
    		result.append(this.isVisible());
    		result.append(",SolidStyle=");
    		result.append(this.getSolidStyle());
    		result.append(",DashStyle=");
    		result.append(this.getDashStyle());
    		result.append(",Type=");
    		result.append(this.getType());
    		result.append("}");
    	}
        return result.toString();
    }
}
