package com.torrerio.data.processing;

import com.torrerio.data.PrjCoordSys;

/**
 * Subclass that exposes the protected factory and handle operations of PrjCoordSys.
 */
class InternalPrjCoordSys extends PrjCoordSys
{

    /** 
     * <p>此构造函数用于从子类构造父类对象所使用，使父类此protected构造函数对子类可见。</p> <p>仅用于内部实现，
     * 不提供给用户使用或引用。</p>
     */
    private InternalPrjCoordSys()
    {
        // Private, so this class is only used through its static members.
        super();
    }
    
    /** 
     * <p>根据指定的live对象创建InternalHandle对象，并与托管对象相关联。</p> <p>仅用于内部实现，
     * 不提供给用户使用或引用。</p>
     * @param liveHandle 要关联的live对象。
     * @param isDisposable 是否是一次性对象。
     * @return 与托管对象相关联的InternalHandle对象。
     */
    public static final PrjCoordSys createInstance(long liveHandle, boolean isDisposable)
    {
        //用于子类构造父类对象所使用,在此方法中,子类可以访问父类具有相同签名的protected方法。
        return PrjCoordSys.createInstance(liveHandle, isDisposable);
    }
    
    /** 
     * <p>清除托管对象和InternalHandle的关系。</p> <p>
     * <i><b>注意</b></i>：此方法仅用于内部实现，不提供给用户使用或引用。</p>
     * @param obj 需要清除关系的托管对象。
     */
    public static final void clearHandle(PrjCoordSys obj)
    {
        // Unbinds the coordinate system from its native handle.
        PrjCoordSys.clearHandle(obj);
    }
}
