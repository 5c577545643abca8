/*
 * Unchecked exception that carries only a message string.
 */
package com.torrerio.data;

public class ObjectsRuntimeException extends RuntimeException {

  private static final long serialVersionUID = -4416231843778797598L;

  public ObjectsRuntimeException(String message) {
    super(message);
  }

}
