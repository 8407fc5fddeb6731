package unnamed;

/**
 * Permutes state in place; implementations may keep their state outside the two arrays.
 */
public interface StatePermutation {

    void permute(byte[] in, byte[] out);
}
