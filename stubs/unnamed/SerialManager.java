/*
 * Closed ports throw on send; at 9600 baud, getResponse then returns "OK " plus the command once.
 */
package unnamed;

import java.util.*;

/** Plain stand-in for the serial port manager and the Arduino, which listens at 9600 baud. */
public class SerialManager {
   private final Map<String, Integer> baudRates_ = new HashMap<>();
   private final Set<String> openPorts_ = new HashSet<>();
   private final Map<String, String> responses_ = new HashMap<>();

   public void setBaudRate(String port, int baudRate) {
      baudRates_.put(port, baudRate);
   }

   public void openSerialPort(String port) {
      openPorts_.add(port);
   }

   public void closePort(String port) {
      openPorts_.remove(port);
   }

   public void sendCommand(String port, String command) throws Exception {
      if (!openPorts_.contains(port)) {
         throw new Exception("Port " + port + " is not open");
      }
      if (baudRates_.getOrDefault(port, 0) == 9600) {
         responses_.put(port, "OK " + command);
      }
   }

   public String getResponse(String port, int timeoutMs) throws Exception {
      String response = responses_.remove(port);
      if (response == null) {
         throw new Exception("No response on " + port + " within " + timeoutMs + " ms");
      }
      return response;
   }
}
