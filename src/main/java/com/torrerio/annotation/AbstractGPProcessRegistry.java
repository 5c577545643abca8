/*
 * Base registry that keeps process classes in a mutable list shared with subclasses, and returns
 * them as a new array.
 */
package com.torrerio.annotation;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGPProcessRegistry implements GPProcessRegistry {
    protected List<Class> classes = new ArrayList<>();

    @Override
    public Class[] getClasses() {
        return classes.toArray(new Class[0]);
    }
}
