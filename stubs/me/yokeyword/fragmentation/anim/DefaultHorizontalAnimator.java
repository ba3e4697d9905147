/*
 * Stubs: part of the Fragmentation replacement (see FragmentAnimator).
 */
package me.yokeyword.fragmentation.anim;

/**
 * Holds no slide animations, unlike the library's horizontal animator.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
