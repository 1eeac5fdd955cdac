/*
 * The single-method callback through which an id fetch delivers its result.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

public interface IdCallback<T> {
    void onResult(T result);
}
