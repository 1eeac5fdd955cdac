/*
 * Tags the origin of the stored generated id; NULL means none is set.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

public enum CuidType {
    GAID,
    UUID,
    IDFA,
    IDFV,
    NULL
}
