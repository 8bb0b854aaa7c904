/*
 * Copies a map of column values into its own map while enforcing a fixed set of value types.
 * Nulls, boxed scalars, strings and arrays of those are stored as given. Primitive arrays are
 * rewritten as new boxed arrays, and any other type throws IllegalArgumentException.
 */
package sqlite;

import common.Tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContentValuesCopier {
   /**
    * Starts empty in the no-argument constructor; the int constructor leaves it null, so copyFrom
    * on that instance throws NullPointerException.
    */
   public HashMap values;

   public ContentValuesCopier() {
      this.values = new HashMap();
   }

   // Primitive arrays are stored as boxed arrays.
   public void copyFrom(HashMap other) {
      String tag;
      // Keys already present are overwritten, and entries copied before an invalid value stay in
      // the map when the exception is thrown.
      for (Map.Entry entry : (Set<Map.Entry>)other.entrySet()) {
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         if (value == null) {
            // Null values are kept as explicit null entries, not skipped.
            this.values.put(key, null);
         } else {
            Class valueType = value.getClass();
            // Classes are compared exactly, so Short, Character or any other class falls through
            // to the primitive array checks and ends in the exception.
            if (valueType != Boolean.class
               && valueType != Byte.class
               && valueType != Integer.class
               && valueType != Long.class
               && valueType != Float.class
               && valueType != Double.class
               && valueType != String.class
               && valueType != Boolean[].class
               && valueType != Byte[].class
               && valueType != Integer[].class
               && valueType != Long[].class
               && valueType != Float[].class
               && valueType != Double[].class
               && valueType != String[].class) {
               if (valueType == boolean[].class) {
                  boolean[] bArray = (boolean[])value;
                  tag = Tags.TAG;
                  // Example: boolean[]{true,false} becomes a new Boolean[]{true,false} that is
                  // separate from the original array; the other primitive branches work the same
                  // way.
                  Boolean[] boxedArray = new Boolean[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               } else if (valueType == byte[].class) {
                  byte[] bArray = (byte[])value;
                  tag = Tags.TAG;
                  Byte[] boxedArray = new Byte[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               } else if (valueType == int[].class) {
                  int[] bArray = (int[])value;
                  tag = Tags.TAG;
                  Integer[] boxedArray = new Integer[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               } else if (valueType == long[].class) {
                  long[] bArray = (long[])value;
                  tag = Tags.TAG;
                  Long[] boxedArray = new Long[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               } else if (valueType == float[].class) {
                  float[] bArray = (float[])value;
                  tag = Tags.TAG;
                  Float[] boxedArray = new Float[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               } else {
                  if (valueType != double[].class) {
                     // Any remaining type ends here, with the key and its class in the message.
                     throw new IllegalArgumentException("Key " + key + " has invalid type " + valueType);
                  }

                  double[] bArray = (double[])value;
                  tag = Tags.TAG;
                  Double[] boxedArray = new Double[bArray.length];

                  for (int i = 0; i < bArray.length; i++) {
                     boxedArray[i] = bArray[i];
                  }

                  value = boxedArray;
               }

               this.values.put(key, value);
            } else {
               // Accepted types are stored by reference, so an array value still shares its
               // elements with the caller's array.
               this.values.put(key, value);
            }
         }
      }
   }

   // Leaves values unset.
   public ContentValuesCopier(int ignored) {
   }
}
