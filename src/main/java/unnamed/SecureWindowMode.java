/*
 * Three constants for a window's secure setting: Inherit, SecureOn and SecureOff.
 */
package unnamed;

public enum SecureWindowMode {
   Inherit,
   SecureOn,
   SecureOff;

   SecureWindowMode() {}
}
