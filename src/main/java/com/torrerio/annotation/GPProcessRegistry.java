/*
 * Describes a group of process classes with name, namespace, text and resource bundle information.
 */
package com.torrerio.annotation;

public interface GPProcessRegistry {
    String getName();
    String getDefaultNamespace();
    String getTitle();
    String getDescription();
    String getResourceBundleName();
    Class[] getClasses();
}
