// Stand-in for the window sidecar's interface (androidx.window.sidecar), which a device's vendor
// supplies and no registry serves: the type that SidecarProvider hands out.
package androidx.window.sidecar;

/** A vendor's window sidecar. */
public interface SidecarInterface {
}
