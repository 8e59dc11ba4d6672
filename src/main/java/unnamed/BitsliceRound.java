/*
 * Runs one fixed, branch-free network of AND, OR, XOR and NOT operations over many word fields of
 * a CipherState object that the class holds by reference. Transform takes its inputs from those
 * fields and writes every result back into them. The caller therefore loads the state before the
 * call and reads it afterwards, and a second call works on words the first call already changed.
 * Most fields serve in turn as input, temporary and output, so the order of the assignments is the
 * computation itself: moving a statement past a later write to a field it reads changes the
 * result. Each bit position is computed independently of the others.
 */
package unnamed;

/**
 * The state is the same object passed to the constructor, not a copy, so every holder of it sees
 * the changes transform makes; no locking is done around those writes.
 */
final class BitsliceRound implements BlockTransform {

  private final CipherState state;
  
  /**
   * There is no null check: a null state is stored as is, and the first field access inside
   * transform throws NullPointerException.
   */
  BitsliceRound(
      final CipherState state) {
    this.state = state;
  }
  
  // One fixed boolean network over the bitsliced words held in the shared state;
  // the two arrays are not read or written here.
  @Override
  public final void transform(final byte[] dst, final byte[] src) {
    // Only the reference is copied into the local, so every write through it lands in the shared
    // object.
    final CipherState s = state;
    // A typical step masks two words, XORs the mask into a third and folds that into an
    // accumulating field. Each operator acts bit by bit; for example, with w1 = 1011 and w124 =
    // 0110, the AND-NOT below keeps 1001, clearing exactly the bits set in w124.
    s.w1 = s.w26 & s.w66;
    s.w1 = s.w139 ^ s.w1;
    s.w1 = s.w1 | s.w42;
    s.w1 = s.w1 & ~s.w124;
    
    // w177 is a temporary here and its incoming value is discarded, whereas w144 is updated in
    // place, so its incoming value flows into w1.
    s.w177 = s.w26 & ~s.w4;
    s.w177 = s.w50 ^ s.w177;
    s.w144 = s.w177 ^ s.w144;
    s.w1 = s.w144 ^ s.w1;
    
    // Unlike the neighbouring temporaries, w181 reads its own incoming value before it is
    // overwritten.
    s.w181 = s.w26 & ~s.w181;
    s.w181 = s.w184 ^ s.w181;
    s.w138 = s.w181 ^ s.w138;
    s.w174 = s.w138 ^ s.w174;
    
    // w138 can be reused as a temporary only because its accumulated value has already been XORed
    // into w174 by the previous statement.
    s.w138 = s.w26 & ~s.w4;
    s.w138 = s.w66 ^ s.w138;
    s.w100 = s.w138 ^ s.w100;
    s.w148 = s.w100 ^ s.w148;

    // In the same way, w100 is reused only after its value has reached w148.
    s.w100 = s.w26 & ~s.w50;
    s.w44 = s.w100 ^ s.w44;
    s.w64 = s.w44 ^ s.w64;
    
    // w139's incoming value was already read when w1 was built above; overwriting it earlier would
    // change w1.
    s.w139 = s.w26 & s.w139;
    s.w139 = s.w180 ^ s.w139;
    s.w168 = s.w139 ^ s.w168;
    
    // The previous value of w139 has been folded into w168, so w139 is rebuilt from it. This
    // result is not touched again until it is masked by w34 much further down, and w71 must be
    // read here before it is reused as a temporary.
    s.w139 = s.w42 & s.w139;
    s.w139 = s.w71 ^ s.w139;
    
    // The w168 value produced just above is read at the end of this group, before w168 is
    // reassigned.
    s.w186 = s.w186 ^ s.w26;
    s.w186 = s.w42 & ~s.w186;
    s.w186 = s.w127 ^ s.w186;
    s.w186 = s.w124 | s.w186;
    s.w186 = s.w168 ^ s.w186; 
    
    // This chain threads w122 through w128, w101 and w82 into w5, so w5 ends as the XOR of the
    // incoming w5, w82, w101, w128 and w122. A bit set in all five stays set, because five ones
    // XOR to one. The four intermediates are then free for reuse.
    s.w128 = s.w122 ^ s.w128;
    s.w101 = s.w128 ^ s.w101;
    
    s.w82 = s.w101 ^ s.w82;
    s.w5 = s.w82 ^ s.w5;
    
    // With the new w5, w82 = w21 | w5, so the AND-NOT with w21 two statements down reduces to w5 &
    // ~w21.
    s.w82 = s.w21 | s.w5;
    s.w101 = s.w37 | s.w82;
    s.w128 = s.w82 & ~s.w21;
    
    s.w82 = s.w82 & ~s.w37;
    s.w82 = s.w5 ^ s.w82;
    
    // w122 now holds w5 & w21; it feeds w168, w128, w127, w71 and w180 before it is replaced.
    s.w122 = s.w5 & s.w21;
    s.w168 = s.w37 | s.w122;
    s.w168 = s.w128 ^ s.w168; 
    s.w165 = s.w168 ^ s.w165;
    
    // (w37 | w122) ^ w122 equals w37 & ~w122.
    s.w128 = s.w37 | s.w122;
    s.w128 = s.w122 ^ s.w128;
    
    s.w127 = s.w122 & ~s.w37;
    
    s.w71 = s.w37 | s.w122;
    s.w71 = s.w29 & s.w71;
    // (w122 & ~w37) ^ w122 equals w122 & w37, so w180 becomes w29 masked by the complement of w122
    // & w37.
    s.w180 = s.w122 & ~s.w37;
    s.w180 = s.w122 ^ s.w180;
    s.w180 = s.w29 & ~s.w180;
    
    s.w122 = s.w154 & ~s.w5;
    s.w49 = s.w122 ^ s.w49;
    s.w49 = s.w121 | s.w49; 
    
    s.w44 = s.w33 & ~s.w122;
    s.w44 = s.w122 ^ s.w44;
    s.w44 = s.w44 & ~s.w121;
    
    // The mask w33 & ~w122 is XORed with w5 to update w49 and is then recomputed into w100, so
    // w100 leaves this group holding the plain mask.
    s.w100 = s.w33 & ~s.w122;
    s.w100 = s.w5 ^ s.w100;
    s.w49 = s.w100 ^ s.w49;
    s.w100 = s.w33 & ~s.w122;
    
    // Because w122 here is w154 & ~w5, w5 | w122 equals w5 | w154.
    s.w138 = s.w5 | s.w122; 
    s.w66 = s.w138 & ~s.w121;
    s.w28 = s.w138 ^ s.w28;
    s.w181 = s.w138 ^ s.w33;
    
    s.w138 = s.w33 & s.w138;
    s.w138 = s.w122 ^ s.w138;
    s.w184 = s.w138 & ~s.w121;
    
    s.w144 = s.w33 & ~s.w5;
    s.w177 = s.w121 | s.w144;
    s.w177 = s.w181 ^ s.w177;
    s.w177 = s.w51 | s.w177;
    
    // w181 = w5 ^ w21 feeds the whole run down to the w128 update, with w29 masking and w84 gating
    // several of the results.
    s.w181 = s.w5 ^ s.w21;
    s.w52 = s.w181 & ~s.w37;
    s.w52 = s.w5 ^ s.w52;
    
    s.w166 = s.w29 & ~s.w181;
    s.w166 = s.w82 ^ s.w166;
    s.w166 = s.w84 & ~s.w166;
    
    s.w101 = s.w181 ^ s.w101;
    s.w101 = s.w29 & ~s.w101;
    s.w101 = s.w52 ^ s.w101;
    
    s.w52 = s.w181 & ~s.w37;
    s.w52 = s.w21 ^ s.w52;
    s.w82 = s.w29 & ~s.w52;
    s.w82 = s.w5 ^ s.w82;
    s.w82 = s.w84 & s.w82;
    s.w82 = s.w165 ^ s.w82;
    
    s.w52 = s.w29 & ~s.w52;
    s.w52 = s.w128 ^ s.w52;
    s.w52 = s.w84 & ~s.w52;
    
    s.w128 = s.w29 & ~s.w181;
    s.w128 = s.w168 ^ s.w128;
    s.w128 = s.w84 & s.w128;
    s.w128 = s.w101 ^ s.w128;
    
    // Both results come from the same w128: the OR must read it before the AND overwrites it.
    s.w101 = s.w121 | s.w128;
    s.w128 = s.w128 & s.w121;
    
    s.w127 = s.w181 ^ s.w127;
    s.w180 = s.w127 ^ s.w180;
    
    // w121 splits w166 into an OR form that feeds w108 and an AND form that feeds w164; w180 is
    // then reused to hold w93 ^ w108, using the updated w108.
    s.w166 = s.w180 ^ s.w166;
    s.w180 = s.w121 | s.w166;
    s.w180 = s.w82 ^ s.w180;
    s.w108 = s.w180 ^ s.w108;
    s.w180 = s.w93 ^ s.w108;
    
    s.w166 = s.w121 & s.w166;
    s.w166 = s.w82 ^ s.w166;

    s.w164 = s.w166 ^ s.w164;
    
    // w164 now acts as a mask. w119, w6, w58 and w83 each read their incoming value under it
    // before they are reused.
    s.w119 = s.w164 & s.w119;
    s.w119 = s.w131 ^ s.w119;
    s.w41 = s.w119 ^ s.w41;
    
    s.w119 = s.w164 ^ s.w38;
    s.w131 = s.w38 & s.w164;
    s.w6 = s.w164 & ~s.w6;
    s.w6 = s.w173 ^ s.w6;
    s.w84 = s.w6 ^ s.w84;
    s.w6 = s.w38 & ~s.w164;
    s.w173 = s.w38 & ~s.w164;
    s.w58 = s.w164 & ~s.w58;
    s.w58 = s.w172 ^ s.w58;
    s.w31 = s.w58 ^ s.w31;
    s.w58 = s.w38 & s.w164;
    s.w83 = s.w83 & ~s.w164;
    s.w83 = s.w172 ^ s.w83;
    s.w83 = s.w83 ^ s.w154;
    
    // w34 collects w127, w71, w52 and w101 by XOR, then masks the updates of w148, w174, w64 and
    // w139.
    s.w71 = s.w127 ^ s.w71;
    s.w52 = s.w71 ^ s.w52;
    s.w101 = s.w52 ^ s.w101;
    s.w34 = s.w101 ^ s.w34;
    
    s.w148 = s.w34 & s.w148;
    s.w148 = s.w68 ^ s.w148;
    s.w161 = s.w148 ^ s.w161;
    s.w174 = s.w34 & s.w174;
    s.w174 = s.w186 ^ s.w174;
    s.w7 = s.w174 ^ s.w7;
    s.w64 = s.w34 & ~s.w64;
    s.w64 = s.w74 ^ s.w64;
    s.w47 = s.w64 ^ s.w47;
    // The same w47 & w31 is stored in four fields because each copy is later XORed with a
    // different word before use.
    s.w64 = s.w47 & s.w31;
    s.w74 = s.w47 & s.w31;
    s.w174 = s.w47 & s.w31;
    s.w186 = s.w47 & s.w31;
    s.w139 = s.w34 & ~s.w139;
    s.w139 = s.w1 ^ s.w139;
    s.w21 = s.w139 ^ s.w21;
    s.w139 = s.w84 | s.w21;
    s.w128 = s.w52 ^ s.w128;
    // From here, w149 chooses per bit between pairs of words, and w2 gates most of the results
    // through AND, AND-NOT or OR. Fields such as w94 and w136 read their incoming value under this
    // mask.
    s.w149 = s.w128 ^ s.w149;
    s.w114 = s.w114 & s.w149;
    s.w114 = s.w171 ^ s.w114;
    s.w60 = s.w60 & s.w149;
    s.w60 = s.w97 ^ s.w60;
    s.w60 = s.w60 & ~s.w2;
    s.w60 = s.w114 ^ s.w60;
    s.w114 = s.w149 & ~s.w81;
    s.w114 = s.w175 ^ s.w114;
    s.w114 = s.w114 | s.w2;
    s.w175 = s.w149 & ~s.w142;
    s.w175 = s.w19 ^ s.w175;
    s.w175 = s.w175 | s.w2;
    s.w94 = s.w149 & ~s.w94;
    s.w94 = s.w142 ^ s.w94;
    s.w94 = s.w2 & s.w94;
    s.w56 = s.w56 & s.w149;
    s.w56 = s.w40 ^ s.w56;
    s.w171 = s.w149 | s.w171;
    s.w171 = s.w81 ^ s.w171;
    s.w114 = s.w171 ^ s.w114;
    s.w94 = s.w171 ^ s.w94;
    s.w102 = s.w102 ^ s.w149;
    s.w175 = s.w102 ^ s.w175;
    s.w167 = s.w149 & s.w167;
    s.w167 = s.w97 ^ s.w167;
    s.w167 = s.w167 | s.w2;
    s.w167 = s.w56 ^ s.w167;
    s.w56 = s.w19 & ~s.w149;
    s.w56 = s.w2 | s.w56;
    s.w97 = s.w149 & ~s.w97;
    s.w97 = s.w95 ^ s.w97;
    s.w56 = s.w97 ^ s.w56;
    s.w97 = s.w149 & ~s.w24;
    s.w97 = s.w72 ^ s.w97;
    s.w97 = s.w97 & ~s.w2;
    s.w19 = s.w19 ^ s.w149;
    s.w97 = s.w19 ^ s.w97;
    s.w136 = s.w149 & ~s.w136;
    s.w136 = s.w158 ^ s.w136;
    s.w136 = s.w2 | s.w136;
    s.w183 = s.w149 & s.w183;
    s.w183 = s.w185 ^ s.w183;
    s.w136 = s.w183 ^ s.w136;
    
    // w183 and w185 both start as w33 & ~w5, and three fields receive w33 & ~w158 with w158 = w154
    // | w5; each copy then takes its own path. After that, w158 is reused as w154 & w5.
    s.w183 = s.w33 & ~s.w5;
    s.w185 = s.w33 & ~s.w5;
    s.w185 = s.w122 ^ s.w185;
    s.w185 = s.w185 & ~s.w121;
    s.w158 = s.w154 | s.w5;
    s.w19 = s.w33 & ~s.w158;
    s.w72 = s.w33 & ~s.w158;
    s.w72 = s.w122 ^ s.w72;
    s.w122 = s.w33 & ~s.w158;
    s.w122 = s.w158 ^ s.w122;
    s.w158 = s.w154 & s.w5;
    // w95 = w5 & ~w154, so w144 = w5 & ~w95 below equals w5 & w154, and (w33 & w95) ^ w95 equals
    // w95 & ~w33.
    s.w95 = s.w5 & ~s.w154;
    s.w185 = s.w95 ^ s.w185;
    s.w185 = s.w51 | s.w185;
    s.w185 = s.w49 ^ s.w185;
    s.w49 = s.w33 & ~s.w95;
    s.w49 = s.w95 ^ s.w49;
    s.w49 = s.w121 & ~s.w49;
    s.w49 = s.w144 ^ s.w49;
    s.w49 = s.w51 | s.w49;
    
    s.w144 = s.w5 & ~s.w95;
    s.w102 = s.w121 | s.w144;
    s.w91 = s.w144 ^ s.w91;
    s.w177 = s.w91 ^ s.w177;
    s.w91 = s.w33 & s.w95;
    s.w91 = s.w95 ^ s.w91;
    s.w171 = s.w91 & s.w121;
    s.w171 = s.w144 ^ s.w171;
    s.w171 = s.w51 | s.w171;
    s.w66 = s.w91 ^ s.w66;
    s.w66 = s.w51 | s.w66;
    s.w144 = s.w121 | s.w91;
    s.w144 = s.w138 ^ s.w144;
    s.w171 = s.w144 ^ s.w171;
    s.w102 = s.w91 ^ s.w102;
    s.w102 = s.w102 & ~s.w51;
    
    // w91 now holds w154 ^ w5. It is read several times below and is reassigned only by the last
    // statement of the method.
    s.w91 = s.w154 ^ s.w5;
    s.w100 = s.w91 ^ s.w100;
    s.w100 = s.w100 & ~s.w121;
    s.w100 = s.w122 ^ s.w100;
    s.w102 = s.w100 ^ s.w102;
    s.w102 = s.w123 & ~s.w102;
    s.w102 = s.w171 ^ s.w102;
    
    // w135 takes the accumulated result. Together with w26, w10 and w34, with w105 and w2 gating,
    // it drives the next long run.
    s.w135 = s.w102 ^ s.w135;
    
    s.w102 = s.w26 & s.w135;
    s.w102 = s.w102 & ~s.w34;
    s.w102 = s.w105 | s.w102;
    
    s.w171 = s.w10 ^ s.w135;
    
    s.w100 = s.w26 & s.w171;
    s.w122 = s.w171 ^ s.w26;
    
    // w144 = w10 & ~w135 is a shared mask, read by several of the following steps before it is
    // reassigned as w114 ^ w26.
    s.w144 = s.w10 & ~s.w135;
    s.w138 = s.w26 & s.w144;
    s.w138 = s.w10 ^ s.w138;
    
    s.w81 = s.w138 | s.w34;
    s.w81 = s.w10 ^ s.w81;
    s.w81 = s.w105 | s.w81;
    
    s.w142 = s.w26 & s.w144;
    s.w128 = s.w34 & ~s.w142;
    s.w128 = s.w10 ^ s.w128;
    
    s.w52 = s.w34 & ~s.w142;
    s.w52 = s.w171 ^ s.w52;
    s.w142 = s.w34 & s.w142;
    s.w142 = s.w26 ^ s.w142;
    s.w142 = s.w142 & ~s.w105;
    s.w142 = s.w52 ^ s.w142;
    
    s.w52 = s.w26 & ~s.w144;
    s.w52 = s.w135 ^ s.w52;
    s.w1 = s.w26 & ~s.w135;
    s.w1 = s.w135 ^ s.w1;
    s.w148 = s.w1 & ~s.w34;
    s.w148 = s.w26 ^ s.w148;
    s.w148 = s.w105 | s.w148;
    
    s.w1 = s.w1 & ~s.w34;
    s.w175 = s.w135 & ~s.w175;
    s.w175 = s.w94 ^ s.w175;
    // After w37 is updated, w7 and w37 are combined in each basic way. Some results are equal by
    // identity: w37 & ~(w7 & w37) is w37 & ~w7, and (w7 | w37) & ~w37 is w7 & ~w37.
    s.w37 = s.w175 ^ s.w37;
    s.w175 = s.w7 ^ s.w37;
    s.w94 = s.w7 & s.w37;
    s.w68 = s.w37 & ~s.w94;
    s.w101 = s.w37 & ~s.w7;
    s.w71 = s.w7 | s.w37;
    s.w127 = s.w71 & ~s.w37;
    s.w172 = s.w7 & ~s.w37;
    s.w167 = s.w135 & ~s.w167;
    s.w167 = s.w114 ^ s.w167;
    s.w89 = s.w167 ^ s.w89;
    s.w167 = s.w135 & s.w10;
    s.w167 = s.w26 & s.w167;
    s.w167 = s.w144 ^ s.w167;
    s.w167 = s.w34 & s.w167;
    // w114 = w10 | w135 stays live until it is reassigned much further down, near the w148 update.
    s.w114 = s.w10 | s.w135;
    s.w166 = s.w26 & ~s.w114;
    s.w166 = s.w144 ^ s.w166;
    s.w166 = s.w166 & ~s.w34;
    s.w144 = s.w114 ^ s.w26;
    s.w167 = s.w144 ^ s.w167; 
    s.w81 = s.w167 ^ s.w81;
    
    s.w100 = s.w114 ^ s.w100;
    s.w100 = s.w100 | s.w34;
    s.w100 = s.w138 ^ s.w100;
    
    // w60 reads its incoming value before it is rebuilt as a mask of w26 and w135.
    s.w60 = s.w135 & ~s.w60;
    s.w60 = s.w136 ^ s.w60;
    s.w67 = s.w60 ^ s.w67;
    
    s.w60 = s.w26 & ~s.w135;
    s.w60 = s.w34 & ~s.w60;
    s.w136 = s.w26 & s.w135;
    s.w136 = s.w171 ^ s.w136;
    s.w136 = s.w136 | s.w34;
    s.w136 = s.w10 ^ s.w136;
    s.w136 = s.w136 & ~s.w105;
    s.w136 = s.w100 ^ s.w136;
    s.w136 = s.w2 & ~s.w136;
    s.w136 = s.w81 ^ s.w136;
    s.w134 = s.w136 ^ s.w134;
    
    s.w97 = s.w135 & ~s.w97;
    s.w97 = s.w56 ^ s.w97;
    s.w15 = s.w97 ^ s.w15;
    // w97 now holds w135 & ~w10, so the next step's w135 & ~w97 equals w135 & w10. w97 keeps this
    // value until it is masked by w26 further down.
    s.w97 = s.w135 & ~s.w10;
    s.w56 = s.w135 & ~s.w97;
    s.w56 = s.w34 & ~s.w56;
    s.w56 = s.w105 | s.w56;
    s.w56 = s.w128 ^ s.w56;
    s.w56 = s.w2 & ~s.w56;
    s.w1 = s.w97 ^ s.w1;
    s.w1 = s.w105 | s.w1;
    s.w1 = s.w166 ^ s.w1;
    s.w1 = s.w2 & s.w1;
    s.w1 = s.w142 ^ s.w1;
    // The new w1 is spent on w39 first, and w1 is then reused as w39 & w31.
    s.w39 = s.w1 ^ s.w39;
    s.w1 = s.w39 & s.w31;
    s.w142 = s.w47 & s.w1;
    s.w142 = s.w39 ^ s.w142;
    s.w142 = s.w89 & ~s.w142;
    
    s.w166 = s.w47 & s.w1;
    s.w128 = s.w47 & ~s.w39;
    s.w128 = s.w31 ^ s.w128;
    s.w128 = s.w128 | s.w89;
    s.w136 = s.w39 & s.w7;
    s.w81 = s.w7 & ~s.w136;
    s.w186 = s.w39 ^ s.w186;
    
    s.w100 = s.w47 & ~s.w39;
    s.w171 = s.w39 & ~s.w7;
    
    // w167 = w31 ^ w39 masks several of the following results, and w89 gates most of them through
    // AND or AND-NOT.
    s.w167 = s.w31 ^ s.w39;
    s.w144 = s.w47 & ~s.w167;
    s.w144 = s.w31 ^ s.w144;
    s.w144 = s.w89 & s.w144;
    s.w144 = s.w39 ^ s.w144;
    
    s.w82 = s.w47 & ~s.w167;
    s.w82 = s.w1 ^ s.w82;
    s.w82 = s.w82 & ~s.w89;
    
    s.w181 = s.w47 & s.w167;
    s.w168 = s.w47 & s.w167;
    s.w74 = s.w167 ^ s.w74;
    s.w74 = s.w74 & ~s.w89;
    
    s.w165 = s.w47 & ~s.w167;
    s.w176 = s.w39 & s.w15;
    
    s.w182 = s.w31 | s.w39;
    s.w100 = s.w182 ^ s.w100;
    s.w111 = s.w100 | s.w89;
    s.w111 = s.w168 ^ s.w111;
    s.w142 = s.w100 ^ s.w142;
    s.w182 = s.w47 & ~s.w182;
    s.w182 = s.w1 ^ s.w182;
    s.w74 = s.w182 ^ s.w74;
    s.w182 = s.w89 & s.w182;
    
    s.w1 = s.w7 & ~s.w39;
    s.w100 = s.w31 & ~s.w39;
    s.w181 = s.w100 ^ s.w181;
    s.w128 = s.w181 ^ s.w128;
    s.w181 = s.w100 | s.w89;
    s.w178 = s.w47 & ~s.w100;
    s.w174 = s.w100 ^ s.w174;
    s.w99 = s.w174 & ~s.w89;
    s.w99 = s.w186 ^ s.w99;
    s.w174 = s.w174 & ~s.w89;
    s.w174 = s.w31 ^ s.w174;
    s.w100 = s.w100 | s.w39;
    s.w163 = s.w47 & s.w100;
    s.w163 = s.w163 & ~s.w89;
    s.w165 = s.w100 ^ s.w165;
    s.w165 = s.w89 & s.w165;
    s.w165 = s.w168 ^ s.w165;
    s.w168 = s.w47 & s.w100;
    s.w168 = s.w100 ^ s.w168;
    s.w168 = s.w168 & ~s.w89;
    s.w168 = s.w186 ^ s.w168;
    // w186 is rebuilt as w39 | w7, which makes w100 equal w39 & ~w7.
    s.w186 = s.w39 | s.w7;
    s.w100 = s.w186 & ~s.w7;
    s.w113 = s.w15 | s.w100;
 
    s.w155 = s.w39 & ~s.w31;
    s.w166 = s.w155 ^ s.w166;
    s.w182 = s.w166 ^ s.w182;
    s.w166 = s.w166 & ~s.w89;
    s.w166 = s.w39 ^ s.w166;
    
    s.w178 = s.w155 ^ s.w178;
    s.w181 = s.w178 ^ s.w181;
    
    s.w178 = s.w47 & s.w155;
    s.w178 = s.w167 ^ s.w178;
    s.w163 = s.w178 ^ s.w163;
    s.w64 = s.w155 ^ s.w64;
    s.w178 = s.w64 & ~s.w89;
    s.w178 = s.w155 ^ s.w178;
    s.w64 = s.w64 & ~s.w89;
    s.w64 = s.w47 ^ s.w64;
    s.w155 = s.w39 ^ s.w7;
    
    // Here w97 still holds w135 & ~w10.
    s.w167 = s.w26 & s.w97;
    s.w60 = s.w167 ^ s.w60;
    s.w60 = s.w60 & ~s.w105;
    s.w167 = s.w34 & ~s.w97;
    s.w167 = s.w122 ^ s.w167;
    s.w60 = s.w167 ^ s.w60;
    s.w56 = s.w60 ^ s.w56;
    // w33 is read in this method but never assigned, so it keeps its incoming value throughout.
    s.w56 = s.w56 ^ s.w33;
    s.w97 = s.w26 & ~s.w97;
    s.w97 = s.w114 ^ s.w97;
    s.w114 = s.w34 & ~s.w97;
    s.w114 = s.w52 ^ s.w114;
    s.w148 = s.w114 ^ s.w148;
    s.w148 = s.w2 & ~s.w148;
    s.w97 = s.w34 & s.w97;
    s.w97 = s.w138 ^ s.w97;
    s.w102 = s.w97 ^ s.w102;
    s.w148 = s.w102 ^ s.w148;
    s.w45 = s.w148 ^ s.w45;
    
    // w148 and w102 both receive w7 & w45 because each later absorbs a different word by XOR.
    s.w148 = s.w7 & s.w45;
    s.w102 = s.w7 & s.w45;
    s.w127 = s.w45 & ~s.w127;
    s.w19 = s.w91 ^ s.w19;
    s.w184 = s.w19 ^ s.w184;
    
    s.w183 = s.w91 ^ s.w183;
    s.w44 = s.w183 ^ s.w44;
    
    s.w49 = s.w44 ^ s.w49;
    
    s.w44 = s.w33 & ~s.w91;
    s.w44 = s.w154 ^ s.w44;
    
    s.w44 = s.w44 & ~s.w51;
    s.w44 = s.w72 ^ s.w44;
    s.w44 = s.w123 & ~s.w44;
    
    s.w44 = s.w49 ^ s.w44;

    s.w20 = s.w44 ^ s.w20;
    // (w4 | w20) & ~w4 equals w20 & ~w4. Four fields then receive w36 | w44; one is XORed with w4
    // at once, and the others diverge later.
    s.w44 = s.w4 | s.w20;
    s.w44 = s.w44 & ~s.w4;    
    s.w49 = s.w36 | s.w44;
    s.w49 = s.w4 ^ s.w49;
    s.w72 = s.w36 | s.w44;
    s.w154 = s.w36 | s.w44;
    s.w183 = s.w36 | s.w44;
    
    s.w19 = s.w4 & ~s.w20;
    s.w19 = s.w19 & ~s.w36;
    s.w19 = s.w44 ^ s.w19; 
    
    s.w19 = s.w140 & ~s.w19;
    
    // w4 & ~(w20 & w4) equals w4 & ~w20.
    s.w44 = s.w20 & s.w4;
    s.w97 = s.w4 & ~s.w44;
    
    s.w138 = s.w36 | s.w97;
    s.w138 = s.w44 ^ s.w138;
    
    s.w44 = s.w20 & ~s.w4;
    
    s.w72 = s.w44 ^ s.w72;
    s.w72 = s.w140 & ~s.w72;
    s.w114 = s.w44 & ~s.w36;
    s.w114 = s.w140 & ~s.w114;
    s.w44 = s.w44 & ~s.w36;
    s.w44 = s.w97 ^ s.w44;
    s.w72 = s.w44 ^ s.w72;
    s.w114 = s.w44 ^ s.w114; 
    
    s.w44 = s.w140 & s.w20;
    // w97 switches to w20 ^ w4 and feeds w154, w49 and the w140-masked steps below.
    s.w97 = s.w20 ^ s.w4;
    s.w154 = s.w97 ^ s.w154;
    s.w44 = s.w154 ^ s.w44; 
    
    s.w154 = s.w140 & s.w97;
    s.w154 = s.w49 ^ s.w154;
    s.w154 = s.w154 & s.w12;
    s.w49 = s.w36 | s.w97;
    s.w49 = s.w20 ^ s.w49;
    s.w19 = s.w49 ^ s.w19;
    s.w154 = s.w19 ^ s.w154;
    
    // w154 must be read into w19 before the next statement masks w154 itself by w124.
    s.w19 = s.w124 & ~s.w154;
    s.w154 = s.w154 & ~s.w124;
    s.w49 = s.w36 | s.w97;
    s.w49 = s.w4 ^ s.w49;
    s.w52 = s.w140 & ~s.w49;
    s.w52 = s.w183 ^ s.w52;
    s.w52 = s.w12 & s.w52;
    s.w52 = s.w72 ^ s.w52;
    
    s.w19 = s.w52 ^ s.w19;
    // w63 then picks, per bit, between two precomputed words for each of eight results. Each
    // result is formed as w63 & x or w63 & ~x and then XORed with another word.
    s.w63 = s.w19 ^ s.w63;
    s.w178 = s.w63 & s.w178;
    s.w178 = s.w166 ^ s.w178;
    s.w142 = s.w63 & s.w142;
    s.w142 = s.w181 ^ s.w142;
    s.w99 = s.w63 & ~s.w99;
    s.w99 = s.w168 ^ s.w99;
    s.w174 = s.w63 & ~s.w174;
    s.w174 = s.w163 ^ s.w174;
    s.w82 = s.w63 & ~s.w82;
    s.w82 = s.w74 ^ s.w82;
    s.w111 = s.w63 & s.w111;
    s.w111 = s.w165 ^ s.w111;
    s.w182 = s.w63 & ~s.w182;
    s.w182 = s.w128 ^ s.w182;
    s.w64 = s.w63 & s.w64;
    s.w64 = s.w144 ^ s.w64;
    
    s.w154 = s.w52 ^ s.w154;
    s.w53 = s.w154 ^ s.w53;
    
    s.w49 = s.w140 & ~s.w49;
    s.w49 = s.w4 ^ s.w49;
    s.w49 = s.w12 & ~s.w49;
    s.w49 = s.w44 ^ s.w49;
    s.w97 = s.w140 & s.w97;
    s.w97 = s.w138 ^ s.w97;
    s.w97 = s.w12 & s.w97;
    s.w97 = s.w114 ^ s.w97;
    s.w114 = s.w124 & ~s.w97;
    s.w114 = s.w49 ^ s.w114;
    s.w11 = s.w114 ^ s.w11;
    
    // (w11 & ~w41) ^ w41 equals w11 | w41, and (w11 & w41) ^ w41 below equals w41 & ~w11.
    s.w114 = s.w11 & ~s.w41;
    s.w114 = s.w41 ^ s.w114;
    s.w138 = s.w11 & s.w41;

    s.w44 = s.w11 & s.w41;
    s.w44 = s.w41 ^ s.w44;
    s.w154 = s.w44 & ~s.w134;
    s.w154 = s.w138 ^ s.w154;
    s.w44 = s.w44 & ~s.w134;
    
    s.w138 = s.w11 & ~s.w41;
    
    s.w97 = s.w97 & ~s.w124;
    s.w97 = s.w49 ^ s.w97;
    s.w97 = s.w97 ^ s.w123;

    // (w97 & ~w83) | w83 equals w97 | w83, the same value as w144. The AND-NOT chain into w181
    // further down reduces to w83 & w97, matching w163.
    s.w49 = s.w97 & ~s.w83;
    
    s.w52 = s.w49 | s.w83;
    
    s.w144 = s.w97 | s.w83;

    s.w74 = s.w97 ^ s.w83;
    
    s.w128 = s.w67 | s.w144;
    
    s.w165 = s.w67 | s.w144;
    
    s.w163 = s.w83 & s.w97;
    
    s.w168 = s.w83 & ~s.w97;
    s.w165 = s.w168 ^ s.w165;
    s.w181 = s.w83 & ~s.w168;
    
    s.w166 = s.w33 & s.w91;
    s.w166 = s.w158 ^ s.w166;
    s.w125 = s.w166 ^ s.w125;
    s.w125 = s.w125 & ~s.w51;
    
    s.w125 = s.w184 ^ s.w125;
    s.w125 = s.w123 & s.w125;
    s.w125 = s.w185 ^ s.w125;
    
    // w132 becomes the next mask. w125 briefly holds w0 ^ w132 before it is reused. w185 = w36 |
    // w132 keeps its value until a much later XOR.
    s.w132 = s.w125 ^ s.w132;
    s.w125 = s.w0 ^ s.w132;
    
    s.w185 = s.w36 | s.w132;
    s.w184 = s.w132 & ~s.w48;
    s.w184 = s.w141 ^ s.w184; 
    s.w184 = s.w30 | s.w184;
    s.w166 = s.w104 & ~s.w132;
    s.w166 = s.w187 ^ s.w166;
    s.w166 = s.w30 | s.w166;
    
    s.w156 = s.w132 & ~s.w156;
    s.w156 = s.w3 ^ s.w156;
    s.w184 = s.w156 ^ s.w184;
    s.w156 = s.w132 & s.w14;
    s.w156 = s.w18 ^ s.w156;
    s.w156 = s.w30 | s.w156;
    s.w156 = s.w125 ^ s.w156;
    
    s.w141 = s.w132 & ~s.w141;
    s.w141 = s.w48 ^ s.w141;
    s.w141 = s.w30 | s.w141;
    s.w48 = s.w132 & s.w104;
    s.w48 = s.w104 ^ s.w48;
    s.w125 = s.w48 & ~s.w30;
    s.w125 = s.w48 ^ s.w125;
    s.w125 = s.w125 | s.w38;
    s.w48 = s.w132 & ~s.w93;
    s.w18 = s.w108 & s.w48;
    
    s.w3 = s.w48 ^ s.w108;
    s.w3 = s.w3 & s.w36;
    s.w3 = s.w3 & ~s.w187;
    s.w158 = s.w48 & s.w36;
    
    s.w162 = s.w132 & ~s.w162;
    s.w162 = s.w137 ^ s.w162;
    s.w17 = s.w162 ^ s.w17;
    s.w125 = s.w17 ^ s.w125;
    s.w112 = s.w125 ^ s.w112;
    
    // w125 = w41 ^ w112 drives the branch that builds w17 and w137.
    s.w125 = s.w41 ^ s.w112;
    s.w17 = s.w125 ^ s.w11;
    s.w17 = s.w17 | s.w134;
    
    s.w162 = s.w11 & ~s.w125;
    
    s.w137 = s.w11 & ~s.w125;
    s.w137 = s.w125 ^ s.w137;
    s.w137 = s.w137 | s.w134;
        
    s.w19 = s.w112 & ~s.w41;
    
    s.w138 = s.w19 ^ s.w138;
    s.w138 = s.w134 & s.w138;
    s.w138 = s.w114 ^ s.w138;

    s.w72 = s.w112 & ~s.w19;
    s.w72 = s.w11 & ~s.w72;
    s.w72 = s.w19 ^ s.w72; 
    s.w72 = s.w72 | s.w134;
    s.w183 = s.w11 & s.w19;
    s.w183 = s.w183 & ~s.w134;
    
    s.w60 = s.w19 & ~s.w134;
    s.w60 = s.w11 ^ s.w60;
    
    s.w167 = s.w19 ^ s.w11;
    s.w122 = s.w167 | s.w134;
    s.w122 = s.w114 ^ s.w122;
    
    s.w114 = s.w11 & ~s.w19;
    s.w114 = s.w125 ^ s.w114;
    
    s.w125 = s.w114 | s.w134;
    
    s.w114 = s.w114 ^ s.w134;
    // w8 = w41 & ~w112, so w112 | w8 equals w112 | w41.
    s.w8 = s.w41 & ~s.w112;
    s.w162 = s.w8 ^ s.w162;
    s.w44 = s.w162 ^ s.w44;
    s.w162 = s.w112 | s.w8;
    
    s.w85 = s.w11 & s.w162;
    s.w85 = s.w8 ^ s.w85;
    
    s.w179 = s.w134 & s.w162;
    s.w179 = s.w167 ^ s.w179;
    
    s.w167 = s.w11 & s.w162;
    s.w167 = s.w19 ^ s.w167;
    s.w167 = s.w167 ^ s.w134;
    
    s.w160 = s.w11 & s.w162;
    s.w160 = s.w112 ^ s.w160;
    s.w160 = s.w160 | s.w134;
    
    s.w8 = s.w11 & s.w8;
    s.w8 = s.w19 ^ s.w8;
    
    s.w160 = s.w8 ^ s.w160;
    
    // w11 & w112 is computed twice because the first copy is consumed into w72 before w8 is
    // rebuilt.
    s.w8 = s.w11 & s.w112;
    s.w72 = s.w8 ^ s.w72;
    
    s.w8 = s.w11 & s.w112;
    s.w19 = s.w41 & s.w112;
    s.w8 = s.w19 ^ s.w8;
    s.w137 = s.w8 ^ s.w137;
    
    s.w19 = s.w19 ^ s.w11;
    s.w125 = s.w19 ^ s.w125;
    
    s.w19 = s.w112 | s.w41;
    s.w19 = s.w11 & ~s.w19;
    s.w19 = s.w162 ^ s.w19;
    s.w19 = s.w19 & ~s.w134;
    s.w19 = s.w85 ^ s.w19;
    
    s.w96 = s.w132 & ~s.w96;
    s.w96 = s.w98 ^ s.w96;
    s.w96 = s.w96 & ~s.w30;
    
    s.w98 = s.w93 ^ s.w132;
    s.w158 = s.w98 ^ s.w158;
    s.w158 = s.w187 | s.w158;
    
    // The two products share w132, so w85 = (w108 & w132) ^ (w93 & w132), which equals w132 &
    // (w108 ^ w93), before the OR with w36.
    s.w85 = s.w108 & s.w132;
    s.w162 = s.w93 & s.w132;
    s.w85 = s.w162 ^ s.w85;
    s.w85 = s.w36 | s.w85;
    s.w8 = s.w108 & ~s.w162;
    s.w8 = s.w162 ^ s.w8;
    s.w8 = s.w8 & ~s.w187;
    s.w153 = s.w108 & ~s.w162; 
    s.w153 = s.w48 ^ s.w153;
    s.w153 = s.w153 & ~s.w36;
    
    s.w133 = s.w108 & ~s.w162;
    s.w133 = s.w132 ^ s.w133;
    
    s.w153 = s.w133 ^ s.w153;
    s.w3 = s.w153 ^ s.w3;
    s.w3 = s.w140 | s.w3;
    s.w153 = s.w108 & s.w162;
    s.w153 = s.w48 ^ s.w153;
    s.w153 = s.w153 & ~s.w36;
    s.w133 = s.w132 & ~s.w162;
    s.w133 = s.w108 & ~s.w133;
    
    s.w150 = s.w108 & s.w162;
    s.w150 = s.w36 | s.w150;
    s.w150 = s.w98 ^ s.w150;
    s.w8 = s.w150 ^ s.w8;
    s.w3 = s.w8 ^ s.w3; 
    // w117 masks the long block that follows.
    s.w117 = s.w3 ^ s.w117;
    
    s.w52 = s.w117 & s.w52;
    s.w52 = s.w168 ^ s.w52;
    s.w52 = s.w67 | s.w52;
    
    s.w3 = s.w117 & ~s.w168;
    s.w3 = s.w168 ^ s.w3;
    s.w8 = s.w67 | s.w3;
    
    s.w150 = s.w117 & ~s.w168;
    s.w98 = s.w117 & s.w168;
    s.w98 = s.w83 ^ s.w98;
    s.w72 = s.w117 & s.w72;
    s.w72 = s.w125 ^ s.w72;
    s.w125 = s.w117 & s.w97;
    s.w125 = s.w74 ^ s.w125;
    
    s.w146 = s.w67 | s.w125;
    s.w126 = s.w67 | s.w125;
    s.w65 = s.w117 & s.w74;
    
    s.w128 = s.w65 ^ s.w128;
    s.w65 = s.w117 & s.w49;
    
    s.w143 = s.w117 & s.w97;
    s.w143 = s.w143 & ~s.w67;
    s.w143 = s.w98 ^ s.w143;
    
    s.w17 = s.w117 & ~s.w17;
    s.w17 = s.w60 ^ s.w17;
    s.w17 = s.w161 & s.w17;
    s.w49 = s.w49 ^ s.w117;
    
    s.w49 = s.w67 | s.w49;
    s.w49 = s.w3 ^ s.w49;

    s.w3 = s.w117 & s.w168;
    s.w3 = s.w168 ^ s.w3;
    s.w3 = s.w3 & ~s.w67;
    s.w60 = s.w67 & ~s.w117;
    
    s.w168 = s.w117 & s.w168;
    s.w168 = s.w97 ^ s.w168;
    s.w168 = s.w67 | s.w168;
    s.w98 = s.w117 & ~s.w97;
    s.w98 = s.w83 ^ s.w98;
    
    s.w90 = s.w98 & s.w67;
    s.w90 = s.w125 ^ s.w90;
    s.w126 = s.w98 ^ s.w126;
    
    s.w163 = s.w117 & s.w163;
    s.w163 = s.w144 ^ s.w163;
    s.w146 = s.w163 ^ s.w146;
    s.w163 = s.w117 & ~s.w83;
    s.w163 = s.w97 ^ s.w163;
    s.w168 = s.w163 ^ s.w168;
    s.w160 = s.w117 & ~s.w160;
    s.w160 = s.w19 ^ s.w160;
    
    s.w163 = s.w117 & ~s.w97;
    s.w163 = s.w144 ^ s.w163;
    
    s.w183 = s.w117 & ~s.w183;
    s.w183 = s.w114 ^ s.w183;
    
    s.w17 = s.w183 ^ s.w17;
    s.w14 = s.w17 ^ s.w14;
    
    s.w17 = s.w117 & ~s.w74;
    s.w17 = s.w181 ^ s.w17;
    s.w17 = s.w67 | s.w17;
    s.w17 = s.w163 ^ s.w17;
    
    s.w163 = s.w117 & s.w97;
    s.w163 = s.w97 ^ s.w163;
    
    s.w8 = s.w163 ^ s.w8;
    s.w167 = s.w167 | s.w117;
    s.w167 = s.w19 ^ s.w167;
    s.w137 = s.w117 & ~s.w137;
    s.w137 = s.w138 ^ s.w137;
    
    s.w137 = s.w137 & s.w161;
    s.w137 = s.w72 ^ s.w137;
    
    s.w105 = s.w137 ^ s.w105;
    s.w44 = s.w117 & s.w44;
    s.w44 = s.w154 ^ s.w44;
    
    s.w44 = s.w161 & ~s.w44;
    s.w44 = s.w160 ^ s.w44;
    
    s.w44 = s.w44 ^ s.w76;
    // The value is kept in both forms: w160 holds the complement of w44 after w44 absorbs w76. The
    // same pairing recurs for w122 and w167, w124 and w174, w64 and w82, and w86 and w178.
    s.w160 = ~s.w44;
    
    s.w122 = s.w117 & ~s.w122;
    s.w122 = s.w179 ^ s.w122;
    s.w122 = s.w161 & ~s.w122;
    s.w122 = s.w167 ^ s.w122;
    s.w122 = s.w122 ^ s.w36;
    s.w167 = ~s.w122;
    
    s.w74 = s.w74 ^ s.w117;
    s.w52 = s.w74 ^ s.w52;
    
    s.w147 = s.w132 & s.w147;
    s.w147 = s.w187 ^ s.w147;
    s.w141 = s.w147 ^ s.w141;
    s.w141 = s.w38 | s.w141;

    s.w147 = s.w108 & s.w132;
    s.w147 = s.w132 ^ s.w147;
    s.w147 = s.w147 & ~s.w36;
    s.w147 = s.w93 ^ s.w147;
    
    s.w147 = s.w187 | s.w147;
    
    s.w74 = s.w108 & ~s.w132;
    s.w74 = s.w74 & ~s.w36;
    
    // w0's incoming value is read before w0 is rebuilt from w27.
    s.w0 = s.w132 & ~s.w0;
    s.w0 = s.w27 ^ s.w0;
    s.w166 = s.w0 ^ s.w166;
    s.w141 = s.w166 ^ s.w141;
    s.w51 = s.w141 ^ s.w51;
    
    // w141 and w166 receive the same w51 & ~w56 and are updated separately later.
    s.w141 = s.w51 & ~s.w56;
    
    s.w166 = s.w51 & ~s.w56;
    
    s.w73 = s.w132 & ~s.w73;
    s.w73 = s.w104 ^ s.w73;
    s.w73 = s.w73 & ~s.w30;
    
    s.w130 = s.w132 & ~s.w130;
    s.w130 = s.w57 ^ s.w130;
    s.w96 = s.w130 ^ s.w96;
    s.w96 = s.w96 & ~s.w38;
    
    s.w96 = s.w184 ^ s.w96;
    s.w55 = s.w96 ^ s.w55;
    
    // w55 now chooses per bit between precomputed words, following the same pattern as the w63
    // block above.
    s.w174 = s.w55 & ~s.w174;
    s.w174 = s.w182 ^ s.w174;
    s.w124 = s.w174 ^ s.w124;
    
    s.w174 = ~s.w124;
    s.w64 = s.w55 & s.w64;
    
    s.w64 = s.w82 ^ s.w64;
    s.w64 = s.w64 ^ s.w187;
    s.w82 = ~s.w64;
    s.w178 = s.w55 & ~s.w178;
    s.w178 = s.w111 ^ s.w178;
    
    s.w86 = s.w178 ^ s.w86;
    
    s.w178 = ~s.w86;
    
    s.w99 = s.w55 & s.w99;
    s.w99 = s.w142 ^ s.w99;
    
    s.w10 = s.w99 ^ s.w10;
    
    // w99 first holds w132 ^ w108 for w85, then w93 | w132, which lasts into the final part.
    s.w99 = s.w132 ^ s.w108;
    s.w85 = s.w99 ^ s.w85;
    
    s.w99 = s.w93 | s.w132;
    s.w142 = s.w108 & ~s.w99;
    s.w142 = s.w162 ^ s.w142;
    
    s.w162 = s.w108 & s.w99;
    s.w162 = s.w99 ^ s.w162;
    s.w162 = s.w36 | s.w162;
    s.w162 = s.w142 ^ s.w162;
    s.w18 = s.w99 ^ s.w18;
    s.w18 = s.w18 & ~s.w187;
    
    s.w18 = s.w162 ^ s.w18;
    
    s.w162 = s.w108 & ~s.w99;
    s.w162 = s.w93 ^ s.w162;
    s.w162 = s.w162 & ~s.w36;
    s.w162 = s.w180 ^ s.w162;
    
    s.w158 = s.w162 ^ s.w158;
    
    s.w162 = s.w108 & ~s.w99;
    s.w162 = s.w48 ^ s.w162;
    s.w162 = s.w162 & s.w36;
    s.w162 = s.w93 ^ s.w162;
    
    s.w147 = s.w162 ^ s.w147;
    s.w147 = s.w147 | s.w140;
    
    s.w147 = s.w18 ^ s.w147;
    s.w5 = s.w147 ^ s.w5;
    
    // With the new w5, many fields take basic combinations of w5, w84, w21, w51 and w56. Several
    // of them start equal; for example, w5 & ~w18 is w5 & w56 because w18 = w5 & ~w56.
    s.w147 = s.w5 & ~s.w84;
    s.w18 = s.w5 & ~s.w56;
    s.w162 = s.w5 & ~s.w18;
    s.w162 = s.w51 & ~s.w162;
    
    s.w166 = s.w18 ^ s.w166;
    
    s.w48 = s.w18 ^ s.w51;
    s.w180 = s.w51 & s.w18;
    
    s.w142 = s.w51 & s.w18;
    
    s.w111 = s.w5 & ~s.w84;
    s.w111 = s.w21 ^ s.w111;
    s.w182 = s.w5 & ~s.w21;
    s.w96 = s.w5 ^ s.w21;
    s.w184 = s.w84 | s.w96;
    s.w130 = s.w96 & ~s.w84;
    s.w57 = s.w84 | s.w96;
    s.w104 = s.w96 & ~s.w84;
    
    s.w0 = s.w51 & s.w5;
    s.w179 = s.w51 & ~s.w5;
    
    s.w154 = s.w84 | s.w5; 
    s.w154 = s.w96 ^ s.w154;
    // (w21 | w5) & ~w21 equals w5 & ~w21.
    s.w96 = s.w21 | s.w5; 
    s.w137 = s.w84 | s.w96;
    s.w96 = s.w96 & ~s.w21;
    s.w72 = s.w84 | s.w96;
    s.w137 = s.w96 ^ s.w137; 
    s.w96 = s.w51 & s.w5; 
    s.w138 = s.w51 & ~s.w5; 

    s.w19 = s.w56 | s.w5;
    s.w163 = s.w19 ^ s.w51; 
    s.w181 = s.w51 & ~s.w19; 
    s.w181 = s.w56 ^ s.w181; 
    
    s.w183 = s.w51 & ~s.w19; 
    s.w141 = s.w19 ^ s.w141; 
    s.w141 = s.w97 & ~s.w141; 
    s.w19 = s.w51 & ~s.w5;  
    s.w19 = s.w18 ^ s.w19; 
    // w114 = w5 & w21, so w21 & ~w114 below equals w21 & ~w5.
    s.w114 = s.w5 & s.w21; 
    s.w144 = s.w21 & ~s.w114;  
    s.w184 = s.w144 ^ s.w184; 
    s.w104 = s.w144 ^ s.w104; 
    s.w98 = s.w84 | s.w144; 
    s.w98 = s.w144 ^ s.w98; 
    s.w139 = s.w114 ^ s.w139; 
    s.w114 = s.w56 & ~s.w5; 
    s.w144 = s.w51 & ~s.w114; 
    s.w162 = s.w114 ^ s.w162;
    s.w96 = s.w114 ^ s.w96; 
    s.w142 = s.w114 ^ s.w142; 
    
    // w114 here is w56 & ~w5, so w114 | w5 equals w56 | w5.
    s.w125 = s.w114 | s.w5; 
    s.w180 = s.w125 ^ s.w180; 
    s.w144 = s.w125 ^ s.w144; 
    s.w144 = s.w97 & s.w144; 
    s.w125 = s.w51 & ~s.w114; 
    s.w125 = s.w114 ^ s.w125; 
    s.w70 = s.w51 & s.w114; 
    s.w70 = s.w18 ^ s.w70;
    s.w138 = s.w114 ^ s.w138; 
    s.w157 = s.w114 ^ s.w51; 
    s.w88 = s.w51 & s.w5; 
    s.w88 = s.w56 ^ s.w88; 
    s.w87 = s.w56 ^ s.w5; 
    s.w43 = s.w51 & s.w87; 
    s.w43 = s.w56 ^ s.w43; 
    s.w92 = s.w87 ^ s.w51;
    s.w179 = s.w87 ^ s.w179; 
    s.w87 = s.w21 & ~s.w5;
    s.w147 = s.w87 ^ s.w147;
    s.w69 = s.w5 ^ s.w84;
    
    // w99 is still w93 | w132, so the AND-NOT with w132 leaves w93 & ~w132.
    s.w99 = s.w99 & ~s.w132;
    s.w36 = s.w36 | s.w99;
    s.w36 = s.w133 ^ s.w36;
    s.w36 = s.w36 & ~s.w187;
    s.w133 = s.w108 & ~s.w132;
    s.w133 = s.w132 ^ s.w133;
    s.w153 = s.w133 ^ s.w153;  
    s.w36 = s.w153 ^ s.w36; 
    s.w36 = s.w36 & ~s.w140; 
    s.w36 = s.w158 ^ s.w36; 
    s.w115 = s.w36 ^ s.w115; 
    // Several fields receive the same combinations of w89 and w115. For w35, (w89 & ~w115) ^ w89
    // equals w89 & w115, which is then masked by w112 and w134.
    s.w36 = s.w89 & ~s.w115; 
    s.w158 = s.w89 ^ s.w115;  
    s.w153 = s.w115 | s.w89;  
    s.w133 = s.w89 & ~s.w115;  
    s.w118 = s.w115 | s.w89; 
    s.w109 = s.w89 & ~s.w115; 
    s.w35 = s.w89 & ~s.w115;
    s.w35 = s.w89 ^ s.w35; 
    s.w35 = s.w35 & s.w112; 
    s.w35 = s.w134 & ~s.w35; 
    s.w78 = s.w132 & ~s.w78;
    s.w78 = s.w27 ^ s.w78;
    s.w73 = s.w78 ^ s.w73;
    s.w73 = s.w73 | s.w38;
    s.w73 = s.w156 ^ s.w73;
    // w29 becomes the mask. With w37, w7, w45 and w53, it builds the results that end this block.
    s.w29 = s.w73 ^ s.w29;
    s.w73 = s.w71 & ~s.w29;
    s.w73 = s.w37 ^ s.w73;
    s.w73 = s.w45 | s.w73;
    s.w156 = s.w172 & ~s.w29;
    s.w156 = s.w172 ^ s.w156;
    s.w78 = s.w156 & ~s.w45;
    s.w182 = s.w182 & s.w29;
    s.w182 = s.w98 ^ s.w182;
    s.w182 = s.w37 & s.w182;
    s.w27 = s.w29 | s.w71;
    s.w27 = s.w7 ^ s.w27;
    s.w27 = s.w45 & ~s.w27; 
    s.w130 = s.w29 & ~s.w130; 
    s.w130 = s.w137 ^ s.w130;
    s.w137 = s.w101 & ~s.w29; 
    // (w29 | w37) ^ w37 equals w29 & ~w37.
    s.w151 = s.w29 | s.w37; 
    s.w151 = s.w37 ^ s.w151; 
    s.w78 = s.w151 ^ s.w78;
    s.w148 = s.w151 ^ s.w148;
    s.w148 = s.w53 & ~s.w148; 
    s.w148 = s.w78 ^ s.w148; 
    s.w151 = s.w151 & ~s.w45; 
    // w78 = w29 | w7 feeds three identical w45 & ~w78 masks, and each one is combined with a
    // different word.
    s.w78 = s.w29 | s.w7;
    s.w110 = s.w45 & ~s.w78; 
    s.w110 = s.w101 ^ s.w110;
    
    s.w110 = s.w53 & s.w110;
    s.w13 = s.w45 & ~s.w78; 
    s.w13 = s.w137 ^ s.w13;
    s.w110 = s.w13 ^ s.w110;
    s.w78 = s.w45 & ~s.w78; 
    s.w78 = s.w37 ^ s.w78; 
    s.w78 = s.w53 & ~s.w78; 
    s.w68 = s.w29 | s.w68; 
    s.w68 = s.w71 ^ s.w68;
    s.w127 = s.w68 ^ s.w127;
    s.w78 = s.w127 ^ s.w78;
    s.w127 = s.w175 ^ s.w29; 
    s.w151 = s.w127 ^ s.w151; 
    s.w184 = s.w184 & ~s.w29; 
    s.w184 = s.w98 ^ s.w184;
    s.w184 = s.w37 & ~s.w184;
       
    s.w98 = s.w94 & ~s.w29;
    s.w98 = s.w172 ^ s.w98; 
    s.w102 = s.w98 ^ s.w102; 
    s.w102 = s.w53 & s.w102;
    s.w73 = s.w98 ^ s.w73;
    s.w94 = s.w94 & ~s.w29;
    s.w94 = s.w45 & ~s.w94; 
    s.w94 = s.w127 ^ s.w94;
    s.w111 = s.w29 & s.w111;
    s.w111 = s.w69 ^ s.w111;
    // w69 is reused only after its w5 ^ w84 value has been spent on w111.
    s.w69 = s.w45 | s.w29; 
    s.w102 = s.w69 ^ s.w102;
    s.w57 = s.w29 | s.w57; 
    
    s.w57 = s.w87 ^ s.w57; 
    s.w57 = s.w37 & s.w57;
    s.w57 = s.w111 ^ s.w57; 
    
    s.w87 = s.w29 & s.w87;
    s.w87 = s.w72 ^ s.w87;

    s.w87 = s.w37 & ~s.w87;
    s.w87 = s.w130 ^ s.w87;
    
    s.w130 = s.w172 & ~s.w29;
    s.w130 = s.w175 ^ s.w130;
    s.w130 = s.w130 & ~s.w45;  
    s.w130 = s.w156 ^ s.w130;
    s.w130 = s.w53 & ~s.w130;
    
    s.w147 = s.w29 & s.w147;
    s.w147 = s.w154 ^ s.w147;
    s.w184 = s.w147 ^ s.w184;
    s.w104 = s.w29 & ~s.w104;
    s.w104 = s.w139 ^ s.w104;
    s.w182 = s.w104 ^ s.w182;
    
    s.w104 = s.w71 & ~s.w29;
    s.w104 = s.w101 ^ s.w104;
    s.w104 = s.w104 & ~s.w45;
    s.w104 = s.w127 ^ s.w104;
    s.w130 = s.w104 ^ s.w130;
    s.w175 = s.w29 | s.w175;
    s.w175 = s.w71 ^ s.w175;
    s.w27 = s.w175 ^ s.w27;
    s.w27 = s.w53 & ~s.w27; 
    s.w27 = s.w151 ^ s.w27;
    s.w151 = s.w7 & ~s.w29;
    s.w151 = s.w7 ^ s.w151;
    s.w151 = s.w151 & ~s.w45; 
    s.w151 = s.w29 ^ s.w151;
    s.w151 = s.w53 & s.w151; 
    s.w151 = s.w73 ^ s.w151;
    
    s.w172 = s.w172 & ~s.w29; 
    s.w172 = s.w172 & s.w45;
    s.w172 = s.w53 & ~s.w172; 
    s.w172 = s.w94 ^ s.w172;
    // w94 = w108 & (w93 & ~w132). Together with w99, it feeds w185 and w74, which join in w23.
    s.w94 = s.w93 & ~s.w132;
    s.w94 = s.w108 & s.w94;
    
    s.w185 = s.w94 ^ s.w185;
    s.w185 = s.w187 | s.w185;
    
    s.w185 = s.w99 ^ s.w185;
    s.w185 = s.w185 & ~s.w140;
    s.w74 = s.w94 ^ s.w74;
    s.w74 = s.w187 | s.w74; 
    s.w74 = s.w85 ^ s.w74;
    s.w185 = s.w74 ^ s.w185;
    s.w23 = s.w185 ^ s.w23;

    // The final write combines w33 with w91, which still holds the XOR of w154 and w5 computed
    // earlier, and leaves the result in the state for the caller.
    s.w91 = s.w33 & ~s.w91;
  }
  
}
