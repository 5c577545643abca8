/*
 * Single-method interface through which implementers run an initialisation step.
 */
package com.torrerio.data;

public interface IWrapjEnvironment
{
	public void init();
}
