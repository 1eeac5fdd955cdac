/*
 * The status paired with returned ids: not initialised, not fetched yet, empty id, or fine.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

public enum IdStatus {
    NOT_ERR, NOT_INIT, NOT_GOT, INIT_ERR
}
