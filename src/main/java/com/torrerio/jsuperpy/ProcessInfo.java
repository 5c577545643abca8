package com.torrerio.jsuperpy;

import java.util.HashMap;
import java.util.Map;

/**
 * 表示当前的Processing信息。
 *
 */
public class ProcessInfo {
    /**
     @method overview - ProcessInfo

     @param pyCode Python 文件路径
     @param entryClass Entry 类名
     @param args 用户执行 Python 传递入Java 程序中的参数
     */
    public ProcessInfo(String pyCode, String entryClass, Map<String, Object> args) {
        // The map is copied, so later changes to the caller's map do not reach this object. A null
        // or empty map gives an empty map, never null.
        this.pyCode = pyCode;
        this.entryClass = entryClass;
        this.args = new HashMap<String, Object>();
        if (args != null && args.size() > 0) {
            this.args.putAll(args);
        }
    }

    /**
     返回Python脚本
     @return
     */
    public String getPyCode() {
        return pyCode;
    }
    /**
     返回Python脚本对应的入口类
     @return
     */
    public String getEntryClass() {
        return entryClass;
    }
    /**
     返回当前Python脚本所要执行的所有参数
     @return
     */
    public Map<String, Object> getArgs() {
        // Returns the internal map itself, so edits through it change this object's arguments.
        return args;
    }

    /**
     返回当前参数所对应的属性值
     @param argName 参数名字
     @return
     */
    public Object getArg(String argName) {
        // Returns null both for a missing name and for a name stored with a null value.
        return args.get(argName);
    }

    /**
     设置当前脚本
     @param code 新脚本
     @return
     */
    public ProcessInfo setPyCode(String code) {
        pyCode = code;
        return this;
    }

    /**
     设置当前脚本所对应的类
     @param entryClass 新类的名称
     @return
     */
    public ProcessInfo setEntryClass(String entryClass) {
        this.entryClass = entryClass;
        return this;
    }

    /**
     设置所有参数
     @param args 新参数
     @return Return ProcessInfo
     */
    public ProcessInfo setArgs(Map<String, Object> args) {
        // Always replaces the map with a fresh copy; a null argument clears all arguments instead
        // of storing null.
        this.args = new HashMap<String, Object>();
        if (args != null) {
            this.args.putAll(args);
        }
        return this;
    }

    /**
     设置指定参数
     @param argName 指定参数名
     @param value 指定参数值
     @return
     */
    public ProcessInfo setArg(String argName, Object value) {
        // Creates the map on demand so a single argument can always be added; an existing key is
        // overwritten.
        if (args == null) {
            args = new HashMap<String, Object>();
        }
        args.put(argName, value);
        return this;
    }

    private String pyCode;
    private String entryClass;
    private Map<String, Object> args;
}
