/*
 * Sets six fields of one zzdc and hands that one object to every transform. Each step therefore
 * starts from the values the step before left, and the printed lines form a chain: moving a
 * transform in the order changes every later line. The first step runs through
 * StatePermutation.permute and the other four through BlockTransform.transform.
 */
package unnamed.example;

import com.google.android.gms.internal.ads.zzdc;
import unnamed.AccessMarker;
import unnamed.BitslicePermutation;
import unnamed.BitslicePermutation2;
import unnamed.BitsliceRound;
import unnamed.BitslicedPermutation;
import unnamed.BitslicedSbox;
import unnamed.BlockTransform;
import unnamed.CipherState;
import unnamed.ConstructionMarker;
import unnamed.StatePermutation;

/**
 * Runs each of the five transforms once on one shared zzdc and prints a few fields after each.
 */
public final class StateTransformsExample {

    /**
     * The class is only an entry point, so it is never instantiated.
     */
    private StateTransformsExample() {
    }

    public static void main(String[] args) {
        zzdc state = new zzdc();
        state.A = 0x0F0F0F0F;
        state.D = 0x00FF00FF;
        state.F = 0x33333333;
        state.L = 0x55555555;
        state.f = 0x0000FFFF;
        state.z = 0x12345678;
        print("start", state);

        // The byte arrays are not read or written by any of the transforms.
        StatePermutation permutation = new BitslicePermutation(state, new ConstructionMarker());
        permutation.permute(null, null);
        print("BitslicePermutation", state);

        BlockTransform[] transforms = {
            new BitslicePermutation2(state, new AccessMarker()),
            new BitsliceRound(state, new CipherState()),
            new BitslicedPermutation(state, new CipherState()),
            new BitslicedSbox(state, new CipherState()),
        };
        for (BlockTransform transform : transforms) {
            transform.transform(null, null);
            // getSimpleName labels each line with the transform's class name.
            print(transform.getClass().getSimpleName(), state);
        }
    }

    private static void print(String label, zzdc s) {
        // %08x prints each int as eight zero-padded hex digits, and %-20s left-aligns the label in
        // 20 columns, so the lines line up.
        System.out.printf("%-20s A=%08x D=%08x F=%08x L=%08x f=%08x z=%08x%n",
                label, s.A, s.D, s.F, s.L, s.f, s.z);
    }
}
