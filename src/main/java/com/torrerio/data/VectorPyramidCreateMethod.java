/*
 * Enum-style constants for the vector pyramid creation method, each with equal value and ugcValue
 * 1, 2 or 3; the private constructor fixes the set.
 */
package com.torrerio.data;

public class VectorPyramidCreateMethod extends Enum{
    private VectorPyramidCreateMethod(int value, int ugcValue) { super(value, ugcValue); }
    /**拓扑法*/
    public static final VectorPyramidCreateMethod TOPOLOGY=new VectorPyramidCreateMethod(1,1);
    /**网格法*/
    public static final VectorPyramidCreateMethod GRID=new VectorPyramidCreateMethod(2,2);
    /**yukon服务器法*/
    public static final VectorPyramidCreateMethod YukonServer =new VectorPyramidCreateMethod(3,3);
}
