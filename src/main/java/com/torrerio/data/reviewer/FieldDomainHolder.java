/*
 * Mutable pair that keeps one field's FieldInfo together with the Domain attached to it. Both
 * start null and are only read or replaced through the plain getters and setters.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.Domain;
import com.torrerio.data.FieldInfo;

class FieldDomainHolder {
    // 字段信息
    FieldInfo fieldInfo = null;
    // 字段域
    Domain domain = null;

    public FieldDomainHolder() {

    }

    //  获取字段信息
    public FieldInfo getFieldInfo() {
        return fieldInfo;
    }
    // 设置字段信息
    public void setFieldInfo(FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    // 获取关联的域
    public Domain getDomain() {
        return domain;
    }
    // 设置关联的域
    public void setDomain(Domain domain) {
        this.domain = domain;
    }
}
