// Stands in for material3's ColorSchemeKeyTokens under a made-up name: the colour-scheme role a
// component token reads. Only the roles the code names are listed.
package unnamed;

/** A colour role of the Material 3 colour scheme. */
public enum ColorRole {
    OnSurface,
    OnSurfaceVariant
}
