/*
 * Four deprecated constants for the integers -1 through 2, each giving the same number as value
 * and ugcValue to the Enum base; the private constructor keeps these the only instances.
 */
package com.torrerio.data.processing;

/**
 * @deprecated
 */
@Deprecated
final class ProcessingOption extends com.torrerio.data.Enum {

   public static final ProcessingOption MINUS_ONE = new ProcessingOption(-1, -1);
   public static final ProcessingOption ZERO = new ProcessingOption(0, 0);
   public static final ProcessingOption ONE = new ProcessingOption(1, 1);
   public static final ProcessingOption TWO = new ProcessingOption(2, 2);

   private ProcessingOption(int value, int ugcValue) {
      super(value, ugcValue);
   }

}
