/*
 * Connects an adapter and prints its name with the connect result. Then, on channel args[0], it
 * turns analog on, sets voltage args[1], pulses TTL, turns analog off and disconnects.
 */
package org.mm.plugin;

import unnamed.Studio;

/** Arguments: CHANNEL VOLTAGE. */
public class Example {
   public static void main(String[] args) {
      int channel = Integer.parseInt(args[0]);
      ArduinoDeviceAdapter adapter = new ArduinoDeviceAdapter(new Studio());
      System.out.println(adapter.getDeviceName() + ": " + adapter.connect());
      adapter.turnAnalogOn(channel);
      adapter.setAnalogVoltage(channel, Float.parseFloat(args[1]));
      adapter.turnTTLOn(channel);
      adapter.turnTTLOff(channel);
      adapter.turnAnalogOff(channel);
      adapter.disconnect();
   }
}
