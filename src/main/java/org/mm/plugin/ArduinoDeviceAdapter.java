/*
 * Drives an Arduino over a serial port with text commands for analog and TTL channels. connect
 * must run first: it creates the serial manager, sets the baud rate and opens the port. Each
 * channel method then builds a command of name, channel and optional value for sendCommand, which
 * writes it, reads one response and logs both.
 */
package org.mm.plugin;

import org.micromanager.internal.utils.ReportingUtils;

import unnamed.SerialManager;
import unnamed.Studio;

public class ArduinoDeviceAdapter {
   
   
   private static final String DEVICE_NAME = "Arduino Laser Controller";
   private static final String PORT_NAME = "COM6";
   private static final int BAUD_RATE = 9600;
   
   private Studio studio_;
   private SerialManager serialManager_;
   
   public ArduinoDeviceAdapter(Studio studio) {
      studio_ = studio;
   }
   

   public void disconnect() {
      // The null check lets disconnect run before connect or twice without error.
      if (serialManager_ != null) {
         serialManager_.closePort(PORT_NAME);
         serialManager_ = null;
      }
   }
   
   public boolean connect() {
      try {
         // Each connect builds a fresh manager, replacing any earlier one without closing it.
         serialManager_ = new SerialManager();
         serialManager_.setBaudRate(PORT_NAME, BAUD_RATE);
         serialManager_.openSerialPort(PORT_NAME);
         ReportingUtils.logMessage("Arduino connected on " + PORT_NAME);
         return true;
      } catch (Exception e) {
         ReportingUtils.logError("Failed to connect to Arduino: " + e.getMessage());
         return false;
      }
   }
   
   public String getDeviceName() {
      return DEVICE_NAME;
   }
   
   public void turnAnalogOn(int channel) {
      String command = "analog_on " + channel;
      sendCommand(command);
   }

   public void turnAnalogOff(int channel) {
      String command = "analog_off " + channel;
      sendCommand(command);
   }


   public void setAnalogVoltage(int channel, float voltage) {
      // Example: 2.5 V gives 2.5 / 5.0 * 4095.0 = 2047.5, truncated to 2047.
      int analogValue = (int)(voltage / 5.0 * 4095.0); // Convert voltage to analog value (0-4095)
      String command = "analog_write " + channel + " " + analogValue;
      sendCommand(command);
   }

   public void turnTTLOn(int channel) {
      String command = "ttl_on " + channel;
      sendCommand(command);
   }

   public void turnTTLOff(int channel) {
      String command = "ttl_off " + channel;
      sendCommand(command);
   }
      
   private void sendCommand(String command) {
      try {
         // If connect has not succeeded, the manager is null and the exception is caught and
         // logged like any other failure.
         serialManager_.sendCommand(PORT_NAME, command);
         String response = serialManager_.getResponse(PORT_NAME, 1000);
         ReportingUtils.logMessage("Sent command: " + command + ", Response: " + response);
      } catch (Exception e) {
         ReportingUtils.logError("Failed to send command: " + e.getMessage());
      }
   }
}
