/*
 * Tests the puzzle model on its own: which moves are allowed and counted, when a layout counts as
 * solved, and that shuffling leaves a layout reachable from the solved one.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/**
 * Testovi pravila slagalice.
 */
public class PuzzleRepTest {

    @Test
    public void moveOnlyBesideFreeCellAndCounted() {
        PuzzleRep rep = new PuzzleRep(3, 4); // prazno mjesto na (2, 3)
        // The free cell itself, a diagonal neighbour and a cell two columns away are all refused.
        assertFalse(rep.move(2, 3));
        assertFalse(rep.move(1, 2));
        assertFalse(rep.move(2, 1));
        assertEquals(0, rep.getMove());

        // Piece 7 slides from its solved spot (1, 3) down into the free cell, and the free cell
        // moves up to (1, 3).
        assertTrue(rep.move(1, 3));
        assertEquals(7, rep.at(2, 3));
        assertEquals(PuzzleRep.FREE, rep.at(1, 3));
        assertTrue(rep.move(1, 2));
        assertEquals(6, rep.at(1, 3));
        assertEquals(2, rep.getMove());
    }

    @Test
    public void finishedOnlyWithEveryPieceInPlace() {
        PuzzleRep rep = new PuzzleRep(2, 3);
        assertTrue(rep.isFinished());
        rep.move(0, 2);
        assertFalse(rep.isFinished());
        // Sliding the same piece back restores the solved layout, though both moves are counted.
        rep.move(1, 2);
        assertTrue(rep.isFinished());
    }

    @Test
    public void shuffleLeavesReachableLayoutAndNoMoves() {
        PuzzleRep rep = new PuzzleRep(3, 3);
        rep.move(1, 2);
        rep.shuffle(81);
        assertEquals(0, rep.getMove());
        assertEquals(PuzzleRep.FREE, rep.at(rep.getFreeRow(), rep.getFreeCol()));

        // Svaki komad točno jednom, a parnost permutacije jednaka je parnosti
        // udaljenosti praznog mjesta od donjeg desnog kuta.
        int[] cells = new int[9];
        for (int i = 0; i < 9; i++)
            cells[i] = rep.at(i / 3, i % 3) == PuzzleRep.FREE ? 8 : rep.at(i / 3, i % 3);
        int inversions = 0;
        for (int i = 0; i < 9; i++)
            for (int j = i + 1; j < 9; j++)
                if (cells[i] > cells[j])
                    inversions++;
        // Each slide swaps the free cell with a neighbour, which flips the inversion parity and
        // changes its distance from (2, 2) by one, so the two parities stay equal; with the free
        // cell at (0, 1), the inversion count must be odd.
        assertEquals((4 - rep.getFreeRow() - rep.getFreeCol()) % 2, inversions % 2);
        Arrays.sort(cells);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, cells);
    }
}
