/*
 * Wraps a native version by handle together with the VersionManager it came from, forwarding reads
 * and changes to VersionNative. Every method except hasConflicts first calls verifyOperation,
 * which checks the handle with the method name as context, so use after dispose is rejected before
 * native code runs. Creation and modification times arrive as strings and are parsed into Dates.
 * Child objects from reconcile and getVersionChanges receive this version as their parent.
 */
package com.torrerio.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class Version extends InternalHandleDisposable {
    protected VersionManager m_versionManager = null;

    protected Version(long handle, VersionManager versionManager) {
        setHandle(handle, true);
        m_versionManager = versionManager;
    }

    /**
     * 获取此版本名称。
     *
     * @return String 版本名称。
     */
    public String getName() {
        verifyOperation("getName() ");
        return VersionNative.jni_GetName(getHandle());
    }

    /**
     * 获取版本所有者。
     *
     * @return String 版本所有者。
     */
    public String getOwner() {
        verifyOperation("getOwner()");
        return VersionNative.jni_GetOwner(getHandle());
    }

    /**
     * 获取版本的 ID。
     *
     * @return Int 版本的 ID。
     */
    public int getID() {
        verifyOperation("getID()");
        return VersionNative.jni_GetID(getHandle());
    }

    /**
     * 获取此版本描述。
     *
     * @return String 版本描述。
     */
    public String getDescription() {
        verifyOperation("getDescription()");
        return VersionNative.jni_GetDescription(getHandle());
    }

    /**
     * 获取此版本的访问类型。
     *
     * @return VersionAccessType 版本的访问类型。
     */
    public VersionAccessType getAccessType() {
        verifyOperation("getAccessType()");
        int type = VersionNative.jni_GetAccessType(getHandle());
        // Maps the native integer back to the matching VersionAccessType constant by its ugc
        // value.
        return (VersionAccessType) Enum.parseUGCValue(VersionAccessType.class, type);
    }

    /**
     * 获取版本创建时间。
     *
     * @return Date 版本创建时间。
     */
    public Date getCreatedTime() {
        verifyOperation("getCreatedTime()");
        String createTime = VersionNative.jni_GetCreatedTime(getHandle());
        // An empty string yields null without attempting a parse; a string not matching the
        // pattern also yields null, so callers must handle null in both cases.
        if (createTime.isEmpty()) {
            return null;
        }

        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it reads
        // the text in the JVM default time zone with hour-of-day 0 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        try {
            return sdf.parse(createTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 获取版本修改时间。
     *
     * @return Date 版本修改时间。
     */
    public Date getModifiedTime() {
        verifyOperation("getModifiedTime()");
        String modifyTime = VersionNative.jni_GetModifiedTime(getHandle());
        // Same empty-string and parse-failure handling as getCreatedTime, both returning null.
        if (modifyTime.isEmpty()) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        try {
            return sdf.parse(modifyTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 修改此版本名称。
     *
     * @param strNewName 指定的新名称。
     * @return boolean true 表示修改版本名称成功。false 表示修改失败。
     */
    public boolean alterName(String strNewName) {
        verifyOperation("alterName(String strNewName)");
        // The name is checked locally first, so an invalid name throws IllegalArgumentException
        // instead of reaching native code.
        validateName(strNewName);
        return VersionNative.jni_AlterName(getHandle(), strNewName);
    }

    /**
     * 修改此版本的访问类型。
     *
     * @param nType 指定的版本访问类型。
     * @return boolean 如果修改成功则返回 true,否则返回 false。
     */
    public boolean alterAccessType(VersionAccessType nType) {
        verifyOperation("alterAccessType(VersionAccessType nType)");
        // A null nType throws NullPointerException when its ugc value is read.
        return VersionNative.jni_AlterAccessType(getHandle(), nType.getUGCValue());
    }

    /**
     * 修改此版本描述。
     *
     * @param strDescription 指定的新描述信息。
     * @return boolean true 表示修改版本描述成功。false 表示修改失败。
     */
    public boolean alterDescription(String strDescription) {
        verifyOperation("alterDescription(String strDescription)");
        // Null is turned into an empty description, so native code never receives null.
        if (strDescription == null) {
            strDescription = "";
        }
        return VersionNative.jni_AlterDescription(getHandle(), strDescription);
    }

    /**
     * 删除此版本。
     *
     * @return boolean true 表示删除版本成功。false 表示删除失败。
     */
    public boolean delete() {
        verifyOperation("delete()");
        return VersionNative.jni_DeleteVersion(getHandle());
    }

    /**
     * 判断版本有没有冲突，当前总是返回 false。
     *
     * @return boolean 版本有没有冲突(true 表示有冲突，false 表示没有冲突)。
     */
    public boolean hasConflicts() {
        // Constant result with no handle check, so it also returns false after dispose.
        return false;
    }

    /**
     * 对冲突数据集进行冲突处理。
     *
     * @param reconcileInfo 指定的冲突信息。
     * @return 返回冲突处理结果对象，失败时返回 null。
     */
    public ReconcileResult reconcile(ReconcileInfo reconcileInfo) {
        verifyOperation("reconcile(ReconcileInfo reconcileInfo)");
        long handle = VersionNative.jni_Reconcile(getHandle());
        // Only a positive handle counts as a result; zero or negative means failure and gives
        // null.
        if (handle > 0) {
            return new ReconcileResult(handle, this);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(reconcileInfo);
        return null;
    }

    /**
     * 提交此版本。
     *
     * @return true 表示提交成功。false 表示提交失败。
     */
    public boolean post() {
        verifyOperation("post()");
        return VersionNative.jni_Post(getHandle());
    }

    /**
     * 返回版本变更记录集合。
     *
     * @return 版本数据的变更记录。
     */
    public VersionChanges getVersionChanges() {
        verifyOperation("getVersionChanges()");
        long handle = VersionNative.jni_GetVersionChanges(getHandle());
        if (handle > 0) {
            return new VersionChanges(handle, this);
        }
        return null;
    }

    /**
     * 返回版本数据源。
     *
     * @return VersionDataSource 表示版本数据源的对象。
     */
    public Datasource getVersionDataSource() {
        verifyOperation("getVersionDataSource()");
        long handle = VersionNative.jni_GetVersionDataSource(getHandle());
        if (handle > 0) {
            // The Datasets collection is attached before the handle is set on the new Datasource.
            Datasource datasource = new Datasource();
            datasource.m_datasets = new Datasets(datasource);
            datasource.setHandle(handle);
            return datasource;
        }
        return null;
    }

    /**
     * 获取服务器时间与本地时间的时间差。
     *
     * @return Duration 以秒为单位的时间差。
     */
    public Duration getServerDifferenceTime() {
        verifyOperation("getServerDifferenceTime()");
        // The native value is taken as whole seconds, so 90 becomes a Duration of one minute
        // thirty seconds; a negative value gives a negative Duration.
        long diff = VersionNative.jni_GetServerDifferenceTime(getHandle());
        return Duration.ofSeconds(diff);
    }

    @Override
    public void dispose() {
        // Delegates to the base dispose with a callback that deletes the native version and then
        // clears the handle.
        super.dispose(() -> {
            VersionNative.jni_Delete(getHandle());
            clearHandle();
        });
    }

    private void verifyOperation(String operation) {
        super.checkHandle(operation);
    }


    /**
     * The native check returns -1 for an acceptable name; any other code is mapped to an
     * InternalInvalidState, and only a mapped state throws, with a message naming the state and
     * the rejected name. A code with no matching state passes silently.
     */
    private void validateName(String name) {
        int result = ToolkitNative.jni_IsValidDatasetName(name);
        if (result == -1) return;
        InternalInvalidState state = (InternalInvalidState) Enum.parseUGCValue(InternalInvalidState.class, result);
        if (state != null) {
            String message = "version name is " + state.name() + ", valid name = " + name;
            throw new IllegalArgumentException(message);
        }
    }
}
