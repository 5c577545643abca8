package com.torrerio.data.conversion;

/**
 * Base of the programs that run one conversion job in a process of their own, from key=value
 * arguments.
 */
public abstract class ClientBase {
	private final String[] params;
	private String className;

	protected ClientBase(String[] args) {
		// A null array becomes empty, so getParams reports the usage instead of throwing
		// NullPointerException.
		params = args == null ? new String[0] : args;
		// This defaults to the runtime class, so a subclass is named correctly without calling
		// setClassName.
		className = getClass().getName();
	}

	/**
	 * The program's class name, as the usage names it.
	 */
	protected void setClassName(String className) {
		this.className = className;
	}

	protected String getUsage() {
		return "Usage: java " + className + " key=value [key=value ...]";
	}

	/**
	 * The arguments. Without any there is no job to run: throws IllegalArgumentException with the
	 * usage.
	 */
	protected String[] getParams() {
		if (params.length == 0) {
			throw new IllegalArgumentException(getUsage());
		}
		return params;
	}

	public abstract void doWork();
}
