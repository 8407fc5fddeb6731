package unnamed;

/**
 * Marker argument of the public BitslicePermutation2 constructor; carries no data.
 */
public final class AccessMarker {
}
