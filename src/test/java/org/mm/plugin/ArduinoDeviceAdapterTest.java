/*
 * Checks the adapter by capturing everything it prints and comparing that with expected log text.
 * Each test connects, sends commands and expects one connect line, then one line per command
 * echoed back after "OK", as SerialManager answers.
 */
package org.mm.plugin;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import unnamed.Studio;

public class ArduinoDeviceAdapterTest {
   private final PrintStream stdout_ = System.out;
   private final PrintStream stderr_ = System.err;
   private final ByteArrayOutputStream log_ = new ByteArrayOutputStream();
   private final ArduinoDeviceAdapter adapter_ = new ArduinoDeviceAdapter(new Studio());

   @Before
   public void captureLog() {
      System.setOut(new PrintStream(log_));
      // Errors go into the same buffer, so failure lines and normal lines appear in one string in
      // the order they were printed.
      System.setErr(System.out);
   }

   @After
   public void restoreLog() {
      System.setOut(stdout_);
      System.setErr(stderr_);
   }

   /**
    * With no commands this gives only the connect line, as the disconnect test expects.
    */
   private static String log(String... commands) {
      String log = "Arduino connected on COM6\n";
      for (String command : commands) {
         log += "Sent command: " + command + ", Response: OK " + command + "\n";
      }
      return log;
   }

   @Test
   public void connectsAndDisconnects() {
      adapter_.turnTTLOn(1);
      assertTrue(adapter_.connect());
      adapter_.disconnect();
      adapter_.turnTTLOn(1);
      // A command sent before connect or after disconnect yields only a failure line; the pattern
      // allows any text after it up to the newline.
      String failed = "Failed to send command.*\n";
      assertTrue(log_.toString().matches(failed + log() + failed));
   }

   @Test
   public void switchesAnalogOutput() {
      adapter_.connect();
      adapter_.turnAnalogOn(3);
      adapter_.turnAnalogOff(3);
      assertEquals(log("analog_on 3", "analog_off 3"), log_.toString());
   }

   @Test
   public void setsVoltage() {
      adapter_.connect();
      adapter_.setAnalogVoltage(1, 2.5f);
      assertEquals(log("analog_write 1 2047"), log_.toString());
   }

   @Test
   public void switchesTTL() {
      adapter_.connect();
      adapter_.turnTTLOn(2);
      adapter_.turnTTLOff(2);
      assertEquals(log("ttl_on 2", "ttl_off 2"), log_.toString());
   }
}
