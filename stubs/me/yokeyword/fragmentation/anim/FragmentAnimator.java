/*
 * Stubs: part of the Fragmentation replacement. Names the animations of a fragment transaction;
 * this replacement runs its transactions without animations, so only the type is kept.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
