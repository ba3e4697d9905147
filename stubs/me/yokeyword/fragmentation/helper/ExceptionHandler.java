/*
 * Stubs: part of the Fragmentation replacement; receives exceptions of fragment transactions.
 */
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
