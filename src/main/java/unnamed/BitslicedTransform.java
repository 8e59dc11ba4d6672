/*
 * Runs one fixed pass of a bitwise boolean network over integer words held in a shared
 * CipherState. The constructor binds the state, and each transform call reads and rewrites that
 * state's fields in a long, strictly ordered run of XOR, AND, AND-NOT and OR steps. The byte
 * arrays of the BlockTransform interface take no part, so everything this pass consumes or
 * produces lives in the state object. Many fields serve by turns as input, scratch and
 * accumulator. Reordering, merging or dropping any step therefore changes the words left behind,
 * even where two steps look alike.
 */
package unnamed;

/**
 * Holds nothing but the reference to the state. Two transforms built on the same CipherState act
 * on the same fields. Each call of transform leaves the state changed, so a second call starts
 * from the values the first one left, not from the values the first one saw.
 */
final class BitslicedTransform implements BlockTransform {

    /**
     * The reference passed to the constructor is stored as is, so every write in transform
     * lands in the caller's object and is visible to any other holder of it.
     */
    private final CipherState state;

    BitslicedTransform(final CipherState state) {
        // No null check is made here. A null state is accepted and fails with a
        // NullPointerException only at the first field access in transform.
        this.state = state;
    }

    // Fixed boolean circuit over the bitsliced words held in the shared state;
    // the byte buffers are not read or written here.
    @Override
    public final void transform(final byte[] in, final byte[] out) {
        // Every operator below is bitwise, so each bit position of the words is an independent
        // lane running the same network. The first steps compute x140 ^ (x164 & ~(x81 ^ x83)). In
        // a lane with x81=1, x83=0, x164=1 and x140=0, the inner XOR is 1, its complement masked
        // by x164 is 0, and XOR with x140 leaves 0. That lane of x31 is then left unchanged.
        this.state.x83 = this.state.x81 ^ this.state.x83;
        this.state.x83 = this.state.x164 & ~this.state.x83;
        this.state.x83 = this.state.x140 ^ this.state.x83;
        // x31 is updated by XOR, not replaced, so its value on entry still counts in the result.
        // The updated x31 is what the following steps, and the later x61 combinations, read.
        this.state.x31 = this.state.x83 ^ this.state.x31;
        // x83 has already been folded into x31, so the field is free for reuse as x15 | x31. This
        // value is not touched again until it is XORed with x178 much further down.
        this.state.x83 = this.state.x15 | this.state.x31;
        // x140 is set to x63 | x31 and x81 to x31 & x63. The OR value must still be present when
        // x153 and x178 are built. The AND value must still be present for x18 and for the later
        // rebuild of x140, before x81 is reused for x31 & x15.
        this.state.x140 = this.state.x63 | this.state.x31;
        this.state.x81 = this.state.x31 & this.state.x63;
        this.state.x18 = this.state.x39 & this.state.x81;
        this.state.x155 = this.state.x63 ^ this.state.x31;
        this.state.x153 = this.state.x39 & ~this.state.x155;
        this.state.x153 = this.state.x140 ^ this.state.x153;
        this.state.x48 = this.state.x39 & this.state.x155;
        // x155 ^ (x39 & x155) equals x155 & ~x39. With x155=1: x39=1 gives 1^1=0, and x39=0 gives
        // 1^0=1. With x155=0 the result is 0 either way.
        this.state.x48 = this.state.x155 ^ this.state.x48;
        this.state.x160 = this.state.x39 & ~this.state.x155;
        this.state.x95 = this.state.x155 ^ this.state.x39;
        this.state.x58 = this.state.x39 & ~this.state.x31;
        this.state.x178 = this.state.x39 & this.state.x31;
        this.state.x178 = this.state.x140 ^ this.state.x178;
        // x140 is rebuilt only after its OR value has fed x153 and x178. Moving this pair above
        // those steps would change both results.
        this.state.x140 = this.state.x39 & this.state.x31;
        this.state.x140 = this.state.x81 ^ this.state.x140;
        this.state.x81 = this.state.x31 & this.state.x15;
        this.state.x179 = this.state.x63 & ~this.state.x31;
        this.state.x180 = this.state.x39 & ~this.state.x179;
        // x179 is x63 & ~x31, and (a & ~b) | b equals a | b, so x181 here equals x63 | x31. For
        // x63=1, x31=0 this gives 1|0=1, and for x31=1 it gives 1. This is the same value x140
        // took at the start.
        this.state.x181 = this.state.x179 | this.state.x31;
        this.state.x182 = this.state.x39 & this.state.x181;
        this.state.x182 = this.state.x179 ^ this.state.x182;
        // x147 has to take x181 while x181 still holds x63 | x31, because the next step narrows
        // x181 by x39.
        this.state.x147 = this.state.x181 ^ this.state.x147;
        this.state.x181 = this.state.x39 & this.state.x181;
        this.state.x181 = this.state.x155 ^ this.state.x181;
        // x179 still holds x63 & ~x31, so this gives the same value x180 was first set to. The two
        // then part ways as x180 has x185 folded into it.
        this.state.x179 = this.state.x39 & ~this.state.x179;
        this.state.x155 = this.state.x39 & this.state.x31;
        this.state.x155 = this.state.x63 ^ this.state.x155;
        this.state.x183 = this.state.x39 & ~this.state.x31;
        this.state.x184 = this.state.x31 & ~this.state.x63;
        // x184 is x31 & ~x63, so x31 & ~x184 equals x31 & x63, the same value x81 had at the
        // start. x85 then accumulates it by XOR, and x85 is read again only when it is masked by
        // x47.
        this.state.x185 = this.state.x31 & ~this.state.x184;
        this.state.x180 = this.state.x185 ^ this.state.x180;
        this.state.x85 = this.state.x185 ^ this.state.x85;
        this.state.x185 = this.state.x39 & ~this.state.x184;
        this.state.x185 = this.state.x184 ^ this.state.x185;
        this.state.x183 = this.state.x184 ^ this.state.x183;
        this.state.x186 = this.state.x39 & ~this.state.x184;
        this.state.x186 = this.state.x31 ^ this.state.x186;
        this.state.x187 = this.state.x184 ^ this.state.x39;
        // This strand reads none of the values computed so far. It only meets the earlier words
        // where x7 and x37 combine with x81, x31 and others further down.
        this.state.x145 = this.state.x24 ^ this.state.x145;
        this.state.x188 = this.state.x145 & this.state.x149;
        this.state.x188 = this.state.x62 ^ this.state.x188;
        // x40 acts as a lane selector here. Where x40 is 0, the masked term is 0 and x188 reduces
        // to x170 in that lane. Where x40 is 1, x188 becomes x170 ^ ~(x62 ^ (x145 & x149)).
        this.state.x188 = this.state.x40 & ~this.state.x188;
        this.state.x188 = this.state.x170 ^ this.state.x188;
        // The sub-result reaches x37 through two accumulators in turn. x107 takes x188, then x37
        // takes the new x107, so both fields end up changed.
        this.state.x107 = this.state.x188 ^ this.state.x107;
        this.state.x37 = this.state.x107 ^ this.state.x37;
        this.state.x120 = this.state.x145 ^ this.state.x120;
        this.state.x120 = this.state.x40 & ~this.state.x120;
        this.state.x120 = this.state.x77 ^ this.state.x120;
        // x32 is read here with its value on entry. It is replaced by an XOR much later, and the
        // x32 combinations after that point see the new value.
        this.state.x120 = this.state.x120 & ~this.state.x32;
        this.state.x25 = this.state.x145 ^ this.state.x25;
        this.state.x103 = this.state.x25 ^ this.state.x103;
        this.state.x120 = this.state.x103 ^ this.state.x120;
        // x89 takes x120 by XOR. From here on x89 gates many steps, in the form x89 & xN or x89 &
        // ~xN, so each of those terms keeps only the lanes where x89 is 1 or where it is 0.
        this.state.x89 = this.state.x120 ^ this.state.x89;
        // x129 is read here with its value on entry, and x0's entry value survives only in lanes
        // where x129 is 0. The resulting x0 is read by the x19 and x71 strands before x0 is
        // reassigned.
        this.state.x0 = this.state.x0 & ~this.state.x129;
        this.state.x169 = this.state.x0 ^ this.state.x169;
        this.state.x109 = this.state.x169 ^ this.state.x109;
        this.state.x109 = this.state.x75 & ~this.state.x109;
        this.state.x109 = this.state.x16 ^ this.state.x109;
        this.state.x42 = this.state.x109 ^ this.state.x42;
        this.state.x109 = this.state.x152 ^ this.state.x42;
        // A run of steps follows that gate a field by x42 and write the result back into that
        // field. Each such field, including x80, x141, x144, x78, x27, x165, x52, x79, x110, x166,
        // x142 and x73, loses its entry value at its own step.
        this.state.x80 = this.state.x42 & ~this.state.x80;
        this.state.x141 = this.state.x42 & this.state.x141;
        this.state.x141 = this.state.x151 ^ this.state.x141;
        this.state.x141 = this.state.x26 & ~this.state.x141;
        this.state.x151 = this.state.x42 & ~this.state.x34;
        this.state.x151 = this.state.x13 ^ this.state.x151;
        this.state.x151 = this.state.x26 & this.state.x151;
        this.state.x13 = this.state.x42 & this.state.x50;
        this.state.x13 = this.state.x59 ^ this.state.x13;
        this.state.x144 = this.state.x42 & this.state.x144;
        this.state.x144 = this.state.x26 & this.state.x144;
        this.state.x144 = this.state.x80 ^ this.state.x144;
        // OR with x124 forces a lane to 1 wherever x124 is 1. For example, x124=1 and x144=0 give
        // 1. Later "& ~x124" steps instead force 0 there. All of these read x124's entry value,
        // because x124 is only changed further down.
        this.state.x144 = this.state.x124 | this.state.x144;
        this.state.x78 = this.state.x42 & this.state.x78;
        this.state.x78 = this.state.x138 ^ this.state.x78;
        this.state.x27 = this.state.x42 & this.state.x27;
        this.state.x27 = this.state.x26 & ~this.state.x27;
        this.state.x165 = this.state.x42 & ~this.state.x165;
        this.state.x165 = this.state.x152 ^ this.state.x165;
        this.state.x165 = this.state.x26 & ~this.state.x165;
        this.state.x165 = this.state.x78 ^ this.state.x165;
        this.state.x165 = this.state.x124 | this.state.x165;
        this.state.x52 = this.state.x42 & ~this.state.x52;
        this.state.x52 = this.state.x137 ^ this.state.x52;
        this.state.x141 = this.state.x52 ^ this.state.x141;
        this.state.x165 = this.state.x141 ^ this.state.x165;
        // x7 takes the sub-result, and then several pair values of x7 and x37 are produced. x52 =
        // (x37 | x7) & ~x37 reduces to x7 & ~x37, the same as x165, and the two fields then
        // diverge. x81 still holds x31 & x15 from earlier.
        this.state.x7 = this.state.x165 ^ this.state.x7;
        this.state.x81 = this.state.x7 & ~this.state.x81;
        this.state.x165 = this.state.x7 & ~this.state.x37;
        this.state.x141 = this.state.x37 | this.state.x7;
        this.state.x52 = this.state.x141 & ~this.state.x37;
        this.state.x137 = this.state.x7 & this.state.x37;
        this.state.x78 = this.state.x37 & ~this.state.x7;
        this.state.x79 = this.state.x42 & this.state.x79;
        this.state.x79 = this.state.x106 ^ this.state.x79;
        this.state.x151 = this.state.x79 ^ this.state.x151;
        this.state.x151 = this.state.x124 | this.state.x151;
        this.state.x110 = this.state.x42 & ~this.state.x110;
        this.state.x110 = this.state.x116 ^ this.state.x110;
        this.state.x110 = this.state.x26 & this.state.x110;
        this.state.x110 = this.state.x13 ^ this.state.x110;
        this.state.x151 = this.state.x110 ^ this.state.x151;
        // x47 takes the sub-result and immediately gates x85, which still holds the value
        // accumulated near the start. x47 then serves as a lane selector through the x55 block.
        this.state.x47 = this.state.x151 ^ this.state.x47;
        this.state.x85 = this.state.x47 & ~this.state.x85;
        this.state.x166 = this.state.x42 & this.state.x166;
        this.state.x166 = this.state.x35 ^ this.state.x166;
        this.state.x166 = this.state.x26 & this.state.x166;
        this.state.x166 = this.state.x109 ^ this.state.x166;
        this.state.x142 = this.state.x42 & ~this.state.x142;
        this.state.x142 = this.state.x118 ^ this.state.x142;
        this.state.x73 = this.state.x42 & ~this.state.x73;
        this.state.x73 = this.state.x69 ^ this.state.x73;
        this.state.x73 = this.state.x26 & ~this.state.x73;
        this.state.x73 = this.state.x142 ^ this.state.x73;
        this.state.x73 = this.state.x73 & ~this.state.x124;
        this.state.x73 = this.state.x166 ^ this.state.x73;
        this.state.x161 = this.state.x73 ^ this.state.x161;
        // x73 is parked here as x161 | x134. Nothing rewrites it until it is XORed with x147 far
        // below, so any new step that writes x73 in between would change that later result.
        this.state.x73 = this.state.x161 | this.state.x134;
        // The entry value of x3 survives only in lanes where x42 is 0.
        this.state.x3 = this.state.x3 & ~this.state.x42;
        this.state.x3 = this.state.x138 ^ this.state.x3;
        this.state.x27 = this.state.x3 ^ this.state.x27;
        this.state.x144 = this.state.x27 ^ this.state.x144;
        // x21 takes the accumulated value. It is read only once more, when it is masked by x29.
        this.state.x21 = this.state.x144 ^ this.state.x21;
        this.state.x19 = this.state.x19 & ~this.state.x0;
        this.state.x19 = this.state.x117 & ~this.state.x19;
        this.state.x19 = this.state.x131 ^ this.state.x19;
        this.state.x128 = this.state.x19 ^ this.state.x128;
        // x38 takes the sub-result. From here on most steps combine x38 with another field, either
        // x38 & xN or x38 & ~xN, so x38 chooses between sources lane by lane.
        this.state.x38 = this.state.x128 ^ this.state.x38;
        this.state.x128 = this.state.x38 & ~this.state.x66;
        this.state.x128 = this.state.x43 ^ this.state.x128;
        // Both of these steps read the same x128. x19 must take x128 & ~x54 before x128 is widened
        // by the OR with x54.
        this.state.x19 = this.state.x128 & ~this.state.x54;
        this.state.x128 = this.state.x54 | this.state.x128;
        this.state.x131 = this.state.x157 ^ this.state.x38;
        this.state.x144 = this.state.x131 & ~this.state.x54;
        this.state.x111 = this.state.x131 ^ this.state.x111;
        this.state.x27 = this.state.x125 ^ this.state.x38;
        this.state.x27 = this.state.x27 & ~this.state.x54;
        this.state.x3 = this.state.x38 & this.state.x164;
        this.state.x3 = this.state.x43 ^ this.state.x3;
        // In lanes where x38 is 1, x88's entry value is lost. x88 then takes x17's entry value,
        // which must be read before x17 is overwritten with x68 | x38 a few steps later.
        this.state.x88 = this.state.x88 | this.state.x38;
        this.state.x88 = this.state.x17 ^ this.state.x88;
        this.state.x143 = this.state.x38 | this.state.x143;
        this.state.x143 = this.state.x104 ^ this.state.x143;
        this.state.x143 = this.state.x132 | this.state.x143;
        this.state.x104 = this.state.x57 ^ this.state.x38;
        this.state.x100 = this.state.x104 ^ this.state.x100;
        this.state.x104 = this.state.x38 & ~this.state.x164;
        this.state.x104 = this.state.x157 ^ this.state.x104;
        this.state.x90 = this.state.x90 | this.state.x38;
        this.state.x90 = this.state.x96 ^ this.state.x90;
        this.state.x17 = this.state.x68 | this.state.x38;
        this.state.x17 = this.state.x132 | this.state.x17;
        this.state.x138 = this.state.x38 & this.state.x43;
        this.state.x166 = this.state.x138 & ~this.state.x54;
        this.state.x142 = this.state.x38 & this.state.x30;
        // x30 ^ (x38 & x30) equals x30 & ~x38. For example, x30=1 and x38=1 give 0.
        this.state.x142 = this.state.x30 ^ this.state.x142;
        this.state.x144 = this.state.x142 ^ this.state.x144;
        this.state.x142 = this.state.x38 & ~this.state.x91;
        this.state.x142 = this.state.x43 ^ this.state.x142;
        this.state.x19 = this.state.x142 ^ this.state.x19;
        this.state.x19 = this.state.x76 | this.state.x19;
        this.state.x146 = this.state.x38 & this.state.x146;
        this.state.x146 = this.state.x126 ^ this.state.x146;
        this.state.x142 = this.state.x133 & ~this.state.x38;
        this.state.x142 = this.state.x92 ^ this.state.x142;
        this.state.x142 = this.state.x142 & ~this.state.x132;
        this.state.x142 = this.state.x113 ^ this.state.x142;
        this.state.x142 = this.state.x56 & ~this.state.x142;
        this.state.x142 = this.state.x100 ^ this.state.x142;
        // x112 takes the sub-result and then acts as a selector in several later strands. Those
        // later strands read only this updated value.
        this.state.x112 = this.state.x142 ^ this.state.x112;
        this.state.x142 = this.state.x38 & this.state.x30;
        this.state.x142 = this.state.x142 & ~this.state.x54;
        this.state.x100 = this.state.x38 & ~this.state.x30;
        this.state.x100 = this.state.x43 ^ this.state.x100;
        this.state.x100 = this.state.x100 & ~this.state.x54;
        this.state.x100 = this.state.x104 ^ this.state.x100;
        this.state.x100 = this.state.x100 & ~this.state.x76;
        this.state.x100 = this.state.x3 ^ this.state.x100;
        // OR with x46 forces lanes to 1 where x46 is 1. x46 is read but never written in this
        // method.
        this.state.x100 = this.state.x46 | this.state.x100;
        this.state.x3 = this.state.x38 & this.state.x126;
        this.state.x17 = this.state.x3 ^ this.state.x17;
        this.state.x17 = this.state.x56 & this.state.x17;
        this.state.x3 = this.state.x38 & ~this.state.x164;
        this.state.x3 = this.state.x139 ^ this.state.x3;
        this.state.x104 = this.state.x54 | this.state.x3;
        this.state.x142 = this.state.x3 ^ this.state.x142;
        this.state.x150 = this.state.x150 | this.state.x38;
        this.state.x150 = this.state.x87 ^ this.state.x150;
        this.state.x150 = this.state.x150 & ~this.state.x132;
        this.state.x150 = this.state.x88 ^ this.state.x150;
        this.state.x88 = this.state.x38 & this.state.x164;
        this.state.x88 = this.state.x139 ^ this.state.x88;
        this.state.x27 = this.state.x88 ^ this.state.x27;
        this.state.x27 = this.state.x76 | this.state.x27;
        this.state.x27 = this.state.x144 ^ this.state.x27;
        this.state.x27 = this.state.x27 | this.state.x46;
        this.state.x144 = this.state.x38 & this.state.x157;
        this.state.x144 = this.state.x139 ^ this.state.x144;
        this.state.x65 = this.state.x38 & this.state.x65;
        this.state.x65 = this.state.x70 ^ this.state.x65;
        this.state.x143 = this.state.x65 ^ this.state.x143;
        this.state.x65 = this.state.x38 & ~this.state.x139;
        this.state.x65 = this.state.x157 ^ this.state.x65;
        this.state.x148 = this.state.x65 ^ this.state.x148;
        this.state.x166 = this.state.x65 ^ this.state.x166;
        this.state.x166 = this.state.x166 & ~this.state.x76;
        this.state.x57 = this.state.x57 | this.state.x38;
        this.state.x57 = this.state.x70 ^ this.state.x57;
        this.state.x57 = this.state.x132 | this.state.x57;
        this.state.x57 = this.state.x90 ^ this.state.x57;
        this.state.x57 = this.state.x56 & this.state.x57;
        this.state.x57 = this.state.x143 ^ this.state.x57;
        // x51 is written here and not read again in this method, so its new value only matters to
        // whoever reads the state after the call.
        this.state.x51 = this.state.x57 ^ this.state.x51;
        this.state.x57 = this.state.x38 & this.state.x30;
        this.state.x57 = this.state.x91 ^ this.state.x57;
        this.state.x91 = this.state.x54 & ~this.state.x57;
        this.state.x91 = this.state.x65 ^ this.state.x91;
        this.state.x91 = this.state.x91 & ~this.state.x76;
        this.state.x91 = this.state.x142 ^ this.state.x91;
        this.state.x91 = this.state.x46 | this.state.x91;
        this.state.x57 = this.state.x54 | this.state.x57;
        this.state.x57 = this.state.x138 ^ this.state.x57;
        this.state.x57 = this.state.x76 | this.state.x57;
        this.state.x57 = this.state.x148 ^ this.state.x57;
        this.state.x57 = this.state.x57 & ~this.state.x46;
        this.state.x148 = this.state.x38 & ~this.state.x66;
        this.state.x148 = this.state.x54 | this.state.x148;
        this.state.x148 = this.state.x144 ^ this.state.x148;
        this.state.x19 = this.state.x148 ^ this.state.x19;
        this.state.x100 = this.state.x19 ^ this.state.x100;
        this.state.x9 = this.state.x100 ^ this.state.x9;
        // x100 is parked as x9 ^ x134. It is read right away and again much further down, where it
        // is folded into x95. Nothing rewrites x100 in between.
        this.state.x100 = this.state.x9 ^ this.state.x134;
        this.state.x19 = this.state.x100 & ~this.state.x63;
        // x148 and x138 both start as x134 & ~x9. x148 is later read into x142, and x138 is later
        // XORed with x115, so the two copies are needed separately.
        this.state.x148 = this.state.x134 & ~this.state.x9;
        this.state.x144 = this.state.x148 & this.state.x63;
        this.state.x138 = this.state.x134 & ~this.state.x9;
        this.state.x142 = this.state.x134 & this.state.x9;
        // x9 ^ (x134 & x9) equals x9 & ~x134. For x9=1, x134=1 this gives 0.
        this.state.x142 = this.state.x9 ^ this.state.x142;
        this.state.x19 = this.state.x142 ^ this.state.x19;
        this.state.x19 = this.state.x89 & ~this.state.x19;
        this.state.x133 = this.state.x38 & ~this.state.x133;
        this.state.x133 = this.state.x126 ^ this.state.x133;
        this.state.x133 = this.state.x132 | this.state.x133;
        this.state.x133 = this.state.x146 ^ this.state.x133;
        this.state.x133 = this.state.x56 & ~this.state.x133;
        this.state.x133 = this.state.x150 ^ this.state.x133;
        // x55 takes the sub-result. The block that follows combines x55 with the words built at
        // the start, with x47 and x89 as gates.
        this.state.x55 = this.state.x133 ^ this.state.x55;
        this.state.x140 = this.state.x140 & this.state.x55;
        this.state.x140 = this.state.x153 ^ this.state.x140;
        this.state.x140 = this.state.x47 & ~this.state.x140;
        this.state.x179 = this.state.x55 | this.state.x179;
        this.state.x179 = this.state.x153 ^ this.state.x179;
        this.state.x85 = this.state.x179 ^ this.state.x85;
        this.state.x58 = this.state.x58 & ~this.state.x55;
        this.state.x58 = this.state.x147 ^ this.state.x58;
        this.state.x58 = this.state.x47 & this.state.x58;
        this.state.x179 = this.state.x180 & this.state.x55;
        this.state.x179 = this.state.x160 ^ this.state.x179;
        this.state.x140 = this.state.x179 ^ this.state.x140;
        this.state.x140 = this.state.x89 & ~this.state.x140;
        this.state.x140 = this.state.x85 ^ this.state.x140;
        // x86 takes the sub-result. It later gates the strand that combines x24 with the x32, x76
        // and x159 values.
        this.state.x86 = this.state.x140 ^ this.state.x86;
        this.state.x140 = this.state.x55 & this.state.x147;
        this.state.x140 = this.state.x63 ^ this.state.x140;
        this.state.x187 = this.state.x55 & ~this.state.x187;
        this.state.x187 = this.state.x8 ^ this.state.x187;
        this.state.x187 = this.state.x47 & ~this.state.x187;
        this.state.x184 = this.state.x184 & this.state.x55;
        this.state.x184 = this.state.x182 ^ this.state.x184;
        this.state.x184 = this.state.x47 & ~this.state.x184;
        this.state.x184 = this.state.x140 ^ this.state.x184;
        this.state.x140 = this.state.x183 & this.state.x55;
        this.state.x140 = this.state.x185 ^ this.state.x140;
        this.state.x140 = this.state.x47 & this.state.x140;
        this.state.x185 = this.state.x55 | this.state.x63;
        this.state.x185 = this.state.x95 ^ this.state.x185;
        this.state.x182 = this.state.x55 & ~this.state.x95;
        this.state.x182 = this.state.x155 ^ this.state.x182;
        this.state.x182 = this.state.x47 & this.state.x182;
        this.state.x182 = this.state.x185 ^ this.state.x182;
        this.state.x186 = this.state.x186 & ~this.state.x55;
        this.state.x186 = this.state.x147 ^ this.state.x186;
        this.state.x180 = this.state.x55 & ~this.state.x180;
        this.state.x180 = this.state.x63 ^ this.state.x180;
        this.state.x187 = this.state.x180 ^ this.state.x187;
        this.state.x187 = this.state.x89 & ~this.state.x187;
        this.state.x187 = this.state.x182 ^ this.state.x187;
        // x56 is still at its entry value here, because it is first written much later. x187 is
        // then paired with x22 and x14 further down.
        this.state.x187 = this.state.x187 ^ this.state.x56;
        this.state.x178 = this.state.x55 & ~this.state.x178;
        this.state.x178 = this.state.x95 ^ this.state.x178;
        this.state.x58 = this.state.x178 ^ this.state.x58;
        this.state.x18 = this.state.x18 & this.state.x55;
        this.state.x18 = this.state.x48 ^ this.state.x18;
        this.state.x140 = this.state.x18 ^ this.state.x140;
        this.state.x140 = this.state.x89 & ~this.state.x140;
        this.state.x140 = this.state.x184 ^ this.state.x140;
        // x10 is written here and not read again in this method.
        this.state.x10 = this.state.x140 ^ this.state.x10;
        this.state.x183 = this.state.x183 & this.state.x55;
        this.state.x183 = this.state.x181 ^ this.state.x183;
        this.state.x183 = this.state.x47 & ~this.state.x183;
        this.state.x183 = this.state.x186 ^ this.state.x183;
        this.state.x183 = this.state.x89 & this.state.x183;
        this.state.x183 = this.state.x58 ^ this.state.x183;
        // x124 changes here. The earlier masks read its entry value, and every later OR or AND-NOT
        // with x124 reads this updated value, so moving a step across this point changes its
        // result.
        this.state.x124 = this.state.x183 ^ this.state.x124;
        this.state.x96 = this.state.x38 & ~this.state.x96;
        this.state.x96 = this.state.x68 ^ this.state.x96;
        this.state.x96 = this.state.x96 & ~this.state.x132;
        this.state.x68 = this.state.x38 & ~this.state.x30;
        this.state.x68 = this.state.x139 ^ this.state.x68;
        this.state.x68 = this.state.x68 & this.state.x54;
        this.state.x68 = this.state.x131 ^ this.state.x68;
        this.state.x131 = this.state.x38 & ~this.state.x164;
        this.state.x131 = this.state.x125 ^ this.state.x131;
        this.state.x104 = this.state.x131 ^ this.state.x104;
        this.state.x166 = this.state.x104 ^ this.state.x166;
        this.state.x57 = this.state.x166 ^ this.state.x57;
        // x129 changes here. The early mask of x0 used its entry value, while the later gating
        // steps of the x117 strand see this new value.
        this.state.x129 = this.state.x57 ^ this.state.x129;
        this.state.x125 = this.state.x38 & this.state.x125;
        this.state.x125 = this.state.x30 ^ this.state.x125;
        this.state.x125 = this.state.x54 | this.state.x125;
        this.state.x125 = this.state.x3 ^ this.state.x125;
        this.state.x125 = this.state.x125 & ~this.state.x76;
        this.state.x125 = this.state.x68 ^ this.state.x125;
        this.state.x91 = this.state.x125 ^ this.state.x91;
        // x121 takes the accumulated x91. x91 and x125 are then rebuilt from it.
        this.state.x121 = this.state.x91 ^ this.state.x121;
        this.state.x91 = this.state.x121 | this.state.x33;
        this.state.x125 = this.state.x154 & ~this.state.x121;
        this.state.x66 = this.state.x38 & ~this.state.x66;
        this.state.x66 = this.state.x127 ^ this.state.x66;
        this.state.x128 = this.state.x66 ^ this.state.x128;
        this.state.x128 = this.state.x76 | this.state.x128;
        this.state.x128 = this.state.x111 ^ this.state.x128;
        this.state.x27 = this.state.x128 ^ this.state.x27;
        // x61 takes the sub-result, and many pair values of x61 with x7, x37, x31 and x15 follow.
        // Several of them start from the same expression: x128, x66, x48 and x185 all begin as x61
        // & x7, and x27 and x57 both begin as x61 & ~x7. They then diverge in later steps.
        this.state.x61 = this.state.x27 ^ this.state.x61;
        this.state.x27 = this.state.x61 & ~this.state.x7;
        this.state.x128 = this.state.x61 & this.state.x7;
        this.state.x128 = this.state.x37 ^ this.state.x128;
        this.state.x111 = this.state.x61 & this.state.x137;
        this.state.x66 = this.state.x61 & this.state.x7;
        this.state.x66 = this.state.x141 ^ this.state.x66;
        this.state.x127 = this.state.x31 & ~this.state.x61;
        this.state.x68 = this.state.x61 & ~this.state.x15;
        this.state.x3 = this.state.x61 & this.state.x78;
        this.state.x3 = this.state.x137 ^ this.state.x3;
        this.state.x57 = this.state.x61 & ~this.state.x7;
        this.state.x57 = this.state.x137 ^ this.state.x57;
        this.state.x166 = this.state.x61 & ~this.state.x37;
        this.state.x166 = this.state.x141 ^ this.state.x166;
        this.state.x104 = this.state.x52 ^ this.state.x61;
        // With x131 = x61 | x31, the next step reduces to x61 & ~x31. Likewise, x181 = x31 & ~(x61
        // & x31) reduces to x31 & ~x61, the same value x127 took just above.
        this.state.x131 = this.state.x61 | this.state.x31;
        this.state.x139 = this.state.x131 & ~this.state.x31;
        this.state.x183 = this.state.x15 | this.state.x131;
        this.state.x58 = this.state.x131 & ~this.state.x15;
        this.state.x186 = this.state.x61 & this.state.x31;
        this.state.x181 = this.state.x31 & ~this.state.x186;
        this.state.x140 = this.state.x181 & ~this.state.x15;
        this.state.x184 = this.state.x15 | this.state.x181;
        this.state.x18 = this.state.x141 ^ this.state.x61;
        this.state.x48 = this.state.x61 & this.state.x7;
        this.state.x178 = this.state.x61 ^ this.state.x31;
        this.state.x95 = this.state.x61 & ~this.state.x137;
        this.state.x95 = this.state.x7 ^ this.state.x95;
        this.state.x52 = this.state.x61 & ~this.state.x52;
        this.state.x52 = this.state.x37 ^ this.state.x52;
        this.state.x182 = this.state.x61 & this.state.x78;
        this.state.x182 = this.state.x7 ^ this.state.x182;
        this.state.x180 = this.state.x61 & ~this.state.x31;
        this.state.x180 = this.state.x180 & ~this.state.x15;
        this.state.x147 = this.state.x61 & this.state.x165;
        this.state.x147 = this.state.x137 ^ this.state.x147;
        this.state.x185 = this.state.x61 & this.state.x7;
        this.state.x185 = this.state.x137 ^ this.state.x185;
        // x137 is reassigned only after every read of its x7 & x37 value, for x111, x3, x57, x95,
        // x147 and x185, has been done.
        this.state.x137 = this.state.x38 & ~this.state.x30;
        this.state.x137 = this.state.x113 ^ this.state.x137;
        this.state.x96 = this.state.x137 ^ this.state.x96;
        this.state.x17 = this.state.x96 ^ this.state.x17;
        // x29 takes the sub-result and gates the following steps, which mostly have the form xN &
        // ~x29 or x29 & xN.
        this.state.x29 = this.state.x17 ^ this.state.x29;
        this.state.x17 = this.state.x29 & ~this.state.x7;
        this.state.x17 = this.state.x128 ^ this.state.x17;
        this.state.x182 = this.state.x182 & ~this.state.x29;
        this.state.x182 = this.state.x18 ^ this.state.x182;
        this.state.x18 = this.state.x111 & ~this.state.x29;
        this.state.x18 = this.state.x37 ^ this.state.x18;
        // AND-NOT with x53 clears the lanes where x53 is 1, and the later x53 | x steps set them.
        // x53 and x45 are read but never written in this method.
        this.state.x18 = this.state.x18 & ~this.state.x53;
        this.state.x147 = this.state.x147 & ~this.state.x29;
        this.state.x147 = this.state.x48 ^ this.state.x147;
        this.state.x141 = this.state.x141 | this.state.x29;
        this.state.x141 = this.state.x66 ^ this.state.x141;
        this.state.x141 = this.state.x141 & ~this.state.x53;
        this.state.x66 = this.state.x185 & ~this.state.x29;
        this.state.x66 = this.state.x78 ^ this.state.x66;
        this.state.x66 = this.state.x66 & ~this.state.x53;
        this.state.x78 = this.state.x165 & ~this.state.x29;
        this.state.x78 = this.state.x185 ^ this.state.x78;
        this.state.x78 = this.state.x78 & ~this.state.x53;
        this.state.x78 = this.state.x147 ^ this.state.x78;
        this.state.x78 = this.state.x45 & ~this.state.x78;
        this.state.x147 = this.state.x29 & ~this.state.x7;
        this.state.x147 = this.state.x165 ^ this.state.x147;
        this.state.x165 = this.state.x3 & ~this.state.x29;
        this.state.x165 = this.state.x52 ^ this.state.x165;
        this.state.x66 = this.state.x165 ^ this.state.x66;
        this.state.x66 = this.state.x45 & ~this.state.x66;
        this.state.x165 = this.state.x21 & ~this.state.x29;
        this.state.x52 = this.state.x29 | this.state.x104;
        this.state.x52 = this.state.x52 & ~this.state.x53;
        this.state.x166 = this.state.x166 | this.state.x29;
        this.state.x166 = this.state.x57 ^ this.state.x166;
        this.state.x166 = this.state.x53 | this.state.x166;
        this.state.x166 = this.state.x17 ^ this.state.x166;
        this.state.x78 = this.state.x166 ^ this.state.x78;
        // x2 takes x78 and is not read again. x78 is then immediately reused as scratch.
        this.state.x2 = this.state.x78 ^ this.state.x2;
        this.state.x78 = this.state.x29 & this.state.x27;
        this.state.x78 = this.state.x78 & ~this.state.x53;
        this.state.x78 = this.state.x147 ^ this.state.x78;
        this.state.x78 = this.state.x45 & ~this.state.x78;
        this.state.x147 = this.state.x95 & ~this.state.x29;
        this.state.x147 = this.state.x128 ^ this.state.x147;
        this.state.x52 = this.state.x147 ^ this.state.x52;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        // x159 takes the sub-result, and x4 does the same a few steps later. Both are read again
        // in later pair sets.
        this.state.x159 = this.state.x66 ^ this.state.x159;
        this.state.x111 = this.state.x29 & ~this.state.x111;
        this.state.x111 = this.state.x95 ^ this.state.x111;
        this.state.x18 = this.state.x111 ^ this.state.x18;
        this.state.x104 = this.state.x29 & ~this.state.x104;
        this.state.x104 = this.state.x128 ^ this.state.x104;
        this.state.x141 = this.state.x104 ^ this.state.x141;
        this.state.x141 = this.state.x45 & ~this.state.x141;
        this.state.x141 = this.state.x18 ^ this.state.x141;
        this.state.x4 = this.state.x141 ^ this.state.x4;
        this.state.x27 = this.state.x29 & this.state.x27;
        this.state.x27 = this.state.x3 ^ this.state.x27;
        this.state.x27 = this.state.x53 | this.state.x27;
        this.state.x27 = this.state.x182 ^ this.state.x27;
        this.state.x78 = this.state.x27 ^ this.state.x78;
        this.state.x22 = this.state.x78 ^ this.state.x22;
        // This step builds the full pair set of x187 and x22. Because (a & ~b) | b equals a | b,
        // x3 ends up equal to x78. Because b & ~(b & ~a) equals a & b, x18 ends up equal to x104.
        // For example, x187=1 and x22=0 give x78=x3=1 and x18=x104=0.
        this.state.x78 = this.state.x187 | this.state.x22;
        this.state.x27 = this.state.x187 ^ this.state.x22;
        this.state.x182 = this.state.x187 & ~this.state.x22;
        this.state.x3 = this.state.x182 | this.state.x22;
        this.state.x141 = this.state.x22 & ~this.state.x187;
        this.state.x18 = this.state.x22 & ~this.state.x141;
        this.state.x104 = this.state.x22 & this.state.x187;
        // A strand on x0, x117, x44, x122 and x132 starts here. x117 and x122 are still at their
        // entry values at this point.
        this.state.x71 = this.state.x0 ^ this.state.x71;
        this.state.x114 = this.state.x71 ^ this.state.x114;
        this.state.x114 = this.state.x117 & ~this.state.x114;
        this.state.x114 = this.state.x94 ^ this.state.x114;
        this.state.x102 = this.state.x114 ^ this.state.x102;
        this.state.x44 = this.state.x102 ^ this.state.x44;
        this.state.x102 = this.state.x44 & ~this.state.x132;
        // Both fields get x102 & ~x122. x114 keeps this value, and x102 is rebuilt from it two
        // steps later.
        this.state.x114 = this.state.x102 & ~this.state.x122;
        this.state.x102 = this.state.x102 & ~this.state.x122;
        this.state.x94 = this.state.x132 | this.state.x44;
        this.state.x71 = this.state.x122 | this.state.x94;
        // x94 ^ (x122 | x94) equals x122 & ~x94. For x122=1, x94=1 this gives 0.
        this.state.x71 = this.state.x94 ^ this.state.x71;
        this.state.x82 = this.state.x71 ^ this.state.x82;
        this.state.x82 = this.state.x36 | this.state.x82;
        this.state.x71 = this.state.x94 & ~this.state.x132;
        this.state.x71 = this.state.x122 | this.state.x71;
        this.state.x102 = this.state.x94 ^ this.state.x102;
        this.state.x102 = this.state.x56 & ~this.state.x102;
        this.state.x102 = this.state.x132 ^ this.state.x102;
        this.state.x162 = this.state.x102 ^ this.state.x162;
        this.state.x162 = this.state.x108 | this.state.x162;
        this.state.x102 = this.state.x132 & ~this.state.x44;
        this.state.x99 = this.state.x102 ^ this.state.x99;
        this.state.x99 = this.state.x56 & this.state.x99;
        this.state.x82 = this.state.x99 ^ this.state.x82;
        this.state.x82 = this.state.x82 & ~this.state.x108;
        this.state.x99 = this.state.x102 & ~this.state.x122;
        this.state.x99 = this.state.x99 & ~this.state.x56;
        this.state.x99 = this.state.x36 | this.state.x99;
        this.state.x102 = this.state.x102 & ~this.state.x122;
        this.state.x102 = this.state.x94 ^ this.state.x102;
        this.state.x101 = this.state.x102 ^ this.state.x101;
        this.state.x101 = this.state.x36 | this.state.x101;
        this.state.x102 = this.state.x44 ^ this.state.x132;
        // x0 is reassigned only after the x19 and x71 strands have read its earlier value. This
        // new value is read by x128 and then folded into x71.
        this.state.x0 = this.state.x122 | this.state.x102;
        this.state.x0 = this.state.x94 ^ this.state.x0;
        this.state.x128 = this.state.x56 & ~this.state.x0;
        this.state.x114 = this.state.x102 ^ this.state.x114;
        this.state.x114 = this.state.x56 | this.state.x114;
        this.state.x111 = this.state.x44 & this.state.x132;
        this.state.x72 = this.state.x111 ^ this.state.x72;
        this.state.x72 = this.state.x36 | this.state.x72;
        this.state.x95 = this.state.x111 & ~this.state.x122;
        this.state.x95 = this.state.x94 ^ this.state.x95;
        this.state.x95 = this.state.x36 | this.state.x95;
        this.state.x66 = this.state.x122 | this.state.x111;
        // x111 ^ (x122 | x111) equals x122 & ~x111, in the same way as the x71 step above.
        this.state.x66 = this.state.x111 ^ this.state.x66;
        this.state.x163 = this.state.x66 ^ this.state.x163;
        this.state.x163 = this.state.x36 | this.state.x163;
        this.state.x66 = this.state.x111 & this.state.x56;
        this.state.x52 = this.state.x122 | this.state.x111;
        this.state.x52 = this.state.x102 ^ this.state.x52;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        this.state.x99 = this.state.x66 ^ this.state.x99;
        this.state.x66 = this.state.x132 & ~this.state.x111;
        this.state.x52 = this.state.x122 | this.state.x66;
        this.state.x52 = this.state.x56 & ~this.state.x52;
        this.state.x147 = this.state.x122 | this.state.x66;
        this.state.x147 = this.state.x94 ^ this.state.x147;
        this.state.x52 = this.state.x147 ^ this.state.x52;
        this.state.x95 = this.state.x52 ^ this.state.x95;
        this.state.x95 = this.state.x95 & ~this.state.x108;
        this.state.x71 = this.state.x66 ^ this.state.x71;
        this.state.x156 = this.state.x71 ^ this.state.x156;
        this.state.x72 = this.state.x156 ^ this.state.x72;
        this.state.x162 = this.state.x72 ^ this.state.x162;
        // x23 takes the sub-result and is then paired with x61, x131, x186 and x178. x139 still
        // holds x61 & ~x31 from the x61 block.
        this.state.x23 = this.state.x162 ^ this.state.x23;
        this.state.x162 = this.state.x139 ^ this.state.x23;
        this.state.x72 = this.state.x15 | this.state.x162;
        this.state.x156 = this.state.x162 & this.state.x15;
        this.state.x156 = this.state.x162 ^ this.state.x156;
        this.state.x156 = this.state.x7 & ~this.state.x156;
        this.state.x162 = this.state.x23 & ~this.state.x186;
        this.state.x162 = this.state.x131 ^ this.state.x162;
        this.state.x68 = this.state.x162 ^ this.state.x68;
        this.state.x68 = this.state.x7 & ~this.state.x68;
        this.state.x66 = this.state.x23 & this.state.x178;
        this.state.x66 = this.state.x131 ^ this.state.x66;
        this.state.x66 = this.state.x15 | this.state.x66;
        this.state.x52 = this.state.x23 & ~this.state.x131;
        this.state.x52 = this.state.x127 ^ this.state.x52;
        this.state.x72 = this.state.x52 ^ this.state.x72;
        this.state.x72 = this.state.x7 & ~this.state.x72;
        this.state.x52 = this.state.x23 & this.state.x61;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        this.state.x72 = this.state.x66 ^ this.state.x72;
        this.state.x72 = this.state.x39 & this.state.x72;
        this.state.x66 = this.state.x23 & ~this.state.x186;
        this.state.x66 = this.state.x127 ^ this.state.x66;
        this.state.x180 = this.state.x66 ^ this.state.x180;
        this.state.x68 = this.state.x180 ^ this.state.x68;
        this.state.x68 = this.state.x39 & this.state.x68;
        this.state.x180 = this.state.x23 & this.state.x61;
        this.state.x180 = this.state.x31 ^ this.state.x180;
        this.state.x140 = this.state.x180 ^ this.state.x140;
        this.state.x140 = this.state.x7 & this.state.x140;
        this.state.x180 = this.state.x23 & ~this.state.x131;
        this.state.x180 = this.state.x139 ^ this.state.x180;
        this.state.x140 = this.state.x180 ^ this.state.x140;
        this.state.x140 = this.state.x39 & ~this.state.x140;
        this.state.x178 = this.state.x23 & ~this.state.x178;
        this.state.x178 = this.state.x186 ^ this.state.x178;
        this.state.x58 = this.state.x178 ^ this.state.x58;
        this.state.x178 = this.state.x23 & this.state.x131;
        this.state.x178 = this.state.x181 ^ this.state.x178;
        this.state.x184 = this.state.x178 ^ this.state.x184;
        this.state.x184 = this.state.x7 & this.state.x184;
        // This is where the x83 parked near the start, x15 | x31, and x81, x31 & x15 gated by x7,
        // are finally consumed. x122 is still at its entry value here.
        this.state.x83 = this.state.x178 ^ this.state.x83;
        this.state.x81 = this.state.x83 ^ this.state.x81;
        this.state.x140 = this.state.x81 ^ this.state.x140;
        this.state.x140 = this.state.x140 ^ this.state.x122;
        this.state.x81 = this.state.x23 & this.state.x61;
        // x61 ^ (x23 & x61) equals x61 & ~x23.
        this.state.x81 = this.state.x61 ^ this.state.x81;
        this.state.x81 = this.state.x81 & this.state.x15;
        this.state.x81 = this.state.x7 & ~this.state.x81;
        this.state.x81 = this.state.x58 ^ this.state.x81;
        this.state.x58 = this.state.x23 & ~this.state.x131;
        // x131 ^ (x23 & ~x131) equals x131 | x23. If x131 is 1 the result is 1^0=1. If x131 is 0
        // the result is x23.
        this.state.x58 = this.state.x131 ^ this.state.x58;
        this.state.x183 = this.state.x58 ^ this.state.x183;
        this.state.x183 = this.state.x7 & this.state.x183;
        this.state.x183 = this.state.x39 & ~this.state.x183;
        this.state.x183 = this.state.x81 ^ this.state.x183;
        this.state.x32 = this.state.x183 ^ this.state.x32;
        // x183, x81 and x58 all start as x32 & ~x159. They then diverge: x183 takes x172, x58
        // takes x177, and x81 is masked by x24.
        this.state.x183 = this.state.x32 & ~this.state.x159;
        this.state.x81 = this.state.x32 & ~this.state.x159;
        this.state.x58 = this.state.x32 & ~this.state.x159;
        this.state.x131 = this.state.x159 | this.state.x32;
        // x32 ^ (x159 | x32) equals x159 & ~x32. For x159=1, x32=0 this gives 1.
        this.state.x131 = this.state.x32 ^ this.state.x131;
        this.state.x83 = this.state.x159 | this.state.x32;
        this.state.x178 = this.state.x23 & ~this.state.x61;
        this.state.x178 = this.state.x139 ^ this.state.x178;
        this.state.x139 = this.state.x178 ^ this.state.x15;
        this.state.x184 = this.state.x139 ^ this.state.x184;
        this.state.x68 = this.state.x184 ^ this.state.x68;
        this.state.x50 = this.state.x68 ^ this.state.x50;
        // This step builds the pair set of x50 and x4. x186 = x4 & ~(x4 & ~x50) reduces to x4 &
        // x50, the same as x184. x66 = x4 | (x50 & ~x4) reduces to x4 | x50, the same as x68.
        this.state.x68 = this.state.x4 | this.state.x50;
        this.state.x184 = this.state.x50 & this.state.x4;
        this.state.x139 = this.state.x50 ^ this.state.x4;
        this.state.x181 = this.state.x4 & ~this.state.x50;
        this.state.x186 = this.state.x4 & ~this.state.x181;
        this.state.x180 = this.state.x50 & ~this.state.x4;
        this.state.x66 = this.state.x4 | this.state.x180;
        this.state.x178 = this.state.x15 | this.state.x178;
        this.state.x178 = this.state.x162 ^ this.state.x178;
        this.state.x156 = this.state.x178 ^ this.state.x156;
        this.state.x72 = this.state.x156 ^ this.state.x72;
        // x54 changes here. Earlier steps read its entry value, for example in x19 = x128 & ~x54.
        this.state.x54 = this.state.x72 ^ this.state.x54;
        this.state.x71 = this.state.x56 | this.state.x71;
        this.state.x71 = this.state.x0 ^ this.state.x71;
        this.state.x71 = this.state.x71 & ~this.state.x36;
        this.state.x111 = this.state.x56 | this.state.x111;
        this.state.x163 = this.state.x111 ^ this.state.x163;
        this.state.x163 = this.state.x108 | this.state.x163;
        this.state.x163 = this.state.x99 ^ this.state.x163;
        // x117 changes here. Its earlier reads, in the x19 and x114 strands, used the entry value,
        // and the heavy gating below uses this one.
        this.state.x117 = this.state.x163 ^ this.state.x117;
        this.state.x163 = this.state.x117 & ~this.state.x134;
        this.state.x99 = this.state.x163 & ~this.state.x11;
        this.state.x99 = this.state.x117 ^ this.state.x99;
        this.state.x111 = this.state.x161 | this.state.x99;
        this.state.x111 = this.state.x117 ^ this.state.x111;
        this.state.x111 = this.state.x41 | this.state.x111;
        // x56 and x0 both get x163 & ~x161. x0 later takes x52, and x56 later takes x182, so the
        // two copies stay separate.
        this.state.x56 = this.state.x163 & ~this.state.x161;
        this.state.x0 = this.state.x163 & ~this.state.x161;
        this.state.x158 = this.state.x117 & ~this.state.x158;
        this.state.x158 = this.state.x1 ^ this.state.x158;
        this.state.x1 = this.state.x129 & this.state.x158;
        this.state.x72 = this.state.x117 | this.state.x67;
        this.state.x72 = this.state.x72 & ~this.state.x129;
        this.state.x72 = this.state.x158 ^ this.state.x72;
        this.state.x158 = this.state.x134 & ~this.state.x117;
        this.state.x156 = this.state.x158 & ~this.state.x11;
        this.state.x178 = this.state.x156 & ~this.state.x161;
        this.state.x156 = this.state.x161 | this.state.x156;
        this.state.x130 = this.state.x117 | this.state.x130;
        this.state.x130 = this.state.x64 ^ this.state.x130;
        this.state.x1 = this.state.x130 ^ this.state.x1;
        this.state.x130 = this.state.x134 | this.state.x117;
        this.state.x162 = this.state.x11 | this.state.x130;
        this.state.x127 = this.state.x161 | this.state.x130;
        // x130 ^ (x161 | x130) equals x161 & ~x130. Several fields then start from the same x130 &
        // ~x11: x52, x147 and x17.
        this.state.x127 = this.state.x130 ^ this.state.x127;
        this.state.x52 = this.state.x130 & ~this.state.x11;
        this.state.x52 = this.state.x134 ^ this.state.x52;
        this.state.x0 = this.state.x52 ^ this.state.x0;
        this.state.x0 = this.state.x41 | this.state.x0;
        this.state.x52 = this.state.x130 & ~this.state.x11;
        this.state.x147 = this.state.x130 & ~this.state.x11;
        this.state.x94 = this.state.x130 & ~this.state.x117;
        this.state.x166 = this.state.x11 | this.state.x94;
        this.state.x166 = this.state.x163 ^ this.state.x166;
        this.state.x17 = this.state.x130 & ~this.state.x11;
        this.state.x17 = this.state.x161 | this.state.x17;
        this.state.x168 = this.state.x117 & this.state.x168;
        this.state.x168 = this.state.x129 & ~this.state.x168;
        this.state.x57 = this.state.x134 & this.state.x117;
        this.state.x185 = this.state.x57 & ~this.state.x11;
        this.state.x185 = this.state.x117 ^ this.state.x185;
        this.state.x48 = this.state.x161 | this.state.x185;
        this.state.x185 = this.state.x185 & this.state.x161;
        this.state.x185 = this.state.x117 ^ this.state.x185;
        this.state.x185 = this.state.x41 | this.state.x185;
        this.state.x96 = this.state.x117 & ~this.state.x57;
        this.state.x137 = this.state.x11 | this.state.x96;
        this.state.x137 = this.state.x130 ^ this.state.x137;
        this.state.x156 = this.state.x137 ^ this.state.x156;
        this.state.x111 = this.state.x156 ^ this.state.x111;
        this.state.x147 = this.state.x96 ^ this.state.x147;
        this.state.x73 = this.state.x147 ^ this.state.x73;
        this.state.x73 = this.state.x73 & ~this.state.x41;
        this.state.x73 = this.state.x127 ^ this.state.x73;
        this.state.x73 = this.state.x112 & ~this.state.x73;
        this.state.x178 = this.state.x57 ^ this.state.x178;
        this.state.x127 = this.state.x57 & ~this.state.x11;
        this.state.x127 = this.state.x158 ^ this.state.x127;
        this.state.x158 = this.state.x11 | this.state.x117;
        this.state.x158 = this.state.x130 ^ this.state.x158;
        this.state.x158 = this.state.x161 & ~this.state.x158;
        this.state.x158 = this.state.x117 ^ this.state.x158;
        this.state.x158 = this.state.x158 & ~this.state.x41;
        this.state.x6 = this.state.x6 & ~this.state.x117;
        this.state.x74 = this.state.x117 & this.state.x74;
        this.state.x74 = this.state.x98 ^ this.state.x74;
        this.state.x74 = this.state.x129 & this.state.x74;
        this.state.x74 = this.state.x176 ^ this.state.x74;
        this.state.x74 = this.state.x161 | this.state.x74;
        this.state.x74 = this.state.x1 ^ this.state.x74;
        // x42 changes a second time. All earlier x42 gates used the older value, and the x180,
        // x186 and x26 combinations below use this one.
        this.state.x42 = this.state.x74 ^ this.state.x42;
        this.state.x74 = this.state.x42 & ~this.state.x186;
        this.state.x74 = this.state.x50 ^ this.state.x74;
        this.state.x74 = this.state.x124 | this.state.x74;
        this.state.x1 = this.state.x42 & ~this.state.x180;
        // x176 is parked as x134 ^ x117. It feeds the x98, x162, x182 and x52 steps that follow.
        this.state.x176 = this.state.x134 ^ this.state.x117;
        this.state.x98 = this.state.x176 & ~this.state.x11;
        this.state.x98 = this.state.x57 ^ this.state.x98;
        this.state.x48 = this.state.x98 ^ this.state.x48;
        this.state.x185 = this.state.x48 ^ this.state.x185;
        this.state.x162 = this.state.x176 ^ this.state.x162;
        this.state.x17 = this.state.x162 ^ this.state.x17;
        this.state.x0 = this.state.x17 ^ this.state.x0;
        this.state.x73 = this.state.x0 ^ this.state.x73;
        // x14 takes the sub-result and is paired with the x187/x22 set. x187 ^ (x14 & x187) equals
        // x187 & ~x14. x187 ^ (x14 & ~x187) equals x187 | x14. x27 ^ (x14 & x27) equals x27 &
        // ~x14.
        this.state.x14 = this.state.x73 ^ this.state.x14;
        this.state.x73 = this.state.x14 & this.state.x187;
        this.state.x73 = this.state.x187 ^ this.state.x73;
        this.state.x0 = this.state.x78 ^ this.state.x14;
        this.state.x17 = this.state.x14 & this.state.x187;
        this.state.x17 = this.state.x22 ^ this.state.x17;
        this.state.x162 = this.state.x14 & this.state.x141;
        this.state.x48 = this.state.x14 & ~this.state.x187;
        this.state.x48 = this.state.x187 ^ this.state.x48;
        this.state.x98 = this.state.x14 & this.state.x22;
        this.state.x98 = this.state.x141 ^ this.state.x98;
        this.state.x57 = this.state.x14 & this.state.x182;
        this.state.x57 = this.state.x3 ^ this.state.x57;
        this.state.x3 = this.state.x14 & this.state.x3;
        this.state.x3 = this.state.x104 ^ this.state.x3;
        this.state.x130 = this.state.x14 & ~this.state.x27;
        this.state.x130 = this.state.x141 ^ this.state.x130;
        this.state.x147 = this.state.x14 & ~this.state.x187;
        this.state.x147 = this.state.x22 ^ this.state.x147;
        this.state.x96 = this.state.x14 & ~this.state.x187;
        this.state.x96 = this.state.x182 ^ this.state.x96;
        this.state.x156 = this.state.x14 & this.state.x27;
        this.state.x156 = this.state.x27 ^ this.state.x156;
        this.state.x137 = this.state.x14 & ~this.state.x78;
        this.state.x137 = this.state.x104 ^ this.state.x137;
        // x104 is reassigned only after its value x22 & x187 has been read into x3 and x137. x182
        // is likewise replaced only after its last read.
        this.state.x104 = this.state.x14 & this.state.x187;
        this.state.x104 = this.state.x182 ^ this.state.x104;
        this.state.x182 = this.state.x176 & ~this.state.x11;
        this.state.x182 = this.state.x163 ^ this.state.x182;
        this.state.x56 = this.state.x182 ^ this.state.x56;
        this.state.x56 = this.state.x56 & ~this.state.x41;
        this.state.x56 = this.state.x112 & ~this.state.x56;
        this.state.x182 = this.state.x161 | this.state.x176;
        this.state.x182 = this.state.x99 ^ this.state.x182;
        this.state.x182 = this.state.x182 & ~this.state.x41;
        this.state.x182 = this.state.x178 ^ this.state.x182;
        this.state.x182 = this.state.x112 & this.state.x182;
        this.state.x182 = this.state.x111 ^ this.state.x182;
        // x105 takes the sub-result and is not read again in this method.
        this.state.x105 = this.state.x182 ^ this.state.x105;
        this.state.x52 = this.state.x176 ^ this.state.x52;
        this.state.x52 = this.state.x161 | this.state.x52;
        this.state.x52 = this.state.x166 ^ this.state.x52;
        this.state.x158 = this.state.x52 ^ this.state.x158;
        this.state.x56 = this.state.x158 ^ this.state.x56;
        // x36 changes here. Every earlier OR with x36 and mask by x36 saw its entry value.
        this.state.x36 = this.state.x56 ^ this.state.x36;
        this.state.x172 = this.state.x172 & ~this.state.x117;
        this.state.x93 = this.state.x117 & this.state.x93;
        this.state.x93 = this.state.x129 & this.state.x93;
        this.state.x119 = this.state.x117 & ~this.state.x119;
        this.state.x119 = this.state.x177 ^ this.state.x119;
        this.state.x119 = this.state.x129 & this.state.x119;
        this.state.x119 = this.state.x6 ^ this.state.x119;
        this.state.x119 = this.state.x161 | this.state.x119;
        this.state.x173 = this.state.x117 & this.state.x173;
        this.state.x173 = this.state.x97 ^ this.state.x173;
        this.state.x173 = this.state.x129 & this.state.x173;
        this.state.x173 = this.state.x172 ^ this.state.x173;
        this.state.x173 = this.state.x161 | this.state.x173;
        this.state.x173 = this.state.x72 ^ this.state.x173;
        // x38 takes a second update, after all the gating reads of the value it got from x128.
        this.state.x38 = this.state.x173 ^ this.state.x38;
        this.state.x173 = this.state.x161 | this.state.x117;
        this.state.x173 = this.state.x127 ^ this.state.x173;
        this.state.x173 = this.state.x41 | this.state.x173;
        this.state.x174 = this.state.x117 & ~this.state.x174;
        this.state.x174 = this.state.x60 ^ this.state.x174;
        this.state.x60 = this.state.x11 | this.state.x117;
        this.state.x60 = this.state.x161 | this.state.x60;
        this.state.x60 = this.state.x94 ^ this.state.x60;
        this.state.x173 = this.state.x60 ^ this.state.x173;
        this.state.x173 = this.state.x112 & ~this.state.x173;
        this.state.x173 = this.state.x185 ^ this.state.x173;
        // x76 takes the sub-result. Since x173 is first set to x32 | x76, the following steps give
        // (x159 | x32 | x76) ^ x76, which equals (x159 | x32) & ~x76. For x159=0, x32=1: x76=0
        // gives 1, and x76=1 gives 0.
        this.state.x76 = this.state.x173 ^ this.state.x76;
        this.state.x173 = this.state.x32 | this.state.x76;
        this.state.x185 = this.state.x159 | this.state.x173;
        this.state.x173 = this.state.x159 | this.state.x173;
        this.state.x173 = this.state.x76 ^ this.state.x173;
        this.state.x60 = this.state.x76 ^ this.state.x32;
        this.state.x94 = this.state.x159 | this.state.x60;
        this.state.x127 = this.state.x60 & ~this.state.x159;
        this.state.x72 = this.state.x60 ^ this.state.x159;
        this.state.x172 = this.state.x32 & ~this.state.x76;
        // x172 is x32 & ~x76, so x32 & ~x172 equals x32 & x76. Later, x32 | x177 equals x32 | x76.
        this.state.x97 = this.state.x32 & ~this.state.x172;
        this.state.x97 = this.state.x159 | this.state.x97;
        this.state.x97 = this.state.x172 ^ this.state.x97;
        this.state.x183 = this.state.x172 ^ this.state.x183;
        this.state.x127 = this.state.x172 ^ this.state.x127;
        this.state.x6 = this.state.x76 & this.state.x32;
        this.state.x6 = this.state.x6 ^ this.state.x159;
        this.state.x177 = this.state.x76 & ~this.state.x32;
        this.state.x56 = this.state.x32 | this.state.x177;
        this.state.x94 = this.state.x56 ^ this.state.x94;
        this.state.x56 = this.state.x56 & ~this.state.x159;
        this.state.x56 = this.state.x76 ^ this.state.x56;
        this.state.x158 = this.state.x159 | this.state.x177;
        this.state.x158 = this.state.x60 ^ this.state.x158;
        this.state.x60 = this.state.x177 & ~this.state.x159;
        this.state.x58 = this.state.x177 ^ this.state.x58;
        this.state.x171 = this.state.x117 & ~this.state.x171;
        this.state.x171 = this.state.x154 ^ this.state.x171;
        this.state.x171 = this.state.x129 & ~this.state.x171;
        this.state.x171 = this.state.x174 ^ this.state.x171;
        this.state.x119 = this.state.x171 ^ this.state.x119;
        // x24 changes here. It was read at its entry value near the start, and it now gates the
        // x32/x76/x159 values, with x86 as a second selector.
        this.state.x24 = this.state.x119 ^ this.state.x24;
        this.state.x173 = this.state.x173 & ~this.state.x24;
        this.state.x173 = this.state.x72 ^ this.state.x173;
        this.state.x119 = this.state.x131 & this.state.x24;
        this.state.x119 = this.state.x83 ^ this.state.x119;
        this.state.x119 = this.state.x86 & ~this.state.x119;
        this.state.x56 = this.state.x24 | this.state.x56;
        this.state.x81 = this.state.x24 & ~this.state.x81;
        this.state.x81 = this.state.x94 ^ this.state.x81;
        this.state.x131 = this.state.x131 & this.state.x24;
        this.state.x131 = this.state.x185 ^ this.state.x131;
        this.state.x119 = this.state.x131 ^ this.state.x119;
        this.state.x131 = this.state.x172 & ~this.state.x24;
        // x172 ^ (x172 & ~x24) equals x172 & x24.
        this.state.x131 = this.state.x172 ^ this.state.x131;
        this.state.x131 = this.state.x86 & ~this.state.x131;
        this.state.x131 = this.state.x81 ^ this.state.x131;
        this.state.x158 = this.state.x24 & ~this.state.x158;
        this.state.x158 = this.state.x72 ^ this.state.x158;
        this.state.x83 = this.state.x24 & ~this.state.x83;
        this.state.x83 = this.state.x127 ^ this.state.x83;
        this.state.x83 = this.state.x86 & ~this.state.x83;
        this.state.x83 = this.state.x56 ^ this.state.x83;
        this.state.x172 = this.state.x24 & ~this.state.x172;
        this.state.x172 = this.state.x76 ^ this.state.x172;
        this.state.x172 = this.state.x86 & ~this.state.x172;
        this.state.x172 = this.state.x173 ^ this.state.x172;
        this.state.x97 = this.state.x97 ^ this.state.x24;
        this.state.x173 = this.state.x24 & ~this.state.x6;
        this.state.x173 = this.state.x76 ^ this.state.x173;
        this.state.x173 = this.state.x173 & this.state.x86;
        this.state.x173 = this.state.x97 ^ this.state.x173;
        this.state.x6 = this.state.x24 | this.state.x6;
        this.state.x6 = this.state.x72 ^ this.state.x6;
        this.state.x6 = this.state.x86 & ~this.state.x6;
        this.state.x72 = this.state.x32 | this.state.x24;
        this.state.x58 = this.state.x58 & this.state.x24;
        this.state.x58 = this.state.x183 ^ this.state.x58;
        this.state.x58 = this.state.x86 & ~this.state.x58;
        this.state.x58 = this.state.x158 ^ this.state.x58;
        this.state.x158 = this.state.x24 & ~this.state.x32;
        this.state.x60 = this.state.x60 & this.state.x24;
        this.state.x60 = this.state.x32 ^ this.state.x60;
        this.state.x6 = this.state.x60 ^ this.state.x6;
        this.state.x60 = this.state.x24 & ~this.state.x32;
        this.state.x175 = this.state.x117 & this.state.x175;
        this.state.x175 = this.state.x136 ^ this.state.x175;
        this.state.x93 = this.state.x175 ^ this.state.x93;
        this.state.x93 = this.state.x93 & ~this.state.x161;
        this.state.x64 = this.state.x117 & ~this.state.x64;
        this.state.x64 = this.state.x167 ^ this.state.x64;
        this.state.x168 = this.state.x64 ^ this.state.x168;
        this.state.x93 = this.state.x168 ^ this.state.x93;
        // x44 still holds the value it took from x102 in the x117 strand.
        this.state.x93 = this.state.x93 ^ this.state.x44;
        // x122 is reassigned only after all of its entry-value reads, including the XOR into x140.
        this.state.x122 = this.state.x44 & ~this.state.x122;
        this.state.x122 = this.state.x102 ^ this.state.x122;
        this.state.x114 = this.state.x122 ^ this.state.x114;
        this.state.x71 = this.state.x114 ^ this.state.x71;
        this.state.x95 = this.state.x71 ^ this.state.x95;
        // x115 takes the sub-result and is paired with x9 and x134, with x63, x89 and x112 as
        // selectors.
        this.state.x115 = this.state.x95 ^ this.state.x115;
        this.state.x95 = this.state.x9 & ~this.state.x115;
        this.state.x71 = this.state.x134 & this.state.x95;
        this.state.x114 = this.state.x115 & this.state.x9;
        this.state.x102 = this.state.x134 & this.state.x114;
        this.state.x102 = this.state.x95 ^ this.state.x102;
        this.state.x102 = this.state.x63 | this.state.x102;
        this.state.x95 = this.state.x9 | this.state.x115;
        this.state.x95 = this.state.x134 & ~this.state.x95;
        this.state.x95 = this.state.x95 & this.state.x63;
        this.state.x95 = this.state.x100 ^ this.state.x95;
        this.state.x100 = this.state.x115 & ~this.state.x9;
        this.state.x44 = this.state.x134 & this.state.x100;
        // x100 ^ (x134 & x100) equals x100 & ~x134. Here x100 is x115 & ~x9.
        this.state.x44 = this.state.x100 ^ this.state.x44;
        this.state.x44 = this.state.x44 & this.state.x63;
        this.state.x71 = this.state.x100 ^ this.state.x71;
        this.state.x168 = this.state.x63 | this.state.x71;
        this.state.x71 = this.state.x71 & this.state.x63;
        this.state.x100 = this.state.x9 | this.state.x100;
        this.state.x64 = this.state.x134 & this.state.x100;
        this.state.x64 = this.state.x114 ^ this.state.x64;
        this.state.x71 = this.state.x64 ^ this.state.x71;
        this.state.x100 = this.state.x100 ^ this.state.x134;
        this.state.x100 = this.state.x63 & this.state.x100;
        this.state.x100 = this.state.x142 ^ this.state.x100;
        this.state.x100 = this.state.x89 & ~this.state.x100;
        this.state.x142 = this.state.x115 & ~this.state.x63;
        this.state.x142 = this.state.x148 ^ this.state.x142;
        this.state.x142 = this.state.x89 & ~this.state.x142;
        this.state.x142 = this.state.x71 ^ this.state.x142;
        this.state.x142 = this.state.x142 & ~this.state.x112;
        this.state.x71 = this.state.x115 ^ this.state.x9;
        this.state.x144 = this.state.x71 ^ this.state.x144;
        this.state.x144 = this.state.x89 & this.state.x144;
        this.state.x144 = this.state.x95 ^ this.state.x144;
        this.state.x95 = this.state.x134 & ~this.state.x71;
        this.state.x95 = this.state.x9 ^ this.state.x95;
        // x148 and x95 both get x63 | x95. x95 is used at once, and x148 waits to be XORed with
        // x138.
        this.state.x148 = this.state.x63 | this.state.x95;
        this.state.x95 = this.state.x63 | this.state.x95;
        this.state.x64 = this.state.x134 & ~this.state.x71;
        this.state.x64 = this.state.x115 ^ this.state.x64;
        this.state.x95 = this.state.x64 ^ this.state.x95;
        this.state.x95 = this.state.x89 & ~this.state.x95;
        this.state.x95 = this.state.x168 ^ this.state.x95;
        this.state.x95 = this.state.x95 & ~this.state.x112;
        this.state.x168 = this.state.x134 & ~this.state.x71;
        this.state.x168 = this.state.x63 | this.state.x168;
        this.state.x114 = this.state.x134 & ~this.state.x115;
        this.state.x114 = this.state.x71 ^ this.state.x114;
        this.state.x114 = this.state.x114 ^ this.state.x63;
        this.state.x138 = this.state.x115 ^ this.state.x138;
        this.state.x102 = this.state.x138 ^ this.state.x102;
        this.state.x19 = this.state.x102 ^ this.state.x19;
        this.state.x95 = this.state.x19 ^ this.state.x95;
        // x30 changes here. x17 still holds x22 ^ (x14 & x187) when it is masked by the new x30.
        this.state.x30 = this.state.x95 ^ this.state.x30;
        this.state.x17 = this.state.x17 & ~this.state.x30;
        this.state.x95 = this.state.x89 & this.state.x138;
        this.state.x95 = this.state.x114 ^ this.state.x95;
        this.state.x142 = this.state.x95 ^ this.state.x142;
        // x40 takes the sub-result and is paired with x24 and x32. x24 | (x40 & ~x24) equals x24 |
        // x40, the same as x97. x24 & ~(x24 & ~x40) equals x24 & x40.
        this.state.x40 = this.state.x142 ^ this.state.x40;
        this.state.x142 = this.state.x40 ^ this.state.x24;
        this.state.x95 = this.state.x32 | this.state.x40;
        this.state.x95 = this.state.x142 ^ this.state.x95;
        this.state.x114 = this.state.x40 & ~this.state.x24;
        this.state.x19 = this.state.x114 & ~this.state.x32;
        this.state.x102 = this.state.x114 & ~this.state.x32;
        this.state.x167 = this.state.x24 | this.state.x114;
        this.state.x175 = this.state.x167 & ~this.state.x32;
        this.state.x136 = this.state.x167 & ~this.state.x32;
        this.state.x136 = this.state.x24 ^ this.state.x136;
        this.state.x60 = this.state.x114 ^ this.state.x60;
        this.state.x183 = this.state.x114 & ~this.state.x32;
        this.state.x183 = this.state.x24 ^ this.state.x183;
        this.state.x97 = this.state.x40 | this.state.x24;
        this.state.x72 = this.state.x97 ^ this.state.x72;
        this.state.x97 = this.state.x40 & ~this.state.x32;
        this.state.x56 = this.state.x24 & ~this.state.x40;
        this.state.x102 = this.state.x56 ^ this.state.x102;
        this.state.x127 = this.state.x24 & ~this.state.x56;
        this.state.x175 = this.state.x127 ^ this.state.x175;
        this.state.x81 = this.state.x32 | this.state.x127;
        this.state.x81 = this.state.x56 ^ this.state.x81;
        this.state.x185 = this.state.x56 & ~this.state.x32;
        this.state.x185 = this.state.x167 ^ this.state.x185;
        this.state.x167 = this.state.x56 ^ this.state.x32;
        this.state.x94 = this.state.x40 & ~this.state.x32;
        // x40 ^ (x40 & ~x32) equals x40 & x32.
        this.state.x94 = this.state.x40 ^ this.state.x94;
        this.state.x171 = this.state.x40 & this.state.x24;
        this.state.x171 = this.state.x171 & ~this.state.x32;
        this.state.x171 = this.state.x127 ^ this.state.x171;
        this.state.x148 = this.state.x138 ^ this.state.x148;
        this.state.x148 = this.state.x89 & this.state.x148;
        this.state.x168 = this.state.x138 ^ this.state.x168;
        this.state.x148 = this.state.x168 ^ this.state.x148;
        this.state.x148 = this.state.x148 | this.state.x112;
        this.state.x148 = this.state.x144 ^ this.state.x148;
        // x12 takes the sub-result and is not read again in this method.
        this.state.x12 = this.state.x148 ^ this.state.x12;
        this.state.x148 = this.state.x134 & this.state.x115;
        this.state.x148 = this.state.x71 ^ this.state.x148;
        this.state.x71 = this.state.x63 & this.state.x148;
        this.state.x71 = this.state.x138 ^ this.state.x71;
        this.state.x100 = this.state.x71 ^ this.state.x100;
        this.state.x148 = this.state.x63 & ~this.state.x148;
        this.state.x148 = this.state.x64 ^ this.state.x148;
        this.state.x148 = this.state.x89 & this.state.x148;
        this.state.x148 = this.state.x44 ^ this.state.x148;
        this.state.x148 = this.state.x112 | this.state.x148;
        this.state.x148 = this.state.x100 ^ this.state.x148;
        // x26 changes here. Its earlier gating reads used the entry value, and the final pair set
        // of x26 with x4, x50, x180 and x181 uses this one.
        this.state.x26 = this.state.x148 ^ this.state.x26;
        this.state.x148 = this.state.x26 & this.state.x4;
        // x4 ^ (x26 & x4) equals x4 & ~x26. In the same way, x71 reduces to x139 & ~x26 and x127
        // reduces to x181 & ~x26.
        this.state.x148 = this.state.x4 ^ this.state.x148;
        this.state.x148 = this.state.x42 & ~this.state.x148;
        this.state.x100 = this.state.x26 & this.state.x180;
        this.state.x100 = this.state.x4 ^ this.state.x100;
        this.state.x44 = this.state.x42 & ~this.state.x100;
        this.state.x100 = this.state.x42 & ~this.state.x100;
        this.state.x64 = this.state.x4 ^ this.state.x26;
        this.state.x64 = this.state.x42 & ~this.state.x64;
        this.state.x71 = this.state.x26 & this.state.x139;
        this.state.x71 = this.state.x139 ^ this.state.x71;
        this.state.x138 = this.state.x42 & ~this.state.x26;
        this.state.x144 = this.state.x26 & this.state.x4;
        this.state.x144 = this.state.x186 ^ this.state.x144;
        this.state.x144 = this.state.x42 & ~this.state.x144;
        this.state.x168 = this.state.x26 & ~this.state.x180;
        this.state.x168 = this.state.x181 ^ this.state.x168;
        this.state.x138 = this.state.x168 ^ this.state.x138;
        this.state.x148 = this.state.x168 ^ this.state.x148;
        this.state.x148 = this.state.x148 & ~this.state.x124;
        this.state.x168 = this.state.x26 & ~this.state.x4;
        this.state.x168 = this.state.x181 ^ this.state.x168;
        this.state.x168 = this.state.x42 & this.state.x168;
        this.state.x127 = this.state.x26 & this.state.x181;
        this.state.x127 = this.state.x181 ^ this.state.x127;
        this.state.x174 = this.state.x26 & ~this.state.x181;
        this.state.x174 = this.state.x50 ^ this.state.x174;
        this.state.x64 = this.state.x174 ^ this.state.x64;
        this.state.x64 = this.state.x64 & ~this.state.x124;
        // x68 still holds x4 | x50 here. The result is x138 ^ (x124 | (x26 & ~(x4 | x50) & ~x42)).
        this.state.x68 = this.state.x26 & ~this.state.x68;
        this.state.x68 = this.state.x68 & ~this.state.x42;
        this.state.x68 = this.state.x124 | this.state.x68;
        this.state.x68 = this.state.x138 ^ this.state.x68;
        this.state.x138 = this.state.x26 & this.state.x50;
        this.state.x138 = this.state.x186 ^ this.state.x138;
        this.state.x138 = this.state.x42 & ~this.state.x138;
        this.state.x174 = this.state.x26 & this.state.x4;
        this.state.x174 = this.state.x42 & ~this.state.x174;
        this.state.x174 = this.state.x71 ^ this.state.x174;
        this.state.x174 = this.state.x174 & ~this.state.x124;
        this.state.x177 = this.state.x26 & ~this.state.x181;
        this.state.x177 = this.state.x4 ^ this.state.x177;
        // x1 still holds x42 & ~x180, and x74 still holds x124 | (x50 ^ (x42 & ~x186)). XOR with
        // x177 and then into x74 ends the pass.
        this.state.x1 = this.state.x177 ^ this.state.x1;
        this.state.x74 = this.state.x1 ^ this.state.x74;
    }
}
