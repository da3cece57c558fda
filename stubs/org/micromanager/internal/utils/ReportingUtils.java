/*
 * Prints to stdout and stderr.
 */
package org.micromanager.internal.utils;

/** Plain stand-in for Micro-Manager's log. */
public class ReportingUtils {
   public static void logMessage(String message) {
      System.out.println(message);
   }

   public static void logError(String message) {
      System.err.println(message);
   }
}
