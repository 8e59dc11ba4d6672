package unnamed;

// One pass over a shared CipherState; implementations may ignore the two arrays.
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
