package unnamed;

/**
 * One transform step over a block; implementations may keep their state outside the two arrays.
 */
public interface BlockTransform {

    void transform(byte[] in, byte[] out);
}
