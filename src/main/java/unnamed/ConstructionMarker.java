package unnamed;

/**
 * Marker argument of the public BitslicePermutation constructor; carries no data.
 */
public final class ConstructionMarker {
}
