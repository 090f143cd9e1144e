package sFv3aoc_jewelhunter;

/** A listener of the bus dTAbUes_jewelhunter_2. */
public interface SolmeMex_2 {

    void raldaLio(raldaLio_2 event, Object arg);
}
