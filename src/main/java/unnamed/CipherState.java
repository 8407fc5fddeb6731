package unnamed;

/**
 * Marker argument of the public BitsliceRound, BitslicedPermutation and BitslicedSbox
 * constructors; carries no data.
 */
public final class CipherState {
}
