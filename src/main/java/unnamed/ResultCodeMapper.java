/*
 * Maps 7 to 6 and every other input to 3; the constructor keeps nothing.
 */
package unnamed;

public final class ResultCodeMapper {
   public ResultCodeMapper(int value) {
   }

   public static final int remapChannelCount(int value) {
      if (value == 7) {
         return 6;
      }
      return 3;
   }
}
