/*
 * Wraps a native domain manager that attaches validation domains to fields of vector datasets and
 * checks field values against them. The constructor caches a Domain wrapper for each domain the
 * native side reports, while getDomain builds a fresh wrapper on each call. setDomain and the two
 * check methods all work through the dataset handle and the field name. clearHandle zeroes the
 * handle first, so every later getDomain, setDomain or check call fails with
 * IllegalStateException, and it also releases the cached wrappers.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 属性域管理类<br>
 * 通过<code>DomainManager</code>对象，可以对数据源里面的所有属性域信息进行管理。<br>
 * 注意：<code>DomainManager</code>对象不可以直接实例化，只能通过<code>Datasource</code>来获取。
 */
public class DomainManager extends InternalHandle {

    private Datasource m_datasource;
    /**
     * Wrappers for the domains present when the manager was built; filled once in the constructor,
     * released in clearHandle, and not refreshed by setDomain.
     */
    private ArrayList<Domain> m_domains;

    protected DomainManager(long handle, Datasource datasource) {
        super();
        // Set before the native lookup below, which reads the handle through getHandle().
        setHandle(handle);
        m_datasource = datasource;
        m_domains = new ArrayList<Domain>();
        long[] handles = DomainManagerNative
                .jni_GetAllDomain(getHandle());
        for (int k = 0; k < handles.length; k++) {
            // The native type code is mapped to DomainType so that CreateInstance receives the
            // enum form.
            int ugcType = DomainNative.jni_GetType(handles[k]);
            DomainType type = (DomainType) Enum.parseUGCValue(
                    DomainType.class, ugcType);
            Domain dm = Domain.CreateInstance(handles[k], type);
            // A null from CreateInstance is skipped, so the cache can hold fewer entries than
            // there are native handles.
            if (null != dm) {
                m_domains.add(dm);
            }
        }
    }

    /**
     * 根据数据集和字段名称获取对应的属性域
     *
     * @param dataset  获取domain的字段所在数据集
     * @param fieldname 获取domain的字段
     * @return 如果该字段设置了属性域返回属性域对象，否则返回null。
     */
    public Domain getDomain(DatasetVector dataset, String fieldname) {
        // Checked first, so a disposed manager throws before the arguments are examined.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // An empty name is rejected with the field-not-exist message; a null name throws
        // NullPointerException from isEmpty instead.
        if (fieldname.isEmpty()) {
            String message = InternalResource.loadString(fieldname, "Recordset_FieldIsNotExsit", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == dataset) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        long handle = DomainManagerNative
                .jni_GetDomain(getHandle(), dataset.getHandle(), fieldname);
        // Zero from native means the field has no domain, so the method returns null rather than
        // throwing.
        if (handle == 0)
            return null;
        int ugcType = DomainNative.jni_GetType(handle);
        DomainType type = (DomainType) Enum.parseUGCValue(DomainType.class,
                ugcType);
        // A new wrapper is built on each call, not the instance held in m_domains, so two calls
        // for the same field return different objects.
        Domain dm = Domain.CreateInstance(handle, type);
        return dm;
    }

    /**
     * 设置字段属性域
     * 设置字段的属性域时，只需要指定数据集和字段名称，以及属性域对象即可。
     *
     * @param dataset  要设置属性域的字段所在数据集
     * @param fieldname 要设置属性域的字段
     * @param domain   新的属性域对象，为null时清除字段的属性域
     * @return 是否设置成功
     */
    public boolean setDomain(DatasetVector dataset, String fieldname,
                             Domain domain) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (fieldname.isEmpty()) {
            String message = InternalResource.loadString(fieldname, "Recordset_FieldIsNotExsit", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == dataset) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Zero tells the native side to clear the field's domain when null is passed.
        long handle = 0;
        if (domain != null)
            handle = domain.getHandle();
        return DomainManagerNative.jni_SetDomain(getHandle(),
                dataset.getHandle(), fieldname, handle);
    }

    /**
     * 判断字段值是否在该属性域范围内
     *
     * @param dataset  要判断的字段所在数据集
     * @param fieldname 要判断的字段
     * @return 字段中的值是否在该属性域范围内，字段未设置属性域时返回true
     */
    public boolean isFieldDomainValid(DatasetVector dataset, String fieldname) {
        if (fieldname.isEmpty()) {
            String message = InternalResource.loadString(fieldname, "Recordset_FieldIsNotExsit", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == dataset) {
            String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The disposed-handle check happens inside getDomain; with no domain attached the field
        // counts as valid and native validation is skipped.
        Domain domain = getDomain(dataset, fieldname);
        if (domain != null) {
            return DomainManagerNative.jni_CheckFieldIsValid(
                    getHandle(), domain.getHandle(), dataset.getHandle(),
                    fieldname);
        }
        return true;
    }

    /**
     * 判断数据集中字段不在属性域值得记录ID
     * 用于判断Domain验证是否正确
     * 需要逐条记录比对，计算效率较为低下
     *
     * @param dataset  要判断的字段所在数据集
     * @param fieldName 要判断的字段
     * @return 字段中的值不在范围内的记录ID列表
     */
    public ArrayList<Integer> checkFieldValues(DatasetVector dataset, String fieldName) {
        ArrayList<Integer> errorIDLlist = new ArrayList<Integer>();
        Domain domain = getDomain(dataset, fieldName);
        if (domain != null) {
            // Scans every record with a static cursor from the first row and calls Domain.check in
            // Java on each value, collecting IDs in cursor order; for example, if check rejects
            // only the second of three records, the list holds just that record's ID.
            Recordset recordset = dataset.getRecordset(false, CursorType.STATIC);
            recordset.moveFirst();
            FieldInfos fldInfos = dataset.getFieldInfos();
            fldInfos.get(fieldName);
            while (!recordset.isEOF()) {
                Object value = recordset.getFieldValue(fieldName);
                if (!domain.check(value))
                    errorIDLlist.add(recordset.getID());
                recordset.moveNext();
            }
            // Disposed once the scan ends; when no domain is attached the method returns an empty
            // list, never null.
            recordset.dispose();
        }
        return errorIDLlist;
    }

    @Override
    protected void clearHandle() {
        // Zeroed first so that the disposed-object checks in the public methods take effect.
        setHandle(0);
        m_datasource = null;
        // The list is null after a first call, so a repeated clearHandle skips the domain cleanup.
        if (null != m_domains) {
            int nCount = m_domains.size();
            for (int k = 0; k < nCount; k++) {
                m_domains.get(k).clearHandle();
            }
            m_domains.clear();
            m_domains = null;
        }
    }


}
