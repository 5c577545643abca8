/*
 * Wraps a native coded value domain, a list of CodeInfo entries tied to a field type, and exposes
 * its contents by index. Every public method first refuses a disposed object (handle 0) with
 * IllegalStateException, then checks its arguments in Java and passes raw handles to
 * CodeDomainNative. Reads rebuild new CodeInfo wrappers from native handles on each call. Writes
 * pass the handles of caller-owned CodeInfo objects and keep those objects referenced until the
 * native call returns.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * CodeDomain 表示值域类型为编码值域的属性值域类。<br>
 * 编码值域描述了字段分几个值集，每个值集需要用 CodeInfo 来给出一个显示值与实际值的对应关系。<br>
 * 在 ArcGIS 里面，编码的值域被称为 coded domain。
 *
 * </p>
 *
 */
public class CodeDomain extends Domain {

    /**
     * Package-private wrapper for an existing native domain; 0 is refused before setHandle.
     */
    CodeDomain(long handle) {
        if (handle == 0) {
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        setHandle(handle);
    }

    /**
     * Protected constructor that creates a native domain through jni_New with no id, name or field
     * type given.
     */
    protected CodeDomain() {
        long handle = CodeDomainNative.jni_New();
        setHandle(handle);
    }

    /**
     * <p>
     * 根据给定的参数，创建一个新的 CodeDomain 对象。
     * </p>
     * 
     * @param id          值域的标识，有效值为正整数，由用户指定。相同 FeatureClass内不能有 Id相同的值域。
     * @param name        值域的名称，可以为空。相同 FeatureClass内不能有名称相同的值域。
     * @param description 值域的描述信息。
     * @param fieldType   字段的数据类型，决定值域包含的代码信息值的数据类型。
     *
     */

    public CodeDomain(int id, String name, String description, FieldType fieldType){
        // FieldType is passed as its integer value; the id and name uniqueness rules in the
        // documentation are left to the native side.
        long handle = CodeDomainNative.jni_New3(id, name,description, fieldType.value());
        // A 0 handle means the native side did not create the domain, and it is reported as
        // IllegalStateException.
        if (handle == 0) {
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        setHandle(handle);
    }

    /**
     * <p>
     * 根据给定的参数，创建一个新的 CodeDomain 对象,值域包含的代码信息由 codeInfos 提供。
     * </p>
     *
     * @param codeInfos  CodeInfo的列表，包含值域的所有代码信息。
     */
    public CodeDomain(int id, String name, String description,FieldType fieldType, ArrayList<CodeInfo> codeInfos){

        // All handles are collected and checked before jni_New2, so one disposed CodeInfo aborts
        // the call before any native domain is created; for a list of 3 with the second disposed,
        // the exception comes at i = 1.
        long[] handles = new long[codeInfos.size()];
        for(int i = 0 ; i<codeInfos.size() ; i++){
            if(codeInfos.get(i).getHandle() ==0){
                String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(strException);
            }
            handles[i] = codeInfos.get(i).getHandle();
        }
        long handle = CodeDomainNative.jni_New2(id,name, description, fieldType.value(), handles);
        if (handle == 0) {
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        setHandle(handle);
        // The list is referenced after jni_New2 so its CodeInfo wrappers stay reachable while the
        // native call uses their raw handles.
        InternalHandleDisposable.makeSureNativeObjectLive(codeInfos);
    }

    /**
     * <p>
     * 获取值域的代码个数。
     * </p>
     * 
     * @return 值域中代码的个数
     */
    public int getCodeCount() {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // The count is the length of the full array from getCodeInfos, so each call makes one
        // native call and allocates one wrapper per code; get, set and remove pay this cost on
        // every bounds check.
        return this.getCodeInfos().length;
    }

    /**
     * <p>
     * 获取值域的代码数组。
     * </p>
     * 
     * @return 值域所包含的代码数组。
     */
    public CodeInfo[] getCodeInfos() {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // Entries map one-to-one to handles in native order, and a new CodeInfo is made for each
        // on every call.
        long[] handles = CodeDomainNative.jni_GetCodeInfos(this.getHandle());
        CodeInfo[] codeInfos = new CodeInfo[handles.length];
        for(int i = 0 ; i< handles.length ; i++){
            codeInfos[i] = new CodeInfo(handles[i]);
        }
        return codeInfos;
    }

    /**
     * <p>
     * 获取指定索引值的代码。
     * </p>
     * 
     * @param index 代码的索引值，有效值为大于等于0,小于代码个数。
     * @return 指定索引值的代码。
     */
    public CodeInfo get(int index) {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }

        // Valid indexes are 0 to count - 1; with 3 codes, index 3 or -1 throws
        // IndexOutOfBoundsException.
        if ((index < 0) || (index >= this.getCodeCount())) {
            String strError = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(strError);
        }
        // Returns a new wrapper each time, so two calls with the same index give distinct Java
        // objects.
        long handle = CodeDomainNative.jni_Get(this.getHandle(),index);
        return new CodeInfo(handle);
    }

    /**
     * <p>
     * 向值域中添加代码信息。
     * </p>
     * 
     * @param codeInfo 待添加的代码。
     * @return 表示代码是否添加成功。
     *         如果添加的代码为空，或者值域中已经存在相同的代码，则不允许添加，返回 false。
     */
    public boolean add(CodeInfo codeInfo) {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // A null code returns false, but a disposed code throws IllegalArgumentException.
        if(null == codeInfo){
            return false;
        } else if (codeInfo.getHandle()==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(strException);
        }
       boolean result =  CodeDomainNative.jni_Add(this.getHandle(),codeInfo.getHandle());
        codeInfo.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 向值域中添加代码信息
     * 该方法要求用户传入一个 CodeInfo 数组，该数组包含要添加的各个代码信息。
     * 当 CodeInfo 数组中的代码信息的值与原有代码信息共同构成的新的代码信息的值不唯一时，<br>
     * 添加时会认为值重复，不添加這部分CodeInfo。
     * </p>
     * 
     * @param codeInfos 待添加的代码数组。
     */
    public void append(CodeInfo[] codeInfos) {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // A null array returns without error, while an array holding a disposed CodeInfo throws
        // before jni_Append, so either all handles are sent or none.
        if(null == codeInfos){
            return;
        }
        long[] handles = new long[codeInfos.length];
        for(int i=0 ; i< codeInfos.length ;i++){
            if(codeInfos[i].getHandle() ==0){
                String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(strException);
            }
            handles[i] = codeInfos[i].getHandle();
        }
        CodeDomainNative.jni_Append(this.getHandle(),handles);
        InternalHandleDisposable.makeSureNativeObjectLive(codeInfos);
    }
    /**
     * <p>
     * 设置指定索引位置的代码信息。
     * 当传入的CodeInfo的值与原有代码信息共同构成的新的代码信息的值不唯一时，<br>
     * 添加时看作值重复，不添加这部分CodeInfo，并返回 false。
     * </p>
     *
     * @param index 代码的索引值，表示待添加 CodeInfo 要替换位置的索引值，取值范围大于等于 0，小于此 CodeDomain 中 CodeInfo 的个数。
     * @param codeInfo 待添加的代码。
     * @return 表示代码信息是否设置成功。
     *         如果添加的代码为空，或者值域中已经存在相同的代码，则不允许设置，返回 false。
     */
    public boolean set(int index, CodeInfo codeInfo) {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // The null test comes before the bounds test, so set(-1, null) returns false instead of
        // throwing.
        if(null == codeInfo){
            return false;
        }
        if ((index < 0) || (index >= this.getCodeCount())) {
            String strError = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(strError);
        } else if(codeInfo.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(strException);
        }

        // Whether a duplicate value is refused is decided by jni_Set; the Java side only validates
        // the index and the handle.
        boolean result = CodeDomainNative.jni_Set(this.getHandle(), index,codeInfo.getHandle());
        codeInfo.makeSureNativeObjectLive();
        return result;
    }

    /**
     * <p>
     * 移除值域中指定索引位置的代码修改时注意业务一致性,比如该条 CodeInfo 已被使用，如果移除后，将会产生值域代码与数据无法对应等问题。
     * </p>
     * 
     * @param index 待移除代码的索引值，有效值为大于等于 0，小于值域中代码的个数值。
     */
    public void remove(int index) {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // The index is checked against a fresh count before jni_Remove; -1 or the count itself
        // throws.
        if ((index >= 0) && (index < this.getCodeCount())) {
            CodeDomainNative.jni_Remove(this.getHandle(), index);
        } else {
            String strError = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IndexOutOfBoundsException(strError);
        }
    }

    /**
     * <p>
     * 清空此值域中的所有代码信息。
     * 修改时注意业务一致性,比如该条 CodeInfo 已被使用，如果清空后，将会产生值域代码与数据无法对应等问题。
     * </p>
     */
    public void clear() {
        if(this.getHandle() ==0){
            String strException = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strException);
        }
        // Removes all codes in one native call, with no per-index checks.
        CodeDomainNative.jni_RemoveAll(this.getHandle());
    }

}
